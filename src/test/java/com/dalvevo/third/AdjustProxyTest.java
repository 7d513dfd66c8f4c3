/*
 * Checks AdjustProxy through the SDK's log lines under the "Adjust" tag. A revenue event must be
 * logged with its amount in USD and the device UUID as the eid partner parameter, and the order id
 * must appear in no log line. init must pass the Firebase messaging token to the SDK as its push
 * token.
 */
package com.dalvevo.third;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdjustProxyTest {

    @Test
    public void aRevenueEventCarriesACurrencyNotTheOrderId() {
        Context context = RuntimeEnvironment.getApplication();
        // Arguments are event token, amount as text and the store order id.
        AdjustProxy.trackRevenueEvent(context, "pur001", "1.99", "GPA.3345-1234");

        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            // Every "Adjust" line is checked, so the order id must not leak into any parameter,
            // not only the event line.
            assertTrue(item.msg, !item.msg.contains("GPA."));
            // Exact match: event token, amount, the currency USD and exactly one partner
            // parameter, eid, set to DeviceUtil's UUID for this context.
            tracked |= item.msg.equals("Event tracked: pur001 revenue 1.99 USD partner parameters {eid="
                    + com.dalvevo.util.DeviceUtil.getUUID(context) + "}");
        }
        assertTrue(tracked);
    }

    @Test
    public void initHandsTheFirebaseTokenToAdjust() {
        Context context = RuntimeEnvironment.getApplication();
        AdjustProxy.init(context);
        // Idled so the token lookup's completion, delivered on the main looper, runs before the
        // logs are read.
        shadowOf(Looper.getMainLooper()).idle();

        // getResult reads the already-finished task, giving the same token the proxy passed on.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        boolean pushed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            pushed |= item.msg.equals("Push token: " + token);
        }
        assertTrue(pushed);
    }
}
