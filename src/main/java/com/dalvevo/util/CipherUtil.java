/*
 * Wraps JCA ciphers for the SDK, building a fresh Cipher on each call so that no cipher state is
 * shared between calls or threads. The DES pair and the AES and RSA helpers log every exception
 * and then return "" or null. decrypt3DES instead lets its exceptions reach the caller. Callers of
 * the other methods must therefore check for an empty or null result rather than rely on
 * exceptions.
 */
package com.dalvevo.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric and RSA ciphers of the SDK: DES for locally stored values, 3DES, AES and RSA for
 * com.dalvevo.ndk.CCJ. Failures are logged and give "" (String forms) or null (byte forms).
 */
public class CipherUtil {

    private static final String TAG = CipherUtil.class.getSimpleName();
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    // key of the locally stored values (DeviceUtil's id)
    private static final byte[] DES_KEY = "esdk-uid".getBytes(UTF_8);

    /**
     * DES of the text, as Base64.
     */
    public static String encryptDES(String content) {
        try {
            // A null content throws inside the try and so also ends as "".
            byte[] data = des(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e(TAG, "encryptDES", e);
        }
        return "";
    }

    /**
     * The inverse of encryptDES; "" when the text is not such a cipher text.
     */
    public static String decryptDES(String content) {
        try {
            // Undecodable Base64, a wrong key or broken padding all throw here and fall through to
            // "".
            byte[] data = des(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(data, UTF_8);
        } catch (Exception e) {
            LogUtil.e(TAG, "decryptDES", e);
        }
        return "";
    }

    private static Cipher des(int mode) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec reads the first 8 bytes of the key array as the DES key.
        cipher.init(mode, factory.generateSecret(new DESKeySpec(DES_KEY)));
        return cipher;
    }

    /**
     * 3DES (CBC) of Base64 cipher text with a 24-byte key and an 8-byte iv given as text.
     */
    public static String decrypt3DES(String content, String key, String iv) throws Exception {
        // Unlike the DES pair, this method throws. A key shorter than 24 bytes fails in
        // DESedeKeySpec, and an iv that is not 8 bytes fails in init.
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, factory.generateSecret(new DESedeKeySpec(key.getBytes(UTF_8))),
                new IvParameterSpec(iv.getBytes(UTF_8)));
        // Base64.DEFAULT accepts cipher text that contains line breaks.
        return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), UTF_8);
    }

    public static byte[] encryptAES(byte[] data, byte[] key, byte[] iv) {
        return aes(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    public static byte[] decryptAES(byte[] data, byte[] key, byte[] iv) {
        return aes(Cipher.DECRYPT_MODE, data, key, iv);
    }

    /**
     * AES takes a 16, 24 or 32-byte key and a 16-byte iv. Any other size, or bad padding when
     * decrypting, gives null.
     */
    private static byte[] aes(int mode, byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtil.e(TAG, "aes", e);
        }
        return null;
    }

    /**
     * RSA (PKCS#1 padding) with an X.509-encoded public key; the raw cipher bytes.
     */
    public static byte[] encryptRSA(byte[] data, byte[] publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey)));
            // PKCS#1 padding costs 11 bytes, so a 2048-bit key (256 bytes) takes at most 245 bytes
            // of data; longer data fails and gives null.
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtil.e(TAG, "encryptRSA", e);
        }
        return null;
    }

    /**
     * The inverse of encryptRSA with a PKCS#8-encoded private key. The data is the Base64 text of
     * the cipher bytes, as CCJ hands it on from the {key, body} form.
     */
    public static byte[] decryptRSA(byte[] data, byte[] privateKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey)));
            // The input is Base64 text, so it is decoded before decryption; the result is the
            // plain bytes, not text.
            return cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        } catch (Exception e) {
            LogUtil.e(TAG, "decryptRSA", e);
        }
        return null;
    }
}
