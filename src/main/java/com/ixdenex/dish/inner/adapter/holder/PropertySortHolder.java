/*
 * Holder for one sort-name row; PropertySortHolder_ViewBinding assigns its single TextView field
 * from the id tv_sort_name.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class PropertySortHolder extends BaseViewHolder {

    @BindView(R.id.tv_sort_name)
    public TextView tvSortName;

    public PropertySortHolder(View itemView) {
        super(itemView);
    }
}
