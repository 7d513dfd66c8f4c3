/*
 * Wraps the ABC calls that store and look up domain and version values. Lookups turn empty results
 * into "", and getDomain shapes a domain into a base URL that a path can be appended to.
 */
package com.dalvevo.core.helper;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.ndk.ABC;
import com.dalvevo.util.PackageUtil;
import com.dalvevo.util.StringUtil;

public class CoreHelper {

    public static boolean saveDomainVersionFile(Context context, String str) {
        return ABC.stark(context, str);
    }

    public static void saveDomainFile(Context context, String str) {
        ABC.spider(context, str);
    }

    public static String getVersionValue(Context context, String key) {
        String value = ABC.thor(context, key);
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }

    public static String getDomain(Context context, String domain) {
        String res = ABC.rogers(context, domain);
        if (TextUtils.isEmpty(res)) {
            return "";
        }
        if (!res.startsWith("http")) {
            res = "https://" + res;
        }
        if (!res.endsWith("/")) {
            res += "/";
        }
        return res;
    }

    public static String getDomainValue(Context context, String domain) {
        String res = ABC.rogers(context, domain);
        if (TextUtils.isEmpty(res)) {
            return "";
        }
        return res;
    }

    /**
     * The sign is the MD5 of params, then PackageUtil.getMD5(context), then the value stored under
     * "saltFigure", joined with no separators. It is "" when either the salt or params is empty.
     */
    public static String getGameSign(Context context, String params) {
        String friend = ABC.rogers(context, "saltFigure");
        if(TextUtils.isEmpty(friend) || TextUtils.isEmpty(params)) return "";
        String sign = StringUtil.getMD5(params + PackageUtil.getMD5(context) + friend);
        return sign;
    }
}
