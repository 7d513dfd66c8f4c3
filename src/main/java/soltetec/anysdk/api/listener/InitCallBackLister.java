/*
 * Two-way result callback; onFailure pairs a numeric code with a message text.
 */
package soltetec.anysdk.api.listener;

/**
 * 渠道初始化结果
 */
public interface InitCallBackLister {

    void onSuccess();

    void onFailure(int code, String msg);
}
