/*
 * Forwards local notification, push-token and topic-subscription requests to the static
 * PushTemplate on the caller's thread, with no UI-thread posting and no ETest or EApm calls. Each
 * method checks its activity first and then its second argument, logging and returning on failure.
 * String arguments are checked with TextUtils.isEmpty, which rejects both null and "", while
 * entities and callbacks need only be non-null.
 */
package com.dalvevo.entrance.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevo.template.push.PushTemplate;
import com.dalvevo.template.push.contract.EsdkAlarmPushEntity;
import com.dalvevo.template.push.contract.EsdkPushTokenCallback;
import com.dalvevo.util.LogUtil;

public class Push {
    private static final String TAG = Push.class.getSimpleName();

    /**
     * 添加通知栏消息
     *
     * @param activity not null
     * @param entity   not null
     */
    public void alarmPush(final Activity activity, final EsdkAlarmPushEntity entity) {
        LogUtil.i(TAG, "alarmPush: Called");

        if (activity == null) {
            LogUtil.e(TAG, "alarmPush: activity is null");
            return;
        }

        if (entity == null) {
            LogUtil.e(TAG, "alarmPush: entity is null");
            return;
        }

        // The entity is handed on unchanged; its fields are not validated here.
        PushTemplate.alarmPush(activity, entity);
    }

    /**
     * 取消通知栏消息
     *
     * @param activity  not null
     * @param key       not empty
     */
    public void cancelAlarmPush(final Activity activity, String key) {
        LogUtil.i(TAG, "cancelAlarmPush: Called");

        if (activity == null) {
            LogUtil.e(TAG, "cancelAlarmPush: activity is null");
            return;
        }

        // A key of "" is rejected like null, but a key of " " passes.
        if (TextUtils.isEmpty(key)) {
            LogUtil.e(TAG, "cancelAlarmPush: key is null");
            return;
        }

        PushTemplate.cancelAlarmPush(activity, key);
    }

    /**
     * 获取推送token
     *
     * @param activity      not null
     * @param esdkPushTokenCallback not null
     */
    public void getToken(final Activity activity, EsdkPushTokenCallback esdkPushTokenCallback) {
        LogUtil.i(TAG, "getPushToken: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "getPushToken: activity is null");
            return;
        }

        if (esdkPushTokenCallback == null) {
            LogUtil.e(TAG, "getPushToken: callback is null");
            return;
        }

        // The callback is passed on; this method itself returns nothing and never calls the
        // callback.
        PushTemplate.getToken(activity, esdkPushTokenCallback);
    }

    /**
     * 推送消息
     *
     * @param activity not null
     * @param title    can be null
     * @param content  not null
     */
    public void notify(final Activity activity, final String title, final String content) {
        LogUtil.i(TAG, "notify: Called!");
        if (activity == null) {
            LogUtil.e(TAG, "notify: activity is null");
            return;
        }
        // title is not checked, so a null or empty title is forwarded; content needs at least one
        // character.
        if (TextUtils.isEmpty(content)) {
            LogUtil.e(TAG, "notify: content is empty");
            return;
        }
        PushTemplate.notify(activity, title, content);
    }

    /**
     * 订阅一个主题
     *
     * @param activity not null
     * @param topic    not null
     */
    public void subscribeToTopic(final Activity activity, final String topic) {
        LogUtil.i(TAG, "subscribeToTopic: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "subscribeToTopic: activity is null");
            return;
        }

        // Rejects null and "", so a topic must have at least one character.
        if (TextUtils.isEmpty(topic)) {
            LogUtil.e(TAG, "subscribeToTopic: topic is empty");
            return;
        }

        PushTemplate.subscribeToTopic(activity, topic);
    }

    /**
     * 取消订阅一个主题
     *
     * @param activity not null
     * @param topic    not null
     */
    public void unsubscribeFromTopic(final Activity activity, final String topic) {
        LogUtil.i(TAG, "unsubscribeFromTopic: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "unsubscribeFromTopic: activity is null");
            return;
        }

        // Same rule as subscribeToTopic: null and "" are rejected.
        if (TextUtils.isEmpty(topic)) {
            LogUtil.e(TAG, "unsubscribeFromTopic: topic is empty");
            return;
        }

        PushTemplate.unsubscribeFromTopic(activity, topic);
    }
}
