/*
 * Sends HTTP GET and POST requests through OkHttpUtil, trying the url first and the ip only when
 * the first attempt returns an empty string, and reports every attempt to the network log. The
 * Context-taking post overloads read the "dataEncrypt" setting via ABC.rogers. Unless it is "N"
 * (in any case), they send the body produced by ABC.banner with ERequestID and ERequestSRCV
 * headers, and pass the response body through ABC.romanoff when the response headers carry
 * EResponseID. If that path throws or yields nothing, they resend the untransformed params. The
 * caller's headers map is changed in place, and the lower-level post is expected to return JSON
 * with "headers" and "body" fields.
 */
package com.dalvevo.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.ndk.ABC;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.OkHttpUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于进行网络请求，最终调用OkHttp
 * dataEncrypt配置不为N时，会对数据进行加密
 */
public class RequestExecute {
	private final static String TAG = RequestExecute.class.getSimpleName();

	/**
	 * Returns "" when both url and ip are empty. Otherwise it returns the first non-empty response
	 * as a raw string, with no JSON unwrapping, unlike the post overloads. Example: if url gives
	 * "" and ip gives "ok", the result is "ok". If url is empty, only ip is tried.
	 */
	public static String get(String url, String ip) {
		LogUtil.i(TAG, "get");
		if (TextUtils.isEmpty(url) && TextUtils.isEmpty(ip)) {
			LogUtil.e(TAG, "get: url is empty");
			return "";
		}
		String result = "";
		/*依次尝试线路，结果为空时换下一个*/
		if (!TextUtils.isEmpty(url)) {
			result = OkHttpUtil.get(url);
			EasonNetLog.report(url, "GET", "200", "", "", "", result);
		}
		// The fallback is based only on emptiness, so any non-empty reply from url, even an error
		// page, stops the ip attempt.
		if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(ip)) {
			result = OkHttpUtil.get(ip);
			EasonNetLog.report(ip, "GET", "200", "", "", "", result);
		}
		return result;
	}

	/**
	 * dataEncrypt配置不为N时，会对数据进行加密，失败时以明文重新请求
	 */
	public static String post(Context context, String url, String ip, String appKey, Map<String, String> headers, String params) {
		/*加密与解密*/
		// 数据加密
		String dataEncrypt = ABC.rogers(context, "dataEncrypt");
		// equalsIgnoreCase(null) is false, so a missing setting also enables this path. Only "N"
		// or "n" skips it.
		if (!"N".equalsIgnoreCase(dataEncrypt)) {
			// body starts as params, so params are still sent on this path when ABC.banner returns
			// empty or unparsable output, or output missing key or body.
			String body = params;
			String encryptResult = ABC.banner(params);
			if (!TextUtils.isEmpty(encryptResult)) {
				try {
					JSONObject jObj = new JSONObject(encryptResult);
					String requestKey = jObj.optString("key");
					String encryptBody = jObj.optString("body");
					// Both fields must be non-empty. The headers and body change together, so a
					// partial result leaves the request untouched.
					if (!TextUtils.isEmpty(requestKey) && !TextUtils.isEmpty(encryptBody)) {
						body = encryptBody;
						headers.put("ERequestID", requestKey);
						headers.put("ERequestSRCV", ABC.jarvis());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			/*发起网络请求*/
			LogUtil.d(TAG, "header: " + headers.toString());
			LogUtil.d(TAG, "body: " + body);
			try {
				// The lower-level post returns "" when its checks fail. new JSONObject("") then
				// throws, the catch below handles it, and the request is resent.
				String resultStr = post(url, ip, appKey, headers, body);
				JSONObject jObj = new JSONObject(resultStr);
				String result_headers = jObj.optString("headers");
				LogUtil.i(TAG, "post result_headers : " + result_headers);
				String responseIDKey = null;
				// optString gives "" when the response has no "headers" field. Parsing "" throws,
				// so such responses also end in the resend.
				JSONObject headersObj = new JSONObject(result_headers);
				Iterator<String> iterator = headersObj.keys();
				// The header name is matched case-insensitively and the first match wins, e.g.
				// "eresponseid" is accepted.
				while (null != iterator && iterator.hasNext()) {
					String key = iterator.next();
					if ("EResponseID".equalsIgnoreCase(key)) {
						responseIDKey = headersObj.optString(key);
						break;
					}
				}
				// Without EResponseID the body is returned as-is and nothing is reported here,
				// because the lower-level post has already reported it.
				if (TextUtils.isEmpty(responseIDKey)) {
					return jObj.optString("body");
				}
				// An empty result from ABC.romanoff falls through to the header removal and the
				// resend.
				String decryptBody = ABC.romanoff(jObj.optString("body"), responseIDKey);
				if (!TextUtils.isEmpty(decryptBody)) {
					LogUtil.d(TAG, "decrypt : " + decryptBody);
					String headersJson = NetHelper.map2JsonString(headers);
					// The report carries the caller's original params, not the body that was
					// actually sent.
					EasonNetLog.report(url, "POST", "200", headersJson, params, result_headers, decryptBody);
					return decryptBody;
				}
			} catch (Exception e) {
				LogUtil.w(TAG, "post: Exception: " + e.getMessage());
			}
			headers.remove("ERequestID");
			headers.remove("ERequestSRCV");
		}
		// This resend uses the original params. Any ERequestID and ERequestSRCV headers added
		// above are removed first, and the "body" field of the response is returned.
		String resultStr = post(url, ip, appKey, headers, params);
		// A response that is not JSON, such as "" from a failed check, is returned unchanged.
		try {
			JSONObject jObj = new JSONObject(resultStr);
			return jObj.optString("body");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultStr;
	}

	/**
	 * Same flow as the String overload, but params start as a map. An appKey containing "json"
	 * selects map2JsonString, otherwise map2String. For example, appKey "application/json" gives
	 * JSON text.
	 */
	public static String post(Context context, String url, String ip, String appKey, Map<String, String> headers, Map<String, String> params) {
		// 数据加密
		String dataEncrypt = ABC.rogers(context, "dataEncrypt");
		if (!"N".equalsIgnoreCase(dataEncrypt)) {
			String paramsString;
			if (appKey != null && appKey.contains("json")) {
				paramsString = NetHelper.map2JsonString(params);
			} else {
				paramsString = NetHelper.map2String(params);
			}

			// The "signature" value is read from the map before sending, and its game sign becomes
			// the EGameSign header only when ABC.banner yields both key and body.
			String ets = params.get("signature");
			String sign = CoreHelper.getGameSign(context, ets);
			String encryptResult = ABC.banner(paramsString);
			if (!TextUtils.isEmpty(encryptResult)) {
				try {
					JSONObject jObj = new JSONObject(encryptResult);
					String requestKey = jObj.optString("key");
					String encryptBody = jObj.optString("body");
					if (!TextUtils.isEmpty(requestKey) && !TextUtils.isEmpty(encryptBody)) {
						headers.put("ERequestID", requestKey);
						headers.put("ERequestSRCV", ABC.jarvis());
						if (!TextUtils.isEmpty(sign)) {
							headers.put("EGameSign", sign);
						}
						paramsString = encryptBody;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			LogUtil.d(TAG, "header: " + headers.toString());
			LogUtil.d(TAG, "body: " + paramsString);
			try {
				String resultStr = post(url, ip, appKey, headers, paramsString);
				JSONObject jObj = new JSONObject(resultStr);
				String result_headers = jObj.optString("headers");
				LogUtil.i(TAG, "post result_headers : " + result_headers);
				String responseIDKey = null;
				JSONObject headersObj = new JSONObject(result_headers);
				Iterator<String> iterator = headersObj.keys();
				while (null != iterator && iterator.hasNext()) {
					String key = iterator.next();
					if ("EResponseID".equalsIgnoreCase(key)) {
						responseIDKey = headersObj.optString(key);
						break;
					}
				}
				if (TextUtils.isEmpty(responseIDKey)) {
					return jObj.optString("body");
				}
				String decryptBody = ABC.romanoff(jObj.optString("body"), responseIDKey);
				if (!TextUtils.isEmpty(decryptBody)) {
					LogUtil.d(TAG, "decrypt : " + decryptBody);
					String headersJson = NetHelper.map2JsonString(headers);
					// The report serializes params as JSON whichever format was chosen at 120.
					String bodyJson = NetHelper.map2JsonString(params);
					EasonNetLog.report(url, "POST", "200", headersJson, bodyJson, result_headers, decryptBody);
					return decryptBody;
				}
			} catch (Exception e) {
				LogUtil.w(TAG, "post: Exception: " + e.getMessage());
			}
			headers.remove("ERequestID");
			headers.remove("ERequestSRCV");
		}

		// The resend serializes the map again with the same appKey test, so the untransformed body
		// uses the same format chosen at 120.
		if (appKey != null && appKey.contains("json")) {
			return postJson(url, ip, appKey, headers, params);
		} else {
			return post(url, ip, appKey, headers, params);
		}
	}

	/**
	 * The core sender returns "" unless url or ip, appKey, a non-empty headers map and params are
	 * all present. appKey is passed to OkHttpUtil.post as its second argument.
	 */
	public static String post(String url, String ip, String appKey, Map<String, String> headers, String params) {
		LogUtil.i(TAG, "post");
		if (TextUtils.isEmpty(url) && TextUtils.isEmpty(ip)) {
			LogUtil.e(TAG, "url is empty!");
			return "";
		}
		if (TextUtils.isEmpty(appKey)) {
			LogUtil.e(TAG, "contentType is empty!");
			return "";
		}
		if (null == headers || headers.isEmpty()) {
			LogUtil.e(TAG, "headers is null!");
			return "";
		}
		if (TextUtils.isEmpty(params)) {
			LogUtil.e(TAG, "params is empty!");
			return "";
		}

		String result = "";
		/*依次尝试线路，结果为空时换下一个*/
		if (!TextUtils.isEmpty(url)) {
			result = OkHttpUtil.post(url, appKey, headers, params);
			String headersJson = NetHelper.map2JsonString(headers);
			EasonNetLog.report(url, "POST", "200", headersJson, params, "", result);
		}

		// Same route order as get: ip is tried only after url gives an empty result.
		if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(ip)) {
			result = OkHttpUtil.post(ip, appKey, headers, params);
			String headersJson = NetHelper.map2JsonString(headers);
			EasonNetLog.report(ip, "POST", "200", headersJson, params, "", result);
		}

		return result;
	}

	/**
	 * 参数经NetHelper.map2String转换后发送
	 */
	public static String post(String url, String ip, String appKey, Map<String, String> headers, Map<String, String> params) {
		// Returns the "body" field when the response is JSON, otherwise the raw response string.
		String paramsString = NetHelper.map2String(params);
		String resultStr = post(url, ip, appKey, headers, paramsString);
		try {
			JSONObject jObj = new JSONObject(resultStr);
			return jObj.optString("body");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultStr;
	}

	/**
	 * 参数经NetHelper.map2JsonString转换后发送
	 */
	public static String postJson(String url, String ip, String appKey, Map<String, String> headers, Map<String, String> params) {
		// Same unwrapping as the map2String variant, but params are sent as JSON text.
		String paramsJsonString = NetHelper.map2JsonString(params);
		String resultStr = post(url, ip, appKey, headers, paramsJsonString);
		try {
			JSONObject jObj = new JSONObject(resultStr);
			return jObj.optString("body");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultStr;
	}

}
