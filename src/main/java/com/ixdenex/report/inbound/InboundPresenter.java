/*
 * Loads the inbound report for one bar code and a time window from the model, keeps the rows in
 * the shared datas list, and hands them to the view and to print events. On start, initData gives
 * datas to the view and getInitData asks BarDataHelper for the bar list, takes the first entry's
 * bar code and queries with it. Later loads through getStatisticsData reuse that stored barCode
 * and do not run while it is still empty. Each non-empty successful response replaces the contents
 * of datas in place, and print sends whatever datas holds at that moment.
 */
package com.ixdenex.report.inbound;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.statistics.InboundStatisticsBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.print.inner.event.impl.InboundStatisticsPrintEvent;
import com.ixdenex.printapi.bean.InboundStatisticsPrintEty;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ui.system.barstore.BarDataHelper;
import com.ixdenex.tablet.ui.system.barstore.CommonCallback;

import calsavel.bean.BarCounter;
import calsavel.bean.ConfigXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class InboundPresenter extends MVPPresenter<InboundStatisticsContract.IView, InboundStatisticsModel> implements InboundStatisticsContract.IPresenter{
    /**
     * One list instance: the view receives it in initData and print reads it, and the shown code
     * only clears and refills it.
     */
    public List<InboundBean> datas = new ArrayList<>();//进货统计列表数据
    /**
     * Read in initData and used by createPrintOldData for the shop and machine names, so print
     * relies on initData having run.
     */
    public ConfigXml configXml;
    /**
     * Parameter map for the first load only; getParams creates it and the bar-list callback adds
     * barCode to it.
     */
    private Map<String, Object> map;
    /**
     * Set from the first bar entry in getInitData. While it stays empty, getStatisticsData shows a
     * prompt instead of querying.
     */
    private String barCode ="";
    @Override
    protected InboundStatisticsModel createModel() {
        return new InboundStatisticsModel();
    }

    @Override
    protected void initData() {
        configXml = BaseApp.getInstance().getConfigXml();
        configXml.getShopperId();
        // Passing datas before any load lets the view build its adapter once; later loads only
        // update it.
        view.initListView(datas);
        getInitData();
    }

    /**
     * 获取进货报表统计数据
     *
     */
    @Override
    public void getStatisticsData() {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // Builds a new local map on every call, shadowing the field, so the dates are re-read from
        // the view for each query.
        if (!barCode.equals("")){
            Map<String, Object> map = new HashMap<>();
            map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            map.put("barCode", barCode);
            map.put("startDate", view.getQueryStart());
            map.put("endDate", view.getQueryEnd());
            addSubscription(model.getInbound(map), new RxSubscriber<InboundStatisticsBean>() {

                @Override
                protected void onSuccess(InboundStatisticsBean inboundStatisticsBean) {
                    view.closeLoadingDialog();
                    // A null bean or isSuccess false clears datas and the screen and shows the
                    // no-data toast. A successful response with no rows clears both without a
                    // toast.
                    if (inboundStatisticsBean!=null&&inboundStatisticsBean.isSuccess()){
                        List<InboundStatisticsBean.DataBean.DatasBean> datasList = inboundStatisticsBean.getData().getDatas();
                        if (datasList!=null&&datasList.size()>0){
                            setDataToList(datasList,false);
                        }else {
                            datas.clear();
                            view.clearData();
                        }
                    }
                    else {
                        datas.clear();
                        view.clearData();
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_data_is_null));
                    }
                }

                @Override
                protected void onFailure(String e) {
                    // Failure logs and shows the message, then empties both datas and the screen.
                    NorlaRixLogger.getLogger().logService("入库报表获取数据",e);
                    ToastUtil.showShort(e);
                    view.closeLoadingDialog();
                    datas.clear();
                    view.clearData();
                }
            });
        }else{
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_wpbt));
            view.closeLoadingDialog();
        }


    }

    private void getInitData() {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));

        // The first query waits for the bar list delivered to this callback. Each branch closes
        // the loading dialog, either directly or through the request's subscriber.
        getParams(new CommonCallback<List<BarCounter>>() {
            @Override
            public void onCallback(List<BarCounter> data) {
                // Does nothing when the view has been detached by the time the bar list arrives.
                if (view != null) {
                    if (data != null && data.size() > 0) {
                        // Only the first bar entry is used. Its code is kept in barCode for later
                        // queries and is also put into the shared map for this first request.
                        barCode = data.get(0).getBarCode();
                        map.put("barCode",data.get(0).getBarCode());
                        addSubscription(model.getInbound(map), new RxSubscriber<InboundStatisticsBean>() {
                            @Override
                            protected void onSuccess(InboundStatisticsBean inboundStatisticsBean) {
                                view.closeLoadingDialog();
                                if (inboundStatisticsBean!=null&&inboundStatisticsBean.isSuccess()){
                                    List<InboundStatisticsBean.DataBean.DatasBean> datasList = inboundStatisticsBean.getData().getDatas();
                                    if (datasList!=null&&datasList.size()>0){
                                        // initData already made the adapter, so the first rows too
                                        // go through updateListView, which tells the list.
                                        setDataToList(datasList,false);
                                    }
                                    else {
                                        view.clearData();
                                    }
                                }
                                else {
                                    view.clearData();
                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_data_is_null));
                                }

                            }
                            @Override
                            protected void onFailure(String e) {
                                ToastUtil.showShort(e);
                                view.closeLoadingDialog();
                            }

                        });
                    } else {
                        // With no bar entry, the same prompt as in getStatisticsData's
                        // empty-barCode case is shown and no query runs.
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_wpbt));
                        view.closeLoadingDialog();
                    }
                }
            }
        });

    }

    /**
     * Maps each response row to an InboundBean in order. Every shown call passes isInit false, so
     * the view is told through updateListView.
     */
    private void setDataToList(List<InboundStatisticsBean.DataBean.DatasBean> data,boolean isInit){
        // Clearing rather than reassigning keeps the same list instance that was handed to the
        // view in initData.
        if (datas!=null&&datas.size()>0){
            datas.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            InboundBean inboundBean = new InboundBean(data.get(i).getGoodsName(),
                    data.get(i).getRkNum(),
                    data.get(i).getPdNum(),
                    data.get(i).getHjNum());
            datas.add(inboundBean);
        }
        if (isInit){
            view.initListView(datas);
        }else {
            if (datas.size()>0){
                view.updateListView(datas);
            }
        }

    }
    /**
     * 获取barCode，并准备查询参数
     */
    private void getParams( CommonCallback<List<BarCounter>> callback) {
        // The map is created before initOwnBar is called, so the bar-list callback has a map to
        // put barCode into even if it runs before this method returns.
        map = new HashMap<>();
        BarDataHelper barDataHelper = new BarDataHelper();
        barDataHelper.initOwnBar(callback);
        map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        map.put("startDate", view.getQueryStart());
        map.put("endDate",view.getQueryEnd());
    }

    /**打印
     */
    @Override
    public void print() {
        // The new-format entity and the old-format event carry the same datas list and are posted
        // together under the print_new_client tag.
        InboundStatisticsPrintEty ety = new InboundStatisticsPrintEty();
        ety.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        ety.setStartDate(view.getQueryStart());
        ety.setEndDate(view.getQueryEnd());
        // Prints whatever the last load put into datas; after a failure or empty result
        // the list is empty.
        ety.setPropertiesInfo(datas);
        ety.setOldData(createPrintOldData());
        EventBus.getDefault().post(new InboundStatisticsPrintEvent(ety), "print_new_client");
    }

    /**
     * Uses the fully qualified old-format class because the new-format InboundStatisticsPrintEvent
     * is imported under the same simple name.
     */
    private com.ixdenex.print.inner.format.old.event.InboundStatisticsPrintEvent createPrintOldData() {
        com.ixdenex.print.inner.format.old.event.InboundStatisticsPrintEvent event = new com.ixdenex.print.inner.format.old.event.InboundStatisticsPrintEvent();
        event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        event.setStartDate(view.getQueryStart());
        event.setEndDate(view.getQueryEnd());
        event.setShopperName(configXml.getSecondShopName());
        event.setMachineName(configXml.getMachineId());
        event.setPropertiesInfo(datas);
        return event;
    }
}
