/*
 * Stand-in for the native library behind com.dalvevo.ndk.JCC (not in the tree): a Robolectric shadow.
 * It keeps the domain file and the domain version file (JSON objects of key and value) in the folder
 * it is given, answers a key from the stored domain file and falls back to defaults: every "...Url"
 * key points at the loopback stand-in server named by the system property "esdk.server"
 * (standin.StandInServer sets it). Bodies are sealed and opened in the {key, body} form through the
 * project's own CCJ, with one RSA key pair that the stand-in server shares.
 */
package com.dalvevo.ndk;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

@DoNotInstrument
@Implements(JCC.class)
public class ShadowJCC {

    public static final String SERVER = "esdk.server";
    private static final String DOMAIN_FILE = "esdk_domain";
    private static final String VERSION_FILE = "esdk_domain_version";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static KeyPair keys;

    private static synchronized KeyPair keys() {
        if (keys == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                keys = generator.generateKeyPair();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return keys;
    }

    @Implementation
    public static String rv() {
        return "1";
    }

    @Implementation
    public static String gdv(String cacheDir, String key, String region) {
        String value = read(cacheDir, DOMAIN_FILE).optString(key);
        if (!value.isEmpty()) {
            return value;
        }
        if (key.endsWith("Url")) {
            return System.getProperty(SERVER, "");
        }
        if ("dataEncrypt".equals(key)) {
            return "Y";
        }
        return "";
    }

    /** Seals a text for the other side: {"key": RSA-wrapped AES key and iv, "body": AES text}. */
    @Implementation
    public static String encrypt(String s) {
        return CCJ.tranData(s, keys().getPublic().getEncoded());
    }

    /** Opens a body sealed by encrypt, given its key. */
    @Implementation
    public static String decrypt(String s, String key) {
        return CCJ.dataTrans(s, key, keys().getPrivate().getEncoded());
    }

    @Implementation
    public static String gvv(String cacheDir, String key) {
        return read(cacheDir, VERSION_FILE).optString(key);
    }

    @Implementation
    public static boolean ddvf(String cacheDir, String value) {
        return write(cacheDir, VERSION_FILE, value);
    }

    @Implementation
    public static void ddf(String cacheDir, String value) {
        write(cacheDir, DOMAIN_FILE, value);
    }

    private static JSONObject read(String dir, String name) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(dir, name).toPath()), UTF8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static boolean write(String dir, String name, String value) {
        try {
            new JSONObject(value);
            new File(dir).mkdirs();
            Files.write(new File(dir, name).toPath(), value.getBytes(UTF8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
