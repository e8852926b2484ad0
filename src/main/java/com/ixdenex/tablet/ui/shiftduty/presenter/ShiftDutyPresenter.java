/*
 * Presenter for the shift handover screen. It gathers the figures of the current worker's shift,
 * shows them through IShiftDutyView, prints a handover slip and records the handover when the
 * shift ends. initData reads the open HandoverRecord for the worker number to get starttime and
 * the petty cash, and fixes finishdate at the moment the screen is entered. When the network is up
 * it then asks the model for orders still to upload and for the new-member count; otherwise it
 * totals local charge records and orders itself. Online turnover figures arrive through getNewData
 * and bindList into shared fields, which initPrint and saveShiftingRecord later read, so
 * statistics must be loaded before exitShiftingDuty runs.
 */
package com.ixdenex.tablet.ui.shiftduty.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.Selfaudit;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.ChargeRecordBiz;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.HandoverRecordBiz;
import com.ixdenex.base.storage.bizdao.NetworkRequestRecordingBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.ShiftingRecordBiz;
import com.ixdenex.print.inner.event.impl.ChangeShiftsPrintEvent;
import com.ixdenex.printapi.bean.ChangeShiftPrintEty;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.event.Event;
import com.ixdenex.tablet.ui.shiftduty.HandoverMarkUitl;
import com.ixdenex.tablet.ui.shiftduty.model.ShiftDutyModel;
import com.ixdenex.tablet.ui.shiftduty.view.IShiftDutyView;

import calsavel.bean.ChargeRecord;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.HandoverRecord;
import calsavel.bean.NetworkRequestRecording;
import calsavel.bean.Order;
import calsavel.bean.OrderExtend;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PayModeEty;
import calsavel.bean.ShiftingRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Network results arrive through addSubscription callbacks, so a field such as
 * statisticCreditPrice keeps its previous value until its own request returns, and the print or
 * save step uses whatever values are present at that moment.
 */
public class ShiftDutyPresenter extends MVPPresenter<IShiftDutyView, ShiftDutyModel> {

    /**
     * Store id from the shopper detail. It is sent as shopperId or storeId, is part of the
     * member-count sign, and is read again in getHandoverDataDetail before each statistics
     * request.
     */
    private String shopperId;
    /**
     * Petty cash for the shift. It is read from the open HandoverRecord, from a ShiftingRecord's
     * spare gold, or parsed from user input in saveUpdateImprest, and stays 0.00 when none of
     * these has run.
     */
    private double imprest = 0.00;
    /**
     * Config key. The value "2" switches doMemberCount and saveUpdateImprest to their
     * employee-based variants.
     */
    private String identifyid;
    /**
     * Worker number used to look up and write the HandoverRecord. getHandoverDetailData replaces
     * it with the job number of the record being viewed.
     */
    private String jobnum;
    /**
     * Formatted as yyyy-MM-dd HH:mm:ss. When it is null or blank, getLocalData, getNewData and
     * getUpLoadData clear the view and stop.
     */
    public String starttime;// 获取开始交接班时间
    /**
     * End of the reporting window, taken once from date2 in initData, so statistics fetched later
     * in the same session still stop at the moment the screen opened.
     */
    private String finishdate;
    private String membercount = "0";// 新会员数量
    private double vipGiveTimes = 0.00;
    private double vipGiveMoney = 0.00;
    private double vipRefuseMoney = 0.00;
    private double vipRefuseTimes = 0.00;
    /**
     * Recharge refund count from MemberPrepayStatistics. It is printed next to vipRefuseMoney on
     * the credit refund line.
     */
    private double vipMoneyRefundCount;
    /**
     * Current year, used to strip the year prefix from the displayed start and end times. It stays
     * 0 until initData runs.
     */
    private int mYear;

    private int num = 0;// 储值次数
    private double memberRechargePrice = 0.00;// 会员充值金额
    private int newMemberCount = 0;// 新开会员人数
    private double statisticOriginalPrice = 0.00;
    private double statisticTotalPrice = 0.00;// 营业额
    private double statisticCashPrice = 0.00;// 现金
    private int statisticOrderNum = 0;// 订单数
    /**
     * Filled only by showHangOrder, which covers pending orders from midnight six days ago to
     * midnight tomorrow rather than the shift window.
     */
    private double statisticCreditPrice = 0.00;// 挂单金额
    private int statisticCreditNum = 0;// 挂单数量
    private int statisticPeopleNum = 0;// 消费人数
    /**
     * Set only by bindList for the local order source; in every other path it keeps its previous
     * value when printed.
     */
    private double agvPeoplePrice = 0.00;// 平均消费
    /**
     * Read in initData only when a cloud login message exists and the config key is "2". Otherwise
     * it is null and is left out of the statistics requests.
     */
    private String employeeId;//员工ID，用云后台操作人
    private String TAG_LOG = "ShiftingDutyP";
    /**
     * Cash order statistics from the last bindList call, handed to the print entity as its cash
     * pay list. handoverDetailBindList does not touch it.
     */
    private List<TurnoverStatistics.CashOrderStatistics> cashPayList = new ArrayList<>();

    /**
     * Per-payment-method rows shown in R.id.listview and copied into the print entity. Every
     * loader clears it before refilling, so it holds only the latest source.
     */
    public List<Selfaudit> selfaudits = new ArrayList<>();// 营业额统计实体化
    private Context mContext;
    /**
     * A single dialog reference shared by all requests. Each new show replaces the reference, and
     * doOnDestroyView closes whichever one is current.
     */
    private Dialog loadingDialog;
    /**
     * Instant captured in initData. It becomes finishdate, the HandoverRecord finish date in
     * writeDBForShiftingRecord, and the default start date in saveUpdateImprest.
     */
    public Date date2;
    /**
     * Only HANDOVER_TYPE makes initData load the open handover record.
     */
    private HandoverMarkUitl dataType;
    /**
     * Network availability as seen in initData. saveShiftingRecord asks view.isNetwork() instead
     * of reading this field.
     */
    public boolean isNetWork;

    /**
     * Keeps the context used for dialogs and the network check, and the mode that decides whether
     * initData reads the open handover record.
     */
    public ShiftDutyPresenter(Context mContext, HandoverMarkUitl type) {
        super();
        this.mContext = mContext;
        this.dataType = type;

    }

    @Override
    protected ShiftDutyModel createModel() {
        return new ShiftDutyModel();
    }

    /**
     * Order matters here. loadHandoverRecord sets starttime, imprest and AppConfig.imprestSign,
     * which getUpLoadData and getLocalData check first. When that step is skipped or finds no
     * record, those loaders only clear the view.
     */
    @Override
    protected void initData() {

        CloudLoginMessage message = ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();

        // The employee id is kept only for the config key "2"; in every other case employeeId
        // stays null.
        if (message != null && (TextUtils.equals("2", BaseApp.getInstance().getConfigXml().getKey()))) {
            employeeId = message.getEmployeeId();
        }
        jobnum = BaseApp.getInstance().getConfigXml().getWorkerNum();

        shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();

        identifyid = BaseApp.getInstance().getConfigXml().getKey();
        Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        // date2 is fixed here, and the end time of every later query in this screen derives from
        // it.
        date2 = new Date();
        finishdate = DateUtils.formatDate(date2, "yyyy-MM-dd HH:mm:ss");
        if (dataType == HandoverMarkUitl.HANDOVER_TYPE) {// 未交接班数据
            loadHandoverRecord();
        }
        isNetWork = HttpUtil.isNetworkAvailable(mContext);
        if (isNetWork) {
            getUpLoadData();
        } else {
            getLocalData();
        }

    }

    /**
     * Looks up the open HandoverRecord by worker number. With no record, it sets the static
     * imprestSign to false and clears the view. With a record, it sets imprestSign to true, fills
     * starttime and imprest, writes the header fields and starts the pending-order query.
     */
    private void loadHandoverRecord() {
        // 第一步，读取是否存在交接班记录，如果存在显示相应的数据
        HandoverRecord handoverRecord = ManagerFactory.getService(HandoverRecordBiz.class)
                .findHandoverRecordByJobNum(jobnum);
        if (null == handoverRecord) {
            // 交接班记录为空
            AppConfig.imprestSign = false;
            view.clearText();
        } else {
            AppConfig.imprestSign = true;
            // 显示交接班开始数据
            Date d = handoverRecord.getStartDate();
            starttime = DateUtils.formatDate(d, "yyyy-MM-dd HH:mm:ss");
            imprest = handoverRecord.getImprest();
            // y is the current year followed by a dash, and replace removes it from both
            // timestamps, leaving month, day and time. A start time from an earlier year has a
            // different prefix and is shown in full.
            String y = mYear + "-";
            view.refreshView(R.id.start_date, starttime.replace(y, ""));
            view.refreshView(R.id.end_date, finishdate.replace(y, ""));
            view.refreshView(R.id.cashier, jobnum);
            view.refreshView(R.id.petty_cash, NumberUtil.getBigDouble(imprest));
            showHangOrder();
        }
    }

    /**
     * Writes the header of a past shift from the fields set in getHandoverDetailData. Unlike
     * loadHandoverRecord, it does not query pending orders and does not change imprestSign.
     */
    private void loadHandoverDetaialRecord() {
        // 显示交接班开始数据
        final String y = mYear + "-";
        view.refreshView(R.id.start_date, starttime.replace(y, ""));
        view.refreshView(R.id.end_date, finishdate.replace(y, ""));
        view.refreshView(R.id.cashier, jobnum);
        view.refreshView(R.id.petty_cash, NumberUtil.getBigDouble(imprest));
    }

    // 查询当前挂单
    private void showHangOrder() {
        // 重新获取挂单信息

        Calendar calendar = Calendar.getInstance();
        // Builds a window from midnight six days ago to midnight tomorrow, which is seven calendar
        // days including today. The deprecated Date(year - 1900, month, day) constructor is
        // lenient, so a day below 1 rolls back into the previous month: on the 3rd, day -3 becomes
        // the date six days earlier.
        int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        Date startDate = new Date(currentYear - 1900, currentMonth, currentDayOfMonth - 6);
        // On the last day of a month, currentDayOfMonth + 1 likewise rolls into day 1 of the next
        // month.
        Date endDate = new Date(currentYear - 1900, currentMonth, currentDayOfMonth + 1);

        Map<String, Object> map = new HashMap<>(5);
        map.put("classCode", 20001);
        map.put("code", 2032);
        map.put("startDate", DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss")); // 开始日期
        map.put("endDate", DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss")); // 结束日期
        // This query sends orderStatus 3 and no worker number, while getLocalData sends status 1
        // restricted to the current worker.
        map.put("orderStatus", 3);

        addSubscription(model.queryPendingOrder(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                // An empty result string leaves statisticCreditPrice and statisticCreditNum
                // untouched and does not refresh the view.
                if (!TextUtils.isEmpty(result)) {
                    List<Order> orders = JSON.parseArray(result, Order.class);
                    if (orders == null || orders.size() <= 0) {
                        statisticCreditPrice = 0;
                        statisticCreditNum = 0;
                    } else {
                        for (Order order : orders) {
                            // Outstanding amount of a pending order: the original total, minus
                            // every discount and promotion, minus what was already paid. Example:
                            // original 100, discount 10, promotion 5, other reductions 0 and paid
                            // 20 give 65.
                            double discountPrice = order.getOriginalTotalPrice() - order.getDiscountAmount()
                                    - order.getPromotionPrice() - order.getRidPrice() - order.getThirdPromotionFee()
                                    - order.getPayPlatformPromotionFee() - order.getTotalPay();

                            // Each order's amount goes through DoubleUtil.maybe before it is
                            // added, and the sum goes through it once more afterwards.
                            statisticCreditPrice += DoubleUtil.maybe(discountPrice);
                        }
                        statisticCreditPrice = DoubleUtil.maybe(statisticCreditPrice);
                        // The count is the number of pending orders returned, including any whose
                        // outstanding amount is zero.
                        statisticCreditNum = orders.size();
                    }
                    view.refreshView(R.id.tv_hang_order_money, statisticCreditPrice);
                }
            }

            // A failure keeps the previous pending-order figures.
            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * Unregisters this presenter from the default EventBus after the base class has detached the
     * view.
     */
    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);// eventbus注销
    }

    /**
     * 断网后获取数据
     */
    public void getLocalData() {
        // 首先判断交接班开始时间是否存在
        if (StringUtils.isBlank(starttime)) {
            view.clearText();
            return;
        }
        // Offline path. Member charge totals come from local ChargeRecord rows between starttime
        // and finishdate, and order totals come from the model's pending-order query for this
        // worker. The new-member row is hidden because doMemberCount needs the network.
        view.refreshVisibleOrGone(R.id.tv_create_vip, View.GONE);
        List<ChargeRecord> chargeRecords = ManagerFactory
                .getService(ChargeRecordBiz.class).findAllChargeRecordByTime(
                        DateUtils.strToDate(starttime, "yyyy-MM-dd HH:mm:ss"),
                        DateUtils.strToDate(finishdate, "yyyy-MM-dd HH:mm:ss"));
        // Both branches zero the six member counters first, so repeated calls never add onto a
        // previous run.
        if (!DataUtil.isEmpty(chargeRecords)) {
            num = 0;
            memberRechargePrice = 0.00;
            vipGiveTimes = 0.00;
            vipGiveMoney = 0.00;
            vipRefuseMoney = 0.00;
            vipRefuseTimes = 0.00;
            for (ChargeRecord rs : chargeRecords) {
                // Money sums use DoubleUtil.add, while the times counters are added with plain
                // arithmetic.
                memberRechargePrice = DoubleUtil.add(memberRechargePrice, rs.getPrice());
                vipGiveMoney = DoubleUtil.add(vipGiveMoney, rs.getGivePrice());
                vipRefuseMoney = DoubleUtil.add(vipRefuseMoney, rs.getRefusePrice());
                num = num + rs.getTimes();
                vipGiveTimes = vipGiveTimes +
                        rs.getGiveTimes();
                vipRefuseTimes = vipRefuseTimes +
                        rs.getRefuseTimes();
            }
        } else {
            num = 0;
            memberRechargePrice = 0.00;
            vipGiveTimes = 0.00;
            vipGiveMoney = 0.00;
            vipRefuseMoney = 0.00;
            vipRefuseTimes = 0.00;
        }
        // 获取订单信息
        Map<String, Object> params = new HashMap<>(5);
        // Unlike showHangOrder, this query passes the shift window unchanged together with the
        // worker number, and asks for orderStatus 1.
        params.put("classCode", 20001);
        params.put("code", 2032);
        params.put("startDate", starttime); // 开始日期
        params.put("endDate", finishdate); // 结束日期
        params.put("employeeJobNum", BaseApp.getInstance().getConfigXml().getWorkerNum()); // 员工工号
        params.put("orderStatus", 1);

        addSubscription(model.queryPendingOrder(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {

                // An empty result string leaves every field and the view as they were. A non-empty
                // string that parses to no orders resets the order counters and list, but still
                // shows the member figures computed above.
                if (!TextUtils.isEmpty(result)) {
                    List<Order> listata = JSON.parseArray(result, Order.class);
                    if (!DataUtil.isEmpty(listata)) {
                        selfaudits.clear();
                        statisticPeopleNum = 0;
                        statisticCashPrice = 0.00;

                        double totalPrice = 0;
                        double orinalPrice = 0;
                        int orderNum = 0;

                        //组合支付结算
                        int grouPayNum = 0;
                        double grouPayPrice = 0;

                        // selfauditMap groups ordinary orders by pay code. mixDetail groups the
                        // pay-detail rows of orders with pay model 50 by their own pay code, each
                        // as a small string map holding descript, total_count and receipt_amount.
                        Map<String, Selfaudit> selfauditMap = new HashMap<>();
                        Map<String, Map<String, String>> mixDetail = new HashMap<>();
                        // The cash pay mode may be null, in which case no order counts toward
                        // statisticCashPrice.
                        PayModeEty cashPayMode = ManagerFactory.getService(PayModeBiz.class).findCashPayMode();

                        for (Order order : listata) {
                            // Every order adds to the people count, total, original price and
                            // order count, whatever its payment kind.
                            statisticPeopleNum += order.getPeopleNumber();
                            totalPrice = DoubleUtil.add(totalPrice, order.getTotalPrices());
                            orinalPrice = DoubleUtil.add(orinalPrice, order.getOriginalPrice());
                            orderNum++;
                            // 组合支付结算
                            if (50 == order.getPayModel()) {
                                // grouPayNum counts orders, while total_count in each sub-map
                                // counts pay-detail rows. One mixed order paid two ways therefore
                                // adds 1 to grouPayNum and 1 to each of two sub-maps.
                                grouPayNum++;
                                // 通过查询OrderPayDetail数据表获取子订单
                                List<OrderPayDetailEty> orderPayDetailEtyList = ManagerFactory
                                        .getService(OrderPayDetailBiz.class).queryPayDetailForPay(order.getOrderNum());
                                if (orderPayDetailEtyList != null) {
                                    for (OrderPayDetailEty tdifPayDetailEty : orderPayDetailEtyList) {
                                        String change = tdifPayDetailEty.getPay_code();
                                        Map<String, String> subMixDetail = mixDetail.get(change);
                                        if (subMixDetail == null) {
                                            subMixDetail = new HashMap<>();
                                            mixDetail.put(change, subMixDetail);
                                            subMixDetail.put("descript", MyUtil.GETPAYMODEL(change, order.getPayModel()));
                                        }
                                        // Running totals are kept as strings and re-parsed each
                                        // time. Example: two mixed orders, each with 30 under pay
                                        // code A and 20 under pay code B, give A total_count 2 and
                                        // receipt_amount 60, B total_count 2 and receipt_amount
                                        // 40, grouPayNum 2 and grouPayPrice 100. If A is the cash
                                        // pay code, 60 goes to statisticCashPrice.
                                        double price = NumberUtil
                                                .parseDouble(subMixDetail.get("receipt_amount"))
                                                + tdifPayDetailEty.getTotal_prices();
                                        subMixDetail.put("total_count", "" + (NumberUtil.parseInt(subMixDetail
                                                .get("total_count")) + 1));
                                        subMixDetail.put("receipt_amount", "" + price);
                                        grouPayPrice = DoubleUtil.maybe(grouPayPrice + tdifPayDetailEty.getTotal_prices());
                                        if (cashPayMode != null && change.equals(cashPayMode.getPay_code())) {
                                            statisticCashPrice += tdifPayDetailEty.getTotal_prices();
                                        }
                                    }
                                }
                            } else {
                                String payCode = order.getPayCode();
                                double payPrice = order.getTotalPrices();
                                // The first order with a given pay code creates its row and names
                                // it; later orders only add to its count and money. A new row's
                                // null total money counts as 0.
                                Selfaudit selfaudit = selfauditMap.get(payCode);
                                if (selfaudit == null) {
                                    selfaudit = new Selfaudit();
                                    selfauditMap.put(payCode, selfaudit);
                                    selfaudit.setModelName(MyUtil.GETPAYMODEL(payCode, order.getPayModel()));
                                }
                                selfaudit.setOrderCount(selfaudit.getOrderCount() + 1);
                                selfaudit.setTotalMoney(DoubleUtil.maybe((selfaudit.getTotalMoney() == null ? 0 :
                                        selfaudit.getTotalMoney()) + payPrice));
                                // For a non-mixed order, cash is its whole total price when its
                                // pay code matches the cash mode's code.
                                if (cashPayMode != null && payCode.equals(cashPayMode.getPay_code()))
                                    statisticCashPrice += order.getTotalPrices();
                            }
                        }

                        // 组合支付
                        List<Map<String, String>> listDetail = new ArrayList<>();
                        for (String key : mixDetail.keySet()) {
                            listDetail.add(mixDetail.get(key));
                        }
                        // The mixed-payment row, when one exists, is added before the per-code
                        // rows. The order of the per-code rows follows HashMap iteration and is
                        // not fixed.
                        if (listDetail.size() > 0) {
                            Selfaudit selfaudit = new Selfaudit();
                            selfaudit.setModelName(MyUtil.GETPAYMODEL(50));
                            selfaudit.setOrderCount(grouPayNum);
                            selfaudit.setTotalMoney(grouPayPrice);
                            selfaudit.setGroupDetails(listDetail);
                            selfaudits.add(selfaudit);
                        }

                        for (String key : selfauditMap.keySet()) {
                            selfaudits.add(selfauditMap.get(key));
                        }

                        // statisticOriginalPrice is only updated here when orders exist; the empty
                        // branch below leaves it at its previous value.
                        statisticTotalPrice = totalPrice;
                        statisticOrderNum = orderNum;
                        statisticOriginalPrice = orinalPrice;
                    } else {
                        statisticCashPrice = 0.00;
                        statisticOrderNum = 0;
                        statisticTotalPrice = 0.00;
                        statisticPeopleNum = 0;
                        selfaudits.clear();
                    }
                    // The member figures from the charge records and the order figures are pushed
                    // to the view together, once the order query returns.
                    view.refreshView(R.id.tv_vip_money, memberRechargePrice);
                    view.refreshView(R.id.listview, selfaudits);
                    view.refreshView(R.id.cash, statisticCashPrice);
                    view.refreshView(R.id.count, statisticOrderNum);
                    view.refreshView(R.id.sum_money, statisticTotalPrice);
                    view.refreshView(R.id.tv_people_num, statisticPeopleNum);
                    view.refreshView(R.id.tv_vip_give, vipGiveMoney);
                    view.refreshView(R.id.tv_vip_refund, vipRefuseMoney);
                }
            }

            @Override
            protected void onFailure(String msg) {
            }
        });

    }

    /**
     * 联网情况下，查询需上传的订单，获取新开会员数量
     */
    public void getUpLoadData() {
        // Requires both the static imprestSign and a starttime, which loadHandoverRecord sets
        // together. It does not fetch turnover figures itself: it shows the new-member row, lists
        // orders still waiting for upload through the view callback, and requests the new-member
        // count.
        if (!AppConfig.imprestSign || starttime == null) {
            view.clearText();
            return;
        }
        view.refreshVisibleOrGone(R.id.create_vip_layout, View.VISIBLE);
        // 获取需上传的订单
        queryOrderExtend();
        // 获取新开会员数量
        doMemberCount(identifyid);

    }

    /**
     * 获取交接班记录的详细数据
     */
    public void getHandoverDetailData(ShiftingRecord shiftingRecord) {
        // Replays a saved ShiftingRecord. Its start and end stamps are parsed as longs and
        // formatted back to yyyy-MM-dd HH:mm:ss, and jobnum and imprest are taken from it, so the
        // requests use that shift's window and worker. The header is written at once, while the
        // figures arrive later through the handoverDetailBindList and doMemberCount callbacks.
        starttime = DateUtils.formatDate(NumberUtil.parseLong(shiftingRecord.getStart_time()),
                "yyyy-MM-dd HH:mm:ss");
        finishdate = DateUtils.formatDate(NumberUtil.parseLong(shiftingRecord.getEnd_time()),
                "yyyy-MM-dd HH:mm:ss");
        jobnum = shiftingRecord.getJob_num();
        imprest = shiftingRecord.getSpare_gold();
        getHandoverDataDetail();// 获取交接班统计数据
        doMemberCount(identifyid);// 获取新开会员数量
        loadHandoverDetaialRecord();
    }

    /**
     * 获取新开会员的数量
     */
    private void doMemberCount(String identifyid) {

        // The sign is the MD5 of AppConfig.commonCode, shopperId, AppConfig.publicKey,
        // AppConfig.specialCode and employeeId, joined in that order. employeeId is always part of
        // the signed text but is sent as a parameter only for the key "2". When it is null, Java
        // string concatenation inserts the text null.
        Map<String, Object> params = new HashMap<>(0);
        String key = AppConfig.commonCode + shopperId + AppConfig.publicKey + AppConfig.specialCode + employeeId;
        params.put("sign", MD5.md5crypt(key));
        if (TextUtils.equals(identifyid, "2")) {
            params.put("employeeId", employeeId);
        }
        params.put("shopperId", shopperId);
        params.put("startTime", starttime);
        params.put("endTime", finishdate);

        addSubscription(model.doMemberCount(params), new RxSubscriber<String>() {

            @Override
            protected void onSuccess(String result) {

                // The response must be a JSON object with an integer memberCount. A parse error is
                // logged and the count falls back to 0, and the finally block refreshes the view
                // in both cases.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    newMemberCount = jsonObject.getInt("memberCount");

                } catch (JSONException e) {
                    NorlaRixLogger.getLogger().logCatch(e,"获取新开会员数");

                    newMemberCount = 0;
                } finally {
                    view.refreshView(R.id.tv_create_vip, newMemberCount);
                }

            }

            @Override
            protected void onFailure(String msg) {
                // A failed request shows the message, resets the count to 0, and refreshes the
                // view only if it is still present.
                ToastUtil.showShort(msg);
                newMemberCount = 0;
                if (view != null) {
                    view.refreshView(R.id.tv_create_vip, newMemberCount);
                }
                NorlaRixLogger.getLogger().logService(TAG_LOG, "获取新开会员数"+msg);

            }
        });

    }

    /**
     * 查询需要上传云端的订单
     */
    public void queryOrderExtend() {

        // Asks the model for OrderExtend rows waiting for upload and hands them to the view; an
        // empty string becomes an empty list. On failure only a toast is shown, and the view
        // callback is not called.
        Map<String, Object> map = new HashMap<>(1);
        map.put("classCode", 20001);
        map.put("code", 3000);

        addSubscription(model.queryOrderExtend(map), new RxSubscriber<String>() {

            @Override
            protected void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    view.queryUploadExtendOrderSuccess(Collections.EMPTY_LIST);
                } else {
                    List<OrderExtend> list = JSON.parseArray(result, OrderExtend.class);

                    view.queryUploadExtendOrderSuccess(list);
                }

            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(
                        StringXmlUtil.getInstance().getString(R.string.main_query_order_failed));

            }
        });
    }

    /**
     * When isVice is false, the upload is triggered through the upload_hand EventBus tag.
     * Otherwise a request with classCode 16601 goes through the model, and both of its outcomes
     * are ignored.
     */
    public void uploadManually() {
        if (!BaseApp.getInstance().isVice) {
            EventBus.getDefault().post(new Event(), "upload_hand");
        } else {
            final Map<String, Object> map = new HashMap<>(1);
            map.put("classCode", 16601);
            addSubscription(model.uploadManually(map), new RxSubscriber<String>() {

                @Override
                protected void onSuccess(String result) {

                }

                @Override
                protected void onFailure(String msg) {

                }
            });
        }
    }

    /**
     * 获取营业额统计
     */
    public void getNewData() {

        // 首先判断交接班开始时间是否存在
        if (StringUtils.isBlank(starttime)) {
            // Without a start time there is no shift window, so the view is cleared and no request
            // is sent.
            view.clearText();
            return;
        }

        // Online turnover request for the shift window, worker and machine; employeeId is added
        // only when it is known. A successful response fills the shared fields through bindList.
        final Map<String, Object> map = new HashMap<>(7);
        map.put("shopperId", shopperId);
        map.put("jobNum", jobnum);
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("startDate", starttime);
        map.put("endDate", finishdate);
        map.put("version", "20180608");
        if (!TextUtils.isEmpty(employeeId)) {// 连锁版上传用员工Id
            map.put("employeeId", employeeId);
        }
        map.put("useCustomPay", 1);

        addSubscription(model.getTurnoverStatistics(map),
                new RxSubscriber<HttpResultStatistics<TurnoverStatistics>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only one loading dialog is shown at a time: one that is already visible
                        // is reused rather than stacked.
                        if (loadingDialog == null || !loadingDialog.isShowing()) {
                            loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext,
                                    StringXmlUtil.getInstance()
                                            .getString(R.string.main_order_counting));
                        }
                    }

                    @Override
                    protected void onSuccess(HttpResultStatistics<TurnoverStatistics> result) {

                        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
                        if (result.isSuccess() && result.getData() != null) {
                            TurnoverStatistics turnoverStatistics = result.getData();
                            bindList(turnoverStatistics);
                        } else {
                            // An unsuccessful response or missing data is routed into this
                            // subscriber's own onFailure, so both cases close the dialog and reset
                            // the counters the same way.
                            onFailure(StringXmlUtil.getInstance()
                                    .getString(R.string.main_get_shift_record_failed));
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "获取订单统计"+msg);
                        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
                        ToastUtil.showShort(msg);
                        // Only these counters are reset. The member gift and refund figures,
                        // statisticOriginalPrice and cashPayList keep their earlier values, and
                        // the view is not refreshed here.
                        statisticPeopleNum = 0;
                        selfaudits.clear();
                        statisticOrderNum = 0;
                        statisticTotalPrice = 0.00;
                        num = 0;
                        statisticCashPrice = 0.00;
                        memberRechargePrice = 0.00;
                    }
                });
    }

    /**
     * 获取营业额统计
     */
    private void getHandoverDataDetail() {

        // Same request as getNewData, used when viewing a saved shift. shopperId is reloaded first
        // and the result goes to handoverDetailBindList. A failure only logs and closes the
        // dialog, keeping whatever figures were shown before.
        final Map<String, Object> map = new HashMap<>(7);
        shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        map.put("shopperId", shopperId);
        map.put("jobNum", jobnum);
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("startDate", starttime);
        map.put("endDate", finishdate);
        map.put("version", "20180608");
        if (!TextUtils.isEmpty(employeeId)) {
            map.put("employeeId", employeeId);// 连锁版上传用员工Id
        }
        map.put("useCustomPay", 1);

        addSubscription(model.getTurnoverStatistics(map),
                new RxSubscriber<HttpResultStatistics<TurnoverStatistics>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (loadingDialog == null || !loadingDialog.isShowing()) {
                            loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext,
                                    StringXmlUtil.getInstance()
                                            .getString(R.string.main_order_counting));
                        }
                    }

                    @Override
                    protected void onSuccess(HttpResultStatistics<TurnoverStatistics> result) {

                        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
                        if (result.isSuccess() && result.getData() != null) {
                            TurnoverStatistics turnoverStatistics = result.getData();
                            handoverDetailBindList(turnoverStatistics);
                        } else {
                            onFailure(StringXmlUtil.getInstance()
                                    .getString(R.string.main_get_shift_record_failed));

                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "获取订单统计"+msg);
                        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
                    }

                });
    }

    /**
     * 根据营业额统计详细，找到相应支付方式绑定list
     */
    private void handoverDetailBindList(TurnoverStatistics turnoverStatistics) {
        // Maps a turnover response onto the fields and the view for a saved shift. It follows
        // bindList, except that it leaves cashPayList, statisticOriginalPrice and agvPeoplePrice
        // untouched.
        selfaudits.clear();
        statisticCashPrice = 0.00;
        TurnoverStatistics.ConsumOrderStatistic consumOrderStatistic = turnoverStatistics
                .getConsumOrderStatistic();
        // view.isOrderSource() selects the breakdown: true lists each outer support entry, false
        // lists the local per-method statistics. In the first case the row named 合计 is not listed
        // and the totals are read from consumOrderStatistic; with no such row, statisticTotalPrice
        // and statisticOrderNum keep their previous values.
        if (view.isOrderSource()) {//第三方来源
            for (TurnoverStatistics.OrderOuterSupportStatisticsBean outerSuppertSta :
                    turnoverStatistics
                            .getOrderOuterSupportStatistics()) {
                if ("合计".equals(outerSuppertSta.getOuterSupportName())) {
                    statisticTotalPrice = NumberUtil.parseDouble(consumOrderStatistic.getTotal_price());
                    statisticOrderNum = NumberUtil.parseInt(consumOrderStatistic.getTotal_count());
                } else {
                    String outerSupportName = outerSuppertSta.getOuterSupportName();
                    String totalCount = String.valueOf(outerSuppertSta.getTotal_count());
                    String totalPrice = String.valueOf(outerSuppertSta.getTotal_price());
                    Selfaudit selfaudit = new Selfaudit();
                    selfaudit.setModelName(outerSupportName);
                    selfaudit.setOrderCount(NumberUtil.parseInt(totalCount));
                    selfaudit.setTotalMoney(NumberUtil.parseDouble(totalPrice));
                    selfaudits.add(selfaudit);
                }
            }
        } else {//本地来源
            for (TurnoverStatistics.OrderStatisticsListBean orderStatisticsListBean : turnoverStatistics
                    .getOrderStatisticsList()) {
                String descript = orderStatisticsListBean.getDescript();
                String totalCount = orderStatisticsListBean.getTotal_count();

                String totalPrice = orderStatisticsListBean.getTotal_price();
                Selfaudit selfaudit = new Selfaudit();
                selfaudit.setModelName(descript);
                selfaudit.setOrderCount(NumberUtil.parseInt(totalCount));
                selfaudit.setTotalMoney(NumberUtil.parseDouble(totalPrice));
                selfaudits.add(selfaudit);
            }

            statisticTotalPrice = NumberUtil.parseDouble(consumOrderStatistic.getTotal_price());
            statisticOrderNum = NumberUtil.parseInt(consumOrderStatistic.getTotal_count());
        }
        // 现金支付统计
        List<TurnoverStatistics.CashOrderStatistics> cashOrderStatisticsList = turnoverStatistics
                .getCashOrderStatistics();
        if (!DataUtil.isEmpty(cashOrderStatisticsList)) {
            // Only the first cash statistics entry is used; an empty list leaves
            // statisticCashPrice at the 0.00 set above.
            statisticCashPrice = cashOrderStatisticsList.get(0).getTotal_price();
        }
        // 充值单统计
        TurnoverStatistics.MemberPrepayStatistics memberPrepayStatistics = turnoverStatistics
                .getMemberPrepayStatistics();
        TurnoverStatistics.MemberPrepayRecordListBean tmpMemberPrepayRecordList = turnoverStatistics
                .getMemberPrepayRecordList();
        // With no prepay record list, the recharge count, recharge money and gift figures are
        // zeroed.
        if (tmpMemberPrepayRecordList == null) {
            num = 0;
            memberRechargePrice = 0.00;
            vipGiveMoney = 0.00;
            vipGiveTimes = 0.00;
        } else {
            try {
                // Gift money is getSumPryPay minus getSumRealMoney; for example, 120 and 100 give
                // 20. If a value fails to parse, the exception is caught: fields assigned before
                // it keep their new values, and later ones keep their old values.
                num = Integer.valueOf(tmpMemberPrepayRecordList.getSumTotalCount());
                memberRechargePrice = DoubleUtil
                        .maybe(Double.valueOf(tmpMemberPrepayRecordList.getSumRealMoney()));
                vipGiveMoney = DoubleUtil
                        .maybe(Double.valueOf(tmpMemberPrepayRecordList.getSumPryPay())
                                - Double.valueOf(tmpMemberPrepayRecordList.getSumRealMoney()));
                TurnoverStatistics.MemberPrepayRecordListBean.ResultListBean tmpResultListBean;
                // vipGiveTimes counts records whose getPrypay exceeds getRealMoney, so records
                // 100/100, 120/100 and 60/50 give 2. An empty result list leaves vipGiveTimes as
                // it was.
                if (tmpMemberPrepayRecordList.getResultList().size() > 0) {
                    int mvipGiveTimes = 0;
                    Iterator<TurnoverStatistics.MemberPrepayRecordListBean.ResultListBean>
                            iterator = tmpMemberPrepayRecordList.getResultList()
                            .iterator();
                    while (iterator.hasNext()) {
                        tmpResultListBean = iterator.next();
                        if ((Double.valueOf(tmpResultListBean.getPrypay())
                                - Double.valueOf(tmpResultListBean.getRealMoney())) > 0) {
                            mvipGiveTimes++;
                        }
                    }
                    vipGiveTimes = mvipGiveTimes;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Refund figures come from MemberPrepayStatistics and are zeroed when it is absent.
        if (memberPrepayStatistics == null) {
            vipRefuseMoney = 0.00;
            vipRefuseTimes = 0.00;
            vipMoneyRefundCount = 0.00;
        } else {
            vipRefuseMoney = memberPrepayStatistics.getAll_sum_unregister_refund_price();
            vipRefuseTimes = memberPrepayStatistics.getAll_count_unregister_refund();
            vipMoneyRefundCount = memberPrepayStatistics
                    .getAll_count_recharge_refund();
        }
        // A blank people count is taken as 0 without attempting a parse.
        if (TextUtils.isEmpty(consumOrderStatistic.getPeople_num())) {
            statisticPeopleNum = 0;
        } else {
            statisticPeopleNum = NumberUtil.parseInt(consumOrderStatistic.getPeople_num());
        }
        // 对于挂单的统计不在这里统计
        view.refreshView(R.id.tv_people_num, statisticPeopleNum);// 消费人数
        // 对于收银支付方式的统计
        view.refreshView(R.id.listview, selfaudits);
        // 本次已结算单
        view.refreshView(R.id.count, statisticOrderNum);
        // 营业额
        view.refreshView(R.id.sum_money, statisticTotalPrice);
        view.refreshView(R.id.tv_vip_money, memberRechargePrice);
        view.refreshView(R.id.cash, statisticCashPrice);
        view.refreshView(R.id.tv_vip_give, vipGiveMoney);
        view.refreshView(R.id.tv_vip_refund, vipRefuseMoney);
    }

    /**
     * 绑定营业额统计详情list
     */
    private void bindList(TurnoverStatistics turnoverStatistics) {
        // Maps a live turnover response onto the shared fields and refreshes every figure on
        // screen. cashPayList is cleared and refilled here, and in the local-source branch
        // statisticOriginalPrice and agvPeoplePrice are also updated; initPrint and
        // saveShiftingRecord read these later.
        selfaudits.clear();
        cashPayList.clear();
        statisticCashPrice = 0.00;
        TurnoverStatistics.ConsumOrderStatistic consumOrderStatistic = turnoverStatistics
                .getConsumOrderStatistic();
        // 支付方式统计。本地和第三方
        if (view.isOrderSource()) {
            for (TurnoverStatistics.OrderOuterSupportStatisticsBean outerSuppertSta :
                    turnoverStatistics
                            .getOrderOuterSupportStatistics()) {
                // The 合计 row adds no list entry; the totals come from consumOrderStatistic, as in
                // handoverDetailBindList.
                if ("合计".equals(outerSuppertSta.getOuterSupportName())) {
                    statisticTotalPrice = NumberUtil.parseDouble(consumOrderStatistic.getTotal_price());
                    statisticOrderNum = NumberUtil.parseInt(consumOrderStatistic.getTotal_count());
                } else {
                    String outerSupportName = outerSuppertSta.getOuterSupportName();
                    String totalCount = String.valueOf(outerSuppertSta.getTotal_count());
                    String totalPrice = String.valueOf(outerSuppertSta.getTotal_price());
                    Selfaudit selfaudit = new Selfaudit();
                    selfaudit.setModelName(outerSupportName);
                    selfaudit.setOrderCount(NumberUtil.parseInt(totalCount));
                    selfaudit.setTotalMoney(NumberUtil.parseDouble(totalPrice));
                    selfaudits.add(selfaudit);
                }
            }
        } else {
            for (TurnoverStatistics.OrderStatisticsListBean orderStatisticsListBean : turnoverStatistics
                    .getOrderStatisticsList()) {
                String descript = orderStatisticsListBean.getDescript();
                String totalCount = orderStatisticsListBean.getTotal_count();

                String totalPrice = orderStatisticsListBean.getTotal_price();
                Selfaudit selfaudit = new Selfaudit();
                selfaudit.setModelName(descript);
                selfaudit.setOrderCount(NumberUtil.parseInt(totalCount));
                selfaudit.setTotalMoney(NumberUtil.parseDouble(totalPrice));
                selfaudits.add(selfaudit);
            }
            TurnoverStatistics.TotalOrderStatistic totalOrderStatistic = turnoverStatistics
                    .getTotalOrderStatistic();
            // The original price is replaced only when a total order statistic is present, so a
            // response without one leaves the previous value.
            if (totalOrderStatistic != null) {
                statisticOriginalPrice = NumberUtil
                        .parseDouble(totalOrderStatistic.getOriginal_price());
            }
            statisticTotalPrice = NumberUtil.parseDouble(consumOrderStatistic.getTotal_price());
            agvPeoplePrice = NumberUtil.parseDouble(consumOrderStatistic.getAvg_people());
            statisticOrderNum = NumberUtil.parseInt(consumOrderStatistic.getTotal_count());
        }

        // 现金支付统计
        cashPayList.addAll(turnoverStatistics.getCashOrderStatistics());
        // The full cash list is kept for printing, but only its first entry sets
        // statisticCashPrice.
        if (!DataUtil.isEmpty(cashPayList)) {
            statisticCashPrice = cashPayList.get(0).getTotal_price();
        }
        // 充值单统计
        TurnoverStatistics.MemberPrepayStatistics memberPrepayStatistics = turnoverStatistics
                .getMemberPrepayStatistics();
        TurnoverStatistics.MemberPrepayRecordListBean tmpMemberPrepayRecordList = turnoverStatistics
                .getMemberPrepayRecordList();
        if (tmpMemberPrepayRecordList == null) {
            num = 0;
            memberRechargePrice = 0.00;
            vipGiveMoney = 0.00;
            vipGiveTimes = 0.00;
        } else {
            try {
                // Same parsing as in handoverDetailBindList. A parse failure is caught and
                // printed, and the fields after the failing one stay unchanged.
                num = Integer.valueOf(tmpMemberPrepayRecordList.getSumTotalCount());
                memberRechargePrice = DoubleUtil
                        .maybe(Double.valueOf(tmpMemberPrepayRecordList.getSumRealMoney()));
                vipGiveMoney = DoubleUtil
                        .maybe(Double.valueOf(tmpMemberPrepayRecordList.getSumPryPay())
                                - Double.valueOf(tmpMemberPrepayRecordList.getSumRealMoney()));
                TurnoverStatistics.MemberPrepayRecordListBean.ResultListBean tmpResultListBean;
                if (tmpMemberPrepayRecordList.getResultList().size() > 0) {
                    int mvipGiveTimes = 0;
                    Iterator<TurnoverStatistics.MemberPrepayRecordListBean.ResultListBean>
                            iterator = tmpMemberPrepayRecordList.getResultList()
                            .iterator();
                    while (iterator.hasNext()) {
                        tmpResultListBean = iterator.next();
                        if ((Double.valueOf(tmpResultListBean.getPrypay())
                                - Double.valueOf(tmpResultListBean.getRealMoney())) > 0) {
                            mvipGiveTimes++;
                        }
                    }
                    vipGiveTimes = mvipGiveTimes;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (memberPrepayStatistics == null) {
            vipRefuseMoney = 0.00;
            vipRefuseTimes = 0.00;
            vipMoneyRefundCount = 0.00;
        } else {
            vipRefuseMoney = memberPrepayStatistics.getAll_sum_unregister_refund_price();
            vipRefuseTimes = memberPrepayStatistics.getAll_count_unregister_refund();
            vipMoneyRefundCount = memberPrepayStatistics
                    .getAll_count_recharge_refund();
        }
        if (TextUtils.isEmpty(consumOrderStatistic.getPeople_num())) {
            statisticPeopleNum = 0;
        } else {
            statisticPeopleNum = NumberUtil.parseInt(consumOrderStatistic.getPeople_num());
        }
        // 对于挂单的统计不在这里统计
        view.refreshView(R.id.tv_people_num, statisticPeopleNum);// 消费人数
        // 对于收银支付方式的统计
        view.refreshView(R.id.listview, selfaudits);
        // 本次已结算单
        view.refreshView(R.id.count, statisticOrderNum);
        // 营业额
        view.refreshView(R.id.sum_money, statisticTotalPrice);
        // 会员充值
        view.refreshView(R.id.tv_vip_money, memberRechargePrice);
        view.refreshView(R.id.cash, statisticCashPrice);
        view.refreshView(R.id.tv_vip_give, vipGiveMoney);
        view.refreshView(R.id.tv_vip_refund, vipRefuseMoney);

    }

    /**
     * 交接班并退出
     */
    public void exitShiftingDuty() {
        // The print event is posted first, built from the figures currently in the fields, and the
        // record is saved afterwards. The exit event is posted only when writeDBForShiftingRecord
        // runs.
        this.initPrint();
        saveShiftingRecord();
    }

    /**
     * 保存交接班相关记录
     */
    private void saveShiftingRecord() {
        // Builds a ShiftingRecord from the shift fields. The shop id comes from the config and the
        // store id from the shopper detail; both are parsed to long, as is the machine id.
        try {
            // 先保存交接班对象
            ShiftingRecord shiftingRecord = new ShiftingRecord();
            shiftingRecord.setJob_num(jobnum);
            shiftingRecord.setShop_id(NumberUtil
                    .parseLong(BaseApp.getInstance().getConfigXml().getShopperId()));
            shiftingRecord.setStore_id(
                    NumberUtil.parseLong(BaseApp.getInstance().getShopperDetail().getShopper_id()));
            shiftingRecord.setMachine_id(
                    NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()));
            shiftingRecord.setStart_time(DateUtils.dateToStamp(starttime));
            shiftingRecord.setEnd_time(DateUtils.dateToStamp(finishdate));
            shiftingRecord.setOrder_amount(
                    DoubleUtil.maybe(statisticTotalPrice));// 已结算订单总额
            shiftingRecord.setOrder_count(statisticOrderNum);// 已结算订单个数
            shiftingRecord.setCharge_amount(memberRechargePrice);// 会员充值总额
            shiftingRecord.setCharge_count(num);// 会员充值次数
            // The merchant discount is the original price minus the settled total; for example,
            // original 500 and total 450 store 50.
            shiftingRecord
                    .setMerchant_discount(statisticOriginalPrice - statisticTotalPrice);// 商家优惠

            shiftingRecord.setOriginal_amount(statisticOriginalPrice);// 总原价金额
            shiftingRecord.setNew_member_count(newMemberCount);// 新开会员数量
            shiftingRecord.setSpare_gold(imprest);// 备用金

            String json = JSON.toJSONString(shiftingRecord);

            // When view.isNetwork() returns true, the record is written to the local database with
            // isUpload false and is not sent. Otherwise it is serialised to JSON and posted
            // through uploadShifting.
            if (view.isNetwork()) {

                writeDBForShiftingRecord(false, shiftingRecord);

            } else {

                uploadShifting(json, shiftingRecord);

            }
        } catch (Exception e) {
            // Any exception while building or dispatching the record is logged, and neither the
            // database write nor the exit event happens.
            NorlaRixLogger.getLogger().logCatch(e,"保存交接班数据");
            e.printStackTrace();
        }
    }

    /**
     * 发送交接班数据, 并退出账户
     */
    private void uploadShifting(String shiftingRecordJson, final ShiftingRecord shiftingRecord) {

        // Posts the record as a UTF-8 JSON body while a loading dialog shows. On success the
        // ShiftingRecord is not stored locally (isUpload true); on failure it is stored so it
        // stays on the device. The handover record update and the exit event happen in both cases.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), shiftingRecordJson);

        addSubscription(model.uploadShifting(requestBody), new RxSubscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
                loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, "订单保存中...");
            }

            @Override
            protected void onSuccess(String result) {
                LoadingDialogUtil.closeLoadingDialog(loadingDialog);
                try {
                    writeDBForShiftingRecord(true,shiftingRecord);
                } catch (Exception e) {
                    writeDBForShiftingRecord(false,shiftingRecord);
                    NorlaRixLogger.getLogger().logCatchUpload(TAG_LOG,"uploadShifting",e,"交接班并退出上传数据");
                }
            }

            @Override
            protected void onFailure(String msg) {
                LoadingDialogUtil.closeLoadingDialog(loadingDialog);
                writeDBForShiftingRecord(false,shiftingRecord);

                NorlaRixLogger.getLogger().logService(TAG_LOG,"交接班并退出上传数据"+msg);

            }

        });
    }

    /**
     * 保存交接班新数据映射关系
     */
    private void writeDBForShiftingRecord(boolean isUpload, ShiftingRecord shiftingRecord) {
        // Closes the open HandoverRecord for jobnum, using date2 as the finish date and the
        // settled total as turnover. It stores the ShiftingRecord unless it was uploaded, sets
        // CHANGE_SHIFTS to true and posts 1 on the shiftingdutyexit tag. Exceptions are caught and
        // logged, so a failing step stops the rest, including the exit event.
        try {
            HandoverRecord handoverRecord = ManagerFactory.getService(HandoverRecordBiz.class).findHandoverRecordByJobNum(jobnum);
            if (handoverRecord != null) {
                handoverRecord.setFinishDate(date2);
                handoverRecord.setTurnove(statisticTotalPrice);
                ManagerFactory.getService(HandoverRecordBiz.class).updateHandoverRecord(handoverRecord);
            }

            if (!isUpload) {
                ManagerFactory.getService(ShiftingRecordBiz.class).saveShiftingRecord(shiftingRecord);
            }
            // saveUpdateImprest sets this flag back to false when petty cash is saved.
            SpUtil.putBoolean("CHANGE_SHIFTS", true);
            EventBus.getDefault().post(1, "shiftingdutyexit");

        } catch (Exception e) {
            e.printStackTrace();
            NorlaRixLogger.getLogger().logCatchUpload(TAG_LOG,"writeDBForShiftingRecord",e,"交接班并退出保存本地数据");
        }

    }

    /**
     * 请求修改备用金
     */
    public void requestUpdateImprest(String str_account, final String str_password) {
        // Verifies an account before petty cash may change. The sign is the MD5 of commonCode, the
        // account, publicKey and specialCode; the password is sent as given and is not part of the
        // sign. The view is told to continue only when the response exists, its success text
        // parses as true after trimming, and its shopper id equals the current store's.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext,
                StringXmlUtil.getInstance().getString(R.string.text_loading));

        String key = AppConfig.commonCode + str_account + AppConfig.publicKey + AppConfig.specialCode;
        String sign = MD5.md5crypt(key);

        Map<String, Object> params = new HashMap<>();
        params.put("username", str_account);
        params.put("password", str_password);
        params.put("sign", sign);

        addSubscription(model.loginBoss(params), new RxSubscriber<CloudLoginMessage>() {
            @Override
            protected void onSuccess(CloudLoginMessage cloudLoginMessage) {
                if (cloudLoginMessage == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_standby_money_change_failed));
                    return;
                }
                boolean success = NumberUtil.parseBoolean(cloudLoginMessage.getSuccess().trim());
                if (!success) {
                    ToastUtil.showShort(cloudLoginMessage.getMsg());
                    return;
                }
                if (!TextUtils.equals(BaseApp.getInstance().getShopperDetail().getShopper_id(), cloudLoginMessage.getShopperId())) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_store_account_wrong_retry));
                    return;
                }
                view.onLoadModifyImprestResult();
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService(TAG_LOG,msg+"修改备用金");

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Closing the dialog here also covers the early returns in onSuccess.
                LoadingDialogUtil.closeLoadingDialog(loadingDialog);

            }
        });
    }

    /**
     * 保存修改备用金的数据
     */
    public void saveUpdateImprest(String str_content) {
        // Saves new petty cash into the open HandoverRecord, creating one if none exists for
        // jobnum. A new record gets date2 as its start date; an existing start date is kept, so
        // editing petty cash mid-shift leaves the shift start unchanged.
        try {

            HandoverRecord tmpHandoverRecord = ManagerFactory.getService(HandoverRecordBiz.class).findHandoverRecordByJobNum(jobnum);
            if (tmpHandoverRecord == null) {
                tmpHandoverRecord = new HandoverRecord();
            }
            // The flag is cleared before the checks below, so it is false even when the key "2"
            // check returns early without saving.
            SpUtil.putBoolean("CHANGE_SHIFTS", false);
            if ("2".equals(identifyid)) {
                CloudLoginMessage loginMessage = ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                // For the key "2", the record is saved only when the stored cloud login belongs to
                // this worker number, and the handover name is then the employee name. For any
                // other key it is the shop name.
                if (loginMessage == null || !jobnum
                        .equals(loginMessage.getJobNum())) {
                    return;
                }
                tmpHandoverRecord.setName(loginMessage.getEmployeeName());
            } else {
                tmpHandoverRecord.setName(BaseApp.getInstance().getConfigXml().getShopName());
            }
            // The raw input is parsed with NumberUtil.parseDouble and shown back on screen through
            // getBigDouble.
            imprest = NumberUtil.parseDouble(str_content);
            tmpHandoverRecord.setJobNum(jobnum);
            tmpHandoverRecord.setImprest(imprest);
            if (tmpHandoverRecord.getStartDate() == null) {
                tmpHandoverRecord.setStartDate(date2);
            }
            ManagerFactory.getService(HandoverRecordBiz.class).saveHandoverRecord(tmpHandoverRecord);
            view.refreshView(R.id.tv_imprest, false);
            view.refreshView(R.id.petty_cash, NumberUtil.getBigDouble(imprest));
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logCatch(e,"保存备用金");
            e.printStackTrace();
        }

    }

    /**
     * 取消异常订单，成功后删除本地的NetworkRequestRecording数据
     */
    public void cancelExceptionOrder(){

        // Sends the order numbers of all NetworkRequestRecording rows with source type 1 as one
        // comma-separated string, together with the shop and store ids.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext,
                StringXmlUtil.getInstance().getString(R.string.text_loading));

        List<NetworkRequestRecording> orders = ManagerFactory.getService(NetworkRequestRecordingBiz.class)
                .findAllNetworkRequestRecordings();
        String orderNums = "";

        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                if (orders.get(i).getSourceType() == 1)
                    orderNums = orderNums + orders.get(i).getOrderNum() + ",";
            }
            // Only the trailing comma is trimmed: rows A and B build "A,B," and send "A,B". With
            // no matching rows, an empty string is sent.
            if (orderNums.endsWith(",")) {
                orderNums = orderNums.substring(0, orderNums.length()-1);
            }
        }
        final Map<String, String> ordersMap = new HashMap<>();
        ordersMap.put("shopId", BaseApp.getInstance().getConfigXml().getShopperId());
        ordersMap.put("storeId", shopperId);
        ordersMap.put("orderNums", orderNums);
        addSubscription(model.cancelExceptionOrder(ordersMap), new RxSubscriber<HttpResult>() {
            @Override
            protected void onSuccess(HttpResult result) {
                // On success, only the source type 1 recordings that were sent are deleted.
                if (result != null && result.isSuccess() && orders != null && orders.size() != 0) {
                    // 删除NetworkRequestRecording数据
                    for (NetworkRequestRecording order : orders) {
                        if (order.getSourceType() == 1)
                            ManagerFactory.getService(NetworkRequestRecordingBiz.class).
                                    deleteNetworkRequestRecording(order);
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                // A failure only logs, and the recordings stay in the database.
                NorlaRixLogger.getLogger().logService(TAG_LOG,msg + "取消异常订单");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The dialog opened at the start of cancelExceptionOrder is closed here rather
                // than in onSuccess or onFailure.
                LoadingDialogUtil.closeLoadingDialog(loadingDialog);
            }
        });
    }

    /**
     * Closes any dialog still open so that it does not outlive the view.
     */
    public void doOnDestroyView() {
        if (null != loadingDialog) {
            LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        }
    }

    /**
     * 初始化交接班打印数据
     */
    public void initPrint() {
        // Builds a ChangeShiftPrintEty from the current shift fields and posts it on the
        // print_new_client tag. The cashier name is read from the config rather than from jobnum,
        // and the print date equals finishdate. Any exception is logged and no print event is
        // sent.
        try {
            ChangeShiftPrintEty shiftPrintEty = new ChangeShiftPrintEty();
            shiftPrintEty.setCashierName(BaseApp.getInstance().getConfigXml().getWorkerNum());
            shiftPrintEty.setPrintDate(finishdate);
            shiftPrintEty.setStartDate(starttime);
            shiftPrintEty.setEndDate(finishdate);
            shiftPrintEty.setOriginalPrice(statisticOriginalPrice);
            shiftPrintEty.setTotalPrice(statisticTotalPrice);
            shiftPrintEty.setTotalCashPrice(statisticCashPrice);
            // The discount is the original price minus the settled total, the same figure
            // saveShiftingRecord stores.
            shiftPrintEty
                    .setDiscountPrice(DoubleUtil.maybe(statisticOriginalPrice - statisticTotalPrice));
            shiftPrintEty.setCheckOutNum(statisticOrderNum);
            shiftPrintEty.setNotCheckOutNum(statisticCreditNum);
            shiftPrintEty.setConsumersPeopleNum(statisticPeopleNum);
            shiftPrintEty.setAverageConsumers(DoubleUtil.maybe(agvPeoplePrice));
            shiftPrintEty.setMemberRechargeNum(num);
            shiftPrintEty.setMemberRechargePrice(memberRechargePrice);
            shiftPrintEty.setPayModeList(selfaudits);
            shiftPrintEty.setCashPayList(cashPayList);
            // 退单
            shiftPrintEty.setCredit_refund(StringXmlUtil.getInstance().getString(R.string.main_total_single_with_num,
                    DoubleUtil.priceCovert(vipRefuseMoney)) + "   " + StringXmlUtil.getInstance()
                    .getString(R.string.main_total_ci, String.valueOf(vipMoneyRefundCount)));
            /*
             * 会员
             */
            if (newMemberCount == 0) {
                // Both branches pass newMemberCount as text, so a count of 0 gives the same "0"
                // either way.
                shiftPrintEty.setMembership(
                        StringXmlUtil.getInstance().getString(R.string.main_total_person_num, "0"));
            } else {
                shiftPrintEty.setMembership(StringXmlUtil.getInstance()
                        .getString(R.string.main_total_person_num, String.valueOf(newMemberCount)));
            }

            // 挂单
            shiftPrintEty.setHang_order(StringXmlUtil.getInstance().getString(R.string.main_total_single_with_num,
                    DoubleUtil.priceCovert(Double.valueOf(statisticCreditPrice))) + "   " + StringXmlUtil.getInstance()
                    .getString(R.string.main_total_ci, String.valueOf(statisticCreditNum)));

            shiftPrintEty.setPeople_num(StringXmlUtil.getInstance().getString(R.string.main_total_person_num,
                    String.valueOf(statisticPeopleNum)));
            // 会员赠送
            shiftPrintEty.setVipGive(StringXmlUtil.getInstance().getString(R.string.main_total_single_with_num,
                    DoubleUtil.priceCovert(Double.valueOf(vipGiveMoney))) + "   " + StringXmlUtil.getInstance()
                    .getString(R.string.main_total_ci, String.valueOf(vipGiveTimes)));
            // 会员未累计
            shiftPrintEty.setVipRefuse(StringXmlUtil.getInstance().getString(R.string.main_total_single_with_num,
                    DoubleUtil.priceCovert(Double.valueOf(vipRefuseMoney))) + "   " + StringXmlUtil.getInstance()
                    .getString(R.string.main_total_ci, String.valueOf(vipRefuseTimes)));

            // 备用金
            shiftPrintEty
                    .setImprest(StringXmlUtil.getInstance().getString(R.string.petty_cash, NumberUtil.getBigDouble(imprest)));

            // 总单量
            shiftPrintEty.setDescription(StringXmlUtil.getInstance().getString(R.string.main_total_single_with_num,
                         StringXmlUtil.getInstance().getString(R.string.sum_money, DoubleUtil.numConvert(Double.valueOf(statisticTotalPrice)))) +
                            "   " + StringXmlUtil.getInstance().getString(R.string.main_total_dan, statisticOrderNum));


            List<Map<String, String>> listDetail = null;
            boolean mixPay = false;

            List<Selfaudit> details = new ArrayList<>();
            // Every row is copied into details, and the row whose name equals the mix_pay string
            // also supplies the group details. If several rows match, the last one wins.
            for (Selfaudit data : selfaudits) {
                details.add(data);
                if (view.mContext().getString(R.string.mix_pay).equals(data.getModelName())) {//组合支付
                    listDetail = data.getGroupDetails();
                    mixPay = true;
                }
            }
            List<Selfaudit> mixPayDetail = new ArrayList<>();
            if (mixPay) {
                // Only getLocalData sets group details on its rows; when listDetail is null, the
                // group pay list is sent empty.
                if (listDetail != null) {
                    for (Map<String, String> subPay : listDetail) {
                        // total_count is parsed with Integer.parseInt, which accepts the counts
                        // getLocalData writes as "" plus an int.
                        mixPayDetail.add(new Selfaudit(subPay.get("descript"),
                                Integer.parseInt(subPay.get("total_count")),
                                NumberUtil.parseDouble(subPay.get("receipt_amount"))));
                    }
                }
            }
            shiftPrintEty.setDetail(details);
            shiftPrintEty.setGroupPayList(mixPayDetail);

            ChangeShiftsPrintEvent changeShiftsPrintEvent = new ChangeShiftsPrintEvent(
                    shiftPrintEty);
            EventBus.getDefault().post(changeShiftsPrintEvent, "print_new_client");// 发送打印事件
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logCatch(e,"交接班打印失败");
        }
    }

}
