/*
 * Lists payment methods to pick a replacement from, marking at most one row. replaceData loads
 * beans into the adapter's own list, setSelectData chooses the marked index, and binding shows the
 * check icon and an accent background on that index only. Clicks only pass the position to the
 * listener; the caller must call setSelectData and refresh for the mark to move.
 */
package com.ixdenex.setting.pay.shortcut.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.setting.pay.shortcut.bean.PayModelSettingBean;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class ReplacePayModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PayModelSettingBean> dataLists;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private Context mContext;

    /**
     * An index, not an id; -1 matches no row, and replaceData does not reset it, so the same index
     * stays marked for new data.
     */
    private int selectData = -1; //默认不选中
    /**
     * @title : 设置选中支付方式
     **/
    public void setSelectData(int position) {
        // Does not notify; the new mark appears only on the next bind of the affected rows.
        this.selectData = position;
    }

    public ReplacePayModelAdapter(Context context) {
        this.mContext = context;
        dataLists = new ArrayList<>();
    }

    public void setmOnItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A single row layout serves every position.
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataLists == null ? 0 : dataLists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.item_pay_model_replace, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayModelSettingBean model = dataLists.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.pay_name.setText(model.getPayName());

        // Both branches set icon and background because holders are reused; with selectData 2,
        // only row 2 gets the fa6a28-edged drawable.
        if (selectData == position) {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
            viewHolder.itemView.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_e5dfce_fa6a28_bg);
        } else {
            viewHolder.iv_select.setVisibility(View.GONE);
            viewHolder.itemView.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_e5dfce_c7bfa1_bg);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView pay_name;
        ImageView iv_select;

        ViewHolder(View view) {
            super(view);
            pay_name = view.findViewById(R.id.pay_name);
            iv_select = view.findViewById(R.id.iv_select);
            // The position is read when clicked, and the listener must be set before the first
            // click.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onRecyclerItemClick(getAdapterPosition());
                }
            });

        }
    }

    public void replaceData(List<PayModelSettingBean> newData, RecyclerView mRecyclerView) {
        mRecyclerView.removeAllViews();
        // The adapter keeps and refills its own list, so adding or removing items in newData later
        // does not change it; newData must not be null for addAll.
        dataLists.clear();
        dataLists.addAll(newData);
        notifyDataSetChanged();
    }
}
