/*
 * Shows a flat list of SortPromotion categories in which the entry at selectIndex is drawn with
 * white text on a filled rounded background and the others with dark text and no background. Each
 * row also shows its selected-dish count, hidden for position 0 and for counts of zero or less.
 * Taps are forwarded as positions to the OnRecyclerItemClickListener given to the constructor.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.dish.inner.adapter.holder.DishSortHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.SortPromotion;

import java.util.List;

public class DishSortAdapter extends BaseRecyclerAdapter<SortPromotion, DishSortHolder> {

    public DishSortAdapter(Context context, List<SortPromotion> dataList, OnRecyclerItemClickListener itemClickListener) {
        super(context, dataList, itemClickListener);
    }

    @Override
    protected DishSortHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new DishSortHolder(layoutInflater.inflate(R.layout.item_dish_sort, parent, false));
    }

    /**
     * Defaults to the first entry; selectIndex only stores the new value, so the highlight moves
     * only after the list is refreshed.
     */
    private int selectIndex = 0;

    public void selectIndex(int index) {
        selectIndex = index;
    }

    @Override
    protected void bindData(DishSortHolder holder, SortPromotion sortPromotion, int position) {
        holder.tvSortName.setText(sortPromotion.getName());
        if (selectIndex == position) {
            holder.tvSortName.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ffffff));
            holder.tvSortName.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_a7734e_a7734e_bg);
        } else {
            holder.tvSortName.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_333333));
            // Resource 0 removes the background, so a recycled unselected row does not keep the
            // highlight.
            holder.tvSortName.setBackgroundResource(0);
        }
        holder.tvSelectNum.setText(String.valueOf(sortPromotion.getSelectNum()));
        // Position 0 never shows a badge, whatever its count.
        if (sortPromotion.getSelectNum() > 0 && position > 0) {
            holder.tvSelectNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvSelectNum.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView never hands one row's holder to a
        // row at a different position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id is only stable while the list order does not change.
        return position;
    }
}
