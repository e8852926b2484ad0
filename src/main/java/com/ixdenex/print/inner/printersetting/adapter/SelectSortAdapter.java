/*
 * Shows category choices as one row per SortPromotion, labelled with its name, using the same
 * popup item layout and text view as the printer picker, so both popups look alike.
 */
package com.ixdenex.print.inner.printersetting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.SortPromotion;

import java.util.List;

public class SelectSortAdapter extends BaseHolderAdapter<SortPromotion> {
    public SelectSortAdapter(Context context, List<SortPromotion> list) {
        super(context, list);
    }

    @Override
    public void onInitView(View view, int position) {
        TextView text = (TextView) get(view, R.id.tv_proptype);
        text.setText(getItem(position).getName());
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_popu_proptype_p_print;
    }
}
