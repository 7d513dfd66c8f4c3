/*
 * A login callback and a share callback. Share success passes an id string, and cancellation is
 * reported apart from failure.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.TwitterUser;

/**
 * Callbacks of TwitterProxy.
 */
public interface TwitterContract {
    interface LoginCallback {
        void onSuccess(TwitterUser user);

        void onFail(String msg);
    }

    interface ShareCallback {
        void onSuccess(String id);

        void onFail(String msg);

        void onCanceled();
    }
}
