/*
 * An unchecked exception that carries a numeric code and a message for a failed request.
 */
package com.ixdenex.base.framework.exception;

/**
 * A failed request or a rejected answer, carrying the message shown to the user.
 */
public class ApiException extends RuntimeException {

    private int code;
    private String msg;

    public ApiException(String msg) {
        // The message-only form leaves the code at 0.
        super(msg);
        this.msg = msg;
    }

    public ApiException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
