/*
 * Lists the batches of one order, one row per batch. Each row has a checkbox, the batch's creation
 * time with a status suffix, and a nested list of the batch's items. The checked state is kept on
 * the bean, not on the checkbox: a row click flips the bean and redraws the row, and bindData
 * copies the bean's state back into the box. Only batches with status 0 leave the box enabled, so
 * only those can be toggled.
 */
package com.ixdenex.koubei.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;

public class KoubeiPayLastItemListAdapter extends BaseRecyclerAdapter<KoubeiOrderBean.OrdersBean.BatchNosBean, KoubeiPayLastItemListAdapter.ViewHolder> {


    /**
     * Holds only the nested item adapter of the row bound most recently, because each bind
     * replaces it.
     */
    private KoubeiItemListAdapter itemAdapter;

    public KoubeiPayLastItemListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.koubei_pay_last_item_list_layout, parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, KoubeiOrderBean.OrdersBean.BatchNosBean data, int position) {

        // The checked state is restored from the bean on every bind, so a recycled row shows this
        // batch's state rather than the previous one.
        holder.pitchNumCheck.setChecked(data.isChecked());
        // The suffix stays empty for status 0 and for unknown codes, so those rows show only the
        // creation time.
        String pitch_num = "";
        if (1 == data.getStatus()) {
            pitch_num = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_accepted_with_brackets);
            holder.pitchNumCheck.setEnabled(false);  //已接
        } else if (2 == data.getStatus()) {
            pitch_num = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_returned_with_brackets);
            holder.pitchNumCheck.setEnabled(false); //已拒
        } else if (data.getStatus() == 0) {
            holder.pitchNumCheck.setEnabled(true); // 可点击
        } else {
            // Codes other than 0, 1 and 2 also lock the box.
            holder.pitchNumCheck.setEnabled(false);  // 不可点击
        }

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row click flips the bean from the box's current state when the box is
                // enabled, then rebinds the row to show it.
                if (!holder.pitchNumCheck.isEnabled()) {
                    return;
                }
                data.setChecked(!holder.pitchNumCheck.isChecked());
                notifyItemChanged(position);
            }
        });
        holder.pitchNumText.setText(data.getCreateTime() + pitch_num);

        // A new layout manager and a new item adapter are created on every bind, so the redraw
        // after a click rebuilds the nested list from data.getItems().
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recyclerItem.setLayoutManager(layoutManager);
        itemAdapter = new KoubeiItemListAdapter(mContext);
        itemAdapter.replaceData(data.getItems());
        holder.recyclerItem.setAdapter(itemAdapter);
        // Nested scrolling is turned off so the inner list moves with the outer list instead of
        // scrolling on its own.
        holder.recyclerItem.setNestedScrollingEnabled(false);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.pitch_num_check)
        CheckBox pitchNumCheck;
        @BindView(R.id.pitch_num_text)
        TextView pitchNumText;
        @BindView(R.id.recycler_item)
        RecyclerView recyclerItem;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
