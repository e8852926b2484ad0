/*
 * Lists gift-goods vouchers in striped rows, showing the voucher name, the name of the first goods
 * detail, its received quantity and how many remain. An expired voucher gets a suffix on its name
 * and a remaining count of zero. The check button hands the whole entry to the listener installed
 * by setListener, which must be set before any check click arrives.
 */
package com.ixdenex.member.inner.fragment.recharge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.member.inner.fragment.recharge.adapter.holder.SaleGoodsViewHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.CampaignVoucherGoodsEty;

import java.util.List;

public class RechargeSaleGoodsAdapter extends BaseRecyclerAdapter<CampaignVoucherEty, SaleGoodsViewHolder> {

  private ISaleGoodsListener mListener;

  public RechargeSaleGoodsAdapter(Context context, List<CampaignVoucherEty> myEtyList) {
    super(context, myEtyList);
  }

  @Override
  protected SaleGoodsViewHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
    return new SaleGoodsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recharge_sale_goods, parent, false));
  }

  @Override
  protected void bindData(SaleGoodsViewHolder holder, final CampaignVoucherEty data, int position) {
    // Rows alternate between two background colours by position parity, with the first colour at
    // position 0.
    if (position % 2 == 0) {
      holder.mLlRoot.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
    } else {
      holder.mLlRoot.setBackgroundResource(R.color.color_f0ece1);
    }
    // An entry without voucher details shows no goods name and zero quantities.
    CampaignVoucherGoodsEty ety = data.getVoucher_detail_list().isEmpty() ? null : data.getVoucher_detail_list().get(0);
    String ticketName = data.getVoucher_name();
    // Only the exact status EXPIRE counts as expired. TextUtils.equals also accepts a null status
    // without throwing.
    if (TextUtils.equals(data.getVoucher_status(), "EXPIRE")) {
      ticketName += StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_time_out);
      holder.mTvLeftNum.setText(String.valueOf(0));
    } else {
      // Remaining is the first detail's received quantity minus its used quantity. For example, 5
      // received and 2 used shows 3.
      holder.mTvLeftNum.setText(String.valueOf(ety == null ? 0 : ety.getReceived_quantity() - ety.getUsed_quantity()));
    }
    holder.mTvTicketName.setText(ticketName);
    holder.mTvGoodsName.setText(ety == null ? "" : ety.getGoods_name());
    holder.mTvTotalNum.setText(String.valueOf(ety == null ? 0 : ety.getReceived_quantity()));
    holder.mTvCheck.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mListener.checkRecord(data);
      }
    });

  }

  public void setListener(ISaleGoodsListener listener) {
    this.mListener = listener;
  }

  public interface ISaleGoodsListener {
    void checkRecord(CampaignVoucherEty entity);
  }
}
