/*
 * Callback contracts for VK login and sharing; a successful share carries the post id as a string.
 */
package com.dalvevo.third.vk;

public interface VkCallback {
    interface LoginCallback {
        void onSuccess(VkUser user);

        void onFail(String msg);
    }

    interface ShareCallback {
        void onSuccess(String message);

        void onFail(String msg);

        void onCanceled();
    }
}
