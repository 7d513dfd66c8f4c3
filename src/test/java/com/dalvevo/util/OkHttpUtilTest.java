/*
 * Tests OkHttpUtil's get, post, download and error handling against a com.sun HttpServer on
 * loopback, started before and stopped after each test. The server echoes back the method, the raw
 * query and the body, so each test can read exactly what OkHttpUtil sent. All callbacks write into
 * the shared result array and resultThread. awaitResult idles the main looper until a callback has
 * fired, and checks that it ran on the test's own thread.
 */
package com.dalvevo.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalvevo.util.okhttp.Callback;
import com.dalvevo.util.okhttp.DownloadCallback;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpUtilTest {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private HttpServer server;
    private String base;
    /**
     * Slot 0 holds the header JSON, slot 1 the body, and slot 2 the error.
     */
    private final String[] result = new String[3];
    /**
     * Serves both as the flag that a callback ran and as the thread it ran on.
     */
    private Thread resultThread;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default; the
        // chosen port is read back for base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // answers "<method> <query> <body>" with a header; /missing is a 404
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ByteArrayOutputStream in = new ByteArrayOutputStream();
                InputStream body = exchange.getRequestBody();
                for (int b; (b = body.read()) >= 0; ) in.write(b);
                // The answer joins the method, the raw query and the body with spaces. A POST with
                // no query gives "null" for the query, and a GET with no body ends in a trailing
                // space.
                byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                        + new String(in.toByteArray(), UTF_8)).getBytes(UTF_8);
                exchange.getResponseHeaders().add("X-Echo", "yes");
                boolean missing = exchange.getRequestURI().getPath().equals("/missing");
                exchange.sendResponseHeaders(missing ? 404 : 200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            }
        });
        server.start();
        // base ends in a slash, so the tests append paths such as "info" directly.
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private final Callback callback = new Callback() {
        @Override
        public void success(String headerJson, String body) {
            resultThread = Thread.currentThread();
            result[0] = headerJson;
            result[1] = body;
        }

        @Override
        public void fail(String error) {
            resultThread = Thread.currentThread();
            result[2] = error;
        }
    };

    /** Runs the main looper until a result has arrived on it. */
    private void awaitResult() {
        long end = System.currentTimeMillis() + 10000;
        while (resultThread == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The callback must have been delivered on the test thread, the main looper's thread, not
        // on the HTTP thread.
        assertSame(Thread.currentThread(), resultThread);
    }

    @Test
    public void getSendsParamsAndReturnsHeadersAndBody() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("gameCode", "demo");
        // an id not known yet (Adjust's, say) is left out rather than sent as "null"
        params.put("adjAdId", null);
        OkHttpUtil.get(base + "info", params, callback);
        awaitResult();
        // Only gameCode reaches the query string, and the trailing space comes from the empty GET
        // body.
        assertEquals("GET gameCode=demo ", result[1]);
        // HttpServer's Headers keeps keys with only the first letter upper case, so X-Echo arrives
        // as X-echo in the header JSON.
        assertEquals("yes", new JSONObject(result[0]).getString("X-echo"));
    }

    @Test
    public void postSendsTheFormBody() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", "alice");
        OkHttpUtil.post(base + "login", params, callback);
        awaitResult();
        assertEquals("POST null userName=alice", result[1]);
    }

    @Test
    public void downloadHandsOnTheBytes() {
        final byte[][] bytes = new byte[1][];
        OkHttpUtil.download(base + "image?id=1", new DownloadCallback() {
            @Override
            public void success(byte[] data) {
                resultThread = Thread.currentThread();
                bytes[0] = data;
            }

            @Override
            public void fail(String error) {
                resultThread = Thread.currentThread();
            }
        });
        awaitResult();
        // The downloaded bytes must be the raw echo body, unchanged.
        assertArrayEquals("GET id=1 ".getBytes(UTF_8), bytes[0]);
    }

    @Test
    public void errorStatusFails() {
        OkHttpUtil.get(base + "missing", callback);
        awaitResult();
        // A 404 must reach fail with this message rather than reach success.
        assertEquals("Unexpected code 404", result[2]);
    }
}
