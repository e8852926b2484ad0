/*
 * WheelView calls this when its current item changes, passing the old and new item indices.
 */
package com.ixdenex.base.common.view.wheelview;

/**
 * 滚轮当前项变化
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
