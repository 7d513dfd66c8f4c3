/*
 * Five timing modes for a local alarm push, each constant naming the time units it is set by.
 */
package com.dalvevo.template.push.contract;

/**
 * When a local alarm push fires.
 */
public enum EsdkAlarmPushType {
	DELAY_SECOND,
	DELAY_MINUTE,
	SCHEDULED_HOUR_MINUTE,
	SCHEDULED_DAY_HOUR_MINUTE,
	CIRCLE_WEEK_HOUR_MINUTE
}
