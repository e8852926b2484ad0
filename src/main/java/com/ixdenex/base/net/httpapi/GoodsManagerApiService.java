package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.gooddefault.GoodsSpecificationEty;
import com.ixdenex.base.bean.gooddefault.GoodsUnitBean;
import com.ixdenex.base.bean.gooddefault.SaveOrUpdateGoodsResultBean;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 内容摘要：商品物料接口地址
 */
@YUrl(UrlEnum.GOODS_SYSTEM)
public interface GoodsManagerApiService {

    //商品规格管理------商品系统相关
    //根据规格类型查询商品物料规格信息----即在编辑商品页面根据规格类型获取商品物料子表规格信息
    @POST("specification/findSpecificationList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<List<GoodsSpecificationEty>>> findSpecificationList(@Body RequestBody requestBody, @HeaderMap Map<String,String> headers);

    //根据名称模糊查询商品配置表
    @POST("goods/findUnitList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<List<GoodsUnitBean>>> findUnitList(@Body RequestBody requestBody, @HeaderMap Map<String,String> headers);

    //保存商品管理--------商品系统相关
    @POST("goods/saveGoods")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<SaveOrUpdateGoodsResultBean>> saveGoods(@Body RequestBody requestBody, @HeaderMap Map<String,String> headers);
}
