package com.ixdenex.base.bean;

import calsavel.bean.CurrentPromotion;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    private String goodId;
    private CurrentPromotion goodsId;
    private String message;
    private String operateType;
    private String type;

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public CurrentPromotion getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(CurrentPromotion goodsId) {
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
