/*
 * Adapts the template live calls to CnEntrance. The global callback is wrapped in a
 * LiveEventListener that forwards each event map. A live request is copied into a LiveBean before
 * it is handed on.
 */
package com.dalvevo.template.feature.live.impl;

import android.app.Activity;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.common.feature.bean.LiveBean;
import com.dalvevo.common.feature.live.LiveEventListener;
import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.contract.EsdkLiveEntity;
import com.dalvevo.template.feature.live.ILive;

import java.util.Map;

public class CnLive implements ILive
{
    @Override
    public void setGlobalCallback(final Activity activity, EsdkGlobalCallbackEntity entity)
    {
        CnEntrance.setLiveEventCallback(activity, new LiveEventListener()
        {
            @Override
            public void onEventCallback(Map<String, String> map)
            {
                // getLiveCallback is read on every event rather than once at registration. If it
                // is null at that moment the event is dropped. The entity itself must not be null.
                if (entity.getLiveCallback() != null)
                {
                    entity.getLiveCallback().onEventCallback(map);
                }
            }
        });
    }

    @Override
    public void startLive(Activity activity, EsdkLiveEntity entity)
    {
        // Only orientation, the small-window flag and the game account id are passed to
        // CnEntrance.
        LiveBean liveBean = new LiveBean();
        liveBean.setLandscape(entity.isLandscape());
        liveBean.setSmallWindow(entity.isSmallWindow());
        liveBean.setGameAccountId(entity.getGameAccountId());
        CnEntrance.startLive(activity, liveBean);
    }
}
