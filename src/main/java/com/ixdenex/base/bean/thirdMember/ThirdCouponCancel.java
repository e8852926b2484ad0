package com.ixdenex.base.bean.thirdMember;

import java.io.Serializable;
import java.util.List;

public class ThirdCouponCancel implements Serializable {
    private String success;
    private String code;
    private String msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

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
}
