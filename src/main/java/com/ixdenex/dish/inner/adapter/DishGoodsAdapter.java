/*
 * Renders menu goods in a recycler list, either as text-only rows or as image cards, and passes
 * taps to the shared click listener. The image flag set through setIsImageModel decides which
 * holder getViewHolder builds and whether bindData loads a picture. bindData casts the holder to
 * the image type whenever that flag is on. For each item, bindData works out the member-price
 * badge, weight or package tag, remaining-stock label, current and struck-through prices, lock or
 * sold-out overlay, and chosen count. Per-spec stock is checked against the shop settings. isLock
 * and isSoldOut drive both the overlay styling and the click guards.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.R;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.dish.inner.adapter.holder.DishGoodsHolder;
import com.ixdenex.dish.inner.adapter.holder.DishGoodsImageHolder;
import com.ixdenex.dish.inner.utils.ImageLoader;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.PropListEntity;
import calsavel.bean.SizePromotion;

import java.util.List;

/**
 * 菜品显示的适配器
 */
public class DishGoodsAdapter extends BaseRecyclerAdapter<CurrentPromotion, DishGoodsHolder> {

    /**
     * When true, names use bigTextSize instead of standardTextSize. setBigTextSize toggles it and
     * rebinds every row through notifyDataSetChanged.
     */
    private boolean isBigTextSize;
    private float standardTextSize;
    private float bigTextSize;
    /**
     * Chooses between image-card and text-row layouts. setIsImageModel does not refresh the list,
     * so a change only reaches holders created and rows bound afterwards.
     */
    private boolean isImageModel;

    public DishGoodsAdapter(Context context, List<CurrentPromotion> dataList, OnRecyclerItemClickListener itemClickListener) {
        super(context, dataList, itemClickListener);
        if (isImageModel) {
            standardTextSize = context.getResources().getDimension(R.dimen.y28);
        } else {
            standardTextSize = context.getResources().getDimension(R.dimen.y34);
        }
        // getDimension returns pixels. bindData applies these sizes with COMPLEX_UNIT_PX so they
        // are not scaled a second time.
        bigTextSize = context.getResources().getDimension(R.dimen.y40);
    }

    // 设置是否大的文字字体
    public void setBigTextSize(boolean bigTextSize) {
        isBigTextSize = bigTextSize;
        notifyDataSetChanged();
    }

    // 设置是否为图片模式
    public void setIsImageModel(boolean imageModel) {
        this.isImageModel = imageModel;
    }

    @Override
    protected DishGoodsHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (isImageModel) {
            return new DishGoodsImageHolder(inflater.inflate(com.ixdenex.tablet.R.layout.item_dish_goods_image, parent, false));
        }
        return new DishGoodsHolder(inflater.inflate(com.ixdenex.tablet.R.layout.item_dish_goods, parent, false));
    }

    @Override
    protected void bindData(DishGoodsHolder holder, CurrentPromotion data, final int position) {
        if (isImageModel) {
            ImageLoader.loadImage((((DishGoodsImageHolder) holder).ivGoodsImage), "http://img.dish-assets.example/" + data.getMin_image_path() + "?x-oss-process=image/auto-orient,1/resize,m_mfit,w_240,h_240/quality,q_80", 7);
        }

        holder.tvGoodsName.setText(data.getName());

        // The member price is hidden when there are no specs, or when the first spec's member
        // price equals its price (e.g. 12.0 vs 12.0). Only the first spec is compared. INVISIBLE
        // keeps the badge's space reserved in the row.
        if (DataUtil.isEmpty(data.getSpecList()) || DoubleUtil.equals(data.getSpecList().get(0).getMemberPrice(), data.getSpecList().get(0).getPrice())) {
            holder.tvGoodsMemberPrice.setVisibility(View.INVISIBLE);

            holder.ivGoodsVip.setVisibility(View.INVISIBLE);
            holder.tvGoodsMemberPrice.setText("");
        } else {
            holder.tvGoodsMemberPrice.setVisibility(View.VISIBLE);

            holder.ivGoodsVip.setVisibility(View.VISIBLE);
            holder.tvGoodsMemberPrice.setText(data.getSpecList().get(0).getMemberPrice() + "");
        }

        //名称文字大小
        holder.tvGoodsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, isBigTextSize ? bigTextSize : standardTextSize);
        // Weight wins over package: an item that is both weighed and a package shows only the
        // weight tag.
        if (data.getIs_weight() == 1 || data.getIs_package().intValue() != PackageEnum.NOT.getValue()) {
            holder.tvGoodsWeightOrPackage.setVisibility(View.VISIBLE);
            if (data.getIs_weight() == 1) {
                holder.tvGoodsWeightOrPackage.setText(StringXmlUtil.getInstance().getString(R.string.text_weight));
                holder.tvGoodsWeightOrPackage.setBackgroundResource(R.drawable.round_4_c5976c_c5976c_bg);
            } else {
                holder.tvGoodsWeightOrPackage.setText(StringXmlUtil.getInstance().getString(R.string.text_set_meal));
                holder.tvGoodsWeightOrPackage.setBackgroundResource(R.drawable.round_4_e8470b_e8470b_bg);
            }
        } else {
            holder.tvGoodsWeightOrPackage.setVisibility(View.GONE);
        }

        //判断是否开启估清
        boolean isSingleSurplus = (BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS() != 0
                && (data.getSpecList() == null || data.getSpecList().size() > 1)) ? false : true;
        if (data.getEstimateEtyList() == null || !isSingleSurplus) {
            holder.tvGoodsSurplus.setVisibility(View.INVISIBLE);
        } else {
            double surplus = 0;
            List<GoodsEstimateEty> estimateEtyList = data.getEstimateEtyList();
            // An empty estimate list still shows the label, with a remaining count of 0.
            if (estimateEtyList.size() > 0) {
                surplus = estimateEtyList.get(0).getSurplusNum();
            }
            holder.tvGoodsSurplus.setVisibility(View.VISIBLE);
            // Whole numbers print without decimals, so 3.0 shows as 3. Fractional stock such as
            // 2.5 is formatted through DoubleUtil.maybe instead.
            if (surplus == (int) surplus) {
                holder.tvGoodsSurplus.setText(StringXmlUtil.getInstance().getString(R.string.dish_left_num, String.valueOf((int) surplus)));
            } else {
                holder.tvGoodsSurplus.setText(StringXmlUtil.getInstance().getString(R.string.dish_left_num, String.valueOf(DoubleUtil.maybe(surplus))));
            }
        }

        PropListEntity propListEntity = data.getPropListEntity();
        if(propListEntity != null) {
            int promotionType = propListEntity.getPromotionType();
            // Promotion types other than these four show the back price as the current price, with
            // the original price struck through. The listed types keep the plain price and hide
            // the original as INVISIBLE. A null prop entity below also shows the plain price but
            // uses GONE.
            if (promotionType != 0 && promotionType != 33
                    && promotionType != 50 && promotionType != 34) {
                double backPrice = propListEntity.getBack_price();

                holder.tvGoodsCurrentPrice.setText(DoubleUtil.priceCovert(backPrice));
                holder.tvGoodsOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvGoodsOriginalPrice.setText(DoubleUtil.priceCovert(data.getOriginalPrice()));
                holder.tvGoodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.tvGoodsCurrentPrice.setText(DoubleUtil.priceCovert(data.getPrice()));
                holder.tvGoodsOriginalPrice.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.tvGoodsCurrentPrice.setText(DoubleUtil.priceCovert(data.getPrice()));
            holder.tvGoodsOriginalPrice.setVisibility(View.GONE);
        }


        // Either state greys the name and current price. Locked takes precedence over sold out
        // when choosing the overlay icon.
        if (!isLock(data) && !isSoldOut(data)) {//未锁定且未沽清
            holder.ivGoodsLockOrOut.setVisibility(View.INVISIBLE);

            holder.tvGoodsName.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.tablet.R.color.color_332410));
            holder.tvGoodsCurrentPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_806a4a));
        } else {
            holder.ivGoodsLockOrOut.setVisibility(View.VISIBLE);
            if (isLock(data)) {
                holder.ivGoodsLockOrOut.setImageResource(com.ixdenex.tablet.R.mipmap.icon_lock_new);
            } else {
                holder.ivGoodsLockOrOut.setImageResource(com.ixdenex.tablet.R.mipmap.icon_sold_out);
            }

            holder.tvGoodsName.setTextColor(ContextCompat.getColor(mContext, R.color.color_8d8375));
            holder.tvGoodsCurrentPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_8d8375));
        }

        // The count is truncated for display, so 2.7 shows as 2, while the visibility test uses
        // the untruncated value.
        final int num = (int) data.getChooseCount().doubleValue();
        if (data.getChooseCount() > 0) {
            holder.tvGoodsNum.setVisibility(View.VISIBLE);
            holder.tvGoodsNum.setText(String.valueOf(num));
        } else {
            holder.tvGoodsNum.setVisibility(View.INVISIBLE);
        }

        // Taps are ignored for sold-out or locked items and when no listener is set. The position
        // used is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    if (isSoldOut(data) || isLock(data)) {
                        return;
                    }
                    itemClickListener.onRecyclerItemClick(position, holder.flGoodContent);
                }
            }
        });

        // Long press is blocked only for sold-out items, so a locked item still reaches
        // onRecyclerLongItemClick. Returning true consumes the event even when no listener is set.
        holder.itemView.setOnLongClickListener((view) -> {
            if (itemClickListener != null) {
                if (isSoldOut(data)) {
                    return false;
                }
                itemClickListener.onRecyclerLongItemClick(position);
            }
            return true;
        });
    }

    /**
     * 是否沽清
     */
    private boolean isSoldOut(CurrentPromotion data) {
        boolean isSoldOut = false;
        int is_open = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
        // With per-spec stock on, an item is sold out only when the spec and estimate lists have
        // equal sizes and the summed surplus is at most zero. For example, 0 + 0 is sold out but 0
        // + 2 is not. Null or mismatched lists never count as sold out. With the setting off, only
        // the first estimate entry is checked.
        if (1 == is_open) {
            if (data.getSpecList() != null && data.getEstimateEtyList() != null && (data.getSpecList().size() == data.getEstimateEtyList().size())) {
                double estimateNum = 0;
                List<GoodsEstimateEty> list = data.getEstimateEtyList();
                for (GoodsEstimateEty ety : list) {
                    estimateNum += ety.getSurplusNum();
                }
                if (estimateNum <= 0) {
                    isSoldOut = true;
                }
            }
        } else {
            if (data.getEstimateEtyList() != null && data.getEstimateEtyList().size() > 0) {
                double estimateNum = data.getEstimateEtyList().get(0).getSurplusNum();
                if (estimateNum <= 0) {
                    isSoldOut = true;
                }
            }
        }
        return isSoldOut;
    }

    //是否锁定
    private boolean isLock(CurrentPromotion data) {
        //1.商品锁定
        GoodsLockEty goodsLock = data.getGoodsLock();
        // A goods-level lock makes the item locked regardless of its specs.
        if (goodsLock != null) {
            return data.getGoodsLock() != null;
        } else {
            //多规格，所有规格都锁定才显示锁
            if (!DataUtil.isEmpty(data.getSpecList())) {
                // Without a goods-level lock, a non-empty spec list counts as locked only if every
                // spec has its own lock. One unlocked spec, or no specs at all, gives false.
                boolean isInLock = true;
                List<SizePromotion> sizes = data.getSpecList();
                for (SizePromotion size : sizes) {
                    if (size.getGoodsLock() == null) {
                        isInLock = false;
                        break;
                    }
                }
                return isInLock;
            }
            return false;
        }
    }
}
