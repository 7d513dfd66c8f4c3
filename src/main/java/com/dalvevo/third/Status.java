/*
 * The states of a vendor SDK's availability.
 */
package com.dalvevo.third;

/**
 * A vendor SDK's availability, probed once: NULL until probed, then OPEN or CLOSE.
 */
public enum Status {
    /**
     * NULL is an ordinary enum constant, distinct from a Java null reference.
     */
    NULL,
    OPEN,
    CLOSE
}
