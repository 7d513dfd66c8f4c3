/*
 * Covers ESDK's jobs for region JP: guest login, role report, Twitter share, push token and daily
 * alarm, the recommend web dialog, and a region with no implementations. setUp grants the network
 * permission, creates the Facebook provider, the game activity and StandInServer, and then runs
 * ESDK's application and activity create hooks. Static helpers shared with EsdkPayTest drive the
 * JP pages by building the next started PageContainer and clicking its buttons. They then trade
 * the login's session token at the server's "any" login path and pass the signed user back through
 * loginAuth. The tests read results through StandInServer.await, server events and Robolectric
 * shadows.
 */
package com.dalvevo.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.dalvevo.common.R;
import com.dalvevo.jp.login.ui.PageContainer;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.account.contract.EsdkLoginResult;
import com.dalvevo.template.customize.third.EsdkThirdPlatformCallback;
import com.dalvevo.template.push.contract.EsdkAlarmPushEntity;
import com.dalvevo.template.push.contract.EsdkPushTokenCallback;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.web.EsdkWebCallback;
import com.dalvevo.util.ConfigUtil;
import com.facebook.internal.FacebookInitProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/**
 * The jobs through ESDK as EfunSDKImpl calls it, for the example game's region JP, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EsdkTest {

    private Activity game;
    private StandInServer server;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // Android creates the manifest's providers when the process starts; the Facebook SDK starts there
        Robolectric.setupContentProvider(FacebookInitProvider.class, "org.cocos2dx.lua.FacebookInitProvider");
        game = Robolectric.buildActivity(Activity.class).setup().get();
        server = StandInServer.start(game);
        ESDK.base().onApplicationCreate(app);
        ESDK.base().onCreate(game, null);
    }

    /**
     * Waits until a callback has set value and returns it. The test fails if await reports the
     * condition unmet.
     */
    public static <T> T await(final AtomicReference<T> value) throws Exception {
        assertTrue(StandInServer.await(() -> value.get() != null));
        return value.get();
    }

    /** The page the SDK opened last, started as Android would. */
    public static Activity page(Activity game) {
        // Robolectric only records startActivity calls. The page is therefore built by hand from
        // the recorded intent after checking that the intent targets PageContainer.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(PageContainer.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PageContainer.class, intent).setup().get();
    }

    /**
     * Waits for the view, because a page may add it after setup. Idling the main looper after the
     * click runs whatever the click posted.
     */
    public static void click(final Activity page, final int id) throws Exception {
        assertTrue(StandInServer.await(() -> page.findViewById(id) != null));
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A first login on the JP pages: the terms, the privacy page, then a guest login. */
    public static void guestPages(Activity game) throws Exception {
        // The buttons must be clicked in this order, and each click waits for its own button to
        // appear.
        Activity page = page(game);
        click(page, com.dalvevo.jp.R.id.btn_user_protocol_ok);
        click(page, com.dalvevo.jp.R.id.btn_privacy_agreement_ok);
        click(page, com.dalvevo.jp.R.id.btn_login_guest);
    }

    /** What the game's server does with the login's session token: the signed user (the "any" login path). */
    public static JSONObject exchange(String sessionToken) throws Exception {
        // Posts the form field token to the base URL of the server StandInServer.start returns for
        // the application.
        HttpURLConnection http = (HttpURLConnection) new URL(StandInServer.start(RuntimeEnvironment.getApplication()).base() + "/any/login/").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("token=" + sessionToken).getBytes("UTF-8"));
        }
        try (InputStream in = http.getInputStream()) {
            // With the \A delimiter, Scanner returns the whole body as one token.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /**
     * Starts an ESDK login and returns the slot its callback fills. The slot holds an
     * EsdkLoginResult on success and the message String on failure, so callers cast or compare
     * according to what they expect.
     */
    private static AtomicReference<Object> login(Activity game) {
        final AtomicReference<Object> result = new AtomicReference<>();
        ESDK.account().login(game, new EsdkLoginCallback() {
            @Override
            public void onSuccess(EsdkLoginResult loginResult) {
                result.set(loginResult);
            }

            @Override
            public void onFail(String message) {
                result.set(message);
            }
        });
        return result;
    }

    /** A guest login whose signed user the game hands back, as the channel does after its server exchange. */
    public static EsdkLoginAuthEntity loggedIn(Activity game) throws Exception {
        // Login is started before the pages are clicked, because it is the login that starts the
        // first page guestPages builds.
        AtomicReference<Object> result = login(game);
        guestPages(game);
        EsdkLoginResult loginResult = (EsdkLoginResult) await(result);
        assertEquals("e1000", loginResult.getCode());
        JSONObject user = exchange(loginResult.getSessionToken());
        // The entity is built from the exchanged user's uid, timestamp, expired, sign, accessToken
        // and event, in that argument order.
        EsdkLoginAuthEntity auth = new EsdkLoginAuthEntity(user.getString("uid"), user.getString("timestamp"),
                user.getString("expired"), user.getString("sign"), user.getString("accessToken"), user.getString("event"));
        ESDK.account().loginAuth(game, auth);
        return auth;
    }

    @Test
    public void aGuestLoginHandsTheGameASessionItsServerKnows() throws Exception {
        assertFalse(loggedIn(game).getUserId().isEmpty());
    }

    @Test
    public void aRoleLoginIsReportedWithTheLoggedInUser() throws Exception {
        final String userId = loggedIn(game).getUserId();
        ESDK.role().login(game, new EsdkRoleEntity("s1", "Server 1", "r1", "Hero", "10"));
        final AtomicReference<JSONObject> event = new AtomicReference<>();
        // Scans every recorded event on each poll and keeps the last loginRole event. The wait
        // ends once one has been seen.
        assertTrue(StandInServer.await(() -> {
            for (JSONObject e : server.events()) {
                if ("loginRole".equals(e.optString("childEvent"))) event.set(e);
            }
            return event.get() != null;
        }));
        // The event carries the userId that loginAuth handed back, plus the role and server codes
        // from the role login.
        assertEquals(userId, event.get().getString("uid"));
        assertEquals("r1", event.get().getString("roleId"));
        assertEquals("s1", event.get().getString("serverCode"));
    }

    @Test
    public void aTweetIsPostedThroughTheTwitterHandler() throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        EsdkShareCallback callback = new EsdkShareCallback() {
            @Override
            public void onSuccess(String message) {
                result.set("ok");
            }

            @Override
            public void onFail(String message) {
                result.set(message);
            }
        };
        ESDK.share().share(game, EsdkShareEntity.getTwitterShare(null, "Join me in the game", "https://example.com/game", callback));
        assertEquals("ok", await(result));
    }

    @Test
    public void thePushTokenArrivesAndADailyAlarmIsArmedAtItsHour() throws Exception {
        final AtomicReference<String> token = new AtomicReference<>();
        ESDK.push().getToken(game, new EsdkPushTokenCallback() {
            @Override
            public void onSuccess(String value) {
                token.set(value);
            }

            @Override
            public void onFail(String message) {
                token.set("failed: " + message);
            }
        });
        // A failure arrives as "failed: " plus the message, so a value starting with "failed"
        // means onFail ran.
        assertFalse(await(token).startsWith("failed"));

        ESDK.push().alarmPush(game, EsdkAlarmPushEntity.getScheduledHourMinuteEntity("daily", "Game", "Daily reward waits", 21, 30));
        AlarmManager alarms = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
        // The next alarm's trigger, read in the local calendar, must be 21:30 and within the
        // coming 86400000 ms, which is one day. For example, at 22:00 it lands on 21:30 the next
        // day, and at 20:00 on 21:30 the same day.
        long at = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime;
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(at);
        assertEquals(21, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, when.get(Calendar.MINUTE));
        assertTrue(at > System.currentTimeMillis() && at <= System.currentTimeMillis() + 86400000L);
    }

    @Test
    public void theReviewPageOpensForTheRoleAndClosesOnce() throws Exception {
        String page = server.base() + "/comment/index.html";
        // a level the role has not reached: the role login's own review prompt stays away, the game's request shows
        server.config("appcomment", new JSONObject().put("url", page).put("level", "99").toString());
        String userId = loggedIn(game).getUserId();
        ESDK.role().login(game, new EsdkRoleEntity("s1", "Server 1", "r1", "Hero", "10"));
        // Counts onClose calls, so the final check proves the callback fired exactly once.
        final int[] closed = new int[1];
        ESDK.web().recommendDialog(game, new EsdkWebCallback() {
            @Override
            public void onClose() {
                closed[0]++;
            }
        });
        // Waits for a dialog that holds the common_commend_web view, not just for any dialog.
        assertTrue(StandInServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.common_commend_web) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The WebView's last loaded URL carries the logged-in userId and the role id as query
        // parameters.
        Uri loaded = Uri.parse(shadowOf((WebView) dialog.findViewById(R.id.common_commend_web)).getLastLoadedUrl());
        assertEquals(userId, loaded.getQueryParameter("userId"));
        assertEquals("r1", loaded.getQueryParameter("roleId"));

        // The close click is followed by an idle, so anything the click posted to the main looper
        // has run before onClose is counted.
        dialog.findViewById(R.id.common_commend_close).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, closed[0]);
    }

    @Test
    public void aRegionTheFactoriesDoNotKnowReportsItsJobsUnsupported() throws Exception {
        // onCreate runs again after the region change, so ESDK starts over with region XX before
        // the calls below.
        ConfigUtil.SetRegion(game, "XX");
        ESDK.base().onCreate(game, null);
        AtomicReference<Object> result = login(game);
        // With no account implementation for XX, login fails through onFail with a message naming
        // IAccount.
        assertEquals("Target class implements 'IAccount' was not support!", await(result));

        final AtomicReference<String> bind = new AtomicReference<>();
        ESDK.customize().bindThirdPlatform(game, new EsdkThirdPlatformCallback.EsdkBindThirdPlatformCallback() {
            @Override
            public void onSuccess(String userId, String thirdPlateId) {
                bind.set("bound");
            }

            @Override
            public void onFailed(String message) {
                bind.set(message);
            }
        });
        // bindThirdPlatform fails the same way, naming IThirdPlatform.
        assertEquals("Target class implements 'IThirdPlatform' was not support!", await(bind));
    }
}
