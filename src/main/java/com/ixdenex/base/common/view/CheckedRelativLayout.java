/*
 * Lets a RelativeLayout act as a Checkable row, for example in a ListView with a choice mode. It
 * mirrors the checked flag onto the selected state so that state_selected selectors style the row.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * 可选中的 RelativeLayout：选中状态反映到 selected 上
 */
public class CheckedRelativLayout extends RelativeLayout implements Checkable {

    private boolean checked;

    public CheckedRelativLayout(Context context) {
        super(context);
    }

    public CheckedRelativLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // ViewGroup passes the selected state on to its children, so they can react to it as well.
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
