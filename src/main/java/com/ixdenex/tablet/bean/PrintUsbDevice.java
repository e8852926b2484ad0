/*
 * Holds three strings, each null until set. The vendor and product IDs are kept as text, so any
 * comparison with numeric USB IDs needs a conversion by the caller.
 */
package com.ixdenex.tablet.bean;

/**
 * USB 打印机过滤表（res/xml/device_filter）中的一项：厂商号、产品号、打印机名称
 */
public class PrintUsbDevice {

    private String vendorId;
    private String productId;
    private String printName;

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }
}
