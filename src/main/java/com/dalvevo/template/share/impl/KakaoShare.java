/*
 * Kakao share. Availability comes from KakaoShareApi, and share passes the entity's content, title
 * and link URL in that order, with no image.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;

import com.dalvevo.common.share.KakaoShareApi;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

public class KakaoShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.KAKAO;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		return KakaoShareApi.isShareAvailable(activity);
	}

	/**
	 * share checks none of the fields itself, so a null or empty value goes to KakaoShareApi as it
	 * is.
	 */
	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		// getKakaoShare(value, content, imgUrl) keeps value as the link, content as the title and imgUrl as the content.
		KakaoShareApi.share(activity, entity.getShareContent(), entity.getShareTitle(), entity.getShareLinkUrl(), listener(callback));
	}
}
