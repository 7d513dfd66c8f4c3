/*
 * Checks that a Facebook login the user cancels reaches FacebookProxy's callback as "Cancel".
 * FacebookProxy.login starts FbActivity from the game. FbActivity then starts the SDK login for a
 * result, and the test answers that request with RESULT_CANCELED and no data.
 */
package com.dalvevo.third;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalvevo.third.bean.FacebookUser;
import com.dalvevo.third.facebook.FbActivity;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacebookProxyTest {

    @Test
    public void aCanceledLoginReachesTheCallback() {
        // Android creates the manifest's providers when the process starts; the Facebook SDK starts there
        Robolectric.setupContentProvider(FacebookInitProvider.class, "org.cocos2dx.lua.FacebookInitProvider");
        final String[] result = new String[1];
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback records "user " plus the id on success or the message on failure, so the
        // assertion can tell them apart.
        FacebookProxy.login(game, new FacebookContract.LoginCallback() {
            @Override
            public void onSuccess(FacebookUser user) {
                result[0] = "user " + user.getId();
            }

            @Override
            public void onFail(String message) {
                result[0] = message;
            }
        });

        // The game's first started intent must be for FbActivity; it is then built with that same
        // intent so it receives the proxy's extras.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(FbActivity.class.getName(), started.getComponent().getClassName());
        FbActivity login = Robolectric.buildActivity(FbActivity.class, started).setup().get();
        // The request FbActivity started for a result; answering its intent routes the cancel to
        // that activity's result handling.
        ShadowActivity.IntentForResult facebookLogin = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(facebookLogin.intent, Activity.RESULT_CANCELED, null);

        assertEquals("Cancel", result[0]);
    }
}
