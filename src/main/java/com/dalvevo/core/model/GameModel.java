/*
 * Sends two unencrypted POST requests, a server-role lookup and a floating-button report, with the
 * content type and headers from NetHelper. Each method checks the callback, the context and then
 * the domains, reporting 1100 or 1101 through the callback on failure. It then adds its fields to
 * NetHelper.getCommonParams and passes both the mPreDomain and mSpaDomain URLs to
 * Request.postWithoutEncrypt. No signature is computed here: the caller supplies sign and
 * timestamp, and they are sent as given. The outcome returns as 1000 with the body or 1103 with
 * the error.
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
import com.dalvevo.util.PackageUtil;
import com.dalvevo.util.okhttp.Callback;

import java.util.Map;

public class GameModel {

    private static final String TAG = GameModel.class.getSimpleName();

    /**
     * These domains are static and shared by both methods. isDomainEmpty fills them from the game
     * URL config keys.
     */
    private static String mPreDomain;
    private static String mSpaDomain;

    /** -- Private methods -- **/

    private static boolean isDomainEmpty(Context context) {
        if (TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain)) {
            if (null == context) return true;
            mPreDomain = CoreHelper.getDomain(context, "efunGamePreferredUrl");
            mSpaDomain = CoreHelper.getDomain(context, "efunGameSpareUrl");
        }

        return TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain);
    }


    /** -- Public methods -- **/
    /**
     * 查询角色
     * */
    public static void findGameServerRole(Context context, int tag, String packageVersion, String serverCode, String sign, String timestamp, String userid, ModelCallback callback){
        LogUtil.i(TAG, "findGameServerRole: Called!");
        // With a null callback there is no way to report a result, so the method only logs and
        // returns.
        if (callback == null) {
            LogUtil.e(TAG, "findGameServerRole: callback is null");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "findGameServerRole: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "findGameServerRole: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }

        String url = mPreDomain + "gameServerRole_findGameServerRole.shtml";
        String urlSpa = mSpaDomain + "gameServerRole_findGameServerRole.shtml";

        // Fields are put on top of the common parameters, so a common key with the same name is
        // overwritten by the value set here.
        Map<String, String> params = NetHelper.getCommonParams(context);
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("gameVersion", PackageUtil.getVersionName(context));
        params.put("language", ConfigUtil.getSdkLanguage(context));
        params.put("packageVersion", packageVersion);
        params.put("serverCode", serverCode);
        // sign and timestamp are passed through as the caller gives them. They are not checked and
        // may be null.
        params.put("sign", sign);
        params.put("timestamp", timestamp);
        params.put("userid", userid);

        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));
        Request.postWithoutEncrypt(context, url, urlSpa, NetHelper.getContentType(), NetHelper.getHeaders(context), params, new Callback() {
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
     * 悬浮球上传信息
     */
    public static void openFloatButton(Context context, int tag, String packageVersion, String payFrom, String plateFormOnline,
                                       String userId, String sign, String timestamp, String roleLevel, ModelCallback callback) {
        LogUtil.i(TAG, "openFloatButton");
        if (callback == null) {
            LogUtil.e(TAG, "openFloatButton: callback is null");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "openFloatButton: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "openFloatButton: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }

        String url = mPreDomain + "game_openFloatButton.shtml";
        String urlSpa = mSpaDomain + "game_openFloatButton.shtml";

        // The raw Map means the put calls below are not type-checked as strings, and that includes
        // the versionCode value.
        Map params = NetHelper.getCommonParams(context);
        // flag and isNew are always the fixed values platformButton and 1.
        params.put("flag", "platformButton");
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("isNew", "1");
        params.put("language", ConfigUtil.getSdkLanguage(context));
        params.put("osVersion", DeviceUtil.getOsVersion());
        params.put("packageVersion", packageVersion);
        params.put("payFrom", payFrom);
        params.put("plateFormOnline", plateFormOnline);
        params.put("roleLevel", roleLevel);
        params.put("sign", sign);
        params.put("timestamp", timestamp);
        params.put("userId", userId);
        params.put("versionCode", PackageUtil.getVersionCode(context));

        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));
        Request.postWithoutEncrypt(context, url, urlSpa, NetHelper.getContentType(), NetHelper.getHeaders(context), params, new Callback() {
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
