/*
 * Serializable data holder for a shift-handover printout. It holds who hands over, the print and
 * period times, an imprest and description, money totals, order and diner counts, member recharge
 * figures, several text-valued VIP, credit and order fields, and four detail lists. Every member
 * is a plain field with a getter and setter, and nothing is validated, derived or formatted.
 * Whoever builds it must fill each value, and whoever prints it reads them back as stored.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.Selfaudit;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;

import java.io.Serializable;
import java.util.List;

/**
 * No field has an initialiser, so an unset number reads as 0 or 0.0 and an unset String or List
 * reads as null. Code that reads this object must cope with null lists and texts.
 */
public class ChangeShiftPrintEty implements Serializable{
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 695643651533305534L;

    /**
     * 交班人
     */
    private String cashierName;
    /**
     * 打印时间
     */
    private String printDate;
    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 预定金
     */
    private String imprest;
    /**
     * 描述
     */
    private String description;
    /**
     * 正常出品金额
     */
    private double originalPrice;
    /**
     * These totals are doubles with no rounding or formatting in this class, so the reader decides
     * how many decimals to show.
     */
    private double totalPrice;
    private double totalCashPrice;
    private double discountPrice;
    /**
     * 已结账数量
     */
    private double checkOutNum;
    /**
     * 未结帐数量
     */
    private double notCheckOutNum;
    /**
     * 用餐人数
     */
    private int consumersPeopleNum;
    /**
     * 人均消费
     */
    private double averageConsumers;
    /**
     * 会员充值数量
     */
    private double memberRechargeNum;
    /**
     * 会员充值金额
     */
    private double memberRechargePrice;
    /**
     * VIP赠送数量
     */
    private String vipGive;
    /**
     * Kept as text like vipGive, credit_refund and the other snake_case fields below; no parsing
     * or number conversion happens here.
     */
    private String vipRefuse;
    /**
     * 信用扣款
     */
    private String credit_refund;
    /**
     * 会员品
     */
    private String membership;
    /**
     * 挂账单
     */
    private String hang_order;
    /**
     * 餐台人数
     */
    private String people_num;
    /**
     * 操作明细
     */
    private List<Selfaudit> detail;
    /**
     * Holds Selfaudit entries, the same element type as detail and payModeList, so the three lists
     * can be filled from one source type.
     */
    private List<Selfaudit> groupPayList;
    /**
     * 支付方式统计
     */
    private List<Selfaudit> payModeList;
    /**
     * 现金收款明细
     */
    private List<TurnoverStatistics.CashOrderStatistics> cashPayList;
    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getPrintDate() {
        return printDate;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalCashPrice() {
        return totalCashPrice;
    }

    public void setTotalCashPrice(double totalCashPrice) {
        this.totalCashPrice = totalCashPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Order counts are stored as double rather than int, so a count of 12 comes back as 12.0
     * unless the reader formats it.
     */
    public double getCheckOutNum() {
        return checkOutNum;
    }

    public void setCheckOutNum(double checkOutNum) {
        this.checkOutNum = checkOutNum;
    }

    public double getNotCheckOutNum() {
        return notCheckOutNum;
    }

    public void setNotCheckOutNum(double notCheckOutNum) {
        this.notCheckOutNum = notCheckOutNum;
    }

    /**
     * Diner count as an int, while people_num holds a table head count as a String. The two are
     * set separately and never checked against each other.
     */
    public int getConsumersPeopleNum() {
        return consumersPeopleNum;
    }

    public void setConsumersPeopleNum(int consumersPeopleNum) {
        this.consumersPeopleNum = consumersPeopleNum;
    }

    /**
     * Returns whatever was last set; nothing here derives it from totalPrice and
     * consumersPeopleNum, so callers compute it, e.g. 300.0 / 4 diners = 75.0. With zero diners,
     * double division gives Infinity, or NaN for 0.0 / 0, rather than an exception.
     */
    public double getAverageConsumers() {
        return averageConsumers;
    }

    public void setAverageConsumers(double averageConsumers) {
        this.averageConsumers = averageConsumers;
    }

    public double getMemberRechargeNum() {
        return memberRechargeNum;
    }

    public void setMemberRechargeNum(double memberRechargeNum) {
        this.memberRechargeNum = memberRechargeNum;
    }

    public double getMemberRechargePrice() {
        return memberRechargePrice;
    }

    public void setMemberRechargePrice(double memberRechargePrice) {
        this.memberRechargePrice = memberRechargePrice;
    }

    public String getCredit_refund() {
        return credit_refund;
    }

    public void setCredit_refund(String credit_refund) {
        this.credit_refund = credit_refund;
    }

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public String getHang_order() {
        return hang_order;
    }

    public void setHang_order(String hang_order) {
        this.hang_order = hang_order;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getVipGive() {
        return vipGive;
    }

    public void setVipGive(String vipGive) {
        this.vipGive = vipGive;
    }

    public String getVipRefuse() {
        return vipRefuse;
    }

    public void setVipRefuse(String vipRefuse) {
        this.vipRefuse = vipRefuse;
    }

    public String getImprest() {
        return imprest;
    }

    public void setImprest(String imprest) {
        this.imprest = imprest;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Selfaudit> getDetail() {
        return detail;
    }

    /**
     * Stores the caller's list itself, not a copy, and accepts null. Later changes to that list
     * show through getDetail, and the other list setters behave the same way.
     */
    public void setDetail(List<Selfaudit> detail) {
        this.detail = detail;
    }

    public List<Selfaudit> getGroupPayList() {
        return groupPayList;
    }

    public void setGroupPayList(List<Selfaudit> groupPayList) {
        this.groupPayList = groupPayList;
    }


    public List<Selfaudit> getPayModeList() {
        return payModeList;
    }

    public void setPayModeList(List<Selfaudit> payModeList) {
        this.payModeList = payModeList;
    }

    public List<TurnoverStatistics.CashOrderStatistics> getCashPayList() {
        return cashPayList;
    }

    public void setCashPayList(List<TurnoverStatistics.CashOrderStatistics> cashPayList) {
        this.cashPayList = cashPayList;
    }
}
