/*
 * Holds one payment record as twenty-seven fields behind plain getter and setter pairs, and no
 * method reads or changes more than its own field. Nothing derives one amount from another:
 * setting totalPay leaves totalFee, totalPrices and the promotion fees as they were, so callers
 * must keep them consistent themselves. Unset numeric fields read as 0 and String fields as null.
 * The class is Serializable without a declared serialVersionUID, so adding a field changes the
 * computed stream identifier.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class OrderPayDetailsBean implements Serializable {
    /**
     * isSystemPay, payModel, payType and payStatus are raw int codes with no range or enum check,
     * so any int is accepted, and an unset code reads as 0.
     */
    private int isSystemPay;
    /**
     * machineId is a long, while serviceId, shopId and storeId below are int, so those three
     * cannot hold values above 2147483647.
     */
    private long machineId;
    private String orderNum;
    private String payCode;
    private int payModel;
    private int payType;
    private int serviceId;
    private int shopId;
    private int storeId;
    /**
     * Amounts are doubles taken as given; negative values and NaN are stored without complaint.
     */
    private double totalFee;
    /**
     * Times and dates are kept as Strings, so no format is parsed or enforced here, and comparing
     * two of them with String methods compares text rather than moments in time.
     */
    private String createTime;
    private String customId;
    private String customName;
    private String guidJobNum;
    /**
     * jobNum and guidJobNum are independent Strings; setting one does not fill the other.
     */
    private String jobNum;
    private String modifyTime;
    private String orderDate;
    /**
     * orderNum, payOrderNum and tradeNo are three separate identifiers, and no link between them
     * is enforced.
     */
    private String payOrderNum;
    /**
     * payPlatformPromotionFee and thirdPromotionFee are stored separately, and this class never
     * subtracts them from any total.
     */
    private double payPlatformPromotionFee;
    private int payStatus;
    private String payTime;
    private String sellerId;
    private String subject;
    private double thirdPromotionFee;
    private double totalPay;
    private double totalPrices;
    private String tradeNo;

    public int getIsSystemPay() {
        return isSystemPay;
    }

    public void setIsSystemPay(int isSystemPay) {
        this.isSystemPay = isSystemPay;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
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

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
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

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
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
