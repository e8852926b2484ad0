/*
 * Binds each cabinet cell to a grid item showing its name, a lock or food icon chosen from its
 * status, and a tick on the single selected position.
 */
package com.ixdenex.setting.smart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.SmartBox;

import java.util.ArrayList;
import java.util.List;

public class SmartFoodAdapter extends BaseHolderAdapter<SmartBox> {
    // 被选择的ItemPosition
    private int selectedPosition = -1;

    public SmartFoodAdapter(Context context, List<SmartBox> data) {
        super(context, data);
    }

    /**
     * 设置选中的位置
     *
     * @param position
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_smart_box;
    }

    /**
     * A null or empty list clears the items; otherwise the given entries are copied into dataList.
     * The caller must still notify the adapter to redraw.
     */
    public void setData(List<SmartBox> smartBoxes) {
        List<SmartBox> datas;
        if (smartBoxes == null || smartBoxes.size() == 0){
            datas = new ArrayList<>();
        }else {
            datas = smartBoxes;
        }
        dataList.clear();
        dataList.addAll(datas);
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tvSmartName = (TextView) get(view, R.id.tv_smart_name);
        ImageView ivChoose = (ImageView) get(view, R.id.iv_choose);
        ImageView ivLock = (ImageView) get(view, R.id.iv_lock);
        ImageView ivEat = (ImageView) get(view, R.id.iv_eat);
        SmartBox smartBox = getItem(position);
        tvSmartName.setText(smartBox.getName());

        // Status 2 shows the lock icon, 1 hides both icons and 0 shows the food icon; any other
        // value leaves both icons as they were.
        if (smartBox.getStatus() == 2){
            ivLock.setVisibility(View.VISIBLE);
            ivEat.setVisibility(View.GONE);
        }else if (smartBox.getStatus() == 1){
            ivLock.setVisibility(View.GONE);
            ivEat.setVisibility(View.GONE);
        }else if (smartBox.getStatus() == 0){
            ivLock.setVisibility(View.GONE);
            ivEat.setVisibility(View.VISIBLE);
        }
        // With selectedPosition at -1 no position matches, so every tick is hidden.
        if (selectedPosition == position) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
    }
}
