/*
 * Answers table requests that another POS sends over the embedded HTTP server. tableNanoHttpResult
 * parses the JSON body into NanoHttpdTableParmsInfo, keeps it in the parmsInfo field, fills the
 * shared map with shop and machine ids, and dispatches on the request code. The dispatcher,
 * ThreadChargeRecordCallable, is called directly on the caller's thread and reads parmsInfo, so
 * the parse must come first. Query codes read DiningTableBiz and return fastjson text. Change
 * codes go through DiningAreaActionService or OrderActionService and, on success, post the
 * "vice_refresh_table" event and often notify other POS units through RefreshServer or
 * PayOrderHelper. Any exception turns the answer into "{}".
 */
package com.ixdenex.tablet.nanohttpd.diningarea;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.listener.IActionResultListener.ActionResult;
import com.ixdenex.base.action.listener.IOrderActionResultListener.OrderActionResult;
import com.ixdenex.base.action.model.DiningAreaRequestModel;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.BaseSimpleData;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.koubei.KoubeiPostPayModel;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.action.ActionDo;
import com.ixdenex.tablet.db.CreateOrderAction;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderHelper;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.StoreEty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * NanoHttpdTable
 * Description:表 database查询 nanohttpd dao
 */
public class NanoHttpdTable {

    /**
     * Read once in the constructor; it supplies the shop and machine ids that are put into map on
     * every request.
     */
    private ConfigXml configXml = null;//配置信息

    /**
     * Holds the last parsed request. It is replaced on each tableNanoHttpResult call and read by
     * ThreadChargeRecordCallable instead of being passed in.
     */
    private NanoHttpdTableParmsInfo parmsInfo = null;

    /**
     * Ids sent with RefreshServer.vicePosRefresh after clearing a table, copying a table, or
     * changing pre-print status. The same three keys are overwritten on every request, so the map
     * never grows.
     */
    private Map<String, Object> map = new HashMap<>();

    public NanoHttpdTable() {
        // BaseApp must already hold its config, because every request reads shop and machine ids
        // from it.
        configXml = BaseApp.getInstance().getConfigXml();
    }

    //返回请求数据
    public String tableNanoHttpResult(String data) {
        // Must run before dispatch, because the callable reads parmsInfo rather than taking it as
        // an argument.
        parmsInfo = JSON.parseObject(data, NanoHttpdTableParmsInfo.class);
        map.put("shopperId", configXml.getShopperId());
        map.put("machineId", configXml.getMachineId());
        map.put("classCode", 10000);
        return findAllTableCatgarea(parmsInfo.getCode());
    }


    /**
     * 按请求码处理台位请求
     */
    private String findAllTableCatgarea(int code) {
        // call() runs synchronously here with no executor, so the request thread does all the
        // database work. Any exception from a case is caught and printed, and the caller then gets
        // "{}".
        ThreadChargeRecordCallable threadChargeRecordCallable = new ThreadChargeRecordCallable(code);
        try {
            return threadChargeRecordCallable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "{}";
    }

    /**
     * 查询所有未结账的总额
     */
    public String queryNotPay(final Map<String, Object> map) {
        // Sums the totalPrice of every table in state 2 for the machineId in the given map (the
        // parameter, not the field), adding each step with DoubleUtil.add. For totals 12.5 and 30
        // the result is "42.5". With no tables the result is "0.0", and an exception returns the
        // sum reached so far.
        double notPayNum = 0d;
        try {
            List<DiningArea> list = IManager.ManagerFactory.getService(DiningTableBiz.class)
                    .findAllTableByState(2, (String) map.get("machineId"));
            for (DiningArea diningArea : list) {
                notPayNum = DoubleUtil.add(notPayNum, diningArea.getTotalPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(notPayNum);
    }


    /*
    * description:清台
    */
    private ActionResult<DiningAreaRequestModel> cleaningMachine(String result) {
        // An empty table payload stops here with a toast and a null result, which the caller
        // serializes through Gson as "null".
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_table_exception));
            return null;
        }
        // The raw table JSON goes to clearTable unparsed. Only a successful clear triggers the
        // refresh of other POS units with the shared ids and the local event.
        ActionResult<DiningAreaRequestModel> ar = DiningAreaActionService.getInstance().clearTable(result, DiningAreaAction.CLEAR, null);
        if (ar.isSuccess()) {
            RefreshServer.getInstance().vicePosRefresh(map);
            EventBus.getDefault().post("Refresh", "vice_refresh_table");
        }
        return ar;
    }

    /**
     * 更新信息
     * type:0开台更新人数
     * resultNum:人数
     */
    private ActionResult<DiningAreaRequestModel> updatefDiningAreaNum(final String area, final int type, final int resultNum) {
        // type 0 is the opening case and resultNum is the new guest count; the table JSON is
        // parsed here because its uid and store flag are needed below.
        DiningArea diningArea = JSON.parseObject(area, DiningArea.class);
        ActionResult<DiningAreaRequestModel> noticePosRefreshTable = DiningAreaActionService.getInstance().updateDiningAreaNum(diningArea, type, resultNum, null);
        if (noticePosRefreshTable.isSuccess()) {
            //台单变动,通知Pos刷新表和关联主POS刷新订单
            EventBus.getDefault().post("Refresh", "vice_refresh_table");
            // When a table with a stored order is opened, tableware lines follow the guest count.
            // With resultNum 4, every item that ItemHelper marks as tableware gets buy count 4.
            // The list is re-serialized into the store record and saved, and the converted order
            // is attached to the result so the caller sees the new lines.
            if (type == 0 && diningArea.isStore()) {//开台操作
                List<StoreEty> listStoreEty = DiningAreaActionService.queryStoreByTableId(diningArea.getUid());
                if (!DataUtil.isEmpty(listStoreEty)) {
                    // Only the first store record for the table is adjusted.
                    StoreEty storeEty = listStoreEty.get(0);
                    List<Item> items = JSON.parseArray(storeEty.getItemJson(), Item.class);
                    for (Item item : items) {
                        // 餐具数量随人数更新
                        if (ItemHelper.isTableWare(item)) {
                            item.setBuyConut(resultNum);
                        }
                    }
                    storeEty.setItemJson(JSON.toJSONString(items));
                    DiningAreaActionService.saveOrUpdateStore(storeEty);
                    noticePosRefreshTable.getData().setNewOrder(ObjConvertHelper.storeToOrder(storeEty));
                }
            }
            // Runs for every successful update, whether or not it was an opening.
            PayOrderHelper.noticeTableRefreshVice();
        }
        return noticePosRefreshTable;
    }

    /**
     * 拼桌
     */
    public static void doMergeTable(String oldOrderNum, String newOrderNum, String oldTableUid, String newTableUid) {
        //异步
        MVPPresenter.addSubscriptionThreadPoolProxyTop(new KoubeiPostPayModel()
                        .doMergeTable(oldOrderNum, newOrderNum, oldTableUid, newTableUid),
                new RxSubscriber<Boolean>() {
                    // Success needs no local action. A failure is only logged and nothing retries,
                    // so local data stays as it was after a failed remote merge.
                    @Override
                    protected void onSuccess(Boolean success) {
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("DiningAreaFragment\ndoMergeTable", "口碑移台失败" + msg);
                    }
                });
    }

    /**
     * 扫码移台
     */
    public static void doChangeTable(String oldOrderNum, String oldTableUid, String newTableUid, String newOrderNum) {
        //异步
        Map<String, String> mapKouBeiChangeParms = new HashMap<>(0);
        // Builds the remote move request from the source order and table, then the target table
        // and order. doChangeTable takes its arguments in a different order than doMergeTable, so
        // callers must match each signature.
        mapKouBeiChangeParms.put("sourceOrderNum", oldOrderNum);
        mapKouBeiChangeParms.put("sourceTableUid", oldTableUid);
        mapKouBeiChangeParms.put("targetTableUid", newTableUid);
        mapKouBeiChangeParms.put("targetOrderNum", newOrderNum);
        // The call runs on the IO scheduler and delivers on the Android main thread, and the
        // method returns before it completes.
        ServiceFactory.findApiService(ScanApiService.class).doChangeTable(mapKouBeiChangeParms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A failure is only logged; the local move is not undone.
                        NorlaRixLogger.getLogger().logService("DiningAreaFragment\ndoChangeTable", "扫码移台失败" + msg);
                    }
                });
    }

    /**
     * 更新订单
     */
    private OrderActionResult updateOrder(final PlaceOrderRequestModel model) {
        // placeOrderSync finishes before returning, and everything below runs only when it reports
        // success.
        OrderActionResult result = OrderActionService.getInstance().placeOrderSync(model);
        if (result.isSuccess()) {
            //订单变动,通知Pos刷新订单和关联主POS刷新表
            EventBus.getDefault().post("Refresh", "vice_refresh_table");
            PayOrderHelper.noticeTableRefreshVice();
            Order order = result.getOrder();
            //口碑下单
            if (order != null && KoubeiHelper.isKoubeiOrder(order)) {
                CreateOrderAction.doPostAddOrder_koubei("update", order, "WAIT_PAY");
            } else if (order != null && AppConfig.scanstart) {//扫码开启时更新人数
                CreateOrderAction.updateOrder4PeopleNum(order.getPeopleNumber(), order.getOrderNum());
            }
        }
        return result;
    }

    /**
     * 删除订单
     * 拼桌调用
     */
    private DiningAreaViceResult delecteMargeOrder(Order oldOrder) {
        // A null order, or one whose number is not found locally, still reports success; only an
        // exception from the lookup or the delete reports failure. The order is read again by
        // number so that the delete acts on the stored record rather than on the deserialized
        // copy.
        DiningAreaViceResult diningAreaViceResult = new DiningAreaViceResult();
        try {
            if (oldOrder != null) {
                Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(oldOrder.getOrderNum());
                if (order != null) {
                    IManager.ManagerFactory.getService(OrderBiz.class).deleteOrder(order);
                }
            }
            diningAreaViceResult.setSuccess(true);
            diningAreaViceResult.setMsg(StringXmlUtil.getInstance().getString(R.string.main_do_success));
        } catch (Exception e) {
            e.printStackTrace();
            diningAreaViceResult.setSuccess(false);
            diningAreaViceResult.setMsg(StringXmlUtil.getInstance().getString(R.string.main_delete_order_failed));
        }
        return diningAreaViceResult;
    }

    /**
     * Dispatches one request code against the enclosing instance's parmsInfo. Every branch returns
     * a string for the HTTP reply, and an unknown code or a null parmsInfo gives "{}".
     */
    private final class ThreadChargeRecordCallable implements Callable<String> {

        private int code;

        public ThreadChargeRecordCallable(int code) {
            this.code = code;
        }

        @Override
        public String call() throws Exception {
            if (parmsInfo != null) {
                switch (code) {
                    case 1000:
                        //查询所有表所有类别
                        return JSON.toJSONString(IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableCatgarea());
                    // An empty pid means all tables for the machine; otherwise pid is a category
                    // id. updateDiningAreasStore runs on the list before it is serialized.
                    case 1001:
                        List<DiningArea> list;
                        // 根据类别查询该类别所有表
                        if (TextUtils.isEmpty(parmsInfo.getPid())) {
                            list = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTable(parmsInfo.getMachineId());
                        } else {
                            list = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableByCategares(parmsInfo.getPid(), parmsInfo.getMachineId());
                        }
                        DiningAreaActionService.updateDiningAreasStore(list);
                        return JSON.toJSONString(list);
                    case 1002:
                        //根据台状态筛选表信息
                        List<DiningArea> diningArea = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableByState(parmsInfo.getStatus(), parmsInfo.getMachineId());
                        DiningAreaActionService.updateDiningAreasStore(diningArea);
                        return JSON.toJSONString(diningArea);
                    case 1003:
                        // The counts for states 0, 1, 2 and 3 are returned in that order as array
                        // text; counts 5, 3, 0 and 2 give "[5,3,0,2]".
                        long emptyTableNum = IManager.ManagerFactory.getService(DiningTableBiz.class).queryAllTableCountByState(0, parmsInfo.getMachineId());
                        long openTableNum = IManager.ManagerFactory.getService(DiningTableBiz.class).queryAllTableCountByState(1, parmsInfo.getMachineId());
                        long reservatTabeNum = IManager.ManagerFactory.getService(DiningTableBiz.class).queryAllTableCountByState(2, parmsInfo.getMachineId());
                        long repastTableNum = IManager.ManagerFactory.getService(DiningTableBiz.class).queryAllTableCountByState(3, parmsInfo.getMachineId());
                        return "[" + emptyTableNum + "," + openTableNum + "," + reservatTabeNum + "," + repastTableNum + "]";
                    case 1004://清台
                        // Action results in this and the following change cases are serialized
                        // with DBAppication.gson, not fastjson.
                        return DBAppication.gson.toJson(cleaningMachine(parmsInfo.getAreaJson()));
                    case 1005://开台/合并时切换更新表加状态
                        return DBAppication.gson.toJson(updatefDiningAreaNum(parmsInfo.getAreaJson(), parmsInfo.getType(), parmsInfo.getResultNum()));
                    case 1006://移台操作
                        // areaJson becomes the model's new table and moveTableJson its old table.
                        // On success, ActionDo.doDiningArea applies the result locally before the
                        // refresh event.
                        DiningArea oldDiningAreaTable = JSON.parseObject(parmsInfo.getAreaJson(), DiningArea.class);//新表
                        DiningArea newDiningAreaTable = JSON.parseObject(parmsInfo.getMoveTableJson(), DiningArea.class);//原始表
                        DiningAreaRequestModel diningAreaRequestModel = new DiningAreaRequestModel();
                        diningAreaRequestModel.setNewDining(oldDiningAreaTable);
                        diningAreaRequestModel.setOldDining(newDiningAreaTable);
                        ActionResult<DiningAreaRequestModel> ar = DiningAreaActionService.getInstance().moveTable(diningAreaRequestModel, null);
                        if (ar.isSuccess()) {
                            ActionDo.doDiningArea(ar);
                            //子POS基础信息变化,刷新子POS
                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        }
                        return DBAppication.gson.toJson(ar);
                    case 1007:
                        // pid is treated as a table uid here, and a missing table yields
                        // fastjson's "null".
                        DiningArea table = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(parmsInfo.getPid());
                        return JSON.toJSONString(table);
                    case 1008://拼桌操作
                        // The merge passes no order numbers or prices. It passes the new table's
                        // persons first and then the difference: with 6 persons on the new table
                        // and 4 on the old one, it passes 6 and 2.
                        DiningArea newTable = JSON.parseObject(parmsInfo.getAreaJson(), DiningArea.class);//新表
                        DiningArea oldTable = JSON.parseObject(parmsInfo.getMoveTableJson(), DiningArea.class);//原始表
                        //子机参数无菜品数据
                        ActionResult<DiningAreaRequestModel> mergeResult = DiningAreaActionService.getInstance()
                                .mergeTable(null, null, newTable.getUid(), oldTable.getUid()
                                        , 0, 0, newTable.getPersons(), newTable.getPersons() - oldTable.getPersons(), 0.0, 0.0, null);
                        // Here the event is posted before ActionDo.doDiningArea, the reverse of
                        // cases 1006, 1015 and 1017.
                        if (mergeResult.isSuccess()) {
                            //本机基础信息变化,刷新子POS
                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                            ActionDo.doDiningArea(mergeResult);
                        }
                        return DBAppication.gson.toJson(mergeResult);
                    case 1011:
                        // areaJson carries a full order request here, not a table.
                        PlaceOrderRequestModel model = JSON.parseObject(parmsInfo.getAreaJson(), PlaceOrderRequestModel.class);
                        return JSON.toJSONString(updateOrder(model));
                    case 1012://删除订单
                        // areaJson carries an order, and the lookup and delete use only its order
                        // number.
                        Order deleteOrder = JSON.parseObject(parmsInfo.getAreaJson(), Order.class);
                        return JSON.toJSONString(delecteMargeOrder(deleteOrder));
                    case 1014://通知主POS刷新台并刷新关联订单信息
                        //台单变动,通知Pos刷新表和关联主POS刷新订单
                        EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        // Only posts the local event; nothing is read or changed.
                        return "{'msg':'更新成功'}";
                    case 1015://拼桌提交
                        // Unlike 1008, the caller supplies both order numbers, totals, people
                        // counts and original prices. A missing original price arrives as 0
                        // through the getters.
                        ActionResult<DiningAreaRequestModel> margeTable = DiningAreaActionService.getInstance()
                                .mergeTable(parmsInfo.getNeworderNum(), parmsInfo.getOldOrderNum(), parmsInfo.getNewTableUid(),
                                        parmsInfo.getOldTableUid(), parmsInfo.getNewTotalPrice(), parmsInfo.getOldTotalPrice(),
                                        parmsInfo.getNewPepleNum(), parmsInfo.getOldPepleNum(), parmsInfo.getNewOriginalPrice(),
                                        parmsInfo.getOldOriginalPrice(), null);
                        if (margeTable.isSuccess()) {
                            ActionDo.doDiningArea(margeTable);
                            //子机移台基础信息变化,刷新子POS
                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        }
                        return DBAppication.gson.toJson(margeTable);
                    case 1016:
                        //根据台状态筛选表信息
                        List<DiningArea> diningAreaList;
                        if (TextUtils.isEmpty(parmsInfo.getPid())) {
                            diningAreaList = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableByState(parmsInfo.getStatus(), parmsInfo.getMachineId());
                        } else {
                            diningAreaList = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableByCategaresAndState(parmsInfo.getPid(), parmsInfo.getStatus(), parmsInfo.getMachineId());
                        }
                        return JSON.toJSONString(diningAreaList);
                    case 1017://合单操作
                        // areaJson is a list of items and table is a DiningArea; the items move
                        // from the old order number to the new one.
                        List<BaseSimpleData> listGood = JSON.parseArray(parmsInfo.getAreaJson(), BaseSimpleData.class);
                        DiningArea diningAreabean = JSON.parseObject(parmsInfo.getTable(), DiningArea.class);
                        ActionResult<DiningAreaRequestModel> mergeResultOrder = DiningAreaActionService.getInstance()
                                .moveVegetables(null, parmsInfo.getOldOrderNum(), parmsInfo.getNeworderNum(), listGood, diningAreabean, null);
                        if (mergeResultOrder.isSuccess()) {
                            ActionDo.doDiningArea(mergeResultOrder);
                            //本机基础信息或菜品变化,刷新子POS
                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        }
                        return DBAppication.gson.toJson(mergeResultOrder);
                    case 1021:
                        // pid goes straight to updatePrePrintStatus. Case 1021 sets the status to
                        // 0 and case 1018 sets it to 1, and only a successful update triggers the
                        // refreshes.
                        String uid = parmsInfo.getPid();
                        DiningAreaViceResult diningAreaViceResult = new DiningAreaViceResult();
                        boolean isDone = IManager.ManagerFactory.getService(DiningTableBiz.class).updatePrePrintStatus(0, uid);
                        diningAreaViceResult.setSuccess(isDone);
                        if (isDone) {
                            RefreshServer.getInstance().vicePosRefresh(map);
                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        }
                        return JSON.toJSONString(diningAreaViceResult);
                    case 1018:
                        String uids = parmsInfo.getPid();
                        DiningAreaViceResult result = new DiningAreaViceResult();
                        boolean done = IManager.ManagerFactory.getService(DiningTableBiz.class).updatePrePrintStatus(1, uids);
                        result.setSuccess(done);
                        if (done) {
                            RefreshServer.getInstance().vicePosRefresh(map);
                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        }
                        return JSON.toJSONString(result);
                    case 1019:
                        // The shop's IS_OPEN_ESTIMATE_SPECIFICATIONS setting is read on each
                        // request and passed to copyTable with the new and old table uids.
                        int openEstimateSpecifications = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
                        ActionResult<DiningAreaRequestModel> actionResult = DiningAreaActionService.getInstance().copyTable(parmsInfo.getNewTableUid(), parmsInfo.getOldTableUid(), openEstimateSpecifications, null);
                        if (actionResult.isSuccess()) {
                            RefreshServer.getInstance().vicePosRefresh(map);
                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        }
                        return JSON.toJSONString(actionResult);
                    case 1020:
                        // Only the first stored record for the old table uid is converted. When
                        // none exists, the reply is an Order with storeId -1 and a note, so
                        // callers can test storeId rather than handle an error.
                        List<StoreEty> listStore = DiningAreaActionService.queryStoreByTableId(parmsInfo.getOldTableUid());
                        if (listStore.size() > 0) {
                            Order order = ObjConvertHelper.storeToOrder(listStore.get(0));
                            return JSON.toJSONString(order);
                        } else {
                            Order order = new Order();
                            order.setStoreId(-1L);
                            order.setNote("未查询到暂存信息");
                            return JSON.toJSONString(order);
                        }
                    default:
                        return "{}";
                }
            }
            return "{}";
        }
    }


}
