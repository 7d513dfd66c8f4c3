/*
 * The start: runs the app under Robolectric the way Android starts it, then plays the game's side. It starts
 * the stand-in server, launches the app's launcher activity, lets the splash open the game's activity, and
 * replays a script of the game's calls, printing what the game gets back. One argument: the script's path.
 *
 * Script lines ("#" starts a comment):
 *   lua <handler>               DPSLuaHelper.setLuaCallBack(handler), as Lua registers its function
 *   call <ccid> [json]          DPSLuaHelper.commandFunction(ccid, json), as Lua calls the SDK
 *   get <getter> [arg]          a static DPSLuaHelper getter (getGameId, getDeviceID, isInstallApp ...)
 *   device <method> [args...]   a static method of org.prirotix.device.Device by name, run on the GL thread as the
 *                               C++ side calls it (a float[] argument is written 1,2,3)
 *   sensor <type> <x,y,z>       the phone's sensor of that type (accelerometer, magnetic_field, gyroscope, gravity,
 *                               linear_acceleration) reports the values, as on a phone that moves
 *   type <id> <text>            types into a field of the activity on top ("sms:<to>": the code last sent to <to>)
 *   tap <id> [n]                clicks the view with that id name (or its n-th child, from 0) in the dialog or
 *                               activity on top, as the player would
 *   result ok|cancel            the activity that the app started last for a result answers the activity that
 *                               started it, as the player coming back does
 *   wait <ms>                   lets the app run for that long
 * The game's servers are up before the app's process starts. Each activity that the app starts is created and
 * shown, as Android would (one that the system picks, such as the share sheet, is shown as its action; a web page
 * that it or a new dialog loads is shown by its address), and each service that it starts runs.
 */
package standin;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.pelnolin.anysdk.DPSLuaHelper;
import org.prirotix.device.Device;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.FutureTask;

import soltetec.anysdk.api.AnyApplication;

public class GameStart {

    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("usage: GameStart <script>");
            System.exit(2);
        }
        // the sandbox loads its own copy of this class: the path goes over as a system property
        System.setProperty("game.script", args[0]);
        // the stand-in server's port is picked before the app starts, which reads the any server's address
        // from the channel setting any.anyBaseUrl
        try (java.net.ServerSocket free = new java.net.ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty(StandInServer.PORT, String.valueOf(free.getLocalPort()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("any.anyBaseUrl", "http://127.0.0.1:" + System.getProperty(StandInServer.PORT));
        Result result = new JUnitCore().run(Play.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the app from its launcher and returns the game's activity that the splash opened. */
    public static Activity launch() {
        // the game's products, priced on its server (the JP age limit counts them) as in the Play Store
        StandInServer server = StandInServer.start(RuntimeEnvironment.getApplication());
        server.price("com.game.gem60", 120);
        server.price("com.game.gem3000", 6000);
        // the Play Store with its billing service, as on a phone: the player cancels each purchase (unpaid)
        PlayBilling.register(RuntimeEnvironment.getApplication()).sku("com.game.gem60", "JPY", 120, "60 gems")
                .sku("com.game.gem3000", "JPY", 6000, "3000 gems");
        // Android creates the manifest's providers when the process starts (the Facebook SDK starts in its provider)
        try {
            for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Android grants the manifest's normal permissions at install
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.ACCESS_WIFI_STATE);
        // the phone's motion sensors
        for (int type : new int[]{android.hardware.Sensor.TYPE_ACCELEROMETER, android.hardware.Sensor.TYPE_MAGNETIC_FIELD,
                android.hardware.Sensor.TYPE_GYROSCOPE, android.hardware.Sensor.TYPE_GRAVITY, android.hardware.Sensor.TYPE_LINEAR_ACCELERATION}) {
            Shadows.shadowOf((android.hardware.SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                    .addSensor(org.robolectric.shadows.ShadowSensor.newInstance(type));
        }
        // the system's sticky battery broadcast
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        // The battery broadcast above holds only level and scale, so a reader gets 80 of 100;
        // Android's also carries status, plugged, voltage and temperature, which read here as
        // their defaults.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(pkg, found.get(0).activityInfo.name);
        Activity splash;
        try {
            splash = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // This moves the main looper's clock 3 seconds at once and runs what falls due, so a
        // splash delay of up to that long passes without real waiting; a longer one leaves no
        // started activity and the check below throws.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        runServices();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException("the splash opened no activity");
        }
        try {
            Class<? extends Activity> game = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(game, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs each service that the app has started, as Android does. */
    static void runServices() {
        Intent started;
        int id = 0;
        while ((started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // another app's service (Play services' advertising id, the Play Store's billing) is not the app's to run
            if (started.getComponent() == null || !started.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) continue;
            try {
                // Unlike Android, which creates a running service once and only calls
                // onStartCommand again, each start here builds and creates a fresh instance, and
                // the start id counts across all services rather than per service.
                Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class), started)
                        .create().startCommand(0, ++id);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The app as a phone starts it: the game's servers are up and known before its process starts. */
    public static class Phone extends AnyApplication {
        @Override
        public void attachBaseContext(Context base) {
            StandInServer.start(base);
            super.attachBaseContext(base);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(application = Phone.class, shadows = Starts.class)
    public static class Play {
        @Test
        public void play() throws Exception {
            // the activities shown, the one on top first
            java.util.Deque<Activity> shown = new java.util.ArrayDeque<>();
            shown.push(launch());
            System.out.println("started " + shown.peek().getClass().getName());
            android.app.Dialog seen = null;
            for (String raw : Files.readAllLines(Paths.get(System.getProperty("game.script")), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                String[] w = line.split("\\s+", 3);
                Activity top = top(shown);
                switch (w[0]) {
                    case "lua":
                        DPSLuaHelper.setLuaCallBack(Integer.parseInt(w[1]));
                        break;
                    case "call":
                        DPSLuaHelper.commandFunction(w[1], w.length > 2 ? w[2] : "{}");
                        break;
                    case "get":
                        System.out.println("= " + invoke(DPSLuaHelper.class, w[1], w.length > 2 ? w[2].split("\\s+") : new String[0]));
                        break;
                    case "device":
                        System.out.println("= " + device(w[1], w.length > 2 ? w[2].split("\\s+") : new String[0]));
                        break;
                    case "sensor":
                        sensor(w[1], floats(w[2]));
                        break;
                    case "type":
                        // the player types into a field of the activity on top; "sms:<to>" types the code the server's SMS to <to> carries
                        String text = w.length > 2 ? w[2] : "";
                        if (text.startsWith("sms:")) text = StandInServer.start(top).sentCode(text.substring(4));
                        ((android.widget.EditText) top.findViewById(top.getResources().getIdentifier(w[1], "id", top.getPackageName()))).setText(text);
                        break;
                    case "tap":
                        // a dialog on top (such as the exit dialog) takes the tap; "android:id/button1" names its button
                        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                        int id = top.getResources().getIdentifier(w[1], "id", top.getPackageName());
                        android.view.View view = id == 0 ? null : dialog != null && dialog.isShowing()
                                && dialog.findViewById(id) != null ? dialog.findViewById(id) : top.findViewById(id);
                        if (view != null && w.length > 2) {
                            view = ((android.view.ViewGroup) view).getChildAt(Integer.parseInt(w[2]));
                        }
                        if (view == null) {
                            throw new IllegalArgumentException("no view " + w[1] + " in " + top.getClass().getName());
                        }
                        view.performClick();
                        break;
                    case "result":
                        Shadows.shadowOf(Starts.target).receiveResult(Starts.intent, "ok".equals(w[1]) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
                        break;
                    case "wait":
                        long end = System.currentTimeMillis() + Long.parseLong(w[1]);
                        while (System.currentTimeMillis() < end) {
                            ShadowLooper.idleMainLooper();
                            Thread.sleep(10);
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("unknown script line: " + line);
                }
                ShadowLooper.idleMainLooper();
                runServices();
                if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
                    System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                    org.robolectric.shadows.ShadowToast.reset();
                }
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (dialog != seen && dialog != null && dialog.isShowing()) {
                    System.out.println("shown " + dialog.getClass().getName() + loaded(dialog.getWindow().getDecorView()));
                }
                seen = dialog;
                Intent started;
                while ((started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (started.getComponent() == null) {
                        // the system picks the activity (the share sheet): shown as its action
                        System.out.println("opened " + started.getAction());
                        continue;
                    }
                    // Android pauses and stops the activity underneath; here it stays resumed, and
                    // a finished one is only dropped by top, with no onDestroy and no onResume for
                    // the one it uncovers.
                    shown.push(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                            .setup().get());
                    System.out.println("opened " + shown.peek().getClass().getName() + loaded(shown.peek().getWindow().getDecorView()));
                    ShadowLooper.idleMainLooper();
                }
            }
            System.out.println("apm " + StandInServer.start(RuntimeEnvironment.getApplication()).apmRows().size() + " rows reached the server");
        }
    }

    /** Android's record of the activity that started another for a result, which the result goes back to. */
    @org.robolectric.annotation.Implements(android.app.Instrumentation.class)
    public static class Starts extends org.robolectric.shadows.ShadowInstrumentation {
        static Activity target;
        static Intent intent;

        @org.robolectric.annotation.Implementation
        protected android.app.Instrumentation.ActivityResult execStartActivity(Context who, android.os.IBinder thread, android.os.IBinder token,
                Activity activity, Intent started, int requestCode, android.os.Bundle options) {
            if (requestCode >= 0) {
                target = activity;
                intent = started;
            }
            return super.execStartActivity(who, thread, token, activity, started, requestCode, options);
        }
    }

    /** " " and the address of the page that a web view in the view loaded, if one did. */
    private static String loaded(android.view.View view) {
        if (view instanceof android.webkit.WebView) {
            String url = Shadows.shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
            return url == null ? "" : " " + url;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String url = loaded(((android.view.ViewGroup) view).getChildAt(i));
            if (!url.isEmpty()) return url;
        }
        return "";
    }

    /** The activity on top: one that finished uncovers the one under it. */
    private static Activity top(java.util.Deque<Activity> shown) {
        while (shown.size() > 1 && shown.peek().isFinishing()) shown.pop();
        return shown.peek();
    }

    /** Calls a static method of Device by name on the GL thread, as the game's C++ side does, and returns its value. */
    public static Object device(String name, String... args) throws Exception {
        return onGLThread(() -> invoke(Device.class, name, args));
    }

    /** Runs the work on the GL thread after what is queued there, and returns its value. */
    private static Object onGLThread(java.util.concurrent.Callable<Object> work) throws Exception {
        FutureTask<Object> call = new FutureTask<>(work);
        Cocos2dxHelper.runOnGLThread(call);
        while (!call.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return call.get();
    }

    /**
     * The phone's sensor of that type ("accelerometer", "magnetic_field" ...) reports the values to its listeners; returns
     * once the GL thread has run the callbacks that they queued.
     */
    public static void sensor(String type, float... values) throws Exception {
        android.hardware.Sensor sensor = org.robolectric.shadows.ShadowSensor.newInstance(
                android.hardware.Sensor.class.getField("TYPE_" + type.toUpperCase()).getInt(null));
        Shadows.shadowOf((android.hardware.SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        onGLThread(() -> null);
    }

    /** Calls a static method by name, public or not, as JNI does, with each argument converted to its parameter type. */
    static Object invoke(Class<?> owner, String name, String[] args) throws Exception {
        for (Method m : owner.getDeclaredMethods()) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != args.length) continue;
            Class<?>[] types = m.getParameterTypes();
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = types[i] == int.class ? Integer.parseInt(args[i])
                        : types[i] == float.class ? Float.parseFloat(args[i])
                        : types[i] == double.class ? Double.parseDouble(args[i])
                        : types[i] == float[].class ? floats(args[i])
                        : types[i] == boolean.class ? Boolean.parseBoolean(args[i]) : args[i];
            }
            m.setAccessible(true);
            return m.invoke(null, values);
        }
        throw new NoSuchMethodException(owner.getSimpleName() + "." + name + " with " + args.length + " arguments");
    }

    private static float[] floats(String list) {
        String[] parts = list.split(",");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) values[i] = Float.parseFloat(parts[i]);
        return values;
    }
}
