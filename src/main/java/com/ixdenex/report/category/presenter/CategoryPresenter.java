/*
 * Drives the category statistics screen. It queries the statistics service for the date range
 * shown in the view, filters the returned rows by the selected categories, hands them to the list
 * and computes the count and price totals. Printing rebuilds both a new and an older print payload
 * from the last response and posts them on the event bus. initData must run first, since it loads
 * the config that getParams and the old print data read.
 */
package com.ixdenex.report.category.presenter;

import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.statistics.CategoryStatistics;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.print.inner.event.impl.ClassifyStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.CategoryStatisticsPrintEvent;
import com.ixdenex.printapi.bean.ClassifyStatisticsPrintEty;
import com.ixdenex.report.category.model.CategoryModel;
import com.ixdenex.report.category.view.CategoryView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ConfigXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 简述：菜品类别 统计
 */
public class CategoryPresenter extends MVPPresenter<CategoryView, CategoryModel> {

    /**界面数据列表*/
    private List<CategoryStatistics.DatasBean> dataList = new ArrayList<>();
    /**后台请求回来的实体类*/
    private CategoryStatistics categoryStatistics;
    /**分类数据列表*/
    private List<String> sList;
    /**是否选择所有分类*/
    private boolean isSelectAll = true;
    /**副机信息表*/
    private ConfigXml config;

    @Override
    protected CategoryModel createModel() {
        return new CategoryModel();
    }

    @Override
    protected void initData() {
        // Loaded before the first query because getParams reads the machine id from it on a
        // secondary machine.
        config = BaseApp.getInstance().getConfigXml();
        view.initListView(dataList);
        // The first query uses the view's current detail state and the stored by-source flag,
        // which is the same flag getParams reads when choosing outerSupportId.
        getStatisticsData(SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN), view.isDetaile());
    }

    public void getStatisticsData(boolean isSource, boolean isDetail){
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // Cleared before the request so that a failed or empty response leaves nothing stale to
        // print. The list is bound to the view's adapter, so the view is told at once.
        dataList.clear();
        view.updateListView(null);
        // A response whose code is not 200 is turned into an ApiException inside map, so it
        // reaches onFailure with the server message instead of onSuccess.
        addSubscription(model.getCategoryStatistics(getParams(isDetail)).map(entity -> {
                    if (entity.getCode() != 200) {
                        throw new ApiException(entity.getMsg());
                    }
                    return entity.getData();
                }),
                new RxSubscriber<CategoryStatistics>() {
                    @Override
                    protected void onSuccess(CategoryStatistics categoryStatisticsNew) {
                        // A null data payload changes nothing further, so the list stays cleared
                        // and the totals keep their previous text.
                        if (categoryStatisticsNew != null) {
                            CategoryPresenter.this.categoryStatistics = categoryStatisticsNew;
                            List<CategoryStatistics.DatasBean> dataList1 = categoryStatisticsNew.getDatas();
                            if (dataList1 != null && dataList1.size() > 0) {
                                dataList.clear();
                                // In by-source mode dataList is left empty and the view receives
                                // the filtered list through updateListViewNew; the old print data
                                // in that mode takes its rows from the view.
                                if (!isSource) {
                                	dataList.addAll(dataList1);
								}
                                List<CategoryStatistics.DatasBean> list = filtleSelectedDataList(dataList1);
                                if(isSource){
                                    view.updateListViewNew(list);
                                }else {
                                    view.updateListView(list);
                                }
                                // Totals are computed from the filtered list, so they cover only
                                // the selected categories.
                                view.updateView(String.valueOf(getTotalCount(list)), String.valueOf(getTotalPrice(list)));
                            } else {
                                // An empty or missing row list shows zero totals.
                                view.clearListView();
                                view.updateView("0", "0");
                                if (!isSource) {
                                    List<CategoryStatistics.DatasBean> list = filtleSelectedDataList(dataList1);
                                    view.updateListView(list);
								}
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        NorlaRixLogger.getLogger().logService("分类统计接口获取数据", message);
                        ToastUtil.showShort(message);
                    }

                    @Override
                    public void onCompleted() {
                        view.closeLoadingDialog();
                    }
                });

    }

    /**
     * 获取菜品总数量
     */
    private double getTotalCount(List<CategoryStatistics.DatasBean> categoryList){
        // Only rows whose subtotal is empty or contains "true" are summed, which are the rows the
        // adapter draws as category totals; goods rows are skipped and a blank count adds 0.
        // Example: counts "3" and "4.5" on two category rows plus one goods row give 7.5.
        double d=0d;
        for (CategoryStatistics.DatasBean bean:categoryList){
            if (TextUtils.isEmpty(bean.getSubTotal()) || bean.getSubTotal().contains("true")) {
                d= DoubleUtil.add(d,!TextUtils.isEmpty(bean.getBuyCount())?NumberUtil.parseDouble(bean.getBuyCount()):0);
            }
        }
        return d;
    }

    /**
     * 获取菜品总钱数
     */
    private double getTotalPrice(List<CategoryStatistics.DatasBean> categoryList){
        double d=0d;
        for (CategoryStatistics.DatasBean bean:categoryList){
            if (TextUtils.isEmpty(bean.getSubTotal()) || bean.getSubTotal().contains("true")) {
                d= DoubleUtil.add(d,!TextUtils.isEmpty(bean.getBuyPrice())?NumberUtil.parseDouble(bean.getBuyPrice()):0);
            }
        }
        // Uses the same row selection as getTotalCount, but the sum is passed through
        // DoubleUtil.maybe before returning.
        return DoubleUtil.maybe(d);
    }

    /**
     * 获取请求信息参数
     */
    private Map<String,Object> getParams(boolean isDetail){
        Map<String,Object> params=new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        // The machine id is sent only when this device runs as a secondary machine.
        if(BaseApp.getInstance().isVice){//是否为副机
            params.put("machineId", config.getMachineId());
        }
        params.put("startDate", view.getQueryStart());
        params.put("endDate", view.getQueryEnd());

        // The stored flag chooses one of two fixed outerSupportId values: "72" when set and "10"
        // otherwise.
        if(SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN)){
            params.put("outerSupportId", "72");
        }else {
            params.put("outerSupportId", "10");
        }

        if (isDetail){
            params.put("categoryItems", 1);
        }else {
            params.put("categoryItems", 0);
        }

        return params;
    }

    /**
     * 菜品类别
     */
    public void setSelectGoodsClassInfo(List<String> sList, boolean isSelectAll) {
        // Only stored here; the filter takes effect on the next query result or print.
        this.sList = sList;
        this.isSelectAll = isSelectAll;
    }

    /**
     * 过滤数据选择的分类
     */
    public List<CategoryStatistics.DatasBean> filtleSelectedDataList(List<CategoryStatistics.DatasBean> dataList){
    	List<CategoryStatistics.DatasBean> dataList1=dataList;
        // With all categories selected, the input list itself is returned unfiltered. Otherwise
        // rows are kept in order when their category id is in sList: with sList ["5"] and rows of
        // categories "5", "7", "5", two rows remain. If sList or the input is null, the result is
        // null.
        if(!isSelectAll){
            if(sList!=null&&dataList!=null){
                List<CategoryStatistics.DatasBean> dataList2=new ArrayList<>();
                for (CategoryStatistics.DatasBean bean:dataList){
                    if(sList.contains(bean.getCategoryId())){
                        dataList2.add(bean);
                    }
                }
                dataList1=dataList2;
            }else {
            	dataList1=null;
			}
        }
        return dataList1;
    }

    /**
     * 打印
     */
    public void print(){
        try {
            ClassifyStatisticsPrintEty printEty=new ClassifyStatisticsPrintEty();
            // The print time is taken at the moment of printing, and the range is read from the
            // view now, not from the last loaded query.
            printEty.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            printEty.setStartDate(view.getQueryStart());
            printEty.setEndDate(view.getQueryEnd());
            // Printed rows and totals apply the current category selection to dataList from the
            // last query.
            List<CategoryStatistics.DatasBean> printList = filtleSelectedDataList(dataList);
            printEty.setTotalNum(getTotalCount(printList));
            printEty.setTotalPrice(getTotalPrice(printList));
            printEty.setClassifyList(printList);
            printEty.setOldData(createPrintOldData());
            ClassifyStatisticsPrintEvent printEvent = new ClassifyStatisticsPrintEvent(printEty);
            // Both payloads travel in one event posted under the "print_new_client" tag, so only
            // subscribers registered for that tag receive it.
            EventBus.getDefault().post(printEvent, "print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建旧版打印数据
     */
    private CategoryStatisticsPrintEvent createPrintOldData(){
        CategoryStatisticsPrintEvent printEvent = new CategoryStatisticsPrintEvent();
        printEvent.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        printEvent.setStartDate(view.getQueryStart());
        printEvent.setEndDate(view.getQueryEnd());
        printEvent.setShopperName(config.getSecondShopName());
        printEvent.setMachineName(config.getMachineId());
        // Turnover comes from the last response's total rather than the filtered rows, so it does
        // not follow the category selection.
        printEvent.setTurnover(categoryStatistics.getTotal().getTotal_money());
        // In by-source mode the rows come from the view's detail, since dataList stays empty in
        // that mode; otherwise the unfiltered dataList is used.
        if(SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN)){
            printEvent.setCategoryInfo2(view.getCategoryStatisticsDetailWithSource());
        }else {
            printEvent.setCategoryInfo(dataList);
        }
        return printEvent;
    }

}
