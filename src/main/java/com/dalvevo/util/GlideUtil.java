/*
 * Null-checked wrappers around Glide that load a local file, a drawable resource (by id or by
 * name) or a URL into an ImageView. Each source has a Context form and a Fragment form. The
 * Fragment form also requires the fragment to be attached to an activity, and it binds the request
 * to the fragment's lifecycle through Glide.with(fragment). Invalid input is logged and the call
 * returns without starting a load. URL loads take an optional placeholder, given as a drawable or
 * as a resource id that is resolved first and handed to the Drawable overload.
 */
package com.dalvevo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;

public class GlideUtil {

    private static String TAG = GlideUtil.class.getSimpleName();

    public static void loadFile(Context context, File fileId, ImageView view) {
        // A file that doesn't exist is rejected here, so Glide is never asked to load it.
        if (context == null || fileId == null || !fileId.exists() || view == null) {
            LogUtil.w(TAG, "loadFile: key param is null");
            return;
        }
        Glide.with(context).load(fileId).into(view);

    }

    public static void loadFile(Fragment fragment, File fileId, ImageView view) {
        // A detached fragment has no activity and Glide can't start a load on it, so that case is
        // refused like a null argument.
        if (fragment == null || fragment.getActivity() == null || fileId == null || !fileId.exists() || view == null) {
            LogUtil.w(TAG, "loadFile: key param is null");
            return;
        }
        Glide.with(fragment).load(fileId).into(view);
    }

    public static void loadRes(Context context, int resId, ImageView view) {
        // Valid resource ids are positive, so zero or a negative id counts as missing.
        if (context == null || resId <= 0 || view == null) {
            LogUtil.w(TAG, "loadRes: key param is null");
            return;
        }
        Glide.with(context).load(resId).into(view);
    }

    public static void loadRes(Context context, String resImageName, ImageView view) {
        // The name is resolved to an id before the checks run; only a positive result is loaded.
        int resId = ResourceUtil.getDrawableIdByName(context, resImageName);
        if (context == null || resId <= 0 || view == null) {
            LogUtil.w(TAG, "loadRes: key param is null");
            return;
        }
        Glide.with(context).load(resId).into(view);

    }

    public static void loadRes(Fragment fragment, int resId, ImageView view) {
        if (fragment == null || fragment.getActivity() == null || resId <= 0 || view == null) {
            LogUtil.w(TAG, "loadRes: key param is null");
            return;
        }
        Glide.with(fragment).load(resId).into(view);
    }

    public static void loadRes(Fragment fragment, String resImageName, ImageView view) {
        if (fragment == null) {
            return;
        }
        // The fragment is checked on its own first because its context is needed to resolve the
        // name.
        int resId = ResourceUtil.getDrawableIdByName(fragment.getContext(), resImageName);
        if (fragment.getActivity() == null || resId <= 0 || view == null) {
            LogUtil.w(TAG, "loadRes: key param is null");
            return;
        }
        Glide.with(fragment).load(resId).into(view);
    }

    public static void loadUrl(Context context, String url, int defDrawableResourceId, ImageView view) {
        Drawable errorPlaceholder = null;
        // A zero id means no placeholder; a lookup that throws is logged and the load goes ahead
        // without one.
        if (context != null && defDrawableResourceId > 0) {
            try {
                errorPlaceholder = context.getResources().getDrawable(defDrawableResourceId);
            } catch (Exception e) {
                LogUtil.w(TAG, "loadUrl: Drawable Not Found", e);
            }
        }
        loadUrl(context, url, errorPlaceholder, view);
    }

    public static void loadUrl(Context context, String url, Drawable defDrawable, ImageView view) {
        if (context == null || TextUtils.isEmpty(url) || view == null) {
            LogUtil.w(TAG, "loadUrl: key param is null");
            return;
        }
        // The drawable is shown as the placeholder while the URL loads; with none, Glide's default
        // behaviour applies.
        if (defDrawable == null) {
            Glide.with(context).load(url).into(view);
        } else {
            Glide.with(context).load(url).placeholder(defDrawable).into(view);
        }
    }

    public static void loadUrl(Context context, String url, ImageView view) {
        // Delegates with id 0, which skips the placeholder lookup.
        loadUrl(context, url, 0, view);
    }

    public static void loadUrl(Fragment fragment, String url, int defDrawableResourceId, ImageView view) {
        Drawable errorPlaceholder = null;
        // fragment.getResources needs an attached fragment, hence the getActivity check before the
        // lookup.
        if (fragment != null && fragment.getActivity() != null && defDrawableResourceId > 0) {
            try {
                errorPlaceholder = fragment.getResources().getDrawable(defDrawableResourceId);
            } catch (Exception e) {
                LogUtil.w(TAG, "loadUrl: Drawable Not Found", e);
            }
        }
        loadUrl(fragment, url, errorPlaceholder, view);
    }

    public static void loadUrl(Fragment fragment, String url, Drawable defDrawable, ImageView view) {
        if (fragment == null || fragment.getActivity() == null || TextUtils.isEmpty(url) || view == null) {
            LogUtil.w(TAG, "loadUrl: key param is null");
            return;
        }
        if (defDrawable == null) {
            Glide.with(fragment).load(url).into(view);
        } else {
            Glide.with(fragment).load(url).placeholder(defDrawable).into(view);
        }
    }

    public static void loadUrl(Fragment fragment, String url, ImageView view) {
        // As in the Context form, id 0 means no placeholder.
        loadUrl(fragment, url, 0, view);
    }

    /**
     * Loads the URL as a bitmap and overrides setResource, so the view receives a circular
     * RoundedBitmapDrawable instead of the plain bitmap. Unlike the other methods, this one checks
     * nothing before loading.
     */
    public static void loadUrlIntoRoundImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {

            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });

    }
}
