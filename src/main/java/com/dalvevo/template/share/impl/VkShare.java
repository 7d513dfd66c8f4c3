/*
 * VK share. It sends a local image when BaseShare.image finds one, otherwise the entity's image
 * URL. Both paths also carry the content, title and link URL.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;

import com.dalvevo.common.share.VkShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class VkShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.VK;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		return VkShareApi.isShareAvailable(activity);
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		// Both branches pass content, title and link in the same order, so only the image argument
		// differs between them.
		if (image(entity) != null) {
			VkShareApi.shareImage(activity, image(entity), entity.getShareContent(), entity.getShareTitle(), entity.getShareLinkUrl(), listener(callback));
		} else {
			VkShareApi.shareImageUrl(activity, entity.getShareImageUrl(), entity.getShareContent(), entity.getShareTitle(), entity.getShareLinkUrl(), listener(callback));
		}
	}
}
