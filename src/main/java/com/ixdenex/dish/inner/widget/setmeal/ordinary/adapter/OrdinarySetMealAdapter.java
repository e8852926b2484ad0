/*
 * Shows the child items of an ordinary set meal, one row per GroupPackageItem, and highlights the
 * row at selectIndex. All clicks go through one OnRecyclerItemClickListener. A tap on the row uses
 * the position-only callback, and a tap on the change button uses the overload that also passes
 * the button view, so one listener can tell the two apart. The list is held by reference, so the
 * caller edits it in place and then notifies the adapter.
 */
package com.ixdenex.dish.inner.widget.setmeal.ordinary.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;

import java.util.List;

/**
 * 普通套餐的子品列表：名称、数量、加价、属性、备注；点一行选中它 (设置属性)，点“更换”换成可替换的商品
 */
public class OrdinarySetMealAdapter extends RecyclerView.Adapter<OrdinarySetMealAdapter.GoodsHolder> {

    private final Context context;
    private final List<GroupPackageItem> dataList;
    private final OnRecyclerItemClickListener itemClickListener;
    /**
     * -1 highlights no row.
     */
    private int selectIndex = -1;

    public OrdinarySetMealAdapter(Context context, List<GroupPackageItem> dataList, OnRecyclerItemClickListener itemClickListener) {
        this.context = context;
        this.dataList = dataList;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only stores the index and redraws nothing. Follow it with notifyDataSetChanged or an item
     * notify call for the highlight to show.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dish_ordinary_set_meal_goods, parent, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {
        GroupPackageItem goods = dataList.get(position);
        holder.layoutRoot.setBackgroundColor(ContextCompat.getColor(context, selectIndex == position
                ? com.ixdenex.base.R.color.color_e6d0bc : com.ixdenex.base.R.color.color_e6dfcf));
        holder.tvName.setText(goods.getGoodsName());
        // A null count goes to DoubleUtil.numConvert as 0, so it is never unboxed from null, which
        // would throw.
        holder.tvNum.setText("x" + DoubleUtil.numConvert(goods.getBuyConut() == null ? 0 : goods.getBuyConut()));
        Double plusPrice = goods.getPlusPrice();
        // The surcharge line follows the same rule as the replacement list: it shows only for a
        // value above 0, and 2.0 is formatted from the text "2.0".
        if (plusPrice != null && plusPrice > 0) {
            holder.tvPlusPrice.setVisibility(View.VISIBLE);
            holder.tvPlusPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_add_price_text, String.valueOf(plusPrice)));
        } else {
            holder.tvPlusPrice.setVisibility(View.GONE);
        }
        // The attribute summary and the remark both collapse when null or empty, so they take no
        // space.
        setOptionalText(holder.tvAttribute, goods.getPropTotalDesc());
        setOptionalText(holder.tvRemark, goods.getRemark());

        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows later moves. It is RecyclerView.NO_POSITION (-1) if the row was
                    // removed before the click is handled.
                    itemClickListener.onRecyclerItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.btnChangeGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * Uses GONE rather than INVISIBLE so an absent value leaves no blank gap. VISIBLE is set back
     * each time because a recycled holder may have hidden the view.
     */
    private static void setOptionalText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutRoot;
        TextView tvName;
        TextView tvNum;
        TextView tvPlusPrice;
        TextView tvAttribute;
        TextView tvRemark;
        TextView btnChangeGoods;

        GoodsHolder(View itemView) {
            super(itemView);
            layoutRoot = (LinearLayout) itemView.findViewById(R.id.layout_root);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvPlusPrice = (TextView) itemView.findViewById(R.id.tv_plus_price);
            tvAttribute = (TextView) itemView.findViewById(R.id.tv_attribute);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
            btnChangeGoods = (TextView) itemView.findViewById(R.id.btn_change_goods);
        }
    }
}
