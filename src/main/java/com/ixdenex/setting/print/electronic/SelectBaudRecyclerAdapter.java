/*
 * Renders one baud-rate string per row and passes the tapped row's position to the listener given
 * at construction. The caller maps that position back to its own list to get the value.
 */
package com.ixdenex.setting.print.electronic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 串口波特率选择列表：每行一个波特率，点中后交给监听者。
 */
public class SelectBaudRecyclerAdapter extends BaseRecyclerAdapter<String, SelectBaudRecyclerAdapter.BaudHolder> {

    public SelectBaudRecyclerAdapter(Context context, List<String> baudList, OnRecyclerItemClickListener itemClickListener) {
        super(context, baudList, itemClickListener);
    }

    @Override
    protected BaudHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Uses the inflater handed in, with attachToRoot false, so the row keeps its layout params
        // and is added by the RecyclerView.
        return new BaudHolder(inflater.inflate(R.layout.item_select_baud, parent, false));
    }

    @Override
    protected void bindData(BaudHolder holder, String baud, final int position) {
        holder.tvBaud.setText(baud);
        // A new listener is set on each bind and captures the position of that bind. The value
        // reported is the one the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener supplied, a tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(position);
                }
            }
        });
    }

    static class BaudHolder extends BaseViewHolder {
        TextView tvBaud;

        BaudHolder(View itemView) {
            super(itemView);
            tvBaud = itemView.findViewById(R.id.tv_baud);
        }
    }
}
