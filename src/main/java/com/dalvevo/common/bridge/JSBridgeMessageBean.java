/*
 * Holds one bridge message: Gson fills type, handler, action, params, callbackID and
 * callbackFunction by field name from the page's JSON, and absent fields stay null. Two fields are
 * set only on the native side: syncReturn, which a handler sets on the prompt path and onJsPrompt
 * reads back, and callback, which postMessage sets so an asynchronous handler can reply later.
 */
package com.dalvevo.common.bridge;

import java.util.Map;

/***
 * 与 JS 交互时传递的消息
 */
public class JSBridgeMessageBean {
	private String type;
	private String handler;
	private String action;
	/**
	 * Parsed from the JSON "params" object; handlers call get on it directly, so their messages
	 * must carry it.
	 */
	private Map<String, Object> params;
	private String callbackID;
	private String callbackFunction;
	/**
	 * 同步回调时的返回数据模型
	 */
	private Object syncReturn;
	/**
	 * 异步回调代码段
	 */
	private JSBridgeHelper.Callback callback;

	public String getType() {
		return this.type;
	}

	public String getHandler() {
		return this.handler;
	}

	public String getCallbackID() {
		return this.callbackID;
	}

	public String getCallbackFunction() {
		return this.callbackFunction;
	}

	public String getAction() {
		return this.action;
	}

	public Map<String, Object> getParams() {
		return this.params;
	}

	public JSBridgeHelper.Callback getCallback() {
		return this.callback;
	}

	public Object getSyncReturn() {
		return this.syncReturn;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public void setCallbackID(String callbackID) {
		this.callbackID = callbackID;
	}

	public void setCallbackFunction(String callbackFunction) {
		this.callbackFunction = callbackFunction;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public void setCallback(JSBridgeHelper.Callback callback) {
		this.callback = callback;
	}

	public void setSyncReturn(Object syncReturn) {
		this.syncReturn = syncReturn;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("type:").append(type);
		sb.append("; handler:").append(handler);
		sb.append("; action:").append(action);
		sb.append("; params:").append(params.toString());
		sb.append("; callbackID:").append(callbackID);
		sb.append("; callbackFunction:").append(callbackFunction);
		// A null syncReturn or callback prints as empty text rather than "null".
		sb.append("; syncReturn:").append(syncReturn == null ? "" : syncReturn.toString());
		sb.append("; callback:").append(callback != null ? callback.toString() : "");
		return sb.toString();
	}
}
