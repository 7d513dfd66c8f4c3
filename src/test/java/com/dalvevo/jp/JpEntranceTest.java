/*
 * Runs the JP account, bind, unbind, inherit-code, image-upload and pay flows through JpEntrance's
 * static calls from a plain Activity, with a StandInServer answering the network calls. Each flow
 * opens a PageContainer activity, which page() picks up from the started intents and builds.
 * Clicks on its views move the flow along until the listener fills an AtomicReference. Background
 * work is awaited by polling helpers: up to 500 rounds, each idling the main looper around a 10 ms
 * sleep. Flows that need a session must run guestLogin first, since it stores the auth through
 * JpEntrance.setUserInfo.
 */
package com.dalvevo.jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dalvevo.common.login.bean.LoginAuthBean;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.BindCallback;
import com.dalvevo.common.login.contract.GetInheritCodeCallback;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.common.login.contract.UnbindListener;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.common.pf.PlatformCallback;
import com.dalvevo.common.pf.PlatformHelper;
import com.dalvevo.common.pf.bean.ImageUpLoad;
import com.dalvevo.jp.login.ui.PageContainer;
import com.dalvevo.jp.login.utils.UiHelper;
import com.dalvevo.util.SPUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/**
 * The JP jobs through JpEntrance as the JP account template calls it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JpEntranceTest {

    private Activity game;
    private StandInServer server;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // The permission is granted before the server starts and before init, so every later call
        // runs with it held.
        shadowOf(game.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        server = StandInServer.start(game);
        JpEntrance.init(game);
    }

    /**
     * Each call takes the next started intent, which removes it from the shadow's queue. If none
     * shows up within 500 rounds, intent stays null and the test fails at the class check.
     */
    private Activity page() {
        Intent intent = shadowOf(game).getNextStartedActivity();
        for (int i = 0; i < 500 && intent == null; i++) {
            sleep();
            intent = shadowOf(game).getNextStartedActivity();
        }
        // Only a PageContainer is accepted, because every flow here shows its pages inside that
        // activity.
        assertEquals(PageContainer.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PageContainer.class, intent).setup().get();
        idle();
        return page;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the view shows up on the page (or the value arrives). */
    private static View await(Activity page, int id) {
        // After 500 rounds without the view, assertNotNull fails the test.
        for (int i = 0; i < 500 && page.findViewById(id) == null; i++) {
            sleep();
        }
        assertNotNull(page.findViewById(id));
        return page.findViewById(id);
    }

    private static <T> T await(AtomicReference<T> value) {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            sleep();
        }
        assertNotNull(value.get());
        return value.get();
    }

    /**
     * Idling first lets queued main-thread work start, and idling again after the sleep runs
     * whatever background threads posted meanwhile.
     */
    private static void sleep() {
        idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked, so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
        idle();
    }

    private static void click(Activity page, int id) {
        await(page, id).performClick();
        idle();
    }

    /**
     * The reference ends up holding a LoginResultBean on success, the failure message on fail, or
     * "cancel"; callers tell them apart by type or value.
     */
    private AtomicReference<Object> login() {
        final AtomicReference<Object> result = new AtomicReference<>();
        JpEntrance.login(game, new LoginListener() {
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
        });
        return result;
    }

    /** A guest login through the terms, the privacy page and the login page; keeps the session as JpAccount.loginAuth does. */
    private LoginResultBean guestLogin() {
        AtomicReference<Object> result = login();
        Activity page = page();
        click(page, R.id.btn_user_protocol_ok);
        click(page, R.id.btn_privacy_agreement_ok);
        click(page, R.id.btn_login_guest);
        // If the login fails, the reference holds a String and this cast throws, failing the test.
        LoginResultBean bean = (LoginResultBean) await(result);
        JSONObject user = bean.getEUserInfo();
        LoginAuthBean auth = new LoginAuthBean();
        auth.setUserId(user.optString("userId"));
        auth.setAccessToken(user.optString("accessToken"));
        auth.setTimestamp(user.optString("timestamp"));
        auth.setSign(user.optString("sign"));
        // Bind, unbind, inherit-code and pay calls later in the same test depend on this stored
        // auth.
        JpEntrance.setUserInfo(game, auth);
        return bean;
    }

    @Test
    public void theServersLoginOrderSetsTheThirdLoginButtons() {
        // Twitter has order 1 and line order 2, so the expected list is twitter then line, the
        // reverse of how the JSON lists them.
        server.config("login_jp", "[{\"order\":2,\"logintype\":\"line\"},{\"order\":1,\"logintype\":\"twitter\"}]");
        // init runs again because setUp's init came before this config was set.
        JpEntrance.init(game);
        // The polling stops early once twitter appears, and then the full order is checked.
        for (int i = 0; i < 500 && !UiHelper.getRemoteLoginType(game).contains("twitter"); i++) {
            sleep();
        }
        assertEquals(Arrays.asList("twitter", "line"), UiHelper.getRemoteLoginType(game));
    }

    @Test
    public void anUploadedImageGetsItsAddress() {
        JSONObject user = guestLogin().getEUserInfo();
        final AtomicReference<String> url = new AtomicReference<>();
        // ImgUploadModel's arguments, as the platform page's bridge sends them
        PlatformHelper.imageUploadByChar(game, "pfen", "shot.jpg", "ffd8ff", user.optString("userId"), user.optString("sign"),
                user.optString("timestamp"), "1.0", new PlatformCallback.UploadImageCallback() {
                    @Override
                    public void onSuccess(ImageUpLoad image) {
                        url.set(image.getImgUrl());
                    }

                    @Override
                    public void onError() {
                        // "error" does not start with the server's image path, so a failed upload
                        // fails the assertion below.
                        url.set("error");
                    }
                });
        assertTrue(await(url).startsWith(server.base() + "/img/"));
    }

    @Test
    public void guestLoginReachesTheLoginListener() {
        LoginResultBean bean = guestLogin();
        assertEquals("e1000", bean.getCode());
        assertFalse(bean.getEUserInfo().optString("userId").isEmpty());
    }

    private AtomicReference<String> bind() {
        final AtomicReference<String> bound = new AtomicReference<>();
        JpEntrance.bindSocialAccount(game, new BindCallback() {
            @Override
            public void bindSuccess(String platform, String thirdId) {
                // Only the platform name is kept; on failure the message gets a "failed: " prefix
                // so it cannot look like a platform.
                bound.set(platform);
            }

            @Override
            public void bindFailed(String message) {
                bound.set("failed: " + message);
            }
        });
        return bound;
    }

    @Test
    public void bindBeforeALoginShowsTheFailureAndCancels() {
        AtomicReference<String> bound = bind();
        Activity page = page();
        assertEquals("param is empty", ShadowToast.getTextOfLatestToast());
        click(page, R.id.btn_bind_cancel);
        assertTrue(await(bound).startsWith("failed: "));
    }

    @Test
    public void boundLineAccountLogsInToTheSameUser() {
        String userId = guestLogin().getEUserInfo().optString("userId");
        AtomicReference<String> bound = bind();
        Activity page = page();
        ViewGroup icons = (ViewGroup) await(page, R.id.ll_bind_third_platform_layout);
        // The platform icons are added to the layout later, so the loop waits for the first child
        // before clicking it.
        for (int i = 0; i < 500 && icons.getChildCount() == 0; i++) {
            sleep();
        }
        icons.getChildAt(0).performClick();
        click(page, R.id.btn_bind_confirm_confirm);
        click(page, R.id.btn_bind_success_back);
        // Read without awaiting, because the clicks above already idled the looper after the
        // success page's back button.
        assertEquals("line", bound.get());

        AtomicReference<Object> result = login();
        page = page();
        click(page, R.id.btn_login_third);
        ((ViewGroup) await(page, R.id.ll_third_login_login_type)).getChildAt(0).performClick();
        assertEquals(userId, ((LoginResultBean) await(result)).getEUserInfo().optString("userId"));
    }

    @Test
    public void aBindAnsweredAfterItsConfirmPageIsLeftIsNotTakenUpThere() {
        // The login, delete and login sequence leaves a new guest that is bound to nothing.
        guestLogin();
        deleteGuest();
        guestLogin();
        bind();
        Activity page = page();
        ViewGroup icons = (ViewGroup) await(page, R.id.ll_bind_third_platform_layout);
        for (int i = 0; i < 500 && icons.getChildCount() == 0; i++) {
            sleep();
        }
        icons.getChildAt(0).performClick();
        // Confirm is clicked without idling, so the back stack is popped before the bind answer
        // arrives.
        await(page, R.id.btn_bind_confirm_confirm).performClick();
        ((FragmentActivity) page).getSupportFragmentManager().popBackStackImmediate();
        // The loop ends early if login_type_key changes. After up to 100 rounds it must still read
        // "mac", so the late answer must not have changed it.
        for (int i = 0; i < 100 && SPUtil.getString(game, "jp.db", "login_type_key").equals("mac"); i++) {
            sleep();
        }
        assertEquals("mac", SPUtil.getString(game, "jp.db", "login_type_key"));
        deleteGuest();
    }

    @Test
    public void inheritCodeReachesTheGame() {
        guestLogin();
        final AtomicReference<String> code = new AtomicReference<>();
        JpEntrance.getInheritCode(game, new GetInheritCodeCallback() {
            @Override
            public void onSuccess(String inheritCode) {
                code.set(inheritCode);
            }

            @Override
            public void onFailed(String message) {
                code.set("failed: " + message);
            }
        });
        Activity page = page();
        click(page, R.id.btn_inherit_code_desc_ok);
        await(code);
        // On failure the reference holds "failed: …", which cannot equal the code shown on the
        // page.
        assertEquals(code.get(), ((android.widget.TextView) await(page, R.id.tv_inherit_code_display_inherit_code)).getText().toString());
    }


    @Test
    public void deletedGuestLogsInAsANewGuest() {
        String userId = guestLogin().getEUserInfo().optString("userId");
        deleteGuest();
        assertNotEquals(userId, guestLogin().getEUserInfo().optString("userId"));
    }

    /** Deletes the logged-in guest through the unbind page: the next guest login is a new user, bound to nothing. */
    private void deleteGuest() {
        final AtomicReference<String> deleted = new AtomicReference<>();
        JpEntrance.unbindAccount(game, new UnbindListener() {
            @Override
            public void onUnbindSuccess(String msg) {
                deleted.set("deleted");
            }

            @Override
            public void onUnbindFailed(String msg) {
                deleted.set("failed: " + msg);
            }
        });
        Activity page = page();
        // Deleting takes two clicks, the unbind confirm and then its OK.
        click(page, R.id.btn_unbind_confirm);
        click(page, R.id.btn_unbind_confirm_ok);
        assertEquals("deleted", await(deleted));
    }

    private AtomicReference<String> pay(String productId) {
        final AtomicReference<String> result = new AtomicReference<>();
        PayEntity entity = new PayEntity();
        // Every payment here uses type 1; only the product id varies.
        entity.setType(1);
        entity.setProductId(productId);
        JpEntrance.pay(game, entity, new PayCallBack() {
            @Override
            public void onFinish() {
                result.set("paid");
            }

            @Override
            public void onFail(String message) {
                result.set(message);
            }
        });
        return result;
    }

    @Test
    public void minorOverTheMonthlyLimitIsStoppedBeforeBilling() {
        guestLogin();
        // The server prices gem_big at 6000, which is over the 5000 limit for a 15-year-old.
        server.price("gem_big", 6000);
        AtomicReference<String> first = pay("gem_big");
        Activity page = page();
        click(page, R.id.btn_purchase_limit_select_15);
        click(page, R.id.btn_purchase_limit_age_confirm_ok);
        // the confirmed age is checked with this product: 6,000 is over a 15-year-old's 5,000
        click(page, R.id.btn_purchase_limit_age_confirm_again_ok);
        click(page, R.id.btn_purchase_limit_reached_cancel);
        assertEquals("User Cancel", await(first));

        AtomicReference<String> second = pay("gem_big");
        // The second payment of the same product goes straight to the limit-reached page, with no
        // age pages before it.
        click(page(), R.id.btn_purchase_limit_reached_cancel);
        assertEquals("User Cancel", await(second));
        // page() already took the second page's intent, so a null here means the cancel started no
        // further activity, such as a billing page.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

}
