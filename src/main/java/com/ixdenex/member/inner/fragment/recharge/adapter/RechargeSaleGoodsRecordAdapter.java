/*
 * Lists gift purchase history records in striped rows. Each row shows the request number, the
 * quantity and the creation time as the record supplies them.
 */
package com.ixdenex.member.inner.fragment.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.member.bean.GiftPurchaseHistoryEty;
import com.ixdenex.member.inner.fragment.recharge.adapter.holder.SaleGoodsRecordViewHolder;
import com.ixdenex.tablet.R;

import java.util.List;

public class RechargeSaleGoodsRecordAdapter
    extends BaseRecyclerAdapter<GiftPurchaseHistoryEty, SaleGoodsRecordViewHolder> {

  public RechargeSaleGoodsRecordAdapter(Context context, List<GiftPurchaseHistoryEty> myEtyList) {
    super(context, myEtyList);
  }

  @Override
  protected SaleGoodsRecordViewHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
    return new SaleGoodsRecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recharge_sale_goods_record, parent, false));
  }

  @Override
  protected void bindData(SaleGoodsRecordViewHolder holder, GiftPurchaseHistoryEty data, int position) {
    // Even positions take the first colour and odd positions the second, the same colours and
    // order as the sale goods list.
    if (position % 2 == 0) {
      holder.mLlRoot.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
    } else {
      holder.mLlRoot.setBackgroundResource(R.color.color_f0ece1);
    }
    // The order number and date are shown as stored, with no formatting.
    holder.mTvOrderNum.setText(data.getOut_request_no());
    holder.mTvUseNum.setText(String.valueOf(data.getQuantity()));
    holder.mTvUseDate.setText(data.getCreate_time());
  }

}
