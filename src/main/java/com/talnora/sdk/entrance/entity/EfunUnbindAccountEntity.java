/*
 * Carries only the unbind callback, set once in the constructor; a null callback is stored as is
 * and handed back by the getter.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunUnbindAccountCallback;

/**
 * Request to unbind the account.
 */
public class EfunUnbindAccountEntity {

    private final EfunUnbindAccountCallback onUnbindAccountCallback;

    public EfunUnbindAccountEntity(EfunUnbindAccountCallback onUnbindAccountCallback) {
        this.onUnbindAccountCallback = onUnbindAccountCallback;
    }

    public EfunUnbindAccountCallback getOnUnbindAccountCallback() {
        return onUnbindAccountCallback;
    }
}
