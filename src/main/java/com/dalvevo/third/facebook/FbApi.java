/*
 * Wraps the Facebook Android SDK behind static entry points for login, friend listing, game
 * requests, sharing and app-event logging. Public methods store the caller's callback in a static
 * field, then either run a Graph request directly or hand off to FbActivity or FbShareActivity.
 * Package-private methods such as loginSuccess, requestFail and shareSuccess take results back and
 * forward them to whichever callback was stored last. A successful login fetches the profile
 * through getUserInfo, which may chain getUserInfoPaging to collect more business ids before
 * onSuccess fires. The permissions passed to setPermissions and the denied set saved after login
 * decide how requestMyFriends asks for user_friends.
 */
package com.dalvevo.third.facebook;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dalvevo.util.LogUtil;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.widget.GameRequestDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FaceBook Api
 */
public class FbApi {
    private static final String TAG = FbApi.class.getSimpleName();

    /**
     * One slot per flow. A new call of the same kind replaces the earlier listener, and slots are
     * never cleared after completion, so a late result reaches whichever callback was stored last.
     */
    private static FbCallback.LoginCallback mLoginCallback = null;
    private static FbCallback.RequestCallback mRequestCallback = null;
    private static FbCallback.RequestFriendCallback mRequestFriendCallback = null;
    private static FbCallback.ShareCallback mShareCallback = null;

    /**
     * Null until setPermissions is called. login passes it to FbActivity.login unchanged, while
     * requestMyFriends only copies from it.
     */
    private static ArrayList<String> permissions;

    /**
     * Written by loginSuccess and loginSuccessForRequestFriend. If it contains user_friends,
     * requestMyFriends fails at once instead of showing the permission prompt again.
     */
    private static Set<String> mRecentlyDeniedPermissions;

    private static final String PUBLIC_PROFILE = "public_profile";
    private static final String USER_FRIENDS = "user_friends";


    /**
     * 获取用户信息
     */
    private static void getUserInfo() {
        // Loads the signed-in user's profile with the current token and reports to mLoginCallback.
        // With no token it fails immediately, and no request is made.
        LogUtil.i(TAG, "getUserInfo: Called!");
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // The token string is read before the async call, so the FbUser carries the token that
        // made the request.
        final String fbToken = accessToken != null ? accessToken.getToken() : null;
        if (accessToken != null) {
            // 查询用户信息
            GraphRequest request = GraphRequest.newMeRequest(
                    accessToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            LogUtil.i(TAG, "onCompleted: GraphRequest");
                            // When the Graph response has no object, the login fails with the
                            // response's error.
                            if (object != null) {
                                LogUtil.debugJson(TAG, object.toString());

                                final FbUser user = new FbUser(object);
                                user.setToken(fbToken);
                                // An empty next-page link means the first response was complete.
                                // Otherwise paging continues, and onSuccess is deferred until it
                                // ends.
                                if (TextUtils.isEmpty(user.getNextPaging())) {
                                    if (null != mLoginCallback) {
                                        mLoginCallback.onSuccess(user);
                                    }
                                } else {
                                    //需要查询更多数据
                                    getUserInfoPaging(user);
                                }
                            } else if (null != mLoginCallback) {
                                // Prefers the Graph error text and falls back to a fixed message
                                // when the response or its error is missing.
                                mLoginCallback.onFail(response != null && response.getError() != null
                                        ? response.getError().getErrorMessage() : "user info is null");
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            // ids_for_business is among the requested fields, and FbUser reads the next-page link
            // and cursor from it.
            parameters.putString("fields", "id,name,picture.width(192).height(192),first_name,token_for_business,ids_for_business");
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            if (null != mLoginCallback) {
                mLoginCallback.onFail("AccessToken is null");
            }
        }
    }

    // 查询更多用户数据
    private static void getUserInfoPaging(final FbUser user) {
        // Runs recursively. Each response is appended to the same user, and this method is called
        // again, so onSuccess fires once, at the end of the chain.
        if (user == null) {
            return;
        }

        // Stops at 100 or more ids, or when either the link or the cursor is empty. If each page
        // held 25 ids, the checks would see 25, 50, 75, then 100 and stop.
        if (user.getBusinessIdsSize() >= 100 || TextUtils.isEmpty(user.getNextPaging())
                || TextUtils.isEmpty(user.getNextPagingCursor())) {
            //最多100条

            //翻页回调
            if (null != mLoginCallback) {
                mLoginCallback.onSuccess(user);
            }
        } else {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            GraphRequest request = GraphRequest.newGraphPathRequest(
                    accessToken,
                    "/me/ids_for_business",
                    new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(GraphResponse response) {
                            LogUtil.i(TAG, "paging onCompleted");
                            // A failed or empty page ends paging quietly. The login still succeeds
                            // with the ids collected so far, and the error is not passed on.
                            if (response != null && response.getJSONObject() != null) {
                                JSONObject object = response.getJSONObject();
                                LogUtil.debugJson(TAG, object.toString());

                                //翻页数据
                                user.addBusinessIdsPaging(object);

                                //继续翻页
                                getUserInfoPaging(user);
                            } else {
                                //返回结果
                                if (null != mLoginCallback) {
                                    mLoginCallback.onSuccess(user);
                                }
                            }
                        }
                    });

            Bundle parameters = new Bundle();
            // Asks for 25 ids per page, starting after the stored cursor.
            parameters.putString("limit", "25");
            parameters.putString("after", user.getNextPagingCursor());
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    /**
     * 自定义事件，带有数值
     *
     * @param context
     * @param eventName
     * @param valueToSum
     * @param parameters
     */
    public static void logEvent(Context context, String eventName, double valueToSum, Bundle parameters) {
        // Both overloads only log a warning and return when the context is null or the event name
        // is empty. Each call builds a new AppEventsLogger.
        LogUtil.i(TAG, "logEvent");
        LogUtil.d(TAG, "eventName: " + eventName);
        LogUtil.d(TAG, "valueToSum: " + valueToSum);
        LogUtil.d(TAG, "parameters: " + parameters);

        if (context == null) {
            LogUtil.w(TAG, "logEvent: context is null");
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            LogUtil.w(TAG, "logEvent: eventName is empty");
            return;
        }

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        logger.logEvent(eventName, valueToSum, parameters);
    }

    /**
     * 自定义事件，无数值
     *
     * @param context
     * @param eventName
     * @param parameters
     */
    public static void logEvent(Context context, String eventName, Bundle parameters) {
        LogUtil.i(TAG, "logEvent");
        LogUtil.d(TAG, "eventName: " + eventName);
        LogUtil.d(TAG, "parameters: " + parameters);

        if (context == null) {
            LogUtil.w(TAG, "logEvent: context is null");
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            LogUtil.w(TAG, "logEvent: eventName is empty");
            return;
        }

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        logger.logEvent(eventName, parameters);
    }

    /**
     * 登录
     *
     * @param context
     * @param callback
     */
    public static void login(Context context, FbCallback.LoginCallback callback) {
        // A valid, unexpired token skips the login UI and goes straight to getUserInfo. Otherwise
        // FbActivity.login runs with the configured permissions, and the result comes back through
        // loginSuccess or loginFail. With a null context or callback, nothing is called back.
        LogUtil.d(TAG, "login-> start");
        if (context != null && callback != null) {
            mLoginCallback = callback;

            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
            LogUtil.d(TAG, "login-> isLoggedIn: " + isLoggedIn);
            if (isLoggedIn) {
                getUserInfo();
            } else {
                FbActivity.login(context, permissions, false);
            }
        } else {
            LogUtil.w(TAG, "login: params is null");
        }
    }

    /**
     * 登录失败回调
     */
    static void loginFail(String s) {
        // Forwards the failure to the login flow only. Friend-list logins report through
        // loginFailForRequestFriend instead.
        LogUtil.i(TAG, "loginFail: Called!");
        if (mLoginCallback != null) {
            mLoginCallback.onFail(s);
        }
    }

    static void loginFailForRequestFriend(String s) {
        LogUtil.i(TAG, "loginFailForRequestFriend: Called!");
        if (mRequestFriendCallback != null) {
            mRequestFriendCallback.onFail(s);
        }
    }

    /**
     * 登录成功回调
     */
    static void loginSuccess(LoginResult loginResult) {
        // The denied set is kept only when a result exists. getUserInfo then reads the SDK's
        // current token, not the one inside loginResult.
        LogUtil.i(TAG, "loginSuccess: Called!");
        if (loginResult != null) {
            //保存被拒绝的权限
            mRecentlyDeniedPermissions = loginResult.getRecentlyDeniedPermissions();
        }

        //获取用户信息
        getUserInfo();
    }

    /**
     * Handles a login started by requestMyFriends. If the new token grants user_friends, the
     * friend list is fetched right away. Otherwise the denied permissions are saved and the friend
     * callback fails.
     */
    static void loginSuccessForRequestFriend(LoginResult loginResult) {
        LogUtil.i(TAG, "loginSuccessForRequestFriend: Called!");
        if (loginResult == null) {
            LogUtil.w(TAG, "loginSuccessForRequestFriend: loginResult is null");
            if (mRequestFriendCallback != null) {
                mRequestFriendCallback.onFail("loginResult is null");
            }
            return;
        }
        boolean isLoggedIn = false;
        AccessToken accessToken = loginResult.getAccessToken();
        // Uses the token carried in loginResult rather than the SDK's current token.
        if (accessToken != null && !accessToken.isExpired()){
            isLoggedIn = true;
        }
        // 判断用户是否登录Facebook
        if (isLoggedIn) {
            // 判断是否有好友权限
            for (String p : accessToken.getPermissions()) {
                LogUtil.i(TAG, "loginSuccessForRequestFriend : " + p);
                if (USER_FRIENDS.equals(p)) {
                    // 已开启权限，可以调用F的接口获取用户的好友信息
                    requestMyFriends(accessToken);
                    return;
                }
            }
        }
        //保存被拒绝的权限
        mRecentlyDeniedPermissions = loginResult.getRecentlyDeniedPermissions();
        if (mRequestFriendCallback != null){
            LogUtil.i(TAG, "loginSuccessForRequestFriend : user_friends permission Denied");
            mRequestFriendCallback.onFail("user_friends permission Denied");
        }
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // Only signs out of the SDK. Stored callbacks and the denied-permission set stay as they
        // were.
        LogUtil.i(TAG, "logout");
        LoginManager.getInstance().logOut();
    }

    /**
     * 请求邀请好友
     *
     * @param context
     * @param title      邀请标题
     * @param message    邀请内容
     * @param objectId   过滤条件
     * @param recipients 收件人列表<br>
     *                   最多50个，超出时取前50个<br>
     */
    public static void request(Context context,
                               String title,
                               String message,
                               String objectId,
                               ArrayList<String> recipients,
                               FbCallback.RequestCallback callback) {
        // Starts a game request through FbActivity, and the result returns through requestSuccess
        // or requestFail. A null context returns without touching the callback.
        LogUtil.i(TAG, "request");
        LogUtil.i(TAG, "title: " + title);
        LogUtil.i(TAG, "message: " + message);
        LogUtil.i(TAG, "filter: " + objectId);
        LogUtil.i(TAG, "recipients size: " + (recipients == null ? "0" : recipients.size()));
        if (context == null) {
            LogUtil.w(TAG, "request: context is null");
            return;
        }
        // For example, 60 recipients become a new list holding the first 50. The caller's list is
        // left unchanged.
        if (recipients != null && recipients.size() > 50) {
            Log.w(TAG, "request: \u9080\u8bf7\u4eba\u6570\u4e0d\u5b9c\u5927\u4e8e50\uff0c\u53d6\u524d50\u4eba");
            recipients = new ArrayList<>(recipients.subList(0, 50));
        }

        // Stored even when null. In that case requestSuccess and requestFail have no one to
        // notify.
        mRequestCallback = callback;
        FbActivity.request(context, title, message, objectId, recipients);
    }

    static void requestFail(String s) {
        LogUtil.i(TAG, "requestFail");
        if (mRequestCallback != null) {
            mRequestCallback.onFail(s);
        }
    }

    /**
     * 请求游戏好友
     *
     * @param context
     */
    public static void requestMyFriends(Context context, FbCallback.RequestFriendCallback callback) {
        // Returns the friend list through the callback, going straight to the Graph call when the
        // current token already grants user_friends. Otherwise it fails if user_friends was denied
        // before, or else logs in again with a permission list that always includes user_friends.
        LogUtil.i(TAG, "requestMyFriends");
        if (context == null) {
            LogUtil.w(TAG, "requestMyFriends: context is null");
            return;
        }
        if (callback == null) {
            LogUtil.w(TAG, "requestMyFriends: callback is null");
            return;
        }

        mRequestFriendCallback = callback;

        // 先判断用户是否已经登录
        boolean isLoggedIn = false;
        // This local list shadows the static field, so the static one is reached as
        // FbApi.permissions.
        ArrayList<String> permissions = new ArrayList<>();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && !accessToken.isExpired()) {
            isLoggedIn = true;
        }
        // 权限列表
        if (isLoggedIn){
            for (String p : accessToken.getPermissions()) {
                LogUtil.i(TAG, "isLoggedIn with permission: " + p);
                permissions.add(p);
            }

            if (permissions.contains(USER_FRIENDS)){
                //权限包含好友权限
                requestMyFriends(accessToken);
                return;
            }
        }

        // Reached only when no valid token grants user_friends. An earlier denial ends the call
        // without showing any UI.
        if (mRecentlyDeniedPermissions != null && mRecentlyDeniedPermissions.size() > 0) {
            // 之前是否拒绝了好友权限
            for (String p : mRecentlyDeniedPermissions) {
                if (USER_FRIENDS.equals(p)) {
                    // 因之前拒绝，不允许再次拉启授权界面
                    LogUtil.i(TAG, "mRecentlyDeniedPermissions contain user_friends permission");
                    if (callback != null) {
                        callback.onFail("user_friends permission Denied");
                    }
                    return;
                }
            }
        }

        // A logged-in user's granted permissions take precedence. The configured list is used only
        // when nothing was granted.
        if (permissions.isEmpty() &&
                FbApi.permissions != null &&
                !FbApi.permissions.isEmpty()){
            permissions.addAll(FbApi.permissions);
        }
        // For example, no token and no setPermissions gives public_profile plus user_friends.
        // Granted public_profile and email gives those two plus user_friends.
        if (permissions.isEmpty()) {
            LogUtil.i(TAG, "requestMyFriends: \u6ca1\u6709\u6743\u9650, \u9ed8\u8ba4 public_profile \u548c user_friends");
            permissions.add(PUBLIC_PROFILE);
            permissions.add(USER_FRIENDS);
        } else if (!permissions.contains(USER_FRIENDS)) {
            //没包含请求友的权限，补上
            LogUtil.i(TAG, "requestMyFriends: \u8bbe\u7f6e\u7684\u6743\u9650\u4e0d\u5305\u542b user_friends, \u8865\u4e0a");
            permissions.add(USER_FRIENDS);
        }

        // Passes true where login passes false, and the outcome comes back through
        // loginSuccessForRequestFriend or loginFailForRequestFriend.
        FbActivity.login(context, permissions, true);
    }

    /**
     * Fetches one page of friends for the given token. Entries whose id is empty are dropped, and
     * an empty result is reported as onFail rather than as onSuccess with an empty list.
     */
    private static void requestMyFriends(AccessToken accessToken) {
        LogUtil.i(TAG, "requestMyFriends: \u6709\u6743\u9650\uff0c\u83b7\u53d6\u597d\u53cb");
        //已经登录，获取好友列表数据
        GraphRequest request = GraphRequest.newMyFriendsRequest(
                accessToken,
                new GraphRequest.GraphJSONArrayCallback() {
                    @Override
                    public void onCompleted(JSONArray objects, GraphResponse response) {
                        LogUtil.debugJson(TAG, response.getRawResponse());
                        ArrayList<FbFriend> friends = new ArrayList<>();
                        if (objects != null && objects.length() > 0) {
                            for (int i = 0; i < objects.length(); i++) {
                                try {
                                    JSONObject obj = objects.getJSONObject(i);
                                    FbFriend friend = new FbFriend(obj);
                                    if (!TextUtils.isEmpty(friend.getId())) {
                                        friends.add(friend);
                                    }
                                } catch (JSONException e) {
                                    // A malformed entry is skipped, and the remaining entries are
                                    // still parsed.
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (friends.isEmpty()) {
                            LogUtil.i(TAG, "friends data is empty");
                            if (mRequestFriendCallback != null) {
                                mRequestFriendCallback.onFail("friends data is empty");
                            }
                        } else {
                            LogUtil.i(TAG, "friends count: " + friends.size());
                            if (mRequestFriendCallback != null) {
                                mRequestFriendCallback.onSuccess(friends);
                            }
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Asks for up to 50 friends. No paging follows, so only this first page is ever returned.
        parameters.putString("limit", "50");
        parameters.putString("fields", "id,name,picture.width(192).height(192),first_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * 请求成功回调
     *
     * @param result
     */
    static void requestSuccess(GameRequestDialog.Result result) {
        // A null result turns into onFail. Without a stored callback, the result is only logged.
        LogUtil.i(TAG, "requestSuccess");
        if (mRequestCallback != null) {
            if (result != null) {
                mRequestCallback.onSuccess(result.getRequestId(), result.getRequestRecipients());
            } else {
                mRequestCallback.onFail("result is null");
            }
        }
    }

    /**
     * 设置权限, 请求好友列表需要设置user_friends权限
     * @param permissions
     */
    public static void setPermissions(ArrayList<String> permissions){
        // Keeps the caller's list reference, which later login and requestMyFriends calls read.
        LogUtil.i(TAG, "setPermissions: " + permissions);
        FbApi.permissions =  permissions;
    }

    /**
     * 分享
     *
     * @param context
     * @param link   网页链接(可传空地址)
     * @param photos 分享的图片
     */
    public static void share(Context context,
                             String link,
                             Bitmap[] photos ,
                             FbCallback.ShareCallback callback) {
        // Needs a link, at least one photo, or both. Otherwise it returns without calling back.
        // Photos are written as JPEG files under the cache directory, and their paths go to
        // FbShareActivity.
        LogUtil.i(TAG, "share");
        if (context == null) {
            LogUtil.w(TAG, "share: context is null");
            return;
        }
        if (TextUtils.isEmpty(link) && (photos == null || photos.length == 0)) {
            LogUtil.w(TAG, "share: share content is null");
            return;
        }
        mShareCallback = callback;

        String[] images = null;
        if (photos != null && photos.length > 0) {
            File cacheFile = context.getCacheDir();

            // 清空旧文件
            File parentFile = new File(cacheFile, "fbShare");
            // Deletes plain files left in the fbShare folder by an earlier share, so old images
            // are not picked up again. Subfolders are left alone.
            if (parentFile.exists() && parentFile.isDirectory()) {
                String[] names = parentFile.list();
                if (names != null && names.length > 0) {
                    for (String name : names) {
                        File file = new File(parentFile, name);
                        if (file.isFile()) {
                            file.delete();
                        }
                    }
                }
            }
            // The return value is ignored. An existing folder is simply reused.
            parentFile.mkdir();

            images = new String[photos.length];

            FileOutputStream os = null;
            try {
                for (int i = 0; i < photos.length; i++) {
                    // Files are named by index, so three photos become 0.jpg, 1.jpg and 2.jpg.
                    // Each path is recorded before its file is written.
                    File imageFile = new File(parentFile, i + ".jpg");
                    images[i] = imageFile.getPath();
                    os = new FileOutputStream(imageFile);
                    // Quality 100 is the highest JPEG quality setting.
                    photos[i].compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        LogUtil.i(TAG, TextUtils.isEmpty(link) ? "url is empty" : "url: " + link);
        LogUtil.i(TAG, (images == null ? "images is null" : "images.length: " + images.length));
        FbShareActivity.share(context, link, images);
    }


    /**
     * Receives share outcomes and forwards them to the last stored share callback, if there is
     * one.
     */
    static void shareFail(String message){
        LogUtil.w(TAG, "shareFail: "+ message);
        if (mShareCallback != null){
            mShareCallback.onFail(message);
        }
    }

    static void shareSuccess(String postId){
        LogUtil.i(TAG, "shareSuccess: " + postId);
        if (mShareCallback != null){
            mShareCallback.onSuccess(postId);
        }
    }
}
