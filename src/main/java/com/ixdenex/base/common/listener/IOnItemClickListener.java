/*
 * Callback for a list item click that receives its position.
 */
package com.ixdenex.base.common.listener;

/**
 * description:列表中条目的点击监听
 */

public interface IOnItemClickListener {
    void onItemClick(int position);
}
