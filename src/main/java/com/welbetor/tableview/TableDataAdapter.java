/*
 * Base class for laying table cells into a GridLayout. render stores the target grid and its pixel
 * width in fields, empties the grid and sets its column count. It then hands the cell list to the
 * subclass's addGridLayoutView, which can read tableDataView and tableDataViewWidth to size each
 * cell.
 */
package com.welbetor.tableview;

import android.content.Context;
import android.widget.GridLayout;

import com.welbetor.tableview.common.TableCellData;

import java.util.List;

/**
 * 表格数据的适配器：把单元格放进网格布局 (tableDataView)，每列宽度为 tableDataViewWidth / columnCount
 */
public abstract class TableDataAdapter {

    protected final Context context;
    protected List<TableCellData> data;
    protected int columnCount;
    protected GridLayout tableDataView;
    protected int tableDataViewWidth;

    protected TableDataAdapter(Context context, List<TableCellData> data, int columnCount) {
        this.context = context;
        this.data = data;
        this.columnCount = columnCount;
    }

    /** 按给定宽度把所有单元格重新放进网格 */
    void render(GridLayout view, int width) {
        tableDataView = view;
        tableDataViewWidth = width;
        view.removeAllViews();
        // A column count of zero or less is raised to 1, so the grid always has at least one
        // column.
        view.setColumnCount(Math.max(1, columnCount));
        // With null data the grid is left empty after clearing.
        if (data != null) addGridLayoutView(context, data);
    }

    protected abstract void addGridLayoutView(Context context, List<TableCellData> data);
}
