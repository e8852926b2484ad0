/*
 * Tracks failed order updates, one entry per external order id, in a single shared list. Adding an
 * id that is already present increments that entry's count instead of storing a second copy.
 * Removing an id drops its entry. Matching depends on UpdateOrderFailBean equality, because each
 * call builds a fresh bean from the id.
 */
package com.ixdenex.koubei.util;

import com.ixdenex.koubei.bean.UpdateOrderFailBean;

import java.util.Vector;

public class UpdateOrderFailBeanCache {

    private volatile Vector<UpdateOrderFailBean> updateFailCacheList = new Vector<>();

    private UpdateOrderFailBeanCache() {
        if (updateFailCacheList == null) {
            updateFailCacheList = new Vector<>();
        }
    }

    private static UpdateOrderFailBeanCache instance;

    public static UpdateOrderFailBeanCache getInstance() {
        if (instance == null) {
            synchronized (UpdateOrderFailBeanCache.class) {
                if (instance == null) {
                    instance = new UpdateOrderFailBeanCache();
                }
            }
        }
        return instance;
    }

    /**
     * A new id is stored with the count its constructor gives. A repeated id has its stored entry
     * located through equals, and its count is raised by one.
     */
    public synchronized void addUpdateFailCache(String extOrderId) {
        UpdateOrderFailBean bean = new UpdateOrderFailBean(extOrderId);
        if (!updateFailCacheList.contains(bean)) {
            updateFailCacheList.add(bean);
        } else {
            int i = updateFailCacheList.indexOf(bean);
            if (i > -1) {
                int count = updateFailCacheList.get(i).getCount();
                updateFailCacheList.get(i).setCount(count + 1);
            }
        }

    }

    /**
     * Removing an id that is not present does nothing.
     */
    public synchronized void removeUpdateFailCache(String extOrderId) {
        UpdateOrderFailBean bean = new UpdateOrderFailBean(extOrderId);
        int i = updateFailCacheList.indexOf(bean);
        if (i > -1) {
            updateFailCacheList.remove(i);
        }
    }

    /**
     * Returns the live Vector held in the field, so callers see later additions and removals, and
     * their own changes reach the cache.
     */
    public synchronized Vector<UpdateOrderFailBean> getUpdateFailCacheList() {
        return updateFailCacheList;
    }
}
