/*
 * Weibo share. A null or empty link URL gives an image-only share; otherwise the image, content,
 * title and link URL are sent as a link share.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevo.common.share.WeiboShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class WeiboShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.WEIBO;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		return WeiboShareApi.isShareAvailable(activity);
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		if (TextUtils.isEmpty(entity.getShareLinkUrl())) {
			WeiboShareApi.shareImage(activity, image(entity), listener(callback));
		} else {
			// Content comes before title here, while the QQ and WeChat link calls pass the title
			// first, so keep this order when editing.
			WeiboShareApi.shareLink(activity, image(entity), entity.getShareContent(), entity.getShareTitle(), entity.getShareLinkUrl(), listener(callback));
		}
	}
}
