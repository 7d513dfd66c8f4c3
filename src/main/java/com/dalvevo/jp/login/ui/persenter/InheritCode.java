/*
 * Holds two flows around inherit (alias) codes. CreateInheritCodePresenter requests a new alias
 * code for the stored user, but only when that user's login type is "mac" or "alias".
 * InheritCodeLoginPresenter logs in with an alias code plus the device UUID. Both read their
 * inputs from the "jp.db" preferences and call LoginModel. Both treat a result as success only
 * when the transport code is 1000 and the body code is "e1000".
 */
package com.dalvevo.jp.login.ui.persenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.jp.R;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class InheritCode {

    public interface InheritCodeLoginView extends BaseView {
        void loginSuccess(LoginResultBean result);

        void loginFailed(String errorMsg);
    }

    public interface CreateInheritCodeView extends BaseView {

        /**
         * Receives the "aliasCode" value taken from the response's "data" object.
         */
        void onSuccess(String alias);

        void onFailed(String errorMsg);
    }


    public static class CreateInheritCodePresenter extends BasePresenter<CreateInheritCodeView> {

        public CreateInheritCodePresenter(CreateInheritCodeView view) {
            mView = view;
        }

        public void createInheritCode(final Context context) {
            String loginUserId = SPUtil.getString(context, "jp.db", "loginUserId");
            // With no stored user id, only a toast is shown and the method returns. The view gets
            // neither onSuccess nor onFailed in that case.
            if (TextUtils.isEmpty(loginUserId)) {
                Toast.makeText(context, R.string.ja_jp_toast_remind_login, Toast.LENGTH_LONG).show();
                return;
            }
            String loginTypeKey = SPUtil.getString(context, "jp.db", "login_type_key");
            // Only guest ("mac") and "alias" logins may create a code. Any other stored login
            // type, including an empty one, fails here.
            if (!"mac".equals(loginTypeKey) && !"alias".equals(loginTypeKey)) {
                mView.onFailed("Not a guest or alias user");
                return;
            }

            String loginToken = SPUtil.getString(context, "jp.db", "loginAccessToken");
            String adjustPartnerName = SPUtil.getString(context, "jp.db", "ads_partner_name");
            // An unset partner name falls back to "efun". The login flow below does not apply this
            // default.
            if (TextUtils.isEmpty(adjustPartnerName)) {
                adjustPartnerName = "efun";
            }
            LoginModel.createInheritCode(context, 0, loginUserId, loginToken, adjustPartnerName, new ModelCallback() {
                @Override
                public void onModelResult(int type, int code, String result) {
                    if (code == 1000) {

                        try {
                            // Malformed JSON throws JSONException. A missing "data" object makes
                            // optJSONObject return null, and the next call then throws
                            // NullPointerException. Both are caught and reported as "Network
                            // error", the same as a transport failure.
                            JSONObject object = new JSONObject(result);
                            if ("e1000".equals(object.optString("code"))) {
                                mView.onSuccess(object.optJSONObject("data").optString("aliasCode"));
                            } else {
                                mView.onFailed(object.optString("message"));
                            }
                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                            mView.onFailed("Network error");
                        }
                    } else {
                        mView.onFailed("Network error");
                    }
                }
            });
        }
    }


    public static class InheritCodeLoginPresenter extends BasePresenter<InheritCodeLoginView> {
        public InheritCodeLoginPresenter(InheritCodeLoginView view) {
            mView = view;
        }

        /**
         * Nothing is checked locally before the request. The alias is sent with the device UUID
         * and the stored advertiser and partner names, which are passed even when empty.
         */
        public void inheritCodeLogin(final Context context, String alias) {
            String adjustPartnerName = SPUtil.getString(context, "jp.db", "ads_partner_name");
            String adjustAdvertisersName = SPUtil.getString(context, "jp.db", "ads_advertisers_name");

            LoginModel.inheritCodeLogin(context, 0, alias, DeviceUtil.getUUID(context), adjustAdvertisersName, adjustPartnerName, new ModelCallback() {
                @Override
                public void onModelResult(int type, int code, String result) {
                    if (code == 1000) {
                        LoginResultBean beanResult = new LoginResultBean(result);
                        if ("e1000".equals(beanResult.getCode())) {
                            // A successful alias login is stored as login type "mac" before the
                            // view is notified. A later createInheritCode call then accepts this
                            // user.
                            SPUtil.putString(context, "jp.db", "login_type_key", "mac");
                            mView.loginSuccess(beanResult);
                        } else {
                            mView.loginFailed(beanResult.getMessage());
                        }
                    } else {
                        mView.loginFailed("Network error");
                    }

                }
            });
        }
    }
}
