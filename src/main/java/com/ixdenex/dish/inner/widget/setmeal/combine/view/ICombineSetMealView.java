/*
 * Callback through which a list of loaded combined set meals is handed to a view.
 */
package com.ixdenex.dish.inner.widget.setmeal.combine.view;

import com.ixdenex.dish.inner.widget.setmeal.combine.entity.SetMealEty;

import java.util.List;

public interface ICombineSetMealView {

    void onLoadSetMeal(List<SetMealEty> setMeals);

}
