/*
 * Both outcomes deliver a Bundle; its keys are not defined here.
 */
package com.talnora.sdk.callback;

import android.os.Bundle;

/**
 * Result of a share.
 */
public interface EfunShareCallback {

    void onShareSuccess(Bundle bundle);

    void onShareFail(Bundle bundle);
}
