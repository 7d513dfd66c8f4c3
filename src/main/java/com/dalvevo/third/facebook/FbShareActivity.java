/*
 * Opens a short-lived screen that shares a link or local photo files through Facebook and reports
 * the outcome through FbApi.shareSuccess or FbApi.shareFail. share() packs the URL and photo paths
 * into intent extras, and onCreate reads them back, shows a placeholder view and registers one
 * callback on a ShareDialog. A photo share is tried first, and only when photos were passed and
 * DeviceUtil.isAppInstall reports com.facebook.katana. Otherwise, or when the photo content cannot
 * be posted, it falls back to a link share. Results come back through onActivityResult into the
 * static CallbackManager, and onResume covers the case where no callback arrives.
 */
package com.dalvevo.third.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享
 */
public class FbShareActivity extends Activity {

    private static final String TAG = FbShareActivity.class.getSimpleName();
    /**
     * Intent extra keys, written by share() and read back in onCreate under the same names.
     */
    private static final String ACTION = "action";
    private static final String ACTION_SHARE = "share";
    private static final String SHARE_PHOTO = "share_photo";
    private static final String SHARE_URL = "share_url";

    /**
     * Static so that onActivityResult can reach the manager created in onCreate. Each onCreate
     * replaces it with a fresh instance, so only the latest launch's dialog receives results.
     */
    private static CallbackManager mCallbackManager = null;

    /**
     * Becomes true at the end of the first onResume, which runs straight after onCreate. A second
     * onResume therefore means the user came back from the share UI.
     */
    private boolean isfinish = false;

    /**
     *  判断是否有发布权限
     * @return boolean
     */
    private boolean hasPublishPermission() {
        // The && short-circuit stops before getCurrentAccessToken() is dereferenced when there is
        // no active token. The check passes only if the granted permissions include
        // "publish_actions".
        return AccessToken.isCurrentAccessTokenActive()
                && AccessToken.getCurrentAccessToken()
                .getPermissions()
                .contains("publish_actions");
    }

    /**
     * @return boolean Fb是否安装
     */
    private boolean isFbApp() {
        // Asks DeviceUtil.isAppInstall about the com.facebook.katana package; onCreate uses the
        // answer to decide whether to try a photo share.
        return DeviceUtil.isAppInstall(this, "com.facebook.katana");
    }

    /**
     * 分享
     * @param context Context
     * @param shareUrl String 链接内容
     * @param sharePhotos 图片内容
     */
    static void share(Context context, String shareUrl, String[] sharePhotos) {
        LogUtil.i(TAG, "share");
        Intent intent = new Intent(context, FbShareActivity.class);
        // NEW_TASK lets callers start this from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ACTION, ACTION_SHARE);
        intent.putExtra(SHARE_URL, shareUrl);
        // The entries are file paths, because onCreate decodes each one with
        // BitmapFactory.decodeFile. A null array is stored as a null extra, and onCreate treats it
        // as "no photos".
        intent.putExtra(SHARE_PHOTO, sharePhotos);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manager is null if no onCreate has run yet. Forwarding here is what lets the
        // ShareDialog deliver its result to the callback registered below.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds a white screen with a blue, bold "f" box centred in it, so something is visible
        // behind the share UI.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(Color.WHITE);
        TextView textView = new TextView(this);
        textView.setText("  f  ");
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#0084ff"));
        textView.setTextSize(64);
        textView.getPaint().setFakeBoldText(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(textView, layoutParams);
        setContentView(frameLayout);

        // Created before any share call, because registerCallback and the ShareApi path both
        // report through this manager and callback.
        mCallbackManager = CallbackManager.Factory.create();
        String action = getIntent().getStringExtra(ACTION);
        LogUtil.i(TAG, "action: " + action);
        if (ACTION_SHARE.equals(action)) {
            Intent intent = getIntent();
            String shareUrl = intent.getStringExtra(SHARE_URL);
            String[] sharePhotos = intent.getStringArrayExtra(SHARE_PHOTO);

            boolean isLinkShare = !TextUtils.isEmpty(shareUrl);

            // Only checks that the array is non-empty. An array holding only empty strings passes
            // here and later yields no photos.
            boolean isPhotoShare1 = sharePhotos != null && sharePhotos.length > 0;
            LogUtil.i(TAG, "isPhotoShare1 : " + isPhotoShare1);
            // With neither a non-empty URL nor any photo path there is nothing to share, so the
            // failure is reported at once.
            if (!isLinkShare && !isPhotoShare1) {
                LogUtil.w(TAG, "share content is null");
                FbApi.shareFail("content is null");
                finish();
                return;
            }

            ShareDialog shareDialog = new ShareDialog(this);
            // Every outcome reports to FbApi and then closes the activity, so each share ends with
            // exactly one report from this callback.
            FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    LogUtil.i(TAG, "share onSuccess: " + result);
                    // A null result is reported as an empty post id rather than throwing.
                    String postId = result == null ? "" : result.getPostId();
                    LogUtil.i(TAG, "postId: " + postId);
                    FbApi.shareSuccess(postId);
                    finish();
                }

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
            };
            shareDialog.registerCallback(mCallbackManager, callback);

            // Photos are ignored when the Facebook app is not detected. Control then goes straight
            // to the link path below.
            boolean isPhotoShare2 = isPhotoShare1 && isFbApp();
            LogUtil.i(TAG, "isPhotoShare2 : " + isPhotoShare2);
            if (isPhotoShare2) {
                List<SharePhoto> list = new ArrayList<>();
                for (String sharePhoto : sharePhotos) {
                    // Empty paths are skipped. For example, {"", "/a.jpg"} builds a list with one
                    // photo.
                    if (TextUtils.isEmpty(sharePhoto)) {
                        continue;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(sharePhoto);
                    SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                    list.add(photo);
                }
                SharePhotoContent content = null;
                // Zero decoded photos leaves content null, which switches to the link path.
                if (list.size() == 1) {
                    content = new SharePhotoContent.Builder().addPhoto(list.get(0)).build();
                } else if (list.size() > 1) {
                    content = new SharePhotoContent.Builder().addPhotos(list).build();
                }
                if (content != null) {
                    // If the dialog cannot show the content, the photos are posted directly
                    // through ShareApi, but only with publish permission. isPhotoShare2 stays true
                    // on that route, so the link path is skipped and the result arrives through
                    // the same callback.
                    if (shareDialog.canShow(content)) {
                        shareDialog.show(content);
                    } else {
                        // 用户没有发布权限无法写入图片
                        if (hasPublishPermission()) {
                            ShareApi.share(content, callback);
                        } else {
                            // Without permission the photo attempt is dropped and the link path
                            // below runs instead.
                            isPhotoShare2 = false;
                        }
                    }
                } else {
                    isPhotoShare2 = false;
                }
            }

            LogUtil.i(TAG, "isPhotoShare3 : " + isPhotoShare2);
            // Reached when no photo share was started. For example, photos plus a URL on a device
            // without the app share the URL as a link, and photos with no URL end in "share
            // error".
            if (!isPhotoShare2) {
                if (!TextUtils.isEmpty(shareUrl)) {
                    ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).build();
                    if (shareDialog.canShow(content)) {
                        shareDialog.show(content);
                    } else {
                        LogUtil.e(TAG, "can not show share dialog");
                        FbApi.shareFail("can not show share dialog");
                        finish();
                    }
                } else {
                    LogUtil.e(TAG, "share error");
                    FbApi.shareFail("share error");
                    finish();
                }
            }
        } else {
            // Unrecognised actions close the screen without calling FbApi.
            LogUtil.e(TAG, "unknown action");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "onDestroy: fb");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i(TAG, "onPause: fb");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume: fb");
        // 对于分享成功没有回调的做处理
        if (isfinish) {
            FbApi.shareSuccess("");
            finish();
        }
        isfinish = true;
    }

}
