/*
 * Static fields carry asynchronous answers back to the game. The ChannelListener that login
 * registers routes pay and share result codes to the callbacks that pay and share leave in
 * sPayCallBack and sShareListener, so those answers arrive only once login has run. The session
 * token saved at login is what qrLogin later sends, and openScan leaves its listener for
 * onActivityResult to use once. A path-to-MD5 record in the store, written by finishGameData, lets
 * queryGameData tell finished files from those still to fetch.
 */
package com.dalvevo.cn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvevo.channel.ChannelPay;
import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.channel.ChannelShare;
import com.dalvevo.channel.ChannelUser;
import com.dalvevo.channel.api.ChannelListener;
import com.dalvevo.channel.bean.LoginResult;
import com.dalvevo.channel.bean.PayParams;
import com.dalvevo.channel.bean.RealNameResult;
import com.dalvevo.channel.bean.RoleParams;
import com.dalvevo.channel.bean.ShareParams;
import com.dalvevo.cn.update.bean.QueryDataBean;
import com.dalvevo.cn.update.callback.QueryDataCallback;
import com.dalvevo.common.feature.bean.LiveBean;
import com.dalvevo.common.feature.exit.ExitGameListener;
import com.dalvevo.common.feature.live.LiveEventListener;
import com.dalvevo.common.login.bean.LoginAuthBean;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.common.login.contract.LogoutListener;
import com.dalvevo.common.login.contract.ThirdLoginContract;
import com.dalvevo.common.login.presenter.ThirdLoginPresenter;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.bean.Info;
import com.dalvevo.common.manage.bean.InfoCallback;
import com.dalvevo.common.pay.CommonPay;
import com.dalvevo.common.pay.bean.EfunOrder;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.CommonPayCallback;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.common.web.WebCallback;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.kr.ExitDialog;
import com.dalvevo.third.BerryContract;
import com.dalvevo.third.BerryProxy;
import com.dalvevo.tw.login.RegionLoginActivity;
import com.dalvevo.tw.web.RegionWebActivity;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static front door of the CN module. Lifecycle, login, logout and role updates go to the channel
 * plug-in layer (ChannelProxy, ChannelUser); the channel's login is then logged in on the login
 * server. The session is kept in "cn.db".
 */
public class CnEntrance {

    private static final String TAG = CnEntrance.class.getSimpleName();
    private static final String VERSION = "1.0.0";
    /**
     * Store name for the session token, the login identity and the game-data record; every SPUtil
     * call in this class uses it.
     */
    private static final String DB = "cn.db";

    /**
     * Fallback for exitGame when the caller passes no listener; set by setGlobalCallback.
     */
    private static ExitGameListener sExitListener;
    /**
     * Told after every logout. It stays null, and no notice is sent, until setGlobalCallback runs.
     */
    private static LogoutListener sLogoutListener;
    /**
     * Pending scan listener: set by openScan, then used once and cleared in onActivityResult. A
     * second openScan before a result arrives replaces the first.
     */
    private static LoginListener sScanListener;
    /**
     * Replaced for each pay once its order exists and never cleared, so a channel pay answer
     * always goes to the most recent pay.
     */
    private static PayCallBack sPayCallBack;
    /**
     * Set by each share and never cleared; only the latest share hears the channel's answer.
     */
    private static ShareListener sShareListener;

    public static String version() {
        return VERSION;
    }

    public static void attachApplication(Context context) {
        // Only logs the version; no setup happens here.
        LogUtil.i(TAG, "attachApplication: " + VERSION);
    }

    public static void onApplicationCreate(Context context) {
        ChannelProxy.getInstance().initInAppCreate(context);
        // Berry needs an Application, which is taken from whatever context is passed, through
        // getApplicationContext().
        BerryProxy.init((Application) context.getApplicationContext());
    }

    public static void onCreate(Activity activity) {
        ChannelProxy.getInstance().initInActivityCreate(activity);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Every result reaches the channel and Berry before the scan check, so scan results are
        // passed to them as well.
        ChannelProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        BerryProxy.onActivityResult(activity, requestCode, resultCode, data);
        // parseActivityResult returns null when requestCode is not the scanner's, so other results
        // leave sScanListener pending. A cancelled scan still yields a result with no contents,
        // which qrLogin reports as a cancel.
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan != null && sScanListener != null) {
            qrLogin(activity, scan.getContents(), sScanListener);
            // Cleared after one use so that a later result cannot confirm another code with the
            // same listener.
            sScanListener = null;
        }
    }

    public static void onStart(Activity activity) {
        ChannelProxy.getInstance().onStart();
    }

    public static void onRestart(Activity activity) {
        ChannelProxy.getInstance().onRestart();
    }

    public static void onResume() {
        ChannelProxy.getInstance().onResume();
    }

    public static void onPause(Activity activity) {
        ChannelProxy.getInstance().onPause();
    }

    public static void onStop() {
        ChannelProxy.getInstance().onStop();
    }

    public static void onDestroy(Activity activity) {
        ChannelProxy.getInstance().onDestroy();
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        ChannelProxy.getInstance().onNewIntent(intent);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ChannelProxy.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void init(Activity activity) {
        LogUtil.i(TAG, "init: " + VERSION);
        // Requests the CN_LOGIN config early; nothing here waits for it.
        AppInfo.perGetConfig(activity, AppInfo.KeyName.CN_LOGIN);
    }

    /**
     * Logs in on the channel; the channel's user is then logged in on the login server as a third
     * platform named after the channel, and the channel gets the user with the server's user info
     * (its real-name fields). The channel's pay and share answers reach the pay and share under way.
     */
    public static void login(final Activity activity, final LoginListener loginListener) {
        // loginListener must not be null, because it is called without a check. An unavailable
        // channel fails at once without touching the channel listener.
        if (!ChannelUser.getInstance().isAvailable()) {
            loginListener.onFail("Channel login is not available");
            return;
        }
        // Replaces any listener set earlier, so from now on the last login call's listener also
        // carries every pay and share result.
        ChannelProxy.getInstance().setChannelListener(new ChannelListener() {
            @Override
            public void onLoginResult(LoginResult loginResult) {
                // A new presenter for each channel login result; the view below is its only link
                // back to the game.
                ThirdLoginPresenter presenter = new ThirdLoginPresenter();
                presenter.attachView(new ThirdLoginContract.View() {
                    @Override
                    public void loginSucceed(LoginResultBean bean) {
                        // Saved so that qrLogin can confirm QR codes for this session later.
                        SPUtil.putString(activity, DB, "sessionToken", bean.getSessionToken());
                        // Sent to the channel before the game hears of success, so the channel
                        // already holds the server's user info when the game continues.
                        ChannelProxy.getInstance().updateUserInfo(loginResult, bean.getEUserInfo());
                        loginListener.onSuccess(bean);
                    }

                    @Override
                    public void loginFailed(String message) {
                        loginListener.onFail(message);
                    }

                    @Override
                    public void showCaptcha() {
                        // No captcha screen exists here; the request reaches the game as a failure
                        // with the text "captcha".
                        loginListener.onFail("captcha");
                    }

                    @Override
                    public void showBehavior(String jsonStr) {
                        // The behaviour-check data is not shown; the raw JSON becomes the failure
                        // message.
                        loginListener.onFail(jsonStr);
                    }

                    @Override
                    public Context context() {
                        return activity;
                    }

                    // No loading UI exists here, so the presenter's loading calls do nothing.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public boolean hideLoading() {
                        return true;
                    }

                    @Override
                    public void toast(CharSequence text) {
                        // Text meant for a toast is only logged.
                        LogUtil.i(TAG, "login: " + text);
                    }
                });
                // The channel's name serves as the third platform, passed with the channel user
                // id, auth code and access token as the channel gave them.
                presenter.thirdLogin(loginResult.getChannel(), loginResult.getChannelUserId(), loginResult.getAuthCode(),
                        loginResult.getAccessToken(), "", null);
            }

            @Override
            public void onRealNameResult(RealNameResult result) {
                // Real-name results are only logged; the game does not hear them.
                LogUtil.i(TAG, "onRealNameResult: " + result);
            }

            @Override
            public void onResult(int code, String message) {
                LogUtil.i(TAG, "onResult: " + code + " " + message);
                // Codes are matched in this order, and only when the matching callback is set. Any
                // other code, or a code whose callback is null, is only logged.
                if (code == ChannelProxy.CODE_PAY_SUCCESS && sPayCallBack != null) {
                    sPayCallBack.onFinish();
                } else if (code == ChannelProxy.CODE_PAY_FAIL && sPayCallBack != null) {
                    sPayCallBack.onFail(message);
                } else if (code == ChannelProxy.CODE_SHARE_SUCCESS && sShareListener != null) {
                    sShareListener.onSuccess(message);
                } else if (code == ChannelProxy.CODE_SHARE_FAIL && sShareListener != null) {
                    sShareListener.onFail(message);
                }
            }
        });
        // The channel answers through onLoginResult, which is why the listener is registered
        // before this call.
        ChannelUser.getInstance().login();
    }

    public static void loginAuth(Activity activity, LoginAuthBean loginAuthBean) {
        RegionLoginActivity.loginAuth(activity, DB, loginAuthBean);
    }

    /**
     * Logs out of the channel and forgets the session; the game hears it through the global
     * logout listener.
     */
    public static void logout(Activity activity) {
        // Logs out of the channel, then clears the stored session, then notifies the game's global
        // listener, in that order.
        ChannelUser.getInstance().logout();
        RegionLoginActivity.logout(activity, DB);
        if (sLogoutListener != null) {
            sLogoutListener.afterLogout();
        }
    }

    /**
     * The activity is unused; passing null for either listener clears that listener.
     */
    public static void setGlobalCallback(Activity activity, ExitGameListener exitGameListener, LogoutListener logoutListener) {
        sExitListener = exitGameListener;
        sLogoutListener = logoutListener;
    }

    /**
     * Asks the player; on exit the channel is told too. Without a listener the global one hears it.
     */
    public static void exitGame(Activity activity, final ExitGameListener exitGameListener) {
        // A listener passed to this call wins over the global one. With neither, the dialog still
        // works, and an exit only reaches the channel.
        final ExitGameListener listener = exitGameListener != null ? exitGameListener : sExitListener;
        ExitDialog.show(activity, new ExitGameListener() {
            @Override
            public void onExit() {
                // The channel hears of the exit before the game's listener does; a cancel is never
                // passed to the channel.
                ChannelUser.getInstance().exitGame();
                if (listener != null) {
                    listener.onExit();
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public static void setLiveEventCallback(Activity activity, final LiveEventListener liveEventListener) {
        BerryProxy.setBerryEventDelegate(activity, new BerryContract.BerryEventCallback() {
            @Override
            public void onEventCallback(Map<String, String> map) {
                // liveEventListener is called without a null check, so it must be non-null
                // whenever Berry sends an event.
                liveEventListener.onEventCallback(map);
            }
        });
    }

    public static void startLive(Activity activity, LiveBean liveBean) {
        // Set again on every call from the LiveBean, before the live starts.
        BerryProxy.setGameAccountID(activity, liveBean.getGameAccountId());
        BerryProxy.startLive(activity, liveBean.isLandscape(), liveBean.isSmallWindow());
    }

    /**
     * Scans a login QR code; the code is confirmed on the login server for the current session
     * once the scan comes back through onActivityResult.
     */
    public static void openScan(Activity activity, LoginListener loginListener) {
        // The listener waits here until onActivityResult brings back the scanner's answer.
        sScanListener = loginListener;
        new IntentIntegrator(activity).initiateScan();
    }

    private static void qrLogin(Activity activity, String authToken, final LoginListener listener) {
        // A null or empty code, as from a cancelled scan, counts as a cancel rather than a
        // failure, and no request is sent.
        if (TextUtils.isEmpty(authToken)) {
            listener.onCancel();
            return;
        }
        // Sends the scanned code with the session token that login stored, asking the server to
        // confirm it.
        LoginModel.qrLogin(activity, 219, authToken, SPUtil.getString(activity, DB, "sessionToken"), "confirm", null,
                new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String data) {
                        // Any model code other than 1000 is a request failure, and its data
                        // becomes the message. A 1000 counts as success only if the server also
                        // answers e1000 below.
                        if (code != 1000) {
                            listener.onFail(data);
                            return;
                        }
                        LoginResultBean bean = new LoginResultBean(data);
                        if ("e1000".equals(bean.getCode())) {
                            listener.onSuccess(bean);
                        } else {
                            listener.onFail(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Records the game data files the game finished downloading (path to MD5) and their size.
     */
    public static void finishGameData(Activity activity, List<String> paths, List<String> md5s, int size) {
        try {
            // Starts from the existing record so earlier files stay finished; a path recorded
            // again takes the new MD5.
            JSONObject finished = new JSONObject(finishedGameData(activity));
            // Pairs are matched by index up to the shorter list. Three paths with two MD5s record
            // only the first two, and a null list records nothing while size is still saved.
            for (int i = 0; paths != null && md5s != null && i < Math.min(paths.size(), md5s.size()); i++) {
                finished.put(paths.get(i), md5s.get(i));
            }
            SPUtil.putString(activity, DB, "finishedGameData", finished.toString());
            // size replaces the stored total rather than adding to it.
            SPUtil.putInt(activity, DB, "finishedGameDataSize", size);
        } catch (JSONException e) {
            LogUtil.e(TAG, "finishGameData", e);
        }
    }

    private static String finishedGameData(Context context) {
        String finished = SPUtil.getString(context, DB, "finishedGameData");
        // An empty or missing record reads as an empty JSON object, so callers parse it without a
        // special case.
        return TextUtils.isEmpty(finished) ? "{}" : finished;
    }

    /**
     * Reads the game data files from the remote config "gameData" and splits them into those still
     * to download and those finished (same path and MD5 as recorded by finishGameData).
     */
    public static void queryGameData(final Activity activity, final QueryDataCallback callback) {
        AppInfo.getConfig(activity, "gameData", new InfoCallback() {
            @Override
            public void result(Info info) {
                try {
                    // A missing answer, or any code other than e1000, fails without reading the
                    // data.
                    if (info == null || !"e1000".equals(info.getCode())) {
                        callback.onFail();
                        return;
                    }
                    // data must be a JSON object holding a gameData array; anything else throws
                    // and is reported through onFail.
                    JSONArray files = new JSONObject(info.getData()).getJSONArray("gameData");
                    JSONObject finished = new JSONObject(finishedGameData(activity));
                    List<QueryDataBean> toDownload = new ArrayList<>();
                    List<QueryDataBean> done = new ArrayList<>();
                    for (int i = 0; i < files.length(); i++) {
                        JSONObject file = files.getJSONObject(i);
                        // Missing fields read as an empty string or 0 rather than throwing.
                        String path = file.optString("path");
                        String md5 = file.optString("md5Key");
                        long size = file.optLong("size");
                        // A file is done only when its recorded MD5 equals the remote one. If both
                        // are a1, the file is done; once the remote MD5 changes to b2, it is
                        // listed for download again. A path with no record gives null, which never
                        // matches.
                        boolean isDone = md5.equals(finished.optString(path, null));
                        // Finished files report their full size as downloaded. Others report the
                        // bytes now on disk at path, which is 0 if no file exists.
                        QueryDataBean bean = new QueryDataBean(file.optString("url"), path, md5, size,
                                isDone ? size : new File(path).length());
                        (isDone ? done : toDownload).add(bean);
                    }
                    // Either list may be empty; each file lands in exactly one of them.
                    callback.result(toDownload, done);
                } catch (JSONException e) {
                    LogUtil.e(TAG, "queryGameData", e);
                    callback.onFail();
                }
            }
        });
    }

    public static void fullScreenPactDialog(Activity activity, int type, WebCallback callback) {
        // type travels as a query parameter. A null callback is allowed because onClose checks it.
        RegionWebActivity.open(activity, RegionWebActivity.pageUrl(activity, "pact.html", "type", String.valueOf(type)),
                onClose(callback));
    }

    /**
     * Shows the permission page, then asks Android for the permissions it names.
     */
    public static void permissionDialog(final Activity activity, final WebCallback callback, final String... permissions) {
        RegionWebActivity.open(activity, RegionWebActivity.pageUrl(activity, "permission.html"), new Runnable() {
            @Override
            public void run() {
                // Runs when the page closes, and a null or empty list requests nothing. The
                // callback is told right after the request, before the player answers. The answer
                // comes back with request code 0 through onRequestPermissionsResult, which
                // forwards it to the channel proxy.
                if (permissions != null && permissions.length > 0) {
                    activity.requestPermissions(permissions, 0);
                }
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
    }

    public static void collectionWebDialog(Activity activity) {
        // The login identity is read from the CN store at call time and passed on as SPUtil
        // returns it.
        RegionWebActivity.open(activity, RegionWebActivity.pageUrl(activity, "collection.html",
                "uid", SPUtil.getString(activity, DB, "loginUserId"), "sign", SPUtil.getString(activity, DB, "loginSign"),
                "timestamp", SPUtil.getString(activity, DB, "loginTimeStamp")), null);
    }

    /**
     * Wraps a nullable WebCallback so any page can take it as its close action.
     */
    private static Runnable onClose(final WebCallback callback) {
        return new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onClose();
                }
            }
        };
    }

    public static void updateRoleInfo(Activity activity, int action, RoleParams params) {
        // action is passed on as the channel's role-update type.
        ChannelUser.getInstance().updateRoleInfo(action, params);
    }

    /**
     * Pays through the channel: the order is created on the pay server with the channel's order
     * params, the channel bills that order (its id as the remark) and answers through the channel
     * listener; once paid, the stone is sent with the channel's send-stone params.
     */
    public static void pay(final Activity activity, final PayEntity payEntity, final PayCallBack payCallBack) {
        // Copies the game's order into channel params. The same object is reused later for billing
        // and for the send-stone params.
        final PayParams params = new PayParams();
        params.setUserId(payEntity.getUserId());
        params.setServerId(payEntity.getServerCode());
        params.setRoleId(payEntity.getRoleId());
        params.setRoleName(payEntity.getRoleName());
        params.setRoleLevel(payEntity.getLevel());
        params.setProductId(payEntity.getProductId());
        params.setPrice(payEntity.getPrice());
        params.setCurrency(payEntity.getCurrency());
        params.setRemark(payEntity.getRemark());
        // null means no channel pay component is present; the game is told, and no order is
        // created.
        Map<String, String> orderParams = ChannelPay.getInstance().getCreateOrderParams(params);
        if (orderParams == null) {
            payCallBack.onFail("Channel pay is not available");
            return;
        }
        // The channel's map supplies both the server path, under PARAM_KEY_SERVER_PATH, and the
        // order fields sent to it.
        CommonPay.createOrder(activity, orderParams.get(ChannelPay.PARAM_KEY_SERVER_PATH), payEntity, orderParams, new CommonPayCallback() {
            @Override
            public void onResult(String result) {
                EfunOrder order = GsonUtil.fromJson(result, EfunOrder.class);
                // Success needs code 1000 and order data; anything else passes the raw server text
                // to the game as the failure.
                if (order == null || !"1000".equals(order.getCode()) || order.getData() == null) {
                    payCallBack.onFail(result);
                    return;
                }
                // Must run before billing and before the send-stone params are built, since both
                // read the order id from this remark.
                params.setRemark(order.getData().getEfunOrderId());
                // Set before pay so that an answer the channel sends at once still finds it; a
                // later pay replaces it.
                sPayCallBack = new PayCallBack() {
                    @Override
                    public void onFinish() {
                        // Send-stone params are built only once payment succeeds, from params that
                        // now carry the order id. The game hears onFinish only after the stone is
                        // sent.
                        sendStone(activity, payEntity, ChannelPay.getInstance().getSendStoneParams(params), payCallBack);
                    }

                    @Override
                    public void onFail(String message) {
                        payCallBack.onFail(message);
                    }
                };
                ChannelPay.getInstance().pay(params);
            }

            @Override
            public void onFail(String message) {
                payCallBack.onFail(message);
            }
        });
    }

    private static void sendStone(Activity activity, PayEntity payEntity, Map<String, String> stoneParams, final PayCallBack payCallBack) {
        // Posts to the server path that the channel put in stoneParams.
        CommonPay.sendStone(activity, stoneParams.get(ChannelPay.PARAM_KEY_SERVER_PATH), payEntity, stoneParams, new CommonPayCallback() {
            @Override
            public void onResult(String result) {
                EfunOrder delivered = GsonUtil.fromJson(result, EfunOrder.class);
                // Only the code is checked here, so a 1000 answer counts as delivered even without
                // data.
                if (delivered == null || !"1000".equals(delivered.getCode())) {
                    payCallBack.onFail(result);
                } else {
                    payCallBack.onFinish();
                }
            }

            @Override
            public void onFail(String message) {
                payCallBack.onFail(message);
            }
        });
    }

    /**
     * Shares through the channel; the channel's answer reaches the listener through the channel
     * listener.
     */
    public static void share(Activity activity, ShareParams shareParams, ShareListener shareListener) {
        // Set before sharing so that an answer the channel sends at once still reaches it. Answers
        // arrive only if login has registered the channel listener.
        sShareListener = shareListener;
        ChannelShare.getInstance().share(shareParams);
    }
}
