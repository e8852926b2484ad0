/*
 * Routes holder creation through a three-argument getViewHolder that also receives the view type,
 * so one adapter can build a different holder for each row type.
 */
package com.ixdenex.base.framework.mvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseViewHolder;

/**
 * BaseRecyclerAdapter for lists with several row types: the holder is made for the row's view
 * type.
 */
public abstract class BaseRecyclerMoreAdapter<T, V extends BaseViewHolder> extends BaseRecyclerAdapter<T, V> {

    public BaseRecyclerMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and passes viewType on unchanged.
        return getViewHolder(LayoutInflater.from(mContext), parent, viewType);
    }

    @Override
    protected V getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The single-type path is mapped to view type 0, so subclasses must handle that type too.
        return getViewHolder(inflater, parent, 0);
    }

    protected abstract V getViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
}
