/*
 * Wraps msg and a success flag around a nested DataBean whose only field is shop_code. Reading the
 * code takes getData().getShop_code(), and data stays null until set.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoNew implements Serializable {
    private DataBean data;
    private String msg;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Because it is static and nested, it can be built and deserialized without an outer
     * UserInfoNew instance.
     */
    public static class DataBean implements Serializable {
        private String shop_code;

        public String getShop_code() {
            return shop_code;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }
    }
}
