/*
 * Loads takeout statistics for the current shopper and the view's query range, then reduces the
 * rows to one summed entry for each of the platform codes 21 and 31 plus a combined total row, and
 * hands all three to the view. initData must run first: it captures the machine id, shopper ids
 * and config that getStatisticsData sends and that print reads. Each fetch fills the shared row
 * list and totalBean. print later turns that state into a new-format print entity and an
 * old-format print entity and posts them on the EventBus.
 */
package com.ixdenex.report.takeout.presenter;

import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.bean.statistics.TakeOutWay;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.print.inner.event.impl.TakeOutStatisticsPrintEvent;
import com.ixdenex.printapi.bean.TakeOutStatisticsPrintEty;
import com.ixdenex.report.takeout.model.TakeOutModel;
import com.ixdenex.report.takeout.view.TakeOutView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.Util;

import calsavel.bean.ConfigXml;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.functions.Func1;

public class TakeOutPresenter extends MVPPresenter<TakeOutView, TakeOutModel> {
    
    /**
     * Holds the server rows followed by one appended total row with outer_support_id "0"; it is
     * cleared at the start of every fetch.
     */
    private List<TakeOutWay.DatasBean> takeawayStatisticses = new ArrayList<>();
    /**
     * Sent as machineId only when BaseApp reports isVice; it stays null if no ConfigXml was
     * available.
     */
    private String machineId;//拓展机id
    private String shoperId;//收银员
    private String shopperPid;//商户pid
    /**
     * Kept for createPrintOldData, which reads the shop name and machine id from it without
     * checking for null.
     */
    private ConfigXml configXml;
    /**
     * Stays null until a response with at least one row arrives; print fills its totals only when
     * this is set.
     */
    private TakeOutWay.DatasBean totalBean;//总计数据
    @Override
    protected TakeOutModel createModel() {
        return new TakeOutModel();
    }

    @Override
    protected void initData() {
        // The ids are read only once, here, so later fetches do not see changes to the config or
        // the shopper; a missing source leaves its ids null, and they are sent as null values.
        this.configXml = BaseApp.getInstance().getConfigXml();
        if(configXml!=null){
            machineId = configXml.getMachineId();
        }
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        if(shopperDetail != null){
            shoperId = shopperDetail.getShopper_id();
            shopperPid = shopperDetail.getShop_id();
        }
        getStatisticsData();
    }

    /**
     * 获取数据
     */
    public void getStatisticsData() {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // Resetting before the request means a failed or empty response leaves no stale rows or
        // total for print.
        takeawayStatisticses.clear();
        totalBean = null;
        Map<String,Object> map = new HashMap<>();
        map.put("shopperId", shoperId);
        map.put("shopperPid", shopperPid);
        if(BaseApp.getInstance().isVice){
            map.put("machineId", machineId);
        }
        map.put("startTime", view.getQueryStart());
        map.put("endTime", view.getQueryEnd());
        // The map step turns an unsuccessful response into an ApiException carrying the server
        // message, so it reaches onFailure rather than onSuccess; a successful response is
        // unwrapped to its data payload.
        addSubscription(model.getTakeout(map).map(new Func1<HttpResultStatistics<TakeOutWay>, TakeOutWay>() {
            @Override
            public TakeOutWay call(HttpResultStatistics<TakeOutWay> httpResult) {
                if (!httpResult.isSuccess()) {
                    throw new ApiException(httpResult.getMsg());
                }
                return httpResult.getData();
            }
        }), new RxSubscriber<TakeOutWay>() {
            @Override
            protected void onSuccess(TakeOutWay takeOutWay) {
                view.closeLoadingDialog();
                // A null payload only closes the dialog, and the view keeps whatever it showed
                // before.
                if(takeOutWay!=null){
                    List<TakeOutWay.DatasBean> datasBeanList = takeOutWay.getDatas();
                    if(datasBeanList!=null&&datasBeanList.size()>0){
                        takeawayStatisticses.clear();
                        takeawayStatisticses.addAll(datasBeanList);
                        // getListBean always returns a new bean, even when no row matches, so both
                        // beans here are non-null and the total is summed field by field from the
                        // two platform sums.
                        TakeOutWay.DatasBean dataBeanMeituan = getListBean(datasBeanList, 21);
                        TakeOutWay.DatasBean dataBeanEle = getListBean(datasBeanList, 31);
                        totalBean = new TakeOutWay.DatasBean();
                        if(dataBeanMeituan==null&&dataBeanEle==null){

                        }else if(dataBeanMeituan!=null&&dataBeanEle!=null){
                            totalBean.setDelivery_pay(addNum(dataBeanMeituan.getDelivery_pay(),dataBeanEle.getDelivery_pay()));//外卖递送费
                            totalBean.setDiscount_price(addNum(dataBeanMeituan.getDiscount_price(),dataBeanEle.getDiscount_price()));//优惠金额
                            totalBean.setMayIncome(addNum(dataBeanMeituan.getMayIncome(),dataBeanEle.getMayIncome()));//预计收入
                            totalBean.setOrderAmount(addNum(dataBeanMeituan.getOrderAmount(),dataBeanEle.getOrderAmount()));//外卖单数
                            totalBean.setOriginal_price(addNum(dataBeanMeituan.getOriginal_price(),dataBeanEle.getOriginal_price()));//外卖金额
                            totalBean.setPackage_fee(addNum(dataBeanMeituan.getPackage_fee(),dataBeanEle.getPackage_fee()));//打包费
                            totalBean.setPayPlatform_promotion_fee(addNum(dataBeanMeituan.getPayPlatform_promotion_fee(),dataBeanEle.getPayPlatform_promotion_fee()));//平台补贴
                            totalBean.setPerMayIncome(addNum(dataBeanMeituan.getPerMayIncome(),dataBeanEle.getPerMayIncome()));//预计收入
                            totalBean.setPoundage_fee(addNum(dataBeanMeituan.getPoundage_fee(),dataBeanEle.getPoundage_fee()));//商户服务费
                            totalBean.setThird_promotion_fee(addNum(dataBeanMeituan.getThird_promotion_fee(),dataBeanEle.getThird_promotion_fee()));//商家补贴
                            totalBean.setTotal_pay(addNum(dataBeanMeituan.getTotal_pay(),dataBeanEle.getTotal_pay()));//实际支付金额（外卖）
                            totalBean.setTotal_price(addNum(dataBeanMeituan.getTotal_price(),dataBeanEle.getTotal_price()));//外卖收入
                        }else if(dataBeanMeituan!=null){
                            totalBean = dataBeanMeituan;
                        }else if(dataBeanEle!=null){
                            totalBean = dataBeanEle ;
                        }
                        // Gives the total row code "0" so it can be told apart from the platform
                        // rows in the list and matches the code passed to the view.
                        totalBean.setOuter_support_id("0");
                        takeawayStatisticses.add(totalBean);
                        //更新view
                        view.updateView(dataBeanMeituan, 21);
                        view.updateView(dataBeanEle, 31);
                        view.updateView(totalBean, 0);
                    }else{
                        //更新view
                        view.updateView(null, 21);
                        view.updateView(null, 31);
                        view.updateView(null, 0);
                    }
                }

            }

            @Override
            protected void onFailure(String errorMsg) {
                NorlaRixLogger.getLogger().logService("外卖统计接口获取数据",errorMsg);
                // The loading dialog is closed on this path too, so a failed request does not
                // leave it showing.
                ToastUtil.showShort(errorMsg);
                view.closeLoadingDialog();
            }
        });
    }

    /**
     * Builds a new bean whose twelve amount fields are each addNum of the matching fields of the
     * two inputs; neither input is changed, and outer_support_id is not copied.
     */
    private TakeOutWay.DatasBean getBean(TakeOutWay.DatasBean datasBean,TakeOutWay.DatasBean dataBean){
        TakeOutWay.DatasBean dataBean2 = new TakeOutWay.DatasBean();
        dataBean2.setDelivery_pay(addNum(datasBean.getDelivery_pay(),dataBean.getDelivery_pay()));//外卖递送费
        dataBean2.setDiscount_price(addNum(datasBean.getDiscount_price(),dataBean.getDiscount_price()));//优惠金额
        dataBean2.setMayIncome(addNum(datasBean.getMayIncome(),dataBean.getMayIncome()));//预计收入
        dataBean2.setOrderAmount(addNum(datasBean.getOrderAmount(),dataBean.getOrderAmount()));//外卖单数
        dataBean2.setOriginal_price(addNum(datasBean.getOriginal_price(),dataBean.getOriginal_price()));//外卖金额
        dataBean2.setPackage_fee(addNum(datasBean.getPackage_fee(),dataBean.getPackage_fee()));//打包费
        dataBean2.setPayPlatform_promotion_fee(addNum(datasBean.getPayPlatform_promotion_fee(),dataBean.getPayPlatform_promotion_fee()));//平台补贴
        dataBean2.setPerMayIncome(addNum(datasBean.getPerMayIncome(),dataBean.getPerMayIncome()));//预计收入
        dataBean2.setPoundage_fee(addNum(datasBean.getPoundage_fee(),dataBean.getPoundage_fee()));//商户服务费
        dataBean2.setThird_promotion_fee(addNum(datasBean.getThird_promotion_fee(),dataBean.getThird_promotion_fee()));//商家补贴
        dataBean2.setTotal_pay(addNum(datasBean.getTotal_pay(),dataBean.getTotal_pay()));//实际支付金额（外卖）
        dataBean2.setTotal_price(addNum(datasBean.getTotal_price(),dataBean.getTotal_price()));//外卖收入
        return dataBean2;
    }

    /**
     * Folds every row whose outer_support_id parses to type into one accumulated bean, skipping
     * rows with a null or empty id. For example, with rows "21" (orderAmount "3") and "21"
     * (orderAmount "2"), the accumulator takes "3" from the first row and then "3" + "2" = 5
     * formatted by Util.getData, provided a new bean starts with null fields.
     */
    private TakeOutWay.DatasBean getListBean(List<TakeOutWay.DatasBean> datasBeanList,int type){
        TakeOutWay.DatasBean dataBean = new TakeOutWay.DatasBean();
        for (int i = 0; i < datasBeanList.size(); i++) {
            String outer_support_id = datasBeanList.get(i).getOuter_support_id();
            if(TextUtils.isEmpty(outer_support_id)){
                continue;
            }
            if(type == NumberUtil.parseInt(outer_support_id)){
                dataBean = getBean(datasBeanList.get(i),dataBean);
            }
        }
        return dataBean;
    }
    /**
     * Builds the print entity from the current time, the view's query range and the row list,
     * including its total row, then posts it. Any exception, such as a null configXml inside
     * createPrintOldData, is caught and logged, and nothing is posted.
     */
    public void print(){
        try {
            //打印
            TakeOutStatisticsPrintEty takeOutStatisticsPrintEty = new TakeOutStatisticsPrintEty();
            takeOutStatisticsPrintEty.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            takeOutStatisticsPrintEty.setStartDate(view.getQueryStart());
            takeOutStatisticsPrintEty.setEndDate(view.getQueryEnd());
            if (totalBean != null) {
                // The summary count and amount come from the total row's orderAmount and
                // original_price; when no rows have loaded, these setters are skipped.
                takeOutStatisticsPrintEty.setTotalNum(NumberUtil.parseDouble(totalBean.getOrderAmount()));
                takeOutStatisticsPrintEty.setTotalPrice(NumberUtil.parseDouble(totalBean.getOriginal_price()));
            }
            takeOutStatisticsPrintEty.setDataList(takeawayStatisticses);
            takeOutStatisticsPrintEty.setOldData(createPrintOldData());
            TakeOutStatisticsPrintEvent event = new TakeOutStatisticsPrintEvent(takeOutStatisticsPrintEty);
            // The "print_new_client" tag selects the EventBus subscribers that receive this event.
            EventBus.getDefault().post(event, "print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //创建打印的旧数据
    private com.ixdenex.print.inner.format.old.event.TakeOutStatisticsPrintEvent createPrintOldData() {
        com.ixdenex.print.inner.format.old.event.TakeOutStatisticsPrintEvent takeOutEvent = new com.ixdenex.print.inner.format.old.event.TakeOutStatisticsPrintEvent();
        //打印参数
        takeOutEvent.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        takeOutEvent.setStartDate(view.getQueryStart());
        takeOutEvent.setEndDate(view.getQueryEnd());
        takeOutEvent.setShopperName(configXml.getSecondShopName());
        takeOutEvent.setMachineName(configXml.getMachineId());
        takeOutEvent.setTakeOutInfo(takeawayStatisticses);
        return takeOutEvent;
    }
    /**
     * Adds two numeric strings. Both null gives "0"; one null returns the other string unchanged;
     * two values are parsed as floats, summed and formatted by Util.getData, so "1.5" and "2" give
     * 3.5 in Util.getData's format.
     */
    public String addNum(String s1,String s2){
        if(s1==null&&s2==null){
            return "0";
        }else if(s1!=null&&s2!=null){
            // A non-numeric string makes Float.parseFloat throw NumberFormatException, which
            // propagates out of the caller.
            float v = Float.parseFloat(s1) + Float.parseFloat(s2);
            return ""+ Util.getData(v);
        }else if(s1!=null){
            return s1;
        }else if(s2!=null){
            return s2;
        }
        return "";
    }

}
