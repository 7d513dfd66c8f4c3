/*
 * Refreshes the stored version and domain data in two synchronous steps. Two base URLs are read
 * from CoreHelper.getDomain, and each is extended with the game code and a fixed file path. The
 * version file is fetched, URL-decoded and saved first. The domain list is requested only when
 * that save succeeds, and it is saved when non-empty.
 */
package com.dalvevo.common.manage;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.net.RequestExecute;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

import java.net.URLDecoder;

/**
 * Initialize
 *
 *
 */
public class InitTask {

    private final static String TAG = InitTask.class.getSimpleName();

    static void init(Context context) {
        LogUtil.i(TAG, "init");

        String preUrl = getVersionPreUrl(context);
        String spaUrl = getVersionSpaUrl(context);

        LogUtil.i(TAG, "init, preUrl: " + preUrl);
        LogUtil.i(TAG, "init, spaUrl: " + spaUrl);

        // Both candidate URLs go to RequestExecute.get; an empty answer ends the run here, leaving
        // the stored version and domain data unchanged.
        String ver = RequestExecute.get(preUrl, spaUrl); // 获取版本号

        LogUtil.d(TAG, "ver: " + ver);

        if (!TextUtils.isEmpty(ver)) {

            ver = urlDecode(ver);

            // The domain list is fetched only when saveDomainVersionFile returns true.
            if (CoreHelper.saveDomainVersionFile(context, ver)) {
                domain(context); // 获取域名

            }
        }
    }

    private static void domain(Context context) {
        LogUtil.i(TAG, "domain");

        String preUrl = getDomainPreUrl(context);
        String spaUrl = getDomainSpaUrl(context);

        LogUtil.i(TAG, "domain, preUrl: " + preUrl);
        LogUtil.i(TAG, "domain, spaUrl: " + spaUrl);

        String domain = RequestExecute.get(preUrl, spaUrl); // 获取域名

        LogUtil.d(TAG, "domain: " + domain);

        if (!TextUtils.isEmpty(domain)) {
            CoreHelper.saveDomainFile(context, domain);
        }

        LogUtil.i(TAG, "domain: " + "dome");
    }

    /**
     * When no dynamic base is configured, the empty base is returned as is and passed on to
     * RequestExecute.get.
     */
    private static String getDomainPreUrl(Context context) {
        String dynamicPreUrl = getDynamicPreUrl(context);

        if (!TextUtils.isEmpty(dynamicPreUrl)) {
            return getDomainUrl(context, dynamicPreUrl);
        }

        return dynamicPreUrl;
    }

    private static String getDomainSpaUrl(Context context) {
        String dynamicSpaUrl = getDynamicSpaUrl(context);

        if (!TextUtils.isEmpty(dynamicSpaUrl)) {
            return getDomainUrl(context, dynamicSpaUrl);
        }

        return dynamicSpaUrl;
    }

    private static String getVersionPreUrl(Context context) {
        String dynamicPreUrl = getDynamicPreUrl(context);

        if (!TextUtils.isEmpty(dynamicPreUrl)) {
            return getVersionUrl(context, dynamicPreUrl);
        }

        return dynamicPreUrl;
    }

    private static String getVersionSpaUrl(Context context) {
        String dynamicSpaUrl = getDynamicSpaUrl(context);

        if (!TextUtils.isEmpty(dynamicSpaUrl)) {
            return getVersionUrl(context, dynamicSpaUrl);
        }

        return dynamicSpaUrl;
    }

    /**
     * Parts are joined with no separator, so base B/ and game code g1 give
     * B/g1/google/efunDomainInventory.txt; the base must end with a slash. Both the pre and spa
     * bases are passed in here.
     */
    private static String getDomainUrl(Context context, String dynamicSpaUrl) {
        StringBuilder domainUrl = new StringBuilder(128);
        domainUrl.append(dynamicSpaUrl);
        domainUrl.append(ConfigUtil.getGameCode(context));
        domainUrl.append("/google/efunDomainInventory.txt");
        return domainUrl.toString();
    }

    /**
     * Same layout as getDomainUrl, with efunVersionCode.txt as the file name.
     */
    private static String getVersionUrl(Context context, String dynamicSpaUrl) {
        StringBuilder versionUrl = new StringBuilder(128);
        versionUrl.append(dynamicSpaUrl);
        versionUrl.append(ConfigUtil.getGameCode(context));
        versionUrl.append("/google/efunVersionCode.txt");
        return versionUrl.toString();
    }

    private static String getDynamicPreUrl(Context context) {
        return CoreHelper.getDomain(context, "efunDynamicPreUrl");
    }

    private static String getDynamicSpaUrl(Context context) {
        return CoreHelper.getDomain(context, "efunDynamicSpaUrl");
    }

    /**
     * Returns the input unchanged when decoding fails, such as on a malformed % escape.
     */
    private static String urlDecode(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in urlDecode", e);
        }
        return url;
    }

}
