/*
 * Shows recharge rules as selectable tiles. A selected rule gets a selected right-hand layout and
 * a visible tick. A rule whose autoid is -1 is the custom-amount tile, and every other rule shows
 * its amount and a gift description. Clicks pass the bound position to the item click listener
 * given to the constructor, and a null listener is ignored.
 */
package com.ixdenex.member.inner.fragment.recharge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.member.inner.fragment.recharge.adapter.holder.RechargeLevelHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.RechargeRule;

import java.util.List;

public class RechargeLevelAdapter extends BaseRecyclerAdapter<RechargeRule, RechargeLevelHolder> {

    public RechargeLevelAdapter(Context mContext, List<RechargeRule> mEtyList, OnRecyclerItemClickListener itemClickListener) {
        super(mContext, mEtyList, itemClickListener);
    }

    @Override
    protected RechargeLevelHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new RechargeLevelHolder(layoutInflater.inflate(R.layout.item_recharge_level, parent, false));
    }

    @Override
    protected void bindData(RechargeLevelHolder holder, final RechargeRule rechargeRule, final int position) {
        if (rechargeRule.isCheck()) {
            holder.layoutRight.setSelected(true);
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.layoutRight.setSelected(false);
            holder.ivSelect.setVisibility(View.GONE);
        }
        // An autoid of -1 marks the custom entry, which shows a fixed label in place of an amount
        // and hides the description.
        if (rechargeRule.getAutoid() == -1) {
            holder.tvMoney.setText("自定义");
            holder.tvDesc.setVisibility(View.GONE);
        } else {
            holder.tvMoney.setText(rechargeRule.getRecharge_amount());
            holder.tvDesc.setVisibility(View.VISIBLE);

            String descStr1 = "";
            String descStr2 = "";
            String descStr3 = "";

            // The gift amount counts only when it parses above zero. For example, a give amount of
            // "0" leaves descStr1 empty.
            if (!TextUtils.isEmpty(rechargeRule.getGive_amount()) && (NumberUtil.parseDouble(rechargeRule.getGive_amount()) > 0)) {
                descStr1 = rechargeRule.getGive_amount() + "元";
            }
            if (!TextUtils.isEmpty(rechargeRule.getScore())) {
                int score = NumberUtil.parseInt(rechargeRule.getScore());
                if (score > 0) {
                    // Points are appended only after a gift amount, so a rule with points but no
                    // gift amount adds nothing here. For example, gift 50 and score 100 give the
                    // prefix, then 50 with its unit, then +100 with the points word.
                    if (TextUtils.isEmpty(descStr1)) {
                        descStr2 = "";
                    } else {
                        descStr2 = "+" + score + "积分";
                    }
                }
            }
            if (!TextUtils.isEmpty(rechargeRule.getCoupon_total_num())) {
                int couponNum = NumberUtil.parseInt(rechargeRule.getCoupon_total_num());
                if (couponNum > 0) {
                    // Coupons are appended only when gift or points text came before them, so a
                    // rule with coupons alone leaves the description as just the fixed prefix.
                    if (TextUtils.isEmpty(descStr1) && TextUtils.isEmpty(descStr2)) {
                        descStr3 = "";
                    } else {
                        descStr3 = "+" + couponNum + "张优惠券";
                    }
                }
            }
            String desc = "赠送" + descStr1 + descStr2 + descStr3;
            holder.tvDesc.setText(desc);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(position);
                }
            }
        });

    }

}
