/*
 * Fills a list of return reasons for a dialog, one text row per reason, each sized to a fixed
 * pixel width and height taken from dimension resources.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxShopCause;

import java.util.List;

public class RetireReasonDialogAdapter extends BaseHolderAdapter<BoxShopCause> {

    private int height;

    public RetireReasonDialogAdapter(Context context, List<BoxShopCause> list) {
        super(context, list);
        // Height is read once here, while the width is read again on every bind.
        this.height = context.getResources().getDimensionPixelOffset(R.dimen.x88);
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tvContent = get(view, R.id.tv_content);
        BoxShopCause item = getItem(position);
        int width = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y560);
        tvContent.setText(item.getCause_des());
        // These list layout params give every row the same exact width and height.
        tvContent.setLayoutParams(new AbsListView.LayoutParams(width, height));
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_retire_reason_dialog;
    }
}
