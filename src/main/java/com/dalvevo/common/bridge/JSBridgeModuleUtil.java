/*
 * Registers named handlers on a JSBridgeHelper so page script can call into the app. Four
 * UtilModule actions read device info, read or write the clipboard and fetch an image as Base64,
 * and one NetworkModule action opens a URI in another app. Each handler reads its inputs from the
 * message's params map. It answers either at once through setSyncReturn or later through the
 * message's callback, and always wraps its data with the bridge's serializeResponseData. All
 * handlers share the bridge's mActivity for system services, Glide and starting activities, so
 * that field must be set before any handler runs.
 */
package com.dalvevo.common.bridge;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dalvevo.util.DeviceUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class JSBridgeModuleUtil {

    /**
     * Only registers handlers; none of them runs until the bridge dispatches a matching module and
     * action name. Every handler captures the same finalBridge, so it must stay usable for as long
     * as the page can call them.
     */
    public static void bridge(JSBridgeHelper finalBridge) {
        finalBridge.registerModule("UtilModule", "getSystemInfoAction", new JSBridgeHelper.Handler() {
            @Override
            public void execute(JSBridgeMessageBean jsBridgeMessage) {

                // Builds a fresh map on every call and returns it synchronously, passing null for
                // the other two serializeResponseData arguments as every success reply here does.
                Map<String, Object> result = new HashMap<>();
                result.put("advertisingId", DeviceUtil.getADID());
                result.put("systemVersion", DeviceUtil.getOsVersion());
                result.put("systemLanguage", DeviceUtil.getLanguage());
                result.put("systemCountry", DeviceUtil.getOsCountry());
                result.put("systemLocale", DeviceUtil.getOsLocaleString());
                result.put("systemSdkVersion", DeviceUtil.getSdkVersion());
                result.put("deviceType", DeviceUtil.getDeviceType());

                jsBridgeMessage.setSyncReturn(finalBridge.serializeResponseData(result, null, null));
            }
        });

        finalBridge.registerModule("UtilModule", "getPasteBoardAction", new JSBridgeHelper.Handler() {
            @Override
            public void execute(JSBridgeMessageBean jsBridgeMessage) {
                ClipboardManager clipboardManager = (ClipboardManager) finalBridge.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = clipboardManager.getPrimaryClip();
                // Only the first clip item is read, and coerceToText turns non-text items into
                // text. An absent or empty clip yields an empty string rather than no value, so
                // the reply always has a text key.
                String text = clipData != null && clipData.getItemCount() > 0
                        ? String.valueOf(clipData.getItemAt(0).coerceToText(finalBridge.mActivity)) : "";

                Map<String, Object> result = new HashMap<>();
                result.put("text", text);
                jsBridgeMessage.setSyncReturn(finalBridge.serializeResponseData(result, null, null));
            }
        });

        finalBridge.registerModule("UtilModule", "setPasteBoardAction", new JSBridgeHelper.Handler() {
            @Override
            public void execute(JSBridgeMessageBean jsBridgeMessage) {
                Map<String, Object> params = jsBridgeMessage.getParams();
                // A missing or empty text leaves the clipboard unchanged, and no sync return is
                // set in either case, so the caller gets no reply data.
                String text = (String) params.get("text");

                if (!TextUtils.isEmpty(text)) {
                    ClipboardManager clipboardManager = (ClipboardManager) finalBridge.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is fixed; only the text comes from the page.
                    ClipData clipData = ClipData.newPlainText("JS Bridge", text);
                    clipboardManager.setPrimaryClip(clipData);
                }
            }
        });

        finalBridge.registerModule("UtilModule", "getCacheImageAction", new JSBridgeHelper.Handler() {
           @Override
           public void execute(JSBridgeMessageBean jsBridgeMessage) {
               Map<String, Object> params = jsBridgeMessage.getParams();
               // The callback is captured before loading starts because the result arrives later
               // in the Target below. When imageUrl is empty nothing is loaded and the callback is
               // never called.
               final JSBridgeHelper.Callback callback = jsBridgeMessage.getCallback();
               String imageUrl = (String) params.get("imageUrl");
               if (!TextUtils.isEmpty(imageUrl)) {
                   Glide.with(finalBridge.mActivity).asBitmap().load(imageUrl).into(new Target<Bitmap>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onDestroy() {

                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (callback != null) {
                                // Failure replies carry no data, with "1" and a message as the
                                // other two serializeResponseData arguments.
                                callback.execute(finalBridge.serializeResponseData(null, "1", "load image failed"));
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Without a callback the loaded bitmap is dropped, as there is nowhere
                            // to deliver it.
                            if (callback == null) {
                                return;
                            }

                            Map<String, Object> result = new HashMap<>();

                            if (resource != null) {
                                result.put("imageData", bitmapToBase64String(finalBridge.mActivity, resource));
                            } else {
                                // A null resource still produces a reply: a 1x1 ARGB_8888 bitmap,
                                // which encodes as PNG, is sent instead, so imageData is always
                                // present.
                                Bitmap emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                                result.put("imageData", bitmapToBase64String(finalBridge.mActivity, emptyBitmap));
                            }

                            callback.execute(finalBridge.serializeResponseData(result, null, null));
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void getSize(SizeReadyCallback cb) {
                            // Reporting SIZE_ORIGINAL at once asks Glide to decode the image at
                            // its full size and lets the load start without waiting for any
                            // layout.
                            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        }

                        @Override
                        public void removeCallback(SizeReadyCallback cb) {

                        }

                        @Override
                        public void setRequest(Request request) {

                        }

                        @Override
                        public Request getRequest() {
                            return null;
                        }
                   });
               }
           }
        });

        finalBridge.registerModule("NetworkModule", "OpenAppAction", new JSBridgeHelper.Handler() {
            @Override
            public void execute(JSBridgeMessageBean jsBridgeMessage) {
                Map<String, Object> params = jsBridgeMessage.getParams();
                String scheme = (String) params.get("scheme");
                String host = (String) params.get("host");
                String path = (String) params.get("path");
                String query = (String) params.get("query");

                String uri = scheme + "://";
                if (!TextUtils.isEmpty(host)) {
                    uri = uri + host;
                }
                if (!TextUtils.isEmpty(path)) {
                    uri = uri + path;
                }
                if (!TextUtils.isEmpty(query)) {
                    uri = uri + "?" + query;
                }

                // No reply is sent, either on success or when no app handles the URI, since that
                // exception is swallowed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                try {
                    finalBridge.mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app handles this uri
                }
            }
        });
    }

    /**
     * RGB_565 has no alpha channel, so those bitmaps go to JPEG; every other config goes to PNG,
     * which ignores the quality of 100. Base64.DEFAULT breaks the output into lines, so the page
     * receives a string containing newlines.
     */
    private static String bitmapToBase64String(Context context, Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(
                bitmap.getConfig() == Bitmap.Config.RGB_565 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                100,
                byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }
}
