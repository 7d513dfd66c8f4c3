/*
 * Shows an announcement web page in a full-screen dialog when the app config's "notice" entry
 * supplies a URL. show either reports closure at once through the callback or hands the URL and
 * size ratios to showDialog. That builds the dialog with a web view, a progress bar, back and
 * close buttons. It sizes those buttons and optionally the window after the dialog is shown, and
 * routes every dismissal to callback.onClose.
 */
package com.dalvevo.common.feature.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalvevo.common.R;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.bean.Notice;
import com.dalvevo.common.web.EsdkWebView;
import com.dalvevo.common.web.ProgressListener;
import com.dalvevo.common.web.WebCallback;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ScreenUtil;

public class AnnounceDialog {
    public static final String E_CONFIG_ANNOUNCE_DIALOG = "e_config_announce_dialog";

    private static final String TAG = AnnounceDialog.class.getSimpleName();
    /**
     * Static, so it keeps its value for the life of the process; show sets it just before building
     * a dialog.
     */
    private static boolean hasShow = false;

    /**
     * When nothing is shown because the activity is null, the URL is empty or the activity is
     * finishing, the callback's onClose fires right away so the caller can continue its own flow.
     */
    public static void show(final Activity activity, final WebCallback callback) {
        LogUtil.i(TAG, "show: Called!");
        if (activity == null) {
            if (callback != null) {
                callback.onClose();
            }
            return;
        }
        Notice notice = AppInfo.getConfig(activity, "notice", Notice.class);

        // Defaults of 1.0 mean no resize: the check before resizing needs both ratios strictly
        // between 0 and 1, so the window keeps the size from the dialog style.
        double widthRatio = 1.0, heightRatio = 1.0;
        String url = "";
        if (notice != null) {
            url = notice.getGameUrl();
            widthRatio = notice.getWidth();
            heightRatio = notice.getHeight();
        }
        LogUtil.i(TAG, "url: " + url);
        if (TextUtils.isEmpty(url) || activity.isFinishing()) {
            if (callback != null) {
                callback.onClose();
            }
            return;
        }
        hasShow = true;
        showDialog(activity, url, widthRatio, heightRatio, callback);
    }

    private static void showDialog(final Activity activity, String url, double widthRatio, double heightRatio, final WebCallback callback) {
        LogUtil.d(TAG, "showDialog: " + url);
        final Dialog dialog = new Dialog(activity, R.style.e_full_screen_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.e_bottom_dialog_anim);
        }
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.e_common_announce_dialog, null);
        final ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.common_ann_progress);
        final EsdkWebView webView = (EsdkWebView) layout.findViewById(R.id.common_ann_web);
        webView.setEsdkChromeClient(activity);
        webView.setEsdkWebViewClient(activity);
        webView.setProgressListener(new ProgressListener() {
            @Override
            public void onPageStarted(String url) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onProgressChanged(String url, int process) {
                progressBar.setProgress(process);
                // Progress above 80 counts as loaded: for example at 85 the bar jumps to 100 and
                // hides before onPageFinished arrives.
                if (process > 80) {
                    progressBar.setProgress(100);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(url);

        // 返回
        View back = layout.findViewById(R.id.common_ann_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back walks the web view's history first and only dismisses the dialog once there
                // is no page to return to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    dialog.dismiss();
                }
            }
        });

        // 关闭按钮
        View close = layout.findViewById(R.id.common_ann_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);

        // Both buttons only call dismiss, so this listener is the one place that reports closure
        // to the caller.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        if (activity != null) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // The button sizes and window attributes below are applied only after show, and
                // only when the activity is still alive.
                dialog.show();

                int screenWidth = ScreenUtil.getScreenWidth(activity);
                int screenHeight = ScreenUtil.getScreenHeight(activity);
                // Button side is 9% of the shorter screen side: on 1080x1920 that is
                // (int)(0.09*1080) = 97 px, and the margin is (int)(0.2*97) = 19 px.
                int dialogWidth = screenWidth < screenHeight ? (int) (0.09d * screenWidth) : (int) (0.09d * screenHeight);
                int margin = (int) (0.2d * dialogWidth);

                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(dialogWidth, dialogWidth);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp1.setMargins(margin, margin, margin, margin);
                back.setLayoutParams(lp1);

                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(dialogWidth, dialogWidth);
                lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp2.setMargins(margin, margin, margin, margin);
                close.setLayoutParams(lp2);

                // Example: ratios 0.8 and 0.6 on a 1080x1920 screen give a centered window of
                // 864x1152; a ratio of 0 or 1 or more leaves the size unchanged.
                if (widthRatio > 0 && widthRatio < 1 && heightRatio > 0 && heightRatio < 1) {
                    int w = (int) (screenWidth * widthRatio);
                    int h = (int) (screenHeight * heightRatio);
                    final Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(window.getAttributes());
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.width = w;
                        layoutParams.height = h;
                        window.setAttributes(layoutParams);
                    }
                }
            }
        }
    }
}
