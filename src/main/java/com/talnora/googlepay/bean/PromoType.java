/*
 * Carried by the check and consume promo request entities to choose the item kind.
 */
package com.talnora.googlepay.bean;

/**
 * Kind of Google promotion item.
 */
public enum PromoType {
    PRE_REGISTRATION,
    REDEEM,
    PROMO_CODE
}
