// Stand-in for com.adjust.sdk.OnEventTrackingSucceededListener (Adjust SDK 4.x, not served).
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData);
}
