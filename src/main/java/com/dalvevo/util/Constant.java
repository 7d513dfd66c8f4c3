/*
 * Groups shared string constants: language tags, region codes and a set of version strings, read
 * as fixed values by other classes.
 */
package com.dalvevo.util;

public class Constant {

    /**
     * Tags are written language-region with a hyphen, for example "en-US"; the field names use an
     * underscore because a hyphen can't appear in a Java identifier.
     */
    public static class Language {

        public static final String ar_AE = "ar-AE";
        public static final String de_DE = "de-DE";
        public static final String en_US = "en-US";
        public static final String es_ES = "es-ES";
        public static final String fr_FR = "fr-FR";
        public static final String id_ID = "id-ID";
        public static final String ja_JP = "ja-JP";
        public static final String ko_KR = "ko-KR";
        public static final String pt_PT = "pt-PT";
        public static final String ru_RU = "ru-RU";
        public static final String th_TH = "th-TH";
        public static final String tr_TR = "tr-TR";
        public static final String vi_VN = "vi-VN";
        public static final String zh_CN = "zh-CN";
        public static final String zh_TW = "zh-TW";

    }

    /**
     * Codes are compared as plain strings against the configured region; DeviceUtil.isPrivateUUID,
     * for one, checks Region.CN against ConfigUtil.getRegion.
     */
    public static class Region {

        public static final String CN = "CN";
        public static final String COC = "COC";
        public static final String EVN = "EVN";
        public static final String JP = "JP";
        public static final String KR = "KR";
        public static final String QSA = "QSA";
        public static final String QSEA = "QSEA";
        public static final String SA = "SA";
        public static final String SEA = "SEA";
        public static final String TW = "TW";
        public static final String VN = "VN";

    }

    /**
     * Plain version strings, one per named dependency; as static final String constants they are
     * inlined into callers, so changing one needs dependent classes rebuilt.
     */
    public static class Version {

        public static final String EVENTBUS = "3.2.0";
        public static final String GLIDE = "4.11.0";
        public static final String GSON = "2.8.5";
        public static final String OKHTTP = "3.12.3";
        public static final String UTIL = "2.0.8";

    }

}
