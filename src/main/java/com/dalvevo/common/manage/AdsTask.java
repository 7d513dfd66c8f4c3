/*
 * Sends a device's install report once and caches the advertising ID first. checkReferrer serves
 * regions other than CN. When no install referrer is stored, it fetches one asynchronously, builds
 * a query string from it, URL-encodes and stores it, and queues the S2S action on EsdkService,
 * which calls s2s. When a referrer is already stored, it calls s2s directly. s2s4cn is the CN
 * path, reached from EsdkService.s2s4cn. Both report methods share the INSTALL_STATISTICS flag in
 * the esdk.db preferences: they set it on a recognised success, and the checks in checkReferrer
 * and s2s4cn skip reporting once it is set.
 */
package com.dalvevo.common.manage;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.model.AdsModel;
import com.dalvevo.third.GoogleContract;
import com.dalvevo.third.GoogleProxy;
import com.dalvevo.third.bean.InstallReferrer;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;
import com.dalvevo.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class AdsTask {

    private final static String TAG = AdsTask.class.getSimpleName();

    /**
     * Key of the success flag in the esdk.db preferences, read here and in EsdkService.s2s4cn; it
     * is only ever set to true, so once recorded every later check skips the report.
     */
    public static final String INSTALL_STATISTICS = StringUtil.mix("install_statistics");

    /**
     * check referrer
     */
    static void checkReferrer(final Context context) {
        LogUtil.i(TAG, "checkReferrer: Called!");
        LogUtil.i(TAG, "thread: " + Thread.currentThread().getId());

        // The ID is fetched in-line only when DeviceUtil holds none, so later runs reuse the
        // cached value.
        if (TextUtils.isEmpty(DeviceUtil.getADID())) {
            /**
             * 同步
             */
            String advertisingId = GoogleProxy.getAdvertisingId(context);
            LogUtil.i(TAG, "advertisingId: " + advertisingId);
            DeviceUtil.setADID(advertisingId);
        }

        if (SPUtil.getBoolean(context, "esdk.db", INSTALL_STATISTICS)) {
            LogUtil.i(TAG, "checkReferrer: s2s reported");
        } else if (TextUtils.isEmpty(ConfigUtil.getReferrer(context))) {
            GoogleProxy.getInstallReferrer(context, new GoogleContract.ReferrerCallback() {
                @Override
                public void onReferrer(int code, InstallReferrer referrer) {
                    LogUtil.i(TAG, "onReferrer: Called!");
                    LogUtil.i(TAG, "thread: " + Thread.currentThread().getId());

                    StringBuilder builder = new StringBuilder();

                    // Any code other than 0, or a missing or empty referrer, leaves the builder
                    // empty; an empty string is still encoded and stored below, so the next
                    // checkReferrer call fetches the referrer again.
                    if (code == 0) {
                        if (referrer != null && !TextUtils.isEmpty(referrer.getInstallReferrer())) {
                            try {
                                // If decoding throws, the "&" is skipped too and the result starts
                                // at referrerClickTime=. Example: utm_source=a becomes
                                // utm_source=a&referrerClickTime=…&appInstallTime=…&instantExperienceLaunched=….
                                builder.append(URLDecoder.decode(referrer.getInstallReferrer(), "UTF-8"));
                                builder.append("&");
                            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                LogUtil.e(TAG, "referrer decode" + e.getMessage());
                            }

                            builder.append("referrerClickTime=");
                            builder.append(referrer.getReferrerClickTimestampSeconds());
                            builder.append("&appInstallTime=");
                            builder.append(referrer.getInstallBeginTimestampSeconds());
                            builder.append("&instantExperienceLaunched=");
                            builder.append(referrer.getGooglePlayInstantParam());
                        }
                    } else {
                        LogUtil.w(TAG, "getInstallReferrer fail by code: " + code);
                    }

                    try {
                        // The whole query is encoded once more before storing, so
                        // ConfigUtil.getReferrer returns the encoded form, not the raw query.
                        String utf8 = URLEncoder.encode(builder.toString(), "UTF-8");
                        LogUtil.i(TAG, "Referrer encode: " + utf8);
                        ConfigUtil.setReferrer(context, utf8);
                    } catch (UnsupportedEncodingException e) {
                        LogUtil.e(TAG, "referrer encode" + e.getMessage());
                    }

                    // The report goes through the service's S2S action instead of being sent from
                    // this callback, and it is queued even when encoding failed.
                    EsdkService.startActionS2S(context);
                }

            });
        } else {
            s2s(context);
        }
    }

    /**
     * s2s
     *
     * @param context Context
     */
    static void s2s(Context context) {
        LogUtil.i(TAG, "s2s: Called!");
        LogUtil.i(TAG, "thread: " + Thread.currentThread().getId());

        if (context == null) {
            LogUtil.e(TAG, "installStatistics: context is null");
            return;
        }

        try {
            // The flag is set only when the response text contains 1001 anywhere; an empty result,
            // other text or an exception leaves it unset, so a later run reports again.
            String result = AdsModel.adsInstallStatistics(context);

            LogUtil.i(TAG, result);

            if (!TextUtils.isEmpty(result)) {
                if (result.contains("1001")) {
                    SPUtil.putBoolean(context, "esdk.db", INSTALL_STATISTICS, true);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "s2s Exception", e);
        }
    }

    /**
     * Synchronous CN report: it skips when the flag is already set, and sets it only when the
     * attributionInstall response contains 1000.
     */
    static void s2s4cn(Context context) {
        LogUtil.i(TAG, "cn s2s: Called!");
        LogUtil.i(TAG, "thread: " + Thread.currentThread().getId());

        if (context == null) {
            LogUtil.e(TAG, "installStatistics: context is null");
            return;
        }

        if (SPUtil.getBoolean(context, "esdk.db", INSTALL_STATISTICS)) {
            LogUtil.i(TAG, "checkReferrer: s2s reported");
        } else {
            try {
                String result = AdsModel.attributionInstall(context);

                LogUtil.i(TAG, result);

                if (!TextUtils.isEmpty(result)) {
                    if (result.contains("1000")) {
                        SPUtil.putBoolean(context, "esdk.db", INSTALL_STATISTICS, true);
                    }
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "cn s2s Exception", e);
            }
        }
    }
}
