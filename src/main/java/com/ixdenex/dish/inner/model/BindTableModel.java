package com.ixdenex.dish.inner.model;

/**
 * description ：绑定桌台
 */
public class BindTableModel {

}
