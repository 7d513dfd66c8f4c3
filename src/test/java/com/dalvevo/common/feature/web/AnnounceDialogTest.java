/*
 * End-to-end check of the announcement dialog: a server provides a notice config, the config
 * service fetches it, and the dialog must load that page and report closing exactly once.
 */
package com.dalvevo.common.feature.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dalvevo.common.R;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.EsdkService;
import com.dalvevo.common.web.WebCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnounceDialogTest {

    @Test
    public void theAnnouncementLoadsItsPageAndClosesOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandInServer server = StandInServer.start(activity);
        String page = server.base() + "/notice/index.html";
        // The notice config names the page that the dialog must later load.
        server.config("notice", "{\"gameUrl\":\"" + page + "\",\"width\":0.8,\"height\":0.7}");

        AppInfo.perGetConfig(activity, "notice");
        // Robolectric records started services but does not run them, so the test takes the intent
        // and runs EsdkService itself.
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(EsdkService.class, start).create().startCommand(0, 1);
        // Polls up to 200 times at 25 ms, about 5 seconds, until the notice config is cached.
        for (int i = 0; i < 200 && AppInfo.getConfig(activity, "notice", Object.class) == null; i++) {
            Thread.sleep(25);
        }

        // An array, so that the anonymous callback can increment a count declared in this method.
        final int[] closed = new int[1];
        AnnounceDialog.show(activity, new WebCallback() {
            @Override
            public void onClose() {
                closed[0]++;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(page, shadowOf((android.webkit.WebView) dialog.findViewById(R.id.common_ann_web)).getLastLoadedUrl());

        dialog.findViewById(R.id.common_ann_close).performClick();
        // Idle so that any close work queued on the main looper runs before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
    }
}
