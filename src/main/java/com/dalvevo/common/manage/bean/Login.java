/*
 * Holds login settings: two flag values kept as strings and a list of LogintypeBean entries, each
 * describing one login option by channel, login type, type, version and an integer order. Nothing
 * in this class sorts the list or checks the flag strings.
 */
package com.dalvevo.common.manage.bean;

import java.util.List;

/**
 * 登录
 */
public class Login {

    private String autoLoginPopup;
    private String userSwitchEnable;
    /**
     * The list field and each entry's string field are both named logintype; the list is null if
     * its setter was never called.
     */
    private List<LogintypeBean> logintype;

    public String getAutoLoginPopup() {
        return autoLoginPopup;
    }

    public List<LogintypeBean> getLogintype() {
        return logintype;
    }

    public String getUserSwitchEnable() {
        return userSwitchEnable;
    }

    public void setAutoLoginPopup(String autoLoginPopup) {
        this.autoLoginPopup = autoLoginPopup;
    }

    public void setLogintype(List<LogintypeBean> logintype) {
        this.logintype = logintype;
    }

    public void setUserSwitchEnable(String userSwitchEnable) {
        this.userSwitchEnable = userSwitchEnable;
    }

    public static class LogintypeBean {

        private String channel;
        private String logintype;
        /**
         * Defaults to 0 when not set, so several unset entries share order 0 and a sort on this
         * field cannot tell them apart.
         */
        private int order;
        private String type;
        private String version;

        public String getChannel() {
            return channel;
        }

        public String getLogintype() {
            return logintype;
        }

        public int getOrder() {
            return order;
        }

        public String getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setLogintype(String logintype) {
            this.logintype = logintype;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
