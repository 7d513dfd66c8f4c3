/*
 * Builds one shared OkHttp client on first use, with a 30-second connect timeout and an in-memory
 * cookie jar keyed by host name. Requests to a host send the cookie list last saved for that host.
 */
package com.dalvevo.util.okhttp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class Client {

    private static OkHttpClient mOkHttpClient;
    // cookies kept per host
    private static ConcurrentHashMap<String, List<Cookie>> mMap;

    public static OkHttpClient getInstance() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            if (mMap == null) {
                                mMap = new ConcurrentHashMap<>();
                            }
                            // Later cookies for a host overwrite its earlier list instead of being
                            // added to it.
                            mMap.put(url.host(), cookies);
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies = mMap != null ? mMap.get(url.host()) : null;
                            // An unknown host, or no cookies saved yet, gives an empty list
                            // instead of null.
                            return cookies == null ? new ArrayList<Cookie>() : cookies;
                        }
                    })
                    .build();
        }

        return mOkHttpClient;
    }
}
