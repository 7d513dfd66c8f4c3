/*
 * Three String fields with getter and setter pairs and no logic. code is held unchanged until
 * handed on, and country and language stay null unless the sign-in answer supplied them.
 */
package com.dalvevo.third.bean;

/**
 * A WeChat authorisation through WechatProxy: the code the game server exchanges for a token.
 */
public class WechatUser {
    private String code;
    private String country;
    private String language;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
