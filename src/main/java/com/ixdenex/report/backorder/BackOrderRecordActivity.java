/*
 * Fragment listing returned orders. Shortcut buttons, date pickers and the query button set the
 * range text, which is read back through getQueryStart and getQueryEnd and passed to the presenter
 * as dates. fillDate receives the records, a guest count and a total, and swaps the list between
 * content and a no-data view. Rows are drawn by BackFoodRecordAdapter in order mode with the
 * sequence column shown, and the permission check runs on attach.
 */
package com.ixdenex.report.backorder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.report.backfood.adapter.BackFoodRecordAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.BoxOrderOperationRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 退单记录
 */

public class BackOrderRecordActivity extends BaseReportCheckFragment<BackOrderRecordContract.IView, BackOrderRecordPresenter>
        implements BackOrderRecordContract.IView, SelectButton.OnItemButtonOnClickListener {

    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.editForID)
    EditText mEditForID;
    @BindView(R.id.select_button)
    SelectButton selectButton;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_totalprice)
    TextView tv_totalPrice;
    @BindView(R.id.tv_guestprice)
    TextView tv_guestPrice;
    @BindView(R.id.relyt_content)
    RelativeLayout relytContent;
    @BindView(R.id.view_nodata)
    RelativeLayout viewNodata;

    /**
     * Empty list handed to the adapter at setup; later results replace the adapter's list through
     * setLists instead of filling this one.
     */
    private List<BoxOrderOperationRecord> mList = new ArrayList<>();
    private BackFoodRecordAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The permission check runs when the fragment attaches, before initView builds the screen.
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_backorder;
    }

    @Override
    protected BackOrderRecordPresenter createPresenter() {
        return new BackOrderRecordPresenter();
    }

    @Override
    protected void initView() {
        // The default range is today, from midnight to the current minute.
        dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
        dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));

        InputMethodUtil.hideSoftInput(getActivity());
        mEditForID.setVisibility(View.VISIBLE);
        selectButton.setOnItemButtonOnClickListener(this);

        // Type 2 selects the adapter's order branch, which shows the total fee and hides name and
        // count; setOrder(true) shows the sequence column.
        mAdapter = new BackFoodRecordAdapter(getActivity(), mList, 2);
        mAdapter.setOrder(true);
        listView.setAdapter(mAdapter);
    }

    /**
     * Any other id leaves both date texts unchanged but still queries; shortcut queries always
     * pass an empty keyword, so the ID box is not applied.
     */
    @Override
    public void onItemClick(int id) {
        // 0: 今天, 1: 昨天, 2: 近七天
        switch (id) {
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
        presenter.goToGetInfo(DateUtils.strToDate(getQueryStart(), "yyyy-MM-dd HH:mm"),
                DateUtils.strToDate(getQueryEnd(), "yyyy-MM-dd HH:mm"), "");
    }

    @Override
    public void fillDate(List<BoxOrderOperationRecord> boxOrderInfo, int guestCount, double totalPrice) {
        if (boxOrderInfo != null && boxOrderInfo.size() > 0) {
            relytContent.setVisibility(View.VISIBLE);
            viewNodata.setVisibility(View.GONE);
            mAdapter.setLists(boxOrderInfo);
        } else {
            relytContent.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
        }
        // guestCount is shown as a plain integer, and totalPrice is formatted to two decimals
        // inside the currency string, e.g. 14.5 becomes "14.50".
        tv_guestPrice.setText(String.valueOf(guestCount));
        tv_totalPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_yuan, String.format("%.2f", DoubleUtil.maybe(totalPrice))));
    }

    @Override
    public String getEditForID() {
        return mEditForID.getText().toString().trim();
    }

    @Override
    public String getQueryStart() {
        // The shown text ends at minutes, so appending ":00" starts the range at the first second
        // of that minute, and getQueryEnd's ":59" ends it at the last second.
        return dateStart.getText().toString() + ":00";
    }

    @Override
    public String getQueryEnd() {
        return dateEnd.getText().toString() + ":59";
    }

    @OnClick({R.id.date_start, R.id.date_end, R.id.btn_query})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.date_start://查詢起始時間
                DateTimeDialog mStartTimeDialog = new DateTimeDialog(mContext);
                mStartTimeDialog.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
                mStartTimeDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
                mStartTimeDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String date) {
                        dateStart.setText(date);
                        // Picking a date clears the shortcut selection but runs no query; the new
                        // range takes effect only when query is pressed.
                        selectButton.resetView();
                    }
                });
                break;
            case R.id.date_end://查詢結束時間
                DateTimeDialog mEndTimeDialog = new DateTimeDialog(mContext);
                mEndTimeDialog.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
                mEndTimeDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
                mEndTimeDialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String date) {
                        dateEnd.setText(date);
                        selectButton.resetView();
                    }
                });
                break;
            case R.id.btn_query: //确定查询
                // A start later than the end shows a toast and stops, as does a span of more than
                // 31 days as DateUtils counts it; a range from the 1st to the 3rd of a month
                // counts 2 days and passes.
                if (DateUtils.strToDate(getQueryStart(), "yyyy-MM-dd HH:mm").compareTo(DateUtils.strToDate(getQueryEnd(), "yyyy-MM-dd HH:mm")) > 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
                    return;
                }
                if (DateUtils.differentDaysByMillisecond(getQueryStart(), getQueryEnd()) > 31) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
                    return;
                }
                // Unlike the shortcuts, this passes the ID text as keyword without the trim that
                // getEditForID applies.
                presenter.goToGetInfo(DateUtils.strToDate(getQueryStart(), "yyyy-MM-dd HH:mm"),
                        DateUtils.strToDate(getQueryEnd(), "yyyy-MM-dd HH:mm"), mEditForID.getText().toString());
                break;
        }
    }

    @Override
    public void print() {
        // Printing is delegated entirely to the presenter.
        presenter.print();
    }


}
