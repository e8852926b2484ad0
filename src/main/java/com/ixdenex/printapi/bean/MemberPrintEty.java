/*
 * Serializable data holder for a member-card receipt. It holds shop, title, machine, card,
 * discount, dates, separate top-up, refund and given amounts, balance, pay type and user name, all
 * as Strings, plus a boolean refund flag. Nothing here formats or parses values: the caller fills
 * the fields and the reader gets them back unchanged.
 */
package com.ixdenex.printapi.bean;

import java.io.Serializable;

public class MemberPrintEty implements Serializable{
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -8412874181212238266L;
    private String shopperName;
    private String ticketTitle;
    private String machineName;
    /**
     * The field name starts with a capital letter, but the accessors use the usual getSerialNumber
     * / setSerialNumber form. Bean tools therefore see a property named serialNumber.
     */
    private String SerialNumber;
    private String cardNum;
    private String discount;
    private String printDate;
    private String topUpDate;
    private String refundDate;
    /**
     * Amounts are kept as text, so no arithmetic or rounding happens here; a value such as
     * "100.00" is returned exactly as supplied.
     */
    private String topUpAmount;
    private String refundAmount;
    private String givenAmount;
    private String ccountBalance;
    private String payType;
    private String userName;
    /**
     * The accessors are isRefund and setRefund, so bean tools name this property refund, not
     * isRefund. It defaults to false when setRefund is never called.
     */
    private boolean isRefund;
    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrintDate() {
        return printDate;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getTopUpDate() {
        return topUpDate;
    }

    public void setTopUpDate(String topUpDate) {
        this.topUpDate = topUpDate;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getTopUpAmount() {
        return topUpAmount;
    }

    public void setTopUpAmount(String topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public String getGivenAmount() {
        return givenAmount;
    }

    public void setGivenAmount(String givenAmount) {
        this.givenAmount = givenAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getCcountBalance() {
        return ccountBalance;
    }

    public void setCcountBalance(String ccountBalance) {
        this.ccountBalance = ccountBalance;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }
}
