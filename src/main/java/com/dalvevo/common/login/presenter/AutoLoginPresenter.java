/*
 * Sends automatic login requests through LoginModel and reports results to AutoLoginContract.View.
 * Account, phone, Facebook and flash logins share one lazily created callback that handles tags
 * 120, 121 and 215. The five-argument third-party login uses its own callback for tag 122. Each
 * request first records a type label in apmType, which the callback passes to reportApm with
 * s341## on success or s342## plus a reason on failure.
 */
package com.dalvevo.common.login.presenter;

import android.text.TextUtils;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.CocAutoLoginHelper;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.AutoLoginContract;
import com.dalvevo.common.login.contract.LoginContract;
import com.dalvevo.core.helper.AppInfoHelper;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Also implements LoginContract.Presenter, whose login and flashLogin methods send requests
 * through the shared callback.
 */
public class AutoLoginPresenter extends BasePresenter<AutoLoginContract.View> implements AutoLoginContract.Presenter,LoginContract.Presenter {

    private static final String TAG = AutoLoginPresenter.class.getSimpleName();
    /**
     * Created on first use by getCallback and reused by every request that uses it, so per-request
     * context is kept in apmType rather than here.
     */
    private ModelCallback mCallback;
    /**
     * Login type label for APM reporting, starting as the string "null" and overwritten by each
     * request before it is sent. If requests overlap, the callback reports whichever value was set
     * last.
     */
    private String apmType = "null";

    private ModelCallback getCallback() {
        if (mCallback == null) {
            mCallback = new ModelCallback() {
                @Override
                public void onModelResult(int tag, int loginState, String info) {
                    LogUtil.d(TAG, "tag: " + tag);
                    LogUtil.d(TAG, "code: " + loginState);
                    LogUtil.d(TAG, "data: " + info);
                    if (isViewDetachView()) {
                        return;
                    }
                    // When hideLoading returns false, the result is dropped with no toast or
                    // report. It runs before the state check, so loading is hidden on both success
                    // and failure.
                    if (!mView.hideLoading()) {
                        return;
                    }
                    // Tags 120, 121 and 215 are the account or phone, Facebook and flash requests
                    // this class sends; a success state with any other tag is ignored.
                    if (loginState == 1000) {
                        if (tag == 120 || tag == 121 || tag == 215){

                            LoginResultBean bean = new LoginResultBean(info);

                            if ("e1000".equals(bean.getCode())) {
                                mView.loginSucceed(bean);
                                // After the view is notified, the result's event value is stored
                                // as the target filter event in app info.
                                AppInfoHelper.putTargetFilter(mView.context(),AppInfoHelper.KEY_TARGET_FILTER_EVENT,bean.getEvent());
                                reportApm(getView().context(),"s341##",apmType,null);
                            } else {

                                // During auto login a fixed message replaces the server's text.
                                // Either way, loginFail follows and s342## is reported with the
                                // server code.
                                if (CocAutoLoginHelper.isAutoLogin()){
                                    mView.toast("로그인 실패하였습니다. 다시 시도해 주세요.");
                                }else {
                                    mView.toast(bean.getMessage());
                                }

                                mView.loginFail();
                                reportApm(getView().context(),"s342##",apmType,bean.getCode());
                            }
                        }
                    } else {
                        // Any state other than 1000 is logged and toasted by code, and is reported
                        // as s342## with reason "error" only for the three login tags.
                        LogUtil.e(TAG, info);
                        toastByCode(loginState);
                        if (tag == 120 || tag == 121 || tag == 215) {
                            reportApm(getView().context(), "s342##", apmType, "error");
                        }
                    }
                }
            };
        }
        return mCallback;
    }

    /**
     * Three-argument password login: sends tag 120 through the shared callback with an empty
     * captcha key and code.
     */
    @Override
    public void login(String username, String password, Map<String, String> extra) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        apmType = "acp";
        LoginModel.login(mView.context(), 120, username, password,"","",extra, getCallback());
    }

    /**
     * Same tag and callback as the three-argument form, but forwards the captcha key and code.
     */
    @Override
    public void login(String username, String password, String key, String code, Map<String, String> extra) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        apmType = "acp";
        LoginModel.login(mView.context(), 120, username, password, key, code, extra, getCallback());
    }

    /**
     * Sends tag 122 with its own callback, which stamps the platform and third id onto the result
     * bean before the view sees it. On success, loading is hidden only for tag 122; on any
     * non-1000 state, it is hidden unconditionally.
     */
    @Override
    public void thirdLogin(String thirdFlag, String thirdId, String authCode, String token, Map<String, String> extra) {
        // A null extra map becomes an empty string, so logging never calls toString on null.
        String extraStr = extra != null ? extra.toString() : "";
        LogUtil.i(TAG, "thirdLogin: platform-" + thirdFlag +",thirdId-"+thirdId +",extra-"+extraStr.toString());
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        apmType = thirdFlag;

        LoginModel.thirdLogin(mView.context(), 122, thirdFlag, thirdId, authCode,token,extra,new ModelCallback() {
            @Override
            public void onModelResult(int tag, int loginState, String info) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + loginState);
                LogUtil.d(TAG, "data: " + info);
                if (isViewDetachView()) {
                    return;
                }
                if (loginState == 1000) {
                    if (tag == 122) {
                        if (!mView.hideLoading()) {
                            return;
                        }
                        LoginResultBean bean = new LoginResultBean(info);
                        bean.setLoginType(thirdFlag);
                        bean.setThirdPlateId(thirdId);

                        if ("e1000".equals(bean.getCode())) {
                            mView.loginSucceed(bean);
                            AppInfoHelper.putTargetFilter(mView.context(),AppInfoHelper.KEY_TARGET_FILTER_EVENT,bean.getEvent());
                            reportApm(getView().context(),"s341##",apmType,null);
                        } else {
                            mView.toast(bean.getMessage());
                            mView.loginFail();
                            reportApm(getView().context(),"s342##",apmType,bean.getCode());
                        }
                    }
                } else {
                    LogUtil.e(TAG, info);
                    mView.hideLoading();
                    toastByCode(loginState);
                    if (tag == 122){
                        reportApm(getView().context(),"s342##",apmType,"error");
                    }
                }
            }
        });
    }

    /**
     * Delegates with an empty authCode and token, passing thirdPlateId as thirdId; the delegate
     * repeats the detach check, showLoading and apmType assignment.
     */
    @Override
    public void thirdLogin(String thirdFlag, String thirdPlateId, Map<String, String> extra) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        apmType = thirdFlag;
        thirdLogin(thirdFlag,thirdPlateId,"","",extra);
    }

    /**
     * TextUtils.isEmpty treats null like "", so a null or empty vcode sends a phone login with
     * apmType "phone". Otherwise vcode becomes the password of a regular login with apmType "acp".
     * For example, vcode "1234" gives login(phone, "1234", "", forcePwd). Both branches use tag
     * 120 and put forcePwd in the fourth string slot.
     */
    @Override
    public void phoneLogin(String phone, String vcode, String forcePwd, Map<String, String> extra) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();

        if (TextUtils.isEmpty(vcode)){
            apmType = "phone";
            LoginModel.phoneLogin(mView.context(), 120, phone, "", "", forcePwd, extra, getCallback());
        }else{
            apmType = "acp";
            LoginModel.login(mView.context(), 120, phone, vcode, "", forcePwd, extra, getCallback());
        }
    }

    /**
     * Sends tag 121 as platform "fb" with an empty authCode through the shared callback, carrying
     * unionId and apps inside extra.
     */
    @Override
    public void facebookLogin(String thirdId, String unionId, String apps, String token, Map<String, String> extra) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        apmType = "fb";
        // A null extra is replaced by a new map. A non-null one is the caller's own map and gains
        // unionId and apps entries, overwriting any existing ones.
        if (extra == null){
            extra = new HashMap<>();
        }
        extra.put("unionId", unionId);
        extra.put("apps",apps);

        LoginModel.thirdLogin(mView.context(), 121, "fb", thirdId, "",token, extra, getCallback());

    }

    @Override
    public void facebookLogin(String thirdId, String unionId, String apps, Map<String, String> extra) {
        facebookLogin(thirdId,unionId,apps,"",extra);
    }

    /**
     * Sends tag 215 with the app id, access token and operator through the shared callback,
     * labelled "shanyan" for reporting.
     */
    @Override
    public void flashLogin(String appId, String accessToken, String operator, Map<String, String> extra) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        apmType = "shanyan";
        LoginModel.flashLogin(mView.context(), 215, appId, accessToken, operator, extra, getCallback());

    }

    @Override
    public void getCaptcha(String username) {

    }

    @Override
    public void register(String account, String password, String email, String phone, String code, String captchaToken, Map<String, String> extra) {

    }

    @Override
    public void register(String account, String password, String email, Map<String, String> extra) {

    }

    @Override
    public void qrLogin(String scanKey, String scanAction, String userName, Map<String, String> extra) {

    }

    @Override
    public void undoCancel(String username) {

    }
}
