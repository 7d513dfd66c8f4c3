/*
 * One callback for all model calls; the caller's own tag comes back so its requests can be told
 * apart.
 */
package com.dalvevo.core.model;

/**
 * Result of a model call: the caller's tag, a code (1000 transport OK with the raw body; 1100 no
 * context, 1101 no domain, 1102 a parameter empty, 1103 transport failure, 1105 no network) and
 * the body or error text.
 */
public interface ModelCallback {
    void onModelResult(int tag, int code, String data);
}
