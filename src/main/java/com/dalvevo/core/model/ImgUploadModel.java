/*
 * Uploads an image sent as a string field, imgStr, by an unencrypted POST with NetHelper's content
 * type and headers. The method checks the callback, the context and then the domains, reporting
 * 1100 or 1101 on failure. It adds the upload fields to the common parameters and passes both the
 * mPreDomain and mSpaDomain URLs to Request.postWithoutEncrypt. The caller supplies signature and
 * timestamp. The outcome returns as 1000 with the body or 1103 with the error.
 */
package com.dalvevo.core.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.core.net.Request;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.PackageUtil;
import com.dalvevo.util.okhttp.Callback;

import java.util.Map;

public class ImgUploadModel {

    private static final String TAG = ImgUploadModel.class.getSimpleName();

    private static String mPreDomain;
    private static String mSpaDomain;

    /** -- Private methods -- **/

    private static boolean isDomainEmpty(Context context) {
        // Loads both domains from the image-upload config keys only while both are empty; after
        // that they are cached in these static fields.
        if (TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain)) {
            if (null == context) return true;
            mPreDomain = CoreHelper.getDomain(context, "efunImgUploadPreferredUrl");
            mSpaDomain = CoreHelper.getDomain(context, "efunImgUploadSpareUrl");
        }

        return TextUtils.isEmpty(mPreDomain) && TextUtils.isEmpty(mSpaDomain);
    }

    /** -- Public methods -- **/

    /*
     * 图片上传
     */
    public static void imageUploadByChar(Context context, int tag, String group, String imgName, String imgStr, String userid,
                                         String signature, String timestamp, String packageVersion, ModelCallback callback) {
        LogUtil.i(TAG, "imageUploadByChar: Called!");
        if (callback == null) {
            LogUtil.e(TAG, "imageUploadByChar: callback is null");
            return;
        }
        if (context == null) {
            LogUtil.e(TAG, "imageUploadByChar: context is null");
            callback.onModelResult(tag, 1100, "context is null");
            return;
        }
        if (isDomainEmpty(context)) {
            LogUtil.e(TAG, "imageUploadByChar: domain is empty!!!");
            callback.onModelResult(tag, 1101, "Domain is empty");
            return;
        }

        String url = mPreDomain + "image_uploadByChar.shtml";
        String urlSpa = mSpaDomain + "image_uploadByChar.shtml";

        Map<String, String> params = NetHelper.getCommonParams(context);
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("gameVersion", PackageUtil.getVersionName(context));
        params.put("group", group);
        params.put("imgName", imgName);
        // imgStr goes into the map whole and also into the logged URL below, so a large image
        // makes a large log line.
        params.put("imgStr", imgStr);
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("userid", userid);
        // suffix is always jpg, whatever imgName or the image data holds.
        params.put("suffix", "jpg");
        params.put("packageVersion", packageVersion);
        params.put("language", ConfigUtil.getSdkLanguage(context));

        LogUtil.i(TAG, "url: " + url + "?" + NetHelper.map2String(params));
        Request.postWithoutEncrypt(context, url, urlSpa, NetHelper.getContentType(), NetHelper.getHeaders(context), params, new Callback() {
            @Override
            public void fail(String error) {
                callback.onModelResult(tag, 1103, error);
            }

            @Override
            public void success(String method, String result) {
                callback.onModelResult(tag, 1000, result);
            }
        });
    }

}
