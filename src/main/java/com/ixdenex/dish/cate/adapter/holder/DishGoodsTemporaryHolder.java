/*
 * Row holder with no fields of its own; it only passes the row view to BaseViewHolder.
 */
package com.ixdenex.dish.cate.adapter.holder;

import android.view.View;

import com.ixdenex.base.common.adapter.BaseViewHolder;

public class DishGoodsTemporaryHolder extends BaseViewHolder {
    public DishGoodsTemporaryHolder(View view) {
        super(view);
    }
}
