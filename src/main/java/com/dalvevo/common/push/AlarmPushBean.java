/*
 * Works out when a stored local notification fires from its type and trigger fields:
 * getTriggerTime when it is first armed, and getNextTriggerTime after each firing of a daily or
 * weekly one. Both rely on next for the delay, daily and weekly types, and on at for the fixed
 * date of type 11.
 */
package com.dalvevo.common.push;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A local notification and when it goes off. type: 1 delay in seconds, 2 delay in minutes,
 * 10 daily at hour:minute, 11 once at year/month/day hour:minute, 20 weekly at hour:minute on the
 * days of the week bits (Sunday 1, Monday 2, ... Saturday 64). Times count from initTime.
 */
public class AlarmPushBean implements Serializable {

    /**
     * Epoch milliseconds that the schedule counts from; EsdkPushReceiver compares it with the
     * alarm's time extra to ignore stale alarms.
     */
    private long initTime;
    private String key;
    private String title;
    private String content;
    private int type;
    private int triggerDelayTime;
    private int triggerYear;
    private int triggerMonth;
    private int triggerDay;
    private int triggerHour;
    private int triggerMinute;
    private int triggerWeek;

    public boolean canShow() {
        return type == 1 || type == 2 || type == 10 || type == 11 || type == 20;
    }

    /**
     * @return the first time it goes off if that is still to come; 0 when a delay has already run
     * out (show now); -1 when a fixed date has passed or the type is unknown
     */
    public long getTriggerTime() {
        long now = System.currentTimeMillis();
        // Passing initTime - 1 lets a daily or weekly time equal to initTime itself count, since
        // next only accepts times strictly after its argument.
        long first = type == 11 ? at(triggerYear, triggerMonth, triggerDay) : next(initTime - 1);
        if (first > now) return first;
        // A daily or weekly notification whose first time after initTime is already past also gets
        // -1 here.
        return (type == 1 || type == 2) ? 0 : -1;
    }

    /**
     * @return the next time a repeating one goes off after now, or -1 for the one-shot types
     */
    public long getNextTriggerTime() {
        return (type == 10 || type == 20) ? next(System.currentTimeMillis()) : -1;
    }

    /** The first time after {@code after} that it goes off, for the delay, daily and weekly types. */
    private long next(long after) {
        // The long literal keeps the product from overflowing int: 3,000,000 seconds becomes
        // 3,000,000,000 ms, past the int limit.
        if (type == 1) return initTime + triggerDelayTime * 1000L;
        if (type == 2) return initTime + triggerDelayTime * 60000L;
        if (type != 10 && type != 20) return -1;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(after);
        c.set(Calendar.HOUR_OF_DAY, triggerHour);
        c.set(Calendar.MINUTE, triggerMinute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Eight days cover today plus a whole week, so each weekday is tried even when today's
        // slot has passed; a triggerWeek with no day bit, such as 0, ends in -1.
        for (int i = 0; i < 8; i++) {
            // Example: triggerWeek 10 (Monday, Wednesday) with after on a Tuesday: Tuesday's bit 4
            // is clear, so Wednesday at hour:minute is returned.
            boolean day = type == 10 || (triggerWeek & (1 << (c.get(Calendar.DAY_OF_WEEK) - 1))) != 0;
            if (day && c.getTimeInMillis() > after) return c.getTimeInMillis();
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return -1;
    }

    private long at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, so triggerMonth 3 becomes 2 (March); the date is read in the
        // device's default time zone.
        c.set(year, month - 1, day, triggerHour, triggerMinute, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public long getInitTime() {
        return initTime;
    }

    public void setInitTime(long initTime) {
        this.initTime = initTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTriggerDelayTime(int triggerDelayTime) {
        this.triggerDelayTime = triggerDelayTime;
    }

    public void setTriggerYear(int triggerYear) {
        this.triggerYear = triggerYear;
    }

    public void setTriggerMonth(int triggerMonth) {
        this.triggerMonth = triggerMonth;
    }

    public void setTriggerDay(int triggerDay) {
        this.triggerDay = triggerDay;
    }

    public void setTriggerHour(int triggerHour) {
        this.triggerHour = triggerHour;
    }

    public void setTriggerMinute(int triggerMinute) {
        this.triggerMinute = triggerMinute;
    }

    public void setTriggerWeek(int triggerWeek) {
        this.triggerWeek = triggerWeek;
    }
}
