/*
 * Gates and forwards Facebook sharing through FacebookProxy. Link sharing needs
 * FacebookProxy.isAvailable plus the Facebook init provider in this app's own manifest; image
 * sharing also needs the com.facebook.katana package installed. Both share methods call the same
 * FacebookProxy.share, passing a URL or a bitmap array with the other argument null, and relay its
 * callback to an optional ShareListener. No state is kept between calls.
 */
package com.dalvevo.common.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;

import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.third.FacebookContract;
import com.dalvevo.third.FacebookProxy;
import com.dalvevo.util.DeviceUtil;

/**
 * Facebook 分享 API
 */
public class FacebookShareApi {

    /**
     * 判断Facebook初始化Provider是否存在正常页面的Provider列表当中
     */
    private static boolean isFacebookInitProvider(Context context) {
        // Looks up this app's own package with GET_PROVIDERS so that the providers array is filled
        // in; a provider matches only when its class name is exactly equal.
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
            ProviderInfo[] providers = packageInfo.providers;
            // providers is null when the package declares no providers, and that counts as the
            // provider being absent.
            if (providers == null) {
                return false;
            }
            for (ProviderInfo provider : providers) {
                if ("com.facebook.internal.FacebookInitProvider".equals(provider.name)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the trace is printed and control falls
            // through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否可以发送图片分享
     */
    public static boolean isImageShareAvailable(Context context) {
        // The && chain short-circuits left to right, so the install check and the manifest scan
        // run only after FacebookProxy reports available.
        return FacebookProxy.isAvailable(context)
                && DeviceUtil.isAppInstall(context, "com.facebook.katana") && isFacebookInitProvider(context);
    }

    /**
     * Unlike image sharing, link sharing does not require com.facebook.katana to be installed.
     */
    public static boolean isLinkShareAvailable(Context context) {
        return FacebookProxy.isAvailable(context)
                && isFacebookInitProvider(context);
    }

    public static void shareImage(Context context, Bitmap[] bitmap, final ShareListener listener) {
        // Passes null as the URL so FacebookProxy gets only the bitmaps. A null listener is
        // allowed and simply drops the result.
        FacebookProxy.share(context, null, bitmap, new FacebookContract.ShareCallback() {
            @Override
            public void onFail(String err) {
                if (listener != null) {
                    listener.onFail(err);
                }
            }

            @Override
            public void onSuccess(String msg) {
                if (listener != null) {
                    listener.onSuccess(msg);
                }
            }
        });
    }

    public static void shareLink(Context context, String url, final ShareListener listener) {
        // Mirrors shareImage with the bitmap array null and the URL set.
        FacebookProxy.share(context, url, null, new FacebookContract.ShareCallback() {
            @Override
            public void onFail(String err) {
                if (listener != null) {
                    listener.onFail(err);
                }
            }

            @Override
            public void onSuccess(String msg) {
                if (listener != null) {
                    listener.onSuccess(msg);
                }
            }
        });
    }


}
