/*
 * Receives the outcome of a user-center session: logout, finish or an error message.
 */
package com.dalvevo.template.feature.manage.contract;

public interface EsdkManageCallback
{
    /**
     * 登出回调
     */
    void onLogout();

    /**
     * 退出回调
     */
    void onFinish();

    /**
     * 报错返回接口
     */
    void onError(String msg);
}
