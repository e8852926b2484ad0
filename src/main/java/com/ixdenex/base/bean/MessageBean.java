/*
 * Holds five message values in plain accessor pairs and implements Serializable, so it can be
 * written with Java object serialization.
 */
package com.ixdenex.base.bean;


import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    /**
     * goodId and goodsId are two separate long fields: setting one never changes the other, and
     * each is 0 until set.
     */
    private long goodId;
    private long goodsId;
    private String message;
    private String operateType;
    private String type;

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
