/*
 * Collects the fixed string names used by the network layer: request parameter keys, HTTP header
 * names and one capacity value, grouped into three static nested classes so callers write
 * Constants.params.userId instead of a raw literal. Nothing here holds state or runs code. Every
 * member is a compile-time String constant, so javac inlines the values into the classes that use
 * them, and a changed value only reaches those callers once they are recompiled. Request reads
 * Constants.params.signature from the parameter map before it sends a request.
 */
package com.dalvevo.core.net;

/**
 * Serves only as a namespace with no instance state; the nested classes are public static so they
 * can be reached without creating an outer object.
 */
public class Constants {

    /**
     * 请求参数
     */
    public static class params {

        /**
         * Each value below is the literal key written into a request's parameter map or body, so
         * it has to match the server's key character for character.
         */
        public static final String flag = "flag";
        public static final String tgppid = "tgppid";
        public static final String imid = "imid";
        public static final String userCurrentApkVersion = "userCurrentApkVersion";
        public static final String efunRole = "efunRole";
        public static final String userPass = "userPass";
        /**
         * userId here and userid further down are different keys, because String comparison and
         * map lookup are case-sensitive; use the one the target endpoint expects.
         */
        public static final String userId = "userId";
        public static final String authToken = "authToken";
        public static final String sign = "sign";
        /**
         * Request.get and Request.post look this key up in the caller's params and pass the value
         * to CoreHelper.getGameSign; the sign key above is separate and is not read there.
         */
        public static final String signature = "signature";
        public static final String serverCode = "serverCode";
        public static final String efunLevel = "efunLevel";
        public static final String timestamp = "timestamp";
        public static final String accessToken = "accessToken";
        public static final String type = "type";
        public static final String appPlatform = "appPlatform";
        public static final String appPlatformCode = "appPlatformCode";
        public static final String appPackageVersion = "appPackageVersion";
        public static final String gameVersion = "gameVersion";
        public static final String packageVersion = "packageVersion";
        public static final String channel = "channel";
        public static final String deviceinfo = "deviceinfo";
        public static final String unionId = "unionId";
        public static final String newUserPass = "newUserPass";
        public static final String qq = "qq";
        public static final String phone = "phone";
        public static final String email = "email";
        /**
         * username and userName further down differ only in case and are sent as two distinct
         * keys.
         */
        public static final String username = "username";
        public static final String questionType = "questionType";
        public static final String questionTitle = "questionTitle";
        public static final String password = "password";
        public static final String partner = "partner";
        public static final String moneyType = "moneyType";
        public static final String platform = "platform";
        public static final String ltClient = "ltClient";
        public static final String thirdAccessToken = "thirdAccessToken";
        public static final String userAgent = "userAgent";
        public static final String thirdPlatform = "thirdPlatform";
        public static final String thirdPlate = "thirdPlate";
        public static final String verifyCode = "verifyCode";

        public static final String filePath = "filePath";
        public static final String behaviorType = "behaviorType";
        public static final String capVersion = "capVersion";

        public static final String isUseVpn = "isUseVpn";

        public static final String payFrom = "payFrom";
        public static final String replyContent = "replyContent";
        public static final String theQuestions = "theQuestions";

        /**
         * Snake-case advertising_id and camel-case advertisingId both exist and reach the server
         * as different parameter names.
         */
        public static final String advertising_id = "advertising_id";

        public static final String systemVersion = "systemVersion";
        public static final String systemIsoCode = "systemIsoCode";   //国家/地区码
        public static final String systemLanguage = "systemLanguage";  //系统语言
        public static final String mix = "mix";
        public static final String deviceType = "deviceType";
        public static final String language = "language";

        /**
         * os_language is a separate key from language and systemLanguage, and each is sent under
         * its own name.
         */
        public static final String os_language = "os_language";
        public static final String adjAdId = "adjAdId";

        public static final String oaid = "oaid";
        public static final String isNew = "isNew";
        public static final String isOld = "isOld";
        public static final String flashSDKToken = "flashSDKToken";
        public static final String loginType = "loginType";

        public static final String fromType = "fromType";
        public static final String goodsId = "goodsId";
        public static final String category = "category";
        public static final String keyNames = "keyNames";
        public static final String vcode = "vcode";
        public static final String authCode = "authCode";
        public static final String userid = "userid";
        public static final String token = "token";
        public static final String goodsType = "goodsType";
        public static final String quickLoginToken = "quickLoginToken";
        public static final String deviceId = "deviceId";
        public static final String crossdomain = "crossdomain";
        public static final String ips = "ips";
        public static final String tdAdId = "tdAdId";
        public static final String apps = "apps";
        public static final String version = "version";
        public static final String uid = "uid";
        public static final String region = "region";
        public static final String currentPage = "currentPage";
        public static final String verifyCodePurpose = "verifyCodePurpose";
        public static final String remark = "remark";
        public static final String status = "status";
        public static final String sendWay = "sendWay";
        public static final String module = "module";
        public static final String pageSize = "pageSize";
        public static final String userName = "userName";
        public static final String roleId = "roleId";
        public static final String roleName = "roleName";
        public static final String roleLevel = "roleLevel";
        public static final String eid = "eid";
        public static final String advertisingId = "advertisingId";
        public static final String picVCode = "picVCode";
        public static final String screenHV = "screenHV";
        public static final String plateFormOnline = "plateFormOnline";
        public static final String osVersion = "osVersion";
        public static final String gameCode = "gameCode";
        public static final String gamePackageVersion = "gamePackageVersion";
        public static final String advertiser = "advertiser";
        public static final String strategy = "strategy";
        public static final String parentGameCode = "parentGameCode";
        public static final String phoneModel = "phoneModel";
        public static final String wechat = "roleName";
        public static final String wifi = "wifi";
        public static final String channelId = "channelId";
        public static final String from = "from";
        public static final String packageName = "packageName";
        public static final String pubSign = "pubSign";
        public static final String referrer = "referrer";
        public static final String thirdId = "thirdId";
        public static final String versionCode = "versionCode";
    }

    /**
     * HTTP header names; the HTTP standard matches header names without regard to case, so the
     * mixed casing of these values does not change how the server matches them.
     */
    public static class header {

        /**
         * A Java identifier cannot contain a hyphen, so the field name uses an underscore while
         * the value keeps the standard Content-Type spelling.
         */
        public static final String Content_Type = "Content-Type";
        public static final String accept = "accept";
        public static final String accept_language = "Accept-Language";
        public static final String connection = "Connection";
    }

    /**
     * Holds capacity values as strings so they can go straight into string-valued parameter maps.
     */
    public static class capacity {

        /**
         * The value is the text "1", not the int 1; compare it with equals, not numerically.
         */
        public static final String CAP_ONE = "1";
    }
}
