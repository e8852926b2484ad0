/*
 * Adapter behind a popup list of payment modes: each row uses the item layout and shows the
 * entry's module name in its text view, and callers map a tapped row back to its entry by
 * position.
 */
package com.ixdenex.report.clear_credit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.PayModeEty;

import java.util.List;

/**
 * 支付方式名称弹窗适配器
 */
public class PayModuleNamePopuAdapter extends BaseHolderAdapter<PayModeEty> {

    public PayModuleNamePopuAdapter(Context context, List<PayModeEty> dataList) {
        super(context, dataList);
    }

    /**
     * Returns null when the list is null or empty; otherwise the position goes straight to
     * List.get, so it must lie in 0..size-1.
     */
    public PayModeEty getSelectedPosition(int position) {
        if (dataList != null && dataList.size() > 0) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onInitView(View convertView, int position) {
        // The row view comes from the base holder lookup by id, and the text is the module name of
        // the entry at this position.
        TextView tv_item_name = (TextView) get(convertView, R.id.tv_proptype);
        tv_item_name.setText(getItem(position).getModule_name());
    }

    @Override
    public int getContentView(int viewType) {
        return R.layout.item_popu_proptype_p_report;
    }
}
