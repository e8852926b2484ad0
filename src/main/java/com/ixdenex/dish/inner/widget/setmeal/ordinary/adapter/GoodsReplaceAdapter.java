/*
 * Binds the replacement choices for one set-meal item, one row each, with a single checked row
 * tracked by position. Callers move the check with setChecked or resetChecked, which both redraw
 * every row, and read it back with getLastCheckedPosition.
 */
package com.ixdenex.dish.inner.widget.setmeal.ordinary.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;

import java.util.List;

/**
 * 套餐子品可更换的商品：单选，售罄/锁定的商品灰显
 */
public class GoodsReplaceAdapter extends BaseHolderAdapter<GroupPackageItem> {

    /**
     * -1 means nothing is checked. The value is a row index into the current list, not an item, so
     * after the list changes it marks whichever item now sits at that index.
     */
    private int lastCheckedPosition = -1;

    public GoodsReplaceAdapter(Context context, List<GroupPackageItem> dataList) {
        super(context, dataList);
    }

    public void setChecked(int position) {
        lastCheckedPosition = position;
        notifyDataSetChanged();
    }

    public void resetChecked() {
        lastCheckedPosition = -1;
        notifyDataSetChanged();
    }

    public int getLastCheckedPosition() {
        return lastCheckedPosition;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tvName = get(view, R.id.tv_name);
        TextView tvPrice = get(view, R.id.tv_price);
        GroupPackageItem goods = getItem(position);
        tvName.setText(goods.getGoodsName());
        Double plusPrice = goods.getPlusPrice();
        // A null or non-positive surcharge hides the price. String.valueOf formats 3.5 as "3.5"
        // and 3.0 as "3.0".
        if (plusPrice != null && plusPrice > 0) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_add_price_text, String.valueOf(plusPrice)));
        } else {
            tvPrice.setVisibility(View.GONE);
        }
        // Sold-out or locked only greys the name. The background still follows the check, and
        // setChecked accepts any position.
        boolean disabled = goods.isSoldOut() || goods.isLocked();
        view.setSelected(position == lastCheckedPosition);
        view.setBackgroundResource(position == lastCheckedPosition
                ? R.drawable.round_8_ffffff_fa6b27_bg : R.drawable.round_8_ffffff_c7bfa1_bg);
        tvName.setTextColor(ContextCompat.getColor(context, disabled
                ? com.ixdenex.base.R.color.color_ac9d88 : R.color.color_332410));
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_goods_replace;
    }
}
