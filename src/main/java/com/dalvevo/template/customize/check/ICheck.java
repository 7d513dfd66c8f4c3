/*
 * One call: given a user id and access token, a region reports through EsdkCheckBindCallback, with
 * an EsdkBindResultEntity on success or a message on failure.
 */
package com.dalvevo.template.customize.check;

import android.app.Activity;

import com.dalvevo.template.customize.contract.EsdkCheckBindCallback;

/**
 * Region check of which accounts, phone and third platforms a user has bound.
 */
public interface ICheck {

	void checkEfunBindState(Activity activity, String userId, String accessToken, EsdkCheckBindCallback callback);
}
