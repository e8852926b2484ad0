/*
 * Report fragment that shows goods estimate statistics. The presenter it creates calls back
 * through the IView methods to show and close the loading dialog and to fill the list.
 * initListView switches between the list container and a no-data view, and print hands off to the
 * presenter.
 */
package com.ixdenex.report.estimate;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsEstimateEty;

import java.util.List;

/**
 * 估清统计
 */
public class EstimateStatisticsActivity extends BaseReportCheckFragment<EstimateContract.IView, EstimatePresenter> implements EstimateContract.IView {
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_estimate_statistics)
    LinearLayout ll_estimate_statistics;
    @BindView(R.id.view_nodata)
    RelativeLayout viewNodata;
    /**
     * Replaced with a new adapter on every initListView call.
     */
    private EstimateStatisticAdapter adapter;

    @Override
    protected void initView() {

    }

    @Override
    protected EstimatePresenter createPresenter() {
        return new EstimatePresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_estimate_statistics;
    }

    @Override
    public void initListView(List<GoodsEstimateEty> data) {
        adapter = new EstimateStatisticAdapter(mContext, data);
        // A null or empty list hides the list container and shows the no-data view; otherwise the
        // reverse happens.
        if (data != null && data.size() > 0) {
            ll_estimate_statistics.setVisibility(View.VISIBLE);
            viewNodata.setVisibility(View.GONE);

        } else {
            ll_estimate_statistics.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
        }
        listView.setAdapter(adapter);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The dialog is kept in the inherited loadingDialog field so that closeLoadingDialog
        // closes the same one.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, msg);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void print() {
        presenter.print();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after the base attach, so JurisdictionService checks permission for this fragment
        // as soon as it is attached.
        JurisdictionService.getInstance().checkPermission(this);
    }
}
