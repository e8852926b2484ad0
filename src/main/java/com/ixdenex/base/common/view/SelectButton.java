/*
 * Lays out three equal-width TextViews in a row and keeps at most one of them in the selected
 * state. A tap selects its own view first and then reports its index (0, 1 or 2) to the listener,
 * so the listener already sees the new state. resetView clears every selection without calling the
 * listener.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 报表日期快捷选择：今天(0)、昨天(1)、近 7 天(2)，一次只选中一个
 */
public class SelectButton extends LinearLayout {

    public interface OnItemButtonOnClickListener {
        void onItemClick(int index);
    }

    /**
     * These are shown as the literal button text, and their order fixes the index each button
     * reports.
     */
    private static final String[] LABELS = {"today", "yesterday", "seven_days"};

    private final TextView[] buttons = new TextView[LABELS.length];
    private OnItemButtonOnClickListener listener;

    public SelectButton(Context context) {
        this(context, null);
    }

    public SelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            final int index = i;
            TextView tv = new TextView(context);
            tv.setText(LABELS[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) listener.onItemClick(index);
                }
            });
            // Width 0 with weight 1 splits the row into equal thirds.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            buttons[i] = tv;
        }
    }

    private void select(int index) {
        // Any index outside 0..2, such as the -1 from resetView, leaves every button unselected.
        for (int i = 0; i < buttons.length; i++) buttons[i].setSelected(i == index);
    }

    public void setOnItemButtonOnClickListener(OnItemButtonOnClickListener listener) {
        this.listener = listener;
    }

    /** 取消所有选中（如用户自选了日期） */
    public void resetView() {
        select(-1);
    }
}
