/*
 * Renders a list of notices in a dialog, each row showing the notice title and its creation time
 * formatted as year-month-day hour:minute:second. One row, chosen through setSelectIndex, is drawn
 * highlighted with light text on a dark background, while the rest use dark text on a light
 * background.
 */
package com.ixdenex.tablet.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.yhz.dinner.R;

import calsavel.bean.Notice;

import java.util.List;

public class NoticeDialogAdapter extends BaseHolderAdapter<Notice>{

    /**
     * Position of the highlighted row. The value -1 matches no position, so nothing is highlighted
     * until setSelectIndex is called.
     */
    private int index = -1;
    public NoticeDialogAdapter(Context context, List<Notice> dataList){
        super(context, dataList);
    }

    /**
     * Only stores the position. Rows already on screen keep their colours until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setSelectIndex(int index){
        this.index = index;
    }


    @Override
    public void onInitView(View convertView, int position) {
        TextView tvTitle = get(convertView, R.id.tv_title);
        TextView tvTime = get(convertView, com.ixdenex.tablet.R.id.tv_time);
        Notice notice = getItem(position);

        // Both branches set every colour because row views are reused, so a row that was
        // highlighted must be reset when it shows another notice.
        if(index == position){
            tvTitle.setTextColor(ContextCompat.getColor(context, com.ixdenex.tablet.R.color.color_ffffff));
            tvTime.setTextColor(ContextCompat.getColor(context, com.ixdenex.tablet.R.color.color_ffffff));
            convertView.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.tablet.R.color.color_c3996d));
        }else{
            tvTitle.setTextColor(ContextCompat.getColor(context, com.ixdenex.tablet.R.color.color_332410));
            tvTime.setTextColor(ContextCompat.getColor(context, com.ixdenex.tablet.R.color.color_332410));
            convertView.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.tablet.R.color.color_f0ece1));
        }
        tvTitle.setText(notice.getTitle());
        tvTime.setText(DateUtils.formatDate(notice.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public int getContentView(int viewType) {
        return com.ixdenex.tablet.R.layout.item_notice_dialog;
    }
}
