/*
 * Sends anti-addiction and real-name requests for a user. Each static method builds a string
 * parameter map, resolves a preferred and a spare base domain through DomainHelper and appends a
 * fixed endpoint path. It then posts the map with JSON content-type headers through Request.post,
 * using the activity that ChannelProxy holds. Results come back through the nested Callback:
 * onSuccess gets the raw response text and onFail gets the failure message, and callers parse the
 * text themselves. logUserOnlineState takes no callback and only logs its outcome. The methods
 * share no state, and four of the five take a session token.
 */
package com.dalvevo.common.login;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.common.manage.DomainHelper;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.core.net.Request;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class CnAntiHelper {

    /**
     * Receives a request's outcome: the helper forwards the raw server text unchanged to onSuccess
     * and the failure message to onFail. Passing null as the callback silences both.
     */
    public interface Callback {

        void onFail(String message);

        void onSuccess(String message);
    }

    /**
     * 获取服务器时间
     */
    public static void getAntiTimeFromServer(Context context, String sessionToken, String userId, final Callback callback) {
        LogUtil.d("getAntiTimeFromServer invoke");
        Map<String, String> params = new HashMap<>();
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("sessionToken", sessionToken);
        // A null userId is sent as an empty string rather than omitted, so the key is always
        // present. sessionToken is put as given, even when null.
        params.put("userId", userId == null ? "" : userId);
        // Both URLs share the same endpoint path and differ only in the base domain, which is
        // looked up under two separate keys. Changing the path means editing both lines.
        String preferredUrl = DomainHelper.getDomain(context, "efunLoginPreferredUrl") + "antiAddiction/getServerTimeAntTips.shtml";
        String spareUrl = DomainHelper.getDomain(context, "efunLoginSpareUrl") + "antiAddiction/getServerTimeAntTips.shtml";
        Map<String, String> header = NetHelper.getHeaders(context);
        // Content-Type is added to the header map returned by NetHelper, and the same media type
        // is also passed to Request.post as its own argument.
        header.put("Content-Type", "application/json;charset=UTF-8");
        LogUtil.i("url: " + preferredUrl);
        // The request uses the activity ChannelProxy currently holds. The context argument only
        // feeds the configuration and domain lookups.
        Request.post(ChannelProxy.getInstance().getActivity(), preferredUrl, spareUrl, "application/json;charset=UTF-8", header, params, new com.dalvevo.util.okhttp.Callback() {
            @Override
            public void fail(String msg) {
                // When callback is null the failure message is dropped without being logged here.
                if (callback != null) {
                    callback.onFail(msg);
                }
            }

            @Override
            public void success(String tag, String response) {
                LogUtil.d(" getServerTime success response = " + response);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public static void getUserRealNameInfo(Context context, String sessionToken, int type, final Callback callback) {
        LogUtil.d("getUserRealNameInfo invoke");
        Map<String, String> params = new HashMap<>();
        // sessionToken is added only when it is non-empty, so a null or empty token sends an empty
        // parameter map instead of a blank field.
        if (!TextUtils.isEmpty(sessionToken)) {
            params.put("sessionToken", sessionToken);
        }
        // Same endpoint path as submitUserRealNameType; the two calls differ only in their
        // parameters, and this one sends no ageType.
        String preferredUrl = DomainHelper.getDomain(context, "efunLoginPreferredUrl") + "antiAddiction/realNameInfo.shtml";
        String spareUrl = DomainHelper.getDomain(context, "efunLoginSpareUrl") + "antiAddiction/realNameInfo.shtml";
        Map<String, String> header = NetHelper.getHeaders(context);
        header.put("Content-Type", "application/json;charset=UTF-8");
        LogUtil.i("url: " + preferredUrl);
        Request.post(ChannelProxy.getInstance().getActivity(), preferredUrl, spareUrl, "application/json;charset=UTF-8", header, params, new com.dalvevo.util.okhttp.Callback() {
            @Override
            public void fail(String msg) {
                LogUtil.d("getUserInfo fail msg = " + msg);
                if (callback != null) {
                    callback.onFail(msg);
                }
            }

            @Override
            public void success(String tag, String response) {
                LogUtil.d("getUserInfo invoke success = " + response);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * 上传玩家上下线状态
     */
    public static void logUserOnlineState(Context context, String userId, String identifyState, String loginBehaviour) {
        LogUtil.d("logUserOnlineState invoke");
        Map<String, String> params = new HashMap<>();
        // eid is the device UUID from DeviceUtil, so the play log carries a device identifier
        // alongside the user id.
        params.put("eid", DeviceUtil.getUUID());
        params.put("userId", userId);
        // identifyState and loginBehaviour are sent as the given strings; no value checking
        // happens here.
        params.put("identifyState", identifyState);
        params.put("loginBehaviour", loginBehaviour);
        params.put("gameCode", ConfigUtil.getGameCode(context));
        String preferredUrl = DomainHelper.getDomain(context, "efunLoginPreferredUrl") + "antiAddiction/setPlayLog.shtml";
        String spareUrl = DomainHelper.getDomain(context, "efunLoginSpareUrl") + "antiAddiction/setPlayLog.shtml";
        Map<String, String> header = NetHelper.getHeaders(context);
        header.put("Content-Type", "application/json;charset=UTF-8");
        // The logged URL shows the parameters in query form via NetHelper.map2String for logging
        // only; the request itself still hands the map to Request.post.
        LogUtil.i("url: " + preferredUrl + "?" + NetHelper.map2String(params));
        // With no Callback parameter, success and failure are only written to the debug log, so
        // callers cannot learn whether the log was stored.
        Request.post(ChannelProxy.getInstance().getActivity(), preferredUrl, spareUrl, "application/json;charset=UTF-8", header, params, new com.dalvevo.util.okhttp.Callback() {
            @Override
            public void fail(String msg) {
                LogUtil.d("LogService log fail msg = " + msg);
            }

            @Override
            public void success(String tag, String response) {
                LogUtil.d("LogService log success = " + response);
            }
        });
    }

    /**
     * 提交用户实名认证信息
     */
    public static void submitUserRealNameInfo(Context context, String sessionToken, String realName, String cardNo, String phone, final Callback callback) {
        LogUtil.d("submitUserRealNameInfo invoke");
        Map<String, String> params = new HashMap<>();
        // Unlike the other calls, this one also sends the SDK language. realName, cardNo and phone
        // are passed through unchecked, null included.
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("language", ConfigUtil.getSdkLanguage(context));
        params.put("sessionToken", sessionToken);
        params.put("realName", realName);
        params.put("cardNo", cardNo);
        params.put("phone", phone);
        // Posts under the user/ path, while the other four methods post under antiAddiction/.
        String preferredUrl = DomainHelper.getDomain(context, "efunLoginPreferredUrl") + "user/userCardNoVerify.shtml";
        String spareUrl = DomainHelper.getDomain(context, "efunLoginSpareUrl") + "user/userCardNoVerify.shtml";
        Map<String, String> header = NetHelper.getHeaders(context);
        header.put("Content-Type", "application/json;charset=UTF-8");
        LogUtil.i("url: " + preferredUrl);
        Request.post(ChannelProxy.getInstance().getActivity(), preferredUrl, spareUrl, "application/json;charset=UTF-8", header, params, new com.dalvevo.util.okhttp.Callback() {
            @Override
            public void fail(String msg) {
                LogUtil.d("submitUserInfo msg = " + msg);
                if (callback != null) {
                    callback.onFail(msg);
                }
            }

            @Override
            public void success(String tag, String response) {
                LogUtil.d("submitUserInfo success = " + response);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * 提交用户实名类型
     */
    public static void submitUserRealNameType(Context context, String sessionToken, int ageType, final Callback callback) {
        LogUtil.d("submitUserRealNameType invoke");
        Map<String, String> params = new HashMap<>();
        params.put("sessionToken", sessionToken);
        // ageType is turned into its decimal text because every parameter value is a String; for
        // example, 2 becomes "2".
        params.put("ageType", ageType + "");
        String preferredUrl = DomainHelper.getDomain(context, "efunLoginPreferredUrl") + "antiAddiction/realNameInfo.shtml";
        String spareUrl = DomainHelper.getDomain(context, "efunLoginSpareUrl") + "antiAddiction/realNameInfo.shtml";
        Map<String, String> header = NetHelper.getHeaders(context);
        header.put("Content-Type", "application/json;charset=UTF-8");
        LogUtil.i("url: " + preferredUrl);
        Request.post(ChannelProxy.getInstance().getActivity(), preferredUrl, spareUrl, "application/json;charset=UTF-8", header, params, new com.dalvevo.util.okhttp.Callback() {
            @Override
            public void fail(String msg) {
                LogUtil.d("submitUserType msg = " + msg);
                if (callback != null) {
                    callback.onFail(msg);
                }
            }

            @Override
            public void success(String tag, String response) {
                LogUtil.d("submitUserType success = " + response);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }
}
