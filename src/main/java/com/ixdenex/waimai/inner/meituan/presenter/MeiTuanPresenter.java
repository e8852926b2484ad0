package com.ixdenex.waimai.inner.meituan.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.R;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MeiTuanShopInfo;
import com.ixdenex.base.bean.MeituanOrder;
import com.ixdenex.base.bean.TakeOutServiceEty;
import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MeiTuanManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.print.inner.event.impl.TakeOutOrderPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.MediaPlayUtil2;
import com.ixdenex.tablet.utils.MyPlayer;
import com.ixdenex.tablet.utils.PushMsgUtils;
import com.ixdenex.waimai.inner.meituan.model.MeiTuanModel;
import com.ixdenex.waimai.inner.meituan.view.MeiTuanContract;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 美团外卖 Presenter
 */

public class MeiTuanPresenter extends MVPPresenter<MeiTuanContract.View, MeiTuanModel> implements MeiTuanContract.Presenter {

    private static final String TAG_LOG = "MeiTuanPresen";

    //初始化
    private static boolean ifAuthorize;//是否授权
    private boolean netFlag; //网络标示

    //页面
    private int tabFlag = 1;       //美团外卖标示
    private static boolean autoGetOrder;//自动接单标示
    private List<OrderOuter> meituanAlls = new ArrayList<>(); //外卖订单List

    //商品
    private ArrayList<Item> items = new ArrayList<>();
    private Map<String, String> back_reason = new HashMap<>();//退款原因

    //接口
    private String orderid = ""; //美团订单ID
    private String reason = "申请退款"; //退款原因

    //判断
    private int orderchecked = 0;   //判断是否确认
    private boolean buttonClik = false;
    private int ordercount = 0;
    private int pos;

    private int status; //营业状态码
    private int countlation = 0; //营业状态按钮频繁点击标示
    private MyCount mc;
    private String tipamount; //小费
    private int second;  //设置发生时间 秒
    private int takingindext;
    private int logisticsCode;//物流方案代码
    private double shippingFee;  //配送费

    //订单状态
    private static final String RECEIVED = "1"; //待配送
    private static final String REFUND = "5";  //待处理
    private static final String UNSURE = "0";  //待接单
    private static final String FINISH = ""; //完成
    private static final String DISANFAGN = "8"; //第三方

    private MeiTuanManager meiTuanManager;
    private Context mContext;

    private final int STATUS_ORDERTAKING = 1;
    private final int ORDER_PRINT_ZERO = 0;
    private final int ORDER_PRINT_ONE = 1;
    private int padeIndex = 1;
    private int padeSize = 10;

    public MeiTuanPresenter(Context context) {
        this.mContext = context;
        meiTuanManager = IManager.ManagerFactory.getService(MeiTuanManager.class);
    }

    @Override
    protected MeiTuanModel createModel() {
        return new MeiTuanModel();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    public void initData2() {
        EventBus.getDefault().register(this);
        ifAuthorize = SpUtil.getBoolean("authorize", false);
        autoGetOrder = SpUtil.getBoolean("auto", false);
        view.autoRadiosetChecked(autoGetOrder);
        netFlag = HttpUtil.isNetworkAvailable(mContext);
        if (netFlag) {
            view.setNoOrderTextValue("");
        } else {
            view.setNoOrderTextValue(mContext.getString(R.string.no_network));
        }
        checkBinding(false);
    }


    /**
     * 加载界面服务剩余时间
     */
    private void checkServiceTime() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        map.put("serviceCode", "MEITUANI_WAIMAI");
        addSubscription(ServiceFactory.findApiService(SyncApiService.class).shopperWaimaiService(map), new RxSubscriber<HttpResult<TakeOutServiceEty>>() {
            @Override
            protected void onSuccess(HttpResult<TakeOutServiceEty> httpResult) {
                if (httpResult == null) {
                    view.onLoadServiceTime(false, 0);
                    return;
                }
                if (!httpResult.isWaimaiService()) {
                    view.onLoadServiceTime(false, 0);
                    return;
                }
                onLoadServiceTime(httpResult.getData());
            }

            @Override
            protected void onFailure(String s) {
                view.onLoadServiceTime(false, 0);
            }
        });
    }

    /**
     * 加载界面服务剩余时间
     *
     * @param takeOutServiceEty
     */
    private void onLoadServiceTime(TakeOutServiceEty takeOutServiceEty) {
        if (takeOutServiceEty == null) {
            view.onLoadServiceTime(true, 0);
            return;
        }
        long time = takeOutServiceEty.getEnd_time();
        if (time == 0) {
            view.onLoadServiceTime(true, 0);
            return;
        }
        int endDay = DateUtils.getDayByDate(time);
        endDay = Math.abs(endDay);
        if (endDay <= 0) {
            view.onLoadServiceTime(true, 0);
            return;
        }
        if (endDay >= 4) {
            return;
        }
        view.onLoadServiceTime(true, endDay);
    }

    /**
     * 检查美团绑定状态
     */
    public void checkBinding(boolean ifchecked) {
        if (!ifAuthorize) {
            if (ifchecked) {
                view.showLoadingDialog();
            }
        } else {
            view.hiddenLogin();
            hasAuthorizeGetData();
        }
        checkIsAuthorization();
    }

    /**
     * 已经被绑定获取数据
     */
    private void hasAuthorizeGetData() {
        checkServiceTime();
        if (netFlag) {
            if (autoGetOrder) {
                autoGetOrdersNetWork();
            } else {
                getOrder(true);
            }
            getShopStatus();
        }
        view.thressButtonsChangeGray();
        view.changeOrderListSelecte(-1);
        view.waimaiAdapterChangeData(meituanAlls);
    }

    /**
     * 查询是否授权
     */
    private void checkIsAuthorization() {
        addSubscription(model.checkIsAuthorization(BaseApp.getInstance().getShopperDetail().getShopper_id(), BaseApp.getInstance().getConfigXml().getMachineId()), new RxSubscriber<TakeoutBaseBean<String>>() {
            @Override
            protected void onSuccess(TakeoutBaseBean<String> bean) {
                int code = bean.getCode();
                if (10000 == code) {
                    if (!ifAuthorize) {
                        view.hiddenLogin();
                        SpUtil.putBoolean("authorize", true);
                        hasAuthorizeGetData();
                    }
                    ifAuthorize = true;
                } else if (40004 == code) {
                    view.showLogin();
                    SpUtil.putBoolean("authorize", false);
                    ifAuthorize = false;
                }
                view.dismissLoadingDialog();
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService(TAG_LOG, msg);
                view.dismissLoadingDialog();
            }
        });
    }

    /**
     * 获取在线状态
     */
    private void getShopStatus() {
        if (view == null) return;
        addSubscription(model.getMeituanOpenStatus(BaseApp.getInstance().getShopperDetail().getShopper_id(), BaseApp.getInstance().getConfigXml().getMachineId()), new RxSubscriber<TakeoutBaseBean<List<MeiTuanShopInfo>>>() {
            @Override
            protected void onSuccess(TakeoutBaseBean<List<MeiTuanShopInfo>> bean) {
                if (bean != null && 10000 == bean.getCode()) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        status = bean.getData().get(0).getIsOpen();
                        if (status != STATUS_ORDERTAKING) {
                            view.setOnOffStatusCloseBackground();
                        } else {
                            view.setOnOffStatusOpenBackground();
                        }
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("美团获取营业状态", msg);
            }
        });
    }

    /**
     * 搜索按钮事件
     */
    @Override
    public void orderSearch() {
        searchOrder(getOderStatus(tabFlag), tabFlag);
    }

    private String getOderStatus(int tag) {
        String oderStatus;
        switch (tabFlag) {
            case 1:
                oderStatus = UNSURE;
                break;
            case 2:
                oderStatus = FINISH;
                break;
            case 3:
                oderStatus = RECEIVED;
                break;
            case 8:
                oderStatus = DISANFAGN;
                break;
            default:
                oderStatus = REFUND;
                break;
        }
        return oderStatus;
    }

    //搜索订单
    private void searchOrder(String orderStatus, int tab) {
        view.showLoadingDialog();
        addSubscription(model.searchOrder(getSearchOrderParams(orderStatus)), new RxSubscriber<TakeoutBaseBean<Object>>() {
            @Override
            protected void onSuccess(TakeoutBaseBean<Object> bean) {
                orderResolve(bean, tab, true, true);
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("美团订单搜索", msg);
            }

            @Override
            public void onCompleted() {
                view.dismissLoadingDialog();
            }
        });
    }

    //清除详情
    @Override
    public void clearDetailsData() {
        if (items.size() > 0) {
            items.clear();
        }
        buttonClik = false;
        if (view != null) {
            view.viewClearDetails();
            view.changeOrderListSelecte(-1);
        }
    }

    /**
     * 美团开店绑定
     */
    @Override
    public void goBinding() {
        String url = "https://open-erp.meituan.com/storemap?" +
                "developerId=YOUR_DEVELOPER_ID&businessId=2&ePoiId=" +
                BaseApp.getInstance().getShopperDetail().getShopper_id()
                + "&signKey=YOUR_SIGN_KEY&eName=" + Uri.encode(BaseApp.getInstance().getShopperDetail().getShopperName()) +
                "&callbackUrl=http%3a%2f%2ftakeout.example%2fwmservice%2fmeituanWaimai%2fstoreCallBack.htm";
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri url2 = Uri.parse(url);
        intent.setData(url2);

        if (intent.resolveActivity(mContext.getPackageManager()) != null) {//可以接收
            mContext.startActivity(intent);
        } else {
            view.showToaskMessage(mContext.getString(R.string.download_exloprer));
        }
    }

    /**
     * 获取绑定链接
     * @return
     */
    public String goBindingWebView() {
        String url = "https://open-erp.meituan.com/storemap?" +
                "developerId=YOUR_DEVELOPER_ID&businessId=2&ePoiId=" +
                BaseApp.getInstance().getShopperDetail().getShopper_id()
                + "&signKey=YOUR_SIGN_KEY&eName=" + Uri.encode(BaseApp.getInstance().getShopperDetail().getShopperName()) +
                "&callbackUrl=http%3a%2f%2ftakeout.example%2fwmservice%2fmeituanWaimai%2fstoreCallBack.htm";
        return url;
    }

    /**
     * 开启自动接单
     */
    @Override
    public void chagneAutoStatus(boolean status) {
        if (view == null) return;
        try {
            if (status) {
                if (1 == tabFlag) {
                    meituanAlls.clear();
                    view.waimaiAdapterChangeData(meituanAlls);
                    this.clearDetailsData();
                }
                autoGetOrdersNetWork();
            }
            autoGetOrder = status;
            SpUtil.putBoolean("auto", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openOrCloseOnOffStatus() {
        if (view == null) return;
        if (status == STATUS_ORDERTAKING && countlation == 0) {
            addSubscription(model.closeShopStatus(BaseApp.getInstance().getShopperDetail().getShopper_id(), BaseApp.getInstance().getConfigXml().getMachineId()), new RxSubscriber<TakeoutBaseBean>() {
                @Override
                protected void onSuccess(TakeoutBaseBean bean) {
                    if (10000 == bean.getCode()) {
                        status = 3;
                        view.setOnOffStatusCloseBackground();
                        view.showToaskMessage(mContext.getString(R.string.status_closed));
                    }
                }

                @Override
                protected void onFailure(String msg) {
                    NorlaRixLogger.getLogger().logService("美团营业状态", msg);
                }
            });
            countlation++;
        } else {
            addSubscription(model.openShopStatus(BaseApp.getInstance().getShopperDetail().getShopper_id(), BaseApp.getInstance().getConfigXml().getMachineId()), new RxSubscriber<TakeoutBaseBean>() {
                @Override
                protected void onSuccess(TakeoutBaseBean bean) {
                    if (10000 == bean.getCode()) {
                        status = STATUS_ORDERTAKING;
                        view.setOnOffStatusOpenBackground();
                        if (autoGetOrder) {
                            autoGetOrdersNetWork();
                        } else {
                            getOrder(true);
                        }
                        view.showToaskMessage(mContext.getString(R.string.status_opening));
                    } else {
                        view.setOnOffStatusCloseBackground();
                        view.showToaskMessage(bean.getMsg());
                    }
                }

                @Override
                protected void onFailure(String msg) {
                    view.setOnOffStatusCloseBackground();
                    view.showToaskMessage(msg);
                    NorlaRixLogger.getLogger().logService("美团营业状态", msg);
                }
            });
            countlation = 0;
        }
    }

    /**
     * 清楚外卖订单列表
     */
    @Override
    public void clearWaimaiOrderList() {
        if (view == null) return;
        meituanAlls.clear();
        view.waimaiAdapterChangeData(meituanAlls);
    }

    public void setIndex(boolean flag) {
        if (flag) {
            padeIndex++;
        } else {
            padeIndex = 1;
        }
    }

    /**
     * 接单按钮事件
     */
    @Override
    public void buttonOneClick() {
        if (view == null) return;
        //不同tab页面底部按钮逻辑处理
        if (orderid != null && 1 == tabFlag && buttonClik && ordercount == 0) {
            ordercount++;
            view.thressButtonsChangeGray();
            addOrder();
        } else if (orderid != null && 2 == tabFlag && buttonClik && ordercount == 0 && orderchecked == 0) {
            ordercount++;
            view.thressButtonsChangeGray();
            orderDelivered();
        } else if (orderid != null && (3 == tabFlag || 8 == tabFlag) && buttonClik && ordercount == 0) {
            ordercount++;
            view.thressButtonsChangeGray();
            view.initPrintPopuwindow();
        } else if (orderid != null && 5 == tabFlag && buttonClik && ordercount == 0) {
            ordercount++;
            view.thressButtonsChangeGray();
            acceptRefund();
        }
    }


    /**
     * 拒绝按钮事件
     */
    @Override
    public void buttonTwoClick() {
        if (view == null) return;
        if (orderid != null && 1 == tabFlag && buttonClik) {
            ordercount++;
            view.thressButtonsChangeGray();
            view.initRefusedOrderPopupWindow();
        } else if (orderid != null && 2 == tabFlag && buttonClik && ordercount == 0) {
            ordercount++;
            view.thressButtonsChangeGray();
            view.initPrintPopuwindow();
        } else if (orderid != null && (3 == tabFlag || 8 == tabFlag) && buttonClik && ordercount == 0) {
            ordercount++;
            view.thressButtonsChangeGray();
            view.initDistributionPopuWindow();
        } else if (orderid != null && 5 == tabFlag && buttonClik && ordercount == 0) {
            ordercount++;
            view.thressButtonsChangeGray();
            rejectRefund();
        }
    }

    /**
     * 配送按钮事件
     */
    @Override
    public void buttonThreeClick() {
        if (view == null) return;
        try {
            if (orderid != null && 2 == tabFlag && buttonClik && ordercount == 0) {
                ordercount++;
                view.thressButtonsChangeGray();
                if (logisticsCode == 1001) {
                    cancelMeiTuanDispatch();
                }
            } else if (orderid != null && (3 == tabFlag || 8 == tabFlag) && buttonClik && ordercount == 0) {
                ordercount++;
                view.thressButtonsChangeGray();
                if (logisticsCode == 1001) {
                    meituanDispatch();//美团配送
                } else if (logisticsCode == 1003) {
                    zhongbaoDispatch();//众包配送
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void orderDelivering(String name, String phone) { //已配送
        addSubscription(model
                .orderDelivering(BaseApp.getInstance().getShopperDetail().getShopper_id()
                        , BaseApp.getInstance().getConfigXml().getMachineId(), meituanAlls.get(pos).getOrderNum()
                        , name, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<TakeoutBaseBean, Integer>() {
                    @Override
                    public Integer call(TakeoutBaseBean takeoutBaseBean) {
                        if (takeoutBaseBean == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                        }
                        try {
                            if (10000 != takeoutBaseBean.getCode()) {
                                throw new ApiException(takeoutBaseBean.getMsg());
                            }
                            OrderOuterBiz orderOuterBiz = IManager.ManagerFactory.getService(OrderOuterBiz.class);
                            OrderOuter outer = orderOuterBiz.findOrderOuter(meituanAlls.get(pos).getOrderNum());
                            if (outer != null) {
                                outer.setIs_check(1);
                                outer.setDelivererName(name);
                                outer.setDelivererPhone(phone);
                                outer.setOrderStatus(4);
                                orderOuterBiz.updateOrderOuter(outer);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                        }
                        return 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                , new RxSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        meituanAlls.remove(meituanAlls.get(pos));
                        deleteOrder();
                        view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_delivery_success));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        view.waimaiAdapterChangeData(meituanAlls);
                        clearDetailsData();
                        view.showToaskMessage(msg);
                        NorlaRixLogger.getLogger().logService("美团配送", msg);
                    }
                });
    }

    /**
     * 拒单
     *
     * @param type 拒单原因类型
     */
    @Override
    public void refusedOrder(String type) {
        if (meituanAlls.size() > pos) {
            PushMsgUtils.getInstanse().confirmMsgs(meituanAlls.get(pos).getOrderNum());
        }
        addSubscription(model.refusedOrder(BaseApp.getInstance().getShopperDetail().getShopper_id(), BaseApp.getInstance().getConfigXml().getMachineId(), orderid, "系统取消，超时未确认", paseReasonId(type)), new RxSubscriber<TakeoutBaseBean>() {
            @Override
            protected void onSuccess(TakeoutBaseBean bean) {

                if (type == null) {
                    return;
                }
                if (10000 == bean.getCode()) {
                    meituanAlls.remove(meituanAlls.get(pos));
                    deleteOrder();
                    view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_reject_success));
                } else {
                    view.showToaskMessage(bean.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("美团取消美团订单", msg);
            }
        });
    }


    /**
     * 将拒单原因类型转换为原因编号
     *
     * @param reasontype
     * @return
     */
    private String paseReasonId(String reasontype) {
        String reasonid;
        if (reasontype.equals("0")) {
            reasonid = "2001";
        } else if (reasontype.equals("1")) {
            reasonid = "2002";
        } else if (reasontype.equals("2")) {
            reasonid = "2003";
        } else if (reasontype.equals("3")) {
            reasonid = "2004";
        } else if (reasontype.equals("4")) {
            reasonid = "2005";
        } else if (reasontype.equals("5")) {
            reasonid = "2006";
        } else {
            reasonid = "2007";
        }
        return reasonid;
    }

    /**
     * 美团配送
     */

    private void meituanDispatch() {
        addSubscription(model.meituanDispatch(BaseApp.getInstance().getShopperDetail().getShopper_id(),
                BaseApp.getInstance().getConfigXml().getMachineId(),
                meituanAlls.get(pos).getOrderNum())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<TakeoutBaseBean, Integer>() {
                    @Override
                    public Integer call(TakeoutBaseBean takeoutBaseBean) {
                        if (takeoutBaseBean == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                        }
                        try {
                            if (10000 != takeoutBaseBean.getCode()) {
                                throw new ApiException(takeoutBaseBean.getMsg());
                            }
                            OrderOuterBiz orderOuterBiz = IManager.ManagerFactory.getService(OrderOuterBiz.class);
                            OrderOuter outer = orderOuterBiz.findOrderOuter(meituanAlls.get(pos).getOrderNum());
                            if (outer != null) {
                                outer.setIs_check(1);
                                outer.setOrderStatus(4);
                                orderOuterBiz.updateOrderOuter(outer);
                            }
                            return 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                        }
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                , new RxSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        meituanAlls.remove(meituanAlls.get(pos));
                        deleteOrder();
                        view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_delivery_success));


                    }

                    @Override
                    protected void onFailure(String msg) {
                        view.waimaiAdapterChangeData(meituanAlls);
                        clearDetailsData();
                        view.showToaskMessage(msg);
                        NorlaRixLogger.getLogger().logService("美团订单下发配送", msg);
                    }
                });
    }

    /**
     * 众包配送
     */

    private void zhongbaoDispatch() {
        addSubscription(model.zhongbaoDispatch(BaseApp.getInstance().getShopperDetail().getShopper_id()
                , BaseApp.getInstance().getConfigXml().getMachineId(), meituanAlls.get(pos).getOrderNum())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<TakeoutBaseBean<String>, Integer>() {
                    @Override
                    public Integer call(TakeoutBaseBean<String> bean) {
                        if (bean == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                        }
                        try {
                            if (10000 != bean.getCode()) {
                                throw new ApiException(bean.getMsg());
                            }
                            String data = bean.getData();
                            JSONArray array = new JSONArray(data);
                            JSONObject object = array.getJSONObject(0);
                            shippingFee = object.getDouble("shippingFee");

                            OrderOuterBiz orderOuterBiz = IManager.ManagerFactory.getService(OrderOuterBiz.class);
                            OrderOuter outer = orderOuterBiz.findOrderOuter(meituanAlls.get(pos).getOrderNum());
                            if (outer != null) {
                                outer.setIs_check(1);
                                outer.setOrderStatus(4);
                                orderOuterBiz.updateOrderOuter(outer);
                            }
                            return 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()), new RxSubscriber<Integer>() {
            @Override
            protected void onSuccess(Integer integer) {
                view.initDistribution(shippingFee);
                deleteOrder();
                view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_zbfpscg));
            }

            @Override
            protected void onFailure(String msg) {
                view.waimaiAdapterChangeData(meituanAlls);
                clearDetailsData();
                view.showToaskMessage(msg);
                NorlaRixLogger.getLogger().logService("美团众包发配送", msg);
            }
        });
    }

    /**
     * 取消美团专送
     */
    private void cancelMeiTuanDispatch() {
        addSubscription(model
                        .cancelMeiTuanDispatch(BaseApp.getInstance().getShopperDetail().getShopper_id()
                                , BaseApp.getInstance().getConfigXml().getMachineId(), meituanAlls.get(pos).getOrderNum())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Func1<TakeoutBaseBean, Integer>() {
                            @Override
                            public Integer call(TakeoutBaseBean takeoutBaseBean) {
                                if (takeoutBaseBean == null) {
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                                }

                                try {
                                    if (10000 != takeoutBaseBean.getCode()) {
                                        throw new ApiException(takeoutBaseBean.getMsg());
                                    }

                                    OrderOuterBiz orderOuterBiz = IManager.ManagerFactory.getService(OrderOuterBiz.class);
                                    OrderOuter outer = orderOuterBiz.findOrderOuter(meituanAlls.get(pos).getOrderNum());
                                    if (outer != null) {
                                        outer.setIs_check(0);
                                        outer.setOrderStatus(1);
                                        orderOuterBiz.updateOrderOuter(outer);
                                    }

                                    return 0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                , new RxSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        meituanAlls.remove(meituanAlls.get(pos));
                        deleteOrder();
                        view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_qxmtzscg));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        view.waimaiAdapterChangeData(meituanAlls);
                        clearDetailsData();
                        view.showToaskMessage(msg);
                        NorlaRixLogger.getLogger().logService("美团取消美团专送", msg);
                    }
                });
    }


    /**
     * 选项卡切换
     */
    @Override
    public void changePage(int tag) {
        tabFlag = tag;
        autoRefreshOrderList(true);
    }

    /**
     * 自动刷新订单列表
     */
    private void autoRefreshOrderList(boolean clear) {
        if (clear) clearWaimaiOrderList();
        setIndex(false);
        getOrder(true);
    }


    @Override
    public void onItemClick(int position) {
        if (meituanAlls.size() <= position) return;
        buttonClik = true;
        ordercount = 0;
        pos = position;
        int orderStatus = meituanAlls.get(position).getOrderStatus();//订单状态
        if (1 == tabFlag) { //新订单
            view.setOneButtonRed();
            view.setTwoButtonRed();
            view.setThreeButtonGray();
        } else if (2 == tabFlag) { //待送达
            if (orderStatus != 11 && orderStatus != 6 && orderStatus != 12) {
                orderchecked = 0;
                view.setOneButtonRed();
            } else {
                orderchecked = 1;
                view.setOneButtonGray();
            }
            view.setTwoButtonRed();
            view.setThreeButtonGray();
        } else if (3 == tabFlag) { //待配送
            view.setOneButtonRed();
            view.setTwoButtonRed();
            //1001-美团配送 1003-众包配送
            if (logisticsCode == 1001) {
                view.setThreeButtonRed();
                view.setThreeButtonText(mContext.getString(R.string.meituan_send));
            } else if (logisticsCode == 1003) {
                view.setThreeButtonRed();
                view.setThreeButtonText(mContext.getString(R.string.zhongbao_send));
            } else {
                view.setThreeButtonGray();
            }
        } else if (5 == tabFlag) { //待处理
            view.setOneButtonRed();
            view.setTwoButtonRed();
            view.setThreeButtonGray();
        } else if (8 == tabFlag) { //第三方配送
            view.setOneButtonRed();
            view.setTwoButtonRed();
            view.setThreeButtonGray();
        }
        final OrderOuter orderOuter = meituanAlls.get(position);
        orderid = orderOuter.getOuterOrderId();
        view.showOrderDetailInfo(orderOuter);
        item_JsonResult = meituanAlls.get(position).getJsonResult();
        shipping_fee = meituanAlls.get(position).getDeliveryPay();
        orderItemResolve();
    }

    public String getReason() {
        return reason;
    }

    public String getReason(String outerOrderId) {
        reason = back_reason.get(outerOrderId);
        return reason;
    }


    public void setReason(String reason) {
        this.reason = reason;
    }

    //美团 jsonResult 解析
    private String item_JsonResult;
    private Double shipping_fee;//运费


    public void orderItemResolve() {
        items.clear();
        addSubscription(Observable.just(1).doOnNext(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                String jsonResult = meituanAlls.get(pos).getJsonResult();
                if (jsonResult != null) {
                    try {
                        MeituanOrder jo = JSON.parseObject(jsonResult, MeituanOrder.class);
                        List<Item> items1 = jo.getItem(jo.getItems());
                        if (null != items1 && items1.size() > 0) {
                            items.addAll(items1);
                            Item item = new Item();
                            item.setGoodsName("配送费");
                            item.setBuyConut(1.0);
                            item.setBuyPrice(shipping_fee);
                            item.setGoodsDesc("");
                            items.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }), new RxSubscriber<Integer>() {
            @Override
            protected void onSuccess(Integer integer) {
                view.itemAdapterChangeData(items);
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("美团新单商品详情解析", msg);
            }
        });
    }

    /**
     * 美团确认接单
     */
    private OrderOuter orderOuter1;
    private Order order1;
    private String orderNum1;

    //确认订单
    private void addOrder() {
        if (meituanAlls.size() > pos) {
            PushMsgUtils.getInstanse().confirmMsgs(meituanAlls.get(pos).getOrderNum());
        }
        addSubscription(
                Observable.create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        OrderOuter orderOuter = meiTuanManager.addOrderOuter(item_JsonResult, NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()), 1, 0);
                        if (orderOuter != null) {
                            Order order = meiTuanManager.addOrder(item_JsonResult, orderOuter.getOrderNum(),
                                    NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()), 1, true, true);
                            if (order != null) {
                                orderNum1 = order.getOrderNum();
                                orderOuter1 = orderOuter;
                                order1 = order;
                                subscriber.onNext(1);
                            } else {
                                subscriber.onError(new ApiException(mContext.getString(R.string.makeorder_faild)));
                            }
                        } else {
                            subscriber.onError(new ApiException(mContext.getString(R.string.makeorder_faild)));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<Integer, Observable<TakeoutBaseBean>>() {
                            @Override
                            public Observable<TakeoutBaseBean> call(Integer integer) {
                                return model.confirmOrder(BaseApp.getInstance().getShopperDetail().getShopper_id(),
                                        BaseApp.getInstance().getConfigXml().getMachineId(), orderNum1, orderid);
                            }
                        })
                        .map(new Func1<TakeoutBaseBean, Boolean>() {
                            @Override
                            public Boolean call(TakeoutBaseBean bean) {
                                if (bean == null) {
                                    OrderActionService.getInstance().discardOrder(order1, null);
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                                }
                                if (10000 != bean.getCode()) {
                                    OrderActionService.getInstance().discardOrder(order1, null);
                                    throw new ApiException(bean.getMsg());
                                }
                                return true;

                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                , new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (meituanAlls.size() > pos) {
                            BaseAppication.baseApp.failOrderMap.remove(meituanAlls.get(pos).getOrderNum());
                            meituanAlls.remove(meituanAlls.get(pos));
                        }
                        deleteOrder();
                        print(0, 0, "1");
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("美团接单", msg);
                        view.showToaskMessage(msg);
                    }
                });
    }

    /**
     * 美团已送达
     */
    private void orderDelivered() {
        addSubscription(model.orderDelivered(BaseApp.getInstance().getShopperDetail().getShopper_id()
                        , BaseApp.getInstance().getConfigXml().getMachineId(), meituanAlls.get(pos).getOrderNum())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Func1<TakeoutBaseBean, OrderOuter>() {
                            @Override
                            public OrderOuter call(TakeoutBaseBean takeoutBaseBean) {
                                if (takeoutBaseBean == null) {
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                                }
                                try {
                                    if (10000 != takeoutBaseBean.getCode()) {
                                        throw new ApiException(takeoutBaseBean.getMsg());
                                    }

                                    OrderOuterBiz orderOuterBiz = IManager.ManagerFactory.getService(OrderOuterBiz.class);
                                    OrderOuter outer = orderOuterBiz.findOrderOuter(meituanAlls.get(pos).getOrderNum());
                                    if (outer != null) {
                                        outer.setOrderStatus(11);//送达
                                        orderOuterBiz.updateOrderOuter(outer);
                                    } else {
                                        throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                                    }
                                    return outer;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                                }
                            }

                        })
                        .observeOn(AndroidSchedulers.mainThread())
                , new RxSubscriber<OrderOuter>() {
                    @Override
                    protected void onSuccess(OrderOuter orderOuter) {
                        meituanAlls.set(pos, orderOuter);
                        view.waimaiAdapterChangeData(meituanAlls);
                        view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_already_delivery));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        view.waimaiAdapterChangeData(meituanAlls);
                        view.showToaskMessage(msg);
                    }
                });
    }

    /**
     * 同意退款
     */
    private void acceptRefund() {
        addSubscription(model.acceptRefund(BaseApp.getInstance().getShopperDetail().getShopper_id()
                , BaseApp.getInstance().getConfigXml().getMachineId(), meituanAlls.get(pos).getOrderNum(), "同意退款")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<TakeoutBaseBean, Integer>() {
                    @Override
                    public Integer call(TakeoutBaseBean takeoutBaseBean) {
                        if (takeoutBaseBean == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                        }
                        if (10000 != takeoutBaseBean.getCode()) {
                            throw new ApiException(takeoutBaseBean.getMsg());
                        }
                        try {
                            String outerOrderId = meituanAlls.get(pos).getOrderNum();
                            if (!TextUtils.isEmpty(outerOrderId)) {
                                if (back_reason.containsKey(outerOrderId)) {
                                    back_reason.remove(outerOrderId);
                                }
                            }
                            return 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                , new RxSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        meituanAlls.remove(meituanAlls.get(pos));
                        deleteOrder();
                        view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_refund_success));
                        MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131624016"));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("美团配送", msg);
                        view.showToaskMessage(msg);
                    }
                });
    }

    /**
     * 拒绝退款
     */
    private void rejectRefund() {

        addSubscription(model.rejectRefund(BaseApp.getInstance().getShopperDetail().getShopper_id()
                , BaseApp.getInstance().getConfigXml().getMachineId(), meituanAlls.get(pos).getOrderNum(), "拒绝退款，商品已配送")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<TakeoutBaseBean, Integer>() {
                    @Override
                    public Integer call(TakeoutBaseBean takeoutBaseBean) {
                        if (takeoutBaseBean == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                        }

                        try {
                            if (takeoutBaseBean.getCode() != 10000) {
                                throw new ApiException(takeoutBaseBean.getMsg());
                            }

                            OrderOuterBiz orderOuterBiz = IManager.ManagerFactory.getService(OrderOuterBiz.class);
                            OrderOuter outer = orderOuterBiz.findOrderOuter(meituanAlls.get(pos).getOrderNum());
                            if (outer != null) {
                                if (4 == outer.getOrderStatus()) {
                                    outer.setIs_check(1);
                                    outer.setOrderStatus(7);
                                } else {
                                    outer.setOrderStatus(1);
                                }
                                orderOuterBiz.updateOrderOuter(outer);
                            }

                            return 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.string_unkonw_error));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                , new RxSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        meituanAlls.remove(meituanAlls.get(pos));
                        deleteOrder();
                        view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_reject_refund_success));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("美团退款", msg);
                        view.showToaskMessage(msg);
                    }
                });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        this.clearDetailsData();
        view.waimaiAdapterChangeData(meituanAlls);
        if (1 == tabFlag && meituanAlls.size() == 0) {
            view.setNoOrderTextValue(StringXmlUtil.getInstance().getString(R.string.no_new_order));
        } else if (3 == tabFlag && meituanAlls.size() == 0) {
            view.setNoOrderTextValue(StringXmlUtil.getInstance().getString(R.string.text_no_order));
        } else if (5 == tabFlag && meituanAlls.size() == 0) {
            view.setNoOrderTextValue(StringXmlUtil.getInstance().getString(R.string.text_no_order));
        } else {
            view.setNoOrderTextValue("");
        }
    }

    /**
     * 打印订单
     *
     * @param num   为0时重置商品打印状态并转入打印
     * @param print 为0时发送打印事件
     * @param flag  "1" 取刚接单的订单，"0" 取当前选中的订单
     */
    public void print(Integer num, int print, String flag) {
        addSubscription(
                Observable.create(new Observable.OnSubscribe<Integer>() {
                    public void call(Subscriber<? super Integer> subscriber) {
                        try {
                            OrderOuter outer;
                            String outerid;
                            if (flag.equals(RECEIVED)) {
                                outerid = orderNum1;
                                outer = orderOuter1;
                            } else if (flag.equals(UNSURE)) {
                                outerid = meituanAlls.get(pos).getOrderNum();
                                outer = meituanAlls.get(pos);
                            } else {
                                outerid = null;
                                outer = null;
                            }
                            OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
                            Order order = orderBiz.findOrderByOrderNum(outerid);
                            if (order != null) {
                                if (order.getPayStatus() == 0) {
                                    order.setPayStatus(ORDER_PRINT_ONE);
                                }
                                List<Item> items = order.getItems();
                                if (items != null && items.size() > 0) {
                                    for (int i = 0; i < items.size(); i++) {
                                        Item item = items.get(i);
                                        if (num == 0) {
                                            item.setIsPrint(num);
                                            item.setIsTransFerPrint(num);
                                        }
                                        item.setItemGuid(MyUtil.getUUId());
                                    }
                                    order.setItems(items);
                                    if (num == 0) {
                                        OrderActionService.getInstance().changeToPrint(order, null);
                                    }
                                }
                            } else {
                                order = meiTuanManager.addOrder(item_JsonResult,
                                        outer.getOrderNum(), NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()), 1, false, true);
                                if (order != null) {
                                    List<Item> items = order.getItems();
                                    if (items != null && items.size() > 0) {
                                        if (12 == outer.getOrderStatus()) {
                                            //设置新订单item 的打印状态()  0 未打印   1  已打印
                                            for (Item item : items) {
                                                if (item.getIsPrint() != 3) {
                                                    item.setIsPrint(0);
                                                    item.setIsTransFerPrint(0);
                                                    item.setPropdesc("(退菜)");
                                                    item.setIsBack(ORDER_PRINT_ONE);
                                                    item.setReturnTime(System.currentTimeMillis());
                                                }
                                            }
                                            order.setItems(items);
                                            //记录退款原因
                                            try {
                                                String outerJsonInfo = outer.getJsonResult();
                                                com.alibaba.fastjson.JSONObject jo = JSON.parseObject(outerJsonInfo);
                                                String cancleReason = jo.getString("cancleReason");
                                                if (!TextUtils.isEmpty(cancleReason)) {
                                                    order.setNote(cancleReason);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (num == 0) {
                                            OrderActionService.getInstance().changeToPrint(order, null);
                                        }
                                    }
                                }
                            }
                            if (print == ORDER_PRINT_ZERO && order != null) {
                                TakeOutOrderPrintEvent printEvent = new TakeOutOrderPrintEvent(order, outer);
                                EventBus.getDefault().post(printEvent, "print_new_client");
                            }
                            if (2 == tabFlag || 3 == tabFlag) {
                                subscriber.onNext(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                , new RxSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer aBoolean) {
                        view.waimaiAdapterChangeData(meituanAlls);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("美团拒绝退款", msg);
                        view.showToaskMessage(msg);
                    }
                });
    }

    /**
     * 自动接单时查询美团新订单
     */
    private void autoGetOrdersNetWork() {
        addSubscription(model.getAutoOrder(getGetOrdersParams(UNSURE)), new RxSubscriber<TakeoutBaseBean<Object>>() {
            @Override
            protected void onSuccess(TakeoutBaseBean<Object> bean) {
                EventBus.getDefault().post(bean, "newMeituanOrders");
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("美团自动接单", msg);
            }
        });
    }

    /**
     * 获取美团订单
     */
    public void getOrder(boolean clear) {
        if (clear) {
            view.autoRefreshAnimationOnly();
        }
        final int tab = tabFlag;
        addSubscription(model.getOrder(getGetOrdersParams(getOderStatus(tabFlag))), new RxSubscriber<TakeoutBaseBean<String>>() {
            @Override
            protected void onSuccess(TakeoutBaseBean<String> bean) {
                orderResolve(bean, tab, false, clear);
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("美团查询订单", msg);
                if (tab == tabFlag) view.ifLoadMore(false, false);
            }

            @Override
            public void onCompleted() {
                view.hideRefresh(clear);
            }
        });
    }

    private void orderResolve(TakeoutBaseBean object, int tab, boolean search, boolean clear) {
        try {
            if (tabFlag != tab) {
                return;
            }
            if (clear) meituanAlls.clear();
            back_reason.clear();
            if (10000 == object.getCode()) {
                com.alibaba.fastjson.JSONArray itemsJson = JSON.parseArray(object.getData().toString());
                if (itemsJson != null) {
                    if (itemsJson.size() != 0) {
                        for (int i = 0; i < itemsJson.size(); i++) {
                            try {
                                String resString = itemsJson.get(i).toString();
                                MeituanOrder meituanBean = JSON.parseObject(resString, MeituanOrder.class);
                                OrderOuter orderOuter = meituanBean.toOrderOuter(resString, 0);
                                meituanAlls.add(orderOuter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                view.waimaiAdapterChangeData(meituanAlls);
                if (meituanAlls.size() == 0) {
                    if (1 == tabFlag) {
                        view.setNoOrderTextValue(mContext.getString(R.string.no_new_order));
                    } else {
                        view.setNoOrderTextValue(mContext.getString(R.string.text_no_order));
                    }
                } else {
                    if (itemsJson.size() >= padeSize) { //是否有更多
                        view.ifLoadMore(!search, true);
                    } else {
                        view.ifLoadMore(search ? false : true, false);
                    }
                    view.setNoOrderTextValue("");
                }

            } else {
                view.ifLoadMore(false, false);
                view.showToaskMessage(object.getMsg());
            }
        } catch (Exception e) {
            view.ifLoadMore(false, false);
            e.printStackTrace();
        }
    }

    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (takingindext == 1) {
                takingindext = 0;
                if (view != null) {
                    view.dismissDistribution_dialogOne();
                    view.initDistributionTwo();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (view != null) {
                view.setCountDownText(millisUntilFinished / 1000 + "s");
            }
        }

    }

    @Override
    public void timerReset() {
        if (mc == null) {
            mc = new MyCount(second * 1000, 1L);
            mc.start();
        } else {
            mc.onFinish();
            mc.cancel();
            mc = null;
            mc = new MyCount(second * 1000, 1L);
            mc.start();
        }
    }

    @Override
    public void setTakingIndext(int takingIndext) {
        this.takingindext = takingIndext;
    }

    /**
     * 确定众包配送
     */
    @Override
    public void distributionButtonClick(String timeout) {
        try {
            takingindext = 1;
            if (timeout.equals("")) {
                second = 30;//设置发生时间 秒
            } else {
                second = Integer.valueOf(timeout);
            }
            boolean timelong = second > 0;
            if (timelong) {
                zhongbaoPrepareDispatch();
            }
            view.dismissDistribution_dialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 追加小费
     */
    @Override
    public void distributionOneButtonClick(String tipamo) {
        try {
            if (tipamo.equals("")) {
                tipamount = "0.0";
            } else {
                tipamount = tipamo;
            }
            if (!tipamount.equals("")) {
                zhongbaoUpdateDispatchTip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认配送订单
     */
    @Override
    public void distributionTwoButtonClick() {
        zhongbaoConfirmDispatch();
    }

    @Override
    public void cleanMyCount() {
        if (mc != null) {
            mc.onFinish();
            mc.cancel();
            mc = null;
        }
    }

    /**
     * 预下单
     */
    private void zhongbaoPrepareDispatch() {
        addSubscription(model
                        .zhongbaoPrepareDispatch(BaseApp.getInstance().getShopperDetail().getShopper_id()
                                , BaseApp.getInstance().getConfigXml().getMachineId(), meituanAlls.get(pos).getOrderNum(), String.valueOf(shippingFee), "0")
                , new RxSubscriber<TakeoutBaseBean>() {
                    @Override
                    protected void onSuccess(TakeoutBaseBean bean) {
                        if (bean == null) {
                            return;
                        }
                        if (10000 == bean.getCode()) {
                            view.initDistributionOne();
                            view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_zbpsyxdcg));
                        } else {
                            view.waimaiAdapterChangeData(meituanAlls);
                            view.showToaskMessage(bean.getMsg());

                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("美团众包配送预下单", msg);
                    }
                });
    }

    /**
     * 追加小费
     */
    private void zhongbaoUpdateDispatchTip() {
        addSubscription(model
                        .zhongbaoUpdateDispatchTip(BaseApp.getInstance().getShopperDetail().getShopper_id()
                                , BaseApp.getInstance().getConfigXml().getMachineId(), meituanAlls.get(pos).getOrderNum(), String.valueOf(shippingFee), tipamount)
                , new RxSubscriber<TakeoutBaseBean>() {
                    @Override
                    protected void onSuccess(TakeoutBaseBean bean) {
                        if (bean == null) {
                            return;
                        }
                        if (10000 == bean.getCode()) {
                            view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_zbpsdjxfcg));
                        } else {
                            view.waimaiAdapterChangeData(meituanAlls);
                            view.showToaskMessage(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("美团众包配送单加小费", msg);
                    }
                });
    }

    /**
     * 确认众包配送
     */
    private void zhongbaoConfirmDispatch() {
        addSubscription(model.zhongbaoConfirmDispatch(BaseApp.getInstance().getShopperDetail().getShopper_id()
                        , BaseApp.getInstance().getShopperDetail().getShopperName()
                        , meituanAlls.get(pos).getOrderNum(), tipamount)
                , new RxSubscriber<TakeoutBaseBean>() {
                    @Override
                    protected void onSuccess(TakeoutBaseBean bean) {
                        if (bean == null) {
                            return;
                        }
                        if (10000 == bean.getCode()) {
                            view.dismissDistribution_dialogTwo();
                            view.showToaskMessage(StringXmlUtil.getInstance().getString(R.string.string_zbpsqrxdcg));
                        } else {
                            view.waimaiAdapterChangeData(meituanAlls);
                            view.showToaskMessage(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("美团众包配送确认下单", msg);
                    }
                });
    }

    private Map<String, String> getGetOrdersParams(String orderStatus) {
        Map<String, String> params = new HashMap<>(0);
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("orderStatus", orderStatus);
        params.put("padeIndex", padeIndex + "");
        params.put("padeSize", padeSize + "");
        Date date = new Date();
        Date resdate = DateUtils.findDatesBySpace(date, 1);
        Date resdate1 = DateUtils.findDatesBySpace(date, -1);
        params.put("startDate", DateUtils.formatDate(resdate, "yyyy-MM-dd HH:mm:ss"));
        params.put("endDate", DateUtils.formatDate(resdate1, "yyyy-MM-dd HH:mm:ss"));
        return params;
    }

    private Map<String, String> getSearchOrderParams(String orderStatus) {
        Map<String, String> params = new HashMap<>(0);
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("orderStatus", orderStatus);
        String text = view.getSearchEditTextValue();
        if (text.length() == 11) {
            params.put("buyerMobile", text);
        } else {
            params.put("orderNum", text);
        }
        return params;
    }

    @org.simple.eventbus.Subscriber(tag = "takeoutmeituan")
    private void pushAll(String takeout) {
        if ((1 == tabFlag || 3 == tabFlag) && view.isVisible()) {
            autoRefreshOrderList(false);
        }
    }


    /**
     * @param meituanType 5：代表用户新下单  6：代表退款订单
     */
    @org.simple.eventbus.Subscriber(tag = "meituan")
    public void getMeituanMsg(int meituanType) {
        if (!view.isVisible()) return;
        if (meituanType == 5) {
            if ((1 == tabFlag && !autoGetOrder) || (3 == tabFlag && autoGetOrder)) {
                autoRefreshOrderList(false);
            }
        } else if (meituanType == 6) {
            if (5 == tabFlag || 3 == tabFlag) {
                autoRefreshOrderList(false);
            }
        } else if (meituanType == 9) {  //9 表示用户取消各种状态订单
            if (5 == tabFlag || 3 == tabFlag || 2 == tabFlag) {
                autoRefreshOrderList(false);
            }
        } else if (meituanType == 18) {
            if (8 == tabFlag) {
                autoRefreshOrderList(false);
            }
        }
    }

    public int getPos() {
        return pos;
    }
}
