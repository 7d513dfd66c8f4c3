/*
 * Facebook image share. Availability comes from FacebookShareApi's image check. share hands the
 * entity's share images to FacebookShareApi, and the caller's callback is wrapped by
 * BaseShare.listener.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;

import com.dalvevo.common.share.FacebookShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class FacebookImageShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.FACEBOOK_IMAGE;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		return FacebookShareApi.isImageShareAvailable(activity);
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		// getShareImages is passed whole here, while most other shares pick one image through
		// image(entity).
		FacebookShareApi.shareImage(activity, entity.getShareImages(), listener(callback));
	}
}
