/*
 * Shows dishes with name, price, a status icon for locked or sold-out dishes, and a check marker.
 * Taps on locked or sold-out dishes are swallowed, and any other tap sends the position and row
 * view to the click listener. refreshViews redraws only the check state, without recoloring or
 * re-evaluating status. Sold-out status depends on a shop setting that chooses per-spec or single
 * stock checking.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.dish.inner.adapter.holder.TemporaryDishGoodsByTypeHolder;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsEstimateEty;

import java.util.List;

public class TemporaryDishGoodsByTypeAdapter extends BaseRecyclerAdapter<CurrentPromotion, TemporaryDishGoodsByTypeHolder> {

    public TemporaryDishGoodsByTypeAdapter(Context context, List<CurrentPromotion> dataList, OnRecyclerItemClickListener itemClickListener) {
        super(context, dataList, itemClickListener);
    }

    @Override
    protected TemporaryDishGoodsByTypeHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TemporaryDishGoodsByTypeHolder(inflater.inflate(R.layout.item_temporary_dish_goods_by_type, parent, false));
    }

    @Override
    protected void bindData(final TemporaryDishGoodsByTypeHolder holder, final CurrentPromotion data, final int position) {
        holder.tvGoodsName.setText(data.getName());
        holder.tvPrice.setText(DoubleUtil.priceCovert(data.getPrice()));
        // A lock wins over sold out: a locked dish shows the lock icon even when its stock is
        // gone, and both states grey the text.
        if ("1".equals(data.getIf_lock_food())) {
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setImageResource(R.mipmap.icon_lock);
            holder.tvGoodsName.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
            holder.tvPrice.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
        } else if (isSoldOut(data)) {
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setImageResource(R.mipmap.icon_sold_out);
            holder.tvGoodsName.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
            holder.tvPrice.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
        } else {
            // Normal colors are set explicitly, so a reused holder that last showed a greyed dish
            // is restored.
            holder.ivStatus.setVisibility(View.GONE);
            holder.tvGoodsName.setTextColor(mContext.getResources().getColor(R.color.color_332410));
            holder.tvPrice.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_806a4a));
        }
        holder.ivSelect.setVisibility(data.isChecked() ? View.VISIBLE : View.GONE);
        holder.crlRootView.setChecked(data.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Lock and stock are checked again at tap time against the bound data, so a
                    // dish that became locked or sold out after binding still ignores taps.
                    if ("1".equals(data.getIf_lock_food())) {
                        return;
                    }
                    if (isSoldOut(data)) {
                        return;
                    }
                    itemClickListener.onRecyclerItemClick(position, holder.itemView);
                }
            }
        });
    }

    /**
     * Partial refresh: only the marker and the root's checked state change, while status icon and
     * colors keep their bound values.
     */
    @Override
    protected void refreshViews(TemporaryDishGoodsByTypeHolder holder, CurrentPromotion item, int position) {
        holder.ivSelect.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        holder.crlRootView.setChecked(item.isChecked());
    }

    /**
     * When the shop estimates stock per spec, surplus is summed over all estimate entries. This
     * happens only when the spec and estimate lists are non-null and the same size. For example,
     * surplus 0 and 3 sum to 3, so the dish is not sold out. Otherwise only the first estimate
     * entry's surplus decides. A null or empty estimate list, or a size mismatch, means the dish
     * is not sold out.
     */
    private boolean isSoldOut(CurrentPromotion data) {
        boolean isSoldOut = false;
        if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()) { // 按规格估清
            if (data.getSpecList() != null && data.getEstimateEtyList() != null
                    && data.getSpecList().size() == data.getEstimateEtyList().size()) {
                double estimateCount = 0;
                for (GoodsEstimateEty estimateEty : data.getEstimateEtyList()) {
                    estimateCount += estimateEty.getSurplusNum();
                }
                if (estimateCount <= 0) {
                    isSoldOut = true;
                }
            }
        } else if (data.getEstimateEtyList() != null && data.getEstimateEtyList().size() > 0) {
            if (data.getEstimateEtyList().get(0).getSurplusNum() <= 0) {
                isSoldOut = true;
            }
        }
        return isSoldOut;
    }
}
