/*
 * Base for request callbacks used with addSubscription. Subclasses implement onSuccess and may
 * replace onFailure, while the dialog handling and error translation stay here.
 */
package com.ixdenex.base.framework.rx;

import android.app.Dialog;

import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.exception.ExceptionEngine;

import rx.Subscriber;

/**
 * Subscriber of one request: shows the given loading dialog while it runs, hands the result to
 * onSuccess and an error, as a readable message, to onFailure. onCompleted runs after an error as
 * well, so the steps that follow a request (closing dialogs, the next request) always run.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private Dialog mDialog;

    public RxSubscriber() {
    }

    public RxSubscriber(Dialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on the thread that calls subscribe, before subscribeOn moves the work, so
        // the dialog is shown from the caller's thread. The isShowing check avoids showing a
        // shared dialog twice.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // ExceptionEngine turns the error into an ApiException, and only its message reaches
        // onFailure.
        dismissDialog();
        ApiException apiException = ExceptionEngine.handleException(e);
        onFailure(apiException.getMsg());
        onCompleted();
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    private void dismissDialog() {
        // Guarded, so the second call that onCompleted makes after onError does nothing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    protected abstract void onSuccess(T t);

    /**
     * Shows the message; an empty message shows nothing.
     */
    protected void onFailure(String msg) {
        if (msg != null && msg.length() > 0) {
            ToastUtil.showShort(msg);
        }
    }
}
