/*
 * Loads a takings summary report for a date range and a machine selection, turns it into report
 * rows for the screen and for printing, and posts a print job. initData reads the config and the
 * logged-in employee, binds the view's list to data and calls getStatisticsData. That method
 * builds the request, fetches through the model and, on success, runs processData. processData
 * refills the shared lists data (shown on screen) and totalData (the same rows plus the
 * by-order-source sections), and stores the raw response in collectSummary and cos. print reads
 * those fields, so it reflects the last successful load; a failed load empties the lists but
 * leaves collectSummary from the previous response.
 */
package com.ixdenex.report.collect.presenter;

import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.bean.statistics.SingleProductDatasBean;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.print.inner.event.impl.CollectSummaryStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.CollectStatisticsPrintEvent;
import com.ixdenex.printapi.bean.CollectSummaryStatisticsPrintEty;
import com.ixdenex.report.collect.model.CollectModel;
import com.ixdenex.report.collect.util.CollectDataUtil;
import com.ixdenex.report.collect.view.CollectView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.Util;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.ShopDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class CollectPresenter extends MVPPresenter<CollectView, CollectModel> {
    /**
     * App config read once in initData; later used for the machine id on a vice device and for the
     * shop name on the old print format.
     */
    private ConfigXml config;
    /**
     * Set only when a cloud login message exists and the config key is "2"; when set, it is sent
     * as employeeId with every report request.
     */
    private String employeeId;
    /**
     * Rows shown on screen. The same list instance is handed to the view in initData, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<CollectInfo> data = new ArrayList<>();//列表数据
    /**
     * Superset of data: every row in data is added here too, plus the "按订单来源" sections. The old
     * print format uses this list when COLLECT_ORDER_IS_PRINT_ORIGIN is on.
     */
    private List<CollectInfo> totalData = new ArrayList<>();//列表数据 总实收统计（按订单来源）
    /**
     * Raw response of the last successful load, passed unchanged to the new print format.
     */
    private TurnoverStatistics collectSummary;//实收汇总数据，用于打印
    /**
     * Paid-amount block of the last response; print passes it to the old print event through
     * setTurnover.
     */
    private TurnoverStatistics.ConsumOrderStatistic cos;
    private TurnoverStatistics.MemberConsumeStatistics memberConsumeStatistics;

    /**
     * Set by the caller. It takes part in the single-item discount check inside processData and in
     * the offline flag of the old print event, so it should be set before loading and before
     * printing.
     */
    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Together with !isOnline, this decides whether processData adds the "单品优惠" row.
     */
    boolean isOfflineReport = false;//是否为离线报表的订单
    boolean isOnline = false;



    @Override
    protected CollectModel createModel() {
        return new CollectModel();
    }

    @Override
    protected void initData() {
        // Must run before getStatisticsData, which reads config.getMachineId() on a vice device.
        config = BaseApp.getInstance().getConfigXml();
        CloudLoginMessage m = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        if (m != null && TextUtils.equals("2", BaseApp.getInstance().getConfigXml().getKey())) {
            employeeId = m.getEmployeeId();
        }
        // Binds the list once; later refreshes call updateListView with the same list.
        view.initListView(data);

        isOfflineReport = SpUtil.getBoolean(Constants.OFFLINE_REPORT_ISOPEN); //判断是否是离线报表
        isOfflineReport = true;
        // First load happens automatically when the presenter starts.
        getStatisticsData();
    }

    /**
     * 获取报表数据
     */
    public void getStatisticsData() {
        // Both lists are cleared before the request, so the screen shows nothing stale if the call
        // fails.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        data.clear();
        totalData.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        // A vice device always queries its own machine id from config. Otherwise the view's
        // machine selection is sent, and leaving it out when empty queries all machines.
        if (BaseApp.getInstance().isVice) {
            map.put("machineId", config.getMachineId());
        } else {
            if (!DataUtil.isEmpty(view.getMachineIds())) {
                map.put("machineId", view.getMachineIds());
            }
        }
        map.put("startDate", view.getQueryStart());
        map.put("endDate", view.getQueryEnd());
        // The "2" key check matches the one in initData, so jobNum and employeeId are sent
        // together.
        if ("2".equals(BaseApp.getInstance().getConfigXml().getKey())) {//多店版,查询报表数据时多传入此字段
            map.put("jobNum", BaseApp.getInstance().getConfigXml().getJobNum());
        }
        // Fixed request parameters sent on every call; their values are kept as they are.
        map.put("version", "20200510");
        map.put("useCustomPay", "1");
        if (!TextUtils.isEmpty(employeeId)) {
            map.put("employeeId", employeeId);
        }
        addSubscription(model.getTurnoverStatistics(map)
                        .map(new Func1<HttpResultStatistics<TurnoverStatistics>, TurnoverStatistics>() {
                            @Override
                            public TurnoverStatistics call(HttpResultStatistics<TurnoverStatistics> turnoverStatisticsHttpResultStatistics) {
                                // Converts a non-success response into an ApiException, so
                                // RxSubscriber delivers it to onFailure below with the server
                                // message.
                                if (!turnoverStatisticsHttpResultStatistics.isSuccess()) {
                                    throw new ApiException(turnoverStatisticsHttpResultStatistics.getMsg());
                                }
                                return turnoverStatisticsHttpResultStatistics.getData();
                            }
                        })
                , new RxSubscriber<TurnoverStatistics>() {
                    @Override
                    protected void onSuccess(TurnoverStatistics turnoverStatistics) {
                        view.closeLoadingDialog();
                        // A successful call with no payload is treated as a failure with the
                        // no-order message, which clears the lists.
                        if (turnoverStatistics == null) {
                            onFailure(StringXmlUtil.getInstance().getString(R.string.text_no_order));
                            return;
                        }

                        // processData runs while the argument of Observable.just is evaluated,
                        // before the inner subscription is made. The inner subscriber only
                        // receives the returned Boolean and then refreshes the list.
                        addSubscription(Observable.just(processData(turnoverStatistics)), new RxSubscriber<Boolean>() {
                            @Override
                            protected void onSuccess(Boolean aBoolean) {
                                view.updateListView(data);
                            }

                            @Override
                            protected void onFailure(String error) {
                                NorlaRixLogger.getLogger().logService("收银汇总接口数据解析", error);
                                // Both lists are cleared together so the screen and the print rows
                                // stay consistent.
                                data.clear();
                                totalData.clear();
                                view.updateListView(data);
                            }
                        });
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The loading dialog is closed here too, because onSuccess is not reached
                        // on this path.
                        NorlaRixLogger.getLogger().logService("收银汇总接口获取数据", error);
                        view.closeLoadingDialog();
                        data.clear();
                        totalData.clear();
                        view.updateListView(data);
                    }
                });

    }

    /**
     * 重新处理数据，组织成界面展示需要的数据格式
     *
     * @param collectSummary collectSummary
     * @return boolean
     */
    private boolean processData(TurnoverStatistics collectSummary) {
        // Keeps the raw response for print. The lists are cleared again because this method can be
        // called on its own.
        this.collectSummary = collectSummary;
        data.clear();
        totalData.clear();

        // The view gets the by-order-source statistics directly, separate from the rows built
        // below.
        view.setOrderData(collectSummary.getOrderOuterSupportStatistics());
        //美团外卖配送费处理
        double meituanDeliverFee = 0;
        double elemeDeliverFee = 0;//饿了么外卖配送费处理
        // When this setting is on, delivery fees are subtracted from the turnover rows and left
        // out of the per-platform commission rows.
        boolean isOpenBs = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_HAS_SHIPPING_FEE.getValue());//离线报表 美团、饿了么平台 将配送费从（营业额）中扣除
        // A value of 1 adds one detail row per entry of getOrderStatisticsList under the turnover
        // heading.
        int int_statistics = BaseApp.getInstance().getShopperDetail().getIS_STATISTICS_BASED_ON_PAY_MODEL();//是否按照 出餐方式进行营业额统计（0：否，1：是）

        double text_delivery_pay = 0;//记录配送费

        // Sums delivery fees. For example, entries with ids "21" pay 5, "31" pay 3 and another id
        // pay 2 give text_delivery_pay 10, meituanDeliverFee 5 and elemeDeliverFee 3.
        if (collectSummary != null && collectSummary.getWaiMaiDeliveryFeeList() != null) {
            //处理配送费
            for (int i = 0; i < collectSummary.getWaiMaiDeliveryFeeList().size(); i++) {
                TurnoverStatistics.WaiMaiDeliveryFeeListBean waiMaiDeliveryFeeListBean = collectSummary.getWaiMaiDeliveryFeeList().get(i);
                text_delivery_pay += waiMaiDeliveryFeeListBean.getDelivery_pay();
                if ("21".equals(waiMaiDeliveryFeeListBean.getOuter_support_id())) {
                    meituanDeliverFee += waiMaiDeliveryFeeListBean.getDelivery_pay();
                }

                if ("31".equals(waiMaiDeliveryFeeListBean.getOuter_support_id())) {
                    elemeDeliverFee += waiMaiDeliveryFeeListBean.getDelivery_pay();
                }
            }
        }
        TurnoverStatistics.TotalOrderStatistic orderStatistic = collectSummary.getTotalOrderStatistic();

        List<TurnoverStatistics.OrderStatisticsListBean> orderStatisticsListBeans = collectSummary.getOrderStatisticsList();

        // The turnover section is added only when the total statistic has a count or a price. The
        // second constructor argument is 1 on every section heading and -1 on every detail row
        // beneath it.
        if (orderStatistic != null && (orderStatistic.getOriginal_count() != null || orderStatistic.getOriginal_price() != null)) {//营业额
            if (!isOpenBs) {
                // The heading and each detail row go into both lists, so the screen and the print
                // data show the same turnover block.
                CollectInfo orderInfo = new CollectInfo("营业额", 1, orderStatistic.getOriginal_count(), orderStatistic.getOriginal_price(), null);
                data.add(orderInfo);
                totalData.add(orderInfo);
                if (int_statistics == 1) {//是否按照 出餐方式进行营业额统计（0：否，1：是）
                    if (orderStatisticsListBeans != null && orderStatisticsListBeans.size() > 0) {
                        for (TurnoverStatistics.OrderStatisticsListBean statisticsBean : orderStatisticsListBeans) {
                            // Detail rows need a description, count and total price, but the
                            // amount shown is the original price.
                            if (TextUtils.isEmpty(statisticsBean.getDescript()) || TextUtils.isEmpty(statisticsBean.getTotal_count()) || TextUtils.isEmpty(statisticsBean.getTotal_price()) || TextUtils.isEmpty(statisticsBean.getDescript())) {
                                continue;
                            }
                            CollectInfo collectInfo = new CollectInfo(statisticsBean.getDescript(), -1,statisticsBean.getTotal_count(),
                                    statisticsBean.getOriginal_price(), null);
                            data.add(collectInfo);
                            totalData.add(collectInfo);//打印数据
                        }
                    }
                }
            } else {

                // The total delivery fee is subtracted from the original price. For example, "200"
                // with text_delivery_pay 10 shows 190.0.
                CollectInfo orderInfo = new CollectInfo("营业额", 1, orderStatistic.getOriginal_count(),
                        DoubleUtil.sub(NumberUtil.parseDouble(orderStatistic.getOriginal_price()), text_delivery_pay) + "", null);
                data.add(orderInfo);
                totalData.add(orderInfo);
                if (int_statistics == 1) {//是否按照 出餐方式进行营业额统计（0：否，1：是）
                    if (orderStatisticsListBeans != null && orderStatisticsListBeans.size() > 0) {
                        for (TurnoverStatistics.OrderStatisticsListBean statisticsBean : orderStatisticsListBeans) {
                            if (TextUtils.isEmpty(statisticsBean.getDescript()) || TextUtils.isEmpty(statisticsBean.getTotal_count()) || TextUtils.isEmpty(statisticsBean.getTotal_price()) || TextUtils.isEmpty(statisticsBean.getDescript())) {
                                continue;
                            }
                            // Only the two platform names matched here get their own accumulated
                            // delivery fee subtracted. For example, original price "80" with
                            // meituanDeliverFee 5 shows 75.0; every other row keeps its original
                            // price.
                            if (statisticsBean.getDescript().equals("美团外卖")) {
                                CollectInfo collectInfo = new CollectInfo(statisticsBean.getDescript(), -1,statisticsBean.getTotal_count(),
                                        (NumberUtil.parseDouble(statisticsBean.getOriginal_price())-meituanDeliverFee)+"", null);
                                data.add(collectInfo);
                                totalData.add(collectInfo);//打印数据
                            } else if (statisticsBean.getDescript().equals("饿了么外卖")) {
                                CollectInfo collectInfo = new CollectInfo(statisticsBean.getDescript(), -1,statisticsBean.getTotal_count(),
                                        (NumberUtil.parseDouble(statisticsBean.getOriginal_price())-elemeDeliverFee)+"", null);
                                data.add(collectInfo);
                                totalData.add(collectInfo);//打印数据
                            } else {
                                CollectInfo collectInfo = new CollectInfo(statisticsBean.getDescript(), -1,statisticsBean.getTotal_count(),
                                        statisticsBean.getOriginal_price(), null);
                                data.add(collectInfo);
                                totalData.add(collectInfo);//打印数据
                            }
                        }
                    }
                }
            }
        }

        //按订单来源统计，取合计行
        List<TurnoverStatistics.OrderOuterSupportStatisticsBean> orderOuterSupportStatistics = collectSummary.getOrderOuterSupportStatistics();

        // The "合计" row of the by-source statistics supplies the headings of both by-source
        // sections: turnover here and paid amount further down.
        TurnoverStatistics.OrderOuterSupportStatisticsBean statisticsBean = null;

        for (int i = 0; i < orderOuterSupportStatistics.size(); i++) {
            if ("合计".equals(orderOuterSupportStatistics.get(i).getOuterSupportName())) {
                statisticsBean = orderOuterSupportStatistics.get(i);
                break;
            }
        }
        // Both by-source sections go only into totalData, so they appear in print output only when
        // COLLECT_ORDER_IS_PRINT_ORIGIN is on.
        if (!isOpenBs) {
            // The "合计" row is used only as the heading and is skipped as a detail row in the loop.
            CollectInfo orderInfo = new CollectInfo("营业额(按订单来源)", 1, String.valueOf(statisticsBean.getTotal_count()), String.valueOf(statisticsBean.getOriginal_price()), null);
            totalData.add(orderInfo);
            for (TurnoverStatistics.OrderOuterSupportStatisticsBean orderOuterSupportStatisticsBean : orderOuterSupportStatistics) {
                if (TextUtils.isEmpty(orderOuterSupportStatisticsBean.getOuterSupportName()) || "合计".equals(orderOuterSupportStatisticsBean.getOuterSupportName())) {
                    continue;
                }
                CollectInfo collectInfo = new CollectInfo(orderOuterSupportStatisticsBean.getOuterSupportName(), -1, String.valueOf(orderOuterSupportStatisticsBean.getTotal_count()),
                        String.valueOf(orderOuterSupportStatisticsBean.getOriginal_price()), null);
                totalData.add(collectInfo);
            }
        } else {
            CollectInfo orderInfo = new CollectInfo("营业额(按订单来源)", 1,
                    String.valueOf(statisticsBean.getTotal_count()), String.valueOf(statisticsBean.getOriginal_price() - text_delivery_pay), null);
            totalData.add(orderInfo);
            for (TurnoverStatistics.OrderOuterSupportStatisticsBean orderOuterSupportStatisticsBean : orderOuterSupportStatistics) {
                if (orderOuterSupportStatisticsBean.getOuterSupportName().equals("美团外卖")) {
                    CollectInfo collectInfo = new CollectInfo(orderOuterSupportStatisticsBean.getOuterSupportName(), -1, String.valueOf(orderOuterSupportStatisticsBean.getTotal_count()),
                            orderOuterSupportStatisticsBean.getOriginal_price() - meituanDeliverFee + "", null);
                    totalData.add(collectInfo);
                } else if (orderOuterSupportStatisticsBean.getOuterSupportName().equals("饿了么外卖")) {
                    CollectInfo collectInfo = new CollectInfo(orderOuterSupportStatisticsBean.getOuterSupportName(), -1, String.valueOf(orderOuterSupportStatisticsBean.getTotal_count()),
                            orderOuterSupportStatisticsBean.getOriginal_price() - elemeDeliverFee + "", null);
                    totalData.add(collectInfo);
                } else {
                    if ("合计".equals(orderOuterSupportStatisticsBean.getOuterSupportName())) {
                        continue;
                    } else {
                        CollectInfo collectInfo = new CollectInfo(orderOuterSupportStatisticsBean.getOuterSupportName(), -1, String.valueOf(orderOuterSupportStatisticsBean.getTotal_count())
                                , String.valueOf(orderOuterSupportStatisticsBean.getOriginal_price()), null);
                        totalData.add(collectInfo);
                    }
                }
            }
        }

        // Kept in a field because the old print event needs it.
        cos = collectSummary.getConsumOrderStatistic();//实收统计
        if (cos != null) {
            // When the MEMBER_STATICS preference is on, a heading for takings without member
            // payments comes before the main paid-amount heading.
            if (SpUtil.getBoolean(Constants.MEMBER_STATICS, false)) {
                //实收统计(不包含会员支付)
                CollectInfo noMemberInfo = new CollectInfo("实收统计(不包含会员支付)", 1, cos.getNo_member_total_count(),
                        cos.getNo_member_total_price(), null);
                data.add(noMemberInfo);
                totalData.add(noMemberInfo);
            }
            //实收统计，与打印数据添加对应
            CollectInfo collectInfo = new CollectInfo("实收统计", 1, cos.getTotal_count(),
                    cos.getTotal_price(), null);
            data.add(collectInfo);
            totalData.add(collectInfo);
            // Paid-amount detail rows reuse the same order statistics list as the turnover
            // breakdown, but show total_price where the turnover rows show original_price.
            if (orderStatisticsListBeans != null && orderStatisticsListBeans.size() > 0) {
                for (TurnoverStatistics.OrderStatisticsListBean listBean : orderStatisticsListBeans) {
                    if (TextUtils.isEmpty(listBean.getDescript()) || TextUtils.isEmpty(listBean.getTotal_count()) || TextUtils.isEmpty(listBean.getTotal_price())) {
                        continue;
                    }
                    CollectInfo info = new CollectInfo(listBean.getDescript(), -1, listBean.getTotal_count(),
                            listBean.getTotal_price(), null);
                    data.add(info);
                    totalData.add(info);//打印数据
                }
            }
        } else {
            // A missing paid-amount block only shows a toast; the rest of the report is still
            // built.
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_report_sstjcu));
        }
        //实收统计(按订单来源)
        CollectInfo collectInfo = new CollectInfo("实收统计(按订单来源)", 1, String.valueOf(statisticsBean.getTotal_count()),
                String.valueOf(statisticsBean.getTotal_price()), null);
        totalData.add(collectInfo);
        for (TurnoverStatistics.OrderOuterSupportStatisticsBean orderOuterSupportStatisticsBean : orderOuterSupportStatistics) {
            if (TextUtils.isEmpty(orderOuterSupportStatisticsBean.getOuterSupportName())) {
                continue;
            }
            if ("合计".equals(orderOuterSupportStatisticsBean.getOuterSupportName())) {
                continue;
            }
            CollectInfo info1 = new CollectInfo(orderOuterSupportStatisticsBean.getOuterSupportName(), -1, String.valueOf(orderOuterSupportStatisticsBean.getTotal_count()),
                    String.valueOf(orderOuterSupportStatisticsBean.getTotal_price()), null);
            totalData.add(info1);
        }

        //优惠统计=其他优惠统计
        TurnoverStatistics.PromotionStatisticsBean promotionStatisticsBean = collectSummary.getPromotionStatistics();
        List<TurnoverStatistics.OrderWaimaiStatistics> orderWaimaiStatisticses = collectSummary.getOrderWaimaiStatisticsList();
        // The discount heading is added with zeros so it comes before its children, then filled in
        // after the loop. Both lists hold this same object, so the later setters update both.
        CollectInfo info11 = new CollectInfo("优惠统计", 1, String.valueOf(0.0d), String.valueOf(0.0d), null);
        data.add(info11);
        totalData.add(info11);//打印数据
        if (promotionStatisticsBean != null) {
            //1、处理其他优惠组装到某个集合
            List<CollectInfo> others = new ArrayList<>();
            // The four discount kinds are collected first so their count and amount can be summed
            // into the heading.
            others.add(new CollectInfo("折扣优惠", -1, promotionStatisticsBean.getDiscount_total_count() + "", promotionStatisticsBean.getDiscount_amount() + "", null));
            others.add(new CollectInfo("抹零优惠", -1, promotionStatisticsBean.getRid_total_count() + "", promotionStatisticsBean.getRid_amount() + "", null));
            if (orderWaimaiStatisticses != null && orderWaimaiStatisticses.size() > 0) {
                double suningTheMartCount = 0;//饿了么外卖单量 优惠大于0才计入统计
                double suningTheMartPromotionPrice = 0;//外卖优惠合计
                for (TurnoverStatistics.OrderWaimaiStatistics orderWaimaiStatistics : orderWaimaiStatisticses) {
                    if (orderWaimaiStatistics == null || TextUtils.isEmpty(orderWaimaiStatistics.getTotal_count()) || TextUtils.isEmpty(orderWaimaiStatistics.getPromotionPrice())) {
                        continue;
                    }
                    if (NumberUtil.parseDouble(orderWaimaiStatistics.getPromotionPrice()) > 0 && orderWaimaiStatistics.getOuterSupportName().equals("饿了么外卖")) {
                        suningTheMartCount = DoubleUtil.add(suningTheMartCount, NumberUtil.parseDouble(orderWaimaiStatistics.getTotal_count()));
                    }
                    suningTheMartPromotionPrice = DoubleUtil.add(suningTheMartPromotionPrice, NumberUtil.parseDouble(orderWaimaiStatistics.getPromotionPrice()));

                }

            }
            others.add(new CollectInfo("第三方平台优惠", -1, promotionStatisticsBean.getThird_promotion_total_count() + "", promotionStatisticsBean.getThird_promotion_amount() + "", null));
            others.add(new CollectInfo("自平台优惠", -1, promotionStatisticsBean.getPromotion_total_count() + "", promotionStatisticsBean.getPromotion_price() + "", null));
            double totalCount = 0;//其他优惠单量总和
            double totalPrice = 0;//其他优惠售价总和
            // Rows with an empty count or amount are dropped and are left out of the heading
            // totals. For example, counts 2, 3, 1, 0 with amounts 10, 0.5, 4, 0 give a heading of
            // 6.0 and 14.5.
            for (CollectInfo info : others) {
                if (TextUtils.isEmpty(info.getTotal_count()) || TextUtils.isEmpty(info.getTotal_money())) {
                    continue;
                }
                totalCount = DoubleUtil.add(totalCount, NumberUtil.parseDouble(info.getTotal_count()));
                totalPrice = DoubleUtil.add(totalPrice, NumberUtil.parseDouble(info.getTotal_money()));
                data.add(info);
                totalData.add(info);//打印数据
            }
            //赋值优惠统计数据
            info11.setTotal_count(String.valueOf(totalCount));
            info11.setTotal_money(String.valueOf(totalPrice));
        } else {
            // A missing promotion block leaves the heading at zero and shows a toast.
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_report_yhtjcw));
        }
        //单品优惠处理
        if (isOfflineReport & !isOnline) {
            List<SingleProductDatasBean> singleProductDatasBeans = collectSummary.getSingleProductDatasBeanList();
            if (singleProductDatasBeans == null || singleProductDatasBeans.size() == 0) {
                // An empty or missing list still gives a zero row, so the section is always
                // present in offline mode.
                CollectInfo info = new CollectInfo("单品优惠", 1, "0.0", "0.0", null);
                data.add(info);
                totalData.add(info);//打印数据
            } else {
                //取最后一条单品优惠数据
                SingleProductDatasBean single = singleProductDatasBeans.get(singleProductDatasBeans.size() - 1);
                CollectInfo info = new CollectInfo("单品优惠", 1, Util.getData(single.promotionCount) + "", Util.getData(single.promotionPrice) + "", null);
                data.add(info);
                totalData.add(info);//打印数据
            }
        }

        //外卖平台统计根据 isOpenBs 即OFFLINE_HAS_SHIPPING_FEE 决定配送费是否单独列出
        if (!isOpenBs) {
            CollectInfo sum = new CollectInfo("外卖平台抽成", 1, String.valueOf(0.0d), String.valueOf(0.0), null);
            data.add(sum);
            totalData.add(sum);
            if (orderWaimaiStatisticses != null && orderWaimaiStatisticses.size() > 0) {
                double number = 0.0;
                double money = 0.0;
                for (TurnoverStatistics.OrderWaimaiStatistics orderWaimaiStatistics : orderWaimaiStatisticses) {
                    // Entries with an empty promotionPrice are skipped here as well, even though
                    // that field is not summed in this section.
                    if (orderWaimaiStatistics == null || TextUtils.isEmpty(orderWaimaiStatistics.getTotal_count()) || TextUtils.isEmpty(orderWaimaiStatistics.getPromotionPrice())) {
                        continue;
                    }
                    TurnoverStatistics.OrderWaimaiStatistics orderWaimaiStatistics1 = orderWaimaiStatistics;
                    orderWaimaiStatistics1.getOuterSupportName();
                    // Without the delivery fee setting, each platform contributes three rows
                    // (commission, delivery fee, promotion), each labelled with the platform's
                    // order count. The heading adds all three fees; for example, 12 + 5 + 3 gives
                    // 20.
                    if (orderWaimaiStatistics.getOuterSupportName().equals("美团外卖")) {//总 抽成
                        number = DoubleUtil.add(number, NumberUtil.parseDouble(orderWaimaiStatistics.getTotal_count()));
                        money = DoubleUtil.add(money, DoubleUtil.add(NumberUtil.parseDouble(orderWaimaiStatistics.getPoundageFee()),
                                NumberUtil.parseDouble(orderWaimaiStatistics.getDeliverFee()),
                                NumberUtil.parseDouble(orderWaimaiStatistics.getThirdPromotionFee())));

                        CollectInfo info1 = new CollectInfo("美团外卖抽成", -1, orderWaimaiStatistics.getTotal_count(),
                                String.valueOf(NumberUtil.parseDouble(orderWaimaiStatistics.getPoundageFee())), null);
                        CollectInfo info2 = new CollectInfo("美团外卖配送费", -1, orderWaimaiStatistics.getTotal_count()
                                , String.valueOf(NumberUtil.parseDouble(orderWaimaiStatistics.getDeliverFee())), null);
                        CollectInfo info3 = new CollectInfo("美团外卖优惠", -1, orderWaimaiStatistics.getTotal_count()
                                , String.valueOf(NumberUtil.parseDouble(orderWaimaiStatistics.getThirdPromotionFee())), null);
                        data.add(info1);
                        data.add(info2);
                        data.add(info3);
                        totalData.add(info1);
                        totalData.add(info2);
                        totalData.add(info3);
                    } else if (orderWaimaiStatistics.getOuterSupportName().equals("饿了么外卖")) {
                        number = DoubleUtil.add(number, NumberUtil.parseDouble(orderWaimaiStatistics.getTotal_count()));
                        money = DoubleUtil.add(money, DoubleUtil.add(NumberUtil.parseDouble(orderWaimaiStatistics.getPoundageFee()),
                                NumberUtil.parseDouble(orderWaimaiStatistics.getDeliverFee()),
                                NumberUtil.parseDouble(orderWaimaiStatistics.getThirdPromotionFee())));
                        CollectInfo info1 = new CollectInfo("饿了么外卖抽成", -1, orderWaimaiStatistics.getTotal_count(),
                                String.valueOf(NumberUtil.parseDouble(orderWaimaiStatistics.getPoundageFee())), null);
                        CollectInfo info2 = new CollectInfo("饿了么外卖配送费", -1, orderWaimaiStatistics.getTotal_count(),
                                String.valueOf(NumberUtil.parseDouble(orderWaimaiStatistics.getDeliverFee())), null);
                        CollectInfo info3 = new CollectInfo("饿了么外卖优惠", -1, orderWaimaiStatistics.getTotal_count()
                                , String.valueOf(NumberUtil.parseDouble(orderWaimaiStatistics.getThirdPromotionFee())), null);
                        data.add(info1);
                        data.add(info2);
                        data.add(info3);
                        totalData.add(info1);
                        totalData.add(info2);
                        totalData.add(info3);
                    }
                }
                // The heading totals are overwritten only when the list has entries; otherwise it
                // stays at zero.
                sum.setTotal_count(String.valueOf(number));
                sum.setTotal_money(String.valueOf(money));
            }

        } else {
            // With the setting on, the heading starts with the total delivery fee as its amount.
            // When the waimai list has entries, that amount is replaced at the end by the
            // commission plus promotion sum.
            CollectInfo sum = new CollectInfo("外卖平台抽成", 1, String.valueOf(0.0d), String.valueOf(0.0 + text_delivery_pay), null);
            data.add(sum);
            totalData.add(sum);
            if (orderWaimaiStatisticses != null && orderWaimaiStatisticses.size() > 0) {
                double number = 0.0;
                double money = 0.0;
                for (TurnoverStatistics.OrderWaimaiStatistics orderWaimaiStatistics : orderWaimaiStatisticses) {
                    if (orderWaimaiStatistics == null || TextUtils.isEmpty(orderWaimaiStatistics.getTotal_count()) || TextUtils.isEmpty(orderWaimaiStatistics.getPromotionPrice())) {
                        continue;
                    }
                    TurnoverStatistics.OrderWaimaiStatistics orderWaimaiStatistics1 = orderWaimaiStatistics;
                    orderWaimaiStatistics1.getOuterSupportName();
                    // Only two rows per platform here, because the delivery fee has already been
                    // taken out of turnover.
                    if (orderWaimaiStatistics.getOuterSupportName().equals("美团外卖")) {//总 抽成
                        number = DoubleUtil.add(number, NumberUtil.parseDouble(orderWaimaiStatistics.getTotal_count()));
                        money = DoubleUtil.add(money, DoubleUtil.add(NumberUtil.parseDouble(orderWaimaiStatistics.getPoundageFee()),
                                NumberUtil.parseDouble(orderWaimaiStatistics.getThirdPromotionFee())));

                        CollectInfo info1 = new CollectInfo("美团外卖抽成", -1, orderWaimaiStatistics.getTotal_count(),
                                String.valueOf(NumberUtil.parseDouble(orderWaimaiStatistics.getPoundageFee())), null);
                        CollectInfo info2 = new CollectInfo("美团外卖优惠", -1, orderWaimaiStatistics.getTotal_count()
                                , String.valueOf(NumberUtil.parseDouble(orderWaimaiStatistics.getThirdPromotionFee())), null);
                        data.add(info1);
                        data.add(info2);
                        totalData.add(info1);
                        totalData.add(info2);
                    } else if (orderWaimaiStatistics.getOuterSupportName().equals("饿了么外卖")) {
                        number = DoubleUtil.add(number, NumberUtil.parseDouble(orderWaimaiStatistics.getTotal_count()));
                        money = DoubleUtil.add(money, DoubleUtil.add(NumberUtil.parseDouble(orderWaimaiStatistics.getPoundageFee()), NumberUtil.parseDouble(orderWaimaiStatistics.getThirdPromotionFee())));

                        CollectInfo info1 = new CollectInfo("饿了么外卖抽成", -1, orderWaimaiStatistics.getTotal_count(),
                                String.valueOf(NumberUtil.parseDouble(orderWaimaiStatistics.getPoundageFee())), null);
                        CollectInfo info2 = new CollectInfo("饿了么外卖优惠", -1, orderWaimaiStatistics.getTotal_count()
                                , String.valueOf(NumberUtil.parseDouble(orderWaimaiStatistics.getThirdPromotionFee())), null);
                        data.add(info1);
                        data.add(info2);
                        totalData.add(info1);
                        totalData.add(info2);
                    }
                }
                sum.setTotal_count(String.valueOf(number));
                sum.setTotal_money(String.valueOf(money));
            }
        }


        //退款统计
        TurnoverStatistics.RefundStatisticsBean refundStatistics = collectSummary.getRefundStatistics();
        // Each of the three refund rows appears only when both its count and its amount are
        // non-empty. A missing refund block shows a toast instead.
        if (refundStatistics != null) {
            if (!TextUtils.isEmpty(refundStatistics.getTotal_count()) && !TextUtils.isEmpty(refundStatistics.getTotal_pay())) {
                CollectInfo info = new CollectInfo("退款统计", 1,
                        refundStatistics.getTotal_count(), refundStatistics.getTotal_pay(), null);
                data.add(info);
                totalData.add(info);//打印数据
            }
            if (!TextUtils.isEmpty(refundStatistics.getPart_total_count()) && !TextUtils.isEmpty(refundStatistics.getPart_total_pay())) {
                CollectInfo info = new CollectInfo("部分退款", -1,
                        refundStatistics.getPart_total_count(), refundStatistics.getPart_total_pay(), null);
                data.add(info);
                totalData.add(info);//打印数据
            }
            if (!TextUtils.isEmpty(refundStatistics.getWhole_total_count()) && !TextUtils.isEmpty(refundStatistics.getWhole_total_pay())) {
                CollectInfo info = new CollectInfo("全部退款", -1,
                        refundStatistics.getWhole_total_count(), refundStatistics.getWhole_total_pay(), null);
                data.add(info);
                totalData.add(info);//打印数据
            }
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_report_tktjcw));
        }
        // Any exception while building the member recharge rows is printed and ignored. Rows
        // already added stay in the lists, and the method still returns true.
        try {
            //会员充值统计
            TurnoverStatistics.MemberPrepayStatistics memberPrepayStatistics = collectSummary.getMemberPrepayStatistics();
            if (memberPrepayStatistics != null) {
                CollectInfo info = new CollectInfo("会员充值统计", 1,
                        String.valueOf(memberPrepayStatistics.getAll_count_recharge()), DoubleUtil.numConvert(memberPrepayStatistics.getAll_sum_real_recharge_price()), null);
                data.add(info);
                totalData.add(info);//打印数据
                List<TurnoverStatistics.MemberPrepayStatistics.MemberPay> memberPays = memberPrepayStatistics.getMember_pay_list();
                if (!DataUtil.isEmpty(memberPays)) {
                    // One detail row per recharge payment method follows the recharge heading.
                    for (TurnoverStatistics.MemberPrepayStatistics.MemberPay memberPay : memberPays) {
                        CollectInfo cinfo = new CollectInfo(memberPay.getPay_model_name(), -1,
                                String.valueOf(memberPay.getCount_pay_num()), DoubleUtil.numConvert(memberPay.getSum_real_price()), null);
                        data.add(cinfo);
                        totalData.add(cinfo);//打印数据
                    }
                }
                // The recharge refund row is added only when the refunded amount is positive.
                if (memberPrepayStatistics.getAll_sum_recharge_refund_price() > 0) {
                    CollectInfo refundInfo = new CollectInfo("会员充值退款统计", 1,
                            String.valueOf(memberPrepayStatistics.getAll_count_recharge_refund()), DoubleUtil.numConvert(memberPrepayStatistics.getAll_sum_recharge_refund_price()), null);
                    data.add(refundInfo);
                    totalData.add(refundInfo);//打印数据
                }
                // The gift and account-cancellation refund rows are always added when recharge
                // statistics are present, even if their values are zero.
                CollectInfo presentInfo = new CollectInfo("会员充值赠送", 1,
                        memberPrepayStatistics.getAll_give_count() + "", memberPrepayStatistics.getAll_give_amount() + "", null);
                data.add(presentInfo);
                totalData.add(presentInfo);//打印数据
                CollectInfo unregisterInfo = new CollectInfo("会员注销退款", 1,
                        String.valueOf(memberPrepayStatistics.getAll_count_unregister_refund()), DoubleUtil.numConvert(memberPrepayStatistics.getAll_sum_unregister_refund_price()), null);
                data.add(unregisterInfo);
                totalData.add(unregisterInfo);//打印数据
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the only return; the Boolean just triggers the inner subscriber's list refresh.
        return true;
    }

    public void getMachineInfo() {
        // The device lookup runs while the Observable.just argument is built, and the result goes
        // straight to the view's device popup. Failures are ignored.
        addSubscription(Observable.just(IManager.ManagerFactory.getService(ShopDeviceBiz.class).findAllShopDevice()),
                new RxSubscriber<List<ShopDevice>>() {
                    @Override
                    protected void onSuccess(List<ShopDevice> shopDevices) {
                        view.ShopDevicePopuRefresh(shopDevices);
                    }

                    @Override
                    protected void onFailure(String error) {

                    }
                });
    }

    //打印按钮
    public void print() {
        // Any exception while building or posting the print job is printed and swallowed, so
        // nothing is printed and the user is not notified.
        try {
            CollectSummaryStatisticsPrintEty ety = new CollectSummaryStatisticsPrintEty();
            ety.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            ety.setStartDate(view.getQueryStart());
            ety.setEndDate(view.getQueryEnd());
            // The machine selection is printed only on a main device, in both the new and the old
            // print formats.
            if (BaseApp.getInstance().isMain) {
                ety.setMachineName(view.getMachineIds());
            }
            // The new format receives the raw response, while the old format gets the prepared
            // rows. Both travel in one event posted under the "print_new_client" tag.
            ety.setData(collectSummary);//设置数据
            ety.setOldData(createOldPrintData());//旧的也传过去
            CollectSummaryStatisticsPrintEvent event = new CollectSummaryStatisticsPrintEvent(ety);
            EventBus.getDefault().post(event, "print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理旧的打印数据
     *
     * @return event
     */
    private CollectStatisticsPrintEvent createOldPrintData() {
        // The preference picks between the on-screen rows and the rows that include the by-source
        // sections. Either list is passed through CollectDataUtil.clearWmOrMember before being set
        // on the event.
        boolean isCollectOrigin = SpUtil.getBoolean(Constants.COLLECT_ORDER_IS_PRINT_ORIGIN);
        CollectStatisticsPrintEvent event = new CollectStatisticsPrintEvent();
        // The old format's offline flag is simply the opposite of the isOnline value set through
        // setOnline.
        event.setOffline(!isOnline);
        if (isCollectOrigin) {
            event.setCollectInfo(CollectDataUtil.clearWmOrMember(totalData));
        } else {
            event.setCollectInfo(CollectDataUtil.clearWmOrMember(data));
        }
        event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        event.setStartDate(view.getQueryStart());
        event.setEndDate(view.getQueryEnd());
        event.setShopperName(config.getSecondShopName());
        if (BaseApp.getInstance().isMain) {
            event.setMachineName(view.getMachineIds());
        }
        // cos comes from the last processData run and is null if no load has succeeded yet.
        event.setTurnover(cos);
        return event;
    }
}
