/*
 * Fallback IPlatform whose lifecycle methods only log an info line and a warning carrying one
 * shared message. module also passes that message to the caller's callback, so a caller waiting on
 * a module result still gets an answer.
 */
package com.dalvevo.template.pf.impl;

import android.app.Activity;

import com.dalvevo.common.pf.PlatformCallback;
import com.dalvevo.template.pf.EsdkPlatformModule;
import com.dalvevo.template.pf.IPlatform;
import com.dalvevo.util.LogUtil;

public class DefaultPlatform implements IPlatform {

    /**
     * One shared text, used in every warning and passed to the module callback as the error.
     */
    private static final String ERROR = "Target class implements 'IPlatform' was not support!";
    private static final String TAG = DefaultPlatform.class.getSimpleName();

    @Override
    public void create(Activity activity) {
        LogUtil.i(TAG, "create: Called!");
        LogUtil.w(TAG, "create: " + ERROR);
    }

    @Override
    public void destroy(Activity activity) {
        LogUtil.i(TAG, "destroy: Called!");
        LogUtil.w(TAG, "destroy: " + ERROR);
    }

    @Override
    public void module(Activity activity, EsdkPlatformModule module, PlatformCallback.ModuleCallback callback) {
        LogUtil.i(TAG, "module: Called!");
        LogUtil.w(TAG, "module: " + ERROR);
        // A null callback is allowed and is simply skipped.
        if (callback != null) {
            callback.onError(ERROR);
        }
    }

    @Override
    public void pause(Activity activity) {
        LogUtil.i(TAG, "pause: Called!");
        LogUtil.w(TAG, "pause: " + ERROR);
    }

    @Override
    public void resume(Activity activity) {
        LogUtil.i(TAG, "resume: Called!");
        LogUtil.w(TAG, "resume: " + ERROR);
    }
}
