/*
 * LINE share. It sends an image when BaseShare.image finds one; otherwise it sends a text message
 * built from the content and the link URL.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;

import com.dalvevo.common.share.LineShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class LineShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.LINE;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		return LineShareApi.isShareAvailable(activity);
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		// image(entity) is called twice, once for this test and once for the call. A non-null
		// image means the content and link are not sent at all.
		if (image(entity) != null) {
			LineShareApi.shareImage(activity, image(entity), listener(callback));
		} else {
			LineShareApi.shareMassage(activity, entity.getShareContent(), entity.getShareLinkUrl(), listener(callback));
		}
	}
}
