/*
 * A BaseAdapter that shows ItemStatisticsDetail rows: goods name, size type, buy count with its
 * share, and price with its share. A null list is replaced by an empty one, so getCount is always
 * defined. Rows reuse convertView, but findViewById runs again on every bind.
 */
package com.ixdenex.report.item.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.ItemStatisticsDetail;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品统计列表：商品名、规格、销量及占比、金额及占比。
 */
public class ItemStatisticsAdapter extends BaseAdapter {

    private final Context context;
    private List<ItemStatisticsDetail> data;

    public ItemStatisticsAdapter(Context context, List<ItemStatisticsDetail> data) {
        this.context = context;
        // A non-null list is kept as the same reference, not copied. Outside changes to it show up
        // after the next notifyDataSetChanged.
        this.data = data == null ? new ArrayList<ItemStatisticsDetail>() : data;
    }

    public List<ItemStatisticsDetail> getData() {
        return data;
    }

    /**
     * Swaps the list and redraws immediately. Null again becomes an empty list.
     */
    public void setData(List<ItemStatisticsDetail> list) {
        this.data = list == null ? new ArrayList<ItemStatisticsDetail>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ItemStatisticsDetail getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_item_statistics, parent, false);
        }
        ItemStatisticsDetail item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(item.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tv_size_type)).setText(item.getSize_type());
        ((TextView) convertView.findViewById(R.id.tv_buy_count)).setText(item.getBuy_count());
        ((TextView) convertView.findViewById(R.id.tv_quantity_proportion)).setText(item.getQuantityProportion() == null ? "" : item.getQuantityProportion() + "%");
        ((TextView) convertView.findViewById(R.id.tv_original_price)).setText(String.valueOf(item.getOriginal_price()));
        ((TextView) convertView.findViewById(R.id.tv_amount_proportion)).setText(item.getAmountProportion() == null ? "" : item.getAmountProportion() + "%");
        // Alternates colors starting from even position 0. Both branches set a background so a
        // recycled row never keeps the wrong color.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            convertView.setBackgroundResource(R.color.color_f0ece1);
        }
        return convertView;
    }
}
