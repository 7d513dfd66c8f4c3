/*
 * Keeps one LineLoginClient in a static field. init builds it from the configured channel id,
 * lineLogin replaces it with a client for the caller's channel, and the token methods read
 * whichever client was set last. Login outcomes map to LineLoginCallback, with success data
 * wrapped in a LineUserBean.
 */
package com.dalvevo.third.line;

import android.content.Context;

import com.dalvevo.third.line.bean.LineUserBean;
import com.dalvevo.third.line.callback.LineLoginCallback;
import com.dalvevo.third.line.callback.LineVerifyTokenCallback;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.linecorp.linesdk.LineLoginClient;

/**
 * LINE login through the LINE SDK: signs in, keeps the client of the channel, verifies its token.
 */
public class LineApi {
    private static final String TAG = LineApi.class.getSimpleName();

    /**
     * Null until init or lineLogin runs. Both token methods treat null as having no session.
     */
    private static LineLoginClient sClient;

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        sClient = new LineLoginClient(context, ResourceUtil.getStringByName(context, "e_config_line_channel_id"));
    }

    public static void lineLogin(Context context, String channelId, boolean useBrowser, final LineLoginCallback callback) {
        // Replacing the shared client means later token checks use the channel given to this
        // login, not the configured one.
        sClient = new LineLoginClient(context, channelId);
        sClient.login(useBrowser, new LineLoginClient.LoginListener() {
            @Override
            public void onSuccess(String userId, String displayName, String pictureUrl, String statusMessage,
                                  String accessToken, String nonce) {
                // All six values from the SDK go into the bean in the same order the listener
                // received them.
                callback.loginSuccess(new LineUserBean(userId, displayName, pictureUrl, statusMessage, accessToken, nonce));
            }

            @Override
            public void onCancel() {
                callback.loginCancel();
            }

            @Override
            public void onError(String message) {
                LogUtil.w(TAG, "lineLogin: " + message);
                callback.loginFailed(message);
            }
        });
    }

    public static void verifyCurrentTokenIsValid(LineVerifyTokenCallback callback) {
        // Without a client the result is false and no SDK call is made. Otherwise the client's
        // current token is passed to its own verifyToken.
        callback.onVerifyFinish(sClient != null && sClient.verifyToken(sClient.getCurrentAccessToken()));
    }

    public static String getCurrentAccessToken() {
        // Gives "" rather than null when no client exists yet.
        return sClient == null ? "" : sClient.getCurrentAccessToken();
    }
}
