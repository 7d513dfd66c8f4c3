/*
 * Links a third-party account (Google, LINE or Twitter) to the user id stored in the "jp.db"
 * preferences. bindThirdPlat maps the platform string to a number and starts that platform's login
 * through its proxy. A successful login's user id is then sent with LoginModel.bindThirdPlatform,
 * along with the stored login access token. Every outcome ends in BindView.bindSuccess, with the
 * platform name and third-party id, or in bindFailed with a message.
 */
package com.dalvevo.jp.login.ui.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.third.GoogleContract;
import com.dalvevo.third.GoogleProxy;
import com.dalvevo.third.LineContract;
import com.dalvevo.third.LineProxy;
import com.dalvevo.third.TwitterContract;
import com.dalvevo.third.TwitterProxy;
import com.dalvevo.third.bean.GoogleUser;
import com.dalvevo.third.bean.LineUser;
import com.dalvevo.third.bean.TwitterUser;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.SPUtil;

public class Bind {

  public interface BindView extends BaseView {

    void bindFailed(String message);

    void bindSuccess(String plat, String thirdLoginId);

  }

  public static class BindPresenter extends BasePresenter {

    /**
     * The view given to the constructor. Every login and bind callback reports to it.
     */
    private BindView mView;

    public BindPresenter(BindView view) {
      mView = view;
    }


    /**
     * Sends the bind request with tag 0, the stored loginAccessToken and "efun" as a fixed
     * argument. Success needs two checks to pass: transport code 1000, then body code "e1000".
     */
    private void efunIdBindThirdPlatId(Context context, String efunId, final String thirdPlat,
        final String thirdLoginId) {
      LoginModel.bindThirdPlatform(context, 0, thirdPlat, thirdLoginId, efunId,
          SPUtil.getString(context, "jp.db", "loginAccessToken"), "efun",
          new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
              // Any transport code other than 1000 is reported to the view as a failure.
              if (code != 1000) {
                mView.bindFailed("bind request failed");
                return;
              }
              // With a good transport code, the body is parsed into a BaseResponse. Any code other
              // than "e1000" passes the server's message on to bindFailed.
              BaseResponse response = GsonUtil.fromJson(data, BaseResponse.class);
              if ("e1000".equals(response.getCode())) {
                mView.bindSuccess(thirdPlat, thirdLoginId);
              } else {
                mView.bindFailed(response.getMessage());
              }
            }
          });
    }

    private void handleGoogleLogin(final Context context, final String efunId) {
      GoogleProxy.login(context, new GoogleContract.LoginCallback() {
        @Override
        public void onFail(String message) {
          mView.bindFailed(message);
        }

        @Override
        public void onSuccess(GoogleUser googleUser) {
          // The Google path binds googleUser.getId() under the platform name "google".
          efunIdBindThirdPlatId(context, efunId, "google", googleUser.getId());
        }
      });
    }

    private void handleLineLogin(final Context context, final String efunId) {
      LineProxy.login(context, new LineContract.LineLoginCallback() {
        @Override
        public void loginCancel() {
          // A LINE cancel is reported through the same bindFailed path as an error, with a fixed
          // message.
          mView.bindFailed("User cancel login");
        }

        @Override
        public void loginFailed(String message) {
          mView.bindFailed(message);
        }

        @Override
        public void loginSuccess(LineUser lineUser) {
          efunIdBindThirdPlatId(context, efunId, "line", lineUser.getUserId());
        }
      });
    }

    private void handleTwitterLogin(final Context context, final String efunId) {
      TwitterProxy.login(context, new TwitterContract.LoginCallback() {
        @Override
        public void onFail(String message) {
          mView.bindFailed(message);
        }

        @Override
        public void onSuccess(TwitterUser user) {
          // The Twitter path binds user.getUserId() under "twitter".
          efunIdBindThirdPlatId(context, efunId, "twitter", user.getUserId());
        }
      });
    }

    public void bindThirdPlat(Context context, String plat) {
      // Precondition: a user id must already be stored under "loginUserId". Otherwise the view is
      // told to call setUserInfo, and no platform login starts.
      String efunId = SPUtil.getString(context, "jp.db", "loginUserId");
      if (TextUtils.isEmpty(efunId)) {
        mView.bindFailed(
            "userId is empty, Have you ever call \"setUserInfo\" interface ?");
        return;
      }

      // The mapping takes two steps. For example, "line" becomes 1 in the first switch, and 1 then
      // runs handleLineLogin. An unknown string becomes -1 and reports "plz choose a platform". A
      // null plat throws NullPointerException from the String switch.
      int whatBody;
      switch (plat) {
        case "google":
          whatBody = 2;
          break;
        case "line":
          whatBody = 1;
          break;
        case "dmm":
          whatBody = 3;
          break;
        case "twitter":
          whatBody = 0;
          break;
        default:
          whatBody = -1;
      }
      switch (whatBody) {
        case 0:
          handleTwitterLogin(context, efunId);
          break;
        case 1:
          handleLineLogin(context, efunId);
          break;
        case 2:
          handleGoogleLogin(context, efunId);
          break;
        case 3:
          // dmm binding is not handled
          break;
        default:
          mView.bindFailed("plz choose a platform");
      }
    }
  }

}
