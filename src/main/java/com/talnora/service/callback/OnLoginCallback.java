/*
 * Two exits only: onSuccess with the result entity, or onBackPressed carrying nothing.
 */
package com.talnora.service.callback;

import com.talnora.service.login.entity.LoginResultEntity;

/**
 * Result of a login; a failed or cancelled login is reported as onBackPressed.
 */
public interface OnLoginCallback {

    void onSuccess(LoginResultEntity entity);

    void onBackPressed();
}
