/*
 * Keeps stored dining-table rows in step with orders: saving an order onto its table, charge-back,
 * clearing, opening, placing an order, checkout, moving, copying and merging tables, a booking
 * counter, and the held-order (StoreEty) rows tied to tables. Most public table operations have
 * two modes. With a null listener they run at once and return an ActionResult. With a listener
 * they queue a runnable that calls the same method with a null listener and hands the result to
 * callListener, and the caller gets null. Lookups go through getTableByTableUid or
 * getTableByOrderNum, every table write goes through updateDiningArea, and moveTable, copyTable
 * and mergeTable run their table and order writes through DBAppication.baseApp.callInTx.
 */
package com.ixdenex.base.action.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderThreadPoolRunnable;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.listener.IActionResultListener.ActionResult;
import com.ixdenex.base.action.model.DiningAreaRequestModel;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.bean.BaseSimpleData;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.StoreOrderBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.utils.order.ItemHelper;

import calsavel.bean.DiningArea;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;
import calsavel.bean.Order;
import calsavel.bean.StoreEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 桌台状态业务处理
 */
public class DiningAreaActionService extends ActionService {

    /**
     * Lazy holder: the JVM initialises this nested class, and so creates the single instance, only
     * when getInstance first reads it; class initialisation is thread-safe by the language rules.
     */
    private static class DiningAreaActionServiceHolder {
        public static DiningAreaActionService diningAreaActionService = new DiningAreaActionService();
    }

    /**
     * Returns the one shared instance; clearTable also reaches the table lookup through it rather
     * than through this.
     */
    public static DiningAreaActionService getInstance() {
        return DiningAreaActionServiceHolder.diningAreaActionService;
    }

    /**
     * 保存订单到餐台
     *
     * @param order                    订单
     * @param orderActionResultListener 回调
     */
    public ActionResult<DiningArea> saveDiningAreaOrder(final Order order, IActionResultListener<ActionResult<DiningArea>> orderActionResultListener) {
        // Delegates with isInStore true, so the saved table ends up with its store flag false.
        return saveDiningAreaOrder(order, orderActionResultListener, true);
    }

    /**
     * Copies an order's number, prices, head count and opener onto the table named by the order's
     * table uid, chooses the table state from the pay status, and saves it. The result is success
     * once the table is found, or failure with the empty-table message when the order, its table
     * uid or the table is missing.
     */
    public ActionResult<DiningArea> saveDiningAreaOrder(final Order order, IActionResultListener<ActionResult<DiningArea>> orderActionResultListener, final boolean isInStore) {
        final ActionResult<DiningArea> result = new ActionResult<>();
        if (orderActionResultListener == null) {//同步方式
            DiningAreaAction updateAction = DiningAreaAction.PLACE_ORDER;
            DiningArea diningArea = null;
            // A null order or one without a table uid skips the lookup entirely, so it falls
            // through to the same failure as an unknown table.
            if (order != null && order.getTableUid() != null) {
                diningArea = getTableByTableUid(order.getTableUid());
            }
            if (diningArea != null) {
                // A table that already carries an order number is logged as UPDATE_PRICE instead
                // of PLACE_ORDER; the new order number overwrites the old one either way.
                if (!TextUtils.isEmpty(diningArea.getOrderNums())) {
                    updateAction = DiningAreaAction.UPDATE_PRICE;
                }
                diningArea.setOrderNums(order.getOrderNum());
                diningArea.setOriginal_price(order.getOriginalPrice());
                diningArea.setTotalPrice(order.getOriginalTotalPrice());
                // Pay status 1 picks the state by the dining_clear preference. When it is set, the
                // table goes to state 0 with 0 persons, as clearTable leaves it. When it is unset,
                // state 3 keeps the order's head count. Any other pay status gives state 2, the
                // value placeOrder writes.
                if (order.getPayStatus()==1){
                    if (SpUtil.getBoolean("dining_clear")) {
                        diningArea.setState(0);
                        diningArea.setPersons(0);
                    } else {
                        diningArea.setState(3);
                        diningArea.setPersons(order.getPeopleNumber());
                    }
                } else {
                    diningArea.setState(2);
                    diningArea.setPersons(order.getPeopleNumber());
                }
                // The store flag is the inverse of isInStore, so the default overload, which
                // passes true, saves false.
                diningArea.setStore(!isInStore);
                // An opener already on the table is kept, and only an empty one takes the order's
                // opener, so re-saving an order does not change who opened the table.
                if (TextUtils.isEmpty(diningArea.getTableOpener())){
                    diningArea.setTableOpener(order.getTableOpener());
                }
                // Creation time is filled only on the first save of an occupied table; later saves
                // keep it until something else resets it.
                if (diningArea.getCreateTime() == null) {
                    diningArea.setCreateTime(new Date());
                }
                // updateDiningArea appends the chosen action to the table's log and saves. Its
                // null return on a failed save is not read, so success depends only on the table
                // having been found.
                updateDiningArea(diningArea, updateAction);
                result.setSuccess(true);
            } else {
                result.setSuccess(false);
                result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_empty));
            }
            return result;
        } else {//异步方式
            // Async path: the queued runnable reruns this method with a null listener and passes
            // the result on. The method itself returns null here, so callers using a listener must
            // take the outcome from it.
            addQueue(new OrderThreadPoolRunnable(orderActionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningArea> diningAreaActionResult = saveDiningAreaOrder(order, null, isInStore);
                    callListener(actionResultListener, diningAreaActionResult);
                }
            });
            return null;
        }
    }

    /**
     * Reads a table by uid through DiningTableBiz. Any exception is printed and turned into null,
     * so callers see a lookup error the same way as a missing table.
     */
    public DiningArea getTableByTableUid(String uid) {
        DiningArea od = null;
        try {
            od = ManagerFactory.getService(DiningTableBiz.class).findTable(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return od;
    }

    /**
     * Finds the table holding the given order number. As in getTableByTableUid, exceptions become
     * null.
     */
    public DiningArea getTableByOrderNum(String orderNum) {
        DiningArea dining = null;
        try {
            dining = ManagerFactory.getService(DiningTableBiz.class).findTableByOrderNum(orderNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dining;
    }

    /**
     * 订单反结,改变桌台状态
     */
    public ActionResult<DiningAreaRequestModel> chargeBack(final Order order, final IActionResultListener<ActionResult<DiningAreaRequestModel>> iOrderActionResultListener) {
        ActionResult<DiningAreaRequestModel> areaActionResult = new ActionResult<>();
        if (iOrderActionResultListener == null) {
            DiningArea newDining = null;
            // A null order skips the lookup and fails with the not-exist message.
            if (order != null) {
                newDining = getTableByOrderNum(order.getOrderNum());
            }
            if (newDining != null) {
                // A table already in state 0 is neither changed nor saved, yet the result is still
                // success with that table. A repeated charge-back therefore changes nothing
                // further.
                if (newDining.getState() != 0) {
                    // resetDiningArea empties the opener and the action log first. The save below
                    // then starts a fresh log holding only CHARGE_BACK.
                    resetDiningArea(newDining);
                    newDining.setState(0);
                    newDining.setStore(false);
                    newDining.setIsPrintPreOrder(0);
                    newDining.setOrderNums("");
                    newDining.setTotalPrice(0.00);
                    newDining.setOriginal_price(0.00);
                    newDining.setPersons(0);
                    updateDiningArea(newDining, DiningAreaAction.CHARGE_BACK);
                }
                areaActionResult.setSuccess(true);
                areaActionResult.setActionId(DiningAreaAction.CHARGE_BACK.getValue());
                // The model carries the cleared table, or the untouched one when it was already in
                // state 0.
                DiningAreaRequestModel diningAreaRequestModel = new DiningAreaRequestModel();
                diningAreaRequestModel.setNewDining(newDining);
                areaActionResult.setData(diningAreaRequestModel);
            } else {
                areaActionResult.setSuccess(false);
                areaActionResult.setActionId(DiningAreaAction.CHARGE_BACK.getValue());
                areaActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_unexist));
            }
            return areaActionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(iOrderActionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningAreaRequestModel> orderActionResult = chargeBack(order, null);
                    callListener(iOrderActionResultListener, orderActionResult);
                }
            });
            return null;
        }
    }


    /**
     * Blanks only the opener and the action log; callers zero the state, prices and persons
     * themselves. Because the log is empty afterwards, the next updateDiningArea writes just its
     * own action.
     */
    public void resetDiningArea(DiningArea diningArea) {
        diningArea.setTableOpener("");
        diningArea.setActionId("");
    }

    /**
     * 设置餐台为外卖订单预约
     * @param tableUid 餐台Uid
     * @param orderActionResultListener
     */
    public ActionResult<DiningArea> koubeiOrderTable(final String tableUid, final IActionResultListener<ActionResult<DiningArea>> orderActionResultListener) {
        ActionResult<DiningArea> areaActionResult = new ActionResult<>();
        if (orderActionResultListener == null) {
            DiningArea diningArea = getTableByTableUid(tableUid);
            if (diningArea != null) {
                // The flag is set to 1 on every call, while the counter below records how many
                // times this has run since it last dropped to 0.
                diningArea.setBookForKoubei(1); //设置预约标志位

                // A null counter starts at 1; otherwise it rises by one, for example from 2 to 3.
                if (diningArea.getBookNumForKoubei() != null) {
                    int bookNumForKoubei = diningArea.getBookNumForKoubei() + 1; //计算累加最新的预约数量
                    diningArea.setBookNumForKoubei(bookNumForKoubei);
                } else {
                    diningArea.setBookNumForKoubei(1);
                }

                areaActionResult.setSuccess(true);
                areaActionResult.setActionId(DiningAreaAction.ADD_KOUBEI_ORDER_TABLE.getValue());
                // The return value of updateDiningArea is not read here, so the result is success
                // as soon as the table exists.
                updateDiningArea(diningArea, DiningAreaAction.ADD_KOUBEI_ORDER_TABLE);
                areaActionResult.setData(diningArea);
            } else {
                areaActionResult.setSuccess(false);
                areaActionResult.setActionId(DiningAreaAction.ADD_KOUBEI_ORDER_TABLE.getValue());
                areaActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_unexist));
            }

            return areaActionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(orderActionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningArea> orderActionResult = koubeiOrderTable(tableUid, null);
                    callListener(orderActionResultListener, orderActionResult);
                }
            });
            return null;
        }
    }

    /**
     * 取消外卖预约订单标志位
     * @param tableUid 需要取消预约标志位的餐台Uid
     * @param orderActionResultListener
     */
    public ActionResult<DiningArea> cancelKoubeiOrderTable(final String tableUid, final IActionResultListener<ActionResult<DiningArea>> orderActionResultListener) {
        ActionResult<DiningArea> areaActionResult = new ActionResult<>();
        if (orderActionResultListener == null) {
            DiningArea diningArea = getTableByTableUid(tableUid);
            if (diningArea != null) {
                // Decrements the counter. A result of 0 or below, for example 1 becoming 0, also
                // clears the flag to 0 and pins the counter at 0. A null counter leaves both
                // fields as they are, but the table is still saved with the cancel action logged.
                if (diningArea.getBookNumForKoubei() != null) {
                    int bookNumForKoubei = diningArea.getBookNumForKoubei() - 1; //计算最新的预约数量

                    if (bookNumForKoubei > 0) {
                        diningArea.setBookNumForKoubei(bookNumForKoubei);
                    } else {
                        diningArea.setBookForKoubei(0);
                        diningArea.setBookNumForKoubei(0);
                    }
                }

                updateDiningArea(diningArea, DiningAreaAction.CANCEL_KOUBEI_ORDER_TABLE);
                areaActionResult.setSuccess(true);
                areaActionResult.setActionId(DiningAreaAction.CANCEL_KOUBEI_ORDER_TABLE.getValue());
                areaActionResult.setData(diningArea);
            } else {
                areaActionResult.setSuccess(false);
                areaActionResult.setActionId(DiningAreaAction.CANCEL_KOUBEI_ORDER_TABLE.getValue());
                areaActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_unexist));
            }

            return areaActionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(orderActionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningArea> orderActionResult = cancelKoubeiOrderTable(tableUid, null);
                    callListener(orderActionResultListener, orderActionResult);
                }
            });
            return null;
        }
    }

    /**
     * 清台
     *
     * @param orderNum 订单号
     * @param rAction  清台类型
     * @return ActionResult<DiningArea>
     */
    public ActionResult<DiningArea> clearTableByOrderNum(final String orderNum, final DiningAreaAction rAction, final IActionResultListener<ActionResult<DiningAreaRequestModel>> actionResultListener) {
        ActionResult<DiningArea> requestModelActionResult = new ActionResult<>();
        if (actionResultListener == null) {
            // getTableByOrderNum yields null both for no match and for a lookup error, and either
            // gives the not-exist message.
            DiningArea diningArea = getTableByOrderNum(orderNum);
            // actionResultListener is null on this branch, so the nested clearTable call runs
            // synchronously and returns its result here instead of queuing.
            if (diningArea != null) {
                // The nested clear's refusal, e.g. when the order is still pending, is passed on;
                // otherwise this method reports success with the table found.
                ActionResult<DiningAreaRequestModel> clearResult = clearTable(diningArea.getUid(), rAction, actionResultListener);
                if (clearResult != null && !clearResult.isSuccess()) {
                    requestModelActionResult.setSuccess(false);
                    requestModelActionResult.setActionId(rAction.getValue());
                    requestModelActionResult.setDesc(clearResult.getDesc());
                    return requestModelActionResult;
                }
                requestModelActionResult.setSuccess(true);
                requestModelActionResult.setActionId(rAction.getValue());
                requestModelActionResult.setData(diningArea);
            } else {
                requestModelActionResult.setSuccess(false);
                requestModelActionResult.setActionId(rAction.getValue());
                requestModelActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_unexist));
            }
            return requestModelActionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningArea> orderActionResult = clearTableByOrderNum(orderNum, rAction, null);
                    callListener(actionResultListener, orderActionResult);
                }
            });
            return null;
        }
    }

    /**
     * 取消点菜(清除)
     */
    public ActionResult<DiningAreaRequestModel> clearTable(final String diningUid, final DiningAreaAction action, final IActionResultListener<ActionResult<DiningAreaRequestModel>> actionResultListener) {
        if (actionResultListener == null) {
            ActionResult<DiningAreaRequestModel> requestModelActionResult = new ActionResult<>();
            // The action id is set before any check, so every synchronous result, refusals
            // included, carries it.
            requestModelActionResult.setActionId(action.getValue());
            // An empty uid fails with the empty-table message, and an unknown uid fails with the
            // not-found message.
            if (!TextUtils.isEmpty(diningUid)) {
                DiningArea diningArea = DiningAreaActionService.getInstance().getTableByTableUid(diningUid);
                if (diningArea != null) {
                    // Without an order number on the table, the order checks are skipped and the
                    // table is cleared at once.
                    String orderNum = diningArea.getOrderNums();
                    if (!TextUtils.isEmpty(orderNum)) {
                        Order ordered = OrderActionService.getInstance().findOrderInfoOnly(orderNum);
                        if (ordered != null) {
                            // For a table in state 2 whose order's pay status is not 1,
                            // clearTableUpdateOrder runs on the order before the refusal check
                            // below.
                            if (diningArea.getState() == 2 && ordered.getPayStatus() != 1) {
                                OrderActionService.getInstance().clearTableUpdateOrder(ordered);
                            }
                            // Refuses to clear when the order still names this table, has a
                            // positive sequence number, and has a pay status of none of 1, 3, 4,
                            // 10 or 11. For example, pay status 2 with sequence 5 is refused,
                            // while pay status 1, or any status with sequence 0, lets the clear
                            // proceed.
                            if (diningUid.equals(ordered.getTableUid()) && ordered.getPayStatus() != 3 && ordered.getPayStatus() != 1 &&
                                    ordered.getPayStatus() != 4 && ordered.getPayStatus() != 10 && ordered.getPayStatus() != 11 && ordered.getOrderSeq() > 0) {
                                requestModelActionResult.setSuccess(false);//订单未取回
                                requestModelActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_sync_main));
                                return requestModelActionResult;
                            }
                        }
                    }
                    // The reset order is: resetDiningArea, then state, flags, order number, prices
                    // and persons, then the held-order rows are removed before the table is saved.
                    resetDiningArea(diningArea);
                    diningArea.setState(0);
                    diningArea.setStore(false);
                    diningArea.setIsPrintPreOrder(0);
                    diningArea.setOrderNums("");
                    diningArea.setTotalPrice(0.00);
                    diningArea.setOriginal_price(0.00);
                    diningArea.setPersons(0);
                    // Removes the held-order rows stored under this table's uid, so they are not
                    // carried over to whatever the table holds next.
                    ManagerFactory.getService(StoreOrderBiz.class).deleteStoreByTableId(diningArea.getUid());
                    updateDiningArea(diningArea, action);
                    DiningAreaRequestModel diningAreaRequestModel = new DiningAreaRequestModel();
                    diningAreaRequestModel.setNewDining(diningArea);
                    requestModelActionResult.setSuccess(true);
                    requestModelActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_opeart_success));
                    requestModelActionResult.setData(diningAreaRequestModel);
                } else {
                    requestModelActionResult.setSuccess(false);
                    requestModelActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_unfind));
                }
            } else {
                requestModelActionResult.setSuccess(false);
                requestModelActionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_empty));
            }
            return requestModelActionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningAreaRequestModel> orderActionResult = clearTable(diningUid, action, null);
                    callListener(actionResultListener, orderActionResult);
                }
            });
            return null;
        }

    }

    /**
     * 开台
     *
     * @param openTableDiningArea 餐台信息
     * @param peopleNum           就餐人数
     * @return
     */
    public ActionResult<DiningAreaRequestModel> updateDiningAreaNum(final DiningArea openTableDiningArea, final int type, final int peopleNum, final IActionResultListener<ActionResult<DiningAreaRequestModel>> iOrderActionResultListener) {
        ActionResult<DiningAreaRequestModel> actionResult = new ActionResult<>();
        if (iOrderActionResultListener == null) {
            // Every synchronous result of this method carries the OPEN action id, whether or not
            // it succeeds.
            actionResult.setActionId(DiningAreaAction.OPEN.getValue());
            //此时表示需要修改餐台状态
            DiningArea diningArea = getTableByTableUid(openTableDiningArea.getUid() + "");
            if (diningArea != null) {
                // Only a stored state of 2 refuses the open; any other state lets the caller's
                // object be saved over the stored row.
                if (diningArea.getState() == 2) {
                    actionResult.setSuccess(false);
                    actionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_sync_main));
                } else {
                    // The caller's object, not the stored one, is what gets saved. It first takes
                    // the stored row's id, so the save is tied to that existing row.
                    openTableDiningArea.setId(diningArea.getId());
                    actionResult.setSuccess(true);
                    updateDiningArea(openTableDiningArea, DiningAreaAction.OPEN);
                    DiningAreaRequestModel diningAreaRequestModel = new DiningAreaRequestModel();
                    diningAreaRequestModel.setNewDining(openTableDiningArea);
                    // type and peopleNum are only echoed back in the result model; this method
                    // does not write them to the table.
                    diningAreaRequestModel.setType(type);
                    diningAreaRequestModel.setResultNum(peopleNum);
                    actionResult.setData(diningAreaRequestModel);
                }
            } else {
                actionResult.setSuccess(false);
                actionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_unexist));
            }
            return actionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(iOrderActionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningAreaRequestModel> orderActionResult = updateDiningAreaNum(openTableDiningArea, type, peopleNum, null);
                    callListener(iOrderActionResultListener, orderActionResult);
                }
            });
            return null;
        }
    }

    /**
     * 下单，(更新餐台相关信息)
     *
     * @param tableUid
     * @param order
     * @param iOrderActionResultListener
     * @return
     */
    public ActionResult<DiningAreaRequestModel> placeOrder(final String tableUid, final Order order, final IActionResultListener<ActionResult<DiningAreaRequestModel>> iOrderActionResultListener) {
        ActionResult<DiningAreaRequestModel> actionResult = new ActionResult<>();
        if (iOrderActionResultListener == null) {
            // Unlike saveDiningAreaOrder there is no null check here. tableUid must name an
            // existing table and order must be non-null.
            DiningArea diningArea = getTableByTableUid(tableUid);
            diningArea.setOrderNums(order.getOrderNum());
            diningArea.setOriginal_price(order.getOriginalPrice());
            diningArea.setTotalPrice(order.getOriginalTotalPrice());
            // Setting the action id to PLACE_ORDER's value restarts the log from that value, and
            // updateDiningArea then appends the action after a comma.
            diningArea.setActionId(DiningAreaAction.PLACE_ORDER.getValue() + "");
            diningArea.setState(2);
            updateDiningArea(diningArea, DiningAreaAction.PLACE_ORDER);
            actionResult.setActionId(DiningAreaAction.PLACE_ORDER.getValue());
            actionResult.setSuccess(true);
            DiningAreaRequestModel diningAreaRequestModel = new DiningAreaRequestModel();
            diningAreaRequestModel.setNewOrder(order);
            diningAreaRequestModel.setNewDining(diningArea);
            actionResult.setData(diningAreaRequestModel);
            return actionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(iOrderActionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningAreaRequestModel> orderActionResult = placeOrder(tableUid, order, null);
                    callListener(iOrderActionResultListener, orderActionResult);
                }
            });
            return null;
        }

    }

    /**
     * 结账
     *
     * @param diningArea                   餐台
     * @param actionResultListener         结账的结果
     * @param diningAreaActionResultAction 修改的状态 --> {@link DiningAreaAction}
     * @return
     */
    public ActionResult<DiningAreaRequestModel> check(final DiningArea diningArea, final IActionResultListener<ActionResult<DiningAreaRequestModel>> actionResultListener, final DiningAreaAction diningAreaActionResultAction) {
        ActionResult<DiningAreaRequestModel> actionResult = new ActionResult<>();
        if (actionResultListener == null) {
            // Sets state 3 on the caller's object and saves it under the caller's action. Order
            // number, prices and persons stay as the caller left them, and diningArea and the
            // action must both be non-null.
            diningArea.setState(3);
            DiningAreaRequestModel areaRequestModel = new DiningAreaRequestModel();
            updateDiningArea(diningArea, diningAreaActionResultAction);
            areaRequestModel.setNewDining(diningArea);
            actionResult.setSuccess(true);
            actionResult.setData(areaRequestModel);
            actionResult.setActionId(diningAreaActionResultAction.getValue());
            return actionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningAreaRequestModel> orderActionResult = check(diningArea, null, diningAreaActionResultAction);
                    callListener(actionResultListener, orderActionResult);
                }
            });
            return null;
        }
    }


    /**
     * 更换餐台
     * 需求：更换订单所属餐台，当前更换为空台
     *
     * @param diningAreaRequestModel
     * @param actionResultListener
     * @return
     */
    public ActionResult<DiningAreaRequestModel> moveTable(final DiningAreaRequestModel diningAreaRequestModel, final IActionResultListener<ActionResult<DiningAreaRequestModel>> actionResultListener) {
        // Both objects come from the caller's model, already holding the values to save for the
        // target and source tables. This method only checks them against the stored rows and
        // writes them. The model is read before the branch, so it must be non-null on the async
        // path too.
        final DiningArea newDining = diningAreaRequestModel.getNewDining();
        final DiningArea oldDining = diningAreaRequestModel.getOldDining();
        if (actionResultListener == null) {
            final ActionResult actionResult = new ActionResult();
            actionResult.setActionId(DiningAreaAction.MOVE_TABLE.getValue());

            try {
                // dform is the stored target row and doTable the stored source row. The move is
                // refused when the stored target is not in state 0, when the caller's target state
                // differs from the stored source state, or when the caller's order number is set
                // and differs from the source's. For example, a stored target in state 2 fails at
                // once with the sync message.
                DiningArea dform = getTableByTableUid(newDining.getUid());
                DiningArea doTable = getTableByTableUid(oldDining.getUid());
                //目标台须为空闲，且与旧台状态、订单号一致
                if (dform.getState() != 0 || newDining.getState() != doTable.getState()
                        || (newDining.getOrderNums() != null && !newDining.getOrderNums().equals(doTable.getOrderNums()))) {
                    actionResult.setSuccess(false);
                    actionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_sync_main));
                    return actionResult;
                } else {
                    // Each caller object takes its stored row's id, so the two saves below are
                    // tied to those rows.
                    if (dform != null) {
                        newDining.setId(dform.getId());
                    }
                    if (doTable != null) {
                        oldDining.setId(doTable.getId());
                    }
                }
                // Runs both table saves, the order update and the held-order move through
                // callInTx. An exception that comes out of it is caught below and reported with
                // the database-failure message.
                ActionResult rl = DBAppication.baseApp.callInTx(new Callable<ActionResult>() {
                    @Override
                    public ActionResult call() throws Exception {
                        DiningAreaActionService.this.updateDiningArea(newDining, DiningAreaAction.MOVE_TABLE);
                        DiningAreaActionService.this.updateDiningArea(oldDining, DiningAreaAction.MOVE_TABLE);
                        actionResult.setSuccess(true);
                        actionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_operate_success));
                        actionResult.setActionId(DiningAreaAction.MOVE_TABLE.getValue());
                        // Only a target carrying an order number in state 2 has its order
                        // re-pointed. Otherwise only the held-order rows move, with a null order,
                        // so a relabelled held row gets pre-order id and sequence 0.
                        if (newDining.getOrderNums() != null && newDining.getState() == 2) {//已有订单以及不是空台的情况，需要更新订单，状态
                            Order order = OrderActionService.getInstance().findOrderInfoOnly(newDining.getOrderNums());
                            if (order != null) {
                                // For an order with isOut 0, other_price is recomputed as the
                                // target's persons times the shop's CTR_BOX_PRICE. For example, 4
                                // persons at 2.5 gives 10.0, passed through DoubleUtil.maybe.
                                if (order.getIsOut() == 0) {//只有不是外带的情况下线更新餐厅费用
                                    double price = DBAppication.baseApp.getShopperDetail().getCTR_BOX_PRICE();
                                    order.setOther_price(DoubleUtil.maybe(DoubleUtil.mul(newDining.getPersons(), price)));
                                }
                                // The order takes the target table's uid, name and head count, and
                                // its totals are taken from the moved table object, not recomputed
                                // from items.
                                order.setTableUid(newDining.getUid());
                                order.setTableNum(newDining.getName());
                                order.setPeopleNumber(newDining.getPersons());
                                order.setTotalPrices(newDining.getTotalPrice());
                                order.setOriginalPrice(newDining.getTotalPrice());
                                order.setOriginalPrice(newDining.getOriginal_price());
                                OrderActionService.getInstance().updateOrder(order, OrderAction.MOVE_TABLE);
                                diningAreaRequestModel.setNewOrder(order);
                                // Held-order rows follow the table; when the target had none, the
                                // moved row is tagged with this order's id and sequence.
                                updateStoreOrder(oldDining.getUid(), newDining.getUid(), newDining.getName(), order);
                            }
                        } else {
                            updateStoreOrder(oldDining.getUid(), newDining.getUid(), newDining.getName(), null);
                        }
                        actionResult.setData(diningAreaRequestModel);
                        return actionResult;
                    }
                }, true);
                return rl;
            } catch (Exception e) {
                e.printStackTrace();
                actionResult.setSuccess(false);
                actionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_db_operate_fail));
            }
            return actionResult;
        } else {
            // Same queued pattern: the runnable reruns moveTable with a null listener and passes
            // the result to the listener.
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningAreaRequestModel> orderActionResult = moveTable(diningAreaRequestModel, null);
                    callListener(actionResultListener, orderActionResult);
                }
            });
            return null;
        }
    }

    /**
     * 复制餐台：按旧餐台订单的菜品为新餐台下单
     *
     * @param newTableUid      新餐台
     * @param oldTableUid      旧餐台
     * @param estimateType
     * @param actionResultListener
     * @return
     */
    public ActionResult<DiningAreaRequestModel> copyTable(final String newTableUid, final String oldTableUid, final int estimateType, final IActionResultListener<ActionResult<DiningAreaRequestModel>> actionResultListener) {
        if (actionResultListener == null) {
            final ActionResult actionResult = new ActionResult();
            // Both tables are read before the transaction. The old table must hold an order number
            // that resolves to an order for the clone step inside to work.
            final DiningArea newDingArea = getTableByTableUid(newTableUid);//新台
            final DiningArea oldDingArea = getTableByTableUid(oldTableUid);
            actionResult.setActionId(DiningAreaAction.COPY_TABLE.getValue());
            try {
                ActionResult rl = DBAppication.baseApp.callInTx(new Callable<ActionResult>() {
                    @Override
                    public ActionResult call() throws Exception {
                        // The old order's items are cloned through
                        // cloneItemsWithoutEstimateAndRetire with estimateType. A new order is
                        // then placed for the new table with the old order's head count, pay
                        // model, total, take-out flag, note, employee and machine.
                        Order oldOrder = OrderActionService.getInstance().getOrderFromOrderNum(oldDingArea.getOrderNums());
                        List<Item> newItems = Item.cloneItemsWithoutEstimateAndRetire(oldOrder.getItems(), 0, estimateType);
                        //1下单
                        PlaceOrderRequestModel pro;
                        pro = new PlaceOrderRequestModel(3, null, newItems, newDingArea.getUid(), newDingArea.getName(), oldOrder.getPeopleNumber(), PayOrderUtil.OrderModel.NORMAL_ORDER, oldOrder.getPayModel(), oldOrder.getTotalPrices(), oldOrder.getIsOut() == 1, oldOrder.getNote(), false, null, false, oldOrder.getEmployeeJobNum(), String.valueOf(oldOrder.getMachineId()));
                        // Pay model 10 replaces the old pay model passed to the constructor. As
                        // with doPost, this placeOrderSync call runs inside callInTx with the
                        // lock-transaction flag set to false on the request.
                        pro.setPayModel(10);
                        pro.setLockTransaction(false);
                        Order order = OrderActionService.getInstance().placeOrderSync(pro).getOrder();
                        //2餐台更新
                        if (newDingArea != null) {
                            newDingArea.setOrderNums(order.getOrderNum());
                            newDingArea.setOriginal_price(order.getOriginalPrice());
                            newDingArea.setTotalPrice(order.getOriginalTotalPrice());
                            newDingArea.setPersons(order.getPeopleNumber());
                            newDingArea.setCreateTime(new Date());
                            newDingArea.setState(2);
                            updateDiningArea(newDingArea, DiningAreaAction.COPY_TABLE);
                        }
                        // The result holds the new order and both tables; the old table is
                        // returned as read, with no change saved to it.
                        DiningAreaRequestModel areaRequestModel = new DiningAreaRequestModel();
                        areaRequestModel.setNewOrder(order);
                        areaRequestModel.setOldDining(oldDingArea);
                        areaRequestModel.setNewDining(newDingArea);
                        actionResult.setSuccess(true);
                        actionResult.setData(areaRequestModel);
                        return actionResult;
                    }
                }, true);
                return rl;
            } catch (Exception e) {
                e.printStackTrace();
                actionResult.setSuccess(false);
                actionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_db_operate_fail));
            }
            return actionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningAreaRequestModel> orderActionResult = copyTable(newTableUid, oldTableUid, estimateType, null);
                    callListener(actionResultListener, orderActionResult);
                }
            });
            return null;
        }
    }

    /**
     * 记录餐台操作记录，超过40个字符时重新记录
     *
     * @param action 更新操作 --> {@link DiningAreaAction}
     * @param oDining
     */
    private void saveDiningAreaAction(DiningArea oDining, DiningAreaAction action) {
        // The log is a comma-joined list of actions. Once it is longer than 40 characters, the
        // next action replaces it instead of being appended. For example, log "A" plus action B
        // gives "A,B". The length is tested before appending, so a log of exactly 40 characters
        // still grows past 40 once.
        if (!TextUtils.isEmpty(oDining.getActionId())) {
            StringBuffer sb = new StringBuffer(oDining.getActionId());
            if (sb.length() > 40) {
                oDining.setActionId(action.toString());
            } else {
                sb.append(",").append(action.toString());
                oDining.setActionId(sb.toString());
            }
        } else {
            oDining.setActionId(action.toString());
        }
    }

    /**
     * 更新餐台信息
     *
     * @param oDining
     * @return 保存后的餐台，失败时为null
     */
    protected DiningArea updateDiningArea(DiningArea oDining, DiningAreaAction diningAreaAction) {
        // The action is logged on the object before the save, so the log change is persisted in
        // the same write. If the save throws, the in-memory object keeps the new log entry and the
        // method returns null.
        saveDiningAreaAction(oDining, diningAreaAction);
        try {
            ManagerFactory.getService(DiningTableBiz.class).saveTable(oDining);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return oDining;
    }

    /**
     * 同步桌台信息
     *
     * @param dining
     * @param actionResult
     * @return
     */
    public ActionResult syncTable(final DiningArea dining, final DiningAreaAction actionResult, final IActionResultListener actionResultListener) {
        ActionResult result = new ActionResult();
        // The action id is set before the branch, so every synchronous result of this method
        // carries the given action.
        result.setActionId(actionResult.getValue());
        if (actionResultListener == null) {
            // The uid is used only to find the stored row; the caller's object is what gets saved.
            DiningArea diningArea = getTableByTableUid(dining.getUid());
            // The sync is refused when the stored table is in state 2 and its order number differs
            // from the incoming one. For example, stored order A at state 2 against incoming B
            // fails, while any other stored state accepts the incoming table as given. The
            // incoming order number must be non-null for that comparison.
            if (diningArea != null) {
                //桌台属于已点状态并且订单号不相等，此时同步无效
                if (diningArea != null && (diningArea.getState() == 2 && !dining.getOrderNums().equals(diningArea.getOrderNums()))) {
                    result.setSuccess(false);
                    result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_un_check_out));
                } else {
                    result.setSuccess(true);
                    updateDiningArea(dining, actionResult);
                }
            } else {
                result.setSuccess(false);
                result.setDesc(StringXmlUtil.getInstance().getString(R.string.string_dining_area_unexist));
            }
            return result;
        } else {
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    ActionResult result = syncTable(dining, actionResult, null);
                    callListener(actionResultListener, result);
                }
            });
            return null;
        }
    }

    /**
     * 同步服务器信息
     *
     * @param diningAreas
     * @param actionResult
     * @return
     */
    public ActionResult dataSync(final List<DiningArea> diningAreas, final DiningAreaAction actionResult, final IActionResultListener actionResultListener) {
        ActionResult result = new ActionResult();
        if (actionResultListener == null) {
            // Success is set before the batch write, and an exception from insertOrReplaceInTx is
            // only printed, so the synchronous result stays success. Its id is
            // DATA_SYNC_SAVE_TABLE whatever action is passed in.
            result.setSuccess(true);
            result.setActionId(DiningAreaAction.DATA_SYNC_SAVE_TABLE.getValue());
            try {
                ManagerFactory.getService(DiningTableBiz.class).insertOrReplaceInTx(diningAreas);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        } else {
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    ActionResult result = dataSync(diningAreas, actionResult, null);
                    callListener(actionResultListener, result);
                }
            });
            return null;
        }
    }

    /**
     * 移菜
     *
     * @param items         需要移动的菜品
     * @param oldOrderNum   老单
     * @param newOrderNum   新单
     * @param itemIds       需要移动的菜品
     * @param oldTableDining 餐台信息
     * @param actionResultListener
     * @return DiningAreaRequestModel
     */
    public ActionResult<DiningAreaRequestModel> moveVegetables(final List<Item> items, final String oldOrderNum, final String newOrderNum, final List<BaseSimpleData> itemIds, final DiningArea oldTableDining, final IActionResultListener<ActionResult<DiningAreaRequestModel>> actionResultListener) {
        ActionResult<DiningAreaRequestModel> actionResult = new ActionResult<>();
        if (actionResultListener == null) {
            // An empty old order number or a null or empty id list fails with no message.
            // Otherwise OrderUtil performs the move, and its result is returned directly without
            // this method adding an action id.
            if (TextUtils.isEmpty(oldOrderNum) || itemIds == null || itemIds.size() == 0) {
                actionResult.setSuccess(false);
            } else {
                // An empty new order number sends the items to a free table, while a set one moves
                // them into that existing order on the target.
                if (TextUtils.isEmpty(newOrderNum)) {//菜品转移到空闲状态的餐台
                    return OrderUtil.getInstanse().moveItemToFreeDiningArea(items, oldOrderNum, itemIds, oldTableDining);
                } else {
                    return OrderUtil.getInstanse().moveItemToDiningArea(items, oldOrderNum, newOrderNum, itemIds, oldTableDining);
                }
            }
            return actionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningAreaRequestModel> diningAreaRequestModelActionResult = moveVegetables(items, oldOrderNum, newOrderNum, itemIds, oldTableDining, null);
                    callListener(actionResultListener, diningAreaRequestModelActionResult);
                }
            });
            return null;
        }
    }

    /**
     * 合并餐台(并台)
     *
     * @param newOrderNum       新单号
     * @param oldOrderNum       老单号
     * @param newTableUid       新餐台uid
     * @param oldTableUid       老餐台uid
     * @param newTotalPrice     新台总价
     * @param oldTotalPrice     老台总价
     * @param newPeopleNum      新台人数
     * @param oldPeopleNum      老台人数
     * @param newOriginalPrice  新台原价
     * @param oldOriginalPrice  老台原价
     * @param actionResultListener
     * @return
     */
    public ActionResult<DiningAreaRequestModel> mergeTable(final String newOrderNum, final String oldOrderNum, final String newTableUid, final String oldTableUid, final double newTotalPrice, final double oldTotalPrice,
                                                           final int newPeopleNum, final int oldPeopleNum, final double newOriginalPrice, final double oldOriginalPrice,
                                                           final IActionResultListener<ActionResult<DiningAreaRequestModel>> actionResultListener) {
        if (actionResultListener == null) {
            // Both tables are read first, and the branch depends on whether the target has an
            // order number.
            final DiningArea newDingArea = getTableByTableUid(newTableUid);
            final DiningArea oldDingArea = getTableByTableUid(oldTableUid);
            // With no target order, only the head count and held-order rows move. Persons are
            // summed (for example 2 and 3 give 5), the target is saved as MOVE_TABLE, the source's
            // held rows are moved across, and the source is cleared through clearTable with
            // MERGE_TABLE.
            if (TextUtils.isEmpty(newOrderNum)) {
                ActionResult<DiningAreaRequestModel> actionResult = new ActionResult<>();
                DiningAreaRequestModel resultModel = new DiningAreaRequestModel();
                newDingArea.setPersons(oldDingArea.getPersons() + newDingArea.getPersons());
                updateDiningArea(newDingArea, DiningAreaAction.MOVE_TABLE);
                updateStoreOrder(oldDingArea.getUid(), newDingArea.getUid(), newDingArea.getName(), null);
                // clearTable runs synchronously here, so its pending-order check and field resets
                // apply to the source table.
                clearTable(oldDingArea.getUid(), DiningAreaAction.MERGE_TABLE, null);
                actionResult.setSuccess(true);
                actionResult.setActionId(DiningAreaAction.MOVE_TABLE.getValue());
                Order newOrder = OrderActionService.getInstance().getOrderFromOrderNum(newOrderNum);
                Order oldOrder = OrderActionService.getInstance().getOrderFromOrderNum(oldOrderNum);
                resultModel.setNewOrder(newOrder);
                resultModel.setOldOrder(oldOrder);
                resultModel.setOldDining(oldDingArea);
                resultModel.setNewDining(newDingArea);
                actionResult.setData(resultModel);
                return actionResult;
            } else {//正常流程
                final ActionResult actionResult = new ActionResult();
                final DiningAreaRequestModel resultModel = new DiningAreaRequestModel();
                actionResult.setActionId(DiningAreaAction.MOVE_TABLE.getValue());
                Order newOrder;
                Order oldOrder;
                try {
                    newOrder = OrderActionService.getInstance().getOrderFromOrderNum(newOrderNum);//新单
                    oldOrder = OrderActionService.getInstance().getOrderFromOrderNum(oldOrderNum);//老单
                    // Merged figures: persons add up, the total is the plain sum passed through
                    // DoubleUtil.maybe, and the original price goes through DoubleUtil.add. For
                    // example, 2 and 3 persons with totals 30.0 and 20.5 give 5 persons and 50.5.
                    int peopleNum = newPeopleNum + oldPeopleNum;
                    double totalPrice = DoubleUtil.maybe(newTotalPrice + oldTotalPrice);
                    double orginalPrice = DoubleUtil.add(newOriginalPrice, oldOriginalPrice);
                    // other_price becomes CTR_BOX_PRICE times the merged head count, for example
                    // 1.5 times 5 gives 7.5. Unlike moveTable, this does not check the order's
                    // take-out flag.
                    Double resonPay = Double.valueOf(DBAppication.baseApp.getShopperDetail().getCTR_BOX_PRICE()) * peopleNum;
                    newOrder.setOther_price(DoubleUtil.maybe(resonPay.doubleValue()));
                    newOrder.setPeopleNumber(peopleNum);
                    newOrder.setTotalPrices(totalPrice);
                    newOrder.setOriginalPrice(orginalPrice);
                    //不同单之间只拷贝菜品
                    final List<Item> itemsAll = newOrder.getItems();
                    List<Item> moveItems = oldOrder.getItems();
                    newOrder.setTotalFee(totalPrice);
                    newOrder.setOriginalTotalPrice(totalPrice);
                    // When the old order's outer support id equals NORMAL_ORDER, its items are
                    // sorted with ItemSortHelper first, so clones are appended in that sorted
                    // order.
                    boolean isMergeAllTableOrder = PayOrderUtil.OrderModel.NORMAL_ORDER == oldOrder.getOuterSupportId();
                    if (isMergeAllTableOrder) {//普通订单先排序菜品
                        moveItems = ItemSortHelper.orderItemSort(moveItems, true);
                    }
                    //合单
                    Boolean isContainTableware = false;
                    // Finds whether the target order already has a tableware item, which decides
                    // how source tableware is handled below.
                    if (itemsAll != null) {
                        for (Item item : itemsAll) {
                            if (ItemHelper.INSTANCE.isTableWare(item)) {
                                isContainTableware = true;
                                break;
                            }
                        }
                    }
                    // A null source item list copies nothing and leaves itemsAll as it is.
                    if (moveItems != null) {
                        // With tableware in the target, non-tableware items are cloned across. The
                        // source's tableware count is added to each target tableware line instead
                        // of the source line being copied, for example 3 plus 2 gives 5. If the
                        // source has several tableware lines, only the last one's count is used.
                        if (isContainTableware) {//合台之间的餐具问题
                            //拷贝非餐具菜品
                            for (Item i : moveItems) {
                                if (!ItemHelper.INSTANCE.isTableWare(i)) {
                                    itemCorrelationValue(newOrder,itemsAll, i);

                                }
                            }
                            //累加旧单餐具数量
                            int tableWareConutTemp = 0;
                            for (Item oldItem : moveItems) {
                                if (ItemHelper.INSTANCE.isTableWare(oldItem)) {
                                    tableWareConutTemp = (int) oldItem.getBuyConut();
                                }
                            }
                            if (itemsAll != null) {
                                for (Item newItem : itemsAll) {
                                    if (ItemHelper.INSTANCE.isTableWare(newItem)) {
                                        newItem.setBuyConut((int) newItem.getBuyConut() + tableWareConutTemp);
                                    }
                                }
                            }
                        } else {//新单无餐具时全部拷贝
                            // Without tableware in the target, every source item, tableware
                            // included, is cloned across.
                            for (Item i : moveItems) {
                                itemCorrelationValue(newOrder, itemsAll,i);
                            }
                        }
                    }
                    newOrder.setItems(itemsAll);
                    // Inside callInTx, the merged order is saved through doPost, the held-order
                    // rows move to the target, a clone of the old order is discarded, and the
                    // target table takes the merged totals. The result is built and returned from
                    // inside the callable.
                    return DBAppication.baseApp.callInTx(new Callable<ActionResult>() {
                        @Override
                        public ActionResult call() throws Exception {
                            //间接事务，更新新订单
                            DiningAreaActionService.this.doPost(newOrder);
                            //重置sql中桌订关系
                            updateStoreOrder(oldDingArea.getUid(), newDingArea.getUid(), newDingArea.getName(), newOrder);
                            //释放原始单据
                            Order newO = (Order) oldOrder.clone();
                            OrderActionService.getInstance().discardOrder(newO, null);
                            //更新新台信息
                            newDingArea.setOrderNums(newOrderNum);
                            newDingArea.setIsPrintPreOrder(0);
                            newDingArea.setOriginal_price(orginalPrice);
                            newDingArea.setPersons(peopleNum);
                            newDingArea.setTotalPrice(totalPrice);
                            DiningAreaActionService.this.updateDiningArea(newDingArea, DiningAreaAction.MERGE_TABLE);
                            resultModel.setOldOrder(oldOrder);
                            resultModel.setNewOrder(newOrder);
                            resultModel.setNewDining(newDingArea);
                            resultModel.setOldDining(oldDingArea);
                            actionResult.setSuccess(true);
                            actionResult.setActionId(DiningAreaAction.MERGE_TABLE.getValue());
                            actionResult.setData(resultModel);
                            return actionResult;
                        }
                    }, true);
                } catch (Exception e) {
                    // Any exception caught here yields success false with no description, unlike
                    // moveTable and copyTable, which set the database-failure message.
                    e.printStackTrace();
                    actionResult.setSuccess(false);
                }
                return actionResult;
            }
        } else {
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningAreaRequestModel> orderActionResult =
                            mergeTable(newOrderNum, oldOrderNum, newTableUid, oldTableUid, newTotalPrice, oldTotalPrice, newPeopleNum, oldPeopleNum, newOriginalPrice, oldOriginalPrice, null);
                    callListener(actionResultListener, orderActionResult);
                }
            });
            return null;
        }
    }

    /**
     * Clones an item and its packaged details, clearing ids so that they save as new rows under
     * the target order. Only the top item is added to itemsAll. The cloned props and details
     * replace the source's prop and detail objects on the cloned item.
     */
    private void itemCorrelationValue(Order newOrder, List<Item> itemsAll, Item item) throws CloneNotSupportedException {
        Item newItem = (Item) item.clone();
        newItem.setAutoid(null);
        // Both links to the target order are rewritten: the numeric oid from the order's get_id
        // and the order number.
        newItem.setOid(newOrder.get_id());
        newItem.setItemGuid(null);
        newItem.setOrderNum(newOrder.getOrderNum());
        if (newItem.getItemProps() != null) {
            List<ItemProp> newItemProps = new ArrayList<>();
            for (ItemProp itemProp : newItem.getItemProps()) {
                ItemProp newItemProp = (ItemProp) itemProp.clone();
                newItemProp.setAutoid(null);
                newItem.setItemGuid(null);
                newItemProp.setOrderNum(newOrder.getOrderNum());
                newItemProps.add(newItemProp);
            }
            newItem.setItemProps(newItemProps);
        }
        if (newItem.getItemDetails() != null) {
            List<GroupPackageItem> newDetails = new ArrayList<>();
            // Package details are cloned one level deeper, each with its own props. Every detail
            // loses its autoid, item guid and detail guid, every detail prop loses its autoid and
            // item guid, and all of them take the target order number.
            for (GroupPackageItem detail : newItem.getItemDetails()) {
                GroupPackageItem clonItem = (GroupPackageItem) detail.clone();
                clonItem.setAutoid(null);
                clonItem.setItemGuId(null);
                clonItem.setDetailGuid(null);
                clonItem.setOrderNum(newOrder.getOrderNum());
                if (clonItem.getItemProps() != null) {
                    List<GroupPackageItemProp> newDetailProps = new ArrayList<>();
                    for (GroupPackageItemProp detailProp : clonItem.getItemProps()) {
                        GroupPackageItemProp newdetailProp = (GroupPackageItemProp) detailProp.clone();
                        newdetailProp.setAutoid(null);
                        newdetailProp.setItemGuId(null);
                        newdetailProp.setOrderNum(newOrder.getOrderNum());
                        newDetailProps.add(newdetailProp);
                    }
                    clonItem.setItemProps(newDetailProps);
                }
                newDetails.add(clonItem);
            }
            newItem.setItemDetails(newDetails);
        }
        itemsAll.add(newItem);
    }

    /**
     * 更新桌台价格
     *
     * @param oArea
     * @param newPrice
     * @return
     */
    public ActionResult<DiningArea> updatePrice(final DiningArea oArea, final double newPrice, final IActionResultListener<ActionResult<DiningArea>> actionResultListener) {
        if (actionResultListener == null) {
            ActionResult<DiningArea> actionResult = new ActionResult<>();
            // Only totalPrice changes; original_price, state and persons stay as the caller's
            // object holds them, and that object is saved as given.
            oArea.setTotalPrice(newPrice);
            updateDiningArea(oArea, DiningAreaAction.UPDATE_PRICE);
            actionResult.setSuccess(true);
            actionResult.setData(oArea);
            actionResult.setActionId(DiningAreaAction.UPDATE_PRICE.getValue());
            return actionResult;
        } else {
            addQueue(new OrderThreadPoolRunnable(actionResultListener) {
                @Override
                public void run() {
                    ActionResult<DiningArea> orderActionResult = updatePrice(oArea, newPrice, null);
                    callListener(actionResultListener, orderActionResult);
                }
            });
            return null;
        }
    }

    /**
     * Saves a merged order. A non-normal order already stored with an autoid is updated as
     * MERGE_TABLE with its items. Every other case, including normal orders and non-normal orders
     * not yet stored, goes through placeOrderSync with held-order rows kept and the lock flag off.
     * Returns the saved order, or null when none came back.
     */
    private Order doPost(Order oldOrder) {
        Order order = null;
        String orderNum = oldOrder.getOrderNum();
        Order orderedd = null;
        // Only a non-normal order with a number is looked up again from storage; normal orders
        // skip the lookup and are placed directly.
        if (!TextUtils.isEmpty(orderNum) && oldOrder.getOuterSupportId() != PayOrderUtil.OrderModel.NORMAL_ORDER) {
            orderedd = OrderActionService.getInstance().getOrderFromOrderNum(orderNum);
        }
        if (oldOrder.getOuterSupportId() != PayOrderUtil.OrderModel.NORMAL_ORDER && orderedd != null) {
            if (orderedd.getAutoid() != null) {
                //合单，将拷贝的数据集合保存到订单内
                oldOrder.set_id(orderedd.get_id());
                oldOrder.setAutoid(orderedd.getAutoid());
                //合单
                order = OrderActionService.getInstance().updateOrder(oldOrder, OrderAction.MERGE_TABLE, oldOrder.getItems(), false, false).getOrder();
            } else {//订单尚未保存，重新下单
                // The request is rebuilt from the order itself: items, table, head count, outer
                // support id, pay model, total, take-out flag, note, print flag, employee and
                // machine.
                PlaceOrderRequestModel pro = new PlaceOrderRequestModel(3, oldOrder, oldOrder.getItems(), oldOrder.getTableUid(), oldOrder.getTableNum(), oldOrder.getPeopleNumber(), oldOrder.getOuterSupportId(),
                        oldOrder.getPayModel(), oldOrder.getTotalPrices(), oldOrder.getIsOut() == 1, oldOrder.getNote(), false, null, oldOrder.getIsPrint() == 1, oldOrder.getEmployeeJobNum(), String.valueOf(oldOrder.getMachineId()));
                // Held-order rows must survive this call, because mergeTable calls
                // updateStoreOrder right after doPost to move them.
                pro.setNeedDeleteStoreEty(false);
                pro.setLockTransaction(false);
                order = OrderActionService.getInstance().placeOrderSync(pro).getOrder();
            }
        } else {
            PlaceOrderRequestModel pro = new PlaceOrderRequestModel(3, oldOrder, oldOrder.getItems(), oldOrder.getTableUid(), oldOrder.getTableNum(), oldOrder.getPeopleNumber(), oldOrder.getOuterSupportId(),
                    oldOrder.getPayModel(), oldOrder.getTotalPrices(), oldOrder.getIsOut() == 1, oldOrder.getNote(), false, null, oldOrder.getIsPrint() == 1, oldOrder.getEmployeeJobNum(), String.valueOf(oldOrder.getMachineId()));
            pro.setNeedDeleteStoreEty(false);
            pro.setLockTransaction(false);
            //此处直接保存
            order = OrderActionService.getInstance().placeOrderSync(pro).getOrder();
        }
        if (order != null) {
            return order;
        } else {
            return null;
        }
    }

    /**
     * Collects each item's _id in list order. A null list gives null, an empty list gives an empty
     * list, and duplicate ids are kept.
     */
    public static List<Long> parserData(List<Item> items) {
        List<Long> ids = null;
        if (items == null) {
            return null;
        }
        ids = new ArrayList<>(items.size());
        for (Item i : items) {
            ids.add(i.get_id());
        }
        return ids;
    }

    /**
     * 将旧餐台的挂单转移到新餐台，新餐台已有挂单时合并
     *
     * @param oldTabUid
     * @param newTableUid
     * @param newTableNum
     * @param order
     */
    private void updateStoreOrder(String oldTabUid, String newTableUid, String newTableNum, Order order) {
        // Only the first held row of each table is used in the merge or move below.
        List<StoreEty> oldOrder = ManagerFactory.getService(StoreOrderBiz.class).queryStoreByTableId(oldTabUid);
        List<StoreEty> newOrder = ManagerFactory.getService(StoreOrderBiz.class).queryStoreByTableId(newTableUid);
        // When the source table has no held rows, nothing happens, and the target's rows are left
        // as they are.
        if (DataUtil.isEmpty(oldOrder)) {
            return;
        }
        StoreEty store = null;
        if (!DataUtil.isEmpty(newOrder)) {//此处为并台的情况，
            store = oldOrder.get(0);
            StoreEty storeNew = newOrder.get(0);
            // Merge case: the source row's totals are added onto the target row, for example 12.0
            // plus 8.0 gives 20.0. The item JSON lists are then joined with the target items
            // first.
            storeNew.setTotalPrice(store.getTotalPrice() + storeNew.getTotalPrice());
            storeNew.setOriginal_price(store.getOriginal_price() + storeNew.getOriginal_price());
            List<Item> totalItemW = JSON.parseArray(store.getItemJson(), Item.class);
            List<Item> totalItem = JSON.parseArray(storeNew.getItemJson(), Item.class);
            //合单，分为两种情况，餐具和非餐具合单
            Boolean isContainTableware = false;
            Item wareItem = null;
            if (totalItem != null) {
                for (Item i : totalItem) {
                    if (ItemHelper.INSTANCE.isTableWare(i)) {
                        isContainTableware = true;
                        wareItem = i;
                        break;
                    }
                }
            }
            // When the target has a tableware item, the first source tableware item's count is
            // added to it and that source item is dropped before the join, so one tableware line
            // remains. For example, 2 plus 3 gives one line of 5.
            if (isContainTableware) {//合台之间的餐具问题
                Iterator<Item> it = totalItemW.iterator();
                while (it.hasNext()) {
                    Item i = it.next();
                    if (ItemHelper.INSTANCE.isTableWare(i)) {
                        wareItem.setBuyConut(wareItem.getBuyConut() + i.getBuyConut());
                        it.remove();
                        break;
                    }
                }
            }
            totalItem.addAll(totalItemW);
            storeNew.setItemJson(JSON.toJSONString(totalItem));
            // Rows under the source row's table uid are deleted, and the merged target row is the
            // one saved below.
            ManagerFactory.getService(StoreOrderBiz.class).deleteStoreByTableId(store.getTableUid());
            store = storeNew;
        } else {
            // Move case: the source row is relabelled with the target uid and name. It takes the
            // order's id and sequence, or 0 for both when no order is given.
            store = oldOrder.get(0);
            store.setTableUid(newTableUid);
            store.setTableNum(newTableNum);
            store.setPreOrderId(order != null ? order.get_id() : 0);
            store.setPreOrderSeq(order != null ? order.getOrderSeq() : 0);
        }
        // Saves whichever row survives: the merged target row or the relabelled source row.
        ManagerFactory.getService(StoreOrderBiz.class).saveOrUpdateStore(store);
    }

    /**
     * Sets each table's store flag to true when a held row carries its uid, and to false
     * otherwise. When no held row with a table exists, the flags are left unchanged; every table
     * in the list needs a non-null uid.
     */
    public static void updateDiningAreasStore(final List<DiningArea> diningAreas) {
        List<StoreEty> cacheStore = ManagerFactory.getService(StoreOrderBiz.class).queryStoreByTableNotNull();
        if (!DataUtil.isEmpty(cacheStore)) {
            for (DiningArea dining : diningAreas) {
                dining.setStore(false);//设置数据显示
                for (StoreEty store : cacheStore) {
                    if (dining.getUid().equals(store.getTableUid())) {
                        dining.setStore(true);//设置数据显示
                        break;
                    }
                }
            }
        }
    }

    /**
     * This and the static helpers below forward straight to StoreOrderBiz, so callers can reach
     * held-order rows without the singleton.
     */
    public static List<StoreEty> queryStoreByTableId(String tables) {
        return ManagerFactory.getService(StoreOrderBiz.class).queryStoreByTableId(tables);
    }

    public static List<StoreEty> queryStoreByOrderId(long id) {
        return ManagerFactory.getService(StoreOrderBiz.class).queryStoreByOrderId(id);
    }

    public static void deleteStoreOrderByTableUid(String tableUid) {
        ManagerFactory.getService(StoreOrderBiz.class).deleteStoreByTableId(tableUid);
    }

    public static void deleteStoreById(long id) {
        ManagerFactory.getService(StoreOrderBiz.class).deleteStoreById(id);
    }

    public static void deleteStoreByOrderId(long oid) {
        ManagerFactory.getService(StoreOrderBiz.class).deleteStoreByOrderId(oid);
    }

    public static void deleteStoreByTableIdAndOrderIdNull(String uid) {
        ManagerFactory.getService(StoreOrderBiz.class).deleteStoreByTableIdAndOrderIdNull(uid);
    }

    public static void saveOrUpdateStore(StoreEty store) {
        ManagerFactory.getService(StoreOrderBiz.class).saveOrUpdateStore(store);
    }

    public static long queryStoreCount() {
        return ManagerFactory.getService(StoreOrderBiz.class).queryStoreCount();
    }

    public static List<StoreEty> queryStoreByTableYesNull() {
        return ManagerFactory.getService(StoreOrderBiz.class).queryStoreByTableYesNull();
    }

}
