/*
 * Raw response text on success; a numeric code with a message on failure.
 */
package soltetec.anysdk.common.net.request;

/**
 * VolleyRequestManager 的请求结果，在发起请求的线程上回调
 */
public interface BaseRequestCallback {

    void onSuccessData(String result);

    void onFailureData(int code, String msg);
}
