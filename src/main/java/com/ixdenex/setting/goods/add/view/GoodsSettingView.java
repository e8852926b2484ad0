package com.ixdenex.setting.goods.add.view;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.bean.gooddefault.GoodsSpecificationEty;

import java.util.List;

/**
 * Callbacks a goods settings screen receives for loading categories, goods, specifications and the
 * result of add or update requests.
 */
public interface GoodsSettingView {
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
     * 添加分类成功
     *
     * @param assortment 分类
     */
    void onLoadAddSort(Assortment.SubListBean assortment, Assortment oldTop, int airtight);

    /**
     * 添加商品成功
     *
     * @param goodsBean 商品
     */
    void onLoadAddGoods(GoodInfo.GoodBean goodsBean);

    /**
     * 同步商品
     */
    void showSyncButton();

    /**
     * 修改商品处理
     *
     * @param  goodsBean 商品
     */
    void onLoadUpdateGoods(GoodInfo.GoodBean goodsBean);

    /**
     * 显示错误消息
     *
     * @param msg 错误信息
     */
    void onLoadFail(String msg);

    /**
     * 加载规格信息
     *
     * @param goodsSpecificationEtyList 商品信息
     */
    void onLoadGoodsSpecification(List<GoodsSpecificationEty> goodsSpecificationEtyList);

    /**
     * 加载判断锁定商品标准化配置
     */
    void onLoadLockFoodStatus(int airtight);

}
