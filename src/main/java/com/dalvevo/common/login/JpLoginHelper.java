/*
 * Fetches the user's platform info for a user id and token and logs the outcome. It always passes
 * one JSON string to the callback, so callers parse a single shape whether or not the request
 * worked.
 */
package com.dalvevo.common.login;

import android.content.Context;

import com.dalvevo.common.login.bean.BindMessageResponse;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

/**
 * JP: the user's third-platform info from the login server, handed on as the raw answer (a failure
 * before the server, as the server's shape: its code and message).
 */
public class JpLoginHelper {
    private static final String TAG = JpLoginHelper.class.getSimpleName();

    public interface Callback {
        void onFinish(String result);
    }

    public static void getUserThirdPlatInfoByUserId(Context context, String userId, String accessToken, final Callback callback) {
        LoginModel.getUserPlatInfoByUserId(context, 0, userId, accessToken, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                LogUtil.d(TAG, "getUserThirdPlatInfoByUserId: " + code + " " + data);
                // Any transport code other than 1000 is wrapped as BindMessageResponse JSON with
                // the code as text; for example, code 1003 with data "timeout" becomes code "1003"
                // and message "timeout".
                if (code != 1000) {
                    data = GsonUtil.getGson().toJson(new BindMessageResponse().setCode(String.valueOf(code)).setMessage(data));
                }
                callback.onFinish(data);
            }
        });
    }
}
