/*
 * Static text helpers built on MessageDigest and plain char arithmetic. getMD5 feeds
 * byteArrayToHex and lower-cases its upper-case output. mix is just getMD5, so a stored name is
 * the 32-character digest of the given name.
 */
package com.dalvevo.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * String helpers: MD5 digests, hex conversion, form strings and the mixing of stored names.
 */
public class StringUtil {

    private static final String TAG = StringUtil.class.getSimpleName();

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex characters; "" for null or on failure.
     */
    public static String getMD5(String content) {
        if (content == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // MD5 gives 16 bytes, hence 32 hex characters.
            return byteArrayToHex(digest.digest(content.getBytes(Charset.forName("UTF-8")))).toLowerCase();
        } catch (Exception e) {
            LogUtil.e(TAG, "getMD5", e);
        }
        return "";
    }

    /**
     * Builds "k1=v1&k2=v2" from the map, without URL-encoding; "" for a null or empty map. A null
     * value is left out (as map2JsonString leaves it out), not sent as the text "null" that the
     * signatures never cover.
     */
    public static String map2String(Map<String, String> hashMap) {
        if (hashMap == null || hashMap.isEmpty()) return "";
        Set<String> keySet = hashMap.keySet();
        StringBuilder sb = new StringBuilder();
        // Pairs follow the map's iteration order, so a HashMap gives no fixed order while a
        // LinkedHashMap keeps insertion order.
        for (Iterator<String> it = keySet.iterator(); it.hasNext();) {
            String key = (String) it.next();
            if (hashMap.get(key) == null) continue;
            sb.append(key).append("=").append(hashMap.get(key)).append("&");
        }
        // Cuts the trailing "&": {a=1, b=null} builds "a=1&" and returns "a=1". A map whose values
        // are all null returns "".
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }

    /**
     * Upper-case hex, two characters per byte; "" for null.
     */
    public static String byteArrayToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // A byte is sign-extended to int before >>>, so the mask keeps only its high nibble:
            // 0xAB gives A, then the low nibble gives B.
            hexChars[i * 2] = HEX_DIGITS[(bytes[i] >>> 4) & 0xF];
            hexChars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0xF];
        }
        return new String(hexChars);
    }

    /**
     * The inverse of byteArrayToHex (either case); an empty array for null, odd-length or non-hex text.
     */
    public static byte[] hexStrToByteArray(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit returns -1 for a non-hex character, which the check below turns into
            // an empty result.
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return new byte[0];
            }
            // For "7f", high is 7 and low is 15, so (7 << 4) | 15 = 127.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * Maps a preference file or key name to the name it is stored under: a one-way digest of the
     * name, the same for the same name on every run.
     */
    public static String mix(String name) {
        return getMD5(name);
    }
}
