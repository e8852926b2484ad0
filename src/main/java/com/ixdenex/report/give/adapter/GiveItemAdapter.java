/*
 * Shows statistics entries as table rows of goods name, bought count and original price, with
 * backgrounds alternating between two colours. The base adapter stores the list and calls
 * getViewHolder and bindData. getItemCount reports one fewer than the stored size, so the final
 * entry is never bound as a row.
 */
package com.ixdenex.report.give.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.bean.statistics.GiveItemDatasBean;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.Util;

public class GiveItemAdapter extends BaseRecyclerAdapter<GiveItemDatasBean, GiveItemAdapter.TableViewHolder> {

    public GiveItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected TableViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot set to false, so the RecyclerView attaches the row itself.
        return new TableViewHolder(inflater.inflate(R.layout.item_give_item, parent, false));
    }

    // the last entry holds the totals and is not shown as a row
    @Override
    public int getItemCount() {
        // For example, five stored entries give four rows, and an empty list stays at zero instead
        // of going negative.
        int count = super.getItemCount();
        if (count > 0) {
            return count - 1;
        } else {
            return 0;
        }
    }

    @Override
    protected void bindData(TableViewHolder holder, GiveItemDatasBean data, int position) {
        holder.tvGoodsName.setText(data.goodsName);
        // The count is shown as stored, while the price goes through Util.getData like the totals
        // on the screen.
        holder.tvBuyConut.setText(data.buyConut + "");
        holder.tvOriginalPrice.setText(Util.getData(data.originalPrice) + "");
        // Even positions get the first colour and odd positions the second, which stripes the
        // rows.
        if (position % 2 == 0) {
            holder.singleLayout.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            holder.singleLayout.setBackgroundResource(R.color.color_f0ece1);
        }
    }

    /**
     * GiveItemAdapter$TableViewHolder_ViewBinding fills these fields from the inflated row.
     */
    class TableViewHolder extends BaseViewHolder {
        @BindView(R.id.single_layout)
        LinearLayout singleLayout;
        @BindView(R.id.tv_goodsName)
        TextView tvGoodsName;
        @BindView(R.id.tv_buyConut)
        TextView tvBuyConut;
        @BindView(R.id.tv_originalPrice)
        TextView tvOriginalPrice;
        @BindView(R.id.rl_title)
        LinearLayout rlTitle;


        public TableViewHolder(View itemView) {
            super(itemView);
        }
    }
}
