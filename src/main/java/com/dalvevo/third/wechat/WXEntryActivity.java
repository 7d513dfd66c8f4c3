/*
 * A short-lived activity that receives WeChat's reply intent and lets the shared IWXAPI from
 * WechatApi parse it. Any response is forwarded to WechatApi.handleResp, and the activity closes
 * itself on every path.
 */
package com.dalvevo.third.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The entry WeChat answers to (the manifest points <package>.wxapi.WXEntryActivity and
 * WXPayEntryActivity at it): hands WeChat's response to WechatApi and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest reply rather than the
        // one that created the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = WechatApi.getApi();
        // The API is null when WechatApi.init has not run, and no callback can come for an intent
        // the API could not handle. In both cases the activity finishes at once instead of staying
        // open.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that WeChat starts are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WechatApi.handleResp(resp);
        finish();
    }
}
