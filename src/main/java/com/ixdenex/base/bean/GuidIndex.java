package com.ixdenex.base.bean;

/**
 * 引导页索引
 */

public class GuidIndex {

    //加入购物车
    public static final int DishAddCart = 1;

    //商品单独打折
    public static final int DishSingleDiscount = 2;

    //饮品模式
    public static final int DishDrinkModel = 3;

    //会员折扣
    public static final int DishMember = 4;

    //多种支付方式识别
    public static final int DishPayChannel = 5;

    //主页更多按钮点击
    public static final int MainMoreButton = 6;

}
