/*
 * Static facade that gates VK login, logout and sharing on an SDK availability status it works out
 * once, and turns VK module callbacks into VkContract callbacks. init probes VkManager, stores
 * OPEN or CLOSE in the shared static status and initializes VkApi only when the probe succeeds.
 * isAvailable runs init when it finds the status still NULL. Each public operation calls
 * isAvailable first and then forwards to VkApi through an adapter callback. login and both share
 * methods cast the Context to Activity before passing it on.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dalvevo.third.vk.VkApi;
import com.dalvevo.third.vk.VkManager;
import com.dalvevo.third.vk.VkUser;
import com.dalvevo.util.LogUtil;

public class VkProxy {

    private static final String TAG = VkProxy.class.getSimpleName();
    private static final String SDK_INVALID_MSG = "VK SDK is not available";

    /**
     * Three states: NULL means not probed yet, OPEN and CLOSE are probe results; init with a
     * non-null context always leaves OPEN or CLOSE here.
     */
    private static Status mVkStatus = Status.NULL;

    public static void init(Context context) {
        LogUtil.i(TAG, "init");

        if (null == context) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }

        // Stays false if the probe throws, which also keeps VkApi.init below from running.
        boolean isSdkValid = false;
        try {
            LogUtil.d(TAG, "version: " + VkManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + VkManager.getSdkVersion());
            isSdkValid = VkManager.isAvailable(context);
            if (isSdkValid) {
                mVkStatus = Status.OPEN;
            } else {
                mVkStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError e) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch; a
            // class that cannot be loaded at runtime lands here instead of crashing init.
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            // If the probe threw before a status was assigned, force CLOSE so isAvailable does not
            // re-run init on every later call.
            if (Status.NULL.equals(mVkStatus)) {
                mVkStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mVkStatus: " + mVkStatus);

        // VkApi is initialized only after a successful probe.
        if(isSdkValid) {
            VkApi.init(context);
        } else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }

    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");

        // A null context returns false without touching the status, so the probe can still run on
        // a later call.
        if (null == context) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        if(Status.NULL.equals(mVkStatus)) {
            // 尚未初始化时先初始化
            init(context);
        }

        return Status.OPEN.equals(mVkStatus);
    }

    public static void login(Context context, final VkContract.LoginCallback callback) {
        LogUtil.i(TAG, "login");

        // With the SDK unavailable, a non-null callback gets onFail(SDK_INVALID_MSG), the same
        // path a VK login error takes.
        if(!isAvailable(context)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            if (null != callback) {
                callback.onFail(SDK_INVALID_MSG);
            }
            return;
        }

        // Checked after availability, so a null callback still triggers the probe; without a
        // callback VkApi.login is not started.
        if (null == callback) {
            LogUtil.w(TAG, "login: callback is null");
            return;
        }

        // The cast throws ClassCastException unless context is an Activity.
        VkApi.login((Activity) context, new com.dalvevo.third.vk.VkCallback.LoginCallback() {
            @Override
            public void onFail(String message) {
                LogUtil.w(TAG, "onFail: " + message);
                callback.onFail(message);
            }

            @Override
            public void onSuccess(VkUser user) {
                // A null user from the module is turned into onFail("user is null") instead of
                // being passed on.
                if (null == user) {
                    LogUtil.w(TAG, "onSuccess: user is null");
                    callback.onFail("user is null");
                    return;
                }

                // Copies six fields from the module's VkUser into the bean VkUser of the same
                // simple name; the caller only ever receives the bean.
                com.dalvevo.third.bean.VkUser vkUser = new com.dalvevo.third.bean.VkUser();
                vkUser.setUserId(user.getUserId());
                vkUser.setAccessToken(user.getAccessToken());
                vkUser.setSecret(user.getSecret());
                vkUser.setEmail(user.getEmail());
                vkUser.setFirstName(user.getFirstName());
                vkUser.setLastName(user.getLastName());

                callback.onSuccess(vkUser);
            }
        });
    }

    public static void logout(Context context) {
        LogUtil.i(TAG, "logout");

        if(!isAvailable(context)) {
            LogUtil.w(TAG, "logout: " + SDK_INVALID_MSG);
            return;
        }

        // logout has no callback, so an unavailable SDK is only logged.
        VkApi.logout();
    }

    public static void shareLink(Context context, final String url, String title, String description,
                                 String image, final VkContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");

        if(!isAvailable(context)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            if (null != callback) {
                callback.onFail(SDK_INVALID_MSG);
            }
            return;
        }

        // A null or empty url returns after logging, without calling the callback.
        if (TextUtils.isEmpty(url)) {
            LogUtil.w(TAG, "share picture url is empty");
            return;
        }

        // Unlike login, a null callback does not stop the share, so each forwarded outcome checks
        // it for null.
        VkApi.shareLink((Activity) context, url, title, description, image, new com.dalvevo.third.vk.VkCallback.ShareCallback() {

            @Override
            public void onFail(String errorMsg) {
                LogUtil.i(TAG, "share onFail: " + errorMsg);
                if (null != callback) {
                    callback.onFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(String message) {
                LogUtil.i(TAG, "share onSuccess: " + message);
                if (null != callback) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onCanceled() {
                LogUtil.i(TAG, "share onCanceled");
                if (null != callback) {
                    callback.onCanceled();
                }
            }
        });
    }

    public static void shareLocalPicture(Context context, Bitmap bitmap, String description, String id,
                                         String title, final VkContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");

        if(!isAvailable(context)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            if (null != callback) {
                callback.onFail(SDK_INVALID_MSG);
            }
            return;
        }

        // A null bitmap returns without calling the callback; description, id and title go through
        // unchecked.
        if (null == bitmap) {
            LogUtil.w(TAG, "share picture is empty");
            return;
        }

        // Same adapter as shareLink; context must be an Activity for the cast.
        VkApi.shareLocalPicture((Activity) context, bitmap, description, id, title, new com.dalvevo.third.vk.VkCallback.ShareCallback() {

            @Override
            public void onFail(String errorMsg) {
                LogUtil.i(TAG, "share onFail: " + errorMsg);
                if (null != callback) {
                    callback.onFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(String message) {
                LogUtil.i(TAG, "share onSuccess: " + message);
                if (null != callback) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onCanceled() {
                LogUtil.i(TAG, "share onCanceled");
                if (null != callback) {
                    callback.onCanceled();
                }
            }
        });
    }
}
