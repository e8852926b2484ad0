package com.ixdenex.base.common.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;

public class StringUtils {

	/**
	 * <p>
	 * Checks if a String is null, empty ("") or the text "null" / "NULL".</p>
	 *
	 * <pre>
	 * StringUtils.isBlank(null)      = true
	 * StringUtils.isBlank("")        = true
	 * StringUtils.isBlank("null")    = true
	 * StringUtils.isBlank("bob")     = false
	 * StringUtils.isBlank("  bob  ") = false
	 * </pre>
	 *
	 * @param cs
	 *            the String to check, may be null
	 * @return <code>true</code> if the String is empty, null or "null" / "NULL"
	 */
	public static boolean isBlank(final CharSequence cs) {
		// The literal text "null" or "NULL" counts as blank, but whitespace does not, so "  " is
		// not blank.
		return cs == null || cs.length() == 0 || cs.equals("") || cs.equals("null") || cs.equals("NULL");
	}

	public static String replace(String text, String searchString, String replacement) {
	    // Blank input, including "null", returns an empty string rather than the input.
	    if (!isBlank(text)) {
	        return text.replace(searchString, replacement);
	    }
	    return "";
	}

	/**
	 * start and end must lie within text or setSpan throws. A color of 0 skips coloring, and a
	 * size factor of 0 or 1 skips resizing.
	 */
	public static void setTextColor(TextView textView, int start, int end, int color, String text, float targetTextSize) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		if (color != 0) {
			ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
			builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (targetTextSize != 0 && targetTextSize != 1) {
			RelativeSizeSpan redSpan = new RelativeSizeSpan(targetTextSize);
			builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(builder);
	}

	/** double 转 String 由于double转字符串时精度缺失，选择有限位数保全精度 */
	public static String doubleToString(double num, String pattern) {
		// The pattern decides rounding and digits; for example "0.00" formats 1.005 to two
		// decimals.
		DecimalFormat df = new DecimalFormat(pattern);
		return df.format(num);
	}

	public static int getActionIdFromJson(String json) {
		// The JSON must contain a numeric actionId; a missing key or a non-Integer value throws at
		// the cast.
		JSONObject msgToJson = (JSONObject) JSON.parse(json);
		return (int) msgToJson.get("actionId");
	}
}
