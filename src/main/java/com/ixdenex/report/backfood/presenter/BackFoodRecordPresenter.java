/*
 * Loads operation records for a time range and keyword, keeps those whose parsed mType is 0, and
 * totals their counts and computed prices on the io thread. Results reach the view on the main
 * thread, where they replace mList, statisticsBeans and both totals together. print reads those
 * fields, so it reflects the last successful query, or the empty initial state if initData or
 * goToGetInfo has not yet delivered.
 */
package com.ixdenex.report.backfood.presenter;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.action.model.BackFoodOrOrderRecord;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxOrderOperationRecordBiz;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.print.inner.event.impl.RetreatItemStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.BackFoodRecordPrintEvent;
import com.ixdenex.printapi.bean.RetreatItemStatisticsPrintEty;
import com.ixdenex.report.backfood.model.BackFoodRecordModel;
import com.ixdenex.report.backfood.view.BackFoodRecordView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxOrderOperationRecord;
import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BackFoodRecordPresenter extends MVPPresenter<BackFoodRecordView, BackFoodRecordModel> {
    /**
     * Last delivered records, handed unchanged to the old-format print event.
     */
    private List<BoxOrderOperationRecord> mList;
    /**
     * Sum of item counts from the last delivered query.
     */
    private double countNum;
    /**
     * Sum of the computed item prices from the last delivered query.
     */
    private double countPrice;

    /**
     * One print row per kept record, in record order.
     */
    private List<GoodsPrintBean> statisticsBeans;

    @Override
    protected BackFoodRecordModel createModel() {
        return new BackFoodRecordModel();
    }

    public BackFoodRecordPresenter() {
        mList = new ArrayList<>();
        countNum = 0;
        countPrice = 0;
        statisticsBeans = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // The start comes from the view's text, but the end is fixed at 23:59 of the current day,
        // so the first load runs from the chosen start to the end of today.
        final Date queryStart = DateUtils.strToDate(view.getQueryStart(), "yyyy-MM-dd HH:mm");
        String endtime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59";

        final Date queryEnd = DateUtils.strToDate(endtime, "yyyy-MM-dd HH:mm");

        goToGetInfo(queryStart, queryEnd, "");
    }

    public void goToGetInfo(final Date queryStart, final Date queryEnd, final String keyword) {
        // Each query fills its own lists and totals, which replace the fields on the main thread when
        // it is shown, so totals never build up across repeated searches and the shown rows stay put.
        final List<BoxOrderOperationRecord> records = new ArrayList<>();
        final List<GoodsPrintBean> beans = new ArrayList<>();
        // totals[0] holds the count and totals[1] the price; an array lets the anonymous Func1
        // write them, because captured locals must be effectively final.
        final double[] totals = new double[2];

        // Runs the database read and JSON parsing on the io thread and delivers to the view on the
        // main thread.
        Observable.just(1).map(new Func1<Integer, List<BoxOrderOperationRecord>>() {
            @Override
            public List<BoxOrderOperationRecord> call(Integer integer) {
                BoxOrderOperationRecordBiz boxOrderOperationRecordBiz = IManager.ManagerFactory.getService(BoxOrderOperationRecordBiz.class);
                // The returned list holds every record type; filtering by type happens in the loop
                // below.
                List<BoxOrderOperationRecord> list = boxOrderOperationRecordBiz.getInfoForBoxRecord(queryStart, queryEnd, keyword);
                for (int i = 0; i < list.size(); i++) {
                    BackFoodOrOrderRecord backFoodOrderRecord = JSON.parseObject(list.get(i).getDescript(), BackFoodOrOrderRecord.class);
                    // Only records whose mType is 0 are kept; every other type is left out of the
                    // rows, the totals and the print list.
                    if (backFoodOrderRecord.mType == 0) {
                        records.add(list.get(i));
                    }
                }
                // When nothing matched, totals stay 0 and beans stays empty.
                if (records != null && records.size() > 0) {
                    for (int i = 0; i < records.size(); i++) {
                        // Each kept record's descript is parsed again to reach the Item inside
                        // mRecord.
                        BackFoodOrOrderRecord mBackModel = JSON.parseObject(records.get(i).getDescript(), BackFoodOrOrderRecord.class);
                        Item item = JSON.parseObject(mBackModel.mRecord, Item.class);
                        // Example: two items with counts 2 and 1 and computed prices 10.5 and 4
                        // give totals[0] = 3 and totals[1] = 14.5.
                        totals[0] = DoubleUtil.add(totals[0], item.getBuyConut());
                        totals[1] = DoubleUtil.add(ItemPriceHelper.calcItemBuyPrice(item), totals[1]);

                        GoodsPrintBean printBean = new GoodsPrintBean();
                        printBean.setCount(item.getBuyConut());
                        printBean.setPrice(ItemPriceHelper.calcItemBuyPrice(item));
                        printBean.setName(item.getGoodsName());
                        // The printed reason comes from the parsed record, not from the operation
                        // record's cause_desc that the adapter shows.
                        printBean.setReason(mBackModel.reason);

                        beans.add(printBean);
                    }
                }
                return records;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<BoxOrderOperationRecord>>() {
            @Override
            public void onCompleted() {

            }

            // Errors are swallowed, so a failed query leaves the view and the fields unchanged.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<BoxOrderOperationRecord> boxOrderOperationRecords) {
                // All four fields are assigned together here, so print never mixes one query's
                // rows with another query's totals.
                mList = boxOrderOperationRecords;
                statisticsBeans = beans;
                countNum = totals[0];
                countPrice = totals[1];
                view.fillDate(boxOrderOperationRecords, countNum, countPrice);
            }
        });

    }

    /**
     * 注意，打印之前先 调用initData或者goToGetInfo
     */
    public void print() {

        // Builds the new-format entity from the stored totals and rows plus the view's current
        // date and ID texts, attaches the old-format event, and posts both on the default EventBus
        // under the print_new_client tag. The dates are read from the view now, so they can differ
        // from the range last queried if the user changed them since.
        RetreatItemStatisticsPrintEty printEty = new RetreatItemStatisticsPrintEty();

        printEty.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        printEty.setStartDate(view.getQueryStart());
        printEty.setEndDate(view.getQueryEnd());
        printEty.setCashierName(view.getEditForID());

        printEty.setTotalNum(countNum);
        printEty.setTotalPrice(countPrice);

        printEty.setGoodsList(statisticsBeans);
        printEty.setOldData(createPrintOldData());

        RetreatItemStatisticsPrintEvent printEvent = new RetreatItemStatisticsPrintEvent(printEty);

        EventBus.getDefault().post(printEvent, "print_new_client");
    }

    /**
     * Old-format payload: the same totals plus the raw records, with the shop name and machine id
     * read from the app's config.
     */
    private BackFoodRecordPrintEvent createPrintOldData() {
        BackFoodRecordPrintEvent event = new BackFoodRecordPrintEvent();
        event.setBoxOrderInfo(mList);
        event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        event.setStartDate(view.getQueryStart());
        event.setEndDate(view.getQueryEnd());
        event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
        event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
        event.setSumCount(countNum);
        event.setSumPrice(countPrice);
        event.setTurnover(view.getEditForID());

        return event;
    }
}
