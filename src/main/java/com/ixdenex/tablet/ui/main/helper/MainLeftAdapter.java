/*
 * Supplies the drawer menu rows from maps keyed by KEY_TITLE, KEY_IMG and KEY_SHOW_DOT. Each row
 * is drawn as a title with its image above it and an optional tip dot. addData and removeData
 * change the list in place and refresh it, which is how the drawer helper inserts and removes
 * rows.
 */
package com.ixdenex.tablet.ui.main.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;
import java.util.Map;

public class MainLeftAdapter extends BaseHolderAdapter<Map<String, Object>> {

        public static final String KEY_TITLE = "title";
        public static final String KEY_IMG = "drawable";
        public static final String KEY_SHOW_DOT = "isShowDot";


        public MainLeftAdapter(Context context, List<Map<String, Object>> dataList) {
                super(context, dataList);
        }

        @Override
        public Map<String, Object> getItem(int position) {
                return dataList.get(position);
        }

        public void addData(Map<String, Object> node, int index){
                // Accepts 0 through size inclusive, so index size appends. Any other index is
                // silently ignored.
                if(index > -1 && index < dataList.size() + 1){
                        dataList.add(index, node);
                        notifyDataSetChanged();
                }
        }

        public void removeData(int index){
                // Out-of-range indexes, including -1, are ignored without error.
                if(index > -1 && index < dataList.size()){
                        dataList.remove(index);
                        notifyDataSetChanged();
                }
        }

        @Override
        public int getContentView(int viewType) {
                return R.layout.item_main_left;
        }

        @Override
        public void onInitView(View convertView, int position) {
                TextView tv = get(convertView, R.id.tv_name);
                ImageView ivTip = get(convertView, R.id.rtv_msg_tip);

                Map<String, Object> data = getItem(position);
                tv.setText((String) data.get(KEY_TITLE));
                // KEY_IMG must hold an Integer drawable resource id, which is drawn as the top
                // compound drawable.
                tv.setCompoundDrawablesWithIntrinsicBounds(0, (Integer)data.get(KEY_IMG), 0, 0);

                // The dot shows only when the flag is present and not false.
                ivTip.setVisibility(data.get(KEY_SHOW_DOT) == null || data.get(KEY_SHOW_DOT).equals(false)
                        ? View.INVISIBLE : View.VISIBLE);
        }

}
