/*
 * Seats Koubei orders at dining tables and keeps each table's Koubei booking counter in step with
 * the stored booking records. The private prepareForDinnerProcess does the work. Its three public
 * wrappers decide two things: whether a failure is reported by event or by an alert screen, and
 * whether an occupied table may be taken anyway, which is read from getPrintConfig. When a table
 * can't be taken, the booking is stored or moved and the counters are adjusted through
 * deleteUpdateTable and increaseUpdateTable. When it can, the booking is deleted, the table is
 * marked occupied and the local order is updated. Most paths end with refreshTableArea so that
 * table views redraw.
 */
package com.ixdenex.koubei;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.R;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OnlinePrinterBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.koubei.bean.DownTableFaildEvent;
import com.ixdenex.koubei.bean.DownTableSuccessEvent;
import com.ixdenex.koubei.bean.KoubeiChangeTableEvent;
import com.ixdenex.koubeiapi.IKoubeiService;
import com.ixdenex.print.inner.event.impl.KoubeiKitchenPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.DiningArea;
import calsavel.bean.OnlinePrintConfig;
import calsavel.bean.Order;
import calsavel.bean.OrderDetailForKoubei;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.simple.eventbus.EventBus;

public class KoubeiTableHelper {

    /**
     * Lazily created shared instance. All callers go through getInstance, so the synchronized
     * prepare methods lock on this one object and run one at a time.
     */
    private static KoubeiTableHelper instance;

    private KoubeiTableHelper() {
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static KoubeiTableHelper getInstance() {

        if (instance == null) {
            synchronized (KoubeiTableHelper.class) {
                if (instance == null) {
                    instance = new KoubeiTableHelper();
                }
            }
        }
        return instance;

    }

    /**
     * 口碑处理下桌码 _ 弹窗形式提示桌台状态
     * @return 桌台当前状态 404:桌台不存在 -3:桌台已被其他订单占用 -2:其他状态 -1:非空闲 1:下桌成功
     */
    public synchronized int prepareForDinnerProcess(Context context, OrderDetailForKoubei orderDetail, String tableUid) {
        // Forcing here depends on the stored setting: only a forcedDownTable value of 1 forces.
        // getPrintConfig fills in 0 when the value is absent, so by default an occupied table is
        // not taken.
        return prepareForDinnerProcess(context, orderDetail, tableUid, false,
                1 == getPrintConfig().getForcedDownTable());
    }

    /**
     * 口碑处理下桌码 _ 强制下桌
     * @return 桌台当前状态 404:桌台不存在 -3:桌台已被其他订单占用 -2:其他状态 -1:非空闲 1:下桌成功
     */
    public synchronized int prepareForDinnerProcessRetry(Context context, OrderDetailForKoubei orderDetail, String tableUid) {
        // Always forces, so a table in state 1, or in state 3 holding another order, is taken
        // anyway. Table states other than 0, 1 and 3 still fail.
        return prepareForDinnerProcess(context, orderDetail, tableUid, false, true);
    }

    /**
     * 口碑自动处理下桌码 _ 不弹窗，通过事件通知
     * @return 桌台当前状态 404:桌台不存在 -3:桌台已被其他订单占用 -2:其他状态 -1:非空闲 1:下桌成功
     */
    public synchronized int prepareForDinnerProcessAuto(Context context, OrderDetailForKoubei orderDetail, String tableUid) {
        // Same forcing rule as the dialog variant, but a failure is posted as a
        // DownTableFaildEvent instead of opening an alert screen.
        return prepareForDinnerProcess(context, orderDetail, tableUid, true, 1 == getPrintConfig().getForcedDownTable());
    }

    /**
     * 确认口碑下桌码时创建的一些信息，桌台锁定、处理预定信息
     * @param isAutoHandle 是否自动处理
     * @param isForce 是否强制下桌（强制下桌时即使桌台非空闲或处理的不是之前的预定也直接下桌）
     * @return 桌台当前状态 404:桌台不存在 -3:桌台已被其他订单占用 -2:其他状态 -1:非空闲 1:下桌成功
     */
    private synchronized int prepareForDinnerProcess(Context context, OrderDetailForKoubei orderDetail, String tableUid, boolean isAutoHandle, boolean isForce) {
        // A missing table returns 404 at once, before any booking change, refresh or finish event.
        DiningArea diningArea = ManagerFactory.getService(DiningTableBiz.class).findTable(tableUid);
        if (null == diningArea) {//桌台不存在
            return 404;
        }
        boolean isModify = true;
        // The stored booking is preferred so that its current table is known. When none is stored,
        // the incoming detail is used instead, and isModify records that it has not been saved
        // yet.
        OrderDetailForKoubei updateOrder = ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderDetailForKoubei(orderDetail.getOrderNum());
        if (null == updateOrder) {
            updateOrder = orderDetail;
            isModify = false;
        }

        //可接单状态判断
        int dealState = -2;
        // Maps the table state to a result code: 0 gives 1, 1 gives -1, 3 gives -3, and any other
        // state stays -2.
        if (diningArea.getState() == 0) {
            dealState = 1;
        } else if (1 == diningArea.getState()) {
            dealState = -1;
        } else if (diningArea.getState() == 3) {
            dealState = -3;
        }

        // Seating is allowed when the table is free, when it already holds this same order, or
        // when forcing and the table is either in state 1 or holds a different order. Example: a
        // table in state 3 holding order A, seated with order B and no force, gives -3 and lands
        // in this failure branch; with force, B is seated. A code of -2 never seats, even when
        // forced.
        if (!(dealState == 1 || (isForce
                && (dealState == -1 || (dealState == -3 && !TextUtils.equals(diningArea.getOrderNums(), updateOrder.getOrderNum()))))//强制下桌
                || (dealState == -3 && TextUtils.equals(diningArea.getOrderNums(), updateOrder.getOrderNum()))//可以下桌
        )) {//不能直接下桌
            {
                //保存口碑关联订单
                //此口碑订单之前已是关联订单，在改单把订单对应桌台改为其它桌台 更改当前订单
                String oldTableUid = updateOrder.getTableUid();
                // Rebinds the booking to the requested table and marks it handled, even though
                // seating failed. oldTableUid keeps the previous table so its counter can be
                // lowered.
                updateOrder.setTableUid(tableUid);
                updateOrder.setDealStatus(1);
                updateOrder.setTableName(diningArea.getName());
                updateOrder.setUpdateDate(new Date());
                boolean isSaveSuccess = ManagerFactory.getService(OrderDetailForKoubeiBiz.class).updateOrderDetailForKoubei(updateOrder);
                if (isSaveSuccess) {//如果保存成功则更新检食的内容
                    //已处理的单如果有改单店铺换桌则之前的桌号锁定应该去掉
                    //还需要在预定参数上减掉一个值
                    deleteUpdateTable(oldTableUid);
                    increaseUpdateTable(tableUid);
                    // Compares against the incoming detail, not the stored booking, so the local
                    // order is rebound and the change event posted only when the caller's table
                    // differs from tableUid.
                    if (!TextUtils.equals(orderDetail.getTableUid(), tableUid)) {
                        //订单的桌子改变了，重新绑定订单
                        Order changeTableOrder = ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(updateOrder.getOrderNum());
                        if (null != changeTableOrder) {
                            changeTableOrder.setTableUid(tableUid);
                            changeTableOrder.setTableNum(diningArea.getName());
                            ManagerFactory.getService(OrderBiz.class).updateOrderInfo(changeTableOrder);
                        }
                        //发送桌号更改通知
                        KoubeiChangeTableEvent event = new KoubeiChangeTableEvent(orderDetail.getOrderNum(), tableUid, diningArea.getName());
                        EventBus.getDefault().post(event, "koubei_change_table");
                    }
                } else {
                    // When the update fails for a booking that was never stored, the booking is
                    // inserted instead. saveBooking also raises the new table's count, so no
                    // increase call is made here.
                    if (!isModify) {//预订尚未存入，新增保存
                        saveBooking(updateOrder);
                        //预订存入后还需要更新订单的桌台信息
                        //订单
                        Order changeTableOrder = ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(updateOrder.getOrderNum());
                        if (null != changeTableOrder) {
                            changeTableOrder.setTableUid(tableUid);
                            changeTableOrder.setTableNum(diningArea.getName());
                            ManagerFactory.getService(OrderBiz.class).updateOrderInfo(changeTableOrder);
                        }
                        //发送桌号更改通知
                        KoubeiChangeTableEvent event = new KoubeiChangeTableEvent(orderDetail.getOrderNum(), tableUid, diningArea.getName());
                        EventBus.getDefault().post(event, "koubei_change_table");
                    }
                }
            }
            //弹窗提示
            if (isAutoHandle) {
                EventBus.getDefault().post(new DownTableFaildEvent(updateOrder.getOrderNum(), diningArea.getName(), dealState), "koubei_down_table_faild_alert");
            } else {
                IKoubeiService koubeiService = ManagerFactory.getManage().service(IKoubeiService.class);
                // Without the Koubei service the method returns here with the failure code, so the
                // finish event and final refresh below are not posted on this path.
                if (null == koubeiService) {
                    ToastUtil.show(BaseAppication.baseApp, StringXmlUtil.getInstance().getString(R.string.koubei_component_unload));
                    NorlaRixLogger.getLogger().logService("KoubeiTableHelper$prepareForDinnerProcess", "口碑组件未加载");
                    return dealState;
                } else {
                    // No alert opens when the table already holds this order number. The alert
                    // receives the code, the table name and the booking as extras.
                    if ((!TextUtils.equals(diningArea.getOrderNums(), updateOrder.getOrderNum()))) {
                        Intent downTableAlert = new Intent(context, koubeiService.getDownTableAlert());
                        downTableAlert.putExtra("tableState", dealState);
                        downTableAlert.putExtra("tableName", diningArea.getName());
                        downTableAlert.putExtra("book_detail_koubei", updateOrder);
                        context.startActivity(downTableAlert);
                    }
                }
            }
        } else {
            //可以下桌
            //还需要将相应的预定删除
            if (ManagerFactory.getService(OrderDetailForKoubeiBiz.class).deleteOrderDetailForKoubei(updateOrder.getOrderNum(), updateOrder.getTableUid())) {
                deleteUpdateTable(diningArea);
                //如果是调换桌台原来桌号不会和后面的桌号相同，故这里需要将调桌的桌号的预定重置，因为当前桌没有处理调桌成功
                if (!tableUid.equals(orderDetail.getTableUid())) {
                    deleteUpdateTable(orderDetail.getTableUid());
                }
            }
            //处理订单
            diningArea.setOrderNums(orderDetail.getOrderNum());
            diningArea.setOriginal_price(orderDetail.getOriginal_price());
            diningArea.setState(3);
            diningArea.setPersons(updateOrder.getPersonNumber());
            diningArea.setCreateTime(new Date());
            //检查口碑订单对应的本地订单是否有同订单号订单
            String printMsg = "";
            // The table total, table move, seated flag and kitchen notice apply only when a local
            // order with this number exists; otherwise the table is still marked occupied.
            Order exitsOrder = ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(updateOrder.getOrderNum());
            if (null != exitsOrder) {
                diningArea.setTotalPrice(exitsOrder.getTotalPrices());
                if (!TextUtils.equals(exitsOrder.getTableUid(), tableUid)) {
                    exitsOrder.setTableUid(tableUid);
                    exitsOrder.setTableNum(diningArea.getName());
                    KoubeiChangeTableEvent event = new KoubeiChangeTableEvent(orderDetail.getOrderNum(), tableUid, diningArea.getName());
                    EventBus.getDefault().post(event, "koubei_change_table");
                }
                exitsOrder.setKoubeiDownTalbe(1);
                ManagerFactory.getService(OrderBiz.class).updateOrderInfo(exitsOrder);
                printMsg = StringXmlUtil.getInstance().getString(R.string.koubei_table_sited);
                //口碑预约订单（有到店时间且非立即、非外卖）不提醒通知厨房
                boolean isAccept = 1 == exitsOrder.getKoubeiSource() && !TextUtils.isEmpty(exitsOrder.getReachTime()) && !exitsOrder.getReachTime().contains("立即")
                        && 0 == exitsOrder.getIsOut() && 11 != exitsOrder.getOrderStatus()
                        && (0 == exitsOrder.getOrderType() || 2 == exitsOrder.getOrderType());
                //检测是否已打印
                OnlinePrintConfig printConfig = ManagerFactory.getService(OnlinePrinterBiz.class).find();
                // A missing config or print time counts as 0, so the kitchen notice is sent; only
                // a print time of 4 suppresses it. Example: printTime 1 with isAccept false posts
                // the kitchen print event and appends the notify text to printMsg.
                int printTime = null != printConfig && null != printConfig.getPrintTime() ? printConfig.getPrintTime() : 0;

                if (4 == printTime || isAccept) {//不打印或预约订单时不提醒打印消息
                } else {//下桌提醒打印
                    KoubeiKitchenPrintEvent event = new KoubeiKitchenPrintEvent(exitsOrder, 0);
                    EventBus.getDefault().post(event, "print_kitchen_transfer_for_koubei");
                    printMsg += StringXmlUtil.getInstance().getString(R.string.koubei_notify_kitchen);
                }
                EventBus.getDefault().post(new DownTableSuccessEvent(printMsg, exitsOrder), "down_table_success");
            }
            // Saves the occupied state together with the counter lowered earlier. refreshTableArea
            // runs here and runs again after the finish event below.
            ManagerFactory.getService(DiningTableBiz.class).updateTable(diningArea);
            dealState = 1;
            refreshTableArea();
        }
        // Posted on every path that reaches here, carrying 1 after seating or the failure code
        // otherwise.
        EventBus.getDefault().post(dealState, "koubei_down_table_finish");
        refreshTableArea();
        return dealState;
    }

    /**
     * 口碑桌台更新方法，预定数量减一，并清除相应的口碑预定信息
     */
    private void deleteUpdateTable(DiningArea diningArea) {
        // Changes only the passed object; the caller must save it. Example: a count of 3 becomes 2
        // and the booking flag stays; a count of 1 becomes 0 and the flag is cleared; a null count
        // leaves both untouched.
        if (diningArea.getBookNumForKoubei() != null) {
            int tableBookNum = diningArea.getBookNumForKoubei() - 1;
            if (tableBookNum > 0) {
                diningArea.setBookNumForKoubei(tableBookNum);
            } else {
                diningArea.setBookForKoubei(0);
                diningArea.setBookNumForKoubei(0);
            }
        }
    }

    /**
     * 口碑桌台更新方法，预定数量减一，并清除相应的口碑预定信息
     */
    public void deleteUpdateTable(String tableUid) {
        // Loads the table by uid and saves it even when its count is null; an unknown uid does
        // nothing. Counting works as in the object overload: 2 becomes 1, while 1 or 0 becomes 0
        // with the flag cleared.
        DiningArea updateTable = ManagerFactory.getService(DiningTableBiz.class).findTable(tableUid);
        if (null != updateTable) {
            if (updateTable.getBookNumForKoubei() != null) {
                int tableBookNum = updateTable.getBookNumForKoubei() - 1;
                if (tableBookNum > 0) {
                    updateTable.setBookNumForKoubei(tableBookNum);
                } else {
                    updateTable.setBookForKoubei(0);
                    updateTable.setBookNumForKoubei(0);
                }
            }
            ManagerFactory.getService(DiningTableBiz.class).updateTable(updateTable);
        }
    }

    /**
     * 口碑桌台更新方法，预定数量加一，并更新相应的口碑预定信息
     */
    public void increaseUpdateTable(String tableUid) {
        // Sets the booking flag and adds one to the count, starting from 1 when the count is null.
        // An unknown uid does nothing.
        DiningArea updateTable = ManagerFactory.getService(DiningTableBiz.class).findTable(tableUid);
        if (null != updateTable) {
            updateTable.setBookForKoubei(1);
            if (updateTable.getBookNumForKoubei() != null) {
                updateTable.setBookNumForKoubei(updateTable.getBookNumForKoubei() + 1);
            } else {
                updateTable.setBookNumForKoubei(1);
            }
            ManagerFactory.getService(DiningTableBiz.class).updateTable(updateTable);
        }
    }

    /**
     * 预定订单保存
     */
    public void saveBooking(final OrderDetailForKoubei bookOrder) {
        try {
            // The insert and the counter increase run together in one callInTx call. The callable
            // returns true whether or not the insert succeeded, and the count rises only when it
            // did.
            Callable<Boolean> call = new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    //保存预订单
                    if (ManagerFactory.getService(OrderDetailForKoubeiBiz.class).saveOrderDetailForKoubei(bookOrder)) {
                        //更新检食桌台
                        increaseUpdateTable(bookOrder.getTableUid());
                }
                    return true;
                }
            };
            DBAppication.baseApp.callInTx(call, false);
        } catch (Exception e) {
            // Any exception from the transaction is printed and swallowed, and the refresh below
            // still runs.
            e.printStackTrace();
        }
        refreshTableArea();
    }

    /**
     * 删除预定单
     */
    public void deleteOrderDetailUpdateTable(final String orderNum, final String tableUid) {
        DiningArea updateTable = ManagerFactory.getService(DiningTableBiz.class).findTable(tableUid);
        if (null != updateTable) {
            // orderNum must be non-null, since equals is called on it. When the table's current
            // order is this one, the table itself is cleared; otherwise only the booking for that
            // table is removed.
            if (orderNum.equals(updateTable.getOrderNums())) {
                //当前桌台已处理的口碑订单，将桌台清空
                if (updateTable.getState() != 0) {
                    DiningAreaActionService.getInstance().resetDiningArea(updateTable);
                    updateTable.setState(0);
                    updateTable.setStore(false);
                    updateTable.setOrderNums("");
                    updateTable.setOriginal_price(0.0);
                    updateTable.setPersons(0);
                    ManagerFactory.getService(DiningTableBiz.class).updateTable(updateTable);
                }
            } else {
                try {
                    Callable<Boolean> call = new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            //删除预定订单
                            if (ManagerFactory.getService(OrderDetailForKoubeiBiz.class).deleteOrderDetailForKoubei(orderNum, tableUid)) {
                                deleteUpdateTable(tableUid);
                            }
                            return true;
                        }
                    };
                    // The delete and the counter decrease run together in one callInTx call;
                    // exceptions are printed and swallowed.
                    DBAppication.baseApp.callInTx(call, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The finish event always carries 1 here, and is posted only when the table exists.
            EventBus.getDefault().post(1, "koubei_down_table_finish");
            refreshTableArea();
        }
    }

    /**
     * 调整已存在预订上的桌台
     */
    public void changeTable(OrderDetailForKoubei orderDetail) {
        OrderDetailForKoubei updateOrder = ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderDetailForKoubei(orderDetail.getOrderNum());
        // Does nothing when no booking is stored for the order number, not even a refresh.
        if (null != updateOrder) {
            //已存在的预订单修改桌台信息
            String oldTableNum = updateOrder.getTableUid();
            updateOrder.setTableUid(orderDetail.getTableUid());
            updateOrder.setTableName(orderDetail.getTableName());
            // Counters move only when the update reports success; oldTableNum holds the previous
            // table uid.
            if (ManagerFactory.getService(OrderDetailForKoubeiBiz.class).updateOrderDetailForKoubei(updateOrder)) {
                //桌台修改成功，更新相应桌台
                deleteUpdateTable(oldTableNum);
                increaseUpdateTable(orderDetail.getTableUid());
            }
            refreshTableArea();
        }
    }

    /**
     * 刷新桌台
     */
    public void refreshTableArea() {
        // Only the main device with the secondary screen open sends the remote refresh with the
        // machine and shopper ids. The local refresh event is posted in every case.
        if (BaseApp.getInstance().isOpenVice && BaseApp.getInstance().isMain) {//开启副屏
            Map<String, Object> refreshParams = new HashMap<>();
            refreshParams.put("classCode", 10000);
            refreshParams.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
            refreshParams.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            RefreshServer.getInstance().vicePosRefresh(refreshParams);
        }
        EventBus.getDefault().post("Refresh", "vice_refresh_table");
    }

    /**
     * 口碑打印配置
     */
    public OnlinePrintConfig getPrintConfig() {
        // Returns a config with every field the Koubei code reads already set. A missing config
        // becomes a new default object, which is not saved here. Null fields in a stored config
        // are filled with the same defaults, such as 30 for table reservation time and 0 for
        // forced seating.
        OnlinePrintConfig printConfig = ManagerFactory.getService(OnlinePrinterBiz.class).find();
        if (printConfig == null) {//默认的打印配置
            printConfig = new OnlinePrintConfig();
            printConfig.setIsHeXiao(1);
            printConfig.setIsPrint(1);
            printConfig.setPrintNum(1);
            printConfig.setPrintTime(1);
            printConfig.setReservationTime(0l);
            printConfig.setIsTuiKuan(1);
            printConfig.setTableReservationTime(30l);
            printConfig.setClientPrintTime(1);
            printConfig.setForcedDownTable(0);
        } else {//配置数据非空，对一些内容进行空值处理
            if (printConfig.getIsHeXiao() == null) {
                printConfig.setIsHeXiao(1);
            }
            if (printConfig.getIsPrint() == null) {
                printConfig.setIsPrint(1);
            }
            if (printConfig.getPrintNum() == null) {
                printConfig.setPrintNum(1);
            }
            if (printConfig.getPrintTime() == null) {
                printConfig.setPrintTime(1);
            }
            if (printConfig.getReservationTime() == null) {
                printConfig.setReservationTime(0l);
            }
            if (printConfig.getIsTuiKuan() == null) {
                printConfig.setIsTuiKuan(1);
            }
            if (printConfig.getTableReservationTime() == null) {
                printConfig.setTableReservationTime(30l);
            }
            if (printConfig.getClientPrintTime() == null) {
                printConfig.setClientPrintTime(1);
            }
            if (printConfig.getForcedDownTable() == null) {
                printConfig.setForcedDownTable(0);
            }
        }
        return printConfig;
    }

}
