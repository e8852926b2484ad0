/*
 * Lists the dishes a customer can switch to at self-checkout, showing each one's name and original
 * price, and passes a tap to the listener set on it. It reuses SelfGoodsAdapter.GoodsHolder, so
 * item_change_goods must contain tv_name and tv_price. setListData replaces the whole list and
 * redraws every row.
 */
package com.ixdenex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.tablet.R;

import calsavel.bean.CurrentPromotion;

import java.util.ArrayList;
import java.util.List;

/**
 * 自助结账“更换菜品”列表：可选的菜品（名称、价格），点一项换成它。
 */
public class ChangeGoodsAdapter extends RecyclerView.Adapter<SelfGoodsAdapter.GoodsHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private List<CurrentPromotion> list;
    private OnItemClickListener onItemClickListener;

    public ChangeGoodsAdapter(List<CurrentPromotion> list, Context context) {
        // A null list becomes an empty one, so getItemCount and binding never meet null.
        this.list = list == null ? new ArrayList<CurrentPromotion>() : list;
        this.context = context;
    }

    public void setListData(List<CurrentPromotion> list) {
        // The adapter keeps the caller's list itself, not a copy, and changing that list later
        // without calling this again does not redraw anything.
        this.list = list == null ? new ArrayList<CurrentPromotion>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SelfGoodsAdapter.GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelfGoodsAdapter.GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_change_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelfGoodsAdapter.GoodsHolder holder, int position) {
        CurrentPromotion promotion = list.get(position);
        holder.tvName.setText(promotion.getName());
        holder.tvPrice.setText(String.valueOf(promotion.getOriginalPrice()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // stays right after rows above it move.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
