package com.ixdenex.report.specification;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.BatchType;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.base.bean.SpecificationInfoNew;
import com.ixdenex.print.inner.event.impl.SpecsGoodsStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.ErrorPrintEvent;
import com.ixdenex.printapi.bean.SpecsGoodsStatisticsPrintEty;
import com.ixdenex.printapi.bean.StatisticsPrintEty;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.batch.BatchContract;
import com.ixdenex.report.batch.BatchPresenter;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格统计：各规格及其下菜品的销量。
 * 数据由批量打印报表的 {@link BatchPresenter#loadSpecificationData()} 取得，打印时发送对应的打印事件。
 */
public class SpecificationStatisticsActivity extends BaseReportCheckFragment<BatchContract.IView, BatchPresenter> implements BatchContract.IView {

    private TextView dateStart;
    private TextView dateEnd;
    private TextView tvTotal;
    private ListView listView;
    private View viewNodata;
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /** 最近一次查询的结果，打印用 */
    private SpecsGoodsStatisticsPrintEty lastData;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_report_simple;
    }

    @Override
    protected BatchPresenter createPresenter() {
        return new BatchPresenter(mContext);
    }

    @Override
    protected void initView2(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_top_setting_name)).setText(StringXmlUtil.getInstance().getString(R.string.collect_bySpecification));
        dateStart = rootView.findViewById(R.id.date_start);
        dateEnd = rootView.findViewById(R.id.date_end);
        tvTotal = rootView.findViewById(R.id.tv_total);
        listView = rootView.findViewById(R.id.listView);
        viewNodata = rootView.findViewById(R.id.view_nodata);
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        dateStart.setOnClickListener(v -> pickDate(dateStart, com.ixdenex.base.R.string.change_start_date));
        dateEnd.setOnClickListener(v -> pickDate(dateEnd, com.ixdenex.base.R.string.change_end_date));
        rootView.findViewById(R.id.btn_query).setOnClickListener(v -> query());
        rootView.findViewById(R.id.btn_print).setOnClickListener(v -> print());
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows);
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
        query();
    }

    private void pickDate(final TextView target, int titleRes) {
        DateTimeDialog dialog = new DateTimeDialog(mContext);
        dialog.init(DateUtils.getStrCalendar(target.getText().toString(), "yyyy-MM-dd HH:mm"));
        dialog.setTitle(StringXmlUtil.getInstance().getString(titleRes));
        dialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
            @Override
            public void onDateTimeChange(String date) {
                target.setText(date);
            }
        });
    }

    private void query() {
        if (presenter == null) {
            return;
        }
        if (getQueryStart().compareTo(getQueryEnd()) > 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
            return;
        }
        presenter.index = 0;
        presenter.batchPrintList.clear();
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        presenter.loadSpecificationData();
    }

    @Override
    public void allBatchRefresh(List<BatchType> batchTypes) {
    }

    @Override
    public void updateIndex(int index) {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        if (presenter == null || presenter.batchPrintList.isEmpty()) {
            return;
        }
        StatisticsPrintEty ety = presenter.batchPrintList.get(presenter.batchPrintList.size() - 1);
        rows.clear();
        lastData = null;
        if (ety instanceof SpecsGoodsStatisticsPrintEty && !(ety.getOldData() instanceof ErrorPrintEvent)) {
            lastData = (SpecsGoodsStatisticsPrintEty) ety;
            double total = 0;
            if (lastData.getSpecList() != null) {
                for (SpecificationInfoNew spec : lastData.getSpecList()) {
                    rows.add(spec.getSizeType() + "    " + spec.getTotalCount());
                    total += spec.getTotalCount();
                    if (spec.getGoodBeanList() != null) {
                        for (SpecificationInfoNew.GoodInfo goods : spec.getGoodBeanList()) {
                            rows.add("    " + goods.getGoods_name() + "    " + goods.getSum_buy_count());
                        }
                    }
                }
            }
            tvTotal.setText(String.valueOf(total));
        }
        adapter.notifyDataSetChanged();
        boolean empty = rows.isEmpty();
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        viewNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getQueryStart() {
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString() + ":59";
    }

    @Override
    public void print() {
        if (lastData == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_data_is_null));
            return;
        }
        lastData.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        lastData.setStartDate(getQueryStart());
        lastData.setEndDate(getQueryEnd());
        EventBus.getDefault().post(new SpecsGoodsStatisticsPrintEvent(lastData), "print_new_client");
    }
}
