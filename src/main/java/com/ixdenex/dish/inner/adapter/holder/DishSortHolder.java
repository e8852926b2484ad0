/*
 * Category row holder with a name label and a selected-count label, both set by
 * DishSortHolder_ViewBinding.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class DishSortHolder extends BaseViewHolder {

    @BindView(R.id.tv_sort_name)
    public TextView tvSortName;
    @BindView(R.id.tv_select_num)
    public TextView tvSelectNum;

    public DishSortHolder(View itemView) {
        super(itemView);
    }

}
