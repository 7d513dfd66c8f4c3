/*
 * Gives a fixed set of static entry points for activity lifecycle, back-key, new-intent,
 * activity-result and permission-result events. Every method body is empty, so calling any of them
 * has no effect and needs no particular order.
 */
package dps.any.sdk;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;


public class DPSAnySdkPlatformBridge {

    public static void onResume() {

    }

    public static void onPause() {

    }

    public static void onDestroy() {

    }

    public static void onStart() {

    }

    public static void onStop() {

    }

    public static void onRestart() {

    }

    public static void onClickBack() {

    }

    public static void onCreate(Bundle savedInstanceState, Activity actRetSdk, Intent intent, GLSurfaceView retGL) {

    }

    public static void onNewIntent(Intent paramIntent) {

    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

 }
