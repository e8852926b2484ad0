/*
 * Holds invoice settings as plain values: an item name, number and tax rate, a short name, shop
 * name and shop unique key, a numeric store id, the taxContro and tax registration strings, and a
 * server type string. No field is checked or derived; each setter stores its argument and each
 * getter returns it. Unset strings read as null, and the tax rate and store id read as 0.
 */
package com.ixdenex.base.bean;

/**
 * 发票功能基本配置类
 */

public class InvoiceConfig {
    private String itemName;
    private String itemNo;
    private double itemTaxRate;
    private String mShortName;
    private String shopName;
    private String shopUnique;
    private int storeId;
    private String taxContro;
    private String taxRegisterNo;
    private String invoiceServerType;//1-超级收银约束版 2-超级收银Goodlife版  3-超级收银服务版

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public double getItemTaxRate() {
        return itemTaxRate;
    }

    public void setItemTaxRate(double itemTaxRate) {
        this.itemTaxRate = itemTaxRate;
    }

    /**
     * The accessor pair is getMShortName/setMShortName, so JavaBeans introspection names the
     * property MShortName, not the field name mShortName.
     */
    public String getMShortName() {
        return mShortName;
    }

    public void setMShortName(String MShortName) {
        mShortName = MShortName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopUnique() {
        return shopUnique;
    }

    public void setShopUnique(String shopUnique) {
        this.shopUnique = shopUnique;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTaxContro() {
        return taxContro;
    }

    public void setTaxContro(String taxContro) {
        this.taxContro = taxContro;
    }

    public String getTaxRegisterNo() {
        return taxRegisterNo;
    }

    public void setTaxRegisterNo(String taxRegisterNo) {
        this.taxRegisterNo = taxRegisterNo;
    }

    public String getInvoiceServerType() {
        return invoiceServerType;
    }

    public void setInvoiceServerType(String invoiceServerType) {
        this.invoiceServerType = invoiceServerType;
    }


}
