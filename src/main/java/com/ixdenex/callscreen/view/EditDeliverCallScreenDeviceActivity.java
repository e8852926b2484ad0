/*
 * Edits one call screen's settings. updateView reads the device from the intent and shows its
 * enabled state, display mode and voice flag, and the save button writes them back and closes the
 * page. Shown values come from the live client map first, then from the stored ViceDeviceInfo row,
 * and otherwise default to mode 1 with voice off. save() pushes the same values, in order, into
 * the live DeviceModel, the stored row, a refresh event and a JSON state message sent through
 * ServiceHelper. The back area leaves without saving.
 */
package com.ixdenex.callscreen.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ViceDeviceInfoBiz;
import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.nanohttpd.refresh.LocalRefreshState;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;

import calsavel.bean.ViceDeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 叫号屏 (取餐屏) 设备设置：启用/停用，叫号屏显示模式 (1/2/3)，是否语音叫号。
 * 保存后更新在线设备、本地设备表，并通过主副机服务把状态发给叫号屏。
 */
public class EditDeliverCallScreenDeviceActivity extends BaseActivity {

    /**
     * ServiceHelper.updateKdsPrintPrinter 的操作类型：叫号屏
     */
    private static final int OPERATE_CALL_SCREEN = 8;
    /**
     * 叫号屏状态 (开关、模式、语音)
     */
    private static final int CALL_SCREEN_STATE = 9;

    @BindView(R.id.head_layout_back_tv)
    TextView headLayoutBackTv;
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_open_kds_rb)
    RadioButton rbOpenKdsRb;
    @BindView(R.id.rb_close_kds_rb)
    RadioButton rbCloseKdsRb;
    @BindView(R.id.tv_serialport_com)
    TextView tvSerialportCom;
    @BindView(R.id.kds_name_et)
    EditText kdsNameEt;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.kds_setting_ll)
    LinearLayout kdsSettingLl;
    @BindView(R.id.btn_unt)
    Button btnUnt;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_snTitle)
    TextView tvSnTitle;
    @BindView(R.id.sn_name_et)
    TextView snNameEt;
    @BindView(R.id.ll_sn)
    LinearLayout llSn;
    @BindView(R.id.rg_setting_call)
    RadioGroup rgSettingCall;
    @BindView(R.id.rg_open_call)
    RadioGroup rgOpenCall;
    @BindView(R.id.rb_screen_model1)
    RadioButton rbScreenModel1;
    @BindView(R.id.rb_screen_model2)
    RadioButton rbScreenModel2;
    @BindView(R.id.rb_screen_model3)
    RadioButton rbScreenModel3;
    @BindView(R.id.rb_open_call)
    RadioButton rbOpenCall;
    @BindView(R.id.rb_open_not_call)
    RadioButton rbOpenNotCall;

    private KdsDevicesModel mKdsDevicesModel;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_call_screen;
    }

    @Override
    protected void updateView() {
        // The KDS_INFO extra must be a KdsDevicesModel; start() puts it there, and any other type
        // makes this cast throw.
        mKdsDevicesModel = (KdsDevicesModel) getIntent().getSerializableExtra("KDS_INFO");
        headLayoutBackTv.setText(com.ixdenex.base.R.string.kds_screen_call_num);
        String sn = mKdsDevicesModel.getDeviceNum();
        snNameEt.setText(sn);

        boolean isOpen = mKdsDevicesModel.getDevicesStatus();
        rbOpenKdsRb.setChecked(isOpen);
        rbCloseKdsRb.setChecked(!isOpen);

        DeviceModel deviceModel = BaseApp.getInstance().appAllAliveCallScreenClient.get(sn);
        // A live client wins over the stored row: its mode and voice flag are used even when the
        // table holds different values.
        int screenMode = deviceModel == null ? 1 : deviceModel.voiceCallConfig;
        boolean openVoiceCall = deviceModel != null && deviceModel.openVoiceCall;
        ViceDeviceInfo info = IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).load(sn);
        if (deviceModel == null && info != null) {
            screenMode = info.getVoiceCallConfig();
            openVoiceCall = info.getOpenVoiceCall();
        }
        // Any mode other than 2 or 3, for example 0, selects mode 1, which matches the fallback in
        // getSelectedScreenMode.
        rbScreenModel1.setChecked(screenMode != 2 && screenMode != 3);
        rbScreenModel2.setChecked(screenMode == 2);
        rbScreenModel3.setChecked(screenMode == 3);
        rbOpenCall.setChecked(openVoiceCall);
        rbOpenNotCall.setChecked(!openVoiceCall);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                finish();
            }
        });
        llActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Maps the radio buttons back to 1, 2 or 3, returning 1 whenever neither 2 nor 3 is checked.
     */
    private int getSelectedScreenMode() {
        if (rbScreenModel2.isChecked()) {
            return 2;
        } else if (rbScreenModel3.isChecked()) {
            return 3;
        }
        return 1;
    }

    private void save() {
        boolean isOpen = rbOpenKdsRb.isChecked();
        int screenMode = getSelectedScreenMode();
        boolean openVoiceCall = rbOpenCall.isChecked();
        String sn = mKdsDevicesModel.getDeviceNum();
        mKdsDevicesModel.setDevicesStatus(isOpen);

        // 在线设备
        DeviceModel deviceModel = BaseApp.getInstance().appAllAliveCallScreenClient.get(sn);
        String ip = "";
        if (deviceModel != null) {
            // The live DeviceModel in appAllAliveCallScreenClient is changed in place, so anything
            // reading that map sees the new values at once; its ip is preferred for the message.
            deviceModel.isOpen = isOpen;
            deviceModel.voiceCallConfig = screenMode;
            deviceModel.openVoiceCall = openVoiceCall;
            ip = deviceModel.ip;
        }
        // 本地设备表
        ViceDeviceInfo viceDeviceInfo = IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).load(sn);
        // A device with no stored row is not inserted here; only an existing row is updated, with
        // isOpen stored as 1 or 0.
        if (viceDeviceInfo != null) {
            viceDeviceInfo.setIsOpen(isOpen ? 1 : 0);
            viceDeviceInfo.setVoiceCallConfig(screenMode);
            viceDeviceInfo.setOpenVoiceCall(openVoiceCall);
            IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).update(viceDeviceInfo);
            // The stored ip is used only when the live device gave none, so a device missing from
            // the live map still reports its stored address.
            if (ip == null || ip.isEmpty()) {
                ip = viceDeviceInfo.getIp();
            }
        }
        // Posts the string Refresh under the tag vice_call_screen_refresh, so only subscribers
        // registered for that tag receive it.
        EventBus.getDefault().post("Refresh", "vice_call_screen_refresh");
        LocalRefreshState.notifyAllClientCount();

        // 发给叫号屏：{sn: {ISONLINE, DEVICEIP, SCREENMODE, ISPLAY}}
        Map<String, String> state = new HashMap<>();
        // Example: device A1 enabled, mode 2, voice off and no ip gives
        // {"A1":{"ISONLINE":"1","DEVICEIP":"","SCREENMODE":"2","ISPLAY":"0"}}. HashMap fixes no
        // key order, so the fields may appear in another order.
        state.put("ISONLINE", isOpen ? "1" : "0");
        // ip can be null from either source, so it is sent as an empty string rather than null.
        state.put("DEVICEIP", ip == null ? "" : ip);
        state.put("SCREENMODE", String.valueOf(screenMode));
        state.put("ISPLAY", openVoiceCall ? "1" : "0");
        Map<String, Map<String, String>> devicesMap = new HashMap<>();
        devicesMap.put(sn, state);
        ServiceHelper.getInstance().updateKdsPrintPrinter(OPERATE_CALL_SCREEN, CALL_SCREEN_STATE, JSON.toJSONString(devicesMap));
    }

    public static void start(Context context, IKdsDevicesModel kdsDevicesModel) {
        Intent starter = new Intent();
        starter.setClass(context, EditDeliverCallScreenDeviceActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an instance already in the task and closes the
        // activities above it, instead of opening a second copy.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.putExtra("KDS_INFO", kdsDevicesModel);
        context.startActivity(starter);
    }
}
