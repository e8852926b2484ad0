/*
 * List adapter that shows each string of its data list as one row of item_goods_code_rul, reusing
 * convertView through ViewHolder.get. Callers can store a selected index with setCheckIndex.
 */
package com.ixdenex.setting.goods.goodscoderule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.tablet.R;

import java.util.List;

public class GoodsCodeRuleAdapter extends AppBaseAdapter<String>{

    private int checkIndex;//：TODO：标记记录用户选的

    public GoodsCodeRuleAdapter(List<String> datas, Context context) {
        super(datas, context);
    }

    public void setCheckIndex(int index) {
        this.checkIndex = index;
    }


    @Override
    public ViewHolder getViewHolder(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_goods_code_rul);

        // 拿到控件
        TextView tv_value = (TextView) holder.findViewById(R.id.tv_value);

        //设置内容
        tv_value.setText((String) getItem(position));


        return holder;
    }
}
