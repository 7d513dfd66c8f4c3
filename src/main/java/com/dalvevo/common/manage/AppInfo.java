/*
 * Reads and requests remote app configuration. Config is stored as one JSON string per key name in
 * config.db, which AppInfoTask fills. The typed getConfig reads back one key through Gson. The
 * callback overload asks LogModel directly, saves the switch conditions on success and always
 * answers with an Info. perGetConfig only queues the fetch on EsdkService. The A/B helpers pass
 * through to AppInfoHelper.
 */
package com.dalvevo.common.manage;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.common.manage.bean.Info;
import com.dalvevo.common.manage.bean.InfoCallback;
import com.dalvevo.core.helper.AppInfoHelper;
import com.dalvevo.core.model.LogModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app info
 *
 *
 */
public class AppInfo {

    private final static String TAG = AppInfo.class.getSimpleName();

    /**
     * Preferences file with one JSON string per key name; AppInfoTask writes it and the typed
     * getConfig reads it.
     */
    static final String FILE_NAME = "config.db";

    public static Map<String, ?> getAbSwitchConditions(final Context context) {
        return AppInfoHelper.getSwitchConditions(context);
    }

    /**
     * Returns null for a null context, an empty key, a missing or empty stored value, or JSON that
     * Gson cannot map to classOfT. AppInfoTask stores an empty value when the remote config was
     * unavailable.
     */
    public static <T> T getConfig(final Context context, final String keyName, final Class<T> classOfT) {
        LogUtil.i(TAG, "getConfig: Called!");

        if (context == null || TextUtils.isEmpty(keyName)) {
            return null;
        } else {
            String json = SPUtil.getString(context, FILE_NAME, keyName);

            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                try {
                    return GsonUtil.fromJson(json, classOfT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 保存 Game 的 Info 信息到本地
     *
     * @param context Context
     */
    public static void getConfig(final Context context, final String appInfos, final InfoCallback callback) {
        // Invalid arguments are only logged, so the callback never fires for them. Otherwise the
        // request is tagged with id 100, and answers with any other id are ignored.
        LogUtil.i(TAG, "getConfig: Called!");
        LogUtil.i(TAG, "getConfig: " + appInfos);

        if (context == null) {
            LogUtil.w(TAG, "context is null");
        } else if (TextUtils.isEmpty(appInfos)) {
            LogUtil.w(TAG, "keys is empty");
        } else if (callback == null) {
            LogUtil.w(TAG, "callback is null");
        } else {
            LogModel.getAppInfo(context, 100, appInfos, new ModelCallback() {
                @Override
                public void onModelResult(final int what, final int code, final String data) {
                    if (what == 100) {
                        // Every answer reaches the callback; a failed request gives an empty Info.
                        Info config = new Info(code == 1000 ? data : null);
                        if (code == 1000) {
                            if (!TextUtils.isEmpty(data)) {
                                LogUtil.debugJson(TAG, data);


                                try {
                                    // Only a successful, non-empty answer updates the switch
                                    // conditions read by getAbSwitchConditions; a body that isn't
                                    // a JSON object is logged and the callback still receives the
                                    // Info.
                                    AppInfoHelper.saveSwitchConditions(context, new JSONObject(config.getData()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        callback.result(config);
                    }
                }
            });
        }
    }

    /**
     * per 保存 Game 的 Info 信息到本地
     *
     * @param context Context
     */
    public static void perGetConfig(final Context context, final String appInfos) {
        // Nothing is returned: EsdkService runs AppInfoTask.getConfig later, and results become
        // readable through the typed getConfig once stored.
        LogUtil.i(TAG, "perGetConfig: Called!");
        LogUtil.i(TAG, "perGetConfig: " + appInfos);

        if (context == null) {
            LogUtil.w(TAG, "context is null");
        } else if (TextUtils.isEmpty(appInfos)) {
            LogUtil.w(TAG, "keys is empty");
        } else {
            EsdkService.startActionConfig(context, appInfos);
        }
    }

    /**
     * Some values join several keys with commas; AppInfoTask splits the request string on commas
     * and stores each part under its own key.
     */
    public interface KeyName {

        String TW_LOGIN = "notice,login,advertisingAudit,service,accountManagement";
        String CN_LOGIN = "login,pur,notice,advertisingAudit,brand";

        String NOTICE = "notice";
        String LOGIN = "login";

        String APP_COMMENT = "appcomment";
        String APM_SYSTEM = "apmsystem";
        String MANAGEMENT = "management";
        String ADVERTISING_AUDIT = "advertisingAudit";
        String SERVICE = "service";
        String MULTI_SHARE = "multishare";
        String BUY = "buy";
        String ACCOUNT_MANAGEMENT = "accountManagement";
        String PRE_REGISTRATION = "pre-registration";
    }

    public static void putAbTargetFilter(final Context context, final String key, final String value) {
        AppInfoHelper.putTargetFilter(context, key, value);
    }
}
