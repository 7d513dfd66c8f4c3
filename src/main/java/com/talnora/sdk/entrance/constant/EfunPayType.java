/*
 * Constants carry no data, so name() alone identifies each pay channel.
 */
package com.talnora.sdk.entrance.constant;

/**
 * Pay channels of the facade; each name is a key of EsdkPayType.getMap().
 */
public enum EfunPayType {
    PAY_GOOGLE,
    PAY_GOOGLE_WEB,
    PAY_THIRD_PLATFORM,
    PAY_HMS,
    PAY_SAMS,
    PAY_TSTROE,
    PAY_DMM
}
