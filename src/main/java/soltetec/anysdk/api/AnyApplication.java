/*
 * Hooks four application lifecycle callbacks. Each calls the framework's own handling first and
 * then the matching method on the DPSAPI singleton.
 */
package soltetec.anysdk.api;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * application 入口，把生命周期转发给 DPSAPI
 */
public class AnyApplication extends Application {

    /**
     * attachBaseContext runs before onCreate, so DPSAPI receives the base context before the
     * app-create call.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        DPSAPI.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DPSAPI.getInstance().onAppConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DPSAPI.getInstance().onAppCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DPSAPI.getInstance().onAppTerminate();

    }
}
