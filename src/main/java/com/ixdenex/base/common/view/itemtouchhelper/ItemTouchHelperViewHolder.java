/*
 * Implemented by a ViewHolder to react when a drag on it starts and ends.
 */
package com.ixdenex.base.common.view.itemtouchhelper;

/**
 * 条目被拖动时与放下后的回调
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
