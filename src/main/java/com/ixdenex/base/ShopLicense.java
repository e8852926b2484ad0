/*
 * Serializable holder that pairs a license string with an int count; both fields stay null and 0
 * until their setters run, and no range is checked here.
 */
package com.ixdenex.base;

import java.io.Serializable;

/**
 * 门店的序列号（激活码）及其剩余可激活次数，-1 为不限次数。
 */
public class ShopLicense implements Serializable {

    private String licenseNum;
    private int remainCount;

    public String getLicenseNum() {
        return licenseNum;
    }

    public void setLicenseNum(String licenseNum) {
        this.licenseNum = licenseNum;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }
}
