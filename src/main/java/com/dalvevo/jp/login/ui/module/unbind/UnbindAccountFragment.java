/*
 * Shows the first unbind screen. It builds one bold TextView per entry of a string array into a
 * LinearLayout and logs an analytics event. Confirm pushes UnbindAccountConfirmFragment under the
 * tag "deleteConfirmAgain". Cancel reports "User cancel" as a failure to MiddleMan's unbind
 * listener and closes the activity.
 */
package com.dalvevo.jp.login.ui.module.unbind;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.third.FirebaseProxy;

public class UnbindAccountFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Container for the generated description lines. It is assigned in initViews, so initData
     * relies on initViews having run first.
     */
    LinearLayout mDescLayout;
    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_unbind : R.layout.q_jpui_fragment_unbind;
    }

    @Override
    protected void initData() {
        // Lines are added in array order. An empty array adds nothing, so the length check only
        // skips the loop.
        String[] texts = getResources().getStringArray(R.array.ja_jp_unbind_desc);
        if (texts.length > 0 ) {
            for (int i = 0; i < texts.length; i++) {
                // the third line is highlighted in red
                if ( i == 2 ) {
                    TextView tv = new TextView(mContext);
                    tv.setText(texts[i]);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    tv.setGravity(Gravity.START);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    tv.setTextColor(getResources().getColor(R.color.japan_ui_text_red));
                    mDescLayout.addView(tv);
                } else {
                    TextView tv = new TextView(mContext);
                    tv.setText(texts[i]);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tv.setGravity(Gravity.START);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    // All lines share 12sp size, start gravity and bold type. Only the colour
                    // differs: index 2 is always red, and the rest are black or white depending on
                    // isJp.
                    tv.setTextColor(getResources().getColor(isJp ? R.color.japan_ui_text_black : R.color.q_japan_ui_text_white));
                    mDescLayout.addView(tv);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        mDescLayout = (LinearLayout) mView.findViewById(R.id.ll_unbind_desc_content);
        mView.findViewById(R.id.btn_unbind_confirm).setOnClickListener(this);
        mView.findViewById(R.id.btn_unbind_cancel).setOnClickListener(this);
        FirebaseProxy.logEvent(getContext(),"show_delete_view",null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_unbind_confirm) {
            startFragment(new UnbindAccountConfirmFragment(),"deleteConfirmAgain");
        } else if (v.getId() == R.id.btn_unbind_cancel) {
            // The listener is null-checked here, so cancel still closes the activity when no
            // listener was registered.
            if (MiddleMan.getInstance().getUnbindListener() != null)
                MiddleMan.getInstance().getUnbindListener().onUnbindFailed("User cancel");
            finishActivity();
        }
    }
}
