/*
 * Callback a list uses to hand back a clicked row's data object and its position.
 */
package com.ixdenex.kotlin.framework;

/**
 * 列表条目点击：回调条目数据与位置
 */
public interface OnItemClickListener {
    void onItemClick(Object item, int position);
}
