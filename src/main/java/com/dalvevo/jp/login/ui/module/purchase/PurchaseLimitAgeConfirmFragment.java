/*
 * Runs the first confirmation of the chosen age: it shows the matching text, and on OK reports the
 * age through PurchaseLimitAgeReport.Presenter while a loading indicator shows. On success, ages
 * 20 and up close the activity and start the payment; younger ages go on to
 * PurchaseLimitAgeConfirmAgainFragment with the same age. Cancel only pops this fragment, back to
 * the age selection.
 */
package com.dalvevo.jp.login.ui.module.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.pay.presenter.PurchaseLimitAgeReport;
import com.dalvevo.util.LogUtil;

/*
 * 日本青少年处理 -- 确认年龄
 */
public class PurchaseLimitAgeConfirmFragment extends BaseFragment<PurchaseLimitAgeReport.Presenter> implements View.OnClickListener, PurchaseLimitAgeReport.View {
    public static final String AGE_KEY = "age";

    private TextView mAgeDesc;

    private int age = 0;

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_purchase_limit_age_confirm : R.layout.q_jpui_fragment_purchase_limit_age_confirm;
    }

    @Override
    protected PurchaseLimitAgeReport.Presenter createPresenter() {
        return new PurchaseLimitAgeReport.Presenter(this);
    }

    @Override
    protected void initViews() {
        mAgeDesc = mView.findViewById(R.id.tv_purchase_limit_age_confirm_desc);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // The default 21 falls in the same case as 20, so a missing argument shows the 20-and-over
        // text and later skips the second confirmation.
        age = bundle.getInt(AGE_KEY, 21);
        int resId = 0;
        switch (age) {
            case 15:
                resId = R.string.ja_jp_content_purchase_age_confirm_15;
                break;
            case 17:
                resId = R.string.ja_jp_content_purchase_age_confirm_17;
                break;
            case 20:
            case 21:
                resId = R.string.ja_jp_content_purchase_age_confirm_20;
                break;
            default:
                break;
        }
        mAgeDesc.setText(resId);

        mView.findViewById(R.id.btn_purchase_limit_age_confirm_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_purchase_limit_age_confirm_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_purchase_limit_age_confirm_cancel) {
            finishFragment();
        } else if (v.getId() == R.id.btn_purchase_limit_age_confirm_ok) {
            mPresenter.reportAge(mContext, age);
            // Loading is shown after the report call, and both onFailed and onSuccess hide it.
            showLoading();
        }
    }

    @Override
    public void onFailed(String msg) {
        hideLoading();
        LogUtil.d("上报年龄失败");
        // A failed report leaves the user on this screen, so OK can be pressed again.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        hideLoading();
        // For example, 17 reported successfully goes to the second confirmation with age 17, while
        // 20 or 21 starts payment directly.
        if (age >= 20) {
            finishActivity();
            MiddleMan.getInstance().getCheckPayLimitCallback().startPay();
            return;
        }
        PurchaseLimitAgeConfirmAgainFragment fragment = new PurchaseLimitAgeConfirmAgainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("age", age);
        fragment.setArguments(bundle);

        startFragment(fragment, "purchaseAgeConfirm");
    }
}
