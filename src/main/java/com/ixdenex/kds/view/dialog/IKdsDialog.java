/*
 * Contract for building an `AlertDialog` from a model, with a confirm callback that gets a model
 * back.
 */
package com.ixdenex.kds.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.ixdenex.kds.model.IBaseModel;

public interface IKdsDialog {
    interface IKdsDialogAction {
        void onConfirmListener(IBaseModel model);
    }
    AlertDialog createDialog(Context context, IBaseModel model, IKdsDialogAction action);
}
