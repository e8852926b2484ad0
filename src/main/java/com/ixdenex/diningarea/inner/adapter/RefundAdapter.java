/*
 * Shows a RecyclerView list of strings with at most one row marked as chosen. Rows are inflated
 * from item_diningarea_refund into ItemViewHolder, whose fields are declared for ButterKnife
 * binding. bindData shows each string and gives the row at position_choice selected text and a
 * visible check icon. A tap on the name is forwarded to the item click listener with that row's
 * position. setPosition_choice only stores the index, so the list must be redrawn for the mark to
 * move.
 */
package com.ixdenex.diningarea.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;

public class RefundAdapter extends BaseRecyclerAdapter<String,RefundAdapter.ItemViewHolder> {
    /**
     * -1 means no row is chosen.
     */
    private int position_choice=-1;

    public RefundAdapter(Context context, OnRecyclerItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    public void setPosition_choice(int position_choice) {
        this.position_choice = position_choice;
    }

    @Override
    protected ItemViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout params, and RecyclerView
        // attaches the view itself.
        View view = inflater.inflate(R.layout.item_diningarea_refund, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindData(ItemViewHolder holder, String s, final int position) {
        holder.tvName.setText(s);
        // Both branches reset the selected state and the icon, so a recycled holder never keeps an
        // old choice.
        if(position_choice==position){
            holder.tvName.setSelected(true);
            holder.ivChoice.setVisibility(View.VISIBLE);
        }else{
            holder.tvName.setSelected(false);
            holder.ivChoice.setVisibility(View.GONE);
        }
        // The listener captures the position passed at bind time and reports it; taps do nothing
        // when no listener was supplied.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null)
                    itemClickListener.onRecyclerItemClick(position);
            }
        });
    }

    /**
     * Fields are package-visible and annotated with BindView, and
     * RefundAdapter$ItemViewHolder_ViewBinding fills them.
     */
    public class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_choice)
        ImageView ivChoice;
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
