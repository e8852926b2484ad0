/*
 * Uploads scan-to-order changes to the scan ordering service. doPostAddOrder sends an order JSON
 * with an update or delete operation plus the ids of returned dishes. When the server reports
 * success, it notifies the H5 side over MQTT with the order number. turnWaimaiItem sends price
 * summaries of a source and a target order with the ids of moved dishes, and only logs the reply.
 * The single instance comes from a holder class that the JVM initialises on the first getInstanse
 * call.
 */
package com.ixdenex.tablet.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.common.util.NullUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.dish.inner.utils.MqttHelper;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ScanOrderAction {

    private EventBus eventBus = EventBus.getDefault();

    private ScanOrderAction() {
    }

    public static ScanOrderAction getInstanse() {
        return ScanOrderActionHolder.INSTANCE;
    }

    private static class ScanOrderActionHolder {
        private static final ScanOrderAction INSTANCE = new ScanOrderAction();
    }

    /**
     * 上传扫码点餐的订单信息
     *
     * @param havegoods 操作类型 update/delete
     * @param newOrder  订单json
     * @param orderNum  订单号
     * @param backitems 菜品，只取退菜的id
     */
    public void doPostAddOrder(String havegoods, String newOrder, String orderNum, List<Item> backitems) {
        // Stays "[]" when backitems is null, so an update always sends an itemIds array.
        String uuids = "[]";
        if (backitems != null) {
            StringBuilder buffer = new StringBuilder();
            buffer.append("[");
            for (int i = 0; i < backitems.size(); i++) {
                if (backitems.get(i).get_id() != null) {
                    if (backitems.get(i).getIsBack() == 1) {
                        // A comma goes in only once the buffer holds more than the opening
                        // bracket, so skipped items leave no stray commas. For example, ids a
                        // (returned), b (not returned) and c (returned) give "[a,c]".
                        if (buffer.length() > 1) {
                            buffer.append(",");
                        }
                        buffer.append(backitems.get(i).get_id());
                    }
                }
            }
            buffer.append("]");
            uuids = buffer.toString();
        }
        Map<String, String> params = new HashMap<String, String>(0);
        params.put("operationType", havegoods);
        params.put("jsonOrder", newOrder);
        // An update sends an empty orderNum plus the returned-dish ids, and a delete sends the
        // real orderNum and no ids. Any other operation sends neither key.
        if ("update".equals(havegoods)) {
            params.put("orderNum", "");
            params.put("itemIds", uuids);
        } else if ("delete".equals(havegoods)) {
            params.put("orderNum", orderNum);
        }
        ScanApiService service = ServiceFactory.findApiService(ScanApiService.class);
        SubscriptionManager.getInstance().addSubscription(service.uploadScanOrder(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                if (!NullUtil.isEmpty(s)) {
                    JSONObject obj = JSON.parseObject(s);
                    // success is checked for null before unboxing, so a reply without that key
                    // sends no MQTT notice.
                    if (null != obj && null != obj.getBoolean("success") && obj.getBoolean("success")) {
                        // Uses the orderNum argument even for updates, although the request itself
                        // carried an empty one.
                        MqttHelper.posAddItemNoticeH5(orderNum);
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
            }
        });

    }

    /**
     * 转菜或者合并操作上传
     */
    public void turnWaimaiItem(Order puporder, Order pdpOrder, List<Item> backitems) {
        //backitems 是选中的菜品
        String uuids = "[]";
        if (backitems != null) {
            StringBuilder buffer = new StringBuilder();
            buffer.append("[");
            // Unlike doPostAddOrder, this joins every selected item id without filtering on return
            // status or on a null id.
            for (int i = 0; i < backitems.size(); i++) {
                buffer.append(backitems.get(i).get_id());
                if (i < backitems.size() - 1) {
                    buffer.append(",");
                }
            }
            buffer.append("]");
            uuids = buffer.toString();
        }
        //pulorder
        Map<String, Object> pulorder = new HashMap<>(0);
        // Each side is reduced to its order number and four price fields, and each is serialised
        // separately into sourceOrder and targetOrder.
        pulorder.put("orderNum", puporder.getOrderNum());
        pulorder.put("totalFee", puporder.getTotalFee());
        pulorder.put("originalPrice", puporder.getOriginalPrice());
        pulorder.put("totalPrices", puporder.getTotalPrices());
        pulorder.put("promotionPrice", puporder.getPromotionPrice());
        //pdporder
        Map<String, Object> pdporder = new HashMap<>(0);
        pdporder.put("orderNum", pdpOrder.getOrderNum());
        pdporder.put("totalFee", pdpOrder.getTotalFee());
        pdporder.put("originalPrice", pdpOrder.getOriginalPrice());
        pdporder.put("totalPrices", pdpOrder.getTotalPrices());
        pdporder.put("promotionPrice", pdpOrder.getPromotionPrice());
        final Map<String, Object> params = new HashMap<>(0);
        params.put("sourceOrder", JSON.toJSONString(pulorder));
        params.put("targetOrder", JSON.toJSONString(pdporder));
        params.put("itemsJson", uuids);

        ScanApiService service = ServiceFactory.findApiService(ScanApiService.class);
        SubscriptionManager.getInstance().addSubscription(service.turnWaimaiItem(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                // The outcome is only logged; no retry or event follows either success or failure.
                NorlaRixLogger.getLogger().logService("转菜上传结果", s);
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("转菜上传结果", msg);
            }
        });


    }
}
