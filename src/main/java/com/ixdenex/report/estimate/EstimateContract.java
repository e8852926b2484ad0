/*
 * Groups the estimate report's view, presenter and model interfaces: the view shows and closes a
 * loading dialog and fills the list, and the model exposes a property statistics query as an
 * Observable.
 */
package com.ixdenex.report.estimate;

import com.ixdenex.base.bean.PropStatistics;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;

import calsavel.bean.GoodsEstimateEty;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface EstimateContract {

    interface IView {

        /**
         * 关闭加载进度条
         */
        void closeLoadingDialog();
        /**
         * 加载列表
         */
        void initListView(List<GoodsEstimateEty> data);
        /**
         * 显示加载进度条
         * @param msg 提示内容
         */
        void showLoadingDialog(String msg);

    }

    interface IPresenter {

    }

    interface IModel {
        Observable<HttpResultStatistics<PropStatistics>> getPropStatistics(Map<String, Object> params);

    }

}
