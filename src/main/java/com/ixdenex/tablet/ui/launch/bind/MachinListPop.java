/*
 * Shows a drop-down of machine names, built only from the machines whose type is 0, and reports
 * the tapped row to an ItemClickListener. The constructor filters the list, inflates the layout,
 * sizes the window and attaches MyAdapter. Clicking a row's name calls the listener and then
 * dismisses the popup.
 */
package com.ixdenex.tablet.ui.launch.bind;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.base.bean.BindShopperInfo.MachineListBean;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 机器列表弹出框
 */


public class MachinListPop extends PopupWindow {
    private Context mContext;
    private MyAdapter adapter;
    private ListView listView;
    /**
     * Holds only the filtered machines; row positions index into this list.
     */
    private List<MachineListBean> dataLists;
    private ItemClickListener itemClickListener;

    public MachinListPop(Context context, ItemClickListener itemClickListener, List<MachineListBean> list, int width) {
        super(context);
        mContext = context;
        this.itemClickListener = itemClickListener;

        // Items are copied into a new list, so the caller's list is not changed, and a null list
        // gives an empty popup.
        dataLists = new ArrayList<>();
        if(list != null){
            for (MachineListBean item:list){
                if(item.getType() == 0){
                    dataLists.add(item);
                }
            }
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_mechinlist, null, false);
        setContentView(view);

        // A width of 0 selects the y800 dimension instead of a caller-given pixel width.
        if (width == 0) {
            setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.y800));
        } else {
            setWidth(width);
        }


        // Height is the x90 row height times at most four rows: 6 machines give 4 rows of height,
        // and 0 machines give a height of 0.
        int count = dataLists.size() > 4 ? 4 : dataLists.size();
        setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.x90) * count);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.color_00000000)));
        setOutsideTouchable(true);

        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new MyAdapter(mContext, dataLists);
        listView.setAdapter(adapter);
    }

    /**
     * 弹出框按钮点击回调
     */
    public interface ItemClickListener {
        void itemClick(int position);
    }

    class MyAdapter extends BaseHolderAdapter<MachineListBean> {
        public MyAdapter(Context context, List<MachineListBean> list) {
            super(context, list);
        }

        @Override
        public void onInitView(View convertView, final int position) {
            TextView tvName = (TextView) get(convertView, R.id.tv_name);
            tvName.setText(getItem(position).getName());
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position indexes dataLists, so it can differ from the index in the caller's
                    // list when that list has machines of other types.
                    itemClickListener.itemClick(position);
                    dismiss();
                }
            });
        }

        @Override
        public int getContentView(int position) {
            return R.layout.layout_pop_machinlist_item;
        }
    }
}
