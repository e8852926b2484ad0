package com.ixdenex.setting.goods.add.view;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodInfo;

import java.util.List;

/**
 * Callbacks a goods discount settings screen receives; loading-dialog show and hide calls are
 * expected to come in pairs around each request.
 */
public interface GoodsDiscountSettingView {
    void showLoadingDialog(String msg);

    void hideLoadingDialog();

    /**
     * 加载商品分类
     *
     * @param assortmentList 商品分类
     */
    void onLoadGoodsSort(List<Assortment> assortmentList);

    /**
     * 加载分类商品
     *
     * @param goodBeans 商品信息
     */
    void onLoadSortGoods(List<GoodInfo.GoodBean> goodBeans);

    /**
     * 设置折扣成功
     *
     * @param sort      是否是商品分类
     * @param goodBeans 商品信息
     */
    void setDiscountSuccess(boolean sort, List<GoodInfo.GoodBean> goodBeans);

    /**
     * 显示错误消息
     *
     * @param msg 错误信息
     */
    void onLoadFail(String msg);
}
