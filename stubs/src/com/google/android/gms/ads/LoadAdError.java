// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads, not served at the versions tried).
package com.google.android.gms.ads;

public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
