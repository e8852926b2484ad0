/*
 * Loads temporary-dish records for the view's time range from local storage and prints them.
 * getStatisticsData parses the range, shows the loading dialog, runs the lookup in an Rx pipeline
 * and hands the result to the view, keeping a copy in lastData. print builds one print object from
 * the rows and totals the view is showing, and attaches lastData for the older print layout.
 */
package com.ixdenex.report.temporaray.presenter;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodTemporaryBiz;
import com.ixdenex.print.inner.event.impl.TemporaryItemStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.TemporaryPrintEvent;
import com.ixdenex.printapi.bean.TemporaryGoodsStatisticsPrintEty;
import com.ixdenex.report.temporaray.view.ITemporaryView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.GoodTemporary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 临时菜统计：从本地临时菜记录里按时间段查询，显示并打印。
 */
public class TemporaryPresenter extends MVPPresenter<ITemporaryView, Object> {

    /** 最近一次查询到的记录，打印旧格式时用 */
    private final List<GoodTemporary> lastData = new ArrayList<>();

    @Override
    protected Object createModel() {
        return null;
    }

    @Override
    protected void initData() {
        // The query runs from initData, so the view's range getters must already return parseable
        // text at that point.
        getStatisticsData();
    }

    /**
     * 按界面上的起止时间查询临时菜记录。
     */
    public void getStatisticsData() {
        // The view's start and end strings must match this pattern exactly, seconds included. A
        // parse failure shows its message and returns before the loading dialog opens, so no
        // dialog is left open.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        final Date start;
        final Date end;
        try {
            start = format.parse(view.getQueryStart());
            end = format.parse(view.getQueryEnd());
        } catch (ParseException e) {
            ToastUtil.showShort(e.getMessage());
            return;
        }
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // The lookup runs inside map on the single emitted value, so the storage call happens when
        // the subscription is made.
        addSubscription(Observable.just(1).map(new Func1<Integer, List<GoodTemporary>>() {
            @Override
            public List<GoodTemporary> call(Integer integer) {
                return IManager.ManagerFactory.getService(GoodTemporaryBiz.class).findAllByTime(start, end);
            }
        }), new Subscriber<List<GoodTemporary>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The view may be gone by the time the result arrives; in that case the result is
                // dropped.
                if (view == null) {
                    return;
                }
                view.closeLoadingDialog();
                // An error clears both lastData and the view, so printing after a failed query
                // carries no old rows.
                lastData.clear();
                view.clearData();
            }

            @Override
            public void onNext(List<GoodTemporary> data) {
                if (view == null) {
                    return;
                }
                view.closeLoadingDialog();
                lastData.clear();
                // Null and empty results are treated alike and go to clearData; only a non-empty
                // list reaches updateListView.
                if (data == null || data.isEmpty()) {
                    view.clearData();
                } else {
                    lastData.addAll(data);
                    view.updateListView(data);
                }
            }
        });
    }

    /**
     * 打印当前显示的临时菜统计。
     */
    public void print() {
        // One timestamp feeds both the new print object and the old-format event, so both show the
        // same print time.
        String printDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        TemporaryGoodsStatisticsPrintEty ety = new TemporaryGoodsStatisticsPrintEty();
        ety.setPrintDate(printDate);
        ety.setStartDate(view.getQueryStart());
        ety.setEndDate(view.getQueryEnd());
        // The lists are copied, so the print object stays the same if the view or lastData change
        // after posting. The totals are parsed from the text the view shows.
        ety.setGoodsList(new ArrayList<>(view.getGoodsStatisticsBeans()));
        ety.setTotalNum(NumberUtil.parseDouble(view.getTotalCount()));
        ety.setTotalPrice(NumberUtil.parseDouble(view.getTotalPrice()));

        TemporaryPrintEvent event = new TemporaryPrintEvent();
        event.setPrintDate(printDate);
        event.setStartDate(view.getQueryStart());
        event.setEndDate(view.getQueryEnd());
        event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
        event.setTurnover(view.getTotalPrice());
        event.setData(new ArrayList<>(lastData));
        ety.setOldData(event);

        EventBus.getDefault().post(new TemporaryItemStatisticsPrintEvent(ety), "print_new_client");
    }
}
