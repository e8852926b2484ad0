/*
 * Saves orders and payment details sent as JSON and answers each call with a JSON-serialized
 * PayOrderResult that carries a success flag and a localized message. saveOrder fills in a missing
 * order number and id, stores the order, and only after a successful save updates table state,
 * tells the secondary screen to refresh its tables, and may push a Koubei upload. updatePayDetail
 * only overwrites a detail that already exists, matched by pay order number. Notifications go out
 * as EventBus posts with string tags, or as maps with a numeric classCode passed to RefreshServer.
 */
package com.ixdenex.tablet.nanohttpd.pay;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;
import com.ixdenex.diningarea.inner.utils.DiningAreaHelper;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.db.CreateOrderAction;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.DiningArea;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/***
 * 支付处理帮助类
 */
public class PayOrderHelper {

    /**
     * 保存订单
     */
    public static String saveOrder(String orderStr) {

        // The parsed order is checked for null only; no empty-string check runs before parsing
        // here.
        Order order = JSON.parseObject(orderStr, Order.class);

        if (order == null) {
            PayOrderResult result = new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_order_empty));
            return JSON.toJSONString(result);
        }

        //唯一订单号
        if (TextUtils.isEmpty(order.getOrderNum())) {
            // The generated order number is derived from the id of the first stored user info
            // record.
            String orderNum = PrimaryKeyUtil.createOrderNum(IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo().getId());
            order.setOrderNum(orderNum);
        }
        //唯一订单id
        if (order.get_id() == null || order.get_id() == 0) {
            // An id of either null or 0 counts as missing, so a client that sends 0 gets a newly
            // generated id.
            long orderId = PrimaryKeyUtil.createAutoOrderId();
            order.set_id(orderId);
        }
        //保存数据
        boolean success = IManager.ManagerFactory.getService(OrderBiz.class).saveOrder(order);
        // The three follow-up steps run only after a successful save, in this order: table state,
        // secondary-screen table refresh, then Koubei upload.
        if (success) {
            //更新pos、安卓端桌状态
            PayOrderHelper.updateTableState(order);

            //通知服务员端桌有更新
            PayOrderHelper.noticeTableRefreshVice();

            //如果是口碑订单，则上传该订单
            PayOrderHelper.uploadOrder(order);
        }

        // The order is attached whether or not the save succeeded, so the caller gets back any
        // generated order number and id. On failure the message is the generic save-failed string.
        PayOrderResult result = new PayOrderResult(success, StringXmlUtil.getInstance().getString(success ? R.string.main_save_order_success : R.string.main_save_pay_info_failed), order);
        return JSON.toJSONString(result);
    }

    /**
     * 保存主屏扫码记录
     */
    public static String saveMainSweepPayDetail(String payDetail_str) {
        // An empty body and an unparseable body are rejected with different messages.
        if (TextUtils.isEmpty(payDetail_str)) {
            PayOrderResult result = new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_pay_info_data_exception));
            return JSON.toJSONString(result);
        }
        Order payOrder = JSON.parseObject(payDetail_str, Order.class);
        if (payOrder == null) {
            PayOrderResult result = new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_pay_has_no_info));
            return JSON.toJSONString(result);
        }

        // Storing the main-screen scan payment is handed to OrderActionService.
        OrderActionService.getInstance().saveMainScanPayDetails(payOrder);

        PayOrderResult result = new PayOrderResult(true, StringXmlUtil.getInstance().getString(R.string.main_save_pay_info_success));
        return JSON.toJSONString(result);
    }


    /**
     * 保存支付明细
     */
    public static String updatePayDetail(String orderPayDetailJson) {
        if (TextUtils.isEmpty(orderPayDetailJson)) {
            PayOrderResult orderResult = new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_pay_info_data_exception));
            return JSON.toJSONString(orderResult);
        }
        OrderPayDetailEty payDetail = JSON.parseObject(orderPayDetailJson, OrderPayDetailEty.class);
        if (payDetail == null) {
            PayOrderResult orderResult = new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_pay_has_no_info));
            return JSON.toJSONString(orderResult);
        }
        // An update needs an existing detail with the same pay order number; this method never
        // inserts a new one.
        OrderPayDetailEty oldDetail = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailByPayOrderNum(payDetail.getPay_order_num());
        if (oldDetail == null) {
            PayOrderResult orderResult = new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_pay_has_no_info));
            return JSON.toJSONString(orderResult);
        }
        // The stored primary key is copied onto the incoming detail so the update targets the
        // existing row, not one keyed by whatever PId the client sent.
        payDetail.setPId(oldDetail.getPId());
        boolean result = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).updatePayDetail(payDetail);
        if (!result) {
            PayOrderResult orderResult = new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_save_pay_info_failed));
            return JSON.toJSONString(orderResult);
        }
        PayOrderResult orderResult2 = new PayOrderResult(true, StringXmlUtil.getInstance().getString(R.string.main_save_pay_info_success));
        return JSON.toJSONString(orderResult2);
    }


    /**
     * 支付成功之后，更新餐台状态
     */
    private static void updateTableState(Order order) {
        // Orders without a table uid skip every table notification below.
        if (TextUtils.isEmpty(order.getTableUid()))
            return;

        // Only orders whose payStatus is 1 change table state.
        if (order.getPayStatus() == 1) {
            String orderNum = order.getOrderNum();
            DiningTableBiz tableBiz = IManager.ManagerFactory.getService(DiningTableBiz.class);
            // 根据订单号查找餐台
            DiningArea diningAreaEty = tableBiz.findTableByOrderNum(orderNum);
            if (diningAreaEty != null) {
                // The pre-order print flag is reset to 0 before the table is passed to
                // DiningAreaHelper.
                diningAreaEty.setIsPrintPreOrder(0);
                DiningAreaHelper.updateMachineStateCleanOrBill(diningAreaEty);
                //	通知安桌服务员界面，更新无效餐台
                if (SpUtil.getBoolean("dining_clear")) {
                    EventBus.getDefault().post("notshow", "diningarea_table_show");
                }

                // Listeners on the "diningareaname" tag receive the order number, not the table
                // object.
                EventBus.getDefault().post(orderNum, "diningareaname");

            }

            //主屏支付完成后，通知副屏刷新
            EventBus.getDefault().post("Refresh", "vice_refresh_table");

            //通知服务员界面，更新桌台
            EventBus.getDefault().post("table", "refresh_online_order");
        }
    }

    /**
     * 上传订单
     */
    private static void uploadOrder(Order order) {
        // Upload happens only for a Koubei order whose payStatus is 1 and whose isReverseCheckout
        // is 0; any other combination does nothing.
        if (KoubeiHelper.isKoubeiOrder(order) && order.getPayStatus() == 1 && order.getIsReverseCheckout() == 0) {
            //保存后，立马触发推送
            CreateOrderAction.doPostAddOrder_koubei("update", order, "SUCCESS");
        }
    }

    /**
     * 订单更新，通知副屏刷新
     */
    public static void noticeOrderRefreshVice(Order order) {

        //支付完成，如果是餐台订单，通知副屏刷新
        if (order.getTableUid() != null && order.getPayModel() == 10) {
            // Table orders with payModel 10 send class code 50001 with the machine and shopper
            // ids. Every other order goes to the else branch.
            String localMachineId = BaseApp.getInstance().getConfigXml().getMachineId();
            Map<String, Object> transMap = new HashMap<>(3);
            transMap.put("classCode", 50001);
            transMap.put("machineId", localMachineId);
            transMap.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            RefreshServer.getInstance().vicePosRefresh(transMap);

        } else {
            // The order's items are keyed by the order id and serialized under dataJson with class
            // code 30000. For example, order id 7 gives a dataJson of the form {7: [...items]}.
            Map<Long, Object> itemMap = new HashMap<>();
            itemMap.put(order.get_id(), order.getItems());
            Map<String, Object> transMap = new HashMap<>();
            transMap.put("classCode", 30000);
            transMap.put("dataJson", JSON.toJSONString(itemMap));
            RefreshServer.getInstance().vicePosRefresh(transMap);

        }
    }

    /**
     * 通知副屏，刷新餐台
     */
    public static void noticeTableRefreshVice() {
        // Builds the same machine and shopper map as the table branch above but with class code
        // 10000. saveOrder calls this after every successful save, whatever the payStatus.
        String localMachineId = BaseApp.getInstance().getConfigXml().getMachineId();
        Map<String, Object> transMap = new HashMap<>(3);
        transMap.put("classCode", 10000);
        transMap.put("machineId", localMachineId);
        transMap.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        RefreshServer.getInstance().vicePosRefresh(transMap);
    }
}
