/*
 * Callbacks a view implements to show loading state, a failure message, loaded goods and estimate
 * lists, and the outcome of cancelling or saving one GoodsEstimateEty.
 */
package com.ixdenex.setting.goods.estimate.view;

import com.ixdenex.base.bean.GoodInfo;

import calsavel.bean.GoodsEstimateEty;

import java.util.List;

public interface ISortGoodsView {
    void showLoadDialog(String msg);

    void hideLoadDialog();

    void onLoadFail(final String msg);

    void onLoadSortGoods(List<GoodInfo.GoodBean> mGoods);

    void onLoadEstimateGoods(List<GoodsEstimateEty> estimateList);

    void onLoadCancelEstimate(GoodsEstimateEty estimateEty);

    void onLoadSaveEstimate(GoodsEstimateEty estimateEty);
}
