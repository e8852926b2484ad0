/*
 * Implements the KDS view service. It opens the KDS settings screen and shows a retire-dish dialog
 * built by KdsDialogFactory, with its message taken from a string resource. The dialog's confirm
 * action looks up the manager service registered under IKdsMangerService and asks it to send a
 * retire message.
 */
package com.ixdenex.kds.impl;

import android.content.Context;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.kds.model.IBaseModel;
import com.ixdenex.kds.model.RetireInfo;
import com.ixdenex.kds.view.KdsSettingActivity;
import com.ixdenex.kds.view.dialog.IKdsDialog;
import com.ixdenex.kds.view.dialog.KdsDialogFactory;
import com.ixdenex.kdsapi.IKdsMangerService;
import com.ixdenex.kdsapi.IKdsViewService;

import calsavel.bean.Item;

import java.util.List;

public class KdsViewService implements IKdsViewService {
    @Override
    public void openKdsDevices(Context context) {
        KdsSettingActivity.start(context);
    }

    @Override
    public void showRetireDishDialog(Context context, List<Item> data, final IKdsViewAction mIKdsViewAction) {
        // The message comes from R.string.kds_make_ing through StringXmlUtil and is wrapped in a
        // RetireInfo model, which the factory uses to build the dialog.
        String errorMsg = StringXmlUtil.getInstance().getString(R.string.kds_make_ing);
        RetireInfo model = new RetireInfo(errorMsg);
        KdsDialogFactory factory = new KdsDialogFactory();
        factory.createDialog(context, model, new IKdsDialog.IKdsDialogAction() {
            @Override
            public void onConfirmListener(IBaseModel model) {
                // The manager service is resolved only when confirm is pressed. It therefore
                // relies on the registration done in KdsAppLike.onCreate still being in place.
                IKdsMangerService mIKdsViewService = IManager.ManagerFactory.getService(IKdsMangerService.class);
                mIKdsViewService.sendRetireMessageToKdsDevice(new IKdsMangerService.IKdsMangerAction() {
                    @Override
                    public void onKdsAcitonResult(boolean isSuccess, Object newOrders) {

                    }
                });
            }
        }).show();
    }

    @Override
    public void showRetireDishResult(Context context, boolean isSuccess, String msg) {

    }

    @Override
    public void showRetireDishFromKds(Context context) {

    }
}
