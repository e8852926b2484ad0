/*
 * Serializable result holder with a code, a message and a success flag. Because success is a
 * primitive boolean it reads false until set, while code and msg start as null.
 */
package com.ixdenex.base.bean.thirdMember;

import java.io.Serializable;
import java.util.List;

public class ThirdCouponCancel implements Serializable {
    private String code;
    private String msg;
    private boolean success;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
