/*
 * Only onLayoutChildren is wrapped; everything else is plain LinearLayoutManager behaviour,
 * vertical by the one-argument constructor.
 */
package com.ixdenex.base.framework.mvp;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager that survives the RecyclerView's "inconsistency detected" error
 * when the list changes while a layout pass is running: that pass is dropped and the next one
 * lays out the current data.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // The exception is printed and swallowed, so that layout pass ends early; any other
            // exception type still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
