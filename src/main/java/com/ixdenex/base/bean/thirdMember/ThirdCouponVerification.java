package com.ixdenex.base.bean.thirdMember;

import com.ixdenex.base.bean.RefundResultBean;

import java.io.Serializable;
import java.util.List;

public class ThirdCouponVerification implements Serializable {
    private String code;
    private RefundResultBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public RefundResultBean getData() {
        return data;
    }

    public void setData(RefundResultBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
    }
}
