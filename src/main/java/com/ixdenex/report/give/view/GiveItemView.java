package com.ixdenex.report.give.view;

import com.ixdenex.base.bean.statistics.GiveItemDatasBean;

import java.util.List;

public interface GiveItemView {

    /**
     * 初始化ListView
     */
    void initListView();

    /**
     * Not called by the presenter shown here.
     */
    void updateView(String data_start,String data_end);

    /**更新ListView数据
     * @param data
     */
    void updateListView(List<GiveItemDatasBean> data);

    /**加载等待框
     * @param title
     */
    void showLoadingDialog(String title);

    /**关闭加载弹窗
     */
    void closeLoadingDialog();

    /**数据请求失败
     * @param err
     */
    void onFailureMsg(String err);

    /**
     * 获取统计起始时间
     */
    String getQueryStart();

    /**
     * 获取统计结束时间
     */
    String getQueryEnd();
}
