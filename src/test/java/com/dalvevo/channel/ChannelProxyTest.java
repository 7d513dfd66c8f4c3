/*
 * Robolectric test of the channel layer. Setup initializes ChannelProxy for the application and a
 * resumed activity, then registers a listener that records results. One test checks that every
 * component and plug-in is available and that postMessage merges keys from each of them. The other
 * logs in and follows the user ID into the order parameters and the payment result.
 */
package com.dalvevo.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dalvevo.channel.api.ChannelListener;
import com.dalvevo.channel.bean.LoginResult;
import com.dalvevo.channel.bean.PayParams;
import com.dalvevo.channel.bean.RealNameResult;
import com.dalvevo.plugin.PluginAnalytics;
import com.dalvevo.plugin.PluginPush;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The channel plug-in layer as the config in assets/channel_config.json builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelProxyTest {

    /**
     * JUnit creates a new test instance for each method, so results and login start empty in every
     * test.
     */
    private final List<String> results = new ArrayList<>();
    private LoginResult login;

    @Before
    public void start() {
        ChannelProxy proxy = ChannelProxy.getInstance();
        proxy.initInAppCreate(RuntimeEnvironment.getApplication());
        // setup() drives the activity through create, start and resume before the proxy receives
        // it.
        proxy.initInActivityCreate(Robolectric.buildActivity(Activity.class).setup().get());
        proxy.setChannelListener(new ChannelListener() {
            @Override
            public void onLoginResult(LoginResult loginResult) {
                login = loginResult;
            }

            @Override
            public void onRealNameResult(RealNameResult result) {
                results.add("realName " + result.isRealName());
            }

            @Override
            public void onResult(int code, String message) {
                // Stored as "<code> <message>", the form that the payment assertion matches.
                results.add(code + " " + message);
            }
        });
    }

    @Test
    public void buildsTheConfiguredComponentsAndPlugins() {
        assertTrue(ChannelUser.getInstance().isAvailable());
        assertTrue(ChannelPay.getInstance().isAvailable());
        assertTrue(ChannelShare.getInstance().isAvailable());
        assertTrue(ChannelRealName.getInstance().isAvailable());
        assertTrue(PluginAnalytics.getInstance().isSupport("createRole"));
        PluginPush.getInstance().addTags("vip");

        // each part answers postMessage, the push plug-in too
        Map<String, String> merged = ChannelProxy.getInstance().postMessage(Collections.<String, String>emptyMap());
        // Keys come from different parts: channelLogin is false while nobody has logged in, and
        // analyticsAdid must not be empty.
        assertEquals("false", merged.get("channelLogin"));
        assertFalse(merged.get("analyticsAdid").isEmpty());
        // pushTags reflects the addTags call made above.
        assertEquals("vip", merged.get("pushTags"));
    }

    @Test
    public void loginReachesTheListenerAndTheOrder() {
        ChannelUser.getInstance().login();
        // Asserted straight after login() without idling the looper, so the listener must be
        // called before login returns.
        assertNotNull(login);
        assertFalse(login.getChannelUserId().isEmpty());
        assertEquals(login, ChannelProxy.getInstance().getUserInfo());

        PayParams pay = new PayParams();
        pay.setUserId("u1");
        pay.setServerId("s1");
        pay.setRoleId("r1");
        pay.setProductId("gem_60");
        pay.setPrice("6.00");
        // The order renames fields: serverId becomes serverCode, roleId becomes creditId and price
        // becomes amount; thirdId is the logged-in channel user ID, not the u1 set above.
        Map<String, String> order = ChannelPay.getInstance().getCreateOrderParams(pay);
        assertEquals("paysystem/channel_checkout.shtml", order.get(ChannelPay.PARAM_KEY_SERVER_PATH));
        assertEquals("SDK", order.get("payType"));
        assertEquals(login.getChannelUserId(), order.get("thirdId"));
        assertEquals("s1", order.get("serverCode"));
        assertEquals("r1", order.get("creditId"));
        assertEquals("gem_60", order.get("productId"));
        assertEquals("6.00", order.get("amount"));

        // the stand-in channel bills nothing
        ChannelPay.getInstance().pay(pay);
        // The last recorded result must be code 11, with the product ID in the message.
        assertEquals("11 unpaid: gem_60", results.get(results.size() - 1));
    }
}
