/*
 * Thin gateway from the goods settings presenters to the remote API: each method fetches a service
 * interface from ServiceFactory.findApiService and hands back that service's Observable without
 * transforming it. No state is held, so calls can come in any order. Subscribing, threading and
 * error handling are left to the caller, as GoodDiscountSettingPresenter does through
 * addSubscription. The older calls take a Map of request values, while the newer ones take a
 * prebuilt RequestBody plus a header map.
 */
package com.ixdenex.setting.goods.add.model;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.bean.GoodUpdateInfo;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.SortAddInfo;
import com.ixdenex.base.bean.gooddefault.GoodsSpecificationEty;
import com.ixdenex.base.bean.gooddefault.GoodsUnitBean;
import com.ixdenex.base.bean.gooddefault.SaveGoodToShopForBatchResultBean;
import com.ixdenex.base.bean.gooddefault.SaveOrUpdateGoodsResultBean;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.GoodApiService;
import com.ixdenex.base.net.httpapi.GoodsManagerApiService;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;

import calsavel.bean.SortPromotion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class GoodSettingModel {

    /**
     * The caller's map is passed straight through; this class adds no keys of its own.
     */
    public Observable<List<SortPromotion>> getSorts(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).getSorts(map);
    }

    /**
     * Used by qrySortGoods with shopperId, categoryId and an MD5 sign; the presenter then expands
     * the reply's data into one entry per size.
     */
    public Observable<GoodInfo> listGoodsSize(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).listGoodsSize(map);
    }


    public Observable<SortAddInfo> goodSortAdd(Map<String, Object> map) {
        return ServiceFactory.findApiService(UploadApiService.class).goodSortAdd(map);
    }


    /**
     * Unlike the other Map-based calls, this one takes each value already wrapped as a RequestBody
     * part, keyed by field name.
     */
    public Observable<GoodUpdateInfo> goodUpdate(HashMap<String, RequestBody> map) {
        return ServiceFactory.findApiService(UploadApiService.class).getGoodUpdate(map);
    }

    /**
     * The reply is a plain String, with no HttpResult code to check.
     */
    public Observable<String> saveLockFood(Map<String, Object> map) {
        return ServiceFactory.findApiService(UploadApiService.class).saveLockFood(map);
    }

    /**
     * qryGoodsSort fills this map with username, decrypted password, shopperId and machineId.
     */
    public Observable<List<Assortment>> findAllCategoryRef(Map<String, Object> map) {
        return ServiceFactory.findApiService(SyncApiService.class).findAllCategoryRef(map);
    }

    /**
     * 商品批量状态操作
     *
     * @param body
     * @param headers
     * @return
     */
    public Observable<HttpResult> updateGoodsStatus(RequestBody body, Map<String, String> headers) {
        // body is the JSON built by the caller and headers go out as given;
        // GoodDiscountSettingPresenter sends invoke_source 9999 here.
        return ServiceFactory.findApiService(GoodApiService.class).updateGoodsStatus(body, headers);
    }

    /**
     * 执行商品分类批量状态操作
     *
     * @param body
     * @param headers
     * @return
     */
    public Observable<HttpResult> updateGoodsSortStatus(RequestBody body, Map<String, String> headers) {
        // Takes the same body and headers as updateGoodsStatus, but GoodDiscountSettingPresenter
        // fills the body with category_ids instead of a goods list.
        return ServiceFactory.findApiService(GoodApiService.class).updateGoodsSortStatus(body, headers);
    }

    /**
     * 获取规格列表
     *
     * @param body
     * @param headers
     * @return
     */
    public Observable<HttpResult<List<GoodsSpecificationEty>>> findSpecificationList(RequestBody body, Map<String, String> headers) {
        // Specification, unit and save-to-library calls go to GoodsManagerApiService, while update
        // and batch save use GoodApiService.
        return ServiceFactory.findApiService(GoodsManagerApiService.class).findSpecificationList(body, headers);
    }

    /**
     * 获取单位列表
     *
     * @param body
     * @param headers
     * @return
     */
    public Observable<HttpResult<List<GoodsUnitBean>>> findUnitList(RequestBody body, Map<String, String> headers) {
        return ServiceFactory.findApiService(GoodsManagerApiService.class).findUnitList(body, headers);
    }

    /**
     * 保存菜品到总库
     *
     * @param body
     * @param headers
     * @return
     */
    public Observable<HttpResult<SaveOrUpdateGoodsResultBean>> saveGoods(RequestBody body, Map<String, String> headers) {
        return ServiceFactory.findApiService(GoodsManagerApiService.class).saveGoods(body, headers);
    }

    /**
     * 更新菜品
     *
     * @param body
     * @param headers
     * @return
     */
    public Observable<HttpResult<SaveOrUpdateGoodsResultBean>> updateGoods(RequestBody body, Map<String, String> headers) {
        return ServiceFactory.findApiService(GoodApiService.class).updateGoods(body, headers);
    }

    /**
     * 将菜品批量保存到门店
     *
     * @param body
     * @param headers
     * @return
     */
    public Observable<HttpResult<SaveGoodToShopForBatchResultBean>> saveGoodsToShopForBatch(RequestBody body, Map<String, String> headers) {
        return ServiceFactory.findApiService(GoodApiService.class).saveGoodsToShopForBatch(body, headers);
    }
}
