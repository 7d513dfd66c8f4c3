/*
 * Runs the channel's jobs through EfunSDK on a fresh app for each test: guest login with the
 * security pass-back, third-platform binding, shares to several apps, and event tracking. setUp
 * starts StandInServer, then makes the SDK's application, initial and onCreate calls on a new
 * activity, in that order. login is static and shared with EfunSDKPayTest. It drives the guest
 * pages, trades the session token through EsdkTest for the server's signed user, and passes that
 * user back to the SDK. Answers that arrive on callbacks are caught in AtomicReferences or the
 * shared list and then awaited.
 */
package com.talnora.sdk.entrance;

import static com.dalvevo.entrance.EsdkTest.await;
import static com.dalvevo.entrance.EsdkTest.click;
import static com.dalvevo.entrance.EsdkTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dalvevo.entrance.EsdkTest;
import com.dalvevo.jp.R;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.facebook.internal.FacebookInitProvider;
import com.talnora.interfaces.feature.share.util.EfunLineShare;
import com.talnora.interfaces.feature.share.util.EfunQqShare;
import com.talnora.interfaces.feature.share.util.EfunWeiboShare;
import com.talnora.sdk.callback.EfunBindCallback;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunBindEntity;
import com.talnora.sdk.entrance.entity.EfunLoginAuthEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.service.callback.OnLoginCallback;
import com.talnora.service.login.entity.LoginResultEntity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/**
 * The jobs through EfunSDK.getInstance() as the game's channel (soltetec EFunSDK) calls it, region JP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EfunSDKTest {

    /**
     * The activity every SDK call uses; setUp builds a new one for each test.
     */
    private Activity game;
    /** What the game's share callback was answered, in order. */
    private final List<String> shared = new ArrayList<>();
    /**
     * Appends each share answer in order, so a test can compare the whole list at once, such as
     * [ok, ok, ok].
     */
    private final EfunShareCallback shareCallback = new EfunShareCallback() {
        @Override
        public void onShareSuccess(Bundle bundle) {
            shared.add("ok");
        }

        @Override
        public void onShareFail(Bundle bundle) {
            shared.add("failed");
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric grants no permissions by default, so network-state access is granted before
        // the SDK starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "org.cocos2dx.lua.FacebookInitProvider");
        StandInServer.start(app);
        EfunSDK.getInstance().efunApplicationOnCreate(app);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK's initial and onCreate calls follow efunApplicationOnCreate and need the
        // activity, so the activity is built between them.
        EfunSDK.getInstance().initial(game);
        EfunSDK.getInstance().onCreate(game, null);
    }

    /** The channel's login: the session token goes to the game's server, whose signed user is passed back. */
    static EfunLoginAuthEntity login(Activity game) throws Exception {
        // Filled by onSuccess; await below blocks on it until the guest pages have finished the
        // login.
        final AtomicReference<LoginResultEntity> result = new AtomicReference<>();
        EfunLoginEntity entity = new EfunLoginEntity(new OnLoginCallback() {
            @Override
            public void onBackPressed() {
                // A back press on the login pages fails the test at once instead of leaving result
                // unset.
                throw new AssertionError("login failed");
            }

            @Override
            public void onSuccess(LoginResultEntity loginResult) {
                result.set(loginResult);
            }
        });
        // Auto login is turned off so the guest pages are shown and EsdkTest.guestPages can drive
        // them.
        entity.setAutoLogin(false);
        EfunSDK.getInstance().efunLogin(game, entity);
        EsdkTest.guestPages(game);
        // The session token is traded for the user JSON; its uid, timestamp, expired, sign,
        // accessToken and event fields build the pass-back entity, in that order.
        JSONObject user = EsdkTest.exchange(await(result).getSessionToken());
        EfunLoginAuthEntity auth = new EfunLoginAuthEntity(user.getString("uid"), user.getString("timestamp"),
                user.getString("expired"), user.getString("sign"), user.getString("accessToken"), user.getString("event"));
        // The pass-back hands the signed login to the SDK; the security test reads it back through
        // AccountTemplate.
        EfunSDK.getInstance().efunSecurityPassBackSDK(game, auth);
        return auth;
    }

    @Test
    public void theSecurityPassBackHandsTheServersSignedLoginToTheSdk() throws Exception {
        EfunLoginAuthEntity passed = login(game);
        // The stored login must match the passed one on user id, sign, timestamp and access token;
        // expired and event are not compared.
        EsdkLoginAuthEntity kept = AccountTemplate.getInstance().getLoginInfo(game);
        assertEquals(passed.getUserId(), kept.getUserId());
        assertEquals(passed.getSign(), kept.getSign());
        assertEquals(passed.getTimestamp(), kept.getTimestamp());
        assertEquals(passed.getAccessToken(), kept.getAccessToken());
    }

    /**
     * Starts a bind of the given type for the user on role r1, server s1, and returns the
     * reference that the result code lands in; the caller awaits it.
     */
    private AtomicReference<Integer> bind(EfunBindEntity.EfunBindingType type, String userId) {
        final AtomicReference<Integer> code = new AtomicReference<>();
        EfunSDK.getInstance().efunBind(game, new EfunBindEntity.Builder().bindType(type).userId(userId).roleInfo("r1", "s1")
                .callback(new EfunBindCallback() {
                    @Override
                    public void onBindResult(int resultCode, String message) {
                        code.set(resultCode);
                    }
                }).build());
        return code;
    }

    @Test
    public void aLineBindIsReportedAndThenSeenBound() throws Exception {
        String userId = login(game).getUserId();
        AtomicReference<Integer> bound = bind(EfunBindEntity.EfunBindingType.BIND_THIRD_PLATFORM, userId);
        // page(game) gives the SDK page that the bind opened over the game.
        final Activity page = page(game);
        final ViewGroup icons = (ViewGroup) page.findViewById(R.id.ll_bind_third_platform_layout);
        // The third-platform icons may be added after the page shows, so the test waits until
        // there is at least one before tapping.
        assertTrue(StandInServer.await(() -> icons.getChildCount() > 0));
        icons.getChildAt(0).performClick();
        // The confirm button and then the success page's back button finish the bind flow, which
        // answers the callback.
        click(page, R.id.btn_bind_confirm_confirm);
        click(page, R.id.btn_bind_success_back);
        assertEquals(1, (int) await(bound));

        // A check of the bind state for the same user must then answer the same code, 1, that the
        // bind answered.
        assertEquals(1, (int) await(bind(EfunBindEntity.EfunBindingType.CHECK_THIRD_PLATFORM_BIND_STATE, userId)));
    }

    @Test
    public void aLineMessageReachesTheLineAppAndItsReturnIsASuccess() throws Exception {
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        // Installs the package the share targets, so the share finds its app installed.
        shadowOf(game.getPackageManager()).installPackage(line);
        EfunSDK.getInstance().efunShare(game, EfunLineShare.getLineShareEntity("Hero", "Join me in the game", (Bitmap) null, shareCallback));
        // The share is started for a result; its request code is handed to onActivityResult below
        // so the answer is routed to shareCallback.
        ShadowActivity.IntentForResult sent = shadowOf(game).getNextStartedActivityForResult();
        assertEquals("jp.naver.line.android", sent.intent.getPackage());
        assertEquals("Join me in the game", sent.intent.getStringExtra(Intent.EXTRA_TEXT));

        // RESULT_OK with no data must be reported as a single ok.
        EfunSDK.getInstance().onActivityResult(game, sent.requestCode, Activity.RESULT_OK, null);
        assertEquals("[ok]", shared.toString());
    }

    @Test
    public void kakaoQqAndWeiboSharesAnswerSuccess() throws Exception {
        // A 4x4 bitmap serves as the thumbnail for the two link shares that take one.
        Bitmap thumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The Kakao share passes a title, an image URL and a link; every other field is null or
        // false.
        EfunSDK.getInstance().efunShare(game, new EfunShareEntity(EfunShareType.EFUN_SHARE_KAKAO, "Hero", null,
                "https://game.example/hero.png", null, "https://game.example", null, false, null, null, null, shareCallback));
        EfunSDK.getInstance().efunShare(game, EfunQqShare.getQqLinkShareEntity(thumb, "https://game.example", "Join me", "Hero", shareCallback));
        EfunSDK.getInstance().efunShare(game, EfunWeiboShare.getWeiboLinkShareEntity(thumb, "https://game.example", "Join me", "Hero", shareCallback));
        // The three shares may answer later, so the test waits for three answers before checking
        // that all of them are ok.
        assertTrue(StandInServer.await(() -> shared.size() == 3));
        assertEquals("[ok, ok, ok]", shared.toString());
    }

    @Test
    public void aLevelUpNamedWithItsLevelIsReportedAsUpgradeRoleAtThatLevel() throws Exception {
        // The event name carries level 25 after upgradeRole_l, while the role info says 24; the
        // reported event must use 25.
        EfunSDK.getInstance().efunTrackEvent(game, new EfunTrackingEventEntity.TrackingEventBuilder("upgradeRole_l25")
                .setUserId("10001").setRoleInfo("r1", "Hero", "24").setServerInfo("s1", "Server 1").setExtraData(new Bundle()).build());
        final AtomicReference<JSONObject> event = new AtomicReference<>();
        // StandInServer.start(game) is used for its recorded events; each poll keeps the last
        // event whose childEvent is upgradeRole and stops once one is found.
        assertTrue(StandInServer.await(() -> {
            for (JSONObject e : StandInServer.start(game).events()) {
                if ("upgradeRole".equals(e.optString("childEvent"))) event.set(e);
            }
            return event.get() != null;
        }));
        // The level comes from the event name, 25, not from the role info's 24.
        assertEquals("25", event.get().getString("roleLevel"));
        assertEquals("r1", event.get().getString("roleId"));
        assertEquals("10001", event.get().getString("uid"));
    }
}
