/*
 * Supplies the title text and the two icon resource ids that CommonTabLayout shows for one tab.
 */
package com.ixdenex.base.common.view.tablayout.listener;

/**
 * 标签数据：标题与选中/未选中图标（0 为无图标）
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
