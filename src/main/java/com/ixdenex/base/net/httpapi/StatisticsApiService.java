/*
 * Declares Retrofit calls against the statistics base URL for staff and boss login and for reports
 * such as credit, category, time slot, device, takeaway, stock, shift and item statistics. Every
 * call posts a form-encoded body built from the given map and returns an RxJava Observable that
 * sends nothing until subscribed. Nine calls wrap their bean in HttpResultStatistics, while the
 * others return a bean directly or raw text, so callers unwrap results differently per method.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.LoginEmployee;
import com.ixdenex.base.bean.PropStatistics;
import com.ixdenex.base.bean.QrCodeResult;
import com.ixdenex.base.bean.statistics.CategoryStatistics;
import com.ixdenex.base.bean.statistics.ClearCreditBean;
import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.bean.statistics.DeviceStatistics;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.bean.statistics.InboundStatisticsBean;
import com.ixdenex.base.bean.statistics.InventoryStatisticsBean;
import com.ixdenex.base.bean.statistics.ItemStatisticsNew;
import com.ixdenex.base.bean.statistics.SpecificationInfo;
import com.ixdenex.base.bean.statistics.TakeOutWay;
import com.ixdenex.base.bean.statistics.TimeStatistics;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import calsavel.bean.CloudLoginMessage;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths without a leading slash are appended to the base URL's path.
 */
@YUrl(UrlEnum.STATISTICS_URL)
public interface StatisticsApiService {

    /**
     * Staff login converts the reply into LoginEmployee, whereas loginBoss below uses a different
     * endpoint and a CloudLoginMessage bean from another package.
     */
    @FormUrlEncoded
    @POST("shopappajx/shoppAppLoginAction.htm")
    Observable<LoginEmployee> loginStaff(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("tablet/login.htm")
    Observable<CloudLoginMessage> loginBoss(@FieldMap Map<String, Object> map);

    /**
     * 挂账数据
     */
    @FormUrlEncoded
    @POST("ajax/stayAccountController.htm")
    Observable<HttpResultStatistics<List<CreditBean>>> getCreditData(@FieldMap Map<String, Object> map);

    /**
     * 品类统计
     */
    @FormUrlEncoded
    @POST("ajax/rpCategorySalesVolume.htm")
    Observable<HttpResultStatistics<CategoryStatistics>> getCategoryStatistics(@FieldMap Map<String, Object> map);

    /**
     * 规格统计
     */
    @FormUrlEncoded
    @POST("ajax/sizeType.htm")
    Observable<HttpResultStatistics<SpecificationInfo>> getSpecification(@FieldMap Map<String, Object> map);

    /**
     * 时段统计
     */
    @FormUrlEncoded
    @POST("ajax/timeslotSales.htm")
    Observable<HttpResultStatistics<TimeStatistics>> getTimeStatistics(@FieldMap Map<String, Object> map);

    /**
     * 设备统计
     */
    @FormUrlEncoded
    @POST("ajax/findGoodsByMachine.htm")
    Observable<HttpResultStatistics<DeviceStatistics>> getDevice(@FieldMap Map<String, Object> map);

    /**
     * 领用统计
     */
    @FormUrlEncoded
    @POST("ajax/rpPropSalesVolume.htm")
    Observable<HttpResultStatistics<PropStatistics>> getPropStatistics(@FieldMap Map<String, Object> map);

    /**
     * 外卖统计
     */
    @FormUrlEncoded
    @POST("ajax/waimaiStatistics.htm")
    Observable<HttpResultStatistics<TakeOutWay>> getTakeoutStastics(@FieldMap Map<String, Object> map);

    /**
     * 入库统计
     */
    @FormUrlEncoded
    @POST("ajax/stockInVolume.htm")
    Observable<InboundStatisticsBean> getInboundStatistics(@FieldMap Map<String, Object> map);

    /**
     * 盘点统计
     */
    @FormUrlEncoded
    @POST("ajax/barVolume.htm")
    Observable<InventoryStatisticsBean> getInventoryStatistics(@FieldMap Map<String, Object> map);

    /**
     * 结算清账查询
     */
    @FormUrlEncoded
    @POST("ajax/squareAccountController.htm")
    Observable<ClearCreditBean> getClearCreditData(@FieldMap Map<String, Object> map);

    /**
     * 交班统计
     */
    @FormUrlEncoded
    @POST("ajax/intelligencePosCashierStatistics.htm")
    Observable<HttpResultStatistics<TurnoverStatistics>> getShiftStatistics(@FieldMap Map<String, Object> map);

    /**
     * Shares its result type with getShiftStatistics but posts to cashierStatistics.htm rather
     * than intelligencePosCashierStatistics.htm, so one parsed type serves both reports.
     */
    @FormUrlEncoded
    @POST("ajax/cashierStatistics.htm")
    Observable<HttpResultStatistics<TurnoverStatistics>> getTurnoverStatistics(@FieldMap Map<String, Object> map);


    /**
     * Returns the raw body text of itemStatisticsController.htm, the same endpoint getItemsNew
     * parses into ItemStatisticsNew. Map entries need non-null keys and values, or Retrofit
     * throws.
     */
    @FormUrlEncoded
    @POST("ajax/itemStatisticsController.htm")
    Observable<String> getItems(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("ajax/itemStatisticsController.htm")
    Observable<ItemStatisticsNew> getItemsNew(@FieldMap Map<String, Object> map);

    /**
     * Posts the map to getAlipayLoginUrl.htm and converts the reply into QrCodeResult.
     */
    @FormUrlEncoded
    @POST("ajax/getAlipayLoginUrl.htm")
    Observable<QrCodeResult> getAlipayLoginUrl(@FieldMap Map<String, Object> map);

}
