/*
 * Generic callback that passes the clicked item itself instead of its position.
 */
package com.ixdenex.base.common.adapter;

/**
 * 适配器条目点击监听事件回调接口
 */
public interface OnRecyclerItemListener<T> {

    void onItemClick(T bean);
}
