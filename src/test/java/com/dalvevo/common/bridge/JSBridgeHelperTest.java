/*
 * Drives JSBridgeHelper from Robolectric tests, both through postMessage and through onJsPrompt,
 * on an EsdkWebView placed in a bare Activity. Messages sent with postMessage are answered by
 * loading a javascript: URL, which the tests read back from the WebView shadow after running the
 * main looper. Each test gets a fresh WebView and bridge from page().
 */
package com.dalvevo.common.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;

import com.dalvevo.common.web.EsdkWebView;
import com.dalvevo.util.SPUtil;
import com.dalvevo.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JSBridgeHelperTest {

    private EsdkWebView webView;
    private JSBridgeHelper bridge;

    @Before
    public void page() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new EsdkWebView(activity);
        activity.setContentView(webView);
        // The bridge is fetched from the JavaScript interfaces the shadow recorded under
        // "EGJSBridge", so these tests need EsdkWebView to have registered it by the time its
        // constructor returns.
        bridge = (JSBridgeHelper) shadowOf(webView).getJavascriptInterface("EGJSBridge");
    }

    /**
     * params is spliced in unquoted, so callers must pass valid JSON text such as "{}"; the answer
     * should name callbackFunction and callbackID "cb_1".
     */
    private String send(String handler, String action, String params) {
        bridge.postMessage("{\"type\":\"SEND_MESSAGE\",\"handler\":\"" + handler + "\",\"action\":\"" + action
                + "\",\"params\":" + params + ",\"callbackFunction\":\"AcpSDK.Core._callback\",\"callbackID\":\"cb_1\"}");
        // Idling the main looper runs any work the bridge posted, so the callback URL has been
        // loaded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void aCallForTheStoredRoleIsAnswered() {
        String role = "{\"serverCode\":\"s1\",\"roleId\":\"r7\"}";
        // The role JSON is Base64-encoded with NO_WRAP, so it carries no line breaks, and is
        // stored in "esdk.db" under the key StringUtil.mix("RoleInfo").
        SPUtil.putString(webView.getContext(), "esdk.db", StringUtil.mix("RoleInfo"),
                Base64.encodeToString(role.getBytes(), Base64.NO_WRAP));

        String js = send("BusinessModule", "getRoleInfoAction", "{}");

        // For example, with roleId "r7" the loaded URL must read
        // javascript:AcpSDK.Core._callback('…r7…','cb_1');.
        assertTrue(js, js.startsWith("javascript:AcpSDK.Core._callback('") && js.contains("r7") && js.endsWith("','cb_1');"));
    }

    @Test
    public void aPageReadsTheCookiesOfItsOwnSiteOnly() throws JSONException {
        CookieManager.getInstance().setCookie("https://game.example.com/", "sid=game");
        CookieManager.getInstance().setCookie("https://bank.example.org/", "sid=bank");
        // The page sits on the game site, so only that site's cookie should be readable; asking
        // for the other site must give "".
        webView.loadUrl("https://game.example.com/event");

        assertEquals("sid=game", cookies("https://game.example.com"));
        assertEquals("", cookies("https://bank.example.org"));
    }

    private String cookies(String domain) throws JSONException {
        // The receiver does nothing, so the answer is read straight from getStringResult after
        // onJsPrompt returns.
        JsPromptResult result = new JsPromptResult(done -> { });
        bridge.onJsPrompt(webView, webView.getUrl(), "msg://{\"handler\":\"NetworkModule\",\"action\":\"getCookiesAction\",\"params\":{\"domain\":\""
                + domain + "\",\"path\":\"/\"}}", "", result);
        // optString gives "" when data has no "cookies" entry.
        return new JSONObject(result.getStringResult()).getJSONObject("data").optString("cookies");
    }

    @Test
    public void aMessageWithoutTypeIsIgnored() {
        // The test has no assertion and passes as long as postMessage does not throw.
        bridge.postMessage("{\"handler\":\"BusinessModule\",\"action\":\"getRoleInfoAction\"}");
    }

    @Test
    public void aSystemEventTheScriptTurnsOnReachesIt() {
        send("SystemEventModule", "setEventMonitorAction", "{\"eventName\":\"applicationEnterBackgroundEvent\"}");

        // The event is raised statically, and the looper is idled so the dispatch posted to the
        // WebView runs before the last URL is read.
        JSBridgeModuleEventMonitor.onApplicationEnterBackgroundEvent();
        shadowOf(Looper.getMainLooper()).idle();

        String js = shadowOf(webView).getLastLoadedUrl();
        assertTrue(js, js != null && js.contains("_handlerDispatcher('SystemEventModule','applicationEnterBackgroundEvent'"));
    }
}
