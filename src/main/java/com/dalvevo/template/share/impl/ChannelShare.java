/*
 * CHANNEL share target: availability is asked of the channel module's ChannelShare singleton, and
 * share builds ShareParams from the entity's title, content, link and full image array before
 * calling CnEntrance.share.
 */
package com.dalvevo.template.share.impl;

import android.app.Activity;

import com.dalvevo.channel.bean.ShareParams;
import com.dalvevo.cn.CnEntrance;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

/**
 * Share through the channel's share component (CN); CnEntrance hands the channel's answer to the
 * callback.
 */
public class ChannelShare extends BaseShare {

	@Override
	public EsdkShareType getShareType() {
		return EsdkShareType.CHANNEL;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		// The name is fully qualified because this class has the same simple name.
		return com.dalvevo.channel.ChannelShare.getInstance().isAvailable();
	}

	@Override
	public void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback) {
		// Checked again inside share so that an unavailable channel fails through the callback
		// instead of reaching CnEntrance.
		if (!isAvailable(activity)) {
			callback.onFail("channel share is not available");
			return;
		}
		CnEntrance.share(activity, new ShareParams(entity.getShareTitle(), entity.getShareContent(),
				entity.getShareLinkUrl(), entity.getShareImages()), listener(callback));
	}
}
