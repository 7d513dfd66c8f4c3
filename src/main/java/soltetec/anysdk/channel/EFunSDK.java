/*
 * Adapts the generic channel interface to the EfunSDK singleton. Lifecycle hooks and game commands
 * (login, pay, product queries, binding, promo orders, tracking, web pages, sharing) become Efun
 * entity objects, which are handed to EfunSDK, mostly on the UI thread of the stored activity.
 * Efun callbacks carry results back to DPSCallBackListener instances via handleOnSuccess or
 * handleOnFailure. Many command results are a map holding "cmd" and an "eventType": 1000 for
 * success, 1001 or higher for other outcomes. Login has two stages: the Efun session token is
 * posted to the server at anyBaseUrl, and the returned uid becomes mUserId, which later pay, role,
 * bind, promo and tracking calls send back to Efun. Commands need init or payInit to run first,
 * because only those two assign mActivity, which every runOnUiThread dispatch uses.
 */
package soltetec.anysdk.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.gameexit.callback.EfunGameExitListener;
import com.talnora.googlepay.bean.PromoType;
import com.talnora.googlepay.billing.Sku;
import com.talnora.googlepay.callback.CheckPromoCallback;
import com.talnora.googlepay.callback.ConsumePromoCallback;
import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.talnora.sdk.callback.EfunBindCallback;
import com.talnora.sdk.callback.EfunCheckPromoCallback;
import com.talnora.sdk.callback.EfunConsumePromoCallback;
import com.talnora.sdk.callback.EfunQuerySkuDetailsCallback;
import com.talnora.sdk.callback.EfunUnbindAccountCallback;
import com.talnora.sdk.callback.EfunWebviewCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunBindEntity;
import com.talnora.sdk.entrance.entity.EfunCheckPromoOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunConsumePromoOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunLoginAuthEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunQueryProductDetailEntity;
import com.talnora.sdk.entrance.entity.EfunRoleEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunUnbindAccountEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;
import com.talnora.service.callback.OnLoginCallback;
import com.talnora.service.login.entity.LoginResultEntity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import soltetec.anysdk.api.config.AnyConfig;
import soltetec.anysdk.common.base.utils.AnyHashMap;
import soltetec.anysdk.common.base.utils.ContextUtils;
import soltetec.anysdk.common.base.utils.LogUtils;
import soltetec.anysdk.common.base.utils.ObjectUtils;
import soltetec.anysdk.common.channel.Channel;
import soltetec.anysdk.common.interfaces.DPSCallBackListener;
import soltetec.anysdk.common.net.request.BaseRequestCallback;
import soltetec.anysdk.common.net.request.VolleyRequestManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class implements OnShareListener so it can pass itself to DpsSystemShareUtil in shareText
 * and shareImage; onShareSuccess and onShareFail then turn share outcomes into systemShare
 * reports.
 */
public class EFunSDK extends Channel implements DpsSystemShareUtil.OnShareListener{

    /**
     * Activity used for every runOnUiThread dispatch and for reading device ids. Only init and
     * payInit assign it, so one of them must run before login, pay or any other command.
     */
    private Activity mActivity;
    /**
     * Set in onAppCreate and read by GetGAIDTask on its background thread for the advertising id
     * lookup.
     */
    private Application mApplication;
    /**
     * Empty string until GetGAIDTask finishes, and it stays empty when ad tracking is limited or
     * the lookup throws. An account reported before the task ends therefore carries an empty
     * GADId.
     */
    String GAID = "";
    String TAG = "EFunSDK";
    /**
     * Listener of the most recent shareText or shareImage call. Each new share overwrites it, and
     * callbakShareFail and callbakShareSuccess return without reporting while it is null.
     */
    private DPSCallBackListener shareListener = null;


    /**
     * Removes every character that is not a digit or a dot, then trims. A store price of
     * "$1,234.56" becomes "1234.56".
     */
    private String getNumber(String priceStr){
        String regEx="[^0-9.]";
        Pattern p = Pattern.compile(regEx);
        Matcher m=p.matcher(priceStr);
        return m.replaceAll("").trim();
    }

    /**
     * Builds the login result for the account listener. The uid is sent as both uid and username,
     * and oauth is sent as PARAMS_OAUTH_TYPE. Device identifiers go into extension_info as a JSON
     * string; if building that JSON throws, extension_info is left out but success is still
     * reported.
     */
    private void saveAccountInfo(String token, String uid, int isNewPlayer, int oauth) {
        HashMap resHashMap = new HashMap();
        resHashMap.put("PARAMS_OAUTH_TYPE", oauth);
        resHashMap.put("uid", uid);
        resHashMap.put("username",uid);
        resHashMap.put("token", token);
        resHashMap.put("isNewUser",isNewPlayer);
        JSONObject extenJson = new JSONObject();
        try {
            extenJson.put("UniquePsuedoId", ContextUtils.getUniquePsuedoID());
            // Whatever GAID holds at this moment, which can still be empty if the background
            // lookup has not finished.
            extenJson.put("GADId", GAID);
            extenJson.put("AndroidId", ContextUtils.getAndroidID(mActivity));
            extenJson.put("MAC", ContextUtils.getLocalMacAddress(mActivity));
            resHashMap.put("extension_info", extenJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handleOnSuccess(mChannelAccountListener, resHashMap);
    }

    /**
     * Share failures travel through handleOnSuccess, not handleOnFailure. The receiver tells them
     * apart by eventType 1001, with the error code and message nested in dpsInfo and channelCode
     * fixed at -9999.
     */
    private void callbakShareFail(String cmd, int code, String msg) {
        if (shareListener == null) return;
        JSONObject dpsInfo = new JSONObject();
        JSONObject channelInfo = new JSONObject();
        HashMap resMap = new HashMap();
        try {
            dpsInfo.put("errorCode", code);
            dpsInfo.put("errorMsg", msg);
            resMap.put("cmd", cmd);
            resMap.put("eventType", 1001);
            resMap.put("channelCode", -9999);
            resMap.put("dpsInfo", dpsInfo);
            channelInfo.put("activityType", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Put outside the try, so the map still carries channelInfo (possibly empty) even if a
        // JSON put above threw.
        resMap.put("channelInfo", channelInfo);
        handleOnSuccess(shareListener, resMap);
    }

    /**
     * Success counterpart of callbakShareFail: eventType 1000 with an empty dpsInfo and no
     * channelCode.
     */
    private void callbakShareSuccess(String cmd) {
        if (shareListener == null) return;
        JSONObject dpsInfo = new JSONObject();
        JSONObject channelInfo = new JSONObject();
        HashMap resMap = new HashMap();
        try {
            resMap.put("cmd", cmd);
            resMap.put("eventType", 1000);
            resMap.put("dpsInfo", dpsInfo);
            channelInfo.put("activityType", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resMap.put("channelInfo", channelInfo);
        handleOnSuccess(shareListener, resMap);
    }

    /**
     * The global listener that init receives; product query results (payInit) are reported to it.
     */
    private DPSCallBackListener mGlobalListener = null;
    /**
     * Makes one entry per requested id. An id that Efun's map lacks gets an empty map instead of
     * being dropped, so the caller sees every id it asked for. For a price "$1,234.56", symbol
     * strips digit runs, then dots, then commas ("$,." then "$," then "$"), while price keeps only
     * digits and dots: "1234.56".
     */
    private HashMap<String, Object> getProductlist(List<String> productIdArr, Map<String, Sku> map){
        HashMap result = new HashMap();
        for (String productid: productIdArr){
            Sku sku = map.get(productid);
            HashMap temresult = new HashMap();
            if (sku != null){
                String sku_code = sku.getSku();
                String type = sku.getType();
                String price = sku.getPrice();
                String title = sku.getTitle();
                String description = sku.getDescription();
                temresult.put("symbol", price.replaceAll("\\d+","").replace(".","").replace(",",""));
                temresult.put("price", getNumber(price));
            }
            result.put(productid,temresult);
        }
        return result;
    }

    @Override
    public void onShareSuccess(int requestCode) {
        // Only request codes 9101 and 9102, the same ones onActivityResult handles, are reported
        // as a systemShare success. Any other code is ignored.
        switch (requestCode) {
            case 9102:
            case 9101:
                callbakShareSuccess("systemShare");
                break;
            default:
                break;
        }
    }

    @Override
    public void onShareFail(int requestCode, int code, String msg) {
        // Same code filter as onShareSuccess; the code and message from the share helper are
        // passed into dpsInfo unchanged.
        switch (requestCode) {
            case 9102:
            case 9101:
                callbakShareFail("systemShare", code, msg);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it, so the user must pick a button. Both
     * buttons report a systemShare failure: -3001 when going to settings, -3002 on cancel. Its
     * texts are resource strings looked up by name through DpsResourceUtil.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(mActivity.getString(DpsResourceUtil.getStringId(mActivity, "dpsany_permission_write")));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, mActivity.getString(DpsResourceUtil.getStringId(mActivity, "dpsany_permission_ok")),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // open this app's system settings page
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                        // The failure is reported before the settings page is launched, so the
                        // game hears of it even if startActivity throws and is caught below.
                        callbakShareFail("systemShare", -3001, "");
                        try {
                            mActivity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, mActivity.getString(DpsResourceUtil.getStringId(mActivity, "dpsany_cencel")),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callbakShareFail("systemShare", -3002, "");
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Runs the advertising id lookup off the main thread, because AdvertisingIdClient blocks and
     * must not run there. onPostExecute then writes GAID on the main thread.
     */
    private class GetGAIDTask extends AsyncTask<String, Integer ,String> {
        @Override
        protected String doInBackground(String... url) {
            com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo = null;
            String gaid_t = "";
            LogUtils.i(TAG, "Let us to GetGAIDTask...");
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mApplication);
                boolean an =adInfo.isLimitAdTrackingEnabled();
                // When the user has limited ad tracking, the id is not read and an empty string is
                // returned.
                if (an){
                    return gaid_t;
                }
                gaid_t = adInfo.getId();
            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                // advertising id unavailable, keep it empty
            }
            // After any of the caught exceptions, gaid_t is still the empty string it started as.
            return gaid_t;
        }
        @Override
        protected void onPostExecute(String gaid_) {
            GAID = gaid_;
            LogUtils.i(TAG, "GetGAIDTask...onPostExecute:" + GAID );
        }
    }

    @Override
    public String getChannelID() {
        // Fixed identifier this channel reports to the framework.
        return "efun_android";
    }

    @Override
    public boolean isSupport(int function) {
        // 251 is the only function code reported as supported; every other value returns false.
        return function == 251;
    }

    /**
     * Base of the login server URL, taken from the channel config in initChannel. getToken appends
     * "/any/login/" to it, so initChannel must run before a login completes.
     */
    private String anyBaseUrl;
    @Override
    public void onAppCreate(Application application) {
        // Initialises Efun at application level and starts a single advertising id fetch each time
        // the process's Application is created.
        this.mApplication = application;
        EfunSDK.getInstance().efunApplicationOnCreate(application);
        GetGAIDTask task = new GetGAIDTask();
        task.execute();
    }

    @Override
    protected void initChannel(HashMap<String, String> configParam) {
        LogUtils.d(TAG,this.getClass().getSimpleName() + " has init");
        anyBaseUrl = configParam.get("anyBaseUrl");
    }

    @Override
    public void init(Activity context, HashMap<String, Object> params, DPSCallBackListener callbackListener, DPSCallBackListener initListener) {
        // Does no Efun work itself, since Efun's activity-level setup happens in onCreate. It only
        // stores the activity and the global listener, then reports init success at once with no
        // data.
        this.mActivity = context;
        this.mGlobalListener = callbackListener;
        handleOnSuccess(initListener,null);
    }

    @Override
    public void login(final Activity activity, HashMap<String, Object> params, DPSCallBackListener callbackListener) {
        // Kept in a field because the login result arrives later, asynchronously, through getToken
        // and saveAccountInfo, and logout reports to it as well.
        this.mChannelAccountListener = callbackListener;
        EfunLoginEntity entity = new EfunLoginEntity(new OnLoginCallback() {
            @Override
            public void onBackPressed() {
                // Efun reports a login cancel or failure here; the game gets a login cancel (1502).
                handleOnFailure(mChannelAccountListener, 1502, "login cancel");
            }

            @Override
            public void onSuccess(LoginResultEntity loginResultEntity) {
                // Only the Efun session token is forwarded. The JSON adds a fixed game code plus
                // the app, sdk and merchant ids from AnyConfig, and 100 is passed as the oauth
                // type that ends up in PARAMS_OAUTH_TYPE.
                String sessionToken = loginResultEntity.getSessionToken();
                loginResultEntity.getCode();
                loginResultEntity.getLoginType();
                loginResultEntity.getThirdPlateId();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", sessionToken);
                    jsonObject.put("gameCode", "jpmjlj");
                    jsonObject.put("appId", AnyConfig.getAny_app_id());
                    jsonObject.put("sdkId", AnyConfig.getAny_sdk_id());
                    jsonObject.put("merchantId", AnyConfig.getAny_merchant_id());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getToken(jsonObject, 100);
            }
        });
        entity.setAutoLogin(false);
        // The dispatch is posted on mActivity's UI thread, but Efun receives the activity passed
        // to login.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EfunSDK.getInstance().efunLogin(activity, entity);
            }
        });
    }

    @Override
    public void logout(Activity activity, DPSCallBackListener callbackListener) {
        // Reports to mChannelAccountListener, the listener stored by the last login, with
        // PARAMS_OAUTH_TYPE 103 and no other data.
        EfunLogoutEntity entity = new EfunLogoutEntity(new EfunLogoutListener() {
            @Override
            public void afterLogout() {
                //退出登录后会触发
                LogUtils.i(TAG, "logout success");
                HashMap resHashMap = new HashMap();
                resHashMap.put("PARAMS_OAUTH_TYPE", 103);
                handleOnSuccess(mChannelAccountListener, resHashMap);
            }
        });
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EfunSDK.getInstance().efunLogout(activity, entity);
            }
        });
    }
    /**
     * Shows the Efun exit dialog: exit answers success, cancel answers failure 1002.
     */
    @Override
    public void exit(final Activity activity, final DPSCallBackListener callbackListener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EfunSDK.getInstance().efunExit(activity, new EfunGameExitListener() {
                    @Override
                    public void onSelect(EfunGameExitType type) {
                        // Any selection other than EXIT becomes failure 1002, not only an explicit
                        // cancel.
                        if (type == EfunGameExitType.EXIT) {
                            handleOnSuccess(callbackListener, null);
                        } else {
                            handleOnFailure(callbackListener, 1002, "cancel");
                        }
                    }
                });
            }
        });
    }


    /**
     * Shared by login, getToken, saveAccountInfo and logout. Each login call replaces it.
     */
    private DPSCallBackListener mChannelAccountListener = null;

    /**
     * Exchanges the login JSON for server credentials. A network failure is a login failure (1501).
     */
    public void getToken(JSONObject jsonObject, int oauth) {
        LogUtils.debug_d(TAG, "login data = \n " + jsonObject.toString());
        VolleyRequestManager volleyRequestManager = new VolleyRequestManager();
        // The login JSON is flattened into a form map by ObjectUtils.jsonToHashMap and posted to
        // anyBaseUrl + "/any/login/".
        volleyRequestManager.post(anyBaseUrl + "/any/login/", ObjectUtils.jsonToHashMap(jsonObject), new BaseRequestCallback() {
            @Override
            public void onSuccessData(String result) {
                try {
                    // optString returns "" and optInt returns 0 for missing fields, so a response
                    // without isNewUser reports 0. Only a body that is not valid JSON reaches the
                    // catch and becomes failure 1501.
                    JSONObject jsonObject1 = new JSONObject(result);
                    String uid = jsonObject1.optString("uid");
                    String accessToken = jsonObject1.optString("accessToken");
                    String token = jsonObject1.optString("sdkToken");
                    String event = jsonObject1.optString("event");
                    String expired = jsonObject1.optString("expired");
                    String sign = jsonObject1.optString("sign");
                    String timestamp = jsonObject1.optString("timestamp");
                    int isNewUser = jsonObject1.optInt("isNewUser");
                    // The server's signed auth fields are passed back to Efun before the game is
                    // told of success. saveAccountInfo then reports sdkToken as the token.
                    EfunSDK.getInstance().efunSecurityPassBackSDK(mActivity, new EfunLoginAuthEntity(uid, timestamp, expired, sign, accessToken, event));
                    LogUtils.i("sdkToken is " + token);
                    saveAccountInfo(token, uid, isNewUser, oauth);
                    // From here on, pay, role, bind, promo, tracking and web-page calls send this
                    // server uid to Efun.
                    mUserId = uid;
                } catch (JSONException e) {
                    e.printStackTrace();
                    handleOnFailure(mChannelAccountListener, 1501, e.getMessage());
                }
            }
            @Override
            public void onFailureData(int code, String msg) {
                handleOnFailure(mChannelAccountListener, 1501, msg);
            }
        });
    }

    @Override
    public void initEnter(Activity context, HashMap<String, Object> params) {

    }

    /**
     * Null until the first successful getToken response, so a command issued before login passes
     * null as the Efun user id.
     */
    String mUserId;
    @Override
    public void reportData(final Activity activity, AnyHashMap<String, Object> params) {
        // Only reportType "LOGIN" is acted on: it sends the role to Efun as a role login. Other
        // report types are ignored. Every role value is cast, so the params must hold Strings.
        String eventId = (String) params.get("reportType");
        if (eventId.equals("LOGIN")) {
            String serverId  = (String) params.get("serverId");
            String serverName  = (String) params.get("serverName");
            String roleId  = (String) params.get("roleId");
            String roleName  = (String) params.get("roleName");
            String roleLevel  = (String) params.get("roleLevel");
            EfunRoleEntity roleEntity = new EfunRoleEntity(mUserId, serverId, serverName, roleId,  roleName, roleLevel);
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    EfunSDK.getInstance().efunRoleLogin(activity, roleEntity);
                }});
        }
    }

    @Override
    public  void pay(final Activity activity, HashMap<String, Object> params, DPSCallBackListener callbackListener){
        // Payment type is fixed to Google Play. The game's order id is read from "remark" and
        // echoed back as order_id on success; a failure is reported as code -1 with "payfail".
        EfunPayType payType = EfunPayType.PAY_GOOGLE;
        String userId = mUserId;
        String server = (String) params.get("serverCode");
        String playerId = (String) params.get("roleId");
        String playerName = (String) params.get("roleName");
        String playerLevel =(String) params.get("roleLevel");
        String orderId = (String) params.get("remark");
        String productId = (String) params.get("productId");
        String gameCurrencyNumber = (String) params.get("payStone");
        String price = (String) params.get("payMoney");
        EfunPayEntity payEntity = new EfunPayEntity(payType, userId, server,
                playerId, playerName, playerLevel, orderId, productId, gameCurrencyNumber, price,
                new EfunPayCallBack() {
                    @Override
                    public void onPaySuccess(Bundle orderBundle) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("order_id", orderId);
                        handleOnSuccess(callbackListener, map);
                        //支付成功回调
                    }

                    @Override
                    public void onPayFailure(Bundle orderBundle) {
                        handleOnFailure(callbackListener, -1, "payfail");
                        //支付失败回调
                    }
                });
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().efunPay(activity, payEntity);
            }
        });
    }
    @Override
    public void payInit(Activity activity, HashMap<String, Object> params) {
        // Reassigned so the dispatch below runs on the activity passed in here.
        mActivity = activity;
        final List<String> productIdArr = new ArrayList<>();
        Set<Map.Entry<String, Object>> paramArr = params.entrySet();
        // Every value in params is taken as a product id and the keys are ignored, so each value
        // must be a String.
        for (Map.Entry entry : paramArr){
            productIdArr.add((String) entry.getValue());
        }
        final HashMap outParams = new HashMap();
        // The query result goes to mGlobalListener from init under PARAMS_OAUTH_TYPE 152. A failed
        // query is still reported through handleOnSuccess, with ids set to "" instead of a map.
        // Nothing is reported if init stored no global listener.
        outParams.put("PARAMS_OAUTH_TYPE", 152);
        EfunQueryProductDetailEntity queryProductDetailEntity= new EfunQueryProductDetailEntity(EfunPayType.PAY_GOOGLE,
                productIdArr, new EfunQuerySkuDetailsCallback() {
            @Override
            public void failed(String s) {
                outParams.put("ids", "");
                if (mGlobalListener != null) {
                    handleOnSuccess(mGlobalListener, outParams);
                }
            }

            @Override
            public void success(Map<String, Sku> map) {
                outParams.put("ids", getProductlist(productIdArr, map));
                if (mGlobalListener != null) {
                    handleOnSuccess(mGlobalListener, outParams);
                }
            }
        });
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().efunPayProductsInfoWithIDs(activity, queryProductDetailEntity);
            }});
    }

    public void bindAccount(final Activity activity, AnyHashMap<String, Object> params, final DPSCallBackListener callbackListener) {
        String serverId = (String) params.get("serverId");
        String roleId = (String) params.get("roleId");
        final HashMap resHashMap = new HashMap();
        resHashMap.put("cmd", "bindAccount");
        // Binds a third-party platform for the given role and server. Efun codes 1 and 2 become
        // eventType 1000 and 1001; any other code sends no callback at all.
        EfunBindEntity efunBindEntity = new EfunBindEntity.Builder().bindType(EfunBindEntity.EfunBindingType.BIND_THIRD_PLATFORM).userId(mUserId)
                .roleInfo(roleId, serverId).callback(new EfunBindCallback(){
                    @Override
                    public void onBindResult(int bindResultCode, String s) {
                        if (bindResultCode == 1) {
                            resHashMap.put("eventType", 1000);
                            handleOnSuccess(callbackListener, resHashMap);
                        }else if(bindResultCode == 2){
                            resHashMap.put("eventType", 1001);
                            handleOnSuccess(callbackListener, resHashMap);
                        }
                    }
                }).build();
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                // Efun receives mActivity here rather than the activity argument, as in the other
                // bind calls.
                EfunSDK.getInstance().efunBind(mActivity, efunBindEntity);
            }});
    }

    public void bindPhone(final Activity activity, AnyHashMap<String, Object> params, final DPSCallBackListener callbackListener) {
        final HashMap resHashMap = new HashMap();
        resHashMap.put("cmd", "bindPhone");
        // Phone binding attaches no role info. It maps codes 1, 2 and 3 to eventType 1000, 1001
        // and 1002, and sends no callback for any other code.
        EfunBindEntity efunBindEntity = new EfunBindEntity.Builder().bindType(EfunBindEntity.EfunBindingType.BIND_PHONE).userId(mUserId)
                .callback(new EfunBindCallback(){
                    @Override
                    public void onBindResult(int bindResultCode, String s) {
                        if (bindResultCode == 1) {
                            resHashMap.put("eventType", 1000);
                            handleOnSuccess(callbackListener, resHashMap);
                        }else if(bindResultCode == 2){
                            resHashMap.put("eventType", 1001);
                            handleOnSuccess(callbackListener, resHashMap);
                        } else if (bindResultCode == 3) {
                            resHashMap.put("eventType", 1002);
                            handleOnSuccess(callbackListener, resHashMap);
                        }
                    }
                }).build();
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().efunBind(mActivity, efunBindEntity);
            }});
    }

    public void checkBindState(final Activity activity, AnyHashMap<String, Object> params, final DPSCallBackListener callbackListener){
        final HashMap resHashMap = new HashMap();
        resHashMap.put("cmd", "checkBindState");
        // Asks Efun for the phone binding state through the same efunBind call. Codes 1 and 2 map
        // to 1000 and 1001; other codes are not reported.
        EfunBindEntity efunBindEntity = new EfunBindEntity.Builder().bindType(EfunBindEntity.EfunBindingType.CHECK_PHONE_BINDING_STATE).userId(mUserId)
                .callback(new EfunBindCallback(){
                    @Override
                    public void onBindResult(int bindResultCode, String s) {
                        if (bindResultCode == 1) {
                            resHashMap.put("eventType", 1000);
                            handleOnSuccess(callbackListener, resHashMap);
                        }else if(bindResultCode == 2){
                            resHashMap.put("eventType", 1001);
                            handleOnSuccess(callbackListener, resHashMap);
                        }
                    }
                }).build();
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().efunBind(mActivity, efunBindEntity);
            }});
    }


    @Override
    public void switchAccount(Activity activity, DPSCallBackListener callbackListener) {

    }

    public void shareText(final Activity activity,  AnyHashMap<String, Object> params, DPSCallBackListener callbackListener) {
        // Stored first so that the failure below, and later share callbacks, reach this listener.
        shareListener = callbackListener;
        if (!params.containsKey("content")) {
            callbakShareFail("systemShare", -2002, "分享内容不能为空");
            return;
        }
        String title = "";
        // A missing title falls back to the empty string.
        if (params.containsKey("title") && params.containsKey("title")) {
            title = (String) params.get("title");
        }
        String content = (String) params.get("content");
        DpsSystemShareUtil dpsSystemShareUtil = new DpsSystemShareUtil();
        // This instance is passed as the OnShareListener, which is how onShareSuccess and
        // onShareFail get called.
        dpsSystemShareUtil.shareText(activity, title, content, this);
    }

    public void shareImage(final Activity activity,  AnyHashMap<String, Object> params, DPSCallBackListener callbackListener) {
        shareListener = callbackListener;
        // Without "imagePath" the share stops with failure -2002 before the helper is created.
        if (!params.containsKey("imagePath")) {
            callbakShareFail("systemShare", -2002, "图片路径不存在");
            return;
        }
        String title = "";
        if (params.containsKey("title") && params.containsKey("title")) {
            title = (String) params.get("title");
        }
        String imagePath = (String) params.get("imagePath");
        DpsSystemShareUtil dpsSystemShareUtil = new DpsSystemShareUtil();
        dpsSystemShareUtil.shareImage(activity, title, imagePath, this);
    }
    public void systemShare(final Activity activity, AnyHashMap<String, Object> params, DPSCallBackListener callbackListener) {
        DpsSystemShareUtil dpsSystemShareUtil = new DpsSystemShareUtil();
        // Nothing happens at all unless checkPermissionREAD_EXTERNAL_STORAGE returns true. When it
        // does, shareUrl wins over imagePath, which wins over plain text.
        if (dpsSystemShareUtil.checkPermissionREAD_EXTERNAL_STORAGE(mActivity)) {
            try {
                // An empty or null params map stops with failure -2002.
                if (params == null || params.size() == 0) {
                    callbakShareFail("systemShare", -2002, "HashMap is null!");
                    return;
                }
                AnyHashMap shareParams = new AnyHashMap();
                if (params.containsKey("title")) {
                    shareParams.put("title", params.get("title"));
                }
                if (params.containsKey("shareUrl")) {
                    LogUtils.d(TAG,"【systemShare】<shareUrl>");
                    if (params.containsKey("content")) {
                        LogUtils.d(TAG,"【systemShare】<shareUrl> -> ok text+url");
                        // The URL branch builds a new map with only title and content. Content
                        // "Join us" with shareUrl "U" becomes "Join us\n\nU"; with no content, the
                        // URL alone is the content.
                        shareParams.put("content", params.get("content") + "\n\n" + params.get("shareUrl"));
                    } else {
                        LogUtils.d(TAG,"【systemShare】<> -> ok url");
                        shareParams.put("content", params.get("shareUrl"));
                    }
                    shareText(activity, shareParams, callbackListener);
                } else if (params.containsKey("imagePath")) {
                    LogUtils.d(TAG,"【systemShare】<shareImage>");
                    // The image branch passes the original params, so shareImage reads imagePath
                    // and title straight from them.
                    shareImage(activity, params, callbackListener);
                } else {
                    LogUtils.d(TAG,"【systemShare】<shareText>");
                    shareText(activity, params, callbackListener);
                }
            } catch (Exception e) {
                // Any exception thrown on the share paths becomes failure -1001.
                callbakShareFail("systemShare", -1001, "分享异常");
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onStop(Activity activity) {
        // The lifecycle hooks forward to the same-named Efun methods unchanged.
        EfunSDK.getInstance().onStop(activity);
    }
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        LogUtils.i(TAG,"this activity id is :" + activity.hashCode());
        // Efun's initial runs before its onCreate each time an activity is created.
        EfunSDK.getInstance().initial(activity);
        EfunSDK.getInstance().onCreate(activity, savedInstanceState);
    }
    @Override
    public void onDestroy(Activity activity) {
        EfunSDK.getInstance().onDestroy(activity);
    }
    @Override
    public void onPause(Activity activity) {
        EfunSDK.getInstance().onPause(activity);
    }
    @Override
    public void onRestart(Activity activity) {
        EfunSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        EfunSDK.getInstance().onResume(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Efun sees every result first for its own flows. Then 9101 and 9102 are read as share
        // results, with RESULT_OK meaning success; the failure codes -2001 and -2004 and their
        // messages tie 9101 to text and 9102 to image. Other request codes are only forwarded.
        EfunSDK.getInstance().onActivityResult(activity,requestCode,resultCode,data);
        boolean isOk = false;
        if (resultCode == Activity.RESULT_OK) {
            isOk = true;
        }
        switch (requestCode) {
            case 9102:
                if (isOk) {
                    callbakShareSuccess("systemShare");
                } else {
                    callbakShareFail("systemShare", -2004, "Activity is call Fail Image");
                }
                break;
            case 9101:
                if (isOk) {
                    callbakShareSuccess("systemShare");
                } else {
                    callbakShareFail("systemShare", -2001, "Activity is call Fail Text");
                }
                break;
        }
    }

    @Override
    public void checkRealNameAuth(Activity activity, DPSCallBackListener callbackListener) {}
    @Override
    public void showBindPhone(Activity activity) {}
    public void deleteAccount(Activity activity, final AnyHashMap<String, Object> params, final DPSCallBackListener callbackListener) {
        // Deletion goes through Efun's account unbind. Both outcomes are reported through
        // handleOnSuccess with cmd deleteAccount and eventType 1000 or 1001; Efun's code and
        // message are not passed on.
        EfunUnbindAccountEntity unbindEntity = new EfunUnbindAccountEntity(new EfunUnbindAccountCallback() {
            @Override
            public void onUnbindSuccess(int i, String s) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("cmd", "deleteAccount");
                map.put("eventType", 1000);
                handleOnSuccess(callbackListener, map);
            }
            @Override
            public void onUnbindFailed(String s) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("cmd", "deleteAccount");
                map.put("eventType", 1001);
                handleOnSuccess(callbackListener, map);
            }
        });
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().efunUnbindAccount(mActivity, unbindEntity);
            }});
    }
    public void trackEventName(final Activity activity, AnyHashMap<String, Object> params, DPSCallBackListener callbackListener) {
        String userId  = mUserId;
        String eventName  = (String) params.get("eventName");
        String serverId = (String) params.get("serverId");
        String serverName = (String) params.get("serverName");
        String roleId = (String) params.get("roleId");
        String roleName = (String) params.get("roleName");
        String roleLevel = (String) params.get("roleLevel");
        Bundle bundle = new Bundle();
        // The user id is sent both as the entity's user id and in the extra bundle under
        // "mUserId".
        bundle.putString("mUserId", mUserId);
        final EfunTrackingEventEntity eventEntity = new EfunTrackingEventEntity.TrackingEventBuilder(eventName)
                .setUserId(userId).setRoleInfo(roleId, roleName, roleLevel).setServerInfo(serverId, serverName).setExtraData(bundle).build();
        LogUtils.i(TAG,"this activity id is :" + mActivity.hashCode());
       mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().efunTrackEvent(mActivity, eventEntity);
            }});
    }

    @Override
    public String getDeviceID() {
        // The advertising id: empty before GetGAIDTask finishes, when ad tracking is limited, or
        // when the lookup failed.
        return GAID;
    }

    public void checkGooglePromoPurchase(final Activity activity, AnyHashMap<String, Object> params, final DPSCallBackListener callbackListener){
        String userId  = mUserId;
        final String serverId = (String) params.get("serverId");
        String roleId = (String) params.get("roleId");
        String roleName = (String) params.get("roleName");
        String roleLevel = (String) params.get("roleLevel");
        // promoType picks one of the three promo types matched in the switch below.
        final String promoType = (String) params.get("promoType");
        final HashMap resHashMap = new HashMap();
        EfunCheckPromoCallback queryPromoOrdersCallback = new EfunCheckPromoCallback() {
            @Override
            public void onCheckFinish(CheckPromoCallback.CheckPromoResult checkPromoResult, List<String> ids) {
                // query_success gives 1000 with the ids, query_failed gives 1001 and no_order
                // gives 1002. The cmd key is added after the switch, so every reported map carries
                // it.
                switch (checkPromoResult) {
                    case query_success:
                        resHashMap.put("eventType", 1000);
                        resHashMap.put("ids", ids);
                        break;
                    case query_failed:
                        resHashMap.put("eventType", 1001);
                        break;
                    case no_order:
                        resHashMap.put("eventType", 1002);
                        break;
                }
                resHashMap.put("cmd", "checkGooglePromoPurchase");
                handleOnSuccess(callbackListener, resHashMap);
            }
        };

        EfunCheckPromoOrdersEntity ordersEntity = null;
        switch (promoType) {
            case "PRE_REGISTRATION":
                ordersEntity = new EfunCheckPromoOrdersEntity(userId, serverId, roleId, roleName, roleLevel, PromoType.PRE_REGISTRATION, queryPromoOrdersCallback);
                break;
            case "REDEEM":
                ordersEntity = new EfunCheckPromoOrdersEntity(userId, serverId, roleId, roleName, roleLevel, PromoType.REDEEM, queryPromoOrdersCallback);
                break;
            case "PROMO_CODE":
                ordersEntity = new EfunCheckPromoOrdersEntity(userId, serverId, roleId, roleName, roleLevel, PromoType.PROMO_CODE, queryPromoOrdersCallback);
                break;
        }
        final EfunCheckPromoOrdersEntity finalOrdersEntity = ordersEntity;

        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().checkGooglePromoPurchase(activity, finalOrdersEntity);
            }});
    }

    public void consumeGooglePromoPurchase(final Activity activity,  AnyHashMap<String, Object> params, final DPSCallBackListener callbackListener){
        String userId  = mUserId;
        final String serverId = (String) params.get("serverId");
        String roleId = (String) params.get("roleId");
        String roleName = (String) params.get("roleName");
        String roleLevel = (String) params.get("roleLevel");
        final String promoType = (String) params.get("promoType");
        String productId = (String) params.get("productId");
        String remark = (String) params.get("remark");
        final HashMap resHashMap = new HashMap();

        // The cmd key is set before the callback is built, so it is present in every result.
        resHashMap.put("cmd", "consumeGooglePromoPurchase");
        EfunConsumePromoCallback consumePromoOrdersCallback = new EfunConsumePromoCallback() {
            @Override
            public void onConsumeFinish(ConsumePromoCallback.ConsumePromoResult consumePromoResult, List<String> ids) {
                // consume_success gives 1000 with the ids, consume_failed gives 1001,
                // repeat_consume gives 1003 and no_order gives 1002.
                switch (consumePromoResult) {
                    case consume_success:
                        resHashMap.put("eventType", 1000);
                        resHashMap.put("ids", ids);
                        break;
                    case consume_failed:
                        resHashMap.put("eventType", 1001);
                        break;
                    case repeat_consume:
                        resHashMap.put("eventType", 1003);
                        break;
                    case no_order:
                        resHashMap.put("eventType", 1002);
                        break;
                }
                handleOnSuccess(callbackListener, resHashMap);
            }
        };

        EfunConsumePromoOrdersEntity ordersEntity = null;
        switch (promoType) {
            case "PRE_REGISTRATION":
                // Unlike the check call, consuming also passes productId and remark to Efun.
                ordersEntity = new EfunConsumePromoOrdersEntity(userId, serverId, roleId, roleName, roleLevel, PromoType.PRE_REGISTRATION, productId, remark, consumePromoOrdersCallback);
                break;
            case "REDEEM":
                ordersEntity = new EfunConsumePromoOrdersEntity(userId, serverId, roleId, roleName, roleLevel, PromoType.REDEEM, productId, remark, consumePromoOrdersCallback);
                break;
            case "PROMO_CODE":
                ordersEntity = new EfunConsumePromoOrdersEntity(userId, serverId, roleId, roleName, roleLevel, PromoType.PROMO_CODE, productId, remark, consumePromoOrdersCallback);
                break;
        }
        final EfunConsumePromoOrdersEntity consumePromoOrdersEntity = ordersEntity;
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().consumeGooglePromoPurchase(activity, consumePromoOrdersEntity);
            }});
    }

    public void customerService(final Activity activity,  AnyHashMap<String, Object> params, DPSCallBackListener callbackListener){
        String remark = (String) params.get("remark");
        String userId  = mUserId;
        String serverId = (String) params.get("serverId");
        String serverName = (String) params.get("serverName");
        String roleId = (String) params.get("roleId");
        String roleName = (String) params.get("roleName");
        String roleLevel = (String) params.get("roleLevel");
        // The vip level sent to Efun is always "0". No result is reported to the game from this
        // call.
        String vip = "0";
        final EfunCustomerServiceEntity serviceEntity = new EfunCustomerServiceEntity(userId, serverId, serverName, roleId, roleName, roleLevel, vip, remark);
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().efunCustomerService(mActivity, serviceEntity);
            }});
    }

    public void getInheritanceCode(final Activity activity,  AnyHashMap<String, Object> params, final DPSCallBackListener callbackListener){
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                // Efun receives only the activity; params are not read.
                EfunSDK.getInstance().getGameInhertitCode(activity);
            }});
    }

    public void openUrlByGame(final Activity activity,  AnyHashMap<String, Object> params, DPSCallBackListener callbackListener){
        String type  = (String) params.get("type");
        String videoUrl  = (String) params.get("url");
        String playerId = (String) params.get("roleId");
        String serverId = (String) params.get("serverId");
        EfunWebviewCallback efunWebviewCallback = new EfunWebviewCallback() {
            @Override
            public void onFinish() {

            }
        };
        EfunWebPageEntity webPageEntity = null;
        // Type "2" opens Efun's comment page for the current user, role and server. Any other
        // type, including a missing one, opens the given url.
        if ("2".equals(type)) {
            webPageEntity = EfunWebPageEntity.getWebPageEntityWithType(EfunWebPageEntity.EfunWebPageType.WEB_COMMENT, mUserId, playerId, serverId, efunWebviewCallback);
        } else {
            webPageEntity = EfunWebPageEntity.getWebPageEntityWithUrl(videoUrl, efunWebviewCallback);
        }
        // Both page kinds get the customized key "level" with value "5".
        webPageEntity.setCustomizedKey("level");
        webPageEntity.setCustomizedValue("5");
        final EfunWebPageEntity finalWebPageEntity = webPageEntity;
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().efunOpenWebPage(mActivity, finalWebPageEntity);
            }});
    }

    public void obbEventName(final Activity activity,  AnyHashMap<String, Object> params, DPSCallBackListener callbackListener){
        String eventName  = (String) params.get("eventName");
        Bundle bundle = new Bundle();
        // Only the event name and the device id (GAID) are sent, with no user or role data, so
        // this call does not depend on mUserId.
        bundle.putString("deviceId", getDeviceID());
        final EfunTrackingEventEntity eventEntity = new EfunTrackingEventEntity.TrackingEventBuilder(eventName)
                .setExtraData(bundle).build();
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().efunTrackEvent(mActivity, eventEntity);
            }});
    }

    public  void requestReviewInApp(final Activity activity,  AnyHashMap<String, Object> params, final DPSCallBackListener callbackListener){
        String serverId  = (String) params.get("serverId");
        String roleId  = (String) params.get("roleId");
        String roleName  = (String) params.get("roleName");
        String roleLevel  = (String) params.get("roleLevel");
        // Opens Efun's app comment page with role and server info. When the page finishes, cmd
        // requestReviewInApp is reported with eventType 1000; this call reports no other outcome.
        final EfunWebPageEntity webPageEntity = EfunWebPageEntity.getAppCommentEntity(roleId, roleName, serverId, roleLevel, new EfunWebviewCallback() {
            @Override
            public void onFinish() {
                HashMap resHashMap = new HashMap();
                resHashMap.put("cmd", "requestReviewInApp");
                resHashMap.put("eventType", 1000);
                handleOnSuccess(callbackListener, resHashMap);
            }
        });
        // Same customized key and value as in openUrlByGame.
        webPageEntity.setCustomizedKey("level");
        webPageEntity.setCustomizedValue("5");
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                EfunSDK.getInstance().efunOpenWebPage(mActivity, webPageEntity);
            }});
    }
}
