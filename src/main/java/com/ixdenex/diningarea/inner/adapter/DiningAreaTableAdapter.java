/*
 * Binds the table-choice list, where each row shows the table name. The row whose uid equals the
 * value stored in SpUtil under "diningarea_choiceposition" gets the selector icon and the selected
 * text state. The stored value is read on every bind, so changing it and redrawing moves the mark,
 * and an empty or missing value marks no row.
 */
package com.ixdenex.diningarea.inner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.List;

/**
 * 换桌选择
 */

public class DiningAreaTableAdapter extends BaseHolderAdapter<DiningArea> {
    public DiningAreaTableAdapter(Context context, List<DiningArea> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_diningarea_table_choice;
    }

    @Override
    public void onInitView(View convertView, int position) {
        ImageView iv_selector=get(convertView,R.id.iv_selector);
        TextView tv_name=get(convertView,R.id.tv_name);
        DiningArea t=getItem(position);
        tv_name.setText(t.getName());
        String  str_choice= SpUtil.getString("diningarea_choiceposition");
        // Every branch sets both the icon visibility and the selected state, so a recycled row
        // never keeps an old mark.
        if(!TextUtils.isEmpty(str_choice)){
            if(t.getUid().equals(str_choice)){
                iv_selector.setVisibility(View.VISIBLE);
                tv_name.setSelected(true);
            }else {
                iv_selector.setVisibility(View.GONE);
                tv_name.setSelected(false);
            }
        }else {
            iv_selector.setVisibility(View.GONE);
            tv_name.setSelected(false);
        }
    }
}
