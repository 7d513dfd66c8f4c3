/*
 * Sends Request.post calls to StandInServer's user name check, each with a fresh name. The outcome
 * comes back through a callback that stores either the body or "fail " plus the error. The first
 * test shows that post adds an ERequestID header to the caller's own headers map and that the body
 * it hands back parses to code e1000. The second saves a domain file whose preferred URL points at
 * a port that was just closed, so the request can only succeed through the spare URL. Its finally
 * block saves an empty domain file, so later tests read no leftover domains.
 */
package com.dalvevo.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.util.okhttp.Callback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestTest {

    private Application app;
    private StandInServer server;
    private final String[] result = new String[1];
    private final Callback callback = new Callback() {
        @Override
        public void success(String header, String body) {
            result[0] = body;
        }

        @Override
        public void fail(String error) {
            result[0] = "fail " + error;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(app);
    }

    private Map<String, String> nameCheck() {
        Map<String, String> params = new HashMap<>();
        params.put("username", "nobody" + System.nanoTime());
        return params;
    }

    @Test
    public void postIsSealedAndTheSealedReplyOpened() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        Request.post(app, server.base() + "/user/checkUserName.shtml", "", "application/json", headers, nameCheck(), callback);

        assertTrue(StandInServer.await(() -> result[0] != null));
        // The map checked here is the one passed in, so post writes its headers into the caller's
        // map.
        assertTrue(headers.containsKey("ERequestID"));
        assertEquals("e1000", new JSONObject(result[0]).getString("code"));
    }

    @Test
    public void primaryDomainFailsOverToTheSpareOne() throws Exception {
        // Port 0 makes the system choose a free port. Closing the socket right away leaves that
        // port with nothing listening, which makes the preferred domain unreachable.
        ServerSocket closed = new ServerSocket(0);
        String dead = "http://127.0.0.1:" + closed.getLocalPort();
        closed.close();
        CoreHelper.saveDomainFile(app, new JSONObject().put("efunLoginPreferredUrl", dead)
                .put("efunLoginSpareUrl", server.base()).toString());
        try {
            String preferred = CoreHelper.getDomain(app, "efunLoginPreferredUrl");
            // getDomain hands the saved URL back with a trailing slash, which is why the paths
            // joined below start without one.
            assertEquals(dead + "/", preferred);
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            Request.post(app, preferred + "user/checkUserName.shtml",
                    CoreHelper.getDomain(app, "efunLoginSpareUrl") + "user/checkUserName.shtml",
                    "application/json", headers, nameCheck(), callback);

            assertTrue(StandInServer.await(() -> result[0] != null));
            assertEquals("e1000", new JSONObject(result[0]).getString("code"));
        } finally {
            // Runs even when an assertion fails, so the dead preferred URL never reaches later
            // tests.
            CoreHelper.saveDomainFile(app, "{}");
        }
    }
}
