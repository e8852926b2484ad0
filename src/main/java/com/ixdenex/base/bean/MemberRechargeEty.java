/*
 * Gathers one member-card recharge: the card and member identity, the prepaid amount, the
 * resulting balance, the discount, the money received and how it was paid, the trade and serial
 * numbers, a time value and any campaign vouchers attached. It is a serializable holder with no
 * logic. Fields start at null or zero and are filled one by one through the setters.
 */
package com.ixdenex.base.bean;

import calsavel.bean.CampaignVoucherEty;

import java.io.Serializable;
import java.util.List;

public class MemberRechargeEty implements Serializable {

    /**
     * Java serialization compares this id when reading an instance back, so changing it makes
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 2867084235348983398L;

    private String cardId;
    private double discount;
    /**
     * A String here, whereas MemberPointsConsumeResult keeps uid as an int, so the two must be
     * converted when combined.
     */
    private String uid;
    private String serialId;
    private String tradeNo;
    private String nick;
    private String mobile;
    private String userName;
    private double prypay;
    private double blance;
    /**
     * The setter stores the list reference exactly as given, so later changes the caller makes to
     * that list are seen through getVoucherList too.
     */
    private List<CampaignVoucherEty> voucherList;
    private String barCode;
    private double realMoney;//实收金额
    private String payModel;//支付方式
    /**
     * Held as a plain long. No unit or time zone is enforced here, so writers and readers must
     * agree on one.
     */
    private long prypayTime;//充值时间



    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }


    public double getBlance() {
        return blance;
    }

    public void setBlance(double blance) {
        this.blance = blance;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public double getPrypay() {
        return prypay;
    }

    public void setPrypay(double prypay) {
        this.prypay = prypay;
    }

    public String getPayModel() {
        return payModel;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public long getPrypayTime() {
        return prypayTime;
    }

    public void setPrypayTime(long prypayTime) {
        this.prypayTime = prypayTime;
    }

    public List<CampaignVoucherEty> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<CampaignVoucherEty> voucherList) {
        this.voucherList = voucherList;
    }
}
