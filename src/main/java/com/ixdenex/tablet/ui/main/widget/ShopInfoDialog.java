/*
 * Builds a closable info dialog. Its text views are filled once, when the view is created, from
 * the shop, machine and config objects held by BaseApp plus the app version name. Nothing
 * refreshes them while the dialog stays open.
 */
package com.ixdenex.tablet.ui.main.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.ConfigXml;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopperDetail;

/**
 * 门店信息弹窗：门店、机器、登录账号和版本
 */
public class ShopInfoDialog extends BaseDialogFragment {

    public static ShopInfoDialog newInstance() {
        return new ShopInfoDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shop_info, container);
        // Each of the three sources may be null and is checked on its own. A missing one leaves
        // only its own text view at the layout's default, and the others still fill.
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        MachineDetail machineDetail = BaseApp.getInstance().getMachineDetail();
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        if (shopperDetail != null) {
            ((TextView) view.findViewById(R.id.tv_shop_name)).setText(shopperDetail.getShopName());
        }
        if (machineDetail != null) {
            ((TextView) view.findViewById(R.id.tv_machine_name)).setText(machineDetail.getMachineName());
        }
        if (configXml != null) {
            ((TextView) view.findViewById(R.id.tv_account)).setText(configXml.getWorkerNum());
        }
        ((TextView) view.findViewById(R.id.tv_version)).setText(VersionUtil.getVersionName(BaseApp.context));
        // The close icon's id comes from the base module's resources, so the dialog layout must
        // contain a view with that id for this lookup to find it.
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
