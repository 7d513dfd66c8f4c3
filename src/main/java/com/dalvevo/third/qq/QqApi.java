/*
 * Holds the QQ SDK instance and the listener of the latest login or share in static fields. init
 * must run first, because login, logout and share use sTencent without a null check. The host
 * activity forwards its results through onActivityResult, which passes them to whichever listener
 * the last login or share installed. share first writes any bitmap to a cache file, then fills a
 * Bundle whose keys depend on whether a target url is given.
 */
package com.dalvevo.third.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * QQ login and sharing through the QQ Open SDK. A share without a target url shares the bitmap as
 * an image; with one it shares a link (title, summary, image url or the bitmap as its picture).
 */
public class QqApi {
    private static final String TAG = QqApi.class.getSimpleName();

    private static Tencent sTencent;
    /**
     * Each login and share replaces this field. Results forwarded later therefore go to the newest
     * listener, even for a flow started earlier.
     */
    private static IUiListener sListener;

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        // The app id comes from e_config_qq_app_id, the resource QqManager.isAvailable checks.
        sTencent = Tencent.createInstance(ResourceUtil.getStringByName(context, "e_config_qq_app_id"), context.getApplicationContext());
    }

    public static void login(Context context, final QqCallback.LoginCallback callback) {
        sListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // The response is cast to JSONObject. optString gives "" for absent keys, so a
                // missing openid or token yields empty fields rather than an error.
                JSONObject json = (JSONObject) response;
                QqUser user = new QqUser();
                user.setOpenid(json.optString("openid"));
                user.setAccessToken(json.optString("access_token"));
                user.setPayToken(json.optString("pay_token"));
                user.setExpiresIn(json.optString("expires_in"));
                callback.onSuccess(user);
            }

            @Override
            public void onError(String message) {
                callback.onFail(message);
            }

            @Override
            public void onCancel() {
                // LoginCallback has no cancel method, so a cancel reaches onFail with a fixed
                // message.
                callback.onFail("login canceled");
            }
        };
        sTencent.login(context, "all", sListener);
    }

    public static void logout(Context context) {
        sTencent.logout(context);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the stored listener. If neither login nor share has run yet, that listener is
        // null.
        Tencent.onActivityResultData(requestCode, resultCode, data, sListener);
    }

    public static void share(Activity activity, String title, String desc, String targetUrl, String imageUrl,
                             Bitmap bitmap, final QqCallback.ShareCallback callback) {
        Bundle params = new Bundle();
        // The bitmap is saved even for link shares, because it is the picture fallback when
        // imageUrl is empty. A failed save gives null.
        String localImage = bitmap == null ? null : saveBitmap(activity, bitmap);
        // Example: with targetUrl "", the share is an image share carrying only the local file,
        // and title, desc and imageUrl are ignored. With targetUrl set and imageUrl "", it is a
        // link share whose image url is the saved file's path.
        if (TextUtils.isEmpty(targetUrl)) {
            params.putInt(Tencent.SHARE_KEY_TYPE, Tencent.SHARE_TYPE_IMAGE);
            params.putString(Tencent.SHARE_IMAGE_LOCAL_URL, localImage);
        } else {
            params.putInt(Tencent.SHARE_KEY_TYPE, Tencent.SHARE_TYPE_DEFAULT);
            params.putString(Tencent.SHARE_TITLE, title);
            params.putString(Tencent.SHARE_SUMMARY, desc);
            params.putString(Tencent.SHARE_TARGET_URL, targetUrl);
            params.putString(Tencent.SHARE_IMAGE_URL, TextUtils.isEmpty(imageUrl) ? localImage : imageUrl);
        }
        sListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // String.valueOf turns the SDK response into text, so a null response arrives as
                // "null".
                callback.onSuccess(String.valueOf(response));
            }

            @Override
            public void onError(String message) {
                callback.onFail(message);
            }

            @Override
            public void onCancel() {
                callback.onCanceled();
            }
        };
        sTencent.shareToQQ(activity, params, sListener);
    }

    private static String saveBitmap(Context context, Bitmap bitmap) {
        // The external cache dir is used when it exists, otherwise the internal one. The fixed
        // name qq_share.png means each share overwrites the previous file.
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "qq_share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Bitmap.compress ignores the quality argument for PNG, so 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e(TAG, "saveBitmap: Exception", e);
            return null;
        }
    }
}
