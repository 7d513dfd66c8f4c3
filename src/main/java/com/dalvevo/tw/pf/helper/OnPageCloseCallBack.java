/*
 * Single no-argument callback; it carries no result from the closed page.
 */
package com.dalvevo.tw.pf.helper;

/**
 * Told when a TW platform page closes.
 */
public interface OnPageCloseCallBack {
    void callBack();
}
