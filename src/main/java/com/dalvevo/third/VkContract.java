/*
 * Login and share callbacks. Share success passes a message string, and cancellation has its own
 * method.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.VkUser;

/**
 * Callbacks of VkProxy.
 */
public interface VkContract {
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
