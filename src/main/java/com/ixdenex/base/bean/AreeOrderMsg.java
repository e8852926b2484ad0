/*
 * Serializable result of an order call, holding a message text and a success flag, each readable
 * and settable through plain accessors.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class AreeOrderMsg implements Serializable {
    private String msg;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
