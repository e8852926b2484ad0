package com.ixdenex.dish.inner.listener;

import calsavel.bean.GroupPackageItem;

/**
 * description ：添加临时菜品回调接口
 */
public interface ITemporaryDishAddGoodsListener {

    /**
     * 添加临时菜品
     * @param goods
     */
    void onGoodsAdd(GroupPackageItem goods);

}
