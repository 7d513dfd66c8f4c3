/*
 * Runs Facebook login, link or photo sharing, and game requests inside a short-lived activity
 * chosen by the "action" intent extra. The static helpers put their arguments into intent extras
 * and start this activity; onCreate reads them back and builds a fresh static CallbackManager. It
 * registers one FacebookCallback on it and then starts the SDK flow. The SDK result comes back
 * through onActivityResult into that manager. Each callback reports the outcome to FbApi and
 * finishes, so the activity lives only as long as one flow.
 */
package com.dalvevo.third.facebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FbActivity extends AppCompatActivity {
    private static final String TAG = FbActivity.class.getSimpleName();

    /**
     * Extra key whose value selects the flow in onCreate; an absent or unrecognised value only
     * logs and finishes.
     */
    private static final String ACTION = "action";

    private static final String ACTION_LOGIN = "login";
    /**
     * Extra holding the ArrayList of permission names handed to LoginManager.logIn.
     */
    private static final String PERMISSION = "permission";
    /**
     * Boolean extra that routes the login outcome to FbApi's request-friend callbacks instead of
     * the plain login callbacks.
     */
    private static final String REQUEST_FRIENDS = "request_friends";

    private static final String ACTION_SHARE = "share";
    /**
     * String extra parsed as a Uri for link sharing; it is used only when no photo share goes out.
     */
    private static final String SHARE_URL = "share_url";
    /**
     * String-array extra of local image file paths, each decoded into a Bitmap for photo sharing.
     */
    private static final String SHARE_PHOTO = "share_photo";

    private static final String ACTION_REQUEST = "request";
    private static final String REQUEST_TITLE = "request_title";
    private static final String REQUEST_MSG = "request_msg";
    private static final String REQUEST_RECIPIENTS = "request_recipients";
    /**
     * Compared against "APP_USERS" and "APP_NON_USERS"; read only when no recipients are given,
     * and any other value leaves the request unfiltered.
     */
    private static final String REQUEST_FILTER = "request_filter";

    /**
     * Static and replaced on every onCreate, so the instance created most recently receives
     * forwarded activity results; each flow registers its callback on it before starting.
     */
    private static CallbackManager mCallbackManager;

    /**
     * Fallback used when the permission extra is null or empty; Arrays.asList gives a fixed-size
     * list.
     */
    private static List<String> default_permission = Arrays.asList("public_profile");


    /*********************** Facebook 分享并相应接口开始 ***********************/
    private boolean hasPublishPermission() {
        // True only when an active token also carries publish_actions; photo sharing uses this as
        // its route when the share dialog cannot show the content.
        return AccessToken.isCurrentAccessTokenActive()
                && AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
    }

    private boolean isFbApp() {
        // Photo sharing is tried only when this package is installed; otherwise the code falls
        // back to the link path.
        return DeviceUtil.isAppInstall(this, "com.facebook.katana");
    }

    /**
     * Facebook login
     *
     * @param scopes Application requested permissions
     */
    static void login(Context context, ArrayList<String> scopes, boolean requestFriends) {
        // The result is not returned here; it arrives later through the FbApi login callbacks.
        // NEW_TASK lets this start from a context that is not an Activity.
        LogUtil.i(TAG, "login");
        Intent intent = new Intent(context, FbActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ACTION, ACTION_LOGIN);
        intent.putStringArrayListExtra(PERMISSION, scopes);
        intent.putExtra(REQUEST_FRIENDS, requestFriends);
        context.startActivity(intent);
    }

    /**
     * Facebook Dialog
     *
     * @param title      Dialog title
     * @param msg        Dialog message
     * @param filter     Dialog options
     * @param recipients recipient's id
     */
    static void request(Context context, String title, String msg, String filter, ArrayList<String> recipients) {
        // Null title or message is accepted, since onCreate checks both with TextUtils.isEmpty
        // before using them.
        LogUtil.i(TAG, "share");
        Intent intent = new Intent(context, FbActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ACTION, ACTION_REQUEST);
        intent.putExtra(REQUEST_TITLE, title);
        intent.putExtra(REQUEST_MSG, msg);
        intent.putExtra(REQUEST_FILTER, filter);
        intent.putStringArrayListExtra(REQUEST_RECIPIENTS, recipients);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, no registered FacebookCallback would fire and the activity
        // would stay open; the null check covers a result arriving before onCreate has built a
        // manager.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each launch gets its own manager, so callbacks from an earlier launch are not kept on
        // the instance used from here on.
        mCallbackManager = CallbackManager.Factory.create();
        String action = getIntent().getStringExtra(ACTION);
        LogUtil.i(TAG, "action: " + action);
        if (ACTION_LOGIN.equals(action)) {
            // Declared final so the anonymous callback can capture it and pick the FbApi target.
            final boolean isRequestFriends = getIntent().getBooleanExtra(REQUEST_FRIENDS, false);
            LoginManager.getInstance().registerCallback(mCallbackManager,
                    new FacebookCallback<LoginResult>() {

                        @Override
                        public void onCancel() {
                            LogUtil.i(TAG, "login onCancel");
                            if (isRequestFriends) {
                                // The literal "Cancel" is passed as the failure reason, so callers
                                // can tell a cancel apart from SDK error messages.
                                FbApi.loginFailForRequestFriend("Cancel");
                            } else {
                                FbApi.loginFail("Cancel");
                            }
                            finish();
                        }

                        @Override
                        public void onError(FacebookException e) {
                            Log.e(TAG, "login onError: FacebookException", e);
                            if (isRequestFriends) {
                                FbApi.loginFailForRequestFriend(e.getMessage());
                            } else {
                                FbApi.loginFail(e.getMessage());
                            }
                            finish();
                        }

                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            LogUtil.i(TAG, "login onSuccess: " + loginResult);
                            LogUtil.debugObject(TAG, loginResult);
                            if (isRequestFriends) {
                                FbApi.loginSuccessForRequestFriend(loginResult);
                            } else {
                                FbApi.loginSuccess(loginResult);
                            }
                            finish();
                        }
                    });

            // Example: a null or empty list becomes ["public_profile"], while ["email"] is passed
            // on unchanged.
            List<String> permissions = getIntent().getStringArrayListExtra(PERMISSION);
            if (permissions == null || permissions.isEmpty()) {
                permissions = default_permission;
            }
            LogUtil.i(TAG, "permissions: " + permissions.toString());
            // Called after registerCallback so the login result finds a callback waiting on
            // mCallbackManager.
            LoginManager.getInstance().logIn(this, permissions);

        } else if (ACTION_SHARE.equals(action)) {
            //相册图片和url只能显示其中一项
            String content = getIntent().getStringExtra(SHARE_URL);

            //分享图片地址
            final String[] shareImgs = getIntent().getStringArrayExtra(SHARE_PHOTO);
            //是否分享图片
            boolean isPhotoShare = shareImgs != null && shareImgs.length > 0;
            LogUtil.i(TAG, "isPhotoShare1 : " + isPhotoShare);

            // Fails at once when there is neither a URL nor any photo path, before any dialog or
            // callback is set up.
            if (TextUtils.isEmpty(content) && !isPhotoShare) {
                LogUtil.w(TAG, "share content is null");
                FbApi.shareFail("content is null");
                finish();
                return;
            }
            ShareDialog shareDialog = new ShareDialog(this);
            // One callback object serves both ShareDialog.show and ShareApi.share, so both routes
            // report through the same FbApi calls.
            FacebookCallback<Sharer.Result> result = new FacebookCallback<Sharer.Result>() {
                @Override
                public void onCancel() {
                    LogUtil.i(TAG, "share onCancel");
                    FbApi.shareFail("Cancel");
                    finish();
                }

                @Override
                public void onError(FacebookException e) {
                    LogUtil.e(TAG, "share onError: FacebookException", e);
                    FbApi.shareFail(e.getMessage());
                    finish();
                }

                @Override
                public void onSuccess(Sharer.Result result) {
                    LogUtil.i(TAG, "share onSuccess: " + result);
                    String postId = "";
                    if (result != null) {
                        postId = result.getPostId();
                    }
                    LogUtil.i(TAG, "postId: " + postId);
                    FbApi.shareSuccess(postId);
                    finish();
                }
            };
            shareDialog.registerCallback(mCallbackManager, result);

            // Photos that were supplied still drop to the link path when the Facebook app is
            // missing.
            isPhotoShare = isPhotoShare && isFbApp();
            LogUtil.i(TAG, "isPhotoShare2 : " + isPhotoShare);

            ShareContent shareContent = null;
            if (isPhotoShare) {
                List<SharePhoto> photos = new ArrayList<>();

                for (String shareImg : shareImgs) {
                    // Empty paths are skipped; BitmapFactory.decodeFile returns null for a file it
                    // cannot decode.
                    if (!TextUtils.isEmpty(shareImg)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(shareImg);
                        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                        photos.add(photo);
                    }
                }
                // One photo uses addPhoto and several use addPhotos; if every path was empty,
                // shareContent stays null and the photo attempt is dropped.
                if (photos.size() == 1) {
                    shareContent = new SharePhotoContent.Builder().addPhoto(photos.get(0)).build();
                } else if (photos.size() > 1) {
                    shareContent = new SharePhotoContent.Builder().addPhotos(photos).build();
                }

                if (null != shareContent) {
                    // Tries the dialog first, then a direct ShareApi post if the token has publish
                    // permission; if neither works, isPhotoShare turns false so the link branch
                    // below can still run.
                    if (shareDialog.canShow(shareContent)) {
                        shareDialog.show(shareContent);
                    } else if (hasPublishPermission()) {
                        ShareApi.share(shareContent, result);
                    } else {
                        isPhotoShare = false;
                    }
                } else {
                    isPhotoShare = false;
                }
            }

            LogUtil.i(TAG, "isPhotoShare3 : " + isPhotoShare);
            // Example: photos attempted and failed with a URL present shows a link dialog; no URL
            // gives "share error"; a successful photo show skips both, and the activity waits for
            // the callback.
            if (!TextUtils.isEmpty(content) && !isPhotoShare) {
                shareContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(content)).build();
                // A link the dialog cannot show is reported as a failure and finishes the
                // activity, because no other route exists for links.
                if (shareDialog.canShow(shareContent)) {
                    shareDialog.show(shareContent);
                } else {
                    LogUtil.e(TAG, "can not show share dialog");
                    FbApi.shareFail("can not show share dialog");
                    finish();
                }
            } else if (!isPhotoShare) {
                LogUtil.e(TAG, "share error");
                FbApi.shareFail("share error");
                finish();
            }

        } else if (ACTION_REQUEST.equals(action)) {
            String title = getIntent().getStringExtra(REQUEST_TITLE);
            String msg = getIntent().getStringExtra(REQUEST_MSG);
            String filter = getIntent().getStringExtra(REQUEST_FILTER);
            ArrayList<String> recipients = getIntent().getStringArrayListExtra(REQUEST_RECIPIENTS);

            GameRequestDialog gameRequestDialog = new GameRequestDialog(this);
            // The callback hands the whole GameRequestDialog.Result to FbApi.requestSuccess and
            // finishes on every outcome.
            gameRequestDialog.registerCallback(mCallbackManager, new
                    FacebookCallback<GameRequestDialog.Result>() {

                        @Override
                        public void onCancel() {
                            LogUtil.i(TAG, "request onCancel");
                            FbApi.requestFail("Cancel");
                            finish();
                        }

                        @Override
                        public void onError(FacebookException e) {
                            LogUtil.i(TAG, "request onError");
                            FbApi.requestFail(e.getMessage());
                            finish();
                        }

                        @Override
                        public void onSuccess(GameRequestDialog.Result result) {
                            LogUtil.i(TAG, "request onSuccess");
                            LogUtil.debugObject(TAG, result);
                            FbApi.requestSuccess(result);
                            finish();
                        }
                    });

            GameRequestContent.Builder content = new GameRequestContent.Builder();
            // The title is set only when non-empty, so the builder keeps its own default
            // otherwise.
            if (!TextUtils.isEmpty(title)) {
                content.setTitle(title);
            }
            if (!TextUtils.isEmpty(msg)) {
                content.setMessage(msg);
            } else {
                // An empty or missing message is replaced with this fixed text, so the request
                // always carries a message.
                content.setMessage("Come play with me");
            }
            // Explicit recipients take precedence, and the filter is ignored whenever at least one
            // recipient is present.
            if (recipients != null && recipients.size() > 0) {
                content.setRecipients(recipients);
            } else {
                if ("APP_USERS".equals(filter)) {
                    content.setFilters(GameRequestContent.Filters.APP_USERS);
                } else if ("APP_NON_USERS".equals(filter)) {
                    content.setFilters(GameRequestContent.Filters.APP_NON_USERS);
                }
            }
            // The activity stays open after this call until the dialog result reaches the callback
            // through onActivityResult.
            gameRequestDialog.show(content.build());

        } else {
            // Nothing is reported to FbApi for an unknown action; the activity only closes.
            LogUtil.e(TAG, "unknown action");
            finish();
        }

    }
    /*********************** Facebook 分享并相应接口结束 ***********************/
}
