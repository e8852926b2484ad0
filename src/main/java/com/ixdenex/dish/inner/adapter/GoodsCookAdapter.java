/*
 * Fills a list or grid of cooking options, each showing a name and a price formatted by
 * DoubleUtil.priceCovert. The index field holds the selected position, starting at -1 for none.
 * The selected row shows the tab icon and the fa6b27 background and marks its name and price views
 * selected; every other row gets the c7bfa1 background. getView reuses convertView when one is
 * given and rebinds it through onInitView each time.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsCookingEty;

import java.util.List;

public class GoodsCookAdapter extends BaseHolderAdapter<GoodsCookingEty> {


    public GoodsCookAdapter(Context context, List<GoodsCookingEty> dataSource) {
        super(context, dataSource);
    }

    /**
     * Selected position, -1 for none; setSelectIndex only stores it, so rows redraw only when the
     * adapter is notified.
     */
    private int index = -1;

    public void setSelectIndex(int id) {
        index = id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view; getContentView picks the layout.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(getContentView(position), parent, false);
        }

        onInitView(convertView, position);
        return convertView;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_goods_cook;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onInitView(View convertView, int position) {
        LinearLayout layoutSpec = get(convertView, R.id.layout_spec);
        TextView tvName = get(convertView, R.id.tv_name);
        TextView tvPrice = get(convertView, R.id.tv_price);
        ImageView ivTab = get(convertView, R.id.iv_tab);

        GoodsCookingEty cookingEty = getItem(position);
        // A null item keeps the cell's place but hides its content and tab; the old name and price
        // texts stay on the cell, unseen.
        if (cookingEty == null) {
            layoutSpec.setVisibility(View.INVISIBLE);
            ivTab.setVisibility(View.INVISIBLE);
            return;
        } else {
            layoutSpec.setVisibility(View.VISIBLE);
        }
        tvName.setText(cookingEty.getName());
        tvPrice.setText(DoubleUtil.priceCovert(cookingEty.getPrice()));

        // Both branches set every visual state, so a recycled view never carries another row's
        // selection.
        if (index == position) {
            ivTab.setVisibility(View.VISIBLE);
            layoutSpec.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_fa6b27_bg);
            tvName.setSelected(true);
            tvPrice.setSelected(true);
        } else {
            ivTab.setVisibility(View.INVISIBLE);
            layoutSpec.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_c7bfa1_bg);
            tvName.setSelected(false);
            tvPrice.setSelected(false);
        }
    }
}
