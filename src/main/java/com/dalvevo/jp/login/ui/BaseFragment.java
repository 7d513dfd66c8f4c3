/*
 * Holds the context and region flag from onAttach, shares one loading dialog that is made when
 * first needed, and releases that dialog and the presenter in onDestroyView. startFragment,
 * finishFragment and backToFragment all act on the back stack in android.R.id.content, where
 * PageContainer puts the first page, so every page is one entry.
 */
package com.dalvevo.jp.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.base.BaseView;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.DialogUtil;
import com.dalvevo.util.dialog.EsdkProgressDialog;

/**
 * Base of the pages PageContainer shows: inflates the layout that getLayoutId names (the e_ form
 * for JP, the q_ form for QJP), creates the presenter, then runs initViews and initData.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected Context mContext;
    protected View mView;
    protected boolean isJp;
    protected P mPresenter;
    private EsdkProgressDialog mLoading;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Pages without a presenter keep this null default, which is why onDestroyView checks
     * mPresenter.
     */
    protected P createPresenter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Any region other than "QJP" counts as JP, including null, since equals on the literal is
        // false for null.
        isJp = !"QJP".equals(ConfigUtil.getRegion(context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView must be set before initViews looks up children in it, and the presenter is created
        // before initData so initData can use it.
        mView = inflater.inflate(getLayoutId(), container, false);
        mPresenter = createPresenter();
        initViews();
        initData();
        return mView;
    }

    @Override
    public void onDestroyView() {
        // The dialog goes with the view so it is not left showing after the page is gone; the
        // presenter is detached only if one was made.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * Shows the page on top of this one; the tag names its back-stack entry for backToFragment.
     */
    protected void startFragment(Fragment fragment, String tag) {
        if (getFragmentManager() == null) {
            return;
        }
        // The tag is both the fragment tag and the back-stack name; commitAllowingStateLoss lets
        // this run after state was saved, at the risk of the step being lost on restore.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment, tag)
                .addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * Goes back one page; the first page closes the activity.
     */
    protected void finishFragment() {
        FragmentManager manager = getFragmentManager();
        // The first page is itself an entry, so a count of 1 means only it is shown; popping it
        // would leave an empty activity, so the activity finishes instead.
        if (manager != null && manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finishActivity();
        }
    }

    /**
     * Goes back to the page started under the tag, which stays shown.
     */
    protected void backToFragment(String tag) {
        if (getFragmentManager() != null) {
            // Flag 0 keeps the named entry and pops only the entries above it.
            getFragmentManager().popBackStack(tag, 0);
        }
    }

    protected void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Context context() {
        return mContext;
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = DialogUtil.getProgressDialog(mContext);
        }
        if (mLoading != null) {
            mLoading.show();
        }
    }

    @Override
    public boolean hideLoading() {
        if (mLoading != null) {
            mLoading.cancel();
            mLoading = null;
        }
        // Tells the caller whether the page is still added, so it knows whether it may keep using
        // it.
        return isAdded();
    }

    @Override
    public void toast(CharSequence text) {
        if (mContext != null) {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        }
    }
}
