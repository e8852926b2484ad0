/*
 * Holds the result of a charge cancellation: boxed amounts for balance, discount, refund and total
 * gift, then card and customer identifiers, a serial id, a message and a success flag. The class
 * only stores values and does no arithmetic among them.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ChargeCancella implements Serializable {
    /**
     * Amounts are boxed Double, so each can be null when absent; unboxing a null into a double
     * throws NullPointerException, so check for null before arithmetic.
     */
    private Double blance;
    private Double discount;
    /**
     * Binary floating point cannot hold values like 0.1 exactly, so sums of these amounts can show
     * small rounding errors.
     */
    private Double refundAmount;
    private Double totalGiftAmount;
    private String barCode;
    private String cardId;
    private String mobile;
    private String msg;
    private String nick;
    /**
     * Serial id is a String, so ids with leading zeros or letters keep their exact form.
     */
    private String serialId;
    private String userName;
    /**
     * Primitive boolean that is false until set, so only an explicit true marks success; msg is
     * independent and may be null in either case.
     */
    private boolean success;

    public Double getBlance() {
        return blance;
    }

    public void setBlance(Double blance) {
        this.blance = blance;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Double getTotalGiftAmount() {
        return totalGiftAmount;
    }

    public void setTotalGiftAmount(Double totalGiftAmount) {
        this.totalGiftAmount = totalGiftAmount;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
