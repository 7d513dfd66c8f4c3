/*
 * Sends one asynchronous HTTP GET through the shared client and hands the result back on the
 * thread that called request. setHeaders, if used, must come before request. request builds the
 * call and OkHttp runs it on its own thread. Each result is posted through a Handler to the
 * callback: header JSON plus body on success, or a message on error.
 */
package com.dalvevo.util.okhttp;

import android.os.Handler;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class Get {

    private static final String TAG = Get.class.getSimpleName();

    private String mUrl;
    private Callback mCallback;
    private Map<String, String> headers;

    public Get(Callback callback, String url) {
        mCallback = callback;
        mUrl = url;
    }

    /**
     * Without a callback nothing happens, since every outcome is reported only through it. An
     * empty URL fails at once on the calling thread without any network call.
     */
    public void request() {
        if (mCallback == null) {
            return;
        }

        if (TextUtils.isEmpty(mUrl)) {
            mCallback.fail("Get url is empty!");
            return;
        }

        LogUtil.d(TAG, "get url: " + mUrl);

        // The Handler binds to the calling thread's Looper, so request must run on a thread that
        // has one, such as the main thread.
        final Handler handler = new Handler();
        Request.Builder builder = new Request.Builder()
                .url(mUrl);

        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                // Headers with an empty or null value are skipped, and header() replaces any
                // earlier value for the same name.
                if (!TextUtils.isEmpty(headers.get(key))) {
                    builder.header(key, headers.get(key));
                }
            }
        }
        
        Request request = builder.build();

        // Plain http is only logged as a warning; the request still goes out.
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

                        // 先读出内容，再 post 到 handler 线程
                        final String json = response.body().string();
                        // Both strings are built before posting because the body can be read only
                        // once and the runnable runs later on another thread.
                        final String headerJson = Util.header2JsonString(response.headers());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCallback.success(headerJson, json);
                            }
                        });
                    } else {
                        // This branch handles any status outside 200–299. The body is never read,
                        // so the response is closed here and only the status is passed on, e.g.
                        // "Unexpected code 404".
                        final int code = response.code();
                        LogUtil.e(TAG, "onResponse: response is not Successful : " + code);
                        LogUtil.e(TAG, response.toString());
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCallback.fail("Unexpected code " + code);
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

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
