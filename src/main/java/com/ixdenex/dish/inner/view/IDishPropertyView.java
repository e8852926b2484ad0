/*
 * Callback for a property picker: receives all and selected properties, supplies its item,
 * refreshes prices.
 */
package com.ixdenex.dish.inner.view;

import calsavel.bean.GoodsPropEty;
import calsavel.bean.Item;

import java.util.List;

public interface IDishPropertyView {
    void setData(List<GoodsPropEty> list, List<GoodsPropEty> selectedList);

    void showToast(String message);

    Item getItem();

    void refreshPropsMenu(int realPrice);
}
