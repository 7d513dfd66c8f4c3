/*
 * Every IAnalytics call becomes one space-separated line that record keeps in memory and logs.
 * postMessage reports only the id and how many lines are kept. The id is made on first
 * construction and read back from shared preferences by every later one.
 */
package standin.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvevo.plugin.api.IAnalytics;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for an analytics service plug-in (plugins type "1"): it records each event it is told,
 * in order, and gives the install a stable analytics id. It has no OAID source, so getOaid is "".
 */
public class StandInAnalytics implements IAnalytics {

    private static final String TAG = StandInAnalytics.class.getSimpleName();
    private final List<String> events = new ArrayList<>();
    private final String adid;

    public StandInAnalytics(Context context) {
        SharedPreferences sp = context.getSharedPreferences("standin_analytics", Context.MODE_PRIVATE);
        String id = sp.getString("adid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("adid", id).apply();
        }
        adid = id;
    }

    /** The events recorded so far, oldest first. */
    public List<String> getEvents() {
        return Collections.unmodifiableList(events);
    }

    private void record(String event, Object... args) {
        StringBuilder sb = new StringBuilder(event);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        events.add(sb.toString());
        LogUtil.i(TAG, sb.toString());
    }

    @Override public void register(String uid) { record("register", uid); }
    @Override public void login(String uid) { record("login", uid); }
    @Override public void logout() { record("logout"); }
    @Override public void pay(String orderId, int amount, int payType, String ext) { record("pay", orderId, amount, payType, ext); }
    @Override public void createRole(String rid) { record("createRole", rid); }
    @Override public void levelup(int level) { record("levelup", level); }
    @Override public void buy(String item, int itemNum, double price) { record("buy", item, itemNum, price); }
    @Override public void use(String item, int itemNum, double price) { record("use", item, itemNum, price); }
    @Override public void bonus(String item, int itemNum, double price, int bonusType) { record("bonus", item, itemNum, price, bonusType); }
    @Override public void startLevel(String levelId) { record("startLevel", levelId); }
    @Override public void finishLevel(String levelId) { record("finishLevel", levelId); }
    @Override public void failLevel(String levelId) { record("failLevel", levelId); }
    @Override public void customEvent(String eventId) { record("customEvent", eventId); }
    @Override public void finishGuide() { record("finishGuide"); }
    @Override public void startTask(String taskId, String taskName) { record("startTask", taskId, taskName); }
    @Override public void finishTask(String taskId) { record("finishTask", taskId); }
    @Override public void failTask(String taskId) { record("failTask", taskId); }

    @Override
    public Map<String, String> postMessage(Map<String, String> map) {
        Map<String, String> result = new HashMap<>();
        result.put("analyticsAdid", adid);
        result.put("analyticsEvents", String.valueOf(events.size()));
        return result;
    }

    @Override
    public boolean isSupportMethod(String method) {
        for (Method m : IAnalytics.class.getMethods()) {
            if (m.getName().equals(method)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getAdid() {
        return adid;
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getChannelId(Context context) {
        return ResourceUtil.getStringByName(context, "e_config_td_channel_id");
    }
}
