/*
 * Mirrors the platform Activity callbacks one to one, each taking the Activity first so an
 * implementation need not keep its own reference; as on the platform, savedInstanceState is null
 * on a fresh start.
 */
package com.talnora.interfaces.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The game activity's lifecycle, as the facade receives it.
 */
public interface ILifeCircle {

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Activity activity, Intent intent);
}
