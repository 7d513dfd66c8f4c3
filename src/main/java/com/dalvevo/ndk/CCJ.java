/*
 * Encrypts and decrypts strings with a hybrid scheme. tranData AES-encrypts the text under a fresh
 * random key and IV, RSA-encrypts those 32 bytes with a public key, and returns both
 * Base64-encoded in a JSON object under "key" and "body". The three-argument dataTrans
 * RSA-decrypts key material with a private key, splits it the same way and AES-decrypts a Base64
 * body. Failed checks and empty cipher results return "" instead of throwing.
 */
package com.dalvevo.ndk;

import android.text.TextUtils;
import android.util.Base64;

import com.dalvevo.util.CipherUtil;
import com.dalvevo.util.StringUtil;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据加解密
 */

public class CCJ {
    /**
     * Every string-to-byte conversion here uses UTF-8 so text keeps the same bytes on both sides
     * of the ciphers.
     */
    private static Charset mCharset = Charset.forName("UTF-8");

    static String dataTrans(String content) {
        byte[] result = new byte[]{};
        byte[] key = Base64.decode(result, Base64.DEFAULT);
        String keyStr = new String(key, mCharset);
        byte[] iv = Base64.decode(result, Base64.DEFAULT);
        String ivStr = new String(iv, mCharset);
        try {
            return CipherUtil.decrypt3DES(content, keyStr, ivStr);
        } catch (Exception e) {
            return "";
        } catch (Error error) {
            return "";
        }
    }

    static String tranData(String content, byte[] publicKey) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        if (publicKey == null || publicKey.length == 0) {
            return "";
        }
        // One random 32-byte draw supplies both secrets: bytes 0–15 become the AES key and bytes
        // 16–31 the IV, so the single RSA block below carries both.
        byte[] keyAndIv = new byte[32];
        new SecureRandom().nextBytes(keyAndIv);
        byte[] secretKey = new byte[16];
        System.arraycopy(keyAndIv, 0, secretKey, 0, 16);
        byte[] iv = new byte[16];
        System.arraycopy(keyAndIv, 16, iv, 0, 16);
        byte[] body = CipherUtil.encryptAES(content.getBytes(mCharset), secretKey, iv);
        if (body == null || body.length == 0) {
            return "";
        }
        // NO_WRAP keeps the Base64 on one line, so the JSON values hold no line breaks.
        String bodyStr = Base64.encodeToString(body, Base64.NO_WRAP);
        byte[] key = CipherUtil.encryptRSA(keyAndIv, publicKey);
        if (key == null || key.length == 0) {
            return "";
        }
        String keyStr = Base64.encodeToString(key, Base64.NO_WRAP);
        if (TextUtils.isEmpty(bodyStr) || TextUtils.isEmpty(keyStr)) {
            return "";
        }
        JSONObject result = new JSONObject();
        try {
            result.put("key", keyStr);
            result.put("body", bodyStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    static String dataTrans(String signData, String keyData, byte[] privateKey) {
        if (TextUtils.isEmpty(signData)) {
            return "";
        }
        if (TextUtils.isEmpty(keyData)) {
            return "";
        }
        if (privateKey == null || privateKey.length == 0) {
            return "";
        }
        byte[] aesKeyAndIV = CipherUtil.decryptRSA(keyData.getBytes(mCharset), privateKey);
        // Fewer than 32 bytes can't fill the 16-byte key plus 16-byte IV, so it returns "" before
        // the copies below would run past the array's end.
        if (aesKeyAndIV == null || aesKeyAndIV.length < 32) {
            return "";
        }
        byte[] secretKey = new byte[16];
        System.arraycopy(aesKeyAndIV, 0, secretKey, 0, 16);
        byte[] iv = new byte[16];
        System.arraycopy(aesKeyAndIV, 16, iv, 0, 16);
        // DEFAULT decoding tolerates line breaks in signData; malformed Base64 throws
        // IllegalArgumentException, which isn't caught here.
        byte[] body = Base64.decode(signData.getBytes(mCharset), Base64.DEFAULT);

        byte[] result = CipherUtil.decryptAES(body, secretKey, iv);
        if (result == null || result.length <= 0) {
            return "";
        }
        return new String(result, mCharset);
    }
}
