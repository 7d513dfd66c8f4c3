/*
 * Builds and sends requests to a platform web API for account and contact binding,
 * customer-service feedback, gifts, red-dot notices, member info, server lists and video content,
 * and reports each outcome through ModelCallback.onModelResult with the caller's tag. Each public
 * method follows the same order: isAvailable checks the callback, the context and the domains,
 * then two URLs are formed from the cached preferred and spare domains plus one endpoint path, a
 * parameter map is filled, and doRequest (POST) or doGetRequest (GET) hands both URLs to Request.
 * The two static domain fields are shared by every call and are loaded lazily by isDomainEmpty.
 * Result codes are 1000 for success, 1100 to 1102 for local checks and 1103 for a failed request.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 负责与平台API进行通信
 *
 */
public class PlatformModel {

    /**
     * Log tag for every message in this class; getSimpleName yields the bare class name without
     * the package.
     */
    private static final String TAG = PlatformModel.class.getSimpleName();

    /**
     * Preferred base URL prefixed to every endpoint path; it stays null until isDomainEmpty loads
     * it through CoreHelper on the first checked call, and being static it is shared by all
     * methods and callers.
     */
    private static String mPreDomain;
    /**
     * Spare base URL paired with mPreDomain; every request passes both to Request, this one in the
     * alternate-address position. It is loaded together with mPreDomain, and only while both are
     * empty.
     */
    private static String mSpaDomain;

    /**
     * 绑定账号
     * @param context 上下文
     * @param tag tag
     * @param uid 平台返回的用户id
     * @param username 账号
     * @param password 密码
     * @param thirdPlate 账号所属第三方平台
     * @param callback 回调
     */
    public static void bindAccount(
            final Context context,
            final int tag,
            String uid,
            String username,
            String password,
            String thirdPlate,
            final ModelCallback callback) {
        // Binds a third-party account; unlike the token-based binds it starts from the plain
        // common parameters and identifies the user by the platform uid plus the account
        // credentials.
        LogUtil.i(TAG, "bindAccount: Called!");

        // Every public method begins with this gate; when it returns false, isAvailable has
        // already reported 1100 or 1101 to the callback (or nothing when the callback is null), so
        // returning is all that remains.
        if (!isAvailable(context, tag, callback)) {
            return;
        }

        // Domain and path are joined by plain string concatenation and the path has no leading
        // slash, so a stored domain is expected to end with one; the same path is appended to both
        // domains so either address reaches the same endpoint.
        String preUrl = mPreDomain + "v2/user_bindAccount.shtml";
        String spaUrl = mSpaDomain + "v2/user_bindAccount.shtml";

        // Starts from NetHelper's base map plus language and platform; the puts below add to that
        // same map, and a put on a key that already exists replaces its value.
        Map<String, String> headers = getCommonParams(context);
        headers.put("uid", uid);
        headers.put("username", username);
        headers.put("password", password);
        headers.put("thirdPlate", thirdPlate);
        // crossdomain is set to false by hand here because this method uses the overload without a
        // token, which does not add it.
        headers.put("crossdomain", "false");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 绑定邮箱
     *
     * @param context  上下文
     * @param tag      tag
     * @param token    token
     * @param email    邮箱地址
     * @param vcode    验证码
     * @param callback 回调
     */
    public static void bindEmailByVcode(
            final Context context,
            final int tag,
            String token,
            String email,
            String vcode,
            final ModelCallback callback) {
        // Token-based: getCommonParams(context, token) has already added crossdomain and the token
        // before the email fields are put.
        LogUtil.i(TAG, "bindEmailByVcode: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/user_bindEmailByVcode.shtml";
        String spaUrl = mSpaDomain + "v2/user_bindEmailByVcode.shtml";

        Map<String, String> headers = getCommonParams(context, token);
        headers.put("email", email);
        // The same address is sent twice, under both email and validEmail.
        headers.put("validEmail", email);
        headers.put("vcode", vcode);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 绑定手机号
     *
     * @param context  上下文
     * @param tag      tag
     * @param token    token
     * @param phone    手机号码
     * @param vcode    验证码
     * @param callback 回调
     */
    public static void bindPhone(
            final Context context,
            final int tag,
            String token,
            String phone,
            String vcode,
            final ModelCallback callback) {
        // Binds a phone number with the token and the verification code; sendVcodeToPhone is the
        // request that asks for that code with module bindPhone.
        LogUtil.i(TAG, "bindPhone: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/user_bindPhone.shtml";
        String spaUrl = mSpaDomain + "v2/user_bindPhone.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        headers.put("phone", phone);
        // telecomOperator is always sent, as an empty string.
        headers.put("telecomOperator", "");
        headers.put("vcode", vcode);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 查询是否有未读的反馈回复
     * @param context 上下文
     * @param token Token
     * @param callback 回调
     */
    public static void checkReplyCount(
            final Context context,
            final int tag,
            final String token,
            final ModelCallback callback) {
        // Needs only the token-based common parameters; no request-specific fields are added.
        LogUtil.i(TAG, "checkReplyCount: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/cs_checkReplyCount.shtml";
        String spaUrl = mSpaDomain + "v2/cs_checkReplyCount.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 关闭未读提示消息
     *
     * @param context
     * @param tag
     * @param uid
     * @param timestamp
     * @param sign
     * @param id
     * @param callback
     */
    public static void closeTipsMessage(
            final Context context,
            final int tag,
            String uid,
            String timestamp,
            String sign,
            String id,
            final ModelCallback callback) {
        // Identified by uid, sign and timestamp rather than a token, the same trio getTipsMessage
        // sends.
        LogUtil.i(TAG, "closeTipsMessage: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "closeTipsMessage.shtml";
        String spaUrl = mSpaDomain + "closeTipsMessage.shtml";

        // Uses NetHelper's base map directly instead of the local helpers, so language and
        // gameCode are set explicitly and platform is fixed to "tn" rather than the configured
        // platform.
        Map<String, String> headers = NetHelper.getCommonParams(context);

        headers.put("id", id);
        headers.put("uid", uid);
        headers.put("gameCode", ConfigUtil.getGameCode(context));
        headers.put("platform", "tn");
        // sign and timestamp come from the caller and are passed through unchanged; nothing in
        // this class computes or checks them.
        headers.put("sign", sign);
        headers.put("timestamp", timestamp);
        headers.put("language", ConfigUtil.getSdkLanguage(context));

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 发送反馈
     *
     * @param context        上下文
     * @param tag            tag
     * @param email          邮箱地址
     * @param phone          手机号
     * @param filePath       文件路径
     * @param questionType   问题类型
     * @param questionTitle  问题标题
     * @param theQuestions   问题详情
     * @param roleId         角色id
     * @param roleName       角色名
     * @param serverCode     服务器编号
     * @param token          Token
     * @param roleNameExtra  额外的角色名
     * @param callback       回调
     */
    public static void csCreate(
            final Context context,
            final int tag,
            String email,
            String phone,
            String filePath,
            String questionType,
            String questionTitle,
            String theQuestions,
            String roleId,
            String roleName,
            String serverCode,
            String token,
            String roleNameExtra,
            final ModelCallback callback) {
        // Creates a feedback entry; none of the many string arguments is checked, so whatever the
        // caller passes goes into the map as is.
        LogUtil.i(TAG, "csCreate: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/cs_create.shtml";
        String spaUrl = mSpaDomain + "v2/cs_create.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        headers.put("email", email);
        headers.put("phone", phone);
        headers.put("filePath", filePath);
        // gameCode comes from ConfigUtil rather than from an argument.
        headers.put("gameCode", ConfigUtil.getGameCode(context));
        // qq is always sent as an empty string.
        headers.put("qq", "");
        headers.put("questionType", questionType);
        headers.put("questionTitle", questionTitle);
        headers.put("theQuestions", theQuestions);
        headers.put("roleId", roleId);
        headers.put("roleName", roleName);
        headers.put("serverCode", serverCode);
        headers.put("roleNameExtra", roleNameExtra);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 对反馈进行回复
     * @param context
     * @param tag
     * @param tgppid
     * @param replyContent
     * @param token
     * @param callback
     */
    public static void csReplyCreate(
            final Context context,
            final int tag,
            String tgppid,
            String replyContent,
            final String token,
            final ModelCallback callback) {
        // Replies to an existing feedback entry identified by tgppid, the same key getDetailById
        // sends.
        LogUtil.i(TAG, "csReplyCreate: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/csreply_create.shtml";
        String spaUrl = mSpaDomain + "v2/csreply_create.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        // Replies carry no attachment: filePath is always an empty string.
        headers.put("filePath", "");
        headers.put("replyContent", replyContent);
        headers.put("tgppid", tgppid);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 对问题的回复进行评分
     * @param context 上下文环境
     * @param tag tag
     * @param tcspid 问题id
     * @param score 分数
     * @param token token
     * @param callback 回调
     */
    public static void csReplyScore(
            final Context context,
            final int tag,
            String tcspid,
            String score,
            final String token,
            final ModelCallback callback) {
        // Scores a reply identified by tcspid using the token-based common parameters.
        LogUtil.i(TAG, "csReplyScore: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/csreply_csReplyScore.shtml";
        String spaUrl = mSpaDomain + "v2/csreply_csReplyScore.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        // score arrives as a string and is not range-checked here; validation, if any, is left to
        // the server.
        headers.put("score", score);
        headers.put("tcspid", tcspid);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 关闭小红点
     *
     * @param context
     * @param tag
     * @param platform
     * @param uid
     * @param type
     * @param id
     * @param callback
     */
    public static void dismissRedDot(final Context context,
                                     final int tag,
                                     String platform,
                                     String uid,
                                     String type,
                                     int id,
                                     final ModelCallback callback) {
        // Dismisses a red dot; like getRedDotInfo it takes platform as an argument and builds on
        // NetHelper's base map.
        LogUtil.i(TAG, "dismissRedDot: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        // The v3 red-point paths have no .shtml suffix, unlike the v2 endpoints.
        String preUrl = mPreDomain + "v3/redPoint/dismissRedPoint";
        String spaUrl = mSpaDomain + "v3/redPoint/dismissRedPoint";

        Map<String, String> headers = NetHelper.getCommonParams(context);
        headers.put("uid", uid);
        headers.put("gameCode", ConfigUtil.getGameCode(context));
        headers.put("platform", platform);
        headers.put("language", ConfigUtil.getSdkLanguage(context));
        headers.put("type", type);
        // The int id becomes its decimal text, e.g. 42 is sent as "42".
        headers.put("id", String.valueOf(id));

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * GET Request
     *
     * @param context  上下文
     * @param preUrl   首选地址
     * @param spaUrl   备选地址
     * @param headers  参数
     * @param tag      tag
     * @param callback 回调
     */
    private static void doGetRequest(Context context, String preUrl, String spaUrl, Map<String, String> headers, final int tag, final ModelCallback callback) {
        // Same flow as doRequest but through Request.getWithoutEncrypt, which takes no content
        // type; getRedPointBean and loadVideoList are the methods that use it.
        LogUtil.i(TAG, "doRequest: Called!");

        LogUtil.i(TAG, "url: " + preUrl);
        // NetHelper.getHeaders supplies the request headers while the caller's map goes in the
        // following position as the parameters; both URLs are handed over and the choice between
        // them is left to Request.
        Request.getWithoutEncrypt(context, preUrl, spaUrl, NetHelper.getHeaders(context), headers, new Callback() {
            @Override
            public void success(String url, String result) {
                // Removes every newline and tab from the body before delivery, e.g. a body of {,
                // newline, tab, "a":1, newline, } becomes {"a":1}; replaceAll takes a regex, and
                // these patterns match the literal characters. Spaces and carriage returns are
                // kept.
                result = result.replaceAll("\n", "").replaceAll("\t", "");

                // 1000 signals success and carries the cleaned body; the tag lets the caller match
                // the reply to the request it made.
                callback.onModelResult(tag, 1000, result);
            }

            @Override
            public void fail(String error) {

                // 1103 reports any failure from Request, with its error text passed on as the
                // message.
                callback.onModelResult(tag, 1103, error);
            }
        });
    }

    /**
     * POST Request
     *
     * @param context  上下文
     * @param preUrl   首选地址
     * @param spaUrl   备选地址
     * @param headers  参数
     * @param tag      tag
     * @param callback 回调
     */
    private static void doRequest(Context context, String preUrl, String spaUrl, Map<String, String> headers, final int tag, final ModelCallback callback) {
        // POST path used by every public method except getRedPointBean and loadVideoList; apart
        // from the call below and its content type it matches doGetRequest, including the 1000 and
        // 1103 result codes.
        LogUtil.i(TAG, "doRequest: Called!");

        LogUtil.i(TAG, "url: " + preUrl);
        // The content type comes from NetHelper.getContentType and the unencrypted variant is
        // used, so the parameter map is sent exactly as the caller built it.
        Request.postWithoutEncrypt(context, preUrl, spaUrl, NetHelper.getContentType(), NetHelper.getHeaders(context), headers, new Callback() {
            @Override
            public void success(String url, String result) {
                result = result.replaceAll("\n", "").replaceAll("\t", "");

                callback.onModelResult(tag, 1000, result);
            }

            @Override
            public void fail(String error) {

                callback.onModelResult(tag, 1103, error);
            }
        });
    }

    /**
     * 获取绑定手机礼品
     *
     * @param context
     * @param tag
     * @param uid
     * @param sign
     * @param timestamp
     * @param roleId
     * @param roleName
     * @param serverCode
     * @param callback
     */
    public static void getBindPhoneGift(
            final Context context,
            final int tag,
            String uid,
            String sign,
            String timestamp,
            String roleId,
            String roleName,
            String serverCode,
            final ModelCallback callback) {
        // Claims a gift for the phone binding, identified by uid, sign and timestamp plus the role
        // on a given server.
        LogUtil.i(TAG, "getBindPhoneGift: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v3/goods/award.shtml";
        String spaUrl = mSpaDomain + "v3/goods/award.shtml";

        Map<String, String> headers = getCommonParams(context);

        headers.put("uid", uid);
        headers.put("gameCode", ConfigUtil.getGameCode(context));
        headers.put("roleId", roleId);
        headers.put("serverCode", serverCode);
        headers.put("roleName", roleName);
        // The fixed category and goodsType with an empty goodsId tie this method to the bind-phone
        // gift; roleId, serverCode and roleName come from the caller.
        headers.put("category", "reward_gift");
        headers.put("goodsType", "bindPhone");
        headers.put("sign", sign);
        headers.put("timestamp", timestamp);
        headers.put("goodsId", "");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 请求兑换码
     *
     * @param context  上下文
     * @param tag      tag
     * @param callback 回调
     */
    public static void getCdkg(final Context context, final int tag, final ModelCallback callback) {
        // Requests a redemption code using only configuration values, with no user argument.
        LogUtil.i(TAG, "getCdkg");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "cdkg/get.shtml";
        String spaUrl = mSpaDomain + "cdkg/get.shtml";

        Map<String, String> headers = NetHelper.getCommonParams(context);

        headers.put("platform", ConfigUtil.getPlatform(context));
        headers.put("gameCode", ConfigUtil.getGameCode(context));

        // Region TW sends versionCode "v2"; every other region, including a null one since the
        // literal is the receiver of equals, sends the SDK language instead, e.g. TW gives "v2"
        // while another region with language "en" gives "en".
        if("TW".equals(ConfigUtil.getRegion(context))){
            headers.put("versionCode", "v2");
        }else {
            headers.put("versionCode", ConfigUtil.getSdkLanguage(context));
        }

        // mix is always sent as true for this request.
        headers.put("mix", "true");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 获得请求公有的参数
     *
     * @param context 上下文环境
     * @return 包含公有参数的Map
     */
    private static Map<String, String> getCommonParams(Context context) {
        // Adds language and platform from ConfigUtil to NetHelper's base map; callers keep putting
        // into the returned map, so NetHelper must return a mutable map.
        Map<String, String> map = NetHelper.getCommonParams(context);

        map.put("language", ConfigUtil.getSdkLanguage(context));
        map.put("platform", ConfigUtil.getPlatform(context));

        return map;
    }

    /**
     * 获得请求公有的参数
     *
     * @param context 上下文环境
     * @param token   token
     * @return 包含公有参数的Map
     */
    private static Map<String, String> getCommonParams(Context context, String token) {
        // Builds on the one-argument overload, so the map carries language, platform, crossdomain
        // set to false and the token; a caller's later put on any of these keys overrides it.
        Map<String, String> map = getCommonParams(context);

        map.put("crossdomain", "false");
        map.put("token", token);

        return map;
    }

    /**
     * 根据反馈id获取反馈信息
     * @param context
     * @param tag
     * @param tgppid
     * @param token
     * @param callback
     */
    public static void getDetailById(
            final Context context,
            final int tag,
            String tgppid,
            String token,
            final ModelCallback callback) {
        // Fetches one feedback entry by its tgppid with the token-based common parameters.
        LogUtil.i(TAG, "getDetailById: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/cs_getDetailById.shtml";
        String spaUrl = mSpaDomain + "v2/cs_getDetailById.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        headers.put("tgppid", tgppid);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 获取礼品红点信息
     *
     * @param context
     * @param tag
     * @param uid
     * @param roleId
     * @param serverCode
     * @param timestamp
     * @param sign
     * @param callback
     */
    public static void getGiftRedDotInfo(final Context context,
                                         final int tag,
                                         String uid,
                                         String roleId,
                                         String serverCode,
                                         String timestamp,
                                         String sign,
                                         final ModelCallback callback) {
        // Reads the gift red-dot list for the float button, identified by uid, sign and timestamp
        // plus role and server.
        LogUtil.i(TAG, "getBindPhoneGift: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "tn/goods/list.shtml";
        String spaUrl = mSpaDomain + "tn/goods/list.shtml";

        // Built on NetHelper's base map with platform fixed to "tn" and from set to "sdk";
        // closeTipsMessage and getTipsMessage also hard-code platform "tn".
        Map<String, String> headers = NetHelper.getCommonParams(context);

        headers.put("uid", uid);
        headers.put("roleId", roleId);
        headers.put("serverCode", serverCode);
        headers.put("timestamp", timestamp);
        headers.put("sign", sign);
        headers.put("category", "floatButtonGifts");
        headers.put("platform", "tn");
        headers.put("gameCode", ConfigUtil.getGameCode(context));
        headers.put("language", ConfigUtil.getSdkLanguage(context));
        headers.put("from", "sdk");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 请求礼品序列号
     * @param context 上下文
     * @param tag tag
     * @param token token
     * @param callback 回调
     */
    public static void getGiftSerial(
            final Context context,
            final int tag,
            String token,
            String category,
            String gameCode,
            String goodsType,
            final ModelCallback callback) {
        // Requests a gift serial; category, gameCode and goodsType all come from the caller.
        LogUtil.i(TAG, "getGiftSerial: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/gift_getGiftSerial.shtml";
        String spaUrl = mSpaDomain + "v2/gift_getGiftSerial.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        headers.put("category", category);
        // gameCode comes from the caller here, not from ConfigUtil as in most methods of this
        // class.
        headers.put("gameCode", gameCode);
        headers.put("goodsType", goodsType);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 获取账号信息
     *
     * @param tag      tag
     * @param uid      uid
     * @param sign     sign
     * @param callback 回调
     */
    public static void getMemberInfo(
            final Context context,
            final int tag,
            String uid,
            String sign,
            String timestamp, final ModelCallback callback) {
        // Short overload on the unversioned path, identified by uid, sign and timestamp without
        // any role or device details.
        LogUtil.i(TAG, "getMemberInfo");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "member_getMemberInfo.shtml";
        String spaUrl = mSpaDomain + "member_getMemberInfo.shtml";
        Map<String, String> headers = getCommonParams(context);

        // Re-puts platform with the same ConfigUtil value getCommonParams already set, so that
        // entry is unchanged.
        headers.put("platform", ConfigUtil.getPlatform(context));
        headers.put("uid", uid);
        headers.put("sign", sign);
        headers.put("timestamp", timestamp);
        headers.put("gameCode", ConfigUtil.getGameCode(context));

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 获取账号信息
     *
     * @param context           上下文环境
     * @param tag               tag
     * @param appPackageVersion app版本
     * @param loginType         登录类型
     * @param roleId            角色Id
     * @param serverCode        服务器编号
     * @param sign              验签
     * @param timestamp         时间戳
     * @param uid               uid
     * @param callback          回调
     */
    public static void getMemberInfo(final Context context,
                                     final int tag,
                                     String appPackageVersion,
                                     String loginType,
                                     String roleId,
                                     String serverCode,
                                     String sign,
                                     String timestamp,
                                     String uid,
                                     final ModelCallback callback) {
        // This overload targets the v2 endpoint and sends device, package and login details along
        // with the signed uid.
        LogUtil.i(TAG, "getMemberInfo");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/member_getMemberInfo.shtml";
        String spaUrl = mSpaDomain + "v2/member_getMemberInfo.shtml";

        // ltClient records the device's local clock when the request is built; a new
        // SimpleDateFormat per call avoids sharing a formatter that is not thread-safe, and it
        // formats in the default time zone.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // With pattern HH:mm:ss the time part is 24-hour, e.g. twenty to three in the afternoon
        // with five seconds prints as 14:40:05.
        String ltClient = format.format(date);

        Map<String, String> headers = getCommonParams(context);

        // crossdomain is set by hand because the overload without a token is used.
        headers.put("crossdomain", "false");
        headers.put("appPackageVersion", appPackageVersion);
        headers.put("channel", "efun");
        headers.put("deviceType", "android");
        // deviceinfo takes DeviceUtil's device type and gamePackageVersion the installed version
        // name, while appPackageVersion is whatever the caller passes.
        headers.put("deviceinfo", DeviceUtil.getDeviceType());
        headers.put("fromType", "sdk");
        headers.put("gameCode", ConfigUtil.getGameCode(context));
        headers.put("gamePackageVersion", PackageUtil.getVersionName(context));
        headers.put("loginType", loginType);
        headers.put("ltClient", ltClient);
        headers.put("roleId", roleId);
        // screenHV is always sent as H.
        headers.put("screenHV", "H");
        headers.put("serverCode", serverCode);
        headers.put("sign", sign);
        headers.put("timestamp", timestamp);
        headers.put("uid", uid);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 获取新人权益或老人回归的反馈列表
     *
     * @param context
     * @param tag
     * @param currentPage
     * @param isOld
     * @param token
     * @param callback
     */
    public static void getNewOldQuestionList(
            final Context context,
            final int tag,
            String currentPage,
            String isOld,
            String token,
            final ModelCallback callback) {
        // Pages through feedback of one kind, chosen by the isOld string the caller passes.
        LogUtil.i(TAG, "getNewOldQuestionList: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/cs_getNewOldQuestionList.shtml";
        String spaUrl = mSpaDomain + "v2/cs_getNewOldQuestionList.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        headers.put("currentPage", currentPage);
        headers.put("isOld", isOld);
        // Page size is fixed at 10; currentPage and isOld are passed through as strings without
        // checks.
        headers.put("pageSize", "10");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 请求红点信息
     *
     * @param context
     * @param tag
     * @param platform
     * @param uid
     * @param pkgversion
     * @param filterTypes   过滤类型
     * @param callback
     */
    public static void getRedDotInfo(
            final Context context,
            final int tag,
            String platform,
            String uid,
            String pkgversion,
            String filterTypes,
            final ModelCallback callback) {
        // Reads red-dot state; platform, package version and filter types all come from the
        // caller.
        LogUtil.i(TAG, "getRedDotInfo: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v3/redPoint/showRedPoints";
        String spaUrl = mSpaDomain + "v3/redPoint/showRedPoints";

        Map<String, String> headers = NetHelper.getCommonParams(context);

        headers.put("uid", uid);
        headers.put("gameCode", ConfigUtil.getGameCode(context));
        headers.put("platform", platform);
        headers.put("language", ConfigUtil.getSdkLanguage(context));
        // version names the OS as Android, while the caller's package version goes in pkgversion.
        headers.put("version", "Android");
        headers.put("pkgversion", pkgversion);
        headers.put("filterTypes", filterTypes);
        // includePlatform is always true for this request, as in loadVideoAds and loadVideoList.
        headers.put("includePlatform", "true");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 批量获取未读信息
     *
     * @param tag   tag
     * @param uid   uid
     * @param sign  sign
     * @param timestamp  时间戳
     * @param callback 回调
     */
    public static void getRedPointBean(final Context context, final int tag, String uid, String sign, String timestamp, final ModelCallback callback) {
        // Fetched with GET through doGetRequest; platform comes from ConfigUtil here, unlike the
        // red-dot methods that take it as an argument.
        LogUtil.i(TAG, "getRedPointBean: Called!");

        if(!isAvailable(context, tag, callback)){
            return;
        }

        String preUrl = mPreDomain + "v3/redPoint/getRedPointBean.shtml";
        String spaUrl = mSpaDomain + "v3/redPoint/getRedPointBean.shtml";

        Map<String, String> headers = NetHelper.getCommonParams(context);

        headers.put("gameCode", ConfigUtil.getGameCode(context));
        headers.put("platform", ConfigUtil.getPlatform(context));
        headers.put("language", ConfigUtil.getSdkLanguage(context));
        headers.put("uid", uid);
        headers.put("sign", sign);
        headers.put("timestamp", timestamp);
        // packageVersion is the version code from PackageUtil, whereas getMemberInfo sends the
        // version name.
        headers.put("packageVersion", PackageUtil.getVersionCode(context));

        doGetRequest(context, preUrl, spaUrl, headers, tag, callback);
    }
    /**
     * 获取未读提示消息内容
     *
     * @param context
     * @param tag
     * @param uid
     * @param timestamp
     * @param sign
     * @param callback
     */
    public static void getTipsMessage(
            final Context context,
            final int tag,
            String uid,
            String timestamp,
            String sign,
            final ModelCallback callback) {
        // Reads the tips message with category fixed to login, identified by the same uid, sign
        // and timestamp trio closeTipsMessage uses.
        LogUtil.i(TAG, "getTipsMessage: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "getTipsMessage.shtml";
        String spaUrl = mSpaDomain + "getTipsMessage.shtml";

        Map<String, String> headers = NetHelper.getCommonParams(context);

        headers.put("uid", uid);
        headers.put("gameCode", ConfigUtil.getGameCode(context));
        // platform is fixed to "tn" instead of ConfigUtil's platform.
        headers.put("platform", "tn");
        headers.put("sign", sign);
        headers.put("timestamp", timestamp);
        headers.put("language", ConfigUtil.getSdkLanguage(context));
        headers.put("category", "login");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 礼品中心的获得所有的礼品
     *
     * @param context     上下文
     * @param tag         tag
     * @param token       Token
     * @param currentPage 当前页码
     * @param callback    回调
     */
    public static void giftAppGetGifts(
            final Context context,
            final int tag,
            String token,
            String currentPage,
            final ModelCallback callback) {
        // Lists gift-center gifts page by page using the token-based common parameters.
        LogUtil.i(TAG, "giftAppGetGifts: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/gift_appGetGifts.shtml";
        String spaUrl = mSpaDomain + "v2/gift_appGetGifts.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        headers.put("currentPage", currentPage);
        // isUnique is sent as 0 and the page size is fixed at 10; currentPage is passed through as
        // given.
        headers.put("isUnique", "0");
        headers.put("pageSize", "10");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 礼品中心处理
     */
    public static void giftHandleGiftStatus(
            final Context context,
            final int tag,
            String token,
            final ModelCallback callback) {
        // Sends a gift-status request with the token and nothing else the caller chooses.
        LogUtil.i(TAG, "giftHandleGiftStatus: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/gift_handleGiftStatus.shtml";
        String spaUrl = mSpaDomain + "v2/gift_handleGiftStatus.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        // handleType is always q.
        headers.put("handleType", "q");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 请求礼品中心礼品的最大创建时间
     *
     * @param context 上下文
     * @param tag     tag
     * @param callback 回调
     */
    public static void giftMaxCreatedTime(
            final Context context,
            final int tag,
            final ModelCallback callback) {
        // Asks for the latest gift creation time without any token or user id.
        LogUtil.i(TAG, "giftMaxCreatedTime: Called!");

        if(!isAvailable(context, tag, callback)){
            return;
        }

        String preUrl = mPreDomain + "v2/gift_getMaxCreatedTime.shtml";
        String spaUrl = mSpaDomain + "v2/gift_getMaxCreatedTime.shtml";

        // Only NetHelper's base fields plus language and platform go out.
        Map<String, String> headers = getCommonParams(context);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 获取我的礼品
     *
     * @param context     上下文
     * @param tag         tag
     * @param token       Token
     * @param currentPage 当前页码
     * @param callback    回调
     */
    public static void giftMyGifts(
            final Context context,
            final int tag,
            String token,
            String currentPage,
            final ModelCallback callback) {
        // Lists the user's own gifts page by page with the token-based common parameters.
        LogUtil.i(TAG, "giftMyGifts: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/gift_myGifts.shtml";
        String spaUrl = mSpaDomain + "v2/gift_myGifts.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        headers.put("currentPage", currentPage);
        // Page size is fixed at 10, as in giftAppGetGifts and getNewOldQuestionList.
        headers.put("pageSize", "10");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 判断Model层是否可用
     *
     * @param tag      tag
     * @param callback 回调
     * @return 可用返回true；不可用返回false
     */
    private static boolean isAvailable(Context context, int tag, ModelCallback callback) {
        // The callback is checked first because every other failure is reported through it; a null
        // callback yields false with only a log line, so the caller hears nothing.
        if (callback == null) {

            LogUtil.e(TAG, "isAvailable: callback is null.");
            return false;
        }

        if (context == null) {
            LogUtil.e(TAG, "isAvailable: context is null");
            // 1100 means the context is missing; it is reported before the domain check, which
            // needs the context to load the domains.
            callback.onModelResult(tag, 1100, "context is null");
            return false;
        }

        // May load the domains as a side effect, so the first call that passes here fills
        // mPreDomain and mSpaDomain for all later calls.
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "isAvailable: domain is empty!!!");
            // 1101 means neither domain is set, even after a fresh lookup.
            callback.onModelResult(tag, 1101, "Domain is empty");
            return false;
        }

        return true;
    }

    /**
     * 判断域名是否为空
     *
     * @return 为空返回true；否则返回false
     */
    private static boolean isDomainEmpty(Context context) {
        // The domains are read only while both cached values are empty; once either is set neither
        // is refreshed, and if the lookup comes back empty the next call repeats it.
        if (TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain)) {

            // Without a context no lookup is possible, so the domains count as empty.
            if(context == null) return true;

            mPreDomain = CoreHelper.getDomain(context, "efunPlatformPreferredUrl");
            mSpaDomain = CoreHelper.getDomain(context, "efunPlatformSpareUrl");
        }

        // Returns false when at least one domain is non-empty, e.g. a set preferred domain with an
        // empty spare still passes.
        return TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain);
    }

    /**
     * 获取热门区服和全部区服
     *
     * @param tag      tag
     * @param callback 回调
     */
    public static void listArea(final Context context, final int tag, String platform, final ModelCallback callback) {
        // Lists hot and all server areas for the given platform.
        LogUtil.i(TAG, "listArea");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        // The only public method that checks a request field beyond context and callback: a null
        // or empty platform is rejected with 1102 before any URL is built.
        if (TextUtils.isEmpty(platform)) {
            LogUtil.e(TAG, "listArea: platform is empty!");
            callback.onModelResult(tag, 1102, "param is empty");
            return;
        }

        String preUrl = mPreDomain + "area/listHotAndAllArea.shtml";
        String spaUrl = mSpaDomain + "area/listHotAndAllArea.shtml";

        Map<String, String> headers = NetHelper.getCommonParams(context);

        headers.put("language", ConfigUtil.getSdkLanguage(context));
        headers.put("platform", platform);
        headers.put("type", "area");
        // eid carries DeviceUtil's UUID and versionCode the package version code.
        headers.put("eid", DeviceUtil.getUUID(context));
        headers.put("versionCode", PackageUtil.getVersionCode(context));

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 请求视频广告
     * @param context
     * @param tag
     * @param platform
     * @param callback
     */
    public static void loadVideoAds(final Context context, final int tag, String platform, final ModelCallback callback){
        // Requests the video ad list, with platform taken from the caller.
        LogUtil.i(TAG, "loadVideoAds: Called!");

        if(!isAvailable(context, tag, callback)){
            return;
        }

        String preUrl = mPreDomain + "v3/pic/list";
        String spaUrl = mSpaDomain + "v3/pic/list";

        Map<String, String> headers = NetHelper.getCommonParams(context);

        headers.put("gameCode", ConfigUtil.getGameCode(context));
        headers.put("platform", platform);
        headers.put("language", ConfigUtil.getSdkLanguage(context));
        // location videoAd with currentPage 0 and pageSize 1 limits the list to one item on the
        // first page.
        headers.put("location", "videoAd");
        headers.put("currentPage", "0");
        headers.put("pageSize", "1");
        // crossdomain and includePlatform are set here by hand because this method builds on
        // NetHelper's base map.
        headers.put("crossdomain", "false");
        headers.put("includePlatform", "true");
        headers.put("from", "sdk");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 请求视频数据
     *
     * @param context  上下文
     * @param tag      tag
     * @param platform platform
     * @param currentPage 当前页数
     * @param pageSize 每页数量
     * @param type 视频类型
     * @param callback 回调
     */
    public static void loadVideoList(final Context context, final int tag, String platform, int currentPage, int pageSize, String type, final ModelCallback callback) {
        // Sent with GET; the int page number and size become their decimal text, e.g. 2 and 20 are
        // sent as "2" and "20".
        LogUtil.i(TAG, "loadVideoList: Called!");

        if(!isAvailable(context, tag, callback)){
            return;
        }

        String preUrl = mPreDomain + "v3/video/list";
        String spaUrl = mSpaDomain + "v3/video/list";

        Map<String, String> headers = NetHelper.getCommonParams(context);

        headers.put("gameCode", ConfigUtil.getGameCode(context));
        headers.put("platform", platform);
        headers.put("language", ConfigUtil.getSdkLanguage(context));
        headers.put("currentPage", String.valueOf(currentPage));
        headers.put("pageSize", String.valueOf(pageSize));
        headers.put("type",type);
        // function is fixed to gameAndPlatform and includePlatform to true; only platform, paging
        // and type vary with the caller.
        headers.put("function", "gameAndPlatform");
        headers.put("includePlatform", "true");

        doGetRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 请求视频模块内容
     *
     * @param context  上下文环境
     * @param tag      tag
     * @param platform platform
     * @param callback 回调
     */
    public static void loadVideoModule(final Context context, final int tag, String platform, final ModelCallback callback) {
        // Requests the media modules for the given platform.
        LogUtil.i(TAG, "loadVideoModule: Called!");

        if(!isAvailable(context, tag, callback)){
            return;
        }

        String preUrl = mPreDomain + "v3/mediaModule/getMediaModules.shtml";
        String spaUrl = mSpaDomain + "v3/mediaModule/getMediaModules.shtml";

        Map<String, String> headers = NetHelper.getCommonParams(context);

        headers.put("gameCode", ConfigUtil.getGameCode(context));
        headers.put("platform", platform);
        headers.put("language", ConfigUtil.getSdkLanguage(context));
        // from is "mb" here, while loadVideoAds and getGiftRedDotInfo send "sdk".
        headers.put("from", "mb");

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 更新用户头像
     *
     * @param context  上下文
     * @param tag      tag
     * @param token    token
     * @param icon     头像id
     * @param callback 回调
     */
    public static void memberUpdateIcon(final Context context, final int tag, String token, String icon, final ModelCallback callback) {
        // Updates the avatar with the token-based common parameters.
        LogUtil.i(TAG, "msgUnreadCount: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/member_updateIcon.shtml";
        String spaUrl = mSpaDomain + "v2/member_updateIcon.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        // icon is the id string given by the caller, sent without checks.
        headers.put("icon", icon);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 获取未读消息数量
     *
     * @param context
     * @param tag
     * @param token
     * @param callback
     */
    public static void msgUnreadCount(
            final Context context,
            final int tag,
            String token,
            final ModelCallback callback) {
        // Reads the unread message count with the token-based common parameters.
        LogUtil.i(TAG, "msgUnreadCount: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/msg_getUnreadCount.shtml";
        String spaUrl = mSpaDomain + "v2/msg_getUnreadCount.shtml";

        // Only the token-based common parameters are sent.
        Map<String, String> headers = getCommonParams(context, token);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 发送邮箱验证码
     *
     * @param context  上下文
     * @param tag      tag
     * @param token    token
     * @param email    邮箱地址
     * @param callback 回调
     */
    public static void sendVcodeToEmail(final Context context, final int tag, String token, String email, final ModelCallback callback) {
        // Asks for an email code; bindEmailByVcode later submits that code as vcode along with the
        // same address.
        LogUtil.i(TAG, "sendVcodeToEmail: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/user_sendVcodeToEmail.shtml";
        String spaUrl = mSpaDomain + "v2/user_sendVcodeToEmail.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        // The address is sent once here, while bindEmailByVcode sends it under two keys.
        headers.put("email", email);

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }

    /**
     * 发送手机验证码
     *
     * @param context  上下文
     * @param tag      tag
     * @param token    token
     * @param phone    手机号码
     * @param callback 回调
     */
    public static void sendVcodeToPhone(final Context context, final int tag, String token, String phone, final ModelCallback callback) {
        // Asks for a phone code; bindPhone later submits that code as vcode with the same phone.
        LogUtil.i(TAG, "sendVcodeToPhone: Called!");

        if (!isAvailable(context, tag, callback)) {
            return;
        }

        String preUrl = mPreDomain + "v2/user_sendVcodeToPhone.shtml";
        String spaUrl = mSpaDomain + "v2/user_sendVcodeToPhone.shtml";

        Map<String, String> headers = getCommonParams(context, token);

        headers.put("phone", phone);
        // fromType app and module bindPhone are fixed, and gameCode is added from ConfigUtil.
        headers.put("fromType", "app");
        headers.put("module", "bindPhone");
        headers.put("gameCode", ConfigUtil.getGameCode(context));

        doRequest(context, preUrl, spaUrl, headers, tag, callback);
    }
}
