/*
 * Two argument-free signals; neither alreadyRead nor unread carries a count.
 */
package com.talnora.os.sdk.callback;

/**
 * Whether the member center has unread messages.
 */
public interface MemberCenterListener {

    void alreadyRead();

    void unread();
}
