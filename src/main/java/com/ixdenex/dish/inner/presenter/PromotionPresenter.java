/*
 * Presenter for the dish promotion view; createModel returns null and initData does nothing.
 */
package com.ixdenex.dish.inner.presenter;

import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.dish.inner.model.PromotionModel;
import com.ixdenex.dish.inner.view.IPromotionView;

/**
 * 菜品促销
 */
public class PromotionPresenter extends MVPPresenter<IPromotionView, PromotionModel> {

    @Override
    protected PromotionModel createModel() {
        return null;
    }

    @Override
    protected void initData() {

    }

}
