/*
 * Carries one voucher redemption result as a plain serializable bean with a no-argument
 * constructor and a getter and setter per field. It has no database mapping and no logic, and
 * unset fields keep Java defaults of null, 0 or 0.0.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 口碑券核销记录（接口返回）。
 */
public class KoubeiVoucherVerifyEty implements Serializable {

    /**
     * Fixed at 1, so adding or removing fields does not by itself break Java deserialization of
     * earlier serialized instances; fields missing from the stream simply read back as defaults.
     */
    private static final long serialVersionUID = 1L;

    private String subject;
    /**
     * The creation time is a raw long while cancelTime below is a Date, so the two must be brought
     * to one form before they are compared.
     */
    private long createTime;
    /**
     * The money amounts are doubles, so sums and differences of them can carry binary rounding
     * error, and no relation among them is enforced here.
     */
    private double amount;
    private double originalPrice;
    private double nowPrice;
    private double discountAmount;
    private double buyerPayAmount;
    private double koubeiAmount;
    private String ticketCode;
    private Date cancelTime;
    private String orderNo;
    private String cancelShop;

    public KoubeiVoucherVerifyEty() {
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getBuyerPayAmount() {
        return buyerPayAmount;
    }

    public void setBuyerPayAmount(double buyerPayAmount) {
        this.buyerPayAmount = buyerPayAmount;
    }

    public double getKoubeiAmount() {
        return koubeiAmount;
    }

    public void setKoubeiAmount(double koubeiAmount) {
        this.koubeiAmount = koubeiAmount;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public Date getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCancelShop() {
        return cancelShop;
    }

    public void setCancelShop(String cancelShop) {
        this.cancelShop = cancelShop;
    }

}
