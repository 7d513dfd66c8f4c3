/*
 * postMessage reports this instance's fields: the tags and schedule times sorted, without
 * duplicates and joined by commas, an empty string when there is no alias, and the started flag as
 * "true" or "false".
 */
package standin.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.plugin.api.IPush;
import com.dalvevo.util.LogUtil;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for a push service plug-in (plugins type "2"): it keeps the tags, alias, started state
 * and scheduled notification times it is told, and reports them from postMessage. It delivers no
 * notifications.
 */
public class StandInPush implements IPush {

    private static final String TAG = StandInPush.class.getSimpleName();
    private final TreeSet<String> tags = new TreeSet<>();
    private final TreeSet<String> schedules = new TreeSet<>();
    private String alias;
    private boolean started;

    public StandInPush(Context context) {
    }

    @Override
    public void addTags(String... newTags) {
        tags.addAll(Arrays.asList(newTags));
    }

    @Override
    public void removeTags(String... oldTags) {
        tags.removeAll(Arrays.asList(oldTags));
    }

    @Override
    public void addAlias(String newAlias) {
        alias = newAlias;
    }

    @Override
    public void removeAlias(String oldAlias) {
        if (oldAlias != null && oldAlias.equals(alias)) {
            alias = null;
        }
    }

    @Override
    public void startPush() {
        started = true;
    }

    @Override
    public void stopPush() {
        started = false;
    }

    @Override
    public void scheduleNotification(String notificationTime) {
        schedules.add(notificationTime);
        LogUtil.i(TAG, "notification scheduled at " + notificationTime);
    }

    @Override
    public Map<String, String> postMessage(Map<String, String> map) {
        Map<String, String> result = new HashMap<>();
        result.put("pushStarted", String.valueOf(started));
        result.put("pushTags", TextUtils.join(",", tags));
        result.put("pushAlias", alias == null ? "" : alias);
        result.put("pushSchedules", TextUtils.join(",", schedules));
        return result;
    }

    @Override
    public boolean isSupportMethod(String method) {
        for (Method m : IPush.class.getMethods()) {
            if (m.getName().equals(method)) {
                return true;
            }
        }
        return false;
    }
}
