/*
 * Presenter for the dish-ordering screen that turns default-required goods into cart items, looks
 * up orders and the waiter, settles scanned electronic payments and posts customer receipt print
 * events. Default goods are gathered from table, area and shop rules, filtered by promotion,
 * estimate stock, lock and shelf flags, then built into Items inside an Observable run through
 * BaseApp.viceNetworkRequest and handed to a callback. For scanned payments, scanPayUpdateOrder
 * fills a pay-detail record and a PayRequestModel, then either posts it over HTTP when BaseApp
 * reports isVice or passes it to OrderActionService. Both routes report through one shared
 * listener that reads the loadResult field, so the ILoadResult from the latest scanPayUpdateOrder
 * call receives the outcome.
 */
package com.ixdenex.dish.inner.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PayRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.statistics.PayResultBean;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.GoodDefaultRequireBiz;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.inner.listener.ILoadOderListener;
import com.ixdenex.dish.inner.listener.ILoadResult;
import com.ixdenex.dish.inner.model.DishModel;
import com.ixdenex.dish.inner.utils.DishOrderHelper;
import com.ixdenex.dish.inner.utils.MainSweepHelper;
import com.ixdenex.dish.inner.view.IDishView;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.db.CreateOrderAction;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderHelper;
import com.ixdenex.tablet.utils.MyPlayer;
import com.ixdenex.vice.localhttpapi.ViceOrderService;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.GoodDefaultRequire;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PayModeEty;
import calsavel.bean.SizePromotion;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class DishPresenter extends MVPPresenter<IDishView, DishModel> {

    /**
     * Cached waiter; filled lazily by getEmployee and kept for the presenter's lifetime once
     * found.
     */
    private Employee employee;

    @Override
    protected void initData() {

    }

    /**
     * Builds cart items for the default-required goods of the table and passes them to the callback.
     */
    public void addDefaultRequireGoodToCart(final String tableUID, final String tableName,
                                                 final int peopleNum,
                                                 final Action1<List<Item>> callback){
        // Holds table, area and shop rules in that order; duplicates across the three levels are
        // not merged, so one good can yield several Items.
        final List<GoodDefaultRequire> defaultGoods=getAllDefaultGoodByTableUid(tableUID);
        // With no rules the callback runs at once, before any Observable is made, with an empty
        // list.
        if(defaultGoods.size()==0) {
            callback.call(new ArrayList<Item>());
        }else{
            BaseApp.viceNetworkRequest(getCompositeSubscription(),
                    Observable.just(true)
                            .map(new Func1<Boolean, List<Item>>() {
                                @Override
                                public List<Item> call(Boolean aBoolean) {
                                    List<Item> list = new ArrayList<>();

                                    // Each rule is checked on its own; a `continue` drops only
                                    // that good, so the callback may get fewer Items than there
                                    // are rules, or none.
                                    for(int i=0; i<defaultGoods.size(); i++) {
                                        // A rule whose goods id has no current promotion is
                                        // skipped, since the promotion supplies id, name, index
                                        // and spec list.
                                        CurrentPromotion promotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(defaultGoods.get(i).getGoodsId());
                                        if(promotion == null) {
                                            continue;
                                        }

                                        // A one-slot array is used so the anonymous success
                                        // callback below can write the estimate back into this
                                        // loop.
                                        final GoodsEstimateEty[] etys = new GoodsEstimateEty[1];
                                        etys[0] = null;
                                        // On the main machine the estimate comes from the local
                                        // store; otherwise it is fetched on the current thread, so
                                        // etys[0] is set before the checks below. If that request
                                        // fails the error callback does nothing and etys[0] stays
                                        // null, so the good is not filtered by stock.
                                        if(BaseApp.getInstance().isMain) {
                                            etys[0] = IManager.ManagerFactory.getService(GoodsEstimateBiz.class)
                                                    .queryEstimateByIdAndTime(promotion.getId() + "", System.currentTimeMillis() + "");
                                        }else{
                                            RxjavaHelper.doNetworkRequestByCurrentThread(
                                                    ServiceFactory.findApiService(ViceMachineService.class).
                                                            queryEstimateByIdAndTime(promotion.getId()+"", System.currentTimeMillis()+""),
                                                    new Action1<GoodsEstimateEty>() {
                                                        @Override
                                                        public void call(GoodsEstimateEty goodsEstimateEty) {
                                                            etys[0] = goodsEstimateEty;
                                                        }
                                                    },
                                                    new Action1<String>() {
                                                        @Override
                                                        public void call(String s) {

                                                        }
                                                    });
                                        }


                                        // A null estimate means no stock limit; an estimate with 0
                                        // or fewer left drops the good.
                                        if(etys[0] != null && etys[0].getSurplusNum() <=0 ) {
                                            continue;
                                        }

                                        // A lock flag of "1" or a shelf flag of "1" excludes the
                                        // good; any other value, including null, keeps it.
                                        if("1".equals(promotion.getIf_lock_food())) {
                                            continue;
                                        }

                                        if("1".equals(promotion.getIsShelf())) {
                                            continue;
                                        }

                                        double defaultAdd=0;
                                        // Quantity scales with diners only when the rule is
                                        // person-related. Example: default_add "2" with peopleNum
                                        // 4 gives 8 when is_related_person is "1", else 2. A
                                        // non-numeric default_add throws here and ends the whole
                                        // map in the empty error callback, so the caller's
                                        // callback never runs.
                                        if("1".equals(defaultGoods.get(i).getIs_related_person())){
                                            defaultAdd=Double.valueOf(defaultGoods.get(i).getDefault_add())*peopleNum;
                                        }else{
                                            defaultAdd=Double.valueOf(defaultGoods.get(i).getDefault_add());
                                        }



                                        Item item = new Item();
                                        item.setGoodsId(promotion.getId());
                                        // Multi-spec only with more than one spec: a null list or
                                        // one spec gives 0, three specs give 1.
                                        item.setIsMultiSpec(promotion.getSpecList() == null ? 0 : (promotion.getSpecList().size() > 1 ? 1 : 0));

                                        item.setGoodsName(promotion.getName());
                                        item.setGoodsIndex(promotion.getGoodsIndex());
                                        // Buy count and buy-all count start equal to the default
                                        // quantity.
                                        item.setBuyConut(defaultAdd);
                                        item.setBuyAllConut(defaultAdd);

                                        item.setOriginalPrice(Double.valueOf(defaultGoods.get(i).getPrice()));
                                        // Buy price is derived from the item as filled so far,
                                        // before member price fields are set further down.
                                        item.setBuyPrice(PriceHelper.getBuyPrice(item));

                                        item.setGoodsDesc("");
                                        item.setPropdesc("");
                                        item.setSid(defaultGoods.get(i).getSizeId());
                                        item.setType(defaultGoods.get(i).getType());
                                        // Member price comes from the first size promotion of the
                                        // goods; with none, member fields keep their defaults.
                                        SizePromotion sizePromotion = IManager.ManagerFactory.getService(SizePromotionBiz.class).findFirstSizePromotionByGoodsId(promotion.getId());
                                        //设置会员价
                                        if (null != sizePromotion) {
                                            item.setMemberPrice(sizePromotion.getMemberPrice());
                                            // noMemberPrice is 1 only when a member account is set
                                            // and prices differ, e.g. member 18 vs original 20
                                            // with an account gives 1; equal prices or no account
                                            // give 0.
                                            if (!StringUtils.isBlank(BaseAppication.memberAccount) && (item.getMemberPrice() != item.getOriginalPrice())) {
                                                item.setNoMemberPrice(1);
                                            } else {
                                                item.setNoMemberPrice(0);
                                            }
                                        }

                                        // The table and its opener are looked up again for each
                                        // good; an empty tableUID, unknown table or unknown opener
                                        // leaves the employee fields unset.
                                        DiningArea table = null;
                                        if (!TextUtils.isEmpty(tableUID)) {
                                            table = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(tableUID);
                                        }
                                        String employeeId = table == null ? "" : table.getTableOpener();
                                        Employee employ = null;
                                        if (!TextUtils.isEmpty(employeeId)) {
                                            employ = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployeeById(employeeId);
                                        }
                                        if (employ != null) {
                                            item.setEmployeeJobId(String.valueOf(employ.getId()));
                                            item.setEmployeeJobNum(employ.getJob_num());
                                            item.setEmployeeJobName(employ.getName());
                                        }

                                        // Table id and name are copied only when a table uid was
                                        // given, so shop-level orders carry no table.
                                        if (!TextUtils.isEmpty(tableUID)) {
                                            item.setTableId(tableUID);
                                            item.setTableName(tableName);
                                        }
                                        list.add(item);
                                    }
                                    return list;
                                }
                            }),
                    new Action1<List<Item>>() {
                        // Errors reach the empty handler below, so on failure the callback is not
                        // called at all.
                        @Override
                        public void call(List<Item> items) {
                            callback.call(items);
                        }
                    },
                    new Action1<String>() {
                        @Override
                        public void call(String s) {
                        }
                    });
        }
    }

    /**
     * 试图获取服务员信息
     */
    public Employee getEmployee() {
        // Lookup is retried on every call until it succeeds, because a failed or empty lookup
        // leaves the field null.
        if(employee == null) {
            try {
                // The configured worker number is the employee code used for the lookup.
                String code = BaseApp.getInstance().getConfigXml().getWorkerNum();
                employee = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployee(code);
            }catch (Exception e) {
                // Any exception from the config or the employee store is swallowed and the method
                // returns the cached value, which may be null.
                e.printStackTrace();;
            }
        }

        return employee;
    }

    /**
     * get DefaultRequired good
     */
    public List<GoodDefaultRequire> getAllDefaultGoodByTableUid(String tableUid) {
        // Result order is table rules, then area rules keyed by the table's pid, then shop rules.
        List<GoodDefaultRequire> list = new ArrayList<>();
        // A table uid with no matching table contributes no area defaults.
        DiningArea area=IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(tableUid);

        // Table-level rules are added even when no DiningArea matches the uid.
        list.addAll(IManager.ManagerFactory.getService(GoodDefaultRequireBiz.class)
                .findAllGoodDefaultRequireForTable(tableUid));
        if (area != null) {
            list.addAll(IManager.ManagerFactory.getService(GoodDefaultRequireBiz.class)
                    .findAllGoodDefaultRequireForArea(area.getPid()));
        }
        list.addAll(IManager.ManagerFactory.getService(GoodDefaultRequireBiz.class)
                .findAllGoodDefaultRequireForShop());
        return list;
    }

    /**
     * Asks the main machine's order service for a main-sweep order by number and passes a parsed
     * Order to the listener.
     */
    public void queryOrderByNum(String orderNum, final ILoadOderListener loadOderListener){
        BaseApp.viceNetworkRequest(this,
                ServiceFactory.findApiService(ViceOrderService.class).queryMainSweepOrderByNum(orderNum),
                new Action1<String>() {
                    @Override
                    public void call(String orderS) {
                        // An empty reply or the literal "-1" counts as no order, and the listener
                        // is not called; errors are ignored too.
                        if(!TextUtils.isEmpty(orderS) &&!orderS.equals("-1")){
                            // The reply is a JSON order body parsed with fastjson.
                            Order order = JSON.parseObject(orderS,Order.class);
                            if(loadOderListener != null){
                                loadOderListener.onLoadOrder(order);
                            }
                        }
                    }
                },
                new Action1<String>() {
                    @Override
                    public void call(String s) {
                    }
                });
    }

    /**
     * Settles a scanned payment: needs a pay mode matching the result's pay model, then fills the
     * pay detail and dispatches the pay request.
     */
    public void scanPayUpdateOrder(Order order, PayResultBean payResultBean, ILoadResult loadResult){
        PayModeEty modeEty=IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeIsElectronicsPayByPropValue(payResultBean.getPay_model());
        // Without an electronic pay mode for this pay model the user is told to pick a valid
        // method and nothing is stored or sent.
        if(modeEty==null){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_right_pay_way));
            return;
        }
        OrderPayDetailEty detailEty=null;
        // Payment details are written into the first existing pay-detail record. If the order has
        // no pay details, a new record is made for this payment.
        if(!DataUtil.isEmpty(order.getPayDetails())){
            detailEty=order.getPayDetails().get(0);
        }else {
            // The new record carries the order number, pay order number, customer and order date,
            // with the flag "1"; amounts are filled in below.
            detailEty=DishOrderHelper.createPayDetail(order.getOrderNum(), null, 0, 0, null, null, payResultBean.getPay_order_num(), 0, 0, 0, 0, 0, 0, 0, "", "", 0, 0, order.getCustomId(), order.getCustomName(), "1", order.getOrderDate(), null, 0);
        }
        // Stored before dispatch so the shared listener can report back to this caller; a later
        // call replaces it.
        this.loadResult=loadResult;
        String orderNo = payResultBean.getTrade_no();//支付宝交易号
        String openId = payResultBean.getBuyer_user_id();//支付人openid

        String appid =  payResultBean.getPartner();//支付宝应用id
        String nonce_str =  ""; //微信随机字符串
        double third_promotion_fee = 0.0;
        // Promotion amounts default to 0 and take the reported value only when it is positive, so
        // negative values are stored as 0.
        if (payResultBean.getShop_promotion_amount() > 0) {
            third_promotion_fee = payResultBean.getShop_promotion_amount();
        }
        double payPlatform_promotion_fee = 0.0;
        if (payResultBean.getPay_platform_promotion_amount() > 0) {
            payPlatform_promotion_fee = payResultBean.getPay_platform_promotion_amount();
        }
        int pay_model = payResultBean.getPay_model();
        // Cash fee, pay fee and total fee all come from total_amount; buyer pay and receipt
        // amounts are kept separately.
        double cash_fee_value = payResultBean.getTotal_amount();//实际支付金额

        double pay_fee_value = payResultBean.getTotal_amount();
        Double buyerPayAmount = payResultBean.getBuyer_pay_amount();
        Double receiptAmount = payResultBean.getReceipt_amount();
        Double totalFee = payResultBean.getTotal_amount();
        // A payment time that fails to parse, or is missing, falls back to the current time.
        Date createDate = null;
        String createTime = payResultBean.getGmt_payment();
        try {
            createDate = MyUtil.formatter_time.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (createDate == null) {
            createDate = new Date();
        }
        // The announcement names the table when the order has a table number, otherwise the order
        // sequence, plus the receipt amount and pay model label.
        if(!DataUtil.isEmpty(order.getTableNum())){
            MyPlayer.getInstance().playTableComposeMedio(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_dining_area), order.getTableNum(), "" + payResultBean.getReceipt_amount(), MyUtil.GETPAYMODEL(payResultBean.getPay_model()));
        }else {
            MyPlayer.getInstance().playTableComposeMedio("订单", order.getOrderSeq()+"", "" + payResultBean.getReceipt_amount(), MyUtil.GETPAYMODEL(payResultBean.getPay_model()));
        }
        // Marks the detail as paid and copies trade number and pay-mode attributes; setDelete(0)
        // keeps it as a live record.
        detailEty.setPay_status(1);
        detailEty.setTrade_no(orderNo);
        detailEty.setPay_model(modeEty.getProp_value());
        detailEty.setPay_code(modeEty.getPay_code());
        detailEty.setPay_name(modeEty.getModule_name());

        detailEty.setTotal_fee(totalFee);
        detailEty.setTotal_prices(receiptAmount);
        detailEty.setTotal_pay(buyerPayAmount);
        detailEty.setPayPlatform_promotion_fee(payPlatform_promotion_fee);
        detailEty.setThird_promotion_fee(third_promotion_fee);
        detailEty.setIs_system_pay(NumberUtil.parseInt(modeEty.getIs_system_pay()));
        detailEty.setPay_type(modeEty.getPay_type());
        detailEty.setDelete(0);



        // The request carries the order's discount, rid and promotion prices, the payment amounts,
        // the worker number and machine id from config.
        PayRequestModel requestModel = new PayRequestModel(order, detailEty, "", nonce_str,
                pay_fee_value, pay_model, cash_fee_value, 0.0, orderNo, openId, appid, 0, order.getDiscountAmount(), order.getRidPrice(), order.getPromotionPrice(),
                third_promotion_fee, payPlatform_promotion_fee, 1, createDate, DBAppication.baseApp.getConfigXml().getWorkerNum(),
                DBAppication.baseApp.getConfigXml().getMachineId());
        requestModel.setPayType(1);


        // On a vice device the request is sent to the main machine as finished; otherwise
        // OrderActionService pays the whole order locally.
        if(BaseApp.getInstance().isVice){
            saveOrderAndMixPay(requestModel,true);
        }else {
            OrderActionService.getInstance().payAll(requestModel,mOrderActionResultListener);
        }
    }

    /**
     * Target of success notices; written only by scanPayUpdateOrder and read by the listener
     * below.
     */
    private ILoadResult loadResult;
    /**
     * Single listener shared by local payAll and the vice HTTP route.
     */
    private IOrderActionResultListener mOrderActionResultListener = new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {

        @Override
        public void onMainThread(OrderActionResult result) {
            // Reports success text whatever the result holds; nothing is shown when no loadResult
            // was set.
            if(loadResult!=null){
                loadResult.onLoadResult(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_pay_success));
            }
        }

        @Override
        public void onOtherThread(OrderActionResult result) {
            // Follow-up work runs only for a successful result with its order.
            if(result != null && result.isSuccess()) {
                Order order = result.getOrder();
                // When vice devices exist they are told to refresh tables.
                if(BaseApp.getInstance().isHasVice()){
                    PayOrderHelper.noticeTableRefreshVice();
                }
                // Status is pushed for non-Koubei orders when scan start is on and the order has a
                // table uid, or always when a dining cabinet is present.
                boolean tableUpdateOrderStatue = !KoubeiHelper.isKoubeiOrder(order) && AppConfig.scanstart && !TextUtils.isEmpty(order.getTableUid());

                if(BaseApp.getInstance().HAS_DININGCABINET  || tableUpdateOrderStatue) {
                    MainSweepHelper.getUpdateOrderStatue(order,String.valueOf(order.getPayModel()));
                }
                // A paid Koubei order that is not a reverse checkout is posted as an "update" with
                // "SUCCESS".
                if(KoubeiHelper.isKoubeiOrder(order) && order.getPayStatus()==1&& order.getIsReverseCheckout()==0){
                    CreateOrderAction.doPostAddOrder_koubei("update",order,"SUCCESS");
                }
            }
            //通知估清数量变化
            if(result.getPlaceOrderRequestModel().getEstimateMap() != null) {
                // The estimate map goes out on the "event_goods_estimate" topic so views can
                // refresh remaining counts.
                Map<Long, List<GoodsEstimateEty>> estimateMap = result.getPlaceOrderRequestModel().getEstimateMap();
                EventBus.getDefault().post(estimateMap, "event_goods_estimate");
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            // Returns false, so the listener does not declare the other-thread callback unneeded.
            return false;
        }
    };

    /**
     * Sends the pay request to the main machine and replays its reply through the shared listener.
     */
    private void saveOrderAndMixPay(PayRequestModel requestModel,boolean isFinished){
        // The finished flag is set on the model before serialising, so it travels in the JSON.
        requestModel.setPayFinished(isFinished);
        Map<String, Object> params = new HashMap<>(0);
        params.put("classCode",9000);
        params.put("code", 9101);
        // The whole request model goes as one JSON string under "order", beside the fixed class
        // and operation codes.
        params.put("order", JSON.toJSONString(requestModel));
        addSubscription(ServiceFactory.findApiService(ViceMachineService.class).payOperation(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String ret) {
                // An empty reply is ignored, so neither listener callback runs.
                if(!TextUtils.isEmpty(ret)){
                    IOrderActionResultListener.OrderActionResult result= JSON.parseObject(ret,IOrderActionResultListener.OrderActionResult.class);
                    // The action id is read from the raw JSON separately and set on the parsed
                    // result.
                    result.setActionId(StringUtils.getActionIdFromJson(ret));

                    // Main-thread callback runs before the other-thread one, both from this
                    // subscriber's success path, so the user sees success first.
                    mOrderActionResultListener.onMainThread(result);

                    mOrderActionResultListener.onOtherThread(result);
                }
            }

            @Override
            protected void onFailure(String error) {
                // Failures only show the error text; loadResult is not notified.
                ToastUtil.showShort(error);
            }
        });
    }

    /**
     * Posts a customer checkout print event for a copy of the order carrying its stored pay
     * details.
     */
    public void printOrder(Order order){
        try {
            // Works on a clone so replacing pay details does not change the caller's order.
            Order order1=(Order)order.clone();
            // Pay details are reloaded from storage by order number.
            List<OrderPayDetailEty> detailEtys=IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(order1.getOrderNum());
            // An empty result keeps whatever pay details the clone already had.
            if(!DataUtil.isEmpty(detailEtys)){
                order1.setPayDetails(detailEtys);
            }
            CheckOutCustomerPrintEvent event=new CheckOutCustomerPrintEvent(order1);
            // Posted under "print_new_client"; a clone failure is only logged and nothing is
            // printed.
            EventBus.getDefault().post(event, "print_new_client");
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected DishModel createModel() {
        // Each presenter gets its own new DishModel.
        return new DishModel();
    }
}
