/*
 * Backs a ListView with dataList. getView inflates a row only when no recycled one is given, and
 * always calls onInitView to fill it. Subclasses call get inside onInitView to find child views.
 * These are cached in a SparseArray kept as the row's tag, so each id is looked up once per row.
 */
package com.ixdenex.base.framework.mvp;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter whose rows are built from the layout getContentView names and filled in
 * onInitView; get(view, id) finds a row's child views once and keeps them on the row.
 */
public abstract class BaseHolderAdapter<T> extends BaseAdapter {

    protected Context context;
    public List<T> dataList;

    public BaseHolderAdapter(Context context) {
        this.context = context;
    }

    public BaseHolderAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent with attachToRoot false, so the row gets the parent's layout
            // params while the ListView adds it itself.
            convertView = LayoutInflater.from(context).inflate(getContentView(position), parent, false);
        }
        // Called for new and recycled rows alike, so it has to set every part of the row for this
        // position.
        onInitView(convertView, position);
        return convertView;
    }

    /**
     * The child view with the given id of a row.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V get(View view, int id) {
        Object tag = view.getTag();
        SparseArray<View> views;
        // A tag of any other type is replaced, so rows filled through get cannot keep a tag of
        // their own.
        if (tag instanceof SparseArray) {
            views = (SparseArray<View>) tag;
        } else {
            views = new SparseArray<>();
            view.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = view.findViewById(id);
            // A missing id is stored as null and looked up again on the next call.
            views.put(id, child);
        }
        return (V) child;
    }

    public abstract int getContentView(int position);

    public abstract void onInitView(View view, int position);
}
