/*
 * Keeps header columns as a map from column index to a label and an optional weight, and answers
 * lookups of count, label and weight by index.
 */
package com.welbetor.tableview.common;

import android.util.Pair;

import java.util.Map;

public class TableHeaderColumnModel {

    private static final int DEFAULT_COLUMN_WEIGHT = 1;

    private int columnCount;
    private Map<Integer, Pair<String, Integer>> columns;

    public void setColumns(Map<Integer, Pair<String, Integer>> columns) {
        this.columns = columns;
    }

    public TableHeaderColumnModel(Map<Integer, Pair<String, Integer>> columns) {
        this.columns = columns;
        // The count is read from the map only here. setColumns does not change it, so
        // setColumnCount has to follow when a new map has a different size.
        this.columnCount = this.columns.size();
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public String getColumnValue(int column) {
        // If the index has no entry in the map, unboxing the missing pair throws
        // NullPointerException.
        return this.columns.get(column).first;
    }

    public int getColumnWeight(int column) {
        Integer weight = this.columns.get(column).second;
        // A null weight falls back to 1.
        return weight == null ? DEFAULT_COLUMN_WEIGHT : weight;
    }
}
