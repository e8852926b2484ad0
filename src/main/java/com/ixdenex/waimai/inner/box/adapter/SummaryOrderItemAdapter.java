/*
 * Lists Item rows in item_summary_order_item rows with alternating backgrounds, showing each
 * item's name-and-spec text, its type and its buy count. The constructor passes no click listener,
 * so the rows only display data.
 */
package com.ixdenex.waimai.inner.box.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.waimai.inner.box.adapter.holder.SummaryOrderItemHolder;

import calsavel.bean.Item;

import java.util.List;

public class SummaryOrderItemAdapter extends BaseRecyclerAdapter<Item,SummaryOrderItemHolder> {

    public SummaryOrderItemAdapter(Context context, List<Item> data) {
        super(context, data);
    }

    @Override
    protected SummaryOrderItemHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SummaryOrderItemHolder(inflater.inflate(R.layout.item_summary_order_item,parent,false));
    }

    @Override
    protected void bindData(SummaryOrderItemHolder viewHolder, Item item, int position) {
        // Even positions (0, 2, 4…) get color_f0ece1 and odd ones get color_e6dfcf, so the rows
        // are striped.
        if(position%2==0){
            viewHolder.itemView.setBackgroundResource(R.color.color_f0ece1);
        }else{
            viewHolder.itemView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        }
        viewHolder.tvName.setText(item.getGoodsNameAndSpec());
        viewHolder.tvSpecs.setText(item.getType());
        // The count is turned into text with String.valueOf before it is shown.
        viewHolder.tvNum.setText(String.valueOf(item.getBuyConut()));
    }
}
