/*
 * Shows recharge campaign offers as selectable cards, each with a price, a titled campaign name
 * and an HTML bonus line built from the entry's voucher details. Disabled entries are drawn in a
 * muted colour and their row view is disabled. Card selection follows the entry's check flag.
 * Clicks pass the bound position to the item click listener when one is set.
 */
package com.ixdenex.member.inner.fragment.recharge.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.member.inner.fragment.recharge.adapter.holder.RechargeSaleHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;

import java.util.List;

public class RechargeSaleAdapter extends BaseRecyclerAdapter<CampaignVoucherEty, RechargeSaleHolder> {

    public RechargeSaleAdapter(Context context, List<CampaignVoucherEty> myEtyList,
                               OnRecyclerItemClickListener itemClickListener) {
        super(context, myEtyList, itemClickListener);
    }

    @Override
    protected RechargeSaleHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new RechargeSaleHolder(layoutInflater.inflate(R.layout.item_recharge_sale, parent, false));
    }

    @Override
    protected void bindData(RechargeSaleHolder holder, CampaignVoucherEty ety, final int position) {
        // Stays empty when the entry has no voucher details, so the bonus template is filled with
        // an empty string.
        String sb = "";
        if (!DataUtil.isEmpty(ety.getVoucher_detail_list())) {
            sb = ety.getVoucherStr(ety.getVoucher_detail_list());
        }
        String bonus = "";
        // The enabled flag chooses both the bonus template and the price colour, so the two always
        // agree. Touches on a disabled itemView do not trigger the click listener set below.
        if (ety.isEnabled()) {
            holder.itemView.setEnabled(true);
            bonus = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_html_bonus, sb);
            holder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
        } else {
            holder.itemView.setEnabled(false);
            bonus = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_html_bonus_with_color_ac9d88, sb);
            holder.tvPrice.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ac9d88));
        }
        //判断是否选中
        if (ety.isCheck()) {
            holder.layoutLft.setSelected(true);
            holder.layoutRight.setSelected(true);
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.layoutLft.setSelected(false);
            holder.layoutRight.setSelected(false);
            holder.ivSelect.setVisibility(View.GONE);
        }
        // The minimum cost is formatted through a string resource that adds the currency unit.
        holder.tvPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_text_unit_with_num, String.valueOf(ety.getMin_cost())));
        // The bonus string holds HTML from a string resource, so it is parsed with Html.fromHtml
        // rather than shown as raw markup.
        holder.tvDesc.setText(Html.fromHtml(bonus));
        holder.tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_handle_with_name, ety.getCampaign_name()));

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
