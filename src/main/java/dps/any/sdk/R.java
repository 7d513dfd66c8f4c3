package dps.any.sdk;

public final class R {
    private R() {
    }
}
