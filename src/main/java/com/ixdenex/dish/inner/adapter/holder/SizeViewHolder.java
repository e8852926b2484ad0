/*
 * Holder for one size item that looks up its seven views itself in the constructor with
 * findViewById, without BindView annotations, so the fields are ready as soon as the holder
 * exists.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

/**
 * 餐品规格的item
 */

public class SizeViewHolder extends BaseViewHolder {

    public TextView tvName;
    public TextView tvNumber;
    public TextView tvPrice;
    public LinearLayout layoutSpace;
    public ImageView ivTab;
    public ImageView ivSoldOut;
    public ImageView ivLock;

    public SizeViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks an id, which leaves that field null; a
        // view of another type under the id makes the cast throw ClassCastException.
        layoutSpace = (LinearLayout) itemView.findViewById(R.id.layout_spec);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        ivTab = (ImageView) itemView.findViewById(R.id.iv_tab);
        tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
        ivSoldOut = (ImageView) itemView.findViewById(R.id.iv_sold_out);
        ivLock = (ImageView) itemView.findViewById(R.id.iv_lock);

    }
}
