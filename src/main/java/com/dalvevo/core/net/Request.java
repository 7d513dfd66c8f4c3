/*
 * Sends GET and POST requests and downloads through OkHttpUtil, each with a primary URL and an
 * optional fallback tried once after the primary fails. get and post read the dataEncrypt setting
 * via ABC.rogers. Unless it is "N", they pass the request data to ABC.banner and, when that yields
 * a usable key and body, put the key and ABC.jarvis() into request headers, send the body instead,
 * and wrap the callback so the response body goes through ABC.romanoff with the EResponseID header
 * value. Both then delegate to the WithoutEncrypt variants, which validate input, log attempts
 * with EasonNetLog and report final failures to ApmHelper.
 */
package com.dalvevo.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.apm.ApmHelper;
import com.dalvevo.core.apm.bean.ApmLogBean;
import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.ndk.ABC;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.OkHttpUtil;
import com.dalvevo.util.okhttp.Callback;
import com.dalvevo.util.okhttp.DownloadCallback;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {

    private static final String TAG = Request.class.getSimpleName();

    /**
     * Sends a GET whose data is the serialized params or, when that is empty, the query string of
     * url1. Header setup and callback wrapping happen here, and the call is delegated to
     * getWithoutEncrypt with params set to null, so every value travels in the rebuilt query
     * string. params must be non-null because get is called on it below.
     */
    public static void get(final Context context, final String url1, String url2, final Map<String, String> headers, final Map<String, String> params, final Callback callback) {
        String dataEncrypt = ABC.rogers(context, "dataEncrypt");
        // "N" in any case turns encryption off and sends urls, headers and params unchanged; any
        // other value, including null, takes the encrypted path.
        if ("N".equalsIgnoreCase(dataEncrypt)) {
            getWithoutEncrypt(context, url1, url2, headers, params, callback);
            return;
        }

        String data = NetHelper.map2String(params);
        String interface1 = url1;
        String interface2 = url2;
        // Without params the query string of the url is taken as the data to encrypt
        if (TextUtils.isEmpty(data) && !TextUtils.isEmpty(url1) && url1.contains("?")) {
            // The pattern is a character class because '?' is a regex metacharacter; for url1
            // "base?x=1&y=2" interface1 becomes "base" and data "x=1&y=2", and with a second '?'
            // only the text between the first two is kept.
            String[] array = url1.split("[?]");
            interface1 = array[0];
            data = array.length > 1 ? array[1] : "";
            // url2 is stripped only in this branch; its own query is dropped and the one taken
            // from url1 is appended to it later.
            if (!TextUtils.isEmpty(url2) && url2.contains("?")) {
                interface2 = url2.split("[?]")[0];
            }
        }
        // A non-null headers map is the caller's own object and receives the E* headers; a new map
        // is made only when none was passed.
        Map<String, String> darr = headers;
        if (darr == null) {
            darr = new HashMap<>();
        }

        // Computed before the request is built so it can go into the EGameSign header; when
        // getGameSign returns empty, no such header is added.
        String gameSign = CoreHelper.getGameSign(context, params.get(Constants.params.signature));

        // The result is read as a JSON object with key and body fields; if it is empty, not JSON,
        // or either field is empty, data stays the plain text and the caller's callback is used
        // unchanged.
        String encrypted = ABC.banner(data);
        String requestID;
        String requestSRCV;
        String authorization;
        Callback callback1 = callback;
        if (!TextUtils.isEmpty(encrypted)) {
            try {
                JSONObject object = new JSONObject(encrypted);
                requestID = object.optString("key");
                authorization = object.optString("body");
                if (!TextUtils.isEmpty(requestID) && !TextUtils.isEmpty(authorization)) {
                    darr.put("ERequestID", requestID);
                    requestSRCV = ABC.jarvis();
                    darr.put("ERequestSRCV", requestSRCV);
                    if (!TextUtils.isEmpty(gameSign)) {
                        darr.put("EGameSign", gameSign);
                    }
                    // Final copies for the anonymous callback, which can capture only effectively
                    // final locals; interface1 and darr are both reassigned above.
                    final String requestUrl = interface1;
                    final Map<String, String> requestHeaders = darr;
                    callback1 = new Callback() {
                        @Override
                        public void success(String header, String body) {
                            LogUtil.d(TAG, "success, header: " + header);
                            LogUtil.d(TAG, "success, body: " + body);
                            String decrypted = "";
                            try {
                                String ERequestID = null;
                                JSONObject json = new JSONObject(header);
                                // The response header string is parsed as JSON and searched for
                                // EResponseID ignoring case; the first match wins.
                                Iterator<String> keys = json.keys();
                                while (null != keys && keys.hasNext()) {
                                    String key = keys.next();
                                    if ("EResponseID".equalsIgnoreCase(key)) {
                                        ERequestID = json.optString(key);
                                        break;
                                    }
                                }

                                // Only logs a timestamp; without a response ID the body is left as
                                // received.
                                if (TextUtils.isEmpty(ERequestID)) {
                                    LogUtil.i(TAG, "success: " + System.currentTimeMillis());
                                }

                                if (!TextUtils.isEmpty(ERequestID)) {
                                    decrypted = ABC.romanoff(body, ERequestID);
                                }
                            } catch (Exception ex) {
                                LogUtil.e(TAG, "Exception while post response decrypt", ex);
                                reportApmUnresolved(context, requestUrl);
                            }

                            EasonNetLog.report(requestUrl, "GET", "200", NetHelper.map2JsonString(requestHeaders), NetHelper.map2JsonString(params), header, decrypted);
                            // Falls back to the raw body when nothing was decrypted, so the caller
                            // still gets the server's text; EasonNetLog above has already recorded
                            // the empty value in that case.
                            if (TextUtils.isEmpty(decrypted)) {
                                decrypted = body;
                            }
                            callback.success(header, decrypted);
                        }

                        @Override
                        public void fail(String error) {
                            callback.fail(error);
                            // Reports against url1 as the caller passed it, query included;
                            // URL.getPath leaves the query out of the path field.
                            reportApmFailed(context, url1);
                        }
                    };
                    // Only the encrypted body goes into the query string; the plain data is not
                    // sent from here on.
                    data = authorization;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // With interface1 "base" and data "abc" the URL becomes "base?abc"; an empty interface2 is
        // passed on unchanged so getWithoutEncrypt has no fallback.
        getWithoutEncrypt(context, interface1 + "?" + data, TextUtils.isEmpty(interface2) ? interface2 : interface2 + "?" + data, darr, null, callback1);
    }

    /**
     * Tries url1 first and url2 only after url1 fails; when url1 is empty it goes straight to
     * url2. A null callback ends the call with only a log line.
     */
    public static void getWithoutEncrypt(final Context context, final String url1, final String url2, final Map<String, String> headers, final Map<String, String> params, final Callback callback) {
        if (callback == null) {
            LogUtil.e(TAG, "get: callback is null!");
            return;
        }

        if (TextUtils.isEmpty(url1) && TextUtils.isEmpty(url2)) {
            callback.fail("url is empty!");
            return;
        }

        if (!TextUtils.isEmpty(url1)) {
            OkHttpUtil.get(url1, params, headers, new Callback() {
                @Override
                public void success(String header, String body) {
                    EasonNetLog.report(url1, "GET", "200", NetHelper.map2JsonString(headers), NetHelper.map2JsonString(params), header, body);
                    callback.success(header, body);
                }

                @Override
                public void fail(String error) {
                    // Status "0" marks a failed attempt in the network log, with the error text in
                    // the body slot.
                    EasonNetLog.report(url1, "GET", "0", NetHelper.map2JsonString(headers), NetHelper.map2JsonString(params), "fail", error);
                    if (TextUtils.isEmpty(url2)) {
                        callback.fail(error);
                        reportApmFailed(context, url1);
                    } else {
                        // The retry gets the caller's callback directly, so its outcome is neither
                        // logged to EasonNetLog nor reported to APM here.
                        OkHttpUtil.get(url2, params, headers, callback);
                    }
                }
            });
        } else {
            OkHttpUtil.get(url2, params, headers, new Callback() {
                @Override
                public void success(String header, String body) {
                    EasonNetLog.report(url2, "GET", "200", NetHelper.map2JsonString(headers), NetHelper.map2JsonString(params), header, body);
                    callback.success(header, body);
                }

                @Override
                public void fail(String error) {
                    EasonNetLog.report(url2, "GET", "0", NetHelper.map2JsonString(headers), NetHelper.map2JsonString(params), "fail", error);
                    callback.fail(error);
                    reportApmFailed(context, url2);
                }
            });
        }
    }

    /**
     * Serializes params as JSON when contentType contains "json" and with map2String otherwise,
     * encrypts as get does, then sends through postWithoutEncrypt. On the encrypted path both
     * headers and params must be non-null, since put and get are called on them.
     */
    public static void post(final Context context, final String url1, final String url2, final String contentType, final Map<String, String> headers, final Map<String, String> params, final Callback callback) {
        String data;
        if (contentType != null && contentType.contains("json")) {
            data = NetHelper.map2JsonString(params);
        } else {
            data = NetHelper.map2String(params);
        }

        Callback callback1 = callback;
        String dataEncrypt = ABC.rogers(context, "dataEncrypt");
        // Any value other than "N" ignoring case, including null, enables encryption.
        if (!"N".equalsIgnoreCase(dataEncrypt)) {
            final String gameSign = CoreHelper.getGameSign(context, params.get(Constants.params.signature));
            String encrypted = ABC.banner(data);
            if (!TextUtils.isEmpty(encrypted)) {
                try {
                    JSONObject object = new JSONObject(encrypted);
                    String requestID = object.optString("key");
                    String body = object.optString("body");
                    if (!TextUtils.isEmpty(requestID) && !TextUtils.isEmpty(body)) {
                        // Writes into the caller's headers map, so the E* headers remain in it
                        // after the call.
                        headers.put("ERequestID", requestID);
                        String requestSRCV = ABC.jarvis();
                        headers.put("ERequestSRCV", requestSRCV);
                        if (!TextUtils.isEmpty(gameSign)) {
                            headers.put("EGameSign", gameSign);
                        }
                        LogUtil.d(TAG, "post, header: " + headers);
                        LogUtil.d(TAG, "post, body: " + body);
                        // The encrypted body replaces the serialized params as the POST body.
                        data = body;
                        callback1 = new Callback() {
                            @Override
                            public void success(String header, String body) {
                                LogUtil.d(TAG, "success, header: " + header);
                                LogUtil.d(TAG, "success, body: " + body);
                                String decrypted = "";
                                try {
                                    String ERequestID = null;
                                    JSONObject json = new JSONObject(header);
                                    Iterator<String> keys = json.keys();
                                    while (null != keys && keys.hasNext()) {
                                        String key = keys.next();
                                        if ("EResponseID".equalsIgnoreCase(key)) {
                                            ERequestID = json.optString(key);
                                            break;
                                        }
                                    }

                                    if (TextUtils.isEmpty(ERequestID)) {
                                        LogUtil.i(TAG, "success: " + System.currentTimeMillis());
                                    }

                                    if (!TextUtils.isEmpty(ERequestID)) {
                                        decrypted = ABC.romanoff(body, ERequestID);
                                    }
                                } catch (Exception ex) {
                                    LogUtil.e(TAG, "Exception while post response decrypt", ex);
                                    // These reports always name url1, because the url2 retry in
                                    // postWithoutEncrypt reuses this same wrapper.
                                    reportApmUnresolved(context, url1);
                                }

                                EasonNetLog.report(url1, "POST", "200", NetHelper.map2JsonString(headers), NetHelper.map2JsonString(params), header, decrypted);
                                if (TextUtils.isEmpty(decrypted)) {
                                    decrypted = body;
                                }
                                callback.success(header, decrypted);
                            }

                            @Override
                            public void fail(String error) {
                                callback.fail(error);
                                reportApmFailed(context, url1);
                            }
                        };
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Also reached with the plain data and original callback when encryption is off or gave no
        // usable key and body.
        postWithoutEncrypt(context, url1, url2, contentType, headers, data, callback1);
    }

    /**
     * Checks run in this order and stop at the first failure: null callback (log only), both URLs
     * empty, empty contentType, null or empty headers, empty body; every failure after the first
     * goes to callback.fail with no network call.
     */
    public static void postWithoutEncrypt(final Context context, final String url1, final String url2, final String contentType, final Map<String, String> headers, final String params, final Callback callback) {
        if (callback == null) {
            LogUtil.e(TAG, "post: callback is null!");
            return;
        }

        if (TextUtils.isEmpty(url1) && TextUtils.isEmpty(url2)) {
            callback.fail("url is empty!");
            return;
        }

        if (TextUtils.isEmpty(contentType)) {
            callback.fail("contentType is empty!");
            return;
        }

        // An empty map is rejected too, so callers sending without encryption must still supply at
        // least one header.
        if (headers == null || headers.isEmpty()) {
            callback.fail("headers is null!");
            return;
        }

        if (TextUtils.isEmpty(params)) {
            callback.fail("params is empty!");
            return;
        }

        if (!TextUtils.isEmpty(url1)) {
            OkHttpUtil.post(url1, contentType, headers, params, new Callback() {
                @Override
                public void success(String header, String body) {
                    EasonNetLog.report(url1, "POST", "200", NetHelper.map2JsonString(headers), params, header, body);
                    callback.success(header, body);
                }

                @Override
                public void fail(String error) {
                    EasonNetLog.report(url1, "POST", "0", NetHelper.map2JsonString(headers), params, "fail", error);
                    if (TextUtils.isEmpty(url2)) {
                        callback.fail(error);
                        reportApmFailed(context, url1);
                    } else {
                        // As in getWithoutEncrypt, the fallback gets the caller's callback
                        // unwrapped, so it is not logged or reported here.
                        OkHttpUtil.post(url2, contentType, headers, params, callback);
                    }
                }
            });
        } else {
            OkHttpUtil.post(url2, contentType, headers, params, new Callback() {
                @Override
                public void success(String header, String body) {
                    EasonNetLog.report(url2, "POST", "200", NetHelper.map2JsonString(headers), params, header, body);
                    if (callback != null) {
                        callback.success(header, body);
                    }
                }

                @Override
                public void fail(String error) {
                    EasonNetLog.report(url2, "POST", "0", NetHelper.map2JsonString(headers), params, "fail", error);
                    if (callback != null) {
                        callback.fail(error);
                        reportApmFailed(context, url2);
                    }
                }
            });
        }
    }

    /**
     * Always serializes params with map2String whatever contentType says, then sends through the
     * String-body overload without encryption.
     */
    public static void postWithoutEncrypt(final Context context, final String url1, final String url2, String contentType, Map<String, String> header, Map<String, String> params, final Callback callback) {
        String data = NetHelper.map2String(params);
        postWithoutEncrypt(context, url1, url2, contentType, header, data, callback);
    }

    /**
     * Downloads raw bytes from url, falling back once to backUrl; no attempt is written to
     * EasonNetLog, and only a failure of url with no backUrl is reported to APM.
     */
    public static void download(final Context context, final String url, final String backUrl, final DownloadCallback callback){
        if (callback == null) {
            LogUtil.e(TAG, "post: callback is null!");
            return;
        }
        if(TextUtils.isEmpty(url) && TextUtils.isEmpty(backUrl)){
            callback.fail("url is empty!");
            return;
        }
        if(!TextUtils.isEmpty(url)){
            OkHttpUtil.download(url, new DownloadCallback() {
                @Override
                public void success(byte[] bytes) {
                    callback.success(bytes);
                }

                @Override
                public void fail(String error) {
                    if (TextUtils.isEmpty(backUrl)) {
                        callback.fail(error);
                        reportApmFailed(context, url);
                    } else {
                        OkHttpUtil.download(backUrl, callback);
                    }
                }
            });
        }else{
            OkHttpUtil.download(backUrl, callback);
        }

    }

    /**
     * Sends one event record to the t_perform_network table with event=fail and cnt 1, tagged with
     * the parsed host and path; for host h and path /a/b?x=1 the domain is h and the path /a/b.
     */
    private static void reportApmFailed(Context context, String url) {
        ApmLogBean apmLogBean = new ApmLogBean();
        apmLogBean.setTb("t_perform_network");
        apmLogBean.addTag("event", "fail");
        apmLogBean.addField("cnt", 1);
        try {
            URL accessUrl = new URL(url);
            apmLogBean.addTag("domain", accessUrl.getHost());
            apmLogBean.addField("path", accessUrl.getPath());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        ApmHelper.getInstance().reportApmData(context, apmLogBean, ApmHelper.ApmLogType.Event, null);
    }

    /**
     * Builds the same record as reportApmFailed but with event=unresolved; used when a response
     * arrived but its header could not be parsed or the decrypt step threw.
     */
    private static void reportApmUnresolved(Context context, String url) {
        ApmLogBean apmLogBean = new ApmLogBean();
        apmLogBean.setTb("t_perform_network");
        apmLogBean.addTag("event", "unresolved");
        apmLogBean.addField("cnt", 1);
        try {
            URL accessUrl = new URL(url);
            apmLogBean.addTag("domain", accessUrl.getHost());
            apmLogBean.addField("path", accessUrl.getPath());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        ApmHelper.getInstance().reportApmData(context, apmLogBean, ApmHelper.ApmLogType.Event, null);
    }
}
