/*
 * Implemented by a RecyclerView adapter to apply a drag move or a swipe removal to its data.
 */
package com.ixdenex.base.common.view.itemtouchhelper;

/**
 * 拖动排序/滑动删除的适配器回调
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
