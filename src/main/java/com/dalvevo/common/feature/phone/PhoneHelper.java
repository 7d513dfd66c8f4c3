/*
 * Wraps three LoginModel requests about a user's phone: checking whether a phone is bound,
 * requesting a verification code, and binding a phone with a code. Each call passes a fixed tag
 * (173, 174 or 175) to LoginModel, and its callback acts only when that same tag comes back. It
 * then turns the raw response string into a callback result, while results carrying any other tag
 * are ignored.
 */
package com.dalvevo.common.feature.phone;

import android.content.Context;

import com.dalvevo.common.feature.bean.CommonBean;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

import org.json.JSONObject;

/**
 * Handle the binding and validation of mobile phones
 */
public class PhoneHelper {

    private static final String TAG = PhoneHelper.class.getSimpleName();

    /**
     * Check if the user has bound the phone
     *
     * @param userId The user Id
     */
    public static void checkPhoneStateByUserId(Context context, String userId, final PhoneStateCallback callback) {
        LogUtil.i(TAG, "checkPhoneStateByUserId: Called!");
        LoginModel.assistValidateUserMessage(context, 173, userId, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                // A result with any other tag is dropped, and the callback is never called.
                if (173 == tag) {
                    LogUtil.i(TAG, "checkPhoneStateByUserId code: " + code);
                    LogUtil.i(TAG, "checkPhoneStateByUserId onModelResult: " + data);
                    // Only code 1000 counts as success; any other code passes the raw data to
                    // checkFail without parsing it.
                    if (code == 1000) {
                        try {
                            JSONObject object = new JSONObject(data);
                            // optString returns an empty string for a missing key, so a missing
                            // field counts as not bound, as does any value other than "1".
                            String isAuthPhone = object.optString("isAuthPhone"); // "1" means authenticated
                            if (callback != null) {
                                callback.isAuthPhone("1".equals(isAuthPhone));
                            }
                        } catch (Exception e) {
                            // Malformed JSON ends up here and also reports checkFail with the raw
                            // data.
                            LogUtil.w(TAG, "Exception while checkPhoneStateByUserId ", e);
                            if (callback != null) {
                                callback.checkFail(data);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.checkFail(data);
                        }
                    }
                }
            }
        });
    }

    /**
     * Get verification code bound to mobile phone
     *
     * @param phone Phone number
     */
    public static void getVerifyCodeAuthPhone(Context context, String phone, PhoneBindCallback callback) {
        LogUtil.i(TAG, "getVerifyCodeAuthPhone: Called!");
        LoginModel.getVerifyCodeAuthPhone(context, 174, "", phone, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);

                if (174 == tag) {
                    // The model's code argument is only logged; the outcome comes from the code
                    // and message inside the parsed body.
                    CommonBean bean = GsonUtil.fromJson(data, CommonBean.class);

                    if (bean != null) {
                        if (callback != null) {
                            callback.onResult(bean.getCode(), bean.getMessage());
                            return;
                        }
                    }

                    // Reached when the body cannot be parsed into a CommonBean, in which case the
                    // reply uses code "0" with a fixed message.
                    if (callback != null) {
                        callback.onResult("0", "Failed to get verification code!");
                    }
                }
            }
        });
    }

    /**
     * Phone number binding
     *
     * @param phone      Mobile number
     * @param verifyCode Authentication code
     */
    public static void bindPhoneWithUid(Context context, String uid, String phone, String verifyCode, String token, final PhoneBindCallback callback) {
        LogUtil.i(TAG, "bindPhoneWithUid: Called!");
        LoginModel.bindPhoneWithUid(context, 175, uid, phone, verifyCode, token, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);

                if (175 == tag) {
                    // Same flow as the verification-code request: the parsed body's code and
                    // message are forwarded, and a body that cannot be parsed yields code "0".
                    CommonBean bean = GsonUtil.fromJson(data, CommonBean.class);

                    if (bean != null) {
                        if (callback != null) {
                            callback.onResult(bean.getCode(), bean.getMessage());
                            return;
                        }
                    }

                    if (callback != null) {
                        callback.onResult("0", "Failed to bind phone!");
                    }
                }
            }
        });
    }
}
