/*
 * Tag and alias calls take plain strings, with tags as varargs so one call can add or remove
 * several; postMessage and isSupportMethod match IAnalytics.
 */
package com.dalvevo.plugin.api;

import java.util.Map;

/**
 * 推送插件（plugins 类型 "2"，需 (Context) 构造函数）.
 */
public interface IPush {

    void addTags(String... tags);

    void removeTags(String... tags);

    void addAlias(String alias);

    void removeAlias(String alias);

    void startPush();

    void stopPush();

    void scheduleNotification(String notificationTime);

    Map<String, String> postMessage(Map<String, String> map);

    boolean isSupportMethod(String method);
}
