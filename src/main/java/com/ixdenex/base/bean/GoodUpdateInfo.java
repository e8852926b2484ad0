/*
 * Carries the outcome of a goods update: a success flag and a sub message string, which is null
 * when not set.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class GoodUpdateInfo implements Serializable {
    private String subMsg;
    private boolean success;

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
