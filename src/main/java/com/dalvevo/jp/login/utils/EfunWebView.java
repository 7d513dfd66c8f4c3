/*
 * A WebView that exposes a native bridge object to page scripts under the name "ESDK". The bridge
 * is re-registered before every loadUrl or loadData, so one swapped in through setPlatNative2JS is
 * what pages see on their next load. send2JS hands a map to the bridge, which pages read back
 * through getSdkInfo, and executeJavascript runs script in the page.
 */
package com.dalvevo.jp.login.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dalvevo.common.web.EsdkWebView;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EfunWebView extends EsdkWebView {

    //调用方法名称
    private static final String ESDK = "ESDK";
    private static final String AndroidNativeJs = "AndroidNativeJs";
    PlatNative2JS platNative2JS;

    public EfunWebView(Context context) {
        super(context);
        initJavaScript();
    }

    public EfunWebView(Context context, AttributeSet attr) {
        super(context, attr);
        initJavaScript();
    }

    public EfunWebView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initJavaScript();
    }

    private void initJavaScript() {
        platNative2JS = new PlatNative2JS(getContext(), this);
    }

    public void executeJavascript(String js) {
        StringBuilder javascript = new StringBuilder();
        // Going through this class's own loadUrl re-registers the bridge before the script runs.
        javascript.append("javascript:").append(js);
        this.loadUrl(javascript.toString());
    }

    /**
     * Empty here; the bridge's setSDKMsg posts page messages into this method on the view's
     * thread.
     */
    public void jsCallBack(String msg) {

    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        addJavascriptInterface(platNative2JS, ESDK);
        super.loadData(data, mimeType, encoding);
    }


    @Override
    public void loadUrl(String url) {
        addJavascriptInterface(platNative2JS, ESDK);
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        addJavascriptInterface(platNative2JS, ESDK);
        super.loadUrl(url, headers);
    }

    /**
     * Entries with an empty key are dropped; null or empty input gives "" rather than "{}".
     */
    public String map2jsonString(Map<String, String> data) throws JSONException {
        if (null == data || data.isEmpty()) {
            return "";
        }
        JSONObject object = new JSONObject();
        Set<Map.Entry<String, String>> entrySet = data.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                object.put(entry.getKey(), entry.getValue());
            }
        }
        return object.toString();
    }

    public void send2JS(Map<String, String> data) {
        try {
            // The JSON is built before "all" is inserted, so it never contains itself: {"uid":"7"}
            // gains all={"uid":"7"}. The caller's map is changed in place and then shared by
            // reference with the bridge.
            data.put("all", map2jsonString(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        platNative2JS.setMap(data);
    }

    public void setPlatNative2JS(PlatNative2JS platNative2JS) {
        this.platNative2JS = platNative2JS;
    }



}
