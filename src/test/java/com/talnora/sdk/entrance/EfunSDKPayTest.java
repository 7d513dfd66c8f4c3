/*
 * Drives Google Play pay, product detail queries and the pre-registration promo check through
 * EfunSDK, with a fresh app for each test. setUp must run in order: StandInServer starts, the
 * billing connection is ended, PlayBilling is registered with one SKU, and only then does the SDK
 * get its application, initial and onCreate calls on a new activity. The pay and promo tests log
 * in and report a role first through loginAndRole; the product query runs without a login. Each
 * callback fills an AtomicReference, which the test then waits on.
 */
package com.talnora.sdk.entrance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalvevo.entrance.EsdkPayTest;
import com.dalvevo.entrance.EsdkTest;
import com.dalvevo.third.billing.BillingApi;
import com.facebook.internal.FacebookInitProvider;
import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.googlepay.bean.PromoType;
import com.talnora.googlepay.billing.Sku;
import com.talnora.googlepay.callback.CheckPromoCallback;
import com.talnora.sdk.callback.EfunCheckPromoCallback;
import com.talnora.sdk.callback.EfunQuerySkuDetailsCallback;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunCheckPromoOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunQueryProductDetailEntity;
import com.talnora.sdk.entrance.entity.EfunRoleEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.PlayBilling;
import standin.StandInServer;

/**
 * Google Play pay, product details and the promo check through EfunSDK.getInstance() as the game's channel
 * (soltetec EFunSDK) calls it, region JP, against the stand-in server and the Play billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EfunSDKPayTest {

    /**
     * The activity every SDK call is made on; setUp builds a new one for each test.
     */
    private Activity game;
    /**
     * The PlayBilling registration for this test; tests set its paid flag or pre-registered
     * products before calling the SDK.
     */
    private PlayBilling play;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric grants no permissions by default, so network-state access is granted before
        // the SDK starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // The Facebook init provider is created under the game's authority before any SDK call, as
        // the process would create it at start.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "org.cocos2dx.lua.FacebookInitProvider");
        StandInServer.start(app);
        // a new process: no billing connection left from an earlier test's app
        BillingApi.endConnection();
        // gem_60 is priced at 120 JPY with the title "60 gems"; the product-details test expects
        // exactly these values back.
        play = PlayBilling.register(app).sku("gem_60", "JPY", 120, "60 gems");
        // The application, initial and onCreate calls follow each other in this order before any
        // test job runs.
        EfunSDK.getInstance().efunApplicationOnCreate(app);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        EfunSDK.getInstance().initial(game);
        EfunSDK.getInstance().onCreate(game, null);
    }

    /** The channel's login with the security pass-back, then its role login; returns the user id. */
    private String loginAndRole() throws Exception {
        // Reuses EfunSDKTest's guest login, which also passes the server's signed login back to
        // the SDK.
        String userId = EfunSDKTest.login(game).getUserId();
        // Role login on server s1 with role r1 at level 10; the pay and promo entities below carry
        // the same ids.
        EfunSDK.getInstance().efunRoleLogin(game, new EfunRoleEntity(userId, "s1", "Server 1", "r1", "Hero", "10"));
        return userId;
    }

    @Test
    public void aGooglePayTheTestSetPaidReachesThePaySuccess() throws Exception {
        String userId = loginAndRole();
        // The paid flag is set before the pay starts, so this pay is expected to reach
        // onPaySuccess.
        play.setPaid(true);
        final AtomicReference<String> result = new AtomicReference<>();
        // Pays for gem_60 with the same user, server and role as the role login; the callback
        // records which of its two answers came.
        EfunSDK.getInstance().efunPay(game, new EfunPayEntity(EfunPayType.PAY_GOOGLE, userId, "s1", "r1", "Hero", "10",
                "order-note", "gem_60", "60", "120", new EfunPayCallBack() {
                    @Override
                    public void onPaySuccess(Bundle orderBundle) {
                        result.set("paid");
                    }

                    @Override
                    public void onPayFailure(Bundle orderBundle) {
                        result.set("failed");
                    }
                }));
        // awaitPay waits on the reference; a value of "failed" means onPayFailure answered
        // instead.
        assertEquals("paid", EsdkPayTest.awaitPay(result));
    }

    @Test
    public void productDetailsAnswerTheCataloguePrices() throws Exception {
        final AtomicReference<Map<String, Sku>> details = new AtomicReference<>();
        // Asks for one known and one unknown product; the failure callback records nothing, so a
        // failed query leaves the reference unset for the await to catch.
        EfunSDK.getInstance().efunPayProductsInfoWithIDs(game, new EfunQueryProductDetailEntity(EfunPayType.PAY_GOOGLE,
                Arrays.asList("gem_60", "gem_absent"), new EfunQuerySkuDetailsCallback() {
                    @Override
                    public void success(Map<String, Sku> skuMap) {
                        details.set(skuMap);
                    }

                    @Override
                    public void failed(String msg) {
                    }
                }));
        Map<String, Sku> map = EsdkTest.await(details);
        // The unknown gem_absent is left out of the answer rather than mapped to null.
        assertEquals(Collections.singleton("gem_60"), map.keySet());
        assertEquals("60 gems", map.get("gem_60").getTitle());
        // The price is the 120 JPY set on PlayBilling in setUp, formatted with its currency sign.
        assertEquals("¥120", map.get("gem_60").getPrice());
    }

    @Test
    public void thePromoCheckFindsThePreRegistrationReward() throws Exception {
        // gem_pre is marked pre-registered before login, so it is already held when the promo
        // check runs.
        play.preRegistered("gem_pre");
        String userId = loginAndRole();
        final AtomicReference<CheckPromoCallback.CheckPromoResult> found = new AtomicReference<>();
        final AtomicReference<List<String>> ids = new AtomicReference<>();
        // The entity carries the same ids as the role login and asks for PRE_REGISTRATION promos
        // only.
        EfunSDK.getInstance().checkGooglePromoPurchase(game, new EfunCheckPromoOrdersEntity(userId, "s1", "r1", "Hero", "10",
                PromoType.PRE_REGISTRATION, new EfunCheckPromoCallback() {
                    @Override
                    public void onCheckFinish(CheckPromoCallback.CheckPromoResult result, List<String> productIds) {
                        ids.set(productIds);
                        found.set(result);
                    }
                }));
        assertEquals(CheckPromoCallback.CheckPromoResult.query_success, EsdkTest.await(found));
        // Exactly one product id comes back, the pre-registered gem_pre.
        assertEquals(Collections.singletonList("gem_pre"), ids.get());
    }
}
