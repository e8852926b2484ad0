package com.ixdenex.dish.inner.listener;

import calsavel.bean.GroupPackageItem;

import java.util.List;

/**
 * description ：添加临时菜品确认
 */
public interface ITemporaryDishGoodsAddConfirmListener {

    /**
     * 添加临时菜品，确认
     * @param goods
     */
    void onGoodsAddConfirm(List<GroupPackageItem> goods);
}
