package com.talnora.sdk.entrance.entity;

/**
 * One expanded account of a bind result.
 */
public class EfunAccountExpandsEntity {
}
