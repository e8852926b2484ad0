/*
 * A grid or list adapter for choosing a table in a dining area. Every item gets the same fixed
 * pixel size, and the item at selectIndex shows a check image and a highlighted rounded
 * background. Width and height are read from dimension resources once, in the constructor.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;

import calsavel.bean.DiningArea;

import java.util.List;

/**
 *
 *  更换桌台adapter
 */

public class BindTableAdapter extends BaseHolderAdapter<DiningArea> {

    /**
     * -1 means nothing is selected. Setting it does not redraw anything by itself, so the new
     * selection appears the next time items are bound.
     */
    private int selectIndex = -1;
    private int width;
    private int height;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public BindTableAdapter(Context context, List<DiningArea> list) {
        super(context, list);

        // Resolved to pixels once here and reused for every item, rather than looked up on each
        // bind.
        width = context.getResources().getDimensionPixelOffset(R.dimen.y236);
        height = context.getResources().getDimensionPixelOffset(R.dimen.x120);
    }

    @Override
    public void onInitView(View view, int postion) {

        FrameLayout layoutItem = get(view, com.ixdenex.tablet.R.id.layout_item);
        TextView tvName = get(view, com.ixdenex.tablet.R.id.tv_name);
        ImageView ivSelected = get(view, com.ixdenex.tablet.R.id.iv_selected);


        // AbsListView.LayoutParams because the item view sits directly in an AbsListView-based
        // container. Every item gets the same width and height.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, height);
        layoutItem.setLayoutParams(layoutParams);
        tvName.setText(getItem(postion).getName());

        // The view is set in both branches, so a reused item does not keep the check mark from a
        // previously selected index.
        if(postion == selectIndex){
            ivSelected.setVisibility(View.VISIBLE);
            layoutItem.setBackgroundResource(R.drawable.round_8_e6dfcf_fa6a28_bg);
        }else{
            ivSelected.setVisibility(View.GONE);
            layoutItem.setBackgroundResource(R.drawable.round_8_c7bfa1_e6dfcf_bg);
        }
    }

    @Override
    public int getContentView(int i) {
        return com.ixdenex.tablet.R.layout.item_bind_table;
    }
}
