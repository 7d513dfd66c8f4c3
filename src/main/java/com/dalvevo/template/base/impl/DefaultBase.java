/*
 * Every method body is empty and the class has no fields, so calls may come in any order, any
 * number of times and with null arguments, and nothing happens.
 */
package com.dalvevo.template.base.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvevo.template.base.ILifecycle;

/**
 * Base of the regions that have no lifecycle work of their own: every call does nothing.
 */
public class DefaultBase implements ILifecycle {

	/**
	 * Even the application-level calls do nothing, so a region using this base gets no setup at
	 * attach or create time.
	 */
	@Override
	public void attachApplication(Context context) {
	}

	@Override
	public void onApplicationCreate(Context context) {
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
