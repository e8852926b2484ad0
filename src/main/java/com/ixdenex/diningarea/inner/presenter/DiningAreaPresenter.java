/*
 * Drives the dining-table screen: it loads table areas into a left list and tables into a right
 * grid, tracks which grid cell is selected, and runs the table actions (open, add dishes, change
 * people, clear, check out, reprint, remind, serve, refund). State shared across calls sits in
 * fields filled by setGridItemClickListener and tableState from the selected table (name, uid,
 * order number, people, state). Most order actions fetch the order by number through queryOrder,
 * and queryOrderOperation then routes on an int code. When BaseApp reports isVice, requests go out
 * as classCode/code maps through the model; otherwise local action services are called, and both
 * paths feed the same listeners, onMainThread first and then onOtherThread. Call the two adapter
 * init methods before goToGetInfo; its EventBus registration is undone in detachView.
 */
package com.ixdenex.diningarea.inner.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.action.ItemUtil;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.DiningAreaRequestModel;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.FindOrderModel;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.PayMsg;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.CameTools;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.ServiceChargeHelper;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.GoodDefaultRequireBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OnlinePrinterBiz;
import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveBiz;
import com.ixdenex.base.storage.bizdao.impl.SafetyCardBizImpl;
import com.ixdenex.base.widget.CommonOneTextDialog;
import com.ixdenex.diningarea.inner.DiningAreaFragment;
import com.ixdenex.diningarea.inner.adapter.DiningAreaAdapter;
import com.ixdenex.diningarea.inner.adapter.DiningAreaClassfyAdapter;
import com.ixdenex.diningarea.inner.model.DiningAreaModel;
import com.ixdenex.diningarea.inner.view.IDiningAreaView;
import com.ixdenex.diningarea.inner.widget.ChangeDiningAreaDialog;
import com.ixdenex.diningarea.inner.widget.table.TableDialogFragment;
import com.ixdenex.dish.inner.fragment.pay.DishPayFragment;
import com.ixdenex.dish.inner.utils.MainSweepHelper;
import com.ixdenex.dish.inner.utils.MqttHelper;
import com.ixdenex.dish.inner.utils.StoreHelper;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.kotlin.utils.order.OrderPriceHelper;
import com.ixdenex.koubei.KoubeiPostPayModel;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.more.safety.presenter.SafetyCardUploadPresenter;
import com.ixdenex.more.safety.widget.SafetyCardDialog;
import com.ixdenex.order.inner.widget.PushKitchenDialog;
import com.ixdenex.print.inner.event.impl.OrderSafetyCardPrintEvent;
import com.ixdenex.print.inner.event.impl.ReadyCheckOutPrintEvent;
import com.ixdenex.print.inner.event.impl.ReminderPrintEvent;
import com.ixdenex.print.inner.event.impl.StatementOrderPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.common.model.OrderDetailsModel;
import com.ixdenex.tablet.common.presenter.SyncLockPresenter;
import com.ixdenex.tablet.common.presenter.UpdateLockPresenter;
import com.ixdenex.tablet.db.CreateOrderAction;
import com.ixdenex.tablet.nanohttpd.diningarea.DiningAreaViceResult;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderHelper;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;
import com.ixdenex.tablet.service.UsbOtgService;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.tablet.utils.SunmiLcdUtils;
import com.ixdenex.tablet.utils.Util;
import com.ixdenex.tablet.view.SettlementStoreDialog;
import com.ixdenex.vice.localhttpapi.ViceOrderService;
import com.ixdenex.vice.localhttpapi.ViceTableService;

import calsavel.bean.BusinessSetting;
import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.GoodDefaultRequire;
import calsavel.bean.Item;
import calsavel.bean.OnlinePrintConfig;
import calsavel.bean.Order;
import calsavel.bean.OrderDetailForKoubei;
import calsavel.bean.OrderOuter;
import calsavel.bean.OrderReserveTable;
import calsavel.bean.RelativeReserveTable;
import calsavel.bean.SafetyCardEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DiningAreaPresenter extends MVPPresenter<IDiningAreaView, DiningAreaModel> {

    private static final String TAG = "DiningAreaPresenter";
    /**
     * Filter values for goToGetDiningAreaInfoForStatus: leisure passes 0 and founding passes 1,
     * while haveOrder and invoicing use the literals 2 and 3 directly.
     */
    private static final int LEISURE = 0;//表示空闲
    private static final int FOUNDING = 1;//表示开台

    /**
     * Area uid taken from the clicked left-list entry; it is only read when the filter is -2,
     * which makes the query return the tables of this area.
     */
    private String mUid;
    //每次开台的人数
    private int mPeopleNum;
    //当前桌台的筛选状态
    private int mDiningAreaState = -1;
    private EventBus mEventBus;
    /**
     * State of the selected table, copied in setGridItemClickListener; actionTable skips the order
     * lookup and goes straight to clickForStates when this is 1.
     */
    private int mOrderState;
    private DiningAreaAdapter mGridViewAdapter;
    private DiningAreaClassfyAdapter mListViewAdapter;
    /**
     * Both adapters are built on these two list instances, so every reload clears and refills them
     * in place; assigning a new list would leave the adapters showing the old one.
     */
    private List<DiningArea> gridViewDiningAreas = new ArrayList<>();//右侧的具体桌台的list集合
    private List<DiningArea> listViewClassfy = new ArrayList<>();//左侧的桌台分类的list集合
    /**
     * Index into gridViewDiningAreas. getSelectDiningArea, tableState and the table actions index
     * with it directly, so it must be inside the current list; only foundJump checks the bound.
     */
    private int mGridViewClickPosition;//右侧的具体桌台的点击position

    private String mDiningName;

    /**
     * Uid of the selected table, passed to gotoDishPage together with mDiningName.
     */
    private String mFirstuid;

    /**
     * Set by foundResult when a people-count change is sent; the next updataDiningAreaRefresh
     * reads it once to keep the grid highlight, then clears it.
     */
    private boolean changeNumber;

    /**
     * Order number(s) string of the selected table, read from getOrderNums. It is the key for
     * queryOrder, the pay check, printing, the safety card and pushKitchen.
     */
    private String mOrderNum;

    private ConfigXml configXml;

    /**
     * Last pay status read by queryOrderOperation case 2. It is only overwritten when the fetched
     * order is non-null, so a null order is judged against the previous value.
     */
    private int payState;

    /**
     * String mode checked by found, singlePoint and clickForStates: "-1" after tvAllClick, "2"
     * when case 2 finds pay status 2, and the view sets other values through setOrderTaking. found
     * only acts on "0".
     */
    private String mOrderTaking = "-1";
    /**
     * Starts as NORMAL_ORDER and is overwritten by singlePoint with the outer support id of each
     * non-null order it gets.
     */
    private Long outerSupportid = PayOrderUtil.OrderModel.NORMAL_ORDER;
    /**
     * When true, updataDiningAreaRefresh keeps the current grid highlight on the next refresh and
     * resets the flag.
     */
    private boolean backfood;
    /**
     * Last order loaded for the selected table. foundResult, verifyTableOrder, singlePoint and
     * print case 12 write it; gotoDishPay and saveOrderAndPay read it. setGridItemClickListener
     * clears it.
     */
    private Order order;
    /**
     * Time of the last tap seen by found, used to drop taps that come within 500 ms of the one
     * before.
     */
    private long firstTime;
    /**
     * Set true by setGridItemClickPosition; false from area or all clicks, backOrder, clearing,
     * updateGridview and the diningarea_table_show event. While true, each grid reload re-runs
     * setGridItemClickListener.
     */
    private Boolean isNeedShowTable = false;//判断是否需要显示右侧的桌台信息，有可能为true显示，有可能为false隐藏
    /**
     * People value from getPersonNum of the selected table; foundJump hands it to the
     * change-number dialog.
     */
    private int personNum;
    /**
     * Set by foundResult. Only showChangeDiningAreaDialog passes true, and then a successful order
     * update goes on to actionTable(4).
     */
    private boolean isChangeTable;

    /**
     * Written by the three-argument foundForResult and by the change dialog's confirm; getEmployee
     * returns it.
     */
    private Employee mEmployee;//点餐员/开台人工号实体

    /**
     * Keeps the default EventBus and a config reference. The isVice requests read shopper and
     * machine ids from this configXml field.
     */
    public DiningAreaPresenter() {
        mEventBus = EventBus.getDefault();
        configXml = BaseApp.getInstance().getConfigXml();
    }

    /**
     * 当空闲状况发生改变
     */
    public void changeSelected() {
        // Uses the same -2 and "-1" values as classfySuccess to reset the grid highlight, then
        // redraws.
        mGridViewAdapter.changeSelected(-2);
        mGridViewAdapter.changeMoveSelected("-1");
        mGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * 开台成功
     */
    public void found() {
        // Only runs in mode "0". firstTime is updated even when a tap is dropped. With taps at
        // 1000, 1300 and 1700 ms, the first passes, and the next two are dropped because they come
        // 300 and 400 ms after the previous tap; a steady stream of taps under 500 ms apart never
        // passes.
        if (TextUtils.equals(mOrderTaking, "0")) {
            if (System.currentTimeMillis() - firstTime > 500) {
                firstTime = System.currentTimeMillis();
                foundJump();
                // After the open dialog is requested, this check (called with a null order)
                // decides whether older unfinished orders on the same table are closed through
                // getOutstandingKoubeiOrderByTableNum.
                if (KoubeiHelper.isKoubeiOrder(null)) {
                    getOutstandingKoubeiOrderByTableNum();
                }
            } else {
                firstTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Handles the result of the people-count update built by foundResult, both from the local
     * placeOrderAsync and from the isVice updateOrder, which calls both methods by hand. On
     * success the grid and income figures reload; after a change from the change dialog it goes on
     * to add dishes.
     */
    IOrderActionResultListener<IOrderActionResultListener.OrderActionResult> iOrderActionResultListener = new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {
        @Override
        public void onMainThread(IOrderActionResultListener.OrderActionResult result) {
            if (result.isSuccess()) {
                //重新拉取桌台
                updataDiningAreaRefresh("");
                if (isChangeTable) {
                    actionTable(4);
                }
            }
        }

        @Override
        public void onOtherThread(IOrderActionResultListener.OrderActionResult result) {
            // Success tells vice machines to refresh. On the main machine the order is either
            // re-uploaded through the KoubeiHelper branch with WAIT_PAY or, when scanning is on,
            // its new people count is pushed. A failure shows and logs the description.
            if (result.isSuccess()) {
                if (BaseApp.getInstance().isHasVice())
                    PayOrderHelper.noticeTableRefreshVice();
                if (BaseApp.getInstance().isMain) {
                    Order order = result.getOrder();
                    if (null != order && KoubeiHelper.isKoubeiOrder(order)) {
                        CreateOrderAction.doPostAddOrder_koubei("update", order, "WAIT_PAY");
                    } else if (order != null && AppConfig.scanstart) {
                        CreateOrderAction.updateOrder4PeopleNum(order.getPeopleNumber(), order.getOrderNum());
                    }
                }
            } else {
                ToastUtil.showShort(result.getDesc());
                NorlaRixLogger.getLogger().debugLogService("DiningAreaFragment\nupdateOrder",result.getDesc(), BaseApp.isDebug);
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };


    /**
     * Handles the open-table result from updateOpenTableDiningAreaNum. Type 0 opens the dish page
     * with the returned count and new order. A failure reloads the grid with the current filter,
     * so the state set locally in openTable is replaced by what the data source holds.
     */
    IOrderActionResultListener<IActionResultListener.ActionResult<DiningAreaRequestModel>> updatefDiningAreaNumOrderActionResultListener = new IOrderActionResultListener<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {

        @Override
        public void onMainThread(IActionResultListener.ActionResult<DiningAreaRequestModel> result) {
            if (result.isSuccess()) {
                DiningAreaRequestModel data = result.getData();
                if (data.getType() == 0) {
                    //跳转到Dish页面
                    gotoDishPage(mDiningName, mFirstuid, data.getResultNum(), data.getNewOrder());
                }
            } else {
                //重新拉取当前餐桌状态
                goToGetDiningAreaInfoForStatus(mDiningAreaState);
            }
        }

        @Override
        public void onOtherThread(IActionResultListener.ActionResult<DiningAreaRequestModel> result) {
            // Off the main thread, a success only notifies vice machines; a failure shows and logs
            // the description.
            if (result.isSuccess()) {
                if (BaseApp.getInstance().isHasVice())
                    PayOrderHelper.noticeTableRefreshVice();
            } else {
                ToastUtil.showShort(result.getDesc());
                NorlaRixLogger.getLogger().debugLogService("DiningAreaFragment\nupdateDiningArea",result.getDesc(), BaseApp.isDebug);
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };

    /**
     * Must run before any grid load or selection, because the query callbacks and the selection
     * methods use mGridViewAdapter without a null check.
     */
    public void initGridViewAdapter(GridView gridView) {
        mGridViewAdapter = new DiningAreaAdapter(view.getContext(), gridViewDiningAreas);
        gridView.setAdapter(mGridViewAdapter);

    }

    public void refreshGridViewAdapter() {
        if (null != mGridViewAdapter) {
            mGridViewAdapter.notifyDataSetChanged();
        }
    }

    public void initLeftListViewAdapter(ListView listView) {
        mListViewAdapter = new DiningAreaClassfyAdapter(view.getContext(), listViewClassfy);
        listView.setAdapter(mListViewAdapter);

    }

    public void goToGetInfo() {
        mEventBus.register(this);
        mDiningAreaState = -1;
        goToGetDiningAreaInfoForStatus(mDiningAreaState);
        getDiningTableArea();
    }

    /**
     * Marks the clicked area, clears the grid highlight and the pending re-selection, then reloads
     * with filter -2 so only tables in that area's uid are queried.
     */
    public void leftListViewOnItemCLick(int position) {
        //点击分类item的时候刷新右侧的list
        mListViewAdapter.setSelectedPosition(position);
        mListViewAdapter.notifyDataSetChanged();
        mGridViewAdapter.changeSelected(-1);
        //设置点击的position设为-1，即让它选中一个不相干的项
        isNeedShowTable = false;
        mUid = listViewClassfy.get(position).getUid();
        mDiningAreaState = -2;
        goToGetDiningAreaInfoForStatus(mDiningAreaState);
    }

    /**
     * Resets to the unfiltered view: clears the left highlight (-2), removes the right panel,
     * resets the mode to "-1" and reloads all tables. It also retries the area list when it is
     * still empty.
     */
    public void tvAllClick() {
        //点击全部item的时候取消选中状态(即不显示一个黄色的框框)
        mListViewAdapter.setSelectedPosition(-2);
        mListViewAdapter.notifyDataSetChanged();
        mGridViewAdapter.changeSelected(-1);
        view.getRemove();
        isNeedShowTable = false;
        mOrderTaking = "-1";
        mDiningAreaState = -1;
        goToGetDiningAreaInfoForStatus(mDiningAreaState);

        if (listViewClassfy.size() == 0) {
            getDiningTableArea();
        }

    }

    /**
     * Maps the stored filter to a query. -1 gives all tables, -2 gives all tables in area mUid,
     * and any other value gives tables in that state across all areas; for example haveOrder sets
     * 2 and this calls queryAllTableByState(2, "").
     */
    private void goToGetDiningAreaInfoForStatus(int status) {
        if (status == -1) {
            queryAllTableByState(-1, "");
        } else if (status == -2) {
            //分类id
            queryAllTableByState(-1, mUid);
        } else
            queryAllTableByState(status, "");
    }

    //获取所有桌台大区
    private void getDiningTableArea() {
        // Loads the area list through the vice network helper. A null or empty response leaves the
        // previous list in place; otherwise the list is replaced and then trimmed.
        BaseApp.viceNetworkRequest(this, model.getDiningTableArea(),
                result -> {
                    if (!TextUtils.isEmpty(result)) {
                        List<DiningArea> list = com.alibaba.fastjson.JSON.parseArray(result, DiningArea.class);
                        if (null != list && list.size() > 0) {
                            listViewClassfy.clear();
                            listViewClassfy.addAll(list);
                            //去掉下面没有桌台的区域
                            Iterator<DiningArea> iterator = listViewClassfy.iterator();
                            while (iterator.hasNext()) {
                                DiningArea it = iterator.next();
                                List<DiningArea> tables = ManagerFactory.getService(DiningTableBiz.class).findAllTableByCategares(it.getUid());
                                if (null == tables || 0 == tables.size()) {
                                    iterator.remove();
                                }
                            }

                            mListViewAdapter.notifyDataSetChanged();
                        }
                    }
                }, throwable -> {
                    NorlaRixLogger.getLogger().debugLogService(TAG, "获取主机左侧桌台区域数据失败:" + throwable, BaseApp.isDebug);
                });
    }

    /**
     * Status -1 uses queryAllTable and any other status uses queryAllTableByState with the status
     * as a string; uid "" means no area filter. An empty response skips everything below,
     * including hiding the loading dialog.
     */
    public void queryAllTableByState(int status, String uid) {
        Observable<String> observable = -1 == status ? ServiceFactory.findApiService(ViceTableService.class).queryAllTable(uid) :
                ServiceFactory.findApiService(ViceTableService.class).queryAllTableByState(uid, status + "");
        BaseApp.viceNetworkRequest(this, observable, result -> {
            if (!TextUtils.isEmpty(result)) {
                List<DiningArea> list = JSON.parseArray(result, DiningArea.class);
                // The list is cleared before the check, so a response that parses to nothing
                // empties the grid.
                gridViewDiningAreas.clear();
                if (null != list && list.size() > 0) {
                    gridViewDiningAreas.addAll(list);
                    view.upDateCountNum(list.size());
                    mGridViewAdapter.change();
                } else {
                    // The count is reset to 0 only for the unfiltered query. An empty area or
                    // state filter leaves the previous count shown; for example, filtering an area
                    // with no tables keeps the old total.
                    if (TextUtils.isEmpty(uid) && status == -1) {
                        view.upDateCountNum(0);
                    }
                }
                getDiningAreaStatusSuccess(status);
            }
        }, throwable -> {
            NorlaRixLogger.getLogger().debugLogService(TAG, "获取桌台右侧数据失败:" + throwable, BaseApp.isDebug);
        });
    }

    //获取日收入
    public void queryDayTotalIncome(int time, int tableStatus) {
        // time 1 asks for class 16000 from the start of today; any other value switches to 16001
        // from the start of today minus 30 days. Both end at the end of today.
        // updataDiningAreaRefresh calls (1, 1) and (2, 3), where the second argument becomes
        // payState.
        HashMap<String, Object> params = new HashMap<>();
        params.put("classCode", 16000);
        params.put("sourceType", "1");
        params.put("payState", tableStatus);
        params.put("payCode", "");
        params.put("paySource", -1);
        if (time == 1) {//日营收
            params.put("startDate", DateUtils.getStartDate(new Date()).getTime());
        } else {//月营收
            params.put("classCode", 16001);
            //查询30天的日应收
            params.put("startDate", DateUtils.addDay(DateUtils.getStartDate(new Date()), -30).getTime());
        }
        params.put("endDate", DateUtils.getEndDate(new Date()).getTime());
        // On failure the view gets "- -" for the same time slot, so that slot shows a dash instead
        // of a stale figure.
        addSubscription(model.doQueryTotalPrice(params),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        view.onLoadTotalPrice(time, s);
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        view.onLoadTotalPrice(time, "- -");
                    }
                });
    }

    /**
     * Runs after each grid reload: it resets the highlight and, if a cell was clicked, re-applies
     * the selection. The stored index is read against the new list, so the selection follows the
     * position, not the table uid.
     */
    private void getDiningAreaStatusSuccess(int status) {
        classfySuccess();
        if (isNeedShowTable) {
            setGridItemClickListener();
        }
        view.hideLoadingDialog();
    }

    /**
     * Only records the click. The selection is applied on the next reload through
     * getDiningAreaStatusSuccess, or when setGridItemClickListener is called directly.
     */
    public void setGridItemClickPosition(int position) {
        isNeedShowTable = true;
        mGridViewClickPosition = position;
    }

    public void setGridItemClickListener() {
        // On one manufacturer and model pair, a welcome line is sent to the customer display
        // before the selection is processed.
        if ("SUNMI".equals(DeviceUtil.getManufacturer())) {
            if ("T1mini".equals(DeviceUtil.getModel())) {
                SunmiLcdUtils.getInstance().lcdsendLCDDoubleString("Welcome", null);
            }
        }
        // The old order is dropped so gotoDishPay cannot act on the previous table's order before
        // a new one is loaded.
        order = null;
        mDiningName = gridViewDiningAreas.get(mGridViewClickPosition).getName();
        mOrderState = gridViewDiningAreas.get(mGridViewClickPosition).getState();
        mFirstuid = gridViewDiningAreas.get(mGridViewClickPosition).getUid();
        NorlaRixLogger.getLogger().debugLogService(TAG, "pos----:" + mGridViewClickPosition, BaseApp.isDebug);

        mGridViewAdapter.changeSelected(mGridViewClickPosition);
        mGridViewAdapter.notifyDataSetChanged();

        tableState();

    }

    public DiningArea getSelectDiningArea() {
        return gridViewDiningAreas.get(mGridViewClickPosition);
    }

    public List<DiningArea> getDiningAreaList() {
        return gridViewDiningAreas;
    }

    public void setOrderTaking(String orderTaking) {
        mOrderTaking = orderTaking;
    }

    /**
     * The guard protects only against an empty list, not against an index past its end. The view
     * is told the state at once, while the pay check for state 2 runs async, so mOrderTaking may
     * become "2" only after diningAreaStateOperate has run.
     */
    private void tableState() {
        if (null != gridViewDiningAreas && gridViewDiningAreas.size() > 0) {
            DiningArea diningArea = gridViewDiningAreas.get(mGridViewClickPosition);
            mOrderNum = gridViewDiningAreas.get(mGridViewClickPosition).getOrderNums();
            mPeopleNum = gridViewDiningAreas.get(mGridViewClickPosition).getPersons();
            personNum = gridViewDiningAreas.get(mGridViewClickPosition).getPersonNum();
            int i = gridViewDiningAreas.get(mGridViewClickPosition).getState();
            NorlaRixLogger.getLogger().debugLogService(TAG, "桌台item的state:" + i, BaseApp.isDebug);
            if (2 == i && !TextUtils.isEmpty(mOrderNum)) {
                //根据orderNum去调用查询订单的接口，查询出订单的待支付状态
                queryOrder(mOrderNum, 2, 0);
            }
            view.diningAreaStateOperate(i, mOrderNum, diningArea);
        }
    }

    /**
     * These codes, like the literals 0 to 12, select a branch in queryOrderOperation;
     * printReminderOrder and printOpenOrder pass 14 and 15 as literals.
     */
    private static final int RUSHLOOD = 14;//催菜
    private static final int SERVE = 15;//上菜

    /**
     * Shares the value 3 with REFRESH_FOUND, so updataDiningAreaRefreshorderNum ends up in this
     * branch.
     */
    private static final int FINISH_ORDER = 3;

    /**
     * 根据订单状态，进行相应操作
     *
     * @param orderNum
     * @param state
     */
    private void queryOrder(String orderNum, int state, int num) {
        // Fetches the order by number and hands it to queryOrderOperation. An empty response is
        // ignored, and a request error is only logged, so the action silently does nothing.
        BaseApp.viceNetworkRequest(this, ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(orderNum), result -> {
            if (!TextUtils.isEmpty(result)) {
                queryOrderOperation(JSON.parseObject(result, Order.class), state, num);
            }
        }, throwable -> {
            NorlaRixLogger.getLogger().debugLogService("DiningAreaFragment\nqueryOrder", "" + throwable, BaseApp.isDebug);
        });
    }

    /**
     * state picks the action: 0 people change (foundResult), 1 show order, 2 pay-status check, 3
     * vice refresh, 5 checkout, 6 refund, 7 add dishes, 12 reprint, 14 remind, 15 serve. num is
     * only used by case 0, and unknown codes do nothing.
     */
    private void queryOrderOperation(Order order, int state, int num) {
        switch (state) {
            case 0://开台
                foundResult(order, num, false);
                break;
            case 1:
                //更新页面
                view.resultOrder(order);
                break;
            case 2://订单状态
                if (null != order) {
                    payState = order.getPayStatus();
                }
                // Status 2 blocks further table actions by switching the mode to "2" and telling
                // the view the order is unpaid.
                if (payState == 2) {
                    /**
                     * 待支付状态，不能操作
                     */
                    mOrderTaking = "2";
                    view.unPayFinish();
                }
                break;
            case FINISH_ORDER:
                //完成订单
                viceTableOrderRefresh();
                break;
            case 5://账单结算
                verifyTableOrder(order);
                break;
            case 6:
                //退单
                view.refundByOrder(order);
                break;
            case 7:
                //安心卡
                singlePoint(order);
                break;
            case 12://打印订单
                // The fetched order is kept in the field, so later gotoDishPay calls use this
                // reprinted order.
                this.order = order;
                if (null != order) {
                    print(order);
                    view.postDelayed();

                    // With the pre-order lock setting on, a reprint also syncs lock state 3, the
                    // same isLock value that onLoadOrderResult and unlockPreOrder check.
                    BusinessSetting lockSetting = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue());
                    if (null != lockSetting && lockSetting.getIsOpen()) {
                        // 触发锁定逻辑
                        new SyncLockPresenter().syncLockOrderState(order,3);
                    }

                }
                break;
            case RUSHLOOD://催菜
                if (null != order) {
                    // Items picked in the view are matched to the order's items by _id, and their
                    // selection flag is copied over before the reminder is printed in mode 0. When
                    // nothing is picked, only a toast is shown.
                    List<Item> selectItem = view.getRemindItems();
                    if (null != selectItem && 0 != selectItem.size()) {
                        List<Item> items = order.getItems();
                        for (Item selectpos : selectItem) {
                            for (Item item : items) {
                                if (selectpos.get_id().equals(item.get_id())) {
                                    item.setIsSelect(selectpos.getIsSelect());
                                }
                            }
                        }

                        printOrder("reminder" + order.getOrderNum(), order,0);
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.already_rush_food));
                        view.postPrintReminder();
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.diningarea_select_return_order));
                    }
                }
                break;
            case SERVE://上菜
                if (null != order) {
                    try {
                        // The clone keeps only items with standBy 1, each cloned and set to 0, and
                        // that clone is printed in mode 1. Afterwards every item of the real order
                        // is set to 0 and saved. With items A (standBy 1) and B (0), only A is
                        // printed, and both are stored with 0.
                        String orderNum = "openOrder" + order.getOrderNum();
                        Order order_clone = (Order) order.clone();
                        List<Item> lists_clone = new ArrayList<>();
                        for (Item item:order_clone.getItems()){
                            if(1 == item.getStandBy()){
                                Item item_clone = (Item) item.clone();
                                item_clone.setStandBy(0);
                                lists_clone.add(item_clone);
                            }
                        }
                        order_clone.setItems(lists_clone);
                        printOrder(orderNum, order_clone,1);
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.already_serve_order));
                        updateItemStandBy(order); // 只更改standyby状态，不更改ordernums
                        view.postPrintRemove();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 更改商品standby状态
     */
    private void updateItemStandBy(Order order){
        // Saves every item through ItemBiz one at a time, whatever its previous standBy value was.
        List<Item> items = order.getItems();
        if (null != items && items.size () > 0){
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                item.setStandBy(0);
                ManagerFactory.getService(ItemBiz.class).updateItem(item);
            }
        }
    }

    /**
     * Rebuilds the items of an existing dine-in order (isOut 0) for a new people count num and
     * sends it as request type 3. A null order or a non-dine-in order does nothing, so the
     * listener never fires.
     */
    private void foundResult(Order entity, int num, boolean isChangeTable) {
        order = entity;
        this.isChangeTable = isChangeTable;
        if(null != entity && entity.getIsOut() ==0) {
            changeNumber = true;
            // The list is copied, but the Item objects are shared, so the setBuyConut calls below
            // also change the items held by entity.
            List<Item> items = new ArrayList<>(entity.getItems());
            int oldNum = entity.getPeopleNumber();
            double consumePrice = 0;
            //判断该桌台是否已经包含了餐具费
            if (!Util.isContainsCFee(entity.getItems(), num)
                    &&
                    BaseApp.getInstance().getShopperDetail().getCTR_BOX_PRICE()>0) {
                //新增餐具费
                items.add(ItemUtil.getSystemGoodsItem("cjf", num));
            } else {
                //对餐具费进行更新操作
                items.clear();
                items.addAll(Util.newCF(entity.getItems(), oldNum, num));
            }

            for (Item item : items) {
                //如果包含餐具，则计算餐具的消费
                if(ItemHelper.isTableWare(item)){
                    // When several items count as tableware, the last one's price is the one
                    // passed on.
                    consumePrice = ItemPriceHelper.calcItemBuyPrice(item);
                }

                // Each call loads the full default-item list again, and getUpdateNumber loads it
                // once more for every matching item.
                if(isDefaultRequireGood(item.getGoodsId(), entity.getTableUid() )){
                    item.setBuyConut(getUpdateNumber(oldNum, num, item, entity.getTableUid() ));
                }
            }

            double orderTotalFee = OrderPriceHelper.calcOrderTotalFee(items,consumePrice);

            PlaceOrderRequestModel requestModel = new PlaceOrderRequestModel(3,
                    entity,
                    items,
                    entity.getTableUid(),
                    entity.getTableNum(),
                    num,
                    entity.getOuterSupportId(),
                    entity.getPayModel(),
                    orderTotalFee,
                    false,
                    entity.getNote(),
                    false,null,false,
                    DBAppication.baseApp.getConfigXml().getWorkerNum(),
                    DBAppication.baseApp.getConfigXml().getMachineId());
            // Both branches end in iOrderActionResultListener: the isVice branch through
            // updateOrder's subscriber, the other directly from the order service.
            if (BaseApp.getInstance().isVice) {
                updateOrder(requestModel);
            } else {
                OrderActionService.getInstance().placeOrderAsync(requestModel, iOrderActionResultListener);
            }
        }
    }

    /**
     * 从机通过主机更新订单
     */
    private void updateOrder(PlaceOrderRequestModel requestModel) {
        // Sends the request to the main machine with class 10001, code 1011 and the model as JSON.
        // The reply is parsed into an OrderActionResult and both listener methods are called in
        // order on the subscriber's thread; a failure is only logged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopperId", configXml.getShopperId());
        map.put("classCode", 10001);
        map.put("machineId", configXml.getMachineId());
        map.put("areaJson", JSON.toJSONString(requestModel));
        map.put("code", 1011);
        addSubscription(model.operationViceDiningTableWithPost(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                IOrderActionResultListener.OrderActionResult orderActionResult = JSON.parseObject(result, IOrderActionResultListener.OrderActionResult.class);
                iOrderActionResultListener.onMainThread(orderActionResult);
                iOrderActionResultListener.onOtherThread(orderActionResult);
            }

            @Override
            protected void onFailure(String errorMsg) {
                NorlaRixLogger.getLogger().logService("DiningAreaFragment\nupdateOrder", errorMsg);
            }
        });
    }

    public void doPostAddOrder_koubei(String operationType, Order order, String orderStatus) {
        // Runs on the top thread-pool subscription; success shows a sync toast and failure is
        // ignored.
        addSubscriptionThreadPoolProxyTop(new KoubeiPostPayModel().uploadOrder(operationType,order,orderStatus),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_synchronous_success));
                    }

                    @Override
                    protected void onFailure(String errorMsg) {

                    }
                });

    }

    /**
     * Linear scan over the table, area and shop default items; true on the first goodsId match.
     */
    private Boolean isDefaultRequireGood(long id, String tableUid){
        Boolean isModel = false;
        List<GoodDefaultRequire> allDefaultGoodByTableUid = getAllDefaultGoodByTableUid(tableUid);
        for(int i =0; i<allDefaultGoodByTableUid.size(); i++){
            if(allDefaultGoodByTableUid.get(i).getGoodsId() == id){
                isModel = true;
                break;
            }
        }
        return isModel;
    }

    private List<GoodDefaultRequire> getAllDefaultGoodByTableUid(String tableUid){
        // Collects defaults for the table, then its area (the table's pid), then the shop, so one
        // good can appear more than once. The table must exist in the local store, because its pid
        // is read without a null check.
        List<GoodDefaultRequire> goodDefaultRequireList = new ArrayList<>();
        DiningArea cuDiningArea = ManagerFactory.getService(DiningTableBiz.class).findTable(tableUid);
        goodDefaultRequireList.addAll(ManagerFactory.getService(GoodDefaultRequireBiz.class).findAllGoodDefaultRequireForTable(tableUid));
        goodDefaultRequireList.addAll(ManagerFactory.getService(GoodDefaultRequireBiz.class).findAllGoodDefaultRequireForArea(cuDiningArea.getPid()));
        goodDefaultRequireList.addAll(ManagerFactory.getService(GoodDefaultRequireBiz.class).findAllGoodDefaultRequireForShop());

        return goodDefaultRequireList;
    }


    /**
     * Starts from num and overwrites it for each matching default. Per-person defaults with both
     * counts non-zero scale by default_add: old 4, new 6, add 1, bought 4 gives 2*1+4 = 6. Old 6,
     * new 2, add 1: bought 5 gives 5-4 = 1, bought 3 (not above 4) gives 2*1 = 2. Other defaults
     * keep the current count. Later matches win, so a shop-level entry overrides the table-level
     * one.
     */
    private double getUpdateNumber (int oldNum, int num, Item item, String tableUid){
        double newNumber = 0;
        double newNumInside = num;
        // The buy count is truncated to int here, so 2.5 is treated as 2 in the increase and
        // decrease formulas.
        int oldBuyCount = (int)item.getBuyConut();
        List<GoodDefaultRequire> allDefaultGoodByTableUid = getAllDefaultGoodByTableUid(tableUid);
        newNumber = newNumInside;
        for (int i =0; i< allDefaultGoodByTableUid.size(); i++ ){
            if(allDefaultGoodByTableUid.get(i).getGoodsId() == item.getGoodsId()){
                if("1".equals(allDefaultGoodByTableUid.get(i).getIs_related_person())){
                    // If either count is 0, the value stays whatever it was before this match,
                    // which is num when this is the first match.
                    if(oldNum != 0 && num != 0){
                        if(num-oldNum>0){
                            newNumber = (num-oldNum) * NumberUtil.parseDouble(allDefaultGoodByTableUid.get(i).getDefault_add()) + oldBuyCount;
                        }else{
                            if(oldBuyCount > (oldNum - num) * NumberUtil.parseDouble(allDefaultGoodByTableUid.get(i).getDefault_add())){
                                newNumber = oldBuyCount - (oldNum - num) * NumberUtil.parseDouble(allDefaultGoodByTableUid.get(i).getDefault_add());
                            }else{
                                newNumber =  newNumInside * NumberUtil.parseDouble(allDefaultGoodByTableUid.get(i).getDefault_add());
                            }
                        }
                    }
                }else{//不是按照人头来计算
                    newNumber = item.getBuyConut();
                }
            }
        }
        return newNumber;
    }
    private static final int REFRESH_FOUND = 3;
    /**
     * A non-zero count with order number "0" opens the table: a free table (state 0) first goes
     * through checkBooking, any other state opens directly. Any other input changes the people
     * count of the existing order through queryOrder case 0. orderNum must not be null here.
     */
    public void foundForResult(String orderNum, int num) {
        if(num!=0 && orderNum.equals("0")){
            DiningArea dinigArea = gridViewDiningAreas.get(mGridViewClickPosition);
            if (dinigArea.getState() == 0) {
                if (!checkBooking(dinigArea, num)) {
                    //如果桌台下没有订单号，则走主机开台流程
                    openTable(dinigArea, num, 0);
                }
            } else {
                openTable(dinigArea, num, 1);
            }
        }else{
            queryOrder(mOrderNum, 0, num);
        }
    }

    /**
     * 开台结果处理，同时记录开台人
     */
    public void foundForResult(String orderNum, int num, Employee employee) {
        // Same routing as the two-argument form, but it stores the employee and passes its id as
        // the table opener, or 0 when there is none; "0".equals also accepts a null orderNum.
        mEmployee = employee;

        if(num!=0 && "0".equals(orderNum)){
            DiningArea dinigArea = gridViewDiningAreas.get(mGridViewClickPosition);
            if (dinigArea.getState() == 0) {
                if (!checkBooking(dinigArea, num)) {
                    //如果桌台下没有订单号，则走主机开台流程
                    openTable(dinigArea, num, 0,employee != null ? employee.getId() : 0);
                }
            } else {
                openTable(dinigArea, num, 1,employee != null ? employee.getId() : 0);
            }
        }else{
            queryOrder(mOrderNum, 0, num);
        }
    }

    /**
     * Shared reset after every grid reload: no highlight, no move highlight, right panel removed.
     */
    private void classfySuccess() {
        mGridViewAdapter.changeSelected(-2);
        mGridViewAdapter.changeMoveSelected("-1");
        mGridViewAdapter.notifyDataSetChanged();
        view.getRemove();
    }

    public void queryOrderDetails(String orderNum) {
        // A reply of "-1" means no order and clears the view's order. Otherwise the hourly charge
        // is applied against the selected table before the items and total are shown.
        BaseApp.viceNetworkRequest(this, ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(orderNum), s -> {
            if (!TextUtils.isEmpty(s) && !("-1").equals(s)) {
                Order order = JSON.parseObject(s, Order.class);
                ServiceChargeHelper.calculateHourCharge(order,getSelectDiningArea());
                view.showRightOrderDetails(order.getItems(), order.getOriginalTotalPrice(), order.getNote());
                view.resultOrder(order);
            } else {
                view.resultOrder(null);
            }
        }, throwable -> {
            NorlaRixLogger.getLogger().debugLogService("DiningAreaFragment\nqueryOrderDetails", ""+throwable, BaseApp.isDebug);
        });
    }

    /**
     * Keeps the order for gotoDishPay. An order that is not reverse checkout is first checked for
     * payment through the KoubeiHelper branch or the scan branch, with a waiting dialog shown;
     * everything else goes straight to checkTableOrder.
     */
    private void verifyTableOrder(Order order){
        this.order = order;
        if(order!=null){
            if (order.getIsReverseCheckout()==0 && KoubeiHelper.isKoubeiOrder(order)) {
                view.dialogCheckPayState(order);
                doGetOrderPayState_koubei(order);
            } else if (order.getIsReverseCheckout() == 0 && AppConfig.scanstart) {
                view.dialogCheckPayState(order);
                doGetOrderPayState(order);
            } else {
                checkTableOrder(order);
            }
        }else{
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_exception_to_reset));
        }

    }


    /**
     * The lock checks run only when a vice machine is actually open: isLock 1 and 2 show a warning
     * dialog. A zero people count shows another. Both dialogs' confirm still calls gotoDishPay, so
     * these warn rather than block.
     */
    public void checkTableOrder(Order order){
        if(BaseApp.getInstance().isOpenViceActually()){
            if(order.getIsLock() == 1){
                showPayTipsDialog(order,StringXmlUtil.getInstance().getString(R.string.text_pay_lock_status_tips));
                return;
            }else if(order.getIsLock() == 2){
                showPayTipsDialog(order,StringXmlUtil.getInstance().getString(R.string.text_order_lock_status_tips));
                return;
            }
        }
        if(order.getPeopleNumber()==0) {
            showTipsPeopleNumDialog(view.getContext());
            return;
        }
        gotoDishPay();  // 支付，走订单缓存
    }

    /**
     * 支付的订单状态有误，弹窗提示
     * @param order
     */
    private void showPayTipsDialog(Order order, String msg) {

        DefaultDialog payTipsDialog = new DefaultDialog(view.getContext());
        String dialogTitle = StringXmlUtil.getInstance().getString(R.string.text_info_hint);
        String confirmText = StringXmlUtil.getInstance().getString(R.string.string_auto_create_jxjz_08397);
        String cancelText  = StringXmlUtil.getInstance().getString(R.string.text_cancel);

        payTipsDialog.setTitle(dialogTitle)
                .setImg(com.ixdenex.tablet.R.mipmap.ic_tip)
                .setContent(msg)
                .setConfirmText(confirmText) // 确定
                .setCancelText(cancelText); // 取消
        // Cancel only closes the dialog; confirm goes on with gotoDishPay.
        payTipsDialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void cancel() {
                payTipsDialog.dismiss();
            }

            @Override
            public void confirm() {
                gotoDishPay();
            }
        });
        payTipsDialog.show();
    }

    private void foundJump() {
        // This is the only path that checks the stored index against the list size. Out of range
        // or an empty list shows the open-failed toast instead.
        if (null != gridViewDiningAreas && gridViewDiningAreas.size() != 0 && mGridViewClickPosition < gridViewDiningAreas.size()) {
            DiningArea dinigArea = gridViewDiningAreas.get(mGridViewClickPosition);
            //如果桌台下没有订单号，则走主机开台流程
            Bundle bundle = new Bundle();
            // The bundle carries the people count, the table uid and, when the table has one, the
            // number from getBookNumForKoubei.
            bundle.putString("Id", "0");
            bundle.putString("found", "8");
            bundle.putInt("personNum", personNum);
            if(dinigArea.getBookNumForKoubei() != null){
                bundle.putInt("koubeiOrderNum", dinigArea.getBookNumForKoubei());
            }
            bundle.putString("tableUid", dinigArea.getUid());
            view.showChangeNumberDialog(bundle);
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_open_fail));
        }

    }

    /**
     * 口碑后付开台时，关闭该桌台上其他未完成的口碑订单
     */
    private void getOutstandingKoubeiOrderByTableNum() {
        // Reads the selected table when the request is built, so the result is still tied to that
        // table even if the selection changes before the reply comes.
        DiningArea diArea = gridViewDiningAreas.get(mGridViewClickPosition);
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id()); //商家id
        map.put("tableUid", diArea.getUid()); //tableUid
        addSubscription(new KoubeiPostPayModel().getOutstandingKoubeiOrderByTableNum(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                JSONObject rob = JSON.parseObject(s);
                // The "success" field is compared as the string "true". Orders with orderStatus
                // "1" whose number differs from the table's current order are collected and closed
                // in one batch.
                if (TextUtils.equals(rob.getString("success"), "true")) {
                    JSONArray jarr = rob.getJSONArray("orders");
                    DiningArea table = DiningAreaActionService.getInstance().getTableByTableUid(diArea.getUid());
                    if (jarr != null && jarr.size() > 0) {
                        List<String> orderNum_ar = new ArrayList<>();
                        for (int i = 0; i < jarr.size(); i++) {
                            JSONObject order_ = (JSONObject) jarr.get(i);
                            if (order_ != null && order_.getString("orderNum") != null) {
                                String orderNum = order_.getString("orderNum");
                                String stateL = order_.getString("orderStatus");
                                if ("1".equals(stateL)) {
                                    if (!orderNum.equals(table.getOrderNums())) {
                                        orderNum_ar.add(orderNum);
                                    }
                                }
                            }
                        }
                        if (orderNum_ar.size() > 0) {
                            doPostCloseOrder_koubei(orderNum_ar);
                        }
                    }
                } else {
                    NorlaRixLogger.getLogger().logService("getOutstandingKoubeiOrderByTableNum",
                            "口碑后付开台时校验当前桌台是否已有订单，接口调用失败");
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                NorlaRixLogger.getLogger().logService("getOutstandingKoubeiOrderByTableNum",
                        "口碑后付开台时校验当前桌台是否已有订单，接口调用失败：" + errorMsg);
            }
        });
    }

    private void doPostCloseOrder_koubei(List<String> orderNum_ar) {

        // One close upload per order number, merged with flatMap; individual results and failures
        // are ignored.
        addSubscriptionThreadPoolProxyTop(
                Observable.from(orderNum_ar)
                        .flatMap(new Func1<String, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(String s) {
                                return new KoubeiPostPayModel().uploadOrderForClose("update", s, "CLOSE");
                            }
                        }),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                    }

                    @Override
                    protected void onFailure(String errorMsg) {

                    }
                });

    }

    private boolean checkBooking(DiningArea dinigArea, int num) {
        // Only tables flagged with getBookForKoubei == 1 are checked. The window runs from now for
        // the configured number of minutes (30 by default, so 30*60*1000 = 1,800,000 ms). A hit
        // shows the first booking's HH:mm and returns true so the caller does not open the table.
        if (dinigArea.getBookForKoubei()!=null && 1 == dinigArea.getBookForKoubei()) {
            OnlinePrintConfig onlinePrintConfig = ManagerFactory.getService(OnlinePrinterBiz.class).find();
            long tableReservationTime = 30;
            if (onlinePrintConfig!=null && onlinePrintConfig.getTableReservationTime()!=null) {
                tableReservationTime = onlinePrintConfig.getTableReservationTime(); //设置获取时间
            }
            long now_time = System.currentTimeMillis();
            List<OrderDetailForKoubei>  orderBOs = ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderInTime(dinigArea.getUid(), new Date(now_time), new Date(tableReservationTime*60*1000+now_time));
            if (orderBOs!=null && orderBOs.size() > 0) {
                String bookDate = DateUtils.formatDate(orderBOs.get(0).getBookDate(), "HH:mm");
                view.showBookingAlertDialog(dinigArea, num, bookDate);
                return true;
            }

        }
        return false;
    }

    /**
     * 开台
     *
     * @param dinigArea
     * @param num
     * @param state 0:空闲,1:有单
     */
    public void openTable(DiningArea dinigArea, int num, int state) {
        // Changes the DiningArea object held in the grid list itself, so the cell shows as opened
        // before the request returns; a failure reload restores it from the data source. The open
        // request always uses type 0.
        dinigArea.setState(1);
        dinigArea.setPersons(num);
        dinigArea.setCreateTime(new Date());
        if(state == 0){
            dinigArea.setCreateTime(new Date());
        }
        updateOpenTableDiningAreaNum(dinigArea, 0, num);
    }

    public void openTable(DiningArea dinigArea, int num, int state,long tableOpener) {
        dinigArea.setState(1);
        dinigArea.setPersons(num);
        dinigArea.setCreateTime(new Date());
        if(state == 0){
            dinigArea.setCreateTime(new Date());
        }
        // The opener id is stored as text, and 0 becomes an empty string.
        dinigArea.setTableOpener(tableOpener != 0 ? String.valueOf(tableOpener) : "");
        updateOpenTableDiningAreaNum(dinigArea, 0, num);
    }
    private void updateOpenTableDiningAreaNum(DiningArea dinigArea, int type, int resultNum) {
        Map<String, Object> map;
        // The isVice branch posts class 10001, code 1005 with type, count and table JSON. Gson
        // with a TypeToken is used for the reply so the generic DiningAreaRequestModel payload
        // keeps its type after erasure.
        if (BaseApp.getInstance().isVice) {
            map = new HashMap<>();
            map.put("shopperId", configXml.getShopperId());
            map.put("classCode", 10001);
            map.put("machineId", configXml.getMachineId());
            map.put("code", 1005);
            map.put("type", type);
            map.put("resultNum", resultNum);
            map.put("areaJson", JSON.toJSONString(dinigArea));

            addSubscription(model.operationViceDiningTableWithPost(map), new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String result) {
                    IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult = DBAppication.gson.fromJson(result, new TypeToken<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {
                    }.getType());
                    updatefDiningAreaNumOrderActionResultListener.onMainThread(actionResult);
                    updatefDiningAreaNumOrderActionResultListener.onOtherThread(actionResult);
                }

                @Override
                protected void onFailure(String errorMsg) {
                    NorlaRixLogger.getLogger().logService("DiningAreaFragment\nupdateDiningArea", "" + errorMsg);
                }
            });

        } else {
            DiningAreaActionService.getInstance().updateDiningAreaNum(dinigArea, type, resultNum, updatefDiningAreaNumOrderActionResultListener);
        }
    }

    public void gotoDishPage(String firstpoint, String firstuid, int num, Order order) {
        // The view's context must be the MainActivity; any failure, including a failed cast, is
        // only printed.
        try {
            ((MainActivity)view.getContext()).gotoDishPage(firstpoint, firstuid, num,order);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 刷新桌台，并同步刷新：
     * a 桌台状态
     * b 日营收
     * c 月营收
     */
    public void updataDiningAreaRefresh(String name) {
        //查询总的桌台信息
        updataDiningAreaRefresh();
        //查询总营收
        queryDayTotalIncome(1, 1);
        //查询月应收
        queryDayTotalIncome(2, 3);
    }

    /**
     * Does nothing when the view has no grid. The highlight is cleared unless one of the two
     * one-shot flags is set, and both flags are reset after one use.
     */
    private void updataDiningAreaRefresh() {
        if (view.getGridView() != null) {
            if (!backfood && !changeNumber)
                mGridViewAdapter.changeSelected(-1);
            else {
                if (backfood)
                    backfood = false;
                if (changeNumber)
                    changeNumber = false;
            }
            goToGetDiningAreaInfoForStatus(mDiningAreaState);
        }
    }

    public void updataDiningAreaRefreshorderNum(String orderNum) {
        // Fetches the order only to reach the FINISH_ORDER branch, which asks the main machine to
        // refresh the vice tables.
        queryOrder(orderNum, REFRESH_FOUND, 0);
    }

    /**
     * 如果人数为0
     * @param context
     */
    private void showTipsPeopleNumDialog(Context context){
        String confirm_content;
        confirm_content = StringXmlUtil.getInstance().getString(R.string.table_person_num_zero);
        CommonOneTextDialog dialog = new CommonOneTextDialog(context);
        dialog.setName(StringXmlUtil.getInstance().getString(R.string.title_warn_tip));
        dialog.setDescribtion(confirm_content);
        // Confirm goes on to payment even with zero people; cancel and close only dismiss.
        dialog.setmTvConfirmOnClickListener(() -> {
            dialog.cancel();
            gotoDishPay();// 支付，走订单缓存
        });
        dialog.setmTvCancelOnClickListener(() -> dialog.cancel());
        dialog.setmTvCloseOnClickListener(() -> dialog.cancel());
        dialog.show();
    }

    /**
     * 口碑检查后付订单支付状态
     * @param order
     */
    public void doGetOrderPayState_koubei(Order order) {
        // Success means the order is already paid: a toast and the waiting dialog is closed. On
        // failure, a waiting dialog the user already closed stops the flow; otherwise it checks
        // the people count and goes to checkTableOrder.
        addSubscription(new KoubeiPostPayModel().checkOderPayStatus(view.getContext(), order.getOrderNum()), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_paied));
                view.dialogCheckPayStateDismiss();
            }

            @Override
            protected void onFailure(String s) {
                if (view.getDialogCheckPayState() != null) {
                    if (!view.getDialogCheckPayState().isShowing()) {
                        return;
                    }
                    view.dialogCheckPayStateDismiss();
                }
                if (order == null) {
                    return;
                }
                if (order.getPeopleNumber() == 0) {
                    showTipsPeopleNumDialog(view.getContext());
                } else {
                    checkTableOrder(order);
                }
            }
        });
    }

    private void doGetOrderPayState(Order order) {
        addSubscription(ServiceFactory.findApiService(ScanApiService.class).getOrderByOrderNum(order.getOrderNum()), new RxSubscriber<FindOrderModel>() {
            @Override
            protected void onSuccess(FindOrderModel result) {
                // If the waiting dialog exists but is no longer showing, the user backed out and
                // the result is dropped.
                if (view.getDialogCheckPayState() != null) {
                    if (!view.getDialogCheckPayState().isShowing()) {
                        return;
                    }
                    view.dialogCheckPayStateDismiss();
                }
                if (result != null && result.isSuccess() && result.getOrder() != null) {
                    FindOrderModel.OrderBean orderNew = result.getOrder();
                    // Paid (status 1) with a pay model other than 301 is sent to the main machine
                    // as class 20002, code 9116 to be recorded. Status 0 goes on to checkout. Any
                    // other combination ends here with nothing further.
                    if (orderNew.getPayStatus() == 1 && orderNew.getPayModel() != 301) {
                        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
                        Map<String, Object> params = new HashMap<>();
                        params.put("shopperId", configXml.getShopperId());
                        params.put("machineId", configXml.getMachineId());
                        params.put("classCode", 20002);
                        params.put("code", 9116);
                        params.put("data", JSON.toJSON(result));
                        addSubscription(ServiceFactory.findApiService(ViceMachineService.class).doCreateOrderMain(params), new RxSubscriber<NanoHttpdCreateOrderParams>() {
                            @Override
                            protected void onSuccess(NanoHttpdCreateOrderParams model) {
                                // Only result code 10000 is handled. A returned paid order is
                                // printed and the table reset; an order that is still unpaid goes
                                // back through checkTableOrder.
                                if (model != null && model.getResultCode() == NumberUtil.parseInt("10000")) {
                                    Order order = JSON.parseObject(model.getData(), Order.class);
                                    if (null != order) {
                                        if (order.getPayStatus() == 1) {
                                            print(order);
                                            payState();

                                            //let the table status to be zero after payment
                                            if (SpUtil.getBoolean("dining_clear")) {
                                                mEventBus.post("notshow", "diningarea_table_show");
                                                mEventBus.post(order.getTableUid(), "dining_finish_refresh");
                                            }
                                        } else {
                                            checkTableOrder(order);
                                        }
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(String s) {
                                ToastUtil.showShort(s);
                                NorlaRixLogger.getLogger().logService("DiningAreaFragment\npayStateResult", s);
                            }

                            @Override
                            public void onCompleted() {
                                view.hideLoadingDialog();
                            }
                        });
                    } else if (orderNew.getPayStatus() == 0) {
                        checkTableOrder(order);
                    }
                } else {
                    // A missing or failed lookup falls back to the normal checkout path instead of
                    // blocking payment.
                    checkTableOrder(order);
                    NorlaRixLogger.getLogger().logService("DiningAreaFragment\ndoGetOrderPayState", "result == null || result.isSuccess()==false");
                }
            }

            @Override
            protected void onFailure(String s) {
                if (view.getDialogCheckPayState() != null) {
                    if (!view.getDialogCheckPayState().isShowing()) {
                        return;
                    }
                    view.dialogCheckPayStateDismiss();
                }
                checkTableOrder(order);
                NorlaRixLogger.getLogger().logServiceUpload(order.getOrderNum(), "1", "DiningAreaFragment\ndoGetOrderPayState", s);
            }
        });
    }

    /**
     * Same decision as doGetOrderPayState, but from a PayMsg: paid with model other than 301 is
     * posted as class 9000, code 9115 with the order and the message, and the action id is copied
     * from the raw reply. Any exception is printed and, when an order is known, uploaded with its
     * number and trade number.
     */
    private void payStateResult(Order order, PayMsg model) {
        try {
            if (model != null && model.isSuccess()) {
                if (model.getPayStatus() == 1 && model.getPayModel() != 301) {
                    view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
                    Map<String, Object> paramsMap = new HashMap<>(4);
                    paramsMap.put("classCode", 9000);
                    paramsMap.put("code", 9115);
                    paramsMap.put("order", JSON.toJSONString(order));
                    paramsMap.put("payMsg", JSON.toJSONString(model));
                    addSubscription(ServiceFactory.findApiService(ViceMachineService.class).payOperation(paramsMap), new RxSubscriber<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                IOrderActionResultListener.OrderActionResult orderActionResult = JSON.parseObject(s, IOrderActionResultListener.OrderActionResult.class);
                                orderActionResult.setActionId(StringUtils.getActionIdFromJson(s));
                                if (orderActionResult.isSuccess()) {
                                    Order order = orderActionResult.getOrder();
                                    if (null != order) {
                                        if (order.getPayStatus() == 1) {
                                            print(order);
                                            payState();

                                            //let the table status to be zero after payment
                                            if (SpUtil.getBoolean("dining_clear")) {
                                                mEventBus.post("notshow", "diningarea_table_show");
                                                mEventBus.post(order.getTableUid(), "dining_finish_refresh");
                                            }
                                        } else {
                                            checkTableOrder(order);
                                        }
                                    }
                                }
                            }

                        }

                        @Override
                        protected void onFailure(String s) {
                            ToastUtil.showShort(s);
                            NorlaRixLogger.getLogger().logService("DiningAreaFragment\npayStateResult", s);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoadingDialog();

                        }
                    });

                } else if (model.getPayStatus() == 0) {
                    checkTableOrder(order);

                }
            } else {
                checkTableOrder(order);
                NorlaRixLogger.getLogger().logService("DiningAreaFragment\ndoGetOrderPayState", "result == null || result.isSuccess()==false");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (null != order) {
                NorlaRixLogger.getLogger().logCatchUpload(order.getOrderNum(), order.getTradeNo(), ex, "payStateResult");
            }
        }
    }

    /**
     * 打印订单
     *
     * @param order
     */
    private void print(Order order) {
        // Outer support ids 21 and 31 fetch the outer order first and print a statement with it;
        // 101 prints a statement without one; all others build pay details and print a
        // ready-checkout receipt. The table-mark request below is sent in every case.
        if(order.getOuterSupportId() == 21 || order.getOuterSupportId() == 31){
            queryOrderOuter(order);
        }else if(101 == order.getOuterSupportId()){
            StatementOrderPrintEvent statementOrderPrintEvent = new StatementOrderPrintEvent(order,null);
            EventBus.getDefault().post(statementOrderPrintEvent,"print_new_client");
        }else{
            MainSweepHelper.createPayOrderDetails(order);
            ReadyCheckOutPrintEvent receiptPrintEvent = new ReadyCheckOutPrintEvent(order);
            EventBus.getDefault().post(receiptPrintEvent,"print_new_client");
        }

        //通知主机处理该桌台的标记
        String patch_uid = order.getTableUid();
        // Sends class 10001, code 1018 with the table uid as pid. The filter skips the request
        // when the order has no table uid, and the reply is ignored.
        addSubscription(
                Observable.just(patch_uid)
                        .filter(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                return !TextUtils.isEmpty(s);
                            }
                        })
                        .flatMap(new Func1<String, Observable<String>>() {
                            @Override
                            public Observable<String> call(String s) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                                params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                                params.put("classCode", 10001);
                                params.put("code", 1018);
                                params.put("pid", s);
                                return ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(params);
                            }
                        })

                , new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {

                    }
                    @Override
                    protected void onFailure(String s) {

                    }
                });
    }

    /**
     * 付款后状态清空
     */
    private void payState() {
        // Clears the highlight and the right panel, asks vice machines to refresh when this is the
        // main machine, and shows the paid toast.
        mGridViewAdapter.changeSelected(-2);
        view.getRemove();
        view.hideLoadingDialog();

        //通知从机餐台刷新
        viceTableAllRefresh();

        ToastUtil.showToast(view.getContext(), StringXmlUtil.getInstance().getString(
                R.string.table_payid_already));
    }

    private void queryOrderOuter(Order order){
        // Fetches the same order number again and reads it as an OrderOuter for the statement
        // print; an empty reply shows the failure toast.
        BaseApp.viceNetworkRequest(this, ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(order.getOrderNum()), result -> {
            if(!TextUtils.isEmpty(result)) {
                OrderOuter orderOuter = JSON.parseObject(result, OrderOuter.class);


                StatementOrderPrintEvent statementOrderPrintEvent = new StatementOrderPrintEvent(order,orderOuter);
                EventBus.getDefault().post(statementOrderPrintEvent,"print_new_client");

            }else{
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.query_takeout_order_fail));
                NorlaRixLogger.getLogger().logService("DiningAreaFragment\nqueryOrderOuter", "查询外卖订单失败");
            }
        }, throwable -> {
            NorlaRixLogger.getLogger().logService("DiningAreaFragment\nqueryOrderOuter", "查询外卖订单失败"+throwable);
        });



    }

    private void singlePoint(Order order) {
        this.order = order;
        try {
            if (null != this.order) {
                // A null order leaves outerSupportid at its previous value, which then decides the
                // branch below.
                outerSupportid = this.order.getOuterSupportId();
            }
            // Mode "0" shows the change-number dialog with the current people count. Mode "1"
            // opens the dish page only while the table has no order number. Every other mode opens
            // the dish page, and orders that are neither normal nor the KoubeiHelper model also
            // get a toast.
            if ("0".equals(mOrderTaking)) {//堂食开台
                Bundle bundle = new Bundle();
                bundle.putString("Id", "0");
                bundle.putString("TvName", mDiningName);
                bundle.putString("mPeopleNum", String.valueOf(mPeopleNum));
                view.showChangeNumberDialog(bundle);

            } else if ("1".equals(mOrderTaking)) {//扫码点餐
                //如果订单号不为空标识已经开台了，反之则是没有开台
                if (TextUtils.isEmpty(gridViewDiningAreas.get(mGridViewClickPosition).getOrderNums())) {
                    gotoDishPage(mDiningName, mFirstuid, mPeopleNum, order);
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_scan_to_accept));
                }

            } else {
                if (outerSupportid.longValue() == PayOrderUtil.OrderModel.NORMAL_ORDER) {//堂食点餐
                    gotoDishPage(mDiningName, mFirstuid, mPeopleNum, order);
                } else if (outerSupportid.longValue() == PayOrderUtil.OrderModel.ORDER_MODEL_KOUBEI) {//口碑点餐
                    gotoDishPage(mDiningName, mFirstuid, mPeopleNum, order);
                } else {//外卖点餐
                    gotoDishPage(mDiningName, mFirstuid, mPeopleNum, order);
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.make_order_by_scan));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 当让分类消失掉
     */
    public void disappearing() {
        // -3 is a separate highlight value from the -2 that tvAllClick uses.
        mListViewAdapter.setSelectedPosition(-3);
        mListViewAdapter.notifyDataSetChanged();
    }

    /**
     * 空闲状况
     */
    public void leisure() {
        // Each of these four filter buttons clears the highlight, stores its state and reloads;
        // the stored state is reused by later refreshes until another filter is picked.
        mGridViewAdapter.changeSelected(-2);
        mDiningAreaState = LEISURE;
        goToGetDiningAreaInfoForStatus(mDiningAreaState);
    }

    /**
     * 开台状况
     */
    public void founding() {
        mGridViewAdapter.changeSelected(-2);
        mDiningAreaState = FOUNDING;
        goToGetDiningAreaInfoForStatus(mDiningAreaState);
    }

    /**
     * 有单
     */
    public void haveOrder() {
        mGridViewAdapter.changeSelected(-2);
        mDiningAreaState = 2;
        goToGetDiningAreaInfoForStatus(mDiningAreaState);
    }

    /**
     * 结账
     */
    public void invoicing() {
        mGridViewAdapter.changeSelected(-2);
        mDiningAreaState = 3;
        goToGetDiningAreaInfoForStatus(mDiningAreaState);

    }

    /**
     * 执行桌台操作
     */
    public void actionTable(int tag) {
        // State 1 tables skip the order lookup. For tag 4 under the KoubeiHelper check, a paid
        // order only shows a toast and stops, and an unpaid one goes on to queryCountOrder.
        if(mOrderState == 1){
            clickForStates(tag);
        }else if (KoubeiHelper.isKoubeiOrder(null) && tag == 4) {
            addSubscription(new KoubeiPostPayModel().checkOderPayStatus(view.getContext(), mOrderNum), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean aBoolean) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_paied));
                }
                @Override
                protected void onFailure(String s) {
                    queryCountOrder(tag);
                }
            });
        }
        else{
            queryCountOrder(tag);
        }
    }

    /**
     * 根据订单号 查询订单是否是待支付状态
     * @param tag
     */
    private void queryCountOrder(int tag) {
        // Clearing (tag 2) runs without any order check. Add dishes (4) fetches with
        // quiryOrderByNum and every other tag with queryOrderByOrderNum.
        if (tag == 2) {//清台,不受任何限制
            clickForStates(tag);
        } else {
            Observable<String> observable = (tag != 4) ?
                    ServiceFactory.findApiService(ViceOrderService.class).queryOrderByOrderNum(mOrderNum) :
                    ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(mOrderNum);

            BaseApp.viceNetworkRequest(this, observable, result -> {
                // An empty reply or "-1" shows a retry toast, and request errors are ignored. Tag
                // 4 goes to singlePoint with the fresh order and tag 6 reprints. Other tags are
                // refused while pay status is 2, with the refused action named: 1 remove, 5 merge,
                // any other the people change.
                if(!TextUtils.isEmpty(result) && !TextUtils.equals(result,"-1")){
                    Order entity = JSON.parseObject(result, Order.class);
                    if (tag == 4) {//加菜
                        singlePoint(entity);
                    } else if (tag == 6) {// 补打订单
                        clickForStates(tag);
                    } else {
                        if (2 == entity.getPayStatus()) {
                            ToastUtil.showShort(String.format(StringXmlUtil.getInstance().getString(R.string.order_paing_cannot_operate),
                                    tag == 1 ? StringXmlUtil.getInstance().getString(R.string.table_remove_operate) :
                                            tag == 2 ? StringXmlUtil.getInstance().getString(R.string.table_clear_operate) :
                                                    tag == 5 ? StringXmlUtil.getInstance().getString(R.string.table_integrate_operate) : StringXmlUtil.getInstance().getString(R.string.diningarea_change_number)));
                        } else {
                            clickForStates(tag);
                        }
                    }
                }else{
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_operate_error_retry));
                }
            }, throwable -> {

            });
        }
    }

    private void clickForStates(int tag) {
        switch (tag) {
            // Tags 1, 5 and 6 open TableDialogFragment with the selected table as Gson JSON and
            // the tag as its mode.
            case 1:
                //移除
                DiningArea table = gridViewDiningAreas.get(mGridViewClickPosition);
                TableDialogFragment tableDialogFragment_move = TableDialogFragment.getInstance(DBAppication.gson.toJson(table), 1);
                tableDialogFragment_move.show(view.getContext().getSupportFragmentManager().beginTransaction(), "TableDialogFragment");
                break;
            case 2:
                //清台
                view.cleaningMachineJump(gridViewDiningAreas.get(mGridViewClickPosition));
                break;
            case 3:
                //修改人数
                if ("2".equals(mOrderTaking)) {//2:代表有单
                    int nu = gridViewDiningAreas.get(mGridViewClickPosition).getPersons();
                    view.onChangeNumber("1", nu);

                } else if ("1".equals(mOrderTaking)) {
                    int nu = gridViewDiningAreas.get(mGridViewClickPosition).getPersons();
                    view.onChangeNumber("0", nu);
                }

                break;
            case 4:
                //加菜
                if ("0".equals(mOrderTaking) || "1".equals(mOrderTaking) || "2".equals(mOrderTaking)) {
                    if (!TextUtils.isEmpty(mOrderNum) && "1".equals(mOrderTaking)) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_scan_to_accept));
                    } else {
                        if (TextUtils.isEmpty(mOrderNum)) {
                            if ("1".equals(mOrderTaking)) {
                                // storeOrder is cleared once used, so stored goods are carried
                                // into add dishes only once per queryStoreOrder.
                                if (gridViewDiningAreas.get(mGridViewClickPosition).isStore()) {
                                    //判断是否有存酒存菜标志，走存酒，跳转加菜场景
                                    singlePoint(storeOrder);

                                    //加菜操作去除存酒
                                    storeOrder = null;
                                } else {
                                    singlePoint(order);
                                }
                            } else {
                                singlePoint(order);
                            }
                        } else {
                            singlePoint();
                        }
                    }
                } else {
                    mEventBus.post("1", "diningareaname");
                }
                break;
            case 5:
                //账单
                DiningArea table_checkout = gridViewDiningAreas.get(mGridViewClickPosition);
                TableDialogFragment tableDialogFragment_checkout = TableDialogFragment.getInstance(DBAppication.gson.toJson(table_checkout), 5);
                tableDialogFragment_checkout.show(view.getContext().getSupportFragmentManager().beginTransaction(), "TableDialogFragment");
                break;
            case 6:
                //补打订单
                DiningArea table_orderPrint = gridViewDiningAreas.get(mGridViewClickPosition);
                TableDialogFragment tableDialogFragment_orderPrint= TableDialogFragment.getInstance(DBAppication.gson.toJson(table_orderPrint), 6);
                tableDialogFragment_orderPrint.show(view.getContext().getSupportFragmentManager().beginTransaction(), "TableDialogFragment");
                break;
        }
    }

    /**
     * Stops the next grid reloads from re-selecting the clicked cell.
     */
    @Subscriber(tag = "diningarea_table_show")
    public void diningarea_table_show(String show) {
        isNeedShowTable = false;
    }

    /**
     * 查询订单，交给退单处理
     */
    public void orderDetails() {
        // Fetches the selected order and hands it to the view for refund (case 6).
        queryOrder(mOrderNum, 6, 0);
    }

    public long getOuterSupportId() {
        return outerSupportid;
    }

    /**
     * 账单
     */
    public void checkOut() {
        // Only mode "2" checks out. If the view still holds items, the order goes through add
        // dishes first; otherwise case 5 runs the checkout checks. Exceptions are only printed.
        if ("2".equals(mOrderTaking)) {//已经开台/有单
            try {
                if(view.getSizeCount() > 0){
                    singlePoint();
                }else{
                    queryOrder(mOrderNum, 5, 0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 补打订单
     */
    public void orderPrint() {
        try {
            // A blank order number only shows the pick-a-table toast; otherwise case 12 reprints
            // it.
            if (StringUtils.isBlank(mOrderNum)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.please_select_table));
            } else {
                queryOrder(mOrderNum, 12, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 催菜
     */
    public void printReminderOrder() {
        queryOrder(mOrderNum, 14, 0);
    }
    
    /**
     * 上菜
     */
    public void printOpenOrder() {
        queryOrder(mOrderNum, 15, 0);
    }

    /**
     * Posts a reminder print event; mode 0 comes from remind and 1 from serve.
     */
    public void printOrder(String tag, Order order, int i) {
        ReminderPrintEvent reminderPrintEvent = new ReminderPrintEvent(order, i);
        EventBus.getDefault().post(reminderPrintEvent,"print_after_other");
    }


    /**
     * 退单
     */
    public void backOrder(Order order) {

        // A null order does nothing. The isVice branch posts class 20001, code 2001 with the order
        // JSON and ignores failures; otherwise the order service charges back locally. Both end in
        // mBackOrderListener.
        if (null != order) {
            isNeedShowTable = false;
            Map<String, Object> map;
            if (BaseApp.getInstance().isVice) {
                map = new HashMap<>();
                map.put("shopperId", configXml.getShopperId());
                map.put("machineId", configXml.getMachineId());
                map.put("classCode", 20001);
                map.put("code", 2001);
                map.put("params", JSON.toJSONString(order));
                addSubscription(model.operateOrder(map), new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            IOrderActionResultListener.OrderActionResult orderActionResult = JSON.parseObject(result, IOrderActionResultListener.OrderActionResult.class);
                            mBackOrderListener.onMainThread(orderActionResult);
                            mBackOrderListener.onOtherThread(orderActionResult);
                        }
                    }

                    @Override
                    protected void onFailure(String s) {
                    }
                });

            } else {
                OrderActionService.getInstance().chargeBack(order, mBackOrderListener);
            }
        }
    }

    /**
     * On success with the OTG setting on, the main thread sends a minimal order (shop, order
     * number, seq -1) to UsbOtgService. Off the main thread, success notifies vice machines,
     * updates remote order copies and posts any estimate map.
     */
    private IOrderActionResultListener mBackOrderListener = new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {
        @Override
        public void onMainThread(IOrderActionResultListener.OrderActionResult result) {
            if (result.isSuccess()) {
                BusinessSetting openSet = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_OTG.getValue());
                if (null != openSet && openSet.getIsOpen()) {
                    Order orderInfo = new Order();
                    orderInfo.setShopperId(BaseApp.getInstance().getShopperDetail().getShopper_id());
                    orderInfo.setOrderNum(result.getOrder().getOrderNum());
                    orderInfo.setOrderSeq(-1);//-1代表没有加菜信息
                    String message = DBAppication.gson.toJson(orderInfo);
                    Intent intent = new Intent(view.getContext(), UsbOtgService.class);
                    intent.putExtra("flag", "send_msg");
                    intent.putExtra("msg", message);
                    view.getContext().startService(intent);
                }
            }
        }

        @Override
        public void onOtherThread(IOrderActionResultListener.OrderActionResult result) {
            if (result.isSuccess()) {
                if (BaseApp.getInstance().isHasVice())
                    PayOrderHelper.noticeTableRefreshVice();
                Order order = result.getOrder();
                updateByOrder(order);
                if (result.getPlaceOrderRequestModel().getEstimateMap() != null) {
                    EventBus.getDefault().post(result.getPlaceOrderRequestModel().getEstimateMap(), "event_goods_estimate");
                }
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };

    private void updateByOrder(Order order) {
        // Every order with a table uid triggers a vice table refresh. The remote delete then goes
        // through the KoubeiHelper branch with CLOSE, or through doPostAddOrderV2 when scanning is
        // on. An order without a table uid shows the refund-failed toast.
        if (null != order && !TextUtils.isEmpty(order.getTableUid())) {

            EventBus.getDefault().post("Refresh", "vice_refresh_table");

            if (null != order && KoubeiHelper.isKoubeiOrder(order)) {
                doPostAddOrder_koubei("delete", order, "CLOSE");
            } else if(AppConfig.scanstart){
                if(null != order){
                    // The push message is the table uid, the literal "space" and the order number
                    // joined together.
                    String msg = order.getTableUid() + "space" + order.getOrderNum();
                    doPostAddOrderV2("delete", String.valueOf(CameTools.convert(com.alibaba.fastjson.JSON.toJSONString(order))), order.getOrderNum(), order.getItems(), msg);
                }
            }
        } else {//更新桌台信息失败
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.return_order_fail));
        }

    }

    private static final String OPERATE_UPDATE = "update";
    private static final String OPERATE_DELETE = "delete";

    public void doPostAddOrderV2(String operationType, String orderjson, String orderNum, List<Item> updateitems, String msg) {
        // Collects the _id of each item with a non-null id and isBack 1 into a bracketed list: ids
        // 5 (back), 7 (not back) and 9 (back) give "[5,9]". A null item list gives "[]".
        String ids = "[]";
        if(null != updateitems){
            StringBuilder itemIds = new StringBuilder();
            itemIds.append("[");
            for(int i = 0;i<updateitems.size();i++){
                if(null != updateitems.get(i).get_id() && updateitems.get(i).getIsBack() == 1){
                    if(itemIds.length() > 1){
                        itemIds.append(",");
                    }
                    itemIds.append(updateitems.get(i).get_id());
                }
            }
            itemIds.append("]");
            ids = itemIds.toString();
        }
        Map<String, String> map = new HashMap<>(0);
        map.put("operationType", operationType);
        map.put("jsonOrder", orderjson);
        // "update" sends an empty orderNum plus the id list; "delete" sends only the order number;
        // any other operation sends neither.
        if (OPERATE_UPDATE.equals(operationType))
        {//更新操作
            map.put("orderNum", "");
            map.put("itemIds", ids);
        } else if (OPERATE_DELETE.equals(operationType)) {//删除操作
            map.put("orderNum", orderNum);
        }

        addSubscriptionThreadPoolProxyTop(model.doPostAddOrder(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                if(null != s && !s.isEmpty()){
                    JSONObject result = JSON.parseObject(s);
                    // Success needs a non-null boolean "success" equal to true. Delete then pushes
                    // the refusal message and update pushes the partial-return notice; both show
                    // the same success or failure toast.
                    if (null != result && null != result.getBoolean("success") && result.getBoolean("success")) {

                        if (TextUtils.equals(OPERATE_DELETE, operationType)) {
                            MqttHelper.posRefuseOrderNoticeH5(msg);//推送拒绝消息
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_upload_return_data_success));
                        } else if(TextUtils.equals(OPERATE_UPDATE, operationType)){
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_upload_return_data_success));
                            MqttHelper.posReturnItemNoticeH5("");//推送部分菜品拒绝消息
                        }
                    } else {
                        if (TextUtils.equals(OPERATE_DELETE, operationType)) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_upload_return_data_fail));
                        } else if(TextUtils.equals(OPERATE_UPDATE, operationType)){
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_upload_return_data_fail));
                        }
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
            }
        });
    }

    public DiningArea findDiningAreaByTableUid(String tableUid) {
        // Starts from the selected table and scans only on a uid mismatch. If no table matches,
        // the selected table is returned anyway.
        DiningArea area = gridViewDiningAreas.get(mGridViewClickPosition);
        if (!area.getUid().equals(tableUid)) {
            for (DiningArea it : gridViewDiningAreas) {
                if (it.getUid().equals(tableUid)) {
                    area = it;
                    break;
                }
            }
        }
        return area;
    }

    IActionResultListener<IActionResultListener.ActionResult<DiningAreaRequestModel>> clearTableOrderActionResultListener = new IActionResultListener<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {
        @Override
        public void onMainThread(IActionResultListener.ActionResult<DiningAreaRequestModel> result) {
            // On success the matching grid entry is handed to resetDiningArea and then reset to
            // free, not stored, no pre-order print, no order, zero prices and people. The grid is
            // redrawn without reloading.
            if (result.isSuccess()) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.clear_table_success));
                DiningArea area = result.getData().getNewDining();
                if(null != area){
                    DiningArea newdiningArea = findDiningAreaByTableUid(area.getUid());
                    DiningAreaActionService.getInstance().resetDiningArea(newdiningArea);
                    newdiningArea.setState(0);
                    newdiningArea.setStore(false);
                    newdiningArea.setIsPrintPreOrder(0);
                    newdiningArea.setOrderNums("");
                    newdiningArea.setTotalPrice(0D);
                    newdiningArea.setOriginal_price(0D);
                    newdiningArea.setPersons(0);
                }
                view.getRemove();
                changeSelected();
            } else {
                ToastUtil.showShort(result.getDesc());
            }
        }

        @Override
        public void onOtherThread(IActionResultListener.ActionResult<DiningAreaRequestModel> result) {
            if (result.isSuccess() && BaseApp.getInstance().isHasVice())
                PayOrderHelper.noticeTableRefreshVice();
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };

    public void cleaningMachineVice(String tableUid) {
        // The isVice branch asks the main machine to clear through the static helper and parses
        // the reply with Gson before calling both listener methods; otherwise the local service
        // clears with CLEAR.
        DiningArea area = findDiningAreaByTableUid(tableUid);
        isNeedShowTable = false;
        if (BaseApp.getInstance().isVice) {
            cleaningMachineVice(this,area.getUid(), result -> {
                IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult = DBAppication.gson.fromJson(result, new TypeToken<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {
                }.getType());
                clearTableOrderActionResultListener.onMainThread(actionResult);
                clearTableOrderActionResultListener.onOtherThread(actionResult);
            });
        } else
            DiningAreaActionService.getInstance().clearTable(area.getUid(), DiningAreaAction.CLEAR, clearTableOrderActionResultListener);
    }

    public static void cleaningMachineVice(MVPPresenter presenter, String uid, Action1<String> onNext) {
        // Request errors are swallowed, so a failed clear gives no feedback on this path.
        BaseApp.viceNetworkRequest(presenter, ServiceFactory.findApiService(ViceTableService.class).deleteMachineVice(uid), onNext, throwable -> {

        });
    }

    /**
     * 单点
     */
    private void singlePoint() {
        // Fetches the selected order again and runs add dishes with it (case 7).
        queryOrder(mOrderNum, 7, 0);
    }

    @Override
    public void detachView() {
        // Unregisters from the EventBus that goToGetInfo registered with, after the base detach.
        super.detachView();
        mEventBus.unregister(this);
    }

    @Override
    protected DiningAreaModel createModel() {
        return new DiningAreaModel();
    }

    @Override
    protected void initData() {}


    /**
     * Only sent when vice mode is open and this is not the main machine: class 10001, code 1014,
     * with the reply ignored.
     */
    private void viceTableOrderRefresh() {
        //通知从机餐台刷新
        if (BaseApp.getInstance().isOpenVice) {
            if (!BaseApp.getInstance().isMain) {
                Map<String, Object> paramsMap = new HashMap<>(0);
                paramsMap.put("shopperId", configXml.getShopperId());
                paramsMap.put("machineId", configXml.getMachineId());
                paramsMap.put("classCode", 10001);
                paramsMap.put("code", 1014);
                addSubscription(model.operationViceDiningTable(paramsMap), new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {

                    }

                    @Override
                    protected void onFailure(String s) {

                    }
                });
            }

        }
    }

    /**
     * Only the main machine pushes a class 10000 refresh to its vice machines through
     * RefreshServer.
     */
    private void viceTableAllRefresh() {
        //通知从机餐台刷新
        if (BaseApp.getInstance().isOpenVice) {
            if (BaseApp.getInstance().isMain) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("classCode", 10000);
                paramsMap.put("machineId", configXml.getMachineId());
                paramsMap.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                RefreshServer.getInstance().vicePosRefresh(paramsMap);
            }
        }
    }

    /**
     * 修改预定状态
     *
     * @param status
     */
    public void SetState(String status) {
        // Any non-null status reloads the grid with the current filter and clears the highlight
        // and right panel.
        if (null != status) {
            mGridViewAdapter.changeSelected(-2);
            goToGetDiningAreaInfoForStatus(mDiningAreaState);
            view.getRemove();
        }
    }

    /**
     * Like SetState but keeps the highlight and turns off re-selection before reloading.
     */
    public void updateGridview(String status) {
        if (null != status) {
            isNeedShowTable = false;
            goToGetDiningAreaInfoForStatus(mDiningAreaState);
        }
    }

    //预约相关-------------------

    private List<DiningArea> reserveAreas; //预约的桌子
    /**
     * Loads the reserved tables on an io thread and compares them to the cached list by count,
     * then by id at each index. Old [a,b] and new [a,c] differ at index 1 and are replaced; a new
     * empty list replaces a non-empty cache. The adapter is updated on the main thread only when
     * something changed; an exception means no change.
     */
    public void findReserveTables() {
        Observable.just(1)
                .map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        boolean isupdate = false;
                        try {
                            List<DiningArea> reserveAreawr = ManagerFactory.getService(OrderReserveBiz.class).findRelativeDatasFromConfig();
                            int count0 = reserveAreas == null ? 0 : reserveAreas.size();
                            int count1 = reserveAreawr == null ? 0 : reserveAreawr.size();
                            if (reserveAreawr != null && reserveAreawr.size() != 0) {
                                isupdate = count0 != count1;
                                if (!isupdate) {
                                    for (int i = 0, count = reserveAreawr.size(); i < count; i++) {
                                        if (!(reserveAreawr.get(i).getId().equals(reserveAreas.get(i).getId()))) {
                                            isupdate = true;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                isupdate = count0 != 0;
                            }
                            if (isupdate) {
                                reserveAreas = reserveAreawr;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return isupdate;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            mGridViewAdapter.setReserveData(reserveAreas);
                            mGridViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * For each table of the reservation, the first cached area with the same uid and reserve
     * number is removed. The break right after remove stops the for-each from advancing over the
     * changed list.
     */
    public void deletReserveData(OrderReserveTable table) {
        boolean isupdate = false;
        if (reserveAreas != null && table != null) {
            List<RelativeReserveTable> tablesr = table.getTables();
            if (tablesr != null && tablesr.size() > 0) {
                for (RelativeReserveTable tabler : tablesr) {
                    for (DiningArea dining : reserveAreas) {
                        if (dining.getUid().equals(tabler.getTableUid())) {
                            RelativeReserveTable reser = dining.getReserveTable();
                            if (reser != null && reser.getReserveNum().equals(tabler.getReserveNum())) {
                                reserveAreas.remove(dining);
                                isupdate = true;
                                break;
                            }

                        }
                    }
                }
            }
        }
        if (isupdate) {
            mGridViewAdapter.setReserveData(reserveAreas);
        }
    }

    public void printSafetyCard() {
        SafetyCardDialog safetyCardDialog = SafetyCardDialog.newInstance(mOrderNum);
        // The callback reuses the existing card or builds a new one with shop, store, machine,
        // shop name and order number. It stamps the time, stores staff lists both as JSON and as
        // lists, saves or updates, prints and uploads.
        safetyCardDialog.setILoadEmployee((existCard, cookSafetyCardInfos, packSafetyCardInfos, courierSafetyCardInfos)->{
            SafetyCardEty getCard = existCard != null ? existCard : new SafetyCardEty();
            if (existCard == null) {
                //安心卡基础数据缺省
                getCard.setShop_id(BaseApp.getInstance().getConfigXml().getShopperId());
                getCard.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
                getCard.setMachine_id(BaseApp.getInstance().getConfigXml().getMachineId());
                getCard.setShopName(BaseApp.getInstance().getConfigXml().getShopName());
                getCard.setCardName("安心卡");
                getCard.setOrderNum(mOrderNum);
            }
            //设置提交时的时间
            getCard.setCreateTime(System.currentTimeMillis());
            //设置员工信息
            getCard.setCookJson(JSON.toJSONString(cookSafetyCardInfos));
            getCard.setPackJson(JSON.toJSONString(packSafetyCardInfos));
            getCard.setCourierJson(JSON.toJSONString(courierSafetyCardInfos));
            //----设置用于打印的数据实体----
            getCard.setCookList(cookSafetyCardInfos);
            getCard.setPackList(packSafetyCardInfos);
            getCard.setCourierList(courierSafetyCardInfos);
            //保存安心卡信息
            if(existCard == null){
                SafetyCardBizImpl.getInstance().saveSafetyCard(getCard);
            }else {
                SafetyCardBizImpl.getInstance().updateSafetyCard(getCard);
            }



            OrderSafetyCardPrintEvent orderSafetyCardPrintEvent = new OrderSafetyCardPrintEvent(getCard);
            EventBus.getDefault().post(orderSafetyCardPrintEvent,"print_new_client");
            //---------网络请求--------------
            SafetyCardUploadPresenter cardUploadPresenter = new SafetyCardUploadPresenter();
            cardUploadPresenter.healthCardUpload(getCard);

        });
        safetyCardDialog.show(view.getContext().getSupportFragmentManager(),"SafetyCardDialog");
    }


    public void pushKitchen() {
        // An empty reply does nothing and an order that parses to null shows the retry toast;
        // otherwise the kitchen dialog opens for the fetched order.
        BaseApp.viceNetworkRequest(this, ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(mOrderNum), result->{
            if (!TextUtils.isEmpty(result)) {
                Order order = JSON.parseObject(result, Order.class);
                if(null == order){
                    ToastUtil.show(view.getContext(), StringXmlUtil.getInstance().getString(R.string.order_unusual_to_retry));
                    return;
                }
                PushKitchenDialog pushKitchenDialog = PushKitchenDialog.newInstance(order);
                pushKitchenDialog.show(view.getContext().getSupportFragmentManager(), "PushKitchenDialog");
            }
        }, throwable -> {
            NorlaRixLogger.getLogger().debugLogService("DiningAreaFragment\nqueryOrder", "" + throwable, BaseApp.isDebug);
        });


    }


    //存酒取酒相关

    private SettlementStoreDialog settlementDialog;
    /**
     * 结账：有存菜时先让用户选择结算方式，否则直接保存订单并支付
     */
    private void gotoDishPay() {
        // Works on the order field set by the last load. A null order stops with a toast.
        if (order == null) { // 单据信息有误，弹窗提示
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_unusual_to_retry));
            return;
        }

        //判断餐台是否包含存酒存菜
        boolean isStored = false;
        List<Item> itemList = order.getItems();

        //检查是否有存菜商品
        for (Item item : itemList) {
            Integer is_store = item.getIsStore();
            if (is_store != null && is_store == 1) {//存菜
                isStored = true;
                break;
            }
        }

        // The dialog is built once and reused. Its listener reads the order field when a choice is
        // made, so it acts on the order that is current at that moment.
        if (isStored) {//有存菜信息
            if (settlementDialog == null) {
                settlementDialog = new SettlementStoreDialog(view.getContext());
                settlementDialog.setISettlementStore(which -> {
                    // Choice 0 takes the add-dishes path. Any other choice removes stored items
                    // and takes the value PriceHelper.getSinglePriceNoPropPrice returns for each
                    // off the total, for example 100 - 20 = 80, then saves and pays. This changes
                    // the order field's own item list.
                    if (which == 0) {
                        actionTable(4);
                    } else {
                        Iterator<Item> iterator = order.getItems().iterator();
                        //去除存菜数据，减少总金额
                        while (iterator.hasNext()) {
                            Item item = iterator.next();
                            //商品中做过标记is_store = 1的item均属于存菜商品
                            if (null != item.getIsStore() && item.getIsStore() == 1) {
                                double oneprice = PriceHelper.getSinglePriceNoPropPrice(item);
                                order.setTotalFee(order.getTotalFee() - oneprice);
                                iterator.remove();
                            }
                        }
                        //存一个新订单
                        saveOrderAndPay();
                    }
                });
            }
            settlementDialog.show();
        } else {
            // 无存菜，直接保存订单并支付
            saveOrderAndPay();
        }
    }

    private void saveOrderAndPay(){
        //更新订单缓存中的信息
        if (order == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_unusual_to_retry));
        }else {
            // Request type 4 uses the order's own people, total fee and note; isOut 1 marks it as
            // takeaway.
            PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(4, order, order.getItems(), order.getTableUid(), order.getTableNum(), order.getPeopleNumber(), order.getOuterSupportId(),
                    order.getPayModel(), order.getTotalFee(), order.getIsOut() == 1, order.getNote(), false, null, false,DBAppication.baseApp.getConfigXml().getWorkerNum(),
                    DBAppication.baseApp.getConfigXml().getMachineId());
            // The isVice branch replies through this subscriber, which unwraps getData and calls
            // both listener methods. The local branch goes to goToPay with the listener directly.
            placeOrder(placeOrderRequestModel, new RxSubscriber<NanoHttpdCreateOrderParams>() {
                @Override
                protected void onSuccess(NanoHttpdCreateOrderParams model) {
                    String result = model.getData();
                    if (!TextUtils.isEmpty(result)) {
                        IOrderActionResultListener.OrderActionResult orderActionResult = com.alibaba.fastjson.JSON.parseObject(result, IOrderActionResultListener.OrderActionResult.class);
                        mOrderActionResultListener.onMainThread(orderActionResult);
                        mOrderActionResultListener.onOtherThread(orderActionResult);
                    }
                }

                @Override
                protected void onFailure(String errorMsg) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.create_order_fail)+errorMsg);
                }
            }, mOrderActionResultListener);
        }
    }

    /**
     * Order holding the stored goods of a table, set by queryStoreOrder and used once by add
     * dishes.
     */
    private Order storeOrder = null;//本机存储的商品的订单

    public void queryStoreOrder(DiningArea area) {
        // The stored-goods order is kept for add dishes and its items are shown in the right
        // panel.
        StoreHelper.queryStoreByTableUid(this, area.getUid(), order -> {
            storeOrder = order;
            view.showRightOrderDetails(storeOrder.getItems(), storeOrder.getOriginalTotalPrice(), storeOrder.getNote());
        });

    }

    private IOrderActionResultListener mOrderActionResultListener = new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {
        @Override
        public void onMainThread(IOrderActionResultListener.OrderActionResult result) {
            // A failure shows its description, and success without an order shows the retry toast;
            // only an order opens the pay screen.
            if (!result.isSuccess()) {
                ToastUtil.showShort(result.getDesc());
                return;
            }else {
                Order order = result.getOrder();
                if (null == order) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_operate_error_retry));//失败请重试
                    return;
                }

                //进入支付界面
                gotoPayAct(order);

            }
        }

        @Override
        public void onOtherThread(IOrderActionResultListener.OrderActionResult result) {
            // Vice machines are only told to refresh when the save failed.
            if (!result.isSuccess()) {
                if (BaseApp.getInstance().isHasVice())
                    PayOrderHelper.noticeTableRefreshVice();
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };

    /**
     * 前往支付界面，启动支付界面
     *
     * @param order
     */
    private void gotoPayAct(Order order) {
        ((MainActivity) view.getContext()).gotoDishPay(order,
                DishPayFragment.bundlePramBundle(order, "e439cd9215dc424b8dc754ced5fbee3e", null));
    }


    /**
     * isVice uses the subscriber and the listener is unused; otherwise the subscriber is unused.
     */
    private void placeOrder(PlaceOrderRequestModel placeOrderRequestModel, rx.Subscriber subscriber, IOrderActionResultListener mOrderActionListener) {
        if (BaseApp.getInstance().isVice)
            vicePlaceOrder(placeOrderRequestModel, subscriber);
        else
            mainPlaceOrder(placeOrderRequestModel,mOrderActionListener);
    }


    private void mainPlaceOrder(PlaceOrderRequestModel placeOrderRequestModel,IOrderActionResultListener mOrderActionListener) {
        OrderActionService.getInstance().goToPay(placeOrderRequestModel,mOrderActionListener);

    }

    private void vicePlaceOrder(PlaceOrderRequestModel placeOrderRequestModel, rx.Subscriber subscriber) {
        // Class 20002, code 6000 with the request JSON, marked not online, sent to the main
        // machine to save the order before paying.
        Map<String, Object> params = new HashMap<>(7);
        params.put("classCode", 20002);
        params.put("code", 6000);
        params.put("data", com.alibaba.fastjson.JSON.toJSONString(placeOrderRequestModel));
        params.put("isOnline", false);
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());

        addSubscription(model.doSaveOrderBeforeGoToPay(params), subscriber);
    }

    /**
     * 是否开启选择点餐员
     */
    public boolean isNeedShowDCY() {
        // Reads the setting from the local store; a missing setting counts as off.
        BusinessSettingBiz businessSettingBiz = ManagerFactory.getService(BusinessSettingBiz.class);
        BusinessSetting businessSetting = businessSettingBiz.queryBusinessSettingByNameType(BusinessSettingHelp.BusinessSettingEnum.IS_ENABLE_CHOOSE_DIANCANYUAN.getValue());
        return businessSetting != null && businessSetting.getIsOpen();
    }
    
    public boolean isNeedShowOpener(){
        BusinessSettingBiz businessSettingBiz = ManagerFactory.getService(BusinessSettingBiz.class);
        BusinessSetting businessSetting = businessSettingBiz.queryBusinessSettingByNameType(BusinessSettingHelp.BusinessSettingEnum.IS_ENABLE_CHOOSE_TABLE_OPENER.getValue());
        return businessSetting != null && businessSetting.getIsOpen();
    }

    public Employee getEmployee() {
        return mEmployee;
    }

    /**
     * 下单缓存中桌台物品，进行支付操作
     */
    public void updateTableOrder(){
        // With the pre-order lock setting on, a table with an order (state 2) whose pre-order was
        // printed only shows an info dialog. With the order lock off (0), it either shows the
        // change dialog on a fresh order or adds dishes. Otherwise the local order decides in
        // onLoadOrderResult.
        DiningArea area = getSelectDiningArea();
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue())
                && 2 == area.getState()
                && null!= area.getIsPrintPreOrder()
                && area.getIsPrintPreOrder().intValue() == 1) {
            new DefaultDialog(view.getContext())
                    .hideConfirm()
                    .setCancelText(StringXmlUtil.getInstance().getString(R.string.text_i_see))
                    .setContent(StringXmlUtil.getInstance().getString(R.string.pre_order_remind1))
                    .setContent2(StringXmlUtil.getInstance().getString(R.string.pre_order_remind2))
                    .setImg(com.ixdenex.tablet.R.mipmap.ic_tip)
                    .show();
            return;
        }
        if (BaseApp.getInstance().getShopperDetail().getIS_OPEN_ORDER_LOCK() == 0) {
            if (isNeedShowDCY()){
                BaseApp.viceNetworkRequest(this, ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(mOrderNum), result->{
                    if (!TextUtils.isEmpty(result)) {
                        Order order = JSON.parseObject(result, Order.class);
                        showChangeDiningAreaDialog(order);
                    }
                }, throwable -> {
                    NorlaRixLogger.getLogger().debugLogService("DiningAreaFragment\nqueryOrder", "" + throwable, BaseApp.isDebug);
                });
            }else{
                actionTable(4);
            }
            return;
        }
        //单点走数据库判断状态
        addSubscription(new OrderDetailsModel().queryLocalOrderDetails(area.getOrderNums()), new RxSubscriber<Order>(){

            @Override
            protected void onSuccess(Order order) {
                onLoadOrderResult(order);
            }

            @Override
            protected void onFailure(String errorMsg) {
                onLoadOrderResult(null);
            }
        });

    }

    private void showChangeDiningAreaDialog(Order order){
        Bundle bundle = new Bundle();
        bundle.putSerializable("order",order);
        ChangeDiningAreaDialog changeDiningAreaDialog = ChangeDiningAreaDialog.newInstance(bundle);
        changeDiningAreaDialog.setIConfirm(map ->{
            // The confirm map must hold an Integer under peopleNum. foundResult is then called
            // with isChangeTable true, so a successful update goes on to actionTable(4).
            mPeopleNum = (int) map.get("peopleNum");
            mEmployee = (Employee) map.get("employee");
            foundResult(order, mPeopleNum, true);
        });
        changeDiningAreaDialog.show(((DiningAreaFragment)view).getFragmentManager(),"ChangeDiningNumberDialog");
    }

    /**
     * No local order means add dishes. Lock 1 shows the update-lock tip and lock 3 the
     * preview-lock tip; otherwise the change dialog or add dishes follows, as in updateTableOrder.
     */
    private void onLoadOrderResult(Order order) {
        //未加载到订单状态，交由后台处理
        if (order == null) {
            actionTable(4);
            return;
        }
        if (order != null && order.getIsLock() == 1) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_update_lock_status_tips));
            return;
        }

        if (order != null && order.getIsLock() == 3) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_preview_lock_status_tips));
            return;
        }

        if (isNeedShowDCY()){
            BaseApp.viceNetworkRequest(this, ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(mOrderNum), result->{
                if (!TextUtils.isEmpty(result)) {
                    Order tableorder = JSON.parseObject(result, Order.class);
                    showChangeDiningAreaDialog(tableorder);
                }
            }, throwable -> {
                NorlaRixLogger.getLogger().debugLogService("DiningAreaFragment\nqueryOrder", "" + throwable, BaseApp.isDebug);
            });
        }else{
            actionTable(4);
        }
    }

    /**
     * 解除预点单 锁定状态
     */
    public void unlockPreOrder(){
        //本地查询该订单信息
        addSubscription(new OrderDetailsModel().queryLocalOrderDetails(getSelectDiningArea().getOrderNums()),
                new RxSubscriber<Order>() {
                    @Override
                    protected void onSuccess(Order order) {
                        if(order == null){
                            return;
                        }

                        // The local unlock sets the lock to 0 only for orders at lock 3, and runs
                        // separately from the request below.
                        if(order.getIsLock() == 3){
                            // 触发解锁逻辑
                            new UpdateLockPresenter().updateOrderLockState(getSelectDiningArea().getOrderNums(), 0);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {

                    }
                });

        //更新本地桌台标记，本地并提交数据
        String patch_uid = gridViewDiningAreas.get(mGridViewClickPosition).getUid();
        // Sends class 10001, code 1021 with the selected table's uid. The filter skips an empty
        // uid. The toasts come only from this request, not from the local unlock.
        addSubscription(
                Observable.just(patch_uid)
                        .filter(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                return !TextUtils.isEmpty(s);
                            }
                        })
                        .flatMap(new Func1<String, Observable<String>>() {
                            @Override
                            public Observable<String> call(String s) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                                params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                                params.put("classCode", 10001);
                                params.put("code", 1021);
                                params.put("pid", s);
                                return ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(params);
                            }
                        })

                , new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if(!TextUtils.isEmpty(s)) {
                            DiningAreaViceResult result = JSON.parseObject(s, DiningAreaViceResult.class);
                            if(result!=null &&result.isSuccess()) {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.unlock_pre_order_success));
                            } else {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.unlock_pre_order_failure));
                            }
                        }
                    }
                    @Override
                    protected void onFailure(String s) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.unlock_pre_order_failure));
                    }
                });

    }


}
