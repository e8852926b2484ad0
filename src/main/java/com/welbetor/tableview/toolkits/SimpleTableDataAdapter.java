/*
 * Fills the table's GridLayout with one centred TextView per TableCellData. Each cell is placed at
 * its row and column with its spans and gets an equal share of the inherited tableDataViewWidth.
 * The flag picks one of three styles. Flag 1 draws edge-aware borders and makes last-column cells
 * report their row to an OperateClickListener. Flag 2 draws similar borders with no clicks. Any
 * other value styles cells by their position in the list and highlights the last two. Text size,
 * padding, typeface and the main colour come from setters and are read when the cells are built.
 */
package com.welbetor.tableview.toolkits;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.welbetor.tableview.TableDataAdapter;
import com.welbetor.tableview.common.TableCellData;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DoubleUtil;

import java.util.List;

public final class SimpleTableDataAdapter extends TableDataAdapter {
    /**
     * These defaults are read on each build, so a setter affects only cells built after it is
     * called.
     */
    private float textSize = 16;
    private int paddingLeft = 20;
    private int paddingTop = 10;
    private int paddingRight = 20;
    private int paddingBottom = 10;
    /**
     * Style constant passed to TextView.setTypeface. 0 is Typeface.NORMAL.
     */
    private int typeface = 0;
    /**
     * Colours are ARGB ints. textColorAll marks the last two cells in the default style, and
     * textColor1 marks the last column in flag-1 style.
     */
    private int textColor = 0xff37220d;
    private int textColorAll = 0xfffa5041;
    private int textColor1 = 0xff5f5245;

    /**
     * 0 by default, which selects the position-based style.
     */
    private int flag = 0;

    public SimpleTableDataAdapter(Context context, List<TableCellData> data, int columnCount) {
        super(context, data, columnCount);
    }

    /**
     * Replaces the inherited data and column count but builds no views itself.
     */
    public void setData(List<TableCellData> data, int columnCount) {
        this.data = data;
        this.columnCount = columnCount;
    }

    @Override
    protected void addGridLayoutView(Context context, final List<TableCellData> data) {
        int size = data.size();
        for (int i = 0; i < size; ++i) {
            final TableCellData cellData = data.get(i);
            TextView textView = new TextView(context);
            String numValue = cellData.getValue();
            // Only values with a dot after the first character go through DoubleUtil.numConvert.
            // For example, "12.50" is converted, while ".5" (dot at index 0) and "12" are shown as
            // they are.
            if (numValue != null && numValue.indexOf(".") > 0) {
                textView.setText(DoubleUtil.numConvert(numValue));
            } else {
                textView.setText(numValue);
            }
            //startIndex，这里当做每个单元格在行中的起始坐标
            GridLayout.Spec rowSpec = GridLayout.spec(cellData.getRow(), cellData.getRowSpan());
            //startIndex，这里当做每个单元格在列中的起始坐标
            GridLayout.Spec columnSpec = GridLayout.spec(cellData.getColumn(), cellData.getColumnSpan());
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
            layoutParams.setGravity(Gravity.FILL);
            // Guards the division below. A count of 0 is raised to 1 in the inherited field, and
            // that change stays for later columnCount - 1 checks.
            if (columnCount == 0) {
                columnCount = 1;
            }
            // Every cell gets the same width whatever its column span. A width of 900 over 3
            // columns gives 300 per cell, and any remainder is dropped.
            layoutParams.width = tableDataViewWidth / columnCount;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (1 == flag) {
                // The checks run in order and the first match wins: top-left corner, top-right
                // corner, the rest of the first column, the rest of the top row, the rest of the
                // last column, then inner cells.
                if (cellData.getColumn() == 0 && cellData.getRow() == 0) {
                    textView.setBackgroundResource(R.drawable.border_all);
                } else if (cellData.getRow() == 0 && cellData.getColumn() == columnCount - 1) {
                    textView.setBackgroundResource(R.drawable.border_button_no_left);
                } else if (cellData.getColumn() == 0) {
                    textView.setBackgroundResource(R.drawable.border_no_top);
                } else if (cellData.getRow() == 0) {
                    textView.setBackgroundResource(R.drawable.border_no_left);
                } else if (cellData.getColumn() == columnCount - 1) {
                    textView.setBackgroundResource(R.drawable.border_button_right_bottom);
                } else {
                    textView.setBackgroundResource(R.drawable.border_right_bottom);
                }
                // Every cell gets a listener, but only last-column cells call detailListner,
                // passing the cell's row. So setDetailListner must be called before such a click.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cellData.getColumn() == columnCount - 1) {
                            detailListner.operateDetail(cellData.getRow());
                        }
                    }
                });
                // In flag-1 style the last column uses textColor1 and every other column uses
                // textColor.
                if (cellData.getColumn() == columnCount - 1) {
                    textView.setTextColor(textColor1);
                } else {
                    textView.setTextColor(textColor);
                }

            } else if (2 == flag) {
                if (cellData.getColumn() == 0 && cellData.getRow() == 0) {
                    textView.setBackgroundResource(R.drawable.border_all);
                } else if (cellData.getRow() == 0 && cellData.getColumn() == columnCount - 1) {
                    textView.setBackgroundResource(R.drawable.border_no_left);
                } else if (cellData.getColumn() == 0) {
                    textView.setBackgroundResource(R.drawable.border_no_top);
                } else if (cellData.getRow() == 0) {
                    textView.setBackgroundResource(R.drawable.border_no_left);
                } else if (cellData.getColumn() == columnCount - 1) {
                    textView.setBackgroundResource(R.drawable.border_right_bottom);
                } else {
                    textView.setBackgroundResource(R.drawable.border_right_bottom);
                }
            } else {
                // This style goes by list index i, not by row. With 12 cells, a column-0 cell at
                // index 9 gets the top2 background, and cells outside column 0 at indexes 10 and
                // 11 get the odd2 background.
                if (cellData.getColumn() == 0) {
                    if (i == data.size() - 3) {
                        textView.setBackgroundResource(R.drawable.tv_border_odd_top2);
                    } else {
                        textView.setBackgroundResource(R.drawable.tv_border_odd_top);
                    }

                } else {
                    if (i == data.size() - 2 || i == data.size() - 1) {
                        textView.setBackgroundResource(R.drawable.tv_border_odd2);
                    } else {
                        textView.setBackgroundResource(R.drawable.tv_border_odd);
                    }

                }
                // The last two cells in list order get textColorAll whatever their column.
                if (i == data.size() - 1 || i == data.size() - 2) {
                    textView.setTextColor(textColorAll);
                } else {
                    textView.setTextColor(textColor);
                }
            }
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(textSize);
            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // Keeps the current font family and applies only the style constant.
            textView.setTypeface(textView.getTypeface(), typeface);
            // tableDataView is inherited. This method only adds cells and never removes any.
            tableDataView.addView(textView, layoutParams);
        }
    }


    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setPaddings(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setTypeface(int typeface) {
        this.typeface = typeface;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Filled by setDetailListner and read only by the flag-1 click handlers.
     */
    OperateClickListener detailListner;

    public void setDetailListner(OperateClickListener detailListner) {
        this.detailListner = detailListner;
    }

    /**
     * Callback for a click on a last-column cell in flag-1 style. It receives that cell's row
     * index.
     */
    public interface OperateClickListener {

        void operateDetail(int row);
    }
}
