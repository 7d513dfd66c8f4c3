/*
 * Sends per-user requests to the endpoints under firebase/ as signed GET requests. Each public
 * method first calls isAvailable, which also lazily loads the two static domains that every call
 * shares. It then rejects an empty userId, builds a parameter map, signs it with getSignature and
 * passes both the mPreDomain and mSpaDomain URLs to Request.get. Results reach the caller only
 * through ModelCallback.onModelResult with the caller's tag: 1000 with the response body on
 * success, 1103 with the error on failure, and 1100, 1101 or 1102 from the early checks.
 */
package com.dalvevo.core.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.core.net.Request;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.StringUtil;
import com.dalvevo.util.okhttp.Callback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DistributeModel {

    private static final String TAG = DistributeModel.class.getSimpleName();

    /**
     * Both domains are static, so every method and call shares them. isDomainEmpty reloads them
     * only while both are empty, and nothing here resets them.
     */
    private static String mPreDomain;
    private static String mSpaDomain;

    /** -- Private methods -- **/

    private static String getSignature(Context context, Map<String, String> params) {
        // Copying into a TreeMap orders the entries by key, so the signature does not depend on
        // HashMap iteration order. Example: gameCode=g, language=en, timestamp=5 and userId=u1
        // give gameCodeglanguageentimestamp5userIdu1, which is prefixed with the app key and
        // MD5-hashed.
        Set<Map.Entry<String, String>> set = new TreeMap<>(params).entrySet();
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : set) {
            // An entry with a null or empty key or value is left out of the signed string but
            // still stays in the map. A null topicName or roleId is therefore sent without being
            // signed.
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            stringBuilder.append(entry.getKey()).append(entry.getValue());
        }
        return StringUtil.getMD5(ConfigUtil.getAppkey(context) + stringBuilder.toString());
    }

    /**
     * Runs the shared preconditions in a fixed order. A null callback only logs and returns false,
     * since there is nowhere to report. Every other failure first sends its code (1100 for
     * context, 1101 for domain) through the callback, so callers just return on false.
     */
    private static boolean isAvailable(Context context, int tag, ModelCallback callback) {
        if (callback == null) {
            LogUtil.e(TAG, "isAvailable: callback is null.");
            return false;
        }
        if (context == null) {
            LogUtil.e(TAG, "isAvailable: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return false;
        }
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "isAvailable: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return false;
        }
        return true;
    }

    /**
     * Looks up both domains from CoreHelper only while both are empty. Once either one is set, the
     * cached values are used without another lookup. With no cached domains, a null context counts
     * as empty.
     */
    private static boolean isDomainEmpty(Context context) {
        if (TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain)) {
            if (null == context) return true;
            mPreDomain = CoreHelper.getDomain(context, "efunDistributePreferredUrl");
            mSpaDomain = CoreHelper.getDomain(context, "efunDistributeSpareUrl");
        }

        return TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain);
    }

    /** -- Public methods -- **/

    /**
     * 获取用户订阅的消息
     */
    public static void retrieveTopic(Context context, int tag, String userId, ModelCallback callback) {
        LogUtil.i(TAG, "retrieveTopic: Called!");
        // isAvailable has already reported any failure through the callback, so the method just
        // returns here.
        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userId)) {
            LogUtil.e(TAG, "retrieveTopic: userId is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The timestamp is the current time in milliseconds written as a decimal string, and it is
        // part of the signed data.
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("language", ConfigUtil.getSdkLanguage(context));
        // The signature is computed before the signature key is added, so it covers only the other
        // parameters. Any entry put after this line would be sent but not signed.
        params.put("signature", getSignature(context, params));
        String url = mPreDomain + "firebase/retrieveTopicMessgae.shtml";
        String urlSpa = mSpaDomain + "firebase/retrieveTopicMessgae.shtml";
        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));

        // The anonymous Callback maps fail to 1103 and success to 1000. It passes the body
        // unchanged and ignores the method argument.
        Request.get(context, url, urlSpa, NetHelper.getHeaders(context), params, new Callback() {
            @Override
            public void fail(String error) {
                callback.onModelResult(tag, 1103, error);
            }

            @Override
            public void success(String method, String result) {
                callback.onModelResult(tag, 1000, result);
            }
        });
    }

    /**
     * 消息开关
     */
    public static void topicSwitch(Context context, int tag, String userId, String topicName, String topicState, ModelCallback callback) {
        LogUtil.i(TAG, "topicSwitch: Called!");
        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userId)) {
            LogUtil.e(TAG, "topicSwitch: userId is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // topiceType is always the fixed value notice. topicName and topicState are sent exactly
        // as given and are not checked for emptiness.
        params.put("topiceType", "notice");
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("language", ConfigUtil.getSdkLanguage(context));
        params.put("topiceName", topicName);
        params.put("topiceState", topicState);
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("signature", getSignature(context, params));
        String url = mPreDomain + "firebase/topiceSwitch.shtml";
        String urlSpa = mSpaDomain + "firebase/topiceSwitch.shtml";
        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));

        Request.get(context, url, urlSpa, NetHelper.getHeaders(context), params, new Callback() {
            @Override
            public void fail(String error) {
                callback.onModelResult(tag, 1103, error);
            }

            @Override
            public void success(String method, String result) {
                callback.onModelResult(tag, 1000, result);
            }
        });
    }

    /**
     * 语言更新
     */
    public static void updateLanguage(Context context, int tag, String userId, ModelCallback callback) {
        LogUtil.i(TAG, "updateLanguage: Called!");
        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userId)) {
            LogUtil.e(TAG, "updateLanguage: userId is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("language", ConfigUtil.getSdkLanguage(context));
        params.put("signature", getSignature(context, params));
        String url = mPreDomain + "firebase/updateLanguage.shtml";
        String urlSpa = mSpaDomain + "firebase/updateLanguage.shtml";
        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));

        Request.get(context, url, urlSpa, NetHelper.getHeaders(context), params, new Callback() {
            @Override
            public void fail(String error) {
                callback.onModelResult(tag, 1103, error);
            }

            @Override
            public void success(String method, String result) {
                callback.onModelResult(tag, 1000, result);
            }
        });
    }

    /**
     * 上报用户所在服务器与角色
     */
    public static void userGuild(Context context, int tag, String userId, String serverCode, String roleId, ModelCallback callback) {
        LogUtil.i(TAG, "userGuild: Called!");
        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userId)) {
            LogUtil.e(TAG, "userGuild: userId is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("language", ConfigUtil.getSdkLanguage(context));
        // serverCode and roleId are not validated; only userId is required before the request is
        // built.
        params.put("serverCode", serverCode);
        params.put("roleId", roleId);
        params.put("signature", getSignature(context, params));
        String url = mPreDomain + "firebase/userGuild.shtml";
        String urlSpa = mSpaDomain + "firebase/userGuild.shtml";
        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));

        Request.get(context, url, urlSpa, NetHelper.getHeaders(context), params, new Callback() {
            @Override
            public void fail(String error) {
                callback.onModelResult(tag, 1103, error);
            }

            @Override
            public void success(String method, String result) {
                callback.onModelResult(tag, 1000, result);
            }
        });
    }

    /**
     * 上传Token
     */
    public static void userIdToken(Context context, int tag, String userId, String action, String deviceToken, ModelCallback callback) {
        LogUtil.i(TAG, "userIdToken: Called!");
        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userId)) {
            LogUtil.e(TAG, "userIdToken: userId is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("language", ConfigUtil.getSdkLanguage(context));
        // action and deviceToken go in unchecked. If either is empty, getSignature skips it.
        params.put("action", action);
        params.put("deviceToken", deviceToken);
        params.put("deviceType", DeviceUtil.getDeviceType());
        params.put("systemVersion", DeviceUtil.getOsVersion());
        params.put("deviceName", DeviceUtil.getDeviceType());
        params.put("signature", getSignature(context, params));
        String url = mPreDomain + "firebase/userIdToken.shtml";
        String urlSpa = mSpaDomain + "firebase/userIdToken.shtml";
        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));

        Request.get(context, url, urlSpa, NetHelper.getHeaders(context), params, new Callback() {
            @Override
            public void fail(String error) {
                callback.onModelResult(tag, 1103, error);
            }

            @Override
            public void success(String method, String result) {
                callback.onModelResult(tag, 1000, result);
            }
        });
    }

}
