/*
 * Mirrors the Application and Activity callbacks one for one. Application calls take a Context,
 * and each per-activity call takes the Activity it came from.
 */
package com.dalvevo.template.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The host's application and activity lifecycle, as BaseTemplate and the region bases receive it.
 */
public interface ILifecycle {

	void attachApplication(Context context);

	void onApplicationCreate(Context context);

	void onCreate(Activity activity, Bundle savedInstanceState);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Activity activity, Intent intent);

	/**
	 * The only call with neither Activity nor Context: it passes just the request code,
	 * permissions and results.
	 */
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
