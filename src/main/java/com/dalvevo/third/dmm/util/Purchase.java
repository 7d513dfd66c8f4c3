/*
 * An immutable pair of the purchase JSON and its signature, both kept exactly as given.
 * DmmApi.checkDmmOrder builds one from each two-element result array, so getSignature is what a
 * server needs to verify getOriginalJson.
 */
package com.dalvevo.third.dmm.util;

/**
 * A DMM purchase as the store keeps it: its JSON and the store's signature of it.
 */
public class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
