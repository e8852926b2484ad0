/*
 * Screen for the inbound report: it holds the date range fields, quick-range buttons, and query
 * and print buttons, and implements the view contract that InboundPresenter calls back into. Dates
 * are shown as "yyyy-MM-dd HH:mm" and become query strings by appending seconds; both the range
 * checks here and the presenter's requests use those strings. initListView creates the list
 * adapter once, and later calls only refresh it. clearData and updateListView switch between the
 * list container and the no-data layout. Picking a date in a dialog only resets the quick-range
 * selection, while choosing a quick range reloads at once.
 */
package com.ixdenex.report.inbound;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import java.util.List;

/**
 * 进货统计页面
 */

public class InboundStatisticsActivity extends BaseReportCheckFragment<InboundStatisticsContract.IView,
        InboundPresenter> implements InboundStatisticsContract.IView, SelectButton.OnItemButtonOnClickListener {
    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.select_button)
    SelectButton selectButton;
    @BindView(R.id.view_nodata)
    RelativeLayout viewNodata;
    @BindView(R.id.ll_inbound_statistics_list)
    LinearLayout ll_inbound_statistics_list;
    @BindView(R.id.tv_top_setting_name)
    TextView title;
    @BindView(R.id.lv_inbound)
    ListView lv_inbound;
    /**
     * Created on the first initListView call and then reused; updateListView does nothing while it
     * is null.
     */
    public InboundStatisticsAdapter adapter;

    @Override
    public void initListView(List<InboundBean> data) {
        ll_inbound_statistics_list.setVisibility(View.VISIBLE);
        viewNodata.setVisibility(View.GONE);
        // Later calls only restore visibility and leave the existing adapter and its data
        // unchanged.
        if (adapter == null) {
            adapter = new InboundStatisticsAdapter(mContext, data);
            lv_inbound.setAdapter(adapter);
        }

    }

    @Override
    public String getQueryStart() {
        // The start gets seconds 00 and the end gets 59, so the whole end minute is included:
        // "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd HH:mm:00" here and "yyyy-MM-dd HH:mm:59" in
        // getQueryEnd.
        return dateStart.getText().toString()+":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString()+":59";
    }

    @Override
    public void updateListView(List<InboundBean> data) {
        ll_inbound_statistics_list.setVisibility(View.VISIBLE);
        viewNodata.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initView() {
        title.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byInbound));
        selectButton.setOnItemButtonOnClickListener(this);
        // The default window runs from midnight today to the current minute, the same as
        // quick-range position 0.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));

    }

    @Override
    protected InboundPresenter createPresenter() {
        return new InboundPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inbond_statistics;
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 is today up to now, 1 is all of yesterday, and 2 runs from midnight of the
        // day DateUtils.get7Day returns up to now. Any other position keeps the current dates but
        // still reloads. Unlike btn_query, no range check is made here.
        switch (position) {
            case 0:
                dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
            case 1:
                dateStart.setText(DateUtils.getYesterday() + " 00:00");
                dateEnd.setText(DateUtils.getYesterday() + " 23:59");
                break;
            case 2:
                dateStart.setText(DateUtils.get7Day() + " 00:00");
                dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
        }
        presenter.getStatisticsData();
    }

    @OnClick({2131297584, R.id.date_start, R.id.date_end, R.id.btn_query,R.id.btn_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_start:
                DateTimeDialog dialog1 = new DateTimeDialog(mContext);
                // The dialog starts from the field's current text, parsed with the minute pattern.
                dialog1.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                dialog1.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
                dialog1.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String value) {
                        // A picked value replaces the field text and deselects the quick-range
                        // buttons, but no query runs until btn_query is pressed.
                        dateStart.setText(value);
                        selectButton.resetView();
                    }
                });
                break;
            case R.id.date_end:
                DateTimeDialog dialog2 = new DateTimeDialog(mContext);
                dialog2.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
                dialog2.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
                dialog2.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String value) {
                        dateEnd.setText(value);
                        selectButton.resetView();
                    }
                });
                break;
            case R.id.btn_query:
                // Plain string comparison works because both strings share the fixed-width
                // "yyyy-MM-dd HH:mm:ss" layout, so text order equals time order.
                if (getQueryStart().compareTo(getQueryEnd()) > 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                    return;
                }
                // Ranges longer than 31 days, as counted by differentDaysByMillisecond, are
                // refused with a toast; exactly 31 passes.
                if (DateUtils.differentDaysByMillisecond(getQueryStart(), getQueryEnd()) > 31) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
                } else {
                    presenter.getStatisticsData();
                }
                break;
            case R.id.btn_print:
                // Prints the presenter's last loaded rows together with the current date fields.
                presenter.print();
                break;
        }
    }


    @Override
    public void updateView(boolean flag) {

    }

    @Override
    public void showLoadingDialog(String title) {
        // The dialog is kept in the inherited loadingDialog field so that closeLoadingDialog
        // closes the one opened here.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, title);

    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void clearListView() {

    }

    @Override
    public void clearData() {
        // Hides the list and shows the no-data layout. The adapter keeps its data, and the next
        // initListView or updateListView call switches the view back.
        ll_inbound_statistics_list.setVisibility(View.GONE);
        viewNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void print() {
        presenter.print();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The permission check runs as soon as the screen attaches, after the base class's own
        // attach work.
        JurisdictionService.getInstance().checkPermission(this);
    }
}
