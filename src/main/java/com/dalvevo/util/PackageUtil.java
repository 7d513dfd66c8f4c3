/*
 * Reads facts about the running app from PackageManager: its package name, target SDK, version
 * code and name, and digests of its signing certificate. getSignatureDigest fetches the first
 * signing certificate through the API that fits the platform version and hashes it with the given
 * MessageDigest algorithm. getKeyHash Base64-encodes that digest, while getMD5, getSHA1 and
 * getSHA256 turn it into colon-separated hex. A null Context or a caught failure yields "" or 0
 * instead of an exception.
 */
package com.dalvevo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageUtil {

    private static final String TAG = PackageUtil.class.getSimpleName();

    /**
     * If the hex already contains this separator, the formatters return "".
     */
    private static final String COLON = ":";

    /**
     * "SHA" is the standard alias for SHA-1. Base64.DEFAULT ends the text with a line break, so
     * the 20-byte digest becomes 28 characters plus a newline.
     */
    public static String getKeyHash(Context context) {
        if (context == null) {
            return "";
        }

        String strResult = "";
        byte[] digest = getSignatureDigest(context, "SHA");
        if (digest != null) {
            strResult = Base64.encodeToString(digest, Base64.DEFAULT);
        }

        return strResult;
    }

    public static String getMD5(Context context) {
        if (context == null) {
            return "";
        }

        byte[] digest = getSignatureDigest(context, "MD5");
        if (digest == null) {
            return "";
        }

        // Hex of two or fewer characters, or hex already containing ":", falls through to "".
        String strResult = StringUtil.byteArrayToHex(digest);
        if (!TextUtils.isEmpty(strResult)) {
            if (strResult.length() > 2 && !strResult.contains(COLON)) {
                StringBuilder builder = new StringBuilder(strResult);
                // Each insert lengthens the string by one, so the index steps by 3 to land after
                // the next pair. For example, "ABCDEF" becomes "AB:CDEF" at 2 and "AB:CD:EF" at 5,
                // and the loop stops at 8, so no colon is added at the end.
                for (int index = 2; index < builder.length(); index += 3) {
                    builder.insert(index, ":");
                }

                return builder.toString();
            }
        }

        return "";
    }

    /**
     * 获取当前应用程序的包名
     */
    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }

        String packageName = context.getPackageName();
        return packageName;
    }

    public static String getSHA1(Context context) {
        if (context == null) {
            return "";
        }

        // Same formatting as getMD5 over a SHA-1 digest; if byteArrayToHex gives two characters
        // per byte, the 20 bytes become 59 characters with 19 colons.
        byte[] digest = getSignatureDigest(context, "SHA-1");
        if (digest == null) {
            return "";
        }

        String strResult = StringUtil.byteArrayToHex(digest);
        if (!TextUtils.isEmpty(strResult)) {
            if (strResult.length() > 2 && !strResult.contains(COLON)) {
                StringBuilder builder = new StringBuilder(strResult);
                for (int index = 2; index < builder.length(); index += 3) {
                    builder.insert(index, ":");
                }

                return builder.toString();
            }
        }

        return "";
    }

    public static String getSHA256(Context context) {
        if (context == null) {
            return "";
        }

        // Same formatting again for SHA-256; under the same two-per-byte assumption, 32 bytes give
        // 64 hex characters and 31 colons, 95 characters in all.
        byte[] digest = getSignatureDigest(context, "SHA-256");
        if (digest == null) {
            return "";
        }

        String strResult = StringUtil.byteArrayToHex(digest);
        if (!TextUtils.isEmpty(strResult)) {
            if (strResult.length() > 2 && !strResult.contains(COLON)) {
                StringBuilder builder = new StringBuilder(strResult);
                for (int index = 2; index < builder.length(); index += 3) {
                    builder.insert(index, ":");
                }

                return builder.toString();
            }
        }

        return "";
    }

    /**
     * Returns null for a null Context, for a package with no signatures, or on any caught
     * exception such as an unknown algorithm name; the callers turn null into "".
     */
    private static byte[] getSignatureDigest(Context context, String algorithm) {
        if (context == null) {
            return null;
        }

        byte[] digest = null;
        String packageName = getPackageName(context);
        PackageManager manager = context.getPackageManager();
        try {
            Signature[] signatures;
            // From Android P on, GET_SIGNING_CERTIFICATES and getApkContentsSigners give the
            // current signers; older versions read the deprecated signatures field requested with
            // GET_SIGNATURES.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = packageInfo.signingInfo;
                signatures = signingInfo.getApkContentsSigners();
            } else {
                PackageInfo packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = packageInfo.signatures;
            }

            if (signatures != null && signatures.length > 0) {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.update(signatures[0].toByteArray());// 一个签名
                digest = md.digest();
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.w(TAG, "NameNotFoundException in getSignatureDigest", e);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.w(TAG, "NoSuchAlgorithmException in getSignatureDigest", e);
        } catch (Exception e) {
            LogUtil.w(TAG, "Exception in getSignatureDigest", e);
        }

        return digest;
    }

    /**
     * Reads targetSdkVersion from the ApplicationInfo; 0 means a null Context or a caught
     * exception.
     */
    public static int getTargetSdkVersion(Context context) {
        if (context == null) {
            return 0;
        }

        try {
            return context.getApplicationInfo().targetSdkVersion;
        } catch (Exception e) {
            LogUtil.w(TAG, "Exception in getTargetSdkVersion", e);
        }

        return 0;
    }

    /**
     * 获取版本号
     */
    public static String getVersionCode(Context context) {
        if (context == null) {
            return "";
        }

        String version = "";
        String packageName = getPackageName(context);
        PackageManager manager = context.getPackageManager();
        try {
            // Flag 0 asks for the basic PackageInfo only. The int versionCode is read on every
            // version, then on API 28 and above it is replaced by getLongVersionCode, which also
            // carries the major part in its upper 32 bits.
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            version = String.valueOf(info.versionCode);
            if (Build.VERSION.SDK_INT >= 28) {
                version = String.valueOf(info.getLongVersionCode());
            }
        } catch (Exception e) {
            LogUtil.w(TAG, "Exception in getVersionCode", e);
        }

        return version;
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }

        String version = "";
        String packageName = getPackageName(context);
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            // Returns the versionName the package declares; "" comes only from a null Context or a
            // caught exception.
            version = info.versionName;
        } catch (Exception e) {
            LogUtil.w(TAG, "Exception in getVersionName", e);
        }

        return version;
    }
}
