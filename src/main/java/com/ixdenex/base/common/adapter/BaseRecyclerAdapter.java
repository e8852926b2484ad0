/*
 * Base RecyclerView adapter that keeps its items in dataLists, lets subclasses supply and fill the
 * view holder, and reports the item count from the list size. RecyclerView asks onCreateViewHolder
 * for holders, which are built with an inflater from the stored context. It then calls the payload
 * bind, which routes to a full bindData or, when payloads are present, to refreshViews.
 */
package com.ixdenex.base.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器
 */
public abstract class BaseRecyclerAdapter<T, V extends BaseViewHolder> extends RecyclerView.Adapter<V> {

    protected Context mContext;

    /**
     * Used directly as the backing list, so getItemCount and replaceData need it to be non-null.
     */
    protected List<T> dataLists;

    /**
     * Stored for subclasses, and null when a constructor without a listener is used.
     */
    protected OnRecyclerItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
        this.dataLists = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy, so a later replaceData clears and refills that
     * same list.
     */
    public BaseRecyclerAdapter(Context context, List<T> lists) {
        this.mContext = context;
        this.dataLists = lists;
    }

    public BaseRecyclerAdapter(Context context, OnRecyclerItemClickListener itemClickListener) {
        this.mContext = context;
        this.itemClickListener = itemClickListener;
        this.dataLists = new ArrayList<>();
    }

    public BaseRecyclerAdapter(Context context, List<T> lists, OnRecyclerItemClickListener itemClickListener) {
        this.mContext = context;
        this.dataLists = lists;
        this.itemClickListener = itemClickListener;
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void replaceData(List<T> data) {
        // Clearing first means a null argument leaves the adapter empty, and notifyDataSetChanged
        // then redraws every row.
        dataLists.clear();
        if (data != null) {
            dataLists.addAll(data);
        }
        notifyDataSetChanged();
    }

    abstract protected V getViewHolder(LayoutInflater inflater, ViewGroup parent);

    abstract protected void bindData(V holder, T bean, final int position);

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(mContext), parent);
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        bindData(holder, dataLists.get(position), position);
    }

    /**
     * Empty by default, so a payload-only update changes nothing on screen until a subclass
     * overrides it.
     */
    protected void refreshViews(V holder, T bean, final int position) {

    }

    @Override
    public void onBindViewHolder(V holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // 无更新
            onBindViewHolder(holder, position);
        } else {
            // 有更新
            refreshViews(holder, dataLists.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

}
