/*
 * Fragment screen for the property statistics report. The user picks a start and end time, the
 * query button asks the presenter for data, and the answers come back through this class's
 * contract callbacks. initListView installs the returned rows in a new adapter. updateListView
 * then chooses between the list and the empty view and totals count and price over those same
 * rows, so rows must be installed before the update for them to be counted. The print button hands
 * off to the presenter.
 */
package com.ixdenex.report.property;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.bean.PropStatistics;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.property.adapter.PropStatisticAdapter;
import com.ixdenex.report.property.presenter.PropStatisticsPresenter;
import com.ixdenex.report.property.view.PropStatisticsContract;
import com.ixdenex.tablet.R;
import com.ixdenex.report.view.ReportDatePicker;

import calsavel.bean.PropCategroes;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性（做法、口味等）统计：各属性的销量和金额，按时间段查询，可打印。
 */
public class PropStatisticsActivity extends BaseReportCheckFragment<PropStatisticsContract, PropStatisticsPresenter>
        implements PropStatisticsContract {

    private TextView dateStart;
    private TextView dateEnd;
    private TextView tvTotalNumber;
    private TextView tvTotalPrice;
    private ListView listView;
    private View viewNodata;
    private PropStatisticAdapter adapter;
    /**
     * Replaced, not filled, by initListView; updateListView reads whatever list was installed
     * last.
     */
    private List<PropStatistics.DatasBean> dataList = new ArrayList<>();
    private final List<PropCategroes> propCategroes = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_prop_statistics;
    }

    @Override
    protected PropStatisticsPresenter createPresenter() {
        return new PropStatisticsPresenter();
    }

    @Override
    protected void initView2(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_top_setting_name)).setText(StringXmlUtil.getInstance().getString(R.string.collect_byProp));
        dateStart = rootView.findViewById(R.id.date_start);
        dateEnd = rootView.findViewById(R.id.date_end);
        tvTotalNumber = rootView.findViewById(R.id.tv_totalnumber);
        tvTotalPrice = rootView.findViewById(R.id.tv_originprice);
        listView = rootView.findViewById(R.id.listView);
        viewNodata = rootView.findViewById(R.id.view_nodata);
        ReportDatePicker.bindToday(mContext, dateStart, dateEnd);
        rootView.findViewById(R.id.btn_query).setOnClickListener(v -> {
            // This compares the two strings, which orders them as times only while both texts
            // share one fixed-width format; a start after the end shows a toast and no query is
            // made.
            if (getQueryStart().compareTo(getQueryEnd()) > 0) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                return;
            }
            presenter.getStatisticsData("");
        });
        rootView.findViewById(R.id.btn_print).setOnClickListener(v -> print());
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs the permission check when the fragment attaches, which the fragment lifecycle puts
        // before its view is created.
        JurisdictionService.getInstance().checkPermission(this);
    }


    @Override
    public void showLoadingDialog(String msg) {
        // The dialog goes in the inherited loadingDialog field so that closeLoadingDialog closes
        // that same instance.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, msg);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void sortPopuRefresh(List<PropCategroes> data) {
        propCategroes.clear();
        // A null list leaves the categories empty instead of failing.
        if (data != null) {
            propCategroes.addAll(data);
        }
    }

    @Override
    public void initListView(List<PropStatistics.DatasBean> dataList) {
        this.dataList = dataList;
        // A fresh adapter is built over each new list, so notifyDataSetChanged in updateListView
        // acts on the latest rows.
        adapter = new PropStatisticAdapter(mContext, dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public String getQueryStart() {
        // Seconds are appended so the range covers whole minutes: when both fields show the same
        // minute, start ends in ":00" and end in ":59", which still passes the start-before-end
        // check.
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString() + ":59";
    }

    @Override
    public void updateListView(Boolean isSuccess) {
        // A failed query, a null list or an empty list each show the empty view and totals of
        // zero.
        boolean hasData = Boolean.TRUE.equals(isSuccess) && dataList != null && !dataList.isEmpty();
        listView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        viewNodata.setVisibility(hasData ? View.GONE : View.VISIBLE);
        double num = 0;
        double price = 0;
        if (hasData) {
            for (PropStatistics.DatasBean bean : dataList) {
                num += NumberUtil.parseDouble(bean.getSum_item());
                // Each row adds the price its type id selects: rows with type ids "1" and "2",
                // sprice1 "10" and sprice2 "5" give a price total shown as "15.0". Counts add up
                // from sum_item in the same way.
                price += NumberUtil.parseDouble(bean.priceOfType());
            }
        }
        tvTotalNumber.setText(String.valueOf(num));
        tvTotalPrice.setText(String.valueOf(price));
        // The adapter is null until initListView has run, so an update before any data skips the
        // refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void print() {
        presenter.print();
    }
}
