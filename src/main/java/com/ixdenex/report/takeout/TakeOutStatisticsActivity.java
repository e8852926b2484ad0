/*
 * Shows take-out statistics for a time range as three multi-line text columns, and can print them.
 * The query button checks the range before calling the presenter. Each column is written only
 * through updateView, which picks the column by its index.
 */
package com.ixdenex.report.takeout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.TakeOutWay;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.takeout.presenter.TakeOutPresenter;
import com.ixdenex.report.takeout.view.TakeOutView;
import com.ixdenex.tablet.R;
import com.ixdenex.report.view.ReportDatePicker;

/**
 * 外卖统计：美团（21）、饿了么（31）和合计三列，每列依次是单数、订单金额、优惠、配送费、
 * 餐盒费、平台补贴、手续费、预计收入、单均价、单均收入。
 */
public class TakeOutStatisticsActivity extends BaseReportCheckFragment<TakeOutView, TakeOutPresenter> implements TakeOutView {

    private TextView dateStart;
    private TextView dateEnd;
    private TextView tvMeituan;
    private TextView tvEleme;
    private TextView tvTotal;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_takeout_statistics;
    }

    @Override
    protected TakeOutPresenter createPresenter() {
        return new TakeOutPresenter();
    }

    @Override
    protected void initView2(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_top_setting_name)).setText(StringXmlUtil.getInstance().getString(R.string.collect_byOutOrder));
        dateStart = rootView.findViewById(R.id.date_start);
        dateEnd = rootView.findViewById(R.id.date_end);
        tvMeituan = rootView.findViewById(R.id.tv_meituan);
        tvEleme = rootView.findViewById(R.id.tv_eleme);
        tvTotal = rootView.findViewById(R.id.tv_total);
        ReportDatePicker.bindToday(mContext, dateStart, dateEnd);
        rootView.findViewById(R.id.btn_query).setOnClickListener(v -> {
            // A string comparison of the :00 and :59 forms. It works because both share one
            // fixed-width format, and equal values in the date views pass.
            if (getQueryStart().compareTo(getQueryEnd()) > 0) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                return;
            }
            presenter.getStatisticsData();
        });
        rootView.findViewById(R.id.btn_print).setOnClickListener(v -> print());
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
    public void updateView(TakeOutWay.DatasBean bean, int index) {
        // Any index other than 21 or 31 writes the total column, so an unexpected index overwrites
        // the totals rather than failing.
        TextView target = index == 21 ? tvMeituan : (index == 31 ? tvEleme : tvTotal);
        // A null bean blanks only the chosen column.
        if (bean == null) {
            target.setText("");
            return;
        }
        // The order matches the field list in the class comment, and each value becomes one line
        // of the column.
        String[] values = {bean.getOrderAmount(), bean.getOriginal_price(), bean.getDiscount_price(),
                bean.getDelivery_pay(), bean.getPackage_fee(), bean.getPayPlatform_promotion_fee(),
                bean.getPoundage_fee(), bean.getMayIncome(), bean.getPerOrderPrice(), bean.getPerMayIncome()};
        StringBuilder text = new StringBuilder();
        // Joins the ten values with newlines and adds no trailing newline, writing "0" for any
        // null. A bean with only an order count of 5 gives 5 followed by nine lines of 0.
        for (String value : values) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(value == null ? "0" : value);
        }
        target.setText(text.toString());
    }

    @Override
    public String getQueryStart() {
        // Seconds are appended so the range covers whole minutes, from :00 of the start minute to
        // :59 of the end minute.
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString() + ":59";
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Stored in the inherited loadingDialog field so that closeLoadingDialog closes this same
        // instance. A second show before a close replaces the reference.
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
}
