package com.dalvevo.third;

import android.content.Context;
import android.view.View;

/**
 * Callback interfaces exposed to callers so they never depend on the SDK's own callback types in
 * SYCallback.
 */
public interface SYContract {
    /**
     * 设置获取运营商类型回调接口
     */
    interface PhoneInfoCallback {

        /**
         * 接口获取状态
         *
         * @param operatorType 状态码
         * @param msg          返回的信息
         */
        void getPhoneInfoStatus(int operatorType, String msg);
    }

    /**
     * 闪验监听回调接口
     */
    interface ActionListenerCallback {
        /**
         * 获取的数据
         *
         * @param type  返回操作码
         * @param ctCode 操作码
         * @param msg   回调数据描述
         */
        void ActionListner(int type, int ctCode, String msg);
    }


    /**
     * 设置自定义事件监听回调
     */
    interface OnClickListenerCallback {

        /**
         * 当前添加控件的点击事件
         *
         * @param context 当前界面的上下文环境
         * @param view    添加的控件
         */
        void OnClickListener(Context context, View view);
    }


    /**
     * 登录认证回调接口
     */
    interface OpenLoginCallback {

        /**
         * 授权页面状态
         *
         * @param code 授权页面状态码
         * @param msg  返回的数据描述
         */

        void getOpenLoginAuthStatus(int code, String msg);

        /**
         * 获取一键登录的信息
         *
         * @param code 一键登录的状态码
         * @param msg  返回的数据
         */
        void getOneKeyLoginStatus(int code, String msg);
    }


}
