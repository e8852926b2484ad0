/*
 * Declares JSON POST calls to the goods system. They set goods on or off sale and set category
 * sort order through goodsDiscount paths, save package goods to a shop in batch, and update goods.
 * Each takes a caller-built RequestBody plus a String header map. The two goodsDiscount calls
 * return a raw HttpResult, and the other two return HttpResult typed with their result beans.
 */
package com.ixdenex.base.net.httpapi;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.gooddefault.SaveGoodToShopForBatchResultBean;
import com.ixdenex.base.bean.gooddefault.SaveOrUpdateGoodsResultBean;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * These paths have no leading slash, so they resolve under the base URL's own path rather than
 * from the host root.
 */
@YUrl(UrlEnum.GOODS)
public interface GoodApiService {
    //商品管理 -----与商品系统相关
    //1. 商品上下架
    @POST("goodsDiscount/saveGoodsDiscount")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult> updateGoodsStatus(@Body RequestBody requestBody, @HeaderMap Map<String,String> headers);

    //2. 商品分类排序
    @POST("goodsDiscount/saveCategoryDiscount")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult> updateGoodsSortStatus(@Body RequestBody requestBody, @HeaderMap Map<String,String> headers);



    //套餐管理
    //1、保存套餐到店铺
    @POST("packageGoods/saveGoodsToShopForBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<SaveGoodToShopForBatchResultBean>> saveGoodsToShopForBatch(@Body RequestBody requestBody, @HeaderMap Map<String,String> headers);



    //更新商品
    @POST("goods/updateGoods")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<HttpResult<SaveOrUpdateGoodsResultBean>> updateGoods(@Body RequestBody requestBody, @HeaderMap Map<String, String> headers);
}
