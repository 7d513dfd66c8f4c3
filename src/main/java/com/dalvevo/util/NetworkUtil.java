/*
 * Classifies the device's current connection into the NetworkType codes and answers simple
 * connectivity questions through ConnectivityManager and TelephonyManager. getNetworkType reads
 * the active network and, for mobile data, hands off to checkFastMobileNetwork to map the radio
 * type to a generation. getNetworkName turns that code into a display name. getSimOperator uses
 * isWifiAvailable to choose between a fixed Wi-Fi marker and the SIM operator code. Most failures
 * and missing states fall back to the unknown code, "unknown", "" or false rather than throwing.
 */
package com.dalvevo.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import java.util.Arrays;
import java.util.List;

public class NetworkUtil {

    /**
     * The codes double as indexes into NET_TYPE_NAME, so a new constant needs its name at the same
     * list position.
     */
    public static class NetworkType {
        public static final int NET_TYPE_UNKNOW = 0;
        public static final int NET_TYPE_WIFI = 1;
        public static final int NET_TYPE_2G = 2;
        public static final int NET_TYPE_3G = 3;
        public static final int NET_TYPE_4G = 4;
        public static final List<String> NET_TYPE_NAME = Arrays.asList("unknown", "wifi", "2G", "3G", "4G");
    }

    /**
     * Returns 2 or 4, matching NET_TYPE_2G and NET_TYPE_4G, or 0 for unknown. Above Android Q it
     * returns 0 at once without querying TelephonyManager, and any exception from the query is
     * logged as a warning and also gives 0.
     */
    public static int checkFastMobileNetwork(Context context) {
        int checkFastMobile;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                return 0;
            }

            checkFastMobile = 0;
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The case comments name the TelephonyManager constants; the older radio types map to
            // 2, and the listed 3G-family and LTE types all map to 4.
            switch (mTelephonyManager.getNetworkType()) {
                case 1://NETWORK_TYPE_GPRS
                case 2://NETWORK_TYPE_EDGE
                case 4://NETWORK_TYPE_CDMA
                case 7://1XRTT
                case 11://NETWORK_TYPE_IDEN
                    checkFastMobile = 2;
                    break;

                case 3://NETWORK_TYPE_UMTS
                case 5://NETWORK_TYPE_EVDO_0
                case 6://NETWORK_TYPE_EVDO_A
                case 8://NETWORK_TYPE_HSDPA
                case 9://NETWORK_TYPE_HSUPA
                case 10://NETWORK_TYPE_HSPA
                case 12://NETWORK_TYPE_EVDO_B
                case 14://NETWORK_TYPE_EHRPD
                case 15://NETWORK_TYPE_HSPAP
                case 13://NETWORK_TYPE_LTE
                    checkFastMobile = 4;
                    break;

                // GSM, TD-SCDMA, IWLAN and any unlisted type fall through to default and leave 0.
                case 16:// NETWORK_TYPE_GSM
                case 17:// NETWORK_TYPE_TD_SCDMA
                case 18:// NETWORK_TYPE_IWLAN
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.w("NetworkUtil", "checkFastMobileNetwork: " + e.getMessage());
            return 0;
        }

        return checkFastMobile;
    }

    /**
     * Looks the code up as a list index, e.g. NET_TYPE_WIFI (1) gives "wifi".
     */
    public static String getNetworkName(Context context) {
        return NetworkType.NET_TYPE_NAME.get(getNetworkType(context));
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = manager.getActiveNetworkInfo();
        // Decides on isAvailable, whereas getNetworkTypeName requires isConnected.
        if (netInfo == null || !netInfo.isAvailable()) {
            // 没有网络状态
            return NetworkType.NET_TYPE_UNKNOW;
        }

        String networkName = netInfo.getTypeName();
        int formMobileType = 0;
        int type = netInfo.getType();
        // Wi-Fi needs both the type constant and the type name "WIFI" in any case. Mobile data
        // defers to checkFastMobileNetwork, whose 2 or 4 pass through to the constants of the same
        // value. Any other value or network type gives unknown.
        if (type == ConnectivityManager.TYPE_WIFI && networkName.equalsIgnoreCase("WIFI")) {
            return NetworkType.NET_TYPE_WIFI;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            try {
                formMobileType = checkFastMobileNetwork(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (formMobileType) {
                case 2:
                    return NetworkType.NET_TYPE_2G;

                case 3:
                    return NetworkType.NET_TYPE_3G;

                case 4:
                    return NetworkType.NET_TYPE_4G;

                default:
                    return NetworkType.NET_TYPE_UNKNOW;
            }
        }

        return NetworkType.NET_TYPE_UNKNOW;
    }

    /**
     * Returns "WIFI", the mobile subtype name reported by NetworkInfo, or "unknown" when nothing
     * is connected, the type is neither, or an exception is caught and logged as an error.
     */
    public static String getNetworkTypeName(Context context) {
        String strNetworkType = "unknown";
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    strNetworkType = "WIFI";
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    strNetworkType = info.getSubtypeName();
                }
            }

            return strNetworkType;
        } catch (Exception e) {
            LogUtil.e(NetworkUtil.class.getSimpleName(), "获取网络类型出错！！", e);
        }

        return strNetworkType;
    }

    /**
     * 获取SIM卡运营商代码（MCC+MNC）
     * <p>
     * Wi-Fi已连接时返回"-111111"
     */
    public static String getSimOperator(Context context) {
        String simSerial = "";

        // isWifiAvailable answers false without ACCESS_NETWORK_STATE, so in that case the SIM
        // operator is read even on Wi-Fi.
        if (isWifiAvailable(context)) {
            simSerial = "-111111";
        } else {
            TelephonyManager tel_mgr = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != tel_mgr) {
                simSerial = tel_mgr.getSimOperator();
            }
        }

        return simSerial;
    }

    /**
     * 网络是否可用
     * 注意：没有网络状态权限时返回false
     */
    public static boolean isNetworkAvailable(Context context) {
        // The permission is checked first because the ConnectivityManager queries need
        // ACCESS_NETWORK_STATE; without it the method answers false instead of calling them.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // True only for an active network that is connected, not one that is merely available.
            if (info != null && info.isConnected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Wi-Fi是否可用
     * 注意：没有网络状态权限时返回false
     */
    public static boolean isWifiAvailable(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        ConnectivityManager mgrConn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgrConn != null) {
            // Asks for the Wi-Fi network specifically rather than the active one, so this can be
            // true while another network is the active default.
            NetworkInfo infoWiFi = mgrConn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (infoWiFi != null && infoWiFi.isConnected()) {
                return true;
            }
        }

        return false;
    }
}
