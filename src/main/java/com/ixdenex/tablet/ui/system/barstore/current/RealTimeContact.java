/*
 * Declares the contracts among the view, model and presenter of the real-time bar stock screen.
 * The view shows bar tabs and paged goods rows, the model lists bar counters, and the presenter
 * reacts to tab, refresh and paging events and serves goods detail both asynchronously and from a
 * cache.
 */
package com.ixdenex.tablet.ui.system.barstore.current;

import android.app.Dialog;

import com.ixdenex.base.bean.invoicing.BarGoodsItem;
import com.ixdenex.base.bean.invoicing.BarGoodsSimple;

import calsavel.bean.BarCounter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 吧台实时查询
 */
public interface RealTimeContact {

    interface IView {

        void resetSelectButton(String[] params);

        /**
         * hasNext tells the view whether another page can still be loaded.
         */
        void refresh(List<BarGoodsSimple> simples, boolean hasNext);

        void addDatas(List<BarGoodsSimple> list, boolean hasNext);

        Dialog createLoadingDialog();

        int getAdapterDataCount();
    }

    interface IModel {
        /**
         * 获取所有的吧台
         */
        List<BarCounter> getBarDatas();
    }

    interface IPresenter {
        /**
         * 选定某个吧台
         */
        void clickSpecBar(int index);

        /**
         * 当刷新数据
         */
        void onRefresh();

        /**
         * 当加载更多数据
         */
        void onLoadMore();

        /**
         * 去网络刷新数据
         */
        void refreshNetData(String barCode);

        /**
         * 异步去获取商品的详情
         */
        void findDetailData(String principal, WeakReference<DetailCallback> callback);

        /**
         * Returns detail rows already held for the goods id, for callers that cannot wait for the
         * asynchronous query.
         */
        List<BarGoodsItem> getDetailCache(String principal);
    }
}
