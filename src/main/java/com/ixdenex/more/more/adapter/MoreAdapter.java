/*
 * Lays out the More page as a six-column grid where title rows fill a whole row and every other
 * entry takes one cell. The constructor copies the given list and installs its own
 * GridLayoutManager on the RecyclerView, so the span lookup and the adapter read the same datas
 * list. Binding fills the name on every row, plus the icon and tag on normal entries. Taps on
 * non-title cells go to the abstract onCallback that each subclass supplies.
 */
package com.ixdenex.more.more.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.more.bean.MoreItemBean;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * “更多”页的宫格：分组标题占满一行，其余每项一格（图标、名称、角标），点击交给 onCallback。
 */
public abstract class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ItemHolder> {

    private static final int SPAN_COUNT = 6;
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    private final Activity activity;
    /**
     * A private copy of the list given to the constructor: later changes to the caller's list are
     * not seen, but changes made through getDatas are.
     */
    private final List<MoreItemBean> datas = new ArrayList<>();

    public MoreAdapter(Activity activity, RecyclerView recyclerView, List<MoreItemBean> list) {
        this.activity = activity;
        // A null list leaves the grid empty instead of failing.
        if (list != null) {
            datas.addAll(list);
        }
        GridLayoutManager manager = new GridLayoutManager(activity, SPAN_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 6 columns, a title at position 0 takes all 6 spans and items 1 to 6 fill
                // the next row; a seventh item starts a new row.
                return datas.get(position).isTitle() ? SPAN_COUNT : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    /** 点击某一项 */
    protected abstract void onCallback(MoreItemBean moreItemBean);

    /**
     * Returns the live list. A caller that changes it must call a notify method itself, which
     * clear does here.
     */
    public List<MoreItemBean> getDatas() {
        return datas;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).isTitle() ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picked in getItemViewType decides the layout, so title and item holders
        // are never recycled into each other.
        int layout = viewType == TYPE_TITLE ? R.layout.item_more_title : R.layout.item_more;
        return new ItemHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final MoreItemBean bean = datas.get(position);
        holder.tvName.setText(bean.getName());
        if (bean.isTitle()) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The holder looks up the icon and tag in every layout, and findViewById gives null where
        // a view is missing, so each one is null-checked.
        if (holder.ivIcon != null) {
            holder.ivIcon.setImageResource(bean.getRedId());
        }
        if (holder.tvTopTag != null) {
            holder.tvTopTag.setVisibility(bean.isEnableTopTag() ? View.VISIBLE : View.GONE);
            holder.tvTopTag.setText(bean.getTopTagMsg());
        }
        // bean is captured when the row is bound, so a tap reports the entry bound at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallback(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivIcon;
        TextView tvTopTag;

        ItemHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTopTag = itemView.findViewById(R.id.tv_top_tag);
        }
    }
}
