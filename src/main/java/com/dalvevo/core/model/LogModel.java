/*
 * Sends session, event-upload and app-config requests to a logging server through a preferred base
 * URL and a spare one. The two base URLs live in static fields shared by every method, and
 * isDomainEmpty fills them on first use. Each public method checks its inputs, then calls
 * isDomainEmpty, and only then builds its endpoint URLs from those fields. Then it fills a
 * parameter map and a header map and posts them. Every method except getAppInfo returns the
 * response string from RequestExecute directly, or null on a failed check. getAppInfo reports
 * through a ModelCallback instead, with 1000 for success and 1100 to 1103 for failures.
 */
package com.dalvevo.core.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.helper.AppInfoHelper;
import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.core.net.Request;
import com.dalvevo.core.net.RequestExecute;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.NetworkUtil;
import com.dalvevo.util.PackageUtil;
import com.dalvevo.util.okhttp.Callback;

import java.util.HashMap;
import java.util.Map;

public class LogModel {
    private static final String TAG = LogModel.class.getSimpleName();
    /**
     * Cached base URLs, null until isDomainEmpty loads them. Endpoint paths are appended with no
     * separator, so each stored value is used as a prefix exactly as CoreHelper returns it.
     */
    private static String mPreDomain;
    private static String mSpaDomain;

    /**
     * Returns null when the context is null or no domain can be loaded. Otherwise it returns
     * whatever postJson returns for a map of device, platform, OS, network and advertising-id
     * parameters.
     */
    public static String createSession(Context context) {

        LogUtil.i(TAG, "createSession: Called!");
        if (context == null) {
            LogUtil.e(TAG, "createSession: context is null");
            return null;
        }

        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "createSession: domain is empty");
            return null;
        }

        // These URLs must be built after isDomainEmpty, because that call is what fills mPreDomain
        // and mSpaDomain on the first request.
        String preferredDomain = mPreDomain + "userEvent/createSession.shtml";
        String spareDomain = mSpaDomain + "userEvent/createSession.shtml";

        // 参数
        Map<String, String> params = new HashMap<>();

        // 设备ID
        String eid = DeviceUtil.getUUID();
        params.put("eid", eid);

        params.put("platform", "Android");
        String deviceType = DeviceUtil.getDeviceType();
        params.put("deviceType", deviceType);
        String osVersion = DeviceUtil.getOsVersion();
        params.put("osVersion", osVersion);

        // 网络类型
        String netType = NetworkUtil.getNetworkName(context);
        params.put("networkType", netType);
        String netTypeName = NetworkUtil.getNetworkTypeName(context);
        params.put("networkTypeName", netTypeName);

        // 广告Id
        NetHelper.putAdvertisingId(context, params);

        // Headers
        Map<String, String> headers = new HashMap<>();
        String contentType = "application/json;charset=utf-8";
        headers.put("Content-Type", contentType);
        headers.put("Accept-Language", ConfigUtil.getSdkLanguage(context));

        // The logged line only renders the params as a query string for debugging; the request
        // itself is sent through postJson below.
        LogUtil.i(TAG, "url: " + preferredDomain + "?" + NetHelper.map2String(params));

        // The same content-type string set in the header is also passed to postJson as its
        // content-type argument.
        String postData = contentType;
        return RequestExecute.postJson(
                preferredDomain, spareDomain,
                postData, headers, params
        );
    }

    /**
     * Sends the same parameters as createSession. The differences are that it requires a non-empty
     * sessionId and sends that id as a sessionId header.
     */
    public static String refreshSession(Context context, String sessionId) {

        LogUtil.i(TAG, "refreshSession: Called!");
        if (context == null) {
            LogUtil.e(TAG, "refreshSession: context is null");
            return null;
        }

        // The sessionId check comes before isDomainEmpty, so a call without an id returns null
        // without loading domains.
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.e(TAG, "refreshSession: sessionId is empty");
            return null;
        }

        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "refreshSession: domain is empty");
            return null;
        }

        String preferredDomain = mPreDomain + "userEvent/refreshSession.shtml";
        String spareDomain = mSpaDomain + "userEvent/refreshSession.shtml";

        // 参数
        Map<String, String> params = new HashMap<>();

        // 设备ID
        String eid = DeviceUtil.getUUID();
        params.put("eid", eid);

        params.put("platform", "Android");
        String deviceType = DeviceUtil.getDeviceType();
        params.put("deviceType", deviceType);
        String osVersion = DeviceUtil.getOsVersion();
        params.put("osVersion", osVersion);

        // 网络类型
        String netType = NetworkUtil.getNetworkName(context);
        params.put("networkType", netType);
        String netTypeName = NetworkUtil.getNetworkTypeName(context);
        params.put("networkTypeName", netTypeName);

        // 广告Id
        NetHelper.putAdvertisingId(context, params);

        // Headers
        Map<String, String> headers = new HashMap<>();
        String contentType = "application/json;charset=utf-8";
        headers.put("Content-Type", contentType);
        headers.put("Accept-Language", ConfigUtil.getSdkLanguage(context));
        headers.put("sessionId", sessionId);

        LogUtil.i(TAG, "url: " + preferredDomain + "?" + NetHelper.map2String(params));

        String postData = contentType;
        return RequestExecute.postJson(
                preferredDomain, spareDomain,
                postData, headers, params
        );
    }

    /**
     * Unlike the two session calls, this one sends no device parameters. The event string is
     * posted as the request body through RequestExecute.post, with the session id carried only in
     * the headers.
     */
    public static String uploadWithSession(Context context, String sessionId, String event) {
        LogUtil.i(TAG, "uploadWithSession: Called!");
        if (context == null) {
            LogUtil.e(TAG, "uploadWithSession: context is null");
            return null;
        }

        // A null or empty value in either argument returns null; the "data" in the log message
        // refers to event.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(event)) {
            LogUtil.e(TAG, "uploadWithSession: sessionId or data is empty");
            return null;
        }

        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "uploadWithSession: domain is empty");
            return null;
        }

        String preferredDomain = mPreDomain + "userEvent/uploadWithSession.shtml";
        String spareDomain = mSpaDomain + "userEvent/uploadWithSession.shtml";

        // Header参数
        String postData = "application/json";
        Map<String, String> headers2 = new HashMap<>();
        headers2.put("Content-Type", postData);
        headers2.put("Accept-Language", ConfigUtil.getSdkLanguage(context));
        headers2.put("sessionId", sessionId);

        return RequestExecute.post(
                preferredDomain, spareDomain,
                postData, headers2, event
        );
    }

    /**
     * Asynchronous form of the app-config request: every outcome, success or failure, is delivered
     * by calling callback.onModelResult with the caller's modelTag echoed back. Example: with a
     * valid context and domain but empty keyNames, the callback receives (modelTag, 1102, "param
     * is empty") and no request is sent.
     */
    public static void getAppInfo(final Context context, final int modelTag, String keyNames, final ModelCallback callback) {
        LogUtil.i(TAG, "getAppInfo");

        // With no callback there is nowhere to report an error, so the method returns without any
        // result at all.
        if (callback == null) {
            LogUtil.e(TAG, "getAppInfo: callback is null");
            return;
        }

        if (context == null) {
            LogUtil.e(TAG, "getAppInfo: context is null");
            callback.onModelResult(modelTag, 1100, "context is null");
            return;
        }

        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "getAppInfo: domain is empty!!!");
            callback.onModelResult(modelTag, 1101, "Domain is empty");
            return;
        }

        if (TextUtils.isEmpty(keyNames)) {
            LogUtil.e(TAG, "getAppInfo: keyNames is empty!");
            callback.onModelResult(modelTag, 1102, "param is empty");
            return;
        }

        // 参数
        Map<String, String> params = new HashMap<>();

        // keyNames
        params.put("keyNames", keyNames);

        // 游戏ID
        String gameId = ConfigUtil.getGameCode(context);
        params.put("gameCode", gameId);

        // 游戏版本号
        String gameVersion = PackageUtil.getVersionCode(context);
        params.put("gameVersion", gameVersion);

        // 包名
        String packageName = PackageUtil.getPackageName(context);
        params.put("packageName", packageName);

        // 语言
        String language = ConfigUtil.getSdkLanguage(context); // SDK语言
        params.put("language", language);

        // 设备ID
        String eid = DeviceUtil.getUUID(context);
        params.put("eid", eid);

        // 开关条件中的策略
        Map<String, ?> map = AppInfoHelper.getSwitchConditions(context);
        // The strategy parameter is added only when the switch-condition map exists and holds a
        // non-empty value under KEY_STRATEGY; otherwise the request goes out without it.
        if (map != null) {
            Object object = map.get(AppInfoHelper.KEY_STRATEGY);
            if (object != null) {
                String strategy = (String) object;
                if (!TextUtils.isEmpty(strategy)) {
                    params.put("strategy", strategy);
                }
            }
        }

        String preferredDomain = mPreDomain + "sdkConfig/info/getByStrategy.shtml";
        String spareDomain = mSpaDomain + "sdkConfig/info/getByStrategy.shtml";

        // The content type and the headers both come from NetHelper here, instead of the fixed
        // JSON header maps built by the session methods.
        String contentType = NetHelper.getContentType();

        LogUtil.i(TAG, "url: " + preferredDomain + "?" + NetHelper.map2String(params));

        // On failure the callback receives code 1103 with the failure message; on success it
        // receives 1000 with the response body. The url argument of success is not passed on.
        Request.postWithoutEncrypt(context,
                preferredDomain, spareDomain,
                contentType, NetHelper.getHeaders(context), params,
                new Callback() {
                    @Override
                    public void fail(String msg) {
                        callback.onModelResult(modelTag, 1103, msg);
                    }

                    @Override
                    public void success(String url, String jsonData) {
                        callback.onModelResult(modelTag, 1000, jsonData);
                    }
                });
    }

    /**
     * Loads the two base URLs lazily and reports whether both are still empty, so one non-empty
     * domain is enough to proceed. A reload happens only while both fields are empty. Example: on
     * the first call both fields are null, so both are fetched from CoreHelper; if both come back
     * empty the method returns true, and the next call tries again.
     */
    private static boolean isDomainEmpty(Context context) {
        if (TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain)) {
            // With no context the domains cannot be fetched, so the method reports them as empty.
            if (context == null) {
                return true;
            } else {
                mPreDomain = CoreHelper.getDomain(context, "efunLogPreferredUrl");
                mSpaDomain = CoreHelper.getDomain(context, "efunLogSpareUrl");
            }
        }

        return TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain);
    }

    /**
     * Synchronous twin of getAppInfo. It runs the same checks in the same order and builds the
     * same parameters, but returns the response string, or null, instead of numeric codes. Because
     * the domain check comes before the keyNames check, even a call with empty keyNames triggers
     * the first domain load.
     */
    public static String executeGetAppInfo(Context context, String keyNames) {
        LogUtil.i(TAG, "executeGetAppInfo: Called!");

        if (context == null) {
            LogUtil.e(TAG, "executeGetAppInfo: context is null");
            return null;
        }

        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "executeGetAppInfo: domain is empty!!!");
            return null;
        }

        if (TextUtils.isEmpty(keyNames)) {
            LogUtil.e(TAG, "executeGetAppInfo: keyNames is empty!");
            return null;
        }

        // 参数
        Map<String, String> params = new HashMap<>();

        // keyNames
        params.put("keyNames", keyNames);

        // 游戏ID
        String gameId = ConfigUtil.getGameCode(context);
        params.put("gameCode", gameId);

        // 游戏版本号
        String gameVersion = PackageUtil.getVersionCode(context);
        params.put("gameVersion", gameVersion);

        // 包名
        String packageName = PackageUtil.getPackageName(context);
        params.put("packageName", packageName);

        // 语言
        String language = ConfigUtil.getSdkLanguage(context);
        params.put("language", language);

        // 设备ID
        String eid = DeviceUtil.getUUID(context);
        params.put("eid", eid);

        // The same rule as in getAppInfo applies: strategy is sent only when the map holds a
        // non-empty value for KEY_STRATEGY.
        Map<String, ?> map = AppInfoHelper.getSwitchConditions(context);
        if (map != null) {
            Object object = map.get(AppInfoHelper.KEY_STRATEGY);
            if (object != null) {
                String strategy = (String) object;
                if (!TextUtils.isEmpty(strategy)) {
                    params.put("strategy", strategy);
                }
            }
        }

        String preferredDomain = mPreDomain + "sdkConfig/info/getByStrategy.shtml";
        String spareDomain = mSpaDomain + "sdkConfig/info/getByStrategy.shtml";

        String contentType = NetHelper.getContentType();

        LogUtil.i(TAG, "url: " + preferredDomain + "?" + NetHelper.map2String(params));

        return RequestExecute.post(
                preferredDomain, spareDomain,
                contentType, NetHelper.getHeaders(context), params
        );
    }
}
