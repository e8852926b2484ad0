/*
 * Drives the table's goods grid with header rows. Position 0 is the search entry, and position 1
 * is the temporary dish entry when isOpenTemporary is set. Every later position maps to dataLists
 * at position minus getHeaderCount(). Each CurrentPromotion row shows weight and package tags, an
 * estimate of remaining quantity, a promotion or plain price, and the chosen count. isLock and
 * isSoldOut decide the grey name, the lock or end icon, and whether clicks get through. Header
 * rows only forward a click with a null view.
 */
package com.ixdenex.dish.cate.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.R;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.dish.cate.adapter.holder.CateDishGoodsHolder;
import com.ixdenex.dish.cate.adapter.holder.DishGoodsSearchHolder;
import com.ixdenex.dish.cate.adapter.holder.DishGoodsTemporaryHolder;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.PropListEntity;
import calsavel.bean.SizePromotion;

import java.util.List;

/**
 * 桌台点菜商品列表 adapter 类
 */
public class CateDishGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both sizes are pixel values read once from the y46 and y52 dimensions and applied with
     * COMPLEX_UNIT_PX.
     */
    private final float standardTextSize;
    private boolean isBigTextSize = false;
    private final float bigTextSize;
    private final int TYPE_GOODS = 0;//普通商品
    private final int TYPE_SEARCH = 1;//搜索
    private final int TYPE_TEMPORARY = 2;//临时菜品
    private Context mContext;
    private List<CurrentPromotion> dataLists;
    private OnRecyclerItemClickListener itemClickListener;
    /**
     * Raises the header count from 1 to 2 and turns position 1 into the temporary entry. The
     * setter does not call notifyDataSetChanged itself.
     */
    private boolean isOpenTemporary;//是否开启临时菜品

    public CateDishGoodsAdapter(Context mContext, List<CurrentPromotion> dataLists, OnRecyclerItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.dataLists = dataLists;
        this.itemClickListener = itemClickListener;
        standardTextSize = mContext.getResources().getDimension(R.dimen.y46);
        bigTextSize = mContext.getResources().getDimension(R.dimen.y52);
    }

    public void setBigTextSize(boolean bigTextSize) {
        isBigTextSize = bigTextSize;
        // All rows are rebound so every goods name picks up the new text size.
        notifyDataSetChanged();
    }

    public void setIsOpenTemporary(boolean isOpenTemporary) {
        this.isOpenTemporary = isOpenTemporary;
    }

    public boolean isOpenTemporary() {
        return isOpenTemporary;
    }

    public boolean isHeaderPosition(int position) {
        // Position 1 counts as a header only while the temporary entry is on; otherwise it is the
        // first goods row.
        return position == getSearchItemPosition() || (isOpenTemporary && position == getTemporaryItemPosition());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GOODS:
                return new CateDishGoodsHolder(LayoutInflater.from(mContext).inflate(com.ixdenex.tablet.R.layout.item_cate_dish_goods, parent, false));
            case TYPE_SEARCH:
                return new DishGoodsSearchHolder(LayoutInflater.from(mContext).inflate(com.ixdenex.tablet.R.layout.item_cate_dish_search, parent, false));
            case TYPE_TEMPORARY:
                return new DishGoodsTemporaryHolder(LayoutInflater.from(mContext).inflate(com.ixdenex.tablet.R.layout.item_cate_dish_temporary, parent, false));
        }
        // Any view type other than the three constants gets null.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Header holders get only a click listener, passing a null view; none of the goods fields
        // below are bound for them.
        if (viewHolder instanceof DishGoodsSearchHolder
                || viewHolder instanceof DishGoodsTemporaryHolder) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerItemClick(viewHolder.getAdapterPosition(), null);
                    }
                }
            });
            return;
        }
        // Example: with the temporary entry on, position 5 reads dataLists index 3; with it off,
        // index 4.
        final CurrentPromotion data = dataLists.get(position - getHeaderCount());
        final CateDishGoodsHolder holder = (CateDishGoodsHolder) viewHolder;
        //商品名
        holder.tvGoodsName.setText(data.getName());
        //称重标签
        if (data.getIs_weight() == 1) {
            holder.tvGoodsWeight.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsWeight.setVisibility(View.GONE);
        }
        //套餐标签
        if (data.getIs_package() == 0) {
            holder.tvGoodsPackage.setVisibility(View.GONE);
        } else {
            holder.tvGoodsPackage.setVisibility(View.VISIBLE);
        }

        // 是否显示估清信息
        boolean isEstimate = true;
        // 是否 开启 按规格 估清
        boolean hasOpen = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS() != 0;
        // 规格列表为空或有多个规格
        boolean isMultiSpec = data.getSpecList() == null || data.getSpecList().size() > 1;
        if (hasOpen && isMultiSpec) {
            isEstimate = false;
        }

        //估清信息
        if (data.getEstimateEtyList() != null && isEstimate) {
            List<GoodsEstimateEty> estimateList = data.getEstimateEtyList();
            final double surplusNum;
            // Only the first estimate entry is shown. An empty list counts as 0 left and is drawn
            // as ended.
            if (estimateList.size() > 0) {
                surplusNum = estimateList.get(0).getSurplusNum();
            } else {
                surplusNum = 0;
            }
            holder.tvGoodsSurplus.setVisibility(View.VISIBLE);
            // A whole number such as 3.0 is shown as "3"; a fraction such as 2.5 goes through
            // DoubleUtil.maybe.
            if (surplusNum == (int) surplusNum) {
                holder.tvGoodsSurplus.setText(StringXmlUtil.getInstance().getString(R.string.dish_left_num, String.valueOf((int) surplusNum)));
            } else {
                holder.tvGoodsSurplus.setText(StringXmlUtil.getInstance().getString(R.string.dish_left_num, String.valueOf(DoubleUtil.maybe(surplusNum))));
            }
            // The lock and sold-out block below sets ivGoodsEnd and the name color again, so its
            // outcome is what stays on screen.
            if (surplusNum <= 0) {
                holder.ivGoodsEnd.setVisibility(View.VISIBLE);
                holder.tvGoodsName.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }
        } else {//非估清 占位
            // INVISIBLE keeps the surplus line's space so rows stay aligned.
            holder.tvGoodsSurplus.setVisibility(View.INVISIBLE);
        }
        PropListEntity propListEntity = data.getPropListEntity();
        if (propListEntity != null) {
            int activityCode = propListEntity.getPromotionType();
            // Promotion types 0, 50, 33 and 34 fall through to the plain price. Any other type
            // shows back_price with the struck-through original price.
            if (activityCode != 0 && activityCode != 50 && activityCode != 33 && activityCode != 34) {
                //活动价格
                double goodsCurrentPrice = propListEntity.getBack_price();
                holder.tvGoodsCurrentPrice.setText(DoubleUtil.priceCovert(goodsCurrentPrice));
                //原价
                holder.tvGoodsOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvGoodsOriginalPrice.setText(DoubleUtil.priceCovert(data.getOriginalPrice()));
                // setFlags replaces the paint's flags with the strike-through flag alone.
                holder.tvGoodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.tvGoodsCurrentPrice.setText(DoubleUtil.priceCovert(data.getPrice()));
                //原价
                holder.tvGoodsOriginalPrice.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvGoodsCurrentPrice.setText(DoubleUtil.priceCovert(data.getPrice()));
            //原价
            holder.tvGoodsOriginalPrice.setVisibility(View.INVISIBLE);
        }
        // 已点数量
        int chooseNum = (int) data.getChooseCount().doubleValue();
        holder.tvGoodsNum.setText(String.valueOf(chooseNum));
        if (data.getChooseCount() > 0) {
            holder.tvGoodsNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsNum.setVisibility(View.INVISIBLE);
        }
        // A locked goods shows the lock icon even when it is also sold out. Either state greys the
        // name.
        if (isLock(data) || isSoldOut(data)) {
            if (isLock(data)) {//锁菜
                holder.ivGoodsLock.setVisibility(View.VISIBLE);
                holder.ivGoodsEnd.setVisibility(View.INVISIBLE);
            } else {
                holder.ivGoodsEnd.setVisibility(View.VISIBLE);
                holder.ivGoodsLock.setVisibility(View.INVISIBLE);
            }
            holder.tvGoodsName.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        } else {
            holder.ivGoodsLock.setVisibility(View.INVISIBLE);
            holder.ivGoodsEnd.setVisibility(View.INVISIBLE);
            holder.tvGoodsName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        holder.tvGoodsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, isBigTextSize ? bigTextSize : standardTextSize);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // A sold-out or locked goods ignores taps, and nothing happens without a
                    // listener. The content view is passed so the listener has the goods view as
                    // well as the position.
                    if (isSoldOut(data) || isLock(data)) {
                        return;
                    }
                    itemClickListener.onRecyclerItemClick(holder.getAdapterPosition(), holder.flGoodContent);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    // Only sold-out goods refuse a long click, returning false so it is not
                    // consumed. Locked goods still reach onRecyclerLongItemClick.
                    if (isSoldOut(data)) {
                        return false;
                    }
                    itemClickListener.onRecyclerLongItemClick(holder.getAdapterPosition());
                }
                return true;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With the temporary entry off, position 1 falls back to a normal goods row.
        if (position == getSearchItemPosition()) {//搜索
            return TYPE_SEARCH;
        } else if (position == getTemporaryItemPosition()) {//临时菜品
            return isOpenTemporary ? TYPE_TEMPORARY : TYPE_GOODS;
        } else {
            return TYPE_GOODS;
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the header rows.
        return dataLists != null ? dataLists.size() + getHeaderCount() : getHeaderCount();
    }

    public int getHeaderCount() {
        return isOpenTemporary ? 2 : 1;
    }

    public CurrentPromotion getItemData(int position) {
        // Applies the same header offset as onBindViewHolder, so it expects a goods position, not
        // a header one.
        return dataLists.get(position - getHeaderCount());
    }

    private boolean isSoldOut(CurrentPromotion currentPromotion) {
        boolean estimate = false;
        // With per-spec estimate on, a goods is sold out only when the spec and estimate lists
        // have equal length and their surplus sums to 0 or less. For example, two specs with [0,
        // 0] are sold out, while [0, 2] are not. Otherwise only the first estimate entry is
        // checked.
        if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()) { // 开启了规格估清
            if (currentPromotion.getSpecList() != null && currentPromotion.getEstimateEtyList() != null
                    && currentPromotion.getSpecList().size() == currentPromotion.getEstimateEtyList().size()) {
                double t = 0;
                for (GoodsEstimateEty estimateEty : currentPromotion.getEstimateEtyList()) {
                    t += estimateEty.getSurplusNum();
                }
                if (t <= 0) {
                    estimate = true;
                }
            }
        } else {
            if (currentPromotion.getEstimateEtyList() != null && currentPromotion.getEstimateEtyList().size() > 0
                    && currentPromotion.getEstimateEtyList().get(0).getSurplusNum() <= 0) {
                estimate = true;
            }
        }
        return estimate;
    }

    public int getSearchItemPosition() {
        return 0;
    }

    public int getTemporaryItemPosition() {
        return 1;
    }

    private boolean isLock(CurrentPromotion currentPromotion) {
        // A goods-level lock always means locked. Without one, the goods is locked only when its
        // spec list is non-empty and every spec carries a lock; a null or empty list means not
        // locked.
        GoodsLockEty goodsLock = currentPromotion.getGoodsLock();
        if (goodsLock != null) {
            goodsLock = currentPromotion.getGoodsLock();
            if (goodsLock == null) {
                return false;
            }
        } else {
            // 所有规格都被锁定才算锁菜
            List<SizePromotion> specList = currentPromotion.getSpecList();
            if (!DataUtil.isEmpty(specList)) {
                for (SizePromotion sizePromotion : specList) {
                    if (sizePromotion.getGoodsLock() == null) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
