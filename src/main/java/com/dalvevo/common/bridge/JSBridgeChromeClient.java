/*
 * Sits in front of a page's existing WebChromeClient. A JS prompt is offered to the ChromeBridge
 * first. If the bridge is unset or declines, the original client handles the prompt, and the
 * platform default handles it when there is no original client. Progress, the file chooser and
 * console messages go straight to the original client, with the same fallback to the default.
 */
package com.dalvevo.common.bridge;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Wraps the page's own chrome client: a prompt goes to the JS bridge first (its synchronous
 * calls), everything else to the original client.
 */
public class JSBridgeChromeClient extends WebChromeClient {

	/**
	 * May be null; every override checks it before delegating.
	 */
	private final WebChromeClient originalChromeClient;
	private ChromeBridge chromeBridge;

	public JSBridgeChromeClient(WebChromeClient originalChromeClient) {
		this.originalChromeClient = originalChromeClient;
	}

	public void setChromeBridge(ChromeBridge chromeBridge) {
		this.chromeBridge = chromeBridge;
	}

	public WebChromeClient getOriginalChromeClient() {
		return originalChromeClient;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		// A true return means the bridge has answered the prompt through result, so neither the
		// original client nor the default runs.
		if (chromeBridge != null && chromeBridge.onJsPrompt(view, url, message, defaultValue, result)) {
			return true;
		}
		if (originalChromeClient != null) {
			return originalChromeClient.onJsPrompt(view, url, message, defaultValue, result);
		}
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// With no original client, progress updates are dropped, which matches the empty base
		// implementation.
		if (originalChromeClient != null) {
			originalChromeClient.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		if (originalChromeClient != null) {
			return originalChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
		}
		return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		if (originalChromeClient != null) {
			return originalChromeClient.onConsoleMessage(consoleMessage);
		}
		return super.onConsoleMessage(consoleMessage);
	}

	public interface ChromeBridge {
		boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result);
	}
}
