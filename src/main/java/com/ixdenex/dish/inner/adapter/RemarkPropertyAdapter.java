/*
 * Binds each GoodsPropEty in a fixed list to a text chip that shows its name. The tapped property
 * and its current adapter position are handed to an OnItemClickListener.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.kotlin.framework.OnItemClickListener;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsPropEty;

import java.util.List;

/**
 * 整单备注的快捷标签：每个标签是一个备注属性，点击后把它交给监听 (追加到备注内容)
 */
public class RemarkPropertyAdapter extends RecyclerView.Adapter<RemarkPropertyAdapter.PropHolder> {

    private final Context context;
    /**
     * Kept as given; a null list shows no rows.
     */
    private final List<GoodsPropEty> propList;
    private final OnItemClickListener listener;

    public RemarkPropertyAdapter(Context context, List<GoodsPropEty> propList, OnItemClickListener listener) {
        this.context = context;
        this.propList = propList;
        this.listener = listener;
    }

    @Override
    public PropHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the row the parent's layout params without adding
        // it to the parent twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_remark_property, parent, false);
        return new PropHolder(view);
    }

    @Override
    public void onBindViewHolder(PropHolder holder, int position) {
        final GoodsPropEty prop = propList.get(position);
        holder.tvContent.setText(prop.getName());
        // A new listener is set on each bind, replacing the one left from the row's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind, so it
                    // reflects later inserts or removals; it is -1 (NO_POSITION) if the row is no
                    // longer in the data.
                    int adapterPosition = holder.getAdapterPosition();
                    listener.onItemClick(prop, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return propList == null ? 0 : propList.size();
    }

    static class PropHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        PropHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
