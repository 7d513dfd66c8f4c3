/*
 * Checks LoginModel's register and login requests against StandInServer. A new user registers,
 * then logs in with the same password and gets the same userId, and a wrong password gets a code
 * other than e1000. One callback writes code and data into result. The reply method waits for it,
 * requires model code 1000, parses the rest and clears the slot. Each request must therefore be
 * followed by exactly one reply call.
 */
package com.dalvevo.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginModelTest {

    private Application app;
    private final String[] result = new String[1];
    private final ModelCallback callback = new ModelCallback() {
        @Override
        public void onModelResult(int tag, int code, String data) {
            result[0] = code + " " + data;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInServer.start(app);
    }

    /**
     * result holds the model code, a space and the data. For code 1000 the prefix "1000 " is 5
     * characters, so substring(5) leaves the JSON body. Passing result[0] as the assertion message
     * shows the whole reply when the code differs.
     */
    private JSONObject reply() throws Exception {
        assertTrue(StandInServer.await(() -> result[0] != null));
        assertTrue(result[0], result[0].startsWith("1000 "));
        JSONObject json = new JSONObject(result[0].substring(5));
        // Cleared so the next wait blocks until a new reply arrives instead of returning this one
        // at once.
        result[0] = null;
        return json;
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordFails() throws Exception {
        // nanoTime keeps the name unused, so the register call creates a new account on every run.
        String name = "player" + System.nanoTime();
        LoginModel.register(app, 103, name, "secret", "", "", "", "", null, callback);
        JSONObject registered = reply();
        assertEquals("e1000", registered.getString("code"));
        String userId = registered.getJSONObject("data").getJSONObject("eUserInfo").getString("userId");

        LoginModel.login(app, 101, name, "secret", "", "", null, callback);
        JSONObject login = reply();
        assertEquals("e1000", login.getString("code"));
        assertEquals(userId, login.getJSONObject("data").getJSONObject("eUserInfo").getString("userId"));

        LoginModel.login(app, 101, name, "wrong", "", "", null, callback);
        // The model still reports 1000 for the wrong password. Only the server's code in the body
        // shows the login failed.
        assertNotEquals("e1000", reply().getString("code"));
    }
}
