/*
 * Sends one asynchronous HTTP POST of a string body through the shared client and reports back on
 * the thread that called request. The content type and headers can be set beforehand. Without a
 * custom type, the body is labelled form-urlencoded UTF-8. OkHttp runs the call on its own thread,
 * and each outcome is posted through a Handler to the callback.
 */
package com.dalvevo.util.okhttp;

import android.os.Handler;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Post {

    private static final String TAG = Post.class.getSimpleName();

    private String mUrl;
    private Callback mCallback;
    private MediaType mContentType;
    private Map<String, String> headers;

    // media type, 如果没设置自定义的 CONTENT_TYPE 则使用这个来创建RequestBody
    private static final MediaType JSON = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");

    public Post(Callback callback, String url) {
        mCallback = callback;
        mUrl = url;
    }

    /**
     * The checks run in order. No callback returns silently; then an empty URL, and then an empty
     * body, each report fail on the calling thread without any network call.
     */
    public void request(String postContent) {
        if (mCallback == null) {
            return;
        }

        if (TextUtils.isEmpty(mUrl)) {
            mCallback.fail("Post url is empty!");
            return;
        }

        if (TextUtils.isEmpty(postContent)) {
            mCallback.fail("Post content is empty!");
            return;
        }

        // Created on the calling thread, which therefore needs a Looper; all results are posted
        // back to it.
        final Handler handler = new Handler();
        // A type from setContentType wins; otherwise the default is used. For example, a body of
        // a=1&b=2 goes out as application/x-www-form-urlencoded; charset=utf-8.
        RequestBody body = RequestBody.create(mContentType == null ? JSON : mContentType, postContent);
        Request.Builder builder = new Request.Builder()
                .url(mUrl)
                .post(body);

        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                if (!TextUtils.isEmpty(headers.get(key))) {
                    builder.header(key, headers.get(key));
                }
            }
        } else {
            // The three default headers are added only when the map is null or empty. A non-empty
            // map adds none of them, even if all its values are empty and so skipped.
            builder.header("Connection", "Keep-Alive");
            builder.header("accept", "*/*");
            builder.header("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        }

        Request request = builder.build();

        if (!request.isHttps()) {
            LogUtil.w(TAG, "sdk warming: " + request.url() + " is not https url, please check that is it correct ?");
        }

        final Call call = Client.getInstance().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                final String message = e.getMessage();
                LogUtil.w(TAG, "onFailure: " + message, e);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.fail(message);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtil.i(TAG, "onResponse");
                try {
                    if (response.isSuccessful()) {
                        LogUtil.i(TAG, "onResponse: response is Successful");
                        // Headers and body are both captured before posting, since the body stream
                        // can be read only once.
                        final String headerJson = Util.header2JsonString(response.headers());
                        final String json = response.body().string();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCallback.success(headerJson, json);
                            }
                        });
                    } else {
                        // For a non-2xx status the body is never read, so the response is closed
                        // and only the code reaches the callback, e.g. "Unexpected code : 404".
                        final int code = response.code();
                        LogUtil.e(TAG, "onResponse: response is not Successful : " + code);
                        LogUtil.e(TAG, response.toString());
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCallback.fail("Unexpected code : " + code);
                            }
                        });
                    }
                } catch (final Exception e) {
                    final String message = e.getMessage();
                    LogUtil.w(TAG, "onResponse: " + message, e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.fail(message);
                        }
                    });
                }
            }
        });
    }

    public void setContentType(String mediaType) {
        // MediaType.get throws IllegalArgumentException for a malformed type string, so a bad
        // value fails here rather than at request time.
        mContentType = MediaType.get(mediaType);
    }
    
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
