/*
 * Shows text in a TextView with its tail, from a given index to the end, in one parsed color.
 */
package com.ixdenex.queue.inner.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SpannableUtil {
    //设置部分文字颜色
    public static void setTextSpannable(TextView textView, String text, int start, String colorStr){
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(colorStr));
        // start must lie within 0..length; with "Table 12" and start 6, only "12" is colored.
        spannable.setSpan(span, start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
