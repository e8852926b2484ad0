/*
 * Loads property statistics for the view's date range and a property class, and keeps the rows and
 * their totals as presenter state. initData stores the config, hands the view the shared row list
 * and runs a first query with an empty class id. Each getStatisticsData call resets that state,
 * requests the data, checks the response code and refills the list and totals. print and
 * createPrintOldData read the same state, so a printout reflects the most recent query.
 */
package com.ixdenex.report.property.presenter;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.PropStatistics;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.print.inner.event.impl.PropertyStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.PropStatisticsPrintEvent;
import com.ixdenex.printapi.bean.PropertyStatisticsPrintEty;
import com.ixdenex.report.property.model.PropStatisticsModel;
import com.ixdenex.report.property.view.PropStatisticsContract;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ConfigXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class PropStatisticsPresenter extends MVPPresenter<PropStatisticsContract, PropStatisticsModel> {

    /**
     * The view receives this exact instance in initListView. It is cleared and refilled in place
     * and never replaced, so the view's list stays in step with it.
     */
    private List<PropStatistics.DatasBean> dataList = new ArrayList<>();
    /**
     * These totals are reset to zero at the start of each query and summed in onSuccess.
     */
    private double totalNum;
    private double totalPrice;
    /**
     * Set in initData. getStatisticsData and createPrintOldData dereference it, so initData must
     * run before either.
     */
    private ConfigXml config;


    @Override
    protected PropStatisticsModel createModel() {
        return new PropStatisticsModel();
    }

    @Override
    protected void initData() {
        config = BaseApp.getInstance().getConfigXml();
        view.initListView(dataList);
        getStatisticsData("");
    }

    public void getStatisticsData(String typeId) {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // Clearing before the request means a failed or empty response leaves no stale rows, and
        // the totals go back to zero.
        dataList.clear();
        view.updateListView(false);
        totalNum = 0;
        totalPrice = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        // machineId is sent only when isVice is set. Otherwise the request carries only the
        // shopper, the dates and propClassId.
        if (BaseApp.getInstance().isVice) {
            params.put("machineId", config.getMachineId());
        }
        params.put("startDate", view.getQueryStart());
        params.put("endDate", view.getQueryEnd());
        params.put("propClassId", typeId);
        Observable<HttpResultStatistics<PropStatistics>> observable = model.getPropStatistics(params);
        Observable<PropStatistics> work = observable.map(new Func1<HttpResultStatistics<PropStatistics>, PropStatistics>() {
            @Override
            public PropStatistics call(HttpResultStatistics<PropStatistics> httpResultStatistics) {
                // Any code other than 200 closes the dialog and throws. Under RxJava the throw
                // ends the stream with an error, so onSuccess is not reached.
                if (httpResultStatistics.getCode() != 200) {
                    view.closeLoadingDialog();
                    throw new ApiException(httpResultStatistics.getMsg());
                }
                return httpResultStatistics.getData();
            }
        });
        addSubscription(work, new RxSubscriber<PropStatistics>() {
            @Override
            protected void onSuccess(PropStatistics data) {
                view.closeLoadingDialog();
                // A null payload closes the dialog but never calls updateListView, so the list
                // stays empty from the earlier clear.
                if (data != null) {
                    List<PropStatistics.DatasBean> list = data.getDatas();
                    if (list != null && list.size() > 0) {
                        dataList.clear();
                        dataList.addAll(list);
                        for (PropStatistics.DatasBean bean : dataList) {
                            // sum_item is parsed as a double for each row, so rows with 3 and 2
                            // give a totalNum of 5.
                            totalNum += NumberUtil.parseDouble(bean.getSum_item());
                            // The price total sums the sprice field of each row's type id, as the
                            // adapter shows it.
                            totalPrice += NumberUtil.parseDouble(bean.priceOfType());
                        }
                        // updateListView(true) is called only when at least one row arrived. An
                        // empty list gets false.
                        view.updateListView(true);
                    } else {
                        view.updateListView(false);
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                // On failure the message is logged and toasted. The rows and totals stay as they
                // were cleared before the request.
                NorlaRixLogger.getLogger().logService("属性统计接口获取数据", msg);
                ToastUtil.showShort(msg);
                view.closeLoadingDialog();
            }
        });
    }

    /**
     * Builds the new-format print entity from the current totals and rows, attaches the old-format
     * event, and posts both on EventBus under the tag "print_new_client". Any exception is only
     * printed, so a failed print gives the user no message.
     */
    public void print() {
        try {
            PropertyStatisticsPrintEty etyData = new PropertyStatisticsPrintEty();
            // The print date is the time of printing, formatted as yyyy-MM-dd HH:mm, not the time
            // of the query.
            etyData.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            etyData.setStartDate(view.getQueryStart());
            etyData.setEndDate(view.getQueryEnd());
            etyData.setTotalNum(totalNum);
            etyData.setTotalPrice(totalPrice);
            etyData.setDataList(dataList);
            etyData.setOldData(createPrintOldData());
            //新打印
            PropertyStatisticsPrintEvent printEvent = new PropertyStatisticsPrintEvent(etyData);
            EventBus.getDefault().post(printEvent, "print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The old-format event takes the shop name from the config's second shop name and fills the
     * machine name with the machine id. It holds the same row list as the new-format entity.
     */
    private PropStatisticsPrintEvent createPrintOldData() {
        PropStatisticsPrintEvent printData = new PropStatisticsPrintEvent();
        printData.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        printData.setStartDate(view.getQueryStart());
        printData.setEndDate(view.getQueryEnd());
        printData.setShopperName(config.getSecondShopName());
        printData.setMachineName(config.getMachineId());
        printData.setPropertiesInfo(dataList);
        return printData;
    }

}
