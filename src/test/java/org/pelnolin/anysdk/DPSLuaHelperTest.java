/*
 * Drives the Lua-facing commands through DPSLuaHelper.commandFunction and reads each answer from
 * standard output, where results for Lua function 1 appear as lines that begin with "lua 1 <- "
 * followed by JSON. start must finish before the game activity exists: it sets the any.anyBaseUrl
 * property, resets billing, registers PlayBilling, creates the Facebook provider and makes
 * DPSAPI's attach and create calls, and only then builds AppActivity and captures output. Before
 * each command a test counts the output lines so far, so only results printed after that count are
 * read.
 */
package org.pelnolin.anysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.PageContainer;
import com.dalvevo.third.billing.BillingApi;
import com.dalvevo.util.DeviceUtil;
import com.facebook.internal.FacebookInitProvider;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import com.dalvevo.entrance.EsdkTest;

import soltetec.anysdk.api.DPSAPI;
import standin.PlayBilling;
import standin.StandInServer;

/** The game-facing layer as Lua calls it: DPSLuaHelper, the bridge, DPSAPI and its channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DPSLuaHelperTest {

    /**
     * Holds everything printed after start, including the results DPSLuaHelper prints for Lua.
     */
    private final ByteArrayOutputStream lua = new ByteArrayOutputStream();
    /**
     * The System.out saved in start; stop puts it back so later tests print normally.
     */
    private PrintStream out;
    private Activity game;
    /**
     * PlayBilling for this test; SKUs, the paid flag and pre-registered products are set on it in
     * each test.
     */
    private PlayBilling play;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before DPSAPI's app calls, so StandInServer's base URL is in place when DPSAPI
        // starts.
        System.setProperty("any.anyBaseUrl", StandInServer.start(app).base());
        // the Play Store, as on a phone; no billing connection left from an earlier test's app
        BillingApi.endConnection();
        play = PlayBilling.register(app);
        // Android creates the manifest's providers when the process starts; the Facebook SDK starts there
        Robolectric.setupContentProvider(FacebookInitProvider.class, "org.cocos2dx.lua.FacebookInitProvider");
        // what AnyApplication does, once the stand-in server runs
        DPSAPI.getInstance().onAppAttachBaseContext(app, app);
        DPSAPI.getInstance().onAppCreate(app);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // The game is an AppActivity, and its launches are what the share and login helpers read
        // through shadowOf(game).
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        out = System.out;
        // Output is captured only after the activity is set up. Autoflush makes each println
        // visible to lines() at once, which the polling in result depends on.
        System.setOut(new PrintStream(lua, true));
        // Registers Lua function 1, whose results carry the "lua 1 <- " prefix that results()
        // looks for.
        DPSLuaHelper.setLuaCallBack(1);
    }

    @After
    public void stop() {
        System.setOut(out);
    }

    private int lines() {
        // Counts newlines by how much shorter the text gets without them; for "a\nb\n" that is 4 -
        // 2 = 2.
        return lua.toString().length() - lua.toString().replace("\n", "").length();
    }

    /** Sends a command as Lua does and returns the next result that reaches the Lua function. */
    private JSONObject call(String ccid, String json) throws Exception {
        // The count is taken before the command, so a result printed during commandFunction itself
        // is still found.
        final int seen = lines();
        DPSLuaHelper.commandFunction(ccid, json);
        return next(seen);
    }

    private JSONObject next(int seen) throws Exception {
        return result(seen, 0);
    }

    /** The n-th result (from 0) that reached the Lua function after the first seen lines of output. */
    private JSONObject result(final int seen, final int n) throws Exception {
        // Polls until more than n result lines follow the first seen lines, then parses the n-th
        // after cutting off the 9-character prefix.
        assertTrue(StandInServer.await(() -> results(seen).size() > n));
        return new JSONObject(results(seen).get(n).substring("lua 1 <- ".length()));
    }

    private List<String> results(int seen) {
        // Splits the whole captured output again on every call, so a result printed while polling
        // is found on the next try.
        List<String> lines = Arrays.asList(lua.toString().split("\n"));
        List<String> found = new ArrayList<>();
        // Math.min keeps subList in range when split returns fewer entries than counted newlines,
        // as trailing blank lines are dropped; for example, seen 2 with no entries gives an empty
        // list.
        for (String line : lines.subList(Math.min(seen, lines.size()), lines.size())) {
            if (line.startsWith("lua 1 <- ")) found.add(line);
        }
        return found;
    }

    /** The JP login page that the login command opened over the game, shown. */
    private Activity loginPage() throws Exception {
        // init is answered first. login's own result is not awaited here, because it comes only
        // after the player acts on the page.
        call("init", "{}");
        DPSLuaHelper.commandFunction("login", "{}");
        // Robolectric only records the started intent, so the test builds PageContainer from that
        // intent itself.
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(PageContainer.class, intent).setup().get();
    }

    private static void tap(final Activity page, final int id) throws Exception {
        // Views may appear after the page is set up, so each tap first waits for its id to exist.
        assertTrue(StandInServer.await(() -> page.findViewById(id) != null));
        page.findViewById(id).performClick();
    }

    /** A guest login as the player does it on the JP login page; returns what the game gets. */
    private JSONObject guestLogin() throws Exception {
        Activity page = loginPage();
        // Lines are counted after the page opens, so the next result is the login's own.
        int seen = lines();
        // The user protocol and the privacy agreement are accepted before the guest button is
        // tapped.
        tap(page, R.id.btn_user_protocol_ok);
        tap(page, R.id.btn_privacy_agreement_ok);
        tap(page, R.id.btn_login_guest);
        return next(seen);
    }

    /** The game reports its role's login, as it does before paying (the game hears back only of a failure). */
    private static void report() {
        // Reports role 1001, named Hero at level 10, on server 1; the customer-service URL and the
        // pays below use these same values.
        DPSLuaHelper.commandFunction("reportData", "{\"reportType\":\"LOGIN\",\"serverId\":\"1\",\"roleId\":\"1001\",\"roleName\":\"Hero\",\"roleLevel\":\"10\"}");
    }

    @Test
    public void initPayInitShareAndAFailure() throws Exception {
        JSONObject init = call("init", "{}");
        assertEquals("init", init.getString("cmd"));
        assertEquals(1000, init.getInt("eventType"));

        // payInit asks for one product id; only the command name of its answer is checked.
        JSONObject prices = call("payInit", "{\"1\":\"com.game.gem60\"}");
        assertEquals("payInit", prices.getString("cmd"));

        // A pay before any login must answer eventType 1001 with statusCode 1005.
        JSONObject notLoggedIn = call("pay", "{\"productId\":\"com.game.gem60\",\"payMoney\":\"120\"}");
        assertEquals(1001, notLoggedIn.getInt("eventType"));
        assertEquals(1005, notLoggedIn.getInt("statusCode"));

        int seen = lines();
        // shareWithTitle opens a chooser whose wrapped send intent carries the content and the URL
        // joined by a blank line.
        DPSLuaHelper.commandFunction("shareWithTitle", "{\"title\":\"t\",\"content\":\"hello\",\"shareUrl\":\"https://example.com\"}");
        Intent chooser = shadowOf(game).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello\n\nhttps://example.com", send.getStringExtra(Intent.EXTRA_TEXT));
        // RESULT_OK is returned for the chooser intent, and the share's answer to Lua is read
        // after it.
        shadowOf(game).receiveResult(chooser, Activity.RESULT_OK, null);
        JSONObject shared = next(seen);
        assertEquals("shareWithTitle", shared.getString("cmd"));
        assertEquals(1000, shared.getInt("eventType"));
    }

    /** How many registrations the Adjust stand-in was given to track. */
    private static int registrations() {
        // Counts Adjust log lines that begin with "Event tracked: regist ", one for each tracked
        // registration.
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) n += item.msg.startsWith("Event tracked: regist ") ? 1 : 0;
        return n;
    }

    @Test
    public void guestLoginGetsTheAnyAccountCustomerServiceAndLogoutEndsIt() throws Exception {
        // a new install: no guest id is left from an earlier test's app
        java.lang.reflect.Field uuid = DeviceUtil.class.getDeclaredField("mUUID");
        uuid.setAccessible(true);
        uuid.set(null, null);
        JSONObject login = guestLogin();
        // the login that created the guest is its registration; a later login of the guest is not
        assertEquals(1, registrations());
        assertEquals("login", login.getString("cmd"));
        assertEquals(1000, login.getInt("eventType"));
        JSONObject player = login.getJSONObject("playerInfo");
        // sdk_id must be 1001 and the token 32 lowercase hex characters; uid must equal the
        // helper's player id.
        assertEquals("1001", player.getString("sdk_id"));
        assertTrue(player.getString("token").matches("[0-9a-f]{32}"));
        assertEquals(player.getString("uid"), String.valueOf(DPSLuaHelper.getPlayerId()));

        // customer service opens the game's page for the user and the reported role
        report();
        DPSLuaHelper.commandFunction("customerService", "{}");
        // The customer-service page opens later, so the test waits for a started activity before
        // reading its url extra.
        assertTrue(StandInServer.await(() -> shadowOf(game).peekNextStartedActivity() != null));
        String url = shadowOf(game).getNextStartedActivity().getStringExtra("url");
        // The URL is the server's /page/service with the player's uid first, and the reported
        // server 1 and role 1001 Hero among the later query parameters.
        assertTrue(url, url.startsWith(StandInServer.start(game).base() + "/page/service?uid=" + player.getString("uid") + "&"));
        assertTrue(url, url.contains("&serverCode=1&") && url.endsWith("&roleId=1001&roleName=Hero"));

        // Logout answers eventType 1006 and resets getPlayerId to 0.
        JSONObject logout = call("logout", "{}");
        assertEquals(1006, logout.getInt("eventType"));
        assertEquals(0, DPSLuaHelper.getPlayerId());
        Activity page = loginPage();
        int seen = lines();
        // Only the guest button is tapped this time; the same uid comes back and no second
        // registration is tracked.
        tap(page, R.id.btn_login_guest);
        assertEquals(player.getString("uid"), next(seen).getJSONObject("playerInfo").getString("uid"));
        assertEquals(1, registrations());
        call("logout", "{}");
    }

    @Test
    public void payCreatesItsOrderAndComesBackUnpaid() throws Exception {
        guestLogin();
        int seen = lines();
        // payMoney and payStone are numbers here, unlike the string payMoney in the pay sent
        // before login.
        DPSLuaHelper.commandFunction("pay", "{\"productId\":\"com.game.gem60\",\"payMoney\":120,\"payStone\":60,"
                + "\"serverCode\":\"1\",\"roleId\":\"1001\",\"roleName\":\"Hero\",\"roleLevel\":\"10\",\"extensionInfo\":\"{}\"}");
        // The pay answers twice: first eventType 1002, then a pay result of 1001 while
        // PlayBilling's paid flag is unset in this test.
        assertEquals(1002, result(seen, 0).getInt("eventType"));
        JSONObject unpaid = result(seen, 1);
        assertEquals("pay", unpaid.getString("cmd"));
        assertEquals(1001, unpaid.getInt("eventType"));
        call("logout", "{}");
    }

    @Test
    public void aPaidGooglePayAfterTheLuaOrderReachesTheGame() throws Exception {
        // The SKU is priced at 120 JPY on PlayBilling and at 120 on StandInServer, matching
        // payMoney in the command.
        play.sku("com.game.gem60", "JPY", 120, "60 gems").setPaid(true);
        StandInServer.start(game).price("com.game.gem60", 120);
        guestLogin();
        report();
        int seen = lines();
        DPSLuaHelper.commandFunction("pay", "{\"productId\":\"com.game.gem60\",\"payMoney\":120,\"payStone\":60,"
                + "\"serverCode\":\"1\",\"roleId\":\"1001\",\"roleName\":\"Hero\",\"roleLevel\":\"10\",\"extensionInfo\":\"{}\"}");
        assertEquals(1002, result(seen, 0).getInt("eventType"));
        // the Play flow's screens open as Android shows them; a 15-year-old's first pay, under the limit, binds the age first
        assertTrue(StandInServer.await(() -> {
            Activity page = PlayBilling.open();
            if (page instanceof PageContainer) {
                EsdkTest.click(page, R.id.btn_purchase_limit_select_15);
                EsdkTest.click(page, R.id.btn_purchase_limit_age_confirm_ok);
                EsdkTest.click(page, R.id.btn_purchase_limit_age_confirm_again_ok);
            }
            return results(seen).size() > 1;
        }));
        // The second result after the order is the pay's final answer.
        JSONObject paid = result(seen, 1);
        assertEquals("pay", paid.getString("cmd"));
        assertEquals(1000, paid.getInt("eventType"));
    }

    @Test
    public void thePreRegistrationRewardIsConsumedAndThenNothingIsHeld() throws Exception {
        play.preRegistered("gem_pre");
        guestLogin();
        report();
        // Both commands use the same promo. Consuming it answers 1000, and a check for it
        // afterwards answers 1002.
        String promo = "{\"promoType\":\"PRE_REGISTRATION\",\"productId\":\"gem_pre\",\"serverId\":\"1\",\"roleId\":\"1001\"}";
        assertEquals(1000, call("consumeGooglePromoPurchase", promo).getInt("eventType"));
        assertEquals(1002, call("checkGooglePromoPurchase", promo).getInt("eventType"));
    }

    @Test
    public void loginCancelledOnTheTermsReachesTheGame() throws Exception {
        Activity page = loginPage();
        int seen = lines();
        // Cancelling on the user protocol page must still answer the login command, with eventType
        // 1002.
        tap(page, R.id.btn_user_protocol_cancel);
        JSONObject cancel = next(seen);
        assertEquals("login", cancel.getString("cmd"));
        assertEquals(1002, cancel.getInt("eventType"));
    }

    @Test
    public void extensionFunctionAnswersTheGame() throws Exception {
        call("init", "{}");
        int seen = lines();
        DPSLuaHelper.commandFunction("requestReviewInApp", "{\"roleId\":\"1001\",\"serverId\":\"1\"}");
        // the comment page of the game's config; the player closes it
        assertTrue(StandInServer.await(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().dismiss();
        JSONObject review = next(seen);
        assertEquals("requestReviewInApp", review.getString("cmd"));
        assertEquals(1000, review.getInt("eventType"));

        seen = lines();
        DPSLuaHelper.commandFunction("shareText", "{\"content\":\"hello\"}");
        Intent chooser = shadowOf(game).getNextStartedActivityForResult().intent;
        // shareText wraps a send intent that carries only the content, unlike the joined text of
        // shareWithTitle.
        assertEquals("hello", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(game).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(1000, next(seen).getInt("eventType"));

        // an image goes to the share app through the media store
        File image = File.createTempFile("shot", ".png");
        // Three bytes are written so the shared stream's available() count can be checked as 3.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        seen = lines();
        DPSLuaHelper.commandFunction("shareImage", new JSONObject().put("imagePath", image.getPath()).toString());
        chooser = shadowOf(game).getNextStartedActivityForResult().intent;
        // The send intent's EXTRA_STREAM holds a content Uri; reading it through the content
        // resolver must give the file's three bytes.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(3, game.getContentResolver().openInputStream(shared).available());
        shadowOf(game).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(1000, next(seen).getInt("eventType"));
    }
}
