/*
 * Scans every network interface and takes the first one named wlan0, in any case, that reports a
 * hardware address; its bytes become lowercase hex joined by colons, and any exception is printed
 * and yields the empty string.
 */
package org.prirotix.device;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备 WLAN 网卡的 MAC 地址（"aa:bb:cc:dd:ee:ff"）；读不到时为空串
 */
public class MacAddressUtils {

    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!nif.getName().equalsIgnoreCase("wlan0") || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // %02x prints a negative byte as unsigned, so -86 gives aa; the colon goes
                    // before every byte except the first.
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
