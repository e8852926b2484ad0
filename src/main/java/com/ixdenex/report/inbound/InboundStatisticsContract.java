/*
 * Defines the inbound statistics screen as three roles. IView is what gets driven: list contents,
 * the date range, the loading dialog, the empty state and clearing. IPresenter exposes loading and
 * printing. IModel fetches an InboundStatisticsBean as an rx Observable from a parameter map.
 */
package com.ixdenex.report.inbound;

import com.ixdenex.base.bean.statistics.InboundStatisticsBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 吧台入库统计。
 */
public interface InboundStatisticsContract {

    interface IView {
        void initListView(List<InboundBean> data);

        void updateListView(List<InboundBean> data);

        String getQueryStart();

        String getQueryEnd();

        void updateView(boolean flag);

        void showLoadingDialog(String title);

        void closeLoadingDialog();

        void clearListView();

        void clearData();
    }

    interface IPresenter {
        void getStatisticsData();

        void print();
    }

    interface IModel {
        Observable<InboundStatisticsBean> getInbound(Map<String, Object> params);
    }
}
