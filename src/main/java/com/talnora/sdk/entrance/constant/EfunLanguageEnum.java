/*
 * Each constant stores a language tag, which getLanguageCode returns.
 */
package com.talnora.sdk.entrance.constant;

/**
 * Languages the game can set; the code is the language tag.
 */
public enum EfunLanguageEnum {
    /**
     * Names and tags differ in places, such as zh_CH giving zh-CN and en_ID giving id-ID, so use
     * getLanguageCode() rather than name().
     */
    zh_CH("zh-CN"),
    zh_HK("zh-HK"),
    zh_TW("zh-TW"),
    en_US("en-US"),
    en_ID("id-ID"),
    ko_KR("ko-KR"),
    ja_JP("ja-JP"),
    th_TH("th-TH"),
    vi_VN("vi-VN"),
    ar_AE("ar-AE"),
    de_DE("de-DE"),
    fr_FR("fr-FR"),
    es_ES("es-ES"),
    pt_PT("pt-PT"),
    ru_RU("ru-RU"),
    tr_TR("tr-TR");

    private final String languageCode;

    EfunLanguageEnum(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
