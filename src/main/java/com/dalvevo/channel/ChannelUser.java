/*
 * Keeps one shared wrapper around the user component that ChannelFactory builds for
 * ChannelProxy.TYPE_LOGIN, passing on login, logout, exit, role updates, protocol text,
 * anti-addiction checks and messages. Each call logs first. It returns nothing, false, null or an
 * empty string when init has not produced a component.
 */
package com.dalvevo.channel;

import com.dalvevo.channel.api.IUser;
import com.dalvevo.channel.bean.RoleParams;
import com.dalvevo.util.LogUtil;

import java.util.Map;

public class ChannelUser implements IUser {

    private static ChannelUser instance;

    private IUser userComponent;

    private ChannelUser() {
    }

    public static ChannelUser getInstance() {
        if (instance == null) {
            instance = new ChannelUser();
        }
        return instance;
    }

    @Override
    public void exitGame() {
        LogUtil.i(ChannelUser.class.getSimpleName(), "Channel user exit game");
        if (this.userComponent == null) return;

        userComponent.exitGame();
    }

    public void init() {
        // Called from ChannelProxy.initInActivityCreate; calling again replaces the component with
        // whatever the factory returns.
        userComponent = (IUser) ChannelFactory.getInstance().initComponent(ChannelProxy.TYPE_LOGIN);
    }

    @Override
    public boolean isAntiAddictAvailable() {
        LogUtil.i(ChannelUser.class.getSimpleName(), "Channel user check anti addiction");
        if (this.userComponent == null) return false;

        return userComponent.isAntiAddictAvailable();
    }

    public boolean isAvailable() {
        return this.userComponent != null;
    }

    @Override
    public void login() {
        LogUtil.i(ChannelUser.class.getSimpleName(), "Channel user login");
        if (this.userComponent == null) return;

        userComponent.login();
    }

    @Override
    public void logout() {
        LogUtil.i(ChannelUser.class.getSimpleName(), "Channel user logout");
        if (this.userComponent == null) return;

        userComponent.logout();
    }

    @Override
    public Map<String, String> postMessage(Map<String, String> data) {
        // data.toString() runs before the null check, so null data throws even when no component
        // exists.
        LogUtil.i(ChannelUser.class.getSimpleName(), "Channel user post message: " + data.toString());
        // ChannelProxy.postMessage skips this null answer when it merges results.
        if (this.userComponent == null) return null;

        return userComponent.postMessage(data);
    }

    @Override
    public String protocolContent() {
        LogUtil.i(ChannelUser.class.getSimpleName(), "Channel user protocol content");
        // Gives an empty string rather than null, so callers can use the text without a null
        // check.
        if (this.userComponent == null) return "";

        return userComponent.protocolContent();
    }

    @Override
    public void updateRoleInfo(int type, RoleParams data) {
        LogUtil.i(ChannelUser.class.getSimpleName(), "Channel user update info : data=" + data + " stat=" + type);
        if (this.userComponent == null) return;

        userComponent.updateRoleInfo(type, data);
    }
}
