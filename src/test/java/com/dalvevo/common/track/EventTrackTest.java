/*
 * Tracks two events with different channel bit masks and checks each destination separately. The
 * destinations are StandInServer's recorded events, the "FA" log tag and the "Adjust" log tag in
 * ShadowLog. createdRole sets the ADS, ADJUST and FIREBASE bits, while finishguide sets only
 * FIREBASE. The test expects exactly one server event, createdRole with its role id, and both
 * events in the FA log. It expects one Adjust line for createdRole.
 */
package com.dalvevo.common.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventTrackTest {

    /**
     * True when any FA log line starts with "Logging event: " followed by the name. This is a
     * prefix match, so a longer event name that begins with the same text would also count.
     */
    private static boolean firebaseLogged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            if (item.msg.startsWith("Logging event: " + event)) return true;
        }
        return false;
    }

    @Test
    public void anEventReachesTheChannelsItsBitsName() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandInServer server = StandInServer.start(activity);

        EventTrack.track(activity, new EventEntity.Builder("createdRole").setUserId("10001")
                .setServerInfo("s1", "Server 1").setRoleInfo("r1", "Hero", "1")
                .setTrackChannel(EventEntity.TRACK_CHANNEL_ADS | EventEntity.TRACK_CHANNEL_ADJUST | EventEntity.TRACK_CHANNEL_FIREBASE).build());
        EventTrack.track(activity, new EventEntity.Builder("finishguide")
                .setTrackChannel(EventEntity.TRACK_CHANNEL_FIREBASE).build());
        List<JSONObject> events = server.events();
        // Polls up to 200 times at 25 ms, about 5 seconds, until the server has recorded an event.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(25);
            events = server.events();
        }

        assertEquals(1, events.size());
        assertEquals("createdRole", events.get(0).getString("childEvent"));
        assertEquals("r1", events.get(0).getString("roleId"));
        assertTrue(firebaseLogged("createdRole") && firebaseLogged("finishguide"));
        boolean adjusted = false;
        // The Adjust line names crrole, not createdRole, so the event reaches Adjust under a
        // different name from the one given to the builder.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) adjusted |= item.msg.startsWith("Event tracked: crrole");
        assertTrue(adjusted);
    }
}
