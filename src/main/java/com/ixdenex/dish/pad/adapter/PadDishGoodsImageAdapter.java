/*
 * Binds each CurrentPromotion in the pad dish grid to a PadDishGoodsImageHolder. Each cell shows
 * the name, weight and package badges, stock left, the current price and a struck-through original
 * price, the chosen count, lock and sold-out marks, and a thumbnail. bindData reads the shop-wide
 * estimate setting from BaseApp on every bind. The private isSoldOut and isLock checks decide both
 * what is drawn and whether clicks reach the listener. Because holders are recycled, each branch
 * sets the state for both outcomes, so nothing carries over from the item last shown in that
 * holder.
 */
package com.ixdenex.dish.pad.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.dish.inner.utils.ImageLoader;
import com.ixdenex.dish.pad.adapter.holder.PadDishGoodsImageHolder;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.PropListEntity;
import calsavel.bean.SizePromotion;

import java.util.List;

/**
 * 用途：pad菜品图片列表adapter
 */

public class PadDishGoodsImageAdapter extends BaseRecyclerAdapter<CurrentPromotion, PadDishGoodsImageHolder> {

    /**
     * The list and listener go to BaseRecyclerAdapter, which is where the mContext and
     * itemClickListener used below come from.
     */
    public PadDishGoodsImageAdapter(Context context, List<CurrentPromotion> mList, OnRecyclerItemClickListener itemClickListener) {
        super(context, mList, itemClickListener);
    }

    @Override
    protected PadDishGoodsImageHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View v = layoutInflater.inflate(R.layout.item_pad_dish_goods_image, viewGroup, false);
        return new PadDishGoodsImageHolder(v);
    }

    @Override
    protected void bindData(PadDishGoodsImageHolder holder, CurrentPromotion goodsListEntity, int position) {
        holder.tvGoodsName.setText(goodsListEntity.getName());
        // Weight and package badges use GONE, so a hidden badge gives up its space; the other
        // marks below use INVISIBLE and keep theirs.
        if (goodsListEntity.getIs_weight() == 1) {
            holder.tvGoodsWeight.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsWeight.setVisibility(View.GONE);
        }
        if (goodsListEntity.getIs_package() == 0) {
            holder.tvGoodsPackage.setVisibility(View.GONE);
        } else {
            holder.tvGoodsPackage.setVisibility(View.VISIBLE);
        }
        // Stock is shown when the shop setting is 0, or when the goods has a spec list with at
        // most one entry. With the setting at 1 and, say, three specs, the label stays hidden and
        // isSoldOut sums all specs instead; a null spec list with the setting at 1 also gives
        // false.
        boolean isOpenEstimate = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS() == 0
                || (goodsListEntity.getSpecList() != null && goodsListEntity.getSpecList().size() <= 1);

        if (goodsListEntity.getEstimateEtyList() != null && isOpenEstimate) {
            List<GoodsEstimateEty> estimateEtyList = goodsListEntity.getEstimateEtyList();
            // An empty estimate list leaves 0 here, so the label reads as zero left.
            double surplusNum = 0;
            if (estimateEtyList.size() > 0) {
                surplusNum = estimateEtyList.get(0).getSurplusNum();
            }
            holder.tvGoodsSurplus.setVisibility(View.VISIBLE);
            // Whole values such as 3.0 print as 3; fractional ones such as 2.5 go through
            // DoubleUtil.maybe instead.
            if (surplusNum == (int) surplusNum) {
                holder.tvGoodsSurplus.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_left_num, String.valueOf((int) surplusNum)));
            } else {
                holder.tvGoodsSurplus.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_left_num, String.valueOf(DoubleUtil.maybe(surplusNum))));
            }
        } else {
            holder.tvGoodsSurplus.setVisibility(View.INVISIBLE);
        }
        PropListEntity propListEntity = goodsListEntity.getPropListEntity();
        if (propListEntity != null) {
            switch (propListEntity.getPromotionType()) {
                // these promotion types keep the regular price
                case 0:
                case 33:
                case 50:
                case 34:
                    holder.tvGoodsCurrentPrice.setText(DoubleUtil.priceCovert(goodsListEntity.getPrice()));
                    holder.tvGoodsOriginalPrice.setVisibility(View.INVISIBLE);
                    break;
                // Any other promotion type shows back_price as the current price, with the
                // original price struck through beside it.
                default:
                    double price = propListEntity.getBack_price();
                    holder.tvGoodsCurrentPrice.setText(DoubleUtil.priceCovert(price));
                    holder.tvGoodsOriginalPrice.setVisibility(View.VISIBLE);
                    holder.tvGoodsOriginalPrice.setText(DoubleUtil.priceCovert(goodsListEntity.getOriginalPrice()));
                    holder.tvGoodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    break;
            }
        } else {
            holder.tvGoodsCurrentPrice.setText(DoubleUtil.priceCovert(goodsListEntity.getPrice()));
            holder.tvGoodsOriginalPrice.setVisibility(View.INVISIBLE);
        }

        // The count is shown after intValue, while the visibility test compares the full value
        // with 0.
        int goodsNum = goodsListEntity.getChooseCount().intValue();
        holder.tvGoodsNum.setText(String.valueOf(goodsNum));
        if (goodsListEntity.getChooseCount() > 0) {
            holder.tvGoodsNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsNum.setVisibility(View.INVISIBLE);
        }


        if (isLock(goodsListEntity)) {
            holder.ivGoodsLock.setVisibility(View.VISIBLE);
        } else {
            holder.ivGoodsLock.setVisibility(View.INVISIBLE);
        }

        if (isSoldOut(goodsListEntity)) {
            holder.ivGoodsEnd.setVisibility(View.VISIBLE);
            holder.tvGoodsName.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_8d8375));
            holder.tvGoodsCurrentPrice.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_8d8375));
        } else {
            holder.ivGoodsEnd.setVisibility(View.INVISIBLE);
            holder.tvGoodsName.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));
            holder.tvGoodsCurrentPrice.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_806a4a));
        }

        // Listeners are replaced on each bind and capture this item. Taps on sold-out or locked
        // items are ignored; other taps report the holder's adapter position, read at tap time,
        // and the content frame view.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                if (isSoldOut(goodsListEntity) || isLock(goodsListEntity)) {
                    return;
                }
                itemClickListener.onRecyclerItemClick(holder.getAdapterPosition(), holder.flGoodContent);
            }
        });
        // Long press is blocked only for sold-out items, so a locked item can still be
        // long-pressed. Returning false leaves the event unconsumed, while true is returned even
        // when no listener is set.
        holder.itemView.setOnLongClickListener(view -> {
            if (itemClickListener != null) {
                if (isSoldOut(goodsListEntity)) {
                    return false;
                }

                itemClickListener.onRecyclerLongItemClick(holder.getAdapterPosition());
            }

            return true;
        });

        // The min image path is appended to a fixed base address, with query parameters asking for
        // auto-orientation, a fit-within resize to 240 by 240 and quality 80.
        ImageLoader.loadImage(holder.ivGoodsImage, "http://img.dish-cdn.example/" + goodsListEntity.getMin_image_path()
                + "?x-oss-process=image/auto-orient,1/resize,m_mfit,w_240,h_240/quality,q_80", 7.0F);
    }

    /**
     * With the shop setting at 1, an item is sold out only when its spec and estimate lists are
     * both present and equal in length and their surplus sums to 0 or less. Specs with 0 and 0
     * left are sold out, 0 and 3 are not, and mismatched lengths never count as sold out. With any
     * other setting, only the first estimate entry is checked.
     */
    private boolean isSoldOut(CurrentPromotion goodsListEntity) {
        boolean isSoldOut = false;
        if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()) {
            if (goodsListEntity.getSpecList() != null && goodsListEntity.getEstimateEtyList() != null
                    && goodsListEntity.getSpecList().size() == goodsListEntity.getEstimateEtyList().size()) {
                double surplusNumTotal = 0f;
                for (GoodsEstimateEty estimateEty : goodsListEntity.getEstimateEtyList()) {
                    surplusNumTotal += estimateEty.getSurplusNum();
                }
                isSoldOut = surplusNumTotal <= 0f;
            }
        } else {
            if (goodsListEntity.getEstimateEtyList() != null && goodsListEntity.getEstimateEtyList().size() > 0 && goodsListEntity.getEstimateEtyList().get(0).getSurplusNum() <= 0) {
                isSoldOut = true;
            }
        }
        return isSoldOut;
    }

    /**
     * An item is locked when it carries its own lock, or when it has specs and every one of them
     * is locked. With three specs of which two are locked, it is not locked, and an empty spec
     * list as judged by DataUtil.isEmpty is not locked either.
     */
    private boolean isLock(CurrentPromotion goodsListEntity) {
        boolean isLock;
        if (goodsListEntity.getGoodsLock() != null) {
            isLock = goodsListEntity.getGoodsLock() != null;
        } else {
            if (!DataUtil.isEmpty(goodsListEntity.getSpecList())) {
                isLock = true;
                for (SizePromotion sizePromotion : goodsListEntity.getSpecList()) {
                    if (sizePromotion.getGoodsLock() == null) {
                        isLock = false;
                        break;
                    }
                }
            } else {
                isLock = false;
            }
        }
        return isLock;
    }
}
