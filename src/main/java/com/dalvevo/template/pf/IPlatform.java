/*
 * Per-region floating platform, driven by the activity lifecycle calls create, pause, resume and
 * destroy, plus module to open one module with a callback.
 */
package com.dalvevo.template.pf;

import android.app.Activity;

import com.dalvevo.common.pf.PlatformCallback;

/**
 * Region floating platform.
 */
public interface IPlatform {

	void create(Activity activity);

	void destroy(Activity activity);

	void module(Activity activity, EsdkPlatformModule module, PlatformCallback.ModuleCallback callback);

	void pause(Activity activity);

	void resume(Activity activity);
}
