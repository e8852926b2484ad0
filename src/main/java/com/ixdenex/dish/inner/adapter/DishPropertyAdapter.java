/*
 * Shows a dish's properties in a RecyclerView laid out by FlexboxLayoutManager, as three kinds of
 * rows: group headers, counted property cells with add and reduce controls, and radio-style oval
 * chips. getItemViewType picks the kind from each entry's header and radio flags, and
 * onCreateViewHolder inflates a normal or a small layout depending on drink mode. replaceData
 * swaps the list and, in drink mode, measures the header texts first, so that the RecyclerView
 * gets a left padding column into which headers are pulled by a matching negative margin. Clicks
 * are forwarded with the bound position to the listener, and a bind with a non-empty payload only
 * re-applies the selected or unselected styling through refreshViews.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.ixdenex.base.R;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.kotlin.constant.enumer.PropDiscountEnum;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.OrderHelper;

import calsavel.bean.GoodsPropEty;

import java.util.ArrayList;
import java.util.List;

public class DishPropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created empty in the constructor and refilled in place by replaceData; every bind and
     * view-type lookup indexes into it by adapter position.
     */
    private List<GoodsPropEty> dataLists;
    private OnRecyclerItemClickListener itemClickListener;
    private Context mContext;
    // 菜品属性标签栏高度
    private final int radioHeight;
    /**
     * Minimum width in px applied to radio chips in onBindViewHolder; radioHeight caps their
     * height.
     */
    private final int minWidth;
    /**
     * 选择状态
     */
    private final int selectTextColor;
    /**
     * 默认状态
     */
    private final int unSelectTextColor;
    /**
     * 价格状态
     */
    private final int priceTextColor;
    /**
     * 是否饮品模式
     */
    private final boolean isDrinkModel;
    /**
     * 是否饮品推荐模式
     */
    private final boolean isPopDrinkModel;

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_NORMALS = 2;

    /**
     * Gap in px between the header column and the cells in drink mode; it is added both to the
     * RecyclerView's left padding and to the header's negative left margin, so the two cancel out.
     */
    private float smallHeaderMargin = 0;

    /**
     * Widest measured header text in px, capped by calcHeaderWidth; it stays 0 until replaceData
     * runs in drink mode, and while it is 0 headers keep their own width.
     */
    private float maxHeaderWidth = 0;

    public DishPropertyAdapter(Context mContext, OnRecyclerItemClickListener itemClickListener) {
        this(mContext, false, false, itemClickListener);
    }

    public DishPropertyAdapter(Context mContext, boolean isDrinkModel, OnRecyclerItemClickListener itemClickListener) {
        this(mContext, isDrinkModel, false, itemClickListener);
    }

    /**
     * Resolves dimensions and colors once; getDimension returns a px float, which the int casts
     * truncate.
     */
    public DishPropertyAdapter(Context mContext, boolean isDrinkModel, boolean isPopDrinkModel, OnRecyclerItemClickListener itemClickListener) {
        this.isDrinkModel = isDrinkModel;
        this.isPopDrinkModel = isPopDrinkModel;
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
        this.minWidth = (int) mContext.getResources().getDimension(R.dimen.x154);
        this.radioHeight = (int) mContext.getResources().getDimension(R.dimen.y80);
        this.smallHeaderMargin = mContext.getResources().getDimension(R.dimen.y10);
        this.unSelectTextColor = mContext.getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245);
        this.priceTextColor = mContext.getResources().getColor(R.color.color_8a7350);
        this.selectTextColor = mContext.getResources().getColor(R.color.color_fa6b27);
        this.dataLists = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(mContext);
        // Any viewType other than header or normal falls through to the oval radio layout.
        if (viewType == TYPE_HEADER) {
            View header = isDrinkModel ? from.inflate(com.ixdenex.tablet.R.layout.item_dish_property_header_small, parent, false) : from.inflate(com.ixdenex.tablet.R.layout.item_dish_property_header, parent, false);
            return new HeaderViewHolder(header);
        } else if (viewType == TYPE_NORMAL) {
            View menu = isDrinkModel ? from.inflate(com.ixdenex.tablet.R.layout.item_dish_property_v2_small, parent, false) : from.inflate(com.ixdenex.tablet.R.layout.item_dish_property_v2, parent, false);
            return new ViewHolder(menu);
        } else {
            View radio = isDrinkModel ? from.inflate(com.ixdenex.tablet.R.layout.item_property_oval_small, parent, false) : from.inflate(com.ixdenex.tablet.R.layout.item_property_oval, parent, false);
            return new RadioViewHolder(radio);
        }
    }

    /**
     * A non-empty payload means only the count or selection changed, so cells and chips get the
     * light refreshViews path; headers are always fully rebound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof HeaderViewHolder) {
            onBindViewHolder(holder, position);
        }
        if (holder instanceof ViewHolder) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                refreshViews((ViewHolder) holder, dataLists.get(position));
            }
        }
        if (holder instanceof RadioViewHolder) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                refreshViews((RadioViewHolder) holder, dataLists.get(position));
            }
        }
    }

    /**
     * A count above 0 marks the chip as selected: check mark shown, highlighted background and
     * selected text color.
     */
    private void refreshViews(RadioViewHolder holder, GoodsPropEty liveData) {
        if (liveData.getCount() <= 0) {
            holder.selectView.setVisibility(View.GONE);
            holder.ovalBg.setBackgroundResource(R.drawable.round_6_f0ece1_c7bfa1_bg);
            holder.propName.setTextColor(unSelectTextColor);
        } else {
            holder.selectView.setVisibility(View.VISIBLE);
            holder.ovalBg.setBackgroundResource(R.drawable.round_6_f0ece1_fa6a28_bg);
            holder.propName.setTextColor(selectTextColor);
        }
    }

    /**
     * Mirrors the count styling of the full bind; the discount check runs afterwards so that
     * discount properties never show the count or the bottom controls, even when their count is
     * above 0.
     */
    private void refreshViews(ViewHolder holder, GoodsPropEty liveData) {
        if (liveData.getCount() <= 0) {
            holder.propCount.setText("0");
            holder.propCount.setVisibility(View.GONE);
            holder.menu_bottom.setVisibility(View.GONE);
            holder.propName.setTextColor(unSelectTextColor);
            holder.propPrice.setTextColor(priceTextColor);
            holder.itemView.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);
        } else {
            holder.propCount.setVisibility(View.VISIBLE);
            holder.menu_bottom.setVisibility(View.VISIBLE);
            holder.propName.setTextColor(selectTextColor);
            holder.propPrice.setTextColor(selectTextColor);
            holder.itemView.setBackgroundResource(R.drawable.round_8_f0ece1_fa6b27_bg);
            holder.propCount.setText(String.valueOf((int) liveData.getCount()));
        }
        if (ItemHelper.isDiscountProp((int) liveData.getType_id())) {
            holder.propCount.setVisibility(View.GONE);
            holder.menu_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Layout params come from the base holder's root itemView, not from the inner ViewHolder
        // field of the same name.
        ViewGroup.LayoutParams slp = holder.itemView.getLayoutParams();
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.header.setText(dataLists.get(position).getClass_name());
            if (isDrinkModel && maxHeaderWidth > 0) {
                headerViewHolder.header.setWidth((int) maxHeaderWidth);
            }
            if (slp instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) slp;
                // The margin equals minus the left padding set in replaceData; with maxHeaderWidth
                // 100 and smallHeaderMargin 10 the padding is 110 and the margin -110, so the
                // header sits in the padding strip beside its cells.
                if (isDrinkModel) {
                    layoutParams.leftMargin = (int) (-maxHeaderWidth - smallHeaderMargin);
                } else {
                    // Outside drink mode the header fills the whole flex line on its own.
                    layoutParams.setFlexBasisPercent(1f);
                    layoutParams.setFlexGrow(1f);
                }
                // Each header starts a new flex line, so each group begins on a fresh row.
                layoutParams.setWrapBefore(true);
            }
        }
        if (holder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) holder;

            if (slp instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) slp;
                // Basis percent sets cells per row: 0.125 fits at most 8, 0.145 at most 6 (1 /
                // 0.145 is about 6.9), and 0.2 at most 5.
                if (isDrinkModel) {
                    if (isPopDrinkModel) {
                        layoutParams.setFlexBasisPercent(0.125f);
                    } else {
                        layoutParams.setFlexBasisPercent(0.145f);
                    }
                } else {
                    layoutParams.setFlexBasisPercent(0.2f);
                }
            }

            final GoodsPropEty liveData = dataLists.get(position);
            // The add button, the reduce button and the cell itself all report the same position;
            // the listener tells them apart by the view it receives.
            vh.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onRecyclerItemClick(position, view);

                }
            });
            vh.reduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onRecyclerItemClick(position, view);
                }
            });
            // Same selected or unselected styling as refreshViews, applied here for a full bind;
            // vh.itemView is the inner child found by id, so the background goes on that child.
            if (liveData.getCount() > 0) {
                vh.menu_bottom.setVisibility(View.VISIBLE);
                vh.propName.setTextColor(selectTextColor);
                vh.propPrice.setTextColor(selectTextColor);
                vh.itemView.setBackgroundResource(R.drawable.round_8_f0ece1_fa6b27_bg);
            } else {
                vh.menu_bottom.setVisibility(View.GONE);
                vh.propName.setTextColor(unSelectTextColor);
                vh.propPrice.setTextColor(priceTextColor);
                vh.itemView.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);
            }

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onRecyclerItemClick(position, view);
                }
            });

            if (liveData.getCount() <= 0) {
                vh.propCount.setVisibility(View.GONE);
            } else {
                vh.propCount.setVisibility(View.VISIBLE);
                vh.propCount.setText(String.valueOf((int) liveData.getCount()));
            }
            // 如果属性为加价/减价 则显示价格
            if (liveData.getType_id() == PropDiscountEnum.ADD_PRICE.getValue()) {
                vh.propPrice.setVisibility(View.VISIBLE);
                if (liveData.getType_value() != 0) {
                    vh.propPrice.setText(String.format("+%s", OrderHelper.getPriceWithWan(liveData.getType_value())));
                } else {
                    vh.propPrice.setText("");
                }
            } else if (liveData.getType_id() == PropDiscountEnum.SUB_PRICE.getValue()) {
                vh.propPrice.setVisibility(View.VISIBLE);
                if (liveData.getType_value() != 0) {
                    vh.propPrice.setText(String.format("-%s", OrderHelper.getPriceWithWan(liveData.getType_value())));
                } else {
                    vh.propPrice.setText("");
                }
            } else if (ItemHelper.isDiscountProp((int) liveData.getType_id())) {
                vh.propCount.setVisibility(View.GONE);
                vh.menu_bottom.setVisibility(View.GONE);
                vh.propPrice.setVisibility(View.VISIBLE);
                vh.propPrice.setText("");
            } else if (liveData.getType_id() == PropDiscountEnum.OTHER_TYPE.getValue()) {
                vh.propPrice.setVisibility(View.VISIBLE);
                vh.propPrice.setText("");
            }
            vh.propName.setText(String.valueOf(liveData.getName()));
        }
        if (holder instanceof RadioViewHolder) {
            final RadioViewHolder vh = (RadioViewHolder) holder;
            // 动态设置控件长宽
            if (slp instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) slp;
                layoutParams.setMinWidth(minWidth);
                layoutParams.setMaxHeight(radioHeight);
            }
            final GoodsPropEty liveData = dataLists.get(position);
            // The full bind reuses the payload styling path, since a chip's selection depends only
            // on its count.
            refreshViews(vh, liveData);
            vh.ovalBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onRecyclerItemClick(position, view);
                }
            });

            // 如果属性为加价/减价 则显示价格
            if (liveData.getType_id() == PropDiscountEnum.ADD_PRICE.getValue()) {
                if (liveData.getType_value() != 0) {
                    vh.propPrice.setVisibility(View.VISIBLE);
                    vh.propPrice.setText(String.valueOf("+" + DoubleUtil.priceCovert(liveData.getType_value())));
                } else {
                    vh.propPrice.setText("");
                    vh.propPrice.setVisibility(View.GONE);
                }
            } else if (liveData.getType_id() == PropDiscountEnum.SUB_PRICE.getValue()) {
                if (liveData.getType_value() != 0) {
                    vh.propPrice.setVisibility(View.VISIBLE);
                    vh.propPrice.setText(String.valueOf("-" + DoubleUtil.priceCovert(liveData.getType_value())));
                } else {
                    vh.propPrice.setText("");
                    vh.propPrice.setVisibility(View.GONE);
                }
            } else if (ItemHelper.isDiscountProp((int) liveData.getType_id()) || liveData.getType_id() == PropDiscountEnum.OTHER_TYPE.getValue()) {
                vh.propPrice.setVisibility(View.GONE);
                vh.propPrice.setText("");
            }

            vh.propName.setText(String.valueOf(liveData.getName()));
        }
    }

    /**
     * The header flag is checked first, so an entry flagged as both header and radio is shown as a
     * header.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataLists.get(position).getIsHeader() == 1) {
            return TYPE_HEADER;
        } else {
            if (dataLists.get(position).getProp_is_radio() == 1) {
                return TYPE_NORMALS;
            }
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return dataLists == null ? 0 : dataLists.size();
    }

    /**
     * The RecyclerView passed in should be the one this adapter is bound to, because its padding
     * must match the header margins computed from maxHeaderWidth; the width is computed before the
     * data swap, so the rebind triggered by notifyDataSetChanged already uses the new value.
     */
    public void replaceData(List<GoodsPropEty> data, RecyclerView recyclerView) {
        recyclerView.removeAllViews();
        if (isDrinkModel) {
            calcHeaderWidth(data);
            recyclerView.setPadding((int) (maxHeaderWidth + smallHeaderMargin), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            recyclerView.setClipToPadding(false);
        }
        dataLists.clear();
        dataLists.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The maximum is reset first, so an empty list or one without headers leaves it at 0, and the
     * padding then equals smallHeaderMargin alone.
     */
    private void calcHeaderWidth(List<GoodsPropEty> data) {
        maxHeaderWidth = 0;

        // The throwaway TextView only supplies a Paint at the header text size (x28 in px);
        // Paint.measureText measures the string on one line, so maxEms and maxLines do not affect
        // the result.
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.x28));
        textView.setMaxEms(4);
        textView.setMaxLines(2);

        for (GoodsPropEty ety : data) {
            if (ety.getIsHeader() == 1) {
                float curWidth = textView.getPaint().measureText(ety.getClass_name());
                if (curWidth > maxHeaderWidth) {
                    maxHeaderWidth = curWidth;
                }
            }
        }

        // Caps the header column at the measured width of a fixed four-character sample at the
        // same size, so a longer class name makes the header narrower than its text.
        float maxWidth = textView.getPaint().measureText("来打我呀");
        if (maxHeaderWidth > maxWidth) {
            maxHeaderWidth = maxWidth;
        }
    }

    /**
     * Holds the single text view of a group header row.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView header;

        HeaderViewHolder(View view) {
            super(view);
            header = view.findViewById(com.ixdenex.tablet.R.id.header_text);
        }
    }

    /**
     * Holds a counted property cell; its itemView field hides the base holder's root itemView and
     * points to the inner child with id item_taste_menu_itemview.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView propName;
        TextView propPrice;
        TextView propCount;

        View add;
        View reduction;
        View itemView;
        View menu_bottom;

        ViewHolder(View view) {
            super(view);
            propName = view.findViewById(com.ixdenex.tablet.R.id.taste_name);
            propPrice = view.findViewById(com.ixdenex.tablet.R.id.taste_price);
            propCount = view.findViewById(com.ixdenex.tablet.R.id.taste_count);
            add = view.findViewById(com.ixdenex.tablet.R.id.item_taste_menu_add);
            reduction = view.findViewById(com.ixdenex.tablet.R.id.item_taste_menu_reduction);
            this.itemView = view.findViewById(com.ixdenex.tablet.R.id.item_taste_menu_itemview);
            menu_bottom = view.findViewById(com.ixdenex.tablet.R.id.item_taste_menu_bottom);
        }
    }

    /**
     * Holds an oval radio chip: ovalBg receives the clicks and the background, and selectView is
     * shown only while the count is above 0.
     */
    class RadioViewHolder extends RecyclerView.ViewHolder {
        View ovalBg;
        View selectView;
        TextView propName;
        TextView propPrice;

        RadioViewHolder(View view) {
            super(view);
            ovalBg = view.findViewById(com.ixdenex.tablet.R.id.ll_oval_bg);
            propName = view.findViewById(R.id.text);
            propPrice = view.findViewById(com.ixdenex.tablet.R.id.price);
            selectView = view.findViewById(com.ixdenex.tablet.R.id.select);
        }
    }
}
