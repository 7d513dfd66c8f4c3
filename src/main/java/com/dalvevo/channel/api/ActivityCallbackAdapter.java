/*
 * Every hook has an empty body, so any event left unhandled does nothing. Each hook takes the same
 * arguments as the Activity method it is named after.
 */
package com.dalvevo.channel.api;

import android.content.Intent;

/** Activity 生命周期回调，组件通过 ChannelProxy.setActivityCallback 注册，只需覆写所需的方法 */
public class ActivityCallbackAdapter {

    public void onCreate() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
