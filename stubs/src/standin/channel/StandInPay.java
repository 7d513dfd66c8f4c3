package standin.channel;

import android.app.Activity;

import com.dalvevo.channel.ChannelPay;
import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.channel.api.IPay;
import com.dalvevo.channel.bean.PayParams;

import java.util.Map;

/**
 * Stand-in for a channel SDK's pay adapter (sdk-classes type "2"). It bills nothing: every payment
 * answers unpaid, unless a test's own call to setPaid(true) says otherwise. The order parameters are
 * the common ones, with the server path from the config's sdk-params.
 */
public class StandInPay implements IPay {

    public static final int CODE_PAY_SUCCESS = 10;
    public static final int CODE_PAY_FAIL = 11;
    private static boolean paid;

    private final Activity activity;

    public StandInPay(Activity activity) {
        this.activity = activity;
    }

    /** Only a test's own call sets the payment paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    public void pay(PayParams payParams) {
        if (paid) {
            ChannelProxy.getInstance().onResult(CODE_PAY_SUCCESS, payParams.getRemark());
        } else {
            ChannelProxy.getInstance().onResult(CODE_PAY_FAIL, "unpaid: " + payParams.getProductId());
        }
    }

    @Override
    public Map<String, String> getCreateOrderParams(PayParams payParams) {
        return orderParams("createOrder", payParams);
    }

    @Override
    public Map<String, String> getSendStoneParams(PayParams payParams) {
        return orderParams("sendStone", payParams);
    }

    private Map<String, String> orderParams(String flag, PayParams payParams) {
        String serverPath = ChannelProxy.getInstance().getSdkParams(activity).getString(ChannelPay.PARAM_KEY_SERVER_PATH);
        return ChannelProxy.getInstance().getCommonOrderParams(activity, serverPath, flag, payParams);
    }
}
