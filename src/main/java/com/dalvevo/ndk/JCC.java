/*
 * Declares the native methods that ABC calls, and loads their library when the class is first
 * initialized.
 */
package com.dalvevo.ndk;

import com.dalvevo.util.LogUtil;

public class JCC {
    private static final String TAG = JCC.class.getSimpleName();
    static {
        // Errors are caught too because library load failures surface as Error subclasses; they
        // are logged so class initialization still completes.
        try {
            System.loadLibrary("");
        } catch (Exception e) {
            LogUtil.e(TAG, "", e);
        } catch (Error error) {
            LogUtil.e(TAG, "", error);
        }
    }

    static native String rv();

    static native String gdv(String cacheDir, String revision, String region);

    static native String encrypt(String s);

    static native String decrypt(String s, String revision);

    static native String gvv(String cacheDir, String key);

    static native boolean ddvf(String cacheDir, String value);

    static native void ddf(String cacheDir, String value);
}
