/*
 * Pairs a static builder of platform page addresses with a web activity whose closing runs one
 * pending action. open stores the action in a static slot before starting the activity, and
 * onDestroy takes it out and runs it. Only one pending close action exists at a time, so a second
 * open before the first page closes replaces the first action.
 */
package com.dalvevo.tw.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalvevo.common.web.BaseWebActivity;
import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

/**
 * Shows one page of the platform server (domain "efunPlatformPreferredUrl") for the TW, AE, KR and
 * CN regions, with a close button; the Runnable given to open runs when the page closes.
 */
public class RegionWebActivity extends BaseWebActivity {

    private static final String TAG = RegionWebActivity.class.getSimpleName();

    private static Runnable sOnClose;

    /**
     * Builds the page's address: the platform domain, the page name, then the game code and each
     * name/value pair of the query (URL-encoded).
     */
    public static String pageUrl(Context context, String page, String... query) {
        Uri.Builder builder = Uri.parse(CoreHelper.getDomain(context, "efunPlatformPreferredUrl")).buildUpon()
                .appendPath(page).appendQueryParameter("gameCode", ConfigUtil.getGameCode(context));
        // Reads the query as name/value pairs; an odd trailing name is dropped, so ("uid", "7",
        // "sign") adds only uid=7.
        for (int i = 0; i + 1 < query.length; i += 2) {
            builder.appendQueryParameter(query[i], query[i + 1] == null ? "" : query[i + 1]);
        }
        return builder.build().toString();
    }

    public static void open(Activity activity, String url, Runnable onClose) {
        LogUtil.i(TAG, "open: " + url);
        sOnClose = onClose;
        activity.startActivity(new Intent(activity, RegionWebActivity.class).putExtra("url", url).putExtra("closeBtn", true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the slot before running the action, so an action that calls open again keeps its
        // new action.
        Runnable onClose = sOnClose;
        sOnClose = null;
        if (onClose != null) {
            onClose.run();
        }
    }
}
