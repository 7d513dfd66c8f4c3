/*
 * A WebView that clips its drawing to a rounded rectangle whose four corner radii come from the
 * cornersWebView XML attributes, each defaulting to 15. Construction enables JavaScript, a wide
 * viewport and zoom, turns off caching, and keeps navigation inside the view. It also shows a
 * cancelable Loading dialog right away and dismisses it when a page finishes. onMeasure stores the
 * measured size, and onDraw uses it to build the clip path on every frame.
 */
package com.dalvevo.jp.login.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvevo.jp.R;

public class BaseWebView extends WebView {

    private int vWidth; //可视宽度
    private int vHeight; // 可视高度
    /**
     * Holds eight values, an x and a y radius for each corner, in the clockwise order
     * Path.addRoundRect expects: top-left, top-right, bottom-right, bottom-left.
     */
    private float[] mRadiusArray = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    private Context mContext;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must be assigned before init, because init builds the ProgressDialog from this
        // context; with the order reversed the dialog would get null.
        this.mContext = context;
        init();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true); //消除锯齿
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        Paint layerPaint = new Paint();
        layerPaint.setXfermode(null);

        // Each corner falls back to 15 when its attribute is absent; getDimension returns pixel
        // values for dimension attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cornersWebView);

        float topLeft = typedArray.getDimension(R.styleable.cornersWebView_topLeft, 15f);
        float topRight = typedArray.getDimension(R.styleable.cornersWebView_topRight, 15f);
        float bottomLeft = typedArray.getDimension(R.styleable.cornersWebView_bottomLeft, 15f);
        float bottomRight = typedArray.getDimension(R.styleable.cornersWebView_bottomRight, 15f);

        // Arguments go clockwise from top-left to match setRadius, which is not the order in which
        // the values were read.
        setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    private void init() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(webSettings.LOAD_NO_CACHE);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBuiltInZoomControls(true);
        //启用或禁用webview缩放功能
        webSettings.setSupportZoom(true);

        this.setWebChromeClient(new WebChromeClient());

        // The dialog appears whenever the view is constructed and stays until the first page
        // finishes or the user cancels it; showing it needs a context that can host a window, such
        // as an Activity.
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("Loading...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();


        //设置页面加载等待
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any certificate error cancels that load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // Dismiss is guarded because the dialog's window may already be gone when a
                    // later page finishes.
                    dialog.dismiss();
                } catch (Exception e) {
                    Log.e("efun", "com.talnora.os.ui.view.base.BaseWebView onPageFinished exception:" + e.getMessage());
                }
            }
        });
    }

    /**
     * 按 mRadiusArray 裁剪出圆角区域后再绘制
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        Path path = new Path();
        // The rectangle is offset by scrollY so the rounded corners stay over the visible area as
        // the page scrolls vertically.
        path.addRoundRect(new RectF(0, scrollY, scrollX + vWidth, scrollY + vHeight), mRadiusArray, Path.Direction.CW);
        //裁剪，画布仅在其中绘制
        canvas.clipPath(path);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored for onDraw; before the first measure both values are 0, so the clip is empty and
        // nothing is drawn.
        vWidth = getMeasuredWidth();
        vHeight = getMeasuredHeight();
    }

    /**
     * Each corner value fills both its x and y radius, which gives circular corners; no invalidate
     * is called, so a change shows on the next draw.
     */
    public void setRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        mRadiusArray[0] = leftTop;
        mRadiusArray[1] = leftTop;
        mRadiusArray[2] = rightTop;
        mRadiusArray[3] = rightTop;
        mRadiusArray[4] = rightBottom;
        mRadiusArray[5] = rightBottom;
        mRadiusArray[6] = leftBottom;
        mRadiusArray[7] = leftBottom;

    }
}
