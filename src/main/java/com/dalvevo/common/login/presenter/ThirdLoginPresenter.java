/*
 * Runs third-party sign-in. Every overload ends in the six-argument thirdLogin, which shows
 * loading, records the platform and id in fields, adds the extra value to the event map as
 * "picVCode" and calls LoginModel under tag 212. The facebookLogin overloads put gameRole and
 * authCode into the event map as "unionId" and "apps", then log in as platform "fb" with the
 * access token. One lazily built callback stamps each reply's bean with the stored platform and
 * id. In the body code, "e1000" means success, "eaa058" asks for a captcha and "eaa081" opens a
 * behaviour check at the transfer URL; anything else fails with a toast. Outcomes are reported
 * through reportApm under the stored platform.
 */
package com.dalvevo.common.login.presenter;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.ThirdLoginContract;
import com.dalvevo.core.helper.AppInfoHelper;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录
 */
public class ThirdLoginPresenter extends BasePresenter<ThirdLoginContract.View>
        implements ThirdLoginContract.Presenter {
    private static final String TAG = ThirdLoginPresenter.class.getSimpleName();
    private ModelCallback mCallback;

    /**
     * These fields are read when the reply arrives, not when the request was sent, so they
     * describe the most recent thirdLogin call.
     */
    private String mThirdPlatform = "";
    private String mThirdId = "";

    private ModelCallback getCallback() {
        if (mCallback == null) {
            mCallback = new ModelCallback() {
                @Override
                public void onModelResult(int tag, int code, String data) {
                    LogUtil.d(TAG, "tag: " + tag);
                    LogUtil.d(TAG, "code: " + code);
                    LogUtil.d(TAG, "data: " + data);
                    if (isViewDetachView()) {
                        return;
                    }
                    // hideLoading runs before the tag is checked, so a reply with any tag hides
                    // the loading state; a false result stops handling.
                    if (!mView.hideLoading()) {
                        return;
                    }

                    if (tag == 212) {
                        if (code == 1000) {
                            LoginResultBean loginResultBean=new LoginResultBean(data);
                            loginResultBean.setLoginType(mThirdPlatform);
                            loginResultBean.setThirdPlateId(mThirdId);
                            if ("e1000".equals(loginResultBean.getCode())) {
                                mView.loginSucceed(loginResultBean);
                                AppInfoHelper.putTargetFilter(mView.context(), AppInfoHelper.KEY_TARGET_FILTER_EVENT, loginResultBean.getEvent());
                                reportApm(getView().context(), "s341##", mThirdPlatform, null);
                            } else {
                                // These two codes skip the toast and loginFailed, but still reach
                                // the failure report below.
                                if ("eaa058".equals(loginResultBean.getCode())) {
                                    mView.showCaptcha();
                                }
                                else if ("eaa081".equals(loginResultBean.getCode())) {
                                    mView.showBehavior(loginResultBean.getTransferURL());
                                } else {
                                    mView.toast(loginResultBean.getMessage());
                                    mView.loginFailed(loginResultBean.getMessage());
                                }
                                reportApm(getView().context(), "s342##", mThirdPlatform, loginResultBean.getCode());
                            }
                        } else {
                            LogUtil.e(TAG, data);
                            toastByCode(code);
                            // The failure text carries the numeric result code, so code 500 gives
                            // "ESDK ERROR: 500".
                            mView.loginFailed("ESDK ERROR: " + code);
                            if (tag == 212) {
                                reportApm(getView().context(), "s342##", mThirdPlatform, "error");
                            }
                        }
                    }
                }
            };
        }
        return mCallback;
    }

    @Override
    public void thirdLogin(final String platform, String thirdId,
                           String authCode, String thirdAccessToken, String extra,Map<String, String> event) {
        // Credentials are masked so they never reach the log
        LogUtil.i(TAG,"thirdLogin: platform-"+platform+",thirdId-"+thirdId
                +",authCode-"+(authCode == null || authCode.isEmpty() ? "" : "***")
                +",thirdAccessToken-"+(thirdAccessToken == null || thirdAccessToken.isEmpty() ? "" : "***")
                +",extra-"+extra);
        if(isViewDetachView()){
            return;
        }
        mView.showLoading();
        // A null map is replaced so the put calls have a target; a caller's non-null map is
        // modified in place.
        if(event==null){
            event = new HashMap<>();
        }
        mThirdPlatform = platform;
        mThirdId = thirdId;
        // extra is stored even when empty; the shorter overloads pass "".
        event.put("picVCode", extra);

        LoginModel.thirdLogin(mView.context(), 212, platform, thirdId,
                authCode, thirdAccessToken, event,getCallback());
    }

    @Override
    public void thirdLogin(String platform, String thirdId,Map<String, String> event) {
        LogUtil.i(TAG,"thirdLogin: "+platform);
        // Delegates with an empty auth code, access token and extra, so "picVCode" is set to an
        // empty string.
        thirdLogin(platform,thirdId,"","","",event);
    }

    @Override
    public void facebookLogin(String thirdId, String gameRole, String authCode, String extra, String thirdAccessToken, Map<String, String> event) {
        LogUtil.i(TAG,"facebookLogin");
        if(event==null){
            event = new HashMap<>();
        }
        // gameRole and authCode travel in the event map, while thirdLogin's own authCode argument
        // receives an empty string.
        event.put("unionId", gameRole);
        event.put("apps", authCode);
        thirdLogin("fb",thirdId,"",thirdAccessToken,extra,event);
    }

    @Override
    public void facebookLogin(String thirdId, String gameRole, String authCode, Map<String, String> event) {
        // An empty extra and an empty access token are passed on.
        facebookLogin(thirdId,gameRole,authCode,"","",event);
    }
}
