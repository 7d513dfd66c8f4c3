/*
 * Loading runs in order: init supplies the Context, loadAllChannels reads the asset and builds
 * every listed channel, then loadChannel picks the current one by name. Exceptions are logged
 * rather than thrown and leave getChannel returning null. All state lives in one shared instance.
 */
package soltetec.anysdk.common.channel;

import android.content.Context;

import soltetec.anysdk.common.base.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 渠道管理：读取 assets/any_channel_config.json，反射创建其中的每个渠道并以其参数调用 initChannel。
 * 格式：{"channel": "<当前渠道名>", "channels": [{"name", "class", "any_sdk_id", "any_app_id",
 * "any_merchant_id", "sdk_sub_id", "sdk_source", "params": {"anyBaseUrl": ...}}]}。
 * 渠道参数可在运行时由系统属性 "any.&lt;参数名&gt;" 给出（如指向本地服务器的 any.anyBaseUrl）。
 */
public class ChannelManager {

    private static final String TAG = "ChannelManager";
    private static final String CONFIG = "any_channel_config.json";
    private static ChannelManager instance;

    private Context context;
    private JSONObject config;
    private final HashMap<String, Channel> channels = new HashMap<>();
    private Channel channel;

    /**
     * Not synchronized; it only stores the Context that loadAllChannels needs.
     */
    public static ChannelManager init(Context context) {
        getInstance().context = context;
        return instance;
    }

    public static synchronized ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
        }
        return instance;
    }

    /** 读取配置并创建其中的全部渠道；配置缺失或有误时不加载任何渠道 */
    public void loadAllChannels() {
        // Cleared first, so a reload never keeps channels dropped from the file; if parsing then
        // fails, the map stays empty while config keeps its previous value.
        channels.clear();
        try (InputStream in = context.getAssets().open(CONFIG)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            config = new JSONObject(out.toString("UTF-8"));
            JSONArray list = config.getJSONArray("channels");
            for (int i = 0; i < list.length(); i++) {
                // A failing entry, such as an unknown class name, throws out of this loop: earlier
                // channels stay loaded and later ones are skipped.
                loadChannel(list.getJSONObject(i));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "load " + CONFIG + " fail : " + e);
        }
    }

    private void loadChannel(JSONObject item) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        JSONObject json = item.optJSONObject("params");
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A system property any.<key> overrides the file value; with no such property, the
                // file's value is used.
                params.put(key, System.getProperty("any." + key, json.getString(key)));
            }
        }
        String name = item.getString("name");
        // Needs a no-argument constructor reachable by reflection; the cast fails if the class
        // does not extend Channel.
        Channel ch = (Channel) Class.forName(item.getString("class")).getDeclaredConstructor().newInstance();
        // Set before initChannel so that the channel can read its bean during setup.
        ch.setChannelBean(new ChannelBean(name, item.optString("any_sdk_id"), item.optString("any_app_id"),
                item.optString("any_merchant_id"), item.optString("sdk_sub_id"), item.optString("sdk_source"), params));
        // Registered only after initChannel returns normally; a repeated name replaces the earlier
        // entry.
        ch.initChannel(params);
        channels.put(name, ch);
        LogUtils.d(TAG, "channel loaded : " + name);
    }

    /** 选出配置中 "channel" 所指的当前渠道 */
    public void loadChannel() {
        // Null when the file was never parsed, the "channel" key is missing, or the named channel
        // failed to load.
        channel = config == null ? null : channels.get(config.optString("channel"));
        if (channel == null) {
            LogUtils.e(TAG, "no current channel in " + CONFIG);
        }
    }

    public Channel getChannel() {
        return channel;
    }

    public Channel getChannel(String name) {
        return channels.get(name);
    }
}
