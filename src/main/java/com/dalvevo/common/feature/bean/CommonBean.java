/*
 * Read-only holder with getters only; both fields stay null until a parser fills them.
 */
package com.dalvevo.common.feature.bean;

/**
 * The code/message answer of the server.
 */
public class CommonBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
