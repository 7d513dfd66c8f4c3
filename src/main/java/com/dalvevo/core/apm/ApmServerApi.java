/*
 * Sends stored APM log models to the APM server for one log type. Each model's JSON meta is parsed
 * into a map and batched under "datas" with the API version. The batch is posted with game, device
 * and sign headers to a type-specific path under ApmConfigModel's base url. ApmDbManager tracks
 * the batch: parsed models are flagged before sending, removed when the server answers code 1000
 * and unflagged on any other code.
 */
package com.dalvevo.core.apm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalvevo.core.apm.model.ApmConfigModel;
import com.dalvevo.core.apm.model.ApmLogModel;
import com.dalvevo.core.net.Request;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.okhttp.Callback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApmServerApi {

    private static final String TAG = ApmServerApi.class.getSimpleName();

    /**
     * Sent as the "version" parameter of every report.
     */
    private static final String APM_API_VERSION = "1.0";

    public interface ApmServerCallback{
        void onSuccess(String message);
        void onFail(String message);
    }


    public static void reportData(final Context context, ApmHelper.ApmLogType type, final List<ApmLogModel> models, final ApmServerCallback callback){
        String sign = ApmConfigModel.getInstance(context).getApmSign();
        // Heartbeats skip both checks, so they go out with no data and an empty sign. Other types
        // need models and a sign; a missing sign triggers a new sign request while this report
        // still fails.
        if (!type.equals(ApmHelper.ApmLogType.Heartbeat)) {
            if (models == null || models.size() == 0) {
                if (callback != null) {
                    callback.onFail("report without model");
                }
                return;
            }
            if(TextUtils.isEmpty(sign)){
                ApmConfigModel.getInstance(context).requestApmHeartbeatSignWithoutSensor(context);
                if(callback != null){
                    callback.onFail("report without sign");
                }
                return;
            }
        }
        List<Map<String, Object>> datas = new ArrayList<>();
        // Models with blank meta, or meta that fails to parse, are left out of the batch and their
        // stored flag is not touched. Each parsed model is flagged with updateModel(true, ...)
        // before the request is made.
        for(ApmLogModel model : models){
            String jsonString = model.getMeta();
            if(TextUtils.isEmpty(jsonString)){
                continue;
            }
            try {
                Gson gson = GsonUtil.getGson();
                Map<String, Object> dic = gson.fromJson(jsonString, new TypeToken<Map<String, Object>>(){}.getType());
                if(dic == null){
                    LogUtil.e(TAG, "meta parse to json object fail");
                    continue;
                }

                datas.add(dic);
                ApmDbManager.getInstance(context).updateModel(true, model.getLogId());
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
        // Only heartbeats may be sent with an empty datas list.
        if(datas.size() == 0 && !type.equals(ApmHelper.ApmLogType.Heartbeat)){
            if (callback != null) {
                callback.onFail("report without data");
            }
            return;
        }
        String baseUrl = ApmConfigModel.getInstance(context).getApmBaseUrl();
        String finUrl = baseUrl;
        // With base url B, Event goes to B/apm/event/ and Heartbeat to B/apm/heartbeat; Trace and
        // Event end with a slash, Heartbeat does not.
        switch (type){
            case Trace:
                finUrl = baseUrl + "/apm/trace/";
                break;
            case Event:
                finUrl = baseUrl + "/apm/event/";
                break;
            case Heartbeat:
                finUrl = baseUrl + "/apm/heartbeat";
                break;
            default:
                break;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("version", APM_API_VERSION);
        params.put("datas", datas);
        final Map<String, String> header = new HashMap<>();

        header.put("game", ConfigUtil.getGameCode(context));
        header.put("device", DeviceUtil.getUUID(context));
        header.put("sign", sign);

        final String finUrl1 = finUrl;
        // The request is issued on the main thread through a Handler on the main looper, and this
        // method returns before the request starts.
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                Request.postWithoutEncrypt(context, finUrl1, finUrl1, "application/json", header, GsonUtil.getGson().toJson(params), new Callback() {
                    @Override
                    public void fail(String e) {
                        if (callback != null) {
                            callback.onFail(e);
                        }
                    }

                    @Override
                    public void success(String tradeNo, String responsedata) {
                        try {
                            JSONObject response = new JSONObject(responsedata);
                            // optString turns a numeric code into text too, so both 1000 and
                            // "1000" count as success. On success every model passed in is
                            // removed, including ones left out of the batch.
                            if ("1000".equals(response.optString("code"))) {
                                ApmDbManager.getInstance(context).removeDatas(models);

                                String data = response.optString("data");
                                if (callback != null) {
                                    callback.onSuccess(data);
                                }
                            } else {
                                // On any other code, each model passed in is unflagged with
                                // updateModel(false, ...) and the server's message goes to onFail.
                                for (ApmLogModel model : models) {
                                    ApmDbManager.getInstance(context).updateModel(false, model.getLogId());
                                }
                                if (callback != null) {
                                    callback.onFail(response.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            LogUtil.e(TAG, "response parse to json object fail");
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFail("response exception");
                            }
                        }
                    }
                });
            }
        });
    }
}
