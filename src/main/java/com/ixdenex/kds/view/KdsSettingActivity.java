/*
 * Lists the kitchen screens held in BaseApp's alive-client map and lets the user enable or edit
 * them. The list is rebuilt from that map on every resume and after every action, so the map, not
 * the adapter, holds the real state. Each DeviceModel is copied into a new KdsDevicesModel row,
 * and enabling writes to the shared DeviceModel directly.
 */
package com.ixdenex.kds.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.mvp.SpaceItemDecoration;
import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.kds.view.adapter.KdsDevciesAdapter;
import com.ixdenex.kds.view.dialog.KdsDialogFactory;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.norlarix.remote.DeviceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * KDS 设置：列出在线的后厨屏。停用的设备点“启用”即启用；已启用的设备点“编辑”选择它显示的菜品。
 */
public class KdsSettingActivity extends BaseActivity {

    /** 列表类型：后厨屏 */
    private static final int KDS_TYPE_KITCHEN = 3;

    private KdsDevciesAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, KdsSettingActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as the application, and throws without it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_kds_setting;
    }

    @Override
    protected void updateView() {
        ((TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(com.ixdenex.base.R.string.kds_setting);
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        RecyclerView rvDevices = findViewById(R.id.kds_devices_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDevices.setLayoutManager(manager);
        rvDevices.addItemDecoration(new SpaceItemDecoration(10));
        // The callback's type argument is ignored, so every click goes to onEdit.
        adapter = new KdsDevciesAdapter((devicesModel, type) -> onEdit(devicesModel), KDS_TYPE_KITCHEN, null);
        rvDevices.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        List<IKdsDevicesModel> models = new ArrayList<>();
        for (DeviceModel deviceModel : BaseApp.getInstance().appAllAliveKdsKitchenClient.values()) {
            KdsDevicesModel model = new KdsDevicesModel();
            model.setDevcieName(deviceModel.deviceName);
            model.setDeviceNum(deviceModel.deviceNum);
            model.setDeviceType(deviceModel.getDeviceType());
            model.setDevicesStatus(deviceModel.isOpen);
            models.add(model);
        }
        // Rows are new objects on each refresh, so a row passed to onEdit is only a snapshot of
        // its device.
        adapter.replaseData(models);
    }

    private void onEdit(IKdsDevicesModel devicesModel) {
        // The device is looked up again by number because the row is a copy. It is null if the
        // screen went away after the list was built, and the refresh then drops its row.
        DeviceModel device = BaseApp.getInstance().appAllAliveKdsKitchenClient.get(devicesModel.getDeviceNum());
        if (!devicesModel.getDevicesStatus()) {
            if (device != null) {
                device.isOpen = true;
            }
            refresh();
            return;
        }
        // The cast holds because refresh only creates KdsDevicesModel rows. A null dialog means
        // none was shown, so the list refreshes at once; otherwise the dialog's callback refreshes
        // it.
        AlertDialog dialog = new KdsDialogFactory().createDialog(this, (KdsDevicesModel) devicesModel, model -> refresh());
        if (dialog == null) {
            refresh();
        }
    }
}
