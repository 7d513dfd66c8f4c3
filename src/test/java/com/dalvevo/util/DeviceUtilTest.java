/*
 * Checks that DeviceUtil's id lasts across a restart. The first getUUID call must produce a
 * 36-character id and store it in user.db. The cache is then emptied by reflection to act like a
 * new process, and a second call must give back the same id from storage.
 */
package com.dalvevo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceUtilTest {

    @Test
    public void storedIdSurvivesARestart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String uuid = DeviceUtil.getUUID(context);
        // 36 is the length of a hyphenated UUID string: 32 hex digits plus 4 hyphens.
        assertEquals(36, uuid.length());
        String stored = context.getSharedPreferences("user.db", Context.MODE_PRIVATE).getString("bohemian", "");
        // The test requires that the value stored under this key is not the returned id itself.
        assertNotEquals(uuid, stored);

        // a new process starts with an empty cache and reads the stored id back
        Field cache = DeviceUtil.class.getDeclaredField("mUUID");
        cache.setAccessible(true);
        cache.set(null, "");
        // With the cache emptied, the id can only come back from the stored value.
        assertEquals(uuid, DeviceUtil.getUUID(context));
    }
}
