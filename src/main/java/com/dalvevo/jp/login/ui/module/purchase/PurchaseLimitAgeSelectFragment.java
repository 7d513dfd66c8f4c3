/*
 * Opens the purchase-limit flow: the user picks an age band of 15, 17 or 20, and the choice is
 * passed under "age" to PurchaseLimitAgeConfirmFragment. A "type" argument of "modify" swaps the
 * title and description to the modify-age wording; anything else, or no arguments, uses the
 * default wording. The close icon cancels the payment through MiddleMan and closes the activity.
 */
package com.dalvevo.jp.login.ui.module.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.third.FirebaseProxy;

/*
 * 日本青少年处理 -- 选择年龄
 */
public class PurchaseLimitAgeSelectFragment extends BaseFragment implements View.OnClickListener {
    public static final String TYPE_KEY = "type";
    TextView mTitle;
    TextView mDescription;

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_purchase_limit_age_select : R.layout.q_jpui_fragment_purchase_limit_age_select;
    }

    @Override
    protected void initViews() {
        mTitle = mView.findViewById(R.id.tv_purchase_limit_age_select_title);
        mDescription = mView.findViewById(R.id.tv_purchase_limit_age_select_desc);

        FirebaseProxy.logEvent(getContext(), "show_age_selete_view", null);
    }

    @Override
    protected void initData() {
        String type = "";
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
        }
        // Null arguments leave type empty, and a null from getString also fails the check, so both
        // fall to the default texts.
        if (!TextUtils.isEmpty(type) && "modify".equals(type)) {
            mTitle.setText(R.string.ja_jp_title_purchase_modify_age);
            mDescription.setText(R.string.ja_jp_purchase_limit_age_modify_desc);
        } else {
            mTitle.setText(R.string.ja_jp_title_purchase_limit);
            mDescription.setText(R.string.ja_jp_purchase_limit_desc);
        }

        mView.findViewById(R.id.btn_purchase_limit_select_15).setOnClickListener(this);
        mView.findViewById(R.id.btn_purchase_limit_select_17).setOnClickListener(this);
        mView.findViewById(R.id.btn_purchase_limit_select_20).setOnClickListener(this);
        mView.findViewById(R.id.iv_purchase_limit_age_select_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starts at 20, so any clicked view without a matching id is treated as the 20 button.
        int age = 20;
        if (v.getId() == R.id.btn_purchase_limit_select_15) {
            age = 15;
        } else if (v.getId() == R.id.btn_purchase_limit_select_17) {
            age = 17;
        } else if (v.getId() == R.id.btn_purchase_limit_select_20) {
            age = 20;
        } else if (v.getId() == R.id.iv_purchase_limit_age_select_close) {
            // Close returns before the confirm fragment is built, so no age is passed on.
            finishActivity();
            MiddleMan.getInstance().getCheckPayLimitCallback().cancelPay();
            return;
        }

        PurchaseLimitAgeConfirmFragment fragment = new PurchaseLimitAgeConfirmFragment();
        Bundle bundle = new Bundle();
        // The literal "age" matches PurchaseLimitAgeConfirmFragment.AGE_KEY. The tag
        // "purchaseAgeConfirm" is also used when that fragment pushes its successor.
        bundle.putInt("age", age);
        fragment.setArguments(bundle);

        startFragment(fragment, "purchaseAgeConfirm");
    }
}
