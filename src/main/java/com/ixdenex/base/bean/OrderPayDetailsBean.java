package com.ixdenex.base.bean;

import calsavel.bean.Order;

import java.io.Serializable;
import java.util.List;

public class OrderPayDetailsBean implements Serializable {
    private int payCode;
    private String payModel;
    private String createTime;
    private String customId;
    private String customName;
    private String guidJobNum;
    private String isSystemPay;
    private String jobNum;
    private String machineId;
    private String modifyTime;
    private String orderDate;
    private Order orderNum;
    private String payOrderNum;
    private double payPlatformPromotionFee;
    private int payStatus;
    private String payTime;
    private String payType;
    private String sellerId;
    private String serviceId;
    private String shopId;
    private String storeId;
    private String subject;
    private double thirdPromotionFee;
    private String totalFee;
    private double totalPay;
    private double totalPrices;
    private String tradeNo;

    public int getPayCode() {
        return payCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public String getPayModel() {
        return payModel;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getGuidJobNum() {
        return guidJobNum;
    }

    public void setGuidJobNum(String guidJobNum) {
        this.guidJobNum = guidJobNum;
    }

    public String getIsSystemPay() {
        return isSystemPay;
    }

    public void setIsSystemPay(String isSystemPay) {
        this.isSystemPay = isSystemPay;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public Order getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Order orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public double getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public double getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(double thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
