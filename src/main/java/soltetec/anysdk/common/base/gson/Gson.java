/*
 * Each wrapper builds its own default-configured gson instance and reuses it for every toJson
 * call.
 */
package soltetec.anysdk.common.base.gson;

/**
 * AnySDK 的 JSON 序列化，交给 com.google.gson.Gson（final 类，故不继承）
 */
public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
