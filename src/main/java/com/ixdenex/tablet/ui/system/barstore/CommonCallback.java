/*
 * Single-method callback through which BarDataHelper hands back loaded counter data.
 */
package com.ixdenex.tablet.ui.system.barstore;

public interface CommonCallback<T> {
    void onCallback(T t);
}
