/*
 * Carries the reply to a Koubei post-pay processing call: a success flag with a failure message,
 * the discounted, consumed and original amounts, and a serial number stored as timeOutBatchNo. It
 * is a plain holder with getters and setters and no validation.
 */
package com.ixdenex.tablet.bean.koubeiorder;

public class KoubeiPostPayPrcoessModel {
    
    /**
     * msg : 失败原因
     * success : true,false
     * totalFee : 折后金额
     * totalPrices : 消费金额
     * originalPrice : 原价
     * timeOutBatchNo : 流水号
     */

    private String msg;
    /**
     * When false, msg holds the reason; unset doubles read as 0.0 and unset strings as null.
     */
    private boolean success;
    private double totalFee;
    private double totalPrices;
    private double originalPrice;
    /**
     * The serial number is kept as a String, so leading zeros are preserved.
     */
    private String timeOutBatchNo;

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

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getTimeOutBatchNo() {
        return timeOutBatchNo;
    }

    public void setTimeOutBatchNo(String timeOutBatchNo) {
        this.timeOutBatchNo = timeOutBatchNo;
    }
}
