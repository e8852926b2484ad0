/*
 * Adapter for a list of plain strings. Each row inflates item_goods_manage and shows the string at
 * its position in tv_name, while view lookup and row reuse are left to BaseHolderAdapter.
 */
package com.ixdenex.setting.goods;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class GoodsManageAdapter extends BaseHolderAdapter<String> {
    public GoodsManageAdapter(Context mContext, List<String> list) {
        super(mContext, list);
    }


    @Override
    public void onInitView(View convertView, int position) {
        TextView tvName = get(convertView, R.id.tv_name);
        tvName.setText(getItem(position));
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_goods_manage;
    }
}
