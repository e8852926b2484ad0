/*
 * Shows each pay mode's module name in Android's built-in single-text row, using the caller's list
 * as the adapter's data.
 */
package com.ixdenex.tablet.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;

import calsavel.bean.PayModeEty;

import java.util.List;

/**
 * 付款方式说明中的付款方式网格：显示付款方式名称
 */
public class PayModelStyleAdapter extends BaseHolderAdapter<PayModeEty> {

    public PayModelStyleAdapter(Context context, List<PayModeEty> payModes) {
        super(context, payModes);
    }

    @Override
    public void onInitView(View convertView, int position) {
        // text1 is the single TextView of simple_list_item_1, the layout returned by
        // getContentView.
        TextView tvName = get(convertView, android.R.id.text1);
        tvName.setText(getItem(position).getModule_name());
    }

    @Override
    public int getContentView(int viewType) {
        return android.R.layout.simple_list_item_1;
    }
}
