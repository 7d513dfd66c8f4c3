/*
 * Turns a parameter map into string form fields and posts them through OkHttpUtil, mapping its two
 * outcomes onto BaseRequestCallback.
 */
package soltetec.anysdk.common.net.request;

import com.dalvevo.util.OkHttpUtil;
import com.dalvevo.util.okhttp.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * AnySDK 服务器请求：参数表以表单 POST 发出（经项目的 OkHttp 代码），须在有 Looper 的线程上调用
 */
public class VolleyRequestManager {

    /**
     * Code reported for every transport failure, whatever the underlying error.
     */
    public static final int CODE_NET_FAIL = -1;

    public void post(String url, HashMap<String, ?> params, final BaseRequestCallback callback) {
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Null values are sent as empty strings and the rest as String.valueOf text; for
            // example 6 becomes "6" and true becomes "true".
            form.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        OkHttpUtil.post(url, form, new Callback() {
            @Override
            public void success(String headerJson, String body) {
                // The header JSON is ignored; only the body text is passed on.
                callback.onSuccessData(body);
            }

            @Override
            public void fail(String error) {
                callback.onFailureData(CODE_NET_FAIL, error);
            }
        });
    }
}
