/*
 * Collects daily business statistics on the tablet and uploads them as one JSON record.
 * uploadTableUsageRate clears the counters, then runs an Rx chain through
 * addSubscriptionThreadPoolProxyLow. The chain reads every dining table, tallies their states,
 * computes the usage rate, queries unpaid amounts and counts the order-extend records. The results
 * are kept in the presenter's fields, which uploadBusinessData reads afterwards, so it must run
 * only after the chain has filled them. An upload needs a non-empty table list plus both a store
 * id and a shop id.
 */
package com.ixdenex.tablet.service.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderExtendBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.service.ServerServiceIView;

import calsavel.bean.DiningArea;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class UploadPresenter extends MVPPresenter<ServerServiceIView, UploadModel> {
    /**
     * 上下文
     */
    private Context context;

    public UploadPresenter(Context context) {
        this.context = context;
    }

    @Override
    protected UploadModel createModel() {
        return new UploadModel();
    }

    @Override
    protected void initData() {

    }

    /**
     * 开台数
     */
    private int openTableCounts = 0;
    /**
     * 下单数
     */
    private int placeOrders = 0;
    /**
     * 未开台数
     */
    private int notOpenTableCounts = 0;
    /**** 未结账金额*/
    private double noCheckedOrderAmount = 0;
    /**** 第三方未结账金额*/
    private double thirdNoCheckedOrderAmount = 0;
    /** *** 未上传订单数*/
    private int notUploadedOrderCount = 0;
    /**** 翻台率*/
    private double openTableRate =0;

    /**
     * The counters are cleared here because the chain only increments them; without this, a second
     * call would add onto the previous run's totals.
     */
    public void uploadTableUsageRate() {
        openTableCounts = 0;
        placeOrders = 0;
        notOpenTableCounts = 0;
        noCheckedOrderAmount = 0;
        thirdNoCheckedOrderAmount = 0;
        notUploadedOrderCount = 0;

        Observable<List<DiningArea>> diningAreaObservable = Observable.just(true)
                .map(new Func1<Boolean, List<DiningArea>>() {
                    @Override
                    public List<DiningArea> call(Boolean aBoolean) {
                        return IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTable();
                    }
                }).map(new Func1<List<DiningArea>, List<DiningArea>>() {
                    @Override
                    public List<DiningArea> call(List<DiningArea> diningAreas) {
                        // An empty or missing table list yields null, which the next step passes
                        // on and onSuccess treats as nothing to upload.
                        if(DataUtil.isEmpty(diningAreas)){
                            return null;
                        }
                        for (DiningArea diningArea : diningAreas){
                            // Tables in states 0, 1 and 2 are counted separately, while a table in
                            // any other state counts toward the total only.
                            if(diningArea.getState() == 0){
                                notOpenTableCounts++;
                            }
                            if(diningArea.getState() == 1){
                                openTableCounts++;
                            }

                            if(diningArea.getState() == 2){
                                placeOrders++;
                            }
                        }

                        //计算翻台率
                        double allCount = (double) diningAreas.size();//总餐台数
                        // The rate is the percentage of tables not in state 0. For example, 10
                        // tables with 4 in state 0 give 6 / 10 = 0.6, times 100 = 60.0, which then
                        // passes through DoubleUtil.maybe.
                        double useCount = allCount - (double) notOpenTableCounts;
                        double divFuck = DoubleUtil.div(useCount, allCount);
                        double mulFuck = DoubleUtil.mul(divFuck, 100.0);
                        openTableRate = DoubleUtil.maybe(mulFuck);

                        return diningAreas;
                    }
                }).map(new Func1<List<DiningArea>, List<DiningArea>>() {
                    @Override
                    public List<DiningArea> call(List<DiningArea> diningAreas) {
                        if(DataUtil.isEmpty(diningAreas)){
                            return null;
                        }
                        String options = String.valueOf(3);

                        // The start and end of today, as epoch milliseconds, bound the
                        // unpaid-amount query.
                        String startTime = String.valueOf(DateUtils.getStartDate(new Date()).getTime());
                        String endTime = String.valueOf(DateUtils.getEndDate(new Date()).getTime());

                        noCheckedOrderAmount = IManager.ManagerFactory.getService(OrderBiz.class).queryTotalIncomeByCondition
                                ("2", options, "", "-1", startTime, endTime);//未结账金额

                        options = String.valueOf(3);
                        // The third-party amount uses the same query arguments, except that the
                        // window start moves three days earlier while the end stays at the end of
                        // today.
                        startTime = String.valueOf(DateUtils.addDay(DateUtils.getStartDate(new Date()), -3).getTime());
                        thirdNoCheckedOrderAmount = IManager.ManagerFactory.getService(OrderBiz.class).queryTotalIncomeByCondition
                                ("2", options, "", "-1", startTime, endTime);//第三方未结账金额

                        // The count is the size of the whole list from findOrderExtend, with no
                        // date filter applied here.
                        notUploadedOrderCount = IManager.ManagerFactory.getService(OrderExtendBiz.class).findOrderExtend().size();//未上传订单数
                        return diningAreas;
                    }
                });

        addSubscriptionThreadPoolProxyLow(diningAreaObservable, new
                RxSubscriber<List<DiningArea>>() {
                    // Errors anywhere in the statistics chain are dropped here, and no upload
                    // happens.
                    @Override
                    protected void onFailure(String msg) {
                    }
                    @Override
                    protected void onSuccess(List<DiningArea> r) {
                        if(DataUtil.isEmpty(r)){
                            return;
                        }

                        // The store id comes from the shopper detail and the shop id from the
                        // config, and both must be non-empty for the upload to run.
                        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
                        String shopId = BaseApp.getInstance().getConfigXml().getShopperId();

                        if(!TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(shopId)){
                            uploadBusinessData(storeId, shopId);
                        }
                    }
                });
    }

    /**
     * 上传桌台使用率和经营数据
     * @param storeId
     * @param shopId
     */
    private void uploadBusinessData(String storeId, String shopId) {

        // fastjson serializes the boxed field values under these snake_case keys, so counts are
        // sent as integers and the amounts and rate as decimals.
        Map<String, Object> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("shop_id", shopId);
        params.put("open_table_counts", openTableCounts);
        params.put("place_orders", placeOrders);
        params.put("not_open_table_counts", notOpenTableCounts);
        params.put("no_checked_order_amount", noCheckedOrderAmount);//未结账金额
        params.put("third_no_checked_order_amount", thirdNoCheckedOrderAmount);//第三方未结账金额
        params.put("not_uploaded_order_count", notUploadedOrderCount);//未上传订单数
        params.put("business_date", DateUtils.formatDate(new Date(), "yyyy-MM-dd"));//当天日期
        params.put("open_table_rate", openTableRate);//翻台率

        String json = JSONObject.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Observable<String> stringObservable = model.uploadBusinessData(requestBody);
        addSubscriptionThreadPoolProxyLow(stringObservable, new RxSubscriber<String>() {
            // The server's reply is ignored on success, and failures are only written to the
            // service log under the uploadPresenter tag.
            @Override
            protected void onSuccess(String r) {
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("uploadPresenter", msg);
            }
        });
    }
}
