/*
 * Shows a shop's machines in a RecyclerView, each row a check icon and the machine name. Checked
 * entries get the checked icon and one text colour, unchecked entries the other icon and colour. A
 * row click only reports its position to the listener given to the constructor, and that listener
 * decides which entries are checked.
 */
package com.ixdenex.tablet.ui.launch.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.login.holder.SelectMachineHolder;

import java.util.List;

public class SelectMachineAdapter extends BaseRecyclerAdapter<BindShopperInfo.MachineListBean, SelectMachineHolder> {

    public SelectMachineAdapter(Context context, List<BindShopperInfo.MachineListBean> mData, OnRecyclerItemClickListener itemClickListener) {
        super(context, mData, itemClickListener);
    }

    @Override
    protected SelectMachineHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself when
        // laying it out.
        return new SelectMachineHolder(inflater.inflate(R.layout.item_machine_layout, parent, false));
    }

    @Override
    protected void bindData(SelectMachineHolder holder, BindShopperInfo.MachineListBean entity, final int position) {

        // Icon and colour are both set in each branch, so a recycled row never shows a previous
        // entry's checked state.
        if (entity.isChecked()) {
            holder.imSelect.setImageResource(R.mipmap.icon_checked_true);
            holder.tvMachineName.setTextColor(mContext.getResources().getColor(R.color.color_fd5d0e));
        } else {
            holder.imSelect.setImageResource(R.mipmap.icon_checked_false);
            holder.tvMachineName.setTextColor(mContext.getResources().getColor(R.color.color_332410));
        }
        holder.tvMachineName.setText(entity.getName());
        // A new listener is set on every bind and replaces the one from the row's earlier binding.
        // The position it reports is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener was supplied.
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(position);
                }
            }
        });
    }

}
