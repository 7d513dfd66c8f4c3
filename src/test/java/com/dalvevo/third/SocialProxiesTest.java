/*
 * Checks LineProxy and TwitterProxy against whatever implementations this test build provides,
 * which answer synchronously, so results are asserted right after each call. A LINE login must
 * yield a user whose id starts with "U" and whose access token is the current session token, and
 * that token must verify as valid. A Twitter share with an image reports success with the tweet
 * id, while one with no image and empty text fails.
 */
package com.dalvevo.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.dalvevo.third.bean.LineUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialProxiesTest {
    /**
     * JUnit builds a new instance for each test, so both fields start fresh per test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();

    @Test
    public void lineLoginHandsOnTheSignedInUserAndItsToken() {
        // init comes before login on the same activity.
        LineProxy.init(activity);
        final LineUser[] user = new LineUser[1];
        LineProxy.login(activity, new LineContract.LineLoginCallback() {
            @Override
            public void loginCancel() {
                results.add("cancel");
            }

            @Override
            public void loginFailed(String error) {
                results.add("failed " + error);
            }

            @Override
            public void loginSuccess(LineUser lineUser) {
                user[0] = lineUser;
            }
        });
        // No cancel or failure may have been reported; the list is passed as the message so a
        // failure shows what arrived.
        assertTrue(results.toString(), results.isEmpty());
        assertTrue(user[0].getUserId().startsWith("U"));
        // The token handed to the login callback must be the one the proxy reports as the current
        // session.
        assertEquals(user[0].getAccessToken(), LineProxy.getCurrentSessionToken(activity));
        // The verify callback must have run before the next line, and exactly once with true.
        LineProxy.verifyCurrentTokenIsValid(activity, new LineContract.LineVerifyTokenCallback() {
            @Override
            public void onVerifyFinish(boolean isValidToken) {
                results.add("valid " + isValidToken);
            }
        });
        assertEquals("[valid true]", results.toString());
    }

    @Test
    public void twitterShareReportsTheTweetAndRefusesAnEmptyOne() {
        // Both calls share one callback, so the results list records them in order.
        TwitterProxy.init(activity);
        TwitterContract.ShareCallback callback = new TwitterContract.ShareCallback() {
            @Override
            public void onSuccess(String id) {
                results.add("shared " + id);
            }

            @Override
            public void onFail(String msg) {
                results.add("failed");
            }

            @Override
            public void onCanceled() {
                results.add("canceled");
            }
        };
        // A 4 by 4 bitmap with text and a link must succeed, recorded as "shared " plus the tweet
        // id.
        TwitterProxy.share(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "text", "https://example.com", callback);
        // A null bitmap with empty text and link must be refused through onFail, not cancelled.
        TwitterProxy.share(activity, null, "", "", callback);
        // Two entries mean each share reported exactly once and before share returned.
        assertEquals(2, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("shared "));
        assertEquals("failed", results.get(1));
    }
}
