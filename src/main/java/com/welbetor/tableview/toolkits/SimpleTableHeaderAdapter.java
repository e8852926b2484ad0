/*
 * Header adapter that reads titles and weights from a TableHeaderColumnModel and builds one
 * centred TextView per column with a shared text size. The model can be swapped later, and views
 * that were already built keep their old text. The column count reports 0 while the model is null.
 */
package com.welbetor.tableview.toolkits;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbetor.tableview.TableHeaderAdapter;
import com.welbetor.tableview.common.TableHeaderColumnModel;

/**
 * 文字表头：每列显示列模型中的标题
 */
public final class SimpleTableHeaderAdapter extends TableHeaderAdapter {

    private TableHeaderColumnModel columnModel;
    /**
     * Applied through TextView.setTextSize(float), so the unit is scaled pixels. It stays 18
     * unless setTextSize is called before the views are built.
     */
    private float textSize = 18;

    public SimpleTableHeaderAdapter(Context context, TableHeaderColumnModel columnModel) {
        super(context);
        this.columnModel = columnModel;
    }

    public void setTableHeaderColumnModel(TableHeaderColumnModel columnModel) {
        this.columnModel = columnModel;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getColumnCount() {
        return columnModel == null ? 0 : columnModel.getColumnCount();
    }

    @Override
    public View getHeaderView(int columnIndex, ViewGroup parentView) {
        // A new TextView is made on every call, and parentView is not used here.
        TextView textView = new TextView(context);
        textView.setText(columnModel.getColumnValue(columnIndex));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(textSize);
        return textView;
    }

    @Override
    public int getColumnWeight(int columnIndex) {
        return columnModel.getColumnWeight(columnIndex);
    }
}
