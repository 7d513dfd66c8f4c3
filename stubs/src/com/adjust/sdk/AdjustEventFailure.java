// Stand-in for com.adjust.sdk.AdjustEventFailure (Adjust SDK 4.x, not served): what a tracked event's
// failure response carries.
package com.adjust.sdk;

public class AdjustEventFailure {
    /**
     * The real class also carries a timestamp and the JSON response.
     */
    public String message;
    public String eventToken;
    public String adid;
    public boolean willRetry;

    @Override
    public String toString() {
        return "Event Failure msg:" + message + " event:" + eventToken + " adid:" + adid + " willRetry:" + willRetry;
    }
}
