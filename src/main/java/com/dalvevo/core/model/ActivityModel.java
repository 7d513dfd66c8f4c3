/*
 * Asks the activity server for the activity list through an asynchronous form POST and reports the
 * outcome through ModelCallback with a numeric code. The two domains are resolved once through
 * CoreHelper.getDomain and kept in static fields shared by all calls. isDomainEmpty must pass
 * before URLs are built. The codes are 1100 for a null context, 1101 for no domain, 1103 for a
 * request failure with its message, and 1000 for success with the raw response body.
 */
package com.dalvevo.core.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.core.net.Request;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.PackageUtil;
import com.dalvevo.util.okhttp.Callback;

import java.util.Map;

public class ActivityModel {

    private static final String TAG = ActivityModel.class.getSimpleName();
    private static String mPreDomain;
    private static String mSpaDomain;

    public static void getActivityList(final Context context, final int tag, String serverCode, String packageVersion, final ModelCallback callback) {
        LogUtil.i(TAG, "getActivityList: Called!");
        // A null callback leaves nowhere to report, so the call only logs and ends.
        if (callback == null) {
            LogUtil.e(TAG, "getActivityList: callback is null");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "getActivityList: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }
        //domain
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "getActivityList: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }
        //url
        String urlKey = "act_getActivityList.shtml";
        // getDomain ends each domain with "/", so the path key is appended directly. The spare URL
        // is handed to Request alongside the preferred one.
        final String url = mPreDomain + urlKey;
        final String spareUrl = mSpaDomain + urlKey;
        //params
        Map<String, String> params = NetHelper.getCommonParams(context);
        params.put("serverCode", serverCode);
        params.put("isPayactivity", "103");
        params.put("language", ConfigUtil.getSdkLanguage(context));
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("gameVersion", PackageUtil.getVersionName(context));
        params.put("version", "android");
        params.put("platform", ConfigUtil.getPlatform(context));
        params.put("packageVersion", packageVersion);
        params.put("fromType", "sdk");
        params.put("sdk", "sdk");

        // map2String drops null values, so a null serverCode or packageVersion is missing from
        // this log line. It is still present in params.
        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));

        // fail maps to 1103 with the error message, and success maps to 1000 with the raw body.
        // The url argument of success is not used.
        Request.postWithoutEncrypt(context, url, spareUrl, NetHelper.getContentType(), NetHelper.getHeaders(context), params, new Callback() {
            @Override
            public void fail(String ex) {
                callback.onModelResult(tag, 1103, ex);
            }

            @Override
            public void success(String url, String result) {
                callback.onModelResult(tag, 1000, result);
            }
        });
    }

    /**
     * Domains are looked up only while both fields are empty. Once either field is non-empty,
     * later calls return false with no lookup. If the lookup leaves both empty, it returns true
     * and the next call tries again.
     */
    private static boolean isDomainEmpty(Context context) {
        if (TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain)) {
            if (context == null) {
                return true;
            } else {
                mPreDomain = CoreHelper.getDomain(context, "efunActivityPreferredUrl");
                mSpaDomain = CoreHelper.getDomain(context, "efunActivitySpareUrl");
                return TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain);
            }
        }
        return false;
    }
}
