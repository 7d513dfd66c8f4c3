/*
 * Picks a region-specific bind-state checker on first use and forwards bind-state queries to it
 * once the stored login has been validated. getInstance hands out one shared CheckTemplate,
 * created on its first call. create reads the configured region and builds a TwCheckFactory for
 * "TW" and a DefaultCheckFactory otherwise. If the TW library cannot be loaded or anything throws,
 * it also falls back to the default factory. checkEfunBindState builds the checker only after the
 * login passes its checks, caches it in mICheck and reuses it for every later call.
 */
package com.dalvevo.template.customize.check;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.customize.check.factory.DefaultCheckFactory;
import com.dalvevo.template.customize.check.factory.TwCheckFactory;
import com.dalvevo.template.customize.contract.EsdkCheckBindCallback;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

public class CheckTemplate {

    private String TAG = CheckTemplate.class.getSimpleName();

    private static CheckTemplate mCheckTemplate;
    /**
     * Built once by the first call that passes validation, so the region is read only once per
     * process and a later region change does not switch the checker.
     */
    private ICheck mICheck;

    private CheckTemplate() {
    }

    /**
     * 创建校验模板对象
     */
    private ICheckFactory create(Context context) {
        LogUtil.i(TAG, "create: Called!");
        ICheckFactory iCheckFactory;
        try {
            //获取当前渠道名
            String region = ConfigUtil.getRegion(context);
            // The literal comes first, so a null region is handled without an exception and goes
            // to the default branch; the match is exact and case-sensitive.
            if ("TW".equals(region)) {//判断是否是tw渠道
                // Touching TwEntrance here makes a missing TW library fail inside the try as
                // NoClassDefFoundError, which is caught below and swapped for the default factory.
                LogUtil.d(TAG, "tw version: " + TwEntrance.version());
                iCheckFactory = new TwCheckFactory();
            } else {//其余情况，使用基类通用的
                iCheckFactory = new DefaultCheckFactory();
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "create: NoClassDefFoundError " + e.getMessage());
            iCheckFactory = new DefaultCheckFactory();
        } catch (Exception e) {
            LogUtil.e(TAG, "create: Exception", e);
            iCheckFactory = new DefaultCheckFactory();
        }
        return iCheckFactory;
    }

    public static CheckTemplate getInstance() {
        if (mCheckTemplate == null) {
            mCheckTemplate = new CheckTemplate();
        }
        return mCheckTemplate;
    }

    /**
     * 查询当前用户是否绑定账号、手机号、第三方平台
     */
    public void checkEfunBindState(Activity activity, EsdkCheckBindCallback callback) {
        LogUtil.i(TAG, "checkEfunBindState: Called!");
        EsdkLoginAuthEntity loginInfo = AccountTemplate.getInstance().getLoginInfo(activity);

        // The userId is checked before the accessToken, so a login lacking both reports only
        // "userId is null"; with a null callback the call just returns.
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getUserId())) {
            if (callback != null) {
                callback.onFailed("userId is null");
            }
            return;
        } else {
            if (TextUtils.isEmpty(loginInfo.getAccessToken())) {
                if (callback != null) {
                    callback.onFailed("accessToken is null");
                }
                return;
            }
        }

        // Reached only after validation, so calls that fail validation never trigger factory
        // creation.
        if (mICheck == null) {
            mICheck = create(activity).getICheck();
        }

        mICheck.checkEfunBindState(activity, loginInfo.getUserId(), loginInfo.getAccessToken(), callback);
    }

}
