/*
 * Lists printers by their custom name in a simple item layout, one row for each BoxPrintPrinter in
 * the data set given to the base holder adapter.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

/**
 * 打印机
 */
public class PrinterAdapter extends BaseHolderAdapter<BoxPrintPrinter> {

    public PrinterAdapter(Context context, List<BoxPrintPrinter> dataSet) {
        super(context, dataSet);
    }


    @Override
    public void onInitView(View convertView, int position) {
        TextView tvPrintName = get(convertView, R.id.tv_type);
        BoxPrintPrinter printer  = getItem(position);
        // A printer without a custom name shows an empty row rather than the text "null".
        tvPrintName.setText(printer.getCustomPrintName() !=null ? printer.getCustomPrintName() : "");
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_popup_type;
    }


}
