/*
 * Shows the notice that the stored age cannot be changed. Its finish button closes the activity
 * and then tells MiddleMan's pay-limit callback to cancel the payment.
 */
package com.dalvevo.jp.login.ui.module.purchase;

import android.view.View;

import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;

/**
 * 日本青少年处理 -- 年龄不能修改时显示的界面
 */
public class PurchaseLimitAgeCantModifyFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return isJp? R.layout.e_jpui_fragment_purchase_limit_age_cant_modify: R.layout.q_jpui_fragment_purchase_limit_age_cant_modify;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        mView.findViewById(R.id.btn_purchase_limit_age_cant_modify_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached from PurchaseLimitAgeConfirmAgainFragment when the limit check says the
                // age cannot be rebound, so the purchase ends here.
                finishActivity();
                MiddleMan.getInstance().getCheckPayLimitCallback().cancelPay();
            }
        });
    }
}
