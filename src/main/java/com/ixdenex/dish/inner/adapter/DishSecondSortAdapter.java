/*
 * Drives a sectioned category list in which each first-level Assortment is a header and its
 * sub-list entries are rows. Rows appear only when their section is expanded and the shop's
 * sort-display setting equals Constants.SHOW_FIRST_SECOND_SORT. Two sparse maps hold the UI state:
 * mBooleanMap records which sections are expanded, and mSecondBooleanMap records which row
 * position is selected. A header tap toggles expansion accordion-style and reports to
 * OnItemClickListener without calling notifyDataSetChanged. A row tap selects that single row,
 * refreshes the list and then reports its section and position. A dishModel of 6 switches both
 * headers and rows to an icon layout that loads images.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.dish.inner.adapter.holder.DescHolder;
import com.ixdenex.dish.inner.adapter.holder.HeaderHolder;
import com.ixdenex.dish.inner.utils.FilePath;
import com.ixdenex.dish.inner.utils.ImageLoader;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;

/**
 * 二级菜品分类适配器
 */
public class DishSecondSortAdapter extends SecondRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {

    /**
     * Only compared against 6 in the bind methods; every other value, including the default 0,
     * falls through to the plain text style.
     */
    private int dishModel = 0; //界面风格，6 为带图标样式
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * First-level categories in display order; the section index passed to every callback indexes
     * into this list.
     */
    private ArrayList<Assortment> sort;
    /**
     * Maps a section index to its expanded flag; a missing key reads as false, so a section is
     * collapsed unless it is put here.
     */
    private SparseBooleanArray mBooleanMap;
    /**
     * Selected row, keyed only by the row's position inside its section and not by section; every
     * header or row tap clears it first, so it holds at most one entry.
     */
    private SparseBooleanArray mSecondBooleanMap;

    public DishSecondSortAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        mSecondBooleanMap = new SparseBooleanArray();
    }

    /**
     * Marks section 0 expanded, but keeps any other entries already in mBooleanMap and does not
     * reset the selected row.
     */
    public void setData(ArrayList<Assortment> sort) {
        this.sort = sort;
        //默认展开第一个分类的二级分类
        mBooleanMap.put(0, true);
        notifyDataSetChanged();
    }

    /**
     * Section whose header is drawn highlighted; setSelectIndex only stores it, so the header
     * changes on the next rebind, not at once.
     */
    private int selectIndex;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Stored without a redraw; headers and rows read it on their next bind.
     */
    public void setDishModel(int dishModel) {
        this.dishModel = dishModel;
    }
    @Override
    protected int getSectionCount() {
        // Zero sections when DataUtil.isEmpty reports the list empty; otherwise one section per
        // category.
        return DataUtil.isEmpty(sort) ? 0 : sort.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected int getItemCountForSection(int section) {
        int ItemCount = 0;
        // Rows exist only under this business setting; for any other setting state every section
        // has zero rows and only headers are drawn.
        if (BaseApp.getInstance()
                .getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.SHOW_SORT_SETTING.getValue())
                .getSettingState() == Constants.SHOW_FIRST_SECOND_SORT) {
            if (!DataUtil.isEmpty(sort.get(section).getSubList())) {
                ItemCount = sort.get(section).getSubList().size();
            }
            // A section with sub entries but no expanded flag is cut to zero rows, and an empty
            // sub-list already gives zero. Example: section 2 with 3 sub entries gives 3 when
            // mBooleanMap has 2 set, otherwise 0.
            if (ItemCount < 1 || mBooleanMap.get(section)) {
            } else {
                ItemCount = 0;
            }
            // Section 0 repeats the expanded case on its own; with its flag set the result equals
            // the sub-list size already computed above.
            if (section == 0 && mBooleanMap.get(section) && !DataUtil.isEmpty(sort.get(section).getSubList())) {
                ItemCount = sort.get(section).getSubList().size();
            }
        }
        return ItemCount;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(mInflater.inflate(R.layout.item_dish_sort, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new DescHolder(mInflater.inflate(R.layout.item_dish_second_sort, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {
        // The count badge is hidden for zero or negative counts; otherwise its text is the count
        // as a plain number.
        if (sort.get(section).getSelectNum() > 0) {//找出已选择个数
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(sort.get(section).getSelectNum() + "");
        } else {
            holder.tvNum.setVisibility(View.GONE);
        }
        // In the icon style, the highlighted header puts the d3bea4 fill on the title and the
        // rounded drawable on the outer layout; other headers swap them, so the rounding sits on
        // the title.
        if (dishModel == 6) {
            holder.ivSorticon.setVisibility(View.VISIBLE);
            if (selectIndex == section) {
                holder.titleView.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_333333));
                holder.titleView.setBackgroundColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_d3bea4));
                holder.rlContent.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_d3bea4_bg));

            } else {
                holder.titleView.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_333333));
                holder.titleView.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_e6dfcf_e6dfcf_bg));
                holder.rlContent.setBackgroundColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_e6dfcf));

            }
            // The icon gets its own tap handler, so tapping the image toggles the section just
            // like tapping the title.
            holder.ivSorticon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleClickListerner(section);
                }
            });
            String path = null;
            // A category id of -1 takes its icon from the shop's small logo instead of the
            // category's own image path.
            if (sort.get(section).getId() == -1) {
                path = BaseApp.getInstance().getShopperDetail().getMinLogo();
            } else {
                path = sort.get(section).getImagePath();
            }
            // The icon style uses y3 vertical padding, smaller than the x20 used by the plain
            // style below.
            int left = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y8);
            int right = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y8);
            int top = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y3);
            int bottom = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y3);
            holder.titleView.setPadding(left, bottom, right, top);
            String imagePath = FilePath.getNetImageAbsolutePath(path);
            // The path is first resolved by FilePath, and icon_eat is passed as the error image.
            ImageLoader.loadImageWithError(holder.ivSorticon, imagePath, R.mipmap.icon_eat);
        } else {
            // In the plain style, the selected header gets white text on the a7734e rounded
            // drawable, and the others get dark text on the e6dfcf drawable.
            if (selectIndex == section) {
                holder.titleView.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
                holder.titleView.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_a7734e_a7734e_bg));
            } else {
                holder.titleView.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_333333));
                holder.titleView.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_e6dfcf_e6dfcf_bg));
            }
            holder.ivSorticon.setVisibility(View.GONE);
            int left = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y8);
            int right = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y8);
            int top = mContext.getResources().getDimensionPixelOffset(R.dimen.x20);
            int bottom = mContext.getResources().getDimensionPixelOffset(R.dimen.x20);
            holder.titleView.setPadding(left, bottom, right, top);
            holder.rlContent.setBackgroundColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_e6dfcf));
        }
        // Both styles route title taps to the same toggle; the lambda captures the section from
        // this bind.
        holder.titleView.setOnClickListener(v -> titleClickListerner(section));
        holder.titleView.setText(sort.get(section).getName());
    }

    /**
     * Toggles a section accordion-style: opening one clears every flag so only it stays open,
     * while closing one clears only its own flag. Example: with section 0 open, tapping 2 leaves
     * only 2 open, and tapping 2 again leaves none open. The selected row is dropped either way.
     */
    private void titleClickListerner(int section) {
        mSecondBooleanMap.clear();
        boolean mark = mBooleanMap.get(section);
        if (!mark) {//二级分类展开
            mBooleanMap.clear();
        }
        mBooleanMap.put(section, !mark);
        // No redraw happens here, so row counts and highlights change only when something else
        // refreshes the adapter. The listener must be set before any tap, because it is called
        // without a null check.
        onItemClickListener.onHeaderItemClick(section);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(DescHolder holder, int section, int position) {
        // position is the row index inside the section, so it indexes that category's sub-list
        // directly.
        Assortment.SubListBean bean = sort.get(section).getSubList().get(position);
        holder.descView.setText(sort.get(section).getSubList().get(position).getName());
        // Selection is read by row position alone, because mSecondBooleanMap has no section in its
        // key.
        boolean mark = mSecondBooleanMap.get(position);
        if (bean.getSelectNum() > 0) {//找出已选择个数
            holder.tvSelectNum.setVisibility(View.VISIBLE);
            holder.tvSelectNum.setText(bean.getSelectNum() + "");
        } else {
            holder.tvSelectNum.setVisibility(View.GONE);
        }
        // The icon style mirrors the header: a selected row gets the d3bea4 fill on its text and
        // the rounded drawable on the outer layout.
        if (dishModel == 6) {
            holder.ivSorticon.setVisibility(View.VISIBLE);
            if (mark) {//选中
                holder.rlContent.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_d3bea4_bg));
                holder.descView.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_333333));
                holder.descView.setBackgroundColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_d3bea4));

            } else {
                holder.rlContent.setBackgroundColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_e6dfcf));
                holder.descView.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_333333));
                holder.descView.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_e6dfcf_e6dfcf_bg));

            }
            // Tapping the icon selects the row, the same as tapping its text.
            holder.ivSorticon.setOnClickListener(v -> descItemClickListener(position, section));
            int left = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y8);
            int right = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y8);
            int top = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y3);
            int bottom = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y3);
            holder.descView.setPadding(left, bottom, right, top);
            String imagePath = FilePath.getNetImageAbsolutePath(sort.get(section).getSubList().get(position).getImagePath());
            ImageLoader.loadImageWithError(holder.ivSorticon, imagePath, R.mipmap.icon_eat);
        } else {
            // In the plain style, a selected row gets a7734e text with its own rounded drawable;
            // other rows get color_ff757677 text on the e6dfcf drawable.
            if (mark) {//选中
                holder.descView.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_a7734e));
                holder.descView.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_00000000_a7734e_bg));
            } else {
                holder.descView.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ff757677));
                holder.descView.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_e6dfcf_e6dfcf_bg));
            }
            holder.ivSorticon.setVisibility(View.GONE);
            int left = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y8);
            int right = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y8);
            int top = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x24);
            int bottom = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x24);
            holder.descView.setPadding(left, bottom, right, top);
            holder.rlContent.setBackgroundColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_e6dfcf));
        }
        holder.descView.setOnClickListener(v -> descItemClickListener(position, section));
    }

    /**
     * Makes this row the only selected one and redraws the whole list so the old highlight clears.
     * Only then does it report the section and position; the listener must be set beforehand.
     */
    private void descItemClickListener(int position, int section) {
        mSecondBooleanMap.clear();
        mSecondBooleanMap.put(position, true);
        notifyDataSetChanged();
        onItemClickListener.onItemClick(section, position);
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        //菜品列表一级分类的点击
        void onHeaderItemClick(int position);

        //菜品列表二级分类的点击：所在分类和分类内的位置
        void onItemClick(int section, int position);
    }
}
