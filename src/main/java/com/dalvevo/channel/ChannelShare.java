/*
 * Keeps one shared wrapper that passes share requests to the component ChannelFactory builds for
 * ChannelProxy.TYPE_SHARE, and drops them when init produced none.
 */
package com.dalvevo.channel;

import com.dalvevo.channel.api.IShare;
import com.dalvevo.channel.bean.ShareParams;
import com.dalvevo.util.LogUtil;

public class ChannelShare implements IShare {

    private static ChannelShare instance;

    private IShare shareComponent;

    private ChannelShare() {
    }

    public static ChannelShare getInstance() {
        if (instance == null) {
            instance = new ChannelShare();
        }
        return instance;
    }

    public void init() {
        this.shareComponent = (IShare) ChannelFactory.getInstance().initComponent(ChannelProxy.TYPE_SHARE);
    }

    public boolean isAvailable() {
        return shareComponent != null;
    }

    @Override
    public void share(ShareParams sharedData) {
        // The log line comes before the null check, so dropped requests still show up in the log.
        LogUtil.i(ChannelShare.class.getSimpleName(), "Channel share data: " + sharedData);
        if (shareComponent == null) return;

        shareComponent.share(sharedData);
    }
}
