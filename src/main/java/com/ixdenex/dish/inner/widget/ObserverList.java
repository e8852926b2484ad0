/*
 * An ArrayList that calls every registered IChangeListener after the overridden add, remove,
 * addAll(index, ...), removeRange and removeAll, whether or not the list actually changed. The
 * WithOutToLiten methods call the superclass directly, so a caller can fill or empty the list
 * without callbacks. Listeners run synchronously on the calling thread in the order they were
 * registered.
 */
package com.ixdenex.dish.inner.widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 被观察数组
 * @param <T> 数据结构
 */
public class ObserverList<T> extends ArrayList<T> {
    /**
     * Duplicates are allowed, so a listener added twice is called twice on each change.
     */
    private List<IChangeListener> lists = new ArrayList<>();

    @Override
    public boolean add(T t) {
        boolean result = super.add(t);
        sendMessage();
        return result;
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        sendMessage();
    }

    @Override
    public T remove(int index) {
        T result = super.remove(index);
        sendMessage();
        return result;
    }

    @Override
    public boolean remove(Object o) {
        // Notifies even when nothing was removed. Removing an absent element still fires onChange.
        boolean result = super.remove(o);
        sendMessage();
        return result;
    }

    @Override
    public boolean addAll(int index, Collection c) {
        boolean result = super.addAll(index, c);
        sendMessage();
        return result;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        sendMessage();
    }


    @Override
    public boolean removeAll(Collection c) {
        boolean result = super.removeAll(c);
        sendMessage();
        return result;
    }

    public void addListener(IChangeListener listener) {
        lists.add(listener);
    }

    public void removeListener(IChangeListener listener) {
        // A null argument is ignored. Otherwise only the first occurrence of the listener is
        // removed.
        if (listener != null) {
            lists.remove(listener);
        }
    }

    private void sendMessage() {
        // A listener must not add or remove listeners inside onChange, because this for-each loop
        // over an ArrayList would then throw ConcurrentModificationException.
        for (IChangeListener listener : lists) {
            listener.onChange();
        }
    }

    /**
     * 增加数据并且不触发监听器
     * @param t 元素
     */
    public void addWithOutToLiten(T t) {
        // Calls super.add directly, so the overridden add and its notification are skipped.
        super.add(t);
    }

    /**
     * 增加数据并且不触发监听器
     * @param c 列表
     */
    public void addAllWithOutToLiten(Collection c) {
        super.addAll(c);
    }

    /**
     * 清除数据并且不触发监听器
     */
    public void clearWithOutToLiten() {
        super.clear();
    }

    public interface IChangeListener {
        void onChange();
    }
}
