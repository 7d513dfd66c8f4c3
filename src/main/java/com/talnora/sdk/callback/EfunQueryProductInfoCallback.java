/*
 * success receives the whole map at once; failed receives only a message string.
 */
package com.talnora.sdk.callback;

import com.talnora.sdk.entrance.entity.EfunProductInfoEntity;

import java.util.Map;

/**
 * Product details keyed by product id.
 */
public interface EfunQueryProductInfoCallback {

    void success(Map<String, EfunProductInfoEntity> productInfoMap);

    void failed(String msg);
}
