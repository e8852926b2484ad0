/*
 * Vertical LinearLayout that rebuilds the whole table on each setTableAdapter call. It drops
 * earlier children, adds a header view driven by the header adapter, then adds a GridLayout below
 * it that the data adapter fills. Header elevation and header layout params are read only while
 * building, so they must be set before setTableAdapter to take effect.
 */
package com.welbetor.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

/**
 * 表格：上方为表头，下方为数据网格
 */
public class TableView extends LinearLayout {

    private LinearLayout.LayoutParams headLayoutParams;
    private float headerElevation;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderElevation(int elevation) {
        this.headerElevation = elevation;
    }

    public void setHeadLayoutParams(LinearLayout.LayoutParams params) {
        this.headLayoutParams = params;
    }

    /** 用表头与数据适配器重新生成表格 */
    public void setTableAdapter(TableHeaderAdapter headerAdapter, final TableDataAdapter dataAdapter) {
        removeAllViews();
        TableHeaderView headerView = new TableHeaderView(getContext());
        // headerElevation is read here, so a later setHeaderElevation call does not change the
        // header that is already built.
        headerView.setElevation(headerElevation);
        if (headLayoutParams != null) {
            addView(headerView, headLayoutParams);
        } else {
            addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerView.setAdapter(headerAdapter);

        final GridLayout dataView = new GridLayout(getContext());
        addView(dataView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The data adapter divides this width among the columns. Before the first layout pass
        // getWidth is 0, so rendering is posted to run later and reads getWidth again at that
        // point.
        if (getWidth() > 0) {
            dataAdapter.render(dataView, getWidth());
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    dataAdapter.render(dataView, getWidth());
                }
            });
        }
    }
}
