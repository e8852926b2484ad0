/*
 * Holds one payment-method entry for the shortcut settings: its code, name, built-in model number,
 * display type and two ordering values. Equality and hashing use only payCode, payName and
 * showType, so two entries that differ only in payModel, sort or inputSort compare equal and
 * collapse into one in hash-based collections.
 */
package com.ixdenex.setting.pay.shortcut.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PayModelSettingBean implements Serializable {
    /**版本号*/
    private static final long serialVersionUID = 2642344666367904563L;

    /**
     * 支付方式编码
     */
    private String payCode;

    /**
     * 显示类型，默认-1，1：显示，2：添加按钮
     */
    private int showType = -1;

    /**
     * 内置支付方式编码
     */
    private int payModel;

    /**
     * 支付方式名称
     */
    private String payName;

    private int inputSort;

    /**
     * Boxed, so unlike inputSort it stays null until set; callers that unbox it must check for
     * null first.
     */
    private Integer sort;

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getInputSort() {
        return inputSort;
    }

    public void setInputSort(int inputSort) {
        this.inputSort = inputSort;
    }

    @Override
    public int hashCode() {
        // Hashes the concatenated string, so payCode "A", showType 1 and payName "Cash" hash as
        // "A1Cash"; a null field is concatenated as "null", which keeps the hashes of any two
        // equal entries the same.
        return (payCode+showType+payName).hashCode();
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }
        boolean equal = false;
        if (obj instanceof PayModelSettingBean) {
            PayModelSettingBean temp = (PayModelSettingBean) obj;
            // TextUtils.equals counts two nulls as equal, so entries with an unset name and code
            // match each other.
            equal = TextUtils.equals(this.payName, temp.payName) && TextUtils.equals(this.payCode, temp.payCode)
                    && this.showType == ((PayModelSettingBean) obj).showType;
        }
        return equal;

    }
}
