/*
 * Shows the device statistics screen: two date fields that set the query range, a list of rows,
 * three total labels, and query and print buttons. The presenter reads the range through
 * getQueryStart and getQueryEnd, fills the list through initListView and updateListView, and
 * writes totals through updateView. Dates change through pickers or the quick-range selector. The
 * selector reloads at once, while picker changes wait for the query button.
 */
package com.ixdenex.report.device;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.statistics.DeviceStatistics;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import java.util.List;

public class DeviceStatisticsFragment extends MVPFragment<DeviceContract.IView, DevicePresenter> implements DeviceContract.IView, SelectButton.OnItemButtonOnClickListener {
    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.select_button)
    SelectButton selectButton;
    @BindView(R.id.lv_selfaudits)
    ListView lvSelfaudits;
    @BindView(R.id.tv_totalnumber)
    TextView tvTotalnumber;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_orginprice)
    TextView tvOrginprice;
    @BindView(R.id.btn_print)
    Button btnPrint;

    /**
     * Created in initListView; updateListView skips the refresh while it is still null.
     */
    private DeviceStatisticsAdapter adapter;


    @Override
    public void initListView(List<DeviceStatistics.DatasBean> datas) {
        adapter = new DeviceStatisticsAdapter(getActivity(), datas);
        lvSelfaudits.setAdapter(adapter);
    }

    @Override
    public String getQueryStart() {
        // Returns the field text exactly as shown, in the yyyy-MM-dd HH:mm form written by
        // initView, the selector or the picker.
        return dateStart.getText().toString();
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString();
    }

    @Override
    public void updateView(String totalNumber, String totalPrice, String originPrice) {
        // Each total is inserted into a label template taken from the string resources.
        tvTotalnumber.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_order_total, String.valueOf(totalNumber)));
        tvTotalprice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_shzje, String.valueOf(totalPrice)));
        tvOrginprice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_yjzje, String.valueOf(originPrice)));
    }

    @Override
    public void updateListView() {
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_print, R.id.btn_query, R.id.date_end, R.id.date_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_print:
                presenter.print();
                break;
            case R.id.btn_query:

                // Plain string comparison orders the dates correctly because both fields use the
                // fixed-width yyyy-MM-dd HH:mm form, so "... 09:30" sorts before "... 10:00". An
                // equal start and end passes.
                if(getQueryStart().compareTo(getQueryEnd()) > 0){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                    return;
                }

                presenter.getStatisticsData();
                break;
            case R.id.date_end:
                // The picker opens at the current end value. Picking only rewrites the field, so a
                // new load needs the query button.
                DateTimeDialog endDiaLog = new DateTimeDialog(getActivity());
                endDiaLog.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
                endDiaLog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String date) {
                        dateEnd.setText(date);
                    }
                });
                break;
            case R.id.date_start:
                // Works like the end picker, but for the start field.
                DateTimeDialog dialog = new DateTimeDialog(getActivity());
                dialog.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                dialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String date) {
                        dateStart.setText(date);
                    }
                });
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_devicestatisticsv2;
    }

    @Override
    protected void initView() {
        // The default range runs from midnight today to the current minute.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        selectButton.setOnItemButtonOnClickListener(this);
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 is today so far, 1 is all of yesterday up to 23:59, and 2 runs from the
        // DateUtils.get7Day date at midnight to now. Any other position keeps the current fields
        // but still reloads.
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

        // The selector reloads immediately, unlike the date pickers.
        presenter.getStatisticsData();
    }

}
