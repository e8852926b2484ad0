/*
 * Callbacks a view implements to show or hide a loading dialog and to receive a loaded
 * SortPromotion list.
 */
package com.ixdenex.setting.goods.estimate.view;

import calsavel.bean.SortPromotion;

import java.util.List;

public interface IGoodsSortView {
    void showLoadDialog(String msg);

    void hideLoadDialog();

    void loadGoodsSort(List<SortPromotion> promotionList);
}
