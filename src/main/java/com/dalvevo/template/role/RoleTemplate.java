/*
 * Singleton that manages the current game role. It stores the role as Base64-encoded JSON in the
 * esdk.db preferences, counts role logins there, and forwards each role call to two handlers. One
 * handler always comes from TrackFactory; the other comes from a factory chosen by the configured
 * region, falling back to DefaultFactory when the region matches none or its module classes are
 * absent. init clears the stored role and builds both handlers, but each public dispatch method
 * also creates a missing handler on demand, so calls made before init still reach them.
 */
package com.dalvevo.template.role;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.dalvevo.ae.AeEntrance;
import com.dalvevo.cn.CnEntrance;
import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.common.feature.web.PreRegistrationDialog;
import com.dalvevo.common.feature.web.RecommendDialog;
import com.dalvevo.common.push.EsdkPush;
import com.dalvevo.common.web.WebCallback;
import com.dalvevo.kr.KrEntrance;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.feature.contract.EsdkRegion;
import com.dalvevo.template.pay.PayTemplate;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.template.role.factory.AeFactory;
import com.dalvevo.template.role.factory.CnRoleFactory;
import com.dalvevo.template.role.factory.DefaultFactory;
import com.dalvevo.template.role.factory.KrFactory;
import com.dalvevo.template.role.factory.TrackFactory;
import com.dalvevo.template.role.factory.TwFactory;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;
import com.dalvevo.util.StringUtil;

import java.nio.charset.Charset;

/**
 * Role角色体系.
 */
public class RoleTemplate {

    private String TAG = RoleTemplate.class.getSimpleName();

    /**
     * Preference keys are passed through StringUtil.mix; reads and writes must use these same
     * constants or they will not find each other's values.
     */
    private static final String ROLE_INFO = StringUtil.mix("RoleInfo");
    private static final String LOGIN_TIMES = StringUtil.mix("LoginTimes");

    /**
     * One preference file holds both the saved role and the login count.
     */
    private static final String FILE_NAME = "esdk.db";

    /**
     * Region function
     */
    private IRole mFunctionRole;

    /**
     * Set lazily in getInstance and never reset, so one instance lives for the rest of the
     * process.
     */
    private static RoleTemplate mRoleTemplate;

    /**
     * Tracking
     */
    private IRole mTrackRole;

    private RoleTemplate() {
    }

    /**
     * Add Login Times
     */
    private void addLoginTimes(Context context) {
        // Read, add one, write back: a stored count of 2 becomes 3.
        int loginTimes = getLoginTimes(context);
        loginTimes++;
        LogUtil.d(TAG, "LoginTimes: " + loginTimes);
        SPUtil.putInt(context, FILE_NAME, LOGIN_TIMES, loginTimes);
    }

    /**
     * Create Function.
     */
    private IRoleFactory create(Context context) {
        LogUtil.i(TAG, "create: Called!");
        IRoleFactory factory;
        // Region strings map to factories: "TW", any member of EsdkRegion.AE, "CN", and "KR" or
        // "COC" (both to KrFactory); any other value gets DefaultFactory.
        try {
            String region = ConfigUtil.getRegion(context);

            if ("TW".equals(region)) {
                // Calling the region module's version() touches its classes before the factory is
                // built; if that module is not packaged, NoClassDefFoundError is raised and caught
                // below.
                LogUtil.d(TAG, "tw version: " + TwEntrance.version());
                factory = new TwFactory();
            } else if (EsdkRegion.AE.contains(region)) {
                LogUtil.d(TAG, "ae version: " + AeEntrance.version());
                factory = new AeFactory();
            } else if ("CN".equals(region)) {
                LogUtil.d(TAG, "cn version: " + CnEntrance.version());
                factory = new CnRoleFactory();
            } else if ("KR".equals(region) || "COC".equals(region)) {
                LogUtil.d(TAG, "kr version: " + KrEntrance.version());
                factory = new KrFactory();
            } else {
                factory = new DefaultFactory();
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "create: NoClassDefFoundError " + e.getMessage());
            factory = new DefaultFactory();
        } catch (Exception e) {
            LogUtil.e(TAG, "create: Exception", e);
            factory = new DefaultFactory();
        }

        return factory;
    }

    public static RoleTemplate getInstance() {
        // Created on first call and then reused, so the handlers held in the fields persist across
        // callers.
        if (mRoleTemplate == null) {
            mRoleTemplate = new RoleTemplate();
        }
        return mRoleTemplate;
    }

    private int getLoginTimes(Context context) {
        return SPUtil.getInt(context, FILE_NAME, LOGIN_TIMES);
    }

    /**
     * Dialog
     */
    private void preRegisterDialog(Activity activity, EsdkRoleEntity roleEntity) {
        // Login info and role are each optional; when either is null its UserRoleBean fields are
        // left unset and the dialog is still requested.
        UserRoleBean userRoleBean = new UserRoleBean();
        EsdkLoginAuthEntity entity = AccountTemplate.getInstance().getLoginInfo(activity);
        if (entity != null) {
            userRoleBean.setUserId(entity.getUserId());
            userRoleBean.setLoginSign(entity.getSign());
            userRoleBean.setLoginTime(entity.getTimestamp());
        }
        if (roleEntity != null) {
            userRoleBean.setServerCode(roleEntity.getServerCode());
            userRoleBean.setServerName(roleEntity.getServerName());
            userRoleBean.setRoleId(roleEntity.getRoleId());
            userRoleBean.setRoleName(roleEntity.getRoleName());
            userRoleBean.setRoleLevel(roleEntity.getRoleLevel());
            userRoleBean.setVipLevel(roleEntity.getVipLevel());
        }
        int loginTimes = getLoginTimes(activity);
        PreRegistrationDialog.show(activity, userRoleBean, loginTimes);
    }

    /**
     * Dialog
     */
    private void recommendDialog(Activity activity, EsdkRoleEntity roleEntity) {
        UserRoleBean userRoleBean = new UserRoleBean();
        EsdkLoginAuthEntity entity = AccountTemplate.getInstance().getLoginInfo(activity);
        if (entity != null) {
            userRoleBean.setUserId(entity.getUserId());
            userRoleBean.setLoginSign(entity.getSign());
            userRoleBean.setLoginTime(entity.getTimestamp());
        }
        if (roleEntity != null) {
            userRoleBean.setServerCode(roleEntity.getServerCode());
            userRoleBean.setServerName(roleEntity.getServerName());
            userRoleBean.setRoleId(roleEntity.getRoleId());
            userRoleBean.setRoleName(roleEntity.getRoleName());
            userRoleBean.setRoleLevel(roleEntity.getRoleLevel());
            userRoleBean.setVipLevel(roleEntity.getVipLevel());
        }

        // When called from login, this count already includes the current login, because
        // addLoginTimes runs first.
        int loginTimes = getLoginTimes(activity);
        RecommendDialog.showByRole(activity, userRoleBean, loginTimes, new WebCallback() {
            @Override
            public void onClose() {
                LogUtil.i(TAG, "recommendDialog onClose");
            }
        });
    }

    /**
     * 保存角色信息
     *
     * @param roleEntity RoleEntity
     */
    private void saveRoleInfo(Context context, EsdkRoleEntity roleEntity) {
        LogUtil.i(TAG, "saveRoleInfo: Called!");
        // The stored form is Base64 of the UTF-8 JSON; getRoleInfo reverses both steps in the
        // opposite order, so the two methods must change together.
        String json = GsonUtil.getGson().toJson(roleEntity);
        String str = Base64.encodeToString(json.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        SPUtil.putString(context, FILE_NAME, ROLE_INFO, str);
    }

    public void cleanRoleInfo(Context context) {
        LogUtil.i(TAG, "cleanRoleInfo: Called!");
        // An empty string marks no role; getRoleInfo returns null for it.
        SPUtil.putString(context, FILE_NAME, ROLE_INFO, "");
    }

    /**
     * 角色创建
     *
     * @param activity   context
     * @param roleEntity RoleEntity
     */
    public void createdRole(Activity activity, EsdkRoleEntity roleEntity) {
        LogUtil.i(TAG, "createdRole: Called!");
        LogUtil.i(TAG, "createdRole roleEntity: " + GsonUtil.getGson().toJson(roleEntity));
        saveRoleInfo(activity, roleEntity);

        // The track handler receives each call before the region handler; each is created on
        // demand if init has not run.
        if (mTrackRole == null) {
            mTrackRole = new TrackFactory().getFunctionRole();
        }
        mTrackRole.event(activity, roleEntity, "createdRole");

        if (mFunctionRole == null) {
            mFunctionRole = create(activity).getFunctionRole();
        }
        mFunctionRole.event(activity, roleEntity, "createdRole");
    }

    /**
     * 角色事件 接口
     *
     * @param activity   context
     * @param roleEntity RoleEntity
     */
    public void event(Activity activity, EsdkRoleEntity roleEntity, String event) {
        LogUtil.i(TAG, "event: Called!");
        LogUtil.i(TAG, "event: roleEntity : " + roleEntity);
        LogUtil.i(TAG, "event: " + event);
        // A null role means use the saved one. A non-null role replaces the saved copy first, so
        // later event calls with null reuse it.
        if (roleEntity == null) {
            roleEntity = getRoleInfo(activity);
        } else {
            saveRoleInfo(activity, roleEntity);
        }

        // With neither a passed nor a saved role the event is dropped, e.g. when event runs before
        // any role login or after logout has cleared storage.
        if (roleEntity == null) {
            LogUtil.w(TAG, "upgrade: should be called after role login!");
            return;
        }

        if (mTrackRole == null) {
            mTrackRole = new TrackFactory().getFunctionRole();
        }
        mTrackRole.event(activity, roleEntity, event);

        if (mFunctionRole == null) {
            mFunctionRole = create(activity).getFunctionRole();
        }
        mFunctionRole.event(activity, roleEntity, event);
    }

    public EsdkRoleEntity getRoleInfo(Context context) {
        LogUtil.i(TAG, "getRoleInfo: Called!");
        if (context == null) {
            return null;
        }
        // Returns null for a null context, an empty stored value or an empty decoded string;
        // otherwise the JSON is parsed with GsonUtil.
        String json = SPUtil.getString(context, FILE_NAME, ROLE_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String roleJson = new String(Base64.decode(json, Base64.DEFAULT), Charset.forName("UTF-8"));
        if (TextUtils.isEmpty(roleJson)) {
            return null;
        }
        return GsonUtil.fromJson(roleJson, EsdkRoleEntity.class);
    }

    /**
     * role模块的初始化接口
     *
     * @param activity : context上下文对象
     */
    public void init(Activity activity) {
        // Clears any saved role first, so a role stored in an earlier run is not used; event and
        // logout do nothing until a role is saved again by login, createdRole or event.
        SPUtil.putString(activity, FILE_NAME, ROLE_INFO, "");
        // Unlike the on-demand paths, init always builds fresh handlers and calls their init,
        // replacing any created earlier.
        mTrackRole = new TrackFactory().getFunctionRole();
        mTrackRole.init(activity);
        mFunctionRole = create(activity).getFunctionRole();
        mFunctionRole.init(activity);
    }
    
    /**
     * 角色登录
     *
     * @param activity   context
     * @param roleEntity RoleEntity
     */
    public void login(Activity activity, EsdkRoleEntity roleEntity) {
        LogUtil.i(TAG, "login: Called!");
        LogUtil.i(TAG, "login roleEntity: " + GsonUtil.getGson().toJson(roleEntity));
        // Saved first so later event and logout calls can find this role.
        saveRoleInfo(activity, roleEntity);

        if (mTrackRole == null) {
            mTrackRole = new TrackFactory().getFunctionRole();
        }
        mTrackRole.login(activity, roleEntity);

        if (mFunctionRole == null) {
            mFunctionRole = create(activity).getFunctionRole();
        }
        mFunctionRole.login(activity, roleEntity);

        // Push is told of the role only when both an account login and a role exist; the user ID
        // comes from the account, server code and role ID from the role.
        EsdkLoginAuthEntity accountInfo = AccountTemplate.getInstance().getLoginInfo(activity);
        if (accountInfo != null && roleEntity != null) {
            EsdkPush.roleLogin(activity, accountInfo.getUserId(), roleEntity.getServerCode(), roleEntity.getRoleId());
        }

        // Incremented before the dialogs below, which read the updated count.
        addLoginTimes(activity);

        // Payment init and both dialogs run on every role login, after both handlers and push have
        // been notified.
        PayTemplate.getInstance().init(activity);
        recommendDialog(activity, roleEntity);
        preRegisterDialog(activity, roleEntity);
    }

    /**
     * 角色登出接口
     *
     * @param activity context
     */
    public void logout(Activity activity) {
        LogUtil.i(TAG, "logout: Called!");
        // Without a saved role logout returns early, so a second logout does not notify the
        // handlers again.
        EsdkRoleEntity roleEntity = getRoleInfo(activity);
        if (roleEntity == null) {
            return;
        }

        if (mTrackRole == null) {
            mTrackRole = new TrackFactory().getFunctionRole();
        }
        mTrackRole.logout(activity, roleEntity);

        if (mFunctionRole == null) {
            mFunctionRole = create(activity).getFunctionRole();
        }
        mFunctionRole.logout(activity, roleEntity);
        // The stored role is cleared only after both handlers have received it.
        cleanRoleInfo(activity);
    }

    /**
     * 角色升级 接口
     *
     * @param activity   context
     * @param roleEntity RoleEntity
     */
    public void upgrade(Activity activity, EsdkRoleEntity roleEntity) {
        LogUtil.i(TAG, "upgrade: Called!");
        LogUtil.i(TAG, "upgrade: roleEntity : " + roleEntity);
        // Unlike event, upgrade does not fall back to the saved role; a null entity is ignored.
        if (roleEntity == null) {
            LogUtil.w(TAG, "upgrade: roleEntity is null");
            return;
        }

        if (mTrackRole == null) {
            mTrackRole = new TrackFactory().getFunctionRole();
        }
        mTrackRole.upgrade(activity, roleEntity);

        if (mFunctionRole == null) {
            mFunctionRole = create(activity).getFunctionRole();
        }
        mFunctionRole.upgrade(activity, roleEntity);

        // Saved after both handlers run, replacing the stored role with the upgraded one; then
        // only the recommendation dialog is shown, not pre-registration.
        saveRoleInfo(activity, roleEntity);

        recommendDialog(activity, roleEntity);
    }
}
