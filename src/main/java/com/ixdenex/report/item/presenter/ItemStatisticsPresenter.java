/*
 * Loads the item sales ranking for the view's date range from the statistics API, parses it in one
 * of two response shapes, filters it by the selected goods categories and hands it back to the
 * view. In plain mode the rows go into datas; in income-source mode they are grouped by source
 * name into dataMaps. setSelectGoodsClassInfo sets the category filter that both the load path and
 * the print path read. print builds a print event from datas, or from the view's grouped data. The
 * view must be attached before initData, which shows the list and starts the first load.
 */
package com.ixdenex.report.item.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norlarix.common.util.NullUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.statistics.ItemStatisticsDetail;
import com.ixdenex.base.bean.statistics.ItemStatisticsNew;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.SystemGoodsBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.print.inner.event.impl.GoodsRankStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.event.ItemStatisticPrintEvent;
import com.ixdenex.printapi.bean.GoodsRankStatisticsPrintEty;
import com.ixdenex.report.item.model.ItemStatisticsModel;
import com.ixdenex.report.item.view.ItemStatisticsContract;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ConfigXml;
import calsavel.bean.SystemGoods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 销量排行逻辑处理类
 */
public class ItemStatisticsPresenter extends MVPPresenter<ItemStatisticsContract.IView, ItemStatisticsModel> {
    /**
     * Set in initData; getStatisticsData and createOldPrintData read the machine id and shop name
     * from it, so initData must run before either of them.
     */
    public ConfigXml configXml;
    /**
     * The same list instance is handed to the view by initData and refilled in place by plain-mode
     * loads, so the view keeps one reference; print reads it.
     */
    public List<ItemStatisticsDetail> datas = new ArrayList<>();
    /**
     * Category ids to keep; null or empty means no category filtering.
     */
    private List<String> sList;
    /**
     * Scratch value for getSystemIds, reset on each call.
     */
    private String systemGoodsId;
    /**
     * Rows grouped by income-source name; LinkedHashMap keeps the sources in the order they first
     * appear in the response.
     */
    public LinkedHashMap<String, List<ItemStatisticsDetail>> dataMaps = new LinkedHashMap<>();

    /**
     * Stays true until setSelectGoodsClassInfo changes it; while true, every row passes the
     * category filter whatever sList holds.
     */
    private boolean isSelectAll = true;

    @Override
    protected ItemStatisticsModel createModel() {
        return new ItemStatisticsModel();
    }

    @Override
    protected void initData() {
        configXml = BaseApp.getInstance().getConfigXml();
        String machine_id = configXml.getShopperId();
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopId = BaseApp.getInstance().getShopperDetail().getShop_id();
        view.initListView(datas);
        // The first load uses the stored by-source preference to pick the response shape.
        getStatisticsData(SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN));
    }

    /**
     * Only stores the filter; it takes effect on the next load or print.
     */
    public void setSelectGoodsClassInfo(List<String> sList, boolean isSelectAll) {
        this.sList = sList;
        this.isSelectAll = isSelectAll;
    }

    /**
     * 获取数据
     *
     * @param isOrderSource 是否按收入来源统计
     */
    public void getStatisticsData(boolean isOrderSource) {
        // Without a view nothing is requested, since the query dates come from it.
        if (view != null) {
            view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
            Map<String, Object> params = new HashMap<>();
            params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            // Only a vice machine adds its machine id to the query.
            if (BaseApp.getInstance().isVice) {
                params.put("machineId", configXml.getMachineId());
            }
            params.put("startDate", view.getQueryStart());
            params.put("endDate", view.getQueryEnd());
            params.put("parentId", BaseApp.getInstance().getShopperDetail().getShop_id());
            // The version field follows the stored preference, not the isOrderSource argument.
            if (SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN)) {
                params.put("version", "20181115");
            }
            if (SpUtil.getBoolean(Constants.IS_FILTER_SYSTEM_PRODUCT, false)) {
                // Sends every stored system goods id as one comma-separated string under
                // notInGoodsIds.
                params.put("notInGoodsIds", getSystemIds());
            }
            //套餐独立统计销量和统计金额
            if (SpUtil.getBoolean(Constants.PACKAGE_GOODS_INDEPENDENT, false)) {
                params.put("pkGoods", 1);
            }

            addSubscription(ServiceFactory.findApiService(StatisticsApiService.class).getItems(params), new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String data) {
                    // An empty body skips parsing and clears the list.
                    if (!TextUtils.isEmpty(data)) {
                        view.updateView(false);
                        List<ItemStatisticsDetail> result;
                        //解析结果
                        try {
                            // Income-source responses wrap the rows in a detail field, while plain
                            // responses carry the list directly as data.
                            if (isOrderSource) {
                                HttpResult<ItemStatisticsNew> r = DBAppication.gson.fromJson(data, new TypeToken<HttpResult<ItemStatisticsNew>>() {
                                }.getType());
                                if (r != null && r.getData() != null) {
                                    result = r.getData().getDetail();
                                } else {
                                    result = new ArrayList<>();
                                }
                            } else {
                                HttpResult<List<ItemStatisticsDetail>> r = DBAppication.gson.fromJson(data, new TypeToken<HttpResult<List<ItemStatisticsDetail>>>() {
                                }.getType());
                                // A missing body or data yields an empty list, not a null.
                                if (r != null && r.getData() != null) {
                                    result = r.getData();
                                } else {
                                    result = new ArrayList<>();
                                }
                            }
                        } catch (Exception e) {
                            // Any parse error is logged and treated as an empty result, which
                            // leads to clearListView below.
                            result = new ArrayList<>();
                            NorlaRixLogger.getLogger().logService("订单数据", e.getMessage());
                        }
                        // 根据分类刷选数据
                        List<ItemStatisticsDetail> filterResult = new ArrayList<>();
                        // With no filter, all rows are copied over and result is cleared;
                        // filterResult keeps its own references, so it is unaffected. Otherwise a
                        // row survives only if its category id is in sList: with sList [c1], rows
                        // of c1 stay and rows of c2 are dropped.
                        if (isSelectAll || sList == null || sList.size() == 0) {
                            filterResult.addAll(result);
                            result.clear();
                        } else {
                            for (ItemStatisticsDetail detail : result) {
                                if (sList != null && sList.size() > 0 && sList.contains(detail.getCategory_id())) {
                                    filterResult.add(detail);
                                }
                            }
                        }
                        // 按收入来源分组
                        if (isOrderSource) {
                            // Rebuilt from scratch on each load. Example: rows A(X), B(Y), C(X)
                            // give {X:[A,C], Y:[B]}, with keys in first-seen order.
                            dataMaps.clear();
                            for (int i = 0; i < filterResult.size(); i++) {
                                ItemStatisticsDetail detail = filterResult.get(i);
                                if (dataMaps.containsKey(detail.getOuter_support_name())) {
                                    dataMaps.get(detail.getOuter_support_name()).add(detail);
                                } else {
                                    dataMaps.put(detail.getOuter_support_name(), new ArrayList<>());
                                    dataMaps.get(detail.getOuter_support_name()).add(detail);
                                }
                            }
                        }
                        // An empty filtered result clears the view instead of updating it.
                        if (!NullUtil.isEmpty(filterResult)) {
                            if (isOrderSource) {
                                view.updateListViewNew(dataMaps);
                            } else {
                                // Cleared and refilled rather than replaced, so the list the view
                                // received in initData stays current.
                                datas.clear();
                                datas.addAll(filterResult);
                                view.updateListView(datas);
                            }
                        } else {
                            // 清空
                            view.clearListView(false);
                        }
                    } else {
                        // 清空
                        view.clearListView(false);
                    }
                }

                @Override
                protected void onFailure(String msg) {
                    // A failure is logged and shown as a short toast; the displayed list is left
                    // as it was.
                    NorlaRixLogger.getLogger().logService("销量排行接口获取数据", msg);
                    ToastUtil.showShort(msg);
                }

                @Override
                public void onCompleted() {
                    // Closes the dialog opened when the request started.
                    view.closeLoadingDialog();
                }
            });
        }
    }

    /**
     * Joins the ids of all stored system goods with commas, then drops the trailing comma. For
     * example, ids 3 and 7 give "3,7," and then "3,7"; no stored goods give an empty string.
     */
    private String getSystemIds() {
        systemGoodsId = "";
        SystemGoodsBiz systemGoodsBiz = IManager.ManagerFactory.getService(SystemGoodsBiz.class);
        final List<SystemGoods> list = systemGoodsBiz.getAllSystemGoods();
        if (list != null && list.size() > 0) {
            for (SystemGoods detail : list) {
                systemGoodsId += detail.getId() + ",";
            }
        }
        if (systemGoodsId != null && !TextUtils.isEmpty(systemGoodsId)
                && systemGoodsId.endsWith(",")) {
            systemGoodsId = systemGoodsId.substring(0, systemGoodsId.length() - 1);
        }
        return systemGoodsId;
    }

    // 打印
    public void print() {
        // Any exception while building or posting is printed and swallowed, so no event is posted
        // and the caller is not told.
        try {
            GoodsRankStatisticsPrintEty printEty = new GoodsRankStatisticsPrintEty();
            printEty.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            printEty.setStartDate(view.getQueryStart());
            printEty.setEndDate(view.getQueryEnd());
            List<ItemStatisticsDetail> result = new ArrayList<>();
            // Applies the same category filter as the load, this time to datas.
            if (isSelectAll || sList == null || sList.size() == 0) {
                result.addAll(datas);
            } else {
                for (ItemStatisticsDetail detail : datas) {
                    if (sList != null && sList.size() > 0 && sList.contains(detail.getCategory_id())) {
                        result.add(detail);
                    }
                }
            }

            // The totals are fixed at zero; only the dates and the ranked rows carry data.
            printEty.setSalesTotalMoney(0.00d);
            printEty.setTotalAddedValue(0.00d);
            printEty.setBusinessTotalMoney(0.00d);
            printEty.setGoodsRankList(result);
            // The old-format event travels inside the same entity.
            printEty.setOldData(createOldPrintData());
            GoodsRankStatisticsPrintEvent event = new GoodsRankStatisticsPrintEvent(printEty);
            // Posted under the print_new_client tag, so only subscribers for that tag receive it.
            EventBus.getDefault().post(event, "print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the old-format print event. In income-source mode its rows come from the view's
     * grouped data; otherwise they come from datas filtered by category.
     */
    private ItemStatisticPrintEvent createOldPrintData() {
        ItemStatisticPrintEvent pe = new ItemStatisticPrintEvent();
        pe.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        pe.setStartDate(view.getQueryStart());
        pe.setEndDate(view.getQueryEnd());
        pe.setShopperName(configXml.getSecondShopName());
        // The machine name field is filled with the machine id.
        pe.setMachineName(configXml.getMachineId());
        if (SpUtil.getBoolean(Constants.IS_ITEM_STATISTIC_BY_ORGIN)) {
            pe.setItemInfo2(view.getItemStatisticsDetailWithSource());
        } else {
            // 按筛选刷选数据
            List<ItemStatisticsDetail> result = new ArrayList<>();
            if (isSelectAll || sList == null || sList.size() == 0) {
                result.addAll(datas);
            } else {
                for (ItemStatisticsDetail detail : datas) {
                    if (sList != null && sList.size() > 0 && sList.contains(detail.getCategory_id())) {
                        result.add(detail);
                    }
                }
            }
            pe.setItemInfo(result);
        }
        return pe;
    }

    /**
     * Sorts each source's list in place by buy count and returns the same map. isReversal true
     * gives ascending order: 5 and 3 compare as 5-3=2>0, so 3 comes first. false gives descending
     * order. The difference is cast to int, so counts less than 1 apart, such as 2.4 and 2.9,
     * compare as equal and keep their order, because Collections.sort is stable.
     */
    public LinkedHashMap<String, List<ItemStatisticsDetail>> getItemStatisticsDetailWithSource(LinkedHashMap<String, List<ItemStatisticsDetail>> dmaps, boolean isReversal) {
        for (String d : dmaps.keySet()) {
            // 降序or升序
            if (isReversal) {
                Collections.sort(dmaps.get(d), (detail, detail1) -> {
                    return (int) (NumberUtil.parseDouble(detail.getBuy_count()) - NumberUtil.parseDouble(detail1.getBuy_count()));
                });
            } else {
                Collections.sort(dmaps.get(d), (detail, detail1) -> {
                    return (int) (NumberUtil.parseDouble(detail1.getBuy_count()) - NumberUtil.parseDouble(detail.getBuy_count()));
                });
            }
        }
        return dmaps;
    }
}
