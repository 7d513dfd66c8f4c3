/*
 * Integer result codes for third-party SDK failures, grouped by hundreds: 1xx for general or SDK
 * availability errors, 2xx for login, 3xx for sharing and 4xx for payment, where each x01 is the
 * generic case of its group.
 */
package com.dalvevo.third.constant;

/** 第三方的错误码 */
public class ThirdResultCode {

    private static final String VERSION = "2.3.23";

    /** 未知错误 */
    public static final int THIRD_EXCEPTION = 101;
    /** 未知错误: SDK不可用 */
    public static final int THIRD_EXCEPTION_UNAVAILABLE = 102;
    /** 未知错误: 未安装该App */
    public static final int THIRD_EXCEPTION_NO_INSTALL_APP = 103;
    /** 登录失败 */
    public static final int THIRD_LOGIN_FAIL = 201;
    /** 登录失败: 无数据 */
    public static final int THIRD_LOGIN_FAIL_NO_DATA = 202;
    /** 支付失败 */
    public static final int THIRD_PAY_FAIL = 401;
    /** 分享失败 */
    public static final int THIRD_SHARE_FAIL = 301;
    /** 分享失败: 图片超标 */
    public static final int THIRD_SHARE_FAIL_IMG_TOO_LARGE = 302;
    /** 分享失败: 暂不支持该功能 */
    public static final int THIRD_SHARE_FAIL_UNSPORT_FUNCTION = 303;
    /** 分享失败: 发送参数错误 */
    public static final int THIRD_SHARE_FAIL_PARAM_ERROR = 304;
    /** 分享取消 */
    public static final int THIRD_SHARE_CANCEL = 305;

}
