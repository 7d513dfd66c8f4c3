/*
 * Sends install, attribution and event statistics to the ads server. adsInstallStatistics and
 * attributionInstall return the string from RequestExecute.post, or null when the context or
 * domain is missing. adsEvents and roleEvent post through Request with a Callback and report
 * through ModelCallback: 1100 for a null context, 1101 for no domain, 1103 for a failure, and 1000
 * for success with the raw body. Every method first calls isDomainEmpty, which resolves the ads
 * domains once into static fields. Each request starts from NetHelper.getCommonParams and adds its
 * own fields.
 */
package com.dalvevo.core.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.core.net.Request;
import com.dalvevo.core.net.RequestExecute;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.NetworkUtil;
import com.dalvevo.util.PackageUtil;
import com.dalvevo.util.StringUtil;
import com.dalvevo.util.okhttp.Callback;

import java.util.Map;

public class AdsModel {

    private static final String TAG = AdsModel.class.getSimpleName();
    private static String mPreDomain;
    private static String mSpaDomain;

    /**
     * Used by attributionInstall and roleEvent. The headers from NetHelper.getHeaders still carry
     * the form Content-Type.
     */
    private static String CONTENT_TYPE_JSON = "application/json;charset=UTF-8";

    /**
     * Returns RequestExecute.post's result directly rather than through a callback. Null means no
     * request was sent.
     */
    public static String adsInstallStatistics(Context context) {
        LogUtil.i(TAG, "adsInstallStatistics: Called!");
        if (context == null) {
            LogUtil.w(TAG, "adsInstallStatistics: context is null");
            return null;
        }
        //domain
        if (isDomainEmpty(context)) {
            LogUtil.w(TAG, "adsInstallStatistics: domain is empty");
            return null;
        }
        //url
        String urlKey = "ads_installStatistics.shtml";
        String url = mPreDomain + urlKey;
        String spareUrl = mSpaDomain + urlKey;
        //params
        Map<String, String> params = NetHelper.getCommonParams(context);
        // Unix time in seconds: 1234567890123 ms divided by 1000 gives "1234567890". The same
        // string feeds the signature below, so the sent timestamp and the signed one always match.
        String timestamp = "" + System.currentTimeMillis() / 1000L;
        params.put("timestamp", timestamp);
        params.put("osVersion", DeviceUtil.getOsVersion());
        params.put("phoneModel", DeviceUtil.getDeviceType());
        params.put("flage", "iSNew_20130130");
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("partner", ConfigUtil.getPartner(context));
        params.put("advertiser", ConfigUtil.getAdvertiser(context));
        params.put("referrer", ConfigUtil.getReferrer(context));
        params.put("appPlatform", ConfigUtil.getAppPlatform(context));
        params.put("region", ConfigUtil.getRegion(context));
        params.put("packageName", PackageUtil.getPackageName(context));
        params.put("versionCode", PackageUtil.getVersionCode(context));
        params.put("gameVersion", PackageUtil.getVersionName(context));
        params.put("wifi", NetworkUtil.isWifiAvailable(context) ? "yes" : "no");
        // Always sent as an empty string.
        params.put("userAgent", "");
        //signature
        String sign = StringUtil.getMD5(ConfigUtil.getAppkey(context) + timestamp + ConfigUtil.getGameCode(context));
        params.put("signature", sign);

        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));

        return RequestExecute.post(context, url, spareUrl, NetHelper.getContentType(), NetHelper.getHeaders(context), params);
    }

    public static String attributionInstall(Context context) {
        LogUtil.i(TAG, "attributionInstall: Called!");
        if (context == null) {
            LogUtil.w(TAG, "attributionInstall: context is null");
            return null;
        }
        //domain
        if (isDomainEmpty(context)) {
            LogUtil.w(TAG, "attributionInstall: domain is empty");
            return null;
        }
        //url
        String urlKey = "attribution/install";
        String url = mPreDomain + urlKey;
        String spareUrl = mSpaDomain + urlKey;
        //params
        Map<String, String> params = NetHelper.getCommonParams(context);
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("advertiser", ConfigUtil.getAdvertiser(context));
        params.put("osVersion", DeviceUtil.getOsVersion());
        params.put("phoneModel", DeviceUtil.getDeviceType());
        params.put("appPlatform", ConfigUtil.getAppPlatform(context));
        params.put("packageName", PackageUtil.getPackageName(context));
        params.put("referrer", ConfigUtil.getReferrer(context));
        // Adds the device attributes only in region "CN". Elsewhere the params stay as built
        // above.
        NetHelper.putFingerprint(context, params);

        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));

        return RequestExecute.post(context, url, spareUrl, CONTENT_TYPE_JSON, NetHelper.getHeaders(context), params);
    }

    /**
     * A null callback only logs and returns. Otherwise exactly one of the codes 1100 or 1101 is
     * reported before sending, or the request's outcome is reported through the Callback below.
     */
    public static void adsEvents(final Context context, final int tag, String uid, String serverCode,
                                 String roleId, String roleName, String roleLevel,
                                 String parentEvent, String childEvent,
                                 final ModelCallback callback) {
        LogUtil.i(TAG, "adsEvents: Called!");
        if (callback == null) {
            LogUtil.e(TAG, "adsEvents: callback is null");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "adsEvents: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }
        //domain
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "adsEvents: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }
        //url
        String urlKey = "ads_events.shtml";
        final String url = mPreDomain + urlKey;
        final String spareUrl = mSpaDomain + urlKey;
        //params
        Map<String, String> params = NetHelper.getCommonParams(context);
        params.put("1", "1");
        params.put("type", "efunsdk");
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("uid", uid);
        params.put("serverCode", serverCode);
        params.put("roleId", roleId);
        params.put("roleName", roleName);
        params.put("roleLevel", roleLevel);
        params.put("parentEvent", parentEvent);
        params.put("childEvent", childEvent);
        params.put("osVersion", DeviceUtil.getOsVersion());
        params.put("phoneModel", DeviceUtil.getDeviceType());
        // Form content type, matching the header set. Compare roleEvent, which sends JSON.
        String contentType = NetHelper.getContentType();

        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));

        // fail maps to 1103 with the error message, and success maps to 1000 with the raw body.
        // The url passed to success is not used.
        Request.postWithoutEncrypt(context, url, spareUrl, contentType, NetHelper.getHeaders(context), params, new Callback() {
            @Override
            public void fail(String ex) {
                callback.onModelResult(tag, 1103, ex);
            }

            @Override
            public void success(String url, String result) {
                callback.onModelResult(tag, 1000, result);
            }
        });
    }

    /**
     * Same lazy rule as in ActivityModel but with the ads keys, and with its own static fields. A
     * successful lookup is kept for all four methods, and an empty one is retried on the next
     * call.
     */
    private static boolean isDomainEmpty(Context context) {
        if (TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain)) {
            if (context == null) {
                return true;
            } else {
                mPreDomain = CoreHelper.getDomain(context, "efunAdsPreferredUrl");
                mSpaDomain = CoreHelper.getDomain(context, "efunAdsSpareUrl");
                return TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain);
            }
        }
        return false;
    }

    /**
     * Follows adsEvents but posts to "role/event" with the JSON content type through Request.post
     * rather than postWithoutEncrypt. The user and role IDs go under the lowercase keys "userid"
     * and "roleid".
     */
    public static void roleEvent(final Context context, final int tag, String uid, String serverCode,
                                 String roleId, String roleName, String roleLevel,
                                 String parentEvent, String childEvent, final ModelCallback callback) {
        LogUtil.i(TAG, "roleEvent: Called!");
        if (callback == null) {
            LogUtil.e(TAG, "roleEvent: callback is null");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "roleEvent: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }
        //domain
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "roleEvent: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }
        //url
        String urlKey = "role/event";
        final String url = mPreDomain + urlKey;
        final String spareUrl = mSpaDomain + urlKey;
        //params
        Map<String, String> params = NetHelper.getCommonParams(context);
        params.put("parentEvent", parentEvent);
        params.put("childEvent", childEvent);
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("serverCode", serverCode);
        params.put("userid", uid);
        params.put("roleid", roleId);
        params.put("roleName", roleName);
        params.put("roleLevel", roleLevel);
        params.put("osVersion", DeviceUtil.getOsVersion());
        params.put("phoneModel", DeviceUtil.getDeviceType());
        params.put("packageName", PackageUtil.getPackageName(context));
        params.put("appPlatform", ConfigUtil.getAppPlatform(context));
        String contentType = CONTENT_TYPE_JSON;

        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));

        // Same code mapping as adsEvents: 1103 with the error on fail, and 1000 with the raw body
        // on success.
        Request.post(context, url, spareUrl, contentType, NetHelper.getHeaders(context), params, new Callback() {
            @Override
            public void fail(String ex) {
                callback.onModelResult(tag, 1103, ex);
            }

            @Override
            public void success(String url, String result) {
                callback.onModelResult(tag, 1000, result);
            }
        });
    }
}
