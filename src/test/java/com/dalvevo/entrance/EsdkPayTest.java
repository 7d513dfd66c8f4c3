/*
 * Runs pay and SKU detail queries through ESDK's pay facade for a JP game activity. StandInServer
 * and PlayBilling provide the server side and gem_60 at 120 JPY. setUp prepares the Facebook
 * provider, the activity, the server and a new billing connection, and only then runs ESDK's
 * application and activity create hooks. The Google Play pays first log in a guest and a role,
 * then wait in awaitPay, which also answers the age page a first pay may open. The DMM pay
 * installs the DMM store package after login, and the SKU query needs no login at all.
 */
package com.dalvevo.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.PageContainer;
import com.dalvevo.template.pay.contract.EsdkPayEntity;
import com.dalvevo.template.pay.contract.EsdkPurchase;
import com.dalvevo.template.pay.contract.EsdkQuerySkuDetailEntity;
import com.dalvevo.template.pay.contract.EsdkSkuDetail;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.third.DmmProxy;
import com.dalvevo.third.billing.BillingApi;
import com.dmm.games.sdk.DmmGamesSdk;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.PlayBilling;
import standin.StandInServer;

/**
 * Google Play pay and SKU details through ESDK as EfunSDKImpl calls it, for the example game's region JP, against
 * the stand-in server and the Play billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EsdkPayTest {

    private Activity game;
    private PlayBilling play;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // Android creates the manifest's providers when the process starts; the Facebook SDK starts there
        Robolectric.setupContentProvider(FacebookInitProvider.class, "org.cocos2dx.lua.FacebookInitProvider");
        game = Robolectric.buildActivity(Activity.class).setup().get();
        StandInServer.start(game);
        // a new process: no billing connection left from an earlier test's app
        BillingApi.endConnection();
        play = PlayBilling.register(game).sku("gem_60", "JPY", 120, "60 gems");
        ESDK.base().onApplicationCreate(app);
        ESDK.base().onCreate(game, null);
    }

    /** A guest login handed back signed by the game's server, then a role login, as the game does before paying. */
    private void loginAndRole() throws Exception {
        EsdkTest.loggedIn(game);
        ESDK.role().login(game, new EsdkRoleEntity("s1", "Server 1", "r1", "Hero", "10"));
    }

    /** Pays for gem_60 on Google Play after a login and a role login. */
    private String pay() throws Exception {
        loginAndRole();
        // false selects the Google Play entry.
        return pay(false);
    }

    /** Pays for gem_60 on DMM's store or on Google Play. */
    private String pay(boolean dmm) throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        EsdkPurchase.PayCallback callback = new EsdkPurchase.PayCallback() {
            @Override
            public void onFinish() {
                result.set("paid");
            }

            @Override
            public void onFail(String msg) {
                result.set(msg);
            }
        };
        // The DMM entry carries only product and note. The Google entry also carries price 120 and
        // currency JPY, which match the SKU registered with PlayBilling.
        ESDK.pay().pay(game, dmm ? EsdkPayEntity.getDMMPay("gem_60", "order-note", callback)
                : EsdkPayEntity.getGooglePay("gem_60", "order-note", "120", "JPY", callback));
        return awaitPay(result);
    }

    /**
     * Waits for a pay's result, opening what it starts as Android would: an adult's first pay binds the age on the
     * JP page (the device's guest stays one user), then the Play flow runs.
     */
    public static String awaitPay(final AtomicReference<String> result) throws Exception {
        // The first wait ends as soon as PlayBilling.open returns any started screen, which is
        // kept here.
        final AtomicReference<Activity> page = new AtomicReference<>();
        assertTrue(StandInServer.await(() -> {
            page.set(PlayBilling.open());
            return page.get() != null;
        }));
        // Only a PageContainer is the age page: the 20 button and then confirm are clicked. Any
        // other screen skips the clicks and goes straight to the second wait.
        if (page.get() instanceof PageContainer) {
            EsdkTest.click(page.get(), R.id.btn_purchase_limit_select_20);
            EsdkTest.click(page.get(), R.id.btn_purchase_limit_age_confirm_ok);
        }
        // Keeps opening started screens until one of the pay callbacks has stored a result.
        assertTrue(StandInServer.await(() -> {
            PlayBilling.open();
            return result.get() != null;
        }));
        return result.get();
    }

    @Test
    public void aPayThePlayerCancelsComesBackUnpaid() throws Exception {
        // Paid is not set, so the buy comes back cancelled and onFail hands back USER_CANCELED.
        assertEquals("USER_CANCELED", pay());
    }

    @Test
    public void aPayTheTestSetPaidFinishes() throws Exception {
        play.setPaid(true);
        assertEquals("paid", pay());
    }

    @Test
    public void aDmmPayTheTestSetPaidFinishes() throws Exception {
        // the DMM GAMES store is installed once the guest is in (with DMM there, the login would go through DMM)
        loginAndRole();
        PackageInfo store = new PackageInfo();
        store.packageName = DmmGamesSdk.STORE_PACKAGE;
        // The package is installed before DmmProxy.init, so init runs with the store already
        // present.
        shadowOf(game.getPackageManager()).installPackage(store);
        DmmProxy.init(game);
        DmmGamesSdk.setPaid(true);
        assertEquals("paid", pay(true));
    }

    @Test
    public void skuDetailsAnswerTheCatalogueProducts() throws Exception {
        final AtomicReference<List<EsdkSkuDetail>> details = new AtomicReference<>();
        // gem_absent is not registered with PlayBilling, so only gem_60 comes back and the list
        // has one entry.
        ESDK.pay().querySkuDetails(game, EsdkQuerySkuDetailEntity.getQuerySkuDetailEntity(Arrays.asList("gem_60", "gem_absent"),
                new EsdkPurchase.QuerySkuDetailsCallback() {
                    @Override
                    public void result(List<EsdkSkuDetail> list) {
                        details.set(list);
                    }

                    @Override
                    public void fail(String msg) {
                    }
                }));
        List<EsdkSkuDetail> list = EsdkTest.await(details);
        assertEquals(1, list.size());
        assertEquals("gem_60", list.get(0).getProductId());
        assertEquals("60 gems", list.get(0).getTitle());
        assertEquals("JPY", list.get(0).getPriceCurrencyCode());
        // 120 JPY in micros: 120 × 1,000,000 = 120000000.
        assertEquals(120000000L, list.get(0).getPriceAmountMicros());
    }
}
