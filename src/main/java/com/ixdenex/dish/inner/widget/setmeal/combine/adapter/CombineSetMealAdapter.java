/*
 * Renders a combined set meal as one flat list in which sort-header rows and goods rows share a
 * single list of SetMealEty items, choosing the row layout from each item's isSortTitle flag.
 * Header rows show the sort's minimum, maximum and currently selected count. Goods rows show name,
 * extra price, pack size, attributes and remark, plus reduce and add buttons. The buttons change
 * the select counts on the shared items in place, recompute the sort total, rebind the whole list
 * and then report the position and button to the click listener. Row taps are also reported unless
 * the goods is locked or sold out.
 */
package com.ixdenex.dish.inner.widget.setmeal.combine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.widget.setmeal.combine.entity.SetMealEty;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Works directly on the caller's list, so the counts changed here are visible to whoever holds
 * that list, and the caller reads them back after each listener callback.
 */
public class CombineSetMealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and used in onCreateViewHolder to pick the
     * header or goods layout.
     */
    public static final int TYPE_SORT = 0;
    public static final int TYPE_GOODS = 1;
    private Context context;
    /**
     * Shared with the caller and changed in place by the button handlers; every position passed to
     * the holders indexes straight into it.
     */
    private List<SetMealEty> dataList;
    /**
     * Adapter position of the highlighted goods row; the starting value of -1 never matches a
     * position, so no row is highlighted until setSelectIndex is called.
     */
    private int selectIndex = -1;
    private OnRecyclerItemClickListener itemClickListener;

    public CombineSetMealAdapter(Context context, List<SetMealEty> dataList, OnRecyclerItemClickListener itemClickListener) {
        this.context = context;
        this.dataList = dataList;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the highlight position only, without calling any notify method, so the new colour
     * appears only after the caller refreshes the list.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than TYPE_SORT gets the goods layout.
        if (viewType == TYPE_SORT) {
            View view = inflater.inflate(R.layout.item_dish_combine_set_meal_sort, parent, false);
            return new SortHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_dish_combine_set_meal_goods, parent, false);
            return new GoodsHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final SetMealEty ety = dataList.get(position);
        if (holder instanceof SortHolder) {
            SortHolder sortHolder = (SortHolder) holder;
            sortHolder.tvTitle.setText(ety.getSortName());
            // Both branches pass min, max and the live selected count; getSortSelectNum also
            // stores that total on the header item as a side effect.
            String text = ety.getSortState() == 1 ?
                    StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_num_selected_num, String.valueOf(ety.getSortMinNum()),
                            String.valueOf(ety.getSortMaxNum()),
                            String.valueOf(getSortSelectNum(ety.getSortId())))
                    : StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_num_selected_num, String.valueOf(ety.getSortMinNum()),
                    String.valueOf(ety.getSortMaxNum()),
                    String.valueOf(getSortSelectNum(ety.getSortId())));

            // The resource text is parsed as HTML, so markup in the string can style parts of the
            // count.
            sortHolder.tvNum.setText(Html.fromHtml(text));
        }
        if (holder instanceof GoodsHolder) {
            final GoodsHolder goodsHolder = (GoodsHolder) holder;
            // Both colours are set on every bind because holders are reused; setting only the
            // selected colour would leave stale highlights on recycled rows.
            if (selectIndex == position) {
                goodsHolder.layoutRoot.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_e6d0bc));
            } else {
                goodsHolder.layoutRoot.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_e6dfcf));
            }
            // The item is stored as the view tag so the click handler reads the item bound at
            // click time rather than the one captured here.
            goodsHolder.layoutRoot.setTag(ety);
            goodsHolder.layoutRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    SetMealEty setMealEty;
                    if (view.getTag() != null && view.getTag() instanceof SetMealEty) {
                        setMealEty = (SetMealEty) view.getTag();
                    } else {
                        setMealEty = null;
                    }

                    // Taps on locked or sold-out goods are ignored; the reduce and add buttons are
                    // also disabled for these states in setGoodsEnabled.
                    if (setMealEty != null && ("1".equals(setMealEty.getIf_lock_food())
                            || setMealEty.getEstimateStatus() == 1))//售罄或者已经锁定
                        return;

                    if (itemClickListener != null) {
                        // Uses the holder's current adapter position, not the bind-time position,
                        // so the callback stays correct if rows shift after binding.
                        itemClickListener.onRecyclerItemClick(holder.getAdapterPosition());
                    }
                }
            });

            //goods
            setTvGoodsName(goodsHolder.tvName, ety);
            // Each setter below decides its own visibility, so an empty or non-positive value
            // hides that view even on a recycled row.
            setTvGoodsPlusPrice(goodsHolder.tvPlusPrice, ety);
            setTvGoodsSellNum(goodsHolder.tvSellNum, ety);
            setTvGoodsAttribute(goodsHolder.tvAttribute, ety);
            setTvGoodsRemark(goodsHolder.tvRemark, ety);
            setOnClickBtn(goodsHolder.ibReduce, goodsHolder.tvNum, goodsHolder.ibPlus, ety, position);
            // Resets the colour, visibility, icon and height to the normal state before the lock
            // and sold-out checks, so a reused holder does not keep a previous row's lock styling.
            goodsHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_332410));
            goodsHolder.tvNum.setVisibility(View.VISIBLE);
            goodsHolder.ibReduce.setVisibility(View.VISIBLE);
            goodsHolder.tvName.setCompoundDrawables(null, null, null, null);
            goodsHolder.tvName.getLayoutParams().height = goodsHolder.nameHeight;
            // Lock styling hides the count and reduce button and adds the lock icon to the right
            // of the name, using the icon's own minimum size.
            if ("1".equals(ety.getIf_lock_food())) {
                goodsHolder.tvName.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
                goodsHolder.tvNum.setVisibility(View.GONE);
                goodsHolder.ibReduce.setVisibility(View.GONE);

                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_goods_manage_lock);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                goodsHolder.tvName.setCompoundDrawables(null, null, drawable, null);
                goodsHolder.tvName.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.x20));
            }

            // Checked after the lock block, so an item that is both locked and sold out ends up
            // with the sold-out icon and the fixed name height.
            if (ety.getEstimateStatus() == 1) {//已经售罄了
                goodsHolder.tvName.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
                goodsHolder.tvNum.setVisibility(View.GONE);
                goodsHolder.ibReduce.setVisibility(View.GONE);

                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_sold_out);
                drawable.setBounds(0, 0, (int) context.getResources().getDimension(com.ixdenex.base.R.dimen.y64), (int) context.getResources().getDimension(com.ixdenex.base.R.dimen.y64));
                goodsHolder.tvName.setCompoundDrawables(null, null, drawable, null);

                // The name height is fixed to the icon size; the reset above restores the layout's
                // original height on recycled rows.
                goodsHolder.tvName.getLayoutParams().height = (int) context.getResources().getDimension(com.ixdenex.base.R.dimen.y64);
                goodsHolder.tvName.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.x20));
            }
        }
    }

    private void setTvGoodsName(TextView textView, SetMealEty setMealEty) {
        textView.setText(setMealEty.getGoodsName());
    }

    private void setTvGoodsPlusPrice(TextView textView, SetMealEty setMealEty) {
        // Zero or negative extra price hides the label; only a positive price is shown.
        if (setMealEty.getPlusPrice() <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_add_price_text, String.valueOf(setMealEty.getPlusPrice())));
        }
    }

    private void setTvGoodsSellNum(TextView textView, SetMealEty setMealEty) {
        // A pack size of 1 or less is hidden; for example, a goods number of 2 shows the "sold in
        // 2" style text with 2 filled in.
        if (setMealEty.getGoodsNum() <= 1) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_with_start_takeout, String.valueOf(setMealEty.getGoodsNum())));
        }
    }

    private void setTvGoodsAttribute(TextView textView, SetMealEty setMealEty) {
        if (TextUtils.isEmpty(setMealEty.getPropTotalDesc())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(setMealEty.getPropTotalDesc());
        }
    }

    private void setTvGoodsRemark(TextView textView, SetMealEty setMealEty) {
        if (TextUtils.isEmpty(setMealEty.getRemark())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(setMealEty.getRemark());
        }
    }

    /**
     * selectNum is captured at bind time; since each click calls notifyDataSetChanged, the row is
     * rebound and new listeners capture the updated count.
     */
    private void setOnClickBtn(final ImageButton ibReduce, final TextView tvNum, final ImageButton ibPlus, final SetMealEty data, final int position) {
        setGoodsEnabled(ibReduce, ibPlus, data);
        final int selectNum = data.getGoodsSelectNum();
        ibReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores reduce when nothing is selected, so the count never goes below zero
                // through this button.
                if (selectNum < 1) return;
                int goodsNum = 1;
                // When a multi-unit goods is at exactly its pack size, the whole pack is removed.
                // For example, with pack 2 and 2 selected, the count goes to 0 and setGoodsNum is
                // flagged so the next add restores 2. With 3 selected, only 1 is removed, leaving
                // 2.
                if (data.getGoodsNum() > 1 && data.getGoodsNum() == data.getGoodsSelectNum()) {
                    goodsNum = data.getGoodsNum();
                    data.setSetGoodsNum(true);
                }
                data.setGoodsSelectNum(selectNum - goodsNum);
                // Keys the recount by getSortId here, while the add path keys it by
                // getGoodsSortId.
                getSortSelectNum(data.getSortId());
                notifyDataSetChanged();

                // Once the count reaches zero, the item's chosen properties, their description and
                // its price are cleared so a later add starts fresh.
                if (data.getGoodsSelectNum() <= 0) {
                    data.setItemProps(new ArrayList<>());
                    data.setPropTotalDesc("");
                    data.setPresentPrice(0.0);
                }

                itemClickListener.onRecyclerItemClick(position, ibReduce);
            }
        });
        ibPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int goodsNum = 1;
                // The pack-size flag set by reduce makes this add put back a whole pack instead of
                // one unit.
                if (data.isSetGoodsNum()) {
                    goodsNum = data.getGoodsNum();
                }
                // Checks the total the sort would reach after this add. For example, with max 3, 2
                // already selected in the sort and a pack of 2, the result is 4, which is more
                // than 3, so the add is refused with the pack-size toast.
                int selectCount = getSelectCount(data.getGoodsSortId(), goodsNum);
                if (selectCount > data.getSortMaxNum()) {
                    if (goodsNum > 1) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_overstep_max_num_with_add, String.valueOf(goodsNum)));
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_max_select_num, String.valueOf(data.getSortMaxNum())));
                    }
                    return;
                }
                // The flag is cleared only after a successful add, so a refused add keeps asking
                // for the full pack next time.
                if (data.isSetGoodsNum()) {
                    data.setSetGoodsNum(false);
                }
                data.setGoodsSelectNum(selectNum + goodsNum);
                getSortSelectNum(data.getGoodsSortId());
                notifyDataSetChanged();

                itemClickListener.onRecyclerItemClick(position, ibPlus);
            }
        });
        // The count view is disabled at zero, which lets its layout style show the empty state
        // differently.
        if (selectNum == 0) {
            tvNum.setEnabled(false);
        } else {
            tvNum.setEnabled(true);
        }
        tvNum.setText(String.valueOf(selectNum));
    }

    /**
     * Lock or sold-out disables both buttons. For required goods, add is allowed only when
     * checked, and reduce only while the count is above the pack size, so it cannot drop below it.
     * Optional goods that are checked allow both buttons. Optional goods that are not checked
     * allow only reduce while anything is selected, and only add when nothing is.
     */
    private void setGoodsEnabled(ImageButton ibReduce, ImageButton ibPlus, SetMealEty data) {
        if ("1".equals(data.getIf_lock_food()) || data.getEstimateStatus() == 1) {//锁定或售罄时加减按钮不可用
            ibReduce.setEnabled(false);
            ibPlus.setEnabled(false);
        } else {
            if (data.getGoodsIsRequre() == 1) {//必选
                if (data.getGoodsIsCheck() == 1) {
                    ibPlus.setEnabled(true);
                    if (data.getGoodsSelectNum() > data.getGoodsNum()) {
                        ibReduce.setEnabled(true);
                    } else {
                        ibReduce.setEnabled(false);
                    }
                } else {
                    ibReduce.setEnabled(false);
                    ibPlus.setEnabled(false);
                }
            } else {
                if (data.getGoodsIsCheck() == 1) {
                    ibReduce.setEnabled(true);
                    ibPlus.setEnabled(true);
                } else {
                    if (data.getGoodsSelectNum() > 0) {
                        ibReduce.setEnabled(true);
                        ibPlus.setEnabled(false);//否则选择部分就不能加，只能减
                    } else {
                        ibReduce.setEnabled(false);
                        ibPlus.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Sums the selected counts of every goods row in the given goods sort and adds the pending
     * count. For example, rows with 1 and 2 selected plus a count of 1 give 4.
     */
    private int getSelectCount(long sortId, int count) {
        int selectCount = 0;
        for (SetMealEty setMealEty : dataList) {
            if (sortId == setMealEty.getGoodsSortId()) {
                selectCount += setMealEty.getGoodsSelectNum();
            }
        }
        selectCount += count;
        return selectCount;
    }

    /**
     * Totals the selected counts of the goods rows whose goods sort id matches, then writes that
     * total into the first row whose own sort id matches, normally the header. The break stops
     * after the first match.
     */
    private int getSortSelectNum(long sortId) {
        int sortSelectNum = 0;
        for (SetMealEty setMealEty : dataList) {
            if (setMealEty.getGoodsSortId() == sortId) {
                sortSelectNum += setMealEty.getGoodsSelectNum();
            }
        }
        for (SetMealEty data : dataList) {
            if (data.getSortId() == sortId) {
                data.setSortSelectNum(sortSelectNum);
                break;
            }
        }
        return sortSelectNum;
    }

    @Override
    public int getItemViewType(int position) {
        SetMealEty data = dataList.get(position);
        // Header rows are recognised only by this flag, so the same list can mix headers and goods
        // in any order.
        if (data.isSortTitle()) {
            return TYPE_SORT;
        } else {
            return TYPE_GOODS;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class SortHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvNum;

        SortHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutRoot;
        TextView tvName;
        int nameHeight;
        TextView tvPlusPrice;
        TextView tvSellNum;
        TextView tvAttribute;
        TextView tvRemark;
        ImageButton ibReduce;
        TextView tvNum;
        ImageButton ibPlus;

        GoodsHolder(View itemView) {
            super(itemView);
            layoutRoot = (LinearLayout) itemView.findViewById(R.id.layout_root);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // Saves the layout's own name height once, so binds can restore it after the sold-out
            // branch has overwritten it.
            nameHeight = tvName.getLayoutParams().height;
            tvPlusPrice = (TextView) itemView.findViewById(R.id.tv_plus_price);
            tvSellNum = (TextView) itemView.findViewById(R.id.tv_sell_num);
            tvAttribute = (TextView) itemView.findViewById(R.id.tv_attribute);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            ibReduce = (ImageButton) itemView.findViewById(R.id.ib_reduce);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            ibPlus = itemView.findViewById(R.id.iv_plus);
        }
    }
}
