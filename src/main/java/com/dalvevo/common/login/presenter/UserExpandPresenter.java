/*
 * Wraps two account calls made after login. getUserIcon sends the account and token under tag 119
 * and passes a non-empty icon from the parsed UserExpand data to the view. bindUserInfo sends the
 * user name, password and a data string under tag 183, and toasts the server message only when the
 * body code is not "e1000". Each call builds its own callback, checks that the view is still
 * attached, and toasts by result code when the call fails. Neither call shows or hides loading.
 */
package com.dalvevo.common.login.presenter;

import android.text.TextUtils;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.common.login.bean.UserExpand;
import com.dalvevo.common.login.contract.UserExpandContract;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

public class UserExpandPresenter extends BasePresenter<UserExpandContract.View> implements UserExpandContract.Presenter {

    private static final String TAG = UserExpandPresenter.class.getSimpleName();

    @Override
    public void getUserIcon(final String account, final String token) {
        if (isViewDetachView()) {
            return;
        }

        LoginModel.userExpand(mView.context(), 119, account, token,
                new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String data) {

                        LogUtil.d(TAG, "tag: " + tag);
                        LogUtil.d(TAG, "code: " + code);
                        LogUtil.d(TAG, "data: " + data);
                        if (isViewDetachView()) {
                            return;
                        }

                        if (code == 1000) {
                            if (tag == 119) {
                                UserExpand result = GsonUtil.fromJson(data, UserExpand.class);
                                // A missing body, a missing data object or an empty icon leaves
                                // the view unchanged and shows no message.
                                if (result != null) {
                                    if (result.getData() != null
                                            && !TextUtils.isEmpty(result.getData().getIcon())) {
                                        mView.setUserIcon(result.getData().getIcon());
                                    }
                                }
                            }

                        } else {
                            LogUtil.e(TAG, data);
                            toastByCode(code);
                        }
                    }
                });
    }

    @Override
    public void bindUserInfo(String userName, String userPass, String data) {
        if (isViewDetachView()){
            return;
        }
        // Inside the callback, data is the reply body, shadowing the method's data parameter that
        // is sent to the model.
        LoginModel.bindUserInfo(mView.context(), 183, userName, userPass, data, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);
                if (isViewDetachView()){
                    return;
                }
                if (code == 1000){
                    if(tag == 183){
                        BaseResponse response = GsonUtil.fromJson(data, BaseResponse.class);
                        if (response != null){
                            // Success gets no view callback; only a body code other than "e1000"
                            // reaches the user, as a toast.
                            if (!"e1000".equals(response.getCode())){
                                mView.toast(response.getMessage());
                            }
                        }
                    }
                }else {
                    LogUtil.e(TAG, data);
                    toastByCode(code);
                }
            }
        });
    }
}
