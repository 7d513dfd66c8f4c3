/*
 * Collects device facts: build and locale fields, screen size, density and shape labels, total RAM
 * from /proc/meminfo, storage sizes, install times, root and VPN signs, and whether a package is
 * installed. It also owns a per-install ID. getUUID(Context) picks a storage scheme via
 * isPrivateUUID and reads the ID from the SPUtil store, or on the external-storage path from two
 * files as well. If none is found it generates a random UUID, writes it back and caches it in
 * mUUID for getUUID(). The advertising ID is only held here, set from outside through setADID.
 */
package com.dalvevo.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceUtil {

    /**
     * SPUtil file and key under which the encrypted install ID is kept; both storage paths in
     * getUUID(Context) use the same pair.
     */
    private static final String BOHEMIAN = "bohemian";
    private static final String FILENAME = "user.db";

    /**
     * Labels returned by the screen size, density and format methods; NORMAL is shared by
     * getScreenSize and getScreenFormat.
     */
    private static String HIGH = "high";
    private static String MEDIUM = "medium";
    private static String LOW = "low";
    private static String SMALL = "small";
    private static String NORMAL = "normal";
    private static String LARGE = "large";
    private static String XLARGE = "xlarge";
    private static String LONG = "long";

    private static final int BYTES_IN_A_KILOBYTE = 1024;
    private static final int BYTES_IN_A_MEGABYTE = 1048576;
    /**
     * 2^30 still fits in an int; convertMemInfoToBytes multiplies it by a long, so the product is
     * computed in long arithmetic and does not overflow.
     */
    private static final int BYTES_IN_A_GIGABYTE = 1073741824;

    /**
     * -1 means not read yet; after the first call it holds the byte count, or 0 when reading or
     * parsing failed, and a 0 is never retried.
     */
    private static long totalRamInBytes = -1;

    private static String mADID = "";
    /**
     * Empty until getUUID(Context) stores an ID; getUUID() just returns this cache and never loads
     * it.
     */
    private static String mUUID = "";


    public static String getDeviceScale(int screen) {
        String scale = null;
        // Only the size bits of the screen layout are examined; small and normal map to "phone",
        // large and xlarge to "tablet", and an undefined size returns null.
        switch (screen & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                scale = "phone";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                scale = "phone";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                scale = "tablet";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                scale = "tablet";
                break;
            default:
                break;
        }
        return scale;
    }

    public static String getDeviceType() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceType = manufacturer + "@@" + model;
        // Spaces are stripped after joining, so manufacturer "Acme" and model "X 10" give
        // "Acme@@X10".
        deviceType = deviceType.replaceAll(" ", "");
        return deviceType;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getCountry() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        return country;
    }

    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        return language;
    }

    public static String getOsCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getOsLocaleString() {
        return Locale.getDefault().toString();
    }

    public static String getUUID() {
        return mUUID;
    }

    public static void setADID(String ADID) {
        mADID = ADID;
    }

    public static String getADID() {
        return mADID;
    }

    public static boolean isAppInstall(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        boolean isInstalled;
        try {
            // A NameNotFoundException from the package manager is taken as not installed; any
            // successful lookup counts as installed.
            context.getPackageManager().getPackageInfo(pkgName, 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    /**
     * 优先读取已存储的uuid，没有时生成新的并保存
     *
     * @param context 上下文
     * @return uuid
     */
    public static synchronized String getUUID(Context context) {
        String uuid = "";
        // A random UUID string is 36 characters, so a cached ID of 30 characters or fewer is not
        // trusted and the stores are read again.
        if (!TextUtils.isEmpty(mUUID) && mUUID.length() > 30) {
            return mUUID;
        }

        if (context == null) {
            uuid = "";
            return uuid;
        }

        // On the private path only the SPUtil store is used: the stored value is decrypted, and if
        // that yields nothing a fresh random UUID is generated and saved encrypted.
        if (isPrivateUUID(context)) {
            uuid = SPUtil.getString(context, FILENAME, BOHEMIAN);
            if (!TextUtils.isEmpty(uuid)) {
                uuid = CipherUtil.decryptDES(uuid);
            }

            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                String value = CipherUtil.encryptDES(uuid);
                SPUtil.putString(context, FILENAME, BOHEMIAN, value);
            }

            mUUID = uuid;
            return uuid;
        }

        boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // The external-storage path needs both a mounted volume and the write permission; without
        // them nothing is read or written and the method returns mUUID, which is empty unless an
        // earlier call set it.
        boolean isSDCardEnabled = mounted && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (isSDCardEnabled) {
            String externalFileDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            String path1 = externalFileDir + File.separator + "Android" + File.separator + "data" + File.separator + "efun" + File.separator + "efundata-uuid.txt";
            String path2 = externalFileDir + File.separator + "system" + File.separator + "user.properties";

            // Sources are tried in a fixed order: the store, then the encrypted file at path2,
            // then the plain-text file at path1, and only then a new random UUID.
            uuid = SPUtil.getString(context, FILENAME, BOHEMIAN);
            if (!TextUtils.isEmpty(uuid)) {
                uuid = CipherUtil.decryptDES(uuid);
            }
            if (TextUtils.isEmpty(uuid)) {
                String systemData = FileUtil.readString(path2);
                if (!TextUtils.isEmpty(systemData)) {
                    uuid = CipherUtil.decryptDES(systemData);
                }
            }
            if (TextUtils.isEmpty(uuid)) {
                uuid = FileUtil.readString(path1);
            }
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
            }

            // Whichever source supplied the ID, it is written back to all three places, the store
            // and path2 encrypted and path1 in plain text, so every copy agrees on the next read.
            String cipherStr = CipherUtil.encryptDES(uuid);
            SPUtil.putString(context, FILENAME, BOHEMIAN, cipherStr);
            FileUtil.writeString(path2, cipherStr);
            FileUtil.writeString(path1, uuid);

            mUUID = uuid;
        }
        return mUUID;
    }

    public static boolean isPrivateUUID(Context context) {
        // Decision order: any release newer than API 29 is private. Otherwise the
        // e_config_uuid_private resource can force YES or NO. Otherwise region CN is private.
        // Otherwise only an API 29 device running an app that targets 29 or above is private. For
        // example, an API 28 device with no resource set and region "SEA" returns false and uses
        // external storage.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return true;
        }
        // The API check comes first, so on newer releases a null context still yields true;
        // getUUID(Context) returns before reaching here when its context is null.
        if (context == null) {
            LogUtil.w("Call 'isPrivateUUID' with null Context!!!");
            return false;
        }
        String config = ResourceUtil.getStringByName(context, "e_config_uuid_private");
        if (!TextUtils.isEmpty(config)) {
            if ("YES".equals(config)) {
                return true;
            }
            if ("NO".equals(config)) {
                return false;
            }
        }
        if (Constant.Region.CN.equals(ConfigUtil.getRegion(context))) {
            return true;
        }
        boolean api29 = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            return api29 && info.targetSdkVersion >= Build.VERSION_CODES.Q;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Any one of three signs counts: "test-keys" in the build tags, a Superuser APK, or an su
     * binary at a fixed system path. The context argument is not read.
     */
    public static boolean isRooted(Context context) {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        File file = new File("/system/app/Superuser.apk");
        if (file.exists()) {
            return true;
        }
        file = new File("/system/xbin/su");
        return file.exists();
    }

    public static boolean isUseVpn() {
        try {
            List<NetworkInterface> networks = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface network : networks) {
                // Only interfaces that are up count, and the name test is a substring match, so
                // names such as "tun0" or "ppp0" qualify; any exception while listing interfaces
                // is logged and yields false.
                if (network.isUp()) {
                    String name = network.getName();
                    if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.d(e.getMessage());
        }
        return false;
    }

    public static synchronized long getTotalRamInBytes() {
        if (totalRamInBytes == -1) {
            // A line such as "MemTotal:        3867644 kB" gives the field "3867644 kB",
            // uppercased to "3867644 KB", which converts to 3867644 × 1024 = 3960467456 bytes.
            String field = extractFieldFromSystemFile(new File("/proc/meminfo"), "MemTotal");
            if (!TextUtils.isEmpty(field)) {
                field = field.toUpperCase(Locale.US);
                long value = 0l;
                try {
                    if (field.endsWith("KB")) {
                        value = convertMemInfoToBytes(field, "KB", BYTES_IN_A_KILOBYTE);
                    } else if (field.endsWith("MB")) {
                        value = convertMemInfoToBytes(field, "MB", BYTES_IN_A_MEGABYTE);
                    } else if (field.endsWith("GB")) {
                        value = convertMemInfoToBytes(field, "GB", BYTES_IN_A_GIGABYTE);
                    } else {
                        // An unknown unit leaves value at 0, and that 0 is cached just like a
                        // parse failure.
                        LogUtil.d("Unexpected meminfo format while computing RAM: " + field);
                    }
                } catch (NumberFormatException e) {
                    LogUtil.d("Unexpected meminfo format while computing RAM: " + field);
                }
                totalRamInBytes = value;
            } else {
                totalRamInBytes = 0;
            }
        }
        return totalRamInBytes;
    }

    private static long convertMemInfoToBytes(String memInfo, String units, int bytesPerUnit) {
        // The unit is used as the split pattern; units here are plain letters, so the split is
        // literal and keeps the number before them, trimmed.
        String maxStr = memInfo.split(units)[0].trim();
        return Long.parseLong(maxStr) * bytesPerUnit;
    }

    private static String extractFieldFromSystemFile(File source, String field) {
        String result = null;
        if (source.exists()) {
            BufferedReader purse = null;
            try {
                purse = new BufferedReader(new FileReader(source), 1024);
                String readLine;
                while ((readLine = purse.readLine()) != null) {
                    // Each line is split once at the first colon, absorbing whitespace on both
                    // sides, so the value keeps any later colons; the first line whose key matches
                    // exactly wins.
                    String[] array = Pattern.compile("\\s*:\\s*").split(readLine, 2);
                    if (array.length > 1 && array[0].equals(field)) {
                        result = array[1];
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtil.d("Error parsing " + source);
            } finally {
                try {
                    if (purse != null) {
                        purse.close();
                    }
                } catch (IOException e) {
                    LogUtil.d("close Failed");
                }
            }
        }
        // Null when the file is missing, no key matches, or reading failed; the reader is closed
        // in finally either way.
        return result;
    }

    public static long getSDTotalSize() {
        File path = Environment.getExternalStorageDirectory();
        try {
            StatFs stat = new StatFs(path.getPath());
            // Total size in bytes is block size times block count; any exception returns 0.
            return stat.getBlockSizeLong() * stat.getBlockCountLong();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getRomTotalSize() {
        File path = Environment.getDataDirectory();
        // Unlike getSDTotalSize, a failure from StatFs here is not caught and reaches the caller.
        StatFs stat = new StatFs(path.getPath());
        return stat.getBlockSizeLong() * stat.getBlockCountLong();
    }

    /**
     * Resolution height (Pixel)
     */
    public static String getDisplayHeight(DisplayMetrics dm) {
        return String.valueOf(dm.heightPixels);
    }

    /**
     * Resolution width (Pixel)
     */
    public static String getDisplayWidth(DisplayMetrics dm) {
        return String.valueOf(dm.widthPixels);
    }

    /**
     * cpu type supported by the system
     */
    public static String getABI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SUPPORTED_ABIS lists ABIs in order of preference, so index 0 is the primary one;
            // older releases only offer CPU_ABI.
            return Build.SUPPORTED_ABIS[0];
        } else {
            return Build.CPU_ABI;
        }
    }

    /**
     * Full name of the underlying board, like "goldfish".
     */
    public static String getBoard() {
        return Build.BOARD;
    }

    /**
     * The consumer-visible brand with which the product/hardware will be associated, if any.
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * device type
     */
    public static String getDevice() {
        return Build.DEVICE;
    }

    /**
     * Changelist number or label of the build
     */
    public static String getBuildName() {
        return Build.ID;
    }

    /**
     * The name of the overall product
     */
    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * A build ID string meant for displaying to the user
     */
    public static String getHardwareName() {
        return Build.DISPLAY;
    }

    /**
     * 当前应用的安装时间
     *
     * @param context 上下文
     * @return 格式化后的安装时间，失败时为null
     */
    public static String getAppInstallTime(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // Any exception, including a null context, yields null; firstInstallTime is
            // milliseconds since the epoch and is formatted with the static
            // TimeUtil.dateFormatter.
            return TimeUtil.dateFormatter.format(new Date(info.firstInstallTime));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 当前应用的更新时间
     *
     * @param context 上下文
     * @return 格式化后的更新时间，失败时为null
     */
    public static String getAppUpdateTime(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // Same as getAppInstallTime but with lastUpdateTime, which equals the install time
            // until the app is updated.
            return TimeUtil.dateFormatter.format(new Date(info.lastUpdateTime));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取屏幕尺寸类别
     *
     * @param screen 屏幕布局类型
     * @return string(small/normal/large/xlarge)
     */
    public static String getScreenSize(int screen) {
        String scale = null;
        switch (screen & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                scale = SMALL;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                scale = NORMAL;
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                scale = LARGE;
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                scale = XLARGE;
                break;
            default:
                break;
        }
        return scale;
    }

    /**
     * 获取屏幕的像素密度 (ldpi:120 mdpi:160 hdpi:240 xhdpi:320 xxhdpi:480)
     *
     * @param dm 屏幕DisplayMetrics
     * @return string(high/medium/low)
     */
    public static String getScreenDensity(DisplayMetrics dm) {
        String scale = null;
        // A densityDpi of 0 returns null; otherwise below 140 is low, above 200 is high, and 140
        // to 200 is medium, so 120 gives low, 160 gives medium and 240 gives high.
        switch (dm.densityDpi) {
            case 0:
                scale = null;
                break;
            default:
                if (dm.densityDpi < 140) {
                    scale = LOW;
                } else if (dm.densityDpi > 200) {
                    scale = HIGH;
                } else {
                    scale = MEDIUM;
                }
                break;
        }
        return scale;
    }

    /**
     * 获取屏幕格式
     *
     * @param screen 屏幕布局类型
     */
    public static String getScreenFormat(int screen) {
        String scale = null;
        // Only the long-screen bits are checked; an undefined value returns null.
        switch (screen & Configuration.SCREENLAYOUT_LONG_MASK) {
            case Configuration.SCREENLAYOUT_LONG_YES:
                scale = LONG;
                break;
            case Configuration.SCREENLAYOUT_LONG_NO:
                scale = NORMAL;
                break;
            default:
                break;
        }
        return scale;
    }

}
