/*
 * Fills the rows of a gift-voucher dialog list, one voucher per row, with the voucher's name and a
 * line saying which goods it applies to.
 */
package com.ixdenex.member.inner.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.member.inner.widget.adapter.holder.MemberGiftDialogHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;

import java.util.List;

public class MemberGiftDialogAdapter extends BaseRecyclerAdapter<CampaignVoucherEty, MemberGiftDialogHolder> {

    public MemberGiftDialogAdapter(Context context, List<CampaignVoucherEty> dataList) {
        super(context, dataList);
    }

    @Override
    protected MemberGiftDialogHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MemberGiftDialogHolder(inflater.inflate(R.layout.item_member_gift_dialog, parent, false));
    }

    @Override
    protected void bindData(MemberGiftDialogHolder holder, CampaignVoucherEty data, int position) {
        holder.tvVoucherName.setText(data.getVoucher_name());
        // Both FULL_MONEY and FULL_RATE get the fixed storewide label. Any other type, including a
        // null one, shows the suitable-goods text after its prefix.
        if (TextUtils.equals(data.getVoucher_type(), "FULL_MONEY") || TextUtils.equals(data.getVoucher_type(), "FULL_RATE")) {
            holder.tvVoucherGoods.setText("全场券");
        } else {
            holder.tvVoucherGoods.setText("适用商品：" + data.getSuit_goods());
        }
    }
}
