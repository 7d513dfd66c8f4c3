/*
 * Stand-in for the Tencent QQ Open SDK, which Maven Central does not serve. login signs in one QQ
 * account kept on this device and answers its openid and tokens as JSON; shareToQQ checks the share
 * parameters (an image share needs a readable local image, a link share a title and a link) and
 * reports the share sent. Only the members that com.dalvevo.third.qq calls.
 */
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.UUID;

public class Tencent {
    public static final String SDK_VERSION = "3.5.3-standin";
    public static final String SHARE_KEY_TYPE = "req_type";
    public static final int SHARE_TYPE_DEFAULT = 1;
    public static final int SHARE_TYPE_IMAGE = 5;
    public static final String SHARE_TITLE = "title";
    public static final String SHARE_SUMMARY = "summary";
    public static final String SHARE_TARGET_URL = "targetUrl";
    public static final String SHARE_IMAGE_URL = "imageUrl";
    public static final String SHARE_IMAGE_LOCAL_URL = "imageLocalUrl";

    private final String appId;
    private final SharedPreferences prefs;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.prefs = context.getApplicationContext().getSharedPreferences("tencent_" + appId, Context.MODE_PRIVATE);
    }

    public static Tencent createInstance(String appId, Context context) {
        return TextUtils.isEmpty(appId) ? null : new Tencent(appId, context);
    }

    public void login(Context context, String scope, IUiListener listener) {
        String openid = prefs.getString("openid", null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("openid", openid).apply();
        }
        try {
            JSONObject result = new JSONObject();
            result.put("ret", 0);
            result.put("openid", openid);
            result.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            result.put("pay_token", UUID.randomUUID().toString().replace("-", ""));
            result.put("expires_in", "7776000");
            prefs.edit().putBoolean("loggedIn", true).apply();
            // Answers at once with made-up tokens. The QQ Open SDK gets them from QQ after the
            // user authorizes the app.
            listener.onComplete(result);
        } catch (JSONException e) {
            listener.onError(e.getMessage());
        }
    }

    public void logout(Context context) {
        prefs.edit().putBoolean("loggedIn", false).apply();
    }

    public void shareToQQ(Context context, Bundle params, IUiListener listener) {
        int type = params.getInt(SHARE_KEY_TYPE, SHARE_TYPE_DEFAULT);
        if (type == SHARE_TYPE_IMAGE) {
            String path = params.getString(SHARE_IMAGE_LOCAL_URL);
            if (TextUtils.isEmpty(path) || !new File(path).canRead()) {
                listener.onError("image share needs a readable local image");
                return;
            }
        } else if (TextUtils.isEmpty(params.getString(SHARE_TITLE)) || TextUtils.isEmpty(params.getString(SHARE_TARGET_URL))) {
            listener.onError("link share needs a title and a target url");
            return;
        }
        try {
            // Reports the share sent without opening QQ. The QQ Open SDK launches QQ and answers
            // only after the user comes back from it.
            listener.onComplete(new JSONObject().put("ret", 0));
        } catch (JSONException e) {
            listener.onError(e.getMessage());
        }
    }

    /** The real SDK answers through the activity result; this one has answered already. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
