/*
 * Holder for a category row: an outer RelativeLayout, a sort icon, the category name and a
 * selected-count label. Unlike the BaseViewHolder rows, it finds its views itself in initView. It
 * uses the same four ids as HeaderHolder.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.tablet.R;

/**
 * 描述信息的holder
 */
public class DescHolder extends RecyclerView.ViewHolder {
    public TextView descView;
    public TextView tvSelectNum;
    public ImageView ivSorticon;
    public RelativeLayout rlContent;

    public DescHolder(View itemView) {
        super(itemView);
        // initView reads itemView, which the RecyclerView.ViewHolder constructor sets, so it must
        // run after super.
        initView();
    }

    private void initView() {
        rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
        ivSorticon = (ImageView) itemView.findViewById(R.id.iv_sort_icon);
        // descView shows the text of tv_sort_name, and tvSelectNum is paired with tv_select_num.
        descView = (TextView) itemView.findViewById(R.id.tv_sort_name);
        tvSelectNum = (TextView) itemView.findViewById(R.id.tv_select_num);
    }
}
