/*
 * Lists categories in a popup list where the row at checkIndex shows as selected through the
 * selector background.
 */
package com.ixdenex.setting.goods.add.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class GoodsSortAdapter extends BaseHolderAdapter<Assortment> {

    /**
     * Defaults to 0, so the first row is selected until setCheckIndex is called; -1 or any
     * out-of-range value selects none.
     */
    private int checkIndex;
    private int addType=0;
    public GoodsSortAdapter(Context context, List<Assortment> list,int addType) {
        super(context, list);
        this.addType=addType;
    }

    /**
     * Only stores the index; the list shows it after the next redraw.
     */
    public void setCheckIndex(int checkIndex){
        this.checkIndex=checkIndex;
    }

    @Override
    public void onInitView(View convertView, int position) {
        TextView tv_sort_name = (TextView) get(convertView, R.id.tv_sort_name);
        tv_sort_name.setText(getItem(position).getName());
        tv_sort_name.setBackgroundResource(com.ixdenex.base.R.color.selector_fffdf7_e6dbc_text);
        if (checkIndex==position){
            tv_sort_name.setSelected(true);
        }else{
            tv_sort_name.setSelected(false);
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_popup_good_sort;
    }
}
