/*
 * Loads the guest display model from SpUtil, and the serial flag, port and baud rate from the app
 * config's client. These fill the radio buttons and text fields, and the port and baud rows show
 * only while serial is on. Confirm writes both stores back, shows a toast and closes. The model is
 * kept as one of six string tokens, so updateView and selectedDevices must use the same tokens.
 */
package com.ixdenex.setting.print.guest;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.yhz.dinner.R;

import calsavel.bean.Client;
import calsavel.bean.ConfigXml;

/**
 * 客显设置：客显设备型号（存 GuestDevices），是否走串口及串口号、波特率（存在本机配置的 client 里）。
 * 主界面启动时按这些设置初始化客显。
 */
public class GuestSettingActivity extends BaseActivity {

    /**
     * This is the preference key for the model token; renaming it loses any saved choice.
     */
    static final String KEY_GUEST_DEVICES = "GuestDevices";

    TextView tvTitle;
    EditText com_port;
    EditText buad_rate;
    RadioButton rb_posin_mini;
    RadioButton rb_q_pos;
    RadioButton rb_pos70;
    RadioButton rb_inxPos;
    RadioButton rb_peaceful_home;
    RadioButton rb_other_guest;
    TextView tv_serialport_com;
    TextView tv_serialport_buadRate;
    RadioButton rbStartVicescreenYes;
    RadioButton rbStartVicescreenNo;
    RadioGroup rgChoose;
    FrameLayout llGuestShow;
    RelativeLayout rlComPort;
    RelativeLayout rlBuadRate;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_guest_setting;
    }

    @Override
    protected void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.guest_setting));
        // With nothing saved, the default is "other_devices". Any unknown token also falls through
        // to the "other" radio button.
        String devices = SpUtil.getString(KEY_GUEST_DEVICES, "other_devices");
        if ("posin_mini".equals(devices)) {
            rb_posin_mini.setChecked(true);
        } else if ("q_pos".equals(devices)) {
            rb_q_pos.setChecked(true);
        } else if ("POS70".equals(devices)) {
            rb_pos70.setChecked(true);
        } else if ("InxPos".equals(devices)) {
            rb_inxPos.setChecked(true);
        } else if ("PEASEFUL_HOME".equals(devices)) {
            rb_peaceful_home.setChecked(true);
        } else {
            rb_other_guest.setChecked(true);
        }
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        // Either the config or its client may be absent. Serial then reads as off and both fields
        // show empty text.
        Client client = configXml == null ? null : configXml.getClient();
        // Only the exact string "true" turns serial on; null or any other text means off.
        boolean serport = client != null && "true".equals(client.getIsSerport());
        if (serport) {
            rbStartVicescreenYes.setChecked(true);
        } else {
            rbStartVicescreenNo.setChecked(true);
        }
        com_port.setText(client == null || client.getSerialPort() == null ? "" : client.getSerialPort());
        buad_rate.setText(client == null || client.getBuadRate() == null ? "" : client.getBuadRate());
        showSerialPort(serport);
        // The listener reads the Yes button rather than checkedId, so any change in the group
        // re-evaluates visibility. The initial visibility was already set by the direct call
        // above.
        rgChoose.setOnCheckedChangeListener((group, checkedId) -> showSerialPort(rbStartVicescreenYes.isChecked()));
    }

    private void showSerialPort(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        rlComPort.setVisibility(visibility);
        rlBuadRate.setVisibility(visibility);
    }

    /**
     * Checks the buttons in a fixed order and returns the first checked one. If none is checked,
     * it returns "other_devices", matching the default in updateView.
     */
    private String selectedDevices() {
        if (rb_posin_mini.isChecked()) {
            return "posin_mini";
        } else if (rb_q_pos.isChecked()) {
            return "q_pos";
        } else if (rb_pos70.isChecked()) {
            return "POS70";
        } else if (rb_inxPos.isChecked()) {
            return "InxPos";
        } else if (rb_peaceful_home.isChecked()) {
            return "PEASEFUL_HOME";
        }
        return "other_devices";
    }

    private void save() {
        SpUtil.putString(KEY_GUEST_DEVICES, selectedDevices());
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        // Without a loaded config, only the model token is saved, yet the success toast still
        // shows and the screen still closes.
        if (configXml != null) {
            Client client = configXml.getClient();
            // A missing client is created and attached, so the serial settings always have a place
            // to go.
            if (client == null) {
                client = new Client();
                configXml.setClient(client);
            }
            client.setIsSerport(rbStartVicescreenYes.isChecked() ? "true" : "false");
            // Port and baud are stored as trimmed text with no checks, so a blank field is saved
            // as "".
            client.setSerialPort(com_port.getText().toString().trim());
            client.setBuadRate(buad_rate.getText().toString().trim());
            BaseApp.getInstance().saveConfig(configXml);
        }
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
        finish();
    }

    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.ll_activity_back) {
            finish();
        } else if (id == R.id.btn_admit_setting) {
            save();
        } else if (id == R.id.com_port || id == R.id.buad_rate) {
            // Tapping either input explicitly gives it focus.
            view.requestFocus();
        }
    }
}
