/*
 * Asks the user to confirm logging in with an inherit code taken from the fragment arguments and,
 * on confirmation, hands the code to InheritCode.InheritCodeLoginPresenter while a loading
 * indicator is shown. When DeviceUtil.isPrivateUUID is false and write access to external storage
 * is not granted, a dialog first asks for that permission, and onRequestPermissionsResult makes
 * the login request once it is granted. Success passes the result to the login listener held by
 * MiddleMan and finishes the activity.
 */
package com.dalvevo.jp.login.ui.module.inherit;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.login.ui.persenter.InheritCode;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.util.DeviceUtil;

public class InheritConfirmFragment extends BaseFragment<InheritCode.InheritCodeLoginPresenter> implements View.OnClickListener, InheritCode.InheritCodeLoginView {

    /**
     * Key under which InheritCodeInputFragment stores the trimmed code; onClick and
     * onRequestPermissionsResult both read it back.
     */
    public static final String INHERIT_CODE = "inheritCode";

    @Override
    protected InheritCode.InheritCodeLoginPresenter createPresenter() {
        return new InheritCode.InheritCodeLoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_inherit_login_confirm : R.layout.q_jpui_fragment_inherit_login_confirm;
    }

    @Override
    protected void initViews() {
        mView.findViewById(R.id.btn_inherit_login_confirm_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_inherit_confirm_login_ok).setOnClickListener(this);

        //Firebase确认引入码页
        FirebaseProxy.logEvent(getContext(), "show_inherit_login_confirm_view", null);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loginFailed(String msg) {
        // The user stays on this screen, so they can confirm again or cancel.
        hideLoading();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginSuccess(LoginResultBean loginResultBean) {
        hideLoading();
        // A refund tip, when the result carries a non-empty one, is shown as a toast before the
        // activity closes.
        if (null != loginResultBean && !TextUtils.isEmpty(loginResultBean.getRefundTip())) {
            toast(loginResultBean.getRefundTip());
        }

        // The listener receives the result as given, which may be null; when no listener is
        // registered the activity still finishes.
        if (MiddleMan.getInstance().getLoginListener() != null) {
            MiddleMan.getInstance().getLoginListener().onSuccess(loginResultBean);
        }

        finishActivity();

        //Firebase引入码登录成功
        FirebaseProxy.logEvent(getContext(), "succ_inherit_login", null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_inherit_login_confirm_cancel) {
            finishFragment();
        } else if (v.getId() == R.id.btn_inherit_confirm_login_ok) {
            // Nothing happens when the arguments hold no code or an empty one.
            if (null != getArguments() && !TextUtils.isEmpty(getArguments().getString(INHERIT_CODE))) {
                // The dialog appears only when both conditions hold; with a private UUID, for
                // example, the login starts at once even without storage access.
                if (!DeviceUtil.isPrivateUUID(mContext) && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The dialog cannot be cancelled with the back key or by touching outside it,
                    // so the user must choose; cancel closes it without logging in.
                    android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(mContext)
                            .setMessage(R.string.ja_jp_dialog_permission_content)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ja_jp_dialog_permission_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Request code 22 is the one onRequestPermissionsResult checks
                                    // before resuming the login.
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 22);
                                }
                            })
                            .setNegativeButton(R.string.ja_jp_normal_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();

                } else {
                    String inheritCode = getArguments().getString(INHERIT_CODE);
                    showLoading();
                    mPresenter.inheritCodeLogin(mContext, inheritCode);

                    //Firebase确认引入码登录
                    FirebaseProxy.logEvent(getContext(), "request_inherit_login", null);
                }
            }
        }
    }

    /**
     * 引入码确认页的1次存储权限请求结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 22) {
            // An empty grantResults array, as when a request is cancelled, leaves the screen as
            // it is.
            if (grantResults.length == 0) {
                return;
            }
            // Only the first result is read, since each request made here asks for the single
            // storage permission.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDenyDialog(permissions);
                return;
            }else {
                //获取权限成功
                String inheritCode = getArguments().getString(INHERIT_CODE);
                showLoading();
                mPresenter.inheritCodeLogin(mContext,inheritCode);
            }
        }
        // Reached for other request codes and after a granted result; the empty and denied cases
        // return before it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the dialog shown after storage access is denied, offering either to ask again or to
     * open this app's system settings page.
     */
    private void showPermissionDenyDialog(final String[] permissions) {
        // Stays true only while shouldShowRequestPermissionRationale returns true for every
        // permission; once one returns false it stays false and the rest are not checked. That
        // method returns false after the user chose not to be asked again, so a single denied
        // WRITE_EXTERNAL_STORAGE with that choice gets the settings button.
        boolean isNotReminder = true;
        for (int i = 0; i < permissions.length; i++) {
            if (isNotReminder) {
                isNotReminder = shouldShowRequestPermissionRationale(permissions[i]);
            }
        }

        AlertDialog.Builder alert = new android.app.AlertDialog.Builder(mContext);
        alert.setTitle(R.string.ja_jp_permission_title);
        alert.setMessage(R.string.ja_jp_permission_msg);
        if (isNotReminder) {
            alert.setPositiveButton(R.string.ja_jp_permission_again, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Asks again with the same request code, so the result comes back to
                    // onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 22);
                }
            });
        } else {
            alert.setPositiveButton(R.string.ja_jp_permission_setting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The package URI opens the details page of this app rather than a general
                    // settings list.
                    intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    mContext.startActivity(intent);
                }
            });
        }
        alert.setNegativeButton(R.string.ja_jp_permission_other, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

}
