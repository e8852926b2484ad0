/*
 * Declares JSON POST calls for cancelling verified vouchers, saving a batch goods stock change,
 * and the phone login flow. The login flow covers login, sending SMS codes, checking a username,
 * recovering a password and quick registration. Callers build each RequestBody themselves. Every
 * method except cancelVerifyVoucherList also takes a header map, which is added to the fixed
 * Content-type header. The stock call is the only one whose reply is typed as a plain String.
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

@YUrl(UrlEnum.GNWAY_URL)
public interface GnwayApiService {
    /**
     * Every path here starts with a slash, so Retrofit resolves it from the host root and drops
     * any path segments in the base URL. A base ending in /api/ would therefore lose /api. The
     * paths in LoginApiService have no leading slash and keep the base path.
     */
    @POST("/marketing/silverbox/campaign/cancelVerifyVoucherList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<String>> cancelVerifyVoucherList(@Body RequestBody requestBody);

    /**
     * 修改商品库存
     */
    @POST("/goods/storeConfig/saveGoodsIfLockedForBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<String> saveGoodsIfLockedForBatch(@Body RequestBody requestBody, @HeaderMap Map<String, Object> headers);



    //登录模块
    /**
     * 通过手机号密码登陆
     */
    @POST("/v2/user-system/login/findPhoneForLogin")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<String>> findPhoneForLogin(@Body RequestBody requestBody, @HeaderMap Map<String, Object> headers);


    /**
     * 通过codetype 获取短信验证码
     */
    @POST("/v2/user-system/comm/sendMsgCode")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<String>> sendMsgCode(@Body RequestBody requestBody,@HeaderMap Map<String, Object> headers);


    /**
     * 忘记密码，找回密码，判断是否存在该手机号码
     */
    @POST("/v2/user-system/sysuser/findUsername")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<String>> findUsername(@Body RequestBody requestBody, @HeaderMap Map<String, Object> headers);


    /**
     * 先判断是否本人，
     * 成功返回用户name再去修改密码
     */
    @POST("/v2/user-system/sysuser/getBackPassword")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<String>> getBackPassword(@Body RequestBody requestBody, @HeaderMap Map<String, Object> headers);


    /**
     * 保存快速注册信息
     */
    @POST("/v2/user-system/login/saveFastregister")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<String>> saveFastregister(@Body RequestBody requestBody, @HeaderMap Map<String, Object> headers);

}
