/*
 * A login screen that first tries to log in again with what the last success stored in the
 * preferences file named by the db extra. Otherwise it waits for account and password, a phone
 * code, Facebook or Google. Four presenters do the server work and call back through their View
 * contracts. Every success ends in loginSucceed, which stores the auto-login data, tells the
 * static LoginListener and finishes. Because the listener is static, the latest login call decides
 * who hears the result.
 */
package com.dalvevo.tw.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvevo.common.login.CocAutoLoginHelper;
import com.dalvevo.common.login.bean.LoginAuthBean;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.AutoLoginContract;
import com.dalvevo.common.login.contract.LoginContract;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.common.login.contract.PhoneRegisterContract;
import com.dalvevo.common.login.contract.ThirdLoginContract;
import com.dalvevo.common.login.presenter.AutoLoginPresenter;
import com.dalvevo.common.login.presenter.LoginPresenter;
import com.dalvevo.common.login.presenter.PhoneRegisterPresenter;
import com.dalvevo.common.login.presenter.ThirdLoginPresenter;
import com.dalvevo.third.FacebookContract;
import com.dalvevo.third.FacebookProxy;
import com.dalvevo.third.GoogleContract;
import com.dalvevo.third.GoogleProxy;
import com.dalvevo.third.bean.FacebookUser;
import com.dalvevo.third.bean.GoogleUser;
import com.dalvevo.tw.R;
import com.dalvevo.util.DialogUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;
import com.dalvevo.util.dialog.EsdkProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The login screen of the TW, AE and KR regions (each keeps its session in its own preferences
 * file). It first logs the stored session in again; failing that, it offers account, phone and
 * Facebook/Google login. The result goes to the LoginListener that login was given.
 */
public class RegionLoginActivity extends Activity implements View.OnClickListener, AutoLoginContract.View,
        LoginContract.View, PhoneRegisterContract.View, ThirdLoginContract.View {

    private static final String TAG = RegionLoginActivity.class.getSimpleName();
    private static final String EXTRA_DB = "db";

    /**
     * Shared by all instances and never cleared here. login sets it before the activity starts.
     */
    private static LoginListener sLoginListener;

    /**
     * Name of the preferences file from EXTRA_DB; every auto-login key is read from and written to
     * it.
     */
    private String mDb;
    private final AutoLoginPresenter mAutoPresenter = new AutoLoginPresenter();
    private final LoginPresenter mLoginPresenter = new LoginPresenter();
    private final PhoneRegisterPresenter mPhonePresenter = new PhoneRegisterPresenter();
    private final ThirdLoginPresenter mThirdPresenter = new ThirdLoginPresenter();
    private EsdkProgressDialog mLoading;
    /**
     * Set only for account login or auto login by account. Phone and third-party logins clear it,
     * so loginSucceed stores a password only for an account login.
     */
    private String mAccount;
    private String mPassword;

    public static void login(Activity activity, String db, LoginListener listener) {
        // Stored before the activity starts, so it is in place when any result or cancel arrives.
        sLoginListener = listener;
        activity.startActivity(new Intent(activity, RegionLoginActivity.class).putExtra(EXTRA_DB, db));
    }

    /**
     * Keeps the session the game confirmed, under the keys JpEntrance.setUserInfo uses.
     */
    public static void loginAuth(Context context, String db, LoginAuthBean loginAuthBean) {
        // Four session keys; TwEntrance later reads loginUserId, loginSign and loginTimeStamp back
        // when opening pages.
        Map<String, String> values = new HashMap<>();
        values.put("loginUserId", loginAuthBean.getUserId());
        values.put("loginAccessToken", loginAuthBean.getAccessToken());
        values.put("loginTimeStamp", loginAuthBean.getTimestamp());
        values.put("loginSign", loginAuthBean.getSign());
        SPUtil.putStrings(context, db, values);
    }

    /**
     * Forgets the session and the stored login, so the next login shows the screen.
     */
    public static void logout(Context context, String db) {
        // Clearing the whole file removes the session keys and the auto-login keys together. The
        // next onCreate then finds no account or third id and no auto login starts.
        context.getSharedPreferences(db, Context.MODE_PRIVATE).edit().clear().apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_region_login);
        // Read before any preference access below, since every one of them depends on it.
        mDb = getIntent().getStringExtra(EXTRA_DB);
        int[] buttons = {R.id.btn_region_close, R.id.btn_region_login, R.id.btn_region_code,
                R.id.btn_region_phone_login, R.id.btn_region_facebook, R.id.btn_region_google};
        for (int id : buttons) {
            // All six buttons must exist in e_region_login, or findViewById returns null and this
            // line throws.
            findViewById(id).setOnClickListener(this);
        }
        // Views are attached before any presenter call, because the auto login below may report
        // back through them.
        mAutoPresenter.attachView(this);
        mLoginPresenter.attachView(this);
        mPhonePresenter.attachView(this);
        mThirdPresenter.attachView(this);

        String account = SPUtil.getString(this, mDb, "autoAccount");
        String loginType = SPUtil.getString(this, mDb, "autoLoginType");
        String thirdId = SPUtil.getString(this, mDb, "autoThirdId");
        // A stored account wins over a stored third-party login. With neither, nothing starts and
        // the screen waits for input. For example, an empty autoAccount with autoLoginType
        // "google" and a non-empty autoThirdId leads to thirdLogin.
        if (!TextUtils.isEmpty(account)) {
            // Marks the attempt as automatic; loginSucceed and loginFail turn the flag off again.
            CocAutoLoginHelper.setIsAutoLogin(true);
            mAccount = account;
            mPassword = SPUtil.getString(this, mDb, "autoPassword");
            mAutoPresenter.login(mAccount, mPassword, null);
        } else if (!TextUtils.isEmpty(loginType) && !TextUtils.isEmpty(thirdId)) {
            CocAutoLoginHelper.setIsAutoLogin(true);
            mAutoPresenter.thirdLogin(loginType, thirdId, null);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the presenters detach, so no dialog outlives the activity.
        hideLoading();
        mAutoPresenter.detachView();
        mLoginPresenter.detachView();
        mPhonePresenter.detachView();
        mThirdPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back counts as a cancel for the listener, just like the close button.
        if (sLoginListener != null) {
            sLoginListener.onCancel();
        }
        super.onBackPressed();
    }

    private String text(int id) {
        // id must name an EditText in the layout. Surrounding spaces are dropped, so " abc " is
        // sent as "abc".
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_region_close) {
            if (sLoginListener != null) {
                sLoginListener.onCancel();
            }
            finish();
        } else if (id == R.id.btn_region_login) {
            mAccount = text(R.id.et_region_account);
            mPassword = text(R.id.et_region_password);
            // Only account and password come from the screen; the other arguments are fixed empty
            // values and null.
            mLoginPresenter.login(mAccount, mPassword, "", "", null);
        } else if (id == R.id.btn_region_code) {
            // Only requests the code; its success is just logged in sendCodeSuccess.
            mPhonePresenter.showPhoneCode(text(R.id.et_region_phone));
        } else if (id == R.id.btn_region_phone_login) {
            // Clearing mAccount stops loginSucceed from storing an account and password for this
            // login.
            mAccount = null;
            mPhonePresenter.registerOrLogin(text(R.id.et_region_phone), text(R.id.et_region_code), "", null);
        } else if (id == R.id.btn_region_facebook) {
            mAccount = null;
            FacebookProxy.login(this, new FacebookContract.LoginCallback() {
                @Override
                public void onSuccess(FacebookUser user) {
                    // The Facebook id and tokens go to the presenter, whose reply arrives through
                    // loginSucceed or loginFailed.
                    mThirdPresenter.facebookLogin(user.getId(), user.getBusinessToken(), user.getBusinessIds(), "", user.getToken(), null);
                }

                @Override
                public void onFail(String message) {
                    // A failure inside Facebook itself is shown as a toast, the same as a server
                    // failure.
                    loginFailed(message);
                }
            });
        } else if (id == R.id.btn_region_google) {
            mAccount = null;
            GoogleProxy.login(this, new GoogleContract.LoginCallback() {
                @Override
                public void onSuccess(GoogleUser user) {
                    // Google logs in by id alone, under the login type "google".
                    mThirdPresenter.thirdLogin("google", user.getId(), null);
                }

                @Override
                public void onFail(String message) {
                    loginFailed(message);
                }
            });
        }
    }

    @Override
    public void loginSucceed(LoginResultBean bean) {
        // Clears the automatic flag whichever path led here.
        CocAutoLoginHelper.setIsAutoLogin(false);
        Map<String, String> values = new HashMap<>();
        // For phone and third-party logins mAccount is null, so autoAccount is stored as null. The
        // next onCreate then depends on the login type and third id the server returned.
        values.put("autoAccount", mAccount);
        // The password is written only together with an account, never for phone or third-party
        // logins.
        values.put("autoPassword", mAccount == null ? null : mPassword);
        values.put("autoLoginType", bean.getLoginType());
        values.put("autoThirdId", bean.getThirdPlateId());
        SPUtil.putStrings(this, mDb, values);
        if (sLoginListener != null) {
            sLoginListener.onSuccess(bean);
        }
        // Every success closes the screen after the listener has been told.
        finish();
    }

    @Override
    public void registerOrLoginSucceed(LoginResultBean bean) {
        // Phone login goes through the same storing and reporting as every other success.
        loginSucceed(bean);
    }

    @Override
    public void loginFail() {
        LogUtil.w(TAG, "loginFail: the stored login failed");
        // A failed stored login leaves the screen open for manual login; nothing stored is
        // removed.
        CocAutoLoginHelper.setIsAutoLogin(false);
        mAccount = null;
    }

    @Override
    public void loginFailed(String message) {
        LogUtil.w(TAG, "loginFailed: " + message);
        // Only a toast is shown and no listener is told, so the user can try again.
        toast(message);
    }

    @Override
    public void loadCaptcha(byte[] captcha) {
        // Only logged, because this screen has no captcha view.
        LogUtil.w(TAG, "loadCaptcha: captcha login is not offered here");
    }

    @Override
    public void showCaptcha() {
        LogUtil.w(TAG, "showCaptcha: captcha login is not offered here");
    }

    @Override
    public void showBehavior(String jsonStr) {
        // The behaviour data is only logged; nothing is shown to the user.
        LogUtil.w(TAG, "showBehavior: " + jsonStr);
    }

    @Override
    public void accountCancel(String code, String message, String undoCancelToken) {
        // Account-cancellation states are only shown as toasts.
        toast(message);
    }

    @Override
    public void undoCancelSuccessd(String message) {
        toast(message);
    }

    @Override
    public void undoCancelFailed(String message) {
        toast(message);
    }

    @Override
    public void sendCodeSuccess() {
        LogUtil.i(TAG, "sendCodeSuccess");
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showLoading() {
        // Created lazily and reused until hideLoading drops it. A null from DialogUtil is
        // tolerated, and no dialog is then shown.
        if (mLoading == null) {
            mLoading = DialogUtil.getProgressDialog(this);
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
        // The dialog is always closed, but the result is false once finish has been called.
        return !isFinishing();
    }

    @Override
    public void toast(CharSequence text) {
        // A null or empty message shows nothing, so a failure without text passes silently.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }
}
