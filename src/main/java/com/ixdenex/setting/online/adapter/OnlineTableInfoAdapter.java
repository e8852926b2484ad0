/*
 * Shows dining areas as toggleable rows whose checked state lives on each DiningArea object
 * itself, not in the adapter. A row tap flips that flag, redraws the rows and reports to an
 * optional listener; selectAll sets every flag at once, and getSelectedTable later collects the
 * checked ones. Because the flags sit on the list's objects, a caller holding the same list sees
 * the changes.
 */
package com.ixdenex.setting.online.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.ArrayList;
import java.util.List;

public class OnlineTableInfoAdapter extends BaseHolderAdapter<DiningArea> {


    /**
     * Optional; when null, taps still toggle selection but nothing is notified.
     */
    private TableSelectedListener tableSelectedListener;
    public void setOnTableNOSelectedListener(TableSelectedListener tableNOSelectedListener){
        this.tableSelectedListener = tableNOSelectedListener;
    }

    public interface TableSelectedListener {
        void onTableSelectedListener(List<DiningArea> tables);
    }

    public OnlineTableInfoAdapter(Context context, List<DiningArea> list) {
        super(context, list);
    }




    /**
     * Builds a new list of the areas whose check flag is true, in data order; returns an empty
     * list when none are checked or the data is empty.
     */
    public List<DiningArea> getSelectedTable() {
        List<DiningArea> tableList = new ArrayList<>();

        for (int i=0;i<dataList.size();i++){
            DiningArea diningArea = dataList.get(i);
            if (diningArea.getCheck()){

                tableList.add(diningArea);
            }

        }
        return tableList;
    }

    public void selectAll(boolean isSelected) {

        if (isSelected){

            for (int i=0;i<dataList.size();i++){
                DiningArea diningArea = dataList.get(i);
                diningArea.setCheck(true);

            }
        }else {
            for (int i=0;i<dataList.size();i++){
                DiningArea diningArea = dataList.get(i);
                diningArea.setCheck(false);
            }
        }
        // Needed so visible rows re-run onInitView and show the new flags.
        notifyDataSetChanged();

    }

    @Override
    public void onInitView(View convertView, int position) {

        RelativeLayout rl_table = get(convertView, R.id.rl_table);
        ImageView im_select_one = get(convertView, R.id.im_select_one);
        TextView tv_table_msg = get(convertView, R.id.tv_table_msg);
        DiningArea diningArea = getItem(position);
        tv_table_msg.setText(diningArea.getName());

        if (diningArea.getCheck()){
            im_select_one.setVisibility(View.VISIBLE);
            rl_table.setSelected(true);
        }else {
            rl_table.setSelected(false);
            im_select_one.setVisibility(View.GONE);
        }

        rl_table.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener captures this row's item, so a recycled view gets a fresh listener
                // bound to its new item on each onInitView call.
                if (!diningArea.getCheck()) {
                    diningArea.setCheck(true);
                }else {
                    diningArea.setCheck(false);
                }
                notifyDataSetChanged();
                if (tableSelectedListener != null) {
                    // Passes the whole data list, not just checked areas; the receiver must filter
                    // by getCheck or call getSelectedTable.
                    tableSelectedListener.onTableSelectedListener(dataList);
                }
            }
        });
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_online_table_info;
    }
}
