/*
 * Wraps the queue HTTP endpoints for the presenters. Each method looks up UploadApiService through
 * ServiceFactory on every call and forwards the caller's parameter map unchanged. It returns the
 * Observable of the raw reply string. No parsing or state lives here: presenters subscribe through
 * addSubscription, read the success flag and pick out the data fields themselves.
 */
package com.ixdenex.queue.inner.model;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;

import java.util.Map;

import rx.Observable;

public class QueueModel {

    /**
     * 查询桌型列表
     *
     * @param params
     * @return
     */
    public Observable<String> doQryQueueTableType(Map<String, String> params) {
        return ServiceFactory.findApiService(UploadApiService.class).doQryQueueTableType(params);
    }

    /**
     * 查询排队参数
     *
     * @param params
     * @return
     */
    public Observable<String> doQryQueueConfig(Map<String, String> params) {
        return ServiceFactory.findApiService(UploadApiService.class).doQryQueueConfig(params);
    }

    /**
     * 设置远程排号开启或关闭
     *
     * @param params
     * @return
     */
    public Observable<String> doQryQueueOpenOrClose(Map<String, String> params) {
        return ServiceFactory.findApiService(UploadApiService.class).doQryQueueOpenOrClose(params);
    }

    /**
     * 查询排队请求取号
     *
     * @param params
     * @return
     */
    public Observable<String> doQryQueueTakeNum(Map<String, String> params) {
        return ServiceFactory.findApiService(UploadApiService.class).doQryQueueTakeNum(params);
    }

    /**
     * 查询排队执行操作
     *
     * @param params
     * @return
     */
    public Observable<String> doQryQueueOperation(Map<String, String> params) {
        return ServiceFactory.findApiService(UploadApiService.class).doQryQueueOperation(params);
    }


    /**
     * 查询简单排队数据
     *
     * @param params
     * @return
     */
    public Observable<String> doQryQueueSimple(Map<String, String> params) {
        // The simple, expert and history queries call service methods named without the doQry
        // prefix. The other methods keep the same name on both sides.
        return ServiceFactory.findApiService(UploadApiService.class).qryQueueSimple(params);
    }

    /**
     * 查询专家排队数据
     *
     * @param params
     * @return
     */
    public Observable<String> doQryQueueExpert(Map<String, String> params) {
        return ServiceFactory.findApiService(UploadApiService.class).qryQueueExpert(params);
    }

    /**
     * 查询专家排队历史数据
     *
     * @param params
     * @return
     */
    public Observable<String> doQryQueueExpertHistory(Map<String, String> params) {
        return ServiceFactory.findApiService(UploadApiService.class).qryQueueExpertHistory(params);
    }
}
