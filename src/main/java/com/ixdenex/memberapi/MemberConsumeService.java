/*
 * Retrofit interface, annotated YUrl(UrlEnum.MEMBERCONSUMERECORD), with two JSON posts: one
 * fetches a member's consumption records, the other fetches the physical card level configuration
 * list.
 */
package com.ixdenex.memberapi;

import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;
import com.ixdenex.member.bean.ConsumeRecordBean;

import calsavel.bean.PhysicalCardLevel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Neither method takes a HeaderMap, so no per-call headers are passed.
 * updateUserPhysicalCardCollocation posts to a query path and emits a List of PhysicalCardLevel.
 */
@YUrl(UrlEnum.MEMBERCONSUMERECORD)
public interface MemberConsumeService {
    /**
     * 查询会员消费记录
     * @param body 参数
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("memberManagement/queryConsumeRecord")
    Observable<ConsumeRecordBean> getMemberConsumeRecord(@Body RequestBody body);

    /**
     * 应用会员卡收集信息
     * @param body 参数
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("userPhysicalCardCollocation/queryUserPhysicalCardCollocationList")
    Observable<List<PhysicalCardLevel>> updateUserPhysicalCardCollocation(@Body RequestBody body);
}
