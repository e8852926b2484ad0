/*
 * Presenter for the module screen, typed against an empty view interface and an empty model; it
 * builds a fresh model and loads no data.
 */
package com.ixdenex.setting.module.presenter;

import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.setting.module.model.ModuleModel;
import com.ixdenex.setting.module.view.IModuleView;

public class ModulePresenter extends MVPPresenter<IModuleView, ModuleModel> {
    @Override
    protected ModuleModel createModel() {
        return new ModuleModel();
    }

    @Override
    protected void initData() {

    }
}
