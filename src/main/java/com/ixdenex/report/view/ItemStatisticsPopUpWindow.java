/*
 * A multi-select popup for goods classes. setsList copies the caller's beans into sList, and the
 * rows and the all box edit only those copies. Confirm hands the edited copies to the callback and
 * then dismisses. Cancel, an outside tap or back dismisses without calling back. refreshAllCheck
 * keeps the all box in step after each single-row change.
 */
package com.ixdenex.report.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.report.bean.SelectGoodsClassBean;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表的商品分类多选弹窗：逐个勾选或全选，确定后把勾选结果交回。
 */
public class ItemStatisticsPopUpWindow extends PopupWindow {

    public interface ItemStatisticsPopCallBack {
        void confirmClick(List<SelectGoodsClassBean> sList);
    }

    private final Context context;
    private final CheckBox cbAll;
    /**
     * Reads sList live, so any change to sList needs notifyDataSetChanged.
     */
    private final ClassAdapter adapter = new ClassAdapter();
    /** 弹窗里编辑的是副本，取消时不影响调用方的选择 */
    private final List<SelectGoodsClassBean> sList = new ArrayList<>();
    private ItemStatisticsPopCallBack callBack;

    public ItemStatisticsPopUpWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_item_statistics_goods_class, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set, so a tap outside the popup or
        // back closes it the same way cancel does.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        ListView listView = view.findViewById(R.id.lv_goods_class);
        listView.setAdapter(adapter);
        cbAll = view.findViewById(R.id.cb_all);
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the all box's new state to every row. refreshAllCheck is not needed
                // here, because every row now matches the box.
                for (SelectGoodsClassBean bean : sList) {
                    bean.setChecked(cbAll.isChecked());
                }
                adapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The callback receives sList itself, meaning all the edited copies, unchecked
                    // ones included.
                    callBack.confirmClick(sList);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setsList(List<SelectGoodsClassBean> list) {
        sList.clear();
        // A null list leaves the popup empty, with the all box unchecked.
        if (list != null) {
            for (SelectGoodsClassBean bean : list) {
                sList.add(bean.clone());
            }
        }
        refreshAllCheck();
        adapter.notifyDataSetChanged();
    }

    public void setCallBack(ItemStatisticsPopCallBack callBack) {
        this.callBack = callBack;
    }

    private void refreshAllCheck() {
        // Starts true only for a non-empty list and turns false at the first unchecked bean. So
        // zero classes leave the all box unchecked, and three classes with one unchecked also
        // leave it unchecked.
        boolean all = !sList.isEmpty();
        for (SelectGoodsClassBean bean : sList) {
            if (!bean.isChecked()) {
                all = false;
                break;
            }
        }
        cbAll.setChecked(all);
    }

    private class ClassAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return sList.size();
        }

        @Override
        public Object getItem(int position) {
            return sList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_goods_class, parent, false);
            }
            final SelectGoodsClassBean bean = sList.get(position);
            final CheckBox cb = convertView.findViewById(R.id.cb_goods_class);
            TextView tvName = convertView.findViewById(R.id.tv_goods_class_name);
            tvName.setText(bean.getName());
            cb.setChecked(bean.isChecked());
            // The listener is replaced on every bind, so a recycled row toggles the bean now at
            // its position. A click flips the bean, shows the new state on the box and rechecks
            // the all box without redrawing the list.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setChecked(!bean.isChecked());
                    cb.setChecked(bean.isChecked());
                    refreshAllCheck();
                }
            });
            return convertView;
        }
    }
}
