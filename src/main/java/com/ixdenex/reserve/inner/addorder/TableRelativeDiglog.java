/*
 * Dialog for choosing the tables of a reservation from the dining areas the presenter holds. One
 * tab is built per area name, and each tab switch asks presenter.getTablesByPos(position,
 * tableType) for that area's tables and refreshes the same grid adapter. The adapter also gets the
 * already-booked tables and the selection passed to the constructor. A tap toggles a table unless
 * its state view carries a tag string, which is shown as a toast instead. Confirm passes the
 * adapter's selection to presenter.onConfirm, and every button closes the dialog.
 */
package com.ixdenex.reserve.inner.addorder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.tablayout.CommonTabLayout;
import com.ixdenex.base.common.view.tablayout.listener.CustomTabEntity;
import com.ixdenex.base.common.view.tablayout.listener.OnTabSelectListener;
import com.ixdenex.base.common.view.tablayout.listener.TabEntity;
import com.ixdenex.reserve.inner.adapter.DiningAreaReserveAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.ArrayList;
import java.util.List;

/**
 * 大厅预约的关联餐台
 */
public class TableRelativeDiglog extends Dialog implements View.OnClickListener{

    private ReserveAddPresenter presenter;
    private int tableType;
    private int tableNum = 0;
    private DiningAreaReserveAdapter adapter;
    private TextView emptyView;

    /**
     * Starting selection, handed to the adapter, which then owns the list the dialog reports on
     * confirm.
     */
    private List<DiningArea> selectdatas;

    public TableRelativeDiglog(Context context, ReserveAddPresenter presenter,int tableType,int tableNum,List<DiningArea> selectdatas) {
        super(context, R.style.dialog_payback);
        this.presenter = presenter;
        this.tableType = tableType;
        this.selectdatas = selectdatas;
        this.tableNum = tableNum;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reserve_relative_table);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Size comes from dimension resources, read through the application object instead of the
        // dialog context.
        layoutParams.height = BaseAppication.baseApp.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x1056);
        layoutParams.width = BaseAppication.baseApp.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y1364);
        window.setAttributes(layoutParams);
        // Back and outside touches cannot close the dialog, so only the confirm, cancel and close
        // buttons end it.
        setCancelable(false);

        emptyView = findViewById(R.id.empty_text);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancle).setOnClickListener(this);
        findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        CommonTabLayout selectButton = (CommonTabLayout) findViewById(R.id.select_button);
        // Tabs are built before the grid is filled, so the grid's first content (position 0)
        // matches the first selected tab.
        handlerSelectData(selectButton);
        GridView gridView = (GridView) findViewById(R.id.gv_tables);
        // Booked tables are fetched once here and are not refreshed when the tab changes.
        List<DiningArea> list = presenter.getHaveReserveTables();
        List<DiningArea> datas = presenter.getTablesByPos(0, tableType);
        // An area with no tables of this type shows the empty view instead of a blank grid.
        if(datas.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            if (tableType == 1) {
                emptyView.setText(com.ixdenex.base.R.string.only_diningarea);
            } else  if (tableType == 1) {
                emptyView.setText(com.ixdenex.base.R.string.diningarea_first);
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter = new DiningAreaReserveAdapter(getContext(),datas);
        adapter.setHaveReserveTables(list);
        gridView.setAdapter(adapter);
        // The prior selection is applied after the adapter is attached.
        adapter.setSeletList(selectdatas);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView human = view.findViewById(R.id.tv_state);
                // A non-null tag holds the reason the table cannot be picked; only untagged cells
                // toggle.
                String tip = (String) human.getTag();
                if(tip == null) {
                    adapter.refreshByPos(position);
                } else {
                    ToastUtil.showShort(tip);
                }
            }
        });

        selectButton.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                List<DiningArea> datas = presenter.getTablesByPos(position,tableType);
                if(datas.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    if (tableType == 1) {
                        emptyView.setText(com.ixdenex.base.R.string.only_diningarea);
                    } else  if (tableType == 1) {
                        emptyView.setText(com.ixdenex.base.R.string.diningarea_first);
                    }
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                // The adapter instance is reused, so the booked list and the current selection
                // survive the tab switch.
                adapter.refresh(datas);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Joins the area names with "~" and splits them again, giving one tab per name. For example,
     * "Hall" and "Room" become "Hall~Room~", then "Hall~Room" once the trailing separator is
     * removed, and split into two tabs. Null or empty areas give an empty string, which splits
     * into a single tab with an empty title.
     */
    private void handlerSelectData(CommonTabLayout selectButton) {
        List<DiningArea> areas = presenter.getAreas();
        StringBuilder stringBuilder = new StringBuilder();
        if(areas != null) {
            for (DiningArea area : areas) {
                stringBuilder.append(area.getName()).append("~");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        String[] dataArray = stringBuilder.toString().split("~");
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : dataArray) {
            tabs.add(new TabEntity(title,0,0));
        }
        selectButton.setTabData(tabs);
    }

    @Override
    public void onClick(View v) {
        // Cancel and close dismiss the dialog without reporting anything; only confirm reaches the
        // presenter.
        int id = v.getId();
        if(id == R.id.btn_confirm) {
            presenter.onConfirm(adapter.getSeletList());
        }
        dismiss();
    }
}
