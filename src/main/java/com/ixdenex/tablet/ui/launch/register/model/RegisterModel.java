/*
 * Builds the two registration requests, the SMS code and the quick registration, by turning a
 * parameter map into a JSON body and passing it with a fixed header map to GnwayApiService. The
 * API's Observable is returned to the caller unchanged.
 */
package com.ixdenex.tablet.ui.launch.register.model;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.GnwayApiService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 注册：获取短信验证码、保存快速注册信息
 */
public class RegisterModel {

    /**
     * 短信验证码类型：注册
     */
    private static final String CODE_TYPE_REGISTER = "1";

    /**
     * Only phone and the registration code_type are sent. No image code or timestamp is required,
     * unlike RetrievePwdModel.sendMsgCode.
     */
    public Observable<HttpResult<String>> sendMsgCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code_type", CODE_TYPE_REGISTER);
        return ServiceFactory.findApiService(GnwayApiService.class).sendMsgCode(toBody(params), headers());
    }

    public Observable<HttpResult<String>> userRegister(String account, String password, String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        params.put("phone", phone);
        params.put("code", code);
        return ServiceFactory.findApiService(GnwayApiService.class).saveFastregister(toBody(params), headers());
    }

    /**
     * Serializes the map with fastjson and labels the body as UTF-8 JSON; values keep their Java
     * types in the JSON.
     */
    private static RequestBody toBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSONObject.toJSONString(params));
    }

    /**
     * A new map is built on each call, carrying the invoke_source header that both requests in
     * this class send.
     */
    private static Map<String, Object> headers() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("invoke_source", "9999");
        return headers;
    }
}
