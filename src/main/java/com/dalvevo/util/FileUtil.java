/*
 * Reads and writes whole files by path, either as Java-serialized objects or as text, and deletes
 * them. Every method checks its path first. A missing file or any exception becomes a plain false,
 * null or empty result, logged through LogUtil instead of thrown. Both write methods try to create
 * missing parent directories before opening the file. writeString and readString both use the
 * platform default charset, so text round-trips on the same device.
 */
package com.dalvevo.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * Returns true only when the file existed and File.delete succeeded; an empty path, a missing
     * file or a thrown exception all give false.
     */
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            try {
                return file.delete();
            } catch (Exception e) {
                LogUtil.e(TAG, "delete file Exception", e);
            }
        }
        return false;
    }

    /**
     * Deserializes the single object that writeObject wrote. Any failure, including a class that
     * can't be resolved or a corrupt stream, yields null, the same as a missing file, so callers
     * can't tell these cases apart.
     */
    public static Object readObject(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new FileInputStream(file));
            return objectInputStream.readObject();
        } catch (Exception e) {
            LogUtil.w(TAG, "readObject from file Exception", e);
            return null;
        } finally {
            // Closing the object stream also closes the wrapped FileInputStream, so this one
            // handle is all that needs releasing.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (Exception e) {
                    LogUtil.w(TAG, "close File Error", e);
                }
            }
        }
    }

    public static String readString(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            String line;
            // readLine strips line terminators and nothing is appended in their place, so a file
            // holding "a\nb" comes back as "ab".
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            LogUtil.w(TAG, "readString from file exception ", e);
            // An empty string stands for both an empty file and a failed read.
            return "";
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean writeObject(String path, Object data) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Null data is refused before any file is touched, so an existing file keeps its contents.
        if (data == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            try {
                // createNewFile runs only when mkdirs reports that it made directories; when the
                // parent already exists, the FileOutputStream below creates the file. A path with
                // no parent makes getParentFile return null, which is caught and logged, and the
                // write is still attempted.
                if (file.getParentFile().mkdirs()) {
                    file.createNewFile();
                }
            } catch (Exception e) {
                LogUtil.w(TAG, "writeObject: " + e.getMessage(), e);
            }
        }
        ObjectOutputStream objectOutputStream = null;
        try {
            // FileOutputStream truncates any existing file, so the object replaces the earlier
            // contents rather than being appended.
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(data);
            objectOutputStream.close();
            return true;
        } catch (Exception e) {
            LogUtil.w(TAG, "writeObject to file Exception", e);
            return false;
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (Exception e) {
                    LogUtil.w(TAG, "close File Error", e);
                }
            }
        }
    }

    public static boolean writeString(String path, String data) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // An empty string counts as nothing to write and returns false without truncating the
        // file.
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            try {
                if (file.getParentFile().mkdirs()) {
                    file.createNewFile();
                }
            } catch (Exception e) {
                LogUtil.w(TAG, "writeString: create New File exception", e);
            }
        }

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // getBytes uses the platform default charset, matching the reader in readString.
            fileOutputStream.write(data.getBytes());
            return true;
        } catch (Exception e) {
            LogUtil.w(TAG, "writeString to file Exception", e);
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LogUtil.w(TAG, "close FileOutputStream Error", e);
                }
            }
        }
    }
}
