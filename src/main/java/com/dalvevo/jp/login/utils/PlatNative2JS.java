/*
 * A bridge object that page scripts call by name to read SDK values, send messages to the view or
 * close the hosting screen. Lookups try getInfoByKey first and then the map stored by
 * EfunWebView.send2JS. A found value is both returned and delivered to a named page callback
 * through the handler. The Context is held weakly, and the view is the one results are reported
 * back into.
 */
package com.dalvevo.jp.login.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dalvevo.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class PlatNative2JS {

    /**
     * Package-visible so subclasses such as JpPlatformNative2JS can read it.
     */
    WeakReference<Context> mContext;

    EfunWebView efunWebView;
    Map<String, String> map;
    String commonString = "";

    /**
     * Bound to the looper of the thread that builds the bridge; script-interface calls arrive on
     * another thread, so view work is posted here.
     */
    Handler handler = new Handler();

    public PlatNative2JS(Context context) {
        this(context, null);
    }

    public PlatNative2JS(Context context, EfunWebView view) {
        this.mContext = new WeakReference<Context>(context);
        this.efunWebView = view;
    }

    @JavascriptInterface
    public void close() {
        finishActivity();
    }


    public Context getContext() {
        return mContext == null ? null : mContext.get();
    }

    /**
     * Always "" here, so the map decides unless a subclass overrides this.
     */
    public String getInfoByKey(String key) {
        return "";
    }


    public Map<String, String> getMap() {
        return map;
    }

    /**
     * With {"key":"uid","callback":"cb"} and map uid=7, cb("7") is queued and "7" is returned. A
     * blank key, a value blank in both sources, or a missing callback all return "".
     */
    @JavascriptInterface
    public String getSdkInfo(String keyJson) {
        LogUtil.d("efun", "keyJson:" + keyJson);
        if (TextUtils.isEmpty(keyJson)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(keyJson);
            String key = jsonObject.optString("key", "");
            final String callback = jsonObject.optString("callback", "");
            if (TextUtils.isEmpty(key)) {
                return "";
            }
            String result = getInfoByKey(key);
            if (result == null || result.trim().length() == 0) {
                if (map != null && map.containsKey(key)) {
                    result = map.get(key);
                }
            }
            if (null != result && result.trim().length() != 0) {
                // A found value is not returned when no callback is named.
                if (TextUtils.isEmpty(callback)) return "";
                final StringBuilder temp = new StringBuilder();
                // "all" holds the JSON object that send2JS builds; every other value is passed as a string.
                temp.append(callback).append("(").append("all".equals(key) ? result : JSONObject.quote(result)).append(")");

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        efunWebView.executeJavascript(temp.toString());
                    }
                });
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    @JavascriptInterface
    public void setSDKMsg(final String msg) {
        if (null != efunWebView) {
            // Posted on the view's own handler so jsCallBack runs on the UI thread.
            efunWebView.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    efunWebView.jsCallBack(msg);
                }
            });
        }
    }

    @JavascriptInterface
    public void finishActivity() {
        Context context = getContext();
        // Contexts that are not an Activity are ignored, so close does nothing there.
        if (null != context && context instanceof Activity) {
            LogUtil.d("efun", "activity finish");
            ((Activity) context).finish();
        }
    }
}
