/*
 * Thin pass-through to the network services. Every method returns the service's Observable
 * unchanged, adding no threading, retry or error handling, so callers choose schedulers and handle
 * failures. Arguments are forwarded as given, except in doMemberCount, which first converts its
 * values to strings.
 */
package com.ixdenex.tablet.ui.shiftduty.model;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.StatisticsApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.memberapi.MemberService;
import com.ixdenex.tablet.api.ApiManager;

import calsavel.bean.CloudLoginMessage;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 交接班数据：订单类查询走主机的本地服务（classCode 请求，主机自身为 127.0.0.1），统计、会员、上传走云端
 */
public class ShiftDutyModel {

    /**
     * 挂单/待下单订单
     */
    public Observable<String> queryPendingOrder(Map<String, Object> params) {
        // The local service is looked up through ApiManager.doPostLocalIP() on every call; the
        // model keeps no reference or other state.
        return ApiManager.doPostLocalIP().queryPendingOrder(params);
    }

    /**
     * 需要上传云端的订单
     */
    public Observable<String> queryOrderExtend(Map<String, Object> params) {
        return ApiManager.doPostLocalIP().doPostTOHost(params);
    }

    /**
     * 通知主机手动上传订单
     */
    public Observable<String> uploadManually(Map<String, Object> params) {
        return ApiManager.doPostLocalIP().uploadManually(params);
    }

    /**
     * 新开会员数
     */
    public Observable<String> doMemberCount(Map<String, Object> params) {
        // MemberService takes String values, so every value is turned into text. For example,
        // {"count": 3L, "note": null} becomes {"count": "3", "note": "null"}, which means a null
        // value is sent as the word null.
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            fields.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return ServiceFactory.findApiService(MemberService.class).doMemberCount(fields);
    }

    /**
     * 营业统计
     */
    public Observable<HttpResultStatistics<TurnoverStatistics>> getTurnoverStatistics(Map<String, Object> params) {
        // Cloud calls fetch their service interface from ServiceFactory on every call.
        return ServiceFactory.findApiService(StatisticsApiService.class).getTurnoverStatistics(params);
    }

    /**
     * 上传交接班记录
     */
    public Observable<String> uploadShifting(RequestBody body) {
        return ServiceFactory.findApiService(UploadApiService.class).uploadShifting(body);
    }

    /**
     * 老板账号验证（修改备用金）
     */
    public Observable<CloudLoginMessage> loginBoss(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).loginBoss(params);
    }

    /**
     * 取消异常订单
     */
    public Observable<HttpResult> cancelExceptionOrder(Map<String, String> params) {
        return ServiceFactory.findApiService(ScanApiService.class).cancelExceptionOrder(params);
    }
}
