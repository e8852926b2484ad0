/*
 * Callbacks the temporary-dish presenter uses to read the query range and show results.
 */
package com.ixdenex.report.temporaray.view;

import com.ixdenex.base.bean.GoodsPrintBean;

import calsavel.bean.GoodTemporary;

import java.util.List;

/**
 * 临时菜统计界面。
 */
public interface ITemporaryView {

    /**
     * Must return yyyy-MM-dd HH:mm:ss text, because the presenter parses it with that pattern.
     */
    String getQueryStart();

    String getQueryEnd();

    void updateListView(List<GoodTemporary> datas);

    void clearData();

    /** 打印用的菜品行（名称、数量、金额） */
    List<GoodsPrintBean> getGoodsStatisticsBeans();

    String getTotalPrice();

    String getTotalCount();

    void showLoadingDialog(String msg);

    void closeLoadingDialog();
}
