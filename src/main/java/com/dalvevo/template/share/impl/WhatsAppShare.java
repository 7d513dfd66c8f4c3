/*
 * WhatsApp share. An image from BaseShare.image is sent on its own; with no image, a text message
 * is sent from the link URL and the content.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;

import com.dalvevo.common.share.WhatsAppShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class WhatsAppShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.WHATSAPP;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		return WhatsAppShareApi.isShareAvailable(activity);
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		if (image(entity) != null) {
			WhatsAppShareApi.shareImage(activity, image(entity), listener(callback));
		} else {
			// The link URL comes before the content here, the reverse of the message calls in LINE
			// and Messenger.
			WhatsAppShareApi.shareMessage(activity, entity.getShareLinkUrl(), entity.getShareContent(), listener(callback));
		}
	}
}
