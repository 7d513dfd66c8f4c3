/*
 * Forwards each call to the OneKeyLoginManager singleton and adapts its listeners to the
 * SYCallback interfaces. init reads the app id from string resources and only logs the SDK's
 * result, so callers learn nothing of an init failure from here. openLoginAuth registers two
 * listeners: the first reports opening the auth page, the second the one-tap login result.
 */
package com.dalvevo.third.shanyan;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

/**
 * One-tap phone login through the ShanYan SDK.
 */
public class SYApi {
    private static final String TAG = SYApi.class.getSimpleName();

    /**
     * No instance is cached here. Every call asks getInstance for the shared manager.
     */
    private static OneKeyLoginManager manager() {
        return OneKeyLoginManager.getInstance();
    }

    public static void init(Context context) {
        // The app id comes from e_config_shanyan_app_id, the resource SYManager.isAvailable
        // checks.
        manager().init(context, ResourceUtil.getStringByName(context, "e_config_shanyan_app_id"), new OneKeyLoginManager.ResultListener() {
            @Override
            public void onResult(int code, String result) {
                // The code and text are logged only, never passed to any caller.
                LogUtil.i(TAG, "init: " + code + " " + result);
            }
        });
    }

    public static String getOperatorType(Context context) {
        return manager().getOperatorType(context);
    }

    public static void setDebug(boolean status) {
        manager().setDebug(status);
    }

    public static void clearScripCache(Context context) {
        manager().clearScripCache(context);
    }

    public static void getPhoneInfo(final SYCallback.PhoneInfoCallback callback) {
        manager().getPhoneInfo(new OneKeyLoginManager.ResultListener() {
            @Override
            public void onResult(int code, String result) {
                // The code and result text pass through unchanged. What the codes mean is defined
                // by the SDK.
                callback.getPhoneInfoStatus(code, result);
            }
        });
    }

    public static void openLoginAuth(boolean isFinish, final SYCallback.OpenLoginCallback callback) {
        manager().openLoginAuth(isFinish, new OneKeyLoginManager.ResultListener() {
            @Override
            public void onResult(int code, String result) {
                // This listener carries the auth page's opening status. Its sibling below carries
                // the login result itself.
                callback.getOpenLoginAuthStatus(code, result);
            }
        }, new OneKeyLoginManager.ResultListener() {
            @Override
            public void onResult(int code, String result) {
                callback.getOneKeyLoginStatus(code, result);
            }
        });
    }

    public static void setActionListener(final SYCallback.ActionListenerCallback callback) {
        manager().setActionListener(new OneKeyLoginManager.ActionListener() {
            @Override
            public void onAction(int type, int code, String message) {
                // The action type, code and message are forwarded as given.
                callback.ActionListner(type, code, message);
            }
        });
    }

    public static void removeAllListener() {
        manager().removeAllListener();
    }

    public static void setLoadingVisibility(boolean status) {
        manager().setLoadingVisibility(status);
    }

    /** The auth page gets the title, and the text as an extra view whose clicks go to the callback. */
    public static void setAuthThemeConfig(Context context, String title, String text, final SYCallback.OnClickListenerCallback callback) {
        // A new TextView is built on every call with the caller's context. The same text also goes
        // to the SDK as a plain argument.
        TextView textView = new TextView(context);
        textView.setText(text);
        manager().setAuthThemeConfig(title, text, textView, new OneKeyLoginManager.CustomClickListener() {
            @Override
            public void onClick(Context context, View view) {
                // The context and view from the SDK's click reach the callback unchanged.
                callback.OnClickListener(context, view);
            }
        });
    }

    public static void setCheckBoxValue(boolean status) {
        manager().setCheckBoxValue(status);
    }

    public static void finishAuthActivity() {
        manager().finishAuthActivity();
    }
}
