/*
 * Loads the report for the fragment, supplies the pay modes for its filter popup, and builds print
 * jobs. initData stores the shop details and runs the first query with no pay type. Each query
 * reads the date range back from the view, shows a loading dialog while running, and hands the
 * list (or null on failure) to view.refreshData. print groups the given rows by pay mode and posts
 * a print event that also carries the older-format data from the view.
 */
package com.ixdenex.report.clear_credit;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.statistics.ClearCreditBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.printapi.bean.ClearCreditStatisticsPrintEty;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.PayModeEty;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class ClearCreditPresenter extends MVPPresenter<ClearCreditContract.IView, ClearCreditModel> implements ClearCreditContract.IPresenter {

	/**
	 * Used only to host the loading dialog.
	 */
	private final Context mContext;
	/**
	 * Set in initData, so queryClearCreditStatisticsData must not run before initData.
	 */
	private ShopperDetail shopperDetail;
	private Dialog loadingDialog;

	public ClearCreditPresenter(FragmentActivity mContext) {
		this.mContext = mContext;
	}

	@Override protected ClearCreditModel createModel() {
		return new ClearCreditModel();
	}

	/**
	 * The initial query passes null, which leaves out payType and so covers every pay mode.
	 */
	@Override protected void initData() {
		shopperDetail = BaseApp.getInstance().getShopperDetail();
		queryClearCreditStatisticsData(null);
	}

	@Override
	public void getSystemPayModel() {
		// Loads the system pay modes that are not online modes, and passes them to the view, which
		// builds and shows the popup from them.
		List<PayModeEty> list= IManager.ManagerFactory.getService(PayModeBiz.class).findSystemNotOnlinePayMode();
		view.refreshSystemPayModel(list);
	}

	@Override
	public void queryClearCreditStatisticsData(String payType) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("shopperId", shopperDetail.getShopper_id());
		paramMap.put("parentId", shopperDetail.getShop_id());
		// An empty or null type sends no payType key at all, rather than an empty value.
		if(!TextUtils.isEmpty(payType)) {
			paramMap.put("payType", payType);
		}
		paramMap.put("startDate", view.getQueryStart());
		paramMap.put("endDate", view.getQueryEnd());

		// Only a response with code 200 yields its data list; any other code, or a null body, maps
		// to null, which refreshData treats as empty.
		Observable<List<ClearCreditBean.DataBean>> creditStatics = model.getClearCreditData(paramMap).map(
				new Func1<ClearCreditBean, List<ClearCreditBean.DataBean>>() {
					@Override
					public List<ClearCreditBean.DataBean> call(ClearCreditBean clearCreditBean) {
						List<ClearCreditBean.DataBean> list = null;
						if(clearCreditBean != null){
							if(clearCreditBean.getCode() == 200){
								list = clearCreditBean.getData();
							}
						}
						return list;
					}
				});

		this.addSubscription(creditStatics, new RxSubscriber<List<ClearCreditBean.DataBean>>() {
			@Override protected void onSuccess(List<ClearCreditBean.DataBean> dataBeans) {
				view.refreshData(dataBeans);
			}

			@Override public void onCompleted() {
				super.onCompleted();
				LoadingDialogUtil.closeDialog(loadingDialog);
			}

			@Override public void onStart() {
				super.onStart();
				// The dialog is kept in a field so onCompleted can close the same instance.
				loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
			}

			@Override
			protected void onFailure(String message) {
				ToastUtil.showShort(message);
				NorlaRixLogger.getLogger().logService("挂账统计接口获取数据",message);
				view.refreshData(null);
			}
		});
	}

	/**
	 * Sums square_total_pay per pay_model. For example, rows (1, 10.0), (1, 5.0) and (3, 2.0)
	 * become the summary rows (1, 15.0) and (3, 2.0). The summary rows are new DataBean objects
	 * holding only those two fields. Any exception while building or posting is caught and printed
	 * here.
	 */
	public void print(List<ClearCreditBean.DataBean> data) {
		try {
			ClearCreditStatisticsPrintEty printEty = new ClearCreditStatisticsPrintEty();
			printEty.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
			printEty.setStartDate(view.getQueryStart());
			printEty.setEndDate(view.getQueryEnd());
			printEty.setDataList(data);

			Map<Integer, Double> payTypeMap = new HashMap<>();
			for (ClearCreditBean.DataBean customCreditEty : data) {
				if (payTypeMap.containsKey(customCreditEty.getPay_model())) {
					double temp = payTypeMap.get(customCreditEty.getPay_model());
					payTypeMap.put(customCreditEty.getPay_model(), temp + customCreditEty.getSquare_total_pay());
				} else {
					payTypeMap.put(customCreditEty.getPay_model(), customCreditEty.getSquare_total_pay());
				}
			}
			List<ClearCreditBean.DataBean> payTypeList = new ArrayList<>();
			// Map iteration order decides the order of the summary rows.
			for (int payType : payTypeMap.keySet()) {
				double totalPay = payTypeMap.get(payType);
				ClearCreditBean.DataBean dataBean = new ClearCreditBean.DataBean();
				dataBean.setPay_model(payType);
				dataBean.setSquare_total_pay(totalPay);
				payTypeList.add(dataBean);
			}
			printEty.setPayTypeList(payTypeList);
			// Attaches the older-format event built from the view's own filtered rows, in addition
			// to the rows passed in.
			printEty.setOldData(view.createPrintOldData());
			com.ixdenex.print.inner.event.impl.ClearCreditStatisticsPrintEvent clearCreditStatisticsPrintEvent = new com.ixdenex.print.inner.event.impl.ClearCreditStatisticsPrintEvent(printEty);
			// Posted under the "print_new_client" tag, so only subscribers registered for that tag
			// receive it.
			EventBus.getDefault().post(clearCreditStatisticsPrintEvent, "print_new_client");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the older print-format event from the given rows, the current time, and the range
	 * currently shown by the view.
	 */
	public com.ixdenex.print.inner.format.old.event.ClearCreditStatisticsPrintEvent createPrintOldData(List<ClearCreditBean.DataBean> clearCreditInfoNew) {
		com.ixdenex.print.inner.format.old.event.ClearCreditStatisticsPrintEvent src = new com.ixdenex.print.inner.format.old.event.ClearCreditStatisticsPrintEvent();
		src.setClearCreditInfoNew(clearCreditInfoNew);
		src.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
		src.setStartDate(view.getQueryStart());
		src.setEndDate(view.getQueryEnd());
		return src;
	}

}
