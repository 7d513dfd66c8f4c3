// Stand-in for com.adjust.sdk.OnEventTrackingFailedListener (Adjust SDK 4.x, not served).
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData);
}
