/*
 * Holds one member top-up record. It covers who topped up, the amounts credited and paid, the
 * balance afterwards, the pay mode, the time and the refund status. It implements Serializable, so
 * a record can be put into a Bundle or Intent as one value. Each field has a plain getter and
 * setter with no checks or conversions.
 */
package com.ixdenex.member.bean;

import java.io.Serializable;

/**
 * 会员充值记录 (interface 会员充值记录查询的返回)
 */
public class RechargeRecordBean implements Serializable {
    /**
     * 充值流水号
     */
    private String serialId;
    /**
     * 会员id
     */
    private String uid;
    /**
     * 会员手机号
     */
    private String mobile;
    /**
     * 会员卡号
     */
    private String cardId;
    /**
     * 昵称
     */
    private String nick;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 会员折扣
     */
    private double discount;
    /**
     * 到账金额(含赠送)
     */
    private double prypay;
    /**
     * 实付金额
     */
    private double realMoney;
    /**
     * 充值后余额
     */
    private double balance;
    /**
     * 支付方式
     */
    private int pryModeul;
    /**
     * 自定义支付方式编码
     */
    private String payCode;
    /**
     * 充值时间
     */
    private long prypayTime;
    /**
     * 是否已全额退款 1 是
     */
    private int isAllRefund;
    /**
     * 已退金额
     */
    private double refundRealPrice;
    /**
     * 退款原因
     */
    private String refundDesc;

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * The credited amount includes any bonus, so it can exceed getRealMoney; for example, paying
     * 100 with a bonus of 20 credits 120.
     */
    public double getPrypay() {
        return prypay;
    }

    public void setPrypay(double prypay) {
        this.prypay = prypay;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * An int code for the pay mode; getPayCode holds the code of a custom method.
     */
    public int getPryModeul() {
        return pryModeul;
    }

    public void setPryModeul(int pryModeul) {
        this.pryModeul = pryModeul;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public long getPrypayTime() {
        return prypayTime;
    }

    public void setPrypayTime(long prypayTime) {
        this.prypayTime = prypayTime;
    }

    /**
     * Only the value 1 marks a full refund; compare against 1 rather than treating the field as a
     * flag.
     */
    public int getIsAllRefund() {
        return isAllRefund;
    }

    public void setIsAllRefund(int isAllRefund) {
        this.isAllRefund = isAllRefund;
    }

    /**
     * The amount already refunded, read together with getIsAllRefund and getRefundDesc.
     */
    public double getRefundRealPrice() {
        return refundRealPrice;
    }

    public void setRefundRealPrice(double refundRealPrice) {
        this.refundRealPrice = refundRealPrice;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    /**
     * The member id; getMobile and getCardId are the record's other member identifiers.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
