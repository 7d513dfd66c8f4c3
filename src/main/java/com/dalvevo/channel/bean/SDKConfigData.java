/*
 * Typed read-only view over a string-to-string config map. Each getter looks up a key and converts
 * its text, falling back to false, 0 or an empty string when the map, the key or the value is
 * null.
 */
package com.dalvevo.channel.bean;

import java.util.Map;

public class SDKConfigData {

    private Map<String,String> configData;

    public SDKConfigData(Map<String, String> configData) {
        if (configData != null) {
            this.configData = configData;
        }
    }

    public boolean getBoolean(String key) {
        if (configData != null && key != null) {
            String value = configData.get(key);
            if (value != null) {
                // Boolean.valueOf gives true only for "true" in any letter case; any other text,
                // such as "1" or "yes", gives false.
                return Boolean.valueOf(value);
            }
        }
        return false;
    }

    public int getInt(String key) {
        if (configData != null && key != null) {
            String value = configData.get(key);
            if (value != null) {
                // Text that is not a whole number, for example "1.5", makes Integer.valueOf throw
                // NumberFormatException, and this method does not catch it.
                return Integer.valueOf(value);
            }
        }
        return 0;
    }

    public String getString(String key) {
        if (configData != null && key != null) {
            String value = configData.get(key);
            if (value != null) {
                return value;
            }
        }
        return "";
    }

}
