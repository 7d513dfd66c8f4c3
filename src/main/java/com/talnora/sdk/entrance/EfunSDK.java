package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.gameexit.callback.EfunGameExitListener;
import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.os.sdk.callback.MemberCenterListener;
import com.talnora.sdk.callback.EfunQueryGameDataCallback;
import com.talnora.sdk.entrance.constant.EfunLanguageEnum;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunBindEntity;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;
import com.talnora.sdk.entrance.entity.EfunCheckPromoOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunConsumePromoOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunFinishGameDataEntity;
import com.talnora.sdk.entrance.entity.EfunGlobalCallbackEntity;
import com.talnora.sdk.entrance.entity.EfunLiveEntity;
import com.talnora.sdk.entrance.entity.EfunLoginAuthEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunMemberCenterEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunPushEntity;
import com.talnora.sdk.entrance.entity.EfunQueryProductDetailEntity;
import com.talnora.sdk.entrance.entity.EfunReviewEntity;
import com.talnora.sdk.entrance.entity.EfunRoleEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunSocialEntity;
import com.talnora.sdk.entrance.entity.EfunSplashEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunUnbindAccountEntity;
import com.talnora.sdk.entrance.entity.EfunVideoServiceEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;
import com.talnora.sdk.entrance.impl.EfunSDKImpl;
import com.dalvevo.util.LogUtil;

/**
 * Base facade for the SDK entry points: every method here only logs that it was called and returns
 * a neutral value, so a subclass must override each feature it supports. It also implements
 * ILifeCircle, so the host activity is expected to forward its lifecycle callbacks here.
 */
public abstract class EfunSDK implements ILifeCircle {

    public static final String TAG = EfunSDK.class.getSimpleName();
    public static final String VERSION = "2.3.2";
    /**
     * Volatile, but reads and writes go through the synchronized getInstance, so the lock is what
     * guarantees a single instance.
     */
    private static volatile EfunSDK efunSDK;

    /**
     * Protected so that only subclasses, such as the implementation created by getInstance, can
     * construct the facade.
     */
    protected EfunSDK() {
        LogUtil.i(TAG, "EfunSDK: Called");
    }

    /**
     * Get EfunSDK instance
     *
     * @return EfunSDK instance
     */
    public static synchronized EfunSDK getInstance() {
        // Lazy creation under the class lock: the first caller builds the implementation and every
        // later caller gets that same object. There is no reset, so the instance lives for the
        // whole process.
        if (null == efunSDK) {
            efunSDK = new EfunSDKImpl();
        }
        return efunSDK;
    }

    /**
     * Meant to be called from the host Application's attachBaseContext, before
     * efunApplicationOnCreate. The base version only logs.
     */
    public void attachBaseContext(Context context) {
        LogUtil.i(TAG, "attachBaseContext: Called");
    }

    /**
     * Construction of checking Google’s pending promotion purchases Orders
     *
     * @param activity activity
     */
    public void checkGooglePromoPurchase(Activity activity, EfunCheckPromoOrdersEntity entity) {
        LogUtil.i(TAG, "checkGooglePromoPurchase: Called");
    }

    /**
     * Construction of checking Google’s pending consumable Orders
     *
     * @param activity activity
     */
    public void consumeGooglePromoPurchase(Activity activity, EfunConsumePromoOrdersEntity entity) {
        LogUtil.i(TAG, "consumeGooglePromoPurchase: Called");
    }

    /**
     * Application-level entry point, separate from the activity-level initial; the base version
     * only logs.
     */
    public void efunApplicationOnCreate(Context context) {
        LogUtil.i(TAG, "efunApplicationOnCreate: Called");
    }

    /**
     * Bind Account/Phone
     *
     * @param activity  activity
     * @param bindEntity EfunBindEntity
     * @see EfunBindEntity
     * @see EfunBindEntity.Builder
     */
    public void efunBind(Activity activity, EfunBindEntity bindEntity) {
        LogUtil.i(TAG, "efunBind: Called");
    }

    /**
     *
     * @param activity activity
     * @param cafeEntity EfunCafeEntity
     */
    public void efunCafeHome(Activity activity, EfunCafeEntity cafeEntity) {
        LogUtil.i(TAG, "efunCafeHome: Called");
    }

    /**
     * Community
     *
     * @param activity     activity
     * @param socialEntity EfunSocialEntity
     */
    public void efunCommunity(Activity activity, EfunSocialEntity socialEntity) {
        LogUtil.i(TAG, "efunCommunity: Called");
    }

    /**
     * Customer service(Web version)
     *
     * @param activity activity
     * @see EfunCustomerServiceEntity
     */
    public void efunCustomerService(Activity activity, EfunCustomerServiceEntity entity) {
        LogUtil.i(TAG, "efunCustomerService: Called");
    }

    /**
     * Destroy game
     *
     * @param activity activity
     */
    public void efunDestoryPlatform(Activity activity) {
        LogUtil.i(TAG, "efunDestoryPlatform: Called");
    }

    /**
     * exit game
     *
     * @param activity    activity
     * @param exitListener Callback
     */
    public void efunExit(Activity activity, EfunGameExitListener exitListener) {
        LogUtil.i(TAG, "efunExit: Called");
    }

    /**
     * Call back to the game of finishing downloading resources
     *
     * @param activity activity
     */
    public void efunFinishGameDataState(Activity activity, EfunFinishGameDataEntity entity) {
        LogUtil.i(TAG, "efunFinishGameDataState: Called");
    }

    /**
     * Initialize Splash
     *
     * @param efunSplashEntity {@link EfunSplashEntity}
     */
    public void efunInitSpalsh(EfunSplashEntity efunSplashEntity) {
        LogUtil.i(TAG, "efunInitSpalsh: Called");
    }

    /**
     * Activity login to Efun SDK
     *
     * @param activity activity
     * @param loginEntity EfunLoginEntity
     */
    public void efunLogin(Activity activity, EfunLoginEntity loginEntity) {
        LogUtil.i(TAG, "efunLogin: Called");
    }

    /**
     * logout
     *
     * @param activity activity
     */
    public void efunLogout(Activity activity, EfunLogoutEntity efunLogoutEntity) {
        LogUtil.i(TAG, "efunLogout: Called");
    }

    /**
     * Member Center
     *
     * @param activity activity
     * @see EfunMemberCenterEntity
     */
    public void efunMemberCenter(Activity activity, EfunMemberCenterEntity efunMemberCenterEntity) {
        LogUtil.i(TAG, "efunMemberCenter: Called");
    }

    /**
     * Is there any pending news data callback
     *
     * @param activity activity
     * @param listener Callback
     */
    public void efunMessageReadState(Activity activity, MemberCenterListener listener) {
        LogUtil.i(TAG, "efunMessageReadState: Called");
    }

    /**
     * Scan code
     *
     * @param activity activity
     * @see EfunLoginEntity
     */
    public void efunOpenScan(Activity activity, EfunLoginEntity loginEntity) {
        LogUtil.i(TAG, "efunOpenScan: Called");
    }

    /**
     * Open webPage
     *
     * @param activity        activity
     * @param efunWebPageEntity efunWebPageEntity
     * @see EfunWebPageEntity
     */
    public void efunOpenWebPage(Activity activity, EfunWebPageEntity efunWebPageEntity) {
        LogUtil.i(TAG, "efunOpenWebPage: Called");
    }

    /**
     * pay
     *
     * @param activity    activity
     * @param payEntity   EfunPayEntity
     */
    public void efunPay(Activity activity, EfunPayEntity payEntity) {
        LogUtil.i(TAG, "efunPay: Called");
    }

    /**
     * Query payment information
     *
     * @param activity activity
     */
    public void efunPayProductsInfoWithIDs(Activity activity, EfunQueryProductDetailEntity efunQueryProductDetailEntity) {
        LogUtil.i(TAG, "efunPayProductsInfoWithIDs: Called");
    }

    /**
     * Performance analysis
     *
     * @param context Context
     * @param taskName Task name
     *
     */
    public void efunPerformanceAnalysis(Context context, String taskName) {
        LogUtil.i(TAG, "efunPerformanceAnalysis: Called");
    }

    /**
     * Push Group
     */
    public void efunPushActiveGroup(Context context, EfunPushEntity efunPushEntity) {
        LogUtil.i(TAG, "efunPushActiveGroup: Called");
    }

    /**
     * Cancel push
     *
     * @param context Context
     */
    public void efunPushCancelLocal(Context context, EfunPushEntity efunPushEntity) {
        LogUtil.i(TAG, "efunPushCancelLocal: Called");
    }

    /**
     * Push schedule
     *
     * @param context Context
     *
     */
    public void efunPushScheduleLocal(Context context, EfunPushEntity efunPushEntity) {
        LogUtil.i(TAG, "efunPushScheduleLocal: Called");
    }

    /**
     * Query game data
     *
     * @param activity activity
     * @param queryGameDataCallback Callback
     */
    public void efunQueryGameData(Activity activity, EfunQueryGameDataCallback queryGameDataCallback) {
        LogUtil.i(TAG, "efunQueryGameData: Called");
    }

    /**
     * Request an in-app review
     *
     * @param activity activity
     */
    public void efunRequestReviewInApp(Activity activity, EfunReviewEntity entity) {
        LogUtil.i(TAG, "efunRequestReviewInApp: Called");
    }

    /**
     * Critical point information to the SDK
     *
     * @param activity activity
     * @param eventEntity EfunTrackingEventEntity
     * @see EfunTrackingEventEntity
     */
    public void efunTrackEvent(Activity activity, EfunTrackingEventEntity eventEntity) {
        LogUtil.i(TAG, "efunTrackEvent: Called");
    }

    /**
     * Role creation
     *
     * @param activity activity
     * @param roleEntity Efun role information
     * @see EfunRoleEntity
     */
    public void efunRoleCreate(Activity activity, EfunRoleEntity roleEntity) {
        LogUtil.i(TAG, "efunRoleCreate: Called");
    }

    /**
     * Role login
     *
     * @param activity activity
     * @param roleEntity Efun role information
     * @see EfunRoleEntity
     */
    public void efunRoleLogin(Activity activity, EfunRoleEntity roleEntity) {
        LogUtil.i(TAG, "efunRoleLogin: Called");
    }

    /**
     * Role logout
     *
     * @param activity activity
     */
    public void efunRoleLogout(Activity activity) {
        LogUtil.i(TAG, "efunRoleLogout: Called");
    }

    /**
     * Security pass back
     *
     * @param activity activity
     * @param efunLoginAuthEntity EfunLoginAuthEntity
     */
    public void efunSecurityPassBackSDK(Activity activity, EfunLoginAuthEntity efunLoginAuthEntity) {
        LogUtil.i(TAG, "efunSecurityPassBackSDK: Called");
    }

    /**
     * Set up Globle callback
     *
     * @param activity activity
     * @param globalCallbackEntity globalCallback
     * @see EfunGlobalCallbackEntity
     */
    public void efunSetGlobalCallback(Activity activity, EfunGlobalCallbackEntity globalCallbackEntity) {
        LogUtil.i(TAG, "efunSetGlobalCallback: Called");
    }

    /**
     * Change language
     *
     * @param activity activity
     * @param languageEnum Efun language
     */
    public void efunSetLanguage(Activity activity, EfunLanguageEnum languageEnum) {
        LogUtil.i(TAG, "efunSetLanguage: Called");
    }

    /**
     * Share
     *
     * @param activity activity
     * @param shareEntity EfunShareEntity
     * @see EfunShareEntity
     */
    public void efunShare(Activity activity, EfunShareEntity shareEntity) {
        LogUtil.i(TAG, "efunShare: Called");
    }

    /**
     * Show platform
     *
     * @param activity       activity
     * @param platformEntity EfunPlatformEntity
     */
    public void efunShowPlatform(Activity activity, EfunPlatformEntity platformEntity) {
        LogUtil.i(TAG, "efunShowPlatform: Called");
    }

    /**
     * Supported share types
     */
    public EfunShareType[] efunSupportShareList(Activity activity, EfunShareType[] shareTypes) {
        LogUtil.i(TAG, "efunSupportShareList: Called");
        // The default advertises no share channels: it returns an empty array, never null, and
        // ignores the requested shareTypes.
        return new EfunShareType[0];

    }

    /**
     * Live
     *
     * @param activity activity
     */
    public void efunStartLive(Activity activity, EfunLiveEntity efunLiveEntity) {
        LogUtil.i(TAG, "efunStartLive: Called");
    }

    /**
     * Efun SDK call back the Splash animation
     *
     * @param activity           activity
     * @param efunSplashCallback Initialize the interface of Splash
     */
    public void efunStartSpalsh(Activity activity, EfunSplashEntity efunSplashEntity, EfunSplashEntity.EfunSplashCallback efunSplashCallback) {
        LogUtil.i(TAG, "efunStartSpalsh: Called");
    }

    /**
     * Video service
     *
     * @param activity    activity
     * @param videoServiceEntity videoServiceEntity
     */
    public void efunVideoService(Activity activity, EfunVideoServiceEntity videoServiceEntity) {
        LogUtil.i(TAG, "efunVideoService: Called");
    }

    /**
     * The default answers false for every share type, matching the empty list from
     * efunSupportShareList.
     */
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        LogUtil.i(TAG, "shouldShareWithType: Called");
        return false;
    }

    /**
     * Takes only a Context and returns nothing, so any result has to come back through a callback
     * registered elsewhere.
     */
    public void getGameInhertitCode(Context context) {
        LogUtil.i(TAG, "getGameInhertitCode: Called");
    }

    public void efunUnbindAccount(Activity activity, EfunUnbindAccountEntity unbindAccountEntity) {
        LogUtil.i(TAG, "efunUnbindAccount: Called");
    }

    /**
     * Activity-level initialisation hook; the base version only logs, and a subclass defines what
     * must run before other calls.
     */
    public void initial(Activity activity) {
        LogUtil.i(TAG, "initial: Called");
    }

    /**
     * The lifecycle overrides below only log; the host activity must forward each of its own
     * lifecycle callbacks for a subclass to react.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreate: Called");
    }

    @Override
    public void onStart(Activity activity) {
        LogUtil.i(TAG, "onStart: Called");
    }

    @Override
    public void onStop(Activity activity) {
        LogUtil.i(TAG, "onStop: Called");
    }

    @Override
    public void onRestart(Activity activity) {
        LogUtil.i(TAG, "onRestart: Called");
    }

    @Override
    public void onResume(Activity activity) {
        LogUtil.i(TAG, "onResume: Called");
    }

    @Override
    public void onPause(Activity activity) {
        LogUtil.i(TAG, "onPause: Called");
    }

    @Override
    public void onDestroy(Activity activity) {
        LogUtil.i(TAG, "onDestroy: Called");
    }

    /**
     * Results of activities started by the SDK only arrive if the host forwards onActivityResult
     * with the original request and result codes.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult: Called");
    }

    /**
     * Permission results reach the SDK only when the host forwards them, with the same array order
     * as the system supplied.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i(TAG, "onRequestPermissionsResult: Called");
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LogUtil.i(TAG, "onNewIntent: Called");
    }
}
