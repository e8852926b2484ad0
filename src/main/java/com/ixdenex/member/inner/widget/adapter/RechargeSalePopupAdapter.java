/*
 * Lists stored-value recharge offers, one per row, and highlights the row at selectedIndex. Each
 * row shows the offer name, the minimum recharge amount and a description of its vouchers. Taps
 * are passed by position to the inherited listener, and the caller can use them to call
 * setSelectedIndex.
 */
package com.ixdenex.member.inner.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.member.inner.widget.adapter.holder.RechargeSalePopupHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;

import java.util.List;

/**
 * 储值优惠
 */
public class RechargeSalePopupAdapter extends BaseRecyclerAdapter<CampaignVoucherEty, RechargeSalePopupHolder> {

    /**
     * Starts at 0, so the first row is highlighted until another index is set.
     */
    private int selectedIndex;

    /**
     * Only stores the index, and rows pick it up on their next bind, so the caller must notify the
     * adapter for the highlight to move.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public RechargeSalePopupAdapter(Context context, List<CampaignVoucherEty> dataList, OnRecyclerItemClickListener itemClickListener) {
        super(context, dataList, itemClickListener);
    }

    @Override
    protected RechargeSalePopupHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RechargeSalePopupHolder(inflater.inflate(R.layout.item_recharge_sale_popup, parent, false));
    }

    @Override
    protected void bindData(RechargeSalePopupHolder holder, CampaignVoucherEty data, final int position) {
        if (selectedIndex == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        holder.tvTitle.setText(data.getVoucher_name());
        holder.tvPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_recharge_with_num,
                String.valueOf(data.getMin_cost())));
        // When DataUtil reports the voucher detail list as empty, the unknown text is shown
        // instead of asking the entity to format the list.
        String desc = DataUtil.isEmpty(data.getVoucher_detail_list()) ? StringXmlUtil.getInstance().getString(R.string.text_unknown) : data.getVoucherStr(data.getVoucher_detail_list());
        holder.tvDesc.setText(desc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the inherited listener is null, taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(position);
                }
            }
        });
    }
}
