/*
 * Per-region QR login; the scan result arrives through the shared login callback.
 */
package com.dalvevo.template.feature.qr;

import android.app.Activity;

import com.dalvevo.template.account.contract.EsdkLoginCallback;

/**
 * Region QR code login.
 */
public interface IScan {

	void openScan(Activity activity, EsdkLoginCallback callback);
}
