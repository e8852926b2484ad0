/*
 * Drives the report screen backed by GiveItemModel. Each load clears the list, queries the model
 * with the view's start and end strings, shows the returned rows and keeps the last row's count
 * and price as totals. print reuses those stored totals with whatever list the caller passes in.
 * It posts one event tagged print_new_client that carries both a new-format entity and an
 * old-format event. The totals match the shown rows only after a load has succeeded, because
 * getStatisticsData zeroes them first.
 */
package com.ixdenex.report.give.presenter;

import com.ixdenex.base.bean.statistics.GiveItemDatasBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.print.inner.event.impl.GiveItemStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.GiveItemStatisticPrintEvent;
import com.ixdenex.printapi.bean.GiveGoodsStatisticsPrintEty;
import com.ixdenex.report.give.model.GiveItemModel;
import com.ixdenex.report.give.view.GiveItemView;
import com.ixdenex.tablet.BaseApp;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class GiveItemPresenter extends MVPPresenter<GiveItemView, GiveItemModel> {



    /**
     * Totals copied from the trailing total row of the last successful load; only print reads
     * them.
     */
    private double countNum = 0, countPrice = 0;


    @Override
    protected GiveItemModel createModel() {
        return new GiveItemModel();
    }

    @Override
    protected void initData() {
        view.initListView();
        getStatisticsData(true);
    }



    /**
     * 获取赠品统计数据
     */
    public void getStatisticsData(final boolean isLoadNextPage) {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // Clearing the list and zeroing the totals before the query means a failed or null result
        // leaves an empty screen and zero totals for print.
        view.updateListView(null);
        countNum = 0;
        countPrice = 0;
        addSubscription(Observable.just(isLoadNextPage).map(new Func1<Boolean, List<GiveItemDatasBean>>() {
                    @Override
                    public List<GiveItemDatasBean> call(Boolean isLoadNextPage) {
                        return model.getGiveItemStatistics(isLoadNextPage,view.getQueryStart(),view.getQueryEnd());
                    }
                }),
                new RxSubscriber<List<GiveItemDatasBean>>() {
                    @Override
                    protected void onSuccess(List<GiveItemDatasBean> statisticsBean) {
                        view.closeLoadingDialog();
                        // A null list, which the model returns on failure, only closes the dialog
                        // and keeps the cleared state.
                        if (statisticsBean != null) {
                            view.updateListView(statisticsBean);
                            if (!DataUtil.isEmpty(statisticsBean)) {
                                // 最后一条为合计
                                GiveItemDatasBean bean = statisticsBean.get(statisticsBean.size() - 1);
                                if (bean != null) {
                                    // With rows A (count 2, price 10) and B (count 3, price 5),
                                    // the last element is the total row, so countNum becomes 5 and
                                    // countPrice 15.
                                    countNum = bean.buyConut;
                                    countPrice = bean.originalPrice;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String e) {
                        view.closeLoadingDialog();
                        // The error text is dropped; the view receives null.
                        view.onFailureMsg(null);
                    }
                });
    }

    /**
     * 打印
     */
    public void print(List<GiveItemDatasBean> listData) {
        try {
            GiveGoodsStatisticsPrintEty ety = new GiveGoodsStatisticsPrintEty();
            ety.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            ety.setStartDate(view.getQueryStart());
            ety.setEndDate(view.getQueryEnd());
            ety.setTotalNum(countNum);
            ety.setTotalPrice(countPrice);
            // Copies listData so that removing the total row for the new-format entity leaves the
            // caller's list as it was. A null listData fails in this copy, and the catch prints
            // the trace without posting anything.
            List goodsList = new ArrayList<>(listData);
            if (!DataUtil.isEmpty(goodsList)) {
                // Drops the trailing total row because the totals travel separately. When the list
                // is empty, no goods list is set.
                goodsList.remove(goodsList.size() - 1);
                ety.setGoodsList(goodsList);
            }
            // The old-format event gets the full list, total row included.
            ety.setOldData(createPrintOldData(listData));
            EventBus.getDefault().post(new GiveItemStatisticsPrintEvent(ety), "print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the old-format print event from the same query window, plus shop and machine names
     * read from the app config.
     */
    private GiveItemStatisticPrintEvent createPrintOldData(List<GiveItemDatasBean> listData) {
        GiveItemStatisticPrintEvent event = new GiveItemStatisticPrintEvent();
        event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        event.setStartDate(view.getQueryStart());
        event.setEndDate(view.getQueryEnd());
        event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
        event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
        event.setItemInfo(listData);
        return event;
    }


}
