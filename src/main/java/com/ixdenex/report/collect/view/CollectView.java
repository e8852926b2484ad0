/*
 * Callback interface driven by the cashier summary presenter. It reads the query range and
 * selected machine ids, shows and closes a loading dialog around requests, and receives list rows,
 * per-source order figures and the site list.
 */
package com.ixdenex.report.collect.view;

import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;

import calsavel.bean.ShopDevice;

import java.util.List;

/**
 * 收银汇总报表界面。
 */
public interface CollectView {

    void initListView(List<CollectInfo> list);

    void updateListView(List<CollectInfo> list);

    String getQueryStart();

    String getQueryEnd();

    /** 选中的站点（设备号，逗号分隔；空为全部） */
    String getMachineIds();

    void showLoadingDialog(String message);

    void closeLoadingDialog();

    /** 按订单来源的统计，供“明细”弹窗显示 */
    void setOrderData(List<TurnoverStatistics.OrderOuterSupportStatisticsBean> orderData);

    /** 站点列表刷新 */
    void ShopDevicePopuRefresh(List<ShopDevice> siteList);
}
