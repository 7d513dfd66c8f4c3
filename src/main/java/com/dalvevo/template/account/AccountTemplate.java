/*
 * Picks one regional account backend from the configured region and fronts it through a lazily
 * created singleton, adding local bookkeeping around each call. init clears the stored login data,
 * builds the backend through a factory and initialises it. login and logout reset role state and
 * the stored data before delegating, and a successful login stores its result and re-initialises
 * roles. loginAuth stores the signed auth entity, then notifies the backend, event tracking and
 * push. Both stored records are JSON, UTF-8 encoded and Base64-wrapped in the esdk.db store, and
 * getLoginInfo and getLoginResult reverse that encoding.
 */
package com.dalvevo.template.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.dalvevo.ae.AeEntrance;
import com.dalvevo.cn.CnEntrance;
import com.dalvevo.common.push.EsdkPush;
import com.dalvevo.common.track.EsdkEventTrack;
import com.dalvevo.common.track.LogEventTrack;
import com.dalvevo.jp.JpEntrance;
import com.dalvevo.kr.KrEntrance;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.account.contract.EsdkLoginResult;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;
import com.dalvevo.template.account.factory.AeAccountFactory;
import com.dalvevo.template.account.factory.CnAccountFactory;
import com.dalvevo.template.account.factory.DefaultAccountFactory;
import com.dalvevo.template.account.factory.JpAccountFactory;
import com.dalvevo.template.account.factory.KrAccountFactory;
import com.dalvevo.template.account.factory.TwAccountFactory;
import com.dalvevo.template.feature.contract.EsdkRegion;
import com.dalvevo.template.role.RoleTemplate;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;
import com.dalvevo.util.StringUtil;

import java.nio.charset.Charset;

public class AccountTemplate {

    private static final String FILE_NAME = "esdk.db";
    /**
     * Keys for the two stored records. init, login and logout write empty strings to both, and the
     * readers treat an empty value as absent.
     */
    private static final String LOGIN_RESULT = StringUtil.mix("loginResult");
    private static final String LOGIN_AUTH = StringUtil.mix("loginAuth");

    private static AccountTemplate mAccountTemplate;
    private String TAG = AccountTemplate.class.getSimpleName();

    private IAccount mAccount;
    /**
     * True from init until the first login, which then clears role info instead of logging the
     * role out.
     */
    private boolean isFirst;

    private AccountTemplate() {}

    /**
     * Region order matters: TW is tested before the EsdkRegion.AE set, KR and COC share one
     * factory, and JP and QJP share another. Each branch calls that module's version() before
     * returning. If the module is absent from the build, loading its class throws
     * NoClassDefFoundError, which is caught so that DefaultAccountFactory is returned, as it is
     * for any unmatched region.
     */
    private IAccountFactory create(Context activity){
        LogUtil.i( TAG, "create: Called!" );
        try{
            String region = ConfigUtil.getRegion( activity );
            if ("TW".equals( region )){
                LogUtil.d( TAG , "tw version: " + TwEntrance.version() );
                return new TwAccountFactory();
            } else if (EsdkRegion.AE.contains( region )){
                LogUtil.d( TAG , "ae version: " + AeEntrance.version() );
                return new AeAccountFactory();
            } else if ("KR".equals(region) || "COC".equals(region) ) {
                LogUtil.d( TAG , "kr version: " + KrEntrance.version() );
                return new KrAccountFactory();
            } else if ("CN".equals( region )){
                LogUtil.d( TAG , "cn version: " + CnEntrance.version() );
                return new CnAccountFactory();
            } else if ("JP".equals(region) || "QJP".equals(region) ) {
                LogUtil.d( TAG , "jp version: " + JpEntrance.version() );
                return new JpAccountFactory();
            }
        }catch (NoClassDefFoundError e){
            LogUtil.e( TAG, "create: NoClassDefFoundError " + e.getMessage() );
        } catch (Exception e) {
            LogUtil.e( TAG, "create: Exception", e );
        }
        return new DefaultAccountFactory();
    }

    /**
     * The first call creates the instance and later calls return that same one.
     */
    public static AccountTemplate getInstance() {
        if( mAccountTemplate == null ){
            mAccountTemplate = new AccountTemplate();
        }
        return mAccountTemplate;
    }

    /**
     * Returns null when the context is null, when nothing is stored (including the empty string
     * written by init, login and logout), or when the decoded text is empty. Otherwise the Base64
     * value is decoded as UTF-8 JSON and parsed. Text that is not valid Base64 makes Base64.decode
     * throw IllegalArgumentException to the caller.
     */
    public EsdkLoginAuthEntity getLoginInfo( Context activity ){
        LogUtil.i( TAG, "getLoginInfo: Called!" );
        if( activity == null ){
            return null;
        }
        String result = SPUtil.getString( activity, FILE_NAME, LOGIN_AUTH );
        if( TextUtils.isEmpty( result ) ){
            return null;
        }

        result = new String( Base64.decode( result, Base64.DEFAULT ), Charset.forName( "UTF-8" ) );
        if( TextUtils.isEmpty( result ) ){
            return null;
        }

        return GsonUtil.fromJson(result, EsdkLoginAuthEntity.class);
    }

    /**
     * Uses the same decoding path as getLoginInfo, for the record written by a successful login.
     */
    public EsdkLoginResult getLoginResult(Context activity){
        LogUtil.i( TAG, "getLoginResult: Called!" );
        if( activity == null ){
            return null;
        }
        String result = SPUtil.getString( activity, FILE_NAME, LOGIN_RESULT );
        if( TextUtils.isEmpty( result ) ){
            return null;
        }

        result = new String( Base64.decode( result, Base64.DEFAULT ), Charset.forName( "UTF-8" ) );
        if( TextUtils.isEmpty( result ) ){
            return null;
        }

        return GsonUtil.fromJson(result, EsdkLoginResult.class);
    }

    /**
     * Clearing both records first means the readers return null until a login or loginAuth writes
     * them again. The backend is chosen once here and reused by later calls.
     */
    public void init(Activity activity) {
        SPUtil.putString( activity, FILE_NAME, LOGIN_AUTH, "" );
        SPUtil.putString( activity, FILE_NAME, LOGIN_RESULT, "" );

        mAccount = create( activity ).getAccount();
        mAccount.init(activity);

        isFirst = true;
    }

    public void login( final Activity activity, final EsdkLoginCallback callback ){
        LogUtil.i( TAG, "login: Called!" );

        // The first login after init only clears stored role data; later logins log the role out
        if( isFirst ){
            RoleTemplate.getInstance().cleanRoleInfo( activity );
            isFirst = false;
        } else {
            RoleTemplate.getInstance().logout( activity );
        }

        // Stored data is wiped before delegating, so after a failed or cancelled login both
        // readers return null.
        SPUtil.putString( activity, FILE_NAME, LOGIN_AUTH, "" );
        SPUtil.putString( activity, FILE_NAME, LOGIN_RESULT, "" );

        // If init was never called, the backend is created here, but its init is not run.
        if( mAccount == null ){
            mAccount = create(activity).getAccount();
        }
        mAccount.login(activity, new EsdkLoginCallback() {
            @Override
            public void onSuccess(EsdkLoginResult result) {
                // The result is stored before RoleTemplate.init and the caller's callback, so
                // getLoginResult already returns it inside onSuccess. Base64.DEFAULT wraps the
                // output and ends it with a newline, and decoding with the same flag accepts that.
                String content = Base64.encodeToString(GsonUtil.getGson().toJson(result).getBytes( Charset.forName( "UTF-8" ) ), Base64.DEFAULT );
                SPUtil.putString( activity, FILE_NAME, LOGIN_RESULT, content );

                RoleTemplate.getInstance().init( activity );

                LogUtil.i( TAG, "login->onSuccess: " + ( result == null ? null : result.getLoginType() ) );
                callback.onSuccess(result);
            }

            @Override
            public void onFail(String msg) {
                LogUtil.i( TAG, "login->onFail: " + msg );
                callback.onFail(msg);
            }
        });
    }

    public void logout(Activity activity, final EsdkLogoutCallback callback) {
        LogUtil.i( TAG, "logout: Called!" );

        // Role logout and clearing of the stored records happen before the backend is called,
        // whatever the backend later reports.
        RoleTemplate.getInstance().logout( activity );

        SPUtil.putString( activity, FILE_NAME, LOGIN_AUTH, "" );
        SPUtil.putString( activity, FILE_NAME, LOGIN_RESULT, "" );

        // Wraps the caller's callback only to log. Whether onFinish or onError fires depends on
        // the chosen backend.
        EsdkLogoutCallback logoutCallback = new EsdkLogoutCallback() {
            @Override
            public void onError(String msg) {
                LogUtil.i( TAG, "logout->onError: " + msg );
                callback.onError(msg);
            }

            @Override
            public void onFinish() {
                LogUtil.i( TAG, "logout->onFinish: Called" );
                callback.onFinish();
            }
        };

        if( mAccount == null ){
            mAccount = create(activity).getAccount();
        }
        mAccount.logout( activity, logoutCallback );
    }

    /**
     * Unlike login and logout, this does not create the backend when it is missing. The entity is
     * still stored, and tracking and push still run.
     */
    public void loginAuth(final Activity activity, EsdkLoginAuthEntity loginAuth) {
        LogUtil.i( TAG, "loginAuth: Called!" );

        String loginInfo = GsonUtil.getGson().toJson(loginAuth);
        LogUtil.i( TAG, "loginAuth: userId=" + ( loginAuth == null ? null : loginAuth.getUserId() ) );
        String loginStr = Base64.encodeToString(loginInfo.getBytes( Charset.forName( "UTF-8" ) ), Base64.DEFAULT );
        SPUtil.putString( activity, FILE_NAME, LOGIN_AUTH, loginStr );

        if( mAccount != null ){
            mAccount.loginAuth(activity, loginAuth);
        }

        LogEventTrack.setUserInfo(loginAuth.getUserId(), loginAuth.getSign());
        // An event of exactly "register" marks the tracked login as a registration. Any other
        // value, including null, counts as a plain login.
        EsdkEventTrack.loginEvent(activity, "register".equals(loginAuth.getEvent()));
        EsdkPush.login(activity, loginAuth.getUserId());
    }
}
