package com.ixdenex.dish.inner.model;

/**
 * description ：点菜页面逻辑，放点菜界面的耗时操作
 */
public class DishModel {

}
