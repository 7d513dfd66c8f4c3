/*
 * Per-region live streaming: setGlobalCallback takes the entity for region events, and startLive
 * begins streaming from the given live entity.
 */
package com.dalvevo.template.feature.live;

import android.app.Activity;

import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.contract.EsdkLiveEntity;

/**
 * Region live streaming.
 */
public interface ILive {

	void setGlobalCallback(Activity activity, EsdkGlobalCallbackEntity entity);

	void startLive(Activity activity, EsdkLiveEntity entity);
}
