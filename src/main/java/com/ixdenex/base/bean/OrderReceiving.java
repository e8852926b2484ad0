/*
 * Carries code, msg and subMsg as three independent Strings, each null until set and stored
 * without checks. code is text, not a number, so comparisons against it must be made on strings.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class OrderReceiving implements Serializable {
    private String code;
    private String msg;
    private String subMsg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }
}
