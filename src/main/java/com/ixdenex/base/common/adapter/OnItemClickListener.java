/*
 * Callback for list or grid adapters that passes only the clicked row's position.
 */
package com.ixdenex.base.common.adapter;

/**
 *  TODO:ListView、GridView适配器条目点击监听事件回调接口
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
