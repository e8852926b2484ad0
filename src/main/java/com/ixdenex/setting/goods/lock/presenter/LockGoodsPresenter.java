/*
 * Loads the shop's lock records and unlocks single goods for the view. A query builds a search
 * map, passes the data to loadLockGoods, and maps any failure to null. An unlock builds a JSON
 * batch body from the record and calls the batch lock endpoint. On the success code it notifies
 * the view, deletes the local lock rows and posts refresh events. Both flows open the loading
 * dialog first.
 */
package com.ixdenex.setting.goods.lock.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.GnwayApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsLockBiz;
import com.ixdenex.setting.goods.lock.model.LockGoodsModel;
import com.ixdenex.setting.goods.lock.view.ILockGoodsView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsLockEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class LockGoodsPresenter extends MVPPresenter<ILockGoodsView, LockGoodsModel> {

	@Override
	protected LockGoodsModel createModel() {
		return new LockGoodsModel();
	}

	@Override
	protected void initData() {
		// The first load uses type 1 with an empty string, so no search key is added and all the
		// shop's lock records are requested.
		qryLockGoods(1, "");
	}

	/**
	 * @param searchType 1：简拼,2:简码,3:条形码
	 */
	public void qryLockGoods(int searchType, String searchStr) {
		view.showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
		String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
		// "barCode" is the fallback, so type 3 and any value other than 1 or 2 search by barcode.
		String searchKey = "barCode";
		if (searchType == 1) { //简拼
			searchKey = "janeSearch";
		} else if (searchType == 2) {
			searchKey = "inCode";
		}
		Map<String, Object> params = new HashMap<>();
		params.put("shopId", storeId);
		// An empty or null search string sends no search key at all, which leaves the query
		// unfiltered.
		if (!TextUtils.isEmpty(searchStr)) {
			params.put(searchKey, searchStr);
		}
		params.put("type", 2);
		addSubscription(model.syncLockFood(params), new RxSubscriber<HttpResult<List<GoodsLockEty>>>() {
			@Override
			protected void onSuccess(HttpResult<List<GoodsLockEty>> httpResult) {
				try {
					// A non-success result, a thrown exception and a network failure all reach the
					// view as null, so loadLockGoods must accept null.
					if (httpResult.isSuccess()) {
						view.loadLockGoods(httpResult.getData());
					} else {
						view.loadLockGoods(null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					view.loadLockGoods(null);
				}
			}

			@Override
			protected void onFailure(String e) {
				view.loadLockGoods(null);
			}
		});
	}

	/**
	 * 锁定／解锁商品
	 */
	public void goodsSelloutAjax(final int position, final GoodsLockEty goodsLockEty) {
		view.showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
		// Looked up before the request so the callback can use it; a null here later skips the
		// lock event.
		final CurrentPromotion promotionEty;
		Map<String, Object> headParams = new HashMap<>();
		headParams.put("invoke_source", "9999");
		RequestBodyParams.BatchLockFoodParams params = new RequestBodyParams.BatchLockFoodParams();
		// The shopper id comes from the config, while the store id comes from the logged-in
		// shopper detail.
		params.setShopper_id(BaseApp.getInstance().getConfigXml().getShopperId());
		params.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
		List<Long> lockFoodIdList = new ArrayList<>();
		lockFoodIdList.add(Long.valueOf(goodsLockEty.getGoodsId()));
		params.setGoods_id_list(lockFoodIdList);
		params.setType(BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS());
		List<Long> goodsIdList = new ArrayList<>();
		// For the non-package list, type 1 sends the size id and every other type sends the goods
		// id. For example, type 1 with size id 7 gives goods_ids [7].
		if (goodsLockEty.getType() == 1) {
			goodsIdList.add(Long.valueOf(goodsLockEty.getSizeId()));
		} else {
			goodsIdList.add(Long.valueOf(goodsLockEty.getGoodsId()));
		}
		promotionEty = IManager.ManagerFactory.getService(CurrentPromotionBiz.class)
				.findCurrentPromotion(goodsLockEty.getGoodsId());
		params.setIs_package(goodsLockEty.getIsPackage());

		// Package goods always send the goods id list with source 1301, whatever their type.
		if (goodsLockEty.getIsPackage() > 0) {
			params.setSource(1301);
			params.setGoods_ids(lockFoodIdList);
		} else {
			params.setGoods_ids(goodsIdList);
		}
		// Both values are fixed, so every call sends the same lock and operate values.
		params.setIs_lock(2);
		params.setOperate_type(2);

		String jsonString = JSONObject.toJSONString(params);
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);

		addSubscription(ServiceFactory.findApiService(GnwayApiService.class).saveGoodsIfLockedForBatch(body, headParams), new RxSubscriber<String>() {
			@Override
			protected void onSuccess(String result) {
				// The raw string is parsed with fastjson. Code "10000" counts as success, "40004"
				// shows sub_msg, and any other code shows msg.
				HttpResult bean = JSON.parseObject(result, HttpResult.class);
				if (TextUtils.equals(bean.getCode(), "10000")) {
					// The view is told first, so the row updates even before the local records are
					// cleaned.
					view.onLoadLockFoodStatus(position);

					//本地的实体更新锁的状态
					updateLocalLockFood(promotionEty, goodsLockEty);
					// The refresh event goes out even when updateLocalLockFood skipped the lock
					// event on a null promotion.
					EventBus.getDefault().post("refresh", "mark_goods_refresh");
				} else if (TextUtils.equals(bean.getCode(), "40004")) {
					view.onLoadFail(bean.getSub_msg());
				} else {
					view.onLoadFail(bean.getMsg());
				}
			}

			@Override
			protected void onFailure(String e) {
				view.onLoadFail(e);
			}

			@Override
			public void onCompleted() {
				// The dialog is hidden only in onCompleted, not in the success or failure
				// handlers.
				view.hideLoadDialog();
			}
		});

	}

	/**
	 * Local rows are deleted by goods id when type is 0 and by size id for any other type. This
	 * differs from the request, which switches on type 1.
	 */
	private void updateLocalLockFood(CurrentPromotion promotion, GoodsLockEty goods) {
		// With no current promotion for the goods, the local lock records are still removed but
		// no lock event is posted.
		if (goods == null) {
			return;
		}
		//更新本地菜码的锁定状态
		if (goods.getType() == 0) {
			IManager.ManagerFactory.getService(GoodsLockBiz.class).deleteByGoodsIs(goods.getGoodsId());
		} else {
			IManager.ManagerFactory.getService(GoodsLockBiz.class).deleteBySizeId(goods.getSizeId());
		}
		if (promotion != null) {
			EventBus.getDefault().post(promotion.getCid(), "event_goods_lock");
		}
	}
}
