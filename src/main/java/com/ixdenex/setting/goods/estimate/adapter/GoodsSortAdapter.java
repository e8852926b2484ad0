/*
 * Lists goods categories by name and marks one of them, at selectIndex, with white text on a tan
 * background, while the others use dark text on a light background.
 */
package com.ixdenex.setting.goods.estimate.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.SortPromotion;

import java.util.List;

/**
 * 商品分类预估
 */
public class GoodsSortAdapter extends BaseHolderAdapter<SortPromotion> {

    /**
     * Starts at 0, so the first category is marked before any setIndex call; like the other
     * adapter, it needs a rebind to take effect.
     */
    private int selectIndex = 0;

    public void setIndex(int position) {
        selectIndex = position;
    }

    public GoodsSortAdapter(Context context, List<SortPromotion> list) {
        super(context, list);
    }

    @Override
    public void onInitView(View view, final int position) {
        TextView tvSortName = (TextView) get(view, R.id.tv_sort_name);
        View itemLayout = get(view, R.id.item_goods_sort_estimate);

        tvSortName.setText(getItem(position).getName());
        // Only one row matches, because selectIndex holds a single position.
        if(selectIndex == position){
            tvSortName.setTextColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_ffffff));
            itemLayout.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_c3996c));
        }else {
            tvSortName.setTextColor(ContextCompat.getColor(context, R.color.color_332410));
            itemLayout.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_e6dfcf));
        }

    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_goods_sort;
    }
}
