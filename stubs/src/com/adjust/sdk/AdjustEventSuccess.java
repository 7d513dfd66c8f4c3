// Stand-in for com.adjust.sdk.AdjustEventSuccess (Adjust SDK 4.x, not served): what a tracked event's
// success response carries.
package com.adjust.sdk;

public class AdjustEventSuccess {
    /**
     * The real class also carries a timestamp and the JSON response.
     */
    public String message;
    public String eventToken;
    public String adid;

    @Override
    public String toString() {
        return "Event Success msg:" + message + " event:" + eventToken + " adid:" + adid;
    }
}
