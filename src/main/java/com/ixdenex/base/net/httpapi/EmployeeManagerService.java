/*
 * Declares one POST that uploads employee data as a caller-built JSON RequestBody. Headers from
 * the map are added to the fixed Content-type header, and Retrofit throws on a null header name or
 * value.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

@YUrl(UrlEnum.EMPLOYEE_MANAGER)
public interface EmployeeManagerService {
    /**
     * 上传员工物料到服务器
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("employee/saveEmployee")
    Observable<HttpResult<String>> uploadEmployee(@Body RequestBody requestBody,@HeaderMap Map<String,Object> headers);
}
