/*
 * Asks the user to confirm an unbind and runs it through Unbind.UnbindPresenter. The presenter
 * reports back through unbindFailed or unbindSuccess. Each of those forwards the message to
 * MiddleMan's unbind listener and then finishes the activity.
 */
package com.dalvevo.jp.login.ui.module.unbind;

import android.view.View;
import android.widget.Toast;

import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.login.ui.persenter.Unbind;

public class UnbindAccountConfirmFragment extends BaseFragment<Unbind.UnbindPresenter> implements
    View.OnClickListener, Unbind.UnbindView {

  @Override
  protected int getLayoutId() {
    return isJp ? R.layout.e_jpui_fragment_unbind_confirm : R.layout.q_jpui_fragment_unbind_confirm;
  }

  @Override
  protected Unbind.UnbindPresenter createPresenter() {
    return new Unbind.UnbindPresenter(this);
  }

  @Override
  protected void initData() {
    mView.findViewById(R.id.btn_unbind_confirm_no).setOnClickListener(this);
    mView.findViewById(R.id.btn_unbind_confirm_ok).setOnClickListener(this);
  }

  @Override
  protected void initViews() {
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.btn_unbind_confirm_no) {
      // "No" pops only this fragment, back to the previous screen, and the unbind listener is not
      // told anything.
      finishFragment();
    } else if (v.getId() == R.id.btn_unbind_confirm_ok) {
      // Loading is shown before the request is sent. Both result callbacks end in finishActivity,
      // which closes the screen with the loading still up.
      showLoading();
      mPresenter.unbindThirdAccount(mContext);
    }
  }

  @Override
  public void unbindFailed(String message) {
    // On failure the message is shown as a toast first and then passed to the listener.
    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    MiddleMan.getInstance().getUnbindListener().onUnbindFailed(message);
    finishActivity();
  }

  @Override
  public void unbindSuccess(String message) {
    MiddleMan.getInstance().getUnbindListener().onUnbindSuccess(message);
    finishActivity();
  }

}
