/*
 * Answers estimate (估清) requests that arrive as JSON, checks orders against stored per-goods or
 * per-spec stock limits, and keeps the estimate records and the view in step. estimateHttpResult
 * parses the request into the shared orderParams field. It then runs the inner callable at once on
 * the same thread. For code 20002 that callable turns the request data into an Order and calls
 * queryEstimateList, which returns the oversold estimates or places the order when none are
 * oversold. The save, refresh and cancel methods change records through GoodsEstimateBiz and then
 * call refreshView, which posts a category-keyed map on the EventBus topic "event_goods_estimate".
 */
package com.ixdenex.tablet.nanohttpd.dish;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.order.RequestCreateOrderParams;

import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.simple.eventbus.EventBus;

public class NanoHttpdEstimate{

    /**
     * One shared instance, created on the first getInstanse call and reused after that.
     */
    private static NanoHttpdEstimate nanoHttpdPromotion;
    public static NanoHttpdEstimate getInstanse() {
        if(nanoHttpdPromotion==null)
            nanoHttpdPromotion=new NanoHttpdEstimate();
        return nanoHttpdPromotion;
    }

    /**
     * Written by estimateHttpResult and read by the inner callable, so it must be set before call
     * runs.
     */
    private RequestCreateOrderParams orderParams; // GSon解析后的对象

    /**
     * Never handed to an executor: createEstimateMssAge calls call() directly on the caller's
     * thread.
     */
    private class ThreadCreateEstimageMssAge implements Callable<String> {

        private int code;
        public ThreadCreateEstimageMssAge(int code){
            this.code = code;
        }

        @Override
        public String call() throws Exception {

            // Only code 20002 yields data; any other code returns "{}".
            switch (code){
                case 20002: // 同步估清
                    Order order = JSON.parseObject(orderParams.getData(), Order.class);
                    List<GoodsEstimateEty>list = NanoHttpdEstimate.getInstanse().queryEstimateList(order);
                    return JSON.toJSONString(list);
            }
            return "{}";
        }
    }

    /**
     * Synchronized, so the write and the later read of the shared orderParams field happen inside
     * one lock on this instance.
     */
    public synchronized String estimateHttpResult(String urlParams){
        orderParams = JSON.parseObject(urlParams, RequestCreateOrderParams.class);
        return createEstimateMssAge(orderParams.getCode());
    }

    /**
     * Any exception thrown by call is printed, and the method then returns "{}" instead of
     * propagating it.
     */
    public String createEstimateMssAge(int code){
        ThreadCreateEstimageMssAge threadCreateMssage = new ThreadCreateEstimageMssAge(code);
        try {
            return threadCreateMssage.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "{}";
    }

    /**
     * 保存或者修改估清并刷新界面
     * */
    public void saveOrUpdateEstimateAndRefreshView(String data){
        try {
            GoodsEstimateEty goodsEstimateEty = JSON.parseObject(data, GoodsEstimateEty.class);
            // The record is persisted before the view is refreshed, and this refresh marks the
            // estimate as not cancellable.
            IManager.ManagerFactory.getService(GoodsEstimateBiz.class).saveOrUpdateEstimate(goodsEstimateEty);
            refreshView(goodsEstimateEty, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<GoodsEstimateEty> queryEstimateList(Order order){
        List<GoodsEstimateEty>list=new ArrayList<>();
        try {
            if(order==null||order.getItems()==null)
                return list;
            //true:按规格评估.false:按单品评估
            boolean isExistsEvaluateByGoodsType = 1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();

            //key:菜品id，value:点餐的总数
            Map<Long,Double> map = new HashMap<>();
            long pid; //菜品id
            double buyCount;
            Double count;
            for(Item item:order.getItems()) {
                // The shop setting picks the key: the spec id (sid) when it equals 1, otherwise
                // the goods id. The same flag later picks the query and the field used for lookup.
                pid = isExistsEvaluateByGoodsType ? item.getSid().longValue() : item.getGoodsId();
                count = map.get(pid);  //取出此菜品总数
                count = count == null ? 0d : count;
                // Returned items (isBack 1) subtract from the running total. For example, 3 of A
                // ordered and 1 of A returned gives A = 2.
                buyCount = item.getIsBack() == 1 ?
                        count - item.getBuyConut() : count + item.getBuyConut();
                map.put(pid,buyCount);
            }

            Set<Long> ids = map.keySet();
            List<GoodsEstimateEty> estimates;
            if(isExistsEvaluateByGoodsType) {
                //根据规格id来查询
                estimates = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateSizeIds(ids);
            }else{
                //根据商品id来查询
                estimates = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateIds(ids);
            }
            if(estimates == null || estimates.size() == 0) return list;
            for(GoodsEstimateEty estimate:estimates){
                // An estimate counts as oversold only when the summed total is strictly greater
                // than the surplus. With a surplus of 2, a total of 2 is not listed but a total of
                // 3 is.
                if(map.get(isExistsEvaluateByGoodsType ? estimate.getSizeId() : estimate.getGoodsId()) > estimate.getSurplusNum()){
                    //当总共点的数量大于了预估数量
                    list.add(estimate);
                }
            }
            //当发现没有卖超的数据的时候，同步下单
            if (list.size() == 0 && estimates.size() > 0){
                // The order is placed only when matching estimate records exist and none is
                // oversold. When no estimate records match, the method returns the empty list
                // without placing an order.
                PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(
                        OrderAction.SCAN_ORDER_PLACE.getValue(),
                        order,
                        order.getItems(),
                        order.getTableUid(),
                        order.getTableNum(),
                        order.getPeopleNumber(),
                        order.getOuterSupportId(),
                        order.getPayModel(),
                        order.getOriginalPrice().doubleValue(),
                        order.getIsOut() == 1 ? true : false,
                        order.getNote(),
                        false,
                        null,
                        true,
                        DBAppication.baseApp.getConfigXml().getWorkerNum(),
                        DBAppication.baseApp.getConfigXml().getMachineId()
                );
                // Placement finishes before the method returns, so the caller gets the empty list
                // only after the order has been submitted.
                OrderActionService.getInstance().placeOrderSync(placeOrderRequestModel);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null; // the check failed: null, not an empty list that reads as nothing oversold
        }
        return list;
    }
    /**
     * 刷新估价免厨
     * isCanCancel 是否可撤消的
     * */
    public void refreshEstimateView(String data, boolean isCanCancel){
        try {
            GoodsEstimateEty goodsEstimateEty=JSON.parseObject(data, GoodsEstimateEty.class);
            // Only posts the parsed estimate, with the caller's cancel flag; nothing is saved.
            refreshView(goodsEstimateEty,isCanCancel);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 取消估价免厨
     * */
    public GoodsEstimateEty cancelEstimateByIdAndRefreshView(long id){
        GoodsEstimateEty goodsEstimateEty = null;
        try {
            //true:按规格评估.false:按单品评估
            boolean isExistsEvaluateByGoodsType = 1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
            // The id is read as a spec id or a goods id, following the same shop setting. The
            // record is fetched before it is deleted so it can be posted and returned.
            if(isExistsEvaluateByGoodsType){
                goodsEstimateEty = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateBySizeId(id);
                IManager.ManagerFactory.getService(GoodsEstimateBiz.class).deleteEstimateBySizeId(id);
            }else{
                goodsEstimateEty = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateById(id);
                IManager.ManagerFactory.getService(GoodsEstimateBiz.class).deleteEstimateById(id);
            }
            // A cancelled estimate is posted with isCanCancel set to true.
            refreshView(goodsEstimateEty,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goodsEstimateEty;
    }

    /**
     * Wraps the single estimate in a one-element list under its category id. The cancel flag is
     * set on the entity itself before the event is posted.
     */
    public static void refreshView(GoodsEstimateEty goodsEstimateEty,boolean isCanCancel){

        Map<Long,List<GoodsEstimateEty>>map=new HashMap<>();
        List<GoodsEstimateEty>list=new ArrayList<>();
        list.add(goodsEstimateEty);
        goodsEstimateEty.setIsCanCle(isCanCancel);
        map.put(goodsEstimateEty.getCategoryId(),list);
        EventBus.getDefault().post(map,"event_goods_estimate");
    }

    public void deleteInvalidEstimate(){
        // Passes the current time in milliseconds; GoodsEstimateBiz decides which records count as
        // invalid at that time.
        IManager.ManagerFactory.getService(GoodsEstimateBiz.class).deleteInvalidEstimate(System.currentTimeMillis());
    }
}
