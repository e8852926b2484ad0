/*
 * Base RecyclerView holder that binds the annotated view fields of a subclass to the given item
 * view as soon as the constructor runs.
 */
package com.ixdenex.base.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView 的 ViewHolder：创建时用 Butter Knife 绑定子类中 @BindView 的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
