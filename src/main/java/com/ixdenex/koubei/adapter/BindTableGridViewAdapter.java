/*
 * Renders each DiningArea as a fixed-size grid cell showing its name, a selected look for the one
 * index set through setSelectIndex, and an icon when the area's book flag equals 1. Binding the
 * selected cell also posts that DiningArea on the default EventBus under one of two tags, chosen
 * by the same flag, so a listener can show or hide a detail button.
 */
package com.ixdenex.koubei.adapter;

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

import org.simple.eventbus.EventBus;

public class BindTableGridViewAdapter extends BaseHolderAdapter<DiningArea> {
    /**
     * -1 matches no position, so no cell looks selected until setSelectIndex is called.
     */
    private int selectIndex = -1;
    private int width, height;

    public BindTableGridViewAdapter(Context context, List<DiningArea> list) {
        super(context, list);
        // Cell width comes from the y236 dimension and height from x120; both are read once here
        // and applied to every cell in onInitView.
        this.width = context.getResources().getDimensionPixelOffset(R.dimen.y236);
        this.height = context.getResources().getDimensionPixelOffset(R.dimen.x120);
    }

    public void setSelectIndex(int selectIndex) {
        // Only stores the index; the grid shows the change the next time cells are bound.
        this.selectIndex = selectIndex;
    }


    @Override
    public int getContentView(int position) {
        return com.ixdenex.tablet.R.layout.item_allocate_table_in_gridview;
    }

    @Override
    public void onInitView(View convertView, int position) {
        FrameLayout layoutItem = get(convertView, com.ixdenex.tablet.R.id.layout_item);
        TextView tvName = get(convertView, com.ixdenex.tablet.R.id.tv_name);
        ImageView ivSelected = get(convertView, com.ixdenex.tablet.R.id.iv_selected);
        ImageView ivBookKoubei=get(convertView,com.ixdenex.tablet.R.id.book_koubei_img);
        // Setting the layout params on each bind gives every cell the same size, overriding what
        // the inflated layout declares.
        layoutItem.setLayoutParams(new AbsListView.LayoutParams(width, height));
        DiningArea data = getItem(position);
        tvName.setText(data.getName());
        if (position == selectIndex) {// 选中状态
            ivSelected.setVisibility(View.VISIBLE);
            layoutItem.setBackgroundResource(R.drawable.round_8_e6dfcf_fa6a28_bg);
            // A null flag is treated like any value other than 1, here and below. The post runs
            // each time the selected cell is bound, so a redraw sends it again.
            if (null!=data.getBookForKoubei()&&data.getBookForKoubei()==1){
                EventBus.getDefault().post(data,"showBookDetailBtn");
            }else{
                EventBus.getDefault().post(data,"unvisibleBookDetailBtn");
            }

        } else {
            ivSelected.setVisibility(View.GONE);
            layoutItem.setBackgroundResource(R.drawable.round_8_c7bfa1_e6dfcf_bg);

        }
        if (null!=data.getBookForKoubei()&&data.getBookForKoubei()==1){
            ivBookKoubei.setVisibility(View.VISIBLE);
        }else{
            ivBookKoubei.setVisibility(View.GONE);
        }
    }
}
