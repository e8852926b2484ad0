/*
 * Shows the current shop's cabinet cells in a grid, lets the user pick one, and forwards lock,
 * unlock, reset, open and open-all button presses to the presenter. The selected index lives in
 * mposition and is shared by the click listener, the button handler and updateAdapter; -1 means
 * nothing is selected. The presenter calls back with syncDataSuccess or syncDataFail after a sync
 * and with updateAdapter after a cell operation succeeds. It wraps its network calls in
 * showLoadingDialog and hideLoadingDialog.
 */
package com.ixdenex.setting.smart;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.setting.smart.adapter.SmartFoodAdapter;
import com.ixdenex.setting.smart.presenter.SmartFoodPresenter;
import com.ixdenex.setting.smart.view.SmartFoodContract;
import com.ixdenex.tablet.R;

import calsavel.bean.SmartBox;

import java.util.ArrayList;
import java.util.List;

public class SmartFoodFragment extends MVPFragment<SmartFoodContract.IView, SmartFoodPresenter> implements SmartFoodContract.IView {
    @BindView(R.id.recyclerView)
    GridView mGridView;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private List<SmartBox> mSmartBoxList;
    private SmartFoodAdapter mSmartFoodAdapter;
    /**
     * Index into mSmartBoxList of the tapped cell. It is -1 until a cell is tapped, and is reset
     * to -1 after each sync and when the view is destroyed.
     */
    private int mposition = -1;
    private Dialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_smart_manage;
    }

    @Override
    protected void initView() {
        mSmartBoxList = new ArrayList<>();
        mSmartFoodAdapter = new SmartFoodAdapter(getActivity(), mSmartBoxList);
        mGridView.setAdapter(mSmartFoodAdapter);
        // A tap only records and highlights the cell; no request is sent until one of the
        // operation buttons is pressed.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mposition = position;
                mSmartFoodAdapter.setSelectedPosition(position);
                mSmartFoodAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected SmartFoodPresenter createPresenter() {
        return new SmartFoodPresenter();
    }

    @Override
    public void updateAdapter(int status) {
        if (mSmartFoodAdapter != null) {
            mSmartBoxList.get(mposition).setStatus(status);
            mSmartFoodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void syncDataSuccess(List<SmartBox> smartBoxes) {
        if (smartBoxes != null && smartBoxes.size() != 0){
            mGridView.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
        }else {
            mGridView.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
        }
        // The list is replaced, so the old index could point at a different cell or past the end;
        // clearing it forces a new pick.
        mposition = -1;
        mSmartFoodAdapter.setSelectedPosition(-1);
        mSmartFoodAdapter.setData(smartBoxes);
        mSmartFoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void syncDataFail() {
        mGridView.setVisibility(View.GONE);
        tvTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mposition = -1;
    }

    @OnClick({R.id.bt_lock, R.id.bt_unlock, R.id.bt_reset, R.id.bt_open, R.id.btn_one_button_open})
    public void onViewClicked(View view) {
        int operationType = -1; //1.开门2.锁单机柜3.解锁单机柜4.重置
        switch (view.getId()) {
            case R.id.bt_lock:
                // Each single-cell button keeps -1 when nothing is selected, which falls through
                // to the prompt below instead of sending a request.
                operationType = mposition == -1 ? operationType : 2;
                break;
            case R.id.bt_unlock:
                operationType = mposition == -1 ? operationType : 3;
                break;
            case R.id.bt_reset:
                operationType = mposition == -1 ? operationType : 4;
                break;
            case R.id.bt_open:
                operationType = mposition == -1 ? operationType : 1;
                break;
            case R.id.btn_one_button_open:
                // Open-all needs no selection and uses the cabinet id of the first listed cell;
                // with an empty list the press does nothing.
                if (mSmartBoxList.size()>0){
                    presenter.pinyuanOpenOpenAll(mSmartBoxList.get(0).getCupboard_id());
                }
                return;
        }

        if (operationType == -1) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_select_counter_num));
            return;
        }

        presenter.solveExceptions(mSmartBoxList.get(mposition), operationType);
    }

    @OnClick(R.id.btn_sync)
    public void syncData(View view) {
        presenter.syncSmartBox();
    }

    @Override
    public void showLoadingDialog(String msg) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getActivity(), msg);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
