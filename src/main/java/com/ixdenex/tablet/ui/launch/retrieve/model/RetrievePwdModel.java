/*
 * Builds the three password-recovery requests. First an image code is fetched for a timestamp the
 * caller chooses. Then an SMS code is sent with the typed image code and that same timestamp, and
 * finally the password is reset with the SMS code. The image-code call passes a plain map through
 * a Gson-backed LoginApiService, while the other two post fastjson bodies with the invoke_source
 * header.
 */
package com.ixdenex.tablet.ui.launch.retrieve.model;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.GnwayApiService;
import com.ixdenex.base.net.httpapi.LoginApiService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * 找回密码：图片验证码（以时间戳为键）、短信验证码、重设密码
 */
public class RetrievePwdModel {

    /**
     * 短信验证码类型：找回密码
     */
    private static final String CODE_TYPE_RETRIEVE = "2";

    /**
     * 获取图片验证码，返回的 data 中 img_str 为图片（Base64）；data 是 Gson 的 JsonObject，故用 Gson 解析
     */
    public Observable<HttpResult<JsonObject>> queryImageCode(long time) {
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        // The timestamp is the only parameter of this request. The caller must keep the same value
        // and pass it to sendMsgCode together with the code the user reads from this image.
        return ServiceFactory.findApiService(LoginApiService.class, GsonConverterFactory.create(), "getImageCode").getImageCode(params);
    }

    /**
     * 发送短信验证码：带上用户输入的图片验证码及获取它时的时间戳
     */
    public Observable<HttpResult<String>> sendMsgCode(String phone, String code, long time) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code_type", CODE_TYPE_RETRIEVE);
        params.put("img_code", code);
        params.put("time", time);
        // Unlike RegisterModel.sendMsgCode, this goes through LoginApiService and adds img_code
        // and time; time is sent as a JSON number.
        return ServiceFactory.findApiService(LoginApiService.class).sendMsgCode(toBody(params), headers());
    }

    public Observable<HttpResult<String>> getBackPassword(String account, String phone, String smsCode, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", account);
        params.put("phone", phone);
        params.put("code", smsCode);
        params.put("password", password);
        // The reset goes through GnwayApiService, while both code requests above use
        // LoginApiService.
        return ServiceFactory.findApiService(GnwayApiService.class).getBackPassword(toBody(params), headers());
    }

    private static RequestBody toBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSONObject.toJSONString(params));
    }

    private static Map<String, Object> headers() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("invoke_source", "9999");
        return headers;
    }
}
