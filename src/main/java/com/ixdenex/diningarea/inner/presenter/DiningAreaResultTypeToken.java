package com.ixdenex.diningarea.inner.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.model.DiningAreaRequestModel;

/**
 * Captures the generic type ActionResult<DiningAreaRequestModel> so Gson can deserialize it
 * despite type erasure.
 */
class DiningAreaPresenter$19 extends TypeToken<IActionResultListener.ActionResult<DiningAreaRequestModel>> {
    final DiningAreaPresenter this$0;
    
    /**
     * Holds the enclosing presenter, which the anonymous subclass keeps alive as long as this
     * token exists.
     */
    DiningAreaPresenter$19(final DiningAreaPresenter this$0) {
        super();
        this.this$0 = this$0;
    }
}
