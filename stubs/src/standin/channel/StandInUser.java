/*
 * Login stores the token it reports, logout clears it, and updateRoleInfo keeps the last role;
 * postMessage ignores its data and answers only from these two, while anti-addiction is always
 * unavailable and the protocol text is empty.
 */
package standin.channel;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.channel.api.IUser;
import com.dalvevo.channel.bean.LoginResult;
import com.dalvevo.channel.bean.RoleParams;
import com.dalvevo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for a channel SDK's login adapter (sdk-classes type "1"): it signs the device's channel
 * user in without a UI (one user id per install, kept in preferences, a fresh token each login) and
 * answers through ChannelProxy as a channel SDK would.
 */
public class StandInUser implements IUser {

    private static final String TAG = StandInUser.class.getSimpleName();

    private final Activity activity;
    private String token;
    private RoleParams role;

    public StandInUser(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void login() {
        SharedPreferences sp = activity.getSharedPreferences("standin_channel", Activity.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            uid = "ch" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000L);
            sp.edit().putString("uid", uid).apply();
        }
        token = UUID.randomUUID().toString().replace("-", "");
        LogUtil.i(TAG, "signed in channel user " + uid);
        ChannelProxy.getInstance().onLoginResult(new LoginResult(uid, token, token.substring(0, 8),
                ChannelProxy.getInstance().getCurChannelName(), null));
    }

    @Override
    public void logout() {
        token = null;
        ChannelProxy.getInstance().onResult(ChannelProxy.CODE_LOGOUT, "logout");
    }

    @Override
    public void exitGame() {
        ChannelProxy.getInstance().onResult(ChannelProxy.CODE_EXIT, "exit");
    }

    @Override
    public boolean isAntiAddictAvailable() {
        return false;
    }

    @Override
    public Map<String, String> postMessage(Map<String, String> data) {
        Map<String, String> result = new HashMap<>();
        result.put("channelLogin", String.valueOf(token != null));
        if (role != null) {
            result.put("channelRoleId", role.getRoleId());
        }
        return result;
    }

    @Override
    public String protocolContent() {
        return "";
    }

    @Override
    public void updateRoleInfo(int type, RoleParams data) {
        LogUtil.i(TAG, "role info " + type + ": " + data);
        role = data;
    }
}
