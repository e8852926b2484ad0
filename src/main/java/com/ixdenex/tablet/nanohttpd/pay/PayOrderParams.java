/*
 * Carries one payment operation as fields set through setters: the order and the pay detail come
 * in as strings, alongside orderNum, a numeric payDetailId, payMsg and a long updateTime. Nothing
 * here checks or parses the values. Until set, numeric fields read 0 and strings read null.
 */
package com.ixdenex.tablet.nanohttpd.pay;

import com.ixdenex.base.bean.NanoHttpdParmsInfo;

/**
 * 副机发给主机的支付操作请求（classCode 9000），由 JSON 解析得到
 */
public class PayOrderParams extends NanoHttpdParmsInfo {

    private String order;
    private String orderNum;
    private String payDetail;
    private long payDetailId;
    private String payMsg;
    private long updateTime;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(String payDetail) {
        this.payDetail = payDetail;
    }

    public long getPayDetailId() {
        return payDetailId;
    }

    public void setPayDetailId(long payDetailId) {
        this.payDetailId = payDetailId;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
