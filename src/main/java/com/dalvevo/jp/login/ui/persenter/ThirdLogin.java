/*
 * Runs a third-party sign-in for the platform key the caller passes ("twitter", "line", "google"
 * or "dmm"). It first asks the server whether that platform id is bound to the stored login user,
 * and performs the real third-party login only when it is. Each platform handler obtains a user
 * id, and for some a token, and passes it to checkThirdPlatformHasBindEfun; a bound answer then
 * leads to thirdPlatformLogin. Every failure path ends in ThirdLoginView.loginFailed, while
 * success ends in loginSuccess after the login type and id are saved in the "jp.db" preferences.
 */
package com.dalvevo.jp.login.ui.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.CheckBindResponse;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.jp.R;
import com.dalvevo.third.DmmProxy;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.third.GoogleContract;
import com.dalvevo.third.GoogleProxy;
import com.dalvevo.third.LineContract;
import com.dalvevo.third.LineProxy;
import com.dalvevo.third.TwitterContract;
import com.dalvevo.third.TwitterProxy;
import com.dalvevo.third.bean.GoogleUser;
import com.dalvevo.third.bean.LineUser;
import com.dalvevo.third.bean.TwitterUser;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class ThirdLogin {

    /**
     * Reports the single outcome of a login attempt; loginFailed may receive an SDK message, a
     * fixed English string, a server message or a localized resource string.
     */
    public interface ThirdLoginView extends BaseView {
        void loginSuccess(LoginResultBean resultBean);

        void loginFailed(String message);
    }

    public static class ThirdLoginPresenter extends BasePresenter<ThirdLoginView> {

        /**
         * The view is stored in the inherited mView field and is called directly from SDK
         * callbacks, so it must be non-null.
         */
        public ThirdLoginPresenter(ThirdLoginView mView) {
            this.mView = mView;
        }

        /**
         * The dmm id is read locally rather than through an interactive login; an empty id returns
         * silently, so the view gets neither loginSuccess nor loginFailed in that case.
         */
        private void handleDmmLogin(Context context) {
            String dmmId = DmmProxy.getDmmId(context);
            if (TextUtils.isEmpty(dmmId)) {
                LogUtil.d("dmmId is empty");
                return;
            }

            // No token is available for this platform, so an empty string is sent to the bind
            // check and the login.
            checkThirdPlatformHasBindEfun(context, "dmm", dmmId, "");
        }

        private void handleTwitterLogin(Context context) {
            TwitterProxy.login(context, new TwitterContract.LoginCallback() {
                @Override
                public void onFail(String message) {
                    mView.loginFailed(message);
                }

                @Override
                public void onSuccess(TwitterUser user) {
                    // Only the Twitter user id is forwarded, with an empty token.
                    String twitterId = user.getUserId();
                    checkThirdPlatformHasBindEfun(context, "twitter", twitterId, "");
                }
            });
        }

        private void handleLineLogin(Context context) {
            LineProxy.login(context, new LineContract.LineLoginCallback() {
                @Override
                public void loginCancel() {
                    // A cancel is reported as an ordinary failure with a fixed English message.
                    mView.loginFailed("User cancel login");
                }

                @Override
                public void loginFailed(String message) {
                    mView.loginFailed(message);
                }

                @Override
                public void loginSuccess(LineUser user) {
                    String lineId = user.getUserId();
                    // Line is the only platform whose SDK access token is forwarded to the bind
                    // check and the login.
                    String accessToken = user.getAccessToken();
                    checkThirdPlatformHasBindEfun(context, "line", lineId, accessToken);
                }
            });
        }

        private void handleGoogleLogin(Context context) {
            GoogleProxy.login(context, new GoogleContract.LoginCallback() {
                @Override
                public void onFail(String message) {
                    mView.loginFailed(message);
                }

                @Override
                public void onSuccess(GoogleUser user) {
                    String googleUserId = user.getId();
                    // The Google user id fills both the id slot and the access-token slot, so the
                    // server receives the same value twice.
                    checkThirdPlatformHasBindEfun(context, "google", googleUserId, googleUserId);
                }
            });
        }

        /**
         * Maps the key to an index and then dispatches on it; an unknown key, or one with
         * different case such as "Line", leaves loginType at -1 and reports failure, while a null
         * key throws NullPointerException from the string switch.
         */
        public void thirdPlatLogin(Context activity, String fromLoginType) {
            int loginType = -1;
            switch (fromLoginType) {
                case "twitter":
                    loginType = 0;
                    break;
                case "line":
                    loginType = 1;
                    break;
                case "google":
                    loginType = 2;
                    break;
                case "dmm":
                    loginType = 3;
                    break;
                default:
                    break;
            }
            switch (loginType) {
                case 0:
                    handleTwitterLogin(activity);
                    break;
                case 1:
                    handleLineLogin(activity);
                    break;
                case 2:
                    handleGoogleLogin(activity);
                    break;
                case 3:
                    handleDmmLogin(activity);
                    break;
                default:
                    mView.loginFailed("Plz choose a login type");
                    break;
            }
        }

        /**
         * Called only after the bind check confirms a binding; the request event is logged as soon
         * as the call is issued, before any result arrives.
         */
        private void thirdPlatformLogin(Context context, String fromLoginType, String thirdLoginId, String thirdAccessToken) {

            LoginModel.thirdLogin(context, 0, fromLoginType, thirdLoginId, "", thirdAccessToken
                    , null, new ModelCallback() {
                @Override
                public void onModelResult(int requestType, int status, String data) {
                    // A result that arrives after the view has detached is dropped, so mView is
                    // not touched.
                    if (isViewDetachView()) {
                        return;
                    }

                    if (status == 1000) {
                        final LoginResultBean userBean = new LoginResultBean(data);
                        // Success requires both status 1000 and code e1000; only then are
                        // login_type_key and thirdLoginId persisted, and Unbind later reads
                        // login_type_key to decide whether unbinding is allowed.
                        if ("e1000".equals(userBean.getCode())) {
                            Map<String, String> spMap = new HashMap<>();
                            spMap.put("login_type_key", fromLoginType);
                            spMap.put("thirdLoginId", thirdLoginId);
                            SPUtil.putStrings(context, "jp.db", spMap);
                            mView.loginSuccess(userBean);

                            // The success event is logged after the view is notified; for key
                            // "line" this logs succ_line_login here, paired with
                            // request_line_login below.
                            FirebaseProxy.logEvent(context, "succ_" + fromLoginType + "_login", null);
                        } else {
                            mView.loginFailed(userBean.getMessage());
                        }
                    } else {
                        mView.loginFailed("Network error");
                    }
                }
            });

            FirebaseProxy.logEvent(context, "request_" + fromLoginType + "_login", null);
        }

        /**
         * Sends the platform id together with the loginUserId stored in jp.db; this check must
         * precede thirdPlatformLogin, which runs only on a bound answer.
         */
        private void checkThirdPlatformHasBindEfun(Context context, String fromLoginType, String thirdLoginId, String thirdAccessToken) {
            LoginModel.checkBind(context, 0, thirdLoginId, fromLoginType
                    , SPUtil.getString(context, "jp.db", "loginUserId")
                    , thirdAccessToken, new ModelCallback() {
                        @Override
                        public void onModelResult(int requestType, int status, String data) {
                            if (isViewDetachView()) {
                                return;
                            }

                            if (status == 1000) {
                                CheckBindResponse bindResponse = GsonUtil.fromJson(data, CheckBindResponse.class);
                                // A null parse result or any code other than e1000 gives a generic
                                // failure; when the code matches, getData().isBind() is called
                                // directly, so the response must carry data.
                                if (bindResponse != null && "e1000".equals(bindResponse.getCode())) {

                                    if (bindResponse.getData().isBind()) {
                                        thirdPlatformLogin(context, fromLoginType, thirdLoginId, thirdAccessToken);
                                    } else {
                                        // An unbound id produces the localized not-bound message
                                        // instead of a server message.
                                        String message = context.getString(R.string.ja_jp_third_login_third_platform_not_bind_efun);
                                        mView.loginFailed(message);
                                    }
                                } else {
                                    mView.loginFailed("Check bind failed");
                                }
                            } else {
                                mView.loginFailed("Network error");
                            }
                        }
                    });
        }
    }
}
