/*
 * Flattens the sections of a grouped list into one RecyclerView sequence. Each section always has
 * a header, then its items, then a footer when hasFooterInSection says so. setupIndices rebuilds
 * four parallel tables that map each flat position to its section, its index within the section
 * and its header or footer flags. The rebuild runs on every data-change notification and on each
 * getItemCount, getItemViewType and header or footer query. onBindViewHolder only reads the
 * tables.
 */
package com.ixdenex.dish.inner.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组 (二级) 列表适配器：每组一个头部、若干条目、可选的尾部。
 * 子类给出组数、每组条目数、是否有尾部，以及三种视图的创建与绑定。
 *
 * @param <H>  组头部 ViewHolder
 * @param <VH> 条目 ViewHolder
 * @param <F>  组尾部 ViewHolder
 */
public abstract class SecondRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative view types mark the three row kinds; onCreateViewHolder treats any other value as
     * an item.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /**
     * 每个位置所在的组，及在组内的序号 (头部、尾部为 -1)
     */
    private int[] sectionForPosition = new int[0];
    private int[] positionWithinSection = new int[0];
    private boolean[] isHeader = new boolean[0];
    private boolean[] isFooter = new boolean[0];
    /**
     * Total flat rows as of the last rebuild; the four arrays always have this length.
     */
    private int count = 0;

    public SecondRecyclerViewAdapter() {
        // Every notify variant rebuilds the tables in full; the ranges passed in are ignored.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setupIndices();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                setupIndices();
            }
        });
    }

    private void setupIndices() {
        int total = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            // Example: section 0 with 2 items and a footer, plus section 1 with 1 item and no
            // footer, gives (1+2+1)+(1+1+0) = 6 rows.
            total += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        count = total;
        sectionForPosition = new int[total];
        positionWithinSection = new int[total];
        isHeader = new boolean[total];
        isFooter = new boolean[total];
        int index = 0;
        // This second pass fills exactly total slots, so subclasses must return the same counts in
        // both passes, or the arrays overflow or keep default entries.
        for (int s = 0; s < sections; s++) {
            // Continuing the example, position 0 is the header of s0, 1 and 2 are items 0 and 1 of
            // s0, 3 is the footer of s0, 4 is the header of s1 and 5 is item 0 of s1.
            setPosition(index++, true, false, s, -1);
            int items = getItemCountForSection(s);
            for (int i = 0; i < items; i++) {
                setPosition(index++, false, false, s, i);
            }
            if (hasFooterInSection(s)) {
                setPosition(index++, false, true, s, -1);
            }
        }
    }

    private void setPosition(int position, boolean header, boolean footer, int section, int inSection) {
        isHeader[position] = header;
        isFooter[position] = footer;
        sectionForPosition[position] = section;
        positionWithinSection[position] = inSection;
    }

    @Override
    public int getItemCount() {
        // Rebuilding here keeps the count in step with the subclass data at the moment
        // RecyclerView asks.
        setupIndices();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            return TYPE_SECTION_HEADER;
        }
        if (isSectionFooterPosition(position)) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * 该位置是否是组头部 (同时按当前数据重新计算位置表)
     */
    public boolean isSectionHeaderPosition(int position) {
        setupIndices();
        // Out-of-range positions give false instead of throwing, so getItemViewType falls back to
        // TYPE_ITEM for them.
        return position >= 0 && position < count && isHeader[position];
    }

    public boolean isSectionFooterPosition(int position) {
        setupIndices();
        return position >= 0 && position < count && isFooter[position];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No rebuild here: position must lie within the table from the last rebuild, or the array
        // access throws.
        int section = sectionForPosition[position];
        if (isHeader[position]) {
            // The unchecked casts hold because each holder was created by the matching onCreate
            // method for its view type.
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isFooter[position]) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            // Items receive their index within the section, not the flat position; flat position 5
            // in the example binds as section 1, position 0.
            onBindItemViewHolder((VH) holder, section, positionWithinSection[position]);
        }
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
