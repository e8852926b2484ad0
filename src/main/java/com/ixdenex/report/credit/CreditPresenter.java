/*
 * Drives the credit statistics screen: initData loads the shop and configuration, then requests
 * statistics, checks the response, shows a loading dialog while waiting and hands the list to the
 * view. getCreditName loads credit accounts for the view. print and createPrintOldData build the
 * new and old print payloads from the same query dates, and print posts its payload on the event
 * bus.
 */
package com.ixdenex.report.credit;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CreditAccountBiz;
import com.ixdenex.print.inner.event.impl.CreditStatisticsPrintEvent;
import com.ixdenex.printapi.bean.CreditStatisticsPrintEty;
import com.ixdenex.report.credit.view.CreditBeanNew;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ConfigXml;
import calsavel.bean.CreditAccount;
import calsavel.bean.ShopperDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * 挂账统计
 */

public class CreditPresenter extends MVPPresenter<CreditContract.IView, CreditModel>
        implements CreditContract.IPresenter {

    /**
     * Set only in initData; getParams reads it, so requesting statistics before initData would
     * dereference a null value.
     */
    private ShopperDetail shopperDetail;
    private ConfigXml config;
    private final Context mContext;

    /**
     * Created in onStart of each statistics request and closed in onCompleted, so it refers to the
     * dialog of the latest request.
     */
    private Dialog loadingDialog;

    public CreditPresenter(FragmentActivity context) {
        this.mContext = context;
    }

    @Override
    protected CreditModel createModel() {
        return new CreditModel();
    }

    @Override
    protected void initData() {
        // Both fields must be filled before the request below, because getParams reads them.
        config = BaseApp.getInstance().getConfigXml();
        shopperDetail = BaseApp.getInstance().getShopperDetail();
        getStatisticsData();
    }

    public void getStatisticsData() {
        // The map step turns the wrapped HTTP result into the bare list, so the subscriber only
        // deals with data or an error.
        Observable<List<CreditBean>> observable = model.getCreditData(getParams())
                .map(new Func1<HttpResultStatistics<List<CreditBean>>, List<CreditBean>>() {
                    @Override
                    public List<CreditBean> call(HttpResultStatistics<List<CreditBean>> creditBeanHttpResultStatistics) {
                        // An unsuccessful response becomes an ApiException carrying the server
                        // message, which sends it to the subscriber's error path instead of
                        // onSuccess.
                        if (!creditBeanHttpResultStatistics.isSuccess()) {
                            throw new ApiException(creditBeanHttpResultStatistics.getMsg());
                        }
                        return creditBeanHttpResultStatistics.getData();
                    }
                });

        RxSubscriber<List<CreditBean>> subscriber = new RxSubscriber<List<CreditBean>>() {
            @Override
            protected void onSuccess(List<CreditBean> data) {
                view.refreshData(data);
            }

            @Override
            protected void onFailure(String s) {
                ToastUtil.showShort(s);
                NorlaRixLogger.getLogger().logService("挂账统计接口获取数据", s);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The dialog is shown when the subscription starts, before any response arrives.
                loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The dialog is closed only in the completion callback.
                LoadingDialogUtil.closeDialog(loadingDialog);
            }
        };
        // Registering through addSubscription ties the request to the presenter's subscriptions
        // rather than leaving it running on its own.
        addSubscription(observable, subscriber);
    }

    private Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", shopperDetail.getShopper_id());
        params.put("parentId", shopperDetail.getShop_id());

        // machineId is added only on a vice device, so the main device's query is not narrowed to
        // one machine.
        if (BaseApp.getInstance().isVice) {
            params.put("machineId", config.getMachineId());
        }

        params.put("startDate", view.getQueryStart());
        params.put("endDate", view.getQueryEnd());

        // jobNum is sent only when the config key is exactly "2"; a null key simply skips it
        // because equals is called on the literal.
        if ("2".equals(BaseApp.getInstance().getConfigXml().getKey())) {
            params.put("jobNum", BaseApp.getInstance().getConfigXml().getJobNum());
        }

        return params;
    }

    public void getCreditName() {

        RxSubscriber<List<CreditAccount>> subscriber = new RxSubscriber<List<CreditAccount>>() {
            @Override
            protected void onSuccess(List<CreditAccount> creditAccounts) {
                view.refreshCreditName(creditAccounts);
            }

            @Override
            protected void onFailure(String s) {
                // On failure the view is given null rather than an empty list, so it must handle a
                // null argument.
                view.refreshCreditName(null);
            }
        };
        // Observable.just takes an already computed value, so findCreditAccount2 runs here on the
        // calling thread before subscription, and anything it throws escapes this method instead
        // of reaching onFailure.
        addSubscription(Observable.just(IManager.ManagerFactory.getService(CreditAccountBiz.class).findCreditAccount2()), subscriber);
    }

    /**
     * 打印新版
     */
    public void print(List<CreditBean> list) {
        try {
            CreditStatisticsPrintEty ety = new CreditStatisticsPrintEty();
            // The print time is the current clock formatted to minutes, for example "yyyy-MM-dd
            // HH:mm" gives a value such as 2000-01-31 09:05.
            ety.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            ety.setStartDate(view.getQueryStart());
            ety.setEndDate(view.getQueryEnd());
            ety.setDataList(list);
            // The old-format data comes from the view, so one print event carries both layouts.
            ety.setOldData(view.createPrintOldData());


            CreditStatisticsPrintEvent event = new CreditStatisticsPrintEvent(ety);
            // The tag "print_new_client" routes the event to subscribers registered for that tag
            // only.
            EventBus.getDefault().post(event, "print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 旧版
     */
    public com.ixdenex.print.inner.format.old.event.CreditStatisticsPrintEvent createPrintOldData(List<CreditBeanNew> list) {
        // The old event class is written out in full because the new class with the same simple
        // name is the one imported here.
        com.ixdenex.print.inner.format.old.event.CreditStatisticsPrintEvent event = new com.ixdenex.print.inner.format.old.event.CreditStatisticsPrintEvent();
        event.setCreditInfoNew(list);
        event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        event.setStartDate(view.getQueryStart());
        event.setEndDate(view.getQueryEnd());
        return event;
    }

}
