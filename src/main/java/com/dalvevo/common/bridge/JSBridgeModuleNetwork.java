/*
 * Registers the NetworkModule actions on a JSBridgeHelper. There are four HTTP actions: GET and
 * POST, each through either the encrypting or the WithoutEncrypt Request calls. There is also a
 * cookie writer and a cookie reader. The HTTP actions read url, header and body from the params,
 * take contentType from the header map and call doRequest, which fills in defaults and picks the
 * Request method. Their results come back asynchronously through the bean's Callback, wrapped by
 * serializeResponseData: code "0" with header and body on success, and code "1" with the message
 * on failure. getCookiesAction answers through setSyncReturn, so it returns a value only on the
 * prompt path.
 */
package com.dalvevo.common.bridge;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.dalvevo.core.net.Request;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.okhttp.Callback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Networking 模块
 *
 * 与 js 交互包括详细方法
 */

public class JSBridgeModuleNetwork {

	/**
	 * Called from the JSBridgeHelper constructor; bridge is final so the anonymous handlers can
	 * capture it.
	 */
	public static void bridge(final JSBridgeHelper bridge) {
		/**
		 * get请求 - 数据不需加密
		 * params参数示例:{
		 *  "callbackID":"iOSCb4",
		 params: {
		 header: {"contentType": "xxx"},
		 url: "www.baidu.com",
		 body: {"k1":"v1"}
		 }
		 * }
		 */
		bridge.registerModule("NetworkModule", "getAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(final JSBridgeMessageBean messageBean) {
				// A ClassCastException from wrongly typed params, or a NullPointerException from
				// missing params, is caught and only logged, so JS receives no reply.
				try {
					Map<String, Object> data = messageBean.getParams();
					String url = (String) data.get("url");
					Map<String, String> header = (Map<String, String>) (data.get("header"));
					Map<String, String> body = (Map<String, String>) (data.get("body"));
					// contentType is read from the header map under the key "contentType", and the
					// whole header map, that key included, is passed on unchanged.
					String contentType = header == null ? null : header.get("contentType");
					JSBridgeModuleNetwork.doRequest(bridge, false, "GET", contentType, url, header, body, new Callback() {
						@Override
						public void fail(String message) {
							// Failure reply: code "1", the failure text as message, and no data.
							messageBean.getCallback().execute(bridge.serializeResponseData(null, "1", message));
						}

						@Override
						public void success(String header, String body) {
							Map<String, Object> dict = new HashMap<>();
							dict.put("header", header);
							dict.put("body", body);
							// Success reply: {code:"0", message:"success", data:{header, body}}.
							messageBean.getCallback().execute(bridge.serializeResponseData(dict, null, null));
						}
					});
				} catch (Exception e) {
					LogUtil.i("js 传参格式不正确" + messageBean.toString());
				}

			}
		});
		/**
		 * get请求 - 数据需加密
		 */
		bridge.registerModule("NetworkModule", "getCipherAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(final JSBridgeMessageBean messageBean) {
				try {
					Map<String, Object> data = messageBean.getParams();
					String url = (String) data.get("url");
					Map<String, String> header = (Map<String, String>) (data.get("header"));
					Map<String, String> body = (Map<String, String>) (data.get("body"));
					String contentType = header == null ? null : header.get("contentType");
					JSBridgeModuleNetwork.doRequest(bridge, true, "GET", contentType, url, header, body, new Callback() {
						@Override
						public void fail(String message) {
							messageBean.getCallback().execute(bridge.serializeResponseData(null, "1", message));
						}

						@Override
						public void success(String header, String body) {
							Map<String, Object> dict = new HashMap<>();
							dict.put("header", header);
							dict.put("body", body);
							messageBean.getCallback().execute(bridge.serializeResponseData(dict, null, null));
						}
					});
				} catch (Exception e) {
					LogUtil.i("js 传参格式不正确" + messageBean.toString());
				}

			}
		});
		/**
		 * post请求 - 数据不需加密
		 */
		bridge.registerModule("NetworkModule", "postAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(final JSBridgeMessageBean messageBean) {
				// Unlike the GET actions, the POST actions have no try/catch, so wrongly typed or
				// missing params throw out of handler.execute.
				Map<String, Object> data = messageBean.getParams();
				String url = (String) data.get("url");
				Map<String, String> header = (Map<String, String>) (data.get("header"));
				Map<String, String> body = (Map<String, String>) (data.get("body"));
				String contentType = header == null ? null : header.get("contentType");
				JSBridgeModuleNetwork.doRequest(bridge, false, "POST", contentType, url, header, body, new Callback() {
					@Override
					public void fail(String message) {
						messageBean.getCallback().execute(bridge.serializeResponseData(null, "1", message));
					}

					@Override
					public void success(String header, String body) {
						Map<String, Object> dict = new HashMap<>();
						dict.put("header", header);
						dict.put("body", body);
						messageBean.getCallback().execute(bridge.serializeResponseData(dict, null, null));
					}
				});
			}
		});

		/**
		 * post请求 - 数据需加密
		 */
		bridge.registerModule("NetworkModule", "postCipherAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(final JSBridgeMessageBean messageBean) {
				Map<String, Object> data = messageBean.getParams();
				String url = (String) data.get("url");
				Map<String, String> header = (Map<String, String>) (data.get("header"));
				Map<String, String> body = (Map<String, String>) (data.get("body"));
				String contentType = header == null ? null : header.get("contentType");
				JSBridgeModuleNetwork.doRequest(bridge, true, "POST", contentType, url, header, body, new Callback() {
					@Override
					public void fail(String message) {
						messageBean.getCallback().execute(bridge.serializeResponseData(null, "1", message));
					}

					@Override
					public void success(String header, String body) {
						Map<String, Object> dict = new HashMap<>();
						dict.put("header", header);
						dict.put("body", body);
						messageBean.getCallback().execute(bridge.serializeResponseData(dict, null, null));
					}
				});
			}
		});

		// / - Cookie
		// - 用于将 json 字段，写入浏览器 cookie 中
		bridge.registerModule("NetworkModule", "setCookieAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(JSBridgeMessageBean messageBean) {
				// No reply is sent. name and value must be Strings, while the other fields are
				// appended through toString.
				Map<String, Object> data = messageBean.getParams();
				String cookieName = (String) data.get("name");
				String cookieValue = (String) data.get("value");
				Object domain = data.get("domain");
				Object path = data.get("path");
				Object expires = data.get("expires");
				Object maxAge = data.get("maxAge");
				Object secure = data.get("secure");
				Object httponly = data.get("httponly");

				// 拼接cookie
				StringBuilder sb = new StringBuilder();
				sb.append(cookieName);
				sb.append("=");
				sb.append(cookieValue);

				if (path != null) {
					sb.append("; path=");
					sb.append(path);
				}
				if (domain != null) {
					sb.append("; domain=");
					sb.append(domain);
				}
				if (maxAge != null) {
					sb.append("; max-age=");
					sb.append(maxAge.toString());
				}
				if (expires != null) {
					// expires must be a String of epoch milliseconds. It is written as an HTTP
					// date in GMT using the US locale, and non-numeric text throws
					// NumberFormatException.
					String expireStr = (String) expires;
					long ms = Long.parseLong(expireStr);
					Date time = new Date(ms);
					SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
					format.setTimeZone(TimeZone.getTimeZone("GMT"));
					sb.append("; expires=");
					sb.append(format.format(time));
				}
				if (secure != null) {
					sb.append("; ");
					sb.append(secure);
				}

				if (httponly != null) {
					sb.append("; ");
					sb.append(httponly);
				}

				String cookieString = sb.toString();
				// The cookie URL is built the same way as in JSBridgeHelper.setCookie, by joining
				// domain and path.
				CookieManager.getInstance().setCookie((domain == null ? "" : domain.toString()) + (path == null ? "" : path.toString()), cookieString);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					CookieManager.getInstance().flush();
				}
			}
		});

		/**
		 * 获取cookie
		 */
		bridge.registerModule("NetworkModule", "getCookiesAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(JSBridgeMessageBean messageBean) {
				Map<String, Object> data = messageBean.getParams();
				String domain = (String) data.get("domain");
				String path = (String) data.get("path");
				String url = (domain == null ? "" : domain) + (path == null ? "" : path);
				// A page reads only the cookies of its own host, or of a domain that holds that host
				String host = Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
				// A null page URL becomes the text "null", which has no host, so cookies stay
				// null.
				String pageHost = Uri.parse(String.valueOf(bridge.getWebView().getUrl())).getHost();
				String cookies = null;
				if (host != null && pageHost != null && ("." + pageHost).endsWith("." + host.replaceFirst("^\\.", ""))) {
					cookies = CookieManager.getInstance().getCookie(url);
				}
				Map<String, Object> m = new HashMap<>();
				m.put("cookies", cookies);

				messageBean.setSyncReturn(bridge.serializeResponseData(m, null, null));
			}
		});
	}

	/**
	 * 处理请求 - 通过接口发送请求
	 *
	 * @param encryptDate 数据是否需要加密
	 * @param method      方法类型
	 * @param contentType 类型
	 * @param url         url
	 * @param header      headers
	 * @param body        body
	 * @param callback    回调
	 */
	public static void doRequest(JSBridgeHelper jsBridgeHelper, final boolean encryptDate, final String method,
			final String contentType, final String url, Map<String, String> header, Map<String, String> body,
			final Callback callback) {
		LogUtil.i("EJSBridge", "url: " + url + "?" + body);
		// The method is upper-cased, so "get" also works. Anything other than GET or POST fails
		// through the callback without sending a request.
		final String requestType = method.toUpperCase();
		// contentType is used only by the POST calls.
		final String finalContentType = TextUtils.isEmpty(contentType) ? "application/json;charset=UTF-8" : contentType;
		// A null header or body is replaced by an empty map.
		Map<String, String> finalHeader = header == null ? new HashMap<String, String>() : header;
		Map<String, String> finalBody = body == null ? new HashMap<String, String>() : body;
		// true selects Request.get or Request.post, and false selects the WithoutEncrypt variants;
		// url is passed as both of the two URL arguments.
		if (encryptDate) {
			if (requestType.equals("GET")) {
				Request.get(jsBridgeHelper.mActivity, url, url, finalHeader, finalBody, callback);
			} else if (requestType.equals("POST")) {
				Request.post(jsBridgeHelper.mActivity, url, url, finalContentType, finalHeader, finalBody, callback);
			} else {
				if (callback != null) {
					callback.fail("unsupport request method");
				}
				return;
			}
		} else {
			if (requestType.equals("GET")) {
				Request.getWithoutEncrypt(jsBridgeHelper.mActivity, url, url, finalHeader, finalBody, callback);
			} else if (requestType.equals("POST")) {
				Request.postWithoutEncrypt(jsBridgeHelper.mActivity, url, url, finalContentType, finalHeader, finalBody,
						callback);
			} else {
				if (callback != null) {
					callback.fail("unsupport request method");
				}
				return;
			}
		}
	}

}
