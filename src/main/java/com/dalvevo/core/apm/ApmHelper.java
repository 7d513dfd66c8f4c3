/*
 * Entry point for APM logging. It builds tagged log beans for SDK login events and checks each
 * bean against the per-tb settings held by ApmConfigModel. Accepted beans are stored through
 * ApmDbManager, and then ApmLogModel's upload is triggered. init must run first: it prepares the
 * database, requests the heartbeat sign and fills the region table that getUniRegion and the bean
 * builder rely on. fetchApmConfigs passes the server's per-tb settings map back to the caller's
 * callback.
 */
package com.dalvevo.core.apm;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.apm.bean.ApmConfigBean;
import com.dalvevo.core.apm.bean.ApmLogBean;
import com.dalvevo.core.apm.bean.ApmSettingBean;
import com.dalvevo.core.apm.model.ApmConfigModel;
import com.dalvevo.core.apm.model.ApmLogModel;
import com.dalvevo.core.helper.AccountHelper;
import com.dalvevo.core.helper.AppInfoHelper;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ApmHelper {
    private static final String TAG = ApmHelper.class.getSimpleName();

    /**
     * Created on first getInstance call, with no locking around the null check.
     */
    private static ApmHelper instance;

    /**
     * Maps the configured region code to the value sent in the "area" tag. It is static and filled
     * only by init, so before init every lookup returns null.
     */
    private static final Map<String, String> regionMap = new HashMap<>();

    private ApmHelper() {

    }

    public static ApmHelper getInstance(){
        if(ApmHelper.instance == null){
            instance = new ApmHelper();
        }
        return instance;
    }

    /**
     * Chooses the upload path in ApmServerApi.reportData: Trace, Event and Heartbeat each get
     * their own path, while None keeps the bare base url.
     */
    public enum ApmLogType{
        None,
        Heartbeat,
        Event,
        Trace
    }

    /**
     * reportApmData calls onReportResult exactly once per call on every path, and fetchApmConfigs
     * forwards its result to onConfigResult.
     */
    public interface ApmHelperCallback{
        /**
         * 上报结果回调
         * @param success
         */
        void onReportResult(boolean success);

        /**
         * 获取配置的结果回调
         * @param result
         */
        void onConfigResult(Map<String, ApmSettingBean> result);
    }



    public void init(Context context){
        // Invalid data is handled before the database file is rebuilt, and only then is the
        // heartbeat sign requested.
        ApmDbManager.getInstance(context).handleInvalidateData(context);
        ApmDbManager.getInstance(context).rebuildDatabaseFile();
        ApmConfigModel.getInstance(context).requestApmHeartbeatSign(context);

        // Several source regions share one target, e.g. SEA and QSEA both give REG_SE. Repeated
        // init calls overwrite the same entries.
        regionMap.put("TW", "REG_TW");
        regionMap.put("SEA", "REG_SE");
        regionMap.put("QSEA", "REG_SE");
        regionMap.put("CSVN", "REG_VNCS");
        regionMap.put("EVN", "REG_VN");
        regionMap.put("VN", "REG_VN");
        regionMap.put("SA", "REG_AEGL");
        regionMap.put("QSA", "REG_AEGL");
        regionMap.put("KR", "REG_KR");
        regionMap.put("COC", "REG_KR");
        regionMap.put("JP", "REG_JP");
        regionMap.put("CN", "REG_CN");
    }

    public void onDestroy(Context context){
        ApmConfigModel.getInstance(context).onDestroy();
    }

    /**
     * 创建登录相关的APM日志
     *
     * @param context
     * @param tb
     * @param eventName
     * @param netApi
     */
    public ApmLogBean createSdkLoginApmLogBean(Context context, String tb, String eventName, String netApi){
        return createSdkLoginApmLogBean(context, tb , eventName, netApi, null);
    }

    /**
     * 创建登录相关的APM日志，附带原因
     *
     * @param context
     * @param tb
     * @param eventName
     * @param netApi
     * @param reason
     */
    public ApmLogBean createSdkLoginApmLogBean(Context context, String tb, String eventName, String netApi, String reason){
        ApmLogBean apmLogBean = new ApmLogBean();
        apmLogBean.setTb(tb);
        apmLogBean.addTag("plat", "android");
        // The value is null when the region is not in regionMap, including any region before init
        // has run.
        apmLogBean.addTag("area", getInstance().getUniRegion(context));
        apmLogBean.addTag("event", eventName);

        if(netApi != null){
            apmLogBean.addTag("type", netApi);
        }

        if(reason != null){
            apmLogBean.addTag("reason", reason);
        }
        // Each switch condition becomes a tag: keys are cast to String and values turned into text
        // with toString. A non-String key or a null value throws here.
        Map<?, ?> switchConditions = AppInfoHelper.getSwitchConditions(context);
        for(Map.Entry<?, ?> entry : switchConditions.entrySet()) {
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            apmLogBean.addTag(k, v.toString());
        }

        // cnt is always 1. The user and role fields are added only when AccountHelper returns the
        // matching stored info, and each value is null if its key is absent.
        apmLogBean.addField("cnt", 1);
        Map<String, Object> loginInfo = AccountHelper.getDataBaseInfo(context, AccountHelper.LOGIN_INFO);
        if(loginInfo != null){
            String uId =(String) loginInfo.get("userId");
            apmLogBean.addField("u_id", uId);
        }
        Map<String, Object> roleInfo = AccountHelper.getDataBaseInfo(context, AccountHelper.ROLE_INFO);
        if(roleInfo != null){
            String serverCode =(String) roleInfo.get("serverCode");
            apmLogBean.addField("server_code", serverCode);

            String roleId = (String) roleInfo.get("roleId");
            apmLogBean.addField("role_id", roleId);
        }

        return apmLogBean;
    }

    /**
     * 校验并保存APM日志，随后触发上报
     *
     * @param context
     * @param logBean
     * @param logType
     */
    public void reportApmData(final Context context, ApmLogBean logBean, ApmLogType logType, final ApmHelperCallback callback){
        if(logBean == null){
            LogUtil.e(TAG, "Apm Error Code: 400");
            if(callback != null){
                callback.onReportResult(false);
            }
            return;
        }
        // The type is set before any check, so it stays on the bean even when the report is
        // rejected.
        logBean.setType(logType);
        String key = logBean.getTb();
        if(TextUtils.isEmpty(key)){
            LogUtil.e(TAG, "Apm Error Code: 400");
            if(callback != null){
                callback.onReportResult(false);
            }
            return;
        }
        // Checks run in a fixed order, and each failure logs a code and reports false. The codes
        // are 400 for a missing bean, empty tb or unconfigured tb, 500 when no config map is
        // loaded, and 404 for an event outside the whitelist.
        Map<String, ApmSettingBean> apmSettingBeans = ApmConfigModel.getInstance(context).getConfigsDic();
        if(apmSettingBeans == null){
            LogUtil.e(TAG, "Apm Error Code: 500");
            if(callback != null){
                callback.onReportResult(false);
            }
            return;
        }
        if(!apmSettingBeans.containsKey(key)){
            LogUtil.e(TAG, "Apm Error Code: 400");
            if(callback != null){
                callback.onReportResult(false);
            }
            return;
        }
        ApmSettingBean apmSettingBean = apmSettingBeans.get(key);
        String whitelist = apmSettingBean.getWhitelist();
        // The whitelist is one string searched with contains, so whitelist "login,logout" accepts
        // event "login" and also "log". An empty whitelist, or a bean without an event tag, skips
        // this filter.
        if(!TextUtils.isEmpty(whitelist)){
            String eventName = (String)logBean.getTags().get("event");
            if(!TextUtils.isEmpty(eventName)){
                if(!whitelist.contains(eventName)){
                    // A whitelist rejection reports failure through the callback, like every
                    // other failure path.
                    LogUtil.e(TAG, "Apm Error Code: 404");
                    if(callback != null){
                        callback.onReportResult(false);
                    }
                    return;
                }
            }
        }
        ApmLogModel apmLogModel = ApmLogModel.apmLogModelFromMap(context,logBean);
        if(apmLogModel == null){
            if(callback != null){
                callback.onReportResult(false);
            }
            LogUtil.e(TAG, "ApmLogBean parse fail to null ApmLogModel");
            return;
        }
        // The model is stored before the upload is triggered. True is reported after both steps,
        // and no upload result comes back to this method, so it does not mean the server accepted
        // the log.
        ApmDbManager.getInstance(context).addModel(apmLogModel, logType);
        ApmLogModel.uploadApmLogDatas(context);
        if(callback != null){
            callback.onReportResult(true);
        }
    }

    /**
     * Returns null for any region code not in regionMap.
     */
    public String getUniRegion(Context context){
        String region = ConfigUtil.getRegion(context);
        return regionMap.get(region);
    }

    public void fetchApmConfigs(Context context, ApmConfigBean configs, final ApmHelperCallback callback){
        // The anonymous callback only forwards the settings map, and a null caller callback drops
        // it.
        ApmConfigModel.getInstance(context).requestApmInfo(context, configs, new ApmConfigModel.ApmConfigRequestCallback() {
            @Override
            public void onResult(Map<String, ApmSettingBean> data) {
                if(callback != null){
                    callback.onConfigResult(data);
                }
            }
        });
    }

}
