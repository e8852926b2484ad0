package com.ixdenex.waimai.inner.box.presenter;

import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.Session;
import com.ixdenex.base.bean.ShopStatus;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.BoxTakeoutService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.print.inner.event.impl.TakeOutOrderPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.waimai.inner.box.model.BoxTakeoutModel;
import com.ixdenex.waimai.inner.box.view.IBoxTakeoutView;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class BoxTakeoutPresenter extends MVPPresenter<IBoxTakeoutView, BoxTakeoutModel> {
    private int tabPosition = 1;//当前的tab页面  1：未确认，2：未配送，3：已完成
    private boolean isAutoGetOrder = false;//是否自动接单
    private boolean isAutoSend = false;//是否自动配送
    private boolean isShopOpen = false;//商家营业状态
    private int sendType = 0;//商家配送方式
    private int selectPosition = -1;    //当前选择的订单位置
    private OrderOuter selectOrderOuter = null;    //当前选择的订单
    private boolean isNotConfigTakeout = false;//是否未配置外卖信息
    private String TAG_LOG = "BoxTakeoutP";

    @Override
    protected BoxTakeoutModel createModel() {
        return new BoxTakeoutModel();
    }

    @Override
    protected void initData() {
        //读取缓存保存的是否自动接单以及自动配送状态
        isAutoGetOrder = SpUtil.getBoolean("box_takeout_auto_getorder", false);
        isAutoSend = SpUtil.getBoolean("box_takeout_auto_send", false);
        isShopOpen = SpUtil.getBoolean("box_takeout_open_status", false);
        sendType = SpUtil.getInt("box_takeout_send_type", 0);
        //保存状态至外接屏显示点选后状态
        SpUtil.putBoolean("box_auto_order_receive", isAutoGetOrder);
        SpUtil.putBoolean("box_auto_send", isAutoSend);
        SpUtil.putBoolean("box_business_status", isShopOpen);
        SpUtil.putInt("box_send_mode", sendType);
    }

    //获取商家营业状况和未确认订单列表
    public void initData4UI() {
        getShopOpenStatus();//获取商家营业状况
        getUnsureOrder("");//获取所有的未确认订单
    }


    //获取商家营业状况
    private void getShopOpenStatus() {
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        addSubscription(ServiceFactory.findApiService(BoxTakeoutService.class).getShopStatus(shopperId)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(httpResult -> {
                    if (httpResult == null) {
                        throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_data_format_error));
                    }
                    if (!TextUtils.equals(httpResult.getCode(), "10000")) {
                        throw new ApiException(httpResult.getMsg());
                    }
                    return true;
                })
                .map(httpResult -> {
                    ShopStatus shopStatus = null;
                    if (httpResult.getData() != null) {
                        isNotConfigTakeout = false;
                        shopStatus = httpResult.getData();
                        return shopStatus;
                    }
                    //未配置外卖信息时重置营业及配送状态
                    isNotConfigTakeout = true;
                    isShopOpen = false;
                    sendType = 0;
                    isAutoSend = false;
                    view.onLoadShopInfo(isShopOpen);
                    SpUtil.putBoolean("box_takeout_open_status", isShopOpen);
                    SpUtil.putInt("box_takeout_send_type", sendType);

                    SpUtil.putBoolean("box_takeout_auto_send", isAutoSend);
                    SpUtil.putBoolean("box_business_status", isShopOpen);
                    SpUtil.putInt("box_send_mode", sendType);
                    SpUtil.putBoolean("box_auto_send", isShopOpen);
                    view.ifOpenWaimai(false );
                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_didnot_config_waimai_info));
                })
                , new RxSubscriber<ShopStatus>() {
                    @Override
                    protected void onSuccess(ShopStatus bean) {
                        isShopOpen = bean.getTakeOutOpen() == 1;
                        sendType = bean.getTakeOutMethod();

                        SpUtil.putBoolean("box_takeout_open_status", isShopOpen);
                        SpUtil.putInt("box_takeout_send_type", sendType);

                        SpUtil.putBoolean("box_business_status", isShopOpen);
                        SpUtil.putInt("box_send_mode", sendType);

                        view.onLoadShopInfo(isShopOpen);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "商家外卖获取营业状态" + msg);
                        ToastUtil.showShort(msg);
                    }
                });
    }


    //修改商家营业状态
    private void changeShopOpenStatus(boolean isOpen) {
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        addSubscription(ServiceFactory.findApiService(BoxTakeoutService.class)
                        .changeShopOpenStatus(shopperId, isOpen ? 1 : 0),
                new RxSubscriber<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult data) {
                        if (data == null) {
                            return;
                        }
                        boolean isSuccess = TextUtils.equals("10000", data.getCode());
                        if (isSuccess) {
                            isShopOpen = isOpen;
                            SpUtil.putBoolean("box_takeout_open_status", isShopOpen);
                            SpUtil.putBoolean("box_business_status", isShopOpen);
                        }
                        view.onLoadShopInfo(isShopOpen);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(msg);
                    }

                    @Override
                    public void onStart() {
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoadingDialog();
                    }
                });
    }


    //获取未确认订单
    private void getUnsureOrder(String content) {
        boolean isReal = !TextUtils.isEmpty(content);

        if (isReal) {
            view.showLoadingDialog();
        } else {
            view.autoRefreshAnimationOnly();
        }
        addSubscription(model.getUnsureTakeoutOrders(content),
                new RxSubscriber<List<OrderOuter>>() {
                    @Override
                    protected void onSuccess(List<OrderOuter> list) {
                        if (1 == tabPosition) {
                            view.refreshOrderList(list);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "getUnsureOrder", "商家外卖获取未确认订单", msg);
                        ToastUtil.showShort(msg);
                    }

                    @Override
                    public void onCompleted() {
                        if (isReal) {
                            view.dismissLoadingDialog();
                        } else {
                            view.hideRefresh();
                        }
                    }
                });
    }

    //获取未配送订单
    private void getUnSendOrder(String content) {
        view.autoRefreshAnimationOnly();
        addSubscription(model.getUnsendOrders(content), new RxSubscriber<List<OrderOuter>>() {
            @Override
            protected void onSuccess(List<OrderOuter> list) {
                if (tabPosition == 2) {
                    view.refreshOrderList(list);
                }
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService(TAG_LOG, "商家外卖获取未配送订单" + msg);
            }

            @Override
            public void onCompleted() {
                view.hideRefresh();
            }
        });
    }

    //获取已完成订单
    private void getFinishOrder(String content) {
        view.autoRefreshAnimationOnly();

        addSubscription(model.getFinishOrders(content), new RxSubscriber<List<OrderOuter>>() {
            @Override
            protected void onSuccess(List<OrderOuter> list) {
                if (tabPosition == 3) {
                    view.refreshOrderList(list);
                }
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService(TAG_LOG, "商家外卖获取已完成订单" + msg);
            }

            @Override
            public void onCompleted() {
                view.hideRefresh();
            }
        });
    }


    //营业状态改变
    public void shopOpenStatusChange(boolean isOpen) {

        if (isNotConfigTakeout) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_didnot_config_waimai_info));
            return;
        }
        changeShopOpenStatus(isOpen);
    }

    public boolean isShopOpen() {
        return isShopOpen;
    }


    //自动接单状态改变
    public void autoGetOrderStatusChange(boolean isChecked) {
        if (isNotConfigTakeout) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_didnot_config_waimai_info));
        }
        SpUtil.putBoolean("box_takeout_auto_getorder", isChecked);
        isAutoGetOrder = isChecked;
    }


    public boolean isAutoGetOrder() {
        return isAutoGetOrder;
    }


    //tab页面改变
    public void tabChange(int position) {
        tabPosition = position;
        selectPosition = -1;
        selectOrderOuter = null;
        getorderList("");
    }

    //根据tab页面，获取不同的订单列表
    public void getorderList(String str) {
        selectPosition = -1;
        selectOrderOuter = null;
        switch (tabPosition) {
            case 1:
                getUnsureOrder(str);
                break;
            case 2:
                getUnSendOrder(str);
                break;
            case 3:
                getFinishOrder(str);
                break;
            default:
                break;
        }
    }

    //订单item点击事件
    public void orderItemClick(int position) {
        selectPosition = position;
        selectOrderOuter = view.getOrderList().get(selectPosition);
        view.refreshItemList(model.getItemList(selectOrderOuter));
        if (3 == tabPosition) {
            if (selectOrderOuter.getOrderStatus() == 21 && selectOrderOuter.getSendStatus() == 21) {
                view.showThreeButton();
            } else {
                view.hiddenThreeButton();
            }
            if (selectOrderOuter.getOrderStatus() == 21 && (selectOrderOuter.getSendStatus() == 21 || selectOrderOuter.getSendStatus() != 4 && selectOrderOuter.getSendStatus() != 5)) {
                view.showOneButton();
            } else {
                view.hiddeOneButton();
            }
        }
    }

    //第一个按钮点击事件，未确认时是拒单，未配送和已完成时是取消订单
    public void btnOneClick() {
        switch (tabPosition) {
            case 1:
                if (JurisdictionService.getInstance().checkPermission("外卖拒单", true)) {

                    view.showCancelDialog();
                }
                break;
            case 2:
            case 3:
                view.showCancelOrderDialog();
                break;
            default:
                break;
        }
    }

    public void btnTwoClick() {
        switch (tabPosition) {
            case 1:
                if (selectOrderOuter != null) {
                    if (JurisdictionService.getInstance().checkPermission("外卖接单", true)) {

                        doGetOrder(selectOrderOuter, isAutoSend, sendType);
                    }
                }
                break;
            case 2:
                if (sendType == 0) {
                    view.showSendPhoneDialog();
                } else {
                    view.showSendTypeDialog();
                }
                break;
            case 3:
                if (JurisdictionService.getInstance().checkPermission("外卖推后厨", true)) {
                    printOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 商家外卖接单
     */
    private void doGetOrder(OrderOuter orderOuter, boolean isAutoSend, int sendType) {
        addSubscription(model.doGetOrder(orderOuter, isAutoSend, sendType), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean data) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.getorders));
                view.removeOrder(selectPosition);
                view.clearOrderDetailInfo();
                selectPosition = -1;
                selectOrderOuter = null;
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "doGetOrder", "商家外卖接单", msg);
                ToastUtil.showShort(msg);
            }

            @Override
            public void onStart() {
                view.showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                view.dismissLoadingDialog();
                IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(orderOuter.getOrderNum());
            }
        });
    }

    /**
     * 商家外卖配送
     *
     * @param ifLocalSend 为 0 时按商家配送方式配送，否则配送方式为 0
     * @param phone       骑手手机号
     */
    public void doSend(int ifLocalSend, String phone) {
        if (selectOrderOuter == null) {
            return;
        }
        int sendMode = ifLocalSend == 0 ? sendType : 0;

        addSubscription(model.doSend(selectOrderOuter, sendMode, phone), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean data) {
                view.removeOrder(selectPosition);
                view.clearOrderDetailInfo();
                selectPosition = -1;
                selectOrderOuter = null;
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "doSend", "商家外卖配送", msg);

                ToastUtil.showShort(msg);
            }

            @Override
            public void onStart() {
                view.showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                view.dismissLoadingDialog();
            }
        });
    }

    //商家外卖拒单
    public void doRefuesd(String content) {
        if (selectOrderOuter == null) {
            return;
        }
        IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(selectOrderOuter.getOrderNum());

        addSubscription(model.doRefused(selectOrderOuter.getOrderNum(), content, String.valueOf(selectOrderOuter.getIsChainStore())),
                new RxSubscriber<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult data) {
                        if (data.getCode().equals("10000")) {
                            view.removeOrder(selectPosition);
                            view.clearOrderDetailInfo();
                            selectPosition = -1;
                            selectOrderOuter = null;
                            view.clearButtonStyle();
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_reject_order));
                        } else {
                            ToastUtil.showShort(data.getMsg());
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "doRefuesd", "商家外卖拒单", msg);

                        ToastUtil.showShort(msg);
                    }

                    @Override
                    public void onStart() {
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    //取消订单
    public void cancelOrder() {
        if (selectOrderOuter == null) {
            return;
        }
        Session.getSession().put("box_takeout_cancel_order", selectOrderOuter.getOrderNum());
        addSubscription(model.cancelOrder(selectOrderOuter.getOrderNum(), selectOrderOuter.getSendType()),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data) {
                        tabChange(tabPosition);
                        view.clearOrderDetailInfo();
                        view.clearOrderListSelected();
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_order_already_cancel));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "cancelOrder", "商家外卖取消订单", msg);
                        ToastUtil.showShort(msg);
                    }

                    @Override
                    public void onStart() {
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        Session.getSession().remove("box_takeout_cancel_order");
                        view.dismissLoadingDialog();
                    }
                });
    }

    //配送完成事件
    public void sendFinish() {
        if (selectOrderOuter == null) {
            return;
        }
        addSubscription(model.sendFinish(selectOrderOuter.getOrderNum()),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data) {
                        tabChange(tabPosition);
                        view.clearOrderDetailInfo();
                        view.clearOrderListSelected();
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.send_finish));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "商家外卖配送完成" + msg);

                        ToastUtil.showShort(msg);
                    }

                    @Override
                    public void onStart() {
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    public int getTabPosition() {
        return tabPosition;
    }


    //打印订单
    private void printOrder() {
        if (selectOrderOuter == null) {
            return;
        }
        addSubscription(rx.Observable.just(selectOrderOuter)
                        .map(new Func1<OrderOuter, Boolean>() {
                            @Override
                            public Boolean call(OrderOuter orderOuter) {
                                //订单有效性校验
                                try {
                                    Order o = IManager.ManagerFactory.getService(OrderBiz.class).
                                            findOrderByOrderNum(orderOuter.getOrderNum());

                                    if (o == null) {
                                        throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_order_un_exist_cannt_print));

                                    }
                                    List<Item> itemList = o.getItems();
                                    if (itemList == null || itemList.size() <= 0) {
                                        throw new ApiException(StringXmlUtil.getInstance().getString(R.string.text_printed_fail2));
                                    }
                                    TakeOutOrderPrintEvent event = new TakeOutOrderPrintEvent(o, orderOuter);
                                    EventBus.getDefault().post(event, "print_new_client");
                                    return true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.text_printed_fail2));
                                }
                            }
                        })
                , new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data) {

                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "printOrder", "商家外卖打印订单", msg);
                    }

                    @Override
                    public void onStart() {
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void batchReceiveOrder(final List<OrderOuter> dataList) {
        view.showLoadingDialog();
        addSubscription(Observable.from(dataList)
                .flatMap(outer -> model.doGetOrder(outer, isAutoSend, sendType))
                , new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data) {
                        view.onLoadBatchReceiverOrderResult(dataList, data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "doGetOrder", "商家外卖批量接单", msg);
                        ToastUtil.showShort(msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.dismissLoadingDialog();
                    }
                });

    }

    /**
     * 更新外卖配送状态
     */
    public void updateDeliveryState(final String orderNum, final int deliveryState) {
        SubscriptionManager.getInstance().addSubscription(
                Observable.just(true).map(new Func1<Boolean, String>() {
                    @Override
                    public String call(Boolean aBoolean) {
                        OrderOuter orderOuter = IManager.ManagerFactory.
                                getService(OrderOuterBiz.class).findOrderOuter(orderNum);
                        if (orderOuter == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.dish_order_no_cz));
                        }

                        if (7 == deliveryState) {
                            if (orderOuter.getSendStatus() != 5) {
                                orderOuter.setSendStatus(1);
                                orderOuter.setOrderStatus(1);
                            }
                        } else {
                            orderOuter.setSendStatus(deliveryState);
                        }
                        IManager.ManagerFactory.
                                getService(OrderOuterBiz.class).updateOrderOuter(orderOuter);
                        return StringXmlUtil.getInstance().getString(R.string.text_delivery_state_updated);
                    }
                }),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        tabChange(3);
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "第三方配送消息：" + data);

                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "第三方配送消息：" + msg);

                    }
                }
        );
    }
}
