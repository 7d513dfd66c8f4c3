package com.dalvevo.common.login;

import android.content.Context;

import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.LogUtil;

/**
 * JP: the user's third-platform info from the login server, handed on as the raw answer.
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
                callback.onFinish(data);
            }
        });
    }
}
