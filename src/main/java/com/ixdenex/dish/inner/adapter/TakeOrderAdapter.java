/*
 * Shows saved or pre-settled orders as cards and highlights the card at selectedIndex. checkType
 * picks which number heads the card and which label appears under it. A card tap only reports its
 * position to the click listener. Neither setter redraws, so the caller must refresh the list
 * after changing the selection or the mode.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.dish.inner.adapter.holder.TakeOrderHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.Order;

import java.util.List;

public class TakeOrderAdapter extends BaseRecyclerAdapter<Order, TakeOrderHolder> {
    /**
     * Defaults to 0, so the first card is highlighted until a caller sets another index.
     */
    private int selectedIndex;
    private int checkType = 0; // 默认模式

    public TakeOrderAdapter(Context context, List<Order> dataList, OnRecyclerItemClickListener itemClickListener) {
        super(context, dataList, itemClickListener);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    @Override
    protected TakeOrderHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
      return new TakeOrderHolder(inflater.inflate(R.layout.item_take_order, parent, false));
    }

    @Override
    protected void bindData(TakeOrderHolder holder, final Order bean, final int position) {
      // The highlight is applied before the null check, so a null order still gets the right
      // background and only its text is left unset.
      if (selectedIndex == position) {
        holder.ivSelected.setVisibility(View.VISIBLE);
        holder.itemView.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_e6dfcf_fa6a28_bg);
      } else {
        holder.ivSelected.setVisibility(View.GONE);
        holder.itemView.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_c7bfa1_e6dfcf_bg);
      }
      if (bean == null) {
        return;
      }
      // Mode 1 heads the card with the order sequence; every other mode heads it with the store
      // id.
      if (checkType == 1) {
        holder.tvSeq.setText(String.valueOf(bean.getOrderSeq()));
      }else {
        holder.tvSeq.setText(String.valueOf(bean.getStoreId()));
      }
      if (checkType == 1) { // 存单
        // In mode 1 the label shows the store id after its prefix when the id is positive.
        // Otherwise the label is INVISIBLE, which keeps its space in the layout.
        if (bean.getStoreId() <= 0) {
          holder.tvDirection.setVisibility(View.INVISIBLE);
        } else {
          holder.tvDirection.setVisibility(View.VISIBLE);
          holder.tvDirection.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_temporary_store) + bean.getStoreId());
        }
      } else { // 预结单
        // In the other modes the same rule applies to the order sequence, with the pre-settled
        // prefix.
        if (bean.getOrderSeq() <= 0 ) {
          holder.tvDirection.setVisibility(View.INVISIBLE);
        } else {
          holder.tvDirection.setVisibility(View.VISIBLE);
          holder.tvDirection.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_already_pre_order) + bean.getOrderSeq());
        }
      }

      // The price shown is the original total, not a discounted one. The date uses the month-day
      // and time pattern.
      holder.tvPrice.setText(DoubleUtil.priceCovert(bean.getOriginalTotalPrice()));
      holder.tvDate.setText(DateUtils.formatDate(bean.getOrderDate(), "MM-dd HH:mm:ss"));
      // The position is captured at bind time and passed to the click listener unchanged.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (itemClickListener != null) {
            itemClickListener.onRecyclerItemClick(position);
          }
        }
      });
    }
}
