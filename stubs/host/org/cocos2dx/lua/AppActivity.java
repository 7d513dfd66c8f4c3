package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.pelnolin.anysdk.DPSLuaHelper;
import org.prirotix.device.Device;

import soltetec.anysdk.api.DPSAPI;

/**
 * Stand-in: the example game's activity, as cocos2d-x names it. A game forwards its lifecycle, results and
 * permissions to DPSAPI, starts the Lua helper and the device helper, and does nothing else.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cocos2d-x template's AppActivity extends Cocos2dxActivity, which creates the GL
        // surface and loads the game's native library; this one extends plain Activity, so neither
        // happens and only the forwarding calls run.
        super.onCreate(savedInstanceState);
        DPSAPI.getInstance().onCreate(this, savedInstanceState);
        DPSLuaHelper.getInstance().init(this);
        Device.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        DPSAPI.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        DPSAPI.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DPSAPI.getInstance().onResume();
        Device.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DPSAPI.getInstance().onPause();
        Device.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        DPSAPI.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DPSAPI.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DPSAPI.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DPSAPI.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DPSAPI.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DPSAPI.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DPSAPI.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        DPSAPI.getInstance().onRestoreInstanceState(savedInstanceState);
    }
}
