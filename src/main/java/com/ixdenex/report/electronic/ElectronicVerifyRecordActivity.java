/*
 * Shows a date-bounded list of electronic invoice records and opens a detail dialog for a tapped
 * row. Setting up the view fills the range with today from 00:00 to the current minute, wires the
 * adapter and runs a first query. Preset buttons, the two date pickers and the query button all
 * change the start and end text fields, which `query()` reads, checks and hands to the presenter
 * with the order-number filter. The presenter's answer arrives in `onLoadVerifyRecord`, which
 * swaps the shared `recordList` that row clicks index into.
 */
package com.ixdenex.report.electronic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.electronic.adapter.ElectronicVerifyRecordAdapter;
import com.ixdenex.report.electronic.api.ElectronicQueryResponseBean;
import com.ixdenex.report.electronic.presenter.ElectronicVerifyRecordPresenter;
import com.ixdenex.report.electronic.view.IElectronicVerifyRecordView;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment despite its name: it gives its layout id and presenter to the base class and serves
 * as both the view callback and the preset-button listener.
 */
public class ElectronicVerifyRecordActivity extends BaseReportCheckFragment<IElectronicVerifyRecordView, ElectronicVerifyRecordPresenter> implements IElectronicVerifyRecordView, SelectButton.OnItemButtonOnClickListener {

    @BindView(R.id.select_button)
    SelectButton selectButton;
    @BindView(R.id.date_start)
    TextView startTime;
    @BindView(R.id.date_end)
    TextView endTime;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.editForOrderNum)
    EditText editForOrderNum;
    private ElectronicVerifyRecordAdapter verifyRecordAdapter;
    /**
     * Holds the same list the adapter last received, so a row position maps straight to its bean;
     * it starts empty and changes only when a non-empty result arrives.
     */
    private List<ElectronicQueryResponseBean.DataBean> recordList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_electronic_verify_record;
    }

    @Override
    protected ElectronicVerifyRecordPresenter createPresenter() {
        return new ElectronicVerifyRecordPresenter();
    }

    /**
     * The preset listener is set before the first query, and the adapter exists before `query()`
     * so an early result has somewhere to go.
     */
    @Override
    protected void initView() {
        selectButton.setOnItemButtonOnClickListener(this);
        // The start field holds only minutes, with no seconds; `query()` appends them later.
        startTime.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        endTime.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        rvRecord.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        // The adapter starts on the empty `recordList`, and each row tap is routed back here by
        // position.
        verifyRecordAdapter = new ElectronicVerifyRecordAdapter(mContext, recordList, null);
        verifyRecordAdapter.setIOperation(new ElectronicVerifyRecordAdapter.IOperation() {
            @Override
            public void onClick(int position) {
                onItemClickOperation(position);
            }
        });
        rvRecord.setAdapter(verifyRecordAdapter);
        query();
    }

    /**
     * Choosing a date only rewrites the field text; a new search runs only when the query button
     * is pressed or a preset is tapped.
     */
    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.date_start, R.id.date_end, R.id.btn_query, R.id.btn_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_start:
                DateTimeDialog startDialog = new DateTimeDialog(mContext);
                // The picker opens on whatever the field shows, parsed with the same pattern the
                // field is written in.
                startDialog.init(DateUtils.getStrCalendar(startTime.getText().toString(), "yyyy-MM-dd HH:mm"));
                startDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
                startDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String datetime) {
                        startTime.setText(datetime);
                        // A hand-picked time no longer matches a preset, so the preset selector is
                        // reset.
                        selectButton.resetView();
                    }
                });
                break;
            case R.id.date_end:
                DateTimeDialog endDialog = new DateTimeDialog(mContext);
                endDialog.init(DateUtils.getStrCalendar(endTime.getText().toString(), "yyyy-MM-dd HH:mm"));
                endDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
                endDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String datetime) {
                        endTime.setText(datetime);
                        selectButton.resetView();
                    }
                });
                break;
            case R.id.btn_query:
                query();
                break;
        }
    }

    @Override
    public void print() {

    }

    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0: //今天选项选择
                startTime.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
                endTime.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
            case 1: //昨天选项选择
                startTime.setText(DateUtils.getYesterday() + " 00:00");
                endTime.setText(DateUtils.getYesterday() + " 23:59");
                break;
            case 2: //7天内选项选择
                startTime.setText(DateUtils.get7Day() + " 00:00");
                endTime.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
        }
        // Runs for every position, so any other index re-queries the range that is already shown.
        query();
    }

    /**
     * Widens the minute fields to whole seconds so the range covers both end minutes fully:
     * "08:30" becomes "08:30:00" and "17:45" becomes "17:45:59".
     */
    private void query() {
        String startText = startTime.getText().toString() + ":00";
        String endText = endTime.getText().toString() + ":59";
        // Both strings share one fixed-width year-first pattern, so comparing them as text orders
        // them the same way as comparing the times.
        if (startText.compareTo(endText) > 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
        } else if (DateUtils.differentDaysByMillisecond(startText, endText) > 31) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
        } else {
            // The order-number text is passed unchanged, even when empty.
            presenter.getElectronicList(editForOrderNum.getText().toString(), startText, endText);
        }
    }

    private void onItemClickOperation(int position) {
        // Relies on `recordList` being the list the adapter shows, so the position is a valid
        // index.
        showVerifyDetailsDialog(recordList.get(position));
    }

    private void showVerifyDetailsDialog(ElectronicQueryResponseBean.DataBean bean) {
        InvoiceDetailsDialog verifyDetailsDialog = InvoiceDetailsDialog.newInstance(bean);
        verifyDetailsDialog.show(getFragmentManager(), "verifyDetailsDialog");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs a permission check for this fragment each time it attaches, before any view is set
        // up.
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    public void onLoadVerifyRecord(boolean isOffline, List<ElectronicQueryResponseBean.DataBean> recordList) {
        // On a null or empty result, only the empty layout is shown; `recordList` and the adapter
        // keep their previous rows, which are hidden.
        if (recordList == null || recordList.size() == 0) {
            layoutContent.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            // The field is replaced before the adapter so that later row taps index into the new
            // list.
            this.recordList = recordList;
            verifyRecordAdapter.replaceData(recordList);
        }
    }
}
