/*
 * The single method delivers the whole result as one EfunBindResultEntity.
 */
package com.talnora.sdk.callback;

import com.talnora.sdk.entrance.entity.EfunBindResultEntity;

/**
 * Bind result.
 */
public interface EfunBindResultCallback {

    void onBindResult(EfunBindResultEntity entity);
}
