/*
 * A single-select tab strip. A click marks only the clicked tab as selected, redraws every tab,
 * scrolls to the clicked one and then hands its title to the listener.
 */
package com.ixdenex.report.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.report.bean.TabBean;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 报表来源标签条：单选，点中的标签高亮，并把它的标题交给监听者去切换列表。
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.TabHolder> {

    private final List<TabBean> list;
    private final Context context;
    /**
     * Held so that a click can scroll the strip to the chosen tab.
     */
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String title);
    }

    public CouponAdapter(List<TabBean> list, Context context, RecyclerView recyclerView) {
        this.list = list;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(context).inflate(R.layout.item_report_coupon_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(final TabHolder holder, int position) {
        final TabBean bean = list.get(position);
        holder.tvCoupon.setText(bean.getTitle());
        // Selection state lives in the TabBean, not the view, so a recycled holder shows the right
        // highlight after rebinding.
        holder.tvCoupon.setSelected(bean.isSelected());
        holder.tvCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TabBean tab : list) {
                    // Compared by identity, so exactly one tab ends up selected even when two tabs
                    // share a title.
                    tab.setSelected(tab == bean);
                }
                // All tabs are redrawn because the previous selection may be anywhere in the list.
                notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(list.indexOf(bean));
                // The listener is optional; without one, the click still changes the selection.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean.getTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        TextView tvCoupon;

        TabHolder(View itemView) {
            super(itemView);
            tvCoupon = itemView.findViewById(R.id.tvCoupon);
        }
    }
}
