/*
 * Adds a page-callable getSdkImage to the base bridge. The page asks for an image, the user picks
 * one from the gallery, and it is uploaded with the stored login values. The resulting image URL
 * is then passed to a page function named in the request. The reply is asynchronous, and the
 * method itself always returns "". Picking only happens for instances built from a fragment,
 * because only that constructor sets the fragment and the view.
 */
package com.dalvevo.jp.login.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.dalvevo.common.pf.bean.ImageUpLoad;
import com.dalvevo.core.model.ImgUploadModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.PackageUtil;
import com.dalvevo.util.SPUtil;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class JpPlatformNative2JS extends PlatNative2JS {

    /**
     * Held weakly so the bridge does not keep the fragment alive.
     */
    private WeakReference<Fragment> mFragment;

    /**
     * Kept apart from the base class's view, and null when the Context constructor is used.
     */
    private EfunWebView webView;

    public JpPlatformNative2JS(Context context, EfunWebView view) {
        super(context,view);
    }

    public JpPlatformNative2JS(Fragment fragment, EfunWebView view){
        this(fragment.getContext(), view);
        mFragment = new WeakReference<>(fragment);
        webView = view;
    }

    /**
     * With {"callback":"onImage"}, a successful upload later makes the page run
     * onImage({"imageUrl":<quoted url>}).
     */
    @JavascriptInterface
    public String getSdkImage(String keyJson) {
        LogUtil.d("getSdkImage keyJson:"+keyJson);
        if (TextUtils.isEmpty(keyJson)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(keyJson);
            String key = jsonObject.optString("key","");
            final String callback = jsonObject.optString("callback", "");

            Bundle b = new Bundle();
            b.putString("callback", callback);
            // Without a fragment nothing is picked and the page never gets a callback.
            if (mFragment != null) {
                // This callback fires only after the fragment's activity result is forwarded to
                // ImagePicker.onActivityResult.
                ImagePicker.getInstance().imagePick(mFragment.get(), new ImagePicker.Callback() {
                    @Override
                    public void onSuccess(String name,String imageHex) {
                        // User id, sign and timestamp are read from the "jp.db" preferences when
                        // the picked image arrives, not when the page made the request.
                        String loginUserId = SPUtil.getString(mContext.get(),"jp.db", "loginUserId");
                        String loginSign = SPUtil.getString(mContext.get(),"jp.db", "loginSign");
                        String loginTimeStamp = SPUtil.getString(mContext.get(),"jp.db", "loginTimeStamp");
                        String appVersion = PackageUtil.getVersionName(mContext.get());
                        ImgUploadModel.imageUploadByChar(mContext.get(),
                                171,
                                "pfen",
                                name,imageHex,
                                loginUserId,
                                loginSign,
                                loginTimeStamp,
                                appVersion,
                                new ModelCallback(){
                                    @Override
                                    public void onModelResult(int requestCode, int resultCode, String data) {
                                        LogUtil.d("tag: "+requestCode);
                                        LogUtil.d("code: " + resultCode);
                                        LogUtil.d("data: " + data);
                                        // 171 is the request code passed above. Only result code
                                        // 1000 leads to a reply; any other result leaves the page
                                        // without a callback.
                                        if (171 == requestCode){
                                            if (1000 == resultCode){
                                                ImageUpLoad imageUpLoad = GsonUtil.fromJson(data,ImageUpLoad.class);
                                                if (imageUpLoad == null) return;
                                                if (webView != null){
                                                    // quote turns the URL into a JSON string literal, so
                                                    // quotes or backslashes in it cannot break the
                                                    // generated call.
                                                    String js = callback + "({\"imageUrl\":" + JSONObject.quote(imageUpLoad.getImgUrl()) + "})";
                                                    webView.executeJavascript(js);
                                                }
                                            }
                                        }

                                    }
                                });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
