package standin.channel;

import android.app.Activity;

import com.dalvevo.channel.ChannelPay;
import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.channel.api.IPay;
import com.dalvevo.channel.bean.PayParams;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for a channel SDK's pay adapter (sdk-classes type "2"). It bills nothing: every payment
 * answers unpaid, unless a test's own call to setPaid(true) says otherwise; a paid order (its remark)
 * gets a payment token. The order parameters are the common ones, with the server paths from the
 * config's sdk-params ("serverPath" to create the order, "stonePath" to send the stone, with the
 * order's payment token).
 */
public class StandInPay implements IPay {

    private static boolean paid;

    private final Activity activity;
    private final Map<String, String> paymentTokens = new HashMap<>();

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
            paymentTokens.put(payParams.getRemark(), UUID.randomUUID().toString());
            ChannelProxy.getInstance().onResult(ChannelProxy.CODE_PAY_SUCCESS, payParams.getRemark());
        } else {
            ChannelProxy.getInstance().onResult(ChannelProxy.CODE_PAY_FAIL, "unpaid: " + payParams.getProductId());
        }
    }

    @Override
    public Map<String, String> getCreateOrderParams(PayParams payParams) {
        return orderParams(ChannelPay.PARAM_KEY_SERVER_PATH, "createOrder", payParams);
    }

    @Override
    public Map<String, String> getSendStoneParams(PayParams payParams) {
        Map<String, String> params = orderParams("stonePath", "sendStone", payParams);
        params.put("efunOrderId", payParams.getRemark());
        params.put("paymentToken", paymentTokens.get(payParams.getRemark()));
        return params;
    }

    private Map<String, String> orderParams(String pathKey, String flag, PayParams payParams) {
        String serverPath = ChannelProxy.getInstance().getSdkParams(activity).getString(pathKey);
        return ChannelProxy.getInstance().getCommonOrderParams(activity, serverPath, flag, payParams);
    }
}
