/*
 * Lets the user choose a third-party platform to bind to the logged-in account. On start it
 * fetches the account's bound platforms with the stored user id and token, drops the alias, efun
 * and mac entries, and rebuilds the screen. With none left it offers clickable icons in the order
 * the server sends; otherwise it shows the bound ones as display-only with a notice that no
 * further binding is allowed. A tapped icon opens BindConfirmFragment with the platform name,
 * while cancel or close reports the last fetched list, or a cancel failure, to MiddleMan's bind
 * callback and ends the activity.
 */
package com.dalvevo.jp.login.ui.module.bind;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.common.login.JpLoginHelper;
import com.dalvevo.common.login.bean.BindMessageResponse;
import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.login.utils.UiHelper;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.third.GoogleProxy;
import com.dalvevo.third.LineProxy;
import com.dalvevo.third.TwitterProxy;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.SPUtil;

import java.util.List;

public class BindFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Icons are created at runtime by initThirdLoginOrder or setDescText, so each stays null until
     * its platform has been added; onClick relies on that to tell them apart.
     */
    ImageView mTwitterIcon;
    ImageView mLineIcon;
    ImageView mGoogleIcon;
    ImageView mDmmIcon;
    /**
     * Receives the bold explanation lines built in setDescText.
     */
    LinearLayout mExplanationLayout;
    LinearLayout mThirdPlatformLayout;

    /**
     * Static, so every BindFragment instance shares it; holds the filtered bound list from the
     * last successful fetch and is read by onClick when the user cancels.
     */
    public static List<String> thirdPlatList;

    /**
     * Adds one icon per server-listed login type, in server order, each wired to onClick; unknown
     * names are skipped. Twitter and line get 40x40 dp, google 200x40 and dmm 100x40, each with 5
     * dp side margins. A name listed twice creates two icons, and the field keeps only the later
     * one.
     */
    private void initThirdLoginOrder() {
        List<String> remoteLoginType = UiHelper.getRemoteLoginType(mContext);
        //按服务器下发的顺序添加图标
        for (String s : remoteLoginType) {
            switch (s) {
                case "twitter":
                    mTwitterIcon = new ImageView(mContext);
                    LinearLayout.LayoutParams p0 = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 40), UiHelper.dp2px(mContext, 40));
                    p0.leftMargin = UiHelper.dp2px(mContext, 5);
                    p0.rightMargin = UiHelper.dp2px(mContext, 5);
                    mTwitterIcon.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_twitter));
                    mThirdPlatformLayout.addView(mTwitterIcon, p0);
                    mTwitterIcon.setOnClickListener(this);
                    break;
                case "line":
                    mLineIcon = new ImageView(mContext);
                    LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 40), UiHelper.dp2px(mContext, 40));
                    p1.leftMargin = UiHelper.dp2px(mContext, 5);
                    p1.rightMargin = UiHelper.dp2px(mContext, 5);
                    mLineIcon.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_line));
                    mThirdPlatformLayout.addView(mLineIcon, p1);
                    mLineIcon.setOnClickListener(this);
                    break;
                case "google":
                    mGoogleIcon = new ImageView(mContext);
                    LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 200), UiHelper.dp2px(mContext, 40));
                    p2.leftMargin = UiHelper.dp2px(mContext, 5);
                    p2.rightMargin = UiHelper.dp2px(mContext, 5);
                    mGoogleIcon.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_google_jp));
                    mThirdPlatformLayout.addView(mGoogleIcon, p2);
                    mGoogleIcon.setOnClickListener(this);
                    break;
                case "dmm":
                    mDmmIcon = new ImageView(mContext);
                    LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 100), UiHelper.dp2px(mContext, 40));
                    p3.leftMargin = UiHelper.dp2px(mContext, 5);
                    p3.rightMargin = UiHelper.dp2px(mContext, 5);
                    mDmmIcon.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_dmm));
                    mThirdPlatformLayout.addView(mDmmIcon, p3);
                    mDmmIcon.setOnClickListener(this);
                    break;
            }
        }
    }

    /**
     * Rebuilds the platform row in one of two modes chosen by whether the list has entries.
     * Example: ["google"] shows only the google icon with no listener, adds the not-allowed
     * explanations and swaps cancel for close; null or [] builds the selectable icons and the
     * standard explanations instead.
     */
    private void setDescText(List<String> thirdlatList) {
        if(isDetached())return;
        // Cleared first so a rebuild does not keep icons from an earlier call.
        mThirdPlatformLayout.removeAllViews();

        if (thirdlatList != null && !thirdlatList.isEmpty()) {
            //已绑定的平台只展示，不可点击
            if (thirdlatList.contains("twitter")) {
                mTwitterIcon = new ImageView(mContext);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 40), UiHelper.dp2px(mContext, 40));
                p.leftMargin = UiHelper.dp2px(mContext, 5);
                p.rightMargin = UiHelper.dp2px(mContext, 5);
                mTwitterIcon.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_twitter));
                mThirdPlatformLayout.addView(mTwitterIcon, p);
            }
            if (thirdlatList.contains("line")) {
                mLineIcon = new ImageView(mContext);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 40), UiHelper.dp2px(mContext, 40));
                p.leftMargin = UiHelper.dp2px(mContext, 5);
                p.rightMargin = UiHelper.dp2px(mContext, 5);
                mLineIcon.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_line));
                mThirdPlatformLayout.addView(mLineIcon, p);
            }
            if (thirdlatList.contains("google")) {
                mGoogleIcon = new ImageView(mContext);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 200), UiHelper.dp2px(mContext, 40));
                p.leftMargin = UiHelper.dp2px(mContext, 5);
                p.rightMargin = UiHelper.dp2px(mContext, 5);
                mGoogleIcon.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_google_jp));
                mThirdPlatformLayout.addView(mGoogleIcon, p);
            }
            if (thirdlatList.contains("dmm")) {
                mDmmIcon = new ImageView(mContext);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 100), UiHelper.dp2px(mContext, 40));
                p.leftMargin = UiHelper.dp2px(mContext, 5);
                p.rightMargin = UiHelper.dp2px(mContext, 5);
                mDmmIcon.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_dmm));
                mThirdPlatformLayout.addView(mDmmIcon, p);
            }
            // Each explanation line becomes a bold 16 sp text view whose colour follows isJp.
            String[] explanations = mContext.getResources().getStringArray(R.array.ja_jp_third_bind_not_allow_bind_desc);
            if (explanations.length > 0) {
                for (String s : explanations) {
                    TextView tv = new TextView(mContext);
                    tv.setText(s);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv.setGravity(Gravity.START);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    tv.setTextColor(mContext.getResources().getColor(isJp ? R.color.japan_ui_text_black : R.color.q_japan_ui_text_white));
                    mExplanationLayout.addView(tv);
                }
            }
            TextView tvBindLittleTitle = mView.findViewById(R.id.tv_bind_little_title);
            tvBindLittleTitle.setText(R.string.ja_jp_bind_not_allow_select_title);
            // Cancel is hidden with INVISIBLE, so it keeps its space, and close is shown; both
            // lead to the same branch in onClick.
            mView.findViewById(R.id.btn_bind_cancel).setVisibility(View.INVISIBLE);
            mView.findViewById(R.id.iv_bind_close).setVisibility(View.VISIBLE);
        } else {
            // Icons exist only for types the server listed, hence the null checks before hiding an
            // unavailable platform below.
            initThirdLoginOrder();
            // Availability is checked for twitter, google and line only; a dmm icon stays visible
            // whenever the server lists it.
            if (!TwitterProxy.isAvailable(mContext)) {
                if (mTwitterIcon != null) {
                    mTwitterIcon.setVisibility(View.GONE);
                }
            }

            if (!GoogleProxy.isAvailable(mContext)) {
                if (mGoogleIcon != null) {
                    mGoogleIcon.setVisibility(View.GONE);
                }
            }

            if (!LineProxy.isAvailable(mContext)) {
                if (mLineIcon != null) {
                    mLineIcon.setVisibility(View.GONE);
                }
            }

            String[] explanations = mContext.getResources().getStringArray(R.array.ja_jp_bind_explanation);
            if (explanations.length > 0) {
                for (int i = 0; i < explanations.length; i++) {
                    // The first explanation line is drawn in red as a heading; the rest use the
                    // isJp text colour.
                    if (i == 0) {
                        TextView tv = new TextView(mContext);
                        tv.setText(explanations[i]);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        tv.setGravity(Gravity.START);
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                        tv.setTextColor(mContext.getResources().getColor(R.color.japan_ui_text_red));
                        mExplanationLayout.addView(tv);
                    } else {
                        TextView tv = new TextView(mContext);
                        tv.setText(explanations[i]);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                        tv.setGravity(Gravity.START);
                        tv.setTextColor(mContext.getResources().getColor(isJp ? R.color.japan_ui_text_black : R.color.q_japan_ui_text_white));
                        mExplanationLayout.addView(tv);
                    }
                }
            }

            TextView tvBindLittleTitle = mView.findViewById(R.id.tv_bind_little_title);
            tvBindLittleTitle.setText(R.string.ja_jp_bind_select_title);
            mView.findViewById(R.id.btn_bind_cancel).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.iv_bind_close).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        if (isJp) {
            return R.layout.e_jpui_fragment_bind;
        }
        return R.layout.q_jpui_fragment_bind;
    }

    @Override
    protected void initData() {
        // Both buttons share onClick, which treats cancel and close the same way.
        mView.findViewById(R.id.btn_bind_cancel).setOnClickListener(this);
        mView.findViewById(R.id.iv_bind_close).setOnClickListener(this);
        // Reset before the request so a cancel pressed while loading sees null and reports a
        // failure rather than an earlier screen's list.
        thirdPlatList = null;
        // The stored user id and token identify the account whose bound platforms are fetched.
        String userID = SPUtil.getString(mContext, "jp.db", "loginUserId");
        String token = SPUtil.getString(mContext, "jp.db", "loginAccessToken");
        showLoading();
        JpLoginHelper.getUserThirdPlatInfoByUserId(mContext, userID, token, new JpLoginHelper.Callback() {
            @Override
            public void onFinish(String s) {
                // Called before any early return, so the loading indicator is hidden each time the
                // callback runs.
                hideLoading();
                //如果bind页面已关闭（BindFragment已经不会挂载到Activity上），此时服务器请求才返回，不再处理
                if(!isAdded())return;
                // A response that does not parse is ignored; one without data on "e1000" counts as
                // no bound platforms.
                final BindMessageResponse bindMessageResponse = GsonUtil.fromJson(s, BindMessageResponse.class);
                if (bindMessageResponse == null) return;
                if ("e1000".equals(bindMessageResponse.getCode())) {
                    // A missing data block is passed on as null, which setDescText treats like an
                    // empty list.
                    final List<String> thirdPlatforms = bindMessageResponse.getData() == null ? null : bindMessageResponse.getData().getUserThirdPlatforms();
                    //移除alias、efun、mac类型
                    if (thirdPlatforms!=null&&thirdPlatforms.size()>0) {
                        // These are account types rather than selectable platforms; a list holding
                        // only them becomes empty, so the selectable screen is shown.
                        thirdPlatforms.remove("alias");
                        thirdPlatforms.remove("efun");
                        thirdPlatforms.remove("mac");
                    }
                    setDescText(thirdPlatforms);
                    // Stored only on an "e1000" code; any other code leaves it null and shows the
                    // server message instead.
                    thirdPlatList = thirdPlatforms;
                } else {
                    Toast.makeText(mContext, bindMessageResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    protected void initViews() {
        // Both containers must be found here before initData's callback builds views into them.
        mExplanationLayout = mView.findViewById(R.id.ll_bind_content);
        mThirdPlatformLayout = mView.findViewById(R.id.ll_bind_third_platform_layout);
        Log.d("efun","initViews: "+toString());
        //显示第三方平台绑定页面
        FirebaseProxy.logEvent(getContext(),"show_third_bind_view",null);

    }

    @Override
    public void onClick(View v) {
        // Stays empty only if the view matches none of the branches below.
        String bindType = "";
        // Icons are matched by identity because they are created at runtime without view ids.
        if (mTwitterIcon != null && v == mTwitterIcon) {
            bindType = "twitter";
            //点击twitter绑定
        } else if (mLineIcon != null && v == mLineIcon) {
            bindType = "line";
            //点击line绑定
        } else if (mGoogleIcon != null && v == mGoogleIcon) {
            bindType = "google";
            //点击google绑定
        } else if (mDmmIcon != null && v == mDmmIcon) {
            bindType = "dmm";
            //点击dmm绑定
        } else if (v.getId() == R.id.btn_bind_cancel || v.getId() == R.id.iv_bind_close) {
            //默认界面点击取消按钮，手动结束
            if (MiddleMan.getInstance().getBindCallback() != null) {
                // Example: a fetched list of [twitter, line] is joined to "twitter,line," and cut
                // at the last comma to "twitter,line", reported as a success with an empty id; a
                // null or empty list reports "User cancel".
                if(thirdPlatList != null && !thirdPlatList.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    for (String plat : thirdPlatList) {
                        sb.append(plat).append(",");
                    }
                    String plat = sb.toString();
                    plat = plat.substring(0, plat.lastIndexOf(","));
                    MiddleMan.getInstance().getBindCallback().bindSuccess(plat, "");
                } else {
                    MiddleMan.getInstance().getBindCallback().bindFailed("User cancel");
                }
            }
            // The activity ends whether or not a callback is registered, and returning skips the
            // confirm step below.
            finishActivity();
            return;
        }
        // Any platform icon leads here: the chosen name goes to BindConfirmFragment under
        // BIND_TYPE and the click is logged as "click_bind_" plus that name.
        BindConfirmFragment fg = new BindConfirmFragment();
        Bundle args = new Bundle();
        args.putString(BindConfirmFragment.BIND_TYPE, bindType);
        fg.setArguments(args);
        startFragment(fg, "bindConfirm");
        //点击每一个第三方平台的fragment
        FirebaseProxy.logEvent(getContext(),"click_bind_" + bindType,null);

    }
}
