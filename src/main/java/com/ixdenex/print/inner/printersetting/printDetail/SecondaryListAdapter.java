/*
 * Flattens a list of DataTree groups into RecyclerView rows: each group is one row, followed by
 * its sub-items when expanded. A parallel list of expand flags, kept the same length by
 * notifyNewData, drives getItemCount and locate. locate maps a flat position to a group index and
 * a sub-item index. Subclasses create and bind the two row kinds, and clicks are turned into group
 * or sub-item callbacks.
 */
package com.ixdenex.print.inner.printersetting.printDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.print.inner.bean.DataTree;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的二级列表适配器：每组一行组项，展开后其下列出子项。点击组项展开/收起并回调
 * onGroupItemClick，点击子项回调 onSubItemClick。数据是 {@link DataTree} 的列表。
 */
public abstract class SecondaryListAdapter<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SUB = 1;

    /**
     * After notifyNewData this field holds the caller's list object itself, not a copy.
     */
    private List<DataTree> dataTrees = new ArrayList<>();
    /** 每组是否展开 */
    private List<Boolean> groupExpanded = new ArrayList<>();

    /**
     * 换一批数据：各组回到收起状态。
     */
    public final void notifyNewData(List data) {
        // A null list becomes an empty one, which gives zero rows.
        dataTrees = data == null ? new ArrayList<DataTree>() : (List<DataTree>) data;
        groupExpanded = new ArrayList<>();
        for (int i = 0; i < dataTrees.size(); i++) {
            groupExpanded.add(false);
        }
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);

    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupItemIndex);

    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_SUB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int[] pos = locate(position);
        if (pos[1] < 0) {
            onGroupItemBindViewHolder(holder, pos[0]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is recomputed at click time because expanding or collapsing an
                    // earlier group shifts rows after binding.
                    int group = locate(holder.getAdapterPosition())[0];
                    boolean expand = !groupExpanded.get(group);
                    groupExpanded.set(group, expand);
                    onGroupItemClick(expand, (GVH) holder, group);
                    // The whole list is refreshed because the row count changes by this group's
                    // sub-item count.
                    notifyDataSetChanged();
                }
            });
        } else {
            onSubItemBindViewHolder(holder, pos[0], pos[1]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] p = locate(holder.getAdapterPosition());
                    onSubItemClick((SVH) holder, p[0], p[1]);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            // Example: group 0 expanded with 2 sub-items and group 1 collapsed give 1 + 2 + 1 = 4
            // rows.
            count += 1 + (groupExpanded.get(i) ? subCount(i) : 0);
        }
        return count;
    }

    private int subCount(int group) {
        List sub = dataTrees.get(group).getSubItems();
        // A null sub-item list counts as zero rows.
        return sub == null ? 0 : sub.size();
    }

    /**
     * 列表位置换成 {组序号, 子项序号}，组项本身的子项序号为 -1。
     */
    private int[] locate(int position) {
        // Example, using the data above: position 0 → {0,-1}, 1 → {0,0}, 2 → {0,1}, 3 → {1,-1}.
        int p = position;
        for (int i = 0; i < dataTrees.size(); i++) {
            if (p == 0) {
                return new int[]{i, -1};
            }
            p--;
            if (groupExpanded.get(i)) {
                int n = subCount(i);
                if (p < n) {
                    return new int[]{i, p};
                }
                p -= n;
            }
        }
        // A position past the end maps to the last group's row, or to {0,-1} when there are no
        // groups.
        return new int[]{Math.max(0, dataTrees.size() - 1), -1};
    }
}
