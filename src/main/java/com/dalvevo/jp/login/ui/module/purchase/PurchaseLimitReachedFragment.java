/*
 * Shows the screen for a reached purchase limit and logs an analytics event through FirebaseProxy
 * when its views are set up. Cancel closes the hosting activity and reports cancelPay to the
 * pay-limit callback held by MiddleMan. OK pushes a PurchaseLimitAgeSelectFragment instead.
 */
package com.dalvevo.jp.login.ui.module.purchase;

import android.os.Bundle;
import android.view.View;

import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.third.FirebaseProxy;

public class PurchaseLimitReachedFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        // The isJp flag picks one of two layouts for the same screen. Both must define the cancel
        // and OK button ids used below.
        return isJp ? R.layout.e_jpui_fragment_purchase_limit_reached : R.layout.q_jpui_fragment_purchase_limit_reached;
    }

    @Override
    protected void initData() {
        mView.findViewById(R.id.btn_purchase_limit_reached_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_purchase_limit_reached_ok).setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        FirebaseProxy.logEvent(getContext(),"show_age_modify_view",null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_purchase_limit_reached_cancel) {
            // The activity is finished first, and only then is cancelPay called on the callback
            // from MiddleMan.
            finishActivity();
            MiddleMan.getInstance().getCheckPayLimitCallback().cancelPay();
        } else if (v.getId() == R.id.btn_purchase_limit_reached_ok){

            PurchaseLimitAgeSelectFragment mFragment = new PurchaseLimitAgeSelectFragment();
            Bundle bundle= new Bundle();
            // The age selection fragment receives type "modify" in its arguments and is started
            // under the tag "purchaseChooseAge".
            bundle.putString("type","modify");
            mFragment.setArguments(bundle);
            startFragment(mFragment,"purchaseChooseAge");
        }
    }



}
