/*
 * Defines a callback that is notified when the takeout order list should refresh.
 */
package com.ixdenex.waimai.inner.box.listener;

public interface IBoxTakeoutListener {
    void onTakeoutRefresh();
}
