/*
 * Serializable holder for the result of an order-fetch call: the msg, success flag and code of the
 * response, plus the shopper, machine and order ids and a refund reason. Every field but success
 * is a string, even the numeric ids, so callers must parse them themselves.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;

public class GetOrders implements Serializable {

    /**
     * Fixed value so serialized instances keep matching this class; changing it makes earlier
     * serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -5717016407745514298L;
    /**
     * msg : success
     * success : true
     * code : 200
     * shopperId : 179017686
     * machineId : 12345678
     * orderNum : 1234567
     * elemeOrderId : 7276594645053875684
     */
    private String msg;
    /**
     * The only non-string field; read through isSuccess, following the bean convention for
     * booleans.
     */
    private boolean success;
    private String code;
    private String shopperId;
    private String machineId;
    private String orderNum;
    private String elemeOrderId;
    /**
     * Not shown in the sample response above, so it may be absent and stay null.
     */
    private String refundReason;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setElemeOrderId(String elemeOrderId) {
        this.elemeOrderId = elemeOrderId;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getShopperId() {
        return shopperId;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getElemeOrderId() {
        return elemeOrderId;
    }

    public String getRefundReason() {
        return refundReason;
    }


}
