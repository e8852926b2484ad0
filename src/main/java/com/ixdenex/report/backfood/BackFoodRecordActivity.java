/*
 * Shows records within a chosen time range, with total and guest price figures. The range comes
 * from quick buttons or from date-time pickers. The start and end text fields hold "yyyy-MM-dd
 * HH:mm" strings, and getQueryStart and getQueryEnd add seconds to them. Those strings are parsed
 * back into dates for presenter.goToGetInfo, and the presenter answers through fillDate, which
 * fills the adapter and switches between the list and the no-data view. The query button checks
 * the range before querying; a quick button queries at once, with an empty ID filter.
 */
package com.ixdenex.report.backfood;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ixdenex.report.backfood.presenter.BackFoodRecordPresenter;
import com.ixdenex.report.backfood.view.BackFoodRecordView;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.BoxOrderOperationRecord;

import java.util.ArrayList;
import java.util.List;

public class BackFoodRecordActivity extends BaseReportCheckFragment<BackFoodRecordView, BackFoodRecordPresenter> implements SelectButton.OnItemButtonOnClickListener, BackFoodRecordView {
	@BindView(R.id.select_button)
	SelectButton selectButton;
	@BindView(R.id.date_start)
	TextView dateStart;
	@BindView(R.id.date_end)
	TextView dateEnd;
	@BindView(R.id.editForID)
	EditText mEditForID;
	@BindView(R.id.relyt_content)
	LinearLayout relytContent;
	@BindView(R.id.listview)
	ListView listView;
	@BindView(R.id.tv_totalprice)
	TextView tv_totalPrice;
	@BindView(R.id.tv_guestprice)
	TextView tv_guestPrice;

	@BindView(R.id.view_nodata)
	RelativeLayout viewNodata;

	private BackFoodRecordAdapter mAdapter;
	/**
	 * This is the initial backing list handed to the adapter. Later results go in through
	 * mAdapter.setLists, not through this field.
	 */
	private List<BoxOrderOperationRecord> mList = new ArrayList<>();

	@Override
	protected int setLayoutId() {
		return R.layout.fragment_backfood;
	}

	@Override
	protected void initView() {
		// The default range runs from midnight today to the current minute, which is the same
		// range as quick button 0.
		dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00");
		dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
		InputMethodUtil.hideSoftInput(getActivity());
		mEditForID.setVisibility(View.VISIBLE);
		selectButton.setOnItemButtonOnClickListener(this);
		mAdapter = new BackFoodRecordAdapter(getActivity(), mList, 1);
		listView.setAdapter(mAdapter);
	}

	@Override
	protected BackFoodRecordPresenter createPresenter() {
		return new BackFoodRecordPresenter();
	}

	@Override
	public void print() {
		presenter.print();
	}

	/**
	 * Position 0 is today up to now. Position 1 is the whole of yesterday, from 00:00 to 23:59.
	 * Position 2 runs from the date DateUtils.get7Day returns up to now. Any other position keeps
	 * the current fields but still queries.
	 */
	@Override
	public void onItemClick(int position) {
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
			default:
				break;
		}
		// The query runs straight after a quick-range pick, without the start-before-end and
		// 31-day checks done for the query button. It passes an empty string as the ID filter.
		presenter.goToGetInfo(DateUtils.strToDate(getQueryStart(), "yyyy-MM-dd HH:mm"), DateUtils.strToDate(getQueryEnd(), "yyyy-MM-dd HH:mm"), "");
	}

	@Override
	public String getQueryStart() {
		// The field holds minutes only, so ":00" makes the start inclusive from the first second;
		// for example, "… 08:30" becomes "… 08:30:00".
		return dateStart.getText().toString() + ":00";
	}

	@Override
	public String getQueryEnd() {
		// ":59" stretches the end to the last second of its minute, so "… 23:59" becomes "…
		// 23:59:59".
		return dateEnd.getText().toString() + ":59";
	}

	@Override
	public void fillDate(List<BoxOrderOperationRecord> records, double guestprice, double totalprice) {
		// When there are no records, the list is hidden but the adapter keeps its old rows. Both
		// price labels are still updated from the values passed in.
		if (records != null && records.size() > 0) {
			relytContent.setVisibility(View.VISIBLE);
			viewNodata.setVisibility(View.GONE);
			mAdapter.setLists(records);
		} else {
			relytContent.setVisibility(View.GONE);
			viewNodata.setVisibility(View.VISIBLE);
		}
		tv_guestPrice.setText(DoubleUtil.maybe(guestprice) + "");
		// The total is shown through the string_report_yuan format resource, while the guest price
		// is shown as the bare value from DoubleUtil.maybe.
		tv_totalPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_yuan, String.valueOf(DoubleUtil.maybe(totalprice))));
	}

	@Override
	public String getEditForID() {
		return mEditForID.getText().toString().trim();
	}

		@OnClick({R.id.date_start, R.id.date_end, R.id.btn_query})
		public void click(View view) {
			switch (view.getId()) {
				case R.id.date_start:
					DateTimeDialog dialog = new DateTimeDialog(mContext);
					// Each picker opens at the time now shown in its field. A picked value
					// replaces the field text and calls selectButton.resetView.
					dialog.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
					dialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
					dialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
						@Override
						public void onDateTimeChange(String dateTime) {
							dateStart.setText(dateTime);
							selectButton.resetView();
						}
					});
					break;
				case R.id.date_end:
					DateTimeDialog dialog1 = new DateTimeDialog(mContext);
					dialog1.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
					dialog1.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
					dialog1.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
						@Override
						public void onDateTimeChange(String dateTime) {
							dateEnd.setText(dateTime);
							selectButton.resetView();
						}
					});
					break;
				case R.id.btn_query:
					// A start later than the end is rejected with a toast and no query. An equal
					// start and end pass this check.
					if (DateUtils.strToDate(getQueryStart(), "yyyy-MM-dd HH:mm").compareTo(DateUtils.strToDate(getQueryEnd(), "yyyy-MM-dd HH:mm")) > 0) {
						ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
						return;
					}
					// Ranges longer than 31 days, as measured by
					// DateUtils.differentDaysByMillisecond on the two query strings, are refused.
					if (DateUtils.differentDaysByMillisecond(getQueryStart(), getQueryEnd()) > 31) {
						ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
						return;
					}
					// The ID filter here is the raw EditText text, not the trimmed value that
					// getEditForID returns.
					presenter.goToGetInfo(DateUtils.strToDate(getQueryStart(), "yyyy-MM-dd HH:mm"), DateUtils.strToDate(getQueryEnd(), "yyyy-MM-dd HH:mm"), mEditForID.getText().toString());
					break;
			}
		}

		@Override
		public void onAttach(Context context) {
			super.onAttach(context);
			// The permission check runs on every attach, before the view is created.
			JurisdictionService.getInstance().checkPermission(this);
		}
}
