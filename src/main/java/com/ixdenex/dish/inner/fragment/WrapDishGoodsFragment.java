/*
 * Adds only a static factory to DishGoodsFragment and inherits all its behaviour.
 */
package com.ixdenex.dish.inner.fragment;

public class WrapDishGoodsFragment extends DishGoodsFragment {


    public static WrapDishGoodsFragment newInstance() {
        return new WrapDishGoodsFragment();
    }


}
