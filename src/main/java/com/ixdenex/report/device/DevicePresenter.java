/*
 * Loads device statistics for the time range shown in the view, turns them into list rows and
 * three totals, and builds a printable turnover summary from the same rows. initData reads the
 * config and shopper id, hands the row list to the view, then triggers the first load.
 * getStatisticsData clears the rows, requests data with getParams, unwraps the response, and on
 * success refills the rows and pushes totals to the view. print reads whatever rows the last
 * successful load left in datas.
 */
package com.ixdenex.report.device;

import com.ixdenex.base.bean.statistics.DeviceStatistics;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.bean.Turnover;

import calsavel.bean.ConfigXml;
import calsavel.bean.ShopperDetail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public class DevicePresenter extends MVPPresenter<DeviceContract.IView, DeviceModel> implements DeviceContract.IPresenter {

    /**
     * Row list handed to the view in initData. It is only cleared and refilled, never reassigned,
     * and both the list refresh and print read from it.
     */
    private List<DeviceStatistics.DatasBean> datas = new ArrayList<>();



    /**
     * Stays null when no shopper detail is available at initData, and is then sent as a null
     * shopperId parameter.
     */
    private String shoperId;

    private ConfigXml configXml;

    private Turnover turnover;

    @Override
    public void getStatisticsData() {
        // Clearing and refreshing first empties the list on screen while the request runs, so rows
        // from the previous range never sit beside new totals.
        datas.clear();
        view.updateListView();
        addSubscription(model.getDevice(getParams()).map
                (new Func1<HttpResultStatistics<DeviceStatistics>, DeviceStatistics>() {
                    @Override
                    public DeviceStatistics call(HttpResultStatistics<DeviceStatistics> productOrderHttpResultStatisticsStatisticsEntityHttpResultStatistics) {
                        // An unsuccessful response becomes an ApiException carrying its message,
                        // which ends the stream with an error instead of emitting data.
                        if (!productOrderHttpResultStatisticsStatisticsEntityHttpResultStatistics.isSuccess()) {
                            throw new ApiException(productOrderHttpResultStatisticsStatisticsEntityHttpResultStatistics.getMsg());
                        }
                        return productOrderHttpResultStatisticsStatisticsEntityHttpResultStatistics.getData();
                    }
                }), new RxSubscriber<DeviceStatistics>() {

            @Override
            protected void onSuccess(DeviceStatistics device) {
                // A null payload leaves the list empty and the totals showing their previous
                // values.
                if(device != null){
                    List<DeviceStatistics.DatasBean> data = device.getDatas();
                    if(data != null && data.size() > 0){
                        datas.addAll(data);
                        view.updateListView();
                        String totalPrice = getTotalPrice(data);
                        String totalCount = getTotalCount(data);
                        String discountPrice = getDiscountPrice(data);
                        // The third figure combines the paid total with the discount total through
                        // DoubleUtil.add and is passed as originPrice. For example, rows paying
                        // 60.5 and 30 with a discount of 9.5 give totalPrice "90.5" and
                        // discountPrice "9.5".
                        view.updateView(totalCount,
                                totalPrice,
                                DoubleUtil.add(NumberUtil.parseDouble(totalPrice), NumberUtil.parseDouble(discountPrice))+"");
                    }else{
                        // An empty or null row list resets all three totals to zero.
                        view.updateView("0",
                                "0",
                                "0");
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void print() {
        // Every step sits in one try block, so a failure such as configXml being null is only
        // logged and the rest of the summary is skipped.
        try {
            turnover = new Turnover();
            turnover.setShopperName(configXml.getSecondShopName());
            turnover.setDate(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_print_time,
                    DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")));
            // Without machine detail the machine line still gets its label, with an empty name.
            if(BaseApp.getInstance().getMachineDetail() != null){
                turnover.setMachinename(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_machine_name,
                        BaseApp.getInstance().getMachineDetail().getMachineName()));
            }else{
                turnover.setMachinename(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_report_machine_name, ""));
            }

            List<String> horItems = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                // A row whose order count parses below 1 yields two fixed text lines. Any other
                // row yields count, total and discount lines, the first starting with a newline to
                // separate it from the previous row.
                if(NumberUtil.parseInt(datas.get(i).getOrderNum()) < 1){
                    horItems.add("\n设备统计");
                    horItems.add("\n暂无订单！");
                }else{
                    horItems.add("\n订 单 数:" + datas.get(i).getOrderNum());
                    horItems.add("总 金 额:" + datas.get(i).getOrderTotalPay());
                    horItems.add("总的优惠额:" + datas.get(i).getDiscountPice());
                }
            }
            turnover.setAudit(horItems);
            // Both summary lines use the same sum of each row's order total.
            String[] items = new String[]{"营  业 额:" + getTotalPrice(datas), "实际营业额:" + getTotalPrice(datas)};
            turnover.setRefuseItem(items);

            // The start and end lines take the view's current text, which can differ from the
            // range the rows were loaded for if the fields were edited without querying.
            turnover.setStartdate("开始时间:" + view.getQueryStart());
            turnover.setStopdate("结束时间:" + view.getQueryEnd());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected DeviceModel createModel() {
        return new DeviceModel();
    }

    @Override
    protected void initData() {
        // configXml and shoperId must be set before getStatisticsData, because getParams reads
        // both. initListView runs first so the adapter exists before updateListView is called.
        configXml = BaseApp.getInstance().getConfigXml();
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        if (shopperDetail != null) {
            shoperId = shopperDetail.getShopper_id();
        }
        view.initListView(datas);

        getStatisticsData();
    }

    /**
     * Sums order counts as an int via NumberUtil.parseInt; for example, "3" and "5" give "8".
     */
    private String getTotalCount(List<DeviceStatistics.DatasBean> datas) {
        int result = 0;
        for (DeviceStatistics.DatasBean data : datas) {
            result += NumberUtil.parseInt(data.getOrderNum());
        }
        return String.valueOf(result);
    }

    /**
     * Decimal sum in plain notation, so e.g. 0.1 + 0.2 becomes "0.3".
     */
    private String getTotalPrice(List<DeviceStatistics.DatasBean> datas) {
        // Starts at 0.0 and adds each row's parsed total through BigDecimal.valueOf, which uses
        // the double's shortest decimal text. An empty list yields "0.0", and rows of 12.5 and 3
        // yield "15.5".
        BigDecimal result = BigDecimal.valueOf(0.00);
        for (DeviceStatistics.DatasBean data : datas) {
            result = result.add(BigDecimal.valueOf(NumberUtil.parseDouble(data.getOrderTotalPay())));
        }
        return result.toPlainString();
    }

    /**
     * Uses the same summing scheme as getTotalPrice, applied to each row's discount, so an empty
     * list also yields "0.0".
     */
    private String getDiscountPrice(List<DeviceStatistics.DatasBean> datas) {
        BigDecimal result = BigDecimal.valueOf(0.00);
        for (DeviceStatistics.DatasBean data : datas) {
            result = result.add(BigDecimal.valueOf(NumberUtil.parseDouble(data.getDiscountPice())));
        }
        return result.toPlainString();
    }

    /**
     * The dates are the raw text of the view's fields, in the yyyy-MM-dd HH:mm form the fragment
     * writes.
     */
    private Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", shoperId);
        params.put("machineId", configXml.getMachineId());
        params.put("startDate", view.getQueryStart());
        params.put("endDate", view.getQueryEnd());
        return params;
    }
}
