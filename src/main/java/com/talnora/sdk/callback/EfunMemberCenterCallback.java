package com.talnora.sdk.callback;

/**
 * MemberCenter Callback
 *
 */
public interface EfunMemberCenterCallback {
    /**
     * login
     */
    int TYPE_LOGIN = 1;
    /**
     * logout
     */
    int TYPE_LOGOUT = 2;
    /**
     * select server
     */
    int TYPE_SWITCH_SERVER = 3;
    /**
     * binding
     */
    int TYPE_BIND = 4;
    /**
     * cancel
     */
    int TYPE_CANCEL = 5;
    /**
     * other
     */
    int TYPE_OTHER = 10;

    /**
     * @param type   Type
     * @param result Callback data
     */
    void onProcessFinished(int type, Object result);

}
