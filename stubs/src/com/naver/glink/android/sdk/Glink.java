/*
 * Stand-in for the Naver Cafe PLUG SDK (Glink), which Maven Central does not serve. It opens the
 * game's cafe page (home, or the writer with an image or video attached) in a browser, for the
 * cafe set by init and the game user synced last. Only the members that com.dalvevo.third.cafe calls.
 */
package com.naver.glink.android.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class Glink {
    public static final String SDK_VERSION = "2.9.0-standin";

    private static String sCafeId;
    private static String sGameUserId = "";

    public static void init(Context context, String clientId, String clientSecret, String cafeId) {
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(cafeId)) {
            throw new IllegalArgumentException("Glink: client id and cafe id must be set");
        }
        sCafeId = cafeId;
    }

    public static void syncGameUserId(Context context, String gameUserId) {
        sGameUserId = gameUserId == null ? "" : gameUserId;
    }

    public static void startHome(Context context) {
        open(context, page("home"));
    }

    public static void startImageWrite(Context context, String imagePath) {
        open(context, page("write").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath))).setType("image/*"));
    }

    public static void startVideoWrite(Context context, String videoPath) {
        open(context, page("write").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath))).setType("video/*"));
    }

    private static Intent page(String page) {
        if (sCafeId == null) {
            throw new IllegalStateException("Glink is not initialized");
        }
        Uri uri = Uri.parse("https://m.cafe.naver.com/" + sCafeId).buildUpon()
                .appendQueryParameter("page", page).appendQueryParameter("gameUserId", sGameUserId).build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    private static void open(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
