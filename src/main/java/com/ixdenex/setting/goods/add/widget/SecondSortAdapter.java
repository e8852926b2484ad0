/*
 * List adapter for second-level subcategories, backed by the list it is given (PopupGoodsSort
 * passes its shared list). It marks the row at `selectPosition` as selected and unselects every
 * other row. `selectPosition` starts at 0, so the first row is highlighted until it is set.
 * `setSelectPosition` does not redraw anything, so callers must notify the adapter afterwards.
 */
package com.ixdenex.setting.goods.add.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class SecondSortAdapter extends BaseHolderAdapter<Assortment.SubListBean> {

    private int selectPosition;

    public SecondSortAdapter(Context context, List<Assortment.SubListBean> data) {
        super(context, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onInitView(View convertView, int position) {
        TextView tvType = (TextView) get(convertView, R.id.tv_type);
        Assortment.SubListBean item = getItem(position);
        // Every row's selected state is set explicitly, because recycled row views would otherwise
        // keep an old highlight.
        if (selectPosition == position){
            tvType.setSelected(true);
        }else {
            tvType.setSelected(false);
        }
        tvType.setText(item.getName());
    }

    @Override
    public int getContentView(int position) {
        // Every row uses the same layout, whatever its position.
        return R.layout.item_popup_second_sort;
    }
}
