/*
 * Receives the SDK's product bundle after a consume, or its error code and message.
 */
package com.dalvevo.third.dmm.callback;

import android.os.Bundle;

public interface ConsumeCallback {
    void consumeSuccess(Bundle productInfo);

    void consumeFailed(int error, String msg);
}
