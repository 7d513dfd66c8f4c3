/*
 * Shared entry point for phone binding that picks a region-specific IPhone on first use and
 * forwards each phone operation to it. create chooses TwPhoneFactory for "TW", AePhoneFactory when
 * the region belongs to EsdkRegion.AE, and DefaultPhoneFactory otherwise, or whenever a region
 * library fails to load or creation throws. The chosen IPhone is cached in mIPhone, so the region
 * is resolved only once. Each public method validates its own inputs first and reports problems
 * with result code 0 before the implementation is created. onResume must be called when the bind
 * page closes; AePhone relies on it to re-check the phone state.
 */
package com.dalvevo.template.customize.phone;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.ae.AeEntrance;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.customize.phone.factory.AePhoneFactory;
import com.dalvevo.template.customize.phone.factory.DefaultPhoneFactory;
import com.dalvevo.template.customize.phone.factory.TwPhoneFactory;
import com.dalvevo.template.feature.contract.EsdkRegion;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

public class PhoneTemplate {

    private String TAG = PhoneTemplate.class.getSimpleName();

    private static PhoneTemplate mPhoneTemplate;
    /**
     * Created lazily by whichever phone operation first passes validation; onResume never creates
     * it.
     */
    private IPhone mIPhone;

    private PhoneTemplate() {
    }

    /**
     * 创建手机号绑定对象
     */
    private IPhoneFactory create(Context context) {
        LogUtil.i(TAG,"create: Called!");
        IPhoneFactory iPhoneFactory;
        try {
            //获取当前渠道名
            String region = ConfigUtil.getRegion(context);
            // TW is tested first, so a region that is "TW" never reaches the AE branch.
            if ("TW".equals(region)) {//判断是否是tw渠道
                LogUtil.d(TAG, "tw version: " + TwEntrance.version());
                iPhoneFactory = new TwPhoneFactory();
            } else if (EsdkRegion.AE.contains(region)) {
                // As with TwEntrance above, touching AeEntrance makes a missing AE library surface
                // here as NoClassDefFoundError and fall back to the default factory.
                LogUtil.d(TAG, "ae version: " + AeEntrance.version());
                iPhoneFactory = new AePhoneFactory();
            } else {//其余情况，使用基类通用的
                iPhoneFactory = new DefaultPhoneFactory();
            }
        }  catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "create: NoClassDefFoundError " + e.getMessage());
            iPhoneFactory = new DefaultPhoneFactory();
        } catch (Exception e) {
            LogUtil.e(TAG, "create: Exception", e);
            iPhoneFactory = new DefaultPhoneFactory();
        }

        return iPhoneFactory;
    }

    public static PhoneTemplate getInstance() {
        if (mPhoneTemplate == null) {
            mPhoneTemplate = new PhoneTemplate();
        }
        return mPhoneTemplate;
    }

    /**
     * 手机号绑定页面关闭后需要回调当前方法。
     */
    public void onResume(Activity activity) {
        LogUtil.i(TAG, "onResume: Called!");
        // Before any phone operation has created the implementation this is a no-op, so a resume
        // with no bind started does nothing.
        if (mIPhone != null) {
            mIPhone.onResume(activity);
        }
    }


    /**
     * 弹出手机号绑定视图
     *
     * @param activity activity
     */
    public void phoneBind(Activity activity, EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "phoneBind: Called!");
        //获取esdk登陆token
        EsdkLoginAuthEntity loginInfo = AccountTemplate.getInstance().getLoginInfo(activity);

        // Only phoneBind tolerates a null callback; only the userId is checked here, because the
        // implementations read the rest of the login data themselves.
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getUserId())) {
            if (phoneCallback != null) {
                phoneCallback.onResult(0, "userId is null");
            }
            return;
        }

        if (mIPhone == null) {
            mIPhone = create(activity).getPhone();
        }

        mIPhone.phoneBind(activity, loginInfo.getUserId(), phoneCallback);
    }

    /**
     * sdk输入验证码绑定
     *
     * @param activity activity
     * @param phone    phone手机号参数为校验手机号准备
     * @param phoneCallback 回调
     */
    public void phoneBindWithVerificationCode(Activity activity, String phone, String verificationCode,
                                              EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "phoneBindWithVerificationCode: Called");
        // phoneCallback must be non-null on this path, since it is invoked directly; no login
        // check is made here, and that is left to the implementation.
        if (TextUtils.isEmpty(phone)) {
            phoneCallback.onResult(0, "phone is empty");
            return;
        }

        // Phone is checked before the code, so when both are empty only "phone is empty" is
        // reported.
        if (TextUtils.isEmpty(verificationCode)) {
            phoneCallback.onResult(0, "Verification Code is empty");
            return;
        }

        if (mIPhone == null) {
            mIPhone = create(activity).getPhone();
        }

        mIPhone.phoneBindWithVerificationCode(activity, phone, verificationCode, phoneCallback);
    }

    /**
     * 手机号绑定校验
     *
     * @param activity     activity
     * @param phoneCallback callback
     */
    public void phoneCheck(Activity activity, EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "phoneCheck: Called!");
        EsdkLoginAuthEntity loginInfo = AccountTemplate.getInstance().getLoginInfo(activity);

        // As in phoneBindWithVerificationCode, phoneCallback must be non-null because it is used
        // without a check.
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getUserId())) {
            phoneCallback.onResult(0, "userId is null");
            return;
        }

        if (mIPhone == null) {
            mIPhone = create(activity).getPhone();
        }

        mIPhone.phoneCheck(activity, loginInfo.getUserId(), phoneCallback);
    }

    /**
     * sdk直接发送短信验证码
     *
     * @param activity activity
     * @param phone    手机号参数为校验手机号准备
     * @param phoneCallback 回调
     */
    public void sendVerificationCode(Activity activity, String phone, EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "SendVerificationCode: Called");
        // phoneCallback must be non-null here; the phone is only checked for emptiness, not
        // format.
        if (TextUtils.isEmpty(phone)) {
            phoneCallback.onResult(0, "phone is empty");
            return;
        }

        if (mIPhone == null) {
            mIPhone = create(activity).getPhone();
        }

        mIPhone.sendVerificationCode(activity, phone, phoneCallback);
    }

}
