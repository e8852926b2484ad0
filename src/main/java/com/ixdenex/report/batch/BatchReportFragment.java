/*
 * Base fragment that reuses the batch presenter's loaders to show one report at a time. query
 * resets the presenter's counter and results, opens a loading dialog and lets the subclass call
 * its loader. When the presenter reports through updateIndex, the newest entry in batchPrintList
 * is cast to the subclass's type, turned into rows and a total line by fill, and kept as lastData.
 * print stamps lastData with the current time and query range and posts the subclass's print
 * event, so it only works after a successful query.
 */
package com.ixdenex.report.batch;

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
import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.print.inner.format.old.event.ErrorPrintEvent;
import com.ixdenex.printapi.bean.StatisticsPrintEty;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.view.ReportDatePicker;
import com.ixdenex.tablet.R;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 用批量打印报表的加载逻辑（{@link BatchPresenter}）显示单个报表：按时间段加载一种报表，
 * 结果逐行列出，打印时发送该报表的打印事件。子类决定加载哪种报表、怎样列出和打印。
 */
public abstract class BatchReportFragment<E extends StatisticsPrintEty> extends BaseReportCheckFragment<BatchContract.IView, BatchPresenter>
        implements BatchContract.IView {

    private TextView dateStart;
    private TextView dateEnd;
    private TextView tvTotal;
    private ListView listView;
    private View viewNodata;
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /** 最近一次查询的结果，打印用 */
    private E lastData;

    /** 报表标题 */
    protected abstract int titleRes();

    /** 结果的类型 */
    protected abstract Class<E> etyClass();

    /** 调用 presenter 里对应报表的加载 */
    protected abstract void load(BatchPresenter presenter);

    /** 把结果列成行，返回合计栏要显示的文字 */
    protected abstract String fill(E data, List<String> rows);

    /** 该报表的打印事件 */
    protected abstract IPrintEvent printEvent(E data);

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_report_simple;
    }

    @Override
    protected BatchPresenter createPresenter() {
        // Each fragment creates its own presenter, so its index and result list are not shared
        // with the batch activity.
        return new BatchPresenter(mContext);
    }

    @Override
    protected void initView2(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_top_setting_name)).setText(StringXmlUtil.getInstance().getString(titleRes()));
        dateStart = rootView.findViewById(R.id.date_start);
        dateEnd = rootView.findViewById(R.id.date_end);
        tvTotal = rootView.findViewById(R.id.tv_total);
        listView = rootView.findViewById(R.id.listView);
        viewNodata = rootView.findViewById(R.id.view_nodata);
        ReportDatePicker.bindToday(mContext, dateStart, dateEnd);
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
        // The permission check runs as soon as the fragment attaches, before any view or query
        // exists.
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads, so returning to the screen refreshes data for the range still
        // shown.
        query();
    }

    private void query() {
        // Skips the query when no presenter exists yet.
        if (presenter == null) {
            return;
        }
        // Lexical comparison of the two strings; an inverted range stops here with a toast, before
        // any dialog opens.
        if (getQueryStart().compareTo(getQueryEnd()) > 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
            return;
        }
        presenter.index = 0;
        presenter.batchPrintList.clear();
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        load(presenter);
    }

    @Override
    public void allBatchRefresh(List<BatchType> batchTypes) {
    }

    @Override
    public void updateIndex(int index) {
        // The dialog closes on every completion, even when no usable result arrived.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        // With no result, the previous rows and lastData are left as they were.
        if (presenter == null || presenter.batchPrintList.isEmpty()) {
            return;
        }
        // Only the last entry is used, because query cleared the list and started a single load.
        StatisticsPrintEty ety = presenter.batchPrintList.get(presenter.batchPrintList.size() - 1);
        rows.clear();
        lastData = null;
        // An entry of another type, or one carrying an ErrorPrintEvent, counts as failed: rows
        // stay empty, the no-data view shows, and tvTotal keeps its previous text.
        if (etyClass().isInstance(ety) && !(ety.getOldData() instanceof ErrorPrintEvent)) {
            lastData = etyClass().cast(ety);
            tvTotal.setText(fill(lastData, rows));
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
        // Print time and range are taken at print time from the date fields as currently shown.
        lastData.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        lastData.setStartDate(getQueryStart());
        lastData.setEndDate(getQueryEnd());
        // Posted under the "print_new_client" tag, the same tag the back-order presenter uses.
        EventBus.getDefault().post(printEvent(lastData), "print_new_client");
    }
}
