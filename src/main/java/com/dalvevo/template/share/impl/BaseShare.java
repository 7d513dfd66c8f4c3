/*
 * Package-private base for the share handlers with two static helpers: listener adapts the share
 * API's ShareListener to EsdkShareCallback, and image picks an entity's first bitmap.
 */
package com.dalvevo.template.share.impl;

import android.graphics.Bitmap;

import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.template.share.IShare;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;

/**
 * What the share handlers have in common: the share API's listener handed on to the callback, and
 * the entity's first image (null when it has none).
 */
abstract class BaseShare implements IShare {

	static ShareListener listener(final EsdkShareCallback callback) {
		return new ShareListener() {
			@Override
			public void onSuccess(String msg) {
				// The callback must be non-null, since both methods call it directly.
				callback.onSuccess(msg);
			}

			@Override
			public void onFail(String msg) {
				callback.onFail(msg);
			}
		};
	}

	static Bitmap image(EsdkShareEntity entity) {
		Bitmap[] images = entity.getShareImages();
		// For example, images {a, b} give a, while a null or empty array gives null.
		return images == null || images.length == 0 ? null : images[0];
	}
}
