/*
 * Defines the three roles of the device statistics screen: a model that returns device statistics
 * as an Rx stream, a view that shows rows, totals and the query range, and a presenter that loads
 * data and prints.
 */
package com.ixdenex.report.device;

import com.ixdenex.base.bean.statistics.DeviceStatistics;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface DeviceContract {

    interface IModel {

        Observable<HttpResultStatistics<DeviceStatistics>> getDevice(Map<String, Object> params);

    }

    interface IView {

        void initListView(List<DeviceStatistics.DatasBean> datas);

        String getQueryStart();

        String getQueryEnd();

        void updateView(String totalNumber, String totalPrice, String originPrice);

        void updateListView();
    }

    interface IPresenter {

        void getStatisticsData();

        void print();
    }
}
