/*
 * WebChromeClient that logs console messages, passes page-load progress to a ProgressListener, and
 * serves HTML file inputs by opening a system GET_CONTENT chooser. A file request stores the
 * page's callback in mUploadMessage and starts the chooser for a result with code 10000. The
 * hosting activity must pass onActivityResult here (EsdkWebView.onActivityResult does this) so the
 * chosen Uri, or null, reaches the page and the callback is cleared. Only one request can be
 * pending; a new one first answers the old callback with null.
 */
package com.dalvevo.common.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalvevo.util.LogUtil;

public class EsdkChromeClient extends WebChromeClient {

    private static final String TAG = EsdkChromeClient.class.getSimpleName();
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private Activity mActivity;                                                             // 当前的activity
    private ProgressListener mProgressListener;                                             // 页面加载进度改变，直接抛出进度
    /**
     * Raw type because it holds either a ValueCallback<Uri[]> from onShowFileChooser or a
     * ValueCallback<Uri> from openFileChooser; onActivityResult picks an array or a single Uri by
     * SDK level to match.
     */
    private ValueCallback mUploadMessage;                                                   // 文件上传处理

    public EsdkChromeClient(Activity activity, ProgressListener progressListener) {
        this.mActivity = activity;
        this.mProgressListener = progressListener;
    }

    // 开启一个activity
    private void startActivity(Intent intent) {
        // With no activity the chooser never opens, and the callback stays pending until the next
        // request answers it with null.
        if (mActivity != null) {
            mActivity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
        }
    }

    // 处理文件选取结果
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtil.i(TAG, "onActivityResult: Called!");
        // Other request codes, and calls with no pending callback, return at once and leave the
        // callback untouched.
        if (requestCode == FILE_CHOOSER_RESULT_CODE && mUploadMessage != null && mActivity != null) {
            Uri uri;
            // A cancelled chooser or an empty result still answers the callback with null. Every
            // outcome answers it once and then clears it.
            if (intent == null || resultCode != Activity.RESULT_OK) {
                uri = null;
            } else {
                uri = intent.getData();
            }

            if (uri == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }

            LogUtil.i(TAG, "onActivityResult" + uri.toString());

            // The path serves only as a check. If WebFileHelper cannot resolve the Uri to a path,
            // the pick is answered with null, but on success the Uri itself is what gets
            // delivered.
            String path = WebFileHelper.getPath(mActivity, uri);

            if (TextUtils.isEmpty(path)) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }

            // From Lollipop on, the callback comes from onShowFileChooser and expects Uri[];
            // before that it comes from openFileChooser and expects a single Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMessage.onReceiveValue(new Uri[]{uri});
            } else {
                mUploadMessage.onReceiveValue(uri);
            }
            mUploadMessage = null;
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        LogUtil.i(TAG, "onConsoleMessage: Called!");
        if (consoleMessage != null) {
            LogUtil.d(TAG, "onConsoleMessage: " + consoleMessage.message());
        }

        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogUtil.i(TAG, "onProgressChanged: Called!");
        super.onProgressChanged(view, newProgress);
        if (mProgressListener != null) {
            final String url;
            // When there is no view, progress is reported with an empty URL.
            if (view == null) {
                url = "";
            } else {
                url = view.getUrl();
            }
            mProgressListener.onProgressChanged(url, newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        LogUtil.i(TAG, "onShowFileChooser: Called!");
        LogUtil.i(TAG, "file chooser params：" + fileChooserParams.toString());
        if (this.mUploadMessage != null) {
            this.mUploadMessage.onReceiveValue(null);
        }
        this.mUploadMessage = filePathCallback;
        Intent getContentIntent = new Intent("android.intent.action.GET_CONTENT");
        getContentIntent.addCategory("android.intent.category.OPENABLE");
        if (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
            getContentIntent.setType(fileChooserParams.getAcceptTypes()[0]);
        } else {
            getContentIntent.setType("*/*");
        }
        startActivity(getContentIntent);

        // Returning true tells the WebView that this client will answer filePathCallback.
        return true;
    }

    /**
     * Same flow for the single-Uri callback, using the page's acceptType string whole; an empty
     * value means any type.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        LogUtil.i(TAG, "openFileChooser: Called!");
        LogUtil.i(TAG, "in openFile Uri Callback has accept Type" + acceptType + "has capture" + capture);

        if (this.mUploadMessage != null) {
            this.mUploadMessage.onReceiveValue(null);
        }
        this.mUploadMessage = uploadFile;
        Intent getContentIntent = new Intent("android.intent.action.GET_CONTENT");
        getContentIntent.addCategory("android.intent.category.OPENABLE");
        getContentIntent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        startActivity(getContentIntent);
    }
}
