/*
 * Callbacks the presenter drives for list results, loading dialog, failures and unlock success.
 */
package com.ixdenex.setting.goods.lock.view;

import calsavel.bean.GoodsLockEty;

import java.util.List;

public interface ILockGoodsView {
	void loadLockGoods(List<GoodsLockEty> data);

	void showLoadDialog(String msg);

	void hideLoadDialog();

	void onLoadFail(String msg);

	void onLoadLockFoodStatus(int position);
}
