package com.ixdenex.dish.inner.widget.setmeal.ordinary.model;

/**
 * 普通套餐逻辑
 */
public class OrdinarySetMealModel {
}
