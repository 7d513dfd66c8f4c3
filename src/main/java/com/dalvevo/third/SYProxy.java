/*
 * Wraps the ShanYan one-click login SDK behind static calls. init probes the SDK once and caches
 * OPEN or CLOSE in mSYStatus, and isAvailable runs that probe lazily while the status is still
 * NULL. The other methods pass straight through to SYApi, wrapping each SYContract callback in the
 * matching SYCallback so callers use only SYContract types. None of them reads mSYStatus, so
 * calling isAvailable first is up to the caller.
 */
package com.dalvevo.third;

import android.content.Context;
import android.view.View;

import com.dalvevo.third.shanyan.SYApi;
import com.dalvevo.third.shanyan.SYCallback;
import com.dalvevo.third.shanyan.SYManager;
import com.dalvevo.util.LogUtil;

public class SYProxy {
    private static final String TAG = SYProxy.class.getSimpleName();

    private static final String SDK_INVALID_MSG = "ShanYan SDK is not available";

    private static Status mSYStatus = Status.NULL;


    /**
     * 初始化。
     * @param context 上下文
     */
    public static void init(Context context) {
        LogUtil.i(TAG, "init");

        // Returning here keeps mSYStatus at NULL, so isAvailable tries again with the next
        // non-null context.
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }

        boolean isSYAvailable = false;

        try {
            LogUtil.d(TAG, "version: " + SYManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + SYManager.getSdkVersion());
            isSYAvailable = SYManager.isAvailable(context);
            if (isSYAvailable) {
                mSYStatus = Status.OPEN;
            } else {
                mSYStatus = Status.CLOSE;
            }
        }
        catch (NoClassDefFoundError ndf) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + ndf.getMessage());
        }
        catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        }
        finally {
            // A probe that threw before either assignment ends as CLOSE, which isAvailable treats
            // as final.
            if (Status.NULL.equals(mSYStatus)) {
                mSYStatus = Status.CLOSE;
            }
        }

        LogUtil.d(TAG, "mSYStatus: " + mSYStatus);


        // SYApi is initialised only when this call's probe succeeded, whatever mSYStatus held
        // before.
        if (isSYAvailable) {
            SYApi.init(context);
        }
        else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }


    /**
     * 判断SY SDK是否可用。
     *
     * @param context 上下文。
     * @return true : 表示可用；false：表示不可用。
     */
    public static boolean isAvailable(Context context) {
        // Logs on every call, including the path that only reads the cached status.
        LogUtil.i(TAG, "isAvailable: Called!");
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        if (Status.NULL.equals(mSYStatus)) {
            init(context);
        }

        if (Status.OPEN.equals(mSYStatus)) {
            return true;
        }

        return false;
    }


    /**
     * 获取运营商类型
     * param context
     */
    public static String getOperatorType(Context context) {
        // Delegates without consulting mSYStatus; the returned string comes straight from SYApi.
        return SYApi.getOperatorType(context);
    }


    /**
     * 设置 Debug
     *
     * @param status Debug模式状态
     */
    public static void setDebug(boolean status) {
        SYApi.setDebug(status);
    }


    /**
     * 清空本地缓存
     *
     * @param context 上下文
     */
    public static void clearScripCache(Context context) {
        SYApi.clearScripCache(context);
    }


    /**
     * 预取号接口
     * param callback
     */
    public static void getPhoneInfo(final SYContract.PhoneInfoCallback callback) {
        // The callback is used without a null check when SYApi reports, so it must be non-null.
        SYApi.getPhoneInfo(new SYCallback.PhoneInfoCallback() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                callback.getPhoneInfoStatus(code, result);
            }
        });
    }


    /**
     * 一键登录
     *
     * @param isFinish 标志位
     * @param callback   回调
     */
    public static void openLoginAuth(boolean isFinish, final SYContract.OpenLoginCallback callback) {
        // Both status methods forward the code and message unchanged; as in getPhoneInfo, the
        // callback must be non-null.
        SYApi.openLoginAuth(isFinish, new SYCallback.OpenLoginCallback() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                callback.getOpenLoginAuthStatus(code, result);
            }

            @Override
            public void getOneKeyLoginStatus(int code, String msg) {
                callback.getOneKeyLoginStatus(code, msg);
            }
        });
    }


    /**
     * 注册状态监听回调
     *
     * @param callback 回调消息处理
     */
    public static void setActionListener(final SYContract.ActionListenerCallback callback) {
        // Each call wraps the given callback in a new adapter; type, ctCode and msg pass through
        // unchanged.
        SYApi.setActionListener(new SYCallback.ActionListenerCallback() {
            @Override
            public void ActionListner(int type, int ctCode, String msg) {
                callback.ActionListner(type, ctCode, msg);
            }
        });
    }


    /**
     * 移除所有监听回调
     */
    public static void removeAllListener() {
        SYApi.removeAllListener();
    }


    /**
     * 设置是否显示 Loading
     *
     * @param status Loading的显示状态
     */
    public static void setLoadingVisibility(boolean status) {
        SYApi.setLoadingVisibility(status);
    }


    /**
     * 自定义授权界面
     *
     * @param activity           上下文
     * @param threeTitle         标题
     * @param threeText          文本
     * @param callback           添加控件的点击事件回调
     */
    public static void setAuthThemeConfig(final Context activity, String threeTitle, String threeText, final SYContract.OnClickListenerCallback callback) {
        // The context, title and text go to SYApi unchanged; clicks on the added control are
        // relayed with the context and view supplied by the SDK.
        SYApi.setAuthThemeConfig(activity, threeTitle, threeText, new SYCallback.OnClickListenerCallback() {
            @Override
            public void OnClickListener(Context context, View view) {
                callback.OnClickListener(context, view);
            }
        });
    }


    /**
     * 设置协议勾选框默认是否选中
     *
     * @param status 协议勾选框默认状态
     */
    public static void setCheckBoxValue(boolean status) {
        SYApi.setCheckBoxValue(status);
    }


    /**
     * 关闭授权页面,用于关闭当前SDK授权界面
     */
    public static void finishAuthActivity() {
        SYApi.finishAuthActivity();
    }


}
