/*
 * Calls TwitterShareApi.share twice with one listener that appends each outcome to seen. A single
 * string then checks both results and their order: a tweet with text and a link succeeds with
 * message 1, and one with empty text and link fails with "Tweet is empty". Nothing waits between
 * the calls and the assert, so both listener calls must have happened before share returns.
 */
package com.dalvevo.common.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.dalvevo.common.share.contract.ShareListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TwitterShareApiTest {

    /**
     * Each outcome is appended as "ok:" or "fail:", then the message, then a semicolon.
     */
    private final StringBuilder seen = new StringBuilder();

    private final ShareListener listener = new ShareListener() {
        @Override
        public void onSuccess(String msg) {
            seen.append("ok:").append(msg).append(';');
        }

        @Override
        public void onFail(String msg) {
            seen.append("fail:").append(msg).append(';');
        }
    };

    @Test
    public void aShareIsPostedAndAnEmptyOneRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TwitterShareApi.share(activity, null, "Join me in the game", "https://example.com/game", listener);
        TwitterShareApi.share(activity, null, "", "", listener);

        assertEquals("ok:1;fail:Tweet is empty;", seen.toString());
    }
}
