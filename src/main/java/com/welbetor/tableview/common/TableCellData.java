/*
 * Immutable description of one table cell. It holds its text, the row and column where it starts,
 * and how many rows and columns it spans, all fixed at construction.
 */
package com.welbetor.tableview.common;

/**
 * 表格中的一个单元格：内容、起始行列与跨越的行列数
 */
public class TableCellData {

    private final String value;
    private final int row;
    private final int column;
    private final int rowSpan;
    private final int columnSpan;

    public TableCellData(String value, int row, int column, int rowSpan, int columnSpan) {
        this.value = value;
        this.row = row;
        this.column = column;
        this.rowSpan = rowSpan;
        this.columnSpan = columnSpan;
    }

    public String getValue() {
        return value;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public int getColumnSpan() {
        return columnSpan;
    }
}
