/*
 * Declares the three-part contract for the order screen: a View that renders lists, details,
 * dialogs and navigation, a Model whose operations are asynchronous and return RxJava 1
 * Observables, and a Presenter that receives the user's actions. List rows travel as
 * KoubeiOrderBean.OrdersBean, while stored orders travel as Order and OrderDetailForKoubei, which
 * the Model can build from an Order through makeDetail.
 */
package com.ixdenex.koubei;

import com.ixdenex.koubei.bean.PostPayProcessOrderParams;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean.OrdersBean;

import calsavel.bean.Order;
import calsavel.bean.OrderDetailForKoubei;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;

import rx.Observable;

public interface KoubeiOrderContract {

    /**
     * Callbacks toward the screen; getOrder, getRefusedKey and getRefundKey are the only members
     * that return a value, so the caller can read a row by position and resolve two keys from the
     * screen, while every other member is a void command.
     */
    interface View {
        void cleanList();

        void setStandingDownTableCount(long count);

        void notifyItemListData(KoubeiOrderBean.OrdersBean item);

        void cleanDetail();

        void setDetail(OrdersBean item);

        void notifyOrderListData(List<OrdersBean> data, boolean isNewData);

        void showBackPopupWindow(String title, OrdersBean item);

        void hasNewKouBeiOrder();

        void showNewOrderTips(String tips);

        void showUnselectedBatchAlertDialog(PostPayProcessOrderParams orderParams);

        void showAcceptOrderAlertDialog(PostPayProcessOrderParams orderParams);

        void setMenu(int menuID);

        void autoChanged(boolean checked);

        void showAutoAlertDialog();

        OrdersBean getOrder(int position);

        String getRefusedKey(String refusedKey);

        String getRefundKey(String s);

        void dismissPopupWiindow();

        void tabChange(int menuID, int type);

        void menuChanged(int type, boolean checked);

        void refreshCurrentItem();

        void intentToPayActivity(Order order);

        void intentToBingdingTable(OrderDetailForKoubei detail, int position);
    }

    /**
     * All members except dealOrderWaitForTableDb, makeDetail and refundSaveAndPrint return an
     * Observable; the methods that take a Map<String, Object> of request fields answer with
     * Observable<String>, except getKouberOrder, which yields a KoubeiOrderBean.
     */
    interface Model {
        Observable<Boolean> doGetOrder(OrdersBean item, boolean isAutoMenu, OrderDetailForKoubei order, int orderType);

        Observable<String> acceptRefund(Map<String, Object> params);

        Observable<KoubeiOrderBean> getKouberOrder(Map<String, Object> params, boolean isAuto);

        Observable<String> automaticAcceptOrderLogging(Map<String, Object> params);

        Observable<Order> findOrderByOrderNum(String outTradeNo);

        Observable<String> prepare(Map<String, Object> prepareMap);

        Observable<String> rejectRefund(Map<String, Object> rejectRefundMap);

        Observable<String> refundOrder(Map<String, Object> refundOrderMap);

        Observable<String> hexiao(Map<String, Object> orderCancellationMap);

        void dealOrderWaitForTableDb(String orderNum);

        Observable<String> abnormalDataUpload(@FieldMap Map<String, Object> uploadMap);

        /**
         * afterDoHexiao and afterDoGetOrder take a full Order, while doHexiao and doGetOrder take
         * an order number or a list row plus flags.
         */
        Observable<Boolean> afterDoHexiao(Order order);

        Observable<Boolean> doHexiao(String orderNum, String extId, boolean b);

        /**
         * Overloaded: this form takes a whole OrderDetailForKoubei, the next takes the order
         * number, table id and area name as separate strings.
         */
        Observable<Boolean> doChangeTable(OrderDetailForKoubei detail);

        Observable<Boolean> doChangeTable(String orderNum, String tableId, String areaName);

        Observable<String> autoProcessOrder(Map<String, Object> param);

        OrderDetailForKoubei makeDetail(Order item);

        void refundSaveAndPrint(Order order, String reason);

        Observable<Boolean> afterDoGetOrder(Order order);

        Observable<String> processOrder(Map<String, Object> param);

        Observable<Boolean> sitDown(OrdersBean item);


        Observable<String> prepareOrder(Map<String, Object> paramsMap);

        /**
         * Unlike doGetOrder, this variant takes two boolean flags and no OrderDetailForKoubei or
         * order type.
         */
        Observable<Boolean> doGetOrderAuto(OrdersBean ordersBean, boolean isAuto, boolean isFirst);

        Observable<Boolean> refusedWaimai(String reason, String orderId);

    }

    /**
     * Entry points for user actions; getPosition and setPosition form a getter and setter pair for
     * a selected position, and getType exposes a type value to callers.
     */
    interface Presenter {
        void threeButtonsClick(int btnPos, String url);

        void menuChanged(int menuID, boolean isChecked);

        void initLoading(boolean loading);

        void refundOrder(String refundPsw, String reason, String refundFee);

        void setIsAuto(boolean isAutoTab);

        void acceptRefund(String refundPsw);

        void rejectRefund(String text);

        void hexiao(String text);

        void getData(int menuID, boolean b, boolean isRefresh);

        void automaticAcceptOrderLogging(boolean isAuto);

        void orderListClick(int position);

        void prepare();

        int getPosition();

        int getType();

        void setPosition(int position);

        void refusedWaimai(String text);

    }


}
