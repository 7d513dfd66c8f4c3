/*
 * Receives a downloaded bitmap, or a failure that carries no detail.
 */
package com.dalvevo.common.share.contract;

import android.graphics.Bitmap;

public interface DownloadBitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFail();
}
