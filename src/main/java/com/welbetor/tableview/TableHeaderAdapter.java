/*
 * Subclasses give the number of header columns, build each column's view and give each column's
 * width weight. flag starts at 0 and can be changed through setFlag or directly, because the field
 * is public.
 */
package com.welbetor.tableview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 表头的适配器：列数、每列的视图与宽度权重。flag 为 1 时表头各列等宽（按像素），否则按权重分配宽度。
 */
public abstract class TableHeaderAdapter {

    protected final Context context;
    public int flag = 0;

    protected TableHeaderAdapter(Context context) {
        this.context = context;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public abstract int getColumnCount();

    public abstract View getHeaderView(int columnIndex, ViewGroup parentView);

    public abstract int getColumnWeight(int columnIndex);
}
