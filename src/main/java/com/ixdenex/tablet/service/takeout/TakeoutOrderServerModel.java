/*
 * Wraps the tablet's takeout order endpoints: fetching Eleme and Meituan orders, uploading
 * downgraded orders, and accepting orders. Accepting works in two ways: as Observables from
 * ServiceFactory API services, or as a direct HttpUrlConnection post whose JSON reply is parsed
 * with Gson. Every accept call picks the operator number with the same rule, read from BaseApp's
 * config. updateBoxWaimaiSendStatus applies a delivery push to the locally stored OrderOuter
 * record and reports whether it was saved. The class keeps no state of its own; it reads BaseApp,
 * Session and the storage services.
 */
package com.ixdenex.tablet.service.takeout;

import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.ElemeOrderList;
import com.ixdenex.base.bean.GetOrders;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.bean.Session;
import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.net.HttpUrlConnect.HttpUrlConnection;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.httpapi.ElemeApi;
import com.ixdenex.base.net.httpapi.TakeoutApi;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.OrderOuter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class TakeoutOrderServerModel {

    /**
     * 获取饿了么外卖订单
     * @param map
     * @return
     */
    public Observable<ElemeOrderList> getElemeOrder(Map<String, String> map) {

        return ServiceFactory.findApiService(ElemeApi.class).getOrder_V2(map);
    }

    /**
     * 获取饿了么外卖_第三方
     * @param map
     * @return
     */
    public Observable<ElemeOrderList> findThirdElemeOrderByStatus(Map<String, String> map){
        return ServiceFactory.findApiService(ElemeApi.class).getThirdElemeOrder(map);
    }
    /**
     * 上传降级单
     * @param map
     * @return
     */
    public Observable<String> uploadElemeOrderByStatus(Map<String, String> map){
        return ServiceFactory.findApiService(ElemeApi.class).uploadDowngradedOrder(map);
    }

    /**
     * 处理饿了么外卖订单 接单或回单
     * @return
     */
    public Observable<GetOrders> handlerElemeOrder(String shopperId,String machineId, String elemeOrderId) {

        // A config key of exactly "1" sends the user name as job_num, and any other key, including
        // null, sends the job number. Here job_num is passed on as is, so it may reach the server
        // empty, unlike in the HttpUrlConnection variant below.
        String job_num = "";
        if("1".equals(BaseApp.getInstance().getConfigXml().getKey())){
            job_num = BaseApp.getInstance().getConfigXml().getUserName();
        }else{
            job_num = BaseApp.getInstance().getConfigXml().getJobNum();
        }

        return ServiceFactory.findApiService(ElemeApi.class)
                .handlerOrder_V2(shopperId, machineId, elemeOrderId,job_num);
    }
    /**
     * 处理饿了么外卖订单 接单或回单
     * @return
     */
    public GetOrders handlerElemeOrderHttpConnect(String shopperId,String machineId, String elemeOrderId) {
        String job_num = "";
        if("1".equals(BaseApp.getInstance().getConfigXml().getKey())){
            job_num = BaseApp.getInstance().getConfigXml().getUserName();
        }else{
            job_num = BaseApp.getInstance().getConfigXml().getJobNum();
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("shopperId", shopperId);
        map.put("machineId", machineId);
        map.put("elemeOrderId", elemeOrderId);
        // An empty or null job_num is replaced by "1" before posting; for example, key "1" with an
        // empty user name still sends job_num=1.
        map.put("job_num", TextUtils.isEmpty(job_num) ? "1" : job_num);
        String postUrl = UrlEnum.TAKEOUT_ELEME.getUrl()+"elemeV2/processOrder.htm";
        // The response text is this method's return value rather than an Observable, so the caller
        // is held until the request ends.
        String result = HttpUrlConnection.getInstance().httpUrlConnectionWaimai(map,postUrl);
        GetOrders orderList = null;
        try {
            // Gson returns null for a null or empty reply. Malformed JSON throws instead, and the
            // exception is logged with the raw reply, which leaves orderList null.
            orderList = DBAppication.gson.fromJson(result, GetOrders.class);
        } catch (Exception e) {
            e.printStackTrace();
            NorlaRixLogger.getLogger().logCatch(e, "饿了么接单返回解析失败" + result);
        }

        // Callers get null after an empty reply or a parse failure and must check for it before
        // reading the orders.
        if (orderList != null) {
            return orderList;
        } else {
            return null;
        }
    }

    /**
     * 获取美团外卖订单
     *
     * @param map
     * @return
     */
    public Observable<TakeoutBaseBean<Object>> getMeituanOrder(Map<String, String> map) {
        return ServiceFactory.findApiService(TakeoutApi.class).getAutoOrder(map);
    }

    /**获取美团外卖,第三方
     * @param map
     * @return
     */
    public Observable<TakeoutBaseBean<Object>> getThirdMeituanOrder(Map<String, String> map){
        return ServiceFactory.findApiService(TakeoutApi.class).getThirdMeituanOrder(map);
    }

    /**
     * 处理美团外卖订单 接单或回单
     *
     * @return
     */
    public Observable<TakeoutBaseBean> handlerMeituanOrder(String shopperId, String machineId, String orderNum, String orderOuterId) {
        // Uses the same job_num rule as handlerElemeOrder, and the value goes to confirmOrder
        // without the empty-to-"1" substitution.
        String job_num = "";
        if("1".equals(BaseApp.getInstance().getConfigXml().getKey())){
            job_num = BaseApp.getInstance().getConfigXml().getUserName();
        }else{
            job_num = BaseApp.getInstance().getConfigXml().getJobNum();
        }

        return ServiceFactory.findApiService(TakeoutApi.class)
                .confirmOrder(shopperId, machineId, orderNum, orderOuterId, job_num);

    }

    /***
     * HttpUrl
     */
    public TakeoutBaseBean handlerMeituanOrderHttpUrl(String shopperId, String machineId, String orderNum, String orderOuterId) {
        String job_num = "";
        if("1".equals(BaseApp.getInstance().getConfigXml().getKey())){
            job_num = BaseApp.getInstance().getConfigXml().getUserName();
        }else{
            job_num = BaseApp.getInstance().getConfigXml().getJobNum();
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("shopperId", shopperId);
        map.put("machineId", machineId);
        map.put("orderNum", orderNum);
        map.put("orderOuterId", orderOuterId);
        map.put("job_num", TextUtils.isEmpty(job_num) ? "1" : job_num);
        // The Meituan confirm path is appended to the same TAKEOUT_ELEME base URL that the Eleme
        // accept call uses.
        String postUrl = UrlEnum.TAKEOUT_ELEME.getUrl()+"meituanWaimai/confirmOrderByMTOrderId.htm";
        String result = HttpUrlConnection.getInstance().httpUrlConnectionWaimai(map,postUrl);
        TakeoutBaseBean orderList = null;
        try {
            orderList = DBAppication.gson.fromJson(result, TakeoutBaseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            NorlaRixLogger.getLogger().logCatch(e, "美团接单返回解析失败" + result);
        }
        if (orderList != null) {
            return orderList;
        } else {
            return null;
        }
    }

    /**
     * 推送接口 更新盒外配送配送状态
     * @param receiverBean
     */
    public Observable<Boolean> updateBoxWaimaiSendStatus(ReceiverBean receiverBean){
        // A null push is filtered out, so the Observable completes without emitting anything
        // rather than emitting false; subscribers cannot count on getting a value.
        return Observable.just(receiverBean)
                .filter(new Func1<ReceiverBean, Boolean>() {
                    @Override
                    public Boolean call(ReceiverBean receiverBean) {
                        if (receiverBean != null) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).map(new Func1<ReceiverBean, Boolean>() {
                    @Override
                    public Boolean call(ReceiverBean receiverBean) {
                        // The push is matched to the stored order by its order number; if there is
                        // no local record, the result is false and nothing is written.
                        OrderOuter orderOuter = IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(receiverBean.getOrderNum());
                        if (orderOuter != null) {

                            //订单已退单 不需要更新配送状态
                            if (orderOuter.getOrderStatus() == 12) return false;

                            // The session entry under box_takeout_cancel_order names one order
                            // whose next push is skipped. The entry is removed on that match, so
                            // later pushes for the same order are applied again.
                            String orderNum = (String) Session.getSession().get("box_takeout_cancel_order");
                            if(!TextUtils.isEmpty(orderNum)){
                                if(receiverBean.getOrderNum().equals(orderNum)){
                                    Session.getSession().remove("box_takeout_cancel_order");
                                    return false;
                                }
                            }

                            // Deliverer phone and name are overwritten only with non-empty values,
                            // so a push without them keeps the details from an earlier push.
                            if (!TextUtils.isEmpty(receiverBean.getDelivererPhone())) {
                                orderOuter.setDelivererPhone(receiverBean.getDelivererPhone());
                            }

                            if (!TextUtils.isEmpty(receiverBean.getDelivererName())) {
                                orderOuter.setDelivererName(receiverBean.getDelivererName());
                            }

                            // The send status always takes the pushed delivery status, but the
                            // order status changes only for some values: 5 sets 11, and 2, 6 or 7
                            // set 20. For example, a push with status 3 updates the send status
                            // and leaves the order status unchanged.
                            orderOuter.setSendStatus(receiverBean.getDeliveryStatus());

                            if (receiverBean.getDeliveryStatus() == 5) {
                                orderOuter.setOrderStatus(11);
                            }
                            if(6 == receiverBean.getDeliveryStatus() || 7 == receiverBean.getDeliveryStatus()){
                                orderOuter.setOrderStatus(20);
                            }
                            if(2 == receiverBean.getDeliveryStatus()){
                                orderOuter.setOrderStatus(20);
                            }
                            // The update result becomes the emitted value; if the update throws,
                            // the exception is printed and the method falls through to return
                            // false.
                            try {
                                return IManager.ManagerFactory.getService(OrderOuterBiz.class).updateOrderOuter(orderOuter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        return false;
                    }
                });
    }
}
