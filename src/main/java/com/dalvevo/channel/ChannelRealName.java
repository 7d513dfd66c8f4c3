/*
 * Keeps one shared wrapper around the real-name component that ChannelFactory builds for
 * ChannelProxy.TYPE_REALNAME. Until init has produced a component, every call returns early, and
 * the boolean query answers false.
 */
package com.dalvevo.channel;

import com.dalvevo.channel.api.IRealName;
import com.dalvevo.channel.bean.LoginResult;
import com.dalvevo.util.LogUtil;

import org.json.JSONObject;

public class ChannelRealName implements IRealName {

    private static ChannelRealName instance;

    private IRealName realNameComponent;

    private ChannelRealName() {
    }

    public static ChannelRealName getInstance() {
        if (instance == null) {
            instance = new ChannelRealName();
        }
        return instance;
    }

    @Override
    public void handleRealNameInfo(JSONObject realNameResult, LoginResult loginResult) {
        // Reached from ChannelProxy.updateUserInfo with the login result that is about to be
        // stored.
        if (realNameComponent == null) return;

        LogUtil.i(ChannelRealName.class.getSimpleName(), "Channel handle real name new info ");
        realNameComponent.handleRealNameInfo(realNameResult, loginResult);
    }

    public void init() {
        // Each call asks the factory again and replaces the current component; isAvailable reports
        // whether it returned one.
        this.realNameComponent = (IRealName) ChannelFactory.getInstance().initComponent(ChannelProxy.TYPE_REALNAME);
    }

    public boolean isAvailable() {
        return realNameComponent != null;
    }

    @Override
    public boolean isRegisterAvailable() {
        // Returns false here without logging, so the support log line appears only when a
        // component exists.
        if (realNameComponent == null) return false;

        boolean isSupported = realNameComponent.isRegisterAvailable();
        LogUtil.i(ChannelRealName.class.getSimpleName(), "Channel support real name : " + isSupported);
        return isSupported;
    }

    @Override
    public void queryRealNameStatus() {
        if (realNameComponent == null) return;

        LogUtil.i(ChannelRealName.class.getSimpleName(), "Channel query real name ");
        realNameComponent.queryRealNameStatus();
    }

    @Override
    public void registerRealName() {
        if (realNameComponent == null) return;

        LogUtil.i(ChannelRealName.class.getSimpleName(), "Channel register real name ");
        realNameComponent.registerRealName();
    }
}
