/*
 * Holds the reply to a member registration: success reports the outcome, and msg holds the
 * server's text, such as a failure reason.
 */
package com.ixdenex.memberapi.bean;

import java.io.Serializable;

/**
 * 会员注册的返回结果 (interface/registerByShopper.htm)
 */
public class GetRegisterResult implements Serializable {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
