/*
 * Adds to DialogFragment a lazily created loading dialog, request handling through a
 * SubscriptionHolder, and small helpers for dismissing and for the soft keyboard. mContext is
 * cached when the fragment is attached. Both the requests and the loading dialog are cleared in
 * onDestroyView, so nothing started while the dialog was open outlives its view.
 */
package com.ixdenex.base.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.framework.rx.SubscriptionHolder;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Base of the app's dialogs; each dialog builds its own view in onCreateView. Offers a loading
 * dialog, requests that are cancelled when the dialog's view goes away, and a safe dismiss.
 */
public class BaseDialogFragment extends DialogFragment {

    protected Context mContext;
    private Dialog loadingDialog;
    private final SubscriptionHolder subscriptions = new SubscriptionHolder();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        unSubscribe();
        // The loading dialog is built on the activity, not inside this view, so it is closed here
        // explicitly.
        dismissLoadingDialog();
        super.onDestroyView();
    }

    /**
     * Closes the dialog; safe to call after the screen beneath it has saved its state.
     */
    public void dismissDialog() {
        // No fragment manager means the fragment is not added, so there is nothing to dismiss.
        if (getFragmentManager() != null) {
            // Allows state loss, so a dismiss after the host has saved its state does not throw.
            dismissAllowingStateLoss();
        }
    }

    public boolean isShowing() {
        // False before the dialog exists and after it is gone.
        return getDialog() != null && getDialog().isShowing();
    }

    public void showLoadingDialog() {
        // Created once and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(getActivity());
        }
        // Skips show when the loading dialog is already on screen.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        LoadingDialogUtil.closeDialog(loadingDialog);
    }

    /**
     * Keeps the system keyboard from opening for the field (input comes from the dialog's own
     * keys or a scanner); the cursor still shows.
     */
    public void disableShowInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable, subscriber);
    }

    protected <T> void addSubscription(Observable<T> observable, Action1<T> onNext) {
        subscriptions.add(observable, onNext);
    }

    protected void unSubscribe() {
        subscriptions.clear();
    }
}
