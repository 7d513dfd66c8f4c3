/*
 * Runs PayManager.pay end to end for a freshly registered user, with PlayBilling holding one
 * product, gem_60 at 120 JPY. Each test first registers a user through LoginModel and then pays
 * for gem_60. It then reads the order states StandInServer recorded for that user. A paid buy
 * leaves one delivered order and a cancelled buy leaves one closed order. A product already bought
 * is delivered without a new buy.
 */
package com.dalvevo.common.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.jp.pay.PayManager;
import com.dalvevo.third.billing.BillingApi;
import com.facebook.internal.FacebookInitProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import standin.PlayBilling;
import standin.StandInServer;

/**
 * A Google Play purchase through BaseBilling, as the JP pay manager starts it: the order on the pay server,
 * the Play buy flow, the stone sent for the purchase and the consume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GooglePurChaseTest {

    private Activity game;
    private StandInServer server;
    private PlayBilling play;

    @Before
    public void setUp() throws Exception {
        // Android creates the manifest's providers when the process starts; the Facebook SDK starts there
        Robolectric.setupContentProvider(FacebookInitProvider.class, "org.cocos2dx.lua.FacebookInitProvider");
        game = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(game.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // Kept so the tests can read orderStates for their user.
        server = StandInServer.start(game);
        // a new process: no billing connection left from an earlier test's app
        BillingApi.endConnection();
        play = PlayBilling.register(game).sku("gem_60", "JPY", 120, "60 gems");
    }

    /**
     * The name carries System.nanoTime, so every call makes a new account, and one test's orders
     * never mix with another's. The id is read from data.eUserInfo.userId in the reply JSON.
     */
    private String userId() throws Exception {
        final AtomicReference<String> reply = new AtomicReference<>();
        LoginModel.register(game, 103, "buyer" + System.nanoTime(), "secret", "", "", "", "", null,
                (tag, code, data) -> reply.set(data));
        assertTrue(StandInServer.await(() -> reply.get() != null));
        return new JSONObject(reply.get()).getJSONObject("data").getJSONObject("eUserInfo").getString("userId");
    }

    /**
     * Fills the order fields the JP pay manager reads and waits for either callback. onFinish
     * yields "paid" and onFail yields the failure message, so the returned string is what the
     * assertions compare.
     */
    private String pay(String userId) throws Exception {
        PayEntity entity = new PayEntity();
        entity.setType(1);
        entity.setUserId(userId);
        entity.setServerCode("1");
        entity.setRoleId("1001");
        entity.setRoleName("Hero");
        entity.setLevel("10");
        entity.setProductId("gem_60");
        final AtomicReference<String> result = new AtomicReference<>();
        PayManager.pay(game, entity, new PayCallBack() {
            @Override
            public void onFinish() {
                result.set("paid");
            }

            @Override
            public void onFail(String msg) {
                result.set(msg);
            }
        });
        // Each poll calls PlayBilling.open, which gives any buy screen the flow has started a
        // chance to open before the check for a callback result.
        assertTrue(StandInServer.await(() -> {
            PlayBilling.open();
            return result.get() != null;
        }));
        return result.get();
    }

    @Test
    public void aPaidPurchaseSendsTheStoneOfItsOrder() throws Exception {
        String userId = userId();
        // With paid set, the buy comes back paid. Without it the buy returns USER_CANCELED, as the
        // next test shows.
        play.setPaid(true);
        assertEquals("paid", pay(userId));
        // Exactly one order for this user, and it ended delivered.
        assertEquals(Collections.singletonList("delivered"), server.orderStates(userId));
    }

    @Test
    public void anUnpaidPurchaseFailsAndSendsNoStone() throws Exception {
        String userId = userId();
        // Paid is not set, so the buy is cancelled and onFail hands back USER_CANCELED.
        assertEquals("USER_CANCELED", pay(userId));
        // the order's status report goes out beside the failure: the order is closed, never delivered
        assertTrue(StandInServer.await(() -> Collections.singletonList("closed").equals(server.orderStates(userId))));
    }

    @Test
    public void anUnfinishedPurchaseOfTheProductIsDeliveredWithoutANewBuy() throws Exception {
        String userId = userId();
        // not set paid: a new buy would come back cancelled
        play.bought("gem_60");
        // The result is "paid" although paid was never set, so it came from the purchase already
        // bought and not from a new buy.
        assertEquals("paid", pay(userId));
        assertEquals(Collections.singletonList("delivered"), server.orderStates(userId));
    }
}
