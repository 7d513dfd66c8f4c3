/*
 * Wraps only the review callback, fixed at construction with no setter; unlike EfunEntity it does
 * not implement Serializable.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunReviewCallback;

/**
 * Request for the in-app review.
 */
public class EfunReviewEntity {

    private final EfunReviewCallback reviewCallback;

    public EfunReviewEntity(EfunReviewCallback reviewCallback) {
        this.reviewCallback = reviewCallback;
    }

    public EfunReviewCallback getReviewCallback() {
        return reviewCallback;
    }
}
