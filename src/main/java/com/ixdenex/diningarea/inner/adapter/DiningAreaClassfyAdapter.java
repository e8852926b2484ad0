/*
 * Renders the area category list and highlights the row whose position was passed to
 * setSelectedPosition with a rounded background and a different text colour, while other rows get
 * no background.
 */
package com.ixdenex.diningarea.inner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.List;

public class DiningAreaClassfyAdapter extends BaseHolderAdapter<DiningArea> {

    /**
     * The initial -1 highlights no row; nothing here redraws the list after setSelectedPosition
     * changes it.
     */
    private int selectedPosition=-1;

    public DiningAreaClassfyAdapter(Context context, List<DiningArea> datas) {
        super(context, datas);
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_diningarea_classfy_new;
    }

    @Override
    public void onInitView(View convertView, int position) {
        RelativeLayout rlBg = get(convertView, R.id.rl_bg);
        TextView tvName = get(convertView, R.id.tv_name);
        // Both branches set the background and the colour, so a recycled row never keeps the
        // highlight.
        if(selectedPosition==position){
            rlBg.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_a7734e_a7734e_bg);
            tvName.setTextColor(ContextCompat.getColor(context,com.ixdenex.base.R.color.color_ffffff));
        }else{
            rlBg.setBackground(null);
            tvName.setTextColor(ContextCompat.getColor(context,com.ixdenex.base.R.color.color_000000));
        }
        // The name is read from dataList directly, and the size check skips the text when the list
        // is empty.
        if(dataList.size()>0){
            tvName.setText(dataList.get(position).getName());
        }
    }
}
