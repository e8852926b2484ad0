/*
 * Wraps the two network calls behind the lock screen. The query call goes through a
 * Gson-converting sync service looked up under the "syncLockFood" key and yields a parsed result
 * list. The save call yields the raw response string. Neither method subscribes; the presenter
 * does that.
 */
package com.ixdenex.setting.goods.lock.model;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;

import calsavel.bean.GoodsLockEty;

import java.util.List;
import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class LockGoodsModel {
	/**
	 * 查询全部已经锁定了的商品
	 */
	public Observable<HttpResult<List<GoodsLockEty>>> syncLockFood(Map<String, Object> params) {
		SyncApiService mRetrofitApi = ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "syncLockFood");
		return mRetrofitApi.syncLockFood(params);
	}

	/**
	 * 锁定／解锁商品
	 */
	public Observable<String> saveLockFood(Map<String, Object> params) {
		UploadApiService mRetrofitApi = ServiceFactory.findApiService(UploadApiService.class);
		return mRetrofitApi.saveLockFood(params);
	}
}
