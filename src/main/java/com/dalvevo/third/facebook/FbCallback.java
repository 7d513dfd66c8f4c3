/*
 * Four nested callback types, each ending in onFail with a message or in onSuccess with its own
 * payload. The payloads are the signed-in user, a request id with its recipients, a friend list,
 * or a post id.
 */
package com.dalvevo.third.facebook;

import java.util.List;

/**
 * Results of the Facebook calls that FbApi reports.
 */
public interface FbCallback {

    interface LoginCallback {
        void onSuccess(FbUser user);

        void onFail(String message);
    }

    interface RequestCallback {
        void onSuccess(String requestId, List<String> recipients);

        void onFail(String message);
    }

    interface RequestFriendCallback {
        void onSuccess(List<FbFriend> friends);

        void onFail(String message);
    }

    interface ShareCallback {
        void onSuccess(String postId);

        void onFail(String message);
    }
}
