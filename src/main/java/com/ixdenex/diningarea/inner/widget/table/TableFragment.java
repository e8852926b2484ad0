/*
 * Shows the tables of one dining area in a grid and lets the user pick one. newInstance packs the
 * area id, the current table as JSON and a mode into the arguments, and onCreate unpacks them.
 * initView2 builds the grid and calls initDatas, which picks a table state from the mode and
 * requests that area's tables from the server. The reply is filtered to drop the current table,
 * and in mode 5 some reserved tables, before it fills the list the grid adapter reads. A tap
 * stores the chosen table's uid through SpUtil and redraws the grid.
 */
package com.ixdenex.diningarea.inner.widget.table;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.diningarea.inner.adapter.DiningAreaTableAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TableFragment extends MVPFragment {


    public static final String DININGAREA_PID = "diningAreas_id";//餐桌区域父id
    public static final String FIRST_DININGAREA = "first_diningarea";
    private String position_two_id;
    private GridView mGridView;
    private DiningAreaTableAdapter mGridViewAdapter;
    /**
     * Shared with the grid adapter. It is only ever changed in place, never replaced, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<DiningArea> gridViewDiningAreas = new ArrayList<>();
    private String diningAreas_pid;
    private ConfigXml configXml;
    private DiningArea diningArea;
    private int type_movemerge;//1：表示并台
    private String first_diningarea;
    /**
     * Stays -1 until a grid item is tapped.
     */
    private int position_choice = -1;

    public static TableFragment newInstance(String pid, String first_diningarea2, int type_movemerge) {
        Bundle arguments = new Bundle();
        arguments.putString(DININGAREA_PID, pid);
        arguments.putString(FIRST_DININGAREA, first_diningarea2);
        arguments.putInt("type_movemerge", type_movemerge);
        TableFragment tableFragment = new TableFragment();
        tableFragment.setArguments(arguments);
        return tableFragment;
    }

    @Override
    protected void initView() {

    }

    public TableFragment() {
        // The config is read once, at construction; it supplies the machine and shop ids for every
        // request.
        configXml = BaseApp.getInstance().getConfigXml();
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_diningarea_gridview;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing area id becomes an empty string; first_diningarea has no default.
        diningAreas_pid = getArguments().getString(DININGAREA_PID, "");
        first_diningarea = getArguments().getString(FIRST_DININGAREA);
        type_movemerge = getArguments().getInt("type_movemerge");

        // The current table: initDatas needs its state and the reply filter needs its uid.
        diningArea = DBAppication.gson.fromJson(first_diningarea, DiningArea.class);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    protected void initView2(View view) {
        super.initView2(view);
        mGridView = (GridView) view.findViewById(R.id.gridview);
        mGridViewAdapter = new DiningAreaTableAdapter(getActivity(), gridViewDiningAreas);
        mGridView.setAdapter(mGridViewAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position_choice = position;
                // The stored value is the tapped table's uid; the grid is then redrawn so the
                // adapter can show the pick.
                position_two_id = gridViewDiningAreas.get(position_choice).getUid();
                SpUtil.putString("diningarea_choiceposition", position_two_id);
                mGridViewAdapter.notifyDataSetChanged();
            }
        });
        // Runs only after the adapter exists, because the reply handler notifies it.
        initDatas();
    }


    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Redraws from the current list without sending a new request.
        mGridViewAdapter.notifyDataSetChanged();
    }

    private void initDatas() {
        // Maps the mode to a requested state. Modes 1 and 6 ask for state 0, and mode 5 asks for
        // the current table's own state when that state is 1 or 2. Any other mode, or mode 5 with
        // another state, sends no request and leaves the grid empty. Example: mode 5 with a
        // current table in state 2 queries state 2.
        if (type_movemerge == 1 || type_movemerge == 6) {//1：表示并台 6：表示离线并台  0:表示可以选择空台和占用的台
            queryAllTableByState(0, diningAreas_pid);
        } else if (type_movemerge == 5) {//只能看占用餐桌（独立用餐）
            if (diningArea.getState() == 1) {//独立用餐
                queryAllTableByState(1, diningAreas_pid);
            } else if (diningArea.getState() == 2) {//占用的
                queryAllTableByState(2, diningAreas_pid);
            }
        }
    }

    /**
     * 按状态查询区域下的餐桌
     */
    private void queryAllTableByState(final int status, String pid) {

        // Request body: machineId is empty on the main machine and this machine's id otherwise,
        // followed by the shop id, the fixed classCode and code values, the area id as pid, and
        // the requested status.
        HashMap<String, Object> params = new HashMap<String, Object>();
        //主机传空字符串，副机传机器id
        if (BaseApp.getInstance().isMain) {
            params.put("machineId", "");
        } else {
            params.put("machineId", configXml.getMachineId());
        }
        params.put("shopperId", configXml.getShopperId());
        params.put("classCode", 10001);
        params.put("code", 1016);
        params.put("pid", pid);
        params.put("status", status);
        // The reply arrives as a JSON string of tables, which fastjson parses below into
        // DiningArea rows.
        addSubscription(ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String data) {
                // An empty response leaves the previous list on screen; a non-empty response that
                // parses to no rows clears the list and the grid.
                if (!TextUtils.isEmpty(data)) {
                    List<DiningArea> tempList = JSON.parseArray(data, DiningArea.class);
                    // Clearing happens before filtering, so the grid then shows only the rows that
                    // survive the filter.
                    gridViewDiningAreas.clear();
                    String nowDiningAreaId = diningArea.getUid();
                    if (tempList != null && tempList.size() > 0) {
                        // Iterator.remove lets rows be dropped while walking the list; the
                        // continue keeps a row that is already removed from reaching the lock
                        // check, where a second remove would fail.
                        Iterator<DiningArea> iterator = tempList.iterator();
                        while (iterator.hasNext()) {
                            DiningArea diningAreaTemp = iterator.next();
                            //筛选去除自己所在的台位
                            if (diningAreaTemp.getUid().equals(nowDiningAreaId)) {
                                iterator.remove();
                                continue;
                            }
                            //预订保桌的餐桌不可以换台
                            if(type_movemerge == 5 &&
                                    BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue())
                                    && 2 == diningAreaTemp.getState()
                                    && 1 == diningAreaTemp.getIsPrintPreOrder()) {
                                // A table is dropped only when all four conditions hold: mode 5,
                                // the pre-order lock setting on, state 2 and isPrintPreOrder 1. A
                                // state-2 table with isPrintPreOrder 0 stays in the list.
                                iterator.remove();
                            }
                        }
                        // Surviving rows keep the order the server sent.
                        gridViewDiningAreas.addAll(tempList);
                    }
                    mGridViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                // On failure the list and grid keep their previous contents; only a toast is
                // shown.
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.get_master_data_fail));
            }
        });
    }
}
