/*
 * Callback contracts for Weibo login and sharing. Login has no cancel method, so WeiboApi reports
 * a cancelled login through onFail.
 */
package com.dalvevo.third.weibo;

public interface WeiboCallback {
    interface LoginCallback {
        void onSuccess(WeiboUser user);

        void onFail(String msg);
    }

    /** resultCode: WeiboApi.CODE_NOT_INSTALLED or WeiboApi.CODE_SHARE_FAILED. */
    interface ShareCallback {
        void onSuccess();

        void onFail(int resultCode, String msg);

        void onCanceled();
    }
}
