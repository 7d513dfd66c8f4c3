/*
 * Fetches one URL through the shared OkHttp client and returns the whole body as bytes. request()
 * creates a Handler on the calling thread, and post sends every outcome through it, so success and
 * fail run on that thread. Only an empty URL is reported directly from within request().
 */
package com.dalvevo.util.okhttp;

import android.os.Handler;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one URL on OkHttp's background thread and hands the body's bytes to the
 * DownloadCallback through a Handler bound to the thread that called request(), as Get does.
 */
public class Download {

    private static final String TAG = Download.class.getSimpleName();

    private String mUrl;
    private DownloadCallback mCallback;

    public Download(DownloadCallback callback, String url) {
        mCallback = callback;
        mUrl = url;
    }

    public void request() {
        // With no callback, nothing is requested.
        if (mCallback == null) {
            return;
        }

        if (TextUtils.isEmpty(mUrl)) {
            mCallback.fail("Download url is empty!");
            return;
        }

        LogUtil.d(TAG, "download url: " + mUrl);

        // new Handler() binds to the current thread's Looper, so request() must run on a Looper
        // thread such as the main thread.
        final Handler handler = new Handler();
        Request request = new Request.Builder().url(mUrl).build();

        Client.getInstance().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.w(TAG, "onFailure: " + e.getMessage(), e);
                post(handler, null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        // The whole body is read into memory before delivery.
                        post(handler, response.body().bytes(), null);
                    } else {
                        LogUtil.e(TAG, "onResponse: response is not Successful : " + response.code());
                        response.close();
                        post(handler, null, "Unexpected code " + response.code());
                    }
                } catch (Exception e) {
                    LogUtil.w(TAG, "onResponse: " + e.getMessage(), e);
                    // getMessage may be null, and post then calls fail(null).
                    post(handler, null, e.getMessage());
                }
            }
        });
    }

    private void post(Handler handler, final byte[] data, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A non-null array, even an empty one, counts as success.
                if (data != null) {
                    mCallback.success(data);
                } else {
                    mCallback.fail(error);
                }
            }
        });
    }
}
