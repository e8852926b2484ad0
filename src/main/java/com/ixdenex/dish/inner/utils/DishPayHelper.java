/*
 * Static helpers that write money amounts into payment-screen views. Each text setter also stores
 * the raw amount as a string tag, so other code can read the number back without parsing the
 * formatted text. The edit helper puts the cursor after the value it writes, and the focus helper
 * switches between two rounded backgrounds.
 */
package com.ixdenex.dish.inner.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;

public class DishPayHelper {
    /**
     * 设置应收文字及金额
     * @param textView
     * @param receivable
     */
    public static void setReceivableTextView(TextView textView, double receivable) {
        // The amount is formatted by numConvert and given the yuan suffix before it is inserted
        // into the should-charge template.
        String receivableMoney = DoubleUtil.numConvert(Double.valueOf(receivable)) + StringXmlUtil.getInstance().getString(R.string.text_yuan);
        textView.setText(StringXmlUtil.getInstance().getString(R.string.dish_should_charge_text,receivableMoney));
        textView.setTag("" + receivable);
    }

    /**
     * 设置金额
     * @param textView
     * @param money
     */
    public static void setPriceTextView(TextView textView, double money) {
        textView.setText(StringUtils.doubleToString(money, StringXmlUtil.getInstance().getString(R.string.dish_text_money3)));
        textView.setTag("" + money);
    }

    public static void payEtSetValue(EditText cashRecievedEt,double value) {
        cashRecievedEt.setText(String.format("%s", DoubleUtil.numConvert(Double.valueOf(value))));
        // Moving the selection to the end lets typing continue after the prefilled amount.
        cashRecievedEt.setSelection(cashRecievedEt.getText().length());
    }

    /**
     * 支付输入框 聚焦 改变背景
     */
    public static void changeEditTextBg(View isFocusView, boolean hasFocus) {
        // A null view is ignored.
        if (null != isFocusView){
            if (hasFocus){
                isFocusView.setBackgroundResource(R.drawable.round_8_fffdf7_967864_bg);
            }else {
                isFocusView.setBackgroundResource(R.drawable.round_8_fffdf7_c7bfa1_bg);
            }
        }
    }
}
