/*
 * Generic result pair: success carries a key-value map, failure a numeric code and a message.
 */
package soltetec.anysdk.common.interfaces;

import java.util.HashMap;

/**
 * 渠道与 SDK 各层之间的结果回调
 */
public interface DPSCallBackListener {

    void onFailure(int code, String msg);

    void onSuccess(HashMap<String, Object> msg);
}
