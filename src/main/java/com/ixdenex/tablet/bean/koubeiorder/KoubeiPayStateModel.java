/*
 * Carries the result of a Koubei payment-state query. It holds a success flag with a failure
 * message, the latest batch status and payment method as integer codes, several amounts as
 * doubles, the pay time as text, a trade number, and the table the payment belongs to. There is no
 * logic here, so the meaning of the status and payment-method codes is set wherever the object is
 * filled and read.
 */
package com.ixdenex.tablet.bean.koubeiorder;

public class KoubeiPayStateModel {

    /**
     * msg : 失败原因
     * success : true/false
     * payStatus : 该批次的最新状态
     * payModel : 支付方式
     * totalPay : 金额
     * totalFee : 折后价
     * totalPrices : 价格
     * payTime : yyyy-MM-dd HH:mm:ss
     * thirdPromotionFee : 三方优惠
     * payPlatformPromotionFee : 折扣
     * promotionPrice : 支付平台优惠
     * tradeNo: 交易号
     * originalPrice: 原价
     * tableUid: 桌台UID
     * tableName: 桌台名称
     */

    private String msg;
    /**
     * Check this before the amounts: the field comments tie msg to the failure reason.
     */
    private boolean success;
    /**
     * Integer code for the batch's latest state; the codes are not defined in this class.
     */
    private int payStatus;
    private int payModel;
    /**
     * Amounts are doubles, so sums can carry binary rounding error (0.1 + 0.2 gives
     * 0.30000000000000004). An amount that was never set reads as 0.0, so a consumer cannot tell a
     * missing value from zero.
     */
    private double totalPay;
    private double totalFee;
    private double totalPrices;
    /**
     * Kept as text in the form yyyy-MM-dd HH:mm:ss rather than as a date, so it must be parsed
     * before any comparison or arithmetic.
     */
    private String payTime;
    private double thirdPromotionFee;
    private double payPlatformPromotionFee;
    private double promotionPrice;
    /**
     * Unset strings such as this one read as null, not as an empty string.
     */
    private String tradeNo;
    private double originalPrice;
    private String tableUid;
    private String tableName;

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

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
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

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public double getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(double thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public double getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }
}
