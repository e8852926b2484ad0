/*
 * Groups the view, presenter and model contracts for single-product statistics. The model returns
 * rows for a time range, and a boolean flag on the presenter and model selects the per-type query.
 */
package com.ixdenex.report.singlegoods;

import com.ixdenex.base.bean.statistics.SingleProductDatasBean;

import java.util.List;

/***
 * 单品统计Contract，所有View和Presenter以及Model接口都在此申明
 */
public interface SingleProductContract {

    /**
     * SingleProductModel parses the query start and end with the pattern yyyy-MM-dd HH:mm:ss.
     * Strings in any other form make the model return null.
     */
    interface IView {
        /***
         * 初始化列表
         */
        void initListView();

        /****
         * 刷新页面
         * @param futuresBean
         */
        void updateListView(List<SingleProductDatasBean> futuresBean);

        /***
         * 显示加载框
         * @param msg
         */
        void showLoadingDialog(String msg);

        /***
         * 关闭加载框
         */
        void closeLoadingDialog();

        /***
         * 输出错误信息
         * @param msg
         */
        void onFailureMsg(String msg);

        /***
         * 查询开始时间
         */
        String getQueryStart();

        /***
         * 查询结束时间
         */
        String getQueryEnd();

        /***
         * 更新页面，是否有数据
         * @param title
         * @param content
         */
        void updateView(String title, String content);

        boolean isTyped();
    }

    interface IPresenter {
        /***
         * 获取指定时间段单品统计数据
         */
        void getStatisticsData(boolean isType);
    }

    /**
     * The model call is synchronous and returns the list directly. SingleProductModel returns null
     * both when no rows match and when the query fails.
     */
    interface IModel {
        /***
         * 商品销售统计
         */
        List<SingleProductDatasBean> getSigleProductStatistics(boolean isType, String startDate, String endDate);
    }
}
