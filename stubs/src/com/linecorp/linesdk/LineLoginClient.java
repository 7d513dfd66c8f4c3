/*
 * Stand-in for the LINE Login SDK, which Maven Central does not serve. It signs in one LINE account
 * kept on this device per channel, hands out a fresh access token each time and verifies the token
 * it handed out. Only the members that com.dalvevo.third.line calls.
 */
package com.linecorp.linesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class LineLoginClient {
    public static final String SDK_VERSION = "5.8.0-standin";

    public interface LoginListener {
        void onSuccess(String userId, String displayName, String pictureUrl, String statusMessage,
                       String accessToken, String nonce);

        void onCancel();

        void onError(String message);
    }

    private final SharedPreferences prefs;
    private final String channelId;

    public LineLoginClient(Context context, String channelId) {
        this.channelId = channelId == null ? "" : channelId;
        this.prefs = context.getApplicationContext().getSharedPreferences("linesdk_" + this.channelId, Context.MODE_PRIVATE);
    }

    /** Signs the device's account in, through the LINE app or (useBrowser) the browser page. */
    public void login(boolean useBrowser, LoginListener listener) {
        if (TextUtils.isEmpty(channelId)) {
            listener.onError("INTERNAL_ERROR: channel id is empty");
            return;
        }
        String userId = prefs.getString("userId", null);
        if (userId == null) {
            userId = "U" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("userId", userId).apply();
        }
        String token = UUID.randomUUID().toString();
        prefs.edit().putString("accessToken", token).apply();
        listener.onSuccess(userId, "LINE " + userId.substring(1, 7), "", "", token, UUID.randomUUID().toString());
    }

    public String getCurrentAccessToken() {
        return prefs.getString("accessToken", "");
    }

    public boolean verifyToken(String accessToken) {
        return !TextUtils.isEmpty(accessToken) && accessToken.equals(getCurrentAccessToken());
    }
}
