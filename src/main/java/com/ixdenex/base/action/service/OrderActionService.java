package com.ixdenex.base.action.service;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.PreferentialAmountHelper;
import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderThreadPoolRunnable;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.listener.IOrderActionResultListener.OrderActionResult;
import com.ixdenex.base.action.model.BackFoodOrOrderRecord;
import com.ixdenex.base.action.model.PayRequestModel;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.bean.FindOrderModel;
import com.ixdenex.base.bean.PromotionRecordBean;
import com.ixdenex.base.bean.UpLoad;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.OnlineObjConvertHelper;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.PromotionUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.service.ITimeCheckUitl;
import com.ixdenex.base.service.print.IKitchenFilter;
import com.ixdenex.base.storage.bizdao.BoxCupOrderBiz;
import com.ixdenex.base.storage.bizdao.BoxOrderOperationRecordBiz;
import com.ixdenex.base.storage.bizdao.CallMessageBiz;
import com.ixdenex.base.storage.bizdao.ChargeRecordBiz;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.GoodTemporaryBiz;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.GoodsListEntityBiz;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.base.storage.bizdao.GroupPackageItemPropBiz;
import com.ixdenex.base.storage.bizdao.HandoverRecordBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.ItemCookBiz;
import com.ixdenex.base.storage.bizdao.ItemPromotionRecordBiz;
import com.ixdenex.base.storage.bizdao.ItemPromotionRecordEntityBiz;
import com.ixdenex.base.storage.bizdao.ItemPropBiz;
import com.ixdenex.base.storage.bizdao.MemberInfoBiz;
import com.ixdenex.base.storage.bizdao.MemberVoucherBiz;
import com.ixdenex.base.storage.bizdao.NoticeBiz;
import com.ixdenex.base.storage.bizdao.OnlineScanPrinterBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderExtendBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.OrderPayHzUnitedBankBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRecordBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.base.storage.bizdao.OrderSourceBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.PreferentialAmountBiz;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.base.storage.bizdao.RelativeOrderBiz;
import com.ixdenex.base.storage.bizdao.ReverseCheckOutBiz;
import com.ixdenex.base.storage.bizdao.SafetyCardBiz;
import com.ixdenex.base.storage.bizdao.ScanOrderPrintTaskBiz;
import com.ixdenex.base.storage.bizdao.StoreEtyBiz;
import com.ixdenex.base.storage.bizdao.StoreOrderBiz;
import com.ixdenex.base.storage.bizdao.Tb_dateBiz;
import com.ixdenex.base.storage.bizdao.UploadExceptionInfoBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;

import calsavel.bean.BoxCupboardOrderRecord;
import calsavel.bean.BoxOrderOperationRecord;
import calsavel.bean.CallMessage;
import calsavel.bean.ChargeRecord;
import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.GoodTemporary;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GoodsListEntity;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.HandoverRecord;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;
import calsavel.bean.ItemPromotionRecordEntity;
import calsavel.bean.ItemProp;
import calsavel.bean.MemberInfo;
import calsavel.bean.Notice;
import calsavel.bean.OnlineScanPrintConfig;
import calsavel.bean.Order;
import calsavel.bean.OrderExtend;
import calsavel.bean.OrderOuter;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPayHZUnitedBank;
import calsavel.bean.OrderPromotionRecordEntity;
import calsavel.bean.OrderPromotionRuleList;
import calsavel.bean.OrderSource;
import calsavel.bean.PayModeEty;
import calsavel.bean.PromotionRecords;
import calsavel.bean.PropListEntity;
import calsavel.bean.RelativeOrder;
import calsavel.bean.ReverseCheckout;
import calsavel.bean.ScanOrderPrintTask;
import calsavel.bean.ShopperDetail;
import calsavel.bean.StoreEty;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单相关操作
 */
final public class OrderActionService extends ActionService {

    /**
     * Keys of placements now in progress: an order number, or a table id when the request has no
     * order number. placeOrder checks and adds a key while holding this list's monitor and drops
     * it in its finally block, so a second placement on the same key is refused while the first
     * runs. Because contains is checked before add, a key is held at most once.
     */
    List<String> keyValues = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Returns the one instance held by OrderActionServiceHolder. The JVM initializes that holder
     * class once, on first use, so the instance is built lazily and every caller shares it
     * together with its keyValues list.
     */
    public static OrderActionService getInstance() {
        return OrderActionServiceHolder.orderActionService;
    }

    private static class OrderActionServiceHolder {
        public static OrderActionService orderActionService = new OrderActionService();
    }

    /**
     * Runs placement on the calling thread. With a null listener, placeOrder takes the direct
     * branch and returns its result, or null if that branch threw.
     */
    public IOrderActionResultListener.OrderActionResult placeOrderSync(PlaceOrderRequestModel orderRequestModel) {
       return placeOrder(orderRequestModel, null);
    }
    /**
     * With a non-null listener, placeOrder only queues the work and returns null, and the real
     * result arrives through the listener. Passing null here behaves like placeOrderSync.
     */
    public IOrderActionResultListener.OrderActionResult placeOrderAsync(PlaceOrderRequestModel orderRequestModel ,  IOrderActionResultListener actionResultListener) {
        return placeOrder(orderRequestModel, actionResultListener);
    }

    /**
     * Routes a placement request. If the intent order carries an order number, the order is
     * updated under an order-number key; otherwise a new order is created, keyed on the table id
     * when one is given. payType picks the OrderAction. The SCAN_ORDER_* and KOUBEI_ORDER_PLACE
     * payTypes choose between update and create by whether the order is already stored.
     */
    private IOrderActionResultListener.OrderActionResult placeOrder(PlaceOrderRequestModel orderRequestModel , IOrderActionResultListener actionResultListener) {
        OrderActionResult result = null;
        String orderNum = null;
        try {
            // Asynchronous path: the request is captured in finals and re-run at HEIGHT priority
            // with a null listener on the queue's thread, so locking and saving happen there. This
            // call returns null, and its finally removes the still-null orderNum, which matches no
            // key.
            if (actionResultListener!=null) {
                final PlaceOrderRequestModel orderRequestModel2 = orderRequestModel;
                final IOrderActionResultListener actionResultListener2 = actionResultListener;
                addQueue(new OrderThreadPoolRunnable(actionResultListener) {

                    @Override
                    public ThreadPoolRunnable.ThreadLevel getLevel() {
                        return ThreadPoolRunnable.ThreadLevel.HEIGHT;
                    }

                    @Override
                    public void run() {
                        OrderActionResult result = placeOrder(orderRequestModel2, null);
                        callListener(actionResultListener2, result);
                    }
                });

            }else{
                // An order number on the intent order makes that number the lock key. Most
                // payTypes then go through placeAction, which updates the order rather than
                // creating one.
                if (orderRequestModel.getIntentOrder() != null && !TextUtils.isEmpty(orderRequestModel.getIntentOrder().getOrderNum())) {
                    //以订单号加锁
                    String lockKey = orderRequestModel.getIntentOrder().getOrderNum();
                    // The string is the key. keyValues, a synchronized list, is both the lock
                    // monitor and the guard, so requests on equal keys share it. A second
                    // request on the same key gets the sync-operation
                    // failure.
                    synchronized (keyValues) {
                        if (keyValues.contains(orderRequestModel.getIntentOrder().getOrderNum())) {
                            result = new OrderActionResult(orderRequestModel.getPayType(), false, orderRequestModel.getIntentOrder(), StringXmlUtil.getInstance().getString(R.string.string_order_sync_operation), orderRequestModel);
                            return result;
                        }
                        // orderNum is set only after the contains check passes. A refused request
                        // therefore leaves it null, and its finally cannot release the key that
                        // the running request holds.
                        orderNum = lockKey;
                        keyValues.add(orderRequestModel.getIntentOrder().getOrderNum());
                    }
                    // Reads the stored header without items. The call also appends
                    // GET_ORDER_INFO_ONLY_FROM_ORDER_NUM to that copy's actionId, which is not
                    // saved here. lOrder is null when the number was never stored.
                    Order lOrder = findOrderInfoOnly(orderRequestModel.getIntentOrder().getOrderNum());
                    // Optimistic check for NORMAL_ORDER requests: the caller's updateTime must
                    // equal the stored one, and every updateOrder save stamps that value with the
                    // current clock. For example, a copy read at 1000 after another save set 1500
                    // fails with string_order_cant_save_by_updated and the stored order, so the
                    // caller reloads instead of overwriting newer data.
                    if (orderRequestModel.getIntentOrder().getOuterSupportId() == PayOrderUtil.OrderModel.NORMAL_ORDER) {
                        if (orderRequestModel.getIntentOrder().getUpdateTime() != lOrder.getUpdateTime()) {
                            result = new OrderActionResult();
                            result.setOrder(lOrder);
                            result.setSuccess(false);
                            result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_order_cant_save_by_updated));
                            result.setActionId(OrderAction.FINISH_PAY.getValue());
                            return result;
                        }
                    }
                    // payType 3 updates the order with PLACE_ORDER, or with
                    // PLACE_ORDER_NO_PUSH_KITCHEN when the request asks not to push to the
                    // kitchen. updateOrder then gives such an order a sequence number if it has
                    // none.
                    if (orderRequestModel.getPayType() == 3) {
                        result = placeAction(orderRequestModel, actionResultListener, orderRequestModel.isNotPushKitchen() ? OrderAction.PLACE_ORDER_NO_PUSH_KITCHEN : OrderAction.PLACE_ORDER);
                    } else if (orderRequestModel.getPayType() == OrderAction.ADD_MEMBER.getValue()) {
                        result = placeAction(orderRequestModel, actionResultListener, OrderAction.ADD_MEMBER);
                    } else if (orderRequestModel.getPayType() == OrderAction.SCAN_ORDER_PLACE.getValue()) {
                        // A scan placement whose order is not stored yet is created with
                        // SCAN_ORDER_PLACE_NER instead of being updated.
                        if (lOrder == null) {
                            result = placeNewAction(orderRequestModel, actionResultListener, OrderAction.SCAN_ORDER_PLACE_NER);
                        } else {
                            // Copying the stored _id, autoid, orderSeq and dbStatus onto the
                            // incoming order has three effects: the later insertOrReplace
                            // overwrites the same row, the sequence number is kept, and child rows
                            // stay keyed the same way (by number or by id, per dbStatus).
                            orderRequestModel.getIntentOrder().set_id(lOrder.get_id());
                            orderRequestModel.getIntentOrder().setAutoid(lOrder.getAutoid());
                            orderRequestModel.getIntentOrder().setOrderSeq(lOrder.getOrderSeq());
                            orderRequestModel.getIntentOrder().setDbStatus(lOrder.getDbStatus());
                            result = placeAction(orderRequestModel, actionResultListener, OrderAction.SCAN_ORDER_PLACE);
                        }
                    } else if (orderRequestModel.getPayType() == OrderAction.SCAN_ORDER_PAY_PLACE.getValue()) {
                        // A pay-and-place scan request also counts as new when the stored order
                        // has orderSeq 0. An existing order is updated under SCAN_ORDER_PLACE, not
                        // SCAN_ORDER_PAY_PLACE.
                        if (lOrder == null || lOrder.getOrderSeq() == 0) {
                            result = placeNewAction(orderRequestModel, actionResultListener, OrderAction.SCAN_ORDER_PAY_PLACE);
                        } else {
                            orderRequestModel.getIntentOrder().set_id(lOrder.get_id());
                            orderRequestModel.getIntentOrder().setAutoid(lOrder.getAutoid());
                            orderRequestModel.getIntentOrder().setOrderSeq(lOrder.getOrderSeq());
                            orderRequestModel.getIntentOrder().setDbStatus(lOrder.getDbStatus());
                            result = placeAction(orderRequestModel, actionResultListener, OrderAction.SCAN_ORDER_PLACE);
                        }
                    } else if (orderRequestModel.getPayType() == OrderAction.KOUBEI_ORDER_PLACE.getValue()) {
                        if (lOrder == null) {
                            result = placeNewAction(orderRequestModel, actionResultListener, OrderAction.KOUBEI_ORDER_PLACE_NEW);
                        } else {
                            // Unlike the scan branches, this one does not copy orderSeq, so the
                            // incoming value stands. If that value is 0 or less, updateOrder
                            // assigns a fresh one for KOUBEI_ORDER_PLACE.
                            orderRequestModel.getIntentOrder().set_id(lOrder.get_id());
                            orderRequestModel.getIntentOrder().setAutoid(lOrder.getAutoid());
                            orderRequestModel.getIntentOrder().setDbStatus(lOrder.getDbStatus());
                            result = placeAction(orderRequestModel, actionResultListener, OrderAction.KOUBEI_ORDER_PLACE);
                        }
                    } else if (orderRequestModel.getPayType() == OrderAction.ORDER_PAY_OVERTIME_CHECK.getValue()) {
                        // ORDER_PAY_OVERTIME_CHECK reaches updateOrder, which sets isException to
                        // 1 unless the order's payStatus is 1.
                        result = placeAction(orderRequestModel, actionResultListener, OrderAction.ORDER_PAY_OVERTIME_CHECK);
                    } else {
                        // Any other payType updates with PLACE_ORDER_AND_PAY, which updateOrder
                        // saves with isLock 1 and payStatus 2.
                        result = placeAction(orderRequestModel, actionResultListener, OrderAction.PLACE_ORDER_AND_PAY);
                    }
                } else {
                    //置于桌号加锁
                    if (!TextUtils.isEmpty(orderRequestModel.getTableId())) {
                        // When there is neither an order number nor a table id, no key is taken
                        // and concurrent requests are not serialized here.
                        String tableId = orderRequestModel.getTableId();
                        synchronized (keyValues) {
                            if (keyValues.contains(orderRequestModel.getTableId())) {
                                result = new OrderActionResult(orderRequestModel.getPayType(), false, null, StringXmlUtil.getInstance().getString(R.string.string_order_sync_operation), orderRequestModel);
                                return result;
                            }
                            orderNum = orderRequestModel.getTableId();
                            keyValues.add(orderRequestModel.getTableId());
                        }
                    }

                    // New orders: payType 3 creates with PLACE_NEW_ORDER or its no-kitchen
                    // variant, the member-pay and scan-pay types keep their own actions, and
                    // anything else becomes PLACE_NEW_ORDER_AND_PAY. placeNewAction refuses an
                    // empty item list before anything is written.
                    if (orderRequestModel.getPayType() == 3) {
                        result = placeNewAction(orderRequestModel, actionResultListener, orderRequestModel.isNotPushKitchen() ? OrderAction.PLACE_NEW_ORDER_NO_PUSH_KITCHEN : OrderAction.PLACE_NEW_ORDER);
                    } else if (orderRequestModel.getPayType() == OrderAction.CANTEEN_MEMBER_PAY.getValue()) {
                        result = placeNewAction(orderRequestModel, actionResultListener, OrderAction.CANTEEN_MEMBER_PAY);
                    } else if(orderRequestModel.getPayType() == OrderAction.SCAN_ORDER_PAY_PLACE.getValue()) {
                        result = placeNewAction(orderRequestModel, actionResultListener, OrderAction.SCAN_ORDER_PAY_PLACE);
                    } else {
                        result = placeNewAction(orderRequestModel, actionResultListener, OrderAction.PLACE_NEW_ORDER_AND_PAY);
                    }

                    // Releases the table key as soon as creation returns. The finally then removes
                    // orderNum, which is the same table id, and finds nothing left because the key
                    // was held only once.
                    if (!TextUtils.isEmpty(orderRequestModel.getTableId()) && keyValues.contains(orderRequestModel.getTableId())) {
                        keyValues.remove(orderRequestModel.getTableId());
                    }
                }

            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed. result keeps whatever was assigned, which is
            // null if the failure came before any branch finished.
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early returns, so a held key is never left behind.
            // Removing null or an absent key leaves the list unchanged.
            keyValues.remove(orderNum);
        }
        return result;
    }

    /**
     * 通过orderNum获取订单(同步)
     *
     * @param orderNum 订单编号
     * @return
     */
    public Order getOrderFromOrderNum(String orderNum) {
        // Loads the full order including its items, which cancelOrder iterates, and tags only the
        // in-memory copy with GET_ORDER_FROM_ORDER_NUM. isUpdateEnable uses this call to fetch the
        // stored version it compares against.
        Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
        if (order != null) {
            saveOrderAction(order, OrderAction.GET_ORDER_FROM_ORDER_NUM);
        }
        return order;
    }

    /**
     * 更新订单并生成打印任务
     *
     * @param order  订单对象
     * @param action 操作动作
     * @return
     */
    protected Order updateOrder(Order order, OrderAction action) {
        // Header-only save: it appends the action to the trail, stamps updateTime (the value
        // finishPay and placeOrder compare against) and writes the order row but not its items. A
        // failed write is logged, and the method still creates the print task and returns the
        // order.
        saveOrderAction(order, action);
        order.setUpdateTime(System.currentTimeMillis());
        try {
            IManager.ManagerFactory.getService(OrderBiz.class).insertOrReplace(order);
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("更新订单失败", order.getOrderNum() + e.toString());
        }

        //需要打印，计算打印状态
        boolean needDelayPushKitchen = action == OrderAction.ONLINE_ORDER_CHANGE_PRINT_STATUS;
        // Only ONLINE_ORDER_CHANGE_PRINT_STATUS passes true, which lets prinKichenPaper tag the
        // order for KDS when a KDS client is connected; other callers print with KDS tagging off.
        // createPrintTask still prints only if the order's print and pay flags allow it.
        createPlaceOrderPrintTask(order, needDelayPushKitchen);

        return order;
    }

    /**
     * 订单更新方法
     *
     * @param order               订单对象
     * @param action              更新动作
     * @param items               订单对象所属菜品
     * @param lockTransaction     是否锁住该事务
     * @param needDeleteStoreEty  是否删除快餐牌
     * @return
     */
    protected OrderActionResult updateOrder(final Order order,
                                            final OrderAction action,
                                            final List<Item> items,
                                            final boolean lockTransaction,
                                            final boolean needDeleteStoreEty) {
        // Wraps the order in a request with payType 3 and the order's own values: table, people
        // count, source, pay model, total, take-out flag, note, print flag, job number and machine
        // id. This lets the full item-level updateOrder run for callers that only have an Order.
        PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(3, order, items, order.getTableUid(), order.getTableNum(),
                order.getPeopleNumber(), order.getOuterSupportId(), order.getPayModel(),
                order.getTotalPrices(), order.getIsOut() == 1, order.getNote(), false, null, order.getIsPrint() == 1, order.getEmployeeJobNum(), String.valueOf(order.getMachineId()));
        placeOrderRequestModel.setNeedDeleteStoreEty(needDeleteStoreEty);


        // A null listener keeps the save on the calling thread and returns its result. The
        // lockTransaction argument replaces the request's own flag.
        return updateOrder(placeOrderRequestModel, action, lockTransaction, order, null);
    }

    /**
     * 根据orderNum同步查找不含菜品的订单
     *
     * @param orderNum 订单编号
     * @return
     */
    public Order findOrderInfoOnly(String orderNum) {
        // Header-only lookup without items. Like getOrderFromOrderNum, it tags only the returned
        // copy's actionId, and it returns null for an unknown number.
        Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(orderNum);
        if (order != null) {
            saveOrderAction(order, OrderAction.GET_ORDER_INFO_ONLY_FROM_ORDER_NUM);
        }
        return order;
    }


    /**
     * 前往结算
     *
     * @param orderRequestModel 订单操作请求参数
     * @param actionResultListener           事务调用回调接口
     * @return
     */
    public OrderActionResult goToPay(PlaceOrderRequestModel orderRequestModel, IOrderActionResultListener actionResultListener) {
        // The items are copied into a new list because updateOrder reverses the request's item
        // list in place. The order's own list keeps its order until updateOrder replaces it with
        // the saved items.
        List<Item> itemList = new ArrayList<>();

        Order order = orderRequestModel.getIntentOrder();
        if (order.getItems() != null) {
            itemList.addAll(order.getItems());
        }

        // GO_TO_PAY is added to the trail before placement, so the saved actionId has GO_TO_PAY
        // followed by the placement action.
        saveOrderAction(order, OrderAction.GO_TO_PAY);

        orderRequestModel.setItemList(itemList);

        // With a listener, placement is queued and this returns null. The payType in the request
        // decides which placement action runs.
        return placeOrder(orderRequestModel, actionResultListener);
    }

    /**
     * 执行订单全额结算操作
     *
     * @param payRequestModel 结算请求参数
     * @param listener        事务调用回调接口
     * @return
     */
    public OrderActionResult payAll(PayRequestModel payRequestModel, IOrderActionResultListener listener) {
        // Full settlement: payAction runs setPayOrderParameter with PAY_ALL, which also recomputes
        // totalFee and clears the lock and exception flags, and then runs savePay.
        return payAction(payRequestModel, listener, OrderAction.PAY_ALL);
    }

    /**
     * 执行订单部分退款结算操作
     *
     * @param payRequestModel 结算请求参数
     * @param listener        事务调用回调接口
     * @return
     */
    public OrderActionResult payRefundPart(PayRequestModel payRequestModel, IOrderActionResultListener listener) {
        // Records a partial refund detail through the same path as a payment. Only PAY_ALL gets
        // the totalFee recomputation.
        return payAction(payRequestModel, listener, OrderAction.PAY_REFUND_PART);
    }

    /**
     * 执行订单部分结算操作
     *
     * @param payRequestModel 部分结算请求参数
     * @param listener        事务调用回调接口
     * @return
     */
    public OrderActionResult payPart(PayRequestModel payRequestModel, IOrderActionResultListener listener) {
        // Records one detail of a split payment. savePay switches the order's pay model to the
        // mixed one when more than one detail exists.
        return payAction(payRequestModel, listener, OrderAction.PAY_PART);
    }

    public OrderActionResult mtPayRefund(PayRequestModel payRequestModel, IOrderActionResultListener listener) {
        // Same payment path, run under the MEIT_TUAN_REFUAND action.
        return payAction(payRequestModel, listener, OrderAction.MEIT_TUAN_REFUAND);
    }

    /**
     * 丢弃订单
     *
     * @param order    订单对象
     * @param listener 事务调用回调接口
     * @return
     */
    public OrderActionResult discardOrder(final Order order, IOrderActionResultListener listener) {

        // Synchronous discard: an order at payStatus 3 is reset to seq 0 and status 0, then saved,
        // and the table bound to this order number is cleared. Success is reported without
        // checking the save, because updateOrder only logs its own write failures.
        if(listener == null){
            OrderActionResult orderActionResult = new OrderActionResult();
            String orderNum = order.getOrderNum();
            // Setting orderSeq to 0 means a later placement or payment of the same order draws a
            // new sequence number.
            if (order.getPayStatus() == 3) {
                order.setOrderSeq(0);
                order.setPayStatus(0);
            }
            // updateOrder may also create a print task, but at payStatus 0 createPrintTask's
            // pay-status test fails, so a reset order is not printed.
            updateOrder(order, OrderAction.DISCARD_ORDER);
            if (!TextUtils.isEmpty(order.getTableUid())) {
                DiningAreaActionService.getInstance().clearTableByOrderNum(orderNum, DiningAreaAction.DISCARD_ORDER, null);
            }
            orderActionResult.setSuccess(true);
            orderActionResult.setOrder(order);
            orderActionResult.setActionId(OrderAction.DISCARD_ORDER.getValue());
            return orderActionResult;
        }else {
            // Queued discard at default priority. The outer call returns null and the listener
            // receives the synchronous result.
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult orderActionResult = discardOrder(order,null);
                    callListener(actionResultListener,orderActionResult);
                }
            });
        }

        return null;
    }

    /**
     * Ends payment for an order. It checks the caller's updateTime against storage, unlocks the
     * order, and derives payStatus from the remaining pay details unless the status is already 1,
     * 6 or 7. With a listener, the work is queued at HEIGHT priority and null is returned.
     */
    public OrderActionResult finishPay(final String orderNum, final long updateTime, IOrderActionResultListener listener) {
        OrderActionResult orderActionResult = new OrderActionResult();

        if(listener == null){
            Order order = findOrderInfoOnly(orderNum);

            // A missing order yields a failure carrying an empty Order, so callers that read
            // getOrder do not get null.
            if(order == null){
                orderActionResult.setOrder(new Order());
                orderActionResult.setSuccess(false);
                orderActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_db_operate_fail));
                orderActionResult.setActionId(OrderAction.FINISH_PAY.getValue());
            }else{

                // A stale copy is refused. The caller passes the updateTime it last saw, and any
                // save since then has changed the stored value.
                if (updateTime != order.getUpdateTime()) {
                    orderActionResult.setOrder(order);
                    orderActionResult.setSuccess(false);
                    orderActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_order_cant_save_by_updated));
                } else {
                    order.setIsLock(0);
                    // Statuses 1, 6 and 7 are kept. Otherwise the order becomes 2 if any pay
                    // detail is still counted for payment, and 3 if none is. For example, an order
                    // at 2 whose only detail was deleted becomes 3.
                    if (order.getPayStatus() == 1 || order.getPayStatus() == 6 || order.getPayStatus() == 7) {
                        //do nothing
                    } else {
                        List<OrderPayDetailEty> orderPayDetailEtries = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(orderNum);
                        if (orderPayDetailEtries != null && orderPayDetailEtries.size() > 0) {
                            order.setPayStatus(2);
                        } else {
                            order.setPayStatus(3);
                        }
                    }

                    // Writes the unlocked order with FINISH_PAY. A fresh updateTime is stamped, so
                    // a caller must reload before calling finishPay again.
                    updateOrder(order, OrderAction.FINISH_PAY);
                    orderActionResult.setOrder(order);
                    orderActionResult.setSuccess(true);
                }
                // Set for both the stale case and the success case; the missing-order case sets it
                // inside its own branch.
                orderActionResult.setActionId(OrderAction.FINISH_PAY.getValue());
            }
        }else{
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public ThreadPoolRunnable.ThreadLevel getLevel() {
                    return ThreadPoolRunnable.ThreadLevel.HEIGHT;
                }

                @Override
                public void run() {
                    OrderActionResult orderActionResult = finishPay(orderNum,updateTime,null);
                    callListener(actionResultListener,orderActionResult);
                }
            });

            return null;
        }
        return orderActionResult;
    }

    /**
     * 退款申请
     * @param orderNum
     * @param orderAction
     * @param listener
     * @return
     */
    public OrderActionResult refundApplication(final String orderNum, final int orderAction, IOrderActionResultListener listener) {
        // Moves an order through refund and reverse-settlement requests by action id: application
        // → 10, refund success → 11, reverse application → 12, reverse success → 13, and either
        // failure → 1. A write happens only when the status actually changes, so repeated calls
        // succeed without extra saves or print tasks. The two success actions leave an order at 1
        // untouched and still report success.
        OrderActionResult orderActionResult = new OrderActionResult();

        if(listener == null){
            Order order = findOrderInfoOnly(orderNum);

            // An unknown order number returns a failure with neither an order nor a description.
            if (order == null) {
                orderActionResult.setSuccess(false);
                orderActionResult.setActionId(orderAction);
            } else {
                // An orderAction that matches none of the six values falls through and returns the
                // result in its default state, with no order set.
                if (orderAction == OrderAction.ORDER_REFUND_APPLICATION.getValue()) {
                    if (order.getPayStatus() != 10) {
                        order.setPayStatus(10);
                        updateOrder(order, OrderAction.ORDER_REFUND_APPLICATION);
                    }
                    orderActionResult.setOrder(order);
                    orderActionResult.setSuccess(true);
                    orderActionResult.setActionId(OrderAction.ORDER_REFUND_APPLICATION.getValue());
                } else if (orderAction == OrderAction.ORDER_REFUND_APPLICATION_FAIL.getValue()) {
                    if (order.getPayStatus() != 1) {
                        order.setPayStatus(1);
                        updateOrder(order, OrderAction.ORDER_REFUND_APPLICATION_FAIL);
                    }
                    orderActionResult.setOrder(order);
                    orderActionResult.setSuccess(true);
                    orderActionResult.setActionId(OrderAction.ORDER_REFUND_APPLICATION_FAIL.getValue());
                } else if (orderAction == OrderAction.ORDER_REFUND_APPLICATION_SUCCESS.getValue()) {
                    // Example: an order at 10 moves to 11; one already at 1 or 11 is left as it
                    // is.
                    if (order.getPayStatus() != 1 && order.getPayStatus() != 11) {
                        order.setPayStatus(11);
                        updateOrder(order, OrderAction.ORDER_REFUND_APPLICATION_SUCCESS);
                    }
                    orderActionResult.setOrder(order);
                    orderActionResult.setSuccess(true);
                    orderActionResult.setActionId(OrderAction.ORDER_REFUND_APPLICATION_SUCCESS.getValue());
                } else if (orderAction == OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION.getValue()) {
                    if (order.getPayStatus() != 12) {
                        order.setPayStatus(12);
                        updateOrder(order, OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION);
                    }
                    orderActionResult.setOrder(order);
                    orderActionResult.setSuccess(true);
                    orderActionResult.setActionId(OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION.getValue());
                } else if (orderAction == OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION_FAIL.getValue()) {
                    if (order.getPayStatus() != 1) {
                        order.setPayStatus(1);
                        updateOrder(order, OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION_FAIL);
                    }
                    orderActionResult.setOrder(order);
                    orderActionResult.setSuccess(true);
                    orderActionResult.setActionId(OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION_FAIL.getValue());
                } else if (orderAction == OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION_SUCCESS.getValue()) {
                    if (order.getPayStatus() != 1 && order.getPayStatus() != 13) {
                        order.setPayStatus(13);
                        updateOrder(order, OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION_SUCCESS);
                    }
                    orderActionResult.setOrder(order);
                    orderActionResult.setSuccess(true);
                    orderActionResult.setActionId(OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION_SUCCESS.getValue());
                }
            }
        }else{
            // Queued at HEIGHT priority; the listener receives the synchronous result.
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public ThreadPoolRunnable.ThreadLevel getLevel() {
                    return ThreadPoolRunnable.ThreadLevel.HEIGHT;
                }

                @Override
                public void run() {
                    OrderActionResult orderActionResult = refundApplication(orderNum,orderAction,null);
                    callListener(actionResultListener,orderActionResult);
                }
            });
            return null;
        }
        return orderActionResult;
    }

    /**
     * Passes both status strings straight to findOrderByPayStatus; how they combine is decided by
     * that query.
     */
    public List<Order> getNotTableOrderList(String payStatus1, String payStatus2) {

        List<Order> orderList = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByPayStatus(payStatus1, payStatus2);

        return orderList;
    }

    /**
     * Paged query; the paging and status rules belong to findOrderByDateAndStatusAndPaging.
     */
    public List<Order> getOrderList(Date startDate, Date endDate, int currentPage, int rowCountPerPage, int status) {
        return IManager.ManagerFactory.getService(OrderBiz.class).findOrderByDateAndStatusAndPaging(startDate, endDate, currentPage, rowCountPerPage, status);
    }

    public OrderActionResult reverseBilling(final Order order, IOrderActionResultListener listener) {

        // Stamped before the listener check, so even the queued path changes the caller's order
        // object at once, setting the operator from the config and payTime to now.
        order.setEmployeeJobNum(DBAppication.baseApp.getConfigXml().getUserName());
        order.setPayTime(System.currentTimeMillis());

        OrderActionResult orderActionResult = new OrderActionResult();

        if(listener == null){
            // The order may reopen only on a table that allows it. State 1 refuses with
            // string_dining_area_already_open, and state 2 or 3 holding other order numbers
            // refuses with string_dining_area_already_has_order. A missing table skips these
            // checks and the rebinding below.
            DiningArea diningArea = DiningAreaActionService.getInstance().getTableByTableUid(order.getTableUid());
            if (diningArea != null) {
                if (diningArea.getState() == 1) {
                    orderActionResult.setSuccess(false);
                    orderActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_already_open));
                    orderActionResult.setActionId(OrderAction.REVERSE_BILLING.getValue());
                    return orderActionResult;
                } else if (!TextUtils.isEmpty(diningArea.getOrderNums()) && (diningArea.getState() == 2 || diningArea.getState() == 3)) {
                    // This is exact string equality, so the table's orderNums must be exactly this
                    // order's number to pass.
                    if (!TextUtils.equals(diningArea.getOrderNums(), order.getOrderNum())) {
                        orderActionResult.setSuccess(false);
                        orderActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_already_has_order));
                        orderActionResult.setActionId(OrderAction.REVERSE_BILLING.getValue());
                        return orderActionResult;
                    }
                }
            }

            // Saves the order with REVERSE_BILLING, then rebinds it to its table through
            // DiningAreaActionService.placeOrder.
            updateOrder(order, OrderAction.REVERSE_BILLING);

            if (diningArea != null) {
                DiningAreaActionService.getInstance().placeOrder(order.getTableUid(), order, null);
            }

            orderActionResult.setSuccess(true);
            orderActionResult.setActionId(OrderAction.REVERSE_BILLING.getValue());
        }else {
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult reverseBillingActionResult = reverseBilling(order,null);
                    callListener(actionResultListener,reverseBillingActionResult);
                }
            });
            return null;
        }
        return orderActionResult;
    }

    /**
     * Saves the order with REFUND after stamping the current operator and payTime, and reports
     * success with the saved order.
     */
    public OrderActionResult refund(final Order order, final OrderPayDetailEty orderPayDetailEty, IOrderActionResultListener listener) {
        order.setEmployeeJobNum(DBAppication.baseApp.getConfigXml().getUserName());
        order.setPayTime(System.currentTimeMillis());

        OrderActionResult result = new OrderActionResult();
        if(listener == null){
            Order newOrder = updateOrder(order, OrderAction.REFUND);
            result.setSuccess(true);
            result.setActionId(OrderAction.REFUND.getValue());
            result.setOrder(newOrder);

        }else{
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult reverseBillingActionResult = refund(order,orderPayDetailEty,null);
                    callListener(actionResultListener,reverseBillingActionResult);
                }
            });
            return null;
        }
        return result;
    }

    /**
     * Returns success with the order whenever the order exists. For an order at payStatus 1 with a
     * table, the table is first run through DiningAreaActionService.check with IS_CAN_DO, whose
     * result does not affect the outcome.
     */
    public OrderActionResult isCanDoPay(final String orderNum, IOrderActionResultListener listener) {
        if(listener == null){
            OrderActionResult result = new OrderActionResult();
            Order order = findOrderInfoOnly(orderNum);
            if (order != null) {
                if (order.getPayStatus() == 1) {
                    DiningArea diningArea = DiningAreaActionService.getInstance().getTableByTableUid(order.getTableUid());
                    if (diningArea != null) {
                        DiningAreaActionService.getInstance().check(diningArea, null, DiningAreaAction.IS_CAN_DO);
                    }
                }
                result.setSuccess(true);
                result.setOrder(order);
            } else {
                result.setSuccess(false);
                result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_order_null));
            }
            return result;
        }else{
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult isCanDoPayActionResult = isCanDoPay(orderNum,null);
                    callListener(actionResultListener,isCanDoPayActionResult);
                }
            });
            return null;
        }


    }

    /**
     * Binds an order to a table. It copies the table's name, uid and persons onto the order, marks
     * the table state 2 with the order's totals and number, saves the order with BIND_TABLE, moves
     * the order's first store entry to the table, and saves the table.
     */
    public OrderActionResult bindTable(final Order order, final DiningArea diningArea, IOrderActionResultListener listener) {
        if (listener == null) {
            OrderActionResult result = new OrderActionResult();

            order.setTableNum(diningArea.getName());
            order.setTableUid(diningArea.getUid());
            order.setPeopleNumber(diningArea.getPersons());

            diningArea.setState(2);
            diningArea.setTotalPrice(order.getTotalPrices());
            diningArea.setOriginal_price(order.getOriginalPrice());
            diningArea.setOrderNums(order.getOrderNum());
            diningArea.setCreateTime(new Date(System.currentTimeMillis()));
            // The five-argument updateOrder runs the full item save. BIND_TABLE makes it print
            // without KDS tagging, and needDeleteStoreEty false keeps the store entry so it can be
            // moved below.
            Order newOrder = updateOrder(order, OrderAction.BIND_TABLE, order.getItems(), false, false).getOrder();
            List<StoreEty> storeEtyList = IManager.ManagerFactory.getService(StoreOrderBiz.class).queryStoreByOrderId(newOrder.get_id());
            // Only the first store entry found for the order id is moved to the new table.
            if (storeEtyList.size() > 0) {
                StoreEty storeEty = storeEtyList.get(0);
                storeEty.setTableUid(diningArea.getUid());
                storeEty.setTableNum(order.getTableNum());
                DiningAreaActionService.saveOrUpdateStore(storeEty);
            }
            DiningAreaActionService.getInstance().updateDiningArea(diningArea, DiningAreaAction.BIND_TABLE);

            result.setSuccess(true);
            result.setOrder(newOrder);
            result.setActionId(OrderAction.BIND_TABLE.getValue());

            return result;
        } else {
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult result = bindTable(order, diningArea, null);
                    callListener(actionResultListener, result);
                }
            });
            return null;
        }
    }

    /**
     * Saves the order with ORDER_PRE_PAY and reports success; printing follows the order's current
     * flags.
     */
    public OrderActionResult prePay(final Order order, IOrderActionResultListener listener) {
        if (listener == null) {
            OrderActionResult result = new OrderActionResult();

            Order newOrder = updateOrder(order, OrderAction.ORDER_PRE_PAY);

            result.setOrder(newOrder);
            result.setSuccess(true);
            result.setActionId(OrderAction.ORDER_PRE_PAY.getValue());
            return result;
        } else {
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult result = prePay(order, null);
                    callListener(actionResultListener, result);
                }
            });
            return null;
        }
    }

    /**
     * 清台时更新订单
     * @param order 订单
     * @return
     */
    public Order clearTableUpdateOrder(Order order) {
        // Used when a table is cleared. It appends CLEAR_TABLE, stamps updateTime and writes the
        // row, but unlike updateOrder it creates no print task and lets a write exception reach
        // the caller. The saved order is logged as JSON.
        saveOrderAction(order, OrderAction.CLEAR_TABLE);
        order.setUpdateTime(System.currentTimeMillis());
        IManager.ManagerFactory.getService(OrderBiz.class).insertOrReplace(order);
        NorlaRixLogger.getLogger().logService("clearTableUpdateOrder",JSON.toJSONString(order));
        return order;
    }

    /**
     * Cancels a whole order. Every item is marked returned and its stock is put back, then the
     * order and items are saved under a new number, with seq, status and pay model reset and print
     * flags at 1. Returns null when the number is unknown or when the call is queued.
     */
    public OrderActionResult cancelOrder(final String orderNum, IOrderActionResultListener listener) {
        if (listener == null){
            List<Item> items;
            Order order;

            order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
            if (order == null)
                return null;

            //退所有的菜
            items = order.getItems();
            Map<Long, Double> estimateMap = new HashMap<Long, Double>();
            // Items not yet returned get isEstimate 0 so that estimateItem counts them, and
            // because isBack is then 1 it subtracts. Example: a live item with buyCount 2 under
            // key 7 gives {7: -2}, and estimate computes surplus − (−2), adding 2 back to stock.
            // Items returned earlier keep their flag and are counted only if it is still 0.
            for (Item item : items) {
                if (1 != item.getIsBack()) {
                    item.setIsEstimate(0);
                }
                item.setIsPrint(0);
                item.setIsTransFerPrint(0);
                //退单
                item.setIsBack(1);
                //退单时间
                item.setReturnTime(System.currentTimeMillis());
                item.setPropdesc(StringXmlUtil.getInstance().getString(R.string.string_order_cancel));
                estimateItem(item, estimateMap);
            }

            try {
                // Stock errors, including string_goods_count_sync, are printed and ignored, so the
                // cancel continues even if stock could not be restored.
                estimate(estimateMap, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //赋值
            order.setOrderSeq(0);
            order.setPayStatus(0);
            order.setPayModel(0);
            order.setIsPrint(1);
            order.setIsTransFerPrint(1);
            // Appends a value from 0 to 99 as text; for example "…123" with 47 becomes "…12347".
            // All items get the new number before they are saved.
            String newOrderNum = order.getOrderNum() + ((int) (Math.random() * 100));
            order.setOrderNum(newOrderNum);
            List<Item> saveItems = order.getItems();
            for (Item item : saveItems) {
                item.setOrderNum(newOrderNum);
            }

            // Items are written directly, then the DAO cache is detached so later reads load fresh
            // rows. The header is written by updateOrder with DISCARD_ORDER, and its print flags
            // at 1 keep createPrintTask from printing it.
            IManager.ManagerFactory.getService(ItemBiz.class).insertOrReplaceInTx(saveItems);
            IManager.ManagerFactory.getService(ItemBiz.class).detachAll();
            Order newOrder = updateOrder(order, OrderAction.DISCARD_ORDER);
            OrderActionResult result = new OrderActionResult();
            result.setOrder(newOrder);
            result.setSuccess(true);
            return result;
        }else{
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult canDoPayActionResult = cancelOrder(orderNum,null);
                    callListener(actionResultListener,canDoPayActionResult);
                }
            });
        }
        return null;
    }

    /**
     * 整单退菜
     *
     * @param order
     */
    public OrderActionResult chargeBack(final Order order, IOrderActionResultListener listener) {
        // Returns the whole order. Each item is marked returned with the retire text and its print
        // flags are reset so a return slip can print. Then the full updateOrder runs with
        // CHARGE_BACK, which records the order, sets is_check 1 and payStatus 4, charges back its
        // table and deletes the store entry.
        if (listener == null) {
            List<Item> items;
            items = order.getItems();
            for (Item item : items) {
                if (1 != item.getIsBack()) {
                    item.setIsEstimate(0);
                }
                item.setIsPrint(0);
                item.setIsTransFerPrint(0);
                //退单
                item.setIsBack(1);
                //退单时间
                item.setReturnTime(System.currentTimeMillis());
                item.setPropdesc(StringXmlUtil.getInstance().getString(R.string.text_retire2));
            }

            // needDeleteStoreEty true removes the order's store entry. CHARGE_BACK also makes
            // updateOrder skip isUpdateEnable for take-out orders.
            OrderActionResult result = updateOrder(order, OrderAction.CHARGE_BACK, items, false, true);
            return result;
        } else {
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult result = chargeBack(order, null);
                    callListener(actionResultListener, result);
                }
            });
            return null;
        }
    }

    /**
     * Kitchen re-push without KDS: the order's print flags end at 3.
     */
    public OrderActionResult pushKitchen(Order order, IOrderActionResultListener actionResultListener) {
        return pushKitchen(order,actionResultListener, false);
    }

    /**
     * Re-push through KDS: the order's print flags end at 0 and createPrintTask routes only to the
     * KDS filter.
     */
    public OrderActionResult pushKdsKitchen(Order order, IOrderActionResultListener actionResultListener) {
        return pushKitchen(order ,actionResultListener, true);
    }

    /**
     * Re-sends an order's items to the kitchen. A null order fails at once, and the failure also
     * goes to a listener if one is given. Without a listener, item print flags are reset and a
     * push print task runs on this thread; with one, the work is queued and null is returned.
     */
    private OrderActionResult pushKitchen(final Order order, IOrderActionResultListener actionResultListener, final boolean needPushKds) {
        OrderActionResult orderActionResult = new OrderActionResult();
        orderActionResult.setActionId(OrderAction.PUSH_KITCHEN.getValue());
        if (order == null){
            orderActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_order_null));
            orderActionResult.setSuccess(false);
            if (actionResultListener != null) {
                callListener(actionResultListener, orderActionResult);
            }
            return orderActionResult;
        }
        if (actionResultListener == null) {
            try {
                List<Item> items = order.getItems();
                // No items means nothing to push, and null is returned rather than a failure
                // result.
                if (items == null || items.size() == 0) {
                    return null;
                }
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    // Items at print state 3 are left alone. Others get print 0 and, unless
                    // already 3, transfer print 0, so the print filters treat them as unprinted.
                    if(item == null || item.getIsPrint() == 3){
                        continue;
                    } else {
                        if(item.getIsPrint() != 3) {
                            item.setIsPrint(0);
                        }
                        if(item.getIsTransFerPrint().intValue() != 3){
                            item.setIsTransFerPrint(0);
                        }
                    }

                }
                order.setItems(items);

                // Both 0 and 3 pass createPrintTask's print-flag test. The order must still be at
                // payStatus 1 or 4, or at 3 with settlement printing on, for anything to print.
                if(needPushKds){
                    order.setIsPrint(0);
                    order.setIsTransFerPrint(0);
                }else {
                    order.setIsPrint(3);
                    order.setIsTransFerPrint(3);
                }
                orderActionResult.setSuccess(true);
                // createPushPrintTask marks the run as a reprint, so updateOrderPrintStatus
                // changes flags only in memory and writes nothing.
                createPushPrintTask(order, needPushKds);
                orderActionResult.setOrder(order);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    OrderActionResult result = pushKitchen(order, null,needPushKds);
                    callListener(actionResultListener, result);
                }
            });
            return null;
        }
        return orderActionResult;
    }

    /**
     * 根据第三方订单号找到对应的外来订单
     * @param outerOrderNum 第三方订单号
     * @return
     */
    public OrderOuter findOrderOuter(String outerOrderNum) {
        // Lookup by third-party order number. Any exception is printed and null returned, the same
        // as not found.
        OrderOuter orderOuter = null;

        try {
            orderOuter = IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(outerOrderNum);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return orderOuter;
    }

    /**
     * 查询未上传和上传失败的订单
     * @return
     */
    public List<UpLoad> queryLoadOrder() {
        // Collects pending upload records from findOrderExtend(20) as UpLoad entries. On an error,
        // the list gathered so far is returned, possibly empty.
        List<UpLoad> upLoadList = new ArrayList();
        try {
            List<OrderExtend> orderExtendList = IManager.ManagerFactory.getService(OrderExtendBiz.class).findOrderExtend(20);
            if (orderExtendList != null && orderExtendList.size() > 0) {
                upLoadList.addAll(orderExtendList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return upLoadList;
    }

    /**
     * 更新订单上传状态并删除上传数据
     *
     * @param orderNum         订单编号
     * @param payStatus        上传状态
     * @param errorDescription 错误描述
     */
    public void updateAndDeleteOrderUploadData(final String orderNum, final int payStatus, final String errorDescription) {

        // Queued without a listener. A payStatus argument of 3 marks the order's upload status "3"
        // and logs the detail, and any other value marks it "1". The order is saved through
        // updateOrder, then its OrderExtend upload record is deleted whether or not the order was
        // found.
        addQueue(new OrderThreadPoolRunnable(null) {
            @Override
            public void run() {
                try {
                    Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(orderNum);
                    if (order != null) {
                        if (3 == payStatus) {
                            order.setUploadStatus("3");
                            NorlaRixLogger.getLogger().logServiceUpload(orderNum, "UploadStatus = " + order.getUploadStatus(), ",ReverseCheckout =" + order.getIsReverseCheckout(), ",result = " + errorDescription);
                        } else {
                            order.setUploadStatus("1");
                        }
                        OrderActionService.this.updateOrder(order, OrderAction.UPDATE_AND_DELETE_ORDER_UPLOAD_DATA);
                    }
                    OrderExtend orderExtend = IManager.ManagerFactory.getService(OrderExtendBiz.class).findOrderExtendByOrderNum(orderNum);
                    IManager.ManagerFactory.getService(OrderExtendBiz.class).deleteOrderExtend(orderExtend);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Queued delete of one Tb_date row by key; errors are only printed.
     */
    public void deletePropUploadData(final long pKey) {
        addQueue(new OrderThreadPoolRunnable(null) {
            @Override
            public void run() {
                try {
                    IManager.ManagerFactory.getService(Tb_dateBiz.class).deleteTb_dateByKey(pKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 审批通过 更改打印状态走传菜
     *
     * @param order
     * @param listener
     * @return
     */
    public OrderActionResult changeToPrint(final Order order, IOrderActionResultListener listener) {

        // Releases an order to the kitchen. It sets print flags to 0, assigns a sequence number if
        // the order has none, and saves the table link when there is a table. It then saves with
        // ONLINE_ORDER_CHANGE_PRINT_STATUS, the one action for which updateOrder allows KDS
        // tagging.
        if (listener == null) {
            order.setIsPrint(0);
            order.setIsTransFerPrint(0);
            if (order.getOrderSeq() <= 0) {
                order.setOrderSeq(BaseAppication.baseApp.createOrderSeq(true));
            }
            if (!TextUtils.isEmpty(order.getTableUid())) {
                DiningAreaActionService.getInstance().saveDiningAreaOrder(order, null);
            }
            OrderActionResult orderActionResult = new OrderActionResult();

            Order newOrder = updateOrder(order, OrderAction.ONLINE_ORDER_CHANGE_PRINT_STATUS);


            orderActionResult.setOrder(newOrder);
            orderActionResult.setSuccess(true);
            orderActionResult.setActionId(OrderAction.ONLINE_ORDER_CHANGE_PRINT_STATUS.getValue());
            return orderActionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult result = changeToPrint(order, null);
                    callListener(actionResultListener, result);
                }
            });
        }
        return null;
    }

    /**
     * Removes one payment from an order: the detail is soft-deleted, a reversal detail is
     * inserted, and the detail's amounts are taken off the order. With a listener the work is
     * queued and null is returned.
     */
    public OrderActionResult deletePayDetailById(final Order order, final long detailId, IOrderActionResultListener listener) {
        if (listener == null) {
            OrderActionResult orderActionResult = new OrderActionResult();
            orderActionResult.setActionId(OrderAction.DELETE_PAY_DETAIL_BY_ID.getValue());
            // A detail id of 0 is refused before any lookup.
            if (detailId == 0) {
                orderActionResult.setSuccess(false);
                orderActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_pay_error_with_detail_id));
                return orderActionResult;
            }
            // Loads the detail by id; a missing row fails with string_pay_error_with_data.
            OrderPayDetailEty detailEty = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailById(detailId);
            if (detailEty == null) {
                orderActionResult.setSuccess(false);
                orderActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_pay_error_with_data));
                return orderActionResult;
            }
            // Soft-deletes the original detail (delete 1). If that write fails, nothing else
            // changes.
            detailEty.setDelete(1);
            if (!IManager.ManagerFactory.getService(OrderPayDetailBiz.class).updatePayDetail(detailEty)) {
                orderActionResult.setSuccess(false);
                orderActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_delete_pay_detail_fail));
                return orderActionResult;
            }

            // Drops the promotion records tied to the removed detail's pay order number.
            IManager.ManagerFactory.getService(OrderPromotionRecordBiz.class).deleteOrderPromotionRecordByPayOrderNum(detailEty.getPay_order_num());

            //创建一个退款流水
            OrderPayDetailEty refoundEty = (OrderPayDetailEty) detailEty.clone();

            // The clone becomes a reversal row. A null PId makes the save insert a new row, and
            // the row gets delete 2, status -1, a refund link to the original pay order number,
            // and a newly generated pay order number.
            refoundEty.setPId(null);
            refoundEty.setDelete(2);
            refoundEty.setRefund_pay_order_num(detailEty.getPay_order_num());
            refoundEty.setPay_status(-1);
            refoundEty.setPay_order_num(PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(DBAppication.baseApp.getShopperDetail().getShopper_id())));//重新生成一个流水号
            // savePayDetail inserts the reversal under the order. If it fails, the original stays
            // soft-deleted and string_save_new_pay_detail_fail is reported.
            boolean isUpdate = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).savePayDetail(order, refoundEty);

            if (!isUpdate) {
                orderActionResult.setSuccess(false);
                orderActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_save_new_pay_detail_fail));
                return orderActionResult;
            }

            // Removes the detail's share from the order totals. Example: total prices 100 and
            // total pay 100 with a detail of 40 and 40 leave 60 and 60; the third-party and
            // platform promotion fees drop the same way.
            double orderTotalPriece = order.getTotalPrices() - detailEty.getTotal_prices();
            double orderRealMoney = order.getTotalPay() - detailEty.getTotal_pay();
            // back_pay is boxed and may be null, so the order's backPay is adjusted only when it
            // is set.
            if (detailEty.getBack_pay() != null) {
                order.setBackPay(order.getBackPay() - detailEty.getBack_pay());
            }
            double order_third_promotion_fee = order.getThirdPromotionFee() - detailEty.getThird_promotion_fee();
            double payPlatform_promotion_fee = order.getPayPlatformPromotionFee() - detailEty.getPayPlatform_promotion_fee();

            order.setTotalPrices(orderTotalPriece);
            order.setTotalPay(orderRealMoney);
            order.setThirdPromotionFee(order_third_promotion_fee);
            order.setPayPlatformPromotionFee(payPlatform_promotion_fee);

            List<OrderPayDetailEty> orderPayDetailEtyList = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(order.getOrderNum());
            // When no detail is still counted for payment, rounding and whole-order discount are
            // cleared, the order goes back to payStatus 3, and all its order promotion records are
            // deleted.
            if (orderPayDetailEtyList == null || orderPayDetailEtyList.size() == 0) {//没有剩余支付流水时重置优惠信息
                order.setIsRid(0);
                order.setRidPrice(0.0);
                order.setIsDiscount(0);
                order.setDiscountAmount(0.0);
                order.setPayStatus(3);

                IManager.ManagerFactory.getService(OrderPromotionRecordBiz.class).deleteOrderPromotionRecordByOrderNum(order.getOrderNum());
            }
            // The remaining details are attached before saving, so the returned order shows the
            // current payments.
            order.setPayDetails(orderPayDetailEtyList);

            updateOrder(order, OrderAction.DELETE_PAY_DETAIL_BY_ID);

            orderActionResult.setSuccess(true);
            orderActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_mix_pay_delete_success));
            orderActionResult.setOrder(order);
            return orderActionResult;

        } else {
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult result = deletePayDetailById(order, detailId, null);
                    callListener(actionResultListener, result);
                }
            });
        }
        return null;
    }

    /**
     * Builds upload data only for non-uploaded orders that have no OrderExtend yet, so running it
     * again does not queue an order twice.
     */
    public void findAndCreateUploadOrder() {
        List<Order> orderList = IManager.ManagerFactory.getService(OrderBiz.class).findNoUploadOrder();
        if (orderList == null) {
            return;
        }
        for (Order order : orderList) {
            OrderExtend orderExtend = IManager.ManagerFactory.getService(OrderExtendBiz.class).findOrderExtendByOrderNum(order.getOrderNum());
            if (orderExtend == null) {
                createUploadOrderData(order, null);
            }
        }
    }

    /**
     * Queued purge of the orders that findOrderByOrderDate matches. The loop counts down by 100,
     * so outOfDateNum 250 gives three passes (250, 150, 50) and 0 gives none. Each pass queries
     * again and deletes whatever is returned at that point. An error stops the remaining passes.
     */
    public void deleteOutOfDateOrder(final Date date, final long outOfDateNum) {
        addQueue(new OrderThreadPoolRunnable(null) {
            @Override
            public void run() {
                long orderNum = outOfDateNum;
                try {
                    while (orderNum > 0) {
                        orderNum = orderNum - 100;
                        List<Order> orderList = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderDate(date);
                        deleteOrder(orderList, date);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same purge loop, using findOrderByOrderDate2 to pick the orders.
     */
    public void deleteOutOfDateOrder2(final Date date, final long outOfDateNum) {
        addQueue(new OrderThreadPoolRunnable(null) {
            @Override
            public void run() {
                long orderNum = outOfDateNum;
                try {
                    while (orderNum > 0) {
                        orderNum = orderNum - 100;
                        List<Order> orderList = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderDate2(date);
                        deleteOrder(orderList, date);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes each order's child rows, then the orders, then other date-based records. Orders
     * whose dbStatus equals OrderUtil.dbStatus have their props and package props keyed by order
     * number; other orders use the order id. The housekeeping after the loop runs even when the
     * list is null or empty.
     */
    private void deleteOrder(List<Order> orderList, Date date) throws Exception {
        if (orderList != null && orderList.size() > 0) {
            for (Order order : orderList) {
                // Items are found by id or by number according to the dbStatus mode, then deleted.
                List<Item> itemList = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
                if (itemList != null) {
                    IManager.ManagerFactory.getService(ItemBiz.class).deleteAllItem(itemList);
                }
                List<ItemProp> itemPropList;


                if (order.getDbStatus() == OrderUtil.dbStatus) {
                    itemPropList = IManager.ManagerFactory.getService(ItemPropBiz.class).findItemPropByOrderNum(order.getOrderNum());
                } else {
                    itemPropList = IManager.ManagerFactory.getService(ItemPropBiz.class).findItemPropByOid(order.get_id());
                }
                if (itemPropList != null) {
                    IManager.ManagerFactory.getService(ItemPropBiz.class).deleteAllItemProp(itemPropList);
                }

                // Package detail rows are deleted by order number in both modes.
                IManager.ManagerFactory.getService(GroupPackageItemBiz.class).deleteGroupPackageItemByOrderNum(order.getOrderNum());

                if (order.getDbStatus() == OrderUtil.dbStatus) {
                    IManager.ManagerFactory.getService(GroupPackageItemPropBiz.class).deleteGroupPackageItemPropByOrderNum(order.getOrderNum());
                } else {
                    IManager.ManagerFactory.getService(GroupPackageItemPropBiz.class).deleteGroupPackageItemPropByOrderId(order.get_id());
                }
                IManager.ManagerFactory.getService(OrderPayDetailBiz.class).deletePayDetailByOrderNum(order.getOrderNum());
                IManager.ManagerFactory.getService(OrderPromotionRecordBiz.class).deleteOrderPromotionRecordByOrderNum(order.getOrderNum());
                IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).deleteOrderPromotionRuleByOrderNum(order.getOrderNum());
                IManager.ManagerFactory.getService(ItemPromotionRecordEntityBiz.class).deleteItemPromotionRecordEntityByOrderNum(order.getOrderNum());
                IManager.ManagerFactory.getService(SafetyCardBiz.class).deleteSafetyCardByOrderNum(order.getOrderNum());
                //生活缴费相关表
                List<OrderPayHZUnitedBank> payHZUnitedBankList = IManager.ManagerFactory.getService(OrderPayHzUnitedBankBiz.class).findOrderPayHZUnitedBankByOrderNum(order.getOrderNum());
                IManager.ManagerFactory.getService(OrderPayHzUnitedBankBiz.class).deleteIndex(payHZUnitedBankList);
                //订单的口味记录删除
                IManager.ManagerFactory.getService(ItemCookBiz.class).deleteItemCookByOrderNum(order.getOrderNum());
                //会员卡券信息删除
                IManager.ManagerFactory.getService(MemberVoucherBiz.class).deleteVoucherByOrderNum(order.getOrderNum());

            }

        }
        // Orders are removed after their children; the list is passed as given, even when null or
        // empty.
        IManager.ManagerFactory.getService(OrderBiz.class).batchDeleteOrder(orderList);
        List<OrderOuter> orderOuterList = IManager.ManagerFactory.getService(OrderOuterBiz.class).findAllOrderOuterTimeOut(date);
        if (orderOuterList != null && orderOuterList.size() > 0) {
            IManager.ManagerFactory.getService(OrderOuterBiz.class).deleteAllOrderOuter(orderOuterList);
        }

        // Box cupboard records are kept for two days: 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms
        // before now.
        long ms = new Date(System.currentTimeMillis()).getTime() - 2 * 24 * 60 * 60 * 1000L;
        Date boxTimeOut = new Date(ms);

        List<BoxCupboardOrderRecord> boxCupboardOrderRecordList = IManager.ManagerFactory.getService(BoxCupOrderBiz.class).findBoxCupBoardByDate(boxTimeOut);
        if (boxCupboardOrderRecordList != null && boxCupboardOrderRecordList.size() > 0) {
            IManager.ManagerFactory.getService(BoxCupOrderBiz.class).deleteBoxCup(boxCupboardOrderRecordList);
        }
        List<ChargeRecord> chargeRecordList = IManager.ManagerFactory.getService(ChargeRecordBiz.class).findAllChargeRecordOutTime(date);
        if (chargeRecordList != null && chargeRecordList.size() > 0) {
            IManager.ManagerFactory.getService(ChargeRecordBiz.class).deleteAllChargeRecord(chargeRecordList);
        }

        Calendar kl = Calendar.getInstance();
        int year = kl.get(Calendar.YEAR);
        int month = kl.get(Calendar.MONTH);
        int day = kl.get(Calendar.DAY_OF_MONTH);
        // The deprecated Date(year − 1900, month, day) constructor yields local midnight today, so
        // call messages before today are removed.
        Date callMessageDate = new Date(year - 1900, month, day);
        List<CallMessage> callMessageList = IManager.ManagerFactory.getService(CallMessageBiz.class).findCallMessageOutTime(callMessageDate);
        if (callMessageList != null && callMessageList.size() > 0) {
            IManager.ManagerFactory.getService(CallMessageBiz.class).deleteAllCallMessage(callMessageList);
        }

        List<RelativeOrder> relativeOrderList = IManager.ManagerFactory.getService(RelativeOrderBiz.class).findAllRelativeOrderOutTime(date);
        if (relativeOrderList != null && relativeOrderList.size() > 0) {
            IManager.ManagerFactory.getService(RelativeOrderBiz.class).deleteAllRelativeOrder(relativeOrderList);
        }

        List<ReverseCheckout> reverseCheckoutList = IManager.ManagerFactory.getService(ReverseCheckOutBiz.class).findReverseCheckoutByOutTime(date);
        if (reverseCheckoutList != null && reverseCheckoutList.size() > 0) {
            IManager.ManagerFactory.getService(ReverseCheckOutBiz.class).batchDeleteReverseCheckout(reverseCheckoutList);
        }

        List<HandoverRecord> handoverRecordList = IManager.ManagerFactory.getService(HandoverRecordBiz.class).findAllHandoverRecordOutTime(date);
        if (handoverRecordList != null && handoverRecordList.size() > 0) {
            IManager.ManagerFactory.getService(HandoverRecordBiz.class).deleteAllHandoverRecord(handoverRecordList);
        }

        // day + 1 gives midnight tomorrow. Date rolls an overflowing day into the next month, so
        // this also works on the last day of a month.
        Date noticeDate = new Date(year - 1900, month, day + 1);
        List<Notice> noticeList = IManager.ManagerFactory.getService(NoticeBiz.class).findNoticeByDate(noticeDate);
        if (noticeList != null && noticeList.size() > 0) {
            IManager.ManagerFactory.getService(NoticeBiz.class).batchDeleteNotice(noticeList);
        }

        // Upload exception info is purged using the same cutoff date as the orders.
        IManager.ManagerFactory.getService(UploadExceptionInfoBiz.class).deleteUploadExceptionInfo(date);

    }

    /**
     * Builds an upload record. It reloads the full order by number, wraps it with the pay details
     * to upload in an OrderExtend at state 0, and saves it; save errors are only printed. Success
     * in the result means outerSupportId is 4 and is_check is 0, not that the save worked.
     */
    public OrderActionResult createUploadOrderData(Order order, IOrderActionResultListener listener) {
        OrderActionResult actionResult = new OrderActionResult();
        if (listener == null) {
            try {
                // Reloading replaces the passed object, so changes on it that were not saved are
                // not uploaded.
                order = getOrderFromOrderNum(order.getOrderNum());
                OrderExtend extend = new OrderExtend();
                extend.setOuter_support_id(order.getOuterSupportId());
                extend.setOrderNum(order.getOrderNum());
                extend.setState(0);
                extend.setOrder(order, IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailPayToUpload(order.getOrderNum()));
                IManager.ManagerFactory.getService(OrderExtendBiz.class).saveOrderExtend(extend, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            actionResult.setSuccess(order.getOuterSupportId() == 4L && order.getIs_check() == 0);
            return actionResult;
        } else {
            final Order finalOrder = order;
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    OrderActionResult result = createUploadOrderData(finalOrder, null);
                    callListener(actionResultListener, result);
                }
            });
        }
        return null;
    }

    /**
     * Like createUploadOrderData, but builds the record from the passed order instead of reloading
     * it.
     */
    public OrderActionResult createUploadOrderData2(final Order finalOrder, IOrderActionResultListener listener) {
        OrderActionResult actionResult = new OrderActionResult();
        if (listener == null) {
            try {
                IManager.ManagerFactory.getService(OrderBiz.class).saveOrUpdateOrder(finalOrder);
                OrderExtend extend = new OrderExtend();
                extend.setOuter_support_id(finalOrder.getOuterSupportId());
                extend.setOrderNum(finalOrder.getOrderNum());
                extend.setState(0);
                extend.setOrder(finalOrder, IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailPayToUpload(finalOrder.getOrderNum()));
                IManager.ManagerFactory.getService(OrderExtendBiz.class).saveOrderExtend(extend, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            actionResult.setSuccess(finalOrder.getOuterSupportId() == 4L && finalOrder.getIs_check() == 0);
            return actionResult;
        } else {

            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public void run() {
                    // The queued path runs the direct path, which saves the passed order
                    // first.
                    OrderActionResult result = createUploadOrderData2(finalOrder, null);
                    callListener(actionResultListener, result);
                }
            });
        }
        return null;
    }

    /**
     * Single-order form of findAndCreateUploadOrder: skips orders already uploaded or already
     * holding an OrderExtend.
     */
    public void findAndCreateUploadOrderByOrderNum(String orderNum) {
        Order order = IManager.ManagerFactory.getService(OrderBiz.class).findNoUploadOrderByOrderNum(orderNum);
        if (order == null) {
            return;
        }
        OrderExtend orderExtend = IManager.ManagerFactory.getService(OrderExtendBiz.class).findOrderExtendByOrderNum(order.getOrderNum());
        if (orderExtend == null) {
            createUploadOrderData(order, null);
        }
    }

    /**************************************创建新订单*******************************************/

    /**
     * 创建订单
     *
     * @param placeOrderRequestModel 订单操作请求参数
     * @param orderAction            订单操作动作
     * @param listener               事务调用回调接口
     * @return
     */
    private OrderActionResult createOrder(final PlaceOrderRequestModel placeOrderRequestModel, final OrderAction orderAction, final IOrderActionResultListener listener) {
        // Fills in what a new order needs, then saves it through updateOrder: db status, order
        // date, upload status, sequence number, order number, id and, with a dining cabinet, a
        // take-meal code. Runs in callInTx with the request's lockTransaction flag, and returns
        // null if anything before the save throws.
        try {
            return DBAppication.baseApp.callInTx(new Callable<OrderActionResult>() {
                @Override
                public OrderActionResult call() throws Exception {

                    Order intentOrder;
                    if (placeOrderRequestModel.getIntentOrder() == null) {
                        intentOrder = new Order();
                    } else {
                        intentOrder = placeOrderRequestModel.getIntentOrder();
                    }

                    // Marks the order as keyed by order number. Child lookups and deletes pass
                    // dbStatus == OrderUtil.dbStatus as their mode flag.
                    intentOrder.setDbStatus(OrderUtil.dbStatus);

                    // An existing order date is kept; only a missing one takes ITimeCheckUitl's
                    // current time.
                    if (intentOrder.getOrderDate() == null) {
                        intentOrder.setOrderDate(IManager.ManagerFactory.getService(ITimeCheckUitl.class).getNowTime());
                    }


                    // Orders from outer support ids 101, 21, 31 and 73 start with upload status
                    // "1"; all others start with "0".
                    if (placeOrderRequestModel.getOuterSupportId() == 101L
                            || placeOrderRequestModel.getOuterSupportId() == 21L
                            || placeOrderRequestModel.getOuterSupportId() == 31L
                            || placeOrderRequestModel.getOuterSupportId() == 73L) {
                        intentOrder.setUploadStatus("1");
                    } else {
                        intentOrder.setUploadStatus("0");
                    }

                    // A sequence number is drawn now unless the order has one or is a table-less
                    // pay-at-once order (PLACE_NEW_ORDER_AND_PAY or CANTEEN_MEMBER_PAY); those get
                    // theirs in savePay when paid. Example: a counter order paid at once has no
                    // seq here, but the same action with a table id gets one.
                    if (intentOrder.getOrderSeq() <= 0 && (!(orderAction == OrderAction.PLACE_NEW_ORDER_AND_PAY
                            || orderAction == OrderAction.CANTEEN_MEMBER_PAY) || !TextUtils.isEmpty(placeOrderRequestModel.getTableId()))) {
                        // Outer id 72 with order date 0 gets no sequence number, and
                        // isUpdateEnable then refuses that order with
                        // string_save_order_fail_from_date.
                        if (!(intentOrder.getOuterSupportId() == 72L && intentOrder.getOrderDate() == 0)) {
                            intentOrder.setOrderSeq(BaseAppication.baseApp.createOrderSeq(true));
                        }
                    }

                    if (TextUtils.isEmpty(intentOrder.getOrderNum())) {
                        // A new order number embeds the shop id parsed from the shopper detail; an
                        // existing number is kept.
                        intentOrder.setOrderNum(PrimaryKeyUtil.createOrderNum(NumberUtil.parseInt(DBAppication.baseApp.getShopperDetail().getShopper_id())));
                    }
                    if (intentOrder.get_id() == null || intentOrder.get_id() == 0) {
                        intentOrder.set_id(PrimaryKeyUtil.createAutoOrderId());
                    }

                    // With a dining cabinet, a table-less order becomes type 2. Type 2 orders get
                    // a take-meal code built from the source's order code, the cabinet machine id,
                    // the date as yyMMdd, and the formatted sequence number.
                    if (BaseAppication.baseApp.HAS_DININGCABINET) {
                        if (StringUtils.isBlank(intentOrder.getTableUid())) {
                            intentOrder.setOrderType(2);
                        }
                        if (intentOrder.getOrderType() == 2) {

                            String orderCode = "";
                            OrderSource orderSource = getOrderSourceByOuterSupportId(intentOrder.getOuterSupportId());
                            // A missing order source leaves the code prefix empty and is logged.
                            if (orderSource != null) {
                                orderCode = orderSource.getOrderCode();
                            } else {
                                NorlaRixLogger.getLogger().logService(intentOrder.getOrderNum(), "createOrder 生成取餐码，获取订单来源异常。");
                            }
                            String pingYuanBoxMachineId = BaseAppication.baseApp.pingYuanBoxMachineId;
                            String takeMealCode = "";

                            // If building the code fails, it stays empty and the error is logged.
                            try {
                                takeMealCode = orderCode + pingYuanBoxMachineId + DateUtils.formatDate(new Date(), "yyMMdd") + MyUtil.getOrderSeqType().format(intentOrder.getOrderSeq());
                            } catch (Exception e) {
                                NorlaRixLogger.getLogger().logService(intentOrder.getOrderNum(), "createOrder 取餐码生成异常。");
                            }

                            // An existing take-meal code is never replaced.
                            if (intentOrder.getTakeMealCode() == null || "".equals(intentOrder.getTakeMealCode())) {
                                intentOrder.setTakeMealCode(takeMealCode);
                            }
                        }
                    }

                    // The inner save runs unlocked inside this outer transaction call. The
                    // listener is passed through so updateOrder can report to it.
                    return updateOrder(placeOrderRequestModel, orderAction, false, intentOrder, listener);
                }
            }, placeOrderRequestModel.isLockTransaction());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 订单更新方法
     * @param placeOrderRequestModel 订单操作请求参数
     * @param orderAction            操作动作
     * @param lockTransaction        是否锁住该事务
     * @param intentOrder            关联对象
     * @param actionResultListener   事务调用回调接口
     * @return
     */
    private OrderActionResult updateOrder(final PlaceOrderRequestModel placeOrderRequestModel, final OrderAction orderAction, final boolean lockTransaction, final Order intentOrder, final IOrderActionResultListener actionResultListener) {
        // Core save for an order and all its items. Inside callInTx it validates with
        // isUpdateEnable, deletes and rewrites item props, package props and cooking notes, and
        // matches incoming items to saved ones. It then assigns ids, numbers and print flags,
        // builds promotion records, sets totals, status and print flags, applies stock estimates,
        // writes every table, runs table side effects and creates the print task. A stock shortage
        // or any other failure returns a failure result, which is also sent to a listener.
        try {
            return DBAppication.baseApp.callInTx(new Callable<OrderActionResult>() {
                @Override
                public OrderActionResult call() throws Exception {
                    // Take-out orders under CHARGE_BACK skip validation, so a return for them is
                    // never refused here.
                    if (!OrderUtil.getInstanse().isTakeOutOrder(intentOrder) || orderAction != OrderAction.CHARGE_BACK) {
                        OrderActionResult canUpdateOrder = isUpdateEnable(actionResultListener, intentOrder, orderAction, placeOrderRequestModel);
                        if (!canUpdateOrder.isSuccess()) {
                            if (canUpdateOrder.getOrder() == null) {
                                return canUpdateOrder;
                            } else {
                                // The two sentinel ids come from isUpdateEnable's placeholder
                                // orders: one for a return already in progress, one for a retail
                                // request waiting on kitchen printers. They are reported as
                                // success, but the method returns before anything is written.
                                if (canUpdateOrder.getOrder().get_id() == -20181012L || canUpdateOrder.getOrder().get_id() == -20181010L) {
                                    canUpdateOrder.setSuccess(true);
                                }
                                return canUpdateOrder;
                            }
                        }
                    }

                    // Existing-order placements without a sequence number draw one here. Pay-type
                    // actions do not; savePay handles them.
                    if (intentOrder.getOrderSeq() <= 0 &&
                            (orderAction == OrderAction.PLACE_ORDER
                                    || orderAction == OrderAction.PLACE_ORDER_NO_PUSH_KITCHEN
                                    || orderAction == OrderAction.KOUBEI_ORDER_PLACE
                                    || orderAction == OrderAction.SCAN_ORDER_PLACE)) {
                        intentOrder.setOrderSeq(BaseAppication.baseApp.createOrderSeq(true));
                    }
                    // A fresh updateTime on each save is what the optimistic checks in placeOrder
                    // and finishPay compare against.
                    intentOrder.setUpdateTime(System.currentTimeMillis());
                    saveOrderAction(intentOrder, orderAction);
                    List<GroupPackageItem> orderPackageDetailItemList = new ArrayList<>();
                    List<GroupPackageItemProp> orderPackageItemPropList = new ArrayList<>();
                    // Props, cooking notes and package props are removed first because every save
                    // rewrites them with new ids. Without this step, the old rows would remain
                    // beside the new ones.
                    IManager.ManagerFactory.getService(ItemPropBiz.class).deleteAllItemPropByOid(intentOrder.get_id(), intentOrder.getOrderNum(), intentOrder.getDbStatus() == OrderUtil.dbStatus);
                    //删除订单的口味记录
                    IManager.ManagerFactory.getService(ItemCookBiz.class).deleteItemCookByOrderNum(intentOrder.getOrderNum());
                    IManager.ManagerFactory.getService(GroupPackageItemPropBiz.class).deleteAllGroupPackageItemPropByOid(intentOrder.get_id(), intentOrder.getOrderNum(), intentOrder.getDbStatus() == OrderUtil.dbStatus);
                    List<OrderPayDetailEty> orderPayDetails = placeOrderRequestModel.getOrderPayDetails();

                    // Each incoming pay detail takes the PId of the stored detail with the same
                    // pay order number, so batchSavePayDetail updates that row instead of adding a
                    // duplicate.
                    if (!DataUtil.isEmpty(orderPayDetails)) {
                        List<OrderPayDetailEty> originPayDetails = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailByOrderNum(intentOrder.getOrderNum());
                        Map<String, OrderPayDetailEty> oldDetailMap = new HashMap<>();
                        for (OrderPayDetailEty ety : originPayDetails) {
                            oldDetailMap.put(ety.getPay_order_num(), ety);
                        }
                        for (OrderPayDetailEty ety : orderPayDetails) {
                            OrderPayDetailEty oldEty = oldDetailMap.get(ety.getPay_order_num());
                            if (oldEty != null) {
                                ety.setPId(oldEty.getPId());
                            }
                        }
                    }

                    List<ItemCookEty> itemCooks = new ArrayList<>();

                    List<ItemProp> totalItemPropList = new ArrayList<>();
                    List<Item> totalItemList = new ArrayList<>();
                    // Starting ids for new rows. Each counter is post-incremented per row, so ids
                    // within one save are consecutive.
                    long goodsId = PrimaryKeyUtil.createAutoItemId();
                    long goodsPropId = PrimaryKeyUtil.createAutoItemPropId();
                    long goodsPackageId = PrimaryKeyUtil.createAutoGroupPackageItemId();
                    long goodsPackagePropId = PrimaryKeyUtil.createAutoGroupPackageItemPropId();
                    //数据库已经保存的Item
                    List<Item> savedItems = OrderActionService.this.findItemByOrderNum(intentOrder.get_id(), intentOrder.getOrderNum(), intentOrder.getDbStatus() == OrderUtil.dbStatus);
                    // Stored items are indexed under three keys in one map, all as strings: itemId
                    // when non-zero, _id, and itemGuid when present.
                    Map<String, Item> savedItemMap = new HashMap<>();
                    // Highest line number among stored items, used to number new ones.
                    int maxNum = 0;

                    //设置会员卡或者是用户Id
                    if (!TextUtils.isEmpty(placeOrderRequestModel.getCustomId())) {
                        intentOrder.setCustomId(placeOrderRequestModel.getCustomId());
                    }
                    if (!TextUtils.isEmpty(placeOrderRequestModel.getCustomName())) {
                        intentOrder.setCustomName(placeOrderRequestModel.getCustomName());
                    }

                    // signOrderType is copied from the request on every save, even when it holds
                    // the default value.
                    intentOrder.setSignOrderType(placeOrderRequestModel.getSignOrderType());

                    for (Item item : savedItems) {
                        // Example: stored lines numbered 1, 2 and 5 give maxNum 5, so two new
                        // unnumbered items become 6 and 7.
                        if (item != null && maxNum < item.getNum()) {
                            maxNum = item.getNum();
                        }
                        if (item.getItemId() != 0) {
                            savedItemMap.put(item.getItemId() + "", item);
                        }
                        savedItemMap.put(item.get_id() + "", item);
                        if (!TextUtils.isEmpty(item.getItemGuid())) {
                            savedItemMap.put(item.getItemGuid(), item);
                        }
                    }


                    List<Item> itemList = placeOrderRequestModel.getItemList();

                    // Reverses the request's list in place, so items are processed, and new ones
                    // numbered, from the end. Example: new items [A, B] after maxNum 5 give B
                    // number 6 and A number 7.
                    Collections.reverse(itemList);

                    Map<Long, Double> estimateMap = new HashMap<>();
                    for (int i = 0; i < itemList.size(); i++) {
                        Item item = itemList.get(i);
                        Item oldItem = null;
                        // An incoming item is matched to a stored one by guid first, then by _id,
                        // then by itemId only when it has no autoid yet.
                        if (!TextUtils.isEmpty(item.getItemGuid())) {
                            oldItem = savedItemMap.get(item.getItemGuid());
                        }

                        if (oldItem == null) {
                            oldItem = savedItemMap.get(item.get_id() + "");
                            if (oldItem == null) {
                                if (item.getItemId() != 0 && item.getAutoid() == null)
                                    oldItem = savedItemMap.get(item.getItemId() + "");
                            }
                        }
                        // A line just marked returned is recorded once: isRecord becomes 1 so
                        // later saves do not add another operation record. CHARGE_BACK skips this
                        // step because the whole order is recorded below.
                        if (orderAction != OrderAction.CHARGE_BACK && item.getIsRecord() == 0 && item.getIsBack() == 1) {
                            item.setIsRecord(1);
                            backOrderAddRecord(intentOrder, item, false);
                        }

                        // Matched item: it keeps the stored ids, print flags and guid (creating a
                        // guid if the stored one had none), and takes the order's current id and
                        // number.
                        if (oldItem != null) {
                            item.set_id(oldItem.get_id());
                            item.setOid(intentOrder.get_id());
                            item.setAutoid(oldItem.getAutoid());
                            item.setIsPrint(oldItem.getIsPrint());
                            item.setCreateTime(System.currentTimeMillis());
                            item.setOrderNum(intentOrder.getOrderNum());
                            // For scan and KOUBEI placements, the stored counts are kept when
                            // buyAllConut exceeds buyConut, so the incoming request does not
                            // overwrite them.
                            if (oldItem.getBuyAllConut() > oldItem.getBuyConut() &&
                                    (orderAction == OrderAction.KOUBEI_ORDER_PLACE
                                            || orderAction == OrderAction.SCAN_ORDER_PLACE)) {
                                item.setBuyAllConut(oldItem.getBuyAllConut());
                                item.setBuyConut(oldItem.getBuyConut());
                            }
                            if (TextUtils.isEmpty(oldItem.getItemGuid())) {
                                item.setItemGuid(MyUtil.getUUId());
                            } else {
                                item.setItemGuid(oldItem.getItemGuid());
                            }
                            item.setIsTransFerPrint(oldItem.getIsTransFerPrint());
                            item.setIsFrontPrint(oldItem.getIsFrontPrint());
                            // Print flags go back to 0 when the returned state changed, or when a
                            // weighed item gets its first weight (stored count 0, new count above
                            // 0), so the change reaches the kitchen.
                            if (item.getIsBack() != oldItem.getIsBack()
                                    || (1 == item.getIsWeight() && oldItem.getBuyConut() == 0 && item.getBuyConut() > 0)) {
                                item.setIsPrint(0);
                                item.setIsTransFerPrint(0);
                                item.setIsFrontPrint(0);
                            }
                        } else {
                            // New item: a null autoid lets the store assign one. The item also
                            // gets a fresh _id from the counter, the order's id and number, a guid
                            // if missing, and a line number after maxNum when it has none.
                            item.setAutoid(null);
                            item.set_id(goodsId++);
                            item.setOid(intentOrder.get_id());
                            item.setOrderNum(intentOrder.getOrderNum());
                            if (TextUtils.isEmpty(item.getItemGuid())) {
                                item.setItemGuid(MyUtil.getUUId());
                            }
                            if (item.getNum() <= 0) {
                                item.setNum(++maxNum);
                            }
                            // A no-kitchen request holds new items at print 3. Items placed by the
                            // scan and KOUBEI actions are excluded and print normally.
                            if (placeOrderRequestModel.isNotPushKitchen()
                                    && orderAction != OrderAction.KOUBEI_ORDER_PLACE_NEW
                                    && orderAction != OrderAction.SCAN_ORDER_PLACE_NER
                                    && orderAction != OrderAction.KOUBEI_ORDER_PLACE
                                    && orderAction != OrderAction.SCAN_ORDER_PLACE
                                    && orderAction != OrderAction.SCAN_ORDER_PAY_PLACE) {
                                item.setIsPrint(3);
                                item.setIsTransFerPrint(3);
                            }
                            item.setIsStore(0);
                            // A new package line's detail rows get ids from their counter, the
                            // parent's id and guid, and a detail guid when they lack one.
                            if (ItemHelper.isPackage(item)) {
                                List<GroupPackageItem> groupPackageItems = item.getItemDetails();
                                if (groupPackageItems != null && groupPackageItems.size() > 0) {
                                    for (GroupPackageItem groupPackageItem : groupPackageItems) {
                                        groupPackageItem.set_id(goodsPackageId++);
                                        groupPackageItem.setItemId(item.get_id());
                                        groupPackageItem.setItemGuId(item.getItemGuid());
                                        groupPackageItem.setOrderNum(intentOrder.getOrderNum());
                                        if (TextUtils.isEmpty(groupPackageItem.getDetailGuid())) {
                                            groupPackageItem.setDetailGuid(MyUtil.getUUId());
                                        }
                                    }
                                    orderPackageDetailItemList.addAll(groupPackageItems);
                                }
                            }
                        }
                        // Stock accounting: once an order has a sequence number, estimateItem
                        // counts each line once and marks it estimated. Before that,
                        // temporaryOrderEstimateItem counts without marking, so the same lines are
                        // counted again on every save until the order is numbered.
                        if (intentOrder.getOrderSeq() > 0) {
                            estimateItem(item, estimateMap);
                        } else {
                            temporaryOrderEstimateItem(item, estimateMap);
                        }
                        // Package props are rebuilt for every package line, new or matched. Each
                        // gets a new id, points at its detail row, and carries the parent's buy
                        // price.
                        if (ItemHelper.isPackage(item)) {
                            List<GroupPackageItem> groupPackageItems = item.getItemDetails();
                            if (groupPackageItems != null && groupPackageItems.size() > 0) {
                                for (GroupPackageItem groupPackageItem : groupPackageItems) {
                                    List<GroupPackageItemProp> groupPackageItemProps = groupPackageItem.getItemProps();
                                    if (groupPackageItemProps == null) {
                                        continue;
                                    }
                                    for (GroupPackageItemProp groupPackageItemProp : groupPackageItemProps) {
                                        groupPackageItemProp.set_id(goodsPackagePropId++);
                                        groupPackageItemProp.setItemId(groupPackageItem.get_id());
                                        groupPackageItemProp.setOrderId(intentOrder.get_id());
                                        groupPackageItemProp.setOrderNum(intentOrder.getOrderNum());
                                        groupPackageItemProp.setItemPrice(item.getBuyPrice());
                                        groupPackageItemProp.setItemGuId(groupPackageItem.getDetailGuid());
                                    }
                                    orderPackageItemPropList.addAll(groupPackageItemProps);
                                }
                            }
                        }
                        List<ItemProp> itemPropList = item.getItemProps();

                        // Each prop gets a new id plus the item's guid and id; these replace the
                        // props deleted at the start.
                        for (ItemProp prop : itemPropList) {
                            prop.setItemGuId(item.getItemGuid());
                            prop.set_id(goodsPropId++);
                            prop.setOrderid(intentOrder.get_id());
                            prop.setOrderNum(intentOrder.getOrderNum());
                            prop.setItem(item.get_id());
                        }
                        // Prop prices are recalculated, except for orders of the scan and KOUBEI
                        // models.
                        if (intentOrder.getOuterSupportId() != PayOrderUtil.OrderModel.ORDER_MODEL_SCAN &&
                                intentOrder.getOuterSupportId() != PayOrderUtil.OrderModel.ORDER_MODEL_KOUBEI) {
                            ItemPriceHelper.calcPropPrice2(item);
                        }
                        totalItemPropList.addAll(itemPropList);

                        //校验口味信息
                        ItemCookEty itemCookEty = item.getItemCook();
                        if (itemCookEty != null) {
                            itemCookEty.setItem_guid(item.getItemGuid());
                            itemCookEty.setOrder_num(intentOrder.getOrderNum());
                            itemCooks.add(itemCookEty);
                        }

                        //使用会员卡的情况要查询菜品是否为会员价
                        if (!TextUtils.isEmpty(intentOrder.getCustomId()) && !"1".equals(intentOrder.getCustomId())) {
                            // Member pricing applies when a real customer is set; "1" is the
                            // placeholder this method writes for no customer. The member price is
                            // used only for items flagged noMemberPrice 1 that have no single
                            // discount, no temporary price (temp_price above -1) and no free
                            // reason. All other items lose the flag and get PriceHelper's buy
                            // price.
                            boolean isSingleDiscount = false;
                            boolean isSingleTempPrice = false;
                            boolean isFreeReason = false;
                            if (!StringUtils.isBlank(item.getReason()) && StringXmlUtil.getInstance().getString(R.string.text_single_discount).equals(item.getReason())) {
                                isSingleDiscount = true;
                            }
                            if (item.getTemp_price() > -1) {
                                isSingleTempPrice = true;
                            }

                            if (!StringUtils.isBlank(item.getPropdesc()) && item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.text_discount_reason2))) {
                                isFreeReason = true;
                            }
                            if (item.getNoMemberPrice() == 1 && !isSingleTempPrice && !isFreeReason && !isSingleDiscount) {
                                item.setBuyPrice(item.getMemberPrice());
                            } else {
                                item.setNoMemberPrice(0);
                                item.setBuyPrice(PriceHelper.getBuyPrice(item));
                            }
                        }
                    }

                    // Promotion records: a paid scan-model order with an H5 order bean has its
                    // order and item promotion rows replaced from the bean. Any other order gets
                    // item records computed by createItemPromotionRecord.
                    FindOrderModel.OrderBean orderPromotion = placeOrderRequestModel.getOrderBean();

                    List<ItemPromotionRecordEntity> itemPromotionRecordEntities = new ArrayList<>();
                    List<OrderPromotionRecordEntity> orderPromotionRecordEntities = new ArrayList<>();
                    if (orderPromotion != null
                            && intentOrder.getOuterSupportId() == PayOrderUtil.OrderModel.ORDER_MODEL_SCAN
                            && intentOrder.getPayStatus() == 1) {
                        //先删除之前已经保存的促销信息
                        IManager.ManagerFactory.getService(OrderPromotionRecordBiz.class).deleteOrderPromotionRecordByOrderNum(intentOrder.getOrderNum());
                        IManager.ManagerFactory.getService(ItemPromotionRecordBiz.class).deleteItemPromotionRecordByOrderNum(intentOrder.getOrderNum());

                        List<PromotionRecordBean> orderPromotionRecords = orderPromotion.getPromotionRecords();
                        if (orderPromotionRecords != null && orderPromotionRecords.size() > 0) {
                            //用从H5拿过来的数据生成OrderPromotionRecordEntity
                            orderPromotionRecordEntities.addAll(OnlineObjConvertHelper.h5OrderPromotion2OrderPromotion(orderPromotionRecords, orderPromotion));
                        }

                        for (FindOrderModel.OrderBean.ItemsBean itemsBean : orderPromotion.getItems()) {
                            List<PromotionRecordBean> items = itemsBean.getPromotionRecords();
                            if (items != null && items.size() > 0) {
                                itemPromotionRecordEntities.addAll(OnlineObjConvertHelper.h5ItemPromotion2ItemPromotion(items, orderPromotion));
                            }
                        }
                    } else {
                        // createItemPromotionRecord also clears and refills each item's own record
                        // list.
                        List<ItemPromotionRecordEntity> promotionRecords = OrderActionService.this.createItemPromotionRecord(intentOrder, itemList);
                        if (promotionRecords != null && promotionRecords.size() > 0) {
                            itemPromotionRecordEntities.addAll(promotionRecords);
                        }
                    }

                    totalItemList.addAll(itemList);

                    intentOrder.setItems(totalItemList);
                    String tableId = placeOrderRequestModel.getTableId();
                    String tableName = placeOrderRequestModel.getTableName();
                    int peopleNum = placeOrderRequestModel.getPeopleNum();
                    double totalPrice = placeOrderRequestModel.getPrice();

                    // isOut follows the request's all-package flag, set to 1 or 0.
                    if (placeOrderRequestModel.isAllPackage()) {
                        intentOrder.setIsOut(1);
                    } else {
                        intentOrder.setIsOut(0);
                    }
                    // The table opener comes from the stored order if it has one. Otherwise it is
                    // "CUSTOMER" for scan and KOUBEI actions, and the table's own opener for
                    // everything else.
                    if (!TextUtils.isEmpty(tableId)) {
                        intentOrder.setTableUid(tableId);
                        Order order1 = OrderActionService.this.findOrderInfoOnly(intentOrder.getOrderNum());
                        if (order1 != null && !TextUtils.isEmpty(order1.getTableOpener())) {
                            intentOrder.setTableOpener(order1.getTableOpener());
                        } else {
                            if (orderAction == OrderAction.KOUBEI_ORDER_PLACE_NEW
                                    || orderAction == OrderAction.SCAN_ORDER_PLACE_NER
                                    || orderAction == OrderAction.KOUBEI_ORDER_PLACE
                                    || orderAction == OrderAction.SCAN_ORDER_PLACE
                                    || orderAction == OrderAction.SCAN_ORDER_PAY_PLACE) {
                                intentOrder.setTableOpener("CUSTOMER");
                            } else {
                                DiningArea diningArea = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(tableId);
                                if (diningArea != null) {
                                    intentOrder.setTableOpener(diningArea.getTableOpener());
                                }
                            }
                        }
                    }
                    // If any item is a location item, the table name goes to the location card and
                    // the table number is left as it is.
                    if (!TextUtils.isEmpty(tableName)) {
                        if(ItemHelper.isContainLocationItem(totalItemList)){
                            intentOrder.setLocation_card(tableName);
                        }else {
                            intentOrder.setTableNum(tableName);
                        }
                    }
                    if (peopleNum > 0) {
                        intentOrder.setPeopleNumber(peopleNum);
                    }


                    // A paid order (status 1) keeps its settled total prices, total fee and
                    // original total; only unpaid orders take the request total.
                    if (intentOrder.getPayStatus() != 1) {
                        intentOrder.setTotalPrices(totalPrice);
                    }

                    if (intentOrder.getPayStatus() != 1) {
                        intentOrder.setTotalFee(totalPrice);
                        // Only the second element of PriceHelper's array is used as the original
                        // total.
                        double originalTotalPrice = PriceHelper.getOrderOriginalTotalPrice(itemList, intentOrder)[1];
                        intentOrder.setOriginalTotalPrice(DoubleUtil.maybe(originalTotalPrice));
                    }


                    // The original price is recomputed from the items, except for outer ids 21, 31
                    // and 81.
                    if (intentOrder.getOuterSupportId() != 21L
                            && intentOrder.getOuterSupportId() != 31L
                            && intentOrder.getOuterSupportId() != 81L) {
                        intentOrder.setOriginalPrice(PriceHelper.getOrderOriginalPrice2(totalItemList));
                    }

                    // Every save resets backNoPay and the exception flag; ORDER_PAY_OVERTIME_CHECK
                    // may set the flag again below.
                    intentOrder.setBackNoPay(0d);
                    intentOrder.setIsException(0);

                    if (intentOrder.getIdentifyingCode() == null) {
                        intentOrder.setIdentifyingCode("");
                    }
                    // Print flags, first match wins. Paid without seq → 1. CHARGE_BACK → record,
                    // is_check 1, status 4, print 0 unless held at 4, transfer print 0. A request
                    // pay model → copied; model 10 also sets status 3; print becomes 4 for
                    // no-kitchen requests not from invoke source 1302, or for model 10 with
                    // CTR_HAND_POS_LINK "1", and 0 otherwise. Anything else → 1. createPrintTask
                    // prints only at 0 or 3.
                    if (intentOrder.getPayStatus() == 1 && intentOrder.getOrderSeq() == 0) {
                        intentOrder.setIsPrint(1);
                        intentOrder.setIsTransFerPrint(1);
                    } else if (orderAction == OrderAction.CHARGE_BACK) {
                        OrderActionService.this.backOrderAddRecord(intentOrder, null, true);

                        intentOrder.setIs_check(1);
                        intentOrder.setPayStatus(4);
                        if (intentOrder.getIsPrint() != 4) {
                            intentOrder.setIsPrint(0);
                        }
                        intentOrder.setIsTransFerPrint(0);
                    } else if (placeOrderRequestModel.getPayModel() != 0) {

                        intentOrder.setPayModel(placeOrderRequestModel.getPayModel());

                        if (intentOrder.getPayModel() == 10) {
                            intentOrder.setPayStatus(3);
                        }

                        if (placeOrderRequestModel.isNotPushKitchen() && intentOrder.getInvokeSource() != 1302) {
                            intentOrder.setIsPrint(4);
                            intentOrder.setIsTransFerPrint(4);
                        } else if("1".equals(DBAppication.baseApp.getShopperDetail().getCTR_HAND_POS_LINK()) && intentOrder.getPayModel() == 10){
                            intentOrder.setIsPrint(4);
                            intentOrder.setIsTransFerPrint(4);
                        }else{
                            intentOrder.setIsPrint(0);
                            intentOrder.setIsTransFerPrint(0);
                        }
                    } else {
                        intentOrder.setIsPrint(1);
                        intentOrder.setIsTransFerPrint(1);
                    }

                    // Invoke source 1302 forces upload status "1", whatever the outer id set
                    // earlier.
                    if (intentOrder.getInvokeSource() == 1302) {
                        intentOrder.setUploadStatus("1");
                    }

                    if (orderAction == OrderAction.ORDER_PAY_OVERTIME_CHECK) {
                        if (intentOrder.getPayStatus() != 1) {
                            intentOrder.setIsException(1);
                        } else {
                            intentOrder.setIsException(0);
                        }
                    }

                    if (!TextUtils.isEmpty(placeOrderRequestModel.getRemark())) {
                        intentOrder.setNote(placeOrderRequestModel.getRemark());
                    }

                    // Outer support ids of 1 or less become NORMAL_ORDER.
                    long supportId = placeOrderRequestModel.getOuterSupportId();

                    if (supportId > 1L) {
                        intentOrder.setOuterSupportId(supportId);
                    } else {
                        intentOrder.setOuterSupportId(PayOrderUtil.OrderModel.NORMAL_ORDER);
                    }
                    intentOrder.setMachineId(NumberUtil.parseLong(placeOrderRequestModel.getMachineId()));

                    // An empty customer id or name becomes "1", the placeholder that member
                    // pricing treats as no customer.
                    if (TextUtils.isEmpty(intentOrder.getCustomId())) {
                        intentOrder.setCustomId("1");
                    }
                    if (TextUtils.isEmpty(intentOrder.getCustomName())) {
                        intentOrder.setCustomName("1");
                    }

                    intentOrder.setPayTime(System.currentTimeMillis());
                    String job_num = placeOrderRequestModel.getJobNum();
                    intentOrder.setEmployeeJobNum(job_num);
                    // Pay-at-once placements are locked (1) and set to payStatus 2, overriding any
                    // status set above.
                    if (orderAction == OrderAction.PLACE_ORDER_AND_PAY || orderAction == OrderAction.PLACE_NEW_ORDER_AND_PAY) {
                        intentOrder.setIsLock(1);
                        intentOrder.setPayStatus(2);
                    }

                    // Numbered orders really reduce stock, and the adjusted entries go into the
                    // request. A shortage throws string_goods_count_sync, which the outer catch
                    // turns into a failure. Unnumbered orders are only checked, and nothing is
                    // written.
                    if (!estimateMap.isEmpty()) {
                        if (intentOrder.getOrderSeq() > 0) {
                            Map<Long, List<GoodsEstimateEty>> estimateEtyMap = estimate(estimateMap, false);
                            placeOrderRequestModel.setEstimateMap(estimateEtyMap);
                        } else {
                            temporaryOrderEstimate(estimateMap);
                        }
                    }

                    if (placeOrderRequestModel.getMemberInfo() != null) {
                        saveMemberInfo(placeOrderRequestModel.getMemberInfo(), intentOrder.getOrderNum());
                    }

                    if (!DataUtil.isEmpty(itemPromotionRecordEntities))
                        IManager.ManagerFactory.getService(ItemPromotionRecordEntityBiz.class).insertOrReplaceInTx(itemPromotionRecordEntities);

                    if (!DataUtil.isEmpty(orderPromotionRecordEntities))
                        IManager.ManagerFactory.getService(OrderPromotionRecordBiz.class).batchSaveOrderPromotionRecord(orderPromotionRecordEntities);

                    // Writes in this order, all within callInTx: props, package details, package
                    // props, items, order header, cooking notes, pay details.
                    IManager.ManagerFactory.getService(ItemPropBiz.class).insertOrReplaceInTx(totalItemPropList);
                    IManager.ManagerFactory.getService(GroupPackageItemBiz.class).insertOrReplaceInTx(orderPackageDetailItemList);
                    IManager.ManagerFactory.getService(GroupPackageItemPropBiz.class).insertOrReplaceInTx(orderPackageItemPropList);
                    IManager.ManagerFactory.getService(ItemBiz.class).insertOrReplaceInTx(totalItemList);
                    IManager.ManagerFactory.getService(OrderBiz.class).insertOrReplace(intentOrder);
                    IManager.ManagerFactory.getService(ItemCookBiz.class).batchSaveItemCook(itemCooks);
                    IManager.ManagerFactory.getService(OrderPayDetailBiz.class).batchSavePayDetail(orderPayDetails);

                    // Keeps the temporary-service records for items of the fixed goods id in step
                    // with the order.
                    GoodsTemporaryCollect(totalItemList, intentOrder);
                    // Table side effects: a returned order is charged back on its table.
                    // Otherwise, if the request asks for a table binding, the order is saved to
                    // the table.
                    if (!TextUtils.isEmpty(intentOrder.getTableUid()) && orderAction == OrderAction.CHARGE_BACK) {
                        DiningAreaActionService.getInstance().chargeBack(intentOrder, null);
                    } else if (!TextUtils.isEmpty(intentOrder.getTableUid()) && placeOrderRequestModel.isNeedBindTable()) {
                        DiningAreaActionService.getInstance().saveDiningAreaOrder(intentOrder, null, placeOrderRequestModel.isNeedDeleteStoreEty());
                    }

                    if (placeOrderRequestModel.isNeedDeleteStoreEty()) {
                        IManager.ManagerFactory.getService(StoreEtyBiz.class).deleteStoreByOid(intentOrder);
                        IManager.ManagerFactory.getService(StoreEtyBiz.class).detachAll();
                    }
                    // Detaching clears the DAO sessions, so later reads load the rows just written
                    // rather than cached objects.
                    IManager.ManagerFactory.getService(ItemPromotionRecordEntityBiz.class).detachAll();
                    IManager.ManagerFactory.getService(GroupPackageItemPropBiz.class).detachAll();
                    IManager.ManagerFactory.getService(ItemPropBiz.class).detachAll();
                    IManager.ManagerFactory.getService(GroupPackageItemBiz.class).detachAll();
                    IManager.ManagerFactory.getService(ItemBiz.class).detachAll();
                    IManager.ManagerFactory.getService(OrderBiz.class).detachAll();
                    IManager.ManagerFactory.getService(OrderPayDetailBiz.class).detachAll();


                    // Merge, bind and return actions print without KDS tagging. Every other action
                    // lets prinKichenPaper tag KDS when clients are connected.
                    if (orderAction == OrderAction.MERGE_TABLE ||
                            orderAction == OrderAction.BIND_TABLE ||
                            orderAction == OrderAction.CHARGE_BACK) {
                        boolean needDelayPushKitchen = false;
                        createPlaceOrderPrintTask(intentOrder, needDelayPushKitchen);
                    } else {
                        boolean needDelayPushKitchen = true;
                        createPlaceOrderPrintTask(intentOrder, needDelayPushKitchen);
                    }

                    // The returned order carries the pay details that are now counted for payment.
                    List<OrderPayDetailEty> allPayDetails = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(intentOrder.getOrderNum());

                    intentOrder.setPayDetails(allPayDetails);

                    // storeId is reset on the returned object after the write, so the stored row
                    // keeps its value.
                    intentOrder.setStoreId(0L);

                    // Success result carrying the request. With a listener, it is sent from inside
                    // the transaction call and also returned.
                    OrderActionResult orderActionResult = new OrderActionResult(orderAction.getValue(), true, intentOrder, "", placeOrderRequestModel);
                    if (actionResultListener != null) {
                        OrderActionService.this.callListener(actionResultListener, orderActionResult);
                    }
                    return orderActionResult;
                }
            }, lockTransaction);
        } catch (Exception e) {
            // A stock shortage gets its own failure. The listener is told, then current estimate
            // entries are read, grouped by category and sent to the vice machine so it shows the
            // real stock.
            String msg = StringXmlUtil.getInstance().getString(R.string.string_goods_count_sync);
            if (msg.equals(e.getMessage())) {
                OrderActionResult orderActionResult = new OrderActionResult(orderAction.getValue(), false, null, msg, placeOrderRequestModel);
                if (actionResultListener != null) {
                    callListener(actionResultListener, orderActionResult);
                }
                // queryEstimateByTime receives the current time in milliseconds as a string.
                List<GoodsEstimateEty> newEstimateList = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateByTime(System.currentTimeMillis() + "");
                Map<Long, List<GoodsEstimateEty>> estimateMap = new HashMap<>();
                for (GoodsEstimateEty goodsEstimateEty : newEstimateList) {
                    List<GoodsEstimateEty> goodsEstimateEtyList = estimateMap.get(goodsEstimateEty.getCategoryId());
                    if (goodsEstimateEtyList == null) {
                        goodsEstimateEtyList = new ArrayList<>();
                    }
                    goodsEstimateEtyList.add(goodsEstimateEty);
                    estimateMap.put(goodsEstimateEty.getCategoryId(), goodsEstimateEtyList);
                }
                if (!estimateMap.isEmpty()) {
                    //通知副机更新估清信息
                    String pEstimateParamStr = JSON.toJSONString(estimateMap);
                    refreshEstimate(pEstimateParamStr);
                }
                return orderActionResult;
            }
            e.printStackTrace();
            // For any other failure, a low-storage toast is shown when the external storage has
            // 500 MB or less free, and string_db_operate_fail is returned.
            if (!sdcardIsFree()) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_storage_not_enough));
            }

            OrderActionResult orderActionResult = new OrderActionResult(orderAction.getValue(), false, null, StringXmlUtil.getInstance().getString(R.string.string_db_operate_fail), placeOrderRequestModel);
            if (actionResultListener != null) {
                callListener(actionResultListener, orderActionResult);
            }
            return orderActionResult;
        }
    }


    /**************************************商品临时服务表       begin*******************************************/
    private void GoodsTemporaryCollect(List<Item> totalItemList, Order intentOrder) {
        try {
            //先判断是否是临时服务
            List<GoodTemporary> goodTemporaryList = new ArrayList<>();
            List<Item> itemList = totalItemList;
            for (Item order_note : itemList) {
                if (order_note.getGoodsId() == 70778948L && !TextUtils.isEmpty(order_note.getItemGuid())) {
                    GoodTemporary goodTemporarybak = IManager.ManagerFactory.getService(GoodTemporaryBiz.class).findGoodTemporaryByGuid(order_note.getItemGuid());
                    GoodTemporary goodTemporary = new GoodTemporary();
                    if (goodTemporarybak != null) {
                        goodTemporary.setId(goodTemporarybak.getId());
                    }
                    goodTemporary.setShopId(DBAppication.baseApp.getShopperDetail().getShop_id());
                    goodTemporary.setStoreId(DBAppication.baseApp.getShopperDetail().getShopper_id());
                    goodTemporary.setMachineId(DBAppication.baseApp.getConfigXml().getMachineId());
                    goodTemporary.setStaffName(DBAppication.baseApp.getConfigXml().getWorkerNum());
                    goodTemporary.setOrderRecord(JSON.toJSONString(intentOrder));
                    goodTemporary.setItemRecord(JSON.toJSONString(order_note));
                    goodTemporary.setCreateTime(new Date());
                    goodTemporary.setItemGuid(order_note.getItemGuid());
                    goodTemporary.setOrderNum(intentOrder.getOrderNum());
                    goodTemporaryList.add(goodTemporary);
                }
            }
            if (goodTemporaryList.size() > 0)
                IManager.ManagerFactory.getService(GoodTemporaryBiz.class).insertOrReplaceInTx(goodTemporaryList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**************************************商品临时服务表 end*******************************************/
    /**
     * 生成打印任务
     *
     * @param order         订单信息
     * @param needDelayPush 是否推送KDS
     */
    private void createPlaceOrderPrintTask(Order order, boolean needDelayPush) {
        // Print task after a save: not a reprint, and needDelayPush decides whether KDS may be
        // tagged.
        boolean pushToKds = needDelayPush;
        createPrintTask(order, pushToKds, false, false);
    }

    /**
     * 推送订单打印任务
     *
     * @param order 需要推送的订单
     */
    private void createPushPrintTask(Order order, boolean isKdsPush) {
        // Print task for a manual re-push. It counts as a reprint, so flags are not written back,
        // and isKdsPush routes it to the KDS filter only.
        createPrintTask(order, false, true, isKdsPush);
    }

    /**
     * 创建打印任务
     *
     * @param order         订单对象
     * @param pushToKds     是否推送
     * @param isReprint     是否是重印任务
     * @param ifKdsPush
     */
    public void createPrintTask(Order order, boolean pushToKds, boolean isReprint, boolean ifKdsPush) {

        // Decides whether and how to print. Settlement printing is on unless the machine detail
        // sets CTR_HUNG_ORDER_KITCHEN_PRINT to 1. Printing needs isPrint 0 or 3, plus payStatus 1
        // or 4, or payStatus 3 with settlement printing on. Example: isPrint 0 with payStatus 3
        // prints only when that setting is not 1.
        boolean hasPrintPay = false;
        if (DBAppication.baseApp.getMachineDetail() != null && DBAppication.baseApp.getMachineDetail().getCTR_HUNG_ORDER_KITCHEN_PRINT() == 1) {
            hasPrintPay = false;
        } else {
            hasPrintPay = true;//默认结算打印
        }
        boolean needPrint = (order.getIsPrint() == 0 ||
                order.getIsPrint() == 3) &&
                (order.getPayStatus() == 1 ||
                        order.getPayStatus() == 4 ||
                        (order.getPayStatus() == 3 && hasPrintPay));

        if (needPrint) {
            // A KDS push goes through the kitchen filter once, with channel 1 and both flags true;
            // it prints no kitchen paper and updates no flags.
            if (ifKdsPush) {
                IManager.ManagerFactory.getService(IKitchenFilter.class).filterKitchenPrintUnite(order,1, true, true);
            } else {
                // No reach time means immediate pickup, so the kitchen prints now.
                if (TextUtils.isEmpty(order.getReachTime())) {//默认（立即到店取餐）
                    prinKichenPaper(order, pushToKds, isReprint);
                } else {
                    // With CTR_ONLINE_NEED_HEXIAO 0, the scan print config decides: printTime 3
                    // prints now, 2 schedules by reach time, 4 prints nothing now, and any other
                    // value prints now.
                    if (DBAppication.baseApp.getShopperDetail().getCTR_ONLINE_NEED_HEXIAO() == 0) {//按扫码打印设置走
                        OnlineScanPrintConfig config = getOnlineScanPrintConfig();
                        // A missing stored config reads as printTime 1, which falls to the
                        // print-now branch.
                        int printTime = config.getPrintTime();
                        if (3 == printTime) {//立即打印
                            prinKichenPaper(order, pushToKds, isReprint);
                        } else if (2 == printTime) {//指定时间
                            printKitchenWithTime(order, order.getReachTime(), order.getOrderDate(), config.getReservationTime(), pushToKds, isReprint);
                        } else if(4 == printTime){

                        }else {
                            prinKichenPaper(order, pushToKds, isReprint);
                        }
                    } else {
                        prinKichenPaper(order, pushToKds, isReprint);
                    }
                }
            }
        }
    }


    /**
     * 打印后续处理
     *
     * @param order 订单
     */
    private void updateOrderPrintStatus(Order order, boolean isReprint) {
        // Marks the order and every item printed (1), except items held at 3. A reprint keeps the
        // changes in memory only; detaching runs in both cases.
        order.setIsPrint(1);
        order.setIsTransFerPrint(1);
        List<Item> itemList = order.getItems();
        for (Item item : itemList) {
            if (item.getIsPrint() != 3) {
                item.setIsPrint(1);
            }
            if (item.getIsTransFerPrint() != 3) {
                item.setIsTransFerPrint(1);

            }
        }
        if (!isReprint) {
            IManager.ManagerFactory.getService(ItemBiz.class).insertOrReplaceInTx(itemList);
            IManager.ManagerFactory.getService(OrderBiz.class).insertOrReplace(order);
        }
        IManager.ManagerFactory.getService(ItemBiz.class).detachAll();
        IManager.ManagerFactory.getService(OrderBiz.class).detachAll();
    }

    /**
     * 打印
     *
     * @param order          订单
     * @param needDelayPush  是否延时推送
     * @param isReprintLabel
     */
    public void prinKichenPaper(Order order, boolean needDelayPush, boolean isReprintLabel) {
        //打后厨
        IManager.ManagerFactory.getService(IKitchenFilter.class).filterKitchenPrintUnite(order,0,false,false);
        //打KDS
        boolean isPrintLableKitchenTag = false;
        // Kitchen paper goes through channel 0 on every call. Channel 1 is tagged for KDS only
        // when needDelayPush is set and at least one KDS client is alive; otherwise it runs
        // untagged.
        if (needDelayPush && BaseAppication.baseApp.getAppAllAliveKdsClientCount() > 0) {//判断是否设置好KDS客户端并连接
            isPrintLableKitchenTag = true;
        }
        if (isPrintLableKitchenTag) {
            IManager.ManagerFactory.getService(IKitchenFilter.class).filterKitchenPrintUnite(order,1,true,false);
        }else{
            IManager.ManagerFactory.getService(IKitchenFilter.class).filterKitchenPrintUnite(order,1,false,false);
        }
        // Printed flags are set afterwards; isReprintLabel true keeps them unsaved.
        updateOrderPrintStatus(order, isReprintLabel);

    }

    /**
     * Prints a pre-ordered online order ahead of its reach time by the reservation minutes.
     * Example: reach 12:30 with reservation 15 gives 12:15. At or after that time it prints now;
     * before it, a ScanOrderPrintTask is stored for 12:15 and the order is held at print 4 so
     * createPrintTask skips it later. Missing data, a bad time format or a failed task save all
     * print at once.
     */
    private void printKitchenWithTime(Order order, String reachTime, Long orderDate, Long reservationTime, boolean needDelayPush, boolean isReprint) {
        if (TextUtils.isEmpty(reachTime) || orderDate == null) {
            prinKichenPaper(order, needDelayPush, isReprint);
            return;
        }
        String timeStr = DateUtils.formatDate(orderDate.longValue(), "yyyy-MM-dd HH:mm:ss");
        String[] timeS = timeStr.split(" ");
        // The formatted order date must split into a date part and a time part; otherwise the
        // order prints now.
        if (timeS.length != 2) {
            prinKichenPaper(order, needDelayPush, isReprint);
            return;
        }
        try {
            Date date = DateUtils.strToDate(reachTime, "yyyy-MM-dd HH:mm");
            long printTime = date.getTime();
            // reservationTime is in minutes; × 60 × 1000 converts it to milliseconds.
            long reservationMS = reservationTime * 60 * 1000;
            printTime = printTime - reservationMS;
            if (System.currentTimeMillis() >= printTime) {//当前时间大于等于设置时间
                prinKichenPaper(order, needDelayPush, isReprint);
                return;
            }
            ScanOrderPrintTask task = new ScanOrderPrintTask(order.getOrderNum(), new Date(printTime), 0, new Date());
            order.setIsPrint(4);
            order.setIsTransFerPrint(4);
            IManager.ManagerFactory.getService(OrderBiz.class).insertOrReplace(order);
            IManager.ManagerFactory.getService(OrderBiz.class).detachAll();
            try {
                IManager.ManagerFactory.getService(ScanOrderPrintTaskBiz.class).saveTask(task);
            } catch (Exception e) {
                e.printStackTrace();
                prinKichenPaper(order, needDelayPush, isReprint);
            }
        } catch (Exception e) {
            e.printStackTrace();
            prinKichenPaper(order, needDelayPush, isReprint);
        }
    }

    /**
     * Returns the saved scan print config, filling in printTime 1 and reservation 0 where missing,
     * or a new config with those values when none is stored, so callers can unbox both fields.
     */
    private OnlineScanPrintConfig getOnlineScanPrintConfig() {
        OnlineScanPrintConfig config = IManager.ManagerFactory.getService(OnlineScanPrinterBiz.class).find();
        if (config == null) {
            config = new OnlineScanPrintConfig();
            config.setPrintTime(1);//设置默认状态
            config.setReservationTime(0l);
        } else {
            if (config.getPrintTime() == null) {
                config.setPrintTime(1);
            }
            if (config.getReservationTime() == null) {
                config.setReservationTime(0l);
            }
        }
        return config;
    }

    /**
     * Links the member info to the order number, then saves or updates it.
     */
    private void saveMemberInfo(MemberInfo memberInfo, String orderNum) {
        memberInfo.setOrderNum(orderNum);
        IManager.ManagerFactory.getService(MemberInfoBiz.class).saveOrUpdateMemberInfo(memberInfo);
    }

    private OrderSource getOrderSourceByOuterSupportId(long outerSupportId) {
        return IManager.ManagerFactory.getService(OrderSourceBiz.class).findOrderSourceWithOuterSupportId(outerSupportId);
    }

    /**
     * 通过订单ID查询订单关系的所有菜品
     *
     * @param orderId  订单ID
     * @param orderNum 订单编号
     * @return
     */
    private List<Item> findItemByOrderNum(long orderId, String orderNum, boolean isNewOrder) {
        // Never returns null: a null result from the DAO becomes an empty list.
        List<Item> items = new ArrayList<>();
        List<Item> foundItems = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(orderId, orderNum, isNewOrder);

        if (foundItems != null) {
            items.addAll(foundItems);
        }

        return items;
    }

    /**
     * 记录订单行为
     *
     * @param order  订单
     * @param action 操作动作
     */
    private void saveOrderAction(Order order, OrderAction action) {
        // Appends the action name to the comma-separated actionId trail. Example: "PLACE_ORDER"
        // becomes "PLACE_ORDER,FINISH_PAY"; an empty trail starts with the name alone.
        if (!TextUtils.isEmpty(order.getActionId())) {
            order.setActionId(new StringBuffer(order.getActionId()).append(",").append(action.toString()).toString());
        } else {
            order.setActionId(action.toString());
        }
    }

    /**
     * Creates a new order. An empty item list fails at once with a fixed message, and nothing is
     * written.
     */
    private OrderActionResult placeNewAction(
            final PlaceOrderRequestModel placeOrderRequestModel
            , IOrderActionResultListener actionResultListener, final OrderAction pOrderAction) {

        List<Item> items = placeOrderRequestModel.getItemList();

        if (DataUtil.isEmpty(items)) {
            return new OrderActionResult(pOrderAction.getValue(), false, null, "菜品不能为空", placeOrderRequestModel);
        }
        return createOrder(placeOrderRequestModel, pOrderAction, actionResultListener);
    }

    /**
     * Updates an existing order using the request's lockTransaction flag. A missing intent order
     * fails with string_order_null.
     */
    private OrderActionResult placeAction(final PlaceOrderRequestModel placeOrderRequestModel, IOrderActionResultListener listener, final OrderAction action) {

        if (placeOrderRequestModel.getIntentOrder() == null) {
            return new OrderActionResult(action.getValue(), false, null, StringXmlUtil.getInstance().getString(R.string.string_order_null), placeOrderRequestModel);
        }

        return updateOrder(placeOrderRequestModel, action, placeOrderRequestModel.isLockTransaction(), placeOrderRequestModel.getIntentOrder(), listener);

    }


    /**************************************支付逻辑*******************************************/


    /**
     * 支付流程开始
     *
     * @param payRequestModel 结算请求参数
     * @param listener        事务调用回调接口
     * @param orderAction     结算动作
     * @return
     */
    private OrderActionResult payAction(final PayRequestModel payRequestModel, IOrderActionResultListener listener, final OrderAction orderAction) {
        // Checks run on the caller's thread before queueing: a missing pay detail or order fails,
        // and so does an order already stored at payStatus 1. These failures are returned, not
        // sent to the listener. Otherwise setPayOrderParameter and then savePay run, queued at
        // HEIGHT priority when there is a listener.
        if (payRequestModel.getPayDetail() == null) {
            return failResult(orderAction, null, StringXmlUtil.getInstance().getString(R.string.string_pay_error_with_null));
        }

        final Order order = payRequestModel.getOrder();

        if (order == null) {
            return failResult(orderAction, null, StringXmlUtil.getInstance().getString(R.string.string_order_null));
        } else {
            Order dbOrder = findOrderInfoOnly(order.getOrderNum());
            if (dbOrder != null && dbOrder.getPayStatus() == 1) {
                OrderActionResult orderActionResult = failResult(orderAction, null, StringXmlUtil.getInstance().getString(R.string.string_order_already_finish));
                // Overrides the action id with -20190529, giving this refusal an action id
                // distinct from the other payment failures.
                orderActionResult.setActionId(-20190529);
                return orderActionResult;
            }
        }
        if (listener != null) {
            addQueue(new OrderThreadPoolRunnable(listener) {
                @Override
                public ThreadPoolRunnable.ThreadLevel getLevel() {
                    return ThreadPoolRunnable.ThreadLevel.HEIGHT;
                }

                @Override
                public void run() {
                    setPayOrderParameter(payRequestModel, orderAction);
                    OrderActionResult actionResult = savePay(order, payRequestModel.getPayDetail(), payRequestModel.getPayType(), orderAction);
                    callListener(actionResultListener, actionResult);
                }
            });
        } else {
            setPayOrderParameter(payRequestModel, orderAction);
            return savePay(order, payRequestModel.getPayDetail(), payRequestModel.getPayType(), orderAction);
        }

        return null;
    }

    /**
     * 支付失败返回数据
     * @param orderAction 支付动作
     * @param actionResultListener 结算回调接口
     * @param desc 描述
     * @return
     */
    private OrderActionResult failResult(OrderAction orderAction, IOrderActionResultListener actionResultListener, String desc) {
        // Builds a failure result; with a listener, it sends the result there and returns null.
        // Every call here passes a null listener, so the result is returned.
        OrderActionResult orderActionResult = new OrderActionResult();
        if (actionResultListener == null) {
            orderActionResult.setActionId(orderAction.getValue());
            orderActionResult.setSuccess(false);
            orderActionResult.setDesc(desc);
            return orderActionResult;
        } else {
            callListener(actionResultListener, new OrderActionResult(orderAction.getValue(), false, null, desc, null));
            return null;
        }
    }

    /**
     * 支付成功返回数据
     * @param orderAction 结算动作
     * @param actionResultListener 结算回调接口
     * @param order 关联订单
     * @return
     */
    private OrderActionResult successResult(OrderAction orderAction, IOrderActionResultListener actionResultListener, Order order) {
        // Success counterpart of failResult, with the same listener rule; the description is
        // cleared.
        OrderActionResult orderActionResult = new OrderActionResult();
        if (actionResultListener == null) {
            orderActionResult.setActionId(orderAction.getValue());
            orderActionResult.setSuccess(true);
            orderActionResult.setOrder(order);
            orderActionResult.setDesc(null);
            return orderActionResult;
        } else {
            callListener(actionResultListener, new OrderActionResult(orderAction.getValue(), true, order, null, null));
            return null;
        }
    }

    /**
     * 保存订单支付信息
     * @param order 与支付信息相关的订单
     * @param entity 支付结算流水表
     * @param payType 支付类型
     * @param orderAction 结算动作
     * @return
     */


    private OrderActionResult savePay(Order order, OrderPayDetailEty entity, int payType, final OrderAction orderAction) {
        // A detail with pay model 1008 and quantity 0 is saved with quantity 1.
        if (entity.getPay_model() == 1008 && entity.getQuantity() == 0) {//主扫付款时赋值第一份
            entity.setQuantity(1);
        }
        boolean isUpdate;
        // payType 1 with an existing PId updates that detail; anything else inserts a new one. A
        // failed write returns string_save_pay_detail_fail before the order is touched.
        if (payType == 1 && entity.getPId() != null && entity.getPId() > 0) {
            isUpdate = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).updatePayDetail(entity);
        } else {
            isUpdate = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).savePayDetail(order, entity);
        }
        if (!isUpdate) {
            return failResult(orderAction, null, StringXmlUtil.getInstance().getString(R.string.string_save_pay_detail_fail));
        }
        order.setPayOrderNum(entity.getPay_order_num());
        Map<Long, Double> estimateMap = new HashMap<>();

        // An order paid before it was numbered gets its sequence number now, and all its lines are
        // counted for stock.
        if (order.getOrderSeq() <= 0) {
            order.setOrderSeq(BaseAppication.baseApp.createOrderSeq(true));
            List<Item> items = order.getItems();
            for (Item item : items) {
                estimateItem(item, estimateMap);
            }
        }

        // Sets pay code, name and model on the order. A detail with a non-zero total fee supplies
        // them unless the order is already mixed (50). For a zero-fee detail, the single existing
        // detail supplies them, or this detail when there are none, and more than one existing
        // detail makes the order mixed. The list checked is the one on the passed order, before
        // reloading.
        if (entity.getTotal_fee() != 0) {
            if (order.getPayModel() != 50) {
                setPayDetailPayModel(order, entity.getPay_code(), entity.getPay_name(), entity.getPay_model());
            } else {
                // Fixed pay code and name used for the mixed model 50.
                setPayDetailPayModel(order, "cb57abd1c2f049d0bd5aed60d2750f0f", "混合支付", 50);
            }
        } else {
            if (order.getPayDetails().size() == 1) {
                OrderPayDetailEty afterPayDetailEty = order.getPayDetails().get(0);
                setPayDetailPayModel(order, afterPayDetailEty.getPay_code(), afterPayDetailEty.getPay_name(), afterPayDetailEty.getPay_model());
            } else if (order.getPayDetails().size() == 0) {
                setPayDetailPayModel(order, entity.getPay_code(), entity.getPay_name(), entity.getPay_model());
            } else {
                setPayDetailPayModel(order, "cb57abd1c2f049d0bd5aed60d2750f0f", "混合支付", 50);
            }
        }

        // Handles an already-paid order being paid again: reverse checkout 1 becomes 2, and upload
        // status goes back to "0" so the new state is uploaded again.
        if (order.getPayStatus() == 1) {//改为2标识已被反结
            if (order.getIsReverseCheckout() == 1) {
                order.setIsReverseCheckout(2);
            }
            order.setUploadStatus("0");
        }

        // updateOrder writes only the header, so the items are saved separately. The table update
        // takes effect only for a paid order with a table.
        Order updateOrder = updateOrder(order, orderAction);
        if (updateOrder != null) {
            updateTableState(order);
        }
        IManager.ManagerFactory.getService(ItemBiz.class).insertOrReplaceInTx(order.getItems());

        // Reloads the counted details so the promotion records see this payment.
        List<OrderPayDetailEty> allPayDetails = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(order.getOrderNum());
        order.setPayDetails(allPayDetails);

        //order_promotion_records表数据保存。
        saveOrderPromotionRecord(order, entity, allPayDetails);

        PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel();
        placeOrderRequestModel.setIntentOrder(order);

        // Forced stock reduction: a shortage clamps the remaining count at 0 instead of failing,
        // because the payment is already stored. Example: stock 1 with 3 sold leaves 0.
        if (!estimateMap.isEmpty()) {
            //估清减数然后通知前台端
            try {
                Map<Long, List<GoodsEstimateEty>> estimateEtyMap = estimate(estimateMap, true);
                placeOrderRequestModel.setEstimateMap(estimateEtyMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        OrderActionResult orderActionResult = successResult(orderAction, null, order);
        orderActionResult.setPlaceOrderRequestModel(placeOrderRequestModel);
        return orderActionResult;
    }

    private void setPayDetailPayModel(Order order, String payCode, String pay_name, int payModel) {
        order.setPayCode(payCode);
        order.setPayName(pay_name);
        order.setPayModel(payModel);
    }

    /**
     * Copies the payment request onto the order: parties, source 1, totals, pay model, operator,
     * machine, status, is_check 1, print flags, paid and change amounts, trade ids, rounding,
     * discount and promotion price. PAY_ALL also computes totalFee and clears the lock and
     * exception flags.
     */
    private Order setPayOrderParameter(PayRequestModel payRequestModel, OrderAction orderAction) {
        Order order = payRequestModel.getOrder();
        if (!TextUtils.isEmpty(payRequestModel.getCompanyDebtorUuid())) order.setCompany_debtor_uuid(payRequestModel.getCompanyDebtorUuid());
        if (!TextUtils.isEmpty(payRequestModel.getOnAccountTargetUuid())) order.setOn_account_target_uuid(payRequestModel.getOnAccountTargetUuid());
        order.setPayment_source(1);
        order.setPayTime(payRequestModel.getDate().getTime());
        if (orderAction == OrderAction.PAY_ALL) {
            // Example: original 100, promotion 10, discount 5 and rounding 0.5 give a totalFee of
            // 84.5, passed through DoubleUtil.maybe.
            order.setTotalFee(DoubleUtil.maybe(order.getOriginalTotalPrice() - payRequestModel.getPromotionPrice() - payRequestModel.getDiscountPrice() - payRequestModel.getMaLing()));//设置订单实收
            order.setIsLock(0);
            order.setIsException(0);
        }
        order.setThirdPromotionFee(payRequestModel.getThirdPromotionFee());

        order.setPayPlatformPromotionFee(payRequestModel.getPayPlatformPromotionFee());
        order.setTotalPrices(payRequestModel.getTotalPrices());
        order.setPayModel(payRequestModel.getPaymodel());
        order.setEmployeeJobNum(payRequestModel.getJobNum());
        order.setMachineId(NumberUtil.parseLong(payRequestModel.getMachineId()));
        if (order.getOuterSupportId() == 0) {
            order.setOuterSupportId(PayOrderUtil.OrderModel.NORMAL_ORDER);
        }
        int payStatus = payRequestModel.getPayStatus();
        order.setPayStatus(payStatus);
        order.setIs_check(1);

        // Unless print is held at 4, status 1 sets print 0 so the settlement can print, and status
        // 2 sets print 1 so it does not.
        if (order.getIsPrint() != 4) {
            if (payStatus == 1) {
                order.setIsPrint(0);
                order.setIsTransFerPrint(0);
            } else if (payStatus == 2) {
                order.setIsPrint(1);
                order.setIsTransFerPrint(1);
            }
        }

        order.setTotalPay(payRequestModel.getRealPay());//设置订单实收款项
        // Back pay comes from the request, and backNoPay is reset to 0.
        order.setBackPay(payRequestModel.getBackPay());
        order.setBackNoPay(0.0);
        if (payRequestModel.getTradeNo() != null) {
            order.setTradeNo(payRequestModel.getTradeNo());
        }
        if (payRequestModel.getUserId() != null) {
            order.setUserId(payRequestModel.getUserId());
        }
        if (payRequestModel.getPartnerId() != null) {
            order.setPartnerId(payRequestModel.getPartnerId());
        }

        if (TextUtils.isEmpty(order.getCustomId())) {
            order.setCustomId("1");
        }
        if (TextUtils.isEmpty(order.getCustomName())) {
            order.setCustomName("1");
        }

        // The promotion type changes only when the request sets a non-zero one.
        if (payRequestModel.getPromotionType() != 0) {
            order.setPromotionType(payRequestModel.getPromotionType());
        }

        // Replaces the payTime taken from the request date with the current clock.
        order.setPayTime(System.currentTimeMillis());
        //抹零处理
        if (payRequestModel.getMaLing() != 0) {
            // Non-zero rounding sets isRid 1 and the amount, and zero clears both; the whole-order
            // discount flags below follow the same rule.
            order.setIsRid(1);
            order.setRidPrice(payRequestModel.getMaLing());
        } else {
            order.setIsRid(0);
            order.setRidPrice(0.0);
        }
        //整单折扣
        if (payRequestModel.getDiscountPrice() != 0) {
            order.setIsDiscount(1);
            order.setDiscountAmount(payRequestModel.getDiscountPrice());
        } else {
            order.setIsDiscount(0);
            order.setDiscountAmount(0.0);
        }

        // The promotion price is copied even when it is 0.
        order.setPromotionPrice(payRequestModel.getPromotionPrice());

        order.setIdentifyingCode("");// 清空随机数标识 ，置为空串。

        return order;
    }

    /**
     * After payment of a table order at status 1: resets the table's pre-order print flag, copies
     * prices onto the table, clears or closes it, and posts refresh events. Errors are only
     * printed. Orders without a table, or not at status 1, are left alone.
     */
    public static void updateTableState(Order order) {
        Order orderTmp = order;
        if (!TextUtils.isEmpty(order.getTableUid()) && orderTmp.getPayStatus() == 1) {
            try {
                // The table is found by order number, not by the order's table uid.
                DiningArea diningArea = DiningAreaActionService.getInstance().getTableByOrderNum(orderTmp.getOrderNum());
                if (diningArea != null) {
                    diningArea.setIsPrintPreOrder(0);
                    diningArea.setOriginal_price(orderTmp.getOriginalPrice());
                    diningArea.setTotalPrice(orderTmp.getTotalPrices());
                    updateMachineStateCleanOrBill(diningArea);
                    // With "dining_clear" on, an event hides the table's shown amount.
                    if(SpUtil.getBoolean("dining_clear")) {
                        EventBus.getDefault().post("notshow", "diningarea_table_show");//清除展示金额
                    }
                    EventBus.getDefault().post(orderTmp.getOrderNum(), "diningareaname");//刷新页面
                }
                // These refresh events are posted for every paid table order, even when no table
                // matched the order number.
                EventBus.getDefault().post("Refresh", "vice_refresh_table");
                EventBus.getDefault().post("table", "refresh_online_order");
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * 结算后改变餐台状态
     * 若桌台开启了消台，则清台；若没有开启消台，判断是否为最后一单，
     * 1、是；
     * 2、不是，保持已开台
     * 其他状态返回3
     * @param PDiningArea
     * @return
     */
    public static int updateMachineStateCleanOrBill(DiningArea PDiningArea) {
        // Returns 1 when the table ends up cleared or this was its last order, 2 when it stays
        // open or clearing failed, and 3 for other states. States 1 and 2 are cleared when
        // "dining_clear" is on and run CHECK otherwise; state 3 is cleared only with
        // "dining_clear".
        DiningArea newDiningArea = PDiningArea;
        if (PDiningArea.getState() == 1 || PDiningArea.getState() == 2) {//已开台状态
            if (SpUtil.getBoolean("dining_clear")) {//消台
                IOrderActionResultListener.ActionResult clearTableActionResult = DiningAreaActionService.getInstance().clearTable(newDiningArea.getUid(), DiningAreaAction.CLEAR, null);
                return clearTableActionResult.isSuccess() ? 1 : 2;
            } else {//关台
                IOrderActionResultListener.ActionResult actionResult = DiningAreaActionService.getInstance().check(PDiningArea, null, DiningAreaAction.CHECK);
                // When CHECK returns data, check is called again, and the new dining area it
                // returns decides the result: null means this was the last order (1), non-null
                // means the table is still open (2).
                newDiningArea = actionResult.getData() != null ? DiningAreaActionService.getInstance().check(PDiningArea, null, DiningAreaAction.CHECK).getData().getNewDining() : null;
                return newDiningArea == null ?  1 : 2;// 判断剩余是否为最后一单
            }

        } else if (newDiningArea.getState() == 3&&SpUtil.getBoolean("dining_clear")) {//锁台状态，如果是消台
            IOrderActionResultListener.ActionResult clearTableActionResult = DiningAreaActionService.getInstance().clearTable(newDiningArea.getUid(), DiningAreaAction.AUTO_CLEAR, null);
            return clearTableActionResult.isSuccess() ? 1 : 2;
        } else {
            return 3;
        }

    }

    /**
     * 判断能否做下一步
     *
     * @param order
     * @param action
     * @param model  下单请求参数
     * @return
     */
    private OrderActionResult isUpdateEnable(IOrderActionResultListener actionResultListener, Order order, OrderAction action, PlaceOrderRequestModel model) {
        // Refuses saves over an order that cannot change, checked in this order: outer id 72 with
        // date 0; a table already busy with another order (new orders only, unless the company
        // owns the table, which is cleared instead); a table mismatch; a return in progress; a
        // retail request waiting on kitchen printers; an already finished order; an order locked
        // at 3. Each failure is also sent to the listener.
        OrderActionResult result = new OrderActionResult();
        result.setPlaceOrderRequestModel(model);
        if (order.getOuterSupportId() == 72L && order.getOrderDate() == 0) {
            result.setSuccess(false);
            result.setActionId(action.getValue());
            result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_save_order_fail_from_date));
            if (actionResultListener != null) {
                callListener(actionResultListener, result);
            }
            return result;
        }
        // Loads the stored order; this also tags the loaded copy's actionId.
        Order baseOrder = getOrderFromOrderNum(order.getOrderNum());
        String tableUid = model.getTableId();
        if (baseOrder == null) {
            if (!TextUtils.isEmpty(tableUid)) {
                if(!model.isCompaniesOwnTable()) {
                    DiningArea diningArea = DiningAreaActionService.getInstance().getTableByTableUid(tableUid);
                    // A table at state 2 already holding orders refuses a new order and returns
                    // the table's order instead.
                    if (diningArea != null && !TextUtils.isEmpty(diningArea.getOrderNums()) && diningArea.getState() == 2) {
                        result.setSuccess(false);
                        result.setActionId(action.getValue());
                        result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_already_has_order_notice));
                        result.setOrder(getOrderFromOrderNum(diningArea.getOrderNums()));
                        if (actionResultListener != null) {
                            callListener(actionResultListener, result);
                        }
                        return result;
                    }
                }else{
                    // For a company-owned table, the table is cleared with COMPANIES_OWN_TABLE and
                    // the new order goes ahead.
                    DiningAreaActionService.getInstance().clearTable(tableUid,DiningAreaAction.COMPANIES_OWN_TABLE,null);
                }
            }
            // A new order that passes the table checks is allowed.
            result.setSuccess(true);
            result.setActionId(action.getValue());
            return result;
        }
        String baseTableUid = baseOrder.getTableUid();
        // Both table ids must match when both are set; an empty id on either side passes.
        if (!TextUtils.isEmpty(baseTableUid) && !TextUtils.isEmpty(tableUid) && !baseTableUid.equals(tableUid)) {
            result.setSuccess(false);
            result.setActionId(action.getValue());
            result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_not_match_order));
            result.setOrder(baseOrder);
            if (actionResultListener != null) {
                callListener(actionResultListener, result);
            }
            return result;
        }
        synchronized (model.getRetireOrderNumToGoodsMap()) {
            // An entry for this order in the retire map means a return is in progress. The
            // placeholder id -20181012 lets updateOrder report success without saving.
            if (model.getRetireOrderNumToGoodsMap().get(order.getOrderNum()) != null) {//说明已经在退单状态
                Order hackOrder = new Order();
                hackOrder.set_id(-20181012L);//使用负数区分
                result.setSuccess(false);
                result.setActionId(action.getValue());
                result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_order_refund_wait_two_min));
                result.setOrder(hackOrder);
                if (actionResultListener != null) {
                    callListener(actionResultListener, result);
                }
                return result;
            }
        }
        // Retail requests are held while box printer goods are configured and ISASKKDSKITCHEN is
        // on. The placeholder id -20181010 makes updateOrder report success without saving.
        if (model.isRetailAsk() && BaseAppication.baseApp.appAllBoxPrintPrinterGoodsList.size() > 0 && BaseAppication.baseApp.ISASKKDSKITCHEN) {
            Order hackOrder = new Order();
            hackOrder.set_id(-20181010L);//使用负数区分
            result.setSuccess(false);
            result.setActionId(action.getValue());
            result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_order_already_refund_wait));
            result.setOrder(hackOrder);
            if (actionResultListener != null) {
                callListener(actionResultListener, result);
            }
            return result;
        }

        // A stored order at status 1 is refused unless the incoming one is also at 1 or 4, or is a
        // reverse checkout (1). Example: stored 1 with incoming 2 fails; incoming 4 passes.
        if (baseOrder.getPayStatus() == 1
                && (order.getPayStatus() != 1 && order.getPayStatus() != 4)
                && order.getIsReverseCheckout() != 1) {//说明该单已经完成
            result.setSuccess(false);
            result.setActionId(action.getValue());
            result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_order_already_finish));
            result.setOrder(baseOrder);
            if (actionResultListener != null) {
                callListener(actionResultListener, result);
            }
            return result;
        }
        // isLock 3 blocks every action except PLACE_ORDER_AND_PAY.
        if (baseOrder.getIsLock() == 3 && action != OrderAction.PLACE_ORDER_AND_PAY) {//如果被锁单不准进行修改及结算
            result.setSuccess(false);
            result.setActionId(action.getValue());
            result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_order_already_sync));
            result.setOrder(baseOrder);
            if (actionResultListener != null) {
                callListener(actionResultListener, result);
            }
            return result;
        }
        result.setSuccess(true);
        result.setActionId(action.getValue());
        result.setDesc(null);
        return result;
    }

    /**
     * 判断sdcard存储空间是否满
     */
    protected boolean sdcardIsFree() {
        // Returns true only when external storage is mounted and more than 500 MB is free, counted
        // in 1,000,000-byte units. Example: 200,000 free blocks of 4096 bytes give 819, so true.
        // Any error returns false.
        try {
            String sdcard = Environment.getExternalStorageState();
            File pathFile = Environment.getExternalStorageDirectory();

            StatFs statfs = new StatFs(pathFile.getPath());
            // 取得sdcard可用空间大小(MB)
            long nAvailableCount = statfs.getAvailableBlocks() * (long) statfs.getBlockSize() / 1000 / 1000;

            if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
                if (nAvailableCount > 500) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Saves a BoxOrderOperationRecord for either a returned item (isBack false, type 0, item JSON)
     * or a whole returned order (isBack true, type 1, order JSON), with shop, store, machine,
     * staff, order number, seq, date and table. The final cause is the item's propdesc without the
     * return marker, or empty for a whole order; this replaces the note that was set when the
     * back-reason setting is on.
     */
    private void backOrderAddRecord(Order order, Item item, boolean isBack) {
        BoxOrderOperationRecord objRecord = new BoxOrderOperationRecord();
        objRecord.setShop_id(DBAppication.baseApp.getShopperDetail().getShop_id());
        objRecord.setStore_id(DBAppication.baseApp.getShopperDetail().getShopper_id());
        objRecord.setMachine_id(DBAppication.baseApp.getConfigXml().getMachineId());
        objRecord.setStaff_name(DBAppication.baseApp.getConfigXml().getWorkerNum());
        if (DBAppication.baseApp.getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue()))
            objRecord.setCause_desc(order.getNote());//退款原因
        BackFoodOrOrderRecord backFoodOrOrderRecord = new BackFoodOrOrderRecord();
        backFoodOrOrderRecord.mOrderNum = order.getOrderNum();
        backFoodOrOrderRecord.mOrderSeq = order.getOrderSeq();
        backFoodOrOrderRecord.mOrderDate = new Date(order.getOrderDate());
        backFoodOrOrderRecord.mTableNum = TextUtils.isEmpty(order.getTableNum()) ? "" : order.getTableNum();
        if (isBack) {

            backFoodOrOrderRecord.mType = 1;
            backFoodOrOrderRecord.mRecord = JSON.toJSONString(order);
        } else {
            backFoodOrOrderRecord.mType = 0;
            backFoodOrOrderRecord.mRecord = JSON.toJSONString(item);
        }

        String reason = "";
        if (item != null) {//单品退款
            reason = item.getPropdesc().replace("(退 菜)", "");
            backFoodOrOrderRecord.reason = reason;
        }
        objRecord.setDescript(JSON.toJSONString(backFoodOrOrderRecord));
        objRecord.setCause_desc(reason);
        objRecord.setCreate_time(new Date());
        objRecord.setCause_type("1");//默认 普通原因
        IManager.ManagerFactory.getService(BoxOrderOperationRecordBiz.class).insertOrReplace(objRecord);
        IManager.ManagerFactory.getService(BoxOrderOperationRecordBiz.class).detachAll();
    }

    /**
     * Adds an item's stock change to the map, keyed by size id when size estimates are on and by
     * goods id otherwise: returned items subtract, others add. An item is counted only when
     * isEstimate is 0 and is marked 1 afterwards, so each line is counted once. Example: counts 2
     * and 3 and a returned 1 under key 7 give {7: 4}.
     */
    private void estimateItem(Item item, Map<Long, Double> estimateMap) {
        //如果这道菜已经估清过了就不再估清
        if (item.getIsEstimate() == 0) {
            boolean isOpenEstimateSpecifications = BaseAppication.baseApp.isOpenEstimateSpecifications;//是否开启规格估清
            Long key = isOpenEstimateSpecifications ? item.getSid() : item.getGoodsId();

            Double surplusNum = estimateMap.get(key);
            if (surplusNum == null) {
                surplusNum = 0d;
            }
            if (item.getIsBack() == 1) {
                surplusNum = surplusNum - item.getBuyConut();
            } else {
                surplusNum = surplusNum + item.getBuyConut();
            }
            estimateMap.put(key, surplusNum);
        }
        item.setIsEstimate(1);
    }

    //统计临时订单的估清数量，不标记已估清
    private void temporaryOrderEstimateItem(Item item, Map<Long, Double> estimateMap) {
        //如果这道菜已经估清过了就不再估清
        if (item.getIsEstimate() == 0) {
            // Same counting as estimateItem, but the flag is not set, so unnumbered orders are
            // counted afresh on each save.
            boolean isOpenEstimateSpecifications = BaseAppication.baseApp.isOpenEstimateSpecifications;//是否开启规格估清
            Long key = isOpenEstimateSpecifications ? item.getSid() : item.getGoodsId();

            Double surplusNum = estimateMap.get(key);
            if (surplusNum == null) {
                surplusNum = 0d;
            }
            if (item.getIsBack() == 1) {
                surplusNum = surplusNum - item.getBuyConut();
            } else {
                surplusNum = surplusNum + item.getBuyConut();
            }
            estimateMap.put(key, surplusNum);
        }

    }

    //仅仅判断库存，不真的减
    private void temporaryOrderEstimate(Map<Long, Double> estimateMap) throws Exception {
        // Check only: for each stored entry, stock minus the requested change must stay at 0 or
        // above, or string_goods_count_sync is thrown. Example: stock 2 and a change of 3 give −1
        // and throw. Nothing is written.
        Set<Long> key = estimateMap.keySet();
        List<GoodsEstimateEty> goodsEstimateEtyList;
        if (BaseAppication.baseApp.isOpenEstimateSpecifications) {
            goodsEstimateEtyList = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateSizeIds(key);
        } else {
            goodsEstimateEtyList = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateIds(key);
        }
        if (goodsEstimateEtyList != null) {
            for (GoodsEstimateEty goodsEstimateEty : goodsEstimateEtyList) {
                double sur = BaseAppication.baseApp.isOpenEstimateSpecifications ? goodsEstimateEty.getSurplusNum() : goodsEstimateEty.getSurplusNum();

                double remindSur = sur - estimateMap.get(BaseAppication.baseApp.isOpenEstimateSpecifications ? goodsEstimateEty.getSizeId() : goodsEstimateEty.getGoodsId());
                if (remindSur < 0) {
                    throw new Exception(StringXmlUtil.getInstance().getString(R.string.string_goods_count_sync));
                }
            }
        }
    }

    /**
     * Applies stock changes: for each stored entry, remaining = stock − change. A negative result
     * throws string_goods_count_sync, or becomes 0 when isForce is set. Example: stock 10 and a
     * change of 3 leave 7; a change of −2 from a return leaves 12. Entries are saved, grouped by
     * category, reported, posted as event_goods_estimate and sent to the vice machine. Returns the
     * grouped entries, or null when none are stored.
     */
    private Map<Long, List<GoodsEstimateEty>> estimate(Map<Long, Double> estimateMap, boolean isForce) throws Exception {
        try {
            Set<Long> key = estimateMap.keySet();
            Map<Long, List<GoodsEstimateEty>> estimateEtyMap = new HashMap<>();
            List<GoodsEstimateEty> goodsEstimateEtyList = null;
            if (key != null) {
                if (BaseAppication.baseApp.isOpenEstimateSpecifications) {
                    goodsEstimateEtyList = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateSizeIds(key);
                } else {
                    goodsEstimateEtyList = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateIds(key);
                }
                if (goodsEstimateEtyList != null) {
                    for (GoodsEstimateEty goodsEstimateEty : goodsEstimateEtyList) {
                        double sur = 0d;
                        if (BaseAppication.baseApp.isOpenEstimateSpecifications) {
                            sur = goodsEstimateEty.getSurplusNum();
                        } else {
                            sur = goodsEstimateEty.getSurplusNum();
                        }

                        double remindSur = sur - estimateMap.get(BaseAppication.baseApp.isOpenEstimateSpecifications ? goodsEstimateEty.getSizeId() : goodsEstimateEty.getGoodsId());
                        if (remindSur < 0) {
                            if (isForce) {
                                remindSur = 0;
                            } else {
                                throw new Exception(StringXmlUtil.getInstance().getString(R.string.string_goods_count_sync));
                            }
                        }
                        goodsEstimateEty.setSurplusNum(remindSur);

                        List<GoodsEstimateEty> goodsEstimateEtyList1 = estimateEtyMap.get(goodsEstimateEty.getCategoryId());
                        if (goodsEstimateEtyList1 == null) {
                            goodsEstimateEtyList1 = new ArrayList<>();
                        }
                        goodsEstimateEtyList1.add(goodsEstimateEty);
                        estimateEtyMap.put(goodsEstimateEty.getCategoryId(), goodsEstimateEtyList1);
                    }
                    IManager.ManagerFactory.getService(GoodsEstimateBiz.class).updateInTx(goodsEstimateEtyList);

                    notificationRefreshList(goodsEstimateEtyList);

                    EventBus.getDefault().post(estimateEtyMap, "event_goods_estimate");

                    //通知副机更新估清信息
                    String pEstimateParamStr = JSON.toJSONString(estimateEtyMap);
                    refreshEstimate(pEstimateParamStr);

                    return estimateEtyMap;
                }
            }
            return null;
        } catch (Exception e) {
            // Only the shortage exception is rethrown. Other errors are swallowed and null is
            // returned, so callers see no stock data but no failure either.
            if (StringXmlUtil.getInstance().getString(R.string.string_goods_count_sync).equals(e.getMessage())) {
                throw new Exception(StringXmlUtil.getInstance().getString(R.string.string_goods_count_sync));
            }
        }
        return null;
    }

    // 上报估清售完信息
    private void notificationRefreshList(List<GoodsEstimateEty> etys) {

        // For each entry at or below its warning level, posts a sell-out report with shop id, end
        // time and goods id (size id plus goods id when size estimates are on); failures are
        // logged. Every entry, sold out or not, is also sent to notifyKoubeiSaveEstimateGoods with
        // its remaining count.
        for (GoodsEstimateEty goodsEstimateEty : etys) {
            if (goodsEstimateEty.getSurplusNum() <= goodsEstimateEty.getWarnNum()) {
                String shopId = DBAppication.baseApp.getShopperDetail().getShopper_id();
                Map<String, String> map = new HashMap<>();
                map.put("shopId", shopId);
                map.put("sellout", "1");
                String endTime = DateUtils.formatDate(new Date(goodsEstimateEty.getEndTime()), "yyyy-MM-dd HH:mm:ss");
                map.put("endTime", endTime);
                map.put("version", "1");
                if (BaseAppication.baseApp.isOpenEstimateSpecifications) {
                    map.put("goodsId", "" + goodsEstimateEty.getSizeId());
                    map.put("goodId", "" + goodsEstimateEty.getGoodsId());
                    map.put("type", "1");
                } else {
                    map.put("goodsId", "" + goodsEstimateEty.getGoodsId());
                    map.put("type", "0");
                }


                ServiceFactory.findApiService(UploadApiService.class).saveEstimate(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("EstimateHelper", msg);

                    }

                    @Override
                    protected void onSuccess(String payload) {
                    }
                });
            }
            notifyKoubeiSaveEstimateGoods(goodsEstimateEty, goodsEstimateEty.getSurplusNum());
        }
    }

    /**
     * 通知口碑估清消息
     *
     * @param goodsEstimateEty
     * @param surplusNum
     */
    public void notifyKoubeiSaveEstimateGoods(final GoodsEstimateEty goodsEstimateEty, double surplusNum) {
        // Posts shop, store, goods id and remaining inventory as form-data parts; only failures
        // are logged.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("shopId", RequestBody.create(MediaType.parse("form-data"), DBAppication.baseApp.getShopperDetail().getShop_id()));
        map.put("storeId", RequestBody.create(MediaType.parse("form-data"), DBAppication.baseApp.getShopperDetail().getShopper_id()));
        map.put("goodsId", RequestBody.create(MediaType.parse("form-data"), goodsEstimateEty.getGoodsId() + ""));
        map.put("inventoryNum", RequestBody.create(MediaType.parse("form-data"), String.valueOf(surplusNum)));

        MVPPresenter.addSubscriptionThreadPoolProxyTop(ServiceFactory.findApiService(UploadApiService.class).notifyKoubeiSaveEstimateGoods(map), new RxSubscriber<String>() {
            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("EstimateHelper$notifyKoubeiSaveEstimateGoods", "估清 goodsId = " + goodsEstimateEty.getGoodsId() + ", inventoryNum = " + surplusNum + ", 调用失败： " + msg);
            }

            @Override
            protected void onSuccess(String payload) {

            }
        });

    }

    /**
     * 估清参数传给副机
     *
     * @param pEstimateParamStr 估清数据json
     */
    private void refreshEstimate(String pEstimateParamStr) {
        // Fire-and-forget: the estimate JSON goes to the vice machine service on the io scheduler,
        // and the result is not handled.
        ServiceFactory.findApiService(ViceMachineService.class).refreshEstimate(pEstimateParamStr).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe();
    }

//------------------------------------------------- 促销销售----------------------------------------


    /**
     * 保存主扫支付流水
     *
     * @param order 订单
     */
    public void saveMainScanPayDetails(Order order) {
        // Adds one system pay detail for an order paid by main-scan when it has none yet. The pay
        // mode comes from the order's pay code, falling back to cash; nothing happens without a
        // pay mode or when any detail already exists. Amounts, ids and times are copied from the
        // order, then the order's pay code and name are set and its status is updated to 9.
        PayModeEty payModeEty = null;
        if (!TextUtils.isEmpty(order.getPayCode())) {
            payModeEty = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeByPayCode(order.getPayCode());
        }
        if (payModeEty == null) {
            payModeEty = IManager.ManagerFactory.getService(PayModeBiz.class).findCashPayMode();
        }
        if (payModeEty == null) {
            return;
        }

        List<OrderPayDetailEty> details = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailByOrderNum(order.getOrderNum());
        if (details.size() > 0) {
            return;
        }
        OrderPayDetailEty payDetailEty = new OrderPayDetailEty();
        payDetailEty.setShop_id(NumberUtil.parseInt(DBAppication.baseApp.getShopperDetail().getShop_id()));
        payDetailEty.setStore_id(NumberUtil.parseInt(DBAppication.baseApp.getShopperDetail().getShopper_id()));
        payDetailEty.setMachine_id(NumberUtil.parseInt(DBAppication.baseApp.getConfigXml().getMachineId()));
        payDetailEty.setOrder_num(order.getOrderNum());
        payDetailEty.setPay_order_num(order.getPayOrderNum());
        payDetailEty.setTrade_no(order.getTradeNo());
        payDetailEty.setPay_model(order.getPayModel());
        payDetailEty.setPay_code(payModeEty.getPay_code());
        payDetailEty.setPay_name(payModeEty.getModule_name());
        payDetailEty.setCustom_id(order.getCustomId());
        payDetailEty.setCustom_name(order.getCustomName());
        payDetailEty.setJob_num(order.getEmployeeJobNum());
        payDetailEty.setGuid_job_num(order.getGuideJobNum());

        // Amounts are copied from the order; back pay, quantity and promotion price start at 0.
        payDetailEty.setTotal_fee(order.getTotalFee());
        payDetailEty.setTotal_prices(order.getTotalPrices());
        payDetailEty.setTotal_pay(order.getTotalPay());
        payDetailEty.setBack_pay(0.0);
        payDetailEty.setQuantity(0);
        payDetailEty.setPromotion_price(0.0);
        payDetailEty.setPayPlatform_promotion_fee(order.getPayPlatformPromotionFee());
        payDetailEty.setThird_promotion_fee(order.getThirdPromotionFee());

        // The detail starts with status 0, system pay 1, pay type 0, not deleted, and no refund
        // link.
        payDetailEty.setPay_status(0);
        payDetailEty.setIs_system_pay(1);
        payDetailEty.setPay_type(0);
        payDetailEty.setDelete(0);
        payDetailEty.setRefund_pay_order_num("");

        if (order.getOrderDate() != null) {
            payDetailEty.setOrder_date(String.valueOf(order.getOrderDate()));
        }
        if (order.getPayTime() != null) {
            payDetailEty.setPay_time(String.valueOf(order.getPayTime()));
            payDetailEty.setCreate_time(String.valueOf(order.getPayTime()));
        }
        payDetailEty.setModify_time(String.valueOf(System.currentTimeMillis()));
        order.setPayCode(payModeEty.getPay_code());
        order.setPayName(payModeEty.getModule_name());
        IManager.ManagerFactory.getService(OrderPayDetailBiz.class).savePayDetail(order, payDetailEty);
        // Apart from this status update, the order row itself is not written here.
        IManager.ManagerFactory.getService(OrderBiz.class).updatePayStatus(order.getOrderNum(), 9);
    }

    public void saveOrderPayDetails(List<OrderPayDetailEty> payDetails) {
    }


    /**
     * 保存payDetail的同时，将促销信息 保存到 order_promotion_records 表中。
     *
     * @param order   订单
     * @param ety     流水
     * @param details 所有流水
     */
    public void saveOrderPromotionRecord(Order order, OrderPayDetailEty ety, List<OrderPayDetailEty> details) {
        //确定使用的推广，三种类型：抹零&整单折扣，会员优惠券，平台推广

        //1.查询订单使用的促销规则
        OrderPromotionRuleList orderPromotionRuleList = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).queryOrderRuleByOrderNum(order.getOrderNum());
        // Finds the promotion rule marked on the order and, if there is one, its PropListEntity,
        // which supplies the promotion id, type, description and validity for each record.
        PropListEntity entity = null;
        if (orderPromotionRuleList != null) {//如果标记了需要使用促销
            entity = IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntity(NumberUtil.parseLong(orderPromotionRuleList.getRuleId()));
        }

        //2.查询整单券规则
        List<OrderPromotionRuleList> couponRuleList = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).queryRuleByOrderNumAndRuleType(order.getOrderNum(), String.valueOf(1025));

        // Source is 1 when the detail's pay type is 0, and 0 otherwise.
        int source = 0;
        if (ety.getPay_type() == 0) {
            source = 1;
        }

        // Rounding, whole-order discount, platform promotion and coupons are recorded only when
        // exactly one pay detail is counted, so a split payment records them with its first detail
        // and not again. Third-party and pay-platform fees are recorded on each payment.
        List<OrderPromotionRecordEntity> entities = new ArrayList<>();
        //3.根据之前得到的数据以及当前流水和优惠券信息，来组装促销流水
        if (!DataUtil.isEmpty(details) && details.size() == 1) {
            //3.1 如果出现抹零，则创建一条促销流水
            if (order.getRidPrice() != 0) {
                OrderPromotionRecordEntity pe = createOrderPromotionRecord(order, entity, source, "抹零",
                        PromotionUtil.getOrderDiscountType(4),order.getRidPrice());
                // Rounding also adds to the operator's running rounding total kept by
                // PreferentialAmountHelper; the whole-order discount does the same for its own
                // total.
                PreferentialAmountHelper.addRidAmount(pe.getPromotion_amount(), DBAppication.baseApp.getConfigXml().getJobNum());
                entities.add(pe);

            }
            //3.2 如果出现整单折扣，则创建一条促销流水
            if (order.getDiscountAmount() > 0) {
                OrderPromotionRecordEntity pe = createOrderPromotionRecord(order, entity, source, "整单折扣",
                        PromotionUtil.getOrderDiscountType(0),order.getDiscountAmount());
                PreferentialAmountHelper.adddiscountAmount(pe.getPromotion_amount(), DBAppication.baseApp.getConfigXml().getJobNum());
                entities.add(pe);
            }
            //3.2.5 免单金额统计
            if (ety.getPay_model() == 1010) {
                // Pay model 1010 adds the detail's total prices to the operator's free-amount
                // total.
                PreferentialAmountHelper.addFreeAmount(ety.getTotal_prices(), DBAppication.baseApp.getConfigXml().getJobNum());
            }

            //3.3 平台推广产生的优惠
            if (order.getPromotionPrice() > 0) {
                // The discount type defaults to type 0. With a rule, it is type 1 for rule type 26
                // and type 2 otherwise.
                String dicountType = PromotionUtil.getOrderDiscountType(0);
                if (orderPromotionRuleList != null) {
                    dicountType = TextUtils.equals(orderPromotionRuleList.getRuleType(), String.valueOf(26)) ? PromotionUtil.getOrderDiscountType(1) : PromotionUtil.getOrderDiscountType(2);
                }
                OrderPromotionRecordEntity orderPromotionRecordEntity = createOrderPromotionRecord(order, entity, source, "平台折扣",
                        dicountType, order.getPromotionPrice());
                entities.add(orderPromotionRecordEntity);
            }


            //3.4 优惠券单独处理
            if (!DataUtil.isEmpty(couponRuleList)) {
                // One voucher record is created per coupon rule of type 1025, using that rule's
                // discount price.
                String dicountType = PromotionUtil.getOrderDiscountType(40);
                for (OrderPromotionRuleList one : couponRuleList) {
                    OrderPromotionRecordEntity orderPromotionRecordEntity = createOrderPromotionRecord(order, entity, source, "会员代金券",
                            dicountType, one.getDiscountPrice());
                    entities.add(orderPromotionRecordEntity);
                }
            }
        }
        if (ety.getThird_promotion_fee() != 0) {
            OrderPromotionRecordEntity orderPromotionRecordEntity = createOrderPromotionRecord(order, entity, source, "事后优惠",PromotionUtil.getOrderDiscountType(3)
                    , ety.getThird_promotion_fee());
            entities.add(orderPromotionRecordEntity);
        }
        if (ety.getPayPlatform_promotion_fee() > 0) {
            // The pay-platform record uses the order's fee, while its condition checks this
            // detail's fee.
            OrderPromotionRecordEntity orderPromotionRecordEntity = createOrderPromotionRecord(order, entity, source, "支付平台优惠",PromotionUtil.getOrderDiscountType(11)
                    , order.getPayPlatformPromotionFee());
            entities.add(orderPromotionRecordEntity);
        }
        // The running totals in BaseAppication.preferentialAmount are saved whenever they are
        // present.
        if (BaseAppication.preferentialAmount != null) {
            IManager.ManagerFactory.getService(PreferentialAmountBiz.class).savePreferentialAmount(BaseAppication.preferentialAmount);
        }
        IManager.ManagerFactory.getService(OrderPromotionRecordBiz.class).batchSaveOrderPromotionRecord(entities);
    }

    /**
     * Fills a record with shop, store, machine, pay and order numbers, order date, the given name,
     * amount, source and type, the order's original price as the pre-promotion amount, the rule's
     * details when an entity is given, and the order's operator.
     */
    public OrderPromotionRecordEntity createOrderPromotionRecord(Order order, PropListEntity entity, int source, String promotionName, String discountType, double promotionAmount) {
        OrderPromotionRecordEntity record = new OrderPromotionRecordEntity();
        ShopperDetail shopperDetail = DBAppication.baseApp.getShopperDetail();
        ConfigXml configXml = DBAppication.baseApp.getConfigXml();
        record.setShop_id(NumberUtil.parseInt(shopperDetail.getShop_id()));
        record.setStore_id(NumberUtil.parseInt(shopperDetail.getShopper_id()));
        record.setMachine_id(NumberUtil.parseLong(configXml.getMachineId()));
        record.setPay_order_num(order.getPayOrderNum());
        record.setOrder_num(order.getOrderNum());
        record.setOrder_date(new Date(order.getOrderDate()));
        record.setPromotion_name(promotionName);
        if (entity != null) {
            record.setPromotion_id(entity.getId().intValue());
            record.setPromotion_type(entity.getPromotionType());
            record.setPromotion_desc(entity.getPromotionDesc());
            record.setIs_valid(entity.getIsValid());
        }
        record.setBefore_promotion_amount(order.getOriginalPrice());

        record.setPromotion_amount(promotionAmount); // 促销信息
        record.setPromotion_source(source);
        record.setDiscount_type(discountType);

        Date date = new Date();
        record.setCreate_time(date);
        record.setModify_time(date);
        record.setJobNum(order.getEmployeeJobNum());
        return record;
    }

    /**
     * 生成单品促销记录
     *
     * @param order
     * @param itemList
     * @return
     */
    public List<ItemPromotionRecordEntity> createItemPromotionRecord(Order order, List<Item> itemList) {

        // Builds item promotion records for an order's lines, using the first case that applies: a
        // changed price (discount not 10), member price, a listed promotion item, an H5 record,
        // then a redeemed item voucher. Old self-computed records and the records of returned
        // items are deleted first.
        ShopperDetail shopperDetail = DBAppication.baseApp.getShopperDetail();
        ConfigXml configXml = DBAppication.baseApp.getConfigXml();
        //查询订单已有的单品促销记录
        Map<String, ItemPromotionRecordEntity> itemPromotionRecordEntityMap = new HashMap<>();
        List<ItemPromotionRecordEntity> itemPromotionRecordEntityList = new ArrayList<>();


        OrderPromotionRuleList orderPromotionRuleList = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).queryItemRuleByOrderNum(order.getOrderNum());
        Map<String, GoodsListEntity> goodsListEntityMap = new HashMap<>();
        if (orderPromotionRuleList != null) {//如果标记使用了促销活动
            //查询所有的促销商品
            List<GoodsListEntity> goodsListEntityList = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).
                    findGoodsListByPromotionId(NumberUtil.parseLong(orderPromotionRuleList.getRuleId()));
            if (!DataUtil.isEmpty(goodsListEntityList)) {//有促销的商品
                for (GoodsListEntity goodsListEntity : goodsListEntityList) {
                    // Keys join goods id and size id as text with no separator; for example, gid
                    // 12 and sid 3 give "123".
                    goodsListEntityMap.put(goodsListEntity.getGid() + "" + goodsListEntity.getSid(), goodsListEntity);
                }
            }
        }

        List<ItemPromotionRecordEntity> records = IManager.ManagerFactory.getService(ItemPromotionRecordBiz.class).queryItemPromotionRecordByOrderNum(order.getOrderNum());
        for (ItemPromotionRecordEntity ienty : records) {
            // Stored records are indexed by item guid to tell whether a line's last record came
            // from H5.
            itemPromotionRecordEntityMap.put(ienty.getItem_guid(), ienty);
        }

        for (Item item : itemList) {
            List<ItemPromotionRecordEntity> recordEntities = item.getItemPromotionRecords();
            if (recordEntities == null) {
                recordEntities = new ArrayList<>();
                item.setItemPromotionRecords(recordEntities);
            }

            GoodsListEntity goodsListEntity = goodsListEntityMap.get(item.getGoodsId() + "" + item.getSid());
            ItemPromotionRecordEntity ienty = itemPromotionRecordEntityMap.get(item.getItemGuid());

            boolean isH5Yh = !TextUtils.isEmpty(item.getPromotion_records_json()) && !TextUtils.equals(item.getPromotion_records_json(), "[]");
            boolean isSingleAlterPrice = item.getDiscount() != 10;//是否单品改价
            boolean isMemberPrice = item.getNoMemberPrice() == 1;//是否会员价
            boolean isExchangeDiscount = !DataUtil.isEmpty(item.getVoucherDetailId());//是否兑换会员单品券
            //先排除一些不需要进行单品推广的
            if (item.getIsBack() == 1) { //该商品已经退单  需要联动把该商品绑定的促销流水退掉
                // A returned line loses both its stored and its in-memory records.
                IManager.ManagerFactory.getService(ItemPromotionRecordBiz.class).deleteItemPromotionRecordByItemId(item.getItemGuid());//清空该商品的历史促销信息
                recordEntities.clear();
            }
            // A stored record that was computed locally is replaced on every save; H5-sourced
            // records are kept.
            if (ienty != null && !ienty.getIsH5Resource()) {//找到了该商品曾经的促销记录，并且来源为自身计算，则清理该商品的所有促销流水
                IManager.ManagerFactory.getService(ItemPromotionRecordBiz.class).deleteItemPromotionRecordByItemId(item.getItemGuid());
                recordEntities.clear();
            }
            // When the order has a promotion rule, an item not listed in it cannot use its H5
            // record.
            if (orderPromotionRuleList != null && goodsListEntity == null) {//说明使用了促销规则，但是没有对上该商品
                isH5Yh = false;
            }

            if (goodsListEntity != null || isH5Yh || isSingleAlterPrice || isMemberPrice || isExchangeDiscount) {
                //确定这个对应的促销信息
                int shopId = NumberUtil.parseInt(shopperDetail.getShop_id());
                // Shop, store and machine ids are parsed from the shopper and config details.
                int storeId = NumberUtil.parseInt(shopperDetail.getShopper_id());
                long machineId = NumberUtil.parseLong(configXml.getMachineId());
                ItemPromotionRecordEntity itemPromotionRecordEntity = new ItemPromotionRecordEntity();
                itemPromotionRecordEntity.setShop_id(shopId);
                itemPromotionRecordEntity.setStore_id(storeId);
                itemPromotionRecordEntity.setMachine_id(machineId);
                itemPromotionRecordEntity.setGoods_id((int) item.getGoodsId());
                itemPromotionRecordEntity.setSize_id(item.getSid());
                itemPromotionRecordEntity.setItem_guid(item.getItemGuid());
                itemPromotionRecordEntity.setBuy_count(item.getBuyConut());
                // A positive temporary price is recorded as the buy price.
                if (item.getTemp_price() > 0) {//如果是临时价格
                    itemPromotionRecordEntity.setBuy_price(item.getTemp_price());
                } else {
                    itemPromotionRecordEntity.setBuy_price(item.getBuyPrice());
                }
                itemPromotionRecordEntity.setOrder_num(order.getOrderNum());
                itemPromotionRecordEntity.setOrder_date(new Date(order.getOrderDate()));
                // before_promotion holds the original price for every kind of record.
                double before_promotion = item.getOriginalPrice();//记录优惠前的金额 用于算优惠的钱
                // Example: original 20 and buy price 16 record 4. The name depends on whether a
                // voucher detail id is set.
                if (isSingleAlterPrice) {//说明发生了单品折扣
                    itemPromotionRecordEntity.setPromotion_id(-1L);
                    itemPromotionRecordEntity.setPromotion_desc("");
                    itemPromotionRecordEntity.setPromotion_source(0);
                    if(TextUtils.isEmpty(item.getVoucherDetailId())) {
                        itemPromotionRecordEntity.setPromotion_name("手动折扣");
                    }else{
                        itemPromotionRecordEntity.setPromotion_name("会员充值送");
                    }
                    itemPromotionRecordEntity.setDiscount_type(PromotionUtil.getItemDiscountType(1));
                    itemPromotionRecordEntity.setPromotion_amount(DoubleUtil.sub(item.getOriginalPrice(), item.getBuyPrice()));
                    itemPromotionRecordEntity.setPromotion_type(0);
                    itemPromotionRecordEntity.setIs_valid(1);
                } else if (isMemberPrice) {//说明给该商品发生了会员价
                    // Member-price record: the original minus the member price, for example 20 −
                    // 18 = 2.
                    itemPromotionRecordEntity.setPromotion_id(0L);
                    itemPromotionRecordEntity.setPromotion_desc("");
                    itemPromotionRecordEntity.setPromotion_source(0);
                    itemPromotionRecordEntity.setPromotion_name("会员价");
                    itemPromotionRecordEntity.setDiscount_type(PromotionUtil.getItemDiscountType(0));
                    itemPromotionRecordEntity.setPromotion_amount(DoubleUtil.sub(item.getOriginalPrice(), item.getMemberPrice()));
                    itemPromotionRecordEntity.setPromotion_type(0);
                    itemPromotionRecordEntity.setIs_valid(1);
                } else if (goodsListEntity != null) {//说明该商品参加了促销活动
                    itemPromotionRecordEntity.setPromotion_id((long) goodsListEntity.getPromotion_id());
                    itemPromotionRecordEntity.setPromotion_name(orderPromotionRuleList.getRuleName());
                    itemPromotionRecordEntity.setPromotion_desc("");
                    itemPromotionRecordEntity.setPromotion_source(0);
                    itemPromotionRecordEntity.setDiscount_type(PromotionUtil.getItemDiscountType(1));
                    itemPromotionRecordEntity.setPromotion_amount(DoubleUtil.sub(item.getOriginalPrice(), item.getBuyPrice()));
                    itemPromotionRecordEntity.setPromotion_type(0);
                    itemPromotionRecordEntity.setIs_valid(1);
                    // Replaces the discount type set above: 1 for rule type 2, 0 otherwise.
                    if(TextUtils.equals(orderPromotionRuleList.getRuleType(),String.valueOf(2)))
                        itemPromotionRecordEntity.setDiscount_type(PromotionUtil.getItemDiscountType(1));
                    else{
                        itemPromotionRecordEntity.setDiscount_type(PromotionUtil.getItemDiscountType(0));
                    }
                } else if (isH5Yh) {
                    // Only the first H5 record is used, and the amount comes from the item's
                    // promotion price.
                    PromotionRecords pr = JSONArray.parseArray(item.getPromotion_records_json(),PromotionRecords.class).get(0);
                    itemPromotionRecordEntity.setPromotion_id((long) pr.getPromotion_id());
                    itemPromotionRecordEntity.setPromotion_name(pr.getPromotion_name());
                    itemPromotionRecordEntity.setPromotion_desc(pr.getPromotion_desc());
                    itemPromotionRecordEntity.setPromotion_amount(item.getItemPromotionPrice());
                    itemPromotionRecordEntity.setPromotion_type(pr.getPromotion_type());
                    itemPromotionRecordEntity.setIs_valid(pr.getIsValid());
                    itemPromotionRecordEntity.setPromotion_source(0);
                    itemPromotionRecordEntity.setDiscount_type(String.valueOf(pr.getDiscountType()));
                } else if (isExchangeDiscount) {
                    // Voucher record: id −2, discount type "40", amount equal to the original
                    // minus the buy price.
                    itemPromotionRecordEntity.setPromotion_id(-2L);
                    itemPromotionRecordEntity.setPromotion_name("会员单品券");
                    itemPromotionRecordEntity.setPromotion_amount(DoubleUtil.maybe(item.getOriginalPrice()-item.getBuyPrice()));
                    itemPromotionRecordEntity.setDiscount_type("40");
                }
                itemPromotionRecordEntity.setBefore_promotion_amount(before_promotion);
                // Create and modify times share one timestamp.
                Date date = new Date();
                itemPromotionRecordEntity.setCreate_time(date);
                itemPromotionRecordEntity.setModify_time(date);

                itemPromotionRecordEntityList.add(itemPromotionRecordEntity);
                // The record is added both to the returned list and to the item's own list.
                recordEntities.add(itemPromotionRecordEntity);
            }
        }
        return itemPromotionRecordEntityList;
    }

    //------------------------------------------------- 促销销售----------------------------------------


    public OrderActionResult payGLAll(PayRequestModel payRequestModel) {
        // Group payment with several details. Refuses an empty detail list or a missing order,
        // applies the PAY_ALL order parameters, then saves.
        if (DataUtil.isEmpty(payRequestModel.getDetails())) {
            return failResult(OrderAction.PAY_ALL, null, StringXmlUtil.getInstance().getString(R.string.string_pay_error_with_null));
        }
        final Order order = payRequestModel.getOrder();
        if (order == null) {
            return failResult(OrderAction.PAY_ALL, null, StringXmlUtil.getInstance().getString(R.string.string_order_null));
        }
        setPayOrderParameter(payRequestModel, OrderAction.PAY_ALL);
        return saveGLPay(order, payRequestModel.getDetails(), payRequestModel.getOrderBean(), payRequestModel.getPayType(), OrderAction.PAY_ALL);
    }

    /**
     * Saves each detail and stops at the first failed write, keeping the earlier ones. It numbers
     * an unnumbered order and counts its stock, and handles a repaid order like savePay. It then
     * runs the full updateOrder with the order bean, so a paid scan-model order takes its
     * promotions from it.
     */
    private OrderActionResult saveGLPay(Order order, List<OrderPayDetailEty> detailEtyList, FindOrderModel.OrderBean orderBean, int payType, OrderAction orderAction) {
        for (OrderPayDetailEty etyTmp : detailEtyList) {
            if (!IManager.ManagerFactory.getService(OrderPayDetailBiz.class).savePayDetail(order, etyTmp)) {
                return failResult(orderAction, null, StringXmlUtil.getInstance().getString(R.string.string_save_pay_detail_fail));
            }
        }
        Map<Long, Double> estimateMap = new HashMap<>();
        if (order.getOrderSeq() <= 0) {
            order.setOrderSeq(BaseAppication.baseApp.createOrderSeq(true));
            List<Item> items = order.getItems();
            for (Item item : items) {
                estimateItem(item, estimateMap);
            }
        }
        if (order.getPayStatus() == 1) {
            if (order.getIsReverseCheckout() == 1) {
                order.setIsReverseCheckout(2);
            }
            order.setUploadStatus("0");
        }
        PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(order.getPayModel(), order, order.getItems(), order.getTableUid(), order.getTableNum(),
                order.getPeopleNumber(), order.getOuterSupportId(), order.getPayModel(),
                order.getTotalPrices(), order.getIsOut() == 1, order.getNote(), false, null, order.getIsPrint() == 1, order.getEmployeeJobNum(), String.valueOf(order.getMachineId()));
        placeOrderRequestModel.setOrderBean(orderBean);
        return updateOrder(placeOrderRequestModel, orderAction, false, order, null);
    }

}
