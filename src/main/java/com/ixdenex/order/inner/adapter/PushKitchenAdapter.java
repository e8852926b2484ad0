/*
 * Lists order items for pushing to the kitchen, each row showing name, quantity, a not-pushed
 * marker and a checkbox. Tapping the checkbox area flips the item's isSelect flag in the shared
 * list itself. It then passes the new value to the optional listener and redraws all rows. Rows
 * alternate two backgrounds by position.
 */
package com.ixdenex.order.inner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;

import java.util.List;

public class PushKitchenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Items are shared with the caller, so the isSelect changes made here are visible to whoever
     * holds the list.
     */
    private List<Item> mData;
    private IPushKitchenAdapterListener mListener;

    public PushKitchenAdapter(Context context, List<Item> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PushKitchenHolder(LayoutInflater.from(mContext).inflate(R.layout.item_push_kitchen, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PushKitchenHolder kitchenHolder = (PushKitchenHolder) holder;
        final Item item = mData.get(position);
        kitchenHolder.mTvName.setText(item.getGoodsNameAndSpec());
        kitchenHolder.mTvCount.setText(DoubleUtil.numConvert(item.getBuyConut()));

        // isPrint 3 shows the marker; INVISIBLE otherwise hides it while keeping its space in the
        // layout.
        if (3 == item.getIsPrint()) {
            kitchenHolder.mIvNotPush.setVisibility(View.VISIBLE);
        } else {
            kitchenHolder.mIvNotPush.setVisibility(View.INVISIBLE);
        }

        if (item.getIsSelect() == 0) {
            kitchenHolder.mIvSelect.setImageResource(com.ixdenex.base.R.mipmap.icon_checkbox_unchecked);
        } else {
            kitchenHolder.mIvSelect.setImageResource(com.ixdenex.base.R.mipmap.icon_checkbox_checked);
        }

        // A new listener is set on each bind and captures this row's item, so a reused holder acts
        // on the item last bound to it.
        kitchenHolder.mLlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsSelect() == 0) {
                    item.setIsSelect(1);
                } else {
                    item.setIsSelect(0);
                }
                // The listener receives only this item's new flag, not the item or a count;
                // notifyDataSetChanged then rebinds every row so the checkbox images match the
                // flags.
                if (mListener != null) mListener.selectAllChanged(item.getIsSelect());
                notifyDataSetChanged();
            }
        });
        // Even positions use color_f0ece1 and odd ones color_e6dfcf.
        if (0 == position % 2) {
            kitchenHolder.mLlRoot.setBackgroundColor(mContext.getResources().getColor(R.color.color_f0ece1));
        } else {
            kitchenHolder.mLlRoot.setBackgroundColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_e6dfcf));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Optional; without a listener the toggle still changes the item and redraws.
     */
    public void setIPushKitchenAdapterListener(IPushKitchenAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Fields are package-visible so the generated
     * PushKitchenAdapter$PushKitchenHolder_ViewBinding, reached through ButterKnife.bind, can
     * assign them.
     */
    class PushKitchenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.iv_not_push)
        ImageView mIvNotPush;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.ll_select)
        LinearLayout mLlSelect;

        public PushKitchenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface IPushKitchenAdapterListener {
        void selectAllChanged(int isSelect);
    }
}
