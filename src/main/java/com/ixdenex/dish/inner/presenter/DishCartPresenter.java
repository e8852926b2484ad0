/*
 * Presenter for the dish cart. It checks cart items, adds system charges such as pack boxes,
 * tableware and service charges, recomputes totals for the view, stores unsent carts, and places
 * or pays orders. How an order is placed depends on the device role: a vice device posts the
 * request to the main device and parses the returned result JSON itself, while a main device hands
 * the request model to OrderActionService together with one of two result listeners. Each listener
 * has a main-thread half that drives the view and an other-thread half that posts EventBus
 * refreshes and notifies vice devices. When a placed order comes back with id -20181010L, the
 * goods awaiting a KDS reply are recorded in a shared static map, which is checked again after a
 * delay; a dialog is shown for each good still unanswered.
 */
package com.ixdenex.dish.inner.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.BaseResponseModel;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.norlarix.remote.kds.main.RetireRequestModel;
import com.ixdenex.base.R;
import com.ixdenex.base.action.ItemUtil;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.GuestShowEvent;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.bean.statistics.QueryDealMenuGoodsListBean;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.ServiceChargeHelper;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.ViceScreenUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.MemberInfoBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.TableServiceChargeBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.inner.listener.IConfirmListener;
import com.ixdenex.dish.inner.listener.ILoadOderListener;
import com.ixdenex.dish.inner.listener.ILoadResult;
import com.ixdenex.dish.inner.model.DishCartModel;
import com.ixdenex.dish.inner.utils.IotApiManage;
import com.ixdenex.dish.inner.utils.MainSweepHelper;
import com.ixdenex.dish.inner.utils.StoreHelper;
import com.ixdenex.dish.inner.view.IDishCartView;
import com.ixdenex.dish.inner.widget.kds.KdsRetireResultDialog;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.ObjConvertUtil;
import com.ixdenex.dish.pad.PadDishActivity;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kds.impl.KdsKitchenLocalHttpService;
import com.ixdenex.kdsapi.loclaHttpApi.VicePosReceiveService;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.koubei.KoubeiPostPayModel;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.memberapi.MarketingService;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.more.mode.DishModelSettingActivity;
import com.ixdenex.print.inner.event.impl.BackGoodReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.ReadyCheckOutPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderHelper;
import com.ixdenex.tablet.service.UsbOtgService;
import com.ixdenex.tablet.utils.OrderUpdateUtil;
import com.ixdenex.vice.localhttpapi.ViceOrderService;

import calsavel.bean.BusinessSetting;
import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.GoodsPrivatePropEty;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;
import calsavel.bean.ItemProp;
import calsavel.bean.MemberInfo;
import calsavel.bean.NetworkRequestRecording;
import calsavel.bean.Order;
import calsavel.bean.StoreEty;
import calsavel.bean.TableServiceChargeEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Uses the inherited view and model fields throughout. mContext is kept for toasts and for
 * starting UsbOtgService. The goto-pay listener is the only place that null-checks view before
 * using it.
 */
public class DishCartPresenter extends MVPPresenter<IDishCartView,DishCartModel> {
    private Context mContext;

    public DishCartPresenter(Context context){
        this.mContext=context;
    }

    /**
     * Both unit prices are field initializers, so they are read once when the presenter is
     * constructed and later shop detail changes are not seen. A packagingMoney of zero or less
     * turns off box counting in chooseTakeOut and makes calcPackItem return at once. A
     * tablewarePrice of zero or less stops addTablewareItem from adding anything.
     */
    private double packagingMoney = BaseApp.getInstance().getShopperDetail().getCTR_BAG_PRICE();   //打包费
    private double tablewarePrice = BaseApp.getInstance().getShopperDetail().getCTR_BOX_PRICE();    //餐具费
    /**
     * Config snapshot used by saveStoredOrder for the machine id and user name. The order
     * placement paths read the config again through BaseApp or DBAppication at call time.
     */
    private ConfigXml configXml = BaseApp.getInstance().getConfigXml();
    private String note = "";
    /*************重退菜等待kds回复的商品map***********/
    //key值--订单号
    //value值--kds活动商品map,该作用是超时时间内将kds有效反馈的商品从map中移除，最后如果map不为空，则kds消息未回（中断）。
    public static final Map<String, Map<Long, PushOrderRequestModel.Good>> retireOrderNumToGoodsMap = new HashMap<>();

    /**
     * One-shot flag read by onLoadSaveOrder. When it equals "结账" and the operation type is 4,
     * printing is skipped and the flag is reset to empty, so only the next such call is affected.
     */
    public String preOrderAndCheck="";//为"结账"时，结账下单后不再打印

    /**
     * Cache filled lazily by getEmployee. It stays null when the lookup throws or finds nobody, so
     * every later call tries the lookup again.
     */
    private Employee employee = null;
    @Override
    protected DishCartModel createModel() {
        return new DishCartModel();
    }

    @Override
    protected void initData() {
        // Shows the take-order count as soon as the presenter initialises. saveStoredOrder
        // refreshes the count again after each store completes.
        queryTakeOrderNum();
    }

    /**
     * 获取当前操作者的员工信息
     */
    public Employee getEmployee() {
        // Looks up the operator by the config's worker number only while nothing is cached.
        // Exceptions are printed and swallowed, and the null result makes updateItemOperator leave
        // items untouched.
        if (employee == null) {
            try {
                String empNo = BaseApp.getInstance().getConfigXml().getWorkerNum();
                employee = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployee(empNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return employee;
    }

    /**
     * 保存未下单的订单
     * @param order
     * @param items 当前
     */
    public void saveStoredOrder(Order order, List<Item> items,String diningTableId,String diningTableName,boolean isOutSide) {

        // Items already saved to the order (positive autoid) are collected so that only cart items
        // not yet saved get stored. Example: order items [A(autoid 5)] and cart [A, B, C] leave
        // items1 = [B, C], since removeAll matches by Item.equals. With a null order, every cart
        // item is stored.
        List<Item> storedItems = new ArrayList<>();
        if(order != null){
            for (Item item : order.getItems()){
                if(item.getAutoid() != null && item.getAutoid() > 0){
                    storedItems.add(item);
                }
            }
        }
        /**
         * 求差集，当前
         */
        List<Item> items1 = new ArrayList<>(items);
        items1.removeAll(storedItems);
        if(DataUtil.isEmpty(items1)){//无商品存储，不走存储流程
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_no_type_save));
            return;
        }

        String machineId = configXml.getMachineId();
        String employeeJobNum = configXml.getUserName();

        StoreEty storeEty = new StoreEty();
        // A positive store id on the order is copied into the StoreEty, so the helper receives the
        // existing stored order's id. The pre-order id and sequence link the stored cart to that
        // order. Without an order, the out-side flag comes from isOutSide instead.
        if(order != null){
            if(order.getStoreId() > 0){
                storeEty.set_id(order.getStoreId());
            }
            storeEty.setPreOrderId(order.get_id());
            storeEty.setPreOrderSeq(order.getOrderSeq());
            storeEty.setIsOut(order.getIsOut());
        }else{
            storeEty.setIsOut(isOutSide ? 1 : 0);
        }
        storeEty.setTableUid(diningTableId);
        // A cart containing a location item records the name as a location number; any other cart
        // records it as a table number.
        if(ItemHelper.isContainLocationItem(items)){
            storeEty.setLocation_no(diningTableName);
        }else{
            storeEty.setTableNum(diningTableName);
        }

        storeEty.setRemarks(note);

        storeEty.setCreateDate(System.currentTimeMillis());
        storeEty.setMachineId(machineId);
        storeEty.setEmployeeJobNum(employeeJobNum);

        //设置当前的storeItemId
        double total = 0d;
        // Store item ids run from 1 to n in list order, and each stored item is flagged isStore =
        // 1. The total sums each item's computed buy price: for [B, C] with buy prices 12.0 and
        // 8.5, storeItemId becomes 1 and 2 and the total is 20.5.
        for(int i = 0; i < items1.size(); i++){
            items1.get(i).setStoreItemId(i+1);
            items1.get(i).setIsStore(1);

            double price = ItemPriceHelper.calcItemBuyPrice( items1.get(i));
            total += price;
        }
        storeEty.setTotalPrice(total);
        storeEty.setOriginal_price(PriceHelper.getOrderOriginalPrice(items1));
        storeEty.setItemJson(JSON.toJSONString(items1));

        // These events are posted before the asynchronous store call: page leave, vice table
        // refresh, table-name reset and a guest display of "0.0". The screen therefore clears
        // whatever the store outcome. The table-name reset is sent only when a table id was given.
        EventBus.getDefault().post("", "leave_dish_page");
        //同步从屏
        EventBus.getDefault().post("Refresh","vice_refresh_table");
        if (!TextUtils.isEmpty(diningTableId)) {
            EventBus.getDefault().post("0", "diningareaname");
        }
        EventBus.getDefault().post(new GuestShowEvent(true, new String[]{"0.0"}, false), "guest_show");

        // The callback runs when the store helper reports back and re-queries the take-order count
        // so the badge includes the new stored cart.
        StoreHelper.saveOrUpdateStoreOrder(storeEty, new Action1<String>() {
            @Override
            public void call(String s) {
                //刷新寄存单数
                queryTakeOrderNum();
            }
        });
    }

    /**
     * 保存订单或更新订单
     */
    public void saveOrUpdateOrder(int type, Order order, List<Item> data, String diningTableId, String diningTableName, int people,
                                  long storeId, int waimai, double bindBalance, boolean isOutSide, String note, boolean isOpenBox,
                                  List<Item> savedPackBoxes, boolean isShowPrint) {
        // The passed order is changed in place: its pay status is set to 3 before sending. When
        // the view returns an opener, that opener's job number and name replace the order's
        // employee fields.
        if (order != null) {

            order.setPayStatus(3);
        }
        Employee em = view.getOpener();

        if (order != null && em != null) {
            order.setEmployeeJobNum(em.getJob_num());
            order.setEmployeeJobName(em.getName());
        }
        /**
         * 设置商品的操作员信息
         */
        data = updateItemOperator(data);
        // The worker number and machine id are read from the config at call time and travel inside
        // the request model with every cart parameter.
        PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(type, order, data, diningTableId, diningTableName, people,
                storeId, waimai, bindBalance, isOutSide, note, isOpenBox, savedPackBoxes, isShowPrint,DBAppication.baseApp.getConfigXml().getWorkerNum(),DBAppication.baseApp.getConfigXml().getMachineId());

        // Member identity prefers the phone number and falls back to the physical card; pay()
        // prefers the uid instead. The converted MemberInfo is attached alongside the id and name.
        PayMsgBean memberInfo = view.getMemberInfo();
        if (memberInfo != null) {
            String customId = memberInfo.getPhoneNumber();
            if (TextUtils.isEmpty(customId)) {
                customId = memberInfo.getPhyCard();
            }
            placeOrderRequestModel.setCustomId(customId);
            placeOrderRequestModel.setCustomName(memberInfo.getName());

            MemberInfo info = ObjConvertUtil.payMsgBeanConvertToMemberInfo(memberInfo);
            placeOrderRequestModel.setMemberInfo(info);
        }

        NorlaRixLogger.getLogger().logService("DishCartPresenter&saveOrUpdateOrder", BaseApp.gson.toJson(placeOrderRequestModel));

        // The subscriber is used only on a vice device; on the main device placeOrder calls
        // OrderActionService with mOrderActionResultListener directly. On the vice path, the
        // result JSON in data is parsed and both listener halves run one after the other on the
        // callback thread. An empty data string runs neither half. onCompleted then hides the
        // operating state through onLoadOperateResult.
        placeOrder(placeOrderRequestModel, new RxSubscriber<NanoHttpdCreateOrderParams>() {
            @Override
            protected void onSuccess(NanoHttpdCreateOrderParams nanoHttpdCreateOrderParams) {
                String data = nanoHttpdCreateOrderParams.getData();
                if (!TextUtils.isEmpty(data)) {
                    IOrderActionResultListener.OrderActionResult actionResult = JSON.parseObject(data, IOrderActionResultListener.OrderActionResult.class);
                    //此处已经处于主线程回调了
                    mOrderActionResultListener.onMainThread(actionResult);
                    mOrderActionResultListener.onOtherThread(actionResult);
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_create_order_fail) + msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                //这个刷新置为正常
                view.onLoadOperateResult();
            }
        }, mOrderActionResultListener);
    }

    /**
     * Routes by device role. With isVice, the model and subscriber go to the main device.
     * Otherwise the retire map of KdsKitchenLocalHttpService (not this class's static map) is
     * attached before the service call, and the subscriber goes unused.
     */
    private void placeOrder(PlaceOrderRequestModel model, Subscriber s, IOrderActionResultListener listener) {
        //如果是从机则走从机请求，主机则走下单操作service
        if(BaseApp.getInstance().isVice){
            vicePlaceOrder(model,s);
        }else {
            model.setRetireOrderNumToGoodsMap(KdsKitchenLocalHttpService.retireOrderNumToGoodsMap);
            mainPlaceOrder(model, listener);
        }
    }

    /**
     * Does nothing for a null or empty cancel list. The body is the list serialized to JSON, sent
     * with an invoke_source header. A response code "10000" counts as success and reports
     * verifyVouchers to the view. Any other code shows the server msg and reports failure, and a
     * transport error does the same with its message.
     */
    public void cancelVerifyVoucher(List<RequestBodyParams.CancelVerifyVoucher> cancelVerifyVouchers, List<String> verifyVouchers) {
        //禁用核销券判空
        if (cancelVerifyVouchers != null && cancelVerifyVouchers.size() > 0) {
            Map<String, String> headParam = new HashMap<>();
            headParam.put("invoke_source", "9999");
            String jsonString = JSONObject.toJSONString(cancelVerifyVouchers);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);
            addSubscription(ServiceFactory.findApiService(MarketingService.class).cancelVerifyVoucherList(requestBody, headParam), new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String s) {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals(code, "10000")) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_ban_verification_success));
                        view.cancelVerifySuccess(verifyVouchers);
                    } else {
                        ToastUtil.showShort(msg);
                        view.cancelVerifyFailure(verifyVouchers);
                    }
                }

                @Override
                protected void onFailure(String msg) {
                    ToastUtil.showShort(msg);
                    view.cancelVerifyFailure(verifyVouchers);
                }
            });
        }
    }

    /**
     * Wraps the request model as a JSON string in the data field, next to the routing codes,
     * machine id and shop id. The map is sent to the main device through the model, and the
     * outcome arrives in the caller's subscriber, registered with addSubscription.
     */
    private void vicePlaceOrder(PlaceOrderRequestModel model, Subscriber s) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("classCode", 20002);
        params.put("code", 20001);
        params.put("data", JSON.toJSONString(model));
        params.put("isOnline",false);
        params.put("machineId",BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("shopperId",BaseApp.getInstance().getShopperDetail().getShopper_id());
        addSubscription(this.model.doCreateOrderMain(params),s);
    }
    /**
     * Main-device path. No subscriber is involved here; results come back only through the
     * listener passed in.
     */
    private void mainPlaceOrder(PlaceOrderRequestModel model, IOrderActionResultListener listener) {
        OrderActionService.getInstance().placeOrderAsync(model, listener);
    }

    /**
     * 下单后直接进入收银的结果回调
     */
    private IOrderActionResultListener mOrderActionResultPlaceOrderAndGotoPayActListener = new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {

        // Handles results for pay() with a type other than 3 or 4. A success with an order opens
        // the pay screen with the request's pay type. On failure, only pay types 1, 2, 4 and 6
        // that still carry an order go to the pay screen; any other type, or a missing order,
        // shows the failure description. Example: a failed type 5 request only toasts, while a
        // failed type 2 request with an order opens payment anyway.
        @Override
        public void onMainThread(IOrderActionResultListener.OrderActionResult result) {
            Order order = result.getOrder();
            int type = result.getPlaceOrderRequestModel().getPayType();
            if (result.isSuccess()) {
                if (view != null && order != null) {
                    view.gotoPayAct(type, order);
                }
            } else {
                //只有这几种类型在失败且有订单时仍进入收银
                if (type != 4 && type != 6 && type != 1 && type != 2) {
                    ToastUtil.showShort(result.getDesc());
                    return;
                }
                if (order == null) {
                    ToastUtil.showShort(result.getDesc());
                    return;
                }
                if (view == null) {
                    return;
                }
                view.gotoPayAct(type, order);
            }
        }

        @Override
        public void onOtherThread(IOrderActionResultListener.OrderActionResult result) {
            // Background half of the goto-pay result. On failure it acts only when an order exists
            // and the type is 1, 2, 4 or 6, and then it only posts the order number on the
            // table-name tag, for an order in pay status 1 with a table. On success it refreshes
            // tables when the order has a table, notifies vice devices when any exist, and
            // publishes the estimate map if present.
            Order order = result.getOrder();
            int type = result.getPlaceOrderRequestModel().getPayType();
            if (!result.isSuccess()) {
                if (order == null) {
                    return;
                }
                if (type != 4 && type != 6 && type != 1 && type != 2) {
                    return;
                }
                if (order.getPayStatus() == 1 && !TextUtils.isEmpty(order.getTableUid())) {
                    EventBus.getDefault().post(order.getOrderNum(), "diningareaname");
                }
            } else {
                if (!TextUtils.isEmpty(order.getTableUid())) {
                    EventBus.getDefault().post("Refresh", "vice_refresh_table");
                }
                if (BaseApp.getInstance().isHasVice()) {
                    PayOrderHelper.noticeOrderRefreshVice(order);
                }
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

    /**
     * 下单成功失败的订单处理回调
     */
    private IOrderActionResultListener mOrderActionResultListener= new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {

        @Override
        public void onMainThread(IOrderActionResultListener.OrderActionResult result) {
            // A null result ends with the view's failure callback and nothing else runs.
            if(result == null){
                view.onLoadOperateResultFailed();
                return ;
            }

            // storedOrder is the order the request started from (getIntentOrder). Together with
            // the retire item list, it is what kdsRetireAsk uses to build the KDS retire request.
            Order order=result.getOrder();
            PlaceOrderRequestModel placeOrderRequestModel = result.getPlaceOrderRequestModel();
            Order storedOrder = placeOrderRequestModel.getIntentOrder();
            List<Item> allRetireItems = placeOrderRequestModel.getRetireItemList();
            int type = placeOrderRequestModel.getPayType();
            //订单存储失败
            if (!result.isSuccess()) {
                if(order == null){
                    view.onLoadOperateResultFailed();
                    ToastUtil.showShort(result.getDesc());
                    return ;
                }
                if (order.getPayStatus() != 1 || TextUtils.isEmpty(order.getTableUid())) {
                    NorlaRixLogger.getLogger().logService("DishCartPresenter",
                            "isLock:" + order.getIsLock() + ",isOpenVice:" + BaseApp.getInstance().isOpenVice
                            + ",isMain:" + BaseApp.getInstance().isMain + ",isVice:" + BaseApp.getInstance().isVice
                            + ",allAliveSubClientNum:" + BaseApp.getInstance().allAliveSubClient.size());
                    view.onLoadOperateResult();
                    if(!kdsRetireAsk(order,storedOrder,allRetireItems)){
                        onLoadSaveOrder(type, order);
                    }
                    return;
                }
                //开台下单失败
                ToastUtil.showShort(result.getDesc());
            }
            //开台下单保存，没有必要做其他任何事件
            if(order.getPayStatus() == 1 && !TextUtils.isEmpty(order.getTableUid())){
                return ;
            }
            /**
             *  隐藏弹框
             */
            view.onLoadOperateResult();
            // kdsRetireAsk returns true when it handled the result as a retire case; the usual
            // save handling is then skipped, with its navigation, printing and uploads.
            if(!kdsRetireAsk(order,storedOrder,allRetireItems)){
                onLoadSaveOrder(type, order);
            }
            // With hand POS linking on ("1") and pay model 10, the order is re-typed to 5 and
            // written back through OrderBiz. That makes the following check take the OTG branch
            // for it.
            if(("1".equals(BaseApp.getInstance().getShopperDetail().getCTR_HAND_POS_LINK()))&&order.getPayModel()==10){
                order.setOrderType(5);
                IManager.ManagerFactory.getService(OrderBiz.class).updateOrder(order);
            }
            //处理otg
            if ("1".equals(BaseApp.getInstance().getShopperDetail().getCTR_HAND_POS_LINK())&&order.getOrderType()==5) {
                BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_OTG.getValue());
                if (businessSetting != null && businessSetting.getIsOpen()) {
                    order.setShopperId(BaseApp.getInstance().getShopperDetail().getShopper_id());
                    //匹配otg模式
                    Intent otgService = new Intent(mContext, UsbOtgService.class);
                    otgService.putExtra("flag", "send_msg");
                    otgService.putExtra("msg", DBAppication.gson.toJson(order));
                    mContext.startService(otgService);
                } else {
                    OrderUpdateUtil.getUpdateUtil().doAddOrder("update",order,1);
                }
            }
        }

        @Override
        public void onOtherThread(IOrderActionResultListener.OrderActionResult result) {
            // Background half of the same result. The estimate map is posted before the success
            // check, so goods estimates update on failures too. The steps after that need a
            // returned order.
            if(result == null){
                return ;
            }
            Order order=result.getOrder();
            PlaceOrderRequestModel placeOrderRequestModel = result.getPlaceOrderRequestModel();
            Order storedOrder = placeOrderRequestModel.getIntentOrder();
            int type = placeOrderRequestModel.getPayType();
            if(placeOrderRequestModel.getEstimateMap()!=null){
                EventBus.getDefault().post(placeOrderRequestModel.getEstimateMap(), "event_goods_estimate");
            }
            List<Item> allRetireItems = placeOrderRequestModel.getRetireItemList();

            // On failure the description is toasted. Only a type 4 open-table order (pay status 1
            // with a table) also posts its order number on the table-name tag. Processing then
            // continues for any returned order.
            if (!result.isSuccess()) {
                ToastUtil.showShort(result.getDesc());
                if(order==null){
                    return ;
                }else{
                    if (type == 4&&order.getPayStatus() == 1 && !TextUtils.isEmpty(order.getTableUid())) {
                        EventBus.getDefault().post(order.getOrderNum(), "diningareaname");
                    }
                }
            }
            if(order == null){
                return ;
            }

            // 支持开台下单保存时的同步从机操作
            if (BaseApp.getInstance().isHasVice()) {
                PayOrderHelper.noticeOrderRefreshVice(order);
            }

            //开台下单保存时不走主副机消息刷新
            if(order.getPayStatus() == 1 && !TextUtils.isEmpty(order.getTableUid())){
                return ;
            }

            //同步从屏
            if (!TextUtils.isEmpty(order.getTableUid())) {
                EventBus.getDefault().post("Refresh", "vice_refresh_table");
            }

            // The try block keeps a serialization exception from stopping the callback; the
            // exception message is logged in place of the order JSON.
            try {
               NorlaRixLogger.getLogger().logService("DishCartPresenter"+"$saveOrUpdateOrder", BaseApp.gson.toJson(order));
            } catch (Exception e) {
               NorlaRixLogger.getLogger().logService("DishCartPresenter"+"$saveOrUpdateOrder", e.getMessage());
            }

            //重退菜单号，仅主机发送给kds
            if(BaseApp.getInstance().isMain&&order.get_id()==-20181010L){
                KdsKitchenLocalHttpService.sendDataToKds(KdsItemHelper.getRetireRequestModel(storedOrder,allRetireItems));
            }
        }
        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };

    /**
     * 结账并打印订单
     */
    public void pay(int type, Order o, List<Item> data, String diningTableId, String diningTableName, int people,
                    long storeId, int waimai, double bindBalance, boolean isOutSide,
                    String note, IConfirmListener listener, boolean isShowPrint) {
        // An empty cart is refused. A negative bindBalance is allowed only when the cart is a
        // single finance adjustment item: that one item with a balance of -5 passes, while two
        // items with -5 are refused.
        if (DataUtil.isEmpty(data)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_tip_select_no_product));
            return;
        }

        if (bindBalance < 0 && !(data != null && data.size() == 1 && ItemHelper.isFinanceAdjustmentItem(data.get(0)))) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_tip_order_price_less_zero));
            return;
        }

        // Type 3 only validates private props and then calls the listener with null, so no order
        // is placed here. Type 4 validates weights and props, then goes through saveOrUpdateOrder.
        // Every other type places the order with the goto-pay listener.
        switch (type) {
            case 3:   //收银点击事件
                for(Item item : data){
                    if(!checkItemBindProp(item)){
                        ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(R.string.text_set_goods_setting_private_prop,item.getGoodsName()));
                        view.onLoadOperateResult();
                        return;
                    }
                }
                //进入收银台前在此检测是否满足绑定私有属性
                if (listener != null) {
                    listener.onConfirmClick(null);
                }
                break;
            case 4://结账点击事件
                for (Item item : data) {
                    // A weighed item that is not returned but still has a buy count of 0 blocks
                    // the action until it is weighed. Each validation loop stops at the first
                    // failing item and resets the view's operating state.
                    if (item.getIsBack() != 1 && item.getIsWeight() == 1 & item.getBuyConut() == 0) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_weght_up_first));
                        view.onLoadOperateResult();
                        return;
                    }
                    if(!checkItemBindProp(item)){
                        ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(R.string.text_set_goods_setting_private_prop,item.getGoodsName()));
                        view.onLoadOperateResult();
                        return;
                    }
                }
                // isOpenBox is false and no saved pack boxes are passed on this path.
                saveOrUpdateOrder(type, o, data, diningTableId, diningTableName, people, storeId, waimai, bindBalance, isOutSide, note, false,
                        null, isShowPrint);
                break;
            default:
                for (Item item : data) {
                    if (item.getIsBack() != 1 && item.getIsWeight() == 1 & item.getBuyConut() == 0) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_weght_up_first));
                        view.onLoadOperateResult();
                        return;
                    }
                    if(!checkItemBindProp(item)){
                        ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(R.string.text_set_goods_setting_private_prop,item.getGoodsName()));
                        view.onLoadOperateResult();
                        return;
                    }
                }
                //设置操作者
                data = updateItemOperator(data);
                // Built like the model in saveOrUpdateOrder, except that the passed order keeps
                // its own pay status and employee fields.
                PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(type, o, data, diningTableId, diningTableName, people,
                        storeId, waimai, bindBalance, isOutSide, note, false, null, isShowPrint,DBAppication.baseApp.getConfigXml().getWorkerNum(),DBAppication.baseApp.getConfigXml().getMachineId());

                PayMsgBean memberInfo = view.getMemberInfo();
                if (memberInfo != null) {
                    // Here the member uid comes first, with the physical card as fallback, unlike
                    // saveOrUpdateOrder, which uses the phone number first.
                    String customId = memberInfo.getUid();
                    if (TextUtils.isEmpty(customId)) {
                        customId = memberInfo.getPhyCard();
                    }
                    placeOrderRequestModel.setCustomId(customId);
                    placeOrderRequestModel.setCustomName(memberInfo.getName());

                    MemberInfo info = ObjConvertUtil.payMsgBeanConvertToMemberInfo(memberInfo);
                    placeOrderRequestModel.setMemberInfo(info);
                }

                NorlaRixLogger.getLogger().logService("DishCartPresenter&saveOrUpdateOrder", BaseApp.gson.toJson(placeOrderRequestModel));

                // On a vice device the parsed result is sent through the goto-pay listener. Unlike
                // saveOrUpdateOrder, onCompleted does not call onLoadOperateResult here.
                placeOrder(placeOrderRequestModel, new RxSubscriber<NanoHttpdCreateOrderParams>() {
                    @Override
                    protected void onSuccess(NanoHttpdCreateOrderParams nanoHttpdCreateOrderParams) {
                        String data = nanoHttpdCreateOrderParams.getData();
                        if(!TextUtils.isEmpty(data)){
                            IOrderActionResultListener.OrderActionResult actionResult = JSON.parseObject(data, IOrderActionResultListener.OrderActionResult.class);
                            //此处已经处于主线程回调了
                            mOrderActionResultPlaceOrderAndGotoPayActListener.onMainThread(actionResult);
                            mOrderActionResultPlaceOrderAndGotoPayActListener.onOtherThread(actionResult);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_create_order_fail)+msg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                },mOrderActionResultPlaceOrderAndGotoPayActListener);
                break;
        }
    }
    /**
     * 取单号显示
     */
    public void queryTakeOrderNum() {
        // A null count leaves the view unchanged; query errors are only logged under
        // getRestOrderCount.
        StoreHelper.queryTakeOrderNum(this, new Action1<Integer>() {
            @Override
            public void call(Integer count) {
                if (count != null) {
                    view.onRefreshTakeOrderNum(count);
                }
            }
        }, new Action1<String>() {
            @Override
            public void call(String s) {
                NorlaRixLogger.getLogger().logService("getRestOrderCount-->", s);
            }
        });
    }
    /**
     * 选择外带
     * @param data prevorder & curOrder 所有增加的商品
     */
    public void chooseTakeOut(List<Item> data) {
        // A null list is ignored. Only new, non-system items are tagged with the package text, and
        // items whose description already holds it are skipped, so a second call neither tags nor
        // counts them again. A description holding the add-goods text, or a tmpgoods item, keeps
        // its text with the package text appended; any other description is replaced.
        if (data == null) {
            return;
        }
        Item packBox = ItemHelper.getPackBox(data);
        double newGoodsItemBoxCount = 0;
        String msg = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_package);
        String msg1 = StringXmlUtil.getInstance().getString(R.string.add_goods);
        for (Item item : data) {
            if (ItemHelper.isSystemGoods(item)) continue;

            if (ItemHelper.isItemNew(item)) {
                if (item.getGoodsDesc() != null && item.getGoodsDesc().contains(msg)) continue;
                //区分是添加商品还是点菜时加菜
                if ((item.getGoodsDesc() != null && item.getGoodsDesc().contains(msg1)) || "tmpgoods".equals(item.getType())) {
                    item.setGoodsDesc(item.getGoodsDesc() + " " + msg);
                } else {
                    item.setGoodsDesc(msg);
                }
                // Boxes per item: a bag_count of 0 or more is taken as is for weighed items and
                // multiplied by the buy count otherwise. A negative bag_count gives 1 box for a
                // weighed item or one box per unit. Example: bag_count 2 with buy count 3 gives 6,
                // bag_count -1 with buy count 3 gives 3, and a weighed item with bag_count -1
                // gives 1.
                if(packagingMoney > 0){//有包装费时累加新商品的打包数量，商品指定了打包数量则按指定数量
                    newGoodsItemBoxCount += item.getBag_count() >= 0 ? (item.getIsWeight() == 1 ? item.getBag_count() : item.getBag_count() * item.getBuyConut()) : (item.getIsWeight() == 1? 1 : item.getBuyConut());
                }
            }
        }
        // Without a pack box, a "dbh" system item is added with the summed count, which stays 0
        // when packagingMoney is not positive. With theType 2, the new box is flagged isAdd = 1.
        // An existing box only grows by the new count.
        if (packBox == null) {
            Item baohezItem = ItemUtil.getSystemGoodsItem("dbh", newGoodsItemBoxCount);
            data.add(baohezItem);
            //隐藏包装费新方案
            if(getTheType() == 2){
                baohezItem.setIsAdd(1);
            }
        } else {
            //此处不减小数量
            packBox.setBuyConut(packBox.getBuyConut() + newGoodsItemBoxCount);
        }
    }

    /**
     * 选择店内就餐,仅仅修改打了标签商品的包装费
     * @param data prevorder & curOrder 所有增加的商品
     */
    public void chooseEatInStore(List<Item> data) {
        // Reverses chooseTakeOut for new items whose description holds the package text. The text
        // and every comma are removed from the description, and the same box formula is summed
        // into baoNumber.
        String msg = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_package);
        int baoNumber = 0;
        Item newpackBox = ItemHelper.getPackBox(data);
        for (Item item : data) {
            String goodsDesc = item.getGoodsDesc();
            if (StringUtils.isBlank(goodsDesc) || !goodsDesc.contains(msg) || !ItemHelper.isItemNew(item))
                continue;

            goodsDesc = goodsDesc.replace(msg, "");
            if (goodsDesc.contains(",")) {
                goodsDesc = goodsDesc.replace(",", "");
            }
            item.setGoodsDesc(goodsDesc);
            if (item.getBag_count() >= 0) {
                baoNumber += (item.getIsWeight() == 1 ? item.getBag_count() : item.getBag_count() * item.getBuyConut());
            } else {
                baoNumber += (item.getIsWeight() == 1 ? 1 : item.getBuyConut());
            }
        }
        // The pack box is lowered by that sum and clamped at zero: a box of 6 with baoNumber 4
        // drops to 2, and with baoNumber 8 to 0. The box item stays in the list either way.
        if(newpackBox != null){
            if(baoNumber >= newpackBox.getBuyConut()){
                newpackBox.setBuyConut(0);
            }else{
                newpackBox.setBuyConut(newpackBox.getBuyConut() - baoNumber);
            }
        }
    }
    /**
     * 外卖暂不送餐
     */
    public void changeStandBy(List<Item> data, boolean isStandBy) {
        // Sets standBy to 1 or 0 only on new, non-system items; saved items keep their current
        // flag.
        for (Item item : data) {
            if (ItemHelper.isSystemGoods(item))
                continue;
            if (ItemHelper.isItemNew(item)) {
                item.setStandBy(isStandBy ? 1 : 0);
            }
        }
    }

    /**
     * 添加餐具费等系统商品
     *
     * @param name
     * @param data
     * @param zTableId
     * @param zTableName
     */
    public void addTablewareItem(String name, List<Item> data, String zTableId, String zTableName, int peopleNumber) {
        // name is matched against item types, so an item is added only when none of that type
        // exists, peopleNumber is positive and tablewarePrice is positive. Example: 4 people add
        // one system item with count 4. Operator fields are copied from the first item in the
        // list. Table id and name are set only when a table id is given.
        if (data == null) {
            return;
        }
        boolean hasOrderdBox = false;
        for (Item item : data) {
            if (name.equals(item.getType())) {
                hasOrderdBox = true;
            }
        }

        if (!hasOrderdBox && peopleNumber > 0 && tablewarePrice > 0) {
            Item newGoodsItem = ItemUtil.getSystemGoodsItem(name, peopleNumber);
            if(newGoodsItem != null && data.size() > 0){
                newGoodsItem.setEmployeeJobName(data.get(0).getEmployeeJobName());
                newGoodsItem.setEmployeeJobNum(data.get(0).getEmployeeJobNum());
                newGoodsItem.setEmployeeJobId(data.get(0).getEmployeeJobId());
            }
            if(!TextUtils.isEmpty(zTableId)){
                newGoodsItem.setTableId(zTableId);
                newGoodsItem.setTableName(zTableName);
            }

            data.add(newGoodsItem);
        }
    }

    /**
     *  添加服务费
     */
    public void addServiceCharge(String name, List<Item> data, DiningArea zTable, double totalPrice) {
        // Needs a list, a table and a service charge setting for that table's uid. If an item of
        // that type already exists, nothing changes, so its price is not recalculated when
        // totalPrice changes. Otherwise one item with count 1 is added, with original and buy
        // prices both equal to the charge from ServiceChargeHelper.
        if (data == null) {
            return;
        }
        if (zTable == null) {
            return;
        }
        TableServiceChargeEty tableServiceChargeEty = IManager.ManagerFactory.getService(TableServiceChargeBiz.class).queryTableServiceChargeByTableId(zTable.getUid());
        if(tableServiceChargeEty == null){
            return;
        }

        boolean hasOrderdCharge = false;
        for (Item item : data) {
            if (name.equals(item.getType())) {
                hasOrderdCharge = true;
                break;
            }
        }
        if (!hasOrderdCharge) {
            double serviceCharge = ServiceChargeHelper.calculateCharge(zTable, totalPrice, tableServiceChargeEty);
            Item newGoodsItem = ItemUtil.getSystemGoodsItem(name, 1);
            newGoodsItem.setOriginalPrice(serviceCharge);
            newGoodsItem.setBuyPrice(serviceCharge);
            newGoodsItem.setTableId(zTable.getUid());
            newGoodsItem.setTableName(zTable.getName());
            data.add(newGoodsItem);
        }
    }

    /**
     * 重新计算包装费
     *
     * @param data
     */
    public void calcPackItem(List<Item> data,double totalCount) {
        // Does nothing while packagingMoney is not positive. totalCount is added to an existing
        // box, which is then repriced through PriceHelper and has its prop price recomputed; a
        // negative count lowers it, so a box of 5 with totalCount -2 becomes 3. Without a box, one
        // is created only for a positive count, and theType 2 marks it isAdd = 1.
        if(packagingMoney <= 0){
            return;
        }

        if (data == null) {
            return;
        }

        Item packBox = ItemHelper.getPackBox(data);
        if (packBox != null) {

            packBox.setBuyConut(packBox.getBuyConut() + totalCount);
            packBox.setBuyPrice(PriceHelper.getBuyPrice(packBox));
            ItemPriceHelper.calcPropPrice2(packBox);
        } else {
            if(totalCount > 0){
                packBox = ItemUtil.getSystemGoodsItem("dbh", totalCount);
                data.add(packBox);
            }
            if(getTheType() == 2 && packBox != null){
                //隐藏包装费新方案
                packBox.setIsAdd(1);
            }

        }
    }

    /**
     * 计算商品总价格
     * 更改菜品、赠菜、 包装等 直接更新小计/合计
     */
    public void computationOrderPriceAndUpdateUi(Order order, List<Item> data, boolean isExchange) {
        // Overload that passes false for acceptStatus.
        computationOrderPriceAndUpdateUi(order, data, isExchange, false);
    }
    /**
     * 计算商品总价格
     * 更改菜品、赠菜、 包装等 直接更新小计/合计
     */
    public void computationOrderPriceAndUpdateUi(Order order, List<Item> data, boolean isExchange, boolean acceptStatus) {
        // PriceHelper returns [count, price], and the price is also stored as the order's original
        // total. The count is cast to int for the view, so 2.5 shows as 2. The unrounded price
        // goes to the vice screen and guest display, while the IoT manager gets the display value.
        double[] orderOriginalTotalPrice = PriceHelper.getOrderOriginalTotalPrice(data, order);
        double count = orderOriginalTotalPrice[0];
        double price = orderOriginalTotalPrice[1];
        if(order != null){
            order.setOriginalTotalPrice(price);
        }
        double showPrice=DoubleUtil.maybe(price);
        view.refreshItemOperate((int) count, showPrice, acceptStatus);

        IotApiManage.getInstance().sendAddItem("detail", data, showPrice);

        //更新从屏
        ViceScreenUtil.viceScreenRefreshOrder(data, price);
        EventBus.getDefault().post(new GuestShowEvent(true, new String[]{price + ""}, false), "guest_show");
    }
    /**
     * Sums the buy prices of items not marked returned (isBack != 1) with rounded addition;
     * returned items contribute nothing.
     */
    public static double getTotalPrice(List<Item> data) {
        double totalPrice = 0;
        double count = 0;
        for (Item item : data) {
            if (item.getIsBack() != 1) {
                if (item.getIsWeight() == 1) {//称重商品算一件
                    count = DoubleUtil.roundAdd(count,1);
                } else {
                    count = DoubleUtil.roundAdd(count, item.getBuyConut());//商品数
                }
                totalPrice = DoubleUtil.roundAdd(totalPrice, ItemPriceHelper.calcItemBuyPrice(item));
            }
        }
        return DoubleUtil.maybe(totalPrice);
    }

    /**
     * 是否有旧 item
     */
    public boolean hasOldItems(List<Item> items) {
        // Returns true as soon as one item is not new; an empty list gives false.
        boolean hasItem = false;
        for (Item item : items) {
            if (!ItemHelper.isItemNew(item)) {
                return true;
            }
        }
        return hasItem;
    }

    /**
     * 包装费类型，为2时新加的包装费标记为追加
     */
    private int theType;
    /**
     * Set by the caller. A value of 2 makes chooseTakeOut and calcPackItem mark any pack box they
     * create with isAdd = 1.
     */
    public void setTheType(int theType){
        this.theType = theType;
    }
    public int getTheType(){
        return theType;
    }

    /**
     * 从已有的items中获取所有已保存的包装打包item
     */
    public ArrayList<Item> getSavedPackBox(List<Item> data) {
        // Keeps pack boxes that are already saved (not new) and not returned. A null or empty
        // input gives an empty list rather than null.
        ArrayList<Item> items = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return items;
        }

        for (Item item : data) {
            if (ItemHelper.isPackBox(item)) {
                if (!ItemHelper.isItemNew(item) && !ItemHelper.isItemBack(item)) {
                    items.add(item);
                }
            }
        }
        return items;
    }
    /**
     * 打印预结单
     *
     * @param data 当前的商品
     * @param targetOrder 开台的订单
     */

    public void printPreform(List<Item> data, Order targetOrder, double total,String note) {
        // Builds a preliminary bill from saved items only (autoid > 0), sorted ascending, with pay
        // status 3 and the given total; the original price is computed over the whole data list.
        // When targetOrder is given, it supplies identity, table and totals, and its note wins
        // when not empty. Discount, rid and promotion prices are copied only when the view reports
        // the cashier open.
        if (DataUtil.isEmpty(data)) {//无商品
            return;
        }

        Order order = new Order();

        List<Item> items = new ArrayList<>();
        for (Item item : data) {
            //剔除所有新添加的数据
            if (item.getAutoid() != null && item.getAutoid() > 0) {
                items.add(item);
            }
        }
        CollectionsUtil.sortAsc(items);
        order.setItems(items);
        order.setPayModel(0);
        order.setPayStatus(3);
        order.setBackPay(0);
        order.setOuterSupportId(PayOrderUtil.OrderModel.NORMAL_ORDER);
        order.setTotalPrices(total);
        order.setOriginalPrice(PriceHelper.getOrderOriginalPrice(data));
        order.setOrderDate(BaseApp.getInstance().getNowTime());
        //将目标订单的数据写入
        if(targetOrder != null){
            order.setAutoid(targetOrder.getAutoid());
            order.setMachineId(targetOrder.getMachineId());

            order.setTableUid(targetOrder.getTableUid());
            order.setOrderNum(targetOrder.getOrderNum());
            order.setTableNum(targetOrder.getTableNum());
            order.setLocation_card(targetOrder.getLocation_card());
            order.setOrderSeq(targetOrder.getOrderSeq());
            order.setPeopleNumber(targetOrder.getPeopleNumber());

            order.setTotalFee(targetOrder.getOriginalTotalPrice());
            order.setOriginalTotalPrice(targetOrder.getOriginalTotalPrice());
            if(!TextUtils.isEmpty(targetOrder.getNote())){
                order.setNote(targetOrder.getNote());
            }else{
                order.setNote(note);
            }

            if(view.isOpenCashier()){
                order.setDiscountAmount(targetOrder.getDiscountAmount());
                order.setRidPrice(targetOrder.getRidPrice());
                order.setPromotionPrice(targetOrder.getPromotionPrice());
            }

            order.setInvokeSource(targetOrder.getInvokeSource());
            order.setOuterSupportId(targetOrder.getOuterSupportId());

            order.setEmployeeJobNum(targetOrder.getEmployeeJobNum());
        }else{//无，拼接数据
            order.setNote(note);
        }

        // With no order number, the bill is printed locally at once. Otherwise the order is
        // queried by number and the queried order, not the one built above, is printed. Printing
        // is direct unless the "fkewm" preference is set, in which case it follows the upload
        // through MainSweepHelper.uploadOrderToH5.
        boolean isUpload = SpUtil.getBoolean("fkewm");
        if(TextUtils.isEmpty(order.getOrderNum())){//无单号，本地打印
            FileUtil.createPayCode(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_preform));
            ReadyCheckOutPrintEvent printEvent = new ReadyCheckOutPrintEvent(order);
            EventBus.getDefault().post(printEvent, "print_new_client");
        } else {//查询订单 ,需要时上传到H5,再打印
            MainSweepHelper.queryOrderByNum(order.getOrderNum(), new ILoadOderListener() {
                @Override
                public void onLoadOrder(Order order) {
                    if (!isUpload) {//普通打印
                        FileUtil.createPayCode(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_preform));
                        ReadyCheckOutPrintEvent printEvent = new ReadyCheckOutPrintEvent(order);
                        EventBus.getDefault().post(printEvent, "print_new_client");
                    } else {
                        MainSweepHelper.uploadOrderToH5(order, new ILoadResult() {
                            @Override
                            public void onLoadResult(String s) {
                                ReadyCheckOutPrintEvent printEvent = new ReadyCheckOutPrintEvent(order);
                                EventBus.getDefault().post(printEvent, "print_new_client");
                            }
                        });
                    }
                }
            });
        }
        //有台桌时，给从机发送消息
        addSubscription(Observable.just(order.getTableUid()).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return !TextUtils.isEmpty(s);
            }
        }).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String tableUid) {
                Map<String, Object> map = new HashMap<>();
                map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                map.put("classCode", 10001);
                map.put("code", 1018);
                map.put("pid", tableUid);
                return ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(map);
            }
        }), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
            }

            @Override
            protected void onFailure(String msg) {
            }
        });
    }

    /**
     * 给未设置操作员的商品设置当前操作员
     */
    private List<Item> updateItemOperator(List<Item> data) {
        // Fills the current employee only into items whose operator id, name and number are all
        // empty; an item with any of them set keeps its values. The list is changed in place and
        // returned. Null stays null, and a missing employee leaves the list unchanged.
        if (data == null) {
            return null;
        }
        Employee employee = getEmployee();
        if (employee == null) {
            return data;
        }
        for (Item item : data) {
            if (item != null && TextUtils.isEmpty(item.getEmployeeJobId())
                    && TextUtils.isEmpty(item.getEmployeeJobName()) && TextUtils.isEmpty(item.getEmployeeJobNum())) {
                item.setEmployeeJobId(String.valueOf(employee.getId()));
                item.setEmployeeJobNum(employee.getJob_num());
                item.setEmployeeJobName(employee.getName());
            }
        }
        return data;
    }

    /**
     * 根据单号查询订单
     */
    public void queryOrder(String orderNum) {
        // Shows a loading dialog and queries the order by number through the vice order service.
        // An empty or "-1" reply triggers neither view callback. A reply that parses to null, or a
        // request error, toasts and calls queryOrderFail. The third action closes the dialog.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_querying));
        BaseApp.viceNetworkRequest(this, ServiceFactory.findApiService(ViceOrderService.class).quiryOrderByNum(orderNum),
                new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (!TextUtils.isEmpty(s) && !"-1".equals(s)) {
                            Order order = JSON.parseObject(s, Order.class);
                            if (order != null) {
                                view.queryOrderSuccess(order);
                            } else {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_query_order_fail));
                                view.queryOrderFail();
                            }
                        }
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String msg) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_query_order_fail));
                        view.queryOrderFail();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        view.closeLoadingDialog();
                    }
                });
    }

    /**
     * 查询台桌
     */
    public void queryTable(String tableUid) {
        // Subscribed directly rather than through addSubscription. An empty reply is routed to
        // onFailure, and both that and a request error report null to queryTableSuccess, so the
        // view must accept a null area.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        map.put("classCode", 10001);
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("pid", tableUid);
        map.put("code", 1007);
        ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(map)
                .compose(new SwitchSchedulers<>()).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    DiningArea area = JSON.parseObject(s, DiningArea.class);
                    view.queryTableSuccess(area);
                } else {
                    onFailure("");
                }
            }

            @Override
            protected void onFailure(String msg) {
                view.queryTableSuccess(null);
            }
        });
    }

    /**
     * Asks the model for the shop's deal menu goods with the flag "1". A failure leaves the view
     * unchanged.
     */
    public void queryDealMenuGoods() {
        addSubscription(model.queryDealMenuGoods(BaseApp.getInstance().getShopperDetail().getShopper_id(), "1"),
                new RxSubscriber<QueryDealMenuGoodsListBean>() {
                    @Override
                    protected void onSuccess(QueryDealMenuGoodsListBean bean) {
                        view.onQueryDealMenuGoods(bean);
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }
                });
    }

    /**
     * 根据单号查询会员信息，从机走主机请求
     */
    public void queryMemberInfo(String orderNum) {
        // A vice device asks the main device through payOperation and shows the member only for a
        // non-empty reply; errors are toasted. The main device reads MemberInfoBiz locally and
        // passes the result to the view even when it is null.
        if (BaseApp.getInstance().isVice) {
            Map<String, Object> map = new HashMap<>(3);
            map.put("classCode", 9000);
            map.put("code", 9110);
            map.put("orderNum", orderNum);
            addSubscription(ServiceFactory.findApiService(ViceMachineService.class).payOperation(map),
                    new RxSubscriber<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                MemberInfo info = JSON.parseObject(s, MemberInfo.class);
                                view.showMemberInfo(info);
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            ToastUtil.showShort(msg);
                        }
                    });
        } else {
            MemberInfo info = IManager.ManagerFactory.getService(MemberInfoBiz.class).getMemberInfoByOrderNum(orderNum);
            view.showMemberInfo(info);
        }
    }

    //重退菜询问逻辑，需要从机在线处理kds信息回映，否则该操作将无法正常进行
    private boolean kdsRetireAsk(final Order turnoverOrder, final Order order, final List<Item> furnitureItems){
        //无原订单无法走重退逻辑
        if(order == null){
            return false;
        }
        // turnoverOrder is the order returned by placement, and order is the request's starting
        // order. The method returns true, telling the caller to skip onLoadSaveOrder, when the
        // returned id is -20181010L (the reply wait starts) or -20181012L (only a toast). Any
        // other id, or a null starting order, returns false.
        if(turnoverOrder.get_id()==-20181010L){

            final String orderNum=order.getOrderNum();

            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_returning_and_wait));
            //先执行开台功能
            if (!TextUtils.isEmpty(order.getTableUid())) {
                // Table orders refresh the table view and reset the table name; any other order
                // reports a created order to the view.
                EventBus.getDefault().post(order.getOrderNum(), "UpdataDiningAreaRefreshorder");
                EventBus.getDefault().post("0","diningareaname");
            }else{
                view.onCreateOrderResult();
            }

            //生成重退菜请求，并记录等待回复的商品
            final RetireRequestModel retireRequestModel = KdsItemHelper.getRetireRequestModel(order, furnitureItems);
            // Each good gets the send time as its unit, which acts as a token. waitingForRetire
            // counts a good as unanswered only when the map still holds the same itemId with the
            // same unit. Putting a fresh inner map under the order number drops goods recorded by
            // an earlier call for that order, so an older timer finds nothing matching for them.
            long time=System.currentTimeMillis();
            // The timer and the retry path lock on the same static map before reading or changing
            // it.
            synchronized (retireOrderNumToGoodsMap){
                Map<Long, PushOrderRequestModel.Good> goodsIdSet = new HashMap<>();
                retireOrderNumToGoodsMap.put(orderNum,goodsIdSet);
                for(final PushOrderRequestModel.Good g:retireRequestModel.goods){
                    g.unit=""+time;
                    goodsIdSet.put(g.itemId,g);
                }
            }
            //根据单号去查询活动商品map,若超时后map仍有商品，则说明kds没有处理，给出反馈
            waitingForRetire(orderNum,retireRequestModel.goods);

            return true;

        }else if(turnoverOrder.get_id()==-20181012L){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_retry_return_two_nimute));
            return true;
        }

        return false;
    }

    /**
     * 根据单号去查询商品活动map,
     * map有值：说明业务流程在超时时间内没有回复，中断逻辑，并反馈结果
     * map无值：说明业务流程在超时时间内前已处理，什么都不需要做
     * @param orderNum
     * @param goods
     */

    private void waitingForRetire(final String orderNum, final List<PushOrderRequestModel.Good> goods) {
        // Runs on the main thread 120 s later and checks the order's entry; a missing or empty
        // entry means every good was answered. Otherwise each good of the request is taken off the
        // list. A good still present with the same unit is dropped from the map and gets its own
        // dialog offering to resend, retire directly or cancel. When the map runs empty, its order
        // key is removed and the loop ends.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (retireOrderNumToGoodsMap) {
                    Map<Long, PushOrderRequestModel.Good> good = DishCartPresenter.retireOrderNumToGoodsMap.get(orderNum);
                    if (good == null || good.isEmpty()) {//业务确定无需任何操作
                        return;
                    }
                    //遍历请求中的商品，遍历过的从列表中移除
                    Iterator<PushOrderRequestModel.Good> iterator = goods.iterator();
                    while (iterator.hasNext()) {
                        final PushOrderRequestModel.Good g = iterator.next();
                        iterator.remove();
                        PushOrderRequestModel.Good good1 = good.get(g.itemId);
                        if (good1 != null && g.unit.equals(good1.unit)) {
                            //说明kds屏幕未返还的商品
                            good.remove(g.itemId);
                            // The dialog label uses demands index 1, prefixed with the table text,
                            // when it is set; otherwise it uses index 2 as is. Index 0 becomes the
                            // desc of any follow-up request.
                            String s1 = g.demands.get(1);
                            String s = "";
                            if (TextUtils.isEmpty(s1)) {
                                s = g.demands.get(2);
                            } else {
                                s = StringXmlUtil.getInstance().getString(R.string.table) + s1;
                            }
                            KdsRetireResultDialog kdsRetireResultDialog = KdsRetireResultDialog.newInstanceChoose(s + StringXmlUtil.getInstance().getString(R.string.dish_return_meal_fail), s + StringXmlUtil.getInstance().getString(R.string.dish_return_meal_tip_timeout, g.name));
                            final String tabNumStr = s;
                            kdsRetireResultDialog.setIRetireResult(new KdsRetireResultDialog.IRetireResult() {
                                @Override
                                public void onContinueApply() {
                                    // Resends just this good to the KDS device. Code 10000 puts
                                    // the good back in the map with a fresh unit, recreating the
                                    // order entry if it was removed, and starts a new 120 s wait
                                    // for it. Any other code, or an error, toasts.
                                    RetireRequestModel retireRequestModel = new RetireRequestModel();
                                    retireRequestModel.goods = new ArrayList<>();
                                    retireRequestModel.desc = g.demands.get(0);
                                    retireRequestModel.goods.add(g);
                                    BaseApp.viceNetworkRequest(DishCartPresenter.this, ServiceFactory.findApiService(VicePosReceiveService.class).
                                                    sendRetireMessageToKdsDevice(new BaseRequestModel<RetireRequestModel>(1, retireRequestModel)),
                                            new Action1<BaseResponseModel>() {//向从屏发送消息
                                                @Override
                                                public void call(BaseResponseModel baseResponseModel) {
                                                    if (baseResponseModel.getCode() == 10000) {//若成功，则更新数据到map,重新等待
                                                        synchronized (retireOrderNumToGoodsMap) {
                                                            Map<Long, PushOrderRequestModel.Good> good = DishCartPresenter.retireOrderNumToGoodsMap.get(orderNum);
                                                            if (good == null) {
                                                                good = new HashMap<>();
                                                                DishCartPresenter.retireOrderNumToGoodsMap.put(orderNum, good);
                                                            }
                                                            long time = System.currentTimeMillis();
                                                            g.unit = "" + time;
                                                            good.put(g.itemId, g);
                                                            waitingForRetire(orderNum, retireRequestModel.goods);
                                                        }
                                                    } else {
                                                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_return_meal_tip_fail_and_retry, g.name));
                                                    }
                                                }
                                            }, new Action1<String>() {//继续申请失败，给出提示
                                                @Override
                                                public void call(String msg) {
                                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_return_meal_tip_fail_and_retry, g.name));
                                                }
                                            });
                                }

                                @Override
                                public void onDirectRetire() {
                                    // Reports this good as retired through
                                    // onReceivedRetireDishFromKdsDevice without waiting for KDS.
                                    // Code 10000 shows a confirmation dialog on the current
                                    // activity, and anything else toasts. The good is not put back
                                    // into the map.
                                    RetireRequestModel retireRequestModel = new RetireRequestModel();
                                    retireRequestModel.goods = new ArrayList<>();
                                    retireRequestModel.desc = g.demands.get(0);
                                    retireRequestModel.goods.add(g);
                                    BaseApp.viceNetworkRequest(DishCartPresenter.this, ServiceFactory.findApiService(VicePosReceiveService.class).onReceivedRetireDishFromKdsDevice(new BaseRequestModel<RetireRequestModel>(1, retireRequestModel)), new Action1<BaseResponseModel>() {
                                        @Override
                                        public void call(BaseResponseModel baseResponseModel) {
                                            if (baseResponseModel.getCode() == 10000) {
                                                KdsRetireResultDialog retireResultDialog = KdsRetireResultDialog.newInstance(StringXmlUtil.getInstance().getString(R.string.dish_return_meal_success2, tabNumStr),
                                                        StringXmlUtil.getInstance().getString(R.string.dish_reform_kitchen_return_meal, tabNumStr, g.name),
                                                        true, StringXmlUtil.getInstance().getString(R.string.text_i_see));
                                                FragmentManager fm = ((AppCompatActivity) SuperApplication.currentActivity()).getSupportFragmentManager();
                                                retireResultDialog.show(fm, "kdsRetireConfirmDialog");
                                            } else {
                                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_return_meal_fail2, g.name));
                                            }
                                        }
                                    }, new Action1<String>() {
                                        @Override
                                        public void call(String msg) {
                                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_return_meal_fail2, g.name));
                                        }
                                    });
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                            // The current activity must be an AppCompatActivity, or the cast
                            // throws before the dialog is shown.
                            kdsRetireResultDialog.show(((AppCompatActivity) SuperApplication.currentActivity()).getSupportFragmentManager(), "kdsRetireResultDialog");
                            //活动商品都已处理，结束操作
                            if (good.isEmpty()) {
                                DishCartPresenter.retireOrderNumToGoodsMap.remove(orderNum);
                                return;
                            }
                        }
                    }
                }
            }
        }, 120000);//120000ms == 120s == 2m
    }

    /**
     * 商品下单成功或者失败的处理
     */
    private void onLoadSaveOrder(int type, Order o) {
        // Branches on table and pay model: a table order with pay model 10, a table order with pay
        // model 0 (straight to payment), a non-table order with pay model 10, and any other order
        // (straight to payment). Before that, a dining-cabinet device uploads each non-table order
        // through doPostAddOrder.
        if(BaseApp.getInstance().HAS_DININGCABINET && TextUtils.isEmpty(o.getTableUid())){//餐柜 外带
            doPostAddOrder(o);
        }
        //开台操作
        if (!TextUtils.isEmpty(o.getTableUid())&&o.getPayModel()==10) {
            // For type 4, the weight and private-prop checks run again on the saved items. A
            // failure returns here, before printing and upload; otherwise the cart is refreshed
            // and payment opens with type 1. Type 3 resets the table name and, in dish model 6 or
            // 7, refreshes the pad cart.
            EventBus.getDefault().post(o.getOrderNum(), "UpdataDiningAreaRefreshorder");
            //若操作的类型是结账
            if (type == 4) {
                for (Item item : o.getItems()) {
                    if (item.getIsBack() != 1 && item.getIsWeight() == 1 & item.getBuyConut() == 0) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_weght_up_first));
                        return;
                    }
                    if(!checkItemBindProp(item)){
                        ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(R.string.text_set_goods_setting_private_prop, item.getGoodsName()));
                        return;
                    }
                }
                view.refreshOrderAndCart(o);
                view.gotoPayAct(1, o);
            } else if(type == 3){

                EventBus.getDefault().post("0", "diningareaname");

                int dishModelType = SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE);
                if (dishModelType == 6 || dishModelType == 7) {
                    // 服务员点餐，信息显示在占用台桌左边，并保存打印
                    view.refreshCartOnPadPlaceOrder(o);
                }
            }

            // Every table order with pay model 10 is printed here, except a type 4 call made while
            // preOrderAndCheck holds "结账".
            if(preOrderAndCheck.equals("结账") && type == 4){
                preOrderAndCheck = "";
            }else{
                //预下单打印
                printOrder(o);
            }

            // Orders with a table number are uploaded through doPostAddOrder_koubei when
            // KoubeiHelper matches them, and otherwise through doPostAddOrder while
            // AppConfig.scanstart is on.
            if(!TextUtils.isEmpty(o.getTableNum()) && KoubeiHelper.isKoubeiOrder(o)){
                doPostAddOrder_koubei("update", o, "WAIT_PAY");
            }else if(!TextUtils.isEmpty(o.getTableNum()) && AppConfig.scanstart){
                doPostAddOrder(o);
            }

        } else if (!TextUtils.isEmpty(o.getTableUid())&&o.getPayModel()==0) {//若为开台结账，则直接进入收银
            if(!TextUtils.isEmpty(o.getTableNum()) && KoubeiHelper.isKoubeiOrder(o)){
                doPostAddOrder_koubei("update", o, "WAIT_PAY");
            }else if(!TextUtils.isEmpty(o.getTableNum()) && AppConfig.scanstart){
                doPostAddOrder(o);
            }

            view.refreshOrderAndCart(o);
            view.gotoPayAct(1, o);
        } else if (o.getPayModel()==10) {
            // The pad path applies only when the top activity is PadDishActivity and the dish
            // model type is 6 or 7; it prints without opening payment. Otherwise the guest display
            // resets and the order prints. Payment then opens only for type 4 or an order with a
            // location card, after the same weight and prop checks.
            int dishModelType = SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE);
            //判断是否Pad模式且为服务员点餐
            if ((BaseApp.getTopActivity() instanceof PadDishActivity)&& (dishModelType==6||dishModelType==7)){
                // 服务员点餐，信息显示在占用台桌左边，并保存打印
                view.refreshCartOnPadPlaceOrder(o);
                printOrder(o);
            }else {
                //唤醒客显
                EventBus.getDefault().post(new GuestShowEvent(true, new String[]{"0.0"}, false), "guest_show");
                view.onCreateOrderResult();
                //打印订单
                printOrder(o);
                if(type == 4 || !TextUtils.isEmpty(o.getLocation_card())){//结账或是餐位不为空
                    for (Item item : o.getItems()) {
                        if (item.getIsBack() != 1 && item.getIsWeight() == 1 & item.getBuyConut() == 0) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_weght_up_first));
                            return;
                        }
                        if(!checkItemBindProp(item)){
                            ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(R.string.text_set_goods_setting_private_prop, item.getGoodsName()));
                            return;
                        }
                    }
                    view.refreshOrderAndCart(o);
                    view.gotoPayAct(1, o);
                }
            }
        } else {
            view.refreshOrderAndCart(o);
            view.gotoPayAct(1, o);
        }
    }

    /**
     * 订单存到餐柜
     * @param o
     */
    public static void doPostAddOrder(Order o){//外带订单上传，交给从机后台请求

        // Prepares a clone of the order for upload. Each item's size id is set from its sid. A
        // cook is added to the item props as a prop with zero type and class ids. Package details
        // take their total prop price. Combination packages add the sum of their details' plus
        // prices to the buy and original price, so a combination at 30.0 with details adding 2.0
        // and 1.5 becomes 33.5.
        Order clone = null;
        try {
            clone = (Order)o.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        for(Item item : clone.getItems()){
            item.setSizeId(item.getSid());
            //做法转为属性
            ItemCookEty itemCook = item.getItemCook();
            if(itemCook != null){
                ItemProp prop = new ItemProp();

                prop.setTypeId(0L);
                prop.setTypeName("");

                prop.setPropClassId(0L);
                prop.setPropClassName("");

                prop.setGoodsId(itemCook.getGoods_id());
                prop.setPropId(itemCook.getCook_id());
                prop.setPropName(itemCook.getCook_name());
                prop.setPropValue(itemCook.getCook_price());

                prop.setItemCount(item.getBuyConut());
                prop.setItemPrice(item.getBuyPrice());

                List<ItemProp> itemPros = item.getItemProps();
                if(itemPros == null){
                    itemPros = new ArrayList<>();
                }
                itemPros.add(prop);

                item.setItemProps(itemPros);

            }
            for(GroupPackageItem groupPackageItem : item.getItemDetails()){
                groupPackageItem.setPropPrice(groupPackageItem.getPropTotalPrice());
            }
            if(item.getIsPackageGoods() == PackageEnum.COMBINATION.getValue()){
                //组合套餐加上加价
                double plusTotal = 0;
                List<GroupPackageItem> itemDetails = item.getItemDetails();
                if (!DataUtil.isEmpty(itemDetails)) {
                    for (GroupPackageItem groupItem : itemDetails) {
                        plusTotal += groupItem.getPlusPrice();
                    }
                }
                item.setBuyPrice(DoubleUtil.add(item.getBuyPrice(), plusTotal));
                item.setOriginalPrice(DoubleUtil.add(item.getOriginalPrice(), plusTotal));
            }
        }

        String jsonOrder = JSON.toJSONString(clone);
        String orderNum = clone.getOrderNum();
        List<Item> items = clone.getItems();
        String itemUids = "[]";//退菜商品的id
        if(items != null){
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            // Example: items with ids 5 (returned), 7 (not returned) and 9 (returned) give
            // "[5,9]". A list with no such item leaves "[]", and a null list keeps the default
            // "[]".
            for (int i = 0; i < items.size(); i++) {
                // Only retired items that have a database id are listed, separated by commas.
                if (items.get(i).get_id() != null) {
                    if (items.get(i).getIsBack() == 1) {
                        if (sb.length() > 1) {
                            sb.append(",");
                        }
                        sb.append(items.get(i).get_id());
                    }
                }
            }
            sb.append("]");
            itemUids = sb.toString();
        }
        // orderNum is sent empty in the params while the record carries the real number. orderType
        // "2" is added only on a dining-cabinet device.
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("operationType", "update");
        params.put("jsonOrder", jsonOrder);
        params.put("orderNum", "");
        params.put("itemIds", itemUids);
        if(BaseApp.getInstance().HAS_DININGCABINET){//是餐柜  外带存到餐柜
            params.put("orderType", "2");
        }

        //生成网络请求记录，交给后台处理
        NetworkRequestRecording networkRequestRecording = new NetworkRequestRecording();
        networkRequestRecording.setParams(JSON.toJSONString(params));
        networkRequestRecording.setCount(0);
        networkRequestRecording.setCreateTime(new Date());
        networkRequestRecording.setUpdateTime(new Date());
        networkRequestRecording.setOrderNum(orderNum);
        networkRequestRecording.setSourceType(1);
        networkRequestRecording.setUrl("ajax/uploadOrderForBagItem.htm");

        Map<String, Object> recordParams = new HashMap<>();
        recordParams.put("classCode", 16600);
        recordParams.put("record", JSON.toJSON(networkRequestRecording));
        ViceMachineService viceMachineService = ServiceFactory.findApiService(ViceMachineService.class);

        BaseApp.viceNetworkBackgroundRequest(viceMachineService.operateNetWorkRequestRecording(recordParams), new Action1<String>() {
            @Override
            public void call(String s) {
            }
        }, new Action1<String>() {
            @Override
            public void call(String s) {
            }
        });
    }

    /**
     * Uploads the order with the given operation type and status through the top thread-pool
     * subscription; success and failure are both ignored.
     */
    public void doPostAddOrder_koubei(String type, Order order, String status) {
        addSubscriptionThreadPoolProxyTop(new KoubeiPostPayModel().uploadOrder(type, order, status), new RxSubscriber<Boolean>() {
            @Override
            protected void onFailure(String msg) {
            }
            @Override
            protected void onSuccess(Boolean aBoolean) {

            }
        });
    }

    /**
     * 校验商品是否绑定私有属性
     * @param item
     * @return true 校验通过或者不需要做校验，false 校验失败
     */
    private boolean checkItemBindProp(Item item){
        // Returns true for returned items, for items without private props, or when the
        // private-prop setting (on by default) is off. Otherwise at least one item prop id must
        // match a private prop id. Example: private props 11 and 12 with item props [12] pass,
        // while item props [13] or none fail.
        if (item.getIsBack() == 1) {
            return true;
        }
        List<GoodsPrivatePropEty> privatePropList = item.getPrivatePropList();
        if(!DataUtil.isEmpty(privatePropList)){
            boolean isBind = SpUtil.getBoolean(Constants.IS_OPEN_PRIVATE_PROP,true);
            if(isBind){//开启了配置，才进行验证
                LongSparseArray<GoodsPrivatePropEty> ids = new LongSparseArray<>();
                for(GoodsPrivatePropEty ety : privatePropList){
                    ids.put(NumberUtil.parseLong(ety.getProp_id()),ety);
                }
                List<ItemProp> itemProps = item.getItemProps();
                if(!DataUtil.isEmpty(itemProps)){
                    for(ItemProp prop : itemProps){
                        GoodsPrivatePropEty ety = ids.get(prop.getPropId());
                        if(ety != null){
                            return true;
                        }
                    }
                }
                return false;
            }else{
                return true;
            }

        }
        return true;
    }

    /**
     * 开台预下单打印
     * @param order
     */
    public static void printOrder(Order order){
        // Prints only for pay status 1, 3 or 5; other statuses print nothing. Discount, rid and
        // promotion amounts are zeroed on the passed order itself before cloning, so the caller's
        // object keeps the zeros. Normal orders have the clone's items sorted before printing, and
        // other orders send the clone as is.
        if (order.getPayStatus() == 1||order.getPayStatus() == 3||order.getPayStatus() == 5) {//账单打印
            order.setDiscountAmount(0);   //优惠
            order.setRidPrice(0);         //抹零
            order.setPromotionPrice(0);   //促销

            Order clone = null;
            try {
                clone = (Order)order.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId() && clone != null) {
                List<Item> items = ItemSortHelper.orderItemSort(clone.getItems(), true);
                clone.setItems(items);
                BackGoodReceiptPrintEvent receiptPrintEvent = new BackGoodReceiptPrintEvent(clone);
                EventBus.getDefault().post(receiptPrintEvent, "print_new_client");
            } else {
                EventBus.getDefault().post(new BackGoodReceiptPrintEvent(clone), "print_new_client");
            }
        }
    }

}
