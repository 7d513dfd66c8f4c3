/*
 * Reports a completed bind: it shows the logged-in user id highlighted in the description. On
 * either button it passes the platform and id it got as arguments to the bind callback held by
 * MiddleMan, then ends the activity.
 */
package com.dalvevo.jp.login.ui.module.bind;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.util.SPUtil;

public class BindSuccessFragment extends BaseFragment implements View.OnClickListener {
    public static final String THIRD_PLATFORM = "thirdPlatform";
    public static final String THIRD_ID = "thirdId";

    TextView mDescription;

    @Override
    protected int getLayoutId() {
        if (isJp) {
            return R.layout.e_jpui_fragment_bind_success;
        }
        return R.layout.q_jpui_fragment_bind_success;
    }

    @Override
    protected void initData() {
        mView.findViewById(R.id.iv_bind_success_close).setOnClickListener(this);
        mView.findViewById(R.id.btn_bind_success_back).setOnClickListener(this);
        String userID =  SPUtil.getString(mContext, "jp.db", "loginUserId");
        // The user id is wrapped in a font tag so only it is coloured when the text is parsed as
        // HTML.
        String msg = getString(R.string.ja_jp_bind_success_desc, "<font color=\"#FF7B7B\">" + userID + "</font>");
        // Newlines become <br/> because HTML parsing treats a raw newline as plain whitespace.
        mDescription.setText(Html.fromHtml(msg.replace("\n", "<br/>")));
    }

    @Override
    protected void initViews() {
        mDescription = mView.findViewById(R.id.tv_bind_success_desc);
    }

    @Override
    public void onClick(View v) {
        // Without arguments the callback is skipped and only the activity ends.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            String thirdPlatform = bundle.getString(THIRD_PLATFORM);
            String thirdId = bundle.getString(THIRD_ID);
            MiddleMan.getInstance().getBindCallback().bindSuccess(thirdPlatform, thirdId);
        }
        finishActivity();
    }

}
