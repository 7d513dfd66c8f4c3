/*
 * Binds ConnectionUtil from a bare Robolectric application, where no other installed app can
 * answer the bind. It checks that no service connection stays bound, that test mode stays off, and
 * that a config string comes back from getConfigFromEason unchanged.
 */
package com.lannedex.testapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionUtilTest {

    @Test
    public void staysOutOfTestModeWhenNoTestAppAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        // The bind is attempted before the checks below, so they see its outcome: an empty
        // bound-connection list rather than a live connection.
        ConnectionUtil.bindConnection(app);

        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertFalse(ConnectionUtil.isTestMode());
        // Outside test mode the config JSON must come back exactly as it was given.
        assertEquals("{\"config_keys\":\"\"}", ConnectionUtil.getConfigFromEason("{\"config_keys\":\"\"}"));
    }
}
