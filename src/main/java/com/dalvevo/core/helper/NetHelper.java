/*
 * Builds the shared pieces of the HTTP requests the model classes send: a fixed header set, common
 * parameters and region-dependent identifiers. getCommonParams gives each request a fresh mutable
 * map of language, "eid" and advertising IDs, which callers then extend. Region "CN" switches the
 * IDs to oaid, tdAdId and channelId, and it also enables putFingerprint's device attributes. Other
 * regions get advertisingId and adjAdId instead. The tdAdId value is cached in a static field
 * after its first lookup.
 */
package com.dalvevo.core.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.plugin.PluginAnalytics;
import com.dalvevo.third.AdjustProxy;
import com.dalvevo.third.OaidProxy;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NetHelper {

    private static String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded;charset=UTF-8";

    /**
     * Null until the first getTdAdId call. After that it holds the looked-up ID, or "" when the
     * lookup returned null, so the lookup is never repeated.
     */
    private static String tdAdId;

    public static String getContentType() {
        return CONTENT_TYPE_FORM;
    }

    /**
     * A new map on each call, so callers may change it. Content-Type here is always the form type,
     * whatever content type a caller passes separately to Request. Accept-Language follows the SDK
     * language setting, not the device one.
     */
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Connection", "Keep-Alive");
        headersMap.put("accept", "*/*");
        headersMap.put("Content-Type", getContentType());
        headersMap.put("Accept-Language", ConfigUtil.getSdkLanguage(context));
        return headersMap;
    }

    public static Map<String, String> getCommonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("os_language", DeviceUtil.getLanguage());
        params.put("eid", DeviceUtil.getUUID(context));
        // The advertising IDs added depend on the region, as putAdvertisingId shows.
        putAdvertisingId(context, params);
        return params;
    }

    /**
     * Turns the map into "k1=v1&k2=v2" with no URL encoding, in HashMap order. The trailing '&' is
     * cut. A null value is left out; a map with no other value gives "".
     */
    public static String map2String(Map<String, String> hashMap) {
        return StringUtil.map2String(hashMap);
    }

    /**
     * Unlike map2String, a null or empty map gives "". JSONObject.put with a null value removes
     * the key, so null values are dropped. An entry whose put throws is logged and skipped, and
     * the rest are still added.
     */
    public static String map2JsonString(Map<String, String> hashMap) {
        if (hashMap == null || hashMap.isEmpty()) return "";
        Set<String> keySet = hashMap.keySet();
        JSONObject jsonObject = new JSONObject();
        for (Iterator<String> it = keySet.iterator(); it.hasNext();) {
            String key = (String) it.next();
            try {
                jsonObject.put(key, hashMap.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    public static String getOaid(Context context) {
        String msaOaid = OaidProxy.getOaid(context);
        String tdOaid = PluginAnalytics.getInstance().getOaid();
        // Only logs, and only when both IDs exist and differ. The MSA value is still preferred
        // below.
        if (tdOaid != null && !msaOaid.equals(tdOaid)) {
            LogUtil.i(ChannelProxy.class.getSimpleName(), "td oaid != msa oaid");
            LogUtil.i(ChannelProxy.class.getSimpleName(), "td oaid : " + tdOaid);
        }
        // The MSA oaid is preferred. The td oaid is used only when the MSA one is empty: msa ""
        // with td "x1" gives "x1", while msa "m" with td "x1" gives "m".
        String oaid = (TextUtils.isEmpty(msaOaid) && !TextUtils.isEmpty(tdOaid)) ? tdOaid : msaOaid;
        if (TextUtils.isEmpty(oaid)) {
            return "";
        }
        return oaid;
    }

    public static String getTdAdId(Context context) {
        // Null means not looked up yet. A stored "" counts as looked up.
        if (tdAdId == null) {
            tdAdId = PluginAnalytics.getInstance().getAdid();
            if (tdAdId == null) {
                tdAdId = "";
            }
        }
        return tdAdId;
    }

    public static void putFingerprint(Context context, Map<String, String> map) {
        if (context == null || map == null) return;
        // Only region "CN" adds fingerprint fields. Any other region, including a null one, leaves
        // the map unchanged.
        if (!"CN".equals(ConfigUtil.getRegion(context))) return;

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenLayout = config.screenLayout;

        map.put("abi", DeviceUtil.getABI());
        // If any getter here throws, the rest of this block is skipped. Values already put stay,
        // and the screen and storage fields below are still added.
        try {
            map.put("appInstallTime", DeviceUtil.getAppInstallTime(context));
            map.put("appUpdateTime", DeviceUtil.getAppUpdateTime(context));
            map.put("hardwareName", DeviceUtil.getHardwareName());
            map.put("device", DeviceUtil.getDevice());
            map.put("board", DeviceUtil.getBoard());
            map.put("brand", DeviceUtil.getBrand());
            map.put("product", DeviceUtil.getProduct());
            map.put("buildName", DeviceUtil.getBuildName());
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        map.put("deviceScale", DeviceUtil.getDeviceScale(screenLayout));
        map.put("screenFormat", DeviceUtil.getScreenFormat(screenLayout));
        map.put("screenSize", DeviceUtil.getScreenSize(screenLayout));

        map.put("displayHeight", DeviceUtil.getDisplayHeight(dm));
        map.put("displayWidth", DeviceUtil.getDisplayWidth(dm));
        map.put("screenDensity", DeviceUtil.getScreenDensity(dm));

        map.put("country", DeviceUtil.getCountry());
        // Sizes and the root flag go in as decimal strings, because the map holds only strings.
        map.put("rom", String.valueOf(DeviceUtil.getRomTotalSize()));
        map.put("sd", String.valueOf(DeviceUtil.getSDTotalSize()));
        map.put("ram", String.valueOf(DeviceUtil.getTotalRamInBytes()));
        map.put("root", String.valueOf(DeviceUtil.isRooted(context)));
    }

    public static void putAdvertisingId(Context context, Map<String, String> map) {
        if (context == null || map == null) return;
        String region = ConfigUtil.getRegion(context);
        // Any region other than "CN", including null, takes the else branch.
        if ("CN".equals(region)) {
            map.put("oaid", NetHelper.getOaid(context));
            map.put("tdAdId", NetHelper.getTdAdId(context));
            String channelId = PluginAnalytics.getInstance().getChannelId(context);
            map.put("channelId", channelId);
        } else {
            // The same ID is sent under both a camelCase and a snake_case key.
            map.put("advertisingId", DeviceUtil.getADID());
            map.put("advertising_id", DeviceUtil.getADID());
            map.put("adjAdId", AdjustProxy.getAdjustId(context));
        }
    }
}
