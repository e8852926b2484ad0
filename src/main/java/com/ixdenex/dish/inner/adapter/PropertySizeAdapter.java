/*
 * Shows the sizes of one menu item as selectable rows, each with its name, price, a lock icon and,
 * when the shop enables per-size estimates, a remaining count with a sold-out mark. The item
 * passed to the constructor decides whether a logged-in member sees member prices, and selectIndex
 * decides which row is drawn highlighted. A tap on a row that is neither sold out nor locked
 * stores its position in selectIndex and hands it to the item click listener. The stored index is
 * read only when rows are bound.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.dish.inner.adapter.holder.SizeViewHolder;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;
import calsavel.bean.SizePromotion;

import java.util.List;

public class PropertySizeAdapter extends BaseRecyclerAdapter<SizePromotion, SizeViewHolder> {

    /**
     * Position of the highlighted row; the starting -1 matches no position, so no row is
     * highlighted until setSelectIndex or a tap sets it.
     */
    private int selectIndex = -1;

    private Item item;

    public PropertySizeAdapter(Context mContext, List<SizePromotion> dataList, Item item,
                               OnRecyclerItemClickListener recyclerItemClickListener) {
        super(mContext, dataList, recyclerItemClickListener);
        this.item = item;

    }

    /**
     * Only stores the index; rows show it after they are bound again.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected SizeViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_goods_spec, parent, false);
        SizeViewHolder sizeViewHolder = new SizeViewHolder(view);
        return sizeViewHolder;
    }

    @Override
    protected void bindData(SizeViewHolder holder, final SizePromotion data, final int position) {
        holder.tvName.setText(data.getType());
        // Price starts from the helper's value for this size; when a member account is set
        // (non-blank) and the item's getNoMemberPrice() is 1, the size's member price replaces it.
        double price = ObjConvertHelper.getSizePromotionBackPrice(data);
        if (!StringUtils.isBlank(BaseAppication.memberAccount) && item.getNoMemberPrice() == 1) {
            price = data.getMemberPrice();
        }
        // A non-null goodsLock marks the size as locked: the icon is shown here and taps on the
        // row are ignored in the click handler below.
        if (data.getGoodsLock() != null) {
            holder.ivLock.setVisibility(View.VISIBLE);
        } else {
            holder.ivLock.setVisibility(View.GONE);
        }
        // Remaining counts are shown only when the shop flag is 1 and this size has an estimate;
        // e.g. a remaining count of 3 gives "(3份)", and a count of 0 also shows the sold-out icon.
        // Every other case clears the text and hides the icon so a reused holder keeps no old
        // values.
        if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()) {
            if (data.isHasEstimate()) {
                holder.tvNumber.setText("(" + data.getEstimateSurplusNum() + "份)");
                if (data.getEstimateSurplusNum() == 0) {
                    holder.ivSoldOut.setVisibility(View.VISIBLE);
                } else {
                    holder.ivSoldOut.setVisibility(View.GONE);
                }
            } else {
                holder.tvNumber.setText("");
                holder.ivSoldOut.setVisibility(View.GONE);
            }
        } else {
            holder.tvNumber.setText("");
            holder.ivSoldOut.setVisibility(View.GONE);
        }
        holder.tvPrice.setText(DoubleUtil.priceCovert(price));
        // Both branches set every view they touch, since holders are reused across positions.
        if (selectIndex == position) {//选中
            holder.ivTab.setVisibility(View.VISIBLE);
            holder.tvName.setSelected(true);
            holder.tvNumber.setSelected(true);
            holder.tvPrice.setSelected(true);
            holder.layoutSpace.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_fa6b27_bg);
        } else {//未选中
            holder.ivTab.setVisibility(View.INVISIBLE);
            holder.tvName.setSelected(false);
            holder.tvNumber.setSelected(false);
            holder.tvPrice.setSelected(false);
            holder.layoutSpace.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_c7bfa1_bg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean shouldDo = false;
                //估清
                if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()
                        && data.isHasEstimate() && data.getEstimateSurplusNum() == 0) {
                    shouldDo = true;
                }
                if (shouldDo) {
                    ToastUtil.show(BaseApp.getInstance().getApplicationContext(),
                            StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
                    return;
                }
                // Locked sizes ignore the tap without any message.
                if (data.getGoodsLock() != null) {
                    return;
                }
                selectIndex = position;
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(position);
                }

            }
        });
        holder.itemView.setTag(position);
    }

}
