/*
 * Checks GoogleProxy.login with the Play services check fixed through its static mGoogleStatus
 * field. With status NULL, login fails at once with a fixed message. With OPEN, login starts
 * GooActivity, which starts the Sign-In request for a result. The test answers with an account
 * built from JSON, and the callback must get its id, email and name.
 */
package com.dalvevo.third;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalvevo.third.bean.GoogleUser;
import com.dalvevo.third.google.GooActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleProxyTest {

    /**
     * Written by the callback; the assertions read the single string it builds.
     */
    private final String[] result = new String[1];

    /**
     * Success joins id, email and name with single spaces; failure stores the message as given.
     */
    private final GoogleContract.LoginCallback callback = new GoogleContract.LoginCallback() {
        @Override
        public void onSuccess(GoogleUser user) {
            result[0] = user.getId() + " " + user.getEmail() + " " + user.getName();
        }

        @Override
        public void onFail(String message) {
            result[0] = message;
        }
    };

    /**
     * Sets the static status directly so the tests choose the outcome of the availability probe;
     * the project's Status is fully qualified because the import names the Play services Status.
     */
    private static void playServices(com.dalvevo.third.Status status) throws Exception {
        Field field = GoogleProxy.class.getDeclaredField("mGoogleStatus");
        field.setAccessible(true);
        field.set(null, status);
    }

    @Test
    public void withoutPlayServicesLoginFails() throws Exception {
        playServices(com.dalvevo.third.Status.NULL);
        // With status NULL, login fails before any activity is started, so an application context
        // suffices.
        GoogleProxy.login(RuntimeEnvironment.getApplication(), callback);
        assertEquals("Google Play Services is not available", result[0]);
    }

    @Test
    public void loginAnswersTheSignedInAccount() throws Exception {
        // a device whose Play services the probe found
        playServices(com.dalvevo.third.Status.OPEN);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleProxy.login(game, callback);

        // The game's first started intent must be for GooActivity; building it with that intent
        // lets it start the sign-in request read below.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(GooActivity.class.getName(), started.getComponent().getClassName());
        GooActivity signIn = Robolectric.buildActivity(GooActivity.class, started).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(signIn).getNextStartedActivityForResult();
        // the Sign-In screen answers with the account (built from the JSON form the SDK stores it in)
        Intent answer = new Intent();
        // Parsed from JSON by the Sign-In library; id, email and displayName are what the callback
        // later joins into the expected string.
        answer.putExtra("googleSignInAccount", GoogleSignInAccount.zab("{\"id\":\"1001\",\"email\":\"player@example.com\","
                + "\"displayName\":\"Player\",\"expirationTime\":\"0\",\"obfuscatedIdentifier\":\"p\",\"grantedScopes\":[\"email\"]}"));
        // A success status is sent with RESULT_OK, so GooActivity reads the account from the
        // answer rather than a failure.
        answer.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(signIn).receiveResult(request.intent, Activity.RESULT_OK, answer);

        assertEquals("1001 player@example.com Player", result[0]);
    }
}
