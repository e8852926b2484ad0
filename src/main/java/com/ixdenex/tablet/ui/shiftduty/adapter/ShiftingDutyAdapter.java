/*
 * Shows one row per payment mode with its order count and total, and lets the combined-payment row
 * expand into a nested list of its breakdown. Expansion is one flag for the whole adapter: a tap
 * flips it and calls notifyDataSetChanged, and the rebind that follows sets the arrow and nested
 * list from the flag.
 */
package com.ixdenex.tablet.ui.shiftduty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.Selfaudit;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;
import java.util.Map;

public class ShiftingDutyAdapter extends BaseHolderAdapter<Selfaudit> {
    /**
     * Reassigned to the current row's nested list on each bind and read by the helpers called
     * next, so it must be set before showGroupDetails runs.
     */
    private ListView pay_detail;
    /**
     * Starts false, so the combined-payment row opens collapsed; every such row shares this one
     * flag.
     */
    private boolean ischoose;

    public ShiftingDutyAdapter(Context context, List<Selfaudit> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView(int position) {
        return R.layout.listview_item_shiftingduty;
    }

    @Override
    public void onInitView(View convertView, int position) {
        Selfaudit selfaudit;
        TextView paymodel = get(convertView, R.id.paymodel);//支付方式
        TextView pay_count = get(convertView, R.id.pay_count);//支付数量
        TextView pay_money = get(convertView, R.id.pay_money);//支付金额
        ImageView iv_arrow = get(convertView, R.id.iv_arrow);//箭头
        RelativeLayout iv_look_detail = get(convertView, R.id.iv_look_detail);
        pay_detail = get(convertView, R.id.pay_detail);//详情
        selfaudit = getItem(position);
        // Stripes the opposite way to the handover list: even positions get the tint, odd ones are
        // transparent.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(Color.parseColor("#e6dfcf"));
        } else {
            convertView.setBackgroundColor(0);
        }
        showGroupDetails(selfaudit, iv_arrow,iv_look_detail);
        paymodel.setText(selfaudit.getModelName());
        pay_count.setText(selfaudit.getOrderCount() + "");//支付订单数量
        pay_money.setText(String.format(context.getString(R.string.sum_money), DoubleUtil.numConvert(selfaudit.getTotalMoney())));
    }

    private void showGroupDetails(Selfaudit selfaudit, final ImageView iv_arrow,RelativeLayout iv_look_detail) {
        // Only a row whose mode name exactly equals the blendpay_bar string gets an expander and
        // details.
        if (context.getString(R.string.blendpay_bar).equals(selfaudit.getModelName())) {
            if (ischoose == false) {
                iv_arrow.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_red_right));//箭头向右
                pay_detail.setVisibility(View.GONE);
            } else {
                iv_arrow.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_red_down));
                pay_detail.setVisibility(View.VISIBLE);
            }
            // Builds a fresh nested adapter on every bind, even when collapsed, so the list holds
            // this row's current group details.
            showGroupDetail(selfaudit);//合并支付
            iv_look_detail.setVisibility(View.VISIBLE);
            iv_look_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the arrow at once; the rebind from notifyDataSetChanged then reapplies
                    // it and shows or hides the nested list.
                    if (ischoose == false) {//箭头
                        iv_arrow.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_red_down));
                        ischoose = true;
                    } else {
                        iv_arrow.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_red_right));
                        ischoose = false;
                    }
                    notifyDataSetChanged();
                }
            });

        } else {
            // INVISIBLE keeps the expander's space, unlike GONE; the nested list is hidden because
            // a reused view may come from the combined-payment row.
            pay_detail.setVisibility(View.GONE);
            iv_look_detail.setVisibility(View.INVISIBLE);
        }
    }

    private void showGroupDetail(Selfaudit selfaudit) {
        List<Map<String, String>> details = selfaudit.getGroupDetails();
        // SHIFTINGDUTY_TYPE gives the nested rows the default group-detail layout.
        GroupDetailsAdapter adapter = new GroupDetailsAdapter(context, details, GroupDetailsAdapter.SHIFTINGDUTY_TYPE);
        pay_detail.setAdapter(adapter);
    }
}
