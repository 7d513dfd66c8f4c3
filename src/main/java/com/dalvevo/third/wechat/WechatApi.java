/*
 * Drives WeChat login, payment and sharing through one shared IWXAPI. init creates it and must run
 * first, because every entry point dereferences it. Each request stores its callback in a static
 * slot before sending. WXEntryActivity then passes WeChat's answer to handleResp, which takes the
 * slot for that answer's type, clears it and reports the outcome. There is one slot per kind, so a
 * second request of the same kind made before the answer replaces the first callback, which never
 * hears back.
 */
package com.dalvevo.third.wechat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * WeChat login, pay and sharing through the WeChat OpenSDK. WeChat answers in WXEntryActivity,
 * which hands the response to handleResp.
 */
public class WechatApi {
    private static final String TAG = WechatApi.class.getSimpleName();

    /** Result codes of this module (WechatProxy maps them to ThirdResultCode). */
    public static final int CODE_PARAM_ERROR = 0;
    public static final int CODE_NOT_INSTALLED = 1;
    public static final int CODE_IMAGE_TOO_LARGE = 2;
    public static final int CODE_THUMB_TOO_LARGE = 3;
    public static final int CODE_UNSUPPORTED = 4;
    public static final int CODE_SHARE_FAILED = 5;
    public static final int CODE_LOGIN_FAILED = 6;
    public static final int CODE_PAY_FAILED = 7;
    /**
     * Used only when the pay JSON cannot be read. A refused send and a failed answer from WeChat
     * both use CODE_PAY_FAILED instead.
     */
    public static final int CODE_PAY_PARAM_ERROR = 8;

    /**
     * Thumbs are scaled to 150 x 150 pixels whatever the source's aspect ratio. Their JPEG must
     * then be at most 65,536 bytes.
     */
    private static final int THUMB_SIZE = 150;
    private static final int THUMB_MAX_BYTES = 64 * 1024;
    /**
     * An image shared without a uri must compress to at most 10,485,760 bytes of JPEG at quality
     * 90.
     */
    private static final int IMAGE_MAX_BYTES = 10 * 1024 * 1024;

    /**
     * Assigned only by init. Before that it is null: getApi returns null, and login, pay and share
     * throw a NullPointerException.
     */
    private static IWXAPI sApi;
    /**
     * Pending callbacks, one per request kind. Each is set just before sendReq and cleared either
     * by a refused send or by handleResp.
     */
    private static WechatCallback.LoginCallback sLoginCallback;
    private static WechatCallback.PayCallback sPayCallback;
    private static WechatCallback.ShareCallback sShareCallback;

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        String appId = ResourceUtil.getStringByName(context, "e_config_wechat_app_id");
        // Uses the application context so the API does not keep the calling activity. The true
        // argument asks the SDK to check the app signature.
        sApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        sApi.registerApp(appId);
    }

    /**
     * Package-private, so only classes in this package such as WXEntryActivity can reach the API
     * to parse reply intents.
     */
    static IWXAPI getApi() {
        return sApi;
    }

    public static void login(Context context, WechatCallback.LoginCallback callback) {
        // Checked first, so a missing WeChat app fails with CODE_NOT_INSTALLED before any callback
        // is stored.
        if (!sApi.isWXAppInstalled()) {
            callback.onFail(CODE_NOT_INSTALLED, "WeChat is not installed");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        // Stored before sending because the answer arrives later through WXEntryActivity. A
        // refused send undoes it, so no stale callback is left waiting.
        sLoginCallback = callback;
        if (!sApi.sendReq(req)) {
            sLoginCallback = null;
            callback.onFail(CODE_LOGIN_FAILED, "WeChat did not take the login request");
        }
    }

    /** payInfo: the server's order as JSON (appid, partnerid, prepayid, package, noncestr, timestamp, sign). */
    public static void pay(Context context, String payInfo, WechatCallback.PayCallback callback) {
        if (!sApi.isWXAppInstalled()) {
            callback.onFail(CODE_NOT_INSTALLED, "WeChat is not installed");
            return;
        }
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(payInfo);
            // Every field is required, because getString throws JSONException for a missing key.
            // One absent field fails the whole order before anything is sent.
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (JSONException | NullPointerException e) {
            // Both exception types end in CODE_PAY_PARAM_ERROR, with the exception's message
            // appended to the text.
            callback.onFail(CODE_PAY_PARAM_ERROR, "pay info is not valid: " + e.getMessage());
            return;
        }
        // Uses the same store-then-send order as login, for the same reason.
        sPayCallback = callback;
        if (!sApi.sendReq(req)) {
            sPayCallback = null;
            callback.onFail(CODE_PAY_FAILED, "WeChat did not take the pay request");
        }
    }

    public static void shareFriend(Context context, Bitmap bitmap, String title, String description, String uri,
                                   String name, WechatCallback.ShareCallback callback) {
        // WXSceneSession sends to a chat; shareTimeline differs only in passing WXSceneTimeline.
        share(SendMessageToWX.Req.WXSceneSession, bitmap, title, description, uri, name, callback);
    }

    public static void shareTimeline(Context context, Bitmap bitmap, String title, String description, String uri,
                                     String name, WechatCallback.ShareCallback callback) {
        share(SendMessageToWX.Req.WXSceneTimeline, bitmap, title, description, uri, name, callback);
    }

    /** Without a uri the bitmap is shared as an image; with one a web page is shared, the bitmap as its thumb. */
    private static void share(int scene, Bitmap bitmap, String title, String description, String uri, String name,
                              WechatCallback.ShareCallback callback) {
        if (!sApi.isWXAppInstalled()) {
            callback.onFail(CODE_NOT_INSTALLED, "WeChat is not installed");
            return;
        }
        WXMediaMessage message = new WXMediaMessage();
        // A null or empty uri selects image mode, in which title, description and name are not
        // used.
        if (TextUtils.isEmpty(uri)) {
            if (bitmap == null) {
                callback.onFail(CODE_PARAM_ERROR, "nothing to share");
                return;
            }
            // Measures the JPEG bytes from toBytes. A bitmap that compresses to more than
            // 10,485,760 bytes fails with CODE_IMAGE_TOO_LARGE before anything is sent.
            if (toBytes(bitmap).length > IMAGE_MAX_BYTES) {
                callback.onFail(CODE_IMAGE_TOO_LARGE, "image is too large");
                return;
            }
            message.mediaObject = new WXImageObject(bitmap);
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = uri;
            message.mediaObject = webpage;
            message.title = title;
            message.description = description;
            message.mediaTagName = name;
        }
        // In both modes a non-null bitmap also supplies the thumb. In web-page mode a null bitmap
        // means the message goes without a thumb.
        if (bitmap != null) {
            // createScaledBitmap forces 150 x 150, so a 600 x 300 bitmap is squashed into a square
            // before compression.
            message.thumbData = toBytes(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
            // Checked after scaling: a thumb whose JPEG exceeds 65,536 bytes aborts the share,
            // even when the main content passed.
            if (message.thumbData.length > THUMB_MAX_BYTES) {
                callback.onFail(CODE_THUMB_TOO_LARGE, "thumb is too large");
                return;
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "share" followed by the current time in milliseconds; handleResp
        // does not read it back.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        sShareCallback = callback;
        if (!sApi.sendReq(req)) {
            sShareCallback = null;
            callback.onFail(CODE_SHARE_FAILED, "WeChat did not take the share request");
        }
    }

    /** WeChat's answer to the last login, pay or share request. */
    static void handleResp(BaseResp resp) {
        // Cancel is told apart from other errors. Login and pay fold it into onFail with a fixed
        // text, while share gets its own onCanceled.
        LogUtil.d(TAG, "handleResp: type " + resp.getType() + " errCode " + resp.errCode);
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        boolean canceled = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // The callback is read and its slot cleared before it is called. A reply is
                // therefore delivered at most once, and a reply with no pending request is
                // dropped.
                WechatCallback.LoginCallback login = sLoginCallback;
                sLoginCallback = null;
                if (login == null) {
                    return;
                }
                if (ok) {
                    // The cast happens only on success, where a COMMAND_SENDAUTH response is a
                    // SendAuth.Resp. Only its code, country and language reach the WechatUser.
                    SendAuth.Resp auth = (SendAuth.Resp) resp;
                    WechatUser user = new WechatUser();
                    user.setCode(auth.code);
                    user.setCountry(auth.country);
                    user.setLanguage(auth.lang);
                    login.onSuccess(user);
                } else {
                    // Every login failure, cancel included, uses CODE_LOGIN_FAILED; only the
                    // message tells them apart.
                    login.onFail(CODE_LOGIN_FAILED, canceled ? "login canceled" : resp.errStr);
                }
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                WechatCallback.PayCallback pay = sPayCallback;
                sPayCallback = null;
                if (pay == null) {
                    return;
                }
                if (ok) {
                    pay.onSuccess();
                } else {
                    pay.onFail(CODE_PAY_FAILED, canceled ? "pay canceled" : resp.errStr);
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                WechatCallback.ShareCallback share = sShareCallback;
                sShareCallback = null;
                if (share == null) {
                    return;
                }
                if (ok) {
                    share.onSuccess();
                } else if (canceled) {
                    share.onCanceled();
                } else if (resp.errCode == BaseResp.ErrCode.ERR_UNSUPPORT) {
                    share.onFail(CODE_UNSUPPORTED, resp.errStr);
                } else {
                    share.onFail(CODE_SHARE_FAILED, resp.errStr);
                }
                break;
            // Other response types are ignored and leave all three slots untouched.
            default:
                break;
        }
    }

    /** WeChat's H5 pay pages hand over to WeChat with a weixin:// link. */
    public static boolean shouldInterceptUrl(Activity activity, WebView webView, String url) {
        if (url == null || !url.startsWith("weixin://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LogUtil.w(TAG, "shouldInterceptUrl: WeChat is not installed");
        }
        return true;
    }

    private static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG stores no alpha channel. The length of these bytes is what both size limits
        // measure.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
