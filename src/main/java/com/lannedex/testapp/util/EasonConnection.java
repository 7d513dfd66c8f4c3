/*
 * Holds the AIDL proxy for the bound test service, setting it on connect and clearing it on
 * disconnect, and starts ConnectionUtil.init as soon as the proxy is available.
 */
package com.lannedex.testapp.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.lannedex.testapp.ITestAppAidlInterface;

public class EasonConnection implements ServiceConnection {

    private ITestAppAidlInterface mEason;

    public ITestAppAidlInterface getmEason() {
        return mEason;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i(LogUtil.TAG, "onServiceConnected");
        mEason = ITestAppAidlInterface.Stub.asInterface(service);
        // Must follow the assignment, since init reads the proxy through getmEason.
        ConnectionUtil.init();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mEason = null;
    }
}
