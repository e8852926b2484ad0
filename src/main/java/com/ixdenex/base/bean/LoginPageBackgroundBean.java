package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class LoginPageBackgroundBean implements Serializable {
    private String data;
    private String success;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {
    }
}
