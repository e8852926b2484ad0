/*
 * Contract between the batch-print screens and their presenter. The view supplies the query bounds
 * and receives the offered report types and a finished-load count. The presenter exposes one
 * loader per report type plus print, and the model returns the network observables those loaders
 * use. A view starts loaders, counts completions through updateIndex, then calls print.
 */
package com.ixdenex.report.batch;

import com.ixdenex.base.bean.PropStatistics;
import com.ixdenex.base.bean.statistics.BatchType;
import com.ixdenex.base.bean.statistics.CategoryStatistics;
import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.bean.statistics.InboundStatisticsBean;
import com.ixdenex.base.bean.statistics.InventoryStatisticsBean;
import com.ixdenex.base.bean.statistics.ItemStatisticsNew;
import com.ixdenex.base.bean.statistics.SpecificationInfo;
import com.ixdenex.base.bean.statistics.TakeOutWay;
import com.ixdenex.base.bean.statistics.TimeStatistics;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 批量打印报表：界面选报表类型和时间段，逐个加载后一次打印。
 */
public interface BatchContract {

    /**
     * Implemented both by the batch activity, which waits for all selected loads, and by the
     * single-report fragment, which reacts to each completion.
     */
    interface IView {
        /** 可选的报表类型 */
        void allBatchRefresh(List<BatchType> batchTypes);

        /** 已加载完（成功或失败）的报表个数 */
        void updateIndex(int index);

        /**
         * Both bounds are the picker's text with seconds appended by the implementations.
         */
        String getQueryStart();

        String getQueryEnd();
    }

    /**
     * Each loader handles one report type; the activity maps its numeric codes 1 to 16 onto these
     * methods one to one.
     */
    interface IPresenter {
        void loadCollectData();

        void loadItemData();

        void loadCategoryData();

        void loadTimeData();

        void loadTakeOutData();

        void loadPropData();

        void loadBackFoodData();

        void loadBackOrderData();

        void loadEstimateData();

        void loadLatchData();

        void loadInventoryData();

        void loadInboundData();

        void loadGiveData();

        void loadTemporaryData();

        void loadSpecificationData();

        void loadCreditData();

        /**
         * The activity calls this only after every selected load has reported through updateIndex.
         */
        void print();
    }

    /**
     * Every query takes a parameter map and returns an Observable, leaving scheduling to the
     * presenter that subscribes.
     */
    interface IModel {
        Observable<HttpResultStatistics<TurnoverStatistics>> getTurnoverStatistics(Map<String, Object> params);

        /**
         * Returns the raw response as a string, unlike getItemsNew, which yields an
         * ItemStatisticsNew.
         */
        Observable<String> getItems(Map<String, Object> params);

        Observable<ItemStatisticsNew> getItemsNew(Map<String, Object> params);

        Observable<HttpResultStatistics<CategoryStatistics>> getCategoryStatistics(Map<String, Object> params);

        Observable<HttpResultStatistics<TimeStatistics>> getTimeStatistic(Map<String, Object> params);

        Observable<HttpResultStatistics<TakeOutWay>> getTakeout(Map<String, Object> params);

        Observable<HttpResultStatistics<PropStatistics>> getPropStatistics(Map<String, Object> params);

        Observable<InventoryStatisticsBean> getInventoryStatistics(Map<String, Object> params);

        Observable<InboundStatisticsBean> getInbound(Map<String, Object> params);

        Observable<HttpResultStatistics<SpecificationInfo>> getSpecificationStatistics(Map<String, Object> params);

        Observable<HttpResultStatistics<List<CreditBean>>> getCreditData(Map<String, Object> params);
    }
}
