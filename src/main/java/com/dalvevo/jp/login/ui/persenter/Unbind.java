/*
 * Deletes the current user on the server and resets local login state, but only when the stored
 * login_type_key is "mac" or "alias". Any other value, including a third-party key written by
 * ThirdLogin or a missing one, is refused with a localized message before any request is sent. On
 * success the type is reset, the third-party id is cleared and the agreement flag is turned off,
 * and the server message goes to the view.
 */
package com.dalvevo.jp.login.ui.persenter;

import android.content.Context;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.base.BaseView;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.jp.R;
import com.dalvevo.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Unbind {

    public interface UnbindView extends BaseView {
        void unbindSuccess(String msg);

        void unbindFailed(String msg);
    }

    public static class UnbindPresenter extends BasePresenter<UnbindView> {

        public UnbindPresenter(UnbindView mView) {
            this.mView = mView;
        }

        public void unbindThirdAccount(Context context) {
            // A missing key gives null, which matches neither "mac" nor "alias" and so is refused.
            String fromLoginType = SPUtil.getString(context, "jp.db", "login_type_key");
            if (!"mac".equals(fromLoginType)
                    && !"alias".equals(fromLoginType)) {
                mView.unbindFailed(context.getString(R.string.ja_jp_unbind_not_allow));
                return;
            }

            // The user id and access token are read from jp.db when the call is made, not when the
            // presenter is created.
            LoginModel.deleteUser(context, 0, SPUtil.getString(context, "jp.db", "loginUserId")
                    , SPUtil.getString(context, "jp.db", "loginAccessToken"), new ModelCallback() {
                        @Override
                        public void onModelResult(int requestType, int status, String data) {

                            if (status == 1000) {
                                try {
                                    // Malformed JSON lands in the catch and reports the parser's
                                    // message; optString turns a missing code into an empty
                                    // string, which counts as failure.
                                    JSONObject jsonObject = new JSONObject(data);
                                    String code = jsonObject.optString("code");
                                    if ("e1000".equals(code)) {
                                        Map<String, String> spMap = new HashMap<>();
                                        // Resetting the type to "mac" keeps the account eligible
                                        // for another unbind, and the empty thirdLoginId drops the
                                        // stored third-party id.
                                        spMap.put("login_type_key", "mac");
                                        spMap.put("thirdLoginId", "");
                                        SPUtil.putStrings(context, "jp.db", spMap);

                                        // Clearing already_agree means the agreement must be given
                                        // again after an unbind.
                                        SPUtil.putBoolean(context, "jp.db", "already_agree", false);

                                        mView.unbindSuccess(jsonObject.optString("message"));
                                    } else {
                                        mView.unbindFailed(jsonObject.optString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mView.unbindFailed(e.getMessage());
                                }
                            } else {
                                mView.unbindFailed("Network error!");
                            }
                        }
                    });
        }
    }
}
