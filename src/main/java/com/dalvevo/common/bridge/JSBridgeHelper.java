package com.dalvevo.common.bridge;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalvevo.common.web.EsdkWebView;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/***
 * JSBridge 协议，用于与 js 互调
 */
public class JSBridgeHelper implements JSBridgeChromeClient.ChromeBridge {
	private final static String TAG = JSBridgeHelper.class.getSimpleName();

	/**
	 * Name under which this object is exposed to page JS by addJavascriptInterface and later
	 * removed in unbind.
	 */
	private static final String JSBridgeName = "EGJSBridge";
	/**
	 * Native 与 JS 互调时用于区分消息类型
	 * js 调用 native 的消息类型
	 */
	private static final String JSMessageTypeSend = "SEND_MESSAGE";
	/**
	 * js 执行完毕后回调 native 的消息类型
	 */
	private static final String JSMessageTypeCallback = "CALLBACK";
	/**
	 * js 同步调用 native 时用到的协议头
	 */
	private static final String JSSyncMessagePrefix = "msg://";
	/**
	 * Bridge - JS 交互协议版本
	 */
	public static final String JS_BRIDGE_VERSION = "1.0.0";
	/**
	 * 调用 js 时的执行的方法名
	 */
	private static final String JSHandlerDispatchFunction = "AcpSDK.Core._handlerDispatcher";

	private EsdkWebView webView;
	/**
	 * Keys are fixed in the constructor and start false; setTargetSystemEvent only turns existing
	 * keys on, and onSystemEvent forwards only keys that are on.
	 */
	private Map<String, Boolean> targetSystemEventMap;

	/**
	 * Module name to action name to Handler; registering the same module and action again replaces
	 * the earlier handler.
	 */
	private Map<String, Map<String, Handler>> handlerMap = new HashMap<>();
	/**
	 * Callbacks waiting for a JS reply, keyed by the id sent along with injectHandler; an entry is
	 * removed when its CALLBACK message arrives.
	 */
	private Map<String, Callback> callbackMap = new HashMap<>();

	/**
	 * Read by JSBridgeModuleNetwork.doRequest as the context for Request calls.
	 */
	public Activity mActivity;
	private JSBridgeChromeClient chromeClient;

	/**
	 * 注册 js 交互模块
	 * 
	 * @param activity
	 * @param webView
	 */
	public JSBridgeHelper(Activity activity, EsdkWebView webView) {
		mActivity = activity;
		targetSystemEventMap = new HashMap<>();
		targetSystemEventMap.put("deviceOrientationChangeEvent", false);
		targetSystemEventMap.put("applicationEnterForegroundEvent", false);
		targetSystemEventMap.put("applicationEnterBackgroundEvent", false);
		// Handlers are registered before the WebView is bound, so handlerMap is already filled
		// when the page can first reach postMessage.
		JSBridgeModuleUtil.bridge(this);
		JSBridgeModuleBusiness.bridge(this);
		JSBridgeModuleUI.bridge(this);
		// - 系统事件 javascript 控制
		JSBridgeModuleEventMonitor.bridge(this);
		JSBridgeModuleNetwork.bridge(this);

		this.bindBridgeWithWebView(webView);
	}

	/**
	 * Concatenates the millisecond clock with a random number from 0 to 999, with no separator:
	 * clock 123456 and random 42 give "cb_12345642".
	 */
	private String _getNextCallbackId() {
		return "cb_" + System.currentTimeMillis() + (int) (Math.random() * 1000);
	}

	/**
	 * Strings are returned as they are, without JSON encoding; null becomes "{}" and any other
	 * object is converted to JSON by Gson.
	 */
	private String _serializeMessageData(Object data) {
		if (data instanceof String) {
			return (String) data;
		} else {
			String s = null;
			if (data != null) {
				s = GsonUtil.getGson().toJson(data);
			} else {
				s = "{}";
			}
			return s;
		}
	}

	/**
	 * Makes a value safe inside a single-quoted JS string literal. Backslashes are doubled first
	 * so that the backslashes added by later replacements are not doubled again; for example a'b
	 * becomes a\'b. U+2028 and U+2029 are escaped because in older JS engines they end a string
	 * literal.
	 */
	private String _transcodingJavascriptMessage(String s) {
		String result = s.replace("\\", "\\\\");
		result = result.replace("\"", "\\\"");
		result = result.replace("'", "\\'");
		result = result.replace("\n", "\\n");
		result = result.replace("\r", "\\r");
		result = result.replace("\f", "\\f");
		result = result.replace("\u2028", "\\u2028");
		result = result.replace("\u2029", "\\u2029");
		return result;
	}

	/**
	 * Builds, for example, javascript:AcpSDK.Core._handlerDispatcher('M','A','{}','cb_1'); and
	 * drops the module and action arguments when either is empty, giving fn('data','id') for
	 * replies. The URL is loaded through webView.post because the callers include postMessage,
	 * which the WebView runs off the UI thread.
	 */
	private void injectJsHandler(String methodName, String module, String action, String data, String callbackId) {
		// 拼装“函数调用”语句
		StringBuilder sb = new StringBuilder();
		sb.append("javascript:");
		sb.append(_transcodingJavascriptMessage(methodName));
		sb.append("('");
		if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(action)) {
			sb.append(_transcodingJavascriptMessage(module));
			sb.append("','");
			sb.append(_transcodingJavascriptMessage(action));
			sb.append("','");
		}
		sb.append(_transcodingJavascriptMessage(data));
		sb.append("','");
		sb.append(_transcodingJavascriptMessage(callbackId));
		sb.append("');");
		final String command = sb.toString();

		LogUtil.i(TAG, "(回)调用js：" + command);

		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl(command);
			}
		});
	}

	/**
	 * 将本对象与某个 WebView 实例桥接/绑定。<br>
	 * 
	 * 仅只是进行绑定，不是立即显示指定页面。
	 * 
	 * @param webView
	 */
	public void bindBridgeWithWebView(EsdkWebView webView) {
		if (webView == null) {
			LogUtil.i(TAG, "JS 桥绑定失败，因 webview 为 null。");
		}
		// Binding the same instance again skips this block, so the " AcpBridge/1.0.0" user-agent
		// suffix and the JS interface are added only once.
		if (this.webView != webView) {
			this.webView = webView;
			this.webView.getSettings().setJavaScriptEnabled(true);
			String ua = this.webView.getSettings().getUserAgentString();
			this.webView.getSettings().setUserAgentString(ua + " AcpBridge/" + JS_BRIDGE_VERSION);
			this.webView.addJavascriptInterface(this, JSBridgeName);

		}
		// 避免重复新建 JSBridgeChromeClient
		WebChromeClient originalChromeClient = webView.getEsdkChromeClient();
		// A new wrapper is made unless the client reported by getEsdkChromeClient is already this
		// helper's wrapper; the wrapper keeps the previous client so unbind can restore it.
		if (originalChromeClient == null || this.chromeClient != originalChromeClient) {
			this.chromeClient = new JSBridgeChromeClient(originalChromeClient);
			this.chromeClient.setChromeBridge(this);
			this.webView.setWebChromeClient(this.chromeClient);
		}
	}

	public EsdkWebView getWebView() {
		return this.webView;
	}

	/**
	 * 向 js 发送一个消息，并以注入代码段的形式注入到 webview 中。
	 * 
	 * @param module   模块名
	 * @param action   动作名
	 * @param data     传递的 json 数据
	 * @param callback 回调
	 */
	public void injectHandler(String module, String action, Map<String, Object> data, Callback callback) {
		// A null map is sent as "{}". Without a callback the id stays "" and nothing is stored, so
		// JS receives an empty id.
		if (data == null) {
			data = new HashMap<String, Object>();
		}
		String callbackId = "";
		if (callback != null) {
			callbackId = _getNextCallbackId();
			callbackMap.put(callbackId, callback);
		}

		// 注入 javascript，调用其方法
		injectJsHandler(JSHandlerDispatchFunction, module, action, _serializeMessageData(data), callbackId);
	}

	// - 提供给js的call方法
	@JavascriptInterface
	public void log(String s) {
		LogUtil.i(TAG, "" + s);
	}

	// - ChromeBridge
	// / - (支持webkit)接收js端的同步调用
	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		// webkit内核js同步调用的协议校验(msg://)
		if (message != null && message.startsWith(JSSyncMessagePrefix)) {
			// fetch data
			String jsonData = message.substring(JSSyncMessagePrefix.length());
			JSBridgeMessageBean messageBean = GsonUtil.fromJson(jsonData, JSBridgeMessageBean.class);
			if (messageBean == null) {
				result.cancel();
				return true;
			}

			LogUtil.i(TAG, "同步调用native：" + message);

			String handler = messageBean.getHandler();
			if (handler == null) {
				LogUtil.w(TAG, "js 侧没指定 handler 名");
				result.cancel();
				return true;
			}
			Map<String, Handler> subHandlerMap = handlerMap.get(handler);

			if (subHandlerMap == null) {
				LogUtil.w(TAG, "native 未注册 handler：" + messageBean.getHandler());
				result.cancel();
				return true;
			}
			Handler nativeHandler = subHandlerMap.get(messageBean.getAction());
			if (nativeHandler == null) {
				LogUtil.w(TAG, "native 未注册 action：" + messageBean.getHandler());
				result.cancel();
				return true;
			}

			// The handler runs on the calling thread and must call setSyncReturn before it
			// returns; when the return is null, JS receives "".
			nativeHandler.execute(messageBean);
			Object ret = messageBean.getSyncReturn();
			String retMsg = null;
			if (ret != null) {
				retMsg = _serializeMessageData(ret);
				if (retMsg != null) {
					result.confirm(retMsg);
				} else {
					result.confirm("");
				}
			} else {
				result.confirm("");
			}
			return true;
		}
		LogUtil.w(TAG, "同步回调native数据为空");
		return false;
	}

	// / - 事件回调
	public void onSystemEvent(String eventName) {
		// An unknown name gives null here and is not forwarded.
		Boolean on = targetSystemEventMap.get(eventName);
		if (on != null && on) {
			// Sent with data "{}" and an empty callback id, so JS cannot reply.
			injectHandler("SystemEventModule", eventName, null, null);
		}
	}

	// - JS的call方法
	// / - 接收js端的异步调用
	@JavascriptInterface
	public void postMessage(String message) {
		// fetch data
		if (message != null) {
			// @JavascriptInterface methods run on a WebView background thread, so handlers reached
			// from here do not run on the UI thread.
			JSBridgeMessageBean messageBean = GsonUtil.fromJson(message, JSBridgeMessageBean.class);
			if (messageBean == null) {
				return;
			}

			String type = messageBean.getType();
			// 处理“调用”消息
			if (JSMessageTypeSend.equals(type)) {
				LogUtil.i(TAG, "异步调用native：" + message);
				String handlerName = messageBean.getHandler();
				if (handlerName == null) {
					LogUtil.w(TAG, "js 侧没指定 handler 名");
					return;
				}
				Map<String, Handler> subHandlerMap = handlerMap.get(handlerName);
				if (subHandlerMap == null) {
					LogUtil.w(TAG, "native 未注册 handler：" + messageBean.getHandler());
					return;
				}
				Handler handler = subHandlerMap.get(messageBean.getAction());
				if (handler == null) {
					LogUtil.w(TAG, "native 未注册 action：" + messageBean.getHandler());
					return;
				}
				// The reply calls the bean's callbackFunction with only data and callbackID. It is
				// dropped when either of those two is empty.
				messageBean.setCallback(new Callback() {
					@Override
					public void execute(Map<String, Object> retData) {
						String callbackFunction = messageBean.getCallbackFunction();
						String callbackID = messageBean.getCallbackID();
						String data = _serializeMessageData(retData);
						if (TextUtils.isEmpty(callbackFunction) || TextUtils.isEmpty(callbackID)) {
							return; // ignore
						}
						injectJsHandler(callbackFunction, null, null, data, callbackID);
					}
				});
				handler.execute(messageBean);
			} else if (JSMessageTypeCallback.equals(type)) {
				LogUtil.i(TAG, "异步回调native：" + message);
				String callbackID = messageBean.getCallbackID();
				// Each reply is used only once: the entry is removed before it runs, so a second
				// CALLBACK with the same id finds nothing.
				if (TextUtils.isEmpty(callbackID)) {
					return;
				}
				Callback callback = callbackMap.get(callbackID);
				callbackMap.remove(callbackID);
				if (callback == null) {
					return;
				}
				callback.execute(messageBean.getParams());
			}
		} else {
			LogUtil.i(TAG, "异步回调native数据为空");
		}

	}

	/**
	 * 注册供 JS 调用的处理器
	 * 
	 * @param module  模块名
	 * @param action  动作名
	 * @param handler 处理具体动作的语句块
	 */
	public void registerModule(String module, String action, Handler handler) {
		LogUtil.i(TAG, "注册native响应方法：" + module + " - " + action);
		// The call is logged before this check, so rejected registrations still appear in the log.
		if (TextUtils.isEmpty(module) || TextUtils.isEmpty(action) || handler == null) {
			return;
		}
		// The existing inner map is reused, so other actions already registered for the module are
		// kept.
		Map<String, Handler> subModule = handlerMap.get(module);
		if (subModule == null) {
			subModule = new HashMap<>();
		}
		subModule.put(action, handler);
		handlerMap.put(module, subModule);
	}

	/**
	 * 统一导出的 data json 字段
	 * 
	 * @param data
	 * @param code
	 * @param error
	 * @return
	 */
	public Map<String, Object> serializeResponseData(Map<String, Object> data, String code, String error) {
		// code defaults to "0" and message to "success", and the data key is left out when data is
		// null; (null, "1", "timeout") gives {code:"1", message:"timeout"}.
		Map<String, Object> ret = new HashMap<>();
		if (code != null) {
			ret.put("code", code);
		} else {
			ret.put("code", "0");
		}
		if (error != null) {
			ret.put("message", error);
		} else {
			ret.put("message", "success");
		}
		if (data != null) {
			ret.put("data", data);
		}
		return ret;
	}

	/**
	 * native侧设置cookie
	 */
	public void setCookie(Map<String, String> dict) {

		String cookieName = dict.get("name");
		String cookieValue = dict.get("value");
		String path = dict.get("path");
		String domain = dict.get("domain");
		String expires = dict.get("expires");
		String maxAge = dict.get("maxAge");
		String secure = dict.get("secure");
		String httponly = dict.get("httponly");

		// 拼接cookie
		StringBuilder sb = new StringBuilder();
		// A missing name or value is appended as the text "null".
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
			sb.append("; expires=");
			sb.append(expires);
		}
		// secure and httponly values are appended verbatim as attributes, so their text, not just
		// their presence, ends up in the cookie.
		if (secure != null) {
			sb.append("; ");
			sb.append(secure);
		}

		if (httponly != null) {
			sb.append("; ");
			sb.append(httponly);
		}

		String cookieString = sb.toString();
		// The cookie URL is domain and path joined directly: domain "a.test" and path "/x" give
		// "a.test/x". flush persists the store on API 21 and later.
		CookieManager.getInstance().setCookie((domain == null ? "" : domain) + (path == null ? "" : path), cookieString);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().flush();
		}
	}

	/**
	 * 设置感兴趣的系统事件
	 */
	public void setTargetSystemEvent(String eventName) {
		// Names that were not put into the map in the constructor are ignored.
		if (targetSystemEventMap.containsKey(eventName)) {
			targetSystemEventMap.put(eventName, true);
		}
	}

	/**
	 * Requires an earlier bind, because webView and chromeClient are used without null checks; the
	 * wrapped client is restored only when there was one.
	 */
	public void unbind() {
		JSBridgeModuleEventMonitor.unbridge(this);
		webView.removeJavascriptInterface(JSBridgeName);
		WebChromeClient originalChromeClient = chromeClient.getOriginalChromeClient();
		if (originalChromeClient != null) {
			webView.setWebChromeClient(originalChromeClient);
		}
	}

	/**
	 * 代码段封装接口
	 */
	public interface Handler {
		/**
		 * Async handlers reply through messageBean.getCallback(), and sync handlers through
		 * setSyncReturn.
		 */
		public void execute(JSBridgeMessageBean messageBean);
	}

	/**
	 * 回调代码段封装接口
	 */
	public interface Callback {
		/**
		 * Receives the params map from a JS CALLBACK, or the response map from a native handler's
		 * reply.
		 */
		public void execute(Map<String, Object> data);
	}
}
