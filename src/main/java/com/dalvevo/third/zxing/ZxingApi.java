/*
 * Makes and reads QR codes with ZXing. createImage encodes text into a black-on-white ARGB bitmap
 * of the requested size and can paint a logo over its centre. decode reads one rectangle of a
 * camera frame's luminance plane and reports the outcome to a Handler as a Message, so the caller
 * receives it on that handler's thread. The two methods share no state.
 */
package com.dalvevo.third.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.dalvevo.util.LogUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes with ZXing: makes a QR image (with an optional logo in its middle) and decodes a camera
 * frame (a YUV luminance plane).
 */
public class ZxingApi {
    private static final String TAG = ZxingApi.class.getSimpleName();
    /** Message.what of a decode: obj holds the text on success. */
    public static final int DECODE_SUCCEEDED = 1;
    /**
     * Sent when no code is found or when the frame or rectangle is rejected; obj is then null.
     */
    public static final int DECODE_FAILED = 2;

    public static Bitmap createImage(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A one-module quiet zone, narrower than ZXing's default, so the code fills more of the
        // bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The matrix has the requested width x height, with the modules scaled into it. Bad
            // input such as empty content or non-positive sizes is logged and gives null.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtil.e(TAG, "createImage: " + e.getMessage());
            return null;
        }
        // Allocates width * height ints at once, about 4,000,000 bytes for a 1000 x 1000 image.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index y * width + x. Set modules become opaque black and all others
                // opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // level H keeps the code readable with a fifth of each side covered
            int w = width / 5;
            // For a 500 x 500 code the logo box is 100 x 100, running from (200,200) to (300,300).
            // The logo is stretched to fill that box whatever its own size.
            int h = height / 5;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null);
        }
        return bitmap;
    }

    /** Decodes the part rect of a width x height YUV frame and sends the result to handler. */
    public static void decode(byte[] data, int width, int height, Rect rect, Handler handler) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the formats to QR_CODE and adding TRY_HARDER trades speed for a better chance
        // of reading each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result = null;
        try {
            // The rectangle must lie inside the width x height frame, or the source throws
            // IllegalArgumentException, which is treated like a failed decode. The final false
            // means the plane is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException | IllegalArgumentException e) {
            LogUtil.d(TAG, "decode: no QR code found");
        }
        // With a null handler the result is dropped; otherwise exactly one message is sent per
        // call.
        if (handler != null) {
            Message message = result == null ? Message.obtain(handler, DECODE_FAILED)
                    : Message.obtain(handler, DECODE_SUCCEEDED, result.getText());
            message.sendToTarget();
        }
    }
}
