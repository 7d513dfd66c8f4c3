package org.pelnolin.anysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import soltetec.anysdk.api.DPSAPI;
import standin.StandInServer;

/** The game-facing layer as Lua calls it: DPSLuaHelper, the bridge, DPSAPI and its channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DPSLuaHelperTest {

    private final ByteArrayOutputStream lua = new ByteArrayOutputStream();
    private PrintStream out;
    private Activity game;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("any.anyBaseUrl", StandInServer.start(app).base());
        // what AnyApplication does, once the stand-in server runs
        DPSAPI.getInstance().onAppAttachBaseContext(app, app);
        DPSAPI.getInstance().onAppCreate(app);
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        out = System.out;
        System.setOut(new PrintStream(lua, true));
        DPSLuaHelper.setLuaCallBack(1);
    }

    @After
    public void stop() {
        System.setOut(out);
    }

    /** Sends a command as Lua does and returns the next result that reaches the Lua function. */
    private int lines() {
        return lua.toString().length() - lua.toString().replace("\n", "").length();
    }

    private JSONObject call(String ccid, String json) throws Exception {
        final int seen = lines();
        DPSLuaHelper.commandFunction(ccid, json);
        return next(seen);
    }

    private JSONObject next(final int seen) throws Exception {
        assertTrue(StandInServer.await(() -> lines() > seen));
        String line = lua.toString().split("\n")[seen];
        assertTrue(line, line.startsWith("lua 1 <- "));
        return new JSONObject(line.substring("lua 1 <- ".length()));
    }

    @Test
    public void initPayInitShareAndAFailure() throws Exception {
        JSONObject init = call("init", "{}");
        assertEquals("init", init.getString("cmd"));
        assertEquals(1000, init.getInt("eventType"));

        JSONObject prices = call("payInit", "{\"1\":\"com.game.gem60\"}");
        assertEquals("payInit", prices.getString("cmd"));

        JSONObject notLoggedIn = call("pay", "{\"productId\":\"com.game.gem60\",\"payMoney\":\"120\"}");
        assertEquals(1001, notLoggedIn.getInt("eventType"));
        assertEquals(1005, notLoggedIn.getInt("statusCode"));

        int seen = lines();
        DPSLuaHelper.commandFunction("shareWithTitle", "{\"title\":\"t\",\"content\":\"hello\",\"shareUrl\":\"https://example.com\"}");
        Intent chooser = shadowOf(game).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello\n\nhttps://example.com", send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(game).receiveResult(chooser, Activity.RESULT_OK, null);
        JSONObject shared = next(seen);
        assertEquals("shareWithTitle", shared.getString("cmd"));
        assertEquals(1000, shared.getInt("eventType"));
    }
}
