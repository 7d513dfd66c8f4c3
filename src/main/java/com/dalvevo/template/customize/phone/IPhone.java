/*
 * Every call except onResume reports through an EsdkPhoneCallback. sendVerificationCode takes a
 * phone number, and phoneBindWithVerificationCode takes a phone number with a verification code.
 */
package com.dalvevo.template.customize.phone;

import android.app.Activity;

/**
 * Region phone bind and check.
 */
public interface IPhone {

	void onResume(Activity activity);

	void phoneBind(Activity activity, String userId, EsdkPhoneCallback phoneCallback);

	void phoneBindWithVerificationCode(Activity activity, String phone, String verificationCode, EsdkPhoneCallback phoneCallback);

	void phoneCheck(Activity activity, String userId, EsdkPhoneCallback phoneCallback);

	void sendVerificationCode(Activity activity, String phone, EsdkPhoneCallback phoneCallback);
}
