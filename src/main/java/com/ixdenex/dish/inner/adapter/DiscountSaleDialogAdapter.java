/*
 * Supplies list rows that each show one PropListEntity name in a text view of fixed size. It uses
 * the base holder adapter's layout-per-position hook and its view lookup helper.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.PropListEntity;

import java.util.List;

public class DiscountSaleDialogAdapter extends BaseHolderAdapter<PropListEntity> {

    private int height;
    public DiscountSaleDialogAdapter(Context context, List<PropListEntity> data) {
        super(context, data);
        // The row height is read once here, but the width is read again on every onInitView call.
        // Both come from dimension resources and are in pixels.
        height = context.getResources().getDimensionPixelOffset(R.dimen.x88);
    }

    @Override
    public void onInitView(View v, int pos) {
        TextView tvContent = (TextView) get(v, R.id.tv_content);
        PropListEntity entity = getItem(pos);
        int width = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y560);
        tvContent.setText(entity.getName());
        // Params are set on every bind, so every row gets the same fixed width and height whatever
        // the length of its text.
        tvContent.setLayoutParams(new AbsListView.LayoutParams(width, height));
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_discount_sale_dialog;
    }
}
