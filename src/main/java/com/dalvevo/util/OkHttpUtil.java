/*
 * Offers blocking and callback-based HTTP GET, POST and download calls over the shared client from
 * Client.getInstance. The blocking methods run the call with execute() on the caller's thread, log
 * any exception, and signal failure by returning null or "". The callback methods validate their
 * arguments and report the first problem through callback.fail. They then configure a Get, Post or
 * Download object and start it with request(), leaving delivery of the result to those classes.
 * Query parameters and map-based POST bodies are flattened with StringUtil.map2String.
 */
package com.dalvevo.util;

import android.text.TextUtils;

import com.dalvevo.util.okhttp.Callback;
import com.dalvevo.util.okhttp.Client;
import com.dalvevo.util.okhttp.Download;
import com.dalvevo.util.okhttp.DownloadCallback;
import com.dalvevo.util.okhttp.Get;
import com.dalvevo.util.okhttp.Post;
import com.dalvevo.util.okhttp.Util;

import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OkHttpUtil {

    private static final String TAG = OkHttpUtil.class.getSimpleName();

    /**
     * Download
     */
    public static void download(String url, DownloadCallback callback) {
        // A null callback can only be logged, since there is nowhere to report the failure.
        if (callback == null) {
            LogUtil.e(TAG, "download: callback is empty!");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            LogUtil.w(TAG, "download: url is empty!");
            callback.fail("url is empty");
            return;
        }

        Download download = new Download(callback, url);
        download.request();
    }

    /**
     * Reads the whole body into memory. It returns null for an empty URL, a non-2xx status or any
     * exception, and on a non-2xx status it closes the response itself before returning.
     */
    public static byte[] download(String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtil.w(TAG, "download: url is empty!");
            return null;
        }

        try {
            Request request = new Request.Builder().url(url).build();
            // execute() blocks the calling thread until the response arrives; Android forbids
            // network calls on the main thread, so callers must use a worker thread.
            Response response = Client.getInstance().newCall(request).execute();
            if (!response.isSuccessful()) {
                LogUtil.w(TAG, "download: unexpected status " + response.code());
                response.close();
                return null;
            }
            return response.body().bytes();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in get", e);
        }

        return null;
    }

    /**
     * Get
     */
    public static String get(String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtil.w(TAG, "get: url is empty!");
            return "";
        }

        String response = "";
        try {
            Request request = new Request.Builder().url(url).build();
            // The body is returned whatever the status code; an empty URL or any exception,
            // including a failed connection, gives "".
            response = Client.getInstance().newCall(request).execute().body().string();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in get", e);
        }

        return response;
    }

    /**
     * Delegates to Get after the same null-callback and empty-URL checks as the callback download.
     */
    public static void get(String url, Callback callback) {
        if (callback == null) {
            LogUtil.e(TAG, "get: callback is empty!");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            LogUtil.w(TAG, "get: url is empty!");
            callback.fail("url is empty");
            return;
        }

        Get get = new Get(callback, url);
        get.request();
    }

    public static void get(String urlBase, Map<String, String> params, Callback callback) {
        if (callback == null) {
            LogUtil.e(TAG, "get: callback is empty!");
            return;
        }

        if (TextUtils.isEmpty(urlBase)) {
            LogUtil.w(TAG, "get: url is empty!");
            callback.fail("url is empty");
            return;
        }

        // When map2String yields nothing, the base URL is requested unchanged.
        String tmp = StringUtil.map2String(params);
        if (!TextUtils.isEmpty(tmp)) {
            // A "?" is appended when the base URL has no query yet; otherwise the params are
            // joined to the existing query with "&".
            if (!urlBase.endsWith("?") && !urlBase.endsWith("&")) {
                urlBase = urlBase + (urlBase.contains("?") ? "&" : "?");
            }

            urlBase = urlBase + tmp;
        }

        get(urlBase, callback);
    }

    /**
     * Builds the URL the same way as the three-argument overload, but creates the Get itself so
     * the headers can be set before request() starts the call.
     */
    public static void get(String urlBase, Map<String, String> params, Map<String, String> headers, Callback callback) {
        if (callback == null) {
            LogUtil.e(TAG, "get: callback is empty!");
            return;
        }

        if (TextUtils.isEmpty(urlBase)) {
            LogUtil.w(TAG, "get: url is empty!");
            callback.fail("url is empty");
            return;
        }

        String tmp = StringUtil.map2String(params);
        if (!TextUtils.isEmpty(tmp)) {
            // Example: with map2String giving "a=1", "/p" becomes "/p?a=1", "/p?x=2" becomes
            // "/p?x=2&a=1", and "/p?" becomes "/p?a=1".
            if (!urlBase.endsWith("?") && !urlBase.endsWith("&")) {
                urlBase = urlBase + (urlBase.contains("?") ? "&" : "?");
            }

            urlBase = urlBase + tmp;
        }

        Get get = new Get(callback, urlBase);
        get.setHeaders(headers);
        get.request();
    }

    /**
     * Post
     */
    public static String post(String url, String contentType, Map<String, String> headers, String params) {
        if (TextUtils.isEmpty(url)) {
            LogUtil.w(TAG, "get: url is empty!");
            return "";
        }

        String response = "";
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // MediaType.get throws on a malformed content type, and the catch turns that into the
            // "" result.
            builder.post(RequestBody.create(MediaType.get(contentType), params));
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                // Headers with empty or null values are skipped; header() replaces any earlier
                // value for the same name.
                if (!TextUtils.isEmpty(headers.get(key))) {
                    builder.header(key, headers.get(key));
                }
            }
            okhttp3.Response okResponse = Client.getInstance().newCall(builder.build()).execute();
            // The result is a JSON string holding "headers", built by Util.header2JsonString, and
            // "body". The status code is not included, so the caller cannot tell an error response
            // from a success by this value.
            JSONObject jObj = new JSONObject();
            jObj.put("headers", Util.header2JsonString(okResponse.headers()));
            jObj.put("body", okResponse.body().string());
            response = jObj.toString();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in post", e);
        }

        return response;
    }

    public static void post(String url, String contentType, Map<String, String> headers, String params,
                            Callback callback) {
        // Checks stop at the first failure in the order callback, url, contentType, headers,
        // params, so only the first missing argument is reported; a null callback is only logged.
        if (callback == null) {
            LogUtil.e(TAG, "post: callback is empty!");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            LogUtil.w(TAG, "post: url is empty!");
            callback.fail("url is empty");
            return;
        }

        if (TextUtils.isEmpty(contentType)) {
            LogUtil.w(TAG, "post: contentType is empty!");
            callback.fail("contentType is empty");
            return;
        }

        if (headers == null || headers.isEmpty()) {
            LogUtil.w(TAG, "post: headers is empty!");
            callback.fail("headers is empty");
            return;
        }

        if (TextUtils.isEmpty(params)) {
            LogUtil.w(TAG, "post: params is empty!");
            callback.fail("params is empty");
            return;
        }

        // The content type and headers must be set on the Post before request(params) sends it.
        Post post = new Post(callback, url);
        post.setContentType(contentType);
        post.setHeaders(headers);
        post.request(params);
    }

    public static void post(String url, Map<String, String> params, Callback callback) {
        if (callback == null) {
            LogUtil.e(TAG, "post: callback is empty!");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            LogUtil.w(TAG, "post: url is empty!");
            callback.fail("url is empty");
            return;
        }

        if (params == null || params.isEmpty()) {
            LogUtil.w(TAG, "post: params is empty!");
            callback.fail("params is empty");
            return;
        }

        // The map is flattened into one string and logged at debug level before being sent as the
        // body; no content type or headers are set on this Post.
        String paramsStr = StringUtil.map2String(params);
        LogUtil.d(TAG, paramsStr);
        Post post = new Post(callback, url);
        post.request(paramsStr);
    }
}
