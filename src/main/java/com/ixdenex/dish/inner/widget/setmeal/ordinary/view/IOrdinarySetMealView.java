/*
 * Callbacks through which the set-meal presenter drives the loading dialog and shows the
 * replacement list, an empty state or a failure.
 */
package com.ixdenex.dish.inner.widget.setmeal.ordinary.view;

import calsavel.bean.GroupPackageItem;

import java.util.List;

public interface IOrdinarySetMealView {
    void showReplaceGoodsEmptyView();

    void hideLoadDialog();

    void showLoadDialog(String loading);

    void findReplaceGoodsFail();

    void findReplaceGoodsSuccess(List<GroupPackageItem> groupPackageItems);
}
