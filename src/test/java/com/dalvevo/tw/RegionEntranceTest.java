/*
 * Drives the region entrances end to end through the same calls the templates make. Logins open
 * RegionLoginActivity, which each test builds from the started intent. Pays go through RegionPay
 * with per-store paid switches, and CN runs its application and activity start-up. Every test
 * shares the game activity and a StandInServer started in setUp, and waits on callbacks with
 * await. await idles the main looper so results posted from background work are delivered. Static
 * switches such as the stores' paid flags and HmsProxy's cached status are reset in finally
 * blocks, so a failing assertion cannot leave them set for later tests.
 */
package com.dalvevo.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalvevo.ae.AeEntrance;
import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.cn.CnEntrance;
import com.dalvevo.common.feature.web.AnnounceDialog;
import com.dalvevo.common.feature.exit.ExitGameListener;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.common.login.contract.LogoutListener;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.EsdkService;
import com.dalvevo.common.manage.bean.Notice;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.kr.KrEntrance;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;
import com.dalvevo.template.account.impl.CnAccount;
import com.dalvevo.template.pay.contract.EsdkPayType;
import com.dalvevo.template.pay.impl.RegionPay;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.impl.ChannelShare;
import com.dalvevo.third.HmsProxy;
import com.dalvevo.third.Status;
import com.dalvevo.tw.login.RegionLoginActivity;
import com.dalvevo.tw.pf.PlatformEntity;
import com.dalvevo.tw.pf.helper.OnPageCloseCallBack;
import com.dalvevo.tw.web.RegionWebActivity;
import com.dalvevo.util.SPUtil;
import com.huawei.hms.HmsSdk;
import com.onestore.iap.api.PurchaseClient;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import standin.StandInServer;
import standin.channel.StandInPay;

/**
 * The TW, AE, KR and CN entrances as the templates' region classes call them, against the
 * stand-in server and the channel stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionEntranceTest {

    /**
     * A fresh activity per test, used as the caller for every entrance and as the place the tests
     * read started activities and services from.
     */
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Network-state permission is granted before any request is made.
        shadowOf(game.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // Tests call StandInServer.start(game) again later only to reach this server for its
        // queries, such as sentCode, orderStates and config.
        StandInServer.start(game);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s plus idle time), idling the main looper each
     * round so callbacks posted from other threads are delivered. A last idle flushes anything
     * still queued, and the assertion fails the test if nothing arrived.
     */
    private static <T> T await(AtomicReference<T> value) {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(value.get());
        return value.get();
    }

    /**
     * Each call pops one intent from the shadow's queue, so the calls must match the activity
     * starts one for one and in order.
     */
    private Intent started(Class<?> type) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private interface Login {
        void login(Activity activity, LoginListener listener);
    }

    /**
     * The kind of value stored tells the path taken: a LoginResultBean for success, the message
     * for failure, and "cancel" for cancel.
     */
    private static LoginListener listener(final AtomicReference<Object> result) {
        return new LoginListener() {
            @Override
            public void onSuccess(LoginResultBean bean) {
                result.set(bean);
            }

            @Override
            public void onFail(String message) {
                result.set(message);
            }

            @Override
            public void onCancel() {
                result.set("cancel");
            }
        };
    }

    /** Logs the account in on the region's screen (typed in, or the stored login when typed is false). */
    private Object login(Login entrance, String account, boolean typed) {
        AtomicReference<Object> result = new AtomicReference<>();
        entrance.login(game, listener(result));
        // The entrance only starts an intent, and Robolectric does not launch it, so the screen is
        // built from that intent here.
        Activity screen = Robolectric.buildActivity(RegionLoginActivity.class, started(RegionLoginActivity.class)).setup().get();
        // When typed is false, no button is clicked, so the screen must log in on its own from the
        // stored login.
        if (typed) {
            ((EditText) screen.findViewById(R.id.et_region_account)).setText(account);
            ((EditText) screen.findViewById(R.id.et_region_password)).setText("secret1");
            screen.findViewById(R.id.btn_region_login).performClick();
        }
        return await(result);
    }

    /** Registers the account on the login server; answers its user info. */
    private JSONObject register(String account) {
        final AtomicReference<String> done = new AtomicReference<>();
        // Registers through LoginModel with tag 103 and the extra fields left empty. The callback
        // data is the login answer that LoginResultBean parses, and its user info carries the
        // userId, sign and timestamp the tests read.
        LoginModel.register(game, 103, account, "secret1", "", "", "", "", null, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                done.set(data);
            }
        });
        return new LoginResultBean(await(done)).getEUserInfo();
    }

    private interface Logout {
        void logout(Activity activity, LogoutListener listener);
    }

    private static LogoutListener logoutListener(final AtomicReference<String> out) {
        return new LogoutListener() {
            @Override
            public void afterLogout() {
                out.set("out");
            }
        };
    }

    @Test
    public void twAeKrLogInAgainFromTheStoredLoginUntilLogout() {
        // The login and logout arrays are indexed together, so index 0 pairs TwEntrance's login
        // with TwEntrance's logout.
        Login[] logins = {TwEntrance::login, AeEntrance::login, KrEntrance::login};
        Logout[] logouts = {TwEntrance::logout, AeEntrance::logout, KrEntrance::logout};
        for (int i = 0; i < logins.length; i++) {
            // nanoTime makes each region's account new, so registering it never clashes with an
            // account made earlier on the same server.
            String account = "player" + System.nanoTime();
            register(account);
            // The first login types the credentials and the second relies on the stored login;
            // both must answer code e1000.
            assertEquals("e1000", ((LoginResultBean) login(logins[i], account, true)).getCode());
            assertEquals("e1000", ((LoginResultBean) login(logins[i], account, false)).getCode());
            AtomicReference<String> out = new AtomicReference<>();
            logouts[i].logout(game, logoutListener(out));
            // out is read with no await, so afterLogout must run inside the logout call.
            assertEquals("out", out.get());
            AtomicReference<Object> result = new AtomicReference<>();
            logins[i].login(game, listener(result));
            Activity screen = Robolectric.buildActivity(RegionLoginActivity.class, started(RegionLoginActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // After logout the opened screen stays idle with no result, which shows the stored
            // login is no longer used; the back press then answers cancel.
            assertNull(result.get());
            screen.onBackPressed();
            assertEquals("cancel", result.get());
        }
    }

    /** The region screen's phone login: a wrong code is refused, the code the server sent logs the phone's user in. */
    @Test
    public void twPhoneLoginTakesTheSentCodeAndRefusesAWrongOne() throws Exception {
        StandInServer server = StandInServer.start(game);
        // Builds a phone number from 0912 and the last six digits of nanoTime, for example
        // ...123456 gives 0912123456, so each run uses a phone the server has not seen.
        String phone = "0912" + System.nanoTime() % 1000000;
        AtomicReference<Object> result = new AtomicReference<>();
        TwEntrance.login(game, listener(result));
        Activity screen = Robolectric.buildActivity(RegionLoginActivity.class, started(RegionLoginActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_region_phone)).setText(phone);
        EditText code = screen.findViewById(R.id.et_region_code);
        screen.findViewById(R.id.btn_region_code).performClick();
        // StandInServer.await polls until the server has recorded a code for this phone.
        assertTrue(StandInServer.await(() -> server.sentCode(phone) != null));
        code.setText("000000");
        screen.findViewById(R.id.btn_region_phone_login).performClick();
        // A wrong code must produce this toast and leave the listener untouched.
        assertTrue(StandInServer.await(() -> "verify code is wrong".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(result.get());
        // A new code is requested before the correct attempt, and the code the server recorded is
        // then typed in.
        screen.findViewById(R.id.btn_region_code).performClick();
        assertTrue(StandInServer.await(() -> server.sentCode(phone) != null));
        code.setText(server.sentCode(phone));
        screen.findViewById(R.id.btn_region_phone_login).performClick();
        // The logged-in user's telephone field is expected to be the phone that was typed.
        assertEquals(phone, ((LoginResultBean) await(result)).getEUserInfo().optString("telephone"));
    }

    /** TW's floating platform button shows once the platform server takes the logged-in user's id, sign and timestamp. */
    @Test
    public void twPlatformButtonShowsForTheLoggedInUser() throws Exception {
        // The registered user supplies a real userId, sign and timestamp, so the platform server
        // accepts the entity.
        JSONObject user = register("float" + System.nanoTime());
        PlatformEntity entity = new PlatformEntity();
        entity.setUid(user.optString("userId"));
        entity.setSign(user.optString("sign"));
        entity.setTimestamp(user.optString("timestamp"));
        entity.setServerCode("1");
        entity.setRoleId("role1");
        ViewGroup content = game.findViewById(android.R.id.content);
        // The button is expected to be added as a child of the activity's content view, so a rise
        // in the child count marks it shown.
        int before = content.getChildCount();
        TwEntrance.startPlatform(game, entity);
        assertTrue(StandInServer.await(() -> content.getChildCount() > before));
    }

    @Test
    public void twPersonPageClosingReachesTheCallback() {
        final AtomicReference<String> closed = new AtomicReference<>();
        TwEntrance.startPersonPage(game, new OnPageCloseCallBack() {
            @Override
            public void callBack() {
                closed.set("closed");
            }
        });
        // Closing is tied to the page's destruction: the callback stays unset while the page is up
        // and must fire once it is paused, stopped and destroyed.
        ActivityController<RegionWebActivity> page = Robolectric.buildActivity(RegionWebActivity.class, started(RegionWebActivity.class)).setup();
        assertNull(closed.get());
        page.pause().stop().destroy();
        assertEquals("closed", closed.get());
    }

    @Test
    public void aePhoneBindOpensTheBindPageOfTheUser() {
        // Expected to answer true and start RegionWebActivity with a url extra naming the bind
        // page, the uid and the sign.
        assertTrue(AeEntrance.showPhoneBindView(game, "10001", "123", "sign1"));
        String url = started(RegionWebActivity.class).getStringExtra("url");
        assertTrue(url, url.contains("phoneBind.html") && url.contains("uid=10001") && url.contains("sign=sign1"));
    }

    @Test
    public void krExitDialogAnswersExitAndCancel() {
        final AtomicReference<String> answer = new AtomicReference<>();
        ExitGameListener listener = new ExitGameListener() {
            @Override
            public void onExit() {
                answer.set("exit");
            }

            @Override
            public void onCancel() {
                answer.set("cancel");
            }
        };
        // Each exitGame call shows a new AlertDialog; getLatestDialog picks it, and the looper is
        // idled before the answer is read.
        KrEntrance.exitGame(game, "10001", "sign1", "123", listener);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", answer.get());
        KrEntrance.exitGame(game, "10001", "sign1", "123", listener);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("exit", answer.get());
    }


    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(game.getPackageManager()).installPackage(info);
    }

    /** A pay of gem_60 through RegionPay as PayTemplate calls it; answers "paid" or "failed: " and the message. */
    private String pay(EsdkPayType type, String userId) {
        // Every pay uses the same server, role, product gem_60 and remark; only the pay type and
        // user change.
        PayEntity entity = new PayEntity();
        entity.setType(type.getType());
        entity.setUserId(userId);
        entity.setServerCode("1");
        entity.setRoleId("role1");
        entity.setProductId("gem_60");
        entity.setRemark("cp-order-1");
        final AtomicReference<String> result = new AtomicReference<>();
        new RegionPay().pay(game, entity, new PayCallBack() {
            @Override
            public void onFinish() {
                result.set("paid");
            }

            @Override
            public void onFail(String message) {
                result.set("failed: " + message);
            }
        });
        return await(result);
    }

    /** A region's HMS pay: ordered, bought on HMS, delivered by the server. */
    @Test
    public void hmsPayFinishesOnceTheServerDeliversTheOrder() {
        // HMS Core is installed before the cached status is cleared, so the next probe finds it.
        install(HmsSdk.HMS_CORE_PACKAGE);
        // the HMS probe is cached per process: probe again with HMS Core installed, and again after
        ReflectionHelpers.setStaticField(HmsProxy.class, "mHmsStatus", Status.NULL);
        HmsSdk.setPaid(true);
        try {
            assertEquals("paid", pay(EsdkPayType.HUAWEI, register("hms" + System.nanoTime()).optString("userId")));
        } finally {
            HmsSdk.setPaid(false);
            ReflectionHelpers.setStaticField(HmsProxy.class, "mHmsStatus", Status.NULL);
        }
    }

    /** Samsung and ONE store own a bought product until it is consumed: the pay consumes it, so a second buy goes through. */
    @Test
    public void samsungAndOneStoreBuysOfTheSameProductBothGoThrough() {
        install(IapHelper.GALAXY_STORE_PACKAGE);
        install(PurchaseClient.ONESTORE_PACKAGE);
        IapHelper.setPaid(true);
        PurchaseClient.setPaid(true);
        try {
            // Each store is bought from twice. The second buy of gem_60 goes through only if the
            // first purchase was consumed, and type.name() in the message shows which store
            // failed.
            for (EsdkPayType type : new EsdkPayType[]{EsdkPayType.SAMS, EsdkPayType.SAMS, EsdkPayType.TSTORE, EsdkPayType.TSTORE}) {
                assertEquals(type.name(), "paid", pay(type, "10001"));
            }
        } finally {
            IapHelper.setPaid(false);
            PurchaseClient.setPaid(false);
        }
    }

    /** CN as CnBase starts it (application, then the game's activity); the channel's user logs in on the login server. */
    @Test
    public void cnChannelUserLogsInAsTheSameUserAfterLogout() {
        CnEntrance.onApplicationCreate(game.getApplication());
        CnEntrance.onCreate(game);
        AtomicReference<String> out = new AtomicReference<>();
        // No login listener is given, only the logout listener, whose out is set later by
        // CnAccount's logout.
        CnEntrance.setGlobalCallback(game, null, logoutListener(out));
        String userId = loginCn().getEUserInfo().optString("userId");
        assertFalse(userId.isEmpty());
        // the channel got the logged-in user with the server's user info, read by its real-name part
        assertNotNull(ChannelProxy.getInstance().getUserInfo().getRealNameResult());
        // the logout as the account template's CN class runs it answers the game
        AtomicReference<String> finished = new AtomicReference<>();
        new CnAccount().logout(game, new EsdkLogoutCallback() {
            @Override
            public void onFinish() {
                finished.set("finished");
            }

            @Override
            public void onError(String msg) {
                finished.set("failed: " + msg);
            }
        });
        // Both values are read with no await, so the logout answers the callback and the global
        // listener within the call.
        assertEquals("finished", finished.get());
        assertEquals("out", out.get());
        // Logging in again after the logout must give back the same server userId.
        assertEquals(userId, loginCn().getEUserInfo().optString("userId"));
    }

    /** CN's channel pay answers unpaid, then (set paid) paid with the order's stone sent; a channel share answers the game. */
    @Test
    public void cnChannelPayAndShareAnswerTheGame() {
        CnEntrance.onApplicationCreate(game.getApplication());
        CnEntrance.onCreate(game);
        String userId = loginCn().getEUserInfo().optString("userId");
        // With the channel's paid switch off, the failure message is "unpaid: " followed by the
        // product id.
        assertEquals("failed: unpaid: gem_60", pay(EsdkPayType.CHANNEL, userId));
        StandInPay.setPaid(true);
        try {
            assertEquals("paid", pay(EsdkPayType.CHANNEL, userId));
        } finally {
            StandInPay.setPaid(false);
        }
        // The server's recorded states for this user's orders must be exactly created and then
        // delivered.
        assertEquals(Arrays.asList("created", "delivered"), StandInServer.start(game).orderStates(userId));

        final AtomicReference<String> shared = new AtomicReference<>();
        new ChannelShare().share(game, EsdkShareEntity.getChannelShare(null, null, "Join", "come play", "https://example.com", null), new EsdkShareCallback() {
            @Override
            public void onSuccess(String message) {
                shared.set(message);
            }

            @Override
            public void onFail(String message) {
                shared.set("failed: " + message);
            }
        });
        // The share answer is the share's text and url joined by a space.
        assertEquals("come play https://example.com", await(shared));
    }

    /** Each region's module fetches the configs to have before login when it starts, so the notice the server holds shows. */
    @Test
    public void regionsFetchTheirConfigsOnStartSoTheAnnouncementShows() throws Exception {
        String page = StandInServer.start(game).base() + "/notice/index.html";
        // Stores a notice config whose gameUrl points at a page served by the same server.
        StandInServer.start(game).config("notice", new JSONObject().put("gameUrl", page).toString());
        List<Consumer<Activity>> inits = Arrays.asList(TwEntrance::init, AeEntrance::init, KrEntrance::init, CnEntrance::init);
        for (Consumer<Activity> init : inits) {
            // The cached notice is cleared before each init, so only that region's own fetch can
            // fill it.
            SPUtil.putString(game, "config.db", "notice", "");
            init.accept(game);
            // init only starts EsdkService, and Robolectric does not run started services, so the
            // service is built from that intent and given a start command (flags 0, startId 1).
            Robolectric.buildService(EsdkService.class, shadowOf(game.getApplication()).getNextStartedService()).create().startCommand(0, 1);
            assertTrue(StandInServer.await(() -> AppInfo.getConfig(game, "notice", Notice.class) != null));
            AnnounceDialog.show(game, null);
            // The announcement dialog's WebView must have loaded the notice's gameUrl.
            assertEquals(page, shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(com.dalvevo.common.R.id.common_ann_web)).getLastLoadedUrl());
        }
    }

    /**
     * CN logs in without a region screen: the listener is answered with no activity to build.
     */
    private LoginResultBean loginCn() {
        AtomicReference<Object> result = new AtomicReference<>();
        CnEntrance.login(game, listener(result));
        return (LoginResultBean) await(result);
    }
}
