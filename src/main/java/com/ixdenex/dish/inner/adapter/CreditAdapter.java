/*
 * Shows credit accounts as selectable rows by adapting a list of CreditAccount beans to a recycler
 * view through the base adapter. The base adapter calls getViewHolder to inflate each row and
 * bindData to fill it. Each row shows the account's company name. The bean's select flag decides
 * whether the check mark shows and which of two rounded backgrounds the row uses. A click reports
 * the row's bound position to the listener given at construction.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.tablet.R;

import calsavel.bean.CreditAccount;

import java.util.List;

/**
 * 赊账
 */
public class CreditAdapter extends BaseRecyclerAdapter<CreditAccount, CreditAdapter.CreditViewHolder> {

    public CreditAdapter(Context context, List<CreditAccount> dataLists, OnRecyclerItemClickListener itemClickListener) {
        super(context, dataLists, itemClickListener);
    }

    @Override
    protected CreditViewHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_dialog_pay_mode, parent, false);
        return new CreditViewHolder(view);
    }

    @Override
    protected void bindData(CreditViewHolder holder, final CreditAccount data, final int position) {
        // Without a listener no click handler is attached. With one, the click reports the
        // position passed to this bind call.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onRecyclerItemClick(position);
                }
            });
        }
        holder.tvName.setText(data.getCompany_name());
        // Both branches set the check mark's visibility and the background, so a recycled row
        // never keeps the selected look of the account it showed before.
        if (data.isSelect()) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.llItem.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_e6dfcf_fa6a28_bg);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
            holder.llItem.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_c7bfa1_e6dfcf_bg);
        }
    }

    /**
     * These fields are filled by CreditAdapter$CreditViewHolder_ViewBinding from the same ids that
     * the annotations name.
     */
    class CreditViewHolder extends BaseViewHolder {
        @BindView(R.id.layout_item)
        FrameLayout layoutItem;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_pay_mode)
        TextView tvName;
        @BindView(R.id.iv_add_pay)
        ImageView ivAdd;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        public CreditViewHolder(View view) {
            super(view);
        }
    }
}
