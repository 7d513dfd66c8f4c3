/*
 * Fetches remote app config synchronously for a comma-separated key list. It saves the switch
 * conditions and then writes each key's data into config.db, where AppInfo.getConfig reads it;
 * EsdkService runs it for the CONFIG action.
 */
package com.dalvevo.common.manage;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.common.manage.bean.Info;
import com.dalvevo.core.helper.AppInfoHelper;
import com.dalvevo.core.model.LogModel;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remote App Info
 *
 *
 */
public class AppInfoTask {

    private final static String TAG = AppInfoTask.class.getSimpleName();

    public static void getConfig(Context context, String keyName) {
        LogUtil.i(TAG, "getConfig: Called!");

        if (context == null || TextUtils.isEmpty(keyName)) return;

        String json = LogModel.executeGetAppInfo(context, keyName);

        if (TextUtils.isEmpty(json)) return;

        // Example: "notice,login" yields the names notice and login, each written under its own
        // key.
        String[] names = keyName.split(",");

        if (names.length > 0) {

            Info config = new Info(json);

            try {
                AppInfoHelper.saveSwitchConditions(context, new JSONObject(config.getData()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // When the answer isn't usable, each key is overwritten with an empty string, which
            // AppInfo.getConfig then reports as null.
            if (config.isAvailable()) {
                for (String name : names) {
                    LogUtil.i(TAG, name + " : " + config.getData(name));
                    SPUtil.putString(context, AppInfo.FILE_NAME, name, config.getData(name));
                }
            } else {
                for (String name : names) {
                    LogUtil.i(TAG, "null remote config : " + name);
                    SPUtil.putString(context, AppInfo.FILE_NAME, name, "");
                }
            }
        }
    }
}
