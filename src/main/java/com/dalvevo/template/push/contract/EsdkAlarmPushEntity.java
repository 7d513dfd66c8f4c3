/*
 * Immutable description of a local alarm push, built only through static factory methods that
 * check their inputs and return null on any invalid argument. Each factory fixes the
 * EsdkAlarmPushType and fills just the trigger fields that type uses, leaving the rest at zero.
 * PushTemplate.alarmPush then reads the type and getters to build the bean it schedules. The
 * constructor and setters are private, so an instance does not change after the factory returns
 * it.
 */
package com.dalvevo.template.push.contract;

import android.text.TextUtils;

import com.lannedex.testapp.util.LogUtil;

import java.io.Serializable;

public class EsdkAlarmPushEntity implements Serializable {

    public static final String TAG = EsdkAlarmPushEntity.class.getSimpleName();

    /**
     * Bit flags for triggerWeek: each day is one bit, Sunday lowest, and EVERYDAY has all seven
     * set, 1+2+4+8+16+32+64 = 127. Combine days with |, e.g. SATURDAY | SUNDAY = 64 + 1 = 65.
     */
    public static final int EVERYDAY = 127;
    public static final int SUNDAY = 1;
    public static final int MONDAY = 2;
    public static final int TUESDAY = 4;
    public static final int WEDNESDAY = 8;
    public static final int THURSDAY = 16;
    public static final int FRIDAY = 32;
    public static final int SATURDAY = 64;

    /**
     * Delay amount whose unit depends on type: seconds for DELAY_SECOND, minutes for DELAY_MINUTE.
     * The scheduled and weekly types leave it at 0.
     */
    private int triggerTime;
    private int triggerYear;
    private int triggerMonth;
    private int triggerDay;
    private int triggerHour;
    private int triggerMinute;
    /**
     * Weekday mask built from the day constants above; only the CIRCLE_WEEK_HOUR_MINUTE factory
     * sets it.
     */
    private int triggerWeek;

    private EsdkAlarmPushType type;
    private String key;
    private String title;
    private String content;

    /**
     * 构造方法
     *
     * @param type AlarmPushType
     */
    private EsdkAlarmPushEntity(EsdkAlarmPushType type, String key, String title, String content) {
        // Only the four common fields are set here; each factory then writes its own trigger
        // fields through the private setters.
        this.type = type;
        this.key = key;
        this.title = title;
        this.content = content;
    }

    /**
     * get circle week hour minute entity
     *
     * @param title 标题
     * @param content 消息内容
     * @param week 星期
     * @param minute 分钟
     * @return EsdkAlarmPushEntity
     */
    public static EsdkAlarmPushEntity getCircleWeekHourMinuteEntity(String key, String title, String content, int week, int hour, int minute) {
        // All three strings must be non-empty, which is stricter than PushTemplate.alarmPush,
        // where only key and content are checked.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            LogUtil.w(TAG, "getCircleWeekHourMinuteEntity: key param is empty");
            return null;
        }
        // A mask of zero selects no day and is rejected, as is any negative value.
        if (week <= 0) {
            LogUtil.w(TAG, "getCircleWeekHourMinuteEntity: Invalid parameter");
            return null;
        }
        // Minute and hour are 0-based clock values, 0-59 and 0-23, so 23:59 is the latest time
        // accepted and an hour of 24 returns null.
        if (minute < 0 || minute > 59) {
            LogUtil.w(TAG, "getCircleWeekHourMinuteEntity: Invalid parameter");
            return null;
        }
        if (hour < 0 || hour > 23) {
            LogUtil.w(TAG, "getCircleWeekHourMinuteEntity: Invalid parameter");
            return null;
        }
        EsdkAlarmPushEntity entity = new EsdkAlarmPushEntity(EsdkAlarmPushType.CIRCLE_WEEK_HOUR_MINUTE, key, title, content);
        entity.setTriggerWeek(week);
        entity.setTriggerHour(hour);
        entity.setTriggerMinute(minute);
        return entity;
    }

    /**
     * get delay minute entity
     *
     * @param title 标题
     * @param content 消息内容
     * @param triggerTime 延迟/分钟
     * @return EsdkAlarmPushEntity
     */
    public static EsdkAlarmPushEntity getDelayMinuteEntity(String key, String title, String content, int triggerTime) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            LogUtil.w(TAG, "getDelayMinuteEntity: key param is empty");
            return null;
        }
        // Zero passes, so a 0-minute delay is a valid entity; only negative values return null.
        if (triggerTime < 0) {
            LogUtil.w(TAG, "getDelayMinuteEntity: minute < 0");
            return null;
        }
        EsdkAlarmPushEntity entity = new EsdkAlarmPushEntity(EsdkAlarmPushType.DELAY_MINUTE, key, title, content);
        entity.setTriggerTime(triggerTime);
        return entity;
    }

    /**
     * get delay second entity
     *
     * @param triggerTime 延迟/秒
     * @return EsdkAlarmPushEntity
     */
    public static EsdkAlarmPushEntity getDelaySecondEntity(String key, String title, String content, int triggerTime) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            LogUtil.w(TAG, "getDelaySecondEntity: key param is empty");
            return null;
        }
        // Same rule as the minute delay: 0 seconds is accepted and negatives return null.
        if (triggerTime < 0) {
            LogUtil.w(TAG, "getDelaySecondEntity: second < 0");
            return null;
        }
        EsdkAlarmPushEntity entity = new EsdkAlarmPushEntity(EsdkAlarmPushType.DELAY_SECOND, key, title, content);
        entity.setTriggerTime(triggerTime);
        return entity;
    }

    /**
     * get scheduled day hour minute entity
     *
     * @param title 标题
     * @param content 消息内容
     * @param year year
     * @param month month
     * @param day day
     * @param hour hour
     * @param minute minute
     * @return EsdkAlarmPushEntity
     */
    public static EsdkAlarmPushEntity getScheduledDayHourMinuteEntity(String key, String title, String content, int year, int month, int day, int hour, int minute) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            LogUtil.w(TAG, "getScheduledDayHourMinuteEntity: key param is empty");
            return null;
        }
        // Month is 1-based, 1 to 12, unlike the 0-based hour and minute; day must be 1 to 31.
        if (month < 1 || month > 12) {
            LogUtil.w(TAG, "getScheduledDayHourMinuteEntity: Invalid parameter");
            return null;
        }
        if (day < 1 || day > 31) {
            LogUtil.w(TAG, "getScheduledDayHourMinuteEntity: Invalid parameter");
            return null;
        }
        if (minute < 0 || minute > 59) {
            LogUtil.w(TAG, "getScheduledDayHourMinuteEntity: Invalid parameter");
            return null;
        }
        if (hour < 0 || hour > 23) {
            LogUtil.w(TAG, "getScheduledDayHourMinuteEntity: Invalid parameter");
            return null;
        }
        EsdkAlarmPushEntity entity = new EsdkAlarmPushEntity(EsdkAlarmPushType.SCHEDULED_DAY_HOUR_MINUTE, key, title, content);
        entity.setTriggerYear(year);
        entity.setTriggerMonth(month);
        entity.setTriggerDay(day);
        entity.setTriggerHour(hour);
        entity.setTriggerMinute(minute);
        return entity;
    }

    /**
     * get scheduled minute entity
     *
     * @param title 标题
     * @param content 消息内容
     * @param hour hour
     * @param minute minute
     * @return EsdkAlarmPushEntity
     */
    public static EsdkAlarmPushEntity getScheduledHourMinuteEntity(String key, String title, String content, int hour, int minute) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            LogUtil.w(TAG, "getScheduledHourMinuteEntity: key param is empty");
            return null;
        }
        // Same time-of-day ranges as the weekly factory. No date or week is stored, so those
        // fields stay 0.
        if (minute < 0 || minute > 59) {
            LogUtil.w(TAG, "getScheduledHourMinuteEntity: Invalid parameter");
            return null;
        }
        if (hour < 0 || hour > 23) {
            LogUtil.w(TAG, "getScheduledHourMinuteEntity: Invalid parameter");
            return null;
        }
        EsdkAlarmPushEntity entity = new EsdkAlarmPushEntity(EsdkAlarmPushType.SCHEDULED_HOUR_MINUTE, key, title, content);
        entity.setTriggerHour(hour);
        entity.setTriggerMinute(minute);
        return entity;
    }

    public String getContent() {
        return content;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getTriggerDay() {
        return triggerDay;
    }

    public int getTriggerHour() {
        return triggerHour;
    }

    public int getTriggerMinute() {
        return triggerMinute;
    }

    public int getTriggerMonth() {
        return triggerMonth;
    }

    public int getTriggerTime() {
        return triggerTime;
    }

    public int getTriggerWeek() {
        return triggerWeek;
    }

    public int getTriggerYear() {
        return triggerYear;
    }

    public EsdkAlarmPushType getType() {
        return type;
    }

    @Override
    public String toString() {
        // Used in log output; type.name() relies on type being non-null, which every factory
        // method ensures by passing a constant type.
        return "key=" + key + ";title=" + title + ";content=" + content + ";triggerTime=" + triggerTime + ";triggerYear=" + triggerYear + ";triggerMonth=" + triggerMonth + ";triggerDay=" + triggerDay + ";triggerHour=" + triggerHour + ";triggerMinute=" + triggerMinute + ";triggerWeek=" + triggerWeek + ";type=" + type.name();
    }

    /**
     * The setters are private, so only the factories write trigger fields.
     */
    private void setTriggerDay(int triggerDay) {
        this.triggerDay = triggerDay;
    }

    private void setTriggerHour(int triggerHour) {
        this.triggerHour = triggerHour;
    }

    private void setTriggerMinute(int triggerMinute) {
        this.triggerMinute = triggerMinute;
    }

    private void setTriggerMonth(int triggerMonth) {
        this.triggerMonth = triggerMonth;
    }

    private void setTriggerTime(int triggerTime) {
        this.triggerTime = triggerTime;
    }

    private void setTriggerWeek(int triggerWeek) {
        this.triggerWeek = triggerWeek;
    }

    private void setTriggerYear(int triggerYear) {
        this.triggerYear = triggerYear;
    }
}
