/*
 * Chooses a dialog by the model's runtime class and builds it with a fresh instance each time, so
 * no state is shared between calls. Device models get the dish dialog, retire info gets the retire
 * prompt, and retire results get the result dialog.
 */
package com.ixdenex.kds.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.ixdenex.kds.model.IBaseModel;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.kds.model.RetireInfo;
import com.ixdenex.kds.model.RetireResultInfo;

public class KdsDialogFactory implements IKdsDialog {



    @Override
    public AlertDialog createDialog(Context context, IBaseModel model, IKdsDialogAction action) {
        if (model instanceof KdsDevicesModel) {
            return new KdsDishDialog().createDialog(context,model,action);
        } else if (model instanceof RetireInfo) {
            return new RetireDishDialog().createDialog(context,model,action);

        }else if (model instanceof RetireResultInfo){
            return new RetireDishResultDialog().createDialog(context,model,action);
        }
        // Any other model type, including null, yields null, so callers must check the result
        // before using it.
        return null;
    }
}
