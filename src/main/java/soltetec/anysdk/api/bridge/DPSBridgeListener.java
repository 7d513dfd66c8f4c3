/*
 * Every result, failures included, arrives through onSuccess; read the JSON to tell outcomes
 * apart.
 */
package soltetec.anysdk.api.bridge;

import org.json.JSONObject;

/**
 * 平台桥的结果：每个结果以 JSON 交给游戏
 */
public interface DPSBridgeListener {

    void onSuccess(JSONObject result);
}
