/*
 * Holds the result of an employee login: the shopper's id, nickname, parent id and username, a
 * success value and message. It also holds a DataBean listing machine devices with an id. There is
 * no logic beyond the accessors.
 */
package com.ixdenex.base.bean;

import calsavel.bean.ShopDevice;

import java.io.Serializable;
import java.util.List;

public class LoginEmployee implements Serializable {
    private DataBean data;
    private String shopperId;
    /**
     * A String, not a boolean, so any test of success is a string comparison. It is null when
     * absent.
     */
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

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    /**
     * Named like a boolean accessor but returns the String. JavaBeans introspection accepts the is
     * prefix only for boolean properties, so tools using it will not treat this as the getter for
     * success.
     */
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
        /**
         * Each element is a local ShopDevice entity; the list is null until set.
         */
        private List<ShopDevice> machines;
        /**
         * A String id kept separate from the outer shopperId.
         */
        private String id;

        public List<ShopDevice> getMachines() {
            return machines;
        }

        public void setMachines(List<ShopDevice> machines) {
            this.machines = machines;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
