/*
 * Shows each payment method's name with a check box mirroring its showState. Tapping a row flips
 * showState on the bean itself and updates that row's check box and selected state in place.
 * notifyDataSetChanged is not called, so the change stays in the beans until the screen saves
 * them.
 */
package com.ixdenex.setting.pay.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.PayModeEty;

/**
 * 支付方式管理：每种支付方式一格，勾选表示收银时显示（showState）；改的是列表里的对象本身，
 * 由界面统一保存。
 */
public class PayModelAdapter extends BaseRecyclerAdapter<PayModeEty, PayModelAdapter.ViewHolder> {

    public PayModelAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with an inflater from mContext rather than the one passed in. Passing parent
        // with attachToRoot false keeps the row's layout params without adding it to the list yet.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_model_manager, parent, false));
    }

    @Override
    protected void bindData(final ViewHolder holder, final PayModeEty bean, int position) {
        holder.tvPayName.setText(bean.getModule_name());
        // Both the check box and the row's selected state are set on every bind, so a recycled row
        // never keeps the previous bean's value.
        holder.cbShow.setChecked(bean.getShowState());
        holder.itemView.setSelected(bean.getShowState());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then reads it back, so both views show exactly what the bean now
                // stores.
                bean.setShowState(!bean.getShowState());
                holder.cbShow.setChecked(bean.getShowState());
                holder.itemView.setSelected(bean.getShowState());
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        TextView tvPayName;
        CheckBox cbShow;

        ViewHolder(View itemView) {
            super(itemView);
            tvPayName = itemView.findViewById(R.id.tv_pay_name);
            cbShow = itemView.findViewById(R.id.cb_show);
            // The check box takes no taps itself, so every tap reaches the row listener and state
            // only changes through the bean.
            cbShow.setClickable(false);
        }
    }
}
