/*
 * Shows dining areas in a grid and reports the one picked to an ISelectTableListener. initView
 * wires up the presenter, the adapter and the click handler, then reads the arguments set by
 * newInstance and asks the presenter for tables in a state chosen by sourceType. The results come
 * back through onLoadTable. A click either asks for a person count first (sourceType 1) or
 * highlights the table and reports it at once (sourceType 2).
 */
package com.ixdenex.dish.inner.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.dish.inner.adapter.BindTableAdapter;
import com.ixdenex.dish.inner.listener.ISelectTableListener;
import com.ixdenex.dish.inner.presenter.BindTablePresenter;
import com.ixdenex.dish.inner.view.IBindTableView;
import com.ixdenex.dish.inner.widget.BindTablePersonNumDialog;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.ArrayList;
import java.util.List;

public class BindTableFragment extends MVPFragment implements IBindTableView {
    @BindView(R.id.gv_table)
    GridView gridView;
    private BindTableAdapter bindTableAdapter;
    /**
     * Backs the adapter and is indexed by click position; onLoadTable refills this same instance.
     */
    private List<DiningArea> tableList=new ArrayList<>();
    private BindTablePresenter bindTablePresenter;
    private String pId;
    private String tableUid;
    /**
     * A value of 1 queries state 0 and asks for a person count on click; any other value queries
     * state 2, but only 2 reacts to clicks.
     */
    private int sourceType;
    private ISelectTableListener selectTableListener;
    /**
     * The values go into the fragment arguments and are read back in initView, not stored in
     * fields here.
     */
    public static BindTableFragment newInstance(String pId,int sourceType,String tableUid) {
        BindTableFragment fragment = new BindTableFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pId", pId);
        bundle.putInt("sourceType",sourceType);
        bundle.putString("tableUid",tableUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setISelectTableListener(ISelectTableListener listener){
        this.selectTableListener = listener;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_bind_table;
    }

    @Override
    protected MVPPresenter createPresenter() {
        // There is no base-class presenter: initView builds BindTablePresenter directly and
        // onDestroy unsubscribes it.
        return null;
    }

    @Override
    protected void initView() {
        bindTablePresenter = new BindTablePresenter(getContext(),this);
        bindTableAdapter = new BindTableAdapter(getContext(),tableList);
        gridView.setAdapter(bindTableAdapter);
        // sourceType is read when a click happens, so setting it further down in initView still
        // takes effect.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (sourceType==1){
                    BindTablePersonNumDialog dialog= BindTablePersonNumDialog.newInstance(tableList.get(position).getName());
                    dialog.setBindTableNum(new BindTablePersonNumDialog.IBindTableNum() {
                        @Override
                        public void onLoadTableNum(int persons) {
                            if (selectTableListener!=null){
                                DiningArea area=tableList.get(position);
                                // The person count is stored on the listed DiningArea itself
                                // before it is handed to the listener.
                                area.setPersons(persons);
                                selectTableListener.onLoadTable(area);

                            }
                        }
                    });
                    dialog.show(getFragmentManager(),"bindtablePersonNum");
                }else if (sourceType==2){
                    // Highlights the picked cell and reports the table at once, with no person
                    // count.
                    bindTableAdapter.setSelectIndex(position);
                    bindTableAdapter.notifyDataSetChanged();
                    if (selectTableListener!=null){
                        DiningArea area=tableList.get(position);
                        selectTableListener.onLoadTable(area);
                    }
                }
            }
        });
        // The fragment must have been made by newInstance; with no arguments, getArguments()
        // returns null and this line throws.
        pId = getArguments().getString("pId");
        sourceType = getArguments().getInt("sourceType");
        tableUid=getArguments().getString("tableUid");
        if (sourceType==1){
            bindTablePresenter.queryTableByState(0,pId,tableUid);
        }else {
            bindTablePresenter.queryTableByState(2,pId,tableUid);
        }

    }

    @Override
    public void onLoadTable(List<DiningArea> mTableList) {
        // The list is cleared and refilled rather than reassigned, so the reference handed to the
        // adapter in initView stays current.
        tableList.clear();
        tableList.addAll(mTableList);
        bindTableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bindTablePresenter.unSubscribe();
    }
}
