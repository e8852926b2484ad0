/*
 * Shows a per-record report for a chosen date range with an optional pay-mode filter, as a list or
 * a table plus a count and summed total. The presenter's query results arrive in refreshData,
 * which keeps them in mDataOriginal. refreshView then filters them by payModel into mData, which
 * the RecyclerView adapter reads directly. Changing the pay mode only re-filters the last result
 * in place. Changing the dates or using the preset buttons sends a new query through the
 * presenter. Printing and the detail dialog both work from the filtered mData.
 */
package com.ixdenex.report.clear_credit;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbetor.tableview.TableView;
import com.ixdenex.base.bean.statistics.ClearCreditBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.print.inner.format.old.event.ClearCreditStatisticsPrintEvent;
import com.ixdenex.report.BaseReportCheckFragment;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;

import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.List;

public class ClearCreditFragment extends BaseReportCheckFragment<ClearCreditContract.IView,ClearCreditPresenter> implements ClearCreditContract.IView, SelectButton.OnItemButtonOnClickListener {
	@BindView(R.id.date_start)
	TextView dateStart;
	@BindView(R.id.date_end)
	TextView dateEnd;
	@BindView(R.id.select_button)
	SelectButton selectButton;
	@BindView(R.id.table_view)
	TableView tableView;
	@BindView(R.id.view_nodata)
	RelativeLayout viewNodata;
	@BindView(R.id.tv_search_credit)
	TextView tvSearchCredit;
	@BindView(R.id.rl_search_credit)
	RelativeLayout rlSearchCredit;
	@BindView(R.id.tv_total_num)
	TextView tvTotalNum;
	@BindView(R.id.tv_total_pay)
	TextView tvTotalPay;
	@BindView(R.id.btn_query)
	Button btnQuery;

	/**
	 * Displayed rows. The same list instance is handed to the adapter, so it is only ever cleared
	 * and refilled, never reassigned, or the adapter would keep showing a stale list.
	 */
	private List<ClearCreditBean.DataBean> mData = new ArrayList<>();
	/**
	 * Unfiltered rows from the last query, kept so a pay-mode change can re-filter without asking
	 * the server again.
	 */
	private List<ClearCreditBean.DataBean> mDataOriginal = new ArrayList<>();
	@BindView(R.id.ll_title)
	LinearLayout ll_title;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	private ClearCreditAdapter statisticsAdapter;

	private PopupWindow creditNamePw;
	/**
	 * Backing list of the pay-mode popup adapter, rebuilt in place by refreshSystemPayModel.
	 */
	List<PayModeEty> payModelList=new ArrayList<>();
	private PayModuleNamePopuAdapter popuAdp;
	
	/**
	 * Empty or null means no filter; otherwise the selected mode's prop_value as a string,
	 * compared against each row's pay_model as a string.
	 */
	private String payModel;

	/**
	 * Chooses the table layout (true) or the list layout (false) in refreshView; set from
	 * creditUnitRemember.
	 */
	private boolean isChecked;

	@Override protected int setLayoutId() {
		return R.layout.fragment_clear_credit;
	}

	@Override protected void initView() {
		// Default range runs from midnight today to the current minute, both in "yyyy-MM-dd
		// HH:mm"; the query getters append the seconds.
		dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")+" 00:00");
		dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
		
		selectButton.setOnItemButtonOnClickListener(this);

		tvSearchCredit.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Selecting a pay mode sets this text, so every selection re-filters the cached rows.
			// This works because payModel is assigned before setText in the popup handler.
			@Override public void afterTextChanged(Editable s) {
				refreshView(mDataOriginal);
			}
		});

		statisticsAdapter = new ClearCreditAdapter(getActivity(), mData, new ClearCreditAdapter.OperateClickListener() {
			@Override public void operateDetail(int position) {
				// The position indexes mData, the filtered list the adapter was built on, not
				// mDataOriginal.
				showDetailDialog(mData.get(position));
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(statisticsAdapter);
	}

	private void showDetailDialog(ClearCreditBean.DataBean dataBean) {
		// Records without orders open nothing, so the dialog always has orders to show.
		if(dataBean == null || DataUtil.isEmpty(dataBean.getOrders())){
			return;
		}
		ClearCreditDetailDialog.newInstance(dataBean).show(getFragmentManager(),"ClearCreditDetail");
	}

	@Override public void print() {
		presenter.print(mData);
	}

	@Override protected ClearCreditPresenter createPresenter() {
		return new ClearCreditPresenter(getActivity());
	}

	@Override public void creditUnitRemember(boolean isChecked) {
		this.isChecked = isChecked;
		// Re-renders the cached rows so the layout switch takes effect without a new query.
		refreshView(mDataOriginal);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		JurisdictionService.getInstance().checkPermission(this);
	}

	@OnClick({ R.id.date_start, R.id.date_end, R.id.rl_search_credit, R.id.btn_query })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.date_start:
			DateTimeDialog dStart=new DateTimeDialog(mContext);
			// The dialog starts at the date currently shown, parsed with the same pattern used to
			// display it.
			dStart.init(DateUtils.getStrCalendar(dateStart.getText().toString(), "yyyy-MM-dd HH:mm"));
			dStart.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_start_date));
			dStart.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
				@Override
				public void onDateTimeChange(String dateTime) {
					dateStart.setText(dateTime);
					// After a manual edit the preset selector is reset, because the range no
					// longer matches a preset.
					selectButton.resetView();
				}
			});
			break;
		case R.id.date_end:
			DateTimeDialog dEnd=new DateTimeDialog(mContext);
			dEnd.init(DateUtils.getStrCalendar(dateEnd.getText().toString(), "yyyy-MM-dd HH:mm"));
			dEnd.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.change_end_date));
			dEnd.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
				@Override
				public void onDateTimeChange(String dateTime) {
					dateEnd.setText(dateTime);
					selectButton.resetView();
				}
			});
			break;
		case R.id.btn_query:
			// Plain string comparison orders the two times correctly because both strings are
			// fixed-width, zero-padded "yyyy-MM-dd HH:mm:ss".
			if (getQueryStart().compareTo(getQueryEnd()) > 0) {
				ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_start_cannt_bingger_end));
				return;
			}
			// Ranges longer than 31 days by DateUtils' day difference are refused before any
			// request is sent.
			if (DateUtils.differentDaysByMillisecond(getQueryStart(), getQueryEnd()) > 31) {
				ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_two_days_beyond_31));
				return;
			}
			presenter.queryClearCreditStatisticsData(payModel);
			break;
		case R.id.rl_search_credit:

			View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_add_machine_p_report, null);
			final ListView listView = popView.findViewById(R.id.lv_proptype);

			if (popuAdp == null) {
				popuAdp = new PayModuleNamePopuAdapter(getActivity(), payModelList);
				listView.setAdapter(popuAdp);
			}
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					PayModeEty payModeEty = popuAdp.getSelectedPosition(position);
					if("全部".equals(payModeEty.getModule_name())){
						payModel="";
						tvSearchCredit.setText("");
					}else {
						payModel = String.valueOf(payModeEty.getProp_value());
						tvSearchCredit.setText(payModeEty.getModule_name());
					}
					creditNamePw.dismiss();
				}
			});

			// The popup is built once, sized to the search row's width. Focusable plus
			// outside-touchable with a background lets a tap outside dismiss it.
			if (creditNamePw == null) {
				creditNamePw = new PopupWindow(popView, rlSearchCredit.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
				creditNamePw.setFocusable(true);
				creditNamePw.setOutsideTouchable(true);
				creditNamePw.setBackgroundDrawable(getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
			}

			// The popup is not shown here. The presenter loads the pay modes and calls
			// refreshSystemPayModel, which fills the list and shows the popup, so popuAdp and
			// creditNamePw must already exist at that point.
			presenter.getSystemPayModel();
			break;
		}
	}

	/**
	 * Presets: 0 is today up to now, 1 is all of yesterday, 2 is from DateUtils.get7Day() up to
	 * now. Any other position keeps the current dates. Every position queries immediately, without
	 * the range checks done by the query button.
	 */
	@Override public void onItemClick(int position) {
		switch (position) {
		case 0:
			dateStart.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")+" 00:00");
			dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
			break;
		case 1:
			dateStart.setText(DateUtils.getYesterday()+" 00:00");
			dateEnd.setText(DateUtils.getYesterday()+" 23:59");
			break;
		case 2:
			dateStart.setText(DateUtils.get7Day() + " 00:00");
			dateEnd.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
			break;
		default:
			break;
		}
		presenter.queryClearCreditStatisticsData(payModel);
	}

	@Override
	public String getQueryStart() {
		// Appending ":00" makes the start include the whole first minute, so "… 00:00" becomes "…
		// 00:00:00".
		return dateStart.getText().toString() + ":00";
	}

	@Override
	public String getQueryEnd() {
		// Appending ":59" makes the end cover its whole minute, so "… 23:59" becomes "… 23:59:59".
		return dateEnd.getText().toString() + ":59";
	}

	@Override
	public void refreshSystemPayModel(List<PayModeEty> payModeEtyList) {
		payModelList.clear();

		// A synthetic first entry carries only the label string that the popup click handler
		// checks; choosing it clears payModel and so removes the filter.
		PayModeEty allPayModelEty=new PayModeEty();
		allPayModelEty.setModule_name("全部");
		payModelList.add(allPayModelEty);
		payModelList.addAll(payModeEtyList);

		// With more than 10 entries the popup height is capped at the y800 dimension; otherwise it
		// wraps its content.
		if(payModelList.size()>10){
			creditNamePw.setHeight((int)getResources().getDimension(com.ixdenex.base.R.dimen.y800));
		}else{
			creditNamePw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		popuAdp.notifyDataSetChanged();
		creditNamePw.showAsDropDown(rlSearchCredit);
	}

	@Override
	public void refreshData(List<ClearCreditBean.DataBean> clearCreditInfoNew) {
		mDataOriginal.clear();
		// A null or empty result still clears the cache, so a failed query shows the no-data view.
		if (!DataUtil.isEmpty(clearCreditInfoNew)) {
			mDataOriginal.addAll(clearCreditInfoNew);
		}
		refreshView(mDataOriginal);
	}

	/**
	 * Filters the source into mData and then updates the totals and the visible layout. Example:
	 * rows with pay_model 2, 2 and 5 and payModel "2" give mData two rows, a count of 2, and a
	 * total equal to the sum of those two rows' square_total_pay.
	 */
	public void refreshView(List<ClearCreditBean.DataBean> clearCreditInfoNew) {
		mData.clear();
		// With an empty source, mData is cleared, the adapter is notified and the totals are
		// cleared.
		if (DataUtil.isEmpty(clearCreditInfoNew)) {
			viewNodata.setVisibility(View.VISIBLE);
			tvTotalNum.setText("");
			tvTotalPay.setText("");
			statisticsAdapter.notifyDataSetChanged();
		} else {

			if(TextUtils.isEmpty(payModel)){
				mData.addAll(clearCreditInfoNew);
			}else{
				List<ClearCreditBean.DataBean> list=new ArrayList<>();
				for (ClearCreditBean.DataBean dataBean:clearCreditInfoNew
						) {
					if(payModel.equals(String.valueOf(dataBean.getPay_model()))){
						list.add(dataBean);
					}
				}
				mData.addAll(list);
			}

			// DoubleUtil.add is used for the running sum rather than plain + on doubles.
			double totalPayAmount = 0;
			for (ClearCreditBean.DataBean result : mData) {
				totalPayAmount = DoubleUtil.add(totalPayAmount, result.getSquare_total_pay());
			}
			viewNodata.setVisibility(View.GONE);
			// The count reflects the filtered rows in mData, not everything the query returned.
			tvTotalNum.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.credit_total_num) + "<font color = '#f8711c'>" + DoubleUtil.numConvert(String.valueOf(mData.size())) + "</font)"));
			tvTotalPay.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.credit_total_pay) + "<font color = '#f8711c'>" + DoubleUtil.numConvert(totalPayAmount) + "</font)"));
			// The table branch hides the list and its header. The list branch clears the table's
			// child views and notifies the adapter of the refilled mData.
			if (this.isChecked) {
				ll_title.setVisibility(View.GONE);
				recyclerView.setVisibility(View.GONE);
				tableView.setVisibility(View.VISIBLE);
			} else {
				ll_title.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.VISIBLE);

				tableView.removeAllViews();
				tableView.setVisibility(View.GONE);
				statisticsAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Delegates to the presenter with the filtered rows, so the older print format sees the same
	 * data as the screen.
	 */
	@Override public com.ixdenex.print.inner.format.old.event.ClearCreditStatisticsPrintEvent createPrintOldData() {
		return presenter.createPrintOldData(mData);
	}
}
