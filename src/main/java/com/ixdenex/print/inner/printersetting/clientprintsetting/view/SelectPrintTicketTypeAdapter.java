/*
 * Renders each receipt template as a grid cell showing its name and whether it is marked for
 * printing. bindData reads the row from dataLists, attaches a click that reports the cell's
 * position to the item click listener, and picks the check icon and background from the
 * isNeedPrint flag. The adapter only displays flags; toggling them and saving them are left to the
 * listener's owner.
 */
package com.ixdenex.print.inner.printersetting.clientprintsetting.view;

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

import calsavel.bean.ReceiptTemplateEty;

import java.util.List;

/**
 * @描述 选择打印小票类型Adapter
 */
public class SelectPrintTicketTypeAdapter extends BaseRecyclerAdapter<ReceiptTemplateEty, SelectPrintTicketTypeAdapter.PayModeViewHolder> {
    private int selectIndex = -1;

    public SelectPrintTicketTypeAdapter(Context context, List<ReceiptTemplateEty> dataLists, OnRecyclerItemClickListener itemClickListener) {
        super(context, dataLists, itemClickListener);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected PayModeViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.item_dialog_print_ticket, parent, false);
        return new PayModeViewHolder(view);
    }

    @Override
    protected void bindData(PayModeViewHolder holder, ReceiptTemplateEty payModeBean, final int position) {
        // With no listener, cells are shown but taps do nothing. The click handler captures the
        // position passed to this bind, which is renewed each time the cell is rebound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onRecyclerItemClick(position);
                }
            });
        }
        ReceiptTemplateEty payMode = dataLists.get(position);
        holder.ticketName.setText(payMode.getReceipt_name());
        // Only flag 1 counts as selected: it shows iv_selected and one background. A value of 0,
        // or any other value, hides the icon and uses the other background.
        if (payMode.getIsNeedPrint() == 1) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.llItem.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_e6dfcf_fa6a28_bg);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
            holder.llItem.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_c7bfa1_e6dfcf_bg);
        }
    }

    /**
     * Its four fields are assigned by SelectPrintTicketTypeAdapter$PayModeViewHolder_ViewBinding
     * and read in bindData.
     */
    class PayModeViewHolder extends BaseViewHolder {
        @BindView(R.id.layout_item)
        FrameLayout layoutItem;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_ticket_name)
        TextView ticketName;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        public PayModeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
