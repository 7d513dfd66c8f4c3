/*
 * Sends an order request through VolleyRequestManager and turns the server's JSON reply into
 * DPSCallBackListener results. A reply whose code is 0 becomes onSuccess, with every top-level
 * JSON key as a map entry. Any other reply, an unparsable body or a network failure becomes
 * onFailure. One shared instance serves all callers.
 */
package soltetec.anysdk.api.purchase;

import android.app.Activity;

import soltetec.anysdk.api.config.AnyConfig;
import soltetec.anysdk.common.base.utils.LogUtils;
import soltetec.anysdk.common.base.utils.ObjectUtils;
import soltetec.anysdk.common.interfaces.DPSCallBackListener;
import soltetec.anysdk.common.net.request.BaseRequestCallback;
import soltetec.anysdk.common.net.request.VolleyRequestManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 下单：把下单参数 POST 到 any 服务器的 /any/order/，服务器答 code 0 时以订单（含 remark 即订单号）回调成功
 */
public class PurchaseManager {

    private static final String TAG = "PurchaseManager";
    /**
     * Failure code used when the reply is not valid JSON or has no code field.
     */
    public static final int CODE_ORDER_FAIL = 1006;
    private static PurchaseManager instance;

    public static synchronized PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    public void createOrderId(Activity activity, HashMap<String, Object> params, final DPSCallBackListener listener) {
        new VolleyRequestManager().post(AnyConfig.getAnyBaseUrl() + "/any/order/", params, new BaseRequestCallback() {
            @Override
            public void onSuccessData(String result) {
                LogUtils.d(TAG, "order : " + result);
                try {
                    JSONObject order = new JSONObject(result);
                    // A missing code reads as -1 here, so only an explicit 0 succeeds; for example
                    // {"code":0,"remark":"A7"} yields the map {code=0, remark=A7}.
                    if (order.optInt("code", -1) == 0) {
                        listener.onSuccess(ObjectUtils.jsonToHashMap(order));
                    } else {
                        // Rejections keep the server's own code and fall back to 1006 only when
                        // code is absent; a missing msg becomes an empty string.
                        listener.onFailure(order.optInt("code", CODE_ORDER_FAIL), order.optString("msg"));
                    }
                } catch (Exception e) {
                    // A body that is not JSON, such as an HTML error page, ends here with the
                    // exception text as the message.
                    listener.onFailure(CODE_ORDER_FAIL, e.toString());
                }
            }

            @Override
            public void onFailureData(int code, String msg) {
                // Transport failures pass through unchanged, so the listener sees -1 from
                // VolleyRequestManager.
                listener.onFailure(code, msg);
            }
        });
    }
}
