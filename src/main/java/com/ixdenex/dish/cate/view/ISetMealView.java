/*
 * Contract implemented by CombineSetMealDialog: receives the mandatory, optional and previously
 * selected set-meal lists, and shows a titled tip.
 */
package com.ixdenex.dish.cate.view;

import com.ixdenex.dish.inner.widget.setmeal.combine.entity.SetMealEty;

import java.util.List;

public interface ISetMealView {

    void onLoadSetMeal(List<SetMealEty> mandatoryList, List<SetMealEty> optionalList, List<SetMealEty> oldSelectList);

    void showTipsDialog(String title, String description);
}
