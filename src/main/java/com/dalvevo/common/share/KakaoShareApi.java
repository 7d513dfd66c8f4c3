/*
 * Checks that KakaoTalk is installed and that KakaoProxy is available, and forwards shares to
 * KakaoProxy. Its shareFailed and shareSuccess callbacks become ShareListener onFail and onSuccess
 * calls.
 */
package com.dalvevo.common.share;

import android.app.Activity;

import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.third.KakaoContract;
import com.dalvevo.third.KakaoProxy;
import com.dalvevo.util.DeviceUtil;

/**
 * KaKao 分享api
 */
public class KakaoShareApi {

    /**
     * 是否可以使用Kakao分享功能
     *
     * @return true or false
     */
    public static boolean isShareAvailable(Activity activity) {
        // The install check runs first, and when it fails the proxy check is skipped.
        return DeviceUtil.isAppInstall(activity, "com.kakao.talk") && KakaoProxy.isAvailable(activity);
    }

    public static void share(Activity activity, String imageUrl, String desc, String website,
                             final ShareListener listener) {
        // imageUrl, desc and website go to KakaoProxy unchecked. Success is reported with the
        // fixed text Success, and a null listener drops both outcomes.
        KakaoProxy.share(activity, imageUrl, desc, website, new KakaoContract.ShareCallback() {
            @Override
            public void shareFailed(String errMsg) {
                if (listener != null) {
                    listener.onFail(errMsg);
                }
            }

            @Override
            public void shareSuccess() {
                if (listener != null) {
                    listener.onSuccess("Success");
                }
            }
        });
    }
}
