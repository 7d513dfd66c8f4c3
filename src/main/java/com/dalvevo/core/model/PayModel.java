/*
 * Every public call takes the same path: isAvailable checks the callback and context and loads the
 * domains, the call checks its own required values, newParams merges the caller's params with
 * common and game values, and doRequest adds the timestamp and signature before posting. Any
 * problem found before posting is answered at once through the callback with the caller's tag; a
 * null callback makes the call log and return.
 */
package com.dalvevo.core.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.core.net.Request;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.PackageUtil;
import com.dalvevo.util.StringUtil;
import com.dalvevo.util.okhttp.Callback;

import java.util.Map;
import java.util.TreeMap;

/**
 * The pay server's calls: orders, stone delivery and Google promo/pre-registration checks. Each
 * call adds the common params, gameCode, timestamp and a signature (MD5 of the app key followed by
 * every non-empty key and value in key order) and posts them, encrypted unless dataEncrypt is "N",
 * to the pay domain (efunPayPreferredUrl, then efunPaySpareUrl). Codes as ModelCallback lists them.
 */
public class PayModel {

    private static final String TAG = PayModel.class.getSimpleName();

    private static final String CHANGE_ORDER_STATUS = "paysystem/changeOrderStatus.shtml";
    private static final String PRE_REGISTRATION_CONFIRM = "paysystem/google/preRegistrationConfirmStatus.shtml";
    private static final String PROMO_CONSUME = "paysystem/google/promoConsume.shtml";

    /**
     * Cached for the process once loaded; isAvailable fills both together, and only while both are
     * still empty.
     */
    private static String mPreDomain;
    private static String mSpaDomain;

    public static void createOrder(Context context, int tag, String method, Map<String, String> params, String userId,
                                   String serverCode, String roleId, String level, String remark, String productId,
                                   ModelCallback callback) {
        LogUtil.i(TAG, "createOrder: Called!");
        if (!isAvailable(context, tag, callback)) return;
        // Only method, userId and productId are required; serverCode, roleId, level and remark may
        // be empty, and empty values are then left out of the signature.
        if (TextUtils.isEmpty(method) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(productId)) {
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }
        // Call-specific values are put after newParams, so they replace any same-named keys the
        // caller's params carried.
        Map<String, String> map = newParams(context, params);
        map.put("userId", userId);
        map.put("serverCode", serverCode);
        map.put("roleId", roleId);
        map.put("efunLevel", level);
        map.put("remark", remark);
        map.put("productId", productId);
        doRequest(context, tag, method, map, callback);
    }

    public static void sendStone(Context context, int tag, String method, Map<String, String> params, String userId,
                                 String serverCode, ModelCallback callback) {
        LogUtil.i(TAG, "sendStone: Called!");
        if (!isAvailable(context, tag, callback)) return;
        // Only the path is checked; userId and serverCode go out as given.
        if (TextUtils.isEmpty(method)) {
            callback.onModelResult(tag, 1102, "method is empty");
            return;
        }
        Map<String, String> map = newParams(context, params);
        map.put("userId", userId);
        map.put("serverCode", serverCode);
        doRequest(context, tag, method, map, callback);
    }

    public static void changeOrderStatus(Context context, int tag, Map<String, String> params, ModelCallback callback) {
        LogUtil.i(TAG, "changeOrderStatus: Called!");
        if (!isAvailable(context, tag, callback)) return;
        // Sends the caller's params to a fixed path with no required-value checks.
        doRequest(context, tag, CHANGE_ORDER_STATUS, newParams(context, params), callback);
    }

    public static void getScanSkuDisplayDetails(Context context, int tag, String method, Map<String, String> params,
                                                ModelCallback callback) {
        LogUtil.i(TAG, "getScanSkuDisplayDetails: Called!");
        if (!isAvailable(context, tag, callback)) return;
        // As in sendStone, only the path is required.
        if (TextUtils.isEmpty(method)) {
            callback.onModelResult(tag, 1102, "method is empty");
            return;
        }
        doRequest(context, tag, method, newParams(context, params), callback);
    }

    public static void preRegistrationConfirmStatus(Context context, int tag, String userId, String serverCode,
                                                    String roleId, String childSku, ModelCallback callback) {
        LogUtil.i(TAG, "preRegistrationConfirmStatus: Called!");
        if (!isAvailable(context, tag, callback)) return;
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(childSku)) {
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }
        // No caller params here, so the map holds only the common and game values plus these four.
        Map<String, String> map = newParams(context, null);
        map.put("userId", userId);
        map.put("serverCode", serverCode);
        map.put("roleId", roleId);
        map.put("childSku", childSku);
        doRequest(context, tag, PRE_REGISTRATION_CONFIRM, map, callback);
    }

    public static void promoConsume(Context context, int tag, String purchaseToken, String purchaseSignature, String sku,
                                    String userId, String serverCode, String roleId, ModelCallback callback) {
        LogUtil.i(TAG, "promoConsume: Called!");
        if (!isAvailable(context, tag, callback)) return;
        if (TextUtils.isEmpty(purchaseToken) || TextUtils.isEmpty(sku) || TextUtils.isEmpty(userId)) {
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }
        Map<String, String> map = newParams(context, null);
        map.put("purchaseToken", purchaseToken);
        map.put("purchaseSignature", purchaseSignature);
        // The sku goes out under the name productId; purchaseSignature is optional.
        map.put("productId", sku);
        map.put("userId", userId);
        map.put("serverCode", serverCode);
        map.put("roleId", roleId);
        doRequest(context, tag, PROMO_CONSUME, map, callback);
    }

    /** -- Private methods -- **/

    private static Map<String, String> newParams(Context context, Map<String, String> params) {
        // Starts from NetHelper's common params; the caller's params go in next, then the game
        // values, so on a clash gameCode, language, packageName and gameVersion always win over
        // the caller's.
        Map<String, String> map = NetHelper.getCommonParams(context);
        // null params is allowed, as the two Google checks pass it.
        if (params != null) {
            map.putAll(params);
        }
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("language", ConfigUtil.getSdkLanguage(context));
        map.put("packageName", PackageUtil.getPackageName(context));
        map.put("gameVersion", PackageUtil.getVersionName(context));
        return map;
    }

    private static void doRequest(Context context, final int tag, String method, Map<String, String> params,
                                  final ModelCallback callback) {
        // timestamp goes in before signing so that it is covered by the signature.
        params.put("timestamp", "" + System.currentTimeMillis());
        // Signed last, after every other value is in the map.
        params.put("signature", getSignature(context, params));
        // The same path is appended to both domains, so each call can reach either server at the
        // same endpoint.
        Request.post(context, mPreDomain + method, mSpaDomain + method, NetHelper.getContentType(),
                NetHelper.getHeaders(context), params, new Callback() {
                    @Override
                    public void success(String message, String data) {
                        // 1000 only means the transport succeeded; the body is passed on unparsed,
                        // so a server-side error still arrives as 1000.
                        callback.onModelResult(tag, 1000, data);
                    }

                    @Override
                    public void fail(String error) {
                        callback.onModelResult(tag, 1103, error);
                    }
                });
    }

    private static String getSignature(Context context, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(ConfigUtil.getAppkey(context));
        // TreeMap sorts keys in case-sensitive String order, uppercase before lowercase. Example:
        // app key K with {userId=u1, gameCode=g, remark=""} signs MD5 of "KgameCodeguserIdu1";
        // remark is empty and skipped.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                builder.append(entry.getKey()).append(entry.getValue());
            }
        }
        return StringUtil.getMD5(builder.toString());
    }

    private static boolean isAvailable(Context context, int tag, ModelCallback callback) {
        // With no callback there is nowhere to report, so the request is dropped after logging.
        if (callback == null) {
            LogUtil.e(TAG, "isAvailable: callback is null.");
            return false;
        }
        if (context == null) {
            callback.onModelResult(tag, 1100, "context is null");
            return false;
        }
        if (TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain)) {
            mPreDomain = CoreHelper.getDomain(context, "efunPayPreferredUrl");
            mSpaDomain = CoreHelper.getDomain(context, "efunPaySpareUrl");
        }
        // If neither pay URL is configured the call ends with 1101, and the next call tries
        // loading them again.
        if (TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain)) {
            callback.onModelResult(tag, 1101, "Domain is empty");
            return false;
        }
        return true;
    }
}
