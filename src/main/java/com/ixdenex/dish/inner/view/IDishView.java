package com.ixdenex.dish.inner.view;

/**
 * 点餐-主功能-接口
 */
public interface IDishView {
}
