/*
 * Fetches a TW user's bind information through TwLoginHelper and turns it into an
 * EsdkBindResultEntity for the caller's callback. A null callback makes the method return before
 * any request is sent. Helper failures and a null response both end in callback.onFailed. On
 * success it derives three flags and always supplies a non-null platform list: the account flag is
 * copied from the response, the phone flag means a non-empty telephone, and the third-platform
 * flag comes from the platform list and the current login platform.
 */
package com.dalvevo.template.customize.check.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevo.common.login.TwLoginHelper;
import com.dalvevo.common.login.bean.BaseUserInfoResponse;
import com.dalvevo.template.customize.check.ICheck;
import com.dalvevo.template.customize.contract.EsdkBindResultEntity;
import com.dalvevo.template.customize.contract.EsdkCheckBindCallback;
import com.dalvevo.template.customize.phone.impl.TwPhone;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * tw渠道客户定制实现类
 */
public class TwCheck implements ICheck {

    private static final String TAG = TwPhone.class.getSimpleName();

    @Override
    public void checkEfunBindState(Activity activity, String userId, String accessToken, final EsdkCheckBindCallback callback) {
        LogUtil.i(TAG,"TwCheck: Called!");
        if (null == callback) {
            return;
        }
        TwLoginHelper.getUserThirdPlatInfoByUserId(activity, userId, accessToken, new TwLoginHelper.Callback() {
            @Override
            public void onFailed(String errorMsg) {
                callback.onFailed(errorMsg);
            }

            @Override
            public void onSuccess(BaseUserInfoResponse.BaseUserInfoBean userCenterBean) {
                if (null != userCenterBean) {
                    boolean isBindAccount = userCenterBean.isBindEfun();
                    boolean isBindPhone = !TextUtils.isEmpty(userCenterBean.getTelephone());
                    List<String> thirdPlatform = userCenterBean.getUserThirdPlatforms();
                    boolean isBindThirdPlatform;
                    if (thirdPlatform != null && thirdPlatform.size() > 0) {
                        String currentPlatform = userCenterBean.getThirdPlatform();
                        // Since the list is non-empty, this is true for two or more platforms, or
                        // for exactly one that is not the current login platform; e.g. ["fb"] with
                        // current "fb" gives false, ["fb"] with "google" gives true,
                        // ["fb","google"] gives true.
                        isBindThirdPlatform = !((thirdPlatform.size() != 1 || thirdPlatform.contains(currentPlatform))
                                && thirdPlatform.size() <= 1);
                    } else {
                        isBindThirdPlatform = false;
                    }

                    // A null list from the server is replaced by an empty one, so the entity's
                    // list is never null on this path.
                    if (null == thirdPlatform) {
                        thirdPlatform = new ArrayList<>();
                    }
                    EsdkBindResultEntity esdkBindResultEntity = new EsdkBindResultEntity(isBindAccount, isBindPhone, isBindThirdPlatform, thirdPlatform);
                    callback.onSuccess(esdkBindResultEntity);
                } else {
                    // Calls this anonymous callback's own onFailed, which forwards the message to
                    // the caller's callback.
                    onFailed("response data is null!");
                }
            }
        });
    }
}
