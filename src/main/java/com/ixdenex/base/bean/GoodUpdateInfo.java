package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class GoodUpdateInfo implements Serializable {
    private String success;
    private String subMsg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }
}
