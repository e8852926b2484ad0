/*
 * Category header holder with the same four views and ids as DescHolder: content layout, sort
 * icon, name and count. It finds them itself in initView rather than through @BindView.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.tablet.R;

public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView tvNum;
    public ImageView ivSorticon;
    public RelativeLayout rlContent;

    public HeaderHolder(View itemView) {
        super(itemView);
        // itemView is set by the RecyclerView.ViewHolder constructor, so initView can only run
        // after super.
        initView();
    }

    private void initView() {
        rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
        ivSorticon = (ImageView) itemView.findViewById(R.id.iv_sort_icon);
        titleView = (TextView) itemView.findViewById(R.id.tv_sort_name);
        // The count label here is named tvNum, where DescHolder calls the same id tvSelectNum.
        tvNum = (TextView) itemView.findViewById(R.id.tv_select_num);
    }
}
