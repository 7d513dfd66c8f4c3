/*
 * Twitter share. One call passes image, content and link URL together with no branching, so any
 * null field goes to TwitterShareApi as it is.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;

import com.dalvevo.common.share.TwitterShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class TwitterShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.TWITTER;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		return TwitterShareApi.isShareAvailable(activity);
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		// Results reach the caller only through the listener built from callback.
		TwitterShareApi.share(activity, image(entity), entity.getShareContent(), entity.getShareLinkUrl(), listener(callback));
	}
}
