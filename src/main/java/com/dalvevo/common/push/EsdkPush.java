/*
 * Schedules local reminder notifications through AlarmManager and keeps the device's Firebase
 * topic subscriptions in step with game, language, platform, user and guild. init fetches the
 * Firebase token; the first token triggers the default topic setup, and incoming messages are
 * shown through EsdkNotification. login, roleLogin, changeLanguage and logout move subscriptions
 * as the session changes, and record the topics and last user id in DataHelper so later calls know
 * what to unsubscribe. DistributeModel requests register or drop the token for a user id and fetch
 * the user's notice switch and topics. The static mToken and mNotice are shared by all of these
 * paths.
 */
package com.dalvevo.common.push;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.dalvevo.core.model.DistributeModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.third.FirebaseContract;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.third.bean.FirebaseMessage;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EsdkPush {
    private static final String TAG = EsdkPush.class.getSimpleName();
    private static String mToken;  // FCM 令牌
    /**
     * The logged-in user's notice switch, as the last retrieveTopic gave it; changeLanguage moves
     * the language and channel topics without subscribing them while it is off.
     */
    private static boolean mNotice = true;

    /**
     * Sets a one-shot wake-up alarm that broadcasts the key and its initial time to
     * EsdkPushReceiver at the wall-clock time trigger, in milliseconds; a null context, an empty
     * key or a non-positive time sets nothing, and any failure is only logged.
     */
    static void alarm(Context context, String key, long initTime, long trigger) {
        LogUtil.i(TAG, "alarm : called!");
        if (context == null) return;
        if (TextUtils.isEmpty(key)) return;
        if (initTime <= 0 || trigger <= 0) return;
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent();
            intent.setClass(context, EsdkPushReceiver.class);
            intent.setAction("com.dalvevo.notification.alarm");
            intent.putExtra("key", key);
            intent.putExtra("time", initTime);

            // From API 23 on, the PendingIntent is made immutable; below that, no flags are
            // passed.
            int flag = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = PendingIntent.FLAG_IMMUTABLE;
            }
            // Each key has its own request code, so an alarm replaces only the pending one of its key.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, key.hashCode(), intent, flag);
            alarmManager.set(AlarmManager.RTC_WAKEUP, trigger, broadcast);
        } catch (Exception e) {
            LogUtil.w(TAG, "alarm ex", e);
        }
    }

    /**
     * Acts on the bean's next trigger time: a positive time schedules the alarm and saves the
     * bean, so the receiver can find it by key; zero shows the notification now and then schedules
     * and saves the following occurrence, if there is one; a negative time does nothing.
     */
    public static void alarmPush(Context context, AlarmPushBean alarmPush) {
        LogUtil.i(TAG, "alarmPush : called!");
        if (context == null) return;
        if (alarmPush == null) return;
        if (!alarmPush.canShow()) return;
        long trigger = alarmPush.getTriggerTime();
        if (trigger > 0) {
            alarm(context, alarmPush.getKey(), alarmPush.getInitTime(), trigger);
            DataHelper.saveAlarmPushBean(context, alarmPush);
        } else if (trigger == 0) {
            EsdkNotification.notify(context, alarmPush.getTitle(), alarmPush.getContent());
            trigger = alarmPush.getNextTriggerTime();
            if (trigger > 0) {
                alarm(context, alarmPush.getKey(), alarmPush.getInitTime(), trigger);
                DataHelper.saveAlarmPushBean(context, alarmPush);
            }
        }
    }

    /**
     * Deletes the stored bean and cancels the key's alarm.
     */
    public static void cancelAlarmPush(Activity activity, String key) {
        LogUtil.i(TAG, "cancelAlarmPush: Called");
        if (activity == null) return;
        if (TextUtils.isEmpty(key)) return;
        DataHelper.deleteAlarmPushBean(activity, key);
        // The intent needs the same receiver class and action as the one in alarm, and the key
        // hash as its request code, to match the scheduled broadcast; its extras are not part of
        // that match, so they are left out.
        Intent intent = new Intent(activity, EsdkPushReceiver.class).setAction("com.dalvevo.notification.alarm");
        ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(
                PendingIntent.getBroadcast(activity, key.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Moves topics to the current SDK language. With game code "g1" and language "en", the
     * language topic is "efun_g1_en" and the channel topic is "efun_g1_en_" plus the app platform.
     * Nothing changes when the stored language topic already equals the new one.
     */
    public static void changeLanguage(final Context context) {
        LogUtil.i(TAG, "changeLanguage: Called!");
        String language = ConfigUtil.getSdkLanguage(context);
        String gameCode = ConfigUtil.getGameCode(context);
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(gameCode)) return;
        String languageTopic = "efun_" + gameCode + "_" + language;
        String lastLanguageTopic = DataHelper.getLanguageTopic(context);
        if (languageTopic.equals(lastLanguageTopic)) return;
        unsubscribe(context, lastLanguageTopic);
        // With no stored topic yet, initToken subscribes the current language on the first token.
        if (!TextUtils.isEmpty(lastLanguageTopic)) {
            if (mNotice) subscribe(context, languageTopic);
            DataHelper.setLanguageTopic(context, languageTopic);
        }

        // The channel topic is moved only if one was stored before, so a first run that stopped
        // before it had a platform stays without one.
        String lastChannelTopic = DataHelper.getChannelTopic(context);
        if (!TextUtils.isEmpty(lastChannelTopic)) {
            unsubscribe(context, lastChannelTopic);
            String channelTopic = languageTopic + "_" + ConfigUtil.getAppPlatform(context);
            if (mNotice) subscribe(context, channelTopic);
            DataHelper.setChannelTopic(context, channelTopic);
        }

        // The rest needs a remembered login; with none, the server is not told of the language
        // change.
        final String loginUid = DataHelper.getLastUserId(context);
        if (TextUtils.isEmpty(loginUid)) return;
        ArrayList<String> list = DataHelper.getUserTopic(context, loginUid);
        if (list.size() > 0) {
            // Only the guild language topics, the ones starting "efun_guild_", are swapped for the
            // new language; the game's own guild topics do not carry a language and are kept.
            for (String topic : list) {
                if (topic.startsWith("efun_guild_")) {
                    unsubscribe(context, topic);
                    String guildTopic = "efun_guild_" + language;
                    subscribe(context, guildTopic);
                    DataHelper.addUserTopic(context, loginUid, guildTopic);
                }
            }
        }
        DistributeModel.updateLanguage(context,
                180, loginUid,
                new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String result) {
                        LogUtil.i(TAG, "updateLanguage onModelResult: " + result);
                    }
                });
    }

    /**
     * Reports whether the server's token list for the user already holds this device's token. With
     * no token yet it answers true, so login never registers an empty token. A null or empty list
     * answers false, and unreadable entries are skipped.
     */
    private static boolean containToken(JSONArray tokens) {
        if (TextUtils.isEmpty(mToken)) return true;
        if (null == tokens || tokens.length() == 0) return false;
        for (int i = 0; i < tokens.length(); i++) {
            try {
                if (mToken.equals(tokens.getString(i))) return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Token retrieval runs asynchronously, so initToken runs only after a token arrives. A token
     * that arrives through onNewToken replaces mToken but does not rerun initToken or re-register
     * it with the server.
     */
    public static void init(final Context context) {
        LogUtil.i(TAG, "init: Called!");
        if (null == context) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }
        FirebaseProxy.getToken(context, new FirebaseContract.TokenCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.i(TAG, "onFail: " + msg);
            }

            @Override
            public void onSuccess(String newToken) {
                LogUtil.i(TAG, "getToken onSuccess: " + newToken);
                mToken = newToken;
                initToken(context);
            }
        });

        FirebaseProxy.setMessagingServiceListener(context, new FirebaseContract.MessagingServiceListener() {
            @Override
            public void onDeletedMessages() {
                LogUtil.i(TAG, "onDeletedMessages: Called!");
            }

            @Override
            public void onMessageReceived(FirebaseMessage remoteMessage) {
                LogUtil.i(TAG, "onMessageReceived: Called!");
                LogUtil.debugObject(TAG, remoteMessage);
                EsdkNotification.notify(context, remoteMessage.getTitle(), remoteMessage.getBody());
            }

            @Override
            public void onNewToken(String newToken) {
                LogUtil.i(TAG, "onNewToken: " + newToken);
                mToken = newToken;
            }
        });
    }

    /**
     * Runs on each new token from init. It does nothing once the default flag is set or a language
     * topic is stored.
     */
    private static void initToken(Context context) {
        // 最先检查是否是首次启动游戏，如果是，就初始化推送主题，如果不是，则忽略此步骤
        LogUtil.i(TAG, "initToken: Called!");
        if (null == context) return;
        boolean isDefaultTopic = DataHelper.isDefaultTopic(context);
        String languageTopic = DataHelper.getLanguageTopic(context);
        if (isDefaultTopic || !TextUtils.isEmpty(languageTopic)) {
            LogUtil.i(TAG, "initToken: 不是首次启动，关注过默认主题");
            return;
        }
        // 初始化游戏主题
        String gameCode = ConfigUtil.getGameCode(context);
        if (TextUtils.isEmpty(gameCode)) return;
        // The game topic is the bare game code, without the "efun_" prefix used by the other
        // topics.
        subscribe(context, gameCode);
        // 初始化语言主题
        String language = ConfigUtil.getSdkLanguage(context);
        // If the language is missing, the game topic is still subscribed but nothing is stored, so
        // the next token retries the whole setup.
        if (TextUtils.isEmpty(language)) return;
        languageTopic = "efun_" + gameCode + "_" + language;
        subscribe(context, languageTopic);
        // The default flag and language topic are stored before the platform check, so an empty
        // platform leaves the channel topic unset while the setup still counts as done.
        DataHelper.setDefaultTopic(context, true);
        DataHelper.setLanguageTopic(context, languageTopic);
        // 初始化渠道主题
        String platform = ConfigUtil.getAppPlatform(context);
        if (TextUtils.isEmpty(platform)) return;
        String channelTopic = languageTopic + "_" + platform;
        subscribe(context, channelTopic);
        DataHelper.setChannelTopic(context, channelTopic);
    }

    /**
     * Binds push state to a user id. Changing to a new uid first tears down the previous user's
     * topics and token link through logout. The server's reply then gives the notice switch, the
     * token list and the user's own topics.
     */
    public static void login(final Context context, final String loginUid) {
        LogUtil.i(TAG, "login: Called!");
        if (null == context || TextUtils.isEmpty(loginUid)) return;
        // 首次启动时关注过默认主题，登录后取消语言、渠道主题关注
        if (DataHelper.isDefaultTopic(context)) {
            // 首次启动取消关注
            String languageTopic = DataHelper.getLanguageTopic(context);
            if (!TextUtils.isEmpty(languageTopic)) {
                unsubscribe(context, languageTopic);
            }
            String channelTopic = DataHelper.getChannelTopic(context);
            if (!TextUtils.isEmpty(channelTopic)) {
                unsubscribe(context, channelTopic);
            }
            DataHelper.setDefaultTopic(context, false);
        }

        String lastUid = DataHelper.getLastUserId(context);
        // 上次登录 uid 与本次登录 uid 不相等 并且上次登录 uid 不为空，触发登出操作
        if (!TextUtils.isEmpty(lastUid) && !lastUid.equals(loginUid)) {
            // logout reads the last user id, so it must run before setLastUserId overwrites it
            // with the new uid.
            logout(context);
        }
        DataHelper.setLastUserId(context, loginUid);
        DistributeModel.retrieveTopic(context, 176,
                loginUid, new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String result) {
                        LogUtil.i(TAG, "retrieveTopic: " + result);
                        // Only a reply for the request tag 176 with code 1000 is parsed; any other
                        // reply is only logged.
                        if (176 == tag && 1000 == code) {
                            try {
                                JSONObject jObject = new JSONObject(result);
                                JSONArray tokens = jObject.optJSONArray("tokens");
                                // If data is absent, the first call on it throws, and the
                                // exception is caught and only logged.
                                JSONObject data = jObject.optJSONObject("data");
                                // 接口中不包含 Notice 字段，就认为是打开推送开关
                                boolean pushReceive = true;
                                if (data.has("notice")) {
                                    pushReceive = data.optBoolean("notice");
                                }
                                JSONArray topices = data.optJSONArray("topices");
                                mNotice = pushReceive;
                                if (pushReceive) {
                                    // Stored topics that are empty are skipped inside subscribe
                                    // and unsubscribe, so an unfinished first-run setup needs no
                                    // check here.
                                    subscribe(context, DataHelper.getLanguageTopic(context));
                                    subscribe(context, DataHelper.getChannelTopic(context));
                                } else {
                                    unsubscribe(context, DataHelper.getLanguageTopic(context));
                                    unsubscribe(context, DataHelper.getChannelTopic(context));
                                }
                                // With no notice field on the server, the switch is sent as "true"
                                // for the stored language topic.
                                if (!data.has("notice")) {
                                    topicSwitch(context, loginUid);
                                }
                                // 服务器上当前 uid 未关联本机 token 时添加
                                if (!containToken(tokens)) {
                                    userIdToken(context, loginUid, "add");
                                }
                                // Each server topic is subscribed and recorded under the uid, so
                                // logout can later unsubscribe it.
                                if (null != topices && topices.length() > 0) {
                                    for (int k = 0; k < topices.length(); k++) {
                                        String topic = topices.getString(k);
                                        subscribe(context, topic);
                                        DataHelper.addUserTopic(context, loginUid, topic);
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.w(TAG, "Exception in retrieveTopic", e);
                            }
                        } else {
                            LogUtil.w(TAG, "retrieveTopic tag: " + tag);
                            LogUtil.w(TAG, "retrieveTopic code: " + code);
                        }
                    }
                });
    }

    /**
     * Unsubscribes the language and channel topics but keeps them stored, so the next login's
     * reply can subscribe them again. The token is unlinked from the last user id, and that user's
     * recorded topics are dropped. The last user id itself is left as it is.
     */
    public static void logout(Context context) {
        LogUtil.i(TAG, "logout: Called!");
        if (null == context) return;
        unsubscribe(context, DataHelper.getLanguageTopic(context));
        unsubscribe(context, DataHelper.getChannelTopic(context));

        String lastUid = DataHelper.getLastUserId(context);
        userIdToken(context, lastUid, "remove");
        ArrayList<String> list = DataHelper.getUserTopic(context, lastUid);
        if (list.size() > 0) {
            for (String topic : list) {
                if (!TextUtils.isEmpty(topic)) {
                    unsubscribe(context, topic);
                }
            }
        }
        DataHelper.clearUserTopic(context, lastUid);
    }

    /**
     * When the server reports that the role is in a guild with an id, subscribes "efun_" plus game
     * code plus guild id, and "efun_guild_" plus the language. Both topics are recorded under the
     * uid, so logout removes them and changeLanguage swaps the language one.
     */
    public static void roleLogin(final Context context, final String loginUid,
                                 final String roleId, final String serverId) {
        LogUtil.i(TAG, "roleLogin: Called!");
        if (TextUtils.isEmpty(loginUid) || TextUtils.isEmpty(roleId) || TextUtils.isEmpty(serverId)) {
            return;
        }
        DistributeModel.userGuild(context, 179,
                loginUid, roleId, serverId, new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String result) {
                        LogUtil.i(TAG, "userGuild onModelResult: " + result);
                        if (179 == tag && 1000 == code) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONObject data = jsonObject.optJSONObject("data");
                                boolean guildState = data.optBoolean("guildState", false);
                                String guildId = data.optString("guildId");
                                if (guildState && !TextUtils.isEmpty(guildId)) {
                                    // 关注公会主题和公会语言主题
                                    String gameTopic = "efun_" + ConfigUtil.getGameCode(context) + "_" + guildId;
                                    String lanuageTopic = "efun_guild_" + ConfigUtil.getSdkLanguage(context);
                                    subscribe(context, gameTopic);
                                    subscribe(context, lanuageTopic);
                                    DataHelper.addUserTopic(context, loginUid, gameTopic);
                                    DataHelper.addUserTopic(context, loginUid, lanuageTopic);
                                }
                            } catch (Exception e) {
                                LogUtil.w(TAG, "Exception in userGuild", e);
                            }
                        }
                    }
                });
    }

    /**
     * Ignores a null context or empty topic, so callers may pass stored topics that were never
     * set. The result is only logged and a failure is not retried.
     */
    private static void subscribe(final Context context, String topic) {
        if (null == context || TextUtils.isEmpty(topic)) return;
        FirebaseProxy.subscribeToTopic(context, topic, new FirebaseContract.TopicCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.w(TAG, "subscribeToTopic onFail: " + msg);
            }

            @Override
            public void onSuccess(String msg) {
                LogUtil.i(TAG, "subscribeToTopic onSuccess: " + msg);
            }
        });
    }

    /**
     * Prefixes the caller's topic with "efun_", so "news" becomes "efun_news". The topic is
     * recorded under the last user id only when one is remembered; before any login it is
     * subscribed but not tracked for logout.
     */
    public static void subscribeToTopic(Context context, String topic) {
        LogUtil.i(TAG, "subscribeToTopic: Called!");
        if (null == context || TextUtils.isEmpty(topic)) return;
        LogUtil.i(TAG, "subscribeToTopic: " + topic);
        String efunTopic = "efun_" + topic;
        LogUtil.i(TAG, "efun subscribeToTopic: " + efunTopic);
        subscribe(context, efunTopic);
        String loginUid = DataHelper.getLastUserId(context);
        if (!TextUtils.isEmpty(loginUid)) {
            DataHelper.addUserTopic(context, loginUid, efunTopic);
        }
    }

    /**
     * Tells the server the notice switch is on for the stored language topic; the reply is only
     * logged.
     */
    private static void topicSwitch(final Context context, String loginUid) {
        DistributeModel.topicSwitch(context, 177,
                loginUid, DataHelper.getLanguageTopic(context), "true", new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String result) {
                        LogUtil.i(TAG, "topicSwitch onModelResult: " + result);
                    }
                });
    }

    private static void unsubscribe(final Context context, String lastTopic) {
        if (null == context || TextUtils.isEmpty(lastTopic)) return;
        FirebaseProxy.unsubscribeFromTopic(context, lastTopic, new FirebaseContract.TopicCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.w(TAG, "unsubscribeFromTopic onFail: " + msg);
            }

            @Override
            public void onSuccess(String msg) {
                LogUtil.i(TAG, "unsubscribeFromTopic onSuccess: " + msg);
            }
        });
    }

    /**
     * Adds the same "efun_" prefix as subscribeToTopic, so passing the same name reaches the same
     * Firebase topic.
     */
    public static void unsubscribeFromTopic(Context context, String topic) {
        LogUtil.i(TAG, "unsubscribeFromTopic: Called!");
        if (null == context || TextUtils.isEmpty(topic)) return;
        LogUtil.i(TAG, "unsubscribeFromTopic: " + topic);
        String efunTopic = "efun_" + topic;
        LogUtil.i(TAG, "efun  unsubscribeFromTopic: " + efunTopic);
        unsubscribe(context, efunTopic);
    }

    /**
     * Sends the current mToken with the operation, "add" or "remove", for the given uid. The reply
     * is only logged, so a failed call leaves the server's token list unchanged without notice.
     */
    private static void userIdToken(final Context context, String loginUid, String operation) {
        DistributeModel.userIdToken(context, 178,
                loginUid, operation, mToken, new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String result) {
                        LogUtil.i(TAG, "userIdToken onModelResult: " + result);
                    }
                });
    }
}
