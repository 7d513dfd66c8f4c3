/*
 * WeChat friend share. A null or empty link URL gives an image share; otherwise share sends a link
 * with the image, title, link URL and content, all to a friend chat.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevo.common.share.WeChatShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class WeChatFriendShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.WECHAT_FRIEND;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		// This is the same WeChatShareApi check that the timeline share uses.
		return WeChatShareApi.isShareAvailable(activity);
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		// The link decides the mode, not the image. An entity with both a link and an image is
		// shared as a link with that image attached.
		if (TextUtils.isEmpty(entity.getShareLinkUrl())) {
			WeChatShareApi.shareImageToFriend(activity, image(entity), listener(callback));
		} else {
			WeChatShareApi.shareLinkToFriend(activity, image(entity), entity.getShareTitle(), entity.getShareLinkUrl(), entity.getShareContent(), listener(callback));
		}
	}
}
