/*
 * After an order is paid, finds its dining table and either clears it or checks it out, depending
 * on the "dining_clear" preference. Control runs from updateTableCleanOrBill to
 * updateMainViceMachineStateCleanOrBillAndRefresh and then to updateMachineStateCleanOrBill, which
 * picks cleaningMachine or billMachine on DiningAreaActionService. On success the vice machines
 * are refreshed and an EventBus event is posted. Toasts are switched to the main thread through
 * RxjavaHelper, so this chain can run on a worker thread.
 */
package com.ixdenex.diningarea.inner.utils;

import com.ixdenex.base.R;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.DiningArea;
import calsavel.bean.Order;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.functions.Action0;

public class DiningAreaHelper {

    /**
     * Acts only when pay status is 1. Any exception, including one from a null order or a failed
     * lookup, is caught and printed, so the caller never sees a failure.
     */
    public static void updateTableCleanOrBill(Order order) {
        try {
            if (order.getPayStatus() != 1) {
                return;
            }

            DiningTableBiz diningTableBiz = IManager.ManagerFactory.getService(DiningTableBiz.class);
            DiningArea diningArea = diningTableBiz.findTableByOrderNum(order.getOrderNum()); //根据账单号查询餐台
            if (diningArea != null) {
                // The pre-order print flag is reset on the in-memory table object before that
                // object is handed to the clear or check action.
                diningArea.setIsPrintPreOrder(0);
                updateMainViceMachineStateCleanOrBillAndRefresh(diningArea);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清台或结账，成功则刷新附机餐台
     */
    public static void updateMainViceMachineStateCleanOrBillAndRefresh(DiningArea diningArea) {
        // Result 3 (table state not handled) falls through both branches, so nothing is refreshed
        // and no toast is shown.
        final int flag = updateMachineStateCleanOrBill(diningArea);
        if (flag == 1) {//成功
            DiningAreaHelper.refreshViceTableArea();
            if (SpUtil.getBoolean("dining_clear")) {
                RxjavaHelper.switchThreadToMain(new Action0() {
                    @Override
                    public void call() {
                        ToastUtil.showShort(StringXmlUtil.getInstance()
                                                         .getString(R.string.auto_clear_table_success));
                    }
                });
            }
            // Posts "Refresh" under the tag "vice_refresh_table" for EventBus subscribers. This
            // happens only after a successful clear or check.
            EventBus.getDefault().post("Refresh", "vice_refresh_table");
        } else if (flag == 2) {
            // The failure message depends on the mode: clear mode gets the auto-clear failure
            // text, check mode gets the settlement error text.
            if (SpUtil.getBoolean("dining_clear")) {
                RxjavaHelper.switchThreadToMain(new Action0() {
                    @Override
                    public void call() {
                        ToastUtil.showShort(StringXmlUtil.getInstance()
                                                         .getString(R.string.auto_clear_table_fail));
                    }
                });
            } else {
                RxjavaHelper.switchThreadToMain(new Action0() {
                    @Override
                    public void call() {
                        ToastUtil.showShort(StringXmlUtil.getInstance()
                                                         .getString(R.string.table_square_account_error));
                    }
                });
            }
        }
    }

    /**
     * @return 1 成功，2 失败，3 未处理
     */
    public static int updateMachineStateCleanOrBill(DiningArea diningArea) {
        // States 1 and 2 are cleared or checked according to the preference, while state 3 is only
        // ever cleared. For example, state 3 with "dining_clear" off falls through into default
        // and returns 3 without calling any action.
        switch (diningArea.getState()) {
            case 1:
            case 2:
                if (SpUtil.getBoolean("dining_clear")) {
                    return cleaningMachine(diningArea)
                            ? 1 : 2;
                } else {
                    return billMachine(diningArea)
                            ? 1 : 2;
                }
            case 3:
                if (SpUtil.getBoolean("dining_clear")) {
                    return cleaningMachine(diningArea)
                            ? 1 : 2;
                }
            // Case 3 also reaches here when "dining_clear" is off.
            default:
                return 3;
        }
    }

    private static boolean cleaningMachine(DiningArea diningArea) {
        // Returns true only when the CLEAR action's result reports success. The third argument is
        // passed as null.
        return DiningAreaActionService.getInstance()
                                      .clearTable(diningArea.getUid(),
                                                  DiningAreaAction.CLEAR,
                                                  null).isSuccess();
    }

    private static boolean billMachine(DiningArea diningArea) {
        return DiningAreaActionService.getInstance()
                                      .check(diningArea, null, DiningAreaAction.CHECK)
                .isSuccess();
    }

    /**
     * Builds the refresh request from a fixed class code, this device's machine id from the config
     * XML and the shopper id, then hands it to RefreshServer.vicePosRefresh.
     */
    public static void refreshViceTableArea() {
        Map<String, Object> map = new HashMap<>();
        map.put("classCode", 10000);
        map.put("machineId", BaseApp.getInstance()
                                    .getConfigXml()
                                    .getMachineId()); //机身码
        map.put("shopperId", BaseApp.getInstance()
                                    .getShopperDetail()
                                    .getShopper_id()); //商户id
        RefreshServer.getInstance()
                     .vicePosRefresh(map);
    }
}
