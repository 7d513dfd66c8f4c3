/*
 * Static pass-through to ZxingApi for QR code generation and decoding: createImage returns
 * ZxingApi's bitmap for the given content, size and logo, and decode forwards the bytes,
 * dimensions, Rect and Handler with no checks.
 */
package com.dalvevo.third;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;

import com.dalvevo.third.zxing.ZxingApi;

public class ZxingProxy {

    private static final String TAG = ZxingProxy.class.getSimpleName();

    // 二维码解析、生成
    public static Bitmap createImage(String imageContent, int imageWidth, int imageHeight, Bitmap logoBitmap) {
        return ZxingApi.createImage(imageContent, imageWidth, imageHeight, logoBitmap);
    }

    public static void decode(byte[] data, int width, int height, Rect rect, Handler deCodeHandler) {
        ZxingApi.decode(data, width, height, rect, deCodeHandler);
    }
}
