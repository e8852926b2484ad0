/*
 * Pushes dining-table changes to remote order services after a table action. doDiningArea reads
 * the action's request model and notifies the secondary display when one is present. It then
 * branches by action type: a merge deletes the old order and updates the new one, a move reports
 * the table change, and copies and dish moves re-upload the affected orders. Koubei orders always
 * take the Koubei path, while other orders are uploaded only when AppConfig.scanstart is on.
 */
package com.ixdenex.tablet.action;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.model.DiningAreaRequestModel;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.CameTools;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.db.CreateOrderAction;
import com.ixdenex.tablet.nanohttpd.diningarea.NanoHttpdTable;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderHelper;

import calsavel.bean.DiningArea;
import calsavel.bean.Order;

public class ActionDo {

    public static void doDiningArea(IActionResultListener.ActionResult<DiningAreaRequestModel> event) {
        DiningAreaRequestModel data = event.getData();
        // With no request model there is nothing to sync, so even the secondary-display notice is
        // skipped.
        if (data == null) {
            return;
        }
        if (BaseApp.getInstance().isHasVice())
            PayOrderHelper.noticeTableRefreshVice();
        Order order = data.getNewOrder();

        // The numeric action id is turned into a string to look up the action type. Types without
        // a case do nothing beyond the secondary-display notice.
        switch (DiningAreaAction.getAction("" + event.getActionId())) {
            case MERGE_TABLE://该种类型下会有两个订单
                // A merge involves two orders: the old one is sent as a delete and the new one as
                // an update.
                Order downmergeOrder = data.getOldOrder();
                if (downmergeOrder != null) {
                    if (KoubeiHelper.isKoubeiOrder(downmergeOrder)) {
                        CreateOrderAction.doPostAddOrder_koubei("delete", downmergeOrder,"CLOSE");
                    } else {
                        if (AppConfig.scanstart) {
                            CreateOrderAction.doPostAddOrder("delete", String.valueOf(CameTools.convert(JSON.toJSONString(downmergeOrder))), downmergeOrder.getOrderNum(), null);
                        }
                    }
                }
                if (order != null) {
                    if (KoubeiHelper.isKoubeiOrder(order)) {
                        CreateOrderAction.doPostAddOrder_koubei("update", order,"WAIT_PAY");
                    } else {
                        if (AppConfig.scanstart) {
                            // Computed from the original order's items; the price rewrite below
                            // changes only the copy.
                            String arrayStr = CreateOrderAction.resutlItemsStr(order.getItems());
                            //复制一份order去上传，避免order改变
                            Order o = JSON.parseObject(String.valueOf(CameTools.convert(JSON.toJSONString(order))), Order.class);
                            // For each item, price is the property amount per unit. Weighed items
                            // (isWeight 1) use propPrice as it is, and others divide it by
                            // buyConut. That amount is added back into buyPrice and becomes the
                            // new propPrice. For example, propPrice 6, buyConut 3 and buyPrice 10
                            // give price 2, buyPrice 12 and propPrice 2.
                            for (int i = 0; i < o.getItems().size(); i++) {
                                double price;
                                if (1 == o.getItems().get(i).getIsWeight()) {
                                    price = o.getItems().get(i).getPropPrice();
                                } else {
                                    price = DoubleUtil.div(o.getItems().get(i).getPropPrice(), o.getItems().get(i).getBuyConut());//非称重菜按数量算属性单价
                                }
                                //还原单价买价和属性金额
                                o.getItems().get(i).setBuyPrice(DoubleUtil.add(o.getItems().get(i).getBuyPrice(), price));
                                o.getItems().get(i).setPropPrice(price);
                            }
                            o.setPeopleNumber(order.getPeopleNumber());
                            // The upload sends the adjusted copy but uses the original order's
                            // number and item string.
                            CreateOrderAction.doPostAddOrder("update", String.valueOf(CameTools.convert(JSON.toJSONString(o))), order.getOrderNum(), arrayStr);
                        }
                    }
                }
                break;
            case MOVE_TABLE:
                DiningArea oldDining = data.getOldDining();
                DiningArea newDining = data.getNewDining();
                if (order != null) {
                    if (KoubeiHelper.isKoubeiOrder(order)) {
                        // Koubei orders report the move through doMergeTable, with an empty third
                        // argument and the new table uid last. Other orders use doChangeTable,
                        // with the two uids in the second and third positions.
                        NanoHttpdTable.doMergeTable(order.getOrderNum(), oldDining.getUid(), "", newDining.getUid());
                    } else {
                        if (order != null && AppConfig.scanstart)
                            NanoHttpdTable.doChangeTable(order.getOrderNum(), oldDining.getUid(), newDining.getUid(), "");
                    }
                }
                break;
            case COPY_TABLE:
                if (order != null) {
                    if (KoubeiHelper.isKoubeiOrder(order)) {
                        // A copied table re-uploads the whole order unchanged, unlike the merge
                        // path, which first rewrites item prices on a copy.
                        CreateOrderAction.doPostAddOrder_koubei("update", order,"WAIT_PAY");
                    } else {
                        if (AppConfig.scanstart) {
                            String arrayStr = CreateOrderAction.resutlItemsStr(order.getItems());
                            CreateOrderAction.doPostAddOrder("update", String.valueOf(CameTools.convert(JSON.toJSONString(order))), order.getOrderNum(), arrayStr);

                        }
                    }
                }
                break;
            case MOVE_VEGETABLES:
                Order neworder = data.getNewOrder();
                Order oldOrder = data.getOldOrder();
                // The Koubei check uses order, which is the same getNewOrder value as neworder, so
                // both orders follow the new order's path.
                if (KoubeiHelper.isKoubeiOrder(order)) {
                    if (neworder != null) {
                        CreateOrderAction.doPostAddOrder_koubei("update", neworder,"WAIT_PAY");

                    }
                    if (oldOrder != null) {
                        CreateOrderAction.doPostAddOrder_koubei("update", oldOrder,"WAIT_PAY");

                    }
                } else {
                    if (AppConfig.scanstart) {

                        // Both the receiving order and the giving order are re-uploaded, so each
                        // side's item list is sent after the move.
                        if (neworder != null) {
                            String arrayStr = CreateOrderAction.resutlItemsStr(neworder.getItems());
                            //新餐台菜品
                            CreateOrderAction.doPostAddOrder("update", String.valueOf(CameTools.convert(JSON.toJSONString(neworder))), neworder.getOrderNum(), arrayStr);
                        }
                        if (oldOrder != null) {
                            String arrayStr = CreateOrderAction.resutlItemsStr(oldOrder.getItems());
                            //老餐台菜品
                            CreateOrderAction.doPostAddOrder("update", String.valueOf(CameTools.convert(JSON.toJSONString(oldOrder))), oldOrder.getOrderNum(), arrayStr);
                        }
                    }
                }
                break;
        }
    }




}
