/*
 * Instagram share. It posts one image, picked from the entity by BaseShare.image, and results go
 * back through listener(callback). The entity's text and link fields are not sent.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;

import com.dalvevo.common.share.InstagramShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class InstagramShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.INSTAGRAM;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		// Availability is whatever InstagramShareApi reports for this activity, and share does not
		// check it again.
		return InstagramShareApi.isShareAvailable(activity);
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		InstagramShareApi.shareImage(activity, image(entity), listener(callback));
	}
}
