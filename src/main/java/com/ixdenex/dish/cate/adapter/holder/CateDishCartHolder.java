/*
 * Holds the views of one dish row in the cart; ButterKnife fills them through
 * CateDishCartHolder_ViewBinding. Every field is marked @Nullable and is bound as optional, so one
 * holder can serve row layouts that lack some of these ids. Any code that uses a field must check
 * it for null first.
 */
package com.ixdenex.dish.cate.adapter.holder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class CateDishCartHolder extends BaseViewHolder {
    @Nullable
    @BindView(R.id.ll_dish_item_info)
    public LinearLayout llDishItemInfo;
    @Nullable
    @BindView(R.id.tv_name)
    public TextView tvName;
    @Nullable
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @Nullable
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @Nullable
    @BindView(R.id.ll_state)
    public LinearLayout llState;
    @Nullable
    @BindView(R.id.tv_property)
    public TextView tvProperty;
    @Nullable
    @BindView(R.id.ll_property)
    public LinearLayout llProperty;
    @Nullable
    @BindView(R.id.tv_property_price)
    public TextView tvPropertyPrice;
    @Nullable
    @BindView(R.id.tl_package_items)
    public TableLayout tlPackageItems;
    @Nullable
    @BindView(R.id.tv_package_change)
    public TextView tvPackageChange;
    @Nullable
    @BindView(R.id.tv_price_prop_desc)
    public TextView tvPricePropDesc;
    @Nullable
    @BindView(R.id.tv_whole_remark)
    public TextView tvWholeRemark;

    /**
     * The reduce and add images are optional like the rest, so a row layout without them leaves
     * both fields null.
     */
    @Nullable
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;
    @Nullable
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @Nullable
    @BindView(R.id.tv_remark)
    public TextView tvRemark;

    public CateDishCartHolder(View view) {
        super(view);
    }
}
