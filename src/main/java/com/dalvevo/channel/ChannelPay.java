/*
 * Forwards payment calls to the type "2" plugin component built by ChannelFactory. init must be
 * called after the factory has loaded its configuration. Until a component exists, pay does
 * nothing, both parameter getters return null and isAvailable reports false.
 */
package com.dalvevo.channel;

import com.dalvevo.channel.api.IPay;
import com.dalvevo.channel.bean.PayParams;
import com.dalvevo.util.LogUtil;

import java.util.Map;

/** 渠道SDK：Pay 插件 */
public class ChannelPay implements IPay {

    /**
     * Stays null until init builds a component, and each init call replaces it, possibly with
     * null.
     */
    private IPay payComponent;

    private static ChannelPay instance;

    public static final String PARAM_KEY_SERVER_PATH = "serverPath";

    private ChannelPay() {}

    public static ChannelPay getInstance() {
        if (instance == null) {
            instance = new ChannelPay();
        }
        return instance;
    }

    @Override
    public Map<String, String> getCreateOrderParams(PayParams payParams) {
        if (payComponent == null) {
            return null;
        }
        // The component's map is logged and then returned unchanged.
        Map<String, String> params = payComponent.getCreateOrderParams(payParams);
        LogUtil.i(ChannelPay.class.getSimpleName(), "Channel pay order params : " + params);
        return params;
    }

    @Override
    public Map<String, String> getSendStoneParams(PayParams payParams) {
        if (payComponent == null) {
            return null;
        }
        Map<String, String> params = payComponent.getSendStoneParams(payParams);
        LogUtil.i(ChannelPay.class.getSimpleName(), "Channel pay send stone params : " + params);
        return params;
    }

    /** 初始化渠道SDK：Pay */
    public void init() {
        // Returns null when channel_config.json lists no type "2" class or construction fails,
        // which keeps the pay path disabled.
        payComponent = (IPay) ChannelFactory.getInstance().initComponent("2");
    }

    public boolean isAvailable() {
        if (payComponent == null) {
            return false;
        }
        return true;
    }

    @Override
    public void pay(PayParams payParams) {
        if (payComponent == null) {
            return;
        }
        LogUtil.i(ChannelPay.class.getSimpleName(), "Channel pay params : " + payParams);
        payComponent.pay(payParams);
    }
}
