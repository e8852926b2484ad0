/*
 * Defines the pieces of the credit statistics screen: the view supplies the query dates and print
 * data and receives refreshed lists, and the model returns the statistics for a parameter map as
 * an Observable. IPresenter declares no methods.
 */
package com.ixdenex.report.credit;

import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.print.inner.format.old.event.CreditStatisticsPrintEvent;

import calsavel.bean.CreditAccount;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 挂账统计
 */

public interface CreditContract {
    interface IView {

        /**
         * 创建打印用的数据
         */
        CreditStatisticsPrintEvent createPrintOldData();

        /**
         * 获取查询开始日期
         */
        String getQueryStart();

        /**
         * 获取查询结束日期
         */
        String getQueryEnd();

        void refreshCreditName(List<CreditAccount> data);

        void refreshData(List<CreditBean> data);
    }

    interface IPresenter {

    }

    interface IModel {
        /**
         * The params map carries the shop, date-range and optional device or staff keys built by
         * the presenter.
         */
        Observable<HttpResultStatistics<List<CreditBean>>> getCreditData(Map<String, Object> params);
    }
}
