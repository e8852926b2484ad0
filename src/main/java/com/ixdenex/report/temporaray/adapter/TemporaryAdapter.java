/*
 * Lists temporary-dish records. On every bind it decodes each record's stored item JSON to show
 * the name, count and amount, and it alternates the row backgrounds.
 */
package com.ixdenex.report.temporaray.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodTemporary;
import calsavel.bean.Item;

import java.util.List;

/**
 * 临时菜统计列表：每条记录里存的菜品（JSON）显示为菜名、数量、金额。
 */
public class TemporaryAdapter extends BaseAdapter {

    private final Context context;
    private final List<GoodTemporary> list;

    public TemporaryAdapter(Context context, List<GoodTemporary> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return list == null ? 0 : list.size();
    }

    @Override
    public GoodTemporary getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good_temporary, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_temporary_name);
        TextView tvCount = convertView.findViewById(R.id.tv_temporary_count);
        TextView tvPrice = convertView.findViewById(R.id.tv_temporary_price);
        // Parsed again on every bind with nothing cached, so a row always reflects the record's
        // current itemRecord.
        Item item = JSON.parseObject(list.get(position).getItemRecord(), Item.class);
        if (item != null) {
            // A positive buy count takes the amount from calcItemBuyPrice; otherwise it comes from
            // calcItemOriginalPrice, so a zero-count item still shows its original price.
            double price = item.getBuyConut() > 0 ? ItemPriceHelper.calcItemBuyPrice(item)
                    : ItemPriceHelper.calcItemOriginalPrice(item);
            tvName.setText(item.getGoodsName());
            tvCount.setText(String.valueOf(item.getBuyConut()));
            tvPrice.setText(String.valueOf(DoubleUtil.maybe(price)));
        } else {
            // When parsing yields null, all three texts are cleared so a recycled row keeps no
            // text from its previous item.
            tvName.setText("");
            tvCount.setText("");
            tvPrice.setText("");
        }
        // Set on every bind, not only when the view is inflated, because a recycled view would
        // otherwise keep its old row's colour. Rows 0, 2 and 4 get one colour; rows 1 and 3 get
        // the other.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            convertView.setBackgroundResource(R.color.color_f0ece1);
        }
        return convertView;
    }
}
