/*
 * One signal, onComplete, with no success or failure detail attached.
 */
package com.dalvevo.template.feature.review;

/**
 * The in-app review flow has ended (whatever the player did).
 */
public interface EsdkReviewCallback {

	void onComplete();
}
