/*
 * Receives one Info object as the answer to a query.
 */
package com.dalvevo.common.manage.bean;

public interface InfoCallback {
    void result(Info info);
}
