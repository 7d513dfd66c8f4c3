/*
 * SamsApi.init maps each value to the matching IapHelper operation mode.
 */
package com.dalvevo.third.sams;

/**
 * Samsung IAP operation mode: test purchases, test failures, or real purchases.
 */
public enum SamsMode {
    TEST, TEST_FAILURE, PRODUCTION
}
