/*
 * Callback contracts for Twitter sign-in and sharing; a share that succeeds reports an id string.
 */
package com.dalvevo.third.twitter;

public interface TwitterCallback {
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
