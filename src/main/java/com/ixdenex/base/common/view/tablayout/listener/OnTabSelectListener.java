/*
 * Receives CommonTabLayout's tab taps, with the index of the tapped tab.
 */
package com.ixdenex.base.common.view.tablayout.listener;

/**
 * 标签选择：选中新标签与重复点击当前标签
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
