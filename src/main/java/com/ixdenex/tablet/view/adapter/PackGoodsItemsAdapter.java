/*
 * Formats each package item as one line in Android's built-in single-text row layout.
 */
package com.ixdenex.tablet.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;

import calsavel.bean.GroupPackageItem;

import java.util.List;

/**
 * 套餐商品详情中的子商品列表：名称 x 数量（做法）
 */
public class PackGoodsItemsAdapter extends BaseHolderAdapter<GroupPackageItem> {

    public PackGoodsItemsAdapter(Context context, List<GroupPackageItem> items) {
        super(context, items);
    }

    @Override
    public void onInitView(View convertView, int position) {
        GroupPackageItem item = getItem(position);
        // Builds the name, " x" and the buy count. For example, name Noodles with count 2 gives
        // "Noodles x2". With prop names "spicy" it becomes "Noodles x2 (spicy)", and empty or null
        // prop names add nothing.
        StringBuilder text = new StringBuilder(item.getGoodsName()).append(" x").append(item.getBuyConut());
        if (!TextUtils.isEmpty(item.getPropNames())) {
            text.append(" (").append(item.getPropNames()).append(")");
        }
        TextView tvItem = get(convertView, android.R.id.text1);
        tvItem.setText(text);
    }

    @Override
    public int getContentView(int viewType) {
        return android.R.layout.simple_list_item_1;
    }
}
