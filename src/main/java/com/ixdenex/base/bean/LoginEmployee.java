package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class LoginEmployee implements Serializable {
    private DataBean data;
    private long shopperId;
    private String success;
    private String msg;
    private String shopperNick;
    private String shopperPId;
    private String shopperUsername;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public long getShopperId() {
        return shopperId;
    }

    public void setShopperId(long shopperId) {
        this.shopperId = shopperId;
    }

    public String isSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getShopperNick() {
        return shopperNick;
    }

    public void setShopperNick(String shopperNick) {
        this.shopperNick = shopperNick;
    }

    public String getShopperPId() {
        return shopperPId;
    }

    public void setShopperPId(String shopperPId) {
        this.shopperPId = shopperPId;
    }

    public String getShopperUsername() {
        return shopperUsername;
    }

    public void setShopperUsername(String shopperUsername) {
        this.shopperUsername = shopperUsername;
    }

    public static class DataBean implements Serializable {
    }
}
