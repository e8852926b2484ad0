/*
 * Wraps a payment response: a result code, an account string and a nested result holding the trade
 * details. The nested ResultEntity records the buyer's identity, the trade number, the partner,
 * the total, received, buyer-paid and invoiced amounts, the discountable and undiscountable
 * splits, the shop and platform promotions, the payment time and error details. Both classes are
 * mutable holders with no logic, and nothing checks that the amounts agree with each other or with
 * resultCode.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;

public class PayMessage implements Serializable {

    /**
     * Null until setResult is called. getResult returns the field as is, so callers must check it
     * before reading trade details.
     */
    private ResultEntity result;
    /**
     * A String code, so comparisons need equals rather than ==, and an unset code reads as null.
     */
    private String resultCode;
    private String alipayAccount;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public ResultEntity getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    /**
     * Static nested, so it holds no reference to an enclosing PayMessage and can be created and
     * filled on its own before being passed to setResult.
     */
    public static class ResultEntity {
        private String buyerUserId;
        private String tradeNo;
        private String partner;
        private String buyerLogonId;
        /**
         * The amounts are primitive doubles, so an amount that was never set reads as 0.0 and
         * cannot be told apart from a real zero.
         */
        private double totalAmount;
        private double receiptAmount;
        private double buyerPayAmount;
        /**
         * Unlike the neighbouring amounts, pointAmount and invoiceAmount are Strings, so callers
         * must parse them before doing arithmetic and must allow for null.
         */
        private String pointAmount;
        private double undiscountableAmount;
        private double discountableAmount;
        private double shopPromotionAmount;
        private double payPlatformPromotionAmount;
        private String invoiceAmount;
        /**
         * Kept as a String, and no parsing or time-zone handling happens in this class.
         */
        private String gmtPayment;
        /**
         * The error details sit in the same object as the amounts. Each setter changes only its
         * own field, so a reused instance keeps any earlier error values until they are
         * overwritten.
         */
        private String detailErrorCode;
        private String detailErrorDes;

        public String getDetailErrorCode() {
            return detailErrorCode;
        }

        public void setDetailErrorCode(String detailErrorCode) {
            this.detailErrorCode = detailErrorCode;
        }

        public String getDetailErrorDes() {
            return detailErrorDes;
        }

        public void setDetailErrorDes(String detailErrorDes) {
            this.detailErrorDes = detailErrorDes;
        }

        public void setBuyerUserId(String buyerUserId) {
            this.buyerUserId = buyerUserId;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public void setBuyerLogonId(String buyerLogonId) {
            this.buyerLogonId = buyerLogonId;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setReceiptAmount(double receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public void setBuyerPayAmount(double buyerPayAmount) {
            this.buyerPayAmount = buyerPayAmount;
        }

        public void setPointAmount(String pointAmount) {
            this.pointAmount = pointAmount;
        }

        public void setUndiscountableAmount(double undiscountableAmount) {
            this.undiscountableAmount = undiscountableAmount;
        }

        public void setDiscountableAmount(double discountableAmount) {
            this.discountableAmount = discountableAmount;
        }

        public void setShopPromotionAmount(double shopPromotionAmount) {
            this.shopPromotionAmount = shopPromotionAmount;
        }

        public void setPayPlatformPromotionAmount(double payPlatformPromotionAmount) {
            this.payPlatformPromotionAmount = payPlatformPromotionAmount;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public void setGmtPayment(String gmtPayment) {
            this.gmtPayment = gmtPayment;
        }

        public String getBuyerUserId() {
            return buyerUserId;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getPartner() {
            return partner;
        }

        public String getBuyerLogonId() {
            return buyerLogonId;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getReceiptAmount() {
            return receiptAmount;
        }

        public double getBuyerPayAmount() {
            return buyerPayAmount;
        }

        public String getPointAmount() {
            return pointAmount;
        }

        public double getUndiscountableAmount() {
            return undiscountableAmount;
        }

        public double getDiscountableAmount() {
            return discountableAmount;
        }

        public double getShopPromotionAmount() {
            return shopPromotionAmount;
        }

        public double getPayPlatformPromotionAmount() {
            return payPlatformPromotionAmount;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public String getGmtPayment() {
            return gmtPayment;
        }
    }
}
