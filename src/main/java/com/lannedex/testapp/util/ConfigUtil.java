/*
 * Collects facts about the host app and pushes them through ConnectionUtil.saveData2Eason, which
 * drops them outside test mode. getConfig receives a JSON request whose "config_keys" value is
 * itself a JSON object string, fills each key with the app's string resource of that name and
 * sends the result tagged "config". getSignatureInfo hashes the first signing certificate two ways
 * and sends the package name and hashes tagged "SIGNATURES".
 */
package com.lannedex.testapp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtil {

    /**
     * Each byte becomes two uppercase hex digits, high nibble first; e.g. {0x0A, (byte) 0xFF}
     * gives "0AFF". Masking with 0xF after the shift removes the sign extension of negative bytes.
     */
    private static String byteArrayToHex(byte[] bytes) {
        try {
            char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            char[] hexChars = new char[bytes.length * 2];
            int i = 0;
            int length = bytes.length;
            int pos = 0;
            while (true) {
                if (i >= length) {
                    return new String(hexChars);
                }
                int value = bytes[i];
                // pos advances two slots per byte: next is the slot after the high digit, and pos
                // then jumps past both.
                int next = pos + 1;
                hexChars[pos] = hexDigits[(value >>> 4 & 0xF)];
                pos = next + 1;
                hexChars[next] = hexDigits[(value & 0xF)];
                i += 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * keys must look like {"config_keys":"{\"app_name\":\"\"}"}; the inner values are ignored and
     * replaced. A null context, empty input, a missing or empty config_keys, or malformed JSON all
     * end without sending anything.
     */
    public static void getConfig(Context context, String keys) {
        Log.i(LogUtil.TAG, "ConfigUtil.getConfig : " + keys);
        if (context == null)
            return;
        if (TextUtils.isEmpty(keys))
            return;
        try {
            JSONObject keysObj = new JSONObject(keys);
            String keyStr = keysObj.optString("config_keys");
            if (TextUtils.isEmpty(keyStr))
                return;
            JSONObject cfgObj = new JSONObject(keyStr);
            Iterator<String> keysItr = cfgObj.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                cfgObj.put(key, getStringbyKey(context, key));
            }
            JSONObject dataObj = new JSONObject();
            dataObj.put("type", "config");
            // The data field holds the filled object as a string, so receivers parse twice, e.g.
            // {"type":"config","data":"{\"app_name\":\"Demo\"}"}.
            dataObj.put("data", cfgObj.toString());
            String result = dataObj.toString();
            Log.i(LogUtil.TAG, "ConfigUtil.getConfig result : " + result);
            ConnectionUtil.saveData2Eason(result);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getSignatureInfo(Context context) {
        try {
            JSONObject infoObj = new JSONObject();
            String packageName = context.getPackageName();
            infoObj.put("package_name", packageName);
            PackageManager packageManager = context.getPackageManager();
            Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length != 0) {
                Signature signature = signatures[0];
                // "SHA" is the standard Java alias for SHA-1, so HashKey and sha1 are the same
                // digest in Base64 and in colon-separated hex; flag 0 is Base64.DEFAULT, which
                // ends the text with a newline.
                MessageDigest shaDigest = MessageDigest.getInstance("SHA");
                shaDigest.update(signature.toByteArray());
                String hashKey = Base64.encodeToString(shaDigest.digest(), 0);
                infoObj.put("HashKey", hashKey);
                MessageDigest sha1Digest = MessageDigest.getInstance("SHA-1");
                sha1Digest.update(signatures[0].toByteArray());
                String sha1Hex = byteArrayToHex(sha1Digest.digest());
                if (!TextUtils.isEmpty(sha1Hex)) {
                    // A 20-byte digest gives 40 hex digits; inserting at 2, 5, 8 up to 56 adds 19
                    // colons, giving "AB:CD:...:EF" of 59 characters with no trailing colon.
                    if (sha1Hex.length() > 2 && !sha1Hex.contains(":")) {
                        StringBuilder sha1Builder = new StringBuilder(sha1Hex);
                        // separate every two hex digits with ':'
                        for (int i = 2; i < sha1Builder.length(); i += 3)
                            sha1Builder.insert(i, ':');
                        infoObj.put("sha1", sha1Builder.toString());
                    }
                }
            }
            // Still sent when no signature is found, then carrying only package_name.
            JSONObject dataObj = new JSONObject();
            dataObj.put("type", "SIGNATURES");
            dataObj.put("data", infoObj.toString());
            ConnectionUtil.saveData2Eason(dataObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name, getString then throws, and the catch turns that
     * into "", so missing resources become empty values.
     */
    private static String getStringbyKey(Context context, String key) {
        try {
            String str = context.getResources().getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
