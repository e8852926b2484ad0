/*
 * Loads refunded-order records for a time range off the main thread and prints them. goToGetInfo
 * reads operation records from local storage on an io thread and keeps those whose JSON descriptor
 * has mType 1. It sums guests and amount from each record's embedded order JSON, then stores list
 * and totals in shared fields before the view is filled on the main thread. print and
 * createPrintOldData read those same fields later, so a printout reflects the last completed
 * query.
 */
package com.ixdenex.report.backorder;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.action.model.BackFoodOrOrderRecord;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxOrderOperationRecordBiz;
import com.ixdenex.print.inner.event.impl.RetreatOrderStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.BackOrderRecordPrintEvent;
import com.ixdenex.printapi.bean.RetreatOrderStatisticsPrintEty;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxOrderOperationRecord;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 退单记录：从本地操作记录里取出退单（mType 为 1）的记录，合计人数和金额，可打印。
 */
public class BackOrderRecordPresenter extends MVPPresenter<BackOrderRecordContract.IView, BackOrderRecordModel> {

    private final List<BoxOrderOperationRecord> mList = new ArrayList<>();
    private int guestCount;
    private double countPrice;

    @Override
    protected BackOrderRecordModel createModel() {
        return new BackOrderRecordModel();
    }

    @Override
    protected void initData() {
        // Start comes from the view; the end is today's date followed by " 23:59", so the first
        // load runs to the end of the current day.
        final Date queryStart = DateUtils.strToDate(view.getQueryStart(), "yyyy-MM-dd HH:mm");
        String endtime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59";
        final Date queryEnd = DateUtils.strToDate(endtime, "yyyy-MM-dd HH:mm");
        goToGetInfo(queryStart, queryEnd, "");
    }

    /**
     * 查询时间段内的退单记录，keyword 为单号关键字（空为全部）。
     */
    public void goToGetInfo(final Date queryStart, final Date queryEnd, final String keyword) {
        // just(1) only triggers the map: the integer is ignored, and all work happens inside call
        // on the io scheduler.
        Observable.just(1).map(new Func1<Integer, List<BoxOrderOperationRecord>>() {
            @Override
            public List<BoxOrderOperationRecord> call(Integer integer) {
                List<BoxOrderOperationRecord> result = new ArrayList<>();
                int guests = 0;
                double price = 0;
                List<BoxOrderOperationRecord> list = IManager.ManagerFactory.getService(BoxOrderOperationRecordBiz.class)
                        .getInfoForBoxRecord(queryStart, queryEnd, keyword);
                for (BoxOrderOperationRecord record : list) {
                    BackFoodOrOrderRecord backRecord = JSON.parseObject(record.getDescript(), BackFoodOrOrderRecord.class);
                    // Records whose descriptor parses to null or carries another mType are
                    // skipped, counting toward neither the list nor the totals.
                    if (backRecord == null || backRecord.mType != 1) {
                        continue;
                    }
                    // The record is listed even if its embedded order fails to parse, so the list
                    // size can exceed the number of orders whose guests and amount were summed.
                    result.add(record);
                    Order order = JSON.parseObject(backRecord.mRecord, Order.class);
                    if (order != null) {
                        guests += order.getPeopleNumber();
                        price = DoubleUtil.add(price, order.getTotalPrices());
                    }
                }
                // Results are built in locals, then swapped into the fields together under the
                // presenter's monitor. If the storage call throws before this point, the fields
                // keep the previous query's values.
                synchronized (BackOrderRecordPresenter.this) {
                    mList.clear();
                    mList.addAll(result);
                    guestCount = guests;
                    countPrice = price;
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<BoxOrderOperationRecord>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On error the view shows an empty list with zero totals, while mList and the
                // totals keep the last successful query, which is what print would then output.
                if (view != null) {
                    view.fillDate(new ArrayList<BoxOrderOperationRecord>(), 0, 0);
                }
            }

            @Override
            public void onNext(List<BoxOrderOperationRecord> records) {
                if (view != null) {
                    // Reads the totals that call just stored; observeOn delivers onNext only after
                    // call has returned.
                    view.fillDate(records, guestCount, countPrice);
                }
            }
        });
    }

    public void print() {
        RetreatOrderStatisticsPrintEty printEty = new RetreatOrderStatisticsPrintEty();
        printEty.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        printEty.setStartDate(view.getQueryStart());
        printEty.setEndDate(view.getQueryEnd());
        printEty.setCashierName(view.getEditForID());
        // totalNum is the number of listed records; guestCount goes only into the old-format
        // event.
        printEty.setTotalNum(mList.size());
        printEty.setTotalPrice(countPrice);
        printEty.setOldData(createPrintOldData());
        EventBus.getDefault().post(new RetreatOrderStatisticsPrintEvent(printEty), "print_new_client");
    }

    private BackOrderRecordPrintEvent createPrintOldData() {
        BackOrderRecordPrintEvent event = new BackOrderRecordPrintEvent();
        // The event gets a copy, so a later query clearing mList does not change what is already
        // queued for printing.
        event.setBoxOrderInfo(new ArrayList<>(mList));
        event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        event.setStartDate(view.getQueryStart());
        event.setEndDate(view.getQueryEnd());
        event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
        event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
        event.setSumCount(guestCount);
        event.setSumPrice(countPrice);
        // The same view value fills cashierName in print and turnover here.
        event.setTurnover(view.getEditForID());
        return event;
    }
}
