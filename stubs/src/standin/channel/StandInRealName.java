package standin.channel;

import android.app.Activity;

import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.channel.api.IRealName;
import com.dalvevo.channel.bean.LoginResult;
import com.dalvevo.channel.bean.RealNameResult;

import org.json.JSONObject;

/**
 * Stand-in for a channel SDK's real-name adapter (sdk-classes type "4"): it reads the real-name
 * fields ("realName", "age") that come with the user info, keeps them on the login result and
 * answers a status query from them. It offers no registration form.
 */
public class StandInRealName implements IRealName {

    public StandInRealName(Activity activity) {
    }

    @Override
    public void handleRealNameInfo(JSONObject realNameInfo, LoginResult loginResult) {
        if (realNameInfo != null && loginResult != null) {
            loginResult.setRealNameResult(new RealNameResult(realNameInfo.optBoolean("realName"), realNameInfo.optInt("age")));
        }
    }

    @Override
    public boolean isRegisterAvailable() {
        return false;
    }

    @Override
    public void queryRealNameStatus() {
        LoginResult user = ChannelProxy.getInstance().getUserInfo();
        RealNameResult result = user == null ? null : user.getRealNameResult();
        ChannelProxy.getInstance().onRealNameResult(result != null ? result : new RealNameResult(false, 0));
    }

    @Override
    public void registerRealName() {
    }
}
