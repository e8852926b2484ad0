/*
 * Callback set for recycler rows with three methods: a click by position, a click with its view,
 * and a long click by position.
 */
package com.ixdenex.base.common.adapter;

import android.view.View;

public interface OnRecyclerItemClickListener {

    /**
     * item点击回调
     *
     * @param position
     */
    void onRecyclerItemClick(int position);

    void onRecyclerItemClick(int position, View view);

    void onRecyclerLongItemClick(int position);
}
