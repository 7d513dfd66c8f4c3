/*
 * Fetches the user's platform info and turns it into one of two callbacks: onSuccess with the
 * parsed user data, or onFailed with a message. A failure can come from the transport code, a body
 * that does not parse, or a server code other than e1000.
 */
package com.dalvevo.common.login;

import android.content.Context;

import com.dalvevo.common.login.bean.BaseUserInfoResponse;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

/**
 * TW: the user's info (bound account, phone, third platforms) from the login server.
 */
public class TwLoginHelper {
    private static final String TAG = TwLoginHelper.class.getSimpleName();

    public interface Callback {
        void onFailed(String msg);

        void onSuccess(BaseUserInfoResponse.BaseUserInfoBean userInfo);
    }

    public static void getUserThirdPlatInfoByUserId(Context context, String userId, String accessToken, final Callback callback) {
        LoginModel.getUserPlatInfoByUserId(context, 0, userId, accessToken, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                LogUtil.d(TAG, "getUserThirdPlatInfoByUserId: " + code + " " + data);
                // Transport code 1000 is success here; for anything else, data carries the failure
                // text, which is passed on unchanged.
                if (code != 1000) {
                    callback.onFailed(data);
                    return;
                }
                BaseUserInfoResponse response = GsonUtil.fromJson(data, BaseUserInfoResponse.class);
                // A body that does not parse into the response is handed back raw as the failure
                // message.
                if (response == null) {
                    callback.onFailed(data);
                } else if ("e1000".equals(response.getCode())) {
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailed(response.getMessage());
                }
            }
        });
    }
}
