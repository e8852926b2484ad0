/*
 * Supplies the rows of the printer-select popup: each BoxPrintPrinter becomes one text item in the
 * shared popup item layout, labelled by the same display-name rule SearchGoodAdapter uses when
 * filtering printers and assigning them to configs.
 */
package com.ixdenex.print.inner.printersetting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class SelectPrinterAdapter extends BaseHolderAdapter<BoxPrintPrinter> {
    public SelectPrinterAdapter(Context context, List<BoxPrintPrinter> list) {
        super(context, list);
    }

    @Override
    public void onInitView(View view, int position) {
        TextView text = (TextView) get(view, R.id.tv_proptype);
        BoxPrintPrinter printer = getItem(position);
        //展示定制名称  如果  定制名称为空  就展示打印机名称
        text.setText(DataUtil.isEmpty(printer.getCustomPrintName()) ? printer.getPrinterName() : printer.getCustomPrintName());
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_popu_proptype_p_print;
    }
}
