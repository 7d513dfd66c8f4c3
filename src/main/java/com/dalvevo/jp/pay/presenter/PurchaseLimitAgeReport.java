/*
 * Sends a user's age to the server through LoginModel.bindUserAge and reports the result to a
 * View. The Presenter reads the stored user id and access token, makes the request, and turns the
 * JSON reply into onSuccess or onFailed on its view.
 */
package com.dalvevo.jp.pay.presenter;

import android.content.Context;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.base.BaseView;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseLimitAgeReport {

    public interface View extends BaseView {
        void onSuccess();

        void onFailed(String msg);
    }

    public static class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            // Stores the view in the field inherited from BasePresenter; the callback below reads
            // it when the reply arrives.
            this.mView = view;
        }

        public void reportAge(Context context, int age) {
            // User id and access token come from the "jp.db" store via SPUtil; the age is sent as
            // its decimal string, e.g. 18 becomes "18".
            String loginUserId = SPUtil.getString(context, "jp.db", "loginUserId");
            LoginModel.bindUserAge(context, 0, loginUserId, String.valueOf(age), SPUtil.getString(context, "jp.db", "loginAccessToken"), new ModelCallback() {
                @Override
                public void onModelResult(int requestCode, int responseCode, String response) {
                    // Only responseCode 1000 is parsed; for any other code neither view method is
                    // called.
                    if (responseCode == 1000) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A body such as {"code":"e1000"} counts as success; any other code
                            // passes the body's "message" value to onFailed.
                            if ("e1000".equals(jsonObject.optString("code"))) {
                                mView.onSuccess();
                            } else {
                                mView.onFailed(jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mView.onFailed("Network Error");
                        }
                    }
                }
            });
        }
    }
}
