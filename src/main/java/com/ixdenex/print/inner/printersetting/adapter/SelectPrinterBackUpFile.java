/*
 * Shows a list of plain strings in the same popup item layout and text view as the printer and
 * category pickers, setting each string directly as its row's text with no formatting.
 */
package com.ixdenex.print.inner.printersetting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class SelectPrinterBackUpFile extends BaseHolderAdapter<String> {
    public SelectPrinterBackUpFile(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void onInitView(View view, int position) {
        TextView text = (TextView) get(view, R.id.tv_proptype);
        text.setText(getItem(position));
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_popu_proptype_p_print;
    }
}
