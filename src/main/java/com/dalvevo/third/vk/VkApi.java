/*
 * Wraps the VK SDK's static calls. init hands the configured app id to the SDK, and the app id
 * reaches the SDK only there. login turns the SDK's login result into a VkUser for the caller.
 * Both share methods report through one listener adapter, which maps the SDK's three outcomes onto
 * VkCallback.ShareCallback.
 */
package com.dalvevo.third.vk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.vk.sdk.VKSdk;

/**
 * VK login and wall sharing through the VK SDK.
 */
public class VkApi {
    private static final String TAG = VkApi.class.getSimpleName();

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        VKSdk.initialize(context, ResourceUtil.getStringByName(context, "e_config_vk_app_id"));
    }

    public static void login(Activity activity, final VkCallback.LoginCallback callback) {
        VKSdk.login(activity, new VKSdk.LoginListener() {
            @Override
            public void onResult(String userId, String accessToken, String secret, String email, String firstName, String lastName) {
                // Copies every value the SDK reports into a new VkUser without checking any of
                // them, so nulls pass through unchanged.
                VkUser user = new VkUser();
                user.setUserId(userId);
                user.setAccessToken(accessToken);
                user.setSecret(secret);
                user.setEmail(email);
                user.setFirstName(firstName);
                user.setLastName(lastName);
                // The callback runs on whatever thread the SDK delivers the result on, since
                // nothing here switches threads.
                callback.onSuccess(user);
            }

            @Override
            public void onError(String message) {
                callback.onFail(message);
            }
        });
    }

    public static void logout() {
        VKSdk.logout();
    }

    /** Shares a link (url with its title) with a description and an image url. */
    public static void shareLink(Activity activity, String url, String title, String desc, String image, VkCallback.ShareCallback callback) {
        // The bitmap slot gets null and the image url fills the next slot. shareLocalPicture uses
        // the opposite pairing.
        VKSdk.share(activity, desc, null, image, title, url, listener(callback));
    }

    /** Shares a local picture with a description and the link whose address is id and whose title is title. */
    public static void shareLocalPicture(Activity activity, Bitmap bitmap, String desc, String id, String title, VkCallback.ShareCallback callback) {
        // Here the bitmap fills the slot that shareLink leaves null, and the image url slot gets
        // null. id is passed where shareLink passes url.
        VKSdk.share(activity, desc, bitmap, null, title, id, listener(callback));
    }

    /**
     * A single adapter serves both share methods, so they report success, error and cancel in
     * exactly the same way.
     */
    private static VKSdk.ShareListener listener(final VkCallback.ShareCallback callback) {
        return new VKSdk.ShareListener() {
            @Override
            public void onComplete(int postId) {
                // The SDK's numeric post id is passed on as its decimal string, so 42 becomes
                // "42".
                callback.onSuccess(String.valueOf(postId));
            }

            @Override
            public void onError(String message) {
                callback.onFail(message);
            }

            @Override
            public void onCancel() {
                callback.onCanceled();
            }
        };
    }
}
