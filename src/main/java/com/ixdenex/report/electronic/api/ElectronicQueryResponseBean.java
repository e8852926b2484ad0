/*
 * Holds the result of an electronic invoice query: a list of DataBean records, each describing one
 * invoice. A record has the invoice number, issue time, invoice and order amounts, the buyer's
 * title, tax number, bank and contact details, the item name, and the tax rate and amount. There
 * is no logic beyond getters and setters. DataBean is Serializable, so a single record can be
 * placed in a Bundle or Intent extra.
 */
package com.ixdenex.report.electronic.api;

import java.io.Serializable;
import java.util.List;

/**
 * 电子发票开票记录查询结果。
 */
public class ElectronicQueryResponseBean {

    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一张电子发票。
     */
    public static class DataBean implements Serializable {
        /** 发票号 */
        private String einvNo;
        /** 开票时间（毫秒） */
        private long invoiceDate;
        /** 开票金额 */
        private double invoiceAmount;
        /**
         * Unset String fields such as this one stay null rather than empty.
         */
        private String orderNum;
        /** 抬头 */
        private String invoiceHeader;
        /** 税号 */
        private String dutyParagraph;
        /**
         * The buyer's bank, address and phone details are free text and are stored exactly as
         * received.
         */
        private String payerBankName;
        private String payerBankAccount;
        private String payerAddress;
        private String payerTel;
        private String payerContactMobile;
        /** 发票项目名称 */
        private String itemName;
        /**
         * The tax rate and tax amount are Strings, unlike the double amounts above, so they must
         * be parsed before any arithmetic.
         */
        private String itemTaxRate;
        private String itemTaxAmount;
        /** 订单金额 */
        private double originalPrice;
        /** 实收金额 */
        private double totalPrices;
        /**
         * The meaning of each payModel value is not defined here; it defaults to 0 when absent.
         */
        private int payModel;

        public String getEinvNo() {
            return einvNo;
        }

        public void setEinvNo(String einvNo) {
            this.einvNo = einvNo;
        }

        /**
         * Millisecond value per the field comment; it reads 0 when no time was set.
         */
        public long getInvoiceDate() {
            return invoiceDate;
        }

        public void setInvoiceDate(long invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        /**
         * Amounts are doubles, so sums and comparisons are subject to floating-point rounding.
         */
        public double getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(double invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getInvoiceHeader() {
            return invoiceHeader;
        }

        public void setInvoiceHeader(String invoiceHeader) {
            this.invoiceHeader = invoiceHeader;
        }

        public String getDutyParagraph() {
            return dutyParagraph;
        }

        public void setDutyParagraph(String dutyParagraph) {
            this.dutyParagraph = dutyParagraph;
        }

        public String getPayerBankName() {
            return payerBankName;
        }

        public void setPayerBankName(String payerBankName) {
            this.payerBankName = payerBankName;
        }

        public String getPayerBankAccount() {
            return payerBankAccount;
        }

        public void setPayerBankAccount(String payerBankAccount) {
            this.payerBankAccount = payerBankAccount;
        }

        public String getPayerAddress() {
            return payerAddress;
        }

        public void setPayerAddress(String payerAddress) {
            this.payerAddress = payerAddress;
        }

        public String getPayerTel() {
            return payerTel;
        }

        public void setPayerTel(String payerTel) {
            this.payerTel = payerTel;
        }

        public String getPayerContactMobile() {
            return payerContactMobile;
        }

        public void setPayerContactMobile(String payerContactMobile) {
            this.payerContactMobile = payerContactMobile;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemTaxRate() {
            return itemTaxRate;
        }

        public void setItemTaxRate(String itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
        }

        public String getItemTaxAmount() {
            return itemTaxAmount;
        }

        public void setItemTaxAmount(String itemTaxAmount) {
            this.itemTaxAmount = itemTaxAmount;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getTotalPrices() {
            return totalPrices;
        }

        public void setTotalPrices(double totalPrices) {
            this.totalPrices = totalPrices;
        }

        public int getPayModel() {
            return payModel;
        }

        public void setPayModel(int payModel) {
            this.payModel = payModel;
        }
    }
}
