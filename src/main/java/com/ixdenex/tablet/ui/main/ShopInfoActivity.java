/*
 * Fills the shop-info screen from app-wide state. The shop and machine names come from BaseApp's
 * cached details, and one device list is merged from BaseApp's live client maps and the KDS
 * service. DeviceModel entries are converted to IKdsDevicesModel so every source shares one
 * adapter. updateView builds the list once and nothing here refreshes it while the screen stays
 * open.
 */
package com.ixdenex.tablet.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.kdsapi.IKdsMangerService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.adapter.ShopInfoAdapter;
import com.norlarix.remote.DeviceModel;

import calsavel.bean.MachineDetail;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 主机（开启主副机）的门店信息：门店、本机，以及已连接的副机、后厨/传菜屏、点单台、取餐箱
 */
public class ShopInfoActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected void updateView() {
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        MachineDetail machineDetail = BaseApp.getInstance().getMachineDetail();
        // Either detail can be null, in which case that label keeps whatever text the layout gives
        // it.
        if (shopperDetail != null) {
            ((TextView) findViewById(R.id.tv_shop_name)).setText(shopperDetail.getShopName());
        }
        if (machineDetail != null) {
            ((TextView) findViewById(R.id.tv_machine_name)).setText(machineDetail.getMachineName());
        }
        findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        BaseApp app = BaseApp.getInstance();
        // Rows are added in this order: sub clients, KDS devices, order screens, then call
        // screens.
        List<IKdsDevicesModel> devices = new ArrayList<>();
        devices.addAll(toModels(app.allAliveSubClient.values()));
        IKdsMangerService kdsService = IManager.ManagerFactory.getService(IKdsMangerService.class);
        // The KDS service lookup can return null, in which case its devices are left out and the
        // other groups still show.
        if (kdsService != null) {
            devices.addAll(kdsService.getKdsDevices());
        }
        devices.addAll(toModels(app.appAllAliveOrderScreenClient.values()));
        devices.addAll(toModels(app.appAllAliveCallScreenClient.values()));

        RecyclerView rvDevice = findViewById(R.id.rv_device);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        ShopInfoAdapter adapter = new ShopInfoAdapter();
        rvDevice.setAdapter(adapter);
        // The flag is true only when appAllAliveKdsBiographyClient has at least one entry. Those
        // clients are passed only as this flag and are not added as rows.
        adapter.replaseData(devices, !app.appAllAliveKdsBiographyClient.isEmpty());
    }

    /**
     * Copies name, number, type and open state field for field. An empty collection yields an
     * empty list.
     */
    private static List<IKdsDevicesModel> toModels(Collection<DeviceModel> deviceModels) {
        List<IKdsDevicesModel> models = new ArrayList<>();
        for (DeviceModel deviceModel : deviceModels) {
            KdsDevicesModel model = new KdsDevicesModel();
            model.setDevcieName(deviceModel.deviceName);
            model.setDeviceNum(deviceModel.deviceNum);
            model.setDeviceType(deviceModel.deviceType);
            model.setDevicesStatus(deviceModel.isOpen);
            models.add(model);
        }
        return models;
    }
}
