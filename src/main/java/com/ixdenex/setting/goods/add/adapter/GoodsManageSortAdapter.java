/*
 * Shows product categories as a two-level expandable list: each Assortment is a section header and
 * its sub-list entries are the rows under it. setData loads the categories, opens the first
 * section and highlights row 0. mBooleanMap records which sections are open, mSecondBooleanMap
 * records which row is highlighted, and selectIndex marks a highlighted header. Header and row
 * clicks update those maps and report to the OnItemClickListener, which is called without a null
 * check, so it must be set through setOnItemClick before the user taps.
 */
package com.ixdenex.setting.goods.add.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.dish.inner.adapter.SecondRecyclerViewAdapter;
import com.ixdenex.tablet.R;

import java.util.ArrayList;

public class GoodsManageSortAdapter extends SecondRecyclerViewAdapter<GoodsManageSortAdapter.FirstSortViewHolder, GoodsManageSortAdapter.SecondSortViewHolder, RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Assortment> sort;
    private final LayoutInflater mInflater;
    /**
     * Open state per section index; SparseBooleanArray.get returns false for a missing key, so any
     * section not put here counts as closed.
     */
    private SparseBooleanArray mBooleanMap;
    /**
     * Highlighted row, keyed only by row position inside a section, so position 0 is lit in
     * whichever section is open.
     */
    private SparseBooleanArray mSecondBooleanMap;
    private OnItemClickListener onItemClickListener;
    /**
     * Header to paint highlighted; -1 leaves every header in the normal colours.
     */
    private int selectIndex;

    public GoodsManageSortAdapter(Context context){
        mContext=context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        mSecondBooleanMap = new SparseBooleanArray();
    }

    public void setData(ArrayList<Assortment> sort) {
        this.sort = sort;
        mBooleanMap.put(0, true); //默认展开第一项
        mSecondBooleanMap.put(0, true);
        selectIndex=-1;
        notifyDataSetChanged();

    }

    public void setSelectIndex(int selectIndex){
        this.selectIndex=selectIndex;
    }

    /**
     * Resets the highlight to the first row and clears the header highlight; it does not call
     * notifyDataSetChanged, so the change shows only on the next rebind.
     */
    public void setSecondBooleanMapPosition() {
        mSecondBooleanMap.put(0, true);
        selectIndex=-1;
    }

    @Override
    protected int getSectionCount() {
        // One section per category; a null or empty list gives none.
        return DataUtil.isEmpty(sort)? 0 : sort.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The row count is the sub-list size, forced to 0 when the section is closed; e.g. a
        // section with 3 entries returns 3 when open and 0 when closed, and a section with no
        // sub-list returns 0 either way.
        int count=0;
        if(!DataUtil.isEmpty(sort.get(section).getSubList())){
            count=sort.get(section).getSubList().size();
        }else{
            count=0;
        }
        int size = count;
        if( size >= 1 && !mBooleanMap.get(section) ){
            size = 0;
        }
        if( section == 0 && mBooleanMap.get(section) && !DataUtil.isEmpty(sort.get(section).getSubList())){
            size = sort.get(section).getSubList().size();
        }
        return size;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected FirstSortViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_goodsetting, parent, false);
        FirstSortViewHolder headerViewHolder = new FirstSortViewHolder(view);
        return headerViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected SecondSortViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_goodsetting_second_sort, parent, false);
        SecondSortViewHolder itemViewHolder = new SecondSortViewHolder(view);
        return itemViewHolder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(FirstSortViewHolder holder, final int section) {
            // The selected header gets white text on c3996c and the others dark text on e6dfcf;
            // both branches set colours, so a recycled holder never keeps the wrong ones.
            if (selectIndex==section){
                holder.tv_first_sort.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
                holder.item_good_setting_layout.setBackgroundColor(ContextCompat.getColor(mContext,com.ixdenex.base.R.color.color_c3996c));
            }else{
                holder.tv_first_sort.setTextColor(mContext.getResources().getColor(R.color.color_332410));
                holder.item_good_setting_layout.setBackgroundColor(ContextCompat.getColor(mContext,com.ixdenex.base.R.color.color_e6dfcf));
            }
            holder.item_good_setting_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any header tap drops the row highlight.
                    mSecondBooleanMap.clear();
                    boolean expand = mBooleanMap.get(section);
                    // Opening a closed section first clears every open flag, so only one section
                    // stays open; e.g. with section 0 open, tapping section 2 leaves only
                    // {2:true}.
                    if (!expand){
                        mBooleanMap.clear();
                    }
                    mBooleanMap.put(section,!expand);
                    // expand is the state before the tap, so opening reports false and closing
                    // reports true; nothing here calls notifyDataSetChanged, so the list redraws
                    // only when something else refreshes it.
                    onItemClickListener.onHeaderItemClick(section,expand);
                }
            });
        holder.tv_first_sort.setText(sort.get(section).getName());
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(SecondSortViewHolder holder, final int section, final int position){
        holder.tv_second_sort.setText(sort.get(section).getSubList().get(position).getName());
        // A highlighted row resets selectIndex to -1, so headers bound after it lose their
        // highlight.
        if(mSecondBooleanMap.get(position)){
            selectIndex = -1;
            holder.tv_second_sort.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
            holder.item_second_good_setting_layout.setBackgroundColor(ContextCompat.getColor(mContext,com.ixdenex.base.R.color.color_c3996c));
        }else{
            holder.tv_second_sort.setTextColor(mContext.getResources().getColor(R.color.color_332410));
            holder.item_second_good_setting_layout.setBackgroundColor(ContextCompat.getColor(mContext,com.ixdenex.base.R.color.color_e6dfcf));
        }

        holder.item_second_good_setting_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection: the map is emptied before the tapped position is marked, and
                // the whole list is redrawn before the listener hears (section, position).
                mSecondBooleanMap.clear();
                mSecondBooleanMap.put(position,true);
                notifyDataSetChanged();
                onItemClickListener.onItemClick(section,position);
            }
        });
    }

    /**
     * Holds the header views from item_goodsetting: the category name text and the row layout that
     * is recoloured and takes the tap.
     */
    public static class FirstSortViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_first_sort;
        private LinearLayout item_good_setting_layout;

        public FirstSortViewHolder(View itemView) {
            super(itemView);
            tv_first_sort = (TextView) itemView.findViewById(R.id.tv_sort_name);
            item_good_setting_layout = (LinearLayout) itemView.findViewById(R.id.item_good_setting_layout);
        }
    }

    /**
     * Holds the same two views for a row of item_goodsetting_second_sort.
     */
    public static class SecondSortViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_second_sort;
        private LinearLayout item_second_good_setting_layout;

        public SecondSortViewHolder(View itemView) {
            super(itemView);
            tv_second_sort = (TextView) itemView.findViewById(R.id.tv_second_sort_name);
            item_second_good_setting_layout = (LinearLayout) itemView.findViewById(R.id.item_second_good_setting_layout);
        }
    }

    /**
     * Callbacks for header and row taps; both use the section index and the row position within
     * that section.
     */
    public interface OnItemClickListener {
        void onHeaderItemClick(int section, boolean expand);

        void onItemClick(int section,int position);
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

}
