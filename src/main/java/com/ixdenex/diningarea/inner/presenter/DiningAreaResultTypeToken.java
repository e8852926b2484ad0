/*
 * A named Gson TypeToken subclass for ActionResult<DiningAreaRequestModel> that also carries a
 * DiningAreaPresenter.
 */
package com.ixdenex.diningarea.inner.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.model.DiningAreaRequestModel;

/**
 * Captures the generic type ActionResult<DiningAreaRequestModel> so Gson can deserialize it
 * despite type erasure.
 */
class DiningAreaResultTypeToken extends TypeToken<IActionResultListener.ActionResult<DiningAreaRequestModel>> {
    /**
     * Not part of the captured type. It is only stored.
     */
    final DiningAreaPresenter presenter;
    
    /**
     * Holds the enclosing presenter, which the anonymous subclass keeps alive as long as this
     * token exists.
     */
    DiningAreaResultTypeToken(final DiningAreaPresenter presenter) {
        // TypeToken's protected constructor reads this class's generic superclass, which is why a
        // concrete subclass with fixed type arguments is used.
        super();
        this.presenter = presenter;
    }
}
