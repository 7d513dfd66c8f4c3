/*
 * Sends account requests (login, registration, third-party binding, password changes, verify
 * codes, account deletion) to a preferred domain and a spare domain, and reports each outcome
 * through ModelCallback.onModelResult with the caller's tag. Most entry points follow one order:
 * isAvailable checks the callback and the context and loads the domains, the required arguments
 * are checked, a map from NetHelper.getCommonParams gets the call's own keys, getSignature runs
 * last, and doRequest sends the map. The rest build the URL themselves and call
 * Request.postWithoutEncrypt, getWithoutEncrypt or download. The two domain fields are static and
 * shared by every call. Result codes are 1000 for success, 1100 for a null context, 1101 for no
 * domain, 1102 for an empty argument, 1103 for a failed request and 1105 for no network.
 */
package com.dalvevo.core.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.apm.ApmHelper;
import com.dalvevo.core.apm.bean.ApmLogBean;
import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.core.net.Request;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.NetworkUtil;
import com.dalvevo.util.PackageUtil;
import com.dalvevo.util.ResourceUtil;
import com.dalvevo.util.StringUtil;
import com.dalvevo.util.okhttp.Callback;
import com.dalvevo.util.okhttp.DownloadCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：登录模块
 *
 */

public class LoginModel {

    /**
     * Log tag shared by every method; it is the simple class name.
     */
    private static final String TAG = LoginModel.class.getSimpleName();

    /**
     * Base URL that every endpoint path is appended to; it is loaded lazily by isDomainEmpty and
     * then kept for the life of the process.
     */
    private static String mPreDomain; //首选域名
    /**
     * Base URL that Request gets next to mPreDomain on every call. It is loaded in the same step
     * as mPreDomain, and only while both fields are empty.
     */
    private static String mSpaDomain; //备份域名

    /**
     * Content type that doRequest sends through getContentType and getHeaders; the direct-post
     * methods use NetHelper.getContentType instead.
     */
    private static String CONTENT_TYPE_JSON = "application/json;charset=UTF-8";

    /**
     * Sends a username to user/checkUserName.shtml and reports 1102 without any request when it is
     * empty; the server's answer is passed back unchanged as the data of code 1000.
     */
    public static void accountExisted(Context context, final int tag, String userName, final ModelCallback callback) {
        LogUtil.i(TAG, "accountExisted");

        // Must come before any URL is built: it makes sure the callback exists, the context is set
        // and at least one domain is loaded; on failure it has already reported to the callback.
        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userName)) {
            LogUtil.e(TAG, "accountExisted: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        // Starts from the shared common parameters so that every signed request carries the same
        // base keys; the call's own keys are added on top and replace any common key with the same
        // name.
        Map<String, String> map = NetHelper.getCommonParams(context);
        // Milliseconds since the epoch as a decimal string, for example "1700000000000"; it is
        // part of the signature, so it has to be put in before getSignature runs.
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("username", userName);
        // The signature has to be the last key put in, because getSignature covers only the keys
        // present when it is called; a key added after this line would be sent unsigned.
        map.put("signature", getSignature(context, map));

        // The path is relative; doRequest puts mPreDomain and mSpaDomain in front of it and also
        // does the network check.
        doRequest(context, tag, "user/checkUserName.shtml", map, callback);
    }

    /**
     * Posts a userId without encryption to assist_validateUserMessage.shtml. It builds its own
     * signature instead of calling getSignature, and it skips doRequest, so there is no network
     * check and no 1105 code.
     */
    public static void assistValidateUserMessage(final Context context, final int tag, String userId, final ModelCallback callback) {
        LogUtil.i(TAG, "assistValidateUserMessage: Called!");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userId)) {
            LogUtil.e(TAG, "userId param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userId", userId);
        map.put("timestamp", timestamp);

        // The signature is the app key, timestamp, userId and game code joined in that fixed
        // order, with no key names and no sorting, so the common parameters are not covered. For
        // example, key "K", time "100", user "7" and game "g" give the MD5 of "K1007g".
        String signature = ConfigUtil.getAppkey(context) + timestamp + userId + ConfigUtil.getGameCode(context);
        map.put("signature", StringUtil.getMD5(signature));

        //拼接
        String urlPre = mPreDomain + "assist_validateUserMessage.shtml";
        // Request.postWithoutEncrypt gets both base URLs built from the same path, so either
        // domain can serve the call.
        String urlSpa = mSpaDomain + "assist_validateUserMessage.shtml";

        //日志拼接
        String log = urlPre + "?" + NetHelper.map2String(map);
        LogUtil.i(TAG, "url: " + log);

        // Uses the NetHelper content type and headers, not the JSON ones from getHeaders, and
        // posts without encryption; the message argument of success is ignored and only the data
        // is passed on.
        Request.postWithoutEncrypt(context, urlPre, urlSpa, NetHelper.getContentType(), NetHelper.getHeaders(context), map, new Callback() {
            @Override
            public void fail(String data) {
                callback.onModelResult(tag, 1103, data);
            }

            @Override
            public void success(String message, String data) {
                callback.onModelResult(tag, 1000, data);
            }
        });
    }

    /**
     * Posts phone and email to userAssist/bindCount.shtml. Only one of the two has to be set; 1102
     * is reported only when both are empty.
     */
    public static void bindCount(Context context, int tag, String phone, String email, ModelCallback callback) {
        LogUtil.i(TAG, "bindCount");

        if (!isAvailable(context, tag, callback)) return;

        // Both values have to be empty for the call to be rejected; a phone with no email passes,
        // and the email key is then put in with its empty value.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            LogUtil.e(TAG, "bindCount: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        // An empty value stays in the map but adds nothing to the signature, because getSignature
        // skips empty values.
        map.put("phone", phone);
        map.put("email", email);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "userAssist/bindCount.shtml", map, callback);
    }

    /**
     * Binds an email to a username and password account through userAssist/bindEmail.shtml; all
     * four strings are required, checked in two groups that both report 1102.
     */
    public static void bindEmail(Context context, int tag, String userName, String userPass, String email, String verifyCode, ModelCallback callback) {
        LogUtil.i(TAG, "bindEmail");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPass)) {
            LogUtil.e(TAG, "bindEmail: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(verifyCode)) {
            LogUtil.e(TAG, "bindEmail: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        // The password is never put in as typed; only the result of StringUtil.getMD5 is sent and
        // signed.
        map.put("userPass", StringUtil.getMD5(userPass));
        map.put("email", email);
        map.put("verifyCode", verifyCode);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "userAssist/bindEmail.shtml", map, callback);
    }

    /**
     * Same as bindEmail but sends phone instead of email to userAssist/bindPhone.shtml; username,
     * password, phone and code are all required.
     */
    public static void bindPhone(Context context, int tag, String userName, String userPass, String phone, String verifyCode, ModelCallback callback) {
        LogUtil.i(TAG, "bindPhone");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPass)) {
            LogUtil.e(TAG, "bindPhone: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
            LogUtil.e(TAG, "bindPhone: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        map.put("userPass", StringUtil.getMD5(userPass));
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "userAssist/bindPhone.shtml", map, callback);
    }

    /**
     * Uses the same userAssist/bindPhone.shtml path as bindPhone but identifies the account by
     * userId and accessToken instead of username and password; all four strings are required.
     */
    public static void bindPhoneWithUid(Context context, int tag, String userId, String accessToken, String phone, String verifyCode, ModelCallback callback) {
        LogUtil.i(TAG, "bindPhoneWithUid");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(accessToken)) {
            LogUtil.e(TAG, "bindPhoneWithUid: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
            LogUtil.e(TAG, "bindPhoneWithUid: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userId", userId);
        map.put("accessToken", accessToken);
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "userAssist/bindPhone.shtml", map, callback);
    }

    /**
     * Binds a third-party identity (platform, openId, token, partner) to a userId through
     * thirdPlate/bindThirdAccount.shtml, with no check that these values are present. The
     * callback, context and domain checks repeat isAvailable inline with the same codes.
     */
    public static void bindThirdPlatform(final Context context, final int tag, String platform, String openId, String userId, String token, String partner, final ModelCallback callback) {
        LogUtil.i(TAG, "bindThirdPlatform: Called!");

        // A null callback ends the call silently, since there is nowhere to report to; every later
        // failure is reported through the callback.
        if (callback == null) {
            LogUtil.e(TAG, "bindThirdPlatform: callback is null.");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "bindThirdPlatform: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }

        // Besides returning the result, this call is what loads mPreDomain and mSpaDomain when
        // they are unset, so the URLs below cannot be built before it.
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "bindThirdPlatform: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }

        //拼接
        String urlPre = mPreDomain + "thirdPlate/bindThirdAccount.shtml";
        String urlSpa = mSpaDomain + "thirdPlate/bindThirdAccount.shtml";

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("userId", userId);
        map.put("thirdId", openId);
        map.put("thirdPlatform", platform);
        map.put("accessToken", token);
        map.put("partner", partner);
        // The timestamp is put in before the signature is computed and is covered by it.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        map.put("gameCode", ConfigUtil.getGameCode(context));
        // The keys are signed in sorted order, so changing the order of the put calls above does
        // not change the signature.
        map.put("signature", getSignature(context, map));

        //日志拼接
        String log = urlPre + "?" + NetHelper.map2String(map);
        LogUtil.i(TAG, "url: " + log);

        // Goes straight to Request.postWithoutEncrypt, so a device with no connection reports 1103
        // from the request layer, not 1105.
        Request.postWithoutEncrypt(context, urlPre, urlSpa, NetHelper.getContentType(), NetHelper.getHeaders(context), map, new Callback() {
            @Override
            public void fail(String data) {
                callback.onModelResult(tag, 1103, data);
            }

            @Override
            public void success(String message, String data) {
                callback.onModelResult(tag, 1000, data);
            }
        });
    }


    /**
     * Posts userId, age and accessToken to user/userAge/bindUserAgeRange.shtml. Unlike its
     * neighbours, no signature key is put in the map. The inline checks match isAvailable.
     */
    public static void bindUserAge(final Context context, int tag, String userId, String age, String accessToken, final ModelCallback callback) {
        LogUtil.i(TAG, "bindUserAge: Called!");

        if (callback == null) {
            LogUtil.e(TAG, "bindUserAge: callback is null.");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "bindUserAge: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }

        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "bindUserAge: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }

        //拼接
        String urlPre = mPreDomain + "user/userAge/bindUserAgeRange.shtml";
        String urlSpa = mSpaDomain + "user/userAge/bindUserAgeRange.shtml";

        // None of the values is checked for emptiness, so empty or null arguments are sent as
        // given.
        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("userId", userId);
        map.put("age", age);
        map.put("accessToken", accessToken);
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("gameCode", ConfigUtil.getGameCode(context));

        //日志拼接
        String log = urlPre + "?" + NetHelper.map2String(map);
        LogUtil.i(TAG, "url: " + log);

        Request.postWithoutEncrypt(context, urlPre, urlSpa, NetHelper.getContentType(), NetHelper.getHeaders(context), map, new Callback() {
            @Override
            public void fail(String data) {
                callback.onModelResult(tag, 1103, data);
            }

            @Override
            public void success(String message, String data) {
                callback.onModelResult(tag, 1000, data);
            }
        });
    }

    //绑定用户信息
    public static void bindUserInfo(final Context context, int tag, String userName, String userPass, String data, final ModelCallback callback) {
        // Binds extra user data, passed in as one string, to a username and password account
        // through userAssist/bindUserInfoByUserNameAndPassword.shtml; all three strings are
        // required.
        LogUtil.i(TAG, "bindUserInfo");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPass) || TextUtils.isEmpty(data)) {
            LogUtil.e(TAG, "bindUserInfo: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("userName", userName);
        map.put("userPass", StringUtil.getMD5(userPass));
        map.put("data", data);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("signature", getSignature(context, map));
        doRequest(context, tag, "userAssist/bindUserInfoByUserNameAndPassword.shtml", map, callback);
    }

    /**
     * Changes a password through user/password/change.shtml. The old and the new password are each
     * passed through StringUtil.getMD5 on their own before signing, and all three strings are
     * required.
     */
    public static void changePassword(Context context, int tag, String userName, String userPass, String newUserPass, ModelCallback callback) {
        LogUtil.i(TAG, "changePassword");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userName) ||
                TextUtils.isEmpty(userPass) ||
                TextUtils.isEmpty(newUserPass)) {
            LogUtil.e(TAG, "changePassword: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        map.put("userPass", StringUtil.getMD5(userPass));
        map.put("newUserPass", StringUtil.getMD5(newUserPass));
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "user/password/change.shtml", map, callback);
    }

    /**
     * Changes a password using a verify code instead of the old password; only the new password is
     * passed through getMD5, and the code is sent as given.
     */
    public static void changePasswordByVerifyCode(Context context, int tag, String userName, String verifyCode, String newUserPass, ModelCallback callback) {
        LogUtil.i(TAG, "changePasswordByVerifyCode");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(newUserPass)) {
            LogUtil.e(TAG, "changePasswordByVerifyCode: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        map.put("verifyCode", verifyCode);
        map.put("newUserPass", StringUtil.getMD5(newUserPass));
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "user/password/changeByVerifyCode.shtml", map, callback);
    }

    /**
     * Asks thirdPlate/thirdHasBindEfun.shtml whether a third-party id on a platform is already
     * bound. thirdId and thirdPlatform are required, while userId and accessToken may be empty. It
     * also adds device, package, platform and partner keys.
     */
    public static void checkBind(Context context, int tag, String thirdId, String thirdPlatform, String userId, String accessToken, ModelCallback callback) {
        LogUtil.i(TAG, "checkBind");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(thirdId)) {
            LogUtil.e(TAG, "checkBind: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }
        if (TextUtils.isEmpty(thirdPlatform)) {
            LogUtil.e(TAG, "checkBind: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("thirdId", thirdId);
        map.put("thirdPlatform", thirdPlatform);
        map.put("userId", userId);
        map.put("accessToken", accessToken);
        // DeviceUtil.getUUID is called here with the context; checkIsBound and preheatUsers use
        // the overload without it.
        map.put("eid", DeviceUtil.getUUID(context));
        map.put("packageName", PackageUtil.getPackageName(context));
        map.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        map.put("partner", ConfigUtil.getPartner(context));
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "thirdPlate/thirdHasBindEfun.shtml", map, callback);
    }

    /**
     * Sends a GET to startupCode/switchState.shtml with no signature. Its map has the common
     * parameters plus game code, device id, advertiser and the e_config_app_platform string
     * resource.
     */
    public static void checkIsBound(final Context context, final int tag, final ModelCallback callback) {
        LogUtil.i(TAG, "checkIsBound");

        if (!isAvailable(context, tag, callback)) return;

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("deviceId", DeviceUtil.getUUID());
        map.put("advertiser", ConfigUtil.getAdvertiser(context));
        // thirdPlatform comes from a string resource read by name, not from
        // ConfigUtil.getAppPlatform as in the other methods.
        map.put("thirdPlatform", ResourceUtil.getStringByName(context, "e_config_app_platform"));

        //拼接
        String urlPre = mPreDomain + "startupCode/switchState.shtml";
        String urlSpa = mSpaDomain + "startupCode/switchState.shtml";

        //日志拼接
        String log = urlPre + "?" + NetHelper.map2String(map);
        LogUtil.i(TAG, "url: " + log);

        // The parameters are passed separately to Request.getWithoutEncrypt; the logged URL only
        // shows them as a query string.
        Request.getWithoutEncrypt(context, urlPre, urlSpa, NetHelper.getHeaders(context), map, new Callback() {
            @Override
            public void fail(String data) {
                callback.onModelResult(tag, 1103, data);
            }

            @Override
            public void success(String message, String data) {
                callback.onModelResult(tag, 1000, data);
            }
        });
    }

    /**
     * Posts userId, productId and accessToken, signed, to
     * user/userAge/getAgeRangeAndMonthlyConsumption.shtml and passes the server's data back with
     * code 1000. The callback, context and domain checks repeat isAvailable inline.
     */
    public static void checkPurchaseLimit(final Context context, int tag, String userId, String productId, String accessToken, final ModelCallback callback) {
        LogUtil.i(TAG, "checkPurchaseLimit: Called!");

        if (callback == null) {
            LogUtil.e(TAG, "checkPurchaseLimit: callback is null.");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "checkPurchaseLimit: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }

        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "checkPurchaseLimit: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }

        //拼接
        final String urlPre = mPreDomain + "user/userAge/getAgeRangeAndMonthlyConsumption.shtml";
        String urlSpa = mSpaDomain + "user/userAge/getAgeRangeAndMonthlyConsumption.shtml";

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("userId", userId);
        map.put("productId", productId);
        map.put("accessToken", accessToken);
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("signature", getSignature(context, map));

        //日志拼接
        String log = urlPre + "?" + NetHelper.map2String(map);
        LogUtil.i(TAG, "url: " + log);

        Request.postWithoutEncrypt(context, urlPre, urlSpa,
                NetHelper.getContentType(),
                NetHelper.getHeaders(context),
                map,
                new Callback() {
                    @Override
                    public void fail(String data) {
                        callback.onModelResult(tag, 1103, data);
                    }

                    @Override
                    public void success(String message, String data) {
                        callback.onModelResult(tag, 1000, data);
                    }
                });
    }

    /**
     * Asks user/createAlias.shtml to create an alias for the user, which inheritCodeLogin can
     * later log in with. The advertising id is added before signing, so it is covered by the
     * signature.
     */
    public static void createInheritCode(final Context context, int tag, String userId, String accessToken, String partner, final ModelCallback callback) {
        LogUtil.i(TAG, "createInheritCode: Called!");

        if (callback == null) {
            LogUtil.e(TAG, "createInheritCode: callback is null.");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "createInheritCode: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "createInheritCode: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }

        //拼接
        final String urlPre = mPreDomain + "user/createAlias.shtml";
        String urlSpa = mSpaDomain + "user/createAlias.shtml";

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("userId", userId);
        map.put("accessToken", accessToken);
        map.put("partner", partner);
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        // NetHelper.putAdvertisingId writes into this same map; it has to run before getSignature
        // for its keys to be signed.
        NetHelper.putAdvertisingId(context, map);
        map.put("signature", getSignature(context, map));

        //日志拼接
        String log = urlPre + "?" + NetHelper.map2String(map);
        LogUtil.i(TAG, "url: " + log);

        Request.postWithoutEncrypt(context, urlPre, urlSpa,
                NetHelper.getContentType(),
                NetHelper.getHeaders(context),
                map,
                new Callback() {
                    @Override
                    public void fail(String data) {
                        callback.onModelResult(tag, 1103, data);
                    }

                    @Override
                    public void success(String message, String data) {
                        callback.onModelResult(tag, 1000, data);
                    }
                });
    }

    /**
     * 删号接口
     */
    public static void deleteUser(final Context context, final int tag, String userId,String accessToken, final ModelCallback callback) {
        // Posts userId and accessToken to user/deleteUser.shtml. It puts in no signature key, and
        // it passes through the same inline callback, context and domain checks as
        // createInheritCode.
        LogUtil.i(TAG, "deleteUser: Called!");

        if (callback == null) {
            LogUtil.e(TAG, "deleteUser: callback is null.");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "deleteUser: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "deleteUser: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }

        //拼接
        String urlPre = mPreDomain + "user/deleteUser.shtml";
        String urlSpa = mSpaDomain + "user/deleteUser.shtml";

        // No argument is checked for emptiness here; an empty userId or token is sent as given,
        // and the server's answer arrives as 1000 or 1103.
        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userId", userId);
        map.put("accessToken", accessToken);
        NetHelper.putAdvertisingId(context, map);

        //日志拼接
        String log = urlPre + "?" + NetHelper.map2String(map);
        LogUtil.i(TAG, "url: " + log);

        Request.postWithoutEncrypt(context, urlPre, urlSpa,
                NetHelper.getContentType(),
                NetHelper.getHeaders(context),
                map,
                new Callback() {
                    @Override
                    public void fail(String data) {
                        callback.onModelResult(tag, 1103, data);
                    }

                    @Override
                    public void success(String message, String data) {
                        callback.onModelResult(tag, 1000, data);
                    }
                });
    }


    /**
     * Shared sender for the signed calls: it appends the path to both domains, logs the full URL,
     * checks the network and posts through Request.post with the JSON content type and headers.
     * Success gives 1000 with the data, failure gives 1103. It assumes isAvailable already ran,
     * since it checks neither callback nor domains itself.
     */
    private static void doRequest(final Context context, final int tag, String method, Map<String, String> params, final ModelCallback callback) {
        LogUtil.i(TAG, "doRequest");

        // An empty method or params map is only logged; the request still goes ahead with what it
        // was given.
        if (TextUtils.isEmpty(method)) {
            LogUtil.e(TAG, "doRequest: method is empty!!!");
        }
        LogUtil.i(TAG, "doRequest: method : " + method);

        if (params == null || params.isEmpty()) {
            LogUtil.e(TAG, "doRequest: params is empty!!!");
        }

        //组装请求url
        final String urlPre = mPreDomain + method;
        String urlSpa = mSpaDomain + method;
        // Built only for the log line; the request itself gets the bare URLs and the params map.
        String url = urlPre + "?" + NetHelper.map2String(params);
        LogUtil.i(TAG, "url: " + url);

        //是否有网络可用
        if(!NetworkUtil.isNetworkAvailable(context)){
            LogUtil.e(TAG, "doRequest: network is not available");
            callback.onModelResult(tag, 1105, "No Internet");
            return;
        }

        // Request.post is used here, while the direct calls use postWithoutEncrypt or
        // getWithoutEncrypt; every method that goes through doRequest shares this one send mode.
        Request.post(context, urlPre, urlSpa,
                getContentType(),
                getHeaders(context),
                params,
                new Callback() {
                    @Override
                    public void fail(String data) {
                        callback.onModelResult(tag, 1103, data);
                    }

                    @Override
                    public void success(String message, String data) {
                        callback.onModelResult(tag, 1000, data);
                    }
                });
    }

    //闪验登录
    public static void flashLogin(Context context, int tag, String flashToken, String accessToken, String eid, Map<String, String> token, ModelCallback callback) {
        // Logs in with a flash-verification token through user/telephoneQuickLogin.shtml. Only
        // flashToken is required; accessToken and eid are added only when non-empty, and eid is
        // sent under the key quickLoginToken.
        LogUtil.i(TAG, "flashLogin");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(flashToken)) {
            callback.onModelResult(tag, 1102, "token is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);

        // Leaving out empty optional keys keeps them both out of the request and out of the
        // signature.
        if (!TextUtils.isEmpty(accessToken)) {
            map.put("accessToken", accessToken);
        }

        if (!TextUtils.isEmpty(eid)) {
            map.put("quickLoginToken", eid);
        }
        map.put("flashSDKToken", flashToken);
        map.put("partner", ConfigUtil.getPartner(context));
        map.put("advertiser", ConfigUtil.getAdvertiser(context));
        map.put("timestamp", System.currentTimeMillis()+"");
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        map.put("packageName", PackageUtil.getPackageName(context));
        map.put("versionCode", PackageUtil.getVersionCode(context));
        map.put("gameVersion", PackageUtil.getVersionName(context));
        map.put("pubSign", PackageUtil.getMD5(context));
        map.put("deviceType", DeviceUtil.getDeviceType());
        map.put("systemVersion", DeviceUtil.getOsVersion());
        map.put("referrer", ConfigUtil.getReferrer(context));
        // The value is "1" when DeviceUtil.isUseVpn returns true and "0" otherwise; the variable
        // name has no bearing on it.
        String is_unSimulator = DeviceUtil.isUseVpn()?"1":"0";
        map.put("isUseVpn",is_unSimulator);

        map.put("systemLanguage",DeviceUtil.getOsLocaleString());
        map.put("systemIsoCode",DeviceUtil.getOsCountry());

        // The caller's token entries are merged after the built-in keys, so a key with the same
        // name overrides the value set above, and it is still covered by the signature computed
        // below.
        if (token != null) {
            map.putAll(token);
        }
        // The fingerprint keys have to be added before getSignature so that the signature covers
        // them.
        NetHelper.putFingerprint(context,map);
        map.put("signature", getSignature(context, map));

        //闪验登录
        reportApm(context, "s340##", "shanyan");

        doRequest(context, tag, "user/telephoneQuickLogin.shtml", map, callback);
    }

    /**
     * Returns the JSON content type constant that doRequest passes to Request.post.
     */
    private static String getContentType() {
        return CONTENT_TYPE_JSON;
    }

    //获取请求头
    private static Map<String, String> getHeaders(Context context) {
        // Builds a new header map on each call, so changes made to one request's headers do not
        // reach the next. The Accept-Language value comes from the SDK language setting, not from
        // the device locale.
        Map<String, String> map = new HashMap<>();
        map.put("Connection", "Keep-Alive");
        map.put("accept", "*/*");
        map.put("Content-Type", CONTENT_TYPE_JSON);
        map.put("Accept-Language", ConfigUtil.getSdkLanguage(context));
        return map;
    }

    /**
     * Builds the request signature: the map's keys are sorted by String.compareTo, the app key
     * comes first, and then each key and its trimmed value are appended, leaving out empty values,
     * before the MD5 of the result is taken. For example, key "K" and {timestamp:"100",
     * gameCode:"g1", username:" bob "} give the MD5 of "KgameCodeg1timestamp100usernamebob".
     */
    private static String getSignature(Context context, Map<String, String> map) {

        //获取map排序后的key数组
        String[] keyArray = map.keySet().toArray(new String[map.keySet().size()]);
        // The sort is lexicographic by char value, so upper-case letters come before lower-case
        // ones: "Zeta" sorts before "alpha".
        Arrays.sort(keyArray);

        //拼接字符串 appKey + key1 + key1对应的值 + key2 + key2对应的值 ...
        StringBuilder builder = new StringBuilder();
        builder.append(ConfigUtil.getAppkey(context));

        //遍历数组
        for (String key : keyArray) {
            String value = map.get(key);
            LogUtil.d(TAG, key + " : " + value);
            // Null and empty values are left out of the signed string entirely, key included, so a
            // key present with no value signs the same as a missing key.
            if (!TextUtils.isEmpty(value)) {
                // Only the value is trimmed; " a " and "a" sign the same, although the untrimmed
                // value is what gets sent.
                builder.append(key).append(value.trim());
            }
        }
        //MD5加密字符串
        return StringUtil.getMD5(builder.toString());
    }

    /**
     * Looks up an account by username through user/userInfo/getByUserName.shtml; the username is
     * required.
     */
    public static void getUserInfoByUserName(Context context, int tag, String userName, ModelCallback callback) {
        LogUtil.i(TAG, "getUserInfoByUserName");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userName)) {
            LogUtil.e(TAG, "getUserInfoByUserName: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "user/userInfo/getByUserName.shtml", map, callback);
    }
    /**
     * Fetches user information by userId and accessToken through user/userInfo.shtml. Only userId
     * is checked, and the log lines reuse another method's name.
     */
    public static void getUserPlatInfoByUserId(Context context, int tag, String userId,String accessToken, ModelCallback callback) {
        LogUtil.i(TAG, "getUserInfoByUserName");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userId)) {
            LogUtil.e(TAG, "getUserInfoByUserName: userId is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userId", userId);
        map.put("accessToken", accessToken);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "user/userInfo.shtml", map, callback);
    }

    /**
     * Asks verifyCode/authEmail/get.shtml for a code to the given email; both username and email
     * are required.
     */
    public static void getVerifyCodeAuthEmail(Context context, int tag, String userName, String email, ModelCallback callback) {
        LogUtil.i(TAG, "getVerifyCodeAuthEmail");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(userName)) {
            LogUtil.e(TAG, "getVerifyCodeAuthEmail: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        map.put("email", email);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "verifyCode/authEmail/get.shtml", map, callback);
    }

    /**
     * Asks verifyCode/authPhone/get.shtml for a code to the given phone. Only the phone is
     * checked, so the username may be empty and then adds nothing to the signature.
     */
    public static void getVerifyCodeAuthPhone(Context context, int tag, String userName, String phone, ModelCallback callback) {
        LogUtil.i(TAG, "getVerifyCodeAuthPhone");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(phone)) {
            LogUtil.e(TAG, "getVerifyCodeAuthPhone: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        map.put("phone", phone);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "verifyCode/authPhone/get.shtml", map, callback);
    }

    /**
     * Asks for a login code by phone or by email. sendWay picks the key the target is stored
     * under: "phone" stores it as phone, "email" as email, and any other value leaves the target
     * out of the map.
     */
    public static void getVerifyCodeForPhoneOrEmailLogin(Context context, int tag, String sendWay, String phoneOrEmail, ModelCallback callback) {
        LogUtil.i(TAG, "get verify code for phone or email login");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(phoneOrEmail)) {
            LogUtil.e(TAG, "get phone/email login verify code: phoneOrEmail is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("sendWay", sendWay);
        // The comparison is called on sendWay, which is not checked for emptiness above.
        if (sendWay.equals("phone")) {
            map.put("phone", phoneOrEmail);
        } else if (sendWay.equals("email")) {
            map.put("email", phoneOrEmail);
        }
        map.put("timestamp", timestamp);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "verifyCode/login/get.shtml", map, callback);
    }

    /**
     * Asks verifyCode/setPasswordOrRegister/get.shtml for a code to the phone that
     * setPhonePassword will later use; the phone is required.
     */
    public static void getVerifyCodeForSetPhonePassword(Context context, int tag, String phone, ModelCallback callback) {
        LogUtil.i(TAG, "get verify code for set phone password");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(phone)) {
            LogUtil.e(TAG, "get verify code for set phone password: phone is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("phone", phone);
        map.put("timestamp", timestamp);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "verifyCode/setPasswordOrRegister/get.shtml", map, callback);
    }

    /**
     * Asks verifyCode/updatePassword/get.shtml for a password-change code sent the way named by
     * sendWay; both sendWay and username are required.
     */
    public static void getVerifyCodeUpdatePassword(Context context, int tag, String userName, String sendWay, ModelCallback callback) {
        LogUtil.i(TAG, "getVerifyCodeUpdatePassword");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(sendWay) || TextUtils.isEmpty(userName)) {
            LogUtil.e(TAG, "getVerifyCodeUpdatePassword: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        map.put("sendWay", sendWay);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "verifyCode/updatePassword/get.shtml", map, callback);
    }

    /**
     * Downloads an image captcha. The parameters are not signed and go into the query string of
     * both URLs, since Request.download gets no params map. The image bytes are reported as a hex
     * string.
     */
    public static void imageVerifyCode(final Context context, String verifyCodePurpose, final int tag, final ModelCallback callback) {
        LogUtil.i(TAG, "imageVerifyCode");

        if (!isAvailable(context, tag, callback)) return;

        // A plain HashMap is used, not getCommonParams, so only the game code, the purpose and the
        // advertising id are sent.
        Map<String, String> params = new HashMap<>();
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("verifyCodePurpose", verifyCodePurpose);
        NetHelper.putAdvertisingId(context, params);

        String query = NetHelper.map2String(params);

        //拼接
        String urlPre = mPreDomain + "verifyCode/imageVerifyCode/get.shtml?" + query;
        String urlSpa = mSpaDomain + "verifyCode/imageVerifyCode/get.shtml?" + query;

        //日志拼接
        String log = urlPre;
        LogUtil.i(TAG, "url: " + log);

        Request.download(context, urlPre, urlSpa, new DownloadCallback() {
            @Override
            public void fail(String data) {
                callback.onModelResult(tag, 1103, data);
            }

            @Override
            public void success(byte[] data) {
                String hex = null;
                // A null or zero-length body still reports 1000, with null data; any other body
                // becomes its hex form, two characters per byte.
                if (data != null && data.length > 0) {
                    hex = StringUtil.byteArrayToHex(data);
                }
                callback.onModelResult(tag, 1000, hex);
            }
        });
    }

    /**
     * Logs in with an alias code made by createInheritCode, sent as aliasCode with userId sent as
     * thirdId, through user/aliasLogin.shtml. The inline checks match isAvailable, and an APM
     * event is reported before posting.
     */
    public static void inheritCodeLogin(final Context context, final int tag, String inheritCode, String userId, String advertiser, String partner, final ModelCallback callback) {
        LogUtil.i(TAG, "inheritCodeLogin: Called!");

        if (callback == null) {
            LogUtil.e(TAG, "inheritCodeLogin: callback is null.");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "inheritCodeLogin: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "inheritCodeLogin: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }

        //拼接
        String urlPre = mPreDomain + "user/aliasLogin.shtml";
        String urlSpa = mSpaDomain + "user/aliasLogin.shtml";

        Map<String, String> params = NetHelper.getCommonParams(context);
        params.put("thirdId", userId);
        params.put("aliasCode", inheritCode);
        params.put("partner", partner);
        params.put("advertiser", advertiser);
        params.put("timestamp",  String.valueOf(System.currentTimeMillis()));
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        params.put("eid", DeviceUtil.getUUID(context));
        params.put("pubSign", PackageUtil.getMD5(context));
        params.put("gameVersion", PackageUtil.getVersionName(context));
        params.put("systemVersion", DeviceUtil.getOsVersion());
        // The advertising id is added before the signature, like the other keys.
        NetHelper.putAdvertisingId(context, params);
        params.put("signature", getSignature(context, params));

        // The headers are built once and passed to the post; this method uses NetHelper's headers
        // rather than getHeaders.
        Map<String, String> headers = NetHelper.getHeaders(context);

        //日志拼接
        String log = urlPre + "?" + NetHelper.map2String(params);
        LogUtil.i(TAG, "url: " + log);

        // 别名登录
        reportApm(context,"s340##","alias");

        Request.postWithoutEncrypt(context, urlPre, urlSpa, NetHelper.getContentType(), headers, params, new Callback() {
            @Override
            public void fail(String data) {
                callback.onModelResult(tag, 1103, data);
            }

            @Override
            public void success(String message, String data) {
                callback.onModelResult(tag, 1000, data);
            }
        });
    }

    /**
     * The common gate for entry points. It checks the callback, then the context, then the
     * domains, and stops at the first failure. A null callback returns false with nothing
     * reported; a null context reports 1100 and empty domains report 1101.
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
     * Loads both domains from CoreHelper.getDomain only while both fields are empty, then returns
     * true only when both are still empty. Once either domain is set, later calls never read
     * CoreHelper again.
     */
    private static boolean isDomainEmpty(Context context) {
        boolean isEmpty = true;
        if (TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain)) {
            // With no context there is nothing to load the domains from, so the result is "empty"
            // and the fields stay unset.
            if (context == null) {
                return true;
            }
            mPreDomain = CoreHelper.getDomain(context, "efunLoginPreferredUrl");//首选地址
            mSpaDomain = CoreHelper.getDomain(context, "efunLoginSpareUrl");//备选地址
        }

        // One domain is enough to pass; a call with only the spare domain set still builds URLs
        // from both, and the empty preferred one then adds nothing to the path.
        if (!TextUtils.isEmpty(mPreDomain) || !TextUtils.isEmpty(mSpaDomain)) {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * Account login through user/login.shtml. It accepts either username and password, or an
     * accessToken alone. It also adds package, device and locale keys, merges the caller's params,
     * adds the fingerprint, signs, reports an APM event and sends.
     */
    public static void login(Context context,
                             int tag,
                             String userName,
                             String userPass,
                             String picVCode,
                             String accessToken,
                             Map<String, String> params,
                             ModelCallback callback) {
        LogUtil.i(TAG, "login");

        if (!isAvailable(context, tag, callback)) return;

        // The username and password check runs only when there is no accessToken; with a token,
        // both may be empty.
        if (TextUtils.isEmpty(accessToken)) {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPass)) {
                LogUtil.e(TAG, "login: account or password is empty!");
                callback.onModelResult(tag, 1102, "param is empty");
                return;
            }
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("userName", userName);
        // The password is added only when present, so token-only logins send no userPass key and
        // sign without it.
        if (!TextUtils.isEmpty(userPass)) {
            map.put("userPass", StringUtil.getMD5(userPass));
        }
        if (!TextUtils.isEmpty(accessToken)) {
            map.put("accessToken", accessToken);
        }
        map.put("partner", ConfigUtil.getPartner(context));
        map.put("advertiser", ConfigUtil.getAdvertiser(context));
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        map.put("packageName", PackageUtil.getPackageName(context));
        map.put("versionCode", PackageUtil.getVersionCode(context));
        map.put("gameVersion", PackageUtil.getVersionName(context));
        map.put("pubSign", PackageUtil.getMD5(context));
        map.put("deviceType", DeviceUtil.getDeviceType());
        map.put("systemVersion", DeviceUtil.getOsVersion());
        map.put("referrer", ConfigUtil.getReferrer(context));
        map.put("picVCode", picVCode);

        String is_to_simulator = DeviceUtil.isUseVpn()?"1":"0";
        map.put("isUseVpn",is_to_simulator);

        map.put("systemLanguage",DeviceUtil.getOsLocaleString());
        map.put("systemIsoCode",DeviceUtil.getOsCountry());
        // capVersion is fixed at "1" here, as in phoneLogin, register and thirdLogin.
        map.put("capVersion", "1");

        // The caller's params are merged after every built-in key, so a param with the same name,
        // such as partner, overrides the value above; a null map is skipped.
        if (params != null) {
            map.putAll(params);
        }

        NetHelper.putFingerprint(context,map);

        map.put("signature", getSignature(context, map));

        reportApm(context,"s340##","acp");
        doRequest(context, tag, "user/login.shtml", map, callback);
    }

    /**
     * Phone login through user/telephoneLogin.shtml. It is rejected only when phone, accessToken
     * and verifyCode are all empty, so any one of them is enough to send. The rest of the map
     * follows login's layout.
     */
    public static void phoneLogin(Context context,
                                  int tag,
                                  String phone,
                                  String verifyCode,
                                  String picVCode,
                                  String accessToken,
                                  Map<String, String> params,
                                  ModelCallback callback) {
        LogUtil.i(TAG, "phone login");

        if (!isAvailable(context, tag, callback)) return;

        // All three have to be empty for 1102; for example, a phone with an empty code passes and
        // is sent as it is.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(verifyCode)) {
            LogUtil.e(TAG, "phone login: phone or phoneCode is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }
        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        if (!TextUtils.isEmpty(accessToken)){
            map.put("accessToken", accessToken);
        }
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("eid", DeviceUtil.getUUID(context));
        map.put("partner", ConfigUtil.getPartner(context));
        map.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        map.put("packageName", PackageUtil.getPackageName(context));
        map.put("versionCode", PackageUtil.getVersionCode(context));
        map.put("pubSign", PackageUtil.getMD5(context));
        map.put("advertiser", ConfigUtil.getAdvertiser(context));
        map.put("deviceType", DeviceUtil.getDeviceType());
        map.put("systemVersion", DeviceUtil.getOsVersion());
        map.put("gameVersion", PackageUtil.getVersionName(context));
        map.put("referrer", ConfigUtil.getReferrer(context));
        map.put("picVCode", picVCode);

        map.put("systemLanguage",DeviceUtil.getOsLocaleString());
        map.put("systemIsoCode",DeviceUtil.getOsCountry());

        String is_to_simulator = DeviceUtil.isUseVpn()?"1":"0";
        map.put("isUseVpn",is_to_simulator);

        map.put("capVersion", "1");
        if (params != null) {
            map.putAll(params);
        }
        NetHelper.putFingerprint(context, map);
        map.put("signature", getSignature(context, map));

        reportApm(context,"s340##","phone");
        doRequest(context, tag, "user/telephoneLogin.shtml", map, callback);
    }

    /**
     * Binds a startup code to the device through startupCode/bind.shtml. It uses a hand-built
     * signature and a map without the common parameters, and posts directly, so there is no 1105
     * network check.
     */
    public static void preheatUsers(Context context, int tag, String code, ModelCallback callback) {
        LogUtil.i(TAG, "preheatUsers");

        if (!isAvailable(context, tag, callback)) return;

        String deviceId = DeviceUtil.getUUID();
        Map<String, String> map = new HashMap<>();
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("deviceId", deviceId);
        map.put("code", code);
        map.put("language", ConfigUtil.getSdkLanguage(context));
        // Joins the same five keys in the sorted order getSignature would use (code, deviceId,
        // gameCode, language, timestamp). Unlike getSignature, it neither trims nor skips empty
        // values.
        String signature = ConfigUtil.getAppkey(context)
                + "code" + code
                + "deviceId" + deviceId
                + "gameCode" + ConfigUtil.getGameCode(context)
                + "language" + ConfigUtil.getSdkLanguage(context)
                + "timestamp" + timestamp;
        map.put("signature", StringUtil.getMD5(signature));

        //拼接
        String urlPre = mPreDomain + "startupCode/bind.shtml";
        String urlSpa = mSpaDomain + "startupCode/bind.shtml";

        //日志拼接
        String log = urlPre + "?" + NetHelper.map2String(map);
        LogUtil.i(TAG, "url: " + log);

        Request.postWithoutEncrypt(context, urlPre, urlSpa, NetHelper.getContentType(), NetHelper.getHeaders(context), map, new Callback() {
            @Override
            public void fail(String errorMessage) {
                callback.onModelResult(tag, 1103, errorMessage);
            }

            @Override
            public void success(String message, String data) {
                callback.onModelResult(tag, 1000, data);
            }
        });
    }

    /**
     * Confirms a QR-code login through user/qrLoginConfirm.shtml. sessionToken and authToken are
     * each required, while status is sent as given; the caller's params and the fingerprint are
     * added before signing.
     */
    public static void qrLogin(Context context,
                               int tag,
                               String authToken,
                               String sessionToken,
                               String status,
                               Map<String, String> params,
                               ModelCallback callback) {
        LogUtil.i(TAG, "qrLogin");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(sessionToken)) {
            LogUtil.e(TAG, "qrLogin: sessionToken is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }
        if (TextUtils.isEmpty(authToken)) {
            LogUtil.e(TAG, "qrLogin: authToken is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("authToken", authToken);
        map.put("status", status);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("versionCode", PackageUtil.getVersionCode(context));
        map.put("gameVersion", PackageUtil.getVersionName(context));
        map.put("sessionToken", sessionToken);
        if (params != null) {
            map.putAll(params);
        }
        NetHelper.putFingerprint(context, map);

        map.put("signature", getSignature(context, map));
        doRequest(context, tag, "user/qrLoginConfirm.shtml", map, callback);
    }

    /**
     * Registers an account through user/register.shtml. A username or a phone is needed, and a
     * password always. Email, phone and verify code are sent as given, then the caller's params
     * and the fingerprint are added, the map is signed and an APM event is reported.
     */
    public static void register(Context context,
                                int tag,
                                String userName,
                                String userPass,
                                String picVCode,
                                String email,
                                String phone,
                                String verifyCode,
                                Map<String, String> params,
                                ModelCallback callback) {
        LogUtil.i(TAG, "register");

        if (!isAvailable(context, tag, callback)) return;

        // Both username and phone have to be empty for this rejection, so a phone-only
        // registration passes with an empty userName.
        if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(phone)) {
            LogUtil.e(TAG, "register: account and phone is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }
        if (TextUtils.isEmpty(userPass)) {
            LogUtil.e(TAG, "register: password is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("userName", userName);
        // The password is checked as non-empty just above, so getMD5 always gets a real value
        // here.
        map.put("userPass", StringUtil.getMD5(userPass));
        map.put("partner", ConfigUtil.getPartner(context));
        map.put("advertiser", ConfigUtil.getAdvertiser(context));
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        map.put("packageName", PackageUtil.getPackageName(context));
        map.put("versionCode", PackageUtil.getVersionCode(context));
        map.put("gameVersion", PackageUtil.getVersionName(context));
        map.put("pubSign", PackageUtil.getMD5(context));
        map.put("deviceType", DeviceUtil.getDeviceType());
        map.put("systemVersion", DeviceUtil.getOsVersion());
        map.put("referrer", ConfigUtil.getReferrer(context));
        map.put("picVCode", picVCode);

        String is_to_simulator = DeviceUtil.isUseVpn()?"1":"0";
        map.put("isUseVpn",is_to_simulator);

        map.put("systemLanguage",DeviceUtil.getOsLocaleString());
        map.put("systemIsoCode",DeviceUtil.getOsCountry());

        map.put("email", email);
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        map.put("capVersion", "1");
        if (params != null) {
            map.putAll(params);
        }

        NetHelper.putFingerprint(context, map);

        map.put("signature", getSignature(context, map));

        reportApm(context,"s340##","regist");
        doRequest(context, tag, "user/register.shtml", map, callback);
    }

    /**
     * Asks verifyCode/register/get.shtml for a registration code. Only sendWay is required; phone
     * and email are both put in as given, and empty ones are left out of the signature.
     */
    public static void registerVerifyCode(Context context, int tag, String sendWay, String phone, String email, ModelCallback callback) {
        LogUtil.i(TAG, "registerVerifyCode");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(sendWay)) {
            LogUtil.e(TAG, "registerVerifyCode: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("sendWay", sendWay);
        map.put("phone", phone);
        map.put("email", email);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "verifyCode/register/get.shtml", map, callback);
    }

    // 上报Apm
    private static void reportApm(Context context, String step, String loginType){
        // Builds an APM log bean of event type t_sdk_login with the given step and login type, and
        // reports it with no callback; login methods pass their own type name, such as "phone", or
        // the platform value.
        ApmLogBean logBean = ApmHelper.getInstance().createSdkLoginApmLogBean(context, "t_sdk_login", step, loginType);
        ApmHelper.getInstance().reportApmData(context, logBean, ApmHelper.ApmLogType.Event, null);
    }

    /**
     * Asks user/password/retrieveByEmail.shtml to reset a password by email. Username and email
     * are required, and no timestamp is added before signing.
     */
    public static void resetPasswordByEmail(Context context, int tag, String userName, String email, ModelCallback callback) {
        LogUtil.i(TAG, "resetPasswordByEmail");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(email)) {
            LogUtil.e(TAG, "resetPasswordByEmail: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        map.put("email", email);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "user/password/retrieveByEmail.shtml", map, callback);
    }

    /**
     * The phone version of resetPasswordByEmail, sent to user/password/retrieveByPhone.shtml. It
     * also sends no timestamp, and its log lines use the email method's name.
     */
    public static void resetPasswordByPhone(Context context, int tag, String userName, String phone, ModelCallback callback) {
        LogUtil.i(TAG, "resetPasswordByEmail");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(phone)) {
            LogUtil.e(TAG, "resetPasswordByEmail: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        map.put("phone", phone);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "user/password/retrieveByPhone.shtml", map, callback);
    }

    /**
     * Sets a password for a phone account through user/setPasswordByPhone.shtml. Phone and verify
     * code are required, but the password is not checked before getMD5 runs on it; device, package
     * and locale keys are added like in the login methods.
     */
    public static void setPhonePassword(Context context, int tag, String phone, String verifyCode, String userPass, ModelCallback callback) {
        LogUtil.i(TAG, "setPhonePassword");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
            LogUtil.e(TAG, "set phone password: phone or phoneCode is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        map.put("userPass", StringUtil.getMD5(userPass));
        map.put("gameCode", ConfigUtil.getGameCode(context));
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("eid", DeviceUtil.getUUID(context));
        map.put("partner", ConfigUtil.getPartner(context));
        map.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        map.put("packageName", PackageUtil.getPackageName(context));
        map.put("pubSign", PackageUtil.getMD5(context));
        map.put("advertiser", ConfigUtil.getAdvertiser(context));
        map.put("deviceType", DeviceUtil.getDeviceType());
        map.put("systemVersion", DeviceUtil.getOsVersion());
        map.put("gameVersion", PackageUtil.getVersionName(context));
        map.put("versionCode", PackageUtil.getVersionCode(context));

        map.put("systemLanguage",DeviceUtil.getOsLocaleString());
        map.put("systemIsoCode",DeviceUtil.getOsCountry());

        String is_to_simulator = DeviceUtil.isUseVpn()?"1":"0";
        map.put("isUseVpn",is_to_simulator);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "user/setPasswordByPhone.shtml", map, callback);
    }

    /**
     * Binds a third-party id to a new or existing account through
     * thirdPlate/thirdAccountBindEfun.shtml. openId, platform and password are required, while
     * username, email, phone and code may be empty.
     */
    public static void thirdAccountBind(Context context, int tag, String platform, String openId, String userName, String userPass, String email, String phone, String verifyCode, ModelCallback callback) {
        LogUtil.i(TAG, "thirdAccountBind");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(openId) ||
                TextUtils.isEmpty(platform) ||
                TextUtils.isEmpty(userPass)) {
            LogUtil.e(TAG, "thirdAccountBind: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("thirdId", openId);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userName", userName);
        map.put("userPass", StringUtil.getMD5(userPass));
        map.put("thirdPlatform", platform);
        map.put("email", email);
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        map.put("partner", ConfigUtil.getPartner(context));
        map.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        map.put("packageName", PackageUtil.getPackageName(context));
        map.put("versionCode", PackageUtil.getVersionCode(context));
        map.put("pubSign", PackageUtil.getMD5(context));
        map.put("advertiser", ConfigUtil.getAdvertiser(context));
        map.put("deviceType", DeviceUtil.getDeviceType());
        map.put("systemVersion", DeviceUtil.getOsVersion());
        map.put("gameVersion", PackageUtil.getVersionName(context));
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "thirdPlate/thirdAccountBindEfun.shtml", map, callback);
    }

    /**
     * Third-party login through user/thirdPlateLogin.shtml. The platform is required, plus at
     * least one of authCode, token or openId; only the non-empty ones are sent, under thirdId,
     * authCode and thirdAccessToken.
     */
    public static void thirdLogin(Context context, int tag, String platform, String openId, String authCode, String token, Map<String, String> params, ModelCallback callback) {
        LogUtil.i(TAG, "thirdLogin");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(platform)) {
            LogUtil.e(TAG, "login: thirdPlatform is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        } else {
            // Reached only when a platform is given; the call is rejected when all three
            // credentials are empty.
            if (TextUtils.isEmpty(authCode)
                    && TextUtils.isEmpty(token)
                    && TextUtils.isEmpty(openId)) {
                LogUtil.e(TAG, "login: authCode or thirdAccessToken or thirdId is empty!");
                callback.onModelResult(tag, 1102, "param is empty");
                return;
            }
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("timestamp", System.currentTimeMillis() + "");
        if (!TextUtils.isEmpty(openId)) {
            map.put("thirdId", openId);
        }
        if (!TextUtils.isEmpty(authCode)) {
            map.put("authCode", authCode);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("thirdAccessToken", token);
        }
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("thirdPlatform", platform);
        map.put("partner", ConfigUtil.getPartner(context));
        map.put("appPlatformCode", ConfigUtil.getAppPlatform(context));
        map.put("packageName", PackageUtil.getPackageName(context));
        map.put("versionCode", PackageUtil.getVersionCode(context));
        map.put("pubSign", PackageUtil.getMD5(context));
        map.put("advertiser", ConfigUtil.getAdvertiser(context));
        map.put("deviceType", DeviceUtil.getDeviceType());
        map.put("systemVersion", DeviceUtil.getOsVersion());
        map.put("gameVersion", PackageUtil.getVersionName(context));

        String is_to_simulator = DeviceUtil.isUseVpn()?"1":"0";
        map.put("isUseVpn",is_to_simulator);

        map.put("systemLanguage",DeviceUtil.getOsLocaleString());
        map.put("systemIsoCode",DeviceUtil.getOsCountry());

        map.put("capVersion", "1");
        // Caller params merged after the built-in keys override them on clashing names and are
        // still covered by the signature below.
        if (params != null) {
            map.putAll(params);
        }

        NetHelper.putFingerprint(context, map);

        map.put("signature", getSignature(context, map));

        // The platform string itself is the login type in the APM event.
        reportApm(context,"s340##",platform);

        doRequest(context, tag, "user/thirdPlateLogin.shtml", map, callback);
    }

    /**
     * Sends an undo token to user/undoCancel.shtml; the token is required, and no other user key
     * is added.
     */
    public static void undoCancel(Context context, int tag, String undoCancelToken, ModelCallback callback) {
        LogUtil.i(TAG, "undoCancel");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(undoCancelToken)) {
            LogUtil.e(TAG, "undoCancel: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("undoCancelToken", undoCancelToken);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "user/undoCancel.shtml", map, callback);
    }

    /**
     * Fetches extended user data from user/expand.shtml by userId and accessToken. Only userId is
     * checked, and an empty token is left out of the signature.
     */
    public static void userExpand(Context context, int tag, String userId, String accessToken, ModelCallback callback) {
        LogUtil.i(TAG, "userExpand");

        if (!isAvailable(context, tag, callback)) return;

        if (TextUtils.isEmpty(userId)) {
            LogUtil.e(TAG, "userExpand: param is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        Map<String, String> map = NetHelper.getCommonParams(context);
        String timestamp = System.currentTimeMillis() + "";
        map.put("timestamp", timestamp);
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("userId", userId);
        map.put("accessToken", accessToken);
        map.put("signature", getSignature(context, map));

        doRequest(context, tag, "user/expand.shtml", map, callback);
    }
}
