/*
 * Shows the pay modes as a list of cards in which the last entry is an add button instead of a
 * named mode. The base adapter inflates each row through getViewHolder and fills it through
 * bindData. bindData reads the row's mode from dataLists and marks one row as selected by
 * comparing its position with selectIndex, which the owner sets from outside.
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

import calsavel.bean.PayModeEty;

import java.util.List;

public class PayModeAdapter  extends BaseRecyclerAdapter<PayModeEty, PayModeAdapter.PayModeViewHolder> {

    /**
     * Position of the highlighted row. -1 matches no position, so no row is highlighted until
     * setSelectIndex is called.
     */
    private int selectIndex = -1;

    public PayModeAdapter(Context context, List<PayModeEty> datas, OnRecyclerItemClickListener mItemClickListener) {
        super(context, datas, mItemClickListener);
    }

    /**
     * Only stores the index and does not notify the list, so rows show the new selection only when
     * they are next bound.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected PayModeViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PayModeViewHolder(inflater.inflate(R.layout.item_dialog_pay_mode, parent, false));
    }

    @Override
    protected void bindData(PayModeViewHolder viewHolder, PayModeEty model, int position) {
        // Clicks are reported by position only, and with no listener no click handler is set here.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(view -> {
                itemClickListener.onRecyclerItemClick(position);
            });
        }
        // The row data is read again from dataLists by position. With three items, positions 0 and
        // 1 show their module name and position 2 shows only the add icon, so the last item's name
        // is never displayed.
        PayModeEty payModeEty = dataLists.get(position);

        // the last item is the "add pay mode" entry
        if(position != dataLists.size() - 1) {
            viewHolder.tvPayMode.setText(payModeEty.getModule_name());
            viewHolder.tvPayMode.setVisibility(View.VISIBLE);
            viewHolder.ivAddPay.setVisibility(View.GONE);
        } else {
            viewHolder.ivAddPay.setVisibility(View.VISIBLE);
            viewHolder.tvPayMode.setVisibility(View.GONE);
        }
        // The selected row gets the check mark and the highlighted background, and every other row
        // is reset to the plain one, which matters because rows are recycled.
        if(position == selectIndex){
            viewHolder.ivSelected.setVisibility(View.VISIBLE);
            viewHolder.llItem.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_e6dfcf_fa6a28_bg);
        } else {
            viewHolder.ivSelected.setVisibility(View.GONE);
            viewHolder.llItem.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_c7bfa1_e6dfcf_bg);

        }
    }

    class PayModeViewHolder extends BaseViewHolder {
        @BindView(R.id.layout_item)
        FrameLayout layoutItem;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_pay_mode)
        TextView tvPayMode;
        @BindView(R.id.iv_add_pay)
        ImageView ivAddPay;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        public PayModeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
