/*
 * Shows return reasons as tappable labels, one of them highlighted with a check mark, a highlight
 * background and a matching text color. The highlighted position is the index field. A tap only
 * reports its position to the item click listener and does not change index, so the highlight
 * moves when the caller sets a new index and the rows are bound again.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.dish.inner.adapter.holder.RetireReasonHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxShopCause;

import java.util.List;

public class RetireReasonAdapter extends BaseRecyclerAdapter<BoxShopCause, RetireReasonHolder> {

    public RetireReasonAdapter(Context mContext, List<BoxShopCause> dataList, OnRecyclerItemClickListener recyclerItemClickListener) {
        super(mContext, dataList, recyclerItemClickListener);

    }

    /**
     * Starts at 0, so the first reason is highlighted until setCheckIndex is called.
     */
    private int index;

    public void setCheckIndex(int index){
        this.index = index;
    }

    @Override
    protected RetireReasonHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        RetireReasonHolder retireReasonHolder = new RetireReasonHolder(inflater.inflate(R.layout.item_retire_reason, parent, false));
        return retireReasonHolder;
    }

    @Override
    protected void bindData(RetireReasonHolder holder, final BoxShopCause data, final int position) {
        // Each branch sets the check icon, background and text color, so a reused holder never
        // keeps another row's highlight.
        if(index == position){
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.tvName.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_fa6b27_bg);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext,com.ixdenex.base.R.color.color_fa6b27));
        }else {
            holder.ivCheck.setVisibility(View.INVISIBLE);
            holder.tvName.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_c7bfa1_bg);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_5f5245));
        }
        holder.tvName.setText(data.getCause_des());
        // Only the label reacts to taps, not the whole row.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(position);
                }
            }
        });
    }

}
