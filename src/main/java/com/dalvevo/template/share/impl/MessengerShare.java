/*
 * Messenger share. An image from BaseShare.image takes priority; only when it is null does share
 * send the content and link URL as a message.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;

import com.dalvevo.common.share.MessengerShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class MessengerShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.MESSENGER;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		return MessengerShareApi.isShareAvailable(activity);
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		// The branch depends only on image(entity) being non-null, so an entity holding both an
		// image and a link shares just the image.
		if (image(entity) != null) {
			MessengerShareApi.shareImage(activity, image(entity), listener(callback));
		} else {
			MessengerShareApi.shareMessage(activity, entity.getShareContent(), entity.getShareLinkUrl(), listener(callback));
		}
	}
}
