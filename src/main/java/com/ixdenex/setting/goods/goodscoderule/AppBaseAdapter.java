/*
 * Base adapter over a list owned by the caller: counting, lookup and ids are handled here, while
 * getView hands each row to the subclass's getViewHolder and returns that holder's row view.
 */
package com.ixdenex.setting.goods.goodscoderule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的公共部分：子类只需按位置返回填好内容的 {@link ViewHolder}。
 */
public abstract class AppBaseAdapter<T> extends BaseAdapter {

    protected List<T> datas;
    protected Context context;

    public AppBaseAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list never asks getItem or getView for a position.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewHolder(position, convertView, parent).getConvertView();
    }

    public abstract ViewHolder getViewHolder(int position, View convertView, ViewGroup parent);
}
