/*
 * Shows area rows in a list. Each row has a 1-based sequence number, the area name, its table
 * count, and delete, modify and select buttons. The base adapter asks getContentView for the row
 * layout and onInitView to fill each row. Button clicks are passed on by list position to one
 * OperationClickListener, if the caller has set one; otherwise the click does nothing.
 */
package com.ixdenex.setting.table.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdenex.base.bean.AreaInfo;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class TableAreaManageAdapter extends BaseHolderAdapter<AreaInfo.DataBean> {
    /**
     * May be null. It is read at click time, not at bind time, so a listener set after rows are
     * drawn still receives clicks.
     */
    private OperationClickListener operationClickListener;

    public void setOnOperationClickListener(OperationClickListener listener){
          this.operationClickListener=listener;
    }

    public TableAreaManageAdapter(Context context, List<AreaInfo.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_table_area;
    }

    @Override
    public void onInitView(View convertView, final int position) {
        View rootView = get(convertView, R.id.item_table_area_layout);
        TextView tv_seq = (TextView) get(convertView, R.id.tv_seq);
        TextView tv_table_name = (TextView) get(convertView, R.id.tv_table_name);
        TextView tv_table_number = (TextView) get(convertView, R.id.tv_table_number);

        Button btn_table_delete = (Button) get(convertView, R.id.btn_table_delete);
        Button btn_table_modify = (Button) get(convertView, R.id.btn_table_modify);
        Button btn_table_select = (Button) get(convertView, R.id.btn_table_select);

        AreaInfo.DataBean areaInfo = getItem(position);

        // Striped rows: even positions, starting with the first row at 0, get one colour and odd
        // positions get the other.
        if(position%2==0){
            rootView.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_e6dfcf));
        }else{
            rootView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f0ece1));
        }
        // Displays a 1-based number, so position 0 shows "1" and position 4 shows "5".
        tv_seq.setText(String.valueOf(position+1));
        String name = areaInfo.getName();
        // TextUtils.isEmpty is true for both null and "", so an area with no name shows "---".
        tv_table_name.setText(TextUtils.isEmpty(name) ? "---" : name);
        // The table count is the size of the area's children list, for example 3 children shows
        // "3". A null children list would throw here.
        tv_table_number.setText(String.valueOf(areaInfo.getChildren().size()));

        // Each listener captures the position from this bind. The callback therefore receives an
        // index into the adapter's list, and the caller must look the item up in that same list.
        btn_table_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationClickListener!=null){
                    operationClickListener.onDeleteClick(position);
                }
            }
        });
        btn_table_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationClickListener!=null){
                    operationClickListener.onModifyClick(position);
                }
            }
        });
        btn_table_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationClickListener!=null){
                    operationClickListener.onSeeClick(position);
                }
            }
        });

    }

    /**
     * Each callback gets the row's list position. onSeeClick is fired by the select button.
     */
    public interface OperationClickListener {
        void onDeleteClick(int position);

        void onModifyClick(int position);

        void onSeeClick(int position);
    }
}
