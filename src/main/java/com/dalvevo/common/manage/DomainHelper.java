/*
 * Passes domain, domain-value and version lookups through to CoreHelper. qxdlSwitch answers a
 * bind-status code through a callback: it uses the fixed code eaa084 when the qxdlswitch version
 * value is set to something other than "on". Otherwise it uses the code from a LoginModel bound
 * check.
 */
package com.dalvevo.common.manage;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

/**
 * DomainHelper
 *
 *
 */
public class DomainHelper {

    private final static String TAG = DomainHelper.class.getSimpleName();

    /**
     * Get domain
     *
     * @param context Context
     * @param suffix String
     * @return String
     */
    public static String getDomain(Context context, String suffix) {
        return CoreHelper.getDomain(context, suffix);
    }

    /**
     * Get domain value
     *
     * @param context Context
     * @param key String
     * @return String
     */
    public static String getDomainValue(Context context, String key) {
        return CoreHelper.getDomainValue(context, key);
    }

    /**
     * Get version
     *
     * @param context Context
     * @param key String
     * @return String
     */
    public static String getVersionValue(Context context, String key) {
        return CoreHelper.getVersionValue(context, key);
    }

    private final static String VERSION = "2.1.23";

    /**
     * 根据 qxdlswitch 开关检查绑定状态
     *
     * @param context  Context
     * @param callback ConfigCallback
     */
    public static void qxdlSwitch(final Context context, final ConfigCallback callback) {
        LogUtil.i(TAG, "qxdlSwitch");

        if (context == null) {
            LogUtil.w(TAG, "context is null");
        }

        if (callback == null) {
            LogUtil.w(TAG, "callback is null");
            return;
        }

        // An empty value or "on" goes to the server check; any other value answers eaa084 at once
        // without a request.
        String qxdlswitch = CoreHelper.getVersionValue(context, "qxdlswitch");
        LogUtil.i(TAG, "qxdlSwitch: " + qxdlswitch);

        if (!TextUtils.isEmpty(qxdlswitch) && !"on".equals(qxdlswitch)) {
            callback.result("eaa084");
        } else {
            // Request id 117 tags this call; the callback keeps only answers with that id and code
            // 1000, plus any answer with code 1103.
            LoginModel.checkIsBound(context, 117, new ModelCallback() {

                @Override
                public void onModelResult(int what, int code, String data) {
                    LogUtil.d(TAG, "tag: " + what);
                    LogUtil.d(TAG, "code: " + code);
                    LogUtil.d(TAG, "data: " + data);

                    // Code 1000 returns the server's own code, or eaa084 when the body gives none;
                    // an empty body, or any code other than 1000 and 1103, produces no callback.
                    if (code == 1000) {
                        if (what == 117) {
                            if (!TextUtils.isEmpty(data)) {
                                BaseResponse resp = GsonUtil.fromJson(data, BaseResponse.class);
                                if (resp == null || TextUtils.isEmpty(resp.getCode())) {
                                    callback.result("eaa084");
                                } else {
                                    callback.result(resp.getCode());
                                }
                            }
                        }
                    } else if (code == 1103) {
                        callback.result("eaa084");
                    }
                }
            });
        }
    }

}
