/*
 * Drives a report screen that lists items with their counts and original prices for a chosen
 * date-time range. Two text views hold the range as yyyy-MM-dd HH:mm. The quick-range selector,
 * the two pickers and the query button each rewrite or check that text, then ask GiveItemPresenter
 * for data. The presenter reads the range back through getQueryStart and getQueryEnd. It answers
 * through the GiveItemView callbacks, which fill the adapter and summary or handle the shared
 * loading dialog.
 */
package com.ixdenex.report.give;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.statistics.GiveItemDatasBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.give.adapter.GiveItemAdapter;
import com.ixdenex.report.give.presenter.GiveItemPresenter;
import com.ixdenex.report.give.view.GiveItemView;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.Util;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import java.util.List;

public class GiveItemActivity extends BaseReportCheckFragment<GiveItemView, GiveItemPresenter>
        implements GiveItemView, SelectButton.OnItemButtonOnClickListener {

    @BindView(R.id.select_button)
    SelectButton selectButton;
    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.total_counts)
    TextView totalCounts;
    @BindView(R.id.total_originalPrice)
    TextView totalOriginalPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Created only in initListView; until then updateListView ignores results, and print needs it
     * to be set.
     */
    private GiveItemAdapter adapter;
    /**
     * Holds the dialog most recently opened by showLoadingDialog; closeLoadingDialog and
     * onFailureMsg both close this one.
     */
    private Dialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_give_item;
    }

    @Override
    protected void initView() {
        // The default range runs from midnight today to the current minute, the same range as
        // quick-range position 0.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));

        selectButton.setOnItemButtonOnClickListener(this);
    }

    @Override
    protected GiveItemPresenter createPresenter() {
        return new GiveItemPresenter();
    }


    @OnClick({R.id.btn_query, R.id.date_start, R.id.date_end})
    public void click(View view) {
        // Each picker opens at the time currently shown. A picked time replaces the text, resets
        // the quick-range selector and queries at once; the order and 31-day checks run only for
        // the query button.
        switch (view.getId()) {
            case R.id.date_start:
                DateTimeDialog dateTimeDialog = new DateTimeDialog(getActivity());
                // The shown text is parsed with the pattern yyyy-MM-dd HH:mm, so both fields must
                // keep that form.
                dateTimeDialog.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                dateTimeDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String dateTime) {
                        dateStart.setText(dateTime);
                        selectButton.resetView();
                        presenter.getStatisticsData(true);
                    }
                });
                break;
            case R.id.date_end:
                DateTimeDialog dialog = new DateTimeDialog(getActivity());
                dialog.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
                dialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String dateTime) {
                        dateEnd.setText(dateTime);
                        selectButton.resetView();
                        presenter.getStatisticsData(true);
                    }
                });
                break;
            case R.id.btn_query:
                // Plain string comparison orders the times correctly because both strings share
                // the fixed, zero-padded yyyy-MM-dd HH:mm:ss layout. A start later than the end
                // stops the query with a toast.
                if (getQueryStart().compareTo(getQueryEnd()) > 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                    return;
                }
                // A range spanning more than 31 days, as counted by DateUtils from the two query
                // strings, is refused.
                if (DateUtils.differentDaysByMillisecond(getQueryStart(), getQueryEnd()) > 31) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
                    return;
                }
                presenter.getStatisticsData(true);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions 0, 1 and 2 set today from midnight to now, all of yesterday, and from the
        // start of the DateUtils.get7Day day to now; any other position keeps the current range.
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
        // Queries after every selection, even when the position matched no case.
        presenter.getStatisticsData(true);
    }

    @Override
    public void initListView() {
        adapter = new GiveItemAdapter(getActivity());
        listview.setLayoutManager(new LinearLayoutManager(getActivity()));
        listview.setHasFixedSize(true);
        listview.setAdapter(adapter);
    }

    @Override
    public String getQueryStart() {
        // Adds seconds to the minute shown, so a start of 08:30 becomes 08:30:00 and covers the
        // whole first minute.
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        // Ending with :59 keeps the final minute in range; for example, 23:59 becomes 23:59:59, so
        // yesterday's range covers the full day.
        return dateEnd.getText().toString() + ":59";
    }

    @Override
    public void updateView(String time_area, String time) {

    }

    @Override
    public void updateListView(List<GiveItemDatasBean> list) {
        // Results that arrive before initListView has run are dropped.
        if (null == adapter) return;
        // A non-empty list fills the summary from its final entry, which GiveItemAdapter keeps out
        // of the rows.
        if (null != list && list.size() != 0) {
            // the last entry carries the totals
            GiveItemDatasBean bean = list.get(list.size() - 1);
            totalCounts.setText(Util.getData(bean.buyConut) + "");
            totalOriginalPrice.setText(Util.getData(bean.originalPrice) + "");
        } else {
            // With no data, the summary shows zero in the same decimal form.
            totalCounts.setText("0.0");
            totalOriginalPrice.setText("0.0");
            totalOriginalPrice.setText("0.0");
        }
        // The full list, totals entry included, goes to the adapter, and its getItemCount hides
        // that entry.
        adapter.replaceData(list);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Overwrites the stored reference, so later close calls act on the newest dialog.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getActivity(), msg);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void onFailureMsg(String msg) {
        // A null or empty message falls back to the generic load-failure string.
        if (TextUtils.isEmpty(msg))
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_get_data_fail));
        else
            ToastUtil.showShort(msg);
        // A failure also closes the loading dialog.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void print() {
        // Prints whatever the adapter currently holds, which is the last result shown.
        presenter.print(adapter.getDataLists());
    }
}
