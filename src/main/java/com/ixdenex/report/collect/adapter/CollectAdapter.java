/*
 * List adapter for the cashier summary. getView inflates item_collect only when no recycled row is
 * given and fills name, count and money from CollectInfo, styling group headers and detail rows
 * differently. The list is held by reference and swapped by setData, after which the caller must
 * notify the adapter.
 */
package com.ixdenex.report.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银汇总列表：组标题行（falg 为 1）显示名称和金额，明细行显示名称、笔数、金额。
 */
public class CollectAdapter extends BaseAdapter {

    private final Context context;
    private List<CollectInfo> data;

    public CollectAdapter(Context context, List<CollectInfo> data) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getView never need a null check.
        this.data = data == null ? new ArrayList<CollectInfo>() : data;
    }

    /**
     * Does not notify observers itself; call notifyDataSetChanged afterwards to redraw.
     */
    public void setData(List<CollectInfo> data) {
        this.data = data == null ? new ArrayList<CollectInfo>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CollectInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false);
        }
        CollectInfo info = data.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_collect_name);
        TextView tvCount = convertView.findViewById(R.id.tv_collect_count);
        TextView tvMoney = convertView.findViewById(R.id.tv_collect_money);
        tvName.setText(info.getDescript());
        tvMoney.setText(info.getTotal_money());
        // Both branches set the count text and the background, which recycled rows need so a
        // header's look does not carry over to a detail row or the reverse.
        if (info.getFalg() == 1) {
            tvCount.setText("");
            convertView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            tvCount.setText(info.getTotal_count());
            convertView.setBackgroundResource(R.color.color_f0ece1);
        }
        return convertView;
    }
}
