/*
 * Reports whether APM initialisation succeeded or failed, with no further detail.
 */
package com.dalvevo.common.apm;

public interface ApmCallback {
    void onInitSuccess();

    void onInitFail();
}
