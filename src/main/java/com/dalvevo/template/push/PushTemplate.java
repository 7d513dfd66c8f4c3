/*
 * Static front for push features. alarmPush turns an EsdkAlarmPushEntity into an AlarmPushBean and
 * hands it to EsdkPush. Cancelling, topic subscription and local notifications are passed straight
 * to EsdkPush or EsdkNotification, and the Firebase token result is relayed to the caller's
 * callback. No state is kept between calls; each method logs and delegates, and alarmPush is the
 * only one that converts data.
 */
package com.dalvevo.template.push;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevo.common.push.AlarmPushBean;
import com.dalvevo.common.push.EsdkNotification;
import com.dalvevo.common.push.EsdkPush;
import com.dalvevo.template.push.contract.EsdkAlarmPushEntity;
import com.dalvevo.template.push.contract.EsdkPushTokenCallback;
import com.dalvevo.third.FirebaseContract;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.util.LogUtil;

public class PushTemplate {

    private static final String TAG = PushTemplate.class.getSimpleName();

    /**
     * 设定响铃并提醒
     *
     * @param activity context
     * @param entity AlarmPushBean
     */
    public static void alarmPush(Activity activity, EsdkAlarmPushEntity entity) {
        // Nothing here checks the entity for null; it is expected to come from one of the
        // EsdkAlarmPushEntity factory methods.
        LogUtil.i(TAG, "alarmPush: Called");
        // Only key and content are required here, not title. A failing entity is dropped with just
        // a warning, so nothing is scheduled and the caller sees no error.
        if (TextUtils.isEmpty(entity.getKey()) || TextUtils.isEmpty(entity.getContent())) {
            LogUtil.w(TAG, "alarmPush: key or content is empty!");
            return;
        }
        AlarmPushBean bean = new AlarmPushBean();
        // Records the moment of conversion as the bean's start time; the entity itself carries no
        // timestamp.
        bean.setInitTime(System.currentTimeMillis());
        bean.setTitle(entity.getTitle());
        bean.setContent(entity.getContent());
        bean.setKey(entity.getKey());
        // Each entity type maps to a fixed integer type code. Only the trigger fields that type
        // uses are copied; the others are never set on the bean.
        switch (entity.getType()) {
            // Both delay types pass triggerTime through unchanged. The entity factories take it as
            // seconds for DELAY_SECOND and minutes for DELAY_MINUTE, and only the type code 1 or 2
            // carries that difference to the bean.
            case DELAY_SECOND:
                bean.setType(1);
                bean.setTriggerDelayTime(entity.getTriggerTime());
                break;
            case DELAY_MINUTE:
                bean.setType(2);
                bean.setTriggerDelayTime(entity.getTriggerTime());
                break;
            case SCHEDULED_HOUR_MINUTE:
                bean.setType(10);
                bean.setTriggerHour(entity.getTriggerHour());
                bean.setTriggerMinute(entity.getTriggerMinute());
                break;
            // Copies all five date and time fields, whose ranges the entity factory checked: month
            // 1-12, day 1-31, hour 0-23, minute 0-59.
            case SCHEDULED_DAY_HOUR_MINUTE:
                bean.setType(11);
                bean.setTriggerDay(entity.getTriggerDay());
                bean.setTriggerYear(entity.getTriggerYear());
                bean.setTriggerMonth(entity.getTriggerMonth());
                bean.setTriggerHour(entity.getTriggerHour());
                bean.setTriggerMinute(entity.getTriggerMinute());
                break;
            // The weekday bit mask is passed unchanged, e.g. MONDAY | FRIDAY = 2 + 32 = 34.
            case CIRCLE_WEEK_HOUR_MINUTE:
                bean.setType(20);
                bean.setTriggerWeek(entity.getTriggerWeek());
                bean.setTriggerHour(entity.getTriggerHour());
                bean.setTriggerMinute(entity.getTriggerMinute());
                break;
            default:
                LogUtil.w(TAG, "alarmPush: not support type!");
                break;
        }
        EsdkPush.alarmPush(activity, bean);
    }

    /**
     * 取消相关指定响铃提醒
     *
     * @param activity context
     * @param key key
     */
    public static void cancelAlarmPush(Activity activity, String key) {
        LogUtil.i(TAG, "cancelAlarmPush: Called");
        // The key is the only link between scheduling and cancelling, so it must equal the key
        // given to alarmPush for that alarm.
        EsdkPush.cancelAlarmPush(activity, key);
    }

    /**
     * 获取Token
     *
     * @param activity context
     * @param callback callback
     */
    public static void getToken(final Activity activity, final EsdkPushTokenCallback callback) {
        LogUtil.i(TAG, "getToken: Called!");
        // Adapts the Firebase callback to the caller's EsdkPushTokenCallback; failure messages and
        // tokens are passed through unchanged.
        FirebaseProxy.getToken(activity, new FirebaseContract.TokenCallback() {
            @Override
            public void onFail(String message) {
                LogUtil.w(TAG, "getToken onFail: " + message);
                callback.onFail(message);
            }

            @Override
            public void onSuccess(String token) {
                LogUtil.i(TAG, "getToken onSuccess: " + token);
                callback.onSuccess(token);
            }
        });
    }

    /**
     * 通知
     *
     * @param activity context
     * @param title title
     * @param content content
     */
    public static void notify(Activity activity, String title, String content) {
        LogUtil.i(TAG, "notify: Called!");
        EsdkNotification.notify(activity, title, content);
    }

    /**
     * 订阅相关的Topic
     *
     * @param activity context
     * @param topic topic
     */
    public static void subscribeToTopic(Activity activity, String topic) {
        LogUtil.i(TAG, "subscribeToTopic: Called!");
        LogUtil.i(TAG, "subscribeToTopic topic: " + topic);
        // The topic is logged and handed on as given, with no check for empty or null.
        EsdkPush.subscribeToTopic(activity, topic);
    }

    /**
     * 取消订阅相关的Topic
     *
     * @param activity context
     * @param topic topic
     */
    public static void unsubscribeFromTopic(Activity activity, String topic) {
        LogUtil.i(TAG, "unsubscribeFromTopic: Called!");
        LogUtil.i(TAG, "unsubscribeFromTopic topic: " + topic);
        EsdkPush.unsubscribeFromTopic(activity, topic);
    }
}
