/*
 * Loads goods categories for the estimate screen and clears stale estimate records when the
 * presenter starts. The category query sends the worker's login details from the app config and
 * hands the result to the view. A failed query also reaches the view, as a null list.
 */
package com.ixdenex.setting.goods.estimate.presenter;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.setting.goods.estimate.model.EstimateModel;
import com.ixdenex.setting.goods.estimate.view.IGoodsSortView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.view.PwdKeyUtil;

import calsavel.bean.ConfigXml;
import calsavel.bean.SortPromotion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSortPresenter extends MVPPresenter<IGoodsSortView, EstimateModel> {

    @Override
    protected EstimateModel createModel() {
        return new EstimateModel();
    }

    @Override
    protected void initData() {
        // The two calls are independent; the cleanup does not use the category result.
        qryGoodsSort();
        deleteInvalidEstimate();
    }

    /**
     * 查询商品分类
     */
    public void qryGoodsSort() {
        // The loading dialog is shown before the request is built.
        view.showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        Map<String, Object> map = new HashMap<>();
        ConfigXml config = BaseApp.getInstance().getConfigXml();
        map.put("username", config.getWorkerNum());
        // The stored password is encrypted, so it is decrypted before being put in the request
        // map.
        map.put("password", PwdKeyUtil.getInstanse().decrypt(config.getUserPwd()));
        map.put("shopperId", config.getShopperId());
        map.put("machineId", config.getMachineId());
        addSubscription(model.qryGoodsSort(map), new RxSubscriber<List<SortPromotion>>() {
            @Override
            protected void onSuccess(List<SortPromotion> sortList) {
                view.loadGoodsSort(sortList);
            }

            @Override
            protected void onFailure(String msg) {
                // A null list, rather than an empty one, tells the view the query failed, so
                // loadGoodsSort has to accept null.
                view.loadGoodsSort(null);
            }
        });
    }

    /**
     * 删除无效数据
     */
    public void deleteInvalidEstimate() {
        // Passes the current time in milliseconds as the cutoff that GoodsEstimateBiz judges
        // records against.
        IManager.ManagerFactory.getService(GoodsEstimateBiz.class).deleteInvalidEstimate(System.currentTimeMillis());
    }
}
