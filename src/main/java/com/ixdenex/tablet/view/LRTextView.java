/*
 * A horizontal row of two text views, left and right, each with its own text, colour and text
 * size. The text views are created in code. When the view is inflated from XML, the values are
 * read from the LRTextView styleable. The public setters update both the stored field and the
 * matching text view, so values set later override the XML values.
 */
package com.ixdenex.tablet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.tablet.R;

/**
 * 左侧文本右侧文本
 */
public class LRTextView extends LinearLayout {

    private TextView leftTV;
    private TextView rightTV;

    /**
     * These field defaults are never applied to the text views. Only obtainAttributes and the
     * setters push values to them, so a view built in code with no attributes shows plain TextView
     * defaults.
     */
    private String leftText = "";
    private String rightText = "";
    private int leftColor = R.color.color_222222;
    private int rightColor = R.color.color_222222;
    private int leftTextSize = getResources().getDimensionPixelOffset(R.dimen.x32);
    private int rightTextSize = getResources().getDimensionPixelOffset(R.dimen.x32);

    /**
     * init() must run before obtainAttributes, because obtainAttributes calls setters that use
     * leftTV and rightTV.
     */
    public LRTextView(Context context,@Nullable AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init();
        obtainAttributes(context,attrs);
    }

    public LRTextView(Context context) {
        this(context,null);
    }

    public LRTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both text views wrap their content and are added left then right. The vertical gravity
     * centres them when their sizes differ.
     */
    private void init(){
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTV = new TextView(getContext());
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftTV.setLayoutParams(leftParams);
        addView(leftTV);
        rightTV = new TextView(getContext());
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightTV.setLayoutParams(rightParams);
        addView(rightTV);
    }

    /**
     * Returns at once without attributes. Otherwise it reads entries 0, 1, 2, 4, 5 and 6 of the
     * styleable: the texts, colours and pixel sizes. Missing colours fall back to the resolved
     * color_222222, and missing sizes fall back to dimension x32.
     */
    private void obtainAttributes(Context context,AttributeSet attributeSet){
        if (attributeSet == null){
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LRTextView);
        leftText = typedArray.getString(0);
        rightText = typedArray.getString(4);
        leftColor = typedArray.getInt(1,getResources().getColor(R.color.color_222222));
        rightColor = typedArray.getInt(5,getResources().getColor(R.color.color_222222));
        leftTextSize = typedArray.getDimensionPixelOffset(2,getResources().getDimensionPixelOffset(R.dimen.x32));
        rightTextSize = typedArray.getDimensionPixelOffset(6,getResources().getDimensionPixelOffset(R.dimen.x32));
        typedArray.recycle();
        // A missing text attribute comes back as null; it is replaced with an empty string so that
        // setText always receives a value.
        if (TextUtils.isEmpty(leftText)){
            leftText = "";
        }
        if (TextUtils.isEmpty(rightText)){
            rightText = "";
        }
        setLeftColor(leftColor);
        setRightColor(rightColor);
        setLeftTextSize(leftTextSize);
        setRightTextSize(rightTextSize);
        setText();
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        leftTV.setText(leftText);
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        rightTV.setText(rightText);
    }

    public void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
        leftTV.setTextColor(leftColor);
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
        rightTV.setTextColor(rightColor);
    }

    public void setLeftTextSize(int leftTextSize) {
        this.leftTextSize = leftTextSize;
        // The size is applied in raw pixels, matching the pixel offsets that obtainAttributes
        // reads.
        leftTV.setTextSize(TypedValue.COMPLEX_UNIT_PX,leftTextSize);
    }

    public void setRightTextSize(int rightTextSize) {
        this.rightTextSize = rightTextSize;
        rightTV.setTextSize(TypedValue.COMPLEX_UNIT_PX,rightTextSize);
    }

    /**
     * Exposes the right-hand text view so callers can change properties that have no setter here.
     */
    public TextView getRightTV() {
        return rightTV;
    }

    private void setText(){
        leftTV.setText(leftText);
        rightTV.setText(rightText);
    }

}
