/*
 * Runs the second age confirmation of the purchase-limit flow. It shows text for the age passed in
 * its arguments, and on OK asks JpPayHelper.checkPurchaseLimit whether the product fits that age's
 * spending limit. handlePurchaseLimitMessage parses the reply and calls one
 * JpPurchaseLimitQueryCallback method, which starts the payment, cancels it, or pushes
 * PurchaseLimitReachedFragment or PurchaseLimitAgeCantModifyFragment. The user id and access token
 * come from the "jp.db" preferences, and the product id comes from the hosting activity's intent.
 */
package com.dalvevo.jp.login.ui.module.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.common.pay.JpPayHelper;
import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.pay.callback.JpPurchaseLimitQueryCallback;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日本青少年处理 -- 年龄确认
 */
public class PurchaseLimitAgeConfirmAgainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * This is the argument key; PurchaseLimitAgeConfirmFragment writes the same value as the
     * literal "age".
     */
    public static final String AGE_KEY = "age";

    private TextView mTitle;
    private TextView mConfirmDesc;

    private int age = 0;

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_purchase_limit_age_confirm_again : R.layout.q_jpui_fragment_purchase_limit_age_confirm_again;
    }

    @Override
    protected void initViews() {
        mTitle = mView.findViewById(R.id.tv_purchase_limit_age_confirm_again_title);
        mConfirmDesc = mView.findViewById(R.id.tv_purchase_limit_age_confirm_again_desc);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Defaults to 17 when the key is absent. Only 15 and 17 change the title and description,
        // so any other age keeps the layout's own text.
        age = bundle.getInt(AGE_KEY, 17);
        if (age == 15) {
            mTitle.setText(R.string.ja_jp_title_purchase_confirm_15);
            mConfirmDesc.setText(R.string.ja_jp_purchase_age_confirm_again_desc_15);
        } else if (age == 17) {
            mTitle.setText(R.string.ja_jp_title_purchase_confirm_17);
            mConfirmDesc.setText(R.string.ja_jp_purchase_age_confirm_again_desc_18);
        }

        mView.findViewById(R.id.btn_purchase_limit_age_confirm_again_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_purchase_limit_age_confirm_again_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_purchase_limit_age_confirm_again_cancel) {
            // Cancel ends the whole flow: the activity closes and the pending payment is
            // cancelled.
            finishActivity();
            MiddleMan.getInstance().getCheckPayLimitCallback().cancelPay();
        } else if (v.getId() == R.id.btn_purchase_limit_age_confirm_again_ok) {
            // These values are read at click time from "jp.db" and the activity intent, then
            // passed to the limit check as they are.
            String loginUserId = SPUtil.getString(mContext, "jp.db", "loginUserId");
            String accessToken = SPUtil.getString(mContext, "jp.db", "loginAccessToken");
            String productId = getActivity().getIntent().getStringExtra("productId");
            JpPayHelper.checkPurchaseLimit(mContext, loginUserId, productId, accessToken, new JpPayHelper.Callback() {
                @Override
                public void onResult(String result) {
                    handlePurchaseLimitMessage(result, new JpPurchaseLimitQueryCallback() {
                        @Override
                        public void bindAge() {

                        }

                        @Override
                        public void onFailed(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            MiddleMan.getInstance().getCheckPayLimitCallback().cancelPay();
                            finishActivity();
                        }

                        @Override
                        public void rebindAge() {
                            // Over the limit but allowed to rebind, so the limit-reached screen is
                            // shown.
                            startFragment(new PurchaseLimitReachedFragment(), "purchaseLimitReached");
                        }

                        @Override
                        public void canNotRebindAge() {
                            startFragment(new PurchaseLimitAgeCantModifyFragment(), "purchaseAgeModifyFailed");
                        }

                        @Override
                        public void onSuccess() {
                            // Within the limit, so the payment starts and this activity closes.
                            MiddleMan.getInstance().getCheckPayLimitCallback().startPay();
                            finishActivity();
                        }
                    });
                }
            });
        }
    }

    /* 处理查询当然消费限制金额的接口 */
    private static void handlePurchaseLimitMessage(String result, JpPurchaseLimitQueryCallback callback) {
        if (TextUtils.isEmpty(result)) {
            LogUtil.d("check purchase limit error");
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            String code = object.optString("code");
            // Only code "e1000" with a data object counts as success. Any other code, or a missing
            // data object, reports the reply's "message" through onFailed.
            if ("e1000".equals(code)) {
                /* 请求成功 */
                JSONObject dataObj = object.optJSONObject("data");
                if (dataObj != null) {
                    int age = dataObj.optInt("age");
                    /* 年龄范围上限 */
                    double ageRangeAmount = dataObj.optDouble("ageRangeAmount");
                    double monthlyConsumption = dataObj.optDouble("monthlyConsumption");
                    boolean isBind = dataObj.optBoolean("isBind");
                    boolean isCanRebind = dataObj.optBoolean("isCanRebind");
                    double productOriginAmount = dataObj.optDouble("productOriginAmount");

                    // If not bound, bindAge is called. If bound, the age is under 20, and the
                    // product price plus this month's spending is above ageRangeAmount, rebindAge
                    // or canNotRebindAge is called by isCanRebind. Every other bound case calls
                    // onSuccess.
                    if (isBind) {
                        //设置过年龄
                        if ((age < 20) && (productOriginAmount + monthlyConsumption > ageRangeAmount)) {
                            if (isCanRebind) {
                                callback.rebindAge();
                            } else {
                                callback.canNotRebindAge();
                            }
                        } else {
                            callback.onSuccess();
                        }
                    } else {
                        //没有设置过年龄
                        callback.bindAge();
                    }
                } else {
                    //请求失败
                    callback.onFailed(object.optString("message"));
                }
            } else {
                //请求失败
                callback.onFailed(object.optString("message"));
            }
        } catch (JSONException e) {
            // Unparseable JSON is reported as a failure with the parser's message, which this
            // class's callback shows as a toast before cancelling.
            callback.onFailed(e.getMessage());
            e.printStackTrace();
        }
    }
}
