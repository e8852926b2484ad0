/*
 * Defines the callbacks the property settings view gives PropertyPresenter: loading dialog
 * control, load results for categories and types, add-success notices and short tips.
 */
package com.ixdenex.setting.goods.property.view;

import calsavel.bean.PropCategroes;
import calsavel.bean.PropType;

import java.util.List;

/**
 * Description：商品属性set Contract
 */
public interface PropertyContract {

    void showLoadingDialog(String message);

    void closeLoadingDialog();

    /**
     * 获取属性分类
     */
    void getPropertySuccess( List<PropCategroes> list);

    /**
     * Called when the category query returns null or an empty list, so it carries no message.
     */
    void getPropertyFailue();

    /**
     * 获取属性分类的具体属性
     */
    void getPropTypeSuccess( List<PropType> list);

    void getPropTypeFailue(String message);

    /**
     * 添加属性分类
     */
    void propSortAddSuccess(PropCategroes category);

    /**
     * 添加属性成功
     */
    void propAddSuccess();

    void tips(String message);

}
