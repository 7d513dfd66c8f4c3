/*
 * Turns one HTTP exchange into a DetailModel and hands it to the test app's LogUtil.report, doing
 * nothing outside test mode.
 */
package com.dalvevo.core.net;

import com.lannedex.testapp.bean.DetailModel;
import com.lannedex.testapp.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports each request of Request and RequestExecute to the test app, in test mode only.
 */
class EasonNetLog {

    static void report(String url, String method, String httpCode, String requestHeaders, String requestBody,
                       String responseHeaders, String responseBody) {
        if (!LogUtil.isTestMode()) {
            return;
        }
        DetailModel model = new DetailModel();
        model.setKey("HttpRequest");
        model.setValue(url);
        // Only an exact "200" counts as OK; "201", "304" or a null code are all marked ERROR.
        model.setResult("200".equals(httpCode) ? DetailModel.ResultType.OK : DetailModel.ResultType.ERROR);
        JSONObject remark = new JSONObject();
        try {
            // In org.json a null value given to put removes the key, so absent headers or bodies
            // are left out of the remark.
            remark.put("url", url);
            remark.put("method", method);
            remark.put("httpCode", httpCode);
            remark.put("requestHeaders", requestHeaders);
            remark.put("requestBody", requestBody);
            remark.put("responseHeaders", responseHeaders);
            remark.put("responseBody", responseBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.setRemarkJson(remark.toString());
        LogUtil.report(model);
    }
}
