/*
 * Declares the Retrofit HTTP endpoints used between machines. Each call returns an RxJava
 * Observable of the raw response body as a String, and the base URL comes from whichever Retrofit
 * instance builds it.
 */
package com.ixdenex.tablet.nanohttpd.refresh;

import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.DeviceModel;
import com.norlarix.remote.takefood.CallNumRequestModel;
import com.ixdenex.tablet.bean.ScreenModeRequestModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RefreshService {
    /**
     * Form-encoded: each map entry becomes a form field.
     */
    @FormUrlEncoded
    @POST("/norlarixPos/vicePosRefresh.htm")
    Observable<String> viceRefresh(@FieldMap Map<String, Object> fields);

    /**
     * classCode is fixed in the path's query string, and the body is serialized by the configured
     * converter.
     */
    @POST("/api/checkHeart?classCode=15001")
    Observable<String> viceSubUdbResponse(@Body BaseRequestModel<DeviceModel> model);

    @POST("/api/pos/order/callNum")
    Observable<String> sendNum(@Body BaseRequestModel<CallNumRequestModel> requestModel);

    @POST("/api/pos/order/screenMode")
    Observable<String> sendSettingModle(@Body BaseRequestModel<ScreenModeRequestModel> requestModel);

    /**
     * Each map entry becomes a query parameter of the GET request.
     */
    @GET("/api/kds/offLine")
    Observable<String> viceMainOffLineRefresh(@QueryMap Map<String, Object> fields);
}
