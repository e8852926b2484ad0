/*
 * Supplies the pay-method tiles for the cashier page. It returns a copy of the list configured in
 * PayModelUtil and builds two system tiles by hand, which are told apart by prop_value.
 */
package com.ixdenex.dish.inner.utils;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PayModelUtil;

import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银页用到的支付方式
 */
public class PayModeHelper {

    /**
     * 刷脸付的 prop_value
     */
    public static final int PROP_VALUE_SMILE_PAY = 301301301;
    /**
     * “其他支付”占位格的 prop_value：点它打开支付方式选择
     */
    public static final int PROP_VALUE_OTHER = 0;

    private PayModeHelper() {
    }

    /**
     * 收银页的支付方式 (按 PayModelUtil 初始化的顺序，复制一份，收银页可以替换其中的格子)
     */
    public static List<PayModeEty> getCashierPayMode() {
        // The new ArrayList holds the same PayModeEty objects, so callers can add or replace tiles
        // without changing PayModelUtil's list, but editing a tile changes it there too.
        return new ArrayList<>(PayModelUtil.getInstanse().getCashierPay());
    }

    /**
     * 刷脸付 (系统支付方式)
     */
    public static PayModeEty createSmilePayMode() {
        PayModeEty smilePayMode = new PayModeEty();
        // The name is read from the string resource on each call, so it follows the current
        // language.
        smilePayMode.setModule_name(StringXmlUtil.getInstance().getString(R.string.text_smile_pay));
        smilePayMode.setPay_type(0);
        smilePayMode.setIs_system_pay("1");
        smilePayMode.setProp_value(PROP_VALUE_SMILE_PAY);
        return smilePayMode;
    }

    /**
     * 名称为 name 的“其他支付”占位格
     */
    public static PayModeEty createPayMode(String name) {
        PayModeEty payMode = new PayModeEty();
        payMode.setModule_name(name);
        payMode.setPay_type(1);
        payMode.setIs_system_pay("1");
        // Every tile made here gets the same prop_value, so two such tiles differ only by
        // module_name.
        payMode.setProp_value(PROP_VALUE_OTHER);
        return payMode;
    }
}
