/*
 * Logs in through the server, either as a guest using the device UUID as a "mac" id or with a
 * third-party id and token. Before a third-party login, checkThirdPlatformHasBindEfun asks the
 * server whether that id is bound to the stored user. If it is not, the flow falls back to a guest
 * login. A successful login writes the login type and third-party id to the "jp.db" preferences,
 * then notifies the view, then logs a Firebase success event. Results that arrive after the view
 * has detached are dropped.
 */
package com.dalvevo.jp.login.ui.persenter;

import android.content.Context;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.CheckBindResponse;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class Login {

  public interface LoginView extends BaseView {

    void loginSuccess(LoginResultBean resultBean);

    void loginFailed(String errorMsg);
  }

  public static class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
      mView = view;
    }

    /**
     * A guest login is a "mac" platform login whose id is DeviceUtil.getUUID and whose access
     * token is empty.
     */
    public void macLogin(final Context context) {
      String macId = DeviceUtil.getUUID(context);
      thirdPlatformLogin(context, "mac", macId);
    }


    private void thirdPlatformLogin(final Context context, final String plat, String thirdLoginId) {
      thirdPlatformLogin(context, plat, thirdLoginId, "");
    }

    private void thirdPlatformLogin(final Context context, final String plat, final String thirdLoginId,
        String thirdAccessToken) {
      LoginModel.thirdLogin(context, 0, plat, thirdLoginId,
          "", thirdAccessToken, null, new ModelCallback() {
            @Override
            public void onModelResult(int type, int code, String result) {
              // When the view has detached, the result is ignored entirely, so a success also
              // leaves the preferences unchanged.
              if (isViewDetachView()) {
                return;
              }
              if (code == 1000) {
                LoginResultBean resultBean = new LoginResultBean(result);
                if ("e1000".equals(resultBean.getCode())) {
                  Map<String, String> map = new HashMap<>();
                  map.put("login_type_key", plat);
                  map.put("thirdLoginId", thirdLoginId);
                  // The preferences are written before loginSuccess, so the view's handler already
                  // sees the new login type. For example, plat "google" stores login_type_key =
                  // "google" and logs "succ_google_login".
                  SPUtil.putStrings(context, "jp.db", map);
                  mView.loginSuccess(resultBean);
                  FirebaseProxy.logEvent(context,"succ_"+plat+"_login",null);
                } else {
                  mView.loginFailed(resultBean.getMessage());
                }
              } else {
                mView.loginFailed("Network error");
              }
            }
          });
      // The request event is logged once LoginModel.thirdLogin returns, whatever the result turns
      // out to be.
      FirebaseProxy.logEvent(context,"request_"+plat+"_login",null);
    }

    public void checkThirdPlatformHasBindEfun(final Context context, final String plat,
        final String thirdLoginId, final String thirdAccessToken) {
      // The stored user id is sent as is, even when empty. The server's answer decides whether the
      // third-party id is bound.
      String efunId = SPUtil.getString(context, "jp.db", "loginUserId");
      LoginModel
          .checkBind(context, 0, thirdLoginId, plat, efunId, thirdAccessToken, new ModelCallback() {
            @Override
            public void onModelResult(int type, int code, String result) {
              if (isViewDetachView()) {
                return;
              }

              if (code == 1000) {
                CheckBindResponse response = GsonUtil.fromJson(result, CheckBindResponse.class);
                if ("e1000".equals(response.getCode())) {
                  if (response.getData().isBind()) {
                    // A bound account logs in with its own platform, id and access token.
                    thirdPlatformLogin(context, plat, thirdLoginId, thirdAccessToken);
                  } else {
                    // not bound: fall back to a guest login with the device id
                    Map<String, String> map = new HashMap<>();
                    // Before the guest login, the preferences are reset to type "mac" with an
                    // empty thirdLoginId. A successful guest login then writes these keys again
                    // with the device UUID.
                    map.put("login_type_key", "mac");
                    map.put("thirdLoginId", "");
                    SPUtil.putStrings(context, "jp.db", map);
                    String macId = DeviceUtil.getUUID(context);
                    thirdPlatformLogin(context, "mac", macId);
                  }
                } else {
                  // A body code other than "e1000" reports the server's message. A transport
                  // failure below reports "Network error".
                  mView.loginFailed(response.getMessage());
                }
              } else {
                mView.loginFailed("Network error");
              }
            }
          });
    }

  }
}
