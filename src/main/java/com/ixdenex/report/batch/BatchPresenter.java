/*
 * Builds a batch of statistics reports for the period chosen in the view and hands them to the
 * print pipeline as one job. initData decides which report types the view lists. Each load method
 * then fetches its data, either remotely through the model or from local database queries, and
 * turns it into a print entity carrying a legacy print event. Every success and failure branch
 * shown appends one entity to the shared batchPrintList and advances index through
 * view.updateIndex; failures carry an ErrorPrintEvent so the report is still counted. print then
 * wraps whatever the list holds at that moment with the period and posts it on the EventBus.
 */
package com.ixdenex.report.batch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.action.model.BackFoodOrOrderRecord;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.PropStatistics;
import com.ixdenex.base.bean.SpecificationInfoNew;
import com.ixdenex.base.bean.statistics.BatchType;
import com.ixdenex.base.bean.statistics.CategoryStatistics;
import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.bean.statistics.GiveItemDatasBean;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.bean.statistics.InboundStatisticsBean;
import com.ixdenex.base.bean.statistics.InventoryStatisticsBean;
import com.ixdenex.base.bean.statistics.ItemStatisticsDetail;
import com.ixdenex.base.bean.statistics.ItemStatisticsNew;
import com.ixdenex.base.bean.statistics.SpecificationInfo;
import com.ixdenex.base.bean.statistics.TakeOutWay;
import com.ixdenex.base.bean.statistics.TimeStatistics;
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
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.BoxOrderOperationRecordBiz;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodTemporaryBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.print.inner.event.impl.BatchStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.BackFoodRecordPrintEvent;
import com.ixdenex.print.inner.format.old.event.CategoryStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.CollectStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.CreditStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.ErrorPrintEvent;
import com.ixdenex.print.inner.format.old.event.EstimateStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.GiveItemStatisticPrintEvent;
import com.ixdenex.print.inner.format.old.event.InboundStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.InventoryStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.ItemStatisticPrintEvent;
import com.ixdenex.print.inner.format.old.event.LatchStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.PropStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.SpecificationPrintEvent;
import com.ixdenex.print.inner.format.old.event.TakeOutStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.TemporaryPrintEvent;
import com.ixdenex.print.inner.format.old.event.TimeStatisticsPrintEvent;
import com.ixdenex.printapi.bean.BatchStatisticsPrintEty;
import com.ixdenex.printapi.bean.ClassifyStatisticsPrintEty;
import com.ixdenex.printapi.bean.CollectSummaryStatisticsPrintEty;
import com.ixdenex.printapi.bean.CreditStatisticsPrintEty;
import com.ixdenex.printapi.bean.EstimateStatisticsPrintEty;
import com.ixdenex.printapi.bean.GiveGoodsStatisticsPrintEty;
import com.ixdenex.printapi.bean.GoodsRankStatisticsPrintEty;
import com.ixdenex.printapi.bean.InboundStatisticsPrintEty;
import com.ixdenex.printapi.bean.InventoryStatisticsPrintEty;
import com.ixdenex.printapi.bean.LockGoodsStatisticsPrintEty;
import com.ixdenex.printapi.bean.PropertyStatisticsPrintEty;
import com.ixdenex.printapi.bean.RetreatItemStatisticsPrintEty;
import com.ixdenex.printapi.bean.RetreatOrderStatisticsPrintEty;
import com.ixdenex.printapi.bean.SpecsGoodsStatisticsPrintEty;
import com.ixdenex.printapi.bean.StatisticsPrintEty;
import com.ixdenex.printapi.bean.TakeOutStatisticsPrintEty;
import com.ixdenex.printapi.bean.TemporaryGoodsStatisticsPrintEty;
import com.ixdenex.printapi.bean.TimeIntervalStatisticsPrintEty;
import com.ixdenex.report.collect.util.CollectDataUtil;
import com.ixdenex.report.credit.view.CreditBeanNew;
import com.ixdenex.report.give.model.GiveItemModel;
import com.ixdenex.report.inbound.InboundBean;
import com.ixdenex.report.inventory.InventoryBean;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.bean.SlotStatistics;
import com.ixdenex.tablet.ui.system.barstore.BarDataHelper;
import com.ixdenex.tablet.ui.system.barstore.CommonCallback;
import com.ixdenex.tablet.utils.Util;

import calsavel.bean.BarCounter;
import calsavel.bean.BoxOrderOperationRecord;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodTemporary;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.SortPromotion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.DaoException;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the batch report screen. The loaders share state through the fields of this class:
 * the print list, the progress index, the summary rows and several running totals. A load
 * therefore reads or overwrites values that earlier loads left behind, rather than starting from
 * an empty object.
 */
public class BatchPresenter extends MVPPresenter<BatchContract.IView, BatchModel> implements BatchContract.IPresenter {

    /**
     * Used here only to resolve the string resources for the report type labels in initData.
     */
    private Context mContext;
    /**
     * Progress counter. Every completion branch pre-increments it and passes the new value to
     * view.updateIndex, so once n loads have finished the view has last been told n, whether those
     * loads succeeded or failed.
     */
    public int index = 0;

    /**
     * Print entries in the order their callbacks ran. Asynchronous loads can finish in a different
     * order from the one they were started in, so positions in this list need not follow the
     * report type ids.
     */
    public List<StatisticsPrintEty> batchPrintList = new ArrayList<>();
    /**
     * Set by initData only when the config key is "2" and a cloud login record exists.
     * loadCollectData sends it, parsed to an int, only when it is non-empty; otherwise the
     * employeeId key is left out of the request.
     */
    String employeeId;

    /**
     * Keeps the context for resource lookups; the view and model used throughout come from the
     * MVPPresenter base class, not from this constructor.
     */
    public BatchPresenter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    protected BatchModel createModel() {
        return new BatchModel();
    }

    @Override
    protected void initData() {
        // The login record is looked up for every config key, but its employee id is only kept for
        // key "2". With no record, employeeId keeps its current value, which is null on a fresh
        // presenter.
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        if(cloudLoginMessage != null){
            if(TextUtils.equals("2", BaseApp.getInstance().getConfigXml().getKey())) {
                employeeId = cloudLoginMessage.getEmployeeId();
            }
        }
        // Each BatchType carries an id, a label from resources and a third argument of 0; the
        // finished list reaches the view through allBatchRefresh.
        List<BatchType> batchTypes = new ArrayList<>();

        // Config key "1" gets all sixteen report types, ids 1 to 16 in order. Any other key,
        // including "2", only gets the collect_paymodel entry with id 1 and the collect_byOutOrder
        // entry with id 5.
        if ("1".equals(BaseApp.getInstance().getConfigXml().getKey())) {
            batchTypes.add(new BatchType(1, mContext.getString(R.string.collect_paymodel), 0));
            batchTypes.add(new BatchType(2, mContext.getString(R.string.collect_single), 0));
            batchTypes.add(new BatchType(3, mContext.getString(R.string.collect_categories), 0));
            batchTypes.add(new BatchType(4, mContext.getString(R.string.collect_byTime), 0));
            batchTypes.add(new BatchType(5, mContext.getString(R.string.collect_byOutOrder), 0));
            batchTypes.add(new BatchType(6, mContext.getString(R.string.collect_byProp), 0));
            batchTypes.add(new BatchType(7, mContext.getString(R.string.collect_byGive), 0));
            batchTypes.add(new BatchType(8, mContext.getString(R.string.collect_back_good), 0));
            batchTypes.add(new BatchType(9, mContext.getString(R.string.collect_back_order), 0));
            batchTypes.add(new BatchType(10, mContext.getString(R.string.collect_byEstimate), 0));
            batchTypes.add(new BatchType(11, mContext.getString(R.string.collect_byLatch), 0));
            batchTypes.add(new BatchType(12, mContext.getString(R.string.collect_byInventory), 0));
            batchTypes.add(new BatchType(13, mContext.getString(R.string.collect_byInbound), 0));
            batchTypes.add(new BatchType(14, mContext.getString(R.string.collect_good_temporary), 0));
            batchTypes.add(new BatchType(15, mContext.getString(R.string.collect_specification), 0));
            batchTypes.add(new BatchType(16, mContext.getString(R.string.collect_credit), 0));
        } else {
            batchTypes.add(new BatchType(1, mContext.getString(R.string.collect_paymodel), 0));
            batchTypes.add(new BatchType(5, mContext.getString(R.string.collect_byOutOrder), 0));
        }
        view.allBatchRefresh(batchTypes);
    }

    // 汇总统计
    public void loadCollectData() {
        // Sent unchanged as the version parameter of the turnover request.
        final String version = "20180608";
        final Map<String,Object> turnoverParams = new HashMap<>();
        turnoverParams.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        // Only vice machines add machineId; on any other machine the key is absent from the
        // request map.
        if(BaseApp.getInstance().isVice) {
            turnoverParams.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        }
        turnoverParams.put("startDate", view.getQueryStart());
        turnoverParams.put("endDate", view.getQueryEnd());
        // Key "2" configs add the jobNum from the config; the employee id, when known, is added as
        // a separate key just below.
        if(TextUtils.equals("2", BaseApp.getInstance().getConfigXml().getKey())) {
            turnoverParams.put("jobNum", BaseApp.getInstance().getConfigXml().getJobNum());
        }
        turnoverParams.put("version", version);
        if(!TextUtils.isEmpty(employeeId)) {
            turnoverParams.put("employeeId", NumberUtil.parseInt(employeeId));
        }
        // The map step unwraps the HTTP result. A non-success result throws ApiException with the
        // server message, so the stream ends with an error instead of emitting data.
        Observable<TurnoverStatistics> observable = model.getTurnoverStatistics(turnoverParams)
                .map(turnoverStatisticsHttpResult -> {
                    if(turnoverStatisticsHttpResult.isSuccess()){
                        return turnoverStatisticsHttpResult.getData();
                    } else {
                        throw  new ApiException(turnoverStatisticsHttpResult.getMsg());
                    }
                });
        addSubscription(observable, new RxSubscriber<TurnoverStatistics>() {
            @Override
            protected void onSuccess(TurnoverStatistics data) {
                // A successful response without data is routed to this subscriber's own onFailure
                // with the no-order message. That branch appends the error entry and advances
                // index, so the report is still counted.
                if(data == null){
                    onFailure(StringXmlUtil.getInstance().getString(R.string.text_no_order));
                    return;
                }
                // processData is evaluated here, synchronously, before Observable.just is called.
                // It fills collectInfo1, collectInfo2 and cos, which the inner onSuccess reads.
                // The Boolean it returns only gives the inner subscription a value to emit.
                addSubscription(Observable.just(processData(data)), new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data1) {
                        // setData receives the raw response, while setOldData receives the legacy
                        // event built from the processed rows. Both forms of the same report
                        // travel in this one entity.
                        CollectSummaryStatisticsPrintEty turnoverStatisticsPrintEty = new CollectSummaryStatisticsPrintEty();
                        turnoverStatisticsPrintEty.setData(data);

                        batchPrintList.add(turnoverStatisticsPrintEty);
                        CollectStatisticsPrintEvent event = new CollectStatisticsPrintEvent();
                        // 按订单来源打印
                        if(SpUtil.getBoolean(Constants.COLLECT_ORDER_IS_PRINT_ORIGIN)) {
                            // collectInfo2 holds every row of collectInfo1, in the same relative
                            // order, plus the by-source sections. So the flag only decides whether
                            // those sections print. The chosen list is passed through
                            // CollectDataUtil.clearWmOrMember before it reaches the event.
                            event.setCollectInfo(CollectDataUtil.clearWmOrMember(collectInfo2));
                        } else {
                            event.setCollectInfo(CollectDataUtil.clearWmOrMember(collectInfo1));
                        }
                        // cos is the field processData set from the consumption section of the
                        // response. It is null when that section was missing, and the event
                        // receives it as is.
                        event.setTurnover(cos);
                        turnoverStatisticsPrintEty.setOldData(event);
                        view.updateIndex(++index);
                    }

                    @Override
                    protected void onFailure(String info) {
                        // Clears the shared rows, so a failed processing pass leaves no partial
                        // summary in the fields for a later load to print.
                        collectInfo1.clear();
                        collectInfo2.clear();
                        CollectSummaryStatisticsPrintEty turnoverStatisticsPrintEty = new CollectSummaryStatisticsPrintEty();
                        ErrorPrintEvent event = new ErrorPrintEvent();
                        turnoverStatisticsPrintEty.setOldData(event);
                        batchPrintList.add(turnoverStatisticsPrintEty);
                        view.updateIndex(++index);
                    }
                });
            }

            @Override
            protected void onFailure(String info) {
                CollectSummaryStatisticsPrintEty turnoverStatisticsPrintEty = new CollectSummaryStatisticsPrintEty();
                ErrorPrintEvent event = new ErrorPrintEvent();
                turnoverStatisticsPrintEty.setOldData(event);
                batchPrintList.add(turnoverStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    /**
     * Consumption section of the last response that processData handled; it is read by the inner
     * subscriber of loadCollectData when the event is built.
     */
    private TurnoverStatistics.ConsumOrderStatistic cos;
    /**
     * Summary rows without the by-source sections; they are printed when
     * COLLECT_ORDER_IS_PRINT_ORIGIN is off.
     */
    final List<CollectInfo> collectInfo1 = new ArrayList<>();
    /**
     * The same rows as collectInfo1, plus the by-source turnover section and the by-source
     * actual-received section. These rows are printed when COLLECT_ORDER_IS_PRINT_ORIGIN is on.
     */
    final List<CollectInfo> collectInfo2 = new ArrayList<>();
    /**
     * Rebuilds both row lists from one response. Each row is a CollectInfo(name, level, count,
     * money, null), with level 1 on section heads and -1 on their sub-rows. For summed sections
     * the head is added first with 0.0 totals, and its totals are set after the sub-rows are
     * summed. This works because both lists hold the same head object, so the update shows in
     * both. Returns true whenever it returns.
     */
    private Boolean processData(TurnoverStatistics data) {
        // The lists are fields reused across loads, so clearing them first keeps rows from an
        // earlier call from piling up in front of the new ones.
        collectInfo1.clear();
        collectInfo2.clear();
        // When OFFLINE_HAS_SHIPPING_FEE is on, delivery fees are taken out of turnover and of the
        // platform figures below. When it is off, server values print as they are.
        boolean isOffline = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_HAS_SHIPPING_FEE.getValue());
        boolean isOpenMixPay = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_MIX_PAY.getValue());
        // Per-payment-model rows under the turnover head appear only when this value is 1 and
        // mixed payment is off.
        int TatisticsType = BaseApp.getInstance().getShopperDetail().getIS_STATISTICS_BASED_ON_PAY_MODEL();

        // Delivery fee totals. eleTotalDelivery sums delivery_pay over every row; mtPrise sums
        // only rows whose outer_support_id is "21", and fptPrice only rows with "31". Example:
        // rows (21, 5), (31, 3) and (40, 2) give 10, 5 and 3.
        double mtPrise = 0;
        double eleTotalDelivery = 0;
        double fptPrice = 0;
        // With no fee list all three totals stay 0, so the offline subtractions below leave the
        // values unchanged.
        if (data == null || data.getWaiMaiDeliveryFeeList() == null) {
        } else {
            for (int i = 0; i < data.getWaiMaiDeliveryFeeList().size(); i++) {
                TurnoverStatistics.WaiMaiDeliveryFeeListBean item = data.getWaiMaiDeliveryFeeList().get(i);
                eleTotalDelivery += item.getDelivery_pay();
                if ("21".equals(item.getOuter_support_id())) {
                    mtPrise += item.getDelivery_pay();
                }
                if ("31".equals(item.getOuter_support_id())) {
                    fptPrice += item.getDelivery_pay();
                }
            }
        }
        //营业总额
        TurnoverStatistics.TotalOrderStatistic tos = data.getTotalOrderStatistic();
        //各支付方式营业额
        List<TurnoverStatistics.OrderStatisticsListBean> osl = data.getOrderStatisticsList();

        // The turnover section needs both count and price on the total. Without them, neither the
        // turnover head nor its payment rows are added to either list.
        if(tos != null && tos.getOriginal_count() != null && tos.getOriginal_price() != null){
            if (isOffline) {
                // Offline turnover is the original price minus every delivery fee. Example:
                // original "120.5" with fees totalling 10 gives a money string of "110.5".
                CollectInfo cInfo = new CollectInfo("营业额",1, tos.getOriginal_count(), "" + (NumberUtil.parseDouble(tos.getOriginal_price()) - eleTotalDelivery), null);
                collectInfo1.add(cInfo);
                collectInfo2.add(cInfo);
                // Payment rows are added only when mixed payment is off, the statistics type is 1
                // and the payment list is non-empty.
                if (!isOpenMixPay && TatisticsType == 1 && osl != null && osl.size() > 0) {
                    for (int i = 0; i < osl.size(); i++) {
                        TurnoverStatistics.OrderStatisticsListBean item = osl.get(i);
                        // A row is skipped when its description, count or total price is empty.
                        // The money it prints is original_price; total_price only has to be
                        // non-empty.
                        if (!TextUtils.isEmpty(item.getDescript()) && !TextUtils.isEmpty(item.getTotal_count()) && !TextUtils.isEmpty(item.getTotal_price()) && !TextUtils.isEmpty(item.getDescript())) {
                            // The row whose description equals this literal has mtPrise taken off,
                            // and the row matching the next literal has fptPrice taken off. Other
                            // rows keep their original price. Example: an original price of 60
                            // with mtPrise 5 gives "55.0".
                            if (item.getDescript().equals("美团外卖")) {
                                cInfo = new CollectInfo(item.getDescript(),-1, item.getTotal_count(), "" + (NumberUtil.parseDouble(item.getOriginal_price()) - mtPrise), null);
                                collectInfo1.add(cInfo);
                                collectInfo2.add(cInfo);

                            } else if (item.getDescript().equals("饿了么外卖")) {
                                cInfo = new CollectInfo(item.getDescript(),-1, item.getTotal_count(), "" + (NumberUtil.parseDouble(item.getOriginal_price()) - fptPrice), null);
                                collectInfo1.add(cInfo);
                                collectInfo2.add(cInfo);
                            } else {
                                cInfo = new CollectInfo(item.getDescript(),-1, item.getTotal_count(), item.getOriginal_price(), null);
                                collectInfo1.add(cInfo);
                                collectInfo2.add(cInfo);
                            }
                        }
                    }
                }
            } else {
                // Without the offline setting, turnover is the server's original price string,
                // printed unchanged, and payment rows also use their original prices.
                CollectInfo cInfo = new CollectInfo("营业额",1, tos.getOriginal_count(), tos.getOriginal_price(), null);
                collectInfo1.add(cInfo);
                collectInfo2.add(cInfo);
                if (!isOpenMixPay && TatisticsType == 1 && osl != null && osl.size() > 0) {
                    for (int i = 0; i < osl.size(); i++) {
                        TurnoverStatistics.OrderStatisticsListBean item = osl.get(i);
                        if (!TextUtils.isEmpty(item.getDescript()) && !TextUtils.isEmpty(item.getTotal_count()) && !TextUtils.isEmpty(item.getTotal_price()) && !TextUtils.isEmpty(item.getDescript())) {
                            CollectInfo cInfo1 = new CollectInfo(item.getDescript(),-1, item.getTotal_count(), item.getOriginal_price(), null);
                            collectInfo1.add(cInfo1);
                            collectInfo2.add(cInfo1);
                        }
                    }
                }
            }
        }

        // By-source statistics. The row named "合计" is the total, and the search stops at the first
        // row with that name. That row then serves as the head of both by-source sections below.
        List<TurnoverStatistics.OrderOuterSupportStatisticsBean> ootwo = data.getOrderOuterSupportStatistics();
        TurnoverStatistics.OrderOuterSupportStatisticsBean tot = null;
        for (int w = 0; w < ootwo.size(); w++) {
            if ("合计".equals(ootwo.get(w).getOuterSupportName())) {
                tot = ootwo.get(w);
                break;
            }
        }
        // The by-source turnover head goes only to collectInfo2. In offline mode it subtracts all
        // delivery fees from the total row, and the two platform rows subtract their own fee
        // totals, as in the payment section.
        if (isOffline) {
            CollectInfo cInfo= new CollectInfo("营业额(按订单来源)", 1, String.valueOf(tot.getTotal_count()), String.valueOf(tot.getOriginal_price() - eleTotalDelivery), null);
            collectInfo2.add(cInfo);
            for (TurnoverStatistics.OrderOuterSupportStatisticsBean item : ootwo) {
                if (item.getOuterSupportName().equals("美团外卖")) {
                    cInfo = new CollectInfo(item.getOuterSupportName(), -1, String.valueOf(item.getTotal_count()), item.getOriginal_price() - mtPrise + "", null);
                    collectInfo2.add(cInfo);
                } else if (item.getOuterSupportName().equals("饿了么外卖")) {
                    cInfo = new CollectInfo(item.getOuterSupportName(), -1, String.valueOf(item.getTotal_count()), item.getOriginal_price() - fptPrice + "", null);
                    collectInfo2.add(cInfo);
                } else if (!TextUtils.isEmpty(item.getOuterSupportName()) && !"合计".equals(item.getOuterSupportName())) {
                    cInfo = new CollectInfo(item.getOuterSupportName(), -1, String.valueOf(item.getTotal_count()), String.valueOf(item.getOriginal_price()), null);
                    collectInfo2.add(cInfo);
                }
            }
        } else {
            // Without the offline setting, by-source rows print original prices unchanged. Empty
            // names and the total row are skipped, as in the offline loop.
            CollectInfo cInfo = new CollectInfo("营业额(按订单来源)", 1, String.valueOf(tot.getTotal_count()), String.valueOf(tot.getOriginal_price()), null);
            collectInfo2.add(cInfo);
            for (TurnoverStatistics.OrderOuterSupportStatisticsBean item : ootwo) {
                if (TextUtils.isEmpty(item.getOuterSupportName()) || "合计".equals(item.getOuterSupportName())) {
                    continue;
                }
                cInfo = new CollectInfo(item.getOuterSupportName(), -1, String.valueOf(item.getTotal_count()), String.valueOf(item.getOriginal_price()), null);
                collectInfo2.add(cInfo);
            }
        }

        // cos is kept in the field for the printed event. The actual-received section of both
        // lists is built only when cos is non-null.
        cos = data.getConsumOrderStatistic();
        if(cos != null){
            // The head is added with 0.0 totals, which are replaced after the loop. Example:
            // payment rows with counts 3 and 2 and totals 30.5 and 10 give a head count of "5.0"
            // and money of "40.5".
            CollectInfo cInfo = new CollectInfo("实收统计",1, String.valueOf(0.0d), String.valueOf(0.0d), null);
            collectInfo1.add(cInfo);
            collectInfo2.add(cInfo);
            if (osl != null && osl.size() > 0) {
                double total_count_can = 0d;
                double total_price_can = 0d;
                for (int i = 0; i < osl.size(); i++) {
                    TurnoverStatistics.OrderStatisticsListBean item = osl.get(i);
                    if (TextUtils.isEmpty(item.getDescript()) || TextUtils.isEmpty(item.getTotal_count()) || TextUtils.isEmpty(item.getTotal_price()) || TextUtils.isEmpty(item.getDescript())) {
                        continue;
                    }
                    total_count_can = DoubleUtil.add(total_count_can, NumberUtil.parseDouble(item.getTotal_count()));
                    total_price_can = DoubleUtil.add(total_price_can, NumberUtil.parseDouble(item.getTotal_price()));
                    CollectInfo subInfo = new CollectInfo(item.getDescript(), -1, item.getTotal_count(), item.getTotal_price(), null);
                    collectInfo1.add(subInfo);
                    collectInfo2.add(subInfo);
                }
                cInfo.setTotal_count(String.valueOf(total_count_can));
                cInfo.setTotal_money(String.valueOf(total_price_can));
            }
        } else {
            // With no consumption section a toast is shown and the actual-received section is left
            // out of both lists. The by-source actual-received section below is still added to
            // collectInfo2.
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_report_sstjcu));
        }
        // This section uses total_price, both on the total row and on each source row. The
        // by-source turnover section above used original_price for the same rows.
        CollectInfo cInfo = new CollectInfo("实收统计(按订单来源)", 1, String.valueOf(tot.getTotal_count()), String.valueOf(tot.getTotal_price()), null);
        collectInfo2.add(cInfo);
        for (TurnoverStatistics.OrderOuterSupportStatisticsBean item : ootwo) {
            if (TextUtils.isEmpty(item.getOuterSupportName()) || "合计".equals(item.getOuterSupportName())) {
                continue;
            }
            cInfo = new CollectInfo(item.getOuterSupportName(), -1, String.valueOf(item.getTotal_count()), String.valueOf(item.getTotal_price()), null);
            collectInfo2.add(cInfo);
        }
        //优惠统计
        TurnoverStatistics.PromotionStatisticsBean ps = data.getPromotionStatistics();
        // owsl, the takeaway platform list, feeds both the merchant promotion correction and the
        // platform commission section below.
        List<TurnoverStatistics.OrderWaimaiStatistics> owsl = data.getOrderWaimaiStatisticsList();

        // The promotion head starts at 0.0 and keeps that value when ps is null. Otherwise it
        // becomes the sum of its three children.
        cInfo = new CollectInfo("优惠统计",1, String.valueOf(0.0d), String.valueOf(0.0d), null);
        collectInfo1.add(cInfo);
        collectInfo2.add(cInfo);
        List<CollectInfo> collectInfoChild = null;
        if(ps != null) {
            collectInfoChild = new ArrayList<>();

            // The discount and rounding-off rows come straight from ps; each getter is
            // concatenated with "" to give the count and money strings.
            CollectInfo collectInfo = new CollectInfo("折扣优惠",-1, ps.getDiscount_total_count()+"", ps.getDiscount_amount()+"", null);
            collectInfoChild.add(collectInfo);

            collectInfo = new CollectInfo("抹零优惠",-1, ps.getRid_total_count()+"", ps.getRid_amount()+"", null);
            collectInfoChild.add(collectInfo);

            // The yhc totals are later taken out of the merchant promotion figures from ps. Their
            // count comes only from rows that have a positive promotion price and the second
            // platform literal as name. Their price sums the promotion price of every valid row.
            double promotion_count_yhc = 0d;
            double promotion_price_yhc = 0d;
            if (owsl != null && owsl.size() > 0) {
                for (TurnoverStatistics.OrderWaimaiStatistics item : owsl) {
                    if (item == null || TextUtils.isEmpty(item.getTotal_count()) || TextUtils.isEmpty(item.getPromotionPrice())) {
                        continue;
                    }
                    if (NumberUtil.parseDouble(item.getPromotionPrice()) > 0 && item.getOuterSupportName().equals("饿了么外卖")) {
                        promotion_count_yhc = DoubleUtil.add(promotion_count_yhc, NumberUtil.parseDouble(item.getTotal_count()));
                    }
                    promotion_price_yhc = DoubleUtil.add(promotion_price_yhc, NumberUtil.parseDouble(item.getPromotionPrice()));
                }
            }

            // Example: third-party count 4 plus promotion count 6 minus a yhc count of 2 gives
            // 8.0. Prices of 30 plus 20 minus 15 give 35.0.
            double promotion_count = ps.getThird_promotion_total_count() + ps.getPromotion_total_count() - promotion_count_yhc;
            double promotion_price = ps.getThird_promotion_amount() + ps.getPromotion_price() - promotion_price_yhc;

            collectInfo = new CollectInfo("商家活动优惠",-1, promotion_count + "", promotion_price + "", null);
            collectInfoChild.add(collectInfo);

            double count = 0d;
            double money = 0d;
            // Children are appended to the lists only here, after their head, and summed into it
            // in the same pass. The three children therefore always follow the promotion head.
            for (CollectInfo item : collectInfoChild) {
                if (TextUtils.isEmpty(item.getTotal_count()) || TextUtils.isEmpty(item.getTotal_money())) {
                    continue;
                }
                count = DoubleUtil.add(count, NumberUtil.parseDouble(item.getTotal_count()));
                money = DoubleUtil.add(money, NumberUtil.parseDouble(item.getTotal_money()));
                collectInfo1.add(item);
                collectInfo2.add(item);
            }
            cInfo.setTotal_count(String.valueOf(count));
            cInfo.setTotal_money(String.valueOf(money));
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_report_yhtjcw));
        }

        // Platform commission section. Without the offline setting, every valid takeaway row
        // counts toward the head, using its promotion price as the money.
        if (!isOffline) {
            cInfo = new CollectInfo("外卖平台抽成",1, String.valueOf(0.0d), String.valueOf(0.0d), null);
            collectInfo1.add(cInfo);
            collectInfo2.add(cInfo);
            if (owsl != null && owsl.size() > 0) {
                double total_count_can = 0d;
                double total_price_can = 0d;
                for (int i = 0; i < owsl.size(); i++) {
                    TurnoverStatistics.OrderWaimaiStatistics item = owsl.get(i);
                    if (item == null || TextUtils.isEmpty(item.getTotal_count()) || TextUtils.isEmpty(item.getPromotionPrice())) {
                        continue;
                    }
                    String outerSupportName = item.getOuterSupportName();
                    total_count_can = DoubleUtil.add(total_count_can, NumberUtil.parseDouble(item.getTotal_count()));
                    total_price_can = DoubleUtil.add(total_price_can, NumberUtil.parseDouble(item.getPromotionPrice()));
                    CollectInfo subInfo = new CollectInfo(item.getOuterSupportName(), -1, item.getTotal_count(), item.getPromotionPrice(), null);
                    collectInfo1.add(subInfo);
                    collectInfo2.add(subInfo);
                }
                cInfo.setTotal_count(String.valueOf(total_count_can));
                cInfo.setTotal_money(String.valueOf(total_price_can));
            }
        } else {
            // In offline mode the head money starts at eleTotalDelivery, but it is overwritten
            // with the summed fees whenever owsl is non-empty.
            cInfo = new CollectInfo("外卖平台抽成",1, String.valueOf(0.0d), String.valueOf(0.0d + eleTotalDelivery), null);
            collectInfo1.add(cInfo);
            collectInfo2.add(cInfo);
            if (owsl != null && owsl.size() > 0) {
                double total_count_can = 0d;
                double total_price_can = 0d;
                for (int i = 0; i < owsl.size(); i++) {
                    TurnoverStatistics.OrderWaimaiStatistics item = owsl.get(i);
                    if (item == null || TextUtils.isEmpty(item.getTotal_count()) || TextUtils.isEmpty(item.getPromotionPrice())) {
                        continue;
                    }
                    String outerSupportName = item.getOuterSupportName();
                    // Only the two platform literals count toward the head, each less its own
                    // delivery fee total. Other rows are still listed, with a fee of 0.0. Example:
                    // a promotion price of 20 with mtPrise 5 gives a row and a head contribution
                    // of 15.0.
                    double payPlatformPromotionFee = 0d;
                    if (item.getOuterSupportName().equals("美团外卖")) {
                        payPlatformPromotionFee = NumberUtil.parseDouble(item.getPromotionPrice()) - mtPrise;
                        total_count_can = DoubleUtil.add(total_count_can, NumberUtil.parseDouble(item.getTotal_count()));
                        total_price_can = DoubleUtil.add(total_price_can, payPlatformPromotionFee);
                    } else if (item.getOuterSupportName().equals("饿了么外卖")) {
                        payPlatformPromotionFee = NumberUtil.parseDouble(item.getPromotionPrice()) - fptPrice;
                        total_count_can = DoubleUtil.add(total_count_can, NumberUtil.parseDouble(item.getTotal_count()));
                        total_price_can = DoubleUtil.add(total_price_can, payPlatformPromotionFee);
                    }
                    CollectInfo subInfo = new CollectInfo(item.getOuterSupportName(), -1, item.getTotal_count(), payPlatformPromotionFee + "", null);
                    collectInfo1.add(subInfo);
                    collectInfo2.add(subInfo);
                }
                cInfo.setTotal_count(String.valueOf(total_count_can));
                cInfo.setTotal_money(String.valueOf(total_price_can));
            }
        }

        // Refund rows are added one by one, each only when both its count and amount strings are
        // non-empty. No head total is computed from the partial and full refund rows.
        TurnoverStatistics.RefundStatisticsBean rs = data.getRefundStatistics();
        if(rs != null){
            if (!TextUtils.isEmpty(rs.getTotal_count()) && !TextUtils.isEmpty(rs.getTotal_pay())) {
                cInfo = new CollectInfo("退款统计", 1, rs.getTotal_count(), rs.getTotal_pay(), null);
                collectInfo1.add(cInfo);
                collectInfo2.add(cInfo);
            }

            if (!TextUtils.isEmpty(rs.getPart_total_count()) && !TextUtils.isEmpty(rs.getPart_total_pay())) {
                cInfo = new CollectInfo("部分退款", -1, rs.getPart_total_count(), rs.getPart_total_pay(), null);
                collectInfo1.add(cInfo);
                collectInfo2.add(cInfo);
            }

            if (!TextUtils.isEmpty(rs.getWhole_total_count()) && !TextUtils.isEmpty(rs.getWhole_total_pay())) {
                cInfo = new CollectInfo("全部退款", -1, rs.getWhole_total_count(), rs.getWhole_total_pay(), null);
                collectInfo1.add(cInfo);
                collectInfo2.add(cInfo);
            }
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_report_tktjcw));
        }

        // Member prepay section. The recharge head and its per-pay-model rows format money with
        // DoubleUtil.numConvert. The recharge refund row appears only for a positive refund
        // amount. The gift and unregister-refund rows are added whenever mps exists.
        TurnoverStatistics.MemberPrepayStatistics mps = data.getMemberPrepayStatistics();
        if(mps != null){
            cInfo = new CollectInfo("会员充值统计",1, String.valueOf(mps.getAll_count_recharge()),
                    DoubleUtil.numConvert(mps.getAll_sum_real_recharge_price()), null);
            collectInfo1.add(cInfo);
            collectInfo2.add(cInfo);
            List<TurnoverStatistics.MemberPrepayStatistics.MemberPay> list = mps.getMember_pay_list();
            if (!DataUtil.isEmpty(list)) {
                for (TurnoverStatistics.MemberPrepayStatistics.MemberPay item : list) {
                    CollectInfo subItem = new CollectInfo(item.getPay_model_name(), -1,
                            String.valueOf(item.getCount_pay_num()),
                            DoubleUtil.numConvert(item.getSum_real_price()), null);
                    collectInfo1.add(subItem);
                    collectInfo2.add(subItem);
                }
            }
            if (mps.getAll_sum_recharge_refund_price() > 0) {
                cInfo = new CollectInfo("会员充值退款统计", 1, String.valueOf(mps.getAll_count_recharge_refund()),
                        DoubleUtil.numConvert(mps.getAll_sum_recharge_refund_price()), null);
                collectInfo1.add(cInfo);
                collectInfo2.add(cInfo);
            }
            cInfo = new CollectInfo("会员充值赠送", 1, String.valueOf(mps.getAll_give_count()),
                    String.valueOf(mps.getAll_give_amount()), null);
            collectInfo1.add(cInfo);
            collectInfo2.add(cInfo);

            cInfo = new CollectInfo("会员注销退款", 1, String.valueOf(mps.getAll_count_unregister_refund()),
                    String.valueOf(mps.getAll_sum_unregister_refund_price()), null);
            collectInfo1.add(cInfo);
            collectInfo2.add(cInfo);
        }
        // The value only gives Observable.just something to emit in loadCollectData; all of the
        // real output lives in the fields.
        return true;
    }

    /**
     * Rows for the temporary dish report. loadTemporaryData clears and refills this field, and the
     * print entity is handed this same field list.
     */
    private List<GoodsPrintBean>statisticsBeans = new ArrayList<>();
    // 单品统计
    public void loadItemData() {
        // Both the request version and the response shape depend on IS_ITEM_STATISTIC_BY_ORGIN.
        // onSuccess reads that flag again to pick the Gson target type.
        final Map<String, Object> originBean = getItemStatisticsParams();
        // getItems returns the raw JSON text, which is parsed here with Gson instead of being
        // mapped by the model.
        Observable<String> observable = model.getItems(originBean);
        addSubscription(observable,new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String data) {
                List<ItemStatisticsDetail> list = new ArrayList<>();
                final boolean originItem = SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN);
                if(!TextUtils.isEmpty(data)) {
                    HttpResult httpResult = null;
                    try {
                        if(originItem) {
                            // By-origin responses wrap the rows in the detail list of
                            // ItemStatisticsNew. In the other mode, data is the row list itself.
                            httpResult = DBAppication.gson.fromJson(data, new TypeToken<HttpResult<ItemStatisticsNew>>(){}.getType());
                            if(httpResult != null && httpResult.getData() != null){
                                list = ((ItemStatisticsNew) httpResult.getData()).getDetail();
                            }
                        } else {
                            httpResult = DBAppication.gson.fromJson(data, new TypeToken<HttpResult<List<ItemStatisticsDetail>>>(){}.getType());
                            if(httpResult != null && httpResult.getData() != null){
                                list = (List<ItemStatisticsDetail>) httpResult.getData();
                            }
                        }
                    }catch (Exception ex){
                        NorlaRixLogger.getLogger().logService("订单数据", ex.getMessage());
                        list = new ArrayList<>();
                    }
                } else {
                    list = new ArrayList<>();
                }
                // Sorts by buy count, largest first. The difference is cast to int, so counts less
                // than 1 apart compare as equal and keep their relative order, since
                // Collections.sort is stable. Example: 2.5 against 2.0 gives (int) 0.5 = 0.
                Collections.sort(list, (o1, o2) -> (int) (NumberUtil.parseDouble(o2.getBuy_count()) - NumberUtil.parseDouble(o1.getBuy_count())));
                GoodsRankStatisticsPrintEty goodsRankStatisticsPrintEty = new GoodsRankStatisticsPrintEty();
                goodsRankStatisticsPrintEty.setGoodsRankList(list);
                ItemStatisticPrintEvent event = new ItemStatisticPrintEvent();
                if (originItem) {
                    // Groups rows by outer_support_name in first-seen order. The LinkedHashMap
                    // keeps that order for printing, and each group is then sorted again with the
                    // same comparator.
                    LinkedHashMap<String, List<ItemStatisticsDetail>> origin2SubItem = new LinkedHashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        ItemStatisticsDetail subItem = list.get(i);
                        if (origin2SubItem.containsKey(subItem.getOuter_support_name())) {
                            origin2SubItem.get(subItem.getOuter_support_name()).add(subItem);
                        } else {
                            origin2SubItem.put(subItem.getOuter_support_name(), new ArrayList<>());
                            origin2SubItem.get(subItem.getOuter_support_name()).add(subItem);
                        }
                    }
                    // 排序
                    for (String key : origin2SubItem.keySet()) {
                        Collections.sort(origin2SubItem.get(key), (o1, o2) -> (int) (NumberUtil.parseDouble(o2.getBuy_count()) - NumberUtil.parseDouble(o1.getBuy_count())));
                    }
                    event.setItemInfo2(origin2SubItem);
                } else {
                    event.setItemInfo(list);
                }
                goodsRankStatisticsPrintEty.setOldData(event);
                batchPrintList.add(goodsRankStatisticsPrintEty);
                view.updateIndex(++index);
            }
            @Override
            protected void onFailure(String info) {
                GoodsRankStatisticsPrintEty goodsRankStatisticsPrintEty = new GoodsRankStatisticsPrintEty();
                ErrorPrintEvent event = new ErrorPrintEvent();
                goodsRankStatisticsPrintEty.setOldData(event);
                batchPrintList.add(goodsRankStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    private Map<String, Object> getItemStatisticsParams() {
        // Builds the item query from the shopper id, machineId on vice machines, the view's
        // period, parentId from shop_id, and a version only in by-origin mode.
        Map<String, Object> maps = new HashMap<>();
        maps.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        if(BaseApp.getInstance().isVice) {
            maps.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        }
        maps.put("startDate", view.getQueryStart());
        maps.put("endDate", view.getQueryEnd());
        maps.put("parentId", BaseApp.getInstance().getShopperDetail().getShop_id());
        final boolean originItem = SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN);
        if(originItem) {
            maps.put("version", "20181115");
        }
        return maps;
    }

    // 分类统计
    public void loadCategoryData() {
        // This endpoint is checked by code 200 instead of isSuccess. Any other code throws
        // ApiException with the server message, which ends the stream with an error.
        Observable<CategoryStatistics> observable = model
                .getCategoryStatistics(getCategoryStatisticsParams(true))
                .map(categoryStatisticsHttpResult -> {
                    if(categoryStatisticsHttpResult.getCode() == 200){
                        return categoryStatisticsHttpResult.getData();
                    } else {
                        throw new ApiException(categoryStatisticsHttpResult.getMsg());
                    }
                });
        addSubscription(observable, new RxSubscriber<CategoryStatistics>() {
            @Override
            protected void onSuccess(CategoryStatistics data) {
                ClassifyStatisticsPrintEty classifyStatisticsPrintEty = new ClassifyStatisticsPrintEty();
                // The print entity takes getTotalMoney, while the legacy event takes
                // getTotal_money from the same total object. The two getters are read separately.
                classifyStatisticsPrintEty.setTotalPrice(data.getTotal().getTotalMoney());
                List<CategoryStatistics.DatasBean> datas = data.getDatas();
                classifyStatisticsPrintEty.setClassifyList(datas);
                CategoryStatisticsPrintEvent event = new CategoryStatisticsPrintEvent();
                event.setTurnover(data.getTotal().getTotal_money());
                // In by-origin mode, categories are grouped by outer support name in first-seen
                // order; otherwise the flat list is printed. The same flag chose outerSupportId in
                // the request parameters.
                if (SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN)) {
                    LinkedHashMap<String, List<CategoryStatistics.DatasBean>> origin2SubItem = new LinkedHashMap<>();
                    for (int i = 0; i < datas.size(); i++) {
                        CategoryStatistics.DatasBean subItem = datas.get(i);
                        if (origin2SubItem.containsKey(subItem.getOuterSupportName())) {
                            origin2SubItem.get(subItem.getOuterSupportName()).add(subItem);
                        } else {
                            origin2SubItem.put(subItem.getOuterSupportName(), new ArrayList<>());
                            origin2SubItem.get(subItem.getOuterSupportName()).add(subItem);
                        }
                    }
                    event.setCategoryInfo2(origin2SubItem);
                } else {
                    event.setCategoryInfo(datas);
                }
                classifyStatisticsPrintEty.setOldData(event);
                batchPrintList.add(classifyStatisticsPrintEty);
                view.updateIndex(++index);
            }

            @Override
            protected void onFailure(String info) {
                ClassifyStatisticsPrintEty classifyStatisticsPrintEty = new ClassifyStatisticsPrintEty();
                classifyStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                batchPrintList.add(classifyStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    /**
     * isShowBtn chooses categoryItems 1 or 0, and the only caller here passes true. outerSupportId
     * follows IS_CATEGORY_STATISTIC_BY_ORGIN, the same flag onSuccess reads for grouping.
     */
    private Map<String, Object> getCategoryStatisticsParams(boolean isShowBtn) {
        Map<String, Object> params = new HashMap<>();
        if(BaseApp.getInstance().isVice) {
            params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        }
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("startDate", view .getQueryStart());
        params.put("endDate", view.getQueryEnd());
        if (SpUtil.getBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN)){
            params.put("outerSupportId", "72");
        } else {
            params.put("outerSupportId", "10");
        }
        if (isShowBtn) {
            params.put("categoryItems", 1);
        } else {
            params.put("categoryItems", 0);
        }
        return params;
    }

    // 时段统计
    public void loadTimeData() {
        // The time-slot query sends only the shopper, machineId on vice machines and the period;
        // there is no version, jobNum or employee key.
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        if(BaseApp.getInstance().isVice) {
            params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        }
        params.put("startDate", view .getQueryStart());
        params.put("endDate", view.getQueryEnd());
        Observable<TimeStatistics> observable = model.getTimeStatistic(params)
                .map(new Func1<HttpResultStatistics<TimeStatistics>, TimeStatistics>() {
                    @Override
                    public TimeStatistics call(HttpResultStatistics<TimeStatistics> timeStatisticsHttpResultStatistics) {
                        if (timeStatisticsHttpResultStatistics.isSuccess()) {
                            return timeStatisticsHttpResultStatistics.getData();
                        } else {
                            throw new ApiException(timeStatisticsHttpResultStatistics.getMsg());
                        }
                    }
                });

        addSubscription(observable, new RxSubscriber<TimeStatistics>() {
            @Override
            protected void onSuccess(TimeStatistics data) {
                // Each data row is a list of strings read by position: 0 the slot label, 1 the
                // count, 2 the total money, 3 the order count and 4 the guest price.
                String total_revenue = data.getTotal().getTotal_revenue();
                List<List<String>> datas = data.getDatas();
                List<SlotStatistics> slotStatisticsList = new ArrayList<>();
                double count = 0;
                for (List<String> strings : datas) {
                    SlotStatistics statistics = new SlotStatistics();
                    // Null or empty rows are skipped, and an empty string at a numeric position
                    // becomes 0. Example: ["11:00", "12", "345.5", "8", "43.19"] gives count 12.0,
                    // money 345.5, 8 orders and a guest price of 43.19.
                    if (strings != null && strings.size() > 0) {
                        count = TextUtils.isEmpty(strings.get(1)) ? 0 : NumberUtil.parseDouble(strings.get(1));
                        int orderCount = TextUtils.isEmpty(strings.get(3)) ? 0 : NumberUtil.parseInt(strings.get(3));
                        statistics.setSlot(strings.get(0));
                        statistics.setCount(count);
                        if (!TextUtils.isEmpty(strings.get(2))) {
                            statistics.setTotalMoney(NumberUtil.parseDouble(strings.get(2)));
                        } else {
                            statistics.setTotalMoney(0d);
                        }
                        statistics.setOrderCount(orderCount);
                        if (!TextUtils.isEmpty(strings.get(4))) {
                            statistics.setGuestPrice(NumberUtil.parseDouble(strings.get(4)));
                        } else {
                            statistics.setGuestPrice(0d);
                        }
                        slotStatisticsList.add(statistics);
                    }
                }

                TimeIntervalStatisticsPrintEty timeStatisticsPrintEty = new TimeIntervalStatisticsPrintEty();
                timeStatisticsPrintEty.setTimeInfo(slotStatisticsList);
                timeStatisticsPrintEty.setTurnover(total_revenue);
                TimeStatisticsPrintEvent event = new TimeStatisticsPrintEvent();
                // The legacy event repeats the period and adds the print time, machine id and
                // second shop name. The print entity carries only the slot rows and the turnover.
                event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                event.setStartDate(view.getQueryStart());
                event.setEndDate(view.getQueryEnd());
                event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
                event.setTimeInfo(slotStatisticsList);
                event.setTurnover(total_revenue);
                timeStatisticsPrintEty.setOldData(event);
                batchPrintList.add(timeStatisticsPrintEty);
                view.updateIndex(++index);
            }

            @Override
            protected void onFailure(String info) {
                TimeIntervalStatisticsPrintEty timeStatisticsPrintEty = new TimeIntervalStatisticsPrintEty();
                timeStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                batchPrintList.add(timeStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    // 外卖统计
    public void loadTakeOutData() {
        // The takeout query uses the startTime and endTime keys instead of startDate and endDate,
        // and also sends shopperPid taken from shop_id.
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("shopperPid", BaseApp.getInstance().getShopperDetail().getShop_id());

        if(BaseApp.getInstance().isVice) {
            params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        }
        params.put("startTime", view .getQueryStart());
        params.put("endTime", view.getQueryEnd());
        Observable<TakeOutWay> observable = model.getTakeout(params).map(new Func1<HttpResultStatistics<TakeOutWay>, TakeOutWay>() {
            @Override
            public TakeOutWay call(HttpResultStatistics<TakeOutWay> takeoutHttpResultStatistics) {
                if (takeoutHttpResultStatistics.isSuccess()) {
                    return takeoutHttpResultStatistics.getData();
                } else {
                    throw new ApiException(takeoutHttpResultStatistics.getMsg());
                }
            }
        });

        addSubscription(observable, new RxSubscriber<TakeOutWay>() {
            @Override
            protected void onSuccess(TakeOutWay data) {
                // dataList starts as a copy of the response rows. When there are any rows, an
                // extra total row is appended at the end.
                List<TakeOutWay.DatasBean> dataList = new ArrayList<>();
                if (data != null) {
                    List<TakeOutWay.DatasBean> datasBeans = data.getDatas();
                    if (datasBeans != null && datasBeans.size() > 0) {
                        dataList.clear();
                        dataList.addAll(datasBeans);

                        TakeOutWay.DatasBean mtBean = null;//美团
                        TakeOutWay.DatasBean eleBean = null;//饿了么

                        // getListBean returns a freshly built sum, never a response row. So these
                        // merged beans are separate objects from the rows already copied into
                        // dataList.
                        mtBean = getListBean(datasBeans, 21);
                        eleBean = getListBean(datasBeans, 31);

                        TakeOutWay.DatasBean totalBean = new TakeOutWay.DatasBean();

                        if (mtBean != null || eleBean != null) {
                            // The total row is built by running addNum over each pair of fields
                            // from the two platform sums, field by field.
                            if (mtBean != null && eleBean != null) {
                                totalBean.setDelivery_pay(addNum(mtBean.getDelivery_pay(), eleBean.getDelivery_pay()));
                                totalBean.setDiscount_price(addNum(mtBean.getDiscount_price(), eleBean.getDiscount_price()));
                                totalBean.setMayIncome(addNum(mtBean.getMayIncome(), eleBean.getMayIncome()));
                                totalBean.setOrderAmount(addNum(mtBean.getOrderAmount(), eleBean.getOrderAmount()));
                                totalBean.setOriginal_price(addNum(mtBean.getOriginal_price(), eleBean.getOriginal_price()));
                                totalBean.setPackage_fee(addNum(mtBean.getPackage_fee(), eleBean.getPackage_fee()));
                                totalBean.setPayPlatform_promotion_fee(addNum(mtBean.getPayPlatform_promotion_fee(), eleBean.getPayPlatform_promotion_fee()));
                                totalBean.setPerMayIncome(addNum(mtBean.getPerMayIncome(), eleBean.getPerMayIncome()));
                                totalBean.setPoundage_fee(addNum(mtBean.getPoundage_fee(), eleBean.getPoundage_fee()));
                                totalBean.setThird_promotion_fee(addNum(mtBean.getThird_promotion_fee(), eleBean.getThird_promotion_fee()));
                                totalBean.setTotal_pay(addNum(mtBean.getTotal_pay(), eleBean.getTotal_pay()));
                                totalBean.setTotal_price(addNum(mtBean.getTotal_price(), eleBean.getTotal_price()));
                            } else if (mtBean != null) {
                                totalBean = mtBean;
                            } else if (eleBean != null) {
                                totalBean = eleBean;
                            }
                        }
                        // Outer id "0" marks the appended total row. totalBean is never one of the
                        // copied response rows, so setting this id changes no copied row.
                        totalBean.setOuter_support_id("0");
                        dataList.add(totalBean);
                    }
                }

                TakeOutStatisticsPrintEty takeOutStatisticsPrintEty = new TakeOutStatisticsPrintEty();
                takeOutStatisticsPrintEty.setDataList(dataList);
                TakeOutStatisticsPrintEvent event = new TakeOutStatisticsPrintEvent();
                event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                event.setStartDate(view.getQueryStart());
                event.setEndDate(view.getQueryEnd());
                event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
                event.setTakeOutInfo(dataList);
                takeOutStatisticsPrintEty.setOldData(event);
                batchPrintList.add(takeOutStatisticsPrintEty);
                view.updateIndex(++index);
            }

            @Override
            protected void onFailure(String info) {
                TakeOutStatisticsPrintEty takeOutStatisticsPrintEty = new TakeOutStatisticsPrintEty();
                takeOutStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                batchPrintList.add(takeOutStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    /**
     * Sums every row whose numeric outer_support_id equals id into a new bean through getBean.
     * Rows with an empty id are skipped. Example: two matching rows with delivery_pay "3" and "4"
     * give "7" after Util.getData. With no match, the fresh starting bean is returned, so the
     * result is never null.
     */
    private TakeOutWay.DatasBean getListBean(List<TakeOutWay.DatasBean> datasBeans, int id) {
        TakeOutWay.DatasBean owbTemp = new TakeOutWay.DatasBean();
        for (int i = 0; i < datasBeans.size(); i++) {
            String outerId = datasBeans.get(i).getOuter_support_id();
            if (!TextUtils.isEmpty(outerId)) {
                if (id == NumberUtil.parseInt(outerId)) {
                    owbTemp = getBean(datasBeans.get(i), owbTemp);
                }
            }
        }
        return owbTemp;
    }

    /**
     * Returns a new bean holding bean plus totalBean for twelve money fields, and modifies neither
     * input. Fields not copied here, such as the outer support id, stay at the new bean's
     * defaults.
     */
    private TakeOutWay.DatasBean getBean(TakeOutWay.DatasBean bean, TakeOutWay.DatasBean totalBean) {
        TakeOutWay.DatasBean cloneBean = new TakeOutWay.DatasBean();
        cloneBean.setDelivery_pay(addNum(bean.getDelivery_pay(), totalBean.getDelivery_pay()));
        cloneBean.setDiscount_price(addNum(bean.getDiscount_price(), totalBean.getDiscount_price()));
        cloneBean.setMayIncome(addNum(bean.getMayIncome(), totalBean.getMayIncome()));
        cloneBean.setOrderAmount(addNum(bean.getOrderAmount(), totalBean.getOrderAmount()));
        cloneBean.setOriginal_price(addNum(bean.getOriginal_price(), totalBean.getOriginal_price()));
        cloneBean.setPackage_fee(addNum(bean.getPackage_fee(), totalBean.getPackage_fee()));
        cloneBean.setPayPlatform_promotion_fee(addNum(bean.getPayPlatform_promotion_fee(), totalBean.getPayPlatform_promotion_fee()));
        cloneBean.setPerMayIncome(addNum(bean.getPerMayIncome(), totalBean.getPerMayIncome()));
        cloneBean.setPoundage_fee(addNum(bean.getPoundage_fee(), totalBean.getPoundage_fee()));
        cloneBean.setThird_promotion_fee(addNum(bean.getThird_promotion_fee(), totalBean.getThird_promotion_fee()));
        cloneBean.setTotal_pay(addNum(bean.getTotal_pay(), totalBean.getTotal_pay()));
        cloneBean.setTotal_price(addNum(bean.getTotal_price(), totalBean.getTotal_price()));
        return cloneBean;
    }

    /**
     * Adds two numeric strings. Two nulls give "0", and a single null returns the other string
     * unchanged. Two values are parsed as float, summed and formatted through Util.getData.
     * Float.parseFloat throws NumberFormatException on non-numeric text, and the sum is made in
     * float precision before formatting.
     */
    public String addNum(String num1, String num2) {
        String num;
        if (num1 == null && num2 == null) {
            num = "0";
        } else if (num1 != null && num2 != null) {
            num = Util.getData(Float.parseFloat(num1) + Float.parseFloat(num2)) + "";
        } else {
            if (num1 != null) {
                num = num1;
            } else if (num2 != null) {
                num = num2;
            } else {
                num = "";
            }
        }
        return num;
    }

    // 属性统计
    public void loadPropData() {
        // The property query sends the shopper, machineId on vice machines and the period. Its
        // response is checked by code 200, as in the category report.
        final Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        if(BaseApp.getInstance().isVice) {
            params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        }
        params.put("startDate", view .getQueryStart());
        params.put("endDate", view.getQueryEnd());
        Observable<PropStatistics> observable = model.getPropStatistics(params).map(new Func1<HttpResultStatistics<PropStatistics>, PropStatistics>() {
            @Override
            public PropStatistics call(HttpResultStatistics<PropStatistics> propStatisticsHttpResultStatistics) {
                if (propStatisticsHttpResultStatistics.getCode() == 200) {
                    return propStatisticsHttpResultStatistics.getData();
                } else {
                    throw new ApiException(propStatisticsHttpResultStatistics.getMsg());
                }
            }
        });

        addSubscription(observable, new RxSubscriber<PropStatistics>() {
            @Override
            protected void onSuccess(PropStatistics data) {
                // An empty or missing row list still yields a success entry, with an empty list on
                // both the entity and the event.
                List<PropStatistics.DatasBean> dataList = new ArrayList<>();
                if (data != null) {
                    List<PropStatistics.DatasBean> datasBeans = data.getDatas();
                    if (datasBeans != null && datasBeans.size() > 0) {
                        dataList.clear();
                        dataList.addAll(datasBeans);
                    }
                }

                PropertyStatisticsPrintEty propertyStatisticsPrintEty = new PropertyStatisticsPrintEty();
                propertyStatisticsPrintEty.setDataList(dataList);
                PropStatisticsPrintEvent event = new PropStatisticsPrintEvent();
                event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                event.setStartDate(view.getQueryStart());
                event.setEndDate(view.getQueryEnd());
                event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
                event.setPropertiesInfo(dataList);
                propertyStatisticsPrintEty.setOldData(event);
                batchPrintList.add(propertyStatisticsPrintEty);
                view.updateIndex(++index);
            }

            @Override
            protected void onFailure(String info) {
                PropertyStatisticsPrintEty propertyStatisticsPrintEty = new PropertyStatisticsPrintEty();
                propertyStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                batchPrintList.add(propertyStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    // 退菜统计
    public void loadBackFoodData() {
        // Both return loaders read the local operation records for the period on the io scheduler
        // and build the print entry on the main thread. The end of the range is the chosen end
        // date.
        final List<GoodsPrintBean> backFoodBeans = new ArrayList<>();
        // The integer from Observable.just is ignored; the map body does all of the work.
        Observable.just(1).map(new Func1<Integer, List<BoxOrderOperationRecord>>() {
            @Override
            public List<BoxOrderOperationRecord> call(Integer integer) {
                List<BoxOrderOperationRecord> recordList = new ArrayList<>();
                // Records come from BoxOrderOperationRecordBiz for the view's period, parsed with
                // minute precision, and with an empty string as the third argument.
                // loadBackOrderData runs the same query.
                List<BoxOrderOperationRecord> tempList = IManager.ManagerFactory.getService(BoxOrderOperationRecordBiz.class).getInfoForBoxRecord(DateUtils.strToDate(view.getQueryStart(), "yyyy-MM-dd HH:mm"),
                        DateUtils.strToDate(view.getQueryEnd(), "yyyy-MM-dd HH:mm"), "");
                for (int m = 0; m < tempList.size(); m++) {
                    // descript holds a BackFoodOrOrderRecord as JSON, parsed with fastjson. Its
                    // mType separates the kinds of record, and loadBackOrderData keeps type 1 from
                    // the same query.
                    BackFoodOrOrderRecord operationRecord = JSON.parseObject(tempList.get(m).getDescript(), BackFoodOrOrderRecord.class);
                    // 0: 退菜记录
                    if (operationRecord.mType == 0) {
                        recordList.add(tempList.get(m));
                    }
                }
                // backFoodBeans belongs to this call only, so other loaders do not touch its rows.
                backFoodBeans.clear();
                countNum = 0;
                backFoodPrice = 0;
                if (recordList.size() > 0)
                    for (int i = 0; i < recordList.size(); i++) {
                        // descript is parsed a second time here, and its mRecord field holds the
                        // returned Item as JSON.
                        BackFoodOrOrderRecord operationRecord = JSON.parseObject(recordList.get(i).getDescript(), BackFoodOrOrderRecord.class);
                        Item item = JSON.parseObject(operationRecord.mRecord, Item.class);
                        // countNum and backFoodPrice are fields that are reset above and summed
                        // here.
                        countNum = DoubleUtil.add(countNum, item.getBuyConut());
                        // The price comes from ItemPriceHelper.calcItemBuyPrice, and the same
                        // value goes on the printed row. Example: items with counts 2 and 1 and
                        // buy prices 30 and 12 give a count of 3 and a price of 42.
                        backFoodPrice = DoubleUtil.add(ItemPriceHelper.calcItemBuyPrice(item), backFoodPrice);
                        GoodsPrintBean goodsPrintBean = new GoodsPrintBean();
                        goodsPrintBean.setCount(item.getBuyConut());
                        goodsPrintBean.setPrice(ItemPriceHelper.calcItemBuyPrice(item));
                        goodsPrintBean.setName(item.getGoodsName());
                        goodsPrintBean.setReason(operationRecord.reason);
                        backFoodBeans.add(goodsPrintBean);
                    }
                return recordList;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<BoxOrderOperationRecord>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        RetreatItemStatisticsPrintEty retreatItemStatisticsPrintEty = new RetreatItemStatisticsPrintEty();
                        retreatItemStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                        batchPrintList.add(retreatItemStatisticsPrintEty);
                        view.updateIndex(++index);
                    }

                    @Override
                    public void onNext(List<BoxOrderOperationRecord> boxOrderOperationRecords) {
                        RetreatItemStatisticsPrintEty retreatItemStatisticsPrintEty = new RetreatItemStatisticsPrintEty();
                        // Reads the fields set in the map step. That step has returned before
                        // onNext is delivered on the main thread, so the totals are complete here.
                        retreatItemStatisticsPrintEty.setTotalNum(countNum);
                        retreatItemStatisticsPrintEty.setTotalPrice(backFoodPrice);
                        retreatItemStatisticsPrintEty.setGoodsList(backFoodBeans);
                        BackFoodRecordPrintEvent event = new BackFoodRecordPrintEvent();
                        event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        event.setStartDate(view.getQueryStart());
                        event.setEndDate(view.getQueryEnd());
                        event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                        event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
                        event.setBoxOrderInfo(boxOrderOperationRecords);
                        event.setSumCount(countNum);
                        event.setSumPrice(backFoodPrice);
                        retreatItemStatisticsPrintEty.setOldData(event);
                        batchPrintList.add(retreatItemStatisticsPrintEty);
                        view.updateIndex(++index);
                    }
                });
    }

    // 退单统计
    public void loadBackOrderData() {
        Observable.just(1).map(new Func1<Integer, List<BoxOrderOperationRecord>>() {
            @Override
            public List<BoxOrderOperationRecord> call(Integer integer) {
                List<BoxOrderOperationRecord> recordList = new ArrayList<>();
                // countPrice is a field, and it is what onNext prints as the total for this
                // report.
                countPrice = 0;
                List<BoxOrderOperationRecord> tempList = IManager.ManagerFactory.getService(BoxOrderOperationRecordBiz.class).getInfoForBoxRecord(DateUtils.strToDate(view.getQueryStart(), "yyyy-MM-dd HH:mm"),
                        DateUtils.strToDate(view.getQueryEnd(), "yyyy-MM-dd HH:mm"), "");
                for (int m = 0; m < tempList.size(); m++) {
                    BackFoodOrOrderRecord operationRecord = JSON.parseObject(tempList.get(m).getDescript(), BackFoodOrOrderRecord.class);
                    // 1: 退单记录
                    if (operationRecord.mType == 1) {
                        recordList.add(tempList.get(m));
                    }
                }
                if (recordList.size() > 0)
                    for (int i = 0; i < recordList.size(); i++) {
                        BackFoodOrOrderRecord operationRecord = JSON.parseObject(recordList.get(i).getDescript(), BackFoodOrOrderRecord.class);
                        // mRecord holds the whole returned Order as JSON, and its getTotalPrices
                        // is added up. Example: two returned orders of 58 and 42 give a countPrice
                        // of 100 and a count of 2.
                        Order hasCollectOrder = JSON.parseObject(operationRecord.mRecord, Order.class);
                        // countPrice is reset before reading the records and added to here.
                        countPrice = DoubleUtil.add(hasCollectOrder.getTotalPrices(), countPrice);
                    }
                return recordList;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<BoxOrderOperationRecord>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        RetreatOrderStatisticsPrintEty retreatOrderStatisticsPrintEty = new RetreatOrderStatisticsPrintEty();
                        retreatOrderStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                        batchPrintList.add(retreatOrderStatisticsPrintEty);
                        view.updateIndex(++index);
                    }

                    @Override
                    public void onNext(List<BoxOrderOperationRecord> boxOrderOperationRecords) {
                        RetreatOrderStatisticsPrintEty retreatOrderStatisticsPrintEty = new RetreatOrderStatisticsPrintEty();
                        // The count is the number of kept records, one per returned order, not a
                        // sum of dish quantities.
                        retreatOrderStatisticsPrintEty.setTotalNum(boxOrderOperationRecords.size());
                        retreatOrderStatisticsPrintEty.setTotalPrice(countPrice);
                        BackFoodRecordPrintEvent event = new BackFoodRecordPrintEvent();
                        event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        event.setStartDate(view.getQueryStart());
                        event.setEndDate(view.getQueryEnd());
                        event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                        event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
                        event.setBoxOrderInfo(boxOrderOperationRecords);
                        // The event takes the same order count and total as the print entity
                        // above.
                        event.setSumCount((double) boxOrderOperationRecords.size());
                        event.setSumPrice(countPrice);
                        retreatOrderStatisticsPrintEty.setOldData(event);
                        batchPrintList.add(retreatOrderStatisticsPrintEty);
                        view.updateIndex(++index);
                    }
                });

    }

    // 估清统计
    public void loadEstimateData() {
        // Estimate data comes from model.queryEstimates with no period parameter. The period only
        // appears on the printed header.
        addSubscription(model.queryEstimates(), new RxSubscriber<List<GoodsEstimateEty>>() {
            @Override
            protected void onSuccess(List<GoodsEstimateEty> data) {
                List<GoodsEstimateEty> dataList = new ArrayList<>();

                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                }

                EstimateStatisticsPrintEty propertyStatisticsPrintEty = new EstimateStatisticsPrintEty();
                propertyStatisticsPrintEty.setDataList(dataList);
                EstimateStatisticsPrintEvent event = new EstimateStatisticsPrintEvent();
                event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                event.setStartDate(view.getQueryStart());
                event.setEndDate(view.getQueryEnd());
                event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
                event.setPropertiesInfo(dataList);
                propertyStatisticsPrintEty.setOldData(event);
                batchPrintList.add(propertyStatisticsPrintEty);
                view.updateIndex(++index);
            }

            @Override
            protected void onFailure(String info) {
                EstimateStatisticsPrintEty propertyStatisticsPrintEty = new EstimateStatisticsPrintEty();
                propertyStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                batchPrintList.add(propertyStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    // 锁价统计
    public void loadLatchData() {
        // findALLCurrentPromotion runs right here on the calling thread, as the argument to
        // Observable.just. Only the delivery of its result goes through the subscription.
        addSubscription(Observable.just(IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findALLCurrentPromotion()), new RxSubscriber<List<CurrentPromotion>>() {
            @Override
            protected void onSuccess(List<CurrentPromotion> data) {
                List<CurrentPromotion> dataList = new ArrayList<>();
                if (data != null && data.size() > 0) {
                    // Each promotion gets the name of its sort promotion, looked up by cid,
                    // written into cidName. A lookup that throws is printed, and that promotion
                    // keeps its current cidName.
                    for (CurrentPromotion currentPromotion : data) {
                        try{
                            SortPromotion sortPromotion = IManager.ManagerFactory.getService(SortPromotionBiz.class)
                                    .findSortPromotionById(currentPromotion.getCid());
                            if(sortPromotion != null){
                                currentPromotion.setCidName(sortPromotion.getName());
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    dataList.addAll(data);
                }
                // The entity and the event both receive the same list of promotions, now carrying
                // their looked-up names.
                LockGoodsStatisticsPrintEty propertyStatisticsPrintEty = new LockGoodsStatisticsPrintEty();
                propertyStatisticsPrintEty.setGoodList(dataList);
                LatchStatisticsPrintEvent event = new LatchStatisticsPrintEvent();
                event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                event.setStartDate(view.getQueryStart());
                event.setEndDate(view.getQueryEnd());
                event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
                event.setPropertiesInfo(dataList);
                propertyStatisticsPrintEty.setOldData(event);
                batchPrintList.add(propertyStatisticsPrintEty);
                view.updateIndex(++index);
            }

            @Override
            protected void onFailure(String info) {
                LockGoodsStatisticsPrintEty propertyStatisticsPrintEty = new LockGoodsStatisticsPrintEty();
                propertyStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                batchPrintList.add(propertyStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    /**
     * Inventory request map. getInventoryParams creates it, and the bar counter callback completes
     * it with barCode.
     */
    Map<String, Object> inventoryMap;
    /**
     * Creates the map, asks BarDataHelper.initOwnBar for this device's bar counters through the
     * callback, and adds the shopper and parent ids. No period is sent for inventory.
     */
    private void getInventoryParams(final CommonCallback<List<BarCounter>> callback) {
        inventoryMap = new HashMap<>();
        BarDataHelper barDataHelper = new BarDataHelper();
        barDataHelper.initOwnBar(callback);
        inventoryMap.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        inventoryMap.put("parentId", BaseApp.getInstance().getShopperDetail().getShop_id());
    }

    // 盘点统计
    public void loadInventoryData() {
        getInventoryParams(new CommonCallback<List<BarCounter>>() {
            @Override
            public void onCallback(List<BarCounter> barCounters) {
                // Only the first bar counter's barCode is used. With no counters an error entry is
                // added and no request is made.
                if (barCounters != null && barCounters.size() > 0) {
                    inventoryMap.put("barCode", barCounters.get(0).getBarCode());
                    addSubscription(model.getInventoryStatistics(inventoryMap), new RxSubscriber<InventoryStatisticsBean>() {
                        @Override
                        protected void onSuccess(InventoryStatisticsBean data) {
                            List<InventoryBean> dataList = new ArrayList<>();
                            // A body that is not a success still produces a success entry with no
                            // rows. Only onFailure appends an error entry.
                            if (data != null && data.isSuccess()) {
                                dataList.clear();
                                List<InventoryStatisticsBean.DataBean.DatasBean> datasBeans = data.getData().getDatas();
                                if (datasBeans != null && datasBeans.size() > 0) {
                                    for (int i = 0; i < datasBeans.size(); ++i) {
                                        // Each row keeps goods name, rkNum, saleNum, ykNum and
                                        // inventoryNum, in that constructor order.
                                        InventoryBean inventoryBean = new InventoryBean(datasBeans.get(i).getGoodsName(),
                                                datasBeans.get(i).getRkNum(),
                                                datasBeans.get(i).getSaleNum(),
                                                datasBeans.get(i).getYkNum(),
                                                datasBeans.get(i).getInventoryNum());
                                        dataList.add(inventoryBean);
                                    }
                                }
                            }
                            InventoryStatisticsPrintEty inventoryStatisticsPrintEty = new InventoryStatisticsPrintEty();
                            inventoryStatisticsPrintEty.setDataList(dataList);
                            InventoryStatisticsPrintEvent event = new InventoryStatisticsPrintEvent();
                            event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                            event.setStartDate(view.getQueryStart());
                            event.setEndDate(view.getQueryEnd());
                            event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                            event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
                            event.setPropertiesInfo(dataList);
                            inventoryStatisticsPrintEty.setOldData(event);
                            batchPrintList.add(inventoryStatisticsPrintEty);
                            view.updateIndex(++index);
                        }

                        @Override
                        protected void onFailure(String info) {
                            InventoryStatisticsPrintEty inventoryStatisticsPrintEty = new InventoryStatisticsPrintEty();
                            inventoryStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                            batchPrintList.add(inventoryStatisticsPrintEty);
                            view.updateIndex(++index);
                        }
                    });
                } else {
                    InventoryStatisticsPrintEty inventoryStatisticsPrintEty = new InventoryStatisticsPrintEty();
                    inventoryStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                    batchPrintList.add(inventoryStatisticsPrintEty);
                    view.updateIndex(++index);
                }
            }
        });
    }

    /**
     * Inbound request map. getInboundParams creates it, and the bar counter callback completes it
     * with barCode.
     */
    Map<String, Object> inboundMap;
    /**
     * Same pattern as getInventoryParams, but the inbound map carries the view's period instead of
     * parentId.
     */
    private void getInboundParams(final CommonCallback<List<BarCounter>> callback) {
        inboundMap = new HashMap<>();
        BarDataHelper barDataHelper = new BarDataHelper();
        barDataHelper.initOwnBar(callback);
        inboundMap.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        inboundMap.put("startDate", view.getQueryStart());
        inboundMap.put("endDate", view.getQueryEnd());
    }

    // 入库统计
    public void loadInboundData() {
        getInboundParams(new CommonCallback<List<BarCounter>>() {
            @Override
            public void onCallback(List<BarCounter> barCounters) {
                if (barCounters != null && barCounters.size() > 0) {
                    // As with inventory, only the first bar counter's barCode is sent, and with no
                    // counters no request is made.
                    inboundMap.put("barCode", barCounters.get(0).getBarCode());
                    addSubscription(model.getInbound(inboundMap), new RxSubscriber<InboundStatisticsBean>() {
                        @Override
                        protected void onSuccess(InboundStatisticsBean data) {
                            List<InboundBean> dataList = new ArrayList<>();

                            if (data != null && data.isSuccess()) {
                                List<InboundStatisticsBean.DataBean.DatasBean> datasBeans = data.getData().getDatas();
                                if (datasBeans != null && datasBeans.size() > 0) {
                                    dataList.clear();
                                    for (int i = 0; i < datasBeans.size(); ++i) {
                                        // Each row keeps goods name, rkNum, pdNum and hjNum, in
                                        // that constructor order.
                                        InboundBean inboundBean = new InboundBean(
                                                datasBeans.get(i).getGoodsName(),
                                                datasBeans.get(i).getRkNum(),
                                                datasBeans.get(i).getPdNum(),
                                                datasBeans.get(i).getHjNum());
                                        dataList.add(inboundBean);
                                    }
                                }
                            }
                            // The inbound event carries no shopper name, unlike most other
                            // reports; the entity's rows go through setPropertiesInfo.
                            InboundStatisticsPrintEty inboundStatisticsPrintEty = new InboundStatisticsPrintEty();
                            inboundStatisticsPrintEty.setPropertiesInfo(dataList);
                            InboundStatisticsPrintEvent event = new InboundStatisticsPrintEvent();
                            event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                            event.setStartDate(view.getQueryStart());
                            event.setEndDate(view.getQueryEnd());
                            event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                            event.setPropertiesInfo(dataList);
                            inboundStatisticsPrintEty.setOldData(event);
                            batchPrintList.add(inboundStatisticsPrintEty);
                            view.updateIndex(++index);
                        }

                        @Override
                        protected void onFailure(String info) {
                            InboundStatisticsPrintEty inboundStatisticsPrintEty = new InboundStatisticsPrintEty();
                            inboundStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                            batchPrintList.add(inboundStatisticsPrintEty);
                            view.updateIndex(++index);
                        }
                    });
                } else {
                    InboundStatisticsPrintEty inboundStatisticsPrintEty = new InboundStatisticsPrintEty();
                    inboundStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                    batchPrintList.add(inboundStatisticsPrintEty);
                    view.updateIndex(++index);
                }
            }
        });
    }

    // 赠菜统计
    public void loadGiveData() {
        // Observable.just(true).map defers the local query until subscription. The view's period
        // strings are passed on to getSigleProductStatistics.
        Observable<List<GiveItemDatasBean>> observable = Observable.just(true)
                .map(aBoolean -> getSigleProductStatistics(aBoolean, view.getQueryStart(), view.getQueryEnd()));
        addSubscription(observable, new RxSubscriber<List<GiveItemDatasBean>>() {
            @Override
            protected void onSuccess(List<GiveItemDatasBean> data) {
                // A null result from getSigleProductStatistics, which happens when the query
                // throws, is handled as a failure, so an error entry is added and the index
                // advances.
                if (data == null){
                    onFailure("");
                    return;
                }
                // Local counters, so the return loaders' totals are not touched. The last row is
                // the "合计" row appended by getSigleProductStatistics, so it is left out of the sums.
                double countNum = 0;
                double countPrice = 0;
                if (!DataUtil.isEmpty(data)) {
                    for (GiveItemDatasBean bean : data.subList(0, data.size() - 1)) {
                        countNum = DoubleUtil.add(countNum, bean.buyConut);
                        // The price is unit price times count. Example: rows of 2 at 5.0 and 1 at
                        // 8.0 give a count of 3 and a price of 18.0.
                        countPrice = DoubleUtil.add(DoubleUtil.mul(bean.originalPrice, bean.buyConut), countPrice);
                    }
                }
                GiveGoodsStatisticsPrintEty giveGoodsStatisticsPrintEty = new GiveGoodsStatisticsPrintEty();
                // The goods list handed to the entity and the event still includes the final 合计
                // row.
                giveGoodsStatisticsPrintEty.setGoodsList(data);
                giveGoodsStatisticsPrintEty.setTotalNum(countNum);
                giveGoodsStatisticsPrintEty.setTotalPrice(countPrice);

                GiveItemStatisticPrintEvent event = new GiveItemStatisticPrintEvent();
                event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                event.setStartDate(view.getQueryStart());
                event.setEndDate(view.getQueryEnd());
                event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                event.setShopperName(BaseApp.getInstance().getConfigXml().getSecondShopName());
                event.setItemInfo(data);
                giveGoodsStatisticsPrintEty.setOldData(event);
                batchPrintList.add(giveGoodsStatisticsPrintEty);
                view.updateIndex(++index);
            }

            @Override
            protected void onFailure(String info) {
                GiveGoodsStatisticsPrintEty giveGoodsStatisticsPrintEty = new GiveGoodsStatisticsPrintEty();
                giveGoodsStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                batchPrintList.add(giveGoodsStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    /**
     * Runs GiveItemModel.sql inside a transaction through callInTx, binding the period as epoch
     * milliseconds parsed with second precision. It returns the rows plus a final 合计 row. It
     * returns an empty list when the cursor is null or empty, and null when anything throws.
     */
    public List<GiveItemDatasBean> getSigleProductStatistics(
            final boolean haveCount, final String start, final String end) {
        try {
            return DBAppication.baseApp.callInTx(new Callable<List<GiveItemDatasBean>>() {
                @Override
                public List<GiveItemDatasBean> call() {
                    Cursor cursor = IManager.ManagerFactory.getService(BasicManager.class)
                            .execQuery(GiveItemModel.sql, new String[]{
                                    String.valueOf(DateUtils.strToDate(start, "yyyy-MM-dd HH:mm:ss").getTime()),
                                    String.valueOf(DateUtils.strToDate(end, "yyyy-MM-dd HH:mm:ss").getTime())
                            });
                    List<GiveItemDatasBean> list = new ArrayList<GiveItemDatasBean>();
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            int count = cursor.getCount();
                            try {
                                // The 合计 row adds up each row's count and each row's unit price,
                                // so its originalPrice is a sum of unit prices. Example: (A, 2,
                                // 5.0) and (B, 1, 8.0) give a 合计 count of 3 and a price of 13.0.
                                GiveItemDatasBean bean = new GiveItemDatasBean();
                                bean.goodsName = "合计";
                                for (int i = 0; i < count; i++) {
                                    cursor.moveToPosition(i);
                                    GiveItemDatasBean tmpBean = new GiveItemDatasBean();
                                    tmpBean.goodsName = cursor.getString(0);
                                    tmpBean.buyConut = cursor.getInt(1);
                                    // Column 0 is the goods name, column 1 the count read as an
                                    // int, and column 2 the price passed through Util.getData.
                                    tmpBean.originalPrice = Util.getData(cursor.getDouble(2));
                                    bean.buyConut += tmpBean.buyConut;
                                    bean.originalPrice += tmpBean.originalPrice;
                                    list.add(tmpBean);
                                }
                                list.add(bean);
                            } catch (Exception e) {
                                // Read errors are wrapped in DaoException and caught by the outer
                                // handler, which prints them and returns null.
                                throw new DaoException("Callable failed", e);
                            } finally {
                                cursor.close();
                            }
                        }
                    }
                    return list;
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null return reaches onSuccess in loadGiveData, which treats it as a failure.
        return null;
    }

    /**
     * Totals kept between calls: countNum and backFoodPrice for returned dishes, and countPrice
     * for returned orders. loadGiveData uses local variables with the same names instead.
     */
    double countNum = 0;
    double backFoodPrice = 0;
    double countPrice = 0;
    // 暂存菜统计
    public void loadTemporaryData() {
        // Dates are parsed with second precision. A period string that does not match the pattern
        // throws ParseException, which is handled at the end with an error entry.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            // The shared row field is cleared before the new query, so rows from an earlier load
            // are not printed again.
            statisticsBeans.clear();
            // findAllByTime runs right here on the calling thread, as the argument to
            // Observable.just.
            addSubscription(Observable.just(IManager.ManagerFactory.getService(GoodTemporaryBiz.class).findAllByTime(simpleDateFormat.parse(view.getQueryStart()), simpleDateFormat.parse(view.getQueryEnd()))), new RxSubscriber<List<GoodTemporary>>() {
                @Override
                protected void onSuccess(List<GoodTemporary> data) {
                    List<GoodTemporary> dataList = new ArrayList<>();
                    double count = 0;
                    double money = 0;
                    if(data != null && data.size() > 0){
                        dataList.addAll(data);
                        for (GoodTemporary goodTemporary : data) {
                            // itemRecord holds an Item as JSON. A record that parses to null stays
                            // in dataList but is left out of the rows and the totals.
                            Item item = JSON.parseObject(goodTemporary.getItemRecord(), Item.class);
                            if(item == null){
                                continue;
                            }
                            // An item with a positive buy count uses its buy price, any other item
                            // its original price; the result then goes through DoubleUtil.maybe.
                            // Example: 2 items with a buy price of 24 add 2 to the count and 24 to
                            // the money.
                            double itemprice = item.getBuyConut() > 0 ? ItemPriceHelper.calcItemBuyPrice(item) : ItemPriceHelper.calcItemOriginalPrice(item);
                            itemprice = DoubleUtil.maybe(itemprice);
                            count = DoubleUtil.add(count, item.getBuyConut());
                            money = DoubleUtil.add(money, itemprice);
                            GoodsPrintBean bean = new GoodsPrintBean();
                            bean.setCount(item.getBuyConut());
                            bean.setPrice(itemprice);
                            bean.setName(item.getGoodsName());
                            statisticsBeans.add(bean);
                        }
                    }
                    TemporaryGoodsStatisticsPrintEty temporaryGoodsStatisticsPrintEty = new TemporaryGoodsStatisticsPrintEty();
                    temporaryGoodsStatisticsPrintEty.setGoodsList(statisticsBeans);
                    temporaryGoodsStatisticsPrintEty.setTotalNum(count);
                    temporaryGoodsStatisticsPrintEty.setTotalPrice(money);
                    TemporaryPrintEvent event = new TemporaryPrintEvent();
                    event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    event.setStartDate(view.getQueryStart());
                    event.setEndDate(view.getQueryEnd());
                    event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                    // The event's turnover is the summed money as a string, for example "24.0".
                    event.setTurnover(String.valueOf(money));
                    event.setData(dataList);
                    temporaryGoodsStatisticsPrintEty.setOldData(event);
                    batchPrintList.add(temporaryGoodsStatisticsPrintEty);
                    view.updateIndex(++index);
                }

                @Override
                protected void onFailure(String info) {
                    TemporaryGoodsStatisticsPrintEty temporaryGoodsStatisticsPrintEty = new TemporaryGoodsStatisticsPrintEty();
                    temporaryGoodsStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                    batchPrintList.add(temporaryGoodsStatisticsPrintEty);
                    view.updateIndex(++index);
                }
            });
        }catch (ParseException e){
            TemporaryGoodsStatisticsPrintEty temporaryGoodsStatisticsPrintEty = new TemporaryGoodsStatisticsPrintEty();
            temporaryGoodsStatisticsPrintEty.setOldData(new ErrorPrintEvent());
            batchPrintList.add(temporaryGoodsStatisticsPrintEty);
            view.updateIndex(++index);
        }
    }

    // 规格统计
    public void loadSpecificationData() {
        // The specification query sends only the shopper and the period; there is no machineId,
        // even on vice machines.
        Map<String, Object> maps = new HashMap<>();
        maps.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        maps.put("startDate", view .getQueryStart());
        maps.put("endDate", view.getQueryEnd());
        Observable<List<SpecificationInfo.DataBean>> observable = model.getSpecificationStatistics(maps).map(new Func1<HttpResultStatistics<SpecificationInfo>, List<SpecificationInfo.DataBean>>() {
            @Override
            public List<SpecificationInfo.DataBean> call(HttpResultStatistics<SpecificationInfo> specificationHttpResultStatistics) {
                if (specificationHttpResultStatistics.isSuccess()) {
                    // The rows sit two data levels down in the response, inside the
                    // SpecificationInfo object.
                    return specificationHttpResultStatistics.getData().getData();
                } else {
                    throw new ApiException(specificationHttpResultStatistics.getMsg());
                }
            }
        });

        addSubscription(observable, new RxSubscriber<List<SpecificationInfo.DataBean>>() {
            @Override
            protected void onSuccess(List<SpecificationInfo.DataBean> data) {
                List<SpecificationInfoNew> dataList = new ArrayList<>();
                Map<String, List<SpecificationInfo.DataBean>> collect = new LinkedHashMap<>();
                String name;
                // Rows are grouped by size_type in first-seen order. A row is dropped only when
                // both its goods name and its size_type are empty.
                for (SpecificationInfo.DataBean dataBean : data) {
                    name = dataBean.getGoods_name();
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(dataBean.getSize_type())) {
                        continue;
                    }
                    if (collect.containsKey(dataBean.getSize_type())) {
                        collect.get(dataBean.getSize_type()).add(dataBean);
                    } else {
                        List<SpecificationInfo.DataBean> list = new ArrayList<>();
                        list.add(dataBean);
                        collect.put(dataBean.getSize_type(), list);
                    }
                }
                // Each group becomes one SpecificationInfoNew with its summed buy count. Example:
                // (A, large, 2), (B, large, 1) and (C, small, 3) give large 3.0 and then small
                // 3.0.
                for (String key : collect.keySet()) {
                    List<SpecificationInfoNew.GoodInfo> goodInfo = new ArrayList<>();
                    double buy_count_add = 0d;
                    for (SpecificationInfo.DataBean dataBean : collect.get(key)) {
                        buy_count_add = DoubleUtil.add(buy_count_add, dataBean.getBuy_count());
                        goodInfo.add(new SpecificationInfoNew.GoodInfo(dataBean.getGoods_name(), 0, dataBean.getBuy_count(), key, 0));
                    }
                    dataList.add(new SpecificationInfoNew(key, buy_count_add, goodInfo));
                }
                SpecsGoodsStatisticsPrintEty specsGoodsStatisticsPrintEty = new SpecsGoodsStatisticsPrintEty();
                specsGoodsStatisticsPrintEty.setSpecList(dataList);
                SpecificationPrintEvent event = new SpecificationPrintEvent();
                event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                event.setStartDate(view.getQueryStart());
                event.setEndDate(view.getQueryEnd());
                event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                event.setSpecificationInfo(dataList);
                specsGoodsStatisticsPrintEty.setOldData(event);
                batchPrintList.add(specsGoodsStatisticsPrintEty);
                view.updateIndex(++index);
            }

            @Override
            protected void onFailure(String info) {
                SpecsGoodsStatisticsPrintEty specsGoodsStatisticsPrintEty = new SpecsGoodsStatisticsPrintEty();
                specsGoodsStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                batchPrintList.add(specsGoodsStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    // 赊账统计
    public void loadCreditData() {
        // The credit query adds parentId, machineId on vice machines and jobNum for key "2",
        // alongside the shopper and the period.
        Map<String, Object> maps = new HashMap<>();
        maps.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        maps.put("parentId", BaseApp.getInstance().getShopperDetail().getShop_id());
        if(BaseApp.getInstance().isVice) {
            maps.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        }
        maps.put("startDate", view .getQueryStart());
        maps.put("endDate", view.getQueryEnd());
        if (TextUtils.equals("2", BaseApp.getInstance().getConfigXml().getKey())) {
            maps.put("jobNum", BaseApp.getInstance().getConfigXml().getJobNum());
        }
        Observable<List<CreditBean>> observable = model.getCreditData(maps).map(new Func1<HttpResultStatistics<List<CreditBean>>, List<CreditBean>>() {
            @Override
            public List<CreditBean> call(HttpResultStatistics<List<CreditBean>> baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    return baseHttpResult.getData();
                } else {
                    throw new ApiException(baseHttpResult.getMsg());
                }
            }
        });
        addSubscription(observable, new RxSubscriber<List<CreditBean>>() {
            @Override
            protected void onSuccess(List<CreditBean> data) {
                List<CreditBeanNew> dataList = new ArrayList<>();
                // Rows are grouped by company name in first-seen order, and each group counts its
                // rows and sums total_pay. Example: two rows for one company paying 100 and 50
                // give a count of 2 and 150.0.
                Map<String, List<CreditBean>> collect = new LinkedHashMap<>();
                String name;
                for (CreditBean dataBean : data) {
                    name = dataBean.getCompany_name();
                    if (collect.containsKey(name)) {
                        collect.get(name).add(dataBean);
                    } else {
                        List<CreditBean> list = new ArrayList<>();
                        list.add(dataBean);
                        collect.put(name, list);
                    }
                }

                for (String key : collect.keySet()) {
                    List<CreditBean> goodInfo = new ArrayList<>();
                    double buy_count_add = 0d;
                    int count = 0;
                    for (CreditBean dataBean : collect.get(key)) {
                        count ++;
                        buy_count_add = DoubleUtil.add(buy_count_add, dataBean.getTotal_pay());
                        goodInfo.add(dataBean);
                    }
                    dataList.add(new CreditBeanNew(key, count, buy_count_add, goodInfo));
                }
                CreditStatisticsPrintEty creditStatisticsPrintEty = new CreditStatisticsPrintEty();
                // The print entity receives the raw response rows, while the event receives the
                // grouped CreditBeanNew list.
                creditStatisticsPrintEty.setDataList(data);
                CreditStatisticsPrintEvent event = new CreditStatisticsPrintEvent();
                event.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                event.setStartDate(view.getQueryStart());
                event.setEndDate(view.getQueryEnd());
                event.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
                event.setCreditInfoNew(dataList);
                creditStatisticsPrintEty.setOldData(event);
                batchPrintList.add(creditStatisticsPrintEty);
                view.updateIndex(++index);
            }

            @Override
            protected void onFailure(String info) {
                CreditStatisticsPrintEty creditStatisticsPrintEty = new CreditStatisticsPrintEty();
                creditStatisticsPrintEty.setOldData(new ErrorPrintEvent());
                batchPrintList.add(creditStatisticsPrintEty);
                view.updateIndex(++index);
            }
        });
    }

    /**
     * Packs the current batchPrintList with the print time, at minute precision, and the view's
     * period, then posts it on the default EventBus under the tag print_new_client. Nothing in
     * this class clears batchPrintList or resets index, so both still hold this batch's entries
     * after printing.
     */
    public void print() {
        BatchStatisticsPrintEty batchStatisticsPrintEty = new BatchStatisticsPrintEty();
        batchStatisticsPrintEty.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        batchStatisticsPrintEty.setStartDate(view.getQueryStart());
        batchStatisticsPrintEty.setEndDate(view.getQueryEnd());
        batchStatisticsPrintEty.setDataList(batchPrintList);
        BatchStatisticsPrintEvent batchStatisticsPrintEvent = new BatchStatisticsPrintEvent(batchStatisticsPrintEty);
        EventBus.getDefault().post(batchStatisticsPrintEvent, "print_new_client");
    }
}
