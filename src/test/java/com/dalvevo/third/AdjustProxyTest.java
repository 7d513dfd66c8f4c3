package com.dalvevo.third;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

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
        AdjustProxy.trackRevenueEvent(context, "pur001", "1.99", "GPA.3345-1234");

        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            assertTrue(item.msg, !item.msg.contains("GPA."));
            tracked |= item.msg.equals("Event tracked: pur001 revenue 1.99 USD partner parameters {eid="
                    + com.dalvevo.util.DeviceUtil.getUUID(context) + "}");
        }
        assertTrue(tracked);
    }
}
