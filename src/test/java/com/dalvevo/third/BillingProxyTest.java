/*
 * Checks BillingProxy.launchBilling's failure paths. Both report through PurchaseCallback.fail
 * with a code and never call result. Without a package named com.android.vending the purchase
 * fails at once with "e3". With that package present the billing connection is attempted, and it
 * fails with "e-1" once the main looper runs.
 */
package com.dalvevo.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.dalvevo.third.bean.Purchase;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingProxyTest {

    /**
     * failure[0] holds the code and failure[1] the message; both stay null if fail is never
     * called.
     */
    private final String[] failure = new String[2];
    /**
     * Stays null unless result is called, which both tests assert does not happen.
     */
    private List<Purchase> paid;

    private final BillingContract.PurchaseCallback callback = new BillingContract.PurchaseCallback() {
        @Override
        public void fail(String code, String message) {
            failure[0] = code;
            failure[1] = message;
        }

        @Override
        public void result(List<Purchase> purchases) {
            paid = purchases;
        }
    };

    @Before
    public void newProcess() throws Exception {
        // mBillingStatus is static, so it outlives a test; resetting it to NULL before each test
        // makes launchBilling start from the first-run state whatever an earlier test left.
        Field status = BillingProxy.class.getDeclaredField("mBillingStatus");
        status.setAccessible(true);
        status.set(null, Status.NULL);
    }

    @Test
    public void withoutPlayStoreAPurchaseFailsWithE3() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Asserted right after the call with no looper turn, so the "e3" failure is reported
        // synchronously.
        BillingProxy.launchBilling(activity, "gem_100", "acc", "role", callback);
        assertEquals("e3", failure[0]);
        assertNull(paid);
    }

    @Test
    public void aPurchaseThePlayStoreCannotServeComesBackUnpaid() {
        // Registering a package under the Play Store's name is enough to get past the "e3" check.
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playStore);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        BillingProxy.launchBilling(activity, "gem_100", "acc", "role", callback);
        // The connection result is delivered on the main looper, so it must be idled before the
        // "e-1" code is set.
        shadowOf(activity.getMainLooper()).idle();

        assertEquals("e-1", failure[0]);
        assertNull(paid);
    }
}
