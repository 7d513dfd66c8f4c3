/*
 * QQ share. Unlike most shares, share checks availability again and fails early with a message.
 * Otherwise an empty link URL selects an image share, and a non-empty one selects a link share
 * carrying the image, title and content.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevo.common.share.QQShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class QQShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.QQ;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		return QQShareApi.isShareAvailable(activity);
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		// When QQ is not available, the callback gets onFail directly and no QQShareApi call is
		// made.
		if (!isAvailable(activity)) {
			callback.onFail("QQ SDK is not available");
			return;
		}
		// TextUtils.isEmpty treats null and "" alike, so either one gives the image share.
		if (TextUtils.isEmpty(entity.getShareLinkUrl())) {
			QQShareApi.shareImage(activity, image(entity), listener(callback));
		} else {
			QQShareApi.shareLink(activity, image(entity), entity.getShareTitle(), entity.getShareLinkUrl(), entity.getShareContent(), listener(callback));
		}
	}
}
