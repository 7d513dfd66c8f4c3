/*
 * Holds no fields of its own; the constructor discards its argument, so every instance is the same
 * whatever parent is passed.
 */
package com.talnora.sdk.entrance.entity;

import java.io.Serializable;

/**
 * Root of the facade's request entities.
 */
public class EfunEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * @param parent the entity this one derives from; every caller passes null
     */
    public EfunEntity(EfunEntity parent) {
    }
}
