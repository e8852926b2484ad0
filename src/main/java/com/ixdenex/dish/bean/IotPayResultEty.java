/*
 * Serializable holder for the outcome of a pay attempt, with a success flag plus buyer, bar code,
 * token, code type and device serial fields.
 */
package com.ixdenex.dish.bean;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor and plain accessors, so a new instance reads
 * success as false and every string as null until its setters are called.
 */
public class IotPayResultEty implements Serializable{
    private boolean success;
    private String buyerId;
    private String barCode;
    private String ftoken;
    private String codeType;
    private String deviceSn;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getFtoken() {
        return ftoken;
    }

    public void setFtoken(String ftoken) {
        this.ftoken = ftoken;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
