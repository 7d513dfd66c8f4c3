/*
 * Stores and reads SDK configuration strings (region, language, advertiser, partner, referrer,
 * platform, game code, app platform and app key) through SPUtil under one file. When the stored
 * value is empty, it falls back to a string resource looked up by name. Five of the values are
 * also kept in static fields after first load, so later reads skip the store, and their setters
 * update the field and the store together. Region, advertiser, partner and referrer are read from
 * the store on every call, and referrer has no resource fallback.
 */
package com.dalvevo.util;

import android.content.Context;
import android.text.TextUtils;

public class ConfigUtil {

    /**
     * The file name and every key go through StringUtil.mix, so the names on disk are whatever it
     * returns; getters and setters share these constants, which keeps reads and writes on the same
     * key.
     */
    private static final String FILE_NAME = StringUtil.mix("config");

    private static final String REGION = StringUtil.mix("region");
    private static final String SDK_LANGUAGE = StringUtil.mix("sdkLanguage");
    private static final String ADVERTISER = StringUtil.mix("advertiser");
    private static final String PARTNER = StringUtil.mix("partner");
    private static final String REFERRER = StringUtil.mix("referrer");
    private static final String PLATFORM = StringUtil.mix("platform");
    private static final String GAME_CODE = StringUtil.mix("gameCode");

    private static final String APP_PLATFORM = StringUtil.mix("AppPlatform");
    private static final String APP_KEY = StringUtil.mix("AppKey");

    /**
     * Static caches filled by the matching getter or setter; an empty value means not loaded yet,
     * so the getter goes back to the store and then the resource.
     */
    private static String mLanguage;
    private static String mPlatform;
    private static String mGameCode;

    private static String mAppPlatform;
    private static String mAppKey;

    public static void SetRegion(Context context, String region) {
        SPUtil.putString(context, FILE_NAME, REGION, region);
    }

    public static String getAdvertiser(Context context) {
        String advertiser = SPUtil.getString(context, FILE_NAME, ADVERTISER);
        if (TextUtils.isEmpty(advertiser)) {
            // The resource is looked up only when the stored advertiser is null or empty; nothing
            // is cached, so a later setAdvertiser takes effect on the next call.
            advertiser = ResourceUtil.getStringByName(context, "e_config_advertiser");
        }
        return advertiser;
    }

    public static String getAppPlatform(Context context) {
        // Lookup order is cache, then store, then resource; once any of them gives a non-empty
        // value it stays in the cache for the life of the process unless setAppPlatform replaces
        // it.
        if (TextUtils.isEmpty(mAppPlatform)) {
            mAppPlatform = SPUtil.getString(context, FILE_NAME, APP_PLATFORM);
        }
        if (TextUtils.isEmpty(mAppPlatform)) {
            mAppPlatform = ResourceUtil.getStringByName(context, "e_config_app_platform");
        }
        return mAppPlatform;
    }

    public static String getAppkey(Context context) {
        if (TextUtils.isEmpty(mAppKey)) {
            mAppKey = SPUtil.getString(context, FILE_NAME, APP_KEY);
        }
        if (TextUtils.isEmpty(mAppKey)) {
            mAppKey = ResourceUtil.getStringByName(context, "e_config_app_key");
        }
        return mAppKey;
    }

    public static String getGameCode(Context context) {
        if (TextUtils.isEmpty(mGameCode)) {
            mGameCode = SPUtil.getString(context, FILE_NAME, GAME_CODE);
        }
        if (TextUtils.isEmpty(mGameCode)) {
            mGameCode = ResourceUtil.getStringByName(context, "e_config_game_code");
        }
        return mGameCode;
    }

    public static String getPartner(Context context) {
        String partner = SPUtil.getString(context, FILE_NAME, PARTNER);
        if (TextUtils.isEmpty(partner)) {
            partner = ResourceUtil.getStringByName(context, "e_config_partner");
        }
        return partner;
    }

    public static String getPlatform(Context context) {
        if (TextUtils.isEmpty(mPlatform)) {
            mPlatform = SPUtil.getString(context, FILE_NAME, PLATFORM);
        }
        if (TextUtils.isEmpty(mPlatform)) {
            mPlatform = ResourceUtil.getStringByName(context, "e_config_platform");
        }
        return mPlatform;
    }

    /**
     * Only the stored value is returned, with no resource fallback, so this may be null or empty
     * until setReferrer has run.
     */
    public static String getReferrer(Context context) {
        return SPUtil.getString(context, FILE_NAME, REFERRER);
    }

    public static String getRegion(Context context) {
        String region = SPUtil.getString(context, FILE_NAME, REGION);
        if (TextUtils.isEmpty(region)) {
            region = ResourceUtil.getStringByName(context, "e_config_region");
        }
        return region;
    }

    public static String getSdkLanguage(Context context) {
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = SPUtil.getString(context, FILE_NAME, SDK_LANGUAGE);
        }
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = ResourceUtil.getStringByName(context, "e_config_sdk_language");
        }
        return mLanguage;
    }

    public static void setAdvertiser(Context context, String advertiser) {
        SPUtil.putString(context, FILE_NAME, ADVERTISER, advertiser);
    }

    public static void setAppPlatform(Context context, String appPlatform) {
        // A null context or an empty value is ignored entirely, leaving both the cache and the
        // stored value unchanged.
        if (context == null || TextUtils.isEmpty(appPlatform)) {
            return;
        }
        mAppPlatform = appPlatform;
        SPUtil.putString(context, FILE_NAME, APP_PLATFORM, appPlatform);
    }

    public static void setAppkey(Context context, String appKey) {
        if (context == null || TextUtils.isEmpty(appKey)) {
            return;
        }
        mAppKey = appKey;
        SPUtil.putString(context, FILE_NAME, APP_KEY, appKey);
    }

    public static void setGameCode(Context context, String gameCode) {
        if (context == null || TextUtils.isEmpty(gameCode)) {
            return;
        }
        mGameCode = gameCode;
        SPUtil.putString(context, FILE_NAME, GAME_CODE, gameCode);
    }

    public static void setPartner(Context context, String partner) {
        SPUtil.putString(context, FILE_NAME, PARTNER, partner);
    }

    public static void setPlatform(Context context, String platform) {
        // Unlike setAppPlatform there is no guard: the cache is assigned first, so passing an
        // empty value empties the cache and the next getPlatform falls back to the store and the
        // resource again.
        mPlatform = platform;
        SPUtil.putString(context, FILE_NAME, PLATFORM, platform);
    }

    public static void setReferrer(Context context, String referrer) {
        SPUtil.putString(context, FILE_NAME, REFERRER, referrer);
    }

    public static void setSdkLanguage(Context context, String language) {
        mLanguage = language;
        SPUtil.putString(context, FILE_NAME, SDK_LANGUAGE, language);
    }

}
