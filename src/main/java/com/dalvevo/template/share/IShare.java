/*
 * One share target: getShareType names it, isAvailable tells whether it can run now, and share
 * sends the entity and reports through the callback.
 */
package com.dalvevo.template.share;

import android.app.Activity;

import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;

/**
 * One share target.
 */
public interface IShare {

	EsdkShareType getShareType();

	boolean isAvailable(Activity activity);

	void share(Activity activity, EsdkShareEntity entity, EsdkShareCallback callback);
}
