/*
 * Exercises three third-party proxies under Robolectric. DmmProxy's pay, owned-purchase query and
 * consume run against the DmmGamesSdk paid switch, ZxingProxy's QR code is encoded and then
 * decoded, and OaidProxy is checked where its SDK is absent. The DMM tests collect every callback
 * in the shared results list through payCallback. They depend on DmmGamesSdk's static paid flag,
 * which is reset after every test so one test's purchase state cannot leak into another. The DMM
 * flow runs in a fixed order: install the store package, init, then pay, query and consume.
 */
package com.dalvevo.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvevo.third.bean.DmmPurchase;
import com.dalvevo.third.zxing.ZxingApi;
import com.dmm.games.sdk.DmmGamesSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreProxiesTest {
    /**
     * Built in a field initializer, so JUnit's fresh instance per test gives every test its own
     * activity and empty results list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Callbacks append here in arrival order, and assertions index into it: get(0) is the pay
     * answer and get(1) the consume answer.
     */
    private final List<String> results = new ArrayList<>();

    private final DmmContract.DmmPayCallback payCallback = new DmmContract.DmmPayCallback() {
        @Override
        public void onPaySuccess(String dmmOrderId, String purchaseJson) {
            results.add(purchaseJson);
        }

        @Override
        public void onPayFailure(String msg) {
            results.add("failed: " + msg);
        }
    };

    /**
     * The paid flag is static and outlives the test, so it is cleared after each one; otherwise a
     * test that set it could make dmmPayComesBackUnpaid see a successful pay.
     */
    @After
    public void unpaid() {
        DmmGamesSdk.setPaid(false);
    }

    /**
     * The store package must be in the shadow package manager before init, since isAvailable is
     * asserted only once it is present.
     */
    private void installDmmStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = DmmGamesSdk.STORE_PACKAGE;
        shadowOf(activity.getPackageManager()).installPackage(store);
        DmmProxy.init(activity);
        assertTrue(DmmProxy.isAvailable(activity));
    }

    @Test
    public void dmmPayComesBackUnpaid() {
        installDmmStore();
        DmmProxy.pay(activity, "gem_100", "order-1", payCallback);
        // With the paid flag off, exactly one entry is expected: the failure message, with no
        // success before it.
        assertEquals("[failed: The payment was not completed]", results.toString());
    }

    @Test
    public void dmmPayThatATestSetPaidIsOwnedUntilConsumed() throws Exception {
        installDmmStore();
        DmmGamesSdk.setPaid(true);
        DmmProxy.pay(activity, "gem_100", "order-1", payCallback);
        // The pay answer is the purchase JSON, and the order id given to pay comes back in it as
        // developerPayload.
        JSONObject purchase = new JSONObject(results.get(0));
        assertEquals("order-1", purchase.getString("developerPayload"));

        final List<DmmPurchase> owned = new ArrayList<>();
        DmmContract.DmmCheckPayCallback check = new DmmContract.DmmCheckPayCallback() {
            @Override
            public void querySuccess(List<DmmPurchase> purchases) {
                owned.clear();
                owned.addAll(purchases);
            }

            @Override
            public void queryFailure(String msg) {
                results.add("query failed");
            }
        };
        // No looper is idled before the size check, so querySuccess must have run inside checkPay.
        DmmProxy.checkPay(activity, check);
        assertEquals(1, owned.size());
        // The token and sku of the single owned purchase are what consume needs; its productInfo
        // is expected to name the sku, gem_100.
        DmmProxy.consume(activity, owned.get(0).getPurchaseToken(), owned.get(0).getSku(), new DmmContract.DmmConsumeCallback() {
            @Override
            public void onConsumeSuccess(Bundle productInfo) {
                results.add("consumed " + productInfo.getString("productId"));
            }

            @Override
            public void onConsumeFailed(String msg) {
                results.add("consume failed");
            }
        });
        // querySuccess clears owned before adding, so an empty answer after the consume leaves
        // owned empty, which shows the purchase is no longer owned.
        DmmProxy.checkPay(activity, check);
        assertEquals("consumed gem_100", results.get(1));
        assertTrue(owned.isEmpty());
    }

    @Test
    public void qrCodeMadeByZxingProxyDecodesBack() {
        // A solid red logo is passed so the decode also shows that the code stays readable with a
        // logo drawn in.
        Bitmap logo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap qr = ZxingProxy.createImage("https://example.com/invite?code=42", 240, 240, logo);
        int[] pixels = new int[240 * 240];
        qr.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        byte[] luminance = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // Weighted luminance in thousandths (299/587/114) then cast to a byte: white
            // (255,255,255) gives 255000/1000 = 255, stored as byte -1, and black gives 0.
            luminance[i] = (byte) ((Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000);
        }
        final List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message, because the looper recycles msg once
                // handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        };
        ZxingProxy.decode(luminance, 240, 240, new Rect(0, 0, 240, 240), handler);
        // A blank buffer of the same size holds no code, so this second decode is expected to post
        // DECODE_FAILED.
        ZxingProxy.decode(new byte[240 * 240], 240, 240, new Rect(0, 0, 240, 240), handler);
        // Both results are posted to the main looper and delivered only when it idles, in the
        // order the decodes were called.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ZxingApi.DECODE_SUCCEEDED, messages.get(0).what);
        assertEquals("https://example.com/invite?code=42", messages.get(0).obj);
        assertEquals(ZxingApi.DECODE_FAILED, messages.get(1).what);
    }

    @Test
    public void oaidIsEmptyWhereTheMsaSdkIsNotAvailable() {
        OaidProxy.init(activity);
        assertFalse(OaidProxy.isAvailable(activity));
        // Without the SDK, both ids are expected as empty strings rather than null.
        assertEquals("", OaidProxy.getOaid(activity));
        assertEquals("", OaidProxy.getImid(activity));
    }
}
