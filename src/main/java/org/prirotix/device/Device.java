/*
 * Bridges the native game engine and Android through static methods that share one Activity, which
 * onCreate stores and release clears. Device queries such as battery, brightness, network, memory,
 * identifiers and OS version read platform services directly, and notch checks branch on SDK level
 * and ROM type. On SDK 28 and up, the notch methods and pasteStringFromClipboard post work to the
 * UI thread and block on mLock until that work calls notifyAll. Motion samples and screenshot
 * paths go to native code through events queued on the Cocos2dxGLSurfaceView instance. A
 * single-thread executor unzips a patch .obb into internal storage and records its progress in
 * SharedPreferences, so a later launch can skip or retry the unzip.
 */
package org.prirotix.device;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.ZipUtils;

/**
 * All state is static, so the process has one Activity, one Motion and one screenshot manager, and
 * every method that dereferences mActivity needs onCreate to have run first.
 */
public class Device {
    // 定义刘海屏的形状
    public static final int VIVO_FILLET = 0x00000008; // 圆角
    /**
     * Feature bit passed to isFeatureSupport in hasNotchAtVivo; it names the feature being asked
     * about, not a size.
     */
    public static final int VIVO_NOTCH = 0x00000020;  // 刘海
    /**
     * Monitor for the blocking hand-offs in hasNotchAtAndroidP, notchParamsAtAndroidP and
     * pasteStringFromClipboard: the caller waits on it while a UI-thread runnable fills a
     * one-element array and then calls notifyAll.
     */
    public static Object mLock = new Object(); // 锁
    /**
     * Set only by the first onCreate and cleared by release; most methods use it without a null
     * check.
     */
    private static Activity mActivity = null;
    private static String mosName = "android";
    private static Motion mMotion = null;

    private static ScreenShotListenManager mScreenShotListenManager = null;
    /**
     * Guards startScreenShotListen and stopScreenShotListen, so repeated onResume or onPause calls
     * neither register nor stop the manager twice.
     */
    private static boolean isHasScreenShotListener = false; // 当前是否拥有截屏监听
    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Divisor in getBrightness, where the system setting runs from 0 to 255; a setting of 128
     * gives 128 / 255 ≈ 0.502.
     */
    private static float SCREEN_BRIGHTNESS_MAX = 0xFF;

    /**
     * Codes returned by getNetworkStatus; any active network that is neither mobile nor Wi-Fi also
     * yields NET_NO, because the state starts there.
     */
    private static int NET_NO = 0;
    private static int NET_WIFI = 1;
    private static int NET_WWAN = 2;

    // obb相关
    private static final int ERROR = -1;//error
    private static final int SUCCESS = 0;//success
    private static final int OBB_PATCH_FILE_NOTFOUND = 1;//.obb file not found
    private static final int OBB_UNZIP_FIRSTTIME = 3;//check .obb for the first time
    private static final int OBB_PATCH_UNZIPPING_FAILED = 2;//error
    private static final int OBB_UNZIP_NOT_FIRSTTIME = 4;//check .obb for the secondtime or later
    private static final int OBB_UNZIPPING = 5;

    /**
     * Starts as OBB_UNZIPPING; checkObbFile may set SUCCESS or OBB_UNZIP_FIRSTTIME, and the unzip
     * runnable moves it through OBB_UNZIPPING to SUCCESS or OBB_PATCH_UNZIPPING_FAILED.
     */
    private static int obb_state = OBB_UNZIPPING;

    /**
     * A single worker runs queued unzip jobs one at a time in submission order, and a job queued
     * behind a finished one returns at the SUCCESS check.
     */
    private static ExecutorService unzipObbThread = Executors.newSingleThreadExecutor();

    /**
     * Extracts the patch archive into the app's files directory and stores a marker under the
     * archive's path: "unzipping" while it runs, "true" on success, "fileNotFound" when the
     * archive is absent, and "error" on any other I/O failure.
     */
    private static Runnable obbFileUnzip = new Runnable() {
        @Override
        public void run() {
            String obb_file_name = getObbFilename();
            SharedPreferences preferences = mActivity.getSharedPreferences("obb_patch_file", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            try {
                String pathToDir = mActivity.getFilesDir().getAbsolutePath();
                // This early return leaves the editor unapplied, which loses nothing because
                // nothing has been put yet.
                if (obb_state == SUCCESS) {
                    return;
                }
                obb_state = OBB_UNZIPPING;
                // Applied at once so the "unzipping" marker persists if the process dies during
                // extraction; the next checkObbFile then sees a value other than "true" or "false"
                // and queues a retry.
                edit.putString(obb_file_name, "unzipping");
                edit.apply();
                ZipUtils.unzipFile(obb_file_name, pathToDir);
                // Kept only in the editor until the apply after the try block.
                edit.putString(obb_file_name, "true");
                obb_state = SUCCESS;
                // Once the executor is shut down it rejects any new job; checkObbFile avoids
                // submitting more by returning early whenever the stored marker is "true".
                unzipObbThread.shutdown();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A missing archive counts as success, so the game goes on without a patch, while
                // the "fileNotFound" marker makes the next checkObbFile call try again. This catch
                // has to stay ahead of the IOException catch because FileNotFoundException is a
                // subclass of it.
                obb_state = SUCCESS;
                edit.putString(obb_file_name, "fileNotFound");
            } catch (IOException e) {
                e.printStackTrace();
                // The "error" marker lands in the final else branch of the next checkObbFile,
                // which queues a retry.
                obb_state = OBB_PATCH_UNZIPPING_FAILED;
                edit.putString(obb_file_name, "error");
            }
            edit.apply();
        }
    };

    /**
     * Returns at once without waiting for the unzip. A stored "true" gives SUCCESS, and a missing
     * marker (default "false") queues the job and gives OBB_UNZIP_FIRSTTIME. "unzipping", "error"
     * or "fileNotFound" queue a retry and return whatever obb_state holds at that moment, which is
     * OBB_UNZIPPING in a freshly started process.
     */
    public static int checkObbFile() {
        String obb_file_name = getObbFilename();
        SharedPreferences preferences = mActivity.getSharedPreferences("obb_patch_file", Activity.MODE_PRIVATE);
        // The key is the full archive path, which includes the version code, so a new version gets
        // a new key and starts again from the first-time branch.
        if (preferences.getString(obb_file_name, "false").equals("true")) {
            obb_state = SUCCESS;
            unzipObbThread.shutdown();
        } else if (preferences.getString(obb_file_name, "false").equals("false")) {
            obb_state = OBB_UNZIP_FIRSTTIME;
            unzipObbThread.execute(obbFileUnzip);
        } else {
            unzipObbThread.execute(obbFileUnzip);
        }
        return obb_state;
    }

    /**
     * Posts the copy and returns without waiting, so true means only that runOnUiThread accepted
     * the runnable (or ran it inline on the UI thread), not that the clipboard changed.
     */
    public static boolean copyStringToClipboard(final String str) {
        try {
            mActivity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // "Label" becomes the clip description's label and is not part of the
                            // copied text.
                            ClipData clip = ClipData.newPlainText("Label", str);
                            cmb.setPrimaryClip(clip);
                        }
                    }
            );
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 27 dp at
     * density 2.625 gives 70.875, plus 0.5 gives 71.375, which casts to 71.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static Activity getActivity() {
        return mActivity;
    }

    private static int getBatteryLevel() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so a null receiver returns the last broadcast without
        // subscribing. EXTRA_LEVEL is the raw level, not divided by EXTRA_SCALE, so it reads as a
        // percentage only where the scale is 100.
        Intent batteryStatus = mActivity.registerReceiver(null, intentFilter);
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        return level;
    }

    private static float getBrightness() {
        try {
            // A missing setting throws SettingNotFoundException, which ends in the 0.0 fallback
            // below.
            int brightnessInt = Settings.System.getInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            float brightnessFloat = ((float) brightnessInt / SCREEN_BRIGHTNESS_MAX);
            return brightnessFloat;
        } catch (Exception e) {
            Log.d(e.toString(), "getBrightness Exception: ");
        }

        return 0.0f;
    }

    private static String getDeviceId() {
        try {
            // Returns null on failure, whereas getIMEI and getMacAddress return an empty string.
            String deviceId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            return deviceId;
        } catch (Exception e) {
            Log.d(e.toString(), "getDeviceId Exception:");
            return null;
        }
    }

    private static String getDeviceName() {
        try {
            String name = Build.MODEL;
            return name;
        } catch (Exception e) {
            Log.d(e.toString(), "getDeviceName Exception:");
            return null;
        }
    }

    private static String getIMEI() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission this call throws SecurityException, and the catch
            // turns that into an empty string.
            String imeiNumber = telephonyManager.getDeviceId();
            return imeiNumber;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static boolean getIsMotionAvailable() {
        try {
            // mMotion exists only after onCreate, so before that this reports false.
            if (mMotion != null) {
                return mMotion.isAvailable();
            }
        } catch (Exception e) {
            Log.d(e.toString(), "getIsMotionAvailable Exception: ");
        }

        return false;
    }

    private static String getMacAddress() {
        try {
            // Any exception from the lookup becomes an empty string.
            return MacAddressUtils.getMac(mActivity);
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Returns 0 before onCreate has created mMotion; otherwise returns Motion's value in whatever
     * unit Motion uses.
     */
    private static double getMotionInterval() {
        if (mMotion != null) {
            return mMotion.getInterval();
        }

        return 0;
    }

    private static int getNetworkStatus() {
        try {
            int state = NET_NO;
            ConnectivityManager conn = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null result means no default network, so the NET_NO already in state is returned.
            NetworkInfo info = conn.getActiveNetworkInfo();
            if (info == null) {
                return state;
            }

            int nType = info.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                state = NET_WWAN;
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                state = NET_WIFI;
            }

            return state;
        } catch (Exception e) {
            Log.d(e.toString(), "getNetworkStatus Exception: ");
        }

        return NET_NO;
    }

    /**
     * Calls getNotchSize by reflection on a vendor class, passing the Class object as the target,
     * which reflection ignores when the method is static. The return in finally yields {0, 0} on
     * every failure and also discards any throwable the catches miss. getSafeInsets uses only
     * element 0.
     */
    public static int[] getNotchAtHw(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "getNotchSize\u00a0ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "getNotchSize\u00a0NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "getNotchSize\u00a0Exception");
        } finally {
            return ret;
        }
    }

    public static int getNotchAtXmHeight(Context context) {
        // getIdentifier returns 0 when the ROM defines no such dimension, so the > 0 test makes
        // such ROMs report 0.
        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int getNotchAtXmWidth(Context context) {
        int resourceId = context.getResources().getIdentifier("notch_width", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * For package com.example.game at versionCode 12 this gives <external
     * storage>/Android/obb/com.example.game/patch.12.com.example.game.obb; if the package lookup
     * fails, the version stays 1.
     */
    private static String getObbFilename() {
        int versionCode = 1;
        try {
            versionCode = mActivity.getPackageManager().getPackageInfo(mActivity.getApplicationInfo().packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String file_name = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + mActivity.getApplicationInfo().packageName + "/patch." + versionCode + "." + mActivity.getApplicationInfo().packageName + ".obb";

        return file_name;
    }

    /**
     * Returns the insets as "left,right,top,bottom". On SDK 28 and up they come from the real
     * cutout, and the string is empty when there is no cutout or the insets are unavailable. Below
     * 28, a single height is spread by orientation through makeSafeInsets, and every branch after
     * the 27 dp one, plus the fallback, uses 80 px.
     */
    public static String getSafeInsets() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return notchParamsAtAndroidP(mActivity);
        }
        if (Rom.isEmui()) {
            int[] params = getNotchAtHw(mActivity);
            return makeSafeInsets(params[0]);
        }
        if (Rom.isMiui()) {
            int notchHeight = getNotchAtXmHeight(mActivity);
            return makeSafeInsets(notchHeight);
        }
        if (Rom.isVivo()) {
            // At density 3.0 this is 27 * 3 + 0.5 = 81.5, cast to 81 px.
            int notchHeight = dip2px(mActivity, 27);
            return makeSafeInsets(notchHeight);
        }
        if (Rom.isOppo()) {
            return makeSafeInsets(80);
        }
        if (Rom.is360()) {
            return makeSafeInsets(80);
        }
        if (Rom.isFlyme()) {
            return makeSafeInsets(80);
        }
        if (Rom.isSmartisan()) {
            return makeSafeInsets(80);
        }

        return makeSafeInsets(80);
    }

    private static String getSerial() {
        try {
            String name = Build.SERIAL;
            return name;
        } catch (Exception e) {
            Log.d(e.toString(), "getNetworkStatus Exception: ");
        }
        return "unknown";
    }

    /**
     * Uses the same resource lookup as the notch dimensions and returns 0 when the ROM defines no
     * status_bar_height.
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mActivity.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    private static String getSystemName() {
        try {
            // Returns the constant "android".
            return mosName;
        } catch (Exception e) {
            Log.d(e.toString(), "getSystemName Exception:");
            return null;
        }
    }

    private static String getSystemVersion() {
        try {
            // The user-visible release string, not the SDK level number.
            String openVersion = Build.VERSION.RELEASE;
            return openVersion;
        } catch (Exception e) {
            Log.d(e.toString(), "getSystemVersion Exception:");
            return null;
        }
    }

    /**
     * Reads only the first line of /proc/meminfo, the MemTotal line such as "MemTotal:  3882048
     * kB"; splitting on whitespace gives ["MemTotal:", "3882048", "kB"], so index 1 is the total
     * in kilobytes. A read failure leaves result null and returns 0.
     */
    public static int getTotalMemorySize() {
        String str1 = "/proc/meminfo";
        String str2 = "";
        String[] arrayOfString;

        String result = null;
        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            str2 = localBufferedReader.readLine();

            arrayOfString = str2.split("\\s+");
            result = arrayOfString[1];

            localBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null) {
            return Integer.parseInt(result);
        } else {
            return 0;
        }
    }

    /**
     * queueEvent runs the native call on the GL thread that drives the renderer. The runnable
     * keeps references to the arrays, not copies, so the caller must not refill them before the
     * event runs.
     */
    public static void handleNativeOnMotion(final float[] eulerAngles, final float[] rotationRate, final float[] gravity, final float[] userAcceleration) {
        try {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    nativeOnMotion(eulerAngles, rotationRate, gravity, userAcceleration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void handleNativeOnScreenShot(String imagePath) {
        try {
            // Same GL-thread hand-off as handleNativeOnMotion; a String cannot change, so the path
            // needs no copying.
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    Log.i("cocos2dx debug", "java 调用handleNativeOnScreenShot->nativeOnScreenShot");
                    nativeOnScreenShot(imagePath);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when the decor view's root insets carry a DisplayCutout. The insets have to be
     * read on the UI thread, so the check is posted there and the caller blocks until it is done;
     * the result comes back through a one-element array because the anonymous class can only
     * capture effectively final locals.
     */
    public static boolean hasNotchAtAndroidP(Activity activity) {
        final boolean[] ret = {false};
        synchronized (mLock) {
            try {
                final View decorView = activity.getWindow().getDecorView();
                // A view that is not yet attached holds posted runnables until it attaches, and
                // the caller keeps waiting during that time.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        WindowInsets windowInsets = decorView.getRootWindowInsets();
                        if (windowInsets == null) {
                            Log.e("Notch", "rootWindowInsets为空了");
                            synchronized (mLock) {
                                mLock.notifyAll();
                            }
                            return;
                        }
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            ret[0] = true;
                        }
                        synchronized (mLock) {
                            mLock.notifyAll();
                        }
                    }
                });
            } catch (Exception e) {
                // Failing before the post returns false without waiting, since nothing would
                // notify.
                e.printStackTrace();
                return ret[0];
            }

            // Lock ordering: the caller holds mLock from before the post until wait() releases it,
            // so the posted runnable cannot reach notifyAll() before this thread is waiting. When
            // rootWindowInsets is null, the runnable still notifies before returning, so this wait
            // ends with ret[0] false.
            try {
                mLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return ret[0];
        }
    }

    /**
     * Calls the vendor's hasNotchInScreen by reflection. Because the finally block returns ret,
     * any failure, logged or not, ends in false unless invoke had already succeeded.
     */
    public static boolean hasNotchAtHuawei(Context context) {
        try {
            boolean ret = false;
            try {
                ClassLoader cl = context.getClassLoader();
                Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                ret = (boolean) get.invoke(HwNotchSizeUtil);
            } catch (ClassNotFoundException e) {
                Log.e("Notch", "hasNotchInScreen ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e("Notch", "hasNotchInScreen NoSuchMethodException");
            } catch (Exception e) {
                Log.e("Notch", "hasNotchInScreen Exception");
            } finally {
                return ret;
            }
        } catch (Throwable e) {
            return false;
        }

    }

    /**
     * A plain system-feature lookup with no reflection, so it returns false on any device that
     * does not declare the feature.
     */
    public static boolean hasNotchAtOPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Asks FtFeature.isFeatureSupport about the VIVO_NOTCH bit; as in the other reflective checks,
     * the finally return makes every failure false.
     */
    public static boolean hasNotchAtVivo(Context context) {
        try {
            boolean ret = false;
            try {
                ClassLoader cl = context.getClassLoader();
                Class FtFeature = cl.loadClass("android.util.FtFeature");
                Method get = FtFeature.getMethod("isFeatureSupport", int.class);
                ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
            } catch (ClassNotFoundException e) {
                Log.e("Notch", "hasNotchAtVivo ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e("Notch", "hasNotchAtVivo NoSuchMethodException");
            } catch (Exception e) {
                Log.e("Notch", "hasNotchAtVivo Exception");
            } finally {
                return ret;
            }
        } catch (Throwable e) {
            return false;
        }

    }

    /**
     * Reads the ro.miui.notch system property through the non-public SystemProperties.getInt with
     * a default of 0, and reports a notch only when the value is exactly 1.
     */
    public static boolean hasNotchAtXiaomi(Context context) {
        try {
            boolean ret = false;
            try {
                ClassLoader cl = context.getClassLoader();
                Class SystemProperties = cl.loadClass("android.os.SystemProperties");
                Method get = SystemProperties.getMethod("getInt", String.class, int.class);
                ret = 1 == (int) get.invoke(SystemProperties, "ro.miui.notch", 0);
            } catch (Exception e) {
                e.printStackTrace();
                ret = false;
            } finally {
                return ret;
            }
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Uses the platform cutout API on SDK 28 and up, and one vendor check per recognised ROM below
     * that; every ROM not matched by an earlier branch ends up returning false.
     */
    public static boolean hasNotchScreen() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return hasNotchAtAndroidP(mActivity);
        }
        if (Rom.isEmui()) {
            return hasNotchAtHuawei(mActivity);
        }
        if (Rom.isMiui()) {
            return hasNotchAtXiaomi(mActivity);
        }
        if (Rom.isVivo()) {
            return hasNotchAtVivo(mActivity);
        }
        if (Rom.isOppo()) {
            return hasNotchAtOPPO(mActivity);
        }
        if (!Rom.is360() && !Rom.isFlyme()) {
            Rom.isSmartisan();
        }

        return false;
    }

    private static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }

    /**
     * Places the one height as the left inset in landscape and as the top inset in portrait, so 80
     * gives "80,0,0,0" and "0,0,80,0". Any other orientation value, such as ORIENTATION_UNDEFINED,
     * yields an empty string.
     */
    public static String makeSafeInsets(int height) {
        final StringBuilder sb = new StringBuilder(32);
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sb.append(height)
                    .append(",").append("0").append(",").append("0").append(",").append("0");
        } else if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            sb.append("0")
                    .append(",").append("0").append(",").append(height).append(",").append("0");
        }
        return sb.toString();
    }

    /**
     * Implemented in native code and called only from runnables that handleNativeOnMotion and
     * handleNativeOnScreenShot queue on the GL thread.
     */
    private static native void nativeOnMotion(final float[] eulerAngles, final float[] rotationRate, final float[] gravity, final float[] userAcceleration);

    private static native void nativeOnScreenShot(String imagePath);

    /**
     * Returns the cutout's safe insets as "left,right,top,bottom", for example "0,0,96,0" for a
     * top notch in portrait. It returns an empty string when there is no cutout, the insets are
     * null, or posting fails.
     */
    public static String notchParamsAtAndroidP(Activity activity) {
        final String[] ret = {""};

        synchronized (mLock) {
            try {
                final View decorView = activity.getWindow().getDecorView();
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        WindowInsets windowInsets = decorView.getRootWindowInsets();
                        if (windowInsets == null) {
                            Log.e("Notch", "rootWindowInsets为空了");
                            synchronized (mLock) {
                                mLock.notifyAll();
                            }
                            return;
                        }
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        // 无刘海时 displayCutout 为空
                        if (displayCutout != null) {
                            int left = displayCutout.getSafeInsetLeft();
                            int right = displayCutout.getSafeInsetRight();
                            int top = displayCutout.getSafeInsetTop();
                            int bottom = displayCutout.getSafeInsetBottom();
                            final StringBuilder sb = new StringBuilder(32);
                            // The order here is left, right, top, bottom, not the left, top,
                            // right, bottom order of Rect, and makeSafeInsets follows the same
                            // order.
                            sb.append(left).append(",").append(right).append(",").append(top).append(",").append(bottom);
                            ret[0] = sb.toString();
                        }
                        synchronized (mLock) {
                            mLock.notifyAll();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

            // Same handshake as hasNotchAtAndroidP: the runnable's notifyAll() can only run once
            // wait() releases mLock. The null-insets early return also notifies. Calling this
            // on the UI thread blocks the thread that has to run the posted runnable.
            try {
                mLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return ret[0];
        }
    }

    /**
     * Keeps only the first Activity, so a recreated Activity is ignored unless release ran first.
     * Motion and the screenshot manager are each built once from the stored Activity.
     */
    public static void onCreate(Activity activity) {
        if (mActivity == null) //单例 避免被多次赋值
        {
            mActivity = activity;
        }

        if (mMotion == null) {
            mMotion = new Motion(mActivity);
        }

        if (mScreenShotListenManager == null) {
            mScreenShotListenManager = ScreenShotListenManager.newInstance(mActivity);
        }
    }

    public static void onPause() {
        // Screenshot listening is tied to the foreground lifecycle; the listener flag makes
        // repeated calls do nothing.
        stopScreenShotListen();
    }

    public static void onResume() {
        startScreenShotListen();
    }

    /**
     * Reads the clipboard's first item as text, blocking on the same mLock hand-off as the notch
     * queries, and returns an empty string when the clipboard is empty or the item has no text. It
     * must be called off the UI thread: there runOnUiThread runs the runnable inline, its
     * notifyAll comes before the wait, and the wait never returns.
     */
    public static String pasteStringFromClipboard() {
        final String[] ret = new String[]{""};
        synchronized (mLock) {
            try {
                mActivity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = cmb.getPrimaryClip();
                                if (clipData != null) {
                                    // A ClipData always holds at least one item; an item holding
                                    // only a URI or an intent gives null text and leaves the
                                    // result empty.
                                    ClipData.Item item = clipData.getItemAt(0);
                                    if (item != null) {
                                        CharSequence text = item.getText();
                                        if (text != null) {
                                            ret[0] = text.toString();
                                        }
                                    }
                                }
                                synchronized (mLock) {
                                    mLock.notifyAll();
                                }
                            }
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

            try {
                mLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return ret[0];
        }
    }

    /**
     * Clears the Activity and Motion so the next onCreate can store fresh ones; the screenshot
     * manager and its listener flag stay, so that onCreate reuses the existing manager.
     */
    public static void release() {
        mActivity = null;
        mMotion = null;
    }

    /**
     * Returns false without writing when storage write permission is missing. Otherwise it decodes
     * the image, re-encodes it as PNG under the same file name in DCIM/Camera, inserts the bitmap
     * into MediaStore and broadcasts a media scan so gallery apps list the file. Only a failure to
     * close the stream returns false; other write errors are caught and the method still returns
     * true.
     */
    private static boolean saveImageToPhotoAlbum(String imagePath) {
        Log.i("cocos2dx debug", "saveImageToPhotoAlbum " + imagePath);
        // 检查写入储存卡的权限 是否已被授权
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            return false;


        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        File screenShotFile = new File(imagePath.trim());
        String fileName = screenShotFile.getName();
        Log.i("cocos2dx debug", "保存相册的文件名字为" + fileName);
        String imgPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        File photo = new File(imgPath, fileName); // 相册目录下的目标文件
        FileOutputStream fos = null;
        try {
            String filePath = photo.toString();
            fos = new FileOutputStream(filePath);
            // PNG is lossless, so the quality argument 90 has no effect, and the file keeps its
            // source name even when that name has another extension.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        // Adds a second copy through MediaStore, titled with the target file's full path.
        MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, photo.toString(), null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); // 发送广播 更新系统相册
        Uri uri = Uri.fromFile(photo);
        intent.setData(uri);
        mActivity.sendBroadcast(intent);
        return true;
    }

    /**
     * Does nothing before onCreate has created mMotion; any exception from Motion is only logged.
     */
    private static void setMotionInterval(double interval) {
        try {
            if (mMotion != null) {
                mMotion.setInterval(interval);
            }
        } catch (Exception e) {
            Log.d(e.toString(), "setMotionInterval Exception: ");
        }
    }

    private static void startMotion() {
        try {
            if (mMotion != null) {
                mMotion.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startScreenShotListen() {
        // Does nothing before onCreate has created the manager, or while a listener is already
        // active; the flag is set only after startListen returns.
        if (!isHasScreenShotListener && mScreenShotListenManager != null) {
            mScreenShotListenManager.setListener(
                    new ScreenShotListenManager.OnScreenShotListener() {
                        @Override
                        public void onShot(String imagePath) {
                            // Each captured path goes on to native code through the GL-thread
                            // queue in handleNativeOnScreenShot.
                            Log.i("msg", "Device -> onShot: 获得截图路径：" + imagePath);
                            handleNativeOnScreenShot(imagePath);
                        }
                    }
            );

            mScreenShotListenManager.startListen();

            isHasScreenShotListener = true;
        }
    }

    private static void stopMotion() {
        try {
            if (mMotion != null) {
                mMotion.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void stopScreenShotListen() {
        // Clearing the flag lets the next onResume register a fresh listener and start listening
        // again.
        if (isHasScreenShotListener && mScreenShotListenManager != null) {
            mScreenShotListenManager.stopListen();
            isHasScreenShotListener = false;
        }
    }
}
