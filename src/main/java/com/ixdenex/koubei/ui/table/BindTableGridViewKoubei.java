/*
 * Fragment that shows a grid of DiningArea tables for the pId passed in its arguments and lets the
 * user highlight one. initView creates the presenter and an adapter over the shared tableList,
 * then asks the presenter for every table of that pId. The presenter answers through onLoadTable,
 * which refills the same list in place so the adapter sees the new contents. lazyLoadData clears
 * the highlight and posts a DiningArea with an empty uid under the EventBus tag
 * "unvisibleBookDetailBtn".
 */
package com.ixdenex.koubei.ui.table;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.koubei.adapter.BindTableGridViewAdapter;
import com.ixdenex.koubeiapi.IBindTableViewKoubei;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BindTableGridViewKoubei extends MVPFragment implements IBindTableViewKoubei {

    @BindView(R.id.gv_table)
    GridView gridView;
    /**
     * This is the list instance handed to the adapter; it is only cleared and refilled, never
     * replaced, so the adapter keeps seeing it.
     */
    private List<DiningArea> tableList = new ArrayList<>();
    private BindTableKoubeiPresenter bindTablePresenter;
    private BindTableGridViewAdapter bindTableAdapter;
    private String pId;

    /**
     * The id goes into the arguments bundle, which is where initView reads it back.
     */
    public static BindTableGridViewKoubei newInstance(String pId) {
        BindTableGridViewKoubei fragment = new BindTableGridViewKoubei();
        Bundle bundle = new Bundle();
        bundle.putString("pId", pId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        bindTablePresenter = new BindTableKoubeiPresenter(mContext, this);
        bindTableAdapter = new BindTableGridViewAdapter(mContext, tableList);
        gridView.setAdapter(bindTableAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click only moves the highlighted index; nothing is posted or returned from
                // here.
                bindTableAdapter.setSelectIndex(position);
                bindTableAdapter.notifyDataSetChanged();


            }
        });

        Bundle bundle = getArguments();
        pId = bundle.getString("pId");
        // State -1 makes the presenter request all tables of pId instead of filtering by state.
        bindTablePresenter.queryAllTableByState(-1, pId);
    }

    @Override
    public void onLoadTable(List<DiningArea> tableItemList) {
        tableList.clear();
        tableList.addAll(tableItemList);
        bindTableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's subscriptions stops pending requests from reaching onLoadTable
        // after destruction.
        bindTablePresenter.unSubscribe();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item__bind_table_koubei_gridview;
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Index -1 matches no grid position, so no cell is highlighted.
        bindTableAdapter.setSelectIndex(-1);
        bindTableAdapter.notifyDataSetChanged();
        //选择一个none，为清除桌台选择做准备
        DiningArea none = new DiningArea();
        none.setUid("");
        EventBus.getDefault().post(none, "unvisibleBookDetailBtn");
    }
}
