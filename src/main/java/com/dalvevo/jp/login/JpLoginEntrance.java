/*
 * Carries out the Japanese login features behind JpEntrance. Most flows either open the
 * PageContainer activity with an intentType extra naming the page to show, or call a backend
 * helper and report the outcome to the callback stored in MiddleMan. Session values from
 * setUserInfo and server configuration fetched by init are kept in the "jp.db" preference store,
 * where checkHasBindThirdPlatform and openCsFragment read them back. When DMM is available, login
 * skips the page and signs in directly through DMM.
 */
package com.dalvevo.jp.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.common.login.JpLoginHelper;
import com.dalvevo.common.login.bean.LoginAuthBean;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.ThirdLoginContract;
import com.dalvevo.common.login.presenter.ThirdLoginPresenter;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.bean.Info;
import com.dalvevo.common.manage.bean.InfoCallback;
import com.dalvevo.jp.JpEntrance;
import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.login.ui.PageContainer;
import com.dalvevo.third.DmmProxy;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JpLoginEntrance {

    /**
     * Returns right after starting the activity; nothing in this method reports a result.
     */
    public static void bindSocialAccount(Context context) {
        Intent intent = new Intent(context, PageContainer.class);
        intent.putExtra("intentType", "bind");
        context.startActivity(intent);
    }

    public static void checkHasBindThirdPlatform(final Context context) {
        // Both values are the ones setUserInfo wrote; if it has not run, whatever SPUtil returns
        // for a missing key is sent instead.
        String loginAccessToken = SPUtil.getString(context, "jp.db", "loginAccessToken");
        String loginUserId = SPUtil.getString(context, "jp.db", "loginUserId");
        // The reply arrives in onFinish and is reduced to a yes or no for the check-bind callback;
        // each report is skipped when no callback is registered.
        JpLoginHelper.getUserThirdPlatInfoByUserId(context, loginUserId, loginAccessToken, new JpLoginHelper.Callback() {
            @Override
            public void onFinish(String result) {

                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        JSONArray userThirdPlatforms = data.optJSONArray("userThirdPlatforms");
                        if (userThirdPlatforms != null && userThirdPlatforms.length() > 0) {
                            ArrayList< String> thirdPlatformList = new ArrayList<>();

                            for (int i = 0; i < userThirdPlatforms.length(); i++) {
                                String temp = userThirdPlatforms.getString(i);
                                thirdPlatformList.add(temp);
                            }

                            // The entries alias, efun and mac are dropped before counting, so only
                            // other platforms make the answer true. For example, ["efun",
                            // "google"] leaves ["google"] and reports true, while ["alias", "mac"]
                            // leaves nothing and reports false.
                            thirdPlatformList.remove("alias");
                            thirdPlatformList.remove("efun");
                            thirdPlatformList.remove("mac");
                            if (MiddleMan.getInstance().getCheckBindCallback() != null) {
                                MiddleMan.getInstance().getCheckBindCallback().onSuccess(thirdPlatformList.size() > 0);
                            }

                        } else {
                            // An empty or missing userThirdPlatforms array counts as not bound
                            // rather than as a failure, and so does a reply without data.
                            if (MiddleMan.getInstance().getCheckBindCallback() != null) {
                                MiddleMan.getInstance().getCheckBindCallback().onSuccess(false);
                            }
                        }
                    } else {
                        if (MiddleMan.getInstance().getCheckBindCallback() != null) {
                            MiddleMan.getInstance().getCheckBindCallback().onSuccess(false);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only a JSON parse or element-read error reaches onFailed, with the exception
                    // message as the reason.
                    if (MiddleMan.getInstance().getCheckBindCallback() != null) {
                        MiddleMan.getInstance().getCheckBindCallback().onFailed(e.getMessage());
                    }

                }

            }
        });
    }

    public static void getInheritCode(Context context) {
        Intent intent = new Intent(context, PageContainer.class);
        intent.putExtra("intentType", "generate_code");
        context.startActivity(intent);
    }

    public static void init(final Context context) {
        AppInfo.perGetConfig(context, "advertisingAudit");
        // Both keys are requested in one call. The data is a JSON object with a service object and
        // a login_jp array, and each is saved only when present, so a reply missing one keeps
        // whatever was stored before.
        AppInfo.getConfig(context, "login_jp,service", new InfoCallback() {

            @Override
            public void result(Info info) {
                if (info == null) {
                    LogUtil.d("获取登录方式或客服链接失败，请稍后再试");
                    return;
                }
                String code = info.getCode();
                // Only the code e1000 counts as success; any other code just logs the server's
                // message.
                if ("e1000".equals(code)) {
                    try {
                        if (TextUtils.isEmpty(info.getData())) {
                            LogUtil.d("获取登录方式或客服链接为空");
                            return;
                        }

                        JSONObject jsonObject = new JSONObject(info.getData());
                        JSONObject service = jsonObject.optJSONObject("service");
                        if (service != null) {
                            SPUtil.putString(context, "jp.db", "csServiceUrl", service.optString("url"));
                            SPUtil.putString(context, "jp.db", "csServiceEmail", service.optString("email"));
                        }

                        JSONArray loginJp = jsonObject.optJSONArray("login_jp");
                        if (loginJp != null) {
                            // The array is stored as its JSON text, so readers must parse it back.
                            SPUtil.putString(context, "jp.db", "loginOrderType", loginJp.toString());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    LogUtil.d("获取登录方式或客服链接错误" + info.getMessage());
                }

            }
        });
    }

    public static void login(final Context context) {

        LogUtil.d("*************************** 日本ui " + JpEntrance.version() + " **************************");

        // With DMM available, the login runs without any page: the presenter signs in with the DMM
        // id and reports through the view below.
        if (DmmProxy.isAvailable(context)) {
            ThirdLoginPresenter presenter = new ThirdLoginPresenter();

            // The view passes only success and failure on to the login listener. Loading, captcha,
            // toast and behavior calls are ignored, and hideLoading always returns true.
            presenter.attachView(new ThirdLoginContract.View() {

                @Override
                public Context context() {
                    return context;
                }

                @Override
                public boolean hideLoading() {
                    return true;
                }

                @Override
                public void loginFailed(String s) {
                    if (MiddleMan.getInstance().getLoginListener() != null) {
                        MiddleMan.getInstance().getLoginListener().onFail(s);
                    }
                }

                @Override
                public void loginSucceed(LoginResultBean loginResult) {
                    if (MiddleMan.getInstance().getLoginListener() != null) {
                        MiddleMan.getInstance().getLoginListener().onSuccess(loginResult);
                    }
                    // succ_dmm_login is logged after the listener, and it is logged even when no
                    // listener is registered.
                    FirebaseProxy.logEvent(context, "succ_dmm_login", null);
                }

                @Override
                public void showBehavior(String s) {

                }

                @Override
                public void showCaptcha() {

                }

                @Override
                public void showLoading() {

                }

                @Override
                public void toast(CharSequence charSequence) {

                }

            });

            presenter.thirdLogin("dmm", DmmProxy.getDmmId(context), null);
            // Logged once thirdLogin has returned, whatever the later outcome of the sign-in.
            FirebaseProxy.logEvent(context, "request_dmm_login", null);

        } else {
            // Without DMM, the login page opens instead and this method returns at once.
            Intent intent = new Intent(context, PageContainer.class);
            intent.putExtra("intentType", "login");
            context.startActivity(intent);
        }

    }

    /**
     * Only notifies the logout listener; nothing in jp.db is cleared here, and the context is not
     * used.
     */
    public static void logout(Context context) {
        if (MiddleMan.getInstance().getLogoutListener() != null) {
            MiddleMan.getInstance().getLogoutListener().afterLogout();
        }

    }

    /**
     * roleBean must not be null. The base URL is the csServiceUrl that init saved, the game code
     * comes from app configuration, and every other query value comes from the role.
     */
    public static void openCsFragment(Context context, UserRoleBean roleBean) {

        String url = SPUtil.getString(context, "jp.db", "csServiceUrl");
        String uId = roleBean.getUserId();
        String time = roleBean.getLoginTime();
        String loginSign = roleBean.getLoginSign();
        String gameCode = ConfigUtil.getGameCode(context);
        String serverCode = roleBean.getServerCode();
        String serviceName = roleBean.getServerName();
        String roleId = roleBean.getRoleId();
        String roleName = roleBean.getRoleName();

        Intent intent = new Intent(context, PageContainer.class);
        intent.putExtra("intentType", "open_cs_fragment");
        // Values are percent-encoded into the query. For example, a URL of "u" with uid "7"
        // starts "u?uid=7&timestamp=…", and a null field appears as the text "null".
        intent.putExtra("url", url + "?uid=" + Uri.encode(uId) + "&timestamp=" + Uri.encode(time) + "&loginSign=" + Uri.encode(loginSign) + "&gameCode=" + Uri.encode(gameCode) + "&serverCode=" + Uri.encode(serverCode) + "&serverName=" + Uri.encode(serviceName) + "&roleId=" + Uri.encode(roleId) + "&roleName=" + Uri.encode(roleName));
        context.startActivity(intent);
    }

    /**
     * loginAuthBean must not be null. All four session values are written in one call, and
     * loginUserId and loginAccessToken are what checkHasBindThirdPlatform later sends.
     */
    public static void setUserInfo(Context context, LoginAuthBean loginAuthBean) {

        Map<String, String> values = new HashMap<>();
        values.put("loginUserId", loginAuthBean.getUserId());
        values.put("loginAccessToken", loginAuthBean.getAccessToken());
        values.put("loginTimeStamp", loginAuthBean.getTimestamp());
        values.put("loginSign", loginAuthBean.getSign());

        SPUtil.putStrings(context, "jp.db", values);
        // login_verify_succ is logged only after the values have been handed to SPUtil.
        FirebaseProxy.logEvent(context, "login_verify_succ", null);
    }

    public static void unbindAccount(Context context) {
        Intent intent = new Intent(context, PageContainer.class);
        intent.putExtra("intentType", "unbind");
        context.startActivity(intent);
    }

}
