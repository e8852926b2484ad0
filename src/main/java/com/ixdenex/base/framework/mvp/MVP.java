/*
 * Only the presenter side is declared; each implementation chooses its view type V.
 */
package com.ixdenex.base.framework.mvp;

/**
 * Contracts of the MVP layer: a presenter is attached to its view once the view is ready and
 * detached when the view goes away.
 */
public interface MVP {

    interface Presenter<V> {
        void attachView(V view);

        void detachView();
    }
}
