/*
 * Queries coupon consumption statistics for a date range and shows them in a list. initView2 sets
 * both date fields to today, wires the date pickers and the query button, and binds the adapter to
 * dataList. onResume and the query button both call query. query checks the range, shows a loading
 * dialog and subscribes to the TakeoutApi request. Both callbacks close the dialog, refill
 * dataList and call refresh, which switches between the list and the no-data view.
 */
package com.ixdenex.report.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.bean.statistics.CouponStatisticsBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.TakeoutApi;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.coupon.adapter.CouponStatisticAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.report.view.ReportDatePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购券统计：按日期区间查询各团购券的核销数量、金额及占比。
 */
public class CouponStatisticsActivity extends BaseReportCheckFragment<Object, MVPPresenter> {

    private TextView dateStart;
    private TextView dateEnd;
    private ListView listView;
    private View viewNodata;
    /**
     * The same list instance is held by the adapter. It is only changed in place with clear and
     * addAll, then announced with notifyDataSetChanged. Replacing the reference would leave the
     * adapter showing the old list.
     */
    private final List<CouponStatisticsBean> dataList = new ArrayList<>();
    private CouponStatisticAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_coupon_statistics;
    }

    @Override
    protected MVPPresenter createPresenter() {
        // Returns null because no presenter is used; query calls the API service directly.
        return null;
    }

    @Override
    protected void initView2(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_top_setting_name)).setText(StringXmlUtil.getInstance().getString(R.string.collect_coupon));
        dateStart = rootView.findViewById(R.id.date_start);
        dateEnd = rootView.findViewById(R.id.date_end);
        listView = rootView.findViewById(R.id.listView);
        viewNodata = rootView.findViewById(R.id.view_nodata);
        // Fixed-width, zero-padded yyyy-MM-dd text lets query order the two dates by plain string
        // comparison.
        String today = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        dateStart.setText(today);
        dateEnd.setText(today);
        dateStart.setOnClickListener(v -> ReportDatePicker.pick(mContext, dateStart, com.ixdenex.base.R.string.change_start_date, ReportDatePicker.FORMAT_DAY));
        dateEnd.setOnClickListener(v -> ReportDatePicker.pick(mContext, dateEnd, com.ixdenex.base.R.string.change_end_date, ReportDatePicker.FORMAT_DAY));
        rootView.findViewById(R.id.btn_query).setOnClickListener(v -> query());
        adapter = new CouponStatisticAdapter(mContext, dataList);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query reruns every time the fragment resumes, so returning to the screen reloads the
        // current range. It reads dateStart and dateEnd, so initView2 must already have run.
        query();
    }


    private void query() {
        String start = dateStart.getText().toString();
        String end = dateEnd.getText().toString();
        // Lexical comparison matches date order only while both fields share the fixed-width day
        // format. When the start sorts after the end, a toast is shown and no request is sent.
        if (start.compareTo(end) > 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
            return;
        }
        // loadingDialog is a shared field; each callback below closes it exactly once.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        addSubscription(ServiceFactory.findApiService(TakeoutApi.class).queryCouponConsumeCodes(start, end,
                BaseApp.getInstance().getShopperDetail().getShopper_id()),
                new RxSubscriber<TakeoutBaseBean<List<CouponStatisticsBean>>>() {
                    @Override
                    protected void onSuccess(TakeoutBaseBean<List<CouponStatisticsBean>> result) {
                        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
                        // The list is cleared before anything else. A failed or empty answer then
                        // leaves an empty list instead of rows from the previous range.
                        dataList.clear();
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            dataList.addAll(result.getData());
                        } else if (result != null) {
                            ToastUtil.showShort(result.getMsg());
                        }
                        refresh();
                    }

                    @Override
                    protected void onFailure(String message) {
                        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
                        ToastUtil.showShort(message);
                        dataList.clear();
                        refresh();
                    }
                });
    }

    /**
     * Notifies the adapter first, then shows either the list or the no-data view. When dataList is
     * empty, only the no-data view is visible.
     */
    private void refresh() {
        adapter.notifyDataSetChanged();
        listView.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
        viewNodata.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void print() {
    }
}
