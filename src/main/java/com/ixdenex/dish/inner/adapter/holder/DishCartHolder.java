/*
 * One holder for cart rows whose layouts differ. It covers selection, name, quantity, price,
 * state, kitchen-display state, remarks, properties, package items and a member icon. Every field
 * is both @Nullable and @BindView, and DishCartHolder_ViewBinding fills them with optional
 * lookups. A field is therefore null whenever the inflated row has no view with that id, and code
 * using the holder must check each field before touching it.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class DishCartHolder extends BaseViewHolder {
    /**
     * Optional like every field here, so a row layout without a checkbox still binds without
     * error.
     */
    @Nullable
    @BindView(R.id.cb_select)
    public CheckBox cbSelect;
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
    @BindView(R.id.tv_state_kds)
    public TextView tvStateKds;
    @Nullable
    @BindView(R.id.tv_state)
    public TextView tvState;
    @Nullable
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @Nullable
    @BindView(R.id.tv_property)
    public TextView tvProperty;
    @Nullable
    @BindView(R.id.tv_add_or_back)
    public TextView tvAddOrBack;
    @Nullable
    @BindView(R.id.ll_property)
    public LinearLayout llProperty;
    @Nullable
    @BindView(R.id.tv_property_kds)
    public TextView tvPropertyKds;
    @Nullable
    @BindView(R.id.tv_property_price)
    public TextView tvPropertyPrice;
    /**
     * Table that package rows are put into; it is present only in layouts that contain
     * tl_package_items.
     */
    @Nullable
    @BindView(R.id.tl_package_items)
    public TableLayout tlPackageItems;
    @Nullable
    @BindView(R.id.ll_dish_item_info)
    public LinearLayout llDishItemInfo;
    @Nullable
    @BindView(R.id.tv_package_change)
    public TextView tvPackageChange;
    @Nullable
    @BindView(R.id.tv_price_prop_desc)
    public TextView tvPricePropDesc;
    /**
     * This ImageView field is taken from the id tv_member_vip_icon.
     */
    @Nullable
    @BindView(R.id.tv_member_vip_icon)
    public ImageView memberVipIcon;
    @Nullable
    @BindView(R.id.tv_whole_remark)
    public TextView tvWholeRemark;

    /**
     * Adds nothing beyond BaseViewHolder; all view lookups live in DishCartHolder_ViewBinding.
     */
    public DishCartHolder(View itemView) {
        super(itemView);
    }



}
