/*
 * Holds the name, specs and quantity text views of one dish row in the summary order list.
 */
package com.ixdenex.waimai.inner.box.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

/**
 * 汇总单里的一行菜品：名称、规格、数量。
 */
public class SummaryOrderItemHolder extends BaseViewHolder {

    public TextView tvName;
    public TextView tvSpecs;
    public TextView tvNum;

    public SummaryOrderItemHolder(View itemView) {
        // The views are looked up once here, so binding a row does no further lookups.
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        tvSpecs = itemView.findViewById(R.id.tv_specs);
        tvNum = itemView.findViewById(R.id.tv_num);
    }
}
