/*
 * Adds to the common recycler adapter a second click-listener style and read access to its row
 * list. Four constructors hand everything to the common adapter. The one taking an
 * OnItemClickListener instead keeps that listener here in clickListener.
 */
package com.ixdenex.base.framework.mvp;

import android.content.Context;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnItemClickListener;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;

import java.util.List;

/**
 * The common BaseRecyclerAdapter with its rows' data readable through getDataLists, and an
 * optional plain row click listener (clickListener) in place of the recycler item listener.
 */
public abstract class BaseRecyclerAdapter<T, V extends BaseViewHolder>
        extends com.ixdenex.base.common.adapter.BaseRecyclerAdapter<T, V> {

    /**
     * Set only by the last constructor and null otherwise, so code that calls it has to check for
     * null first.
     */
    protected OnItemClickListener clickListener;

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> lists) {
        super(context, lists);
    }

    public BaseRecyclerAdapter(Context context, OnRecyclerItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    public BaseRecyclerAdapter(Context context, List<T> lists, OnRecyclerItemClickListener itemClickListener) {
        super(context, lists, itemClickListener);
    }

    public BaseRecyclerAdapter(Context context, List<T> lists, OnItemClickListener clickListener) {
        super(context, lists);
        this.clickListener = clickListener;
    }

    /**
     * Returns the superclass's dataLists field itself; no copy is made here.
     */
    public List<T> getDataLists() {
        return dataLists;
    }
}
