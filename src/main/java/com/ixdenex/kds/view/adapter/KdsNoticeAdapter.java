/*
 * Shows a list of items as rows of name-with-spec and quantity, with alternating background
 * shades; `replaseData` replaces the whole list and redraws.
 */
package com.ixdenex.kds.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.List;

public class KdsNoticeAdapter extends RecyclerView.Adapter<KdsNoticeAdapter.KdsNoticeHolder> {

    private List<Item> mIKdsDevicesModels = new ArrayList<>();

    public KdsNoticeAdapter() {
    }

    /**
     * `models` must not be null, because `ArrayList.addAll` throws on null; the items are copied,
     * so the caller keeps ownership of its list.
     */
    public void replaseData(List<Item> models) {
        mIKdsDevicesModels.clear();
        mIKdsDevicesModels.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public KdsNoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(BaseApp.context).inflate(R.layout.item_kds_notice_dialog, parent, false);
        return new KdsNoticeHolder(v);
    }

    @Override
    public void onBindViewHolder(final KdsNoticeHolder holder, int position) {
        // Even positions, starting at 0, get the first shade and odd positions the second, which
        // gives striped rows.
        if (position % 2 == 0) {
            holder.rl_title.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_f0ece1));
        } else {
            holder.rl_title.setBackgroundColor(holder.itemView.getContext().getResources().getColor(com.ixdenex.base.R.color.color_e6dfcf));
        }
        holder.kdsItemName.setText(mIKdsDevicesModels.get(position).getGoodsNameAndSpec());
        // Appending "" turns the count into a `String`, so the `CharSequence` form of `setText` is
        // used and not the int resource-id form.
        holder.kdsItemCount.setText(mIKdsDevicesModels.get(position).getBuyConut() + "");
    }

    @Override
    public int getItemCount() {
        return mIKdsDevicesModels.size();
    }

    class KdsNoticeHolder extends RecyclerView.ViewHolder {
        public LinearLayout rl_title;
        public TextView kdsItemName;
        public TextView kdsItemCount;
        public KdsNoticeHolder(View itemView) {
            super(itemView);
            rl_title = itemView.findViewById(R.id.rl_title);
            kdsItemName = itemView.findViewById(R.id.tv_item_name);
            kdsItemCount = itemView.findViewById(R.id.tv_item_count);
        }
    }
}
