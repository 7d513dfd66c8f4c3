/*
 * Four callbacks, for login, requests, friend lists and sharing. Each has an onSuccess and an
 * onFail that takes a message.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.FacebookUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback interfaces exposed to callers so they never depend on the SDK's own callback types in
 * FbCallback.
 */
public interface FacebookContract {

    interface LoginCallback {
        void onSuccess(FacebookUser user);

        void onFail(String message);
    }

    interface RequestCallback {
        /**
         * A successful request carries the request id and the list of recipients.
         */
        void onSuccess(String requestId, List<String> recipients);

        void onFail(String message);
    }

    interface RequestFriendCallback {
        /**
         * Friends arrive as an ArrayList of FacebookUser.
         */
        void onSuccess(ArrayList<FacebookUser> friends);

        void onFail(String message);
    }

    interface ShareCallback {
        void onSuccess(String postId);

        void onFail(String message);
    }
}
