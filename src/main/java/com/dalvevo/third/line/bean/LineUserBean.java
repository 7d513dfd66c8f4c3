/*
 * Lets LineApi hand out its own type while holding LineUser's fields. The constructor passes all
 * six values through in order.
 */
package com.dalvevo.third.line.bean;

import com.dalvevo.third.bean.LineUser;

/**
 * The LINE account that LineApi signed in; it carries the same values as LineUser.
 */
public class LineUserBean extends LineUser {
    public LineUserBean(String userId, String displayName, String pictureUrl, String statusMessage,
                        String accessToken, String nonce) {
        super(userId, displayName, pictureUrl, statusMessage, accessToken, nonce);
    }
}
