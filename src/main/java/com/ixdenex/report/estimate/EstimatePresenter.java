/*
 * Loads goods estimate records for the estimate report and builds print jobs from them. initData
 * reads the app config and starts the load. A successful load appends records to a shared list,
 * which the view displays and which print later packs into both a new-style payload and an
 * older-style event. The print job is posted on EventBus and is not printed here.
 */
package com.ixdenex.report.estimate;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.print.inner.event.impl.EstimateStatisticsPrintEvent;
import com.ixdenex.printapi.bean.EstimateStatisticsPrintEty;
import com.ixdenex.setting.goods.estimate.model.EstimateModel;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ConfigXml;
import calsavel.bean.GoodsEstimateEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 估清统计
 */
public class EstimatePresenter extends MVPPresenter<EstimateContract.IView, EstimateModel> implements EstimateContract.IPresenter {
    /**
     * The single list shared by the view and both print payloads; each successful load adds to it.
     */
    private List<GoodsEstimateEty> data = new ArrayList<>();
    /**
     * Set in initData; print and createPrintOldData read it, so they depend on initData having
     * run.
     */
    private ConfigXml config;
    @Override
    protected EstimateModel createModel() {
        return new EstimateModel();
    }

    @Override
    protected void initData() {
        config = BaseApp.getInstance().getConfigXml();
        getStatisticsData();
    }

    /**
     * 获取报表数据
     */
    public void getStatisticsData() {
        // The dialog opens before the request and is closed in both callbacks.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        addSubscription(model.queryEstimates(),
                new RxSubscriber<List<GoodsEstimateEty>>() {
                    @Override
                    protected void onSuccess(List<GoodsEstimateEty> httpResultCommonSet) {
                        view.closeLoadingDialog();
                        // Null or empty results add nothing, but initListView still runs so the
                        // view can show its no-data state.
                        if (httpResultCommonSet != null && httpResultCommonSet.size() > 0)
                            data.addAll(httpResultCommonSet);
                        view.initListView(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On failure the error is only logged under a fixed tag, and the list view
                        // is left untouched.
                        NorlaRixLogger.getLogger().logService("\u4f30\u6e05\u62a5\u8868\u83b7\u53d6\u6570\u636e", msg);
                        view.closeLoadingDialog();
                    }
                });

    }
    /**
     * 组装旧样式打印
     */
    private com.ixdenex.print.inner.format.old.event.EstimateStatisticsPrintEvent createPrintOldData() {
        // Written fully qualified because the simple name EstimateStatisticsPrintEvent is taken by
        // the imported new-style event class.
        com.ixdenex.print.inner.format.old.event.EstimateStatisticsPrintEvent estimateStatisticsPrintEty = new com.ixdenex.print.inner.format.old.event.EstimateStatisticsPrintEvent();
        estimateStatisticsPrintEty.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        estimateStatisticsPrintEty.setShopperName(config.getSecondShopName());
        estimateStatisticsPrintEty.setMachineName(config.getMachineId());
        estimateStatisticsPrintEty.setPropertiesInfo(data);
        return estimateStatisticsPrintEty;
    }
    /**
     * 打印统计数据
     */
    public void print() {
        try {
            EstimateStatisticsPrintEty ety = new EstimateStatisticsPrintEty();
            ety.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            ety.setMachineName(config.getMachineId());
            // The range bounds come from DateUtils applied to the current date and are formatted
            // to the minute, like the print date.
            ety.setStartDate(DateUtils.formatDate(DateUtils.getStartDate(new Date()), "yyyy-MM-dd HH:mm"));
            ety.setEndDate(DateUtils.formatDate(DateUtils.getEndDate(new Date()), "yyyy-MM-dd HH:mm"));
            ety.setDataList(data);
            // The older-style event is embedded in the new payload, so one post carries both
            // formats.
            ety.setOldData(createPrintOldData());
            EstimateStatisticsPrintEvent event = new EstimateStatisticsPrintEvent(ety);
            // Subscribers registered under the "print_new_client" tag receive the event.
            EventBus.getDefault().post(event, "print_new_client");


        } catch (Exception e) {
            // Any failure, including a null config, is only printed, and the caller gets no
            // signal.
            e.printStackTrace();
        }
    }


}
