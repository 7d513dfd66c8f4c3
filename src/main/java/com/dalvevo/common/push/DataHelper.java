/*
 * Reads and writes the push module's state in one private SharedPreferences file. Each local
 * notification is stored as its bean's Gson JSON under "alarm_" plus its key, so saving again
 * under the same key replaces it; each user's topics are a JSON array of strings under
 * "user_topic_" plus the uid. Writes use apply, so they reach disk in the background.
 */
package com.dalvevo.common.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The push store (prefs "esdk_push.db"): the subscribed topics, the last user, and the armed local
 * notifications by key.
 */
class DataHelper {
    private static final String FILE_NAME = "esdk_push.db";
    private static final String KEY_LANGUAGE_TOPIC = "language_topic";
    private static final String KEY_CHANNEL_TOPIC = "channel_topic";
    private static final String KEY_LAST_USER_ID = "last_user_id";
    private static final String KEY_DEFAULT_TOPIC = "default_topic";
    private static final String PREFIX_USER_TOPIC = "user_topic_";
    private static final String PREFIX_ALARM = "alarm_";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    static void saveAlarmPushBean(Context context, AlarmPushBean bean) {
        // The whole bean is written, initTime included, which is what lets EsdkPushReceiver tell a
        // replaced notification from the one its alarm was armed for.
        sp(context).edit().putString(PREFIX_ALARM + bean.getKey(), new Gson().toJson(bean)).apply();
    }

    static AlarmPushBean getAlarmPushBean(Context context, String key) {
        String json = sp(context).getString(PREFIX_ALARM + key, null);
        // null when nothing is stored under the key, as after deleteAlarmPushBean.
        return json == null ? null : new Gson().fromJson(json, AlarmPushBean.class);
    }

    static void deleteAlarmPushBean(Context context, String key) {
        sp(context).edit().remove(PREFIX_ALARM + key).apply();
    }

    /**
     * Missing topic and user values read back as an empty string.
     */
    static String getLanguageTopic(Context context) {
        return sp(context).getString(KEY_LANGUAGE_TOPIC, "");
    }

    static void setLanguageTopic(Context context, String topic) {
        sp(context).edit().putString(KEY_LANGUAGE_TOPIC, topic).apply();
    }

    static String getChannelTopic(Context context) {
        return sp(context).getString(KEY_CHANNEL_TOPIC, "");
    }

    static void setChannelTopic(Context context, String topic) {
        sp(context).edit().putString(KEY_CHANNEL_TOPIC, topic).apply();
    }

    static String getLastUserId(Context context) {
        return sp(context).getString(KEY_LAST_USER_ID, "");
    }

    static void setLastUserId(Context context, String uid) {
        sp(context).edit().putString(KEY_LAST_USER_ID, uid).apply();
    }

    static boolean isDefaultTopic(Context context) {
        return sp(context).getBoolean(KEY_DEFAULT_TOPIC, false);
    }

    static void setDefaultTopic(Context context, boolean subscribed) {
        sp(context).edit().putBoolean(KEY_DEFAULT_TOPIC, subscribed).apply();
    }

    /**
     * @return a new list of the user's topics, empty when there are none
     */
    static ArrayList<String> getUserTopic(Context context, String uid) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // A missing entry defaults to "[]", giving an empty list; a stored value that does not
            // parse as a JSON array also ends with an empty list.
            JSONArray array = new JSONArray(sp(context).getString(PREFIX_USER_TOPIC + uid, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }

    static void addUserTopic(Context context, String uid, String topic) {
        ArrayList<String> list = getUserTopic(context, uid);
        // Duplicates are dropped: adding a topic already listed writes nothing.
        if (list.contains(topic)) return;
        list.add(topic);
        // The whole list is rewritten, so the array keeps insertion order, for example ["a","b"]
        // after adding a then b.
        sp(context).edit().putString(PREFIX_USER_TOPIC + uid, new JSONArray(list).toString()).apply();
    }

    static void clearUserTopic(Context context, String uid) {
        sp(context).edit().remove(PREFIX_USER_TOPIC + uid).apply();
    }
}
