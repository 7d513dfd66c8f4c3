/*
 * onOrderId passes text, onSuccess passes nothing, and onFailure pairs a numeric code with a
 * message.
 */
package soltetec.anysdk.api.listener;

/**
 * 支付结果：订单已创建、支付成功或失败
 */
public interface PurchaseCallBackListener {

    void onOrderId(String msg);

    void onSuccess();

    void onFailure(int code, String msg);
}
