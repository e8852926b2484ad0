/*
 * Property screen contract: receives two property lists, refreshes its display by a count, and
 * reports its property type.
 */
package com.ixdenex.dish.cate.view;

import calsavel.bean.GoodsPropEty;

import java.util.List;

public interface ISetMealPropertyView {

    void setData(List<GoodsPropEty> propEtyList, List<GoodsPropEty> itemPropList);

    void refreshPropsView(int refreshCount);

    int getPropertyType();
}
