/*
 * Declares the view, model and presenter contracts for valid reservations by reusing the
 * untreated-reservation contracts, adding no methods.
 */
package com.ixdenex.reserve.inner.valid;

import com.ixdenex.reserve.inner.untreated.ReserveUntreatedContract;

/**
 * 有效预订
 */
public interface ValidOrderContract {

    interface IView extends ReserveUntreatedContract.IView {
    }

    interface IModel extends ReserveUntreatedContract.IModel {

    }

    interface IPresenter extends ReserveUntreatedContract.IPresenter {

    }
}
