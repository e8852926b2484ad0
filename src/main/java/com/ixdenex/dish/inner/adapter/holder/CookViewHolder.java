/*
 * Row holder for an item with a name, a price, a tab image and a container layout. It fills its
 * fields in the constructor by plain findViewById lookups on the row view.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class CookViewHolder extends BaseViewHolder {
    public TextView tvName;
    public LinearLayout layoutSpace;
    public ImageView ivTab;
    public TextView tvPrice;

    public CookViewHolder(View itemView) {
        super(itemView);
        // The layoutSpace field is taken from the layout_spec id. A field stays null if its id is
        // absent, and a view of another type fails the cast with ClassCastException.
        layoutSpace = (LinearLayout)itemView.findViewById(R.id.layout_spec);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        ivTab = (ImageView) itemView.findViewById(R.id.iv_tab);
    }
}
