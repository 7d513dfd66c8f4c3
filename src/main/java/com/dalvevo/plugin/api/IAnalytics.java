/*
 * Event calls return nothing. Only postMessage, which takes and returns a map of strings, and the
 * getAdid, getOaid and getChannelId getters give values back.
 */
package com.dalvevo.plugin.api;

import android.content.Context;

import java.util.Map;

/**
 * 统计插件（plugins 类型 "1"，需 (Context) 构造函数）.
 */
public interface IAnalytics {

    void register(String uid);

    void login(String uid);

    void logout();

    void pay(String orderId, int amount, int payType, String ext);

    void createRole(String rid);

    void levelup(int level);

    void buy(String item, int itemNum, double priceInVirtualCurrency);

    void use(String item, int itemNum, double priceInVirtualCurrency);

    void bonus(String item, int itemNum, double priceInVirtualCurrency, int bonusType);

    void startLevel(String levelId);

    void finishLevel(String levelId);

    void failLevel(String levelId);

    void customEvent(String eventId);

    void finishGuide();

    void startTask(String taskId, String taskName);

    void finishTask(String taskId);

    void failTask(String taskId);

    Map<String, String> postMessage(Map<String, String> map);

    /**
     * Takes the method name as a string; IPush declares the same pair of postMessage and
     * isSupportMethod.
     */
    boolean isSupportMethod(String method);

    String getAdid();

    String getOaid();

    String getChannelId(Context context);
}
