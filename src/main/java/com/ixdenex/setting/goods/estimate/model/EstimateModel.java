/*
 * Wraps the network calls for the estimate screens. Each method looks up a service interface
 * through ServiceFactory and returns its Observable, which the caller subscribes to. Reads of
 * categories and goods go through SyncApiService. Saving and cancelling estimates go through
 * UploadApiService. Fetching all estimates goes through ViceMachineService.
 */
package com.ixdenex.setting.goods.estimate.model;

import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;

import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.SortPromotion;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class EstimateModel {

    // 查询商品分类
    public Observable<List<SortPromotion>> qryGoodsSort(Map<String, Object> params) {
        return ServiceFactory.findApiService(SyncApiService.class).getSorts(params);
    }

    // 分页查询商品列表
    public Observable<GoodInfo> listGoods(Map<String, Object> params) {
        return ServiceFactory.findApiService(SyncApiService.class).listGoods(params);
    }
    //分页查商品列表(规格模式)
    public Observable<GoodInfo> listGoodsSize(Map<String, Object> params) {
        return ServiceFactory.findApiService(SyncApiService.class).listGoodsSize(params);
    }

    // 保存商品预估数量
    public Observable<String> saveEstimateGoods(Map<String, RequestBody> params) {
        return ServiceFactory.findApiService(UploadApiService.class).saveEstimateGoods(params);
    }

    // 取消商品预估数量
    public Observable<String> cancelEstimateGoods(Map<String, Object> params) {
        return ServiceFactory.findApiService(UploadApiService.class).cancelEstimateGoods(params);
    }

    // 查询所有预估商品
    public Observable<List<GoodsEstimateEty>> queryEstimates() {
        return ServiceFactory.findApiService(ViceMachineService.class).queryEstimates();
    }
}
