/*
 * An EditText that limits typed amounts to the range 0 to under 10 with at most two decimal
 * places. It does this by rewriting its own text on every change. Each rewrite calls setText,
 * which re-enters onTextChanged with the corrected text, and places the cursor at a fixed
 * position.
 */
package com.ixdenex.tablet.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.tablet.R;

/**
 * fastDiscount 商品快速 原价和抵扣 改变输入内容为0.00
 */
public class FastDiscountEditText extends AppCompatEditText implements TextWatcher {
    public FastDiscountEditText(Context context) {
        this(context, null);
    }

    public FastDiscountEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FastDiscountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * The checks run in order on the possibly rewritten value. For example, ".123" first becomes
     * "0.123", then is cut to "0.12".
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A leading dot is turned into "0." with the cursor after the dot, so "." becomes "0."
        // with the cursor at index 2.
        if (".".equals(charSequence.toString().trim())||charSequence.toString().startsWith(".")){
            charSequence = "0"+charSequence;
            setText(charSequence);
            setSelection(2);
        }
        // More than two digits after the dot are cut off. For example, "1.234" becomes "1.23",
        // because the text is kept up to the dot index plus 3.
        if (charSequence.toString().contains(".")&&charSequence.length()-1-charSequence.toString().indexOf(".")>2) {//小数点后2位
            charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
            setText(charSequence);
            setSelection(charSequence.length());
        }

        // A leading zero followed by anything other than a dot is reduced to "0", so "05" becomes
        // "0". Returning here skips the range check.
        if (charSequence.toString().startsWith("0")
                && charSequence.toString().trim().length()>1
                &&!".".equals(charSequence.toString().substring(1,2))){//以0开头
            charSequence = charSequence.subSequence(0, 1);
            setText(charSequence);
            setSelection(1);
            return ;
        }
        // Values of 10 or more keep only their first character and show a toast. For example, "12"
        // becomes "1".
        if (NumberUtil.parseDouble(charSequence.toString())>=10){
            charSequence = charSequence.toString().substring(0,1);
            setText(charSequence);
            setSelection(1);
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_input_zero_to_ten));
            return ;
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
