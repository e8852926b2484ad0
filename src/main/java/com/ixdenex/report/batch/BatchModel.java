/*
 * Supplies the batch report screen's data by forwarding each request to a network service
 * interface obtained from ServiceFactory, and keeps no state between calls. Every overridden
 * method passes its parameter map unchanged to the matching StatisticsApiService method and
 * returns that method's RxJava Observable as is. Threading and error handling are left to whoever
 * subscribes. queryEstimates is the one method without @Override: it takes no parameters and goes
 * to ViceMachineService instead.
 */
package com.ixdenex.report.batch;

import com.ixdenex.base.bean.PropStatistics;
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
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;

import calsavel.bean.GoodsEstimateEty;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class BatchModel implements BatchContract.IModel {

    @Override
    public Observable<HttpResultStatistics<TurnoverStatistics>> getTurnoverStatistics(Map<String, Object> params) {
        // The service is looked up again on every call rather than held in a field, so no service
        // instance is shared between requests.
        return ServiceFactory.findApiService(StatisticsApiService.class).getTurnoverStatistics(params);
    }

    @Override
    public Observable<String> getItems(Map<String, Object> params) {
        // Unlike getItemsNew, this returns the raw response as a String, so the subscriber has to
        // parse it.
        return ServiceFactory.findApiService(StatisticsApiService.class).getItems(params);
    }

    @Override
    public Observable<ItemStatisticsNew> getItemsNew(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).getItemsNew(params);
    }

    @Override
    public Observable<HttpResultStatistics<CategoryStatistics>> getCategoryStatistics(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).getCategoryStatistics(params);
    }

    @Override
    public Observable<HttpResultStatistics<TimeStatistics>> getTimeStatistic(Map<String, Object> params) {
        // The contract name getTimeStatistic maps to the service method getTimeStatistics.
        return ServiceFactory.findApiService(StatisticsApiService.class).getTimeStatistics(params);
    }

    @Override
    public Observable<HttpResultStatistics<TakeOutWay>> getTakeout(Map<String, Object> params) {
        // getTakeout maps to the service method getTakeoutStastics, spelled as the service
        // declares it.
        return ServiceFactory.findApiService(StatisticsApiService.class).getTakeoutStastics(params);
    }

    @Override
    public Observable<HttpResultStatistics<PropStatistics>> getPropStatistics(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).getPropStatistics(params);
    }

    @Override
    public Observable<InventoryStatisticsBean> getInventoryStatistics(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).getInventoryStatistics(params);
    }

    @Override
    public Observable<InboundStatisticsBean> getInbound(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).getInboundStatistics(params);
    }

    @Override
    public Observable<HttpResultStatistics<SpecificationInfo>> getSpecificationStatistics(Map<String, Object> params) {
        // getSpecificationStatistics maps to the shorter service method getSpecification.
        return ServiceFactory.findApiService(StatisticsApiService.class).getSpecification(params);
    }

    @Override
    public Observable<HttpResultStatistics<List<CreditBean>>> getCreditData(Map<String, Object> params) {
        // The response body here is a list of CreditBean wrapped in HttpResultStatistics, not a
        // single bean.
        return ServiceFactory.findApiService(StatisticsApiService.class).getCreditData(params);
    }

    public Observable<List<GoodsEstimateEty>> queryEstimates() {
        // No parameter map is sent; the estimate list comes from a different service interface
        // than the statistics calls.
        return ServiceFactory.findApiService(ViceMachineService.class).queryEstimates();
    }

}
