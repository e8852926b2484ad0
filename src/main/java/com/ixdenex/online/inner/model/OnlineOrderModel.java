/*
 * Fetches online orders from two sources. Remote calls go through ServiceFactory to ScanApiService
 * or ViceMachineService and return rx Observables that run only when subscribed. Local lookups run
 * synchronously through OrderBiz, obtained from IManager.ManagerFactory on every call. The class
 * keeps no state of its own. Searches first try the text as an order sequence and fall back to
 * treating it as a table name.
 */
package com.ixdenex.online.inner.model;

import android.text.TextUtils;

import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.NewOrder;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;

import calsavel.bean.DiningArea;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class OnlineOrderModel {


    /**
     * iswithout true uses the default service lookup, while false passes the extra argument 20 to
     * findApiService; getRefundOrderList splits the same way.
     */
    public Observable<NewOrder> getNewOrderList(Map<String, Object> params,boolean iswithout) {

        if(iswithout){
            return ServiceFactory.findApiService(ScanApiService.class).getNewOrder(params);
        }else {
            return ServiceFactory.findApiService(ScanApiService.class, 20).getNewOrder(params);
        }
    }
    /**
     * 进行中订单
     */


    public List<Order> getConductOrderList( String isDiningIn,int pageNo){

        // The page depends only on pageNo, which is handed straight to findOrderByPaging.
        return IManager.ManagerFactory.getService(OrderBiz.class).findOrderByPaging(pageNo);

    }


    /**
     * 退单
     */
    public Observable<NewOrder> getRefundOrderList(Map<String,Object> params,boolean iswithout){
        if(iswithout){
            return ServiceFactory.findApiService(ScanApiService.class).getRefundOrder(params);
        }else {
            return ServiceFactory.findApiService(ScanApiService.class, 20).getRefundOrder(params);
        }
    }

    public List<Order> getCompleteOrderList(  String isDiningIn,int pageNo){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add rolls over month and year ends, so a call late on the last day of a month
        // gives the same clock time on the first of the next month. That timestamp, one day after
        // now, is what the query receives.
        calendar.add(Calendar.DATE,1);
        Date tomorrow = calendar.getTime();
        return IManager.ManagerFactory.getService(OrderBiz.class).findOrderByTimeAndPageNo(tomorrow,pageNo);
    }

    public Order findOrderByOrderNum(String orderNum){
        return IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
    }


    /**
     * Unlike the list calls, this has no iswithout choice and always uses the default lookup.
     */
    public Observable<AreeOrderMsg> doAgreeOrder(Map<String, Object> params) {
        return  ServiceFactory.findApiService(ScanApiService.class).getAreeOrder(params);
    }

    public IActionResultListener.ActionResult<DiningArea> updateTable(Order order) {
        // The second argument to saveDiningAreaOrder is always null here.
        return DiningAreaActionService.getInstance().saveDiningAreaOrder(order,null);
    }

    public List<Order> findOrderListByOrderSeq(String orderSeq) {
        //根据订单号获取订单
        List<Order> orders = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderSeq(orderSeq);
        // A match on order sequence is returned as is, with no status filtering.
        if(orders != null && orders.size() >0 ){
          return orders;
        }
        //根据桌位获取订单并筛选
        List<Order> order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByTableName(orderSeq);
        // This list stays empty when the table search finds nothing, so the method never returns
        // null.
        List<Order> list= new ArrayList<>();
        if(order  != null && order.size() >0){
            for(int i = 0;i < order.size(); i++){
                // A table match is kept only if payStatus is neither 1 nor 4, tableUid is
                // non-empty, and customName is non-empty and not "1".
                if(order.get(i).getPayStatus()!= 1){
                    if(!TextUtils.isEmpty(order.get(i).getTableUid())){
                        if(!TextUtils.isEmpty(order.get(i).getCustomName())){
                            if(!order.get(i).getCustomName().equals("1")){
                                if(order.get(i).getPayStatus()!= 4){
                                    list.add(order.get(i));
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    public List<Order> findCompleteOrderListByOrderSeq(String orderSeq) {
        //从今天零点起，先按订单号查找，再按桌位查找
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DATE);
        // The deprecated Date constructor takes years since 1900 and a 0-based month, matching
        // Calendar.MONTH, and sets the time to 00:00:00 local. So startDate is the start of the
        // current day.
        Date startDate = new Date(year - 1900, month, day);
        List<Order> orders = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderSeqAndDate(orderSeq,startDate);
        if(orders != null && orders.size() >0 ){
            return orders;
        }
        // Table-name matches are returned exactly as OrderBiz gives them, with none of the status
        // filters applied in findOrderListByOrderSeq.
        List<Order> order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByTableNameAndDate(orderSeq,startDate);
        return order;
    }

    /**
     * isOpenViceFinish, isOpenVicecomplete and isOpenfindOrderListByOrderSeqMid all issue the same
     * isOpenViceByOnlineOrder request with the caller's params.
     */
    public Observable<String> isOpenViceFinish(Map<String,Object> params) {
        return  ServiceFactory.findApiService(ViceMachineService.class).isOpenViceByOnlineOrder(params);
    }

    public Observable<String> isOpenVicecomplete(Map<String,Object> params) {
        return ServiceFactory.findApiService(ViceMachineService.class).isOpenViceByOnlineOrder(params);
    }

    public Observable<String> isOpenfindOrderListByOrderSeqMid(Map<String, Object> params) {
        return ServiceFactory.findApiService(ViceMachineService.class).isOpenViceByOnlineOrder(params);
    }

    public Observable<NanoHttpdCreateOrderParams> isOpenViceSaveOrder(Map<String,Object> params) {
        // Sends the params to doCreateOrderMain and emits the NanoHttpdCreateOrderParams it
        // returns.
        return    ServiceFactory.findApiService(ViceMachineService.class).doCreateOrderMain(params);
    }
}
