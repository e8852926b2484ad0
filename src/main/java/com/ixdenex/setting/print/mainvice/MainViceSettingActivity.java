/*
 * Provides the settings screen that switches this device between standalone, main and vice
 * operation, and applies the choice to shared app state. updateView draws the current mode from
 * the BaseApp flags isOpenVice and isMain. onCheckedChanged only shows or hides rows as the radios
 * change, and nothing is stored until submit. On submit, onClick writes the flags, SpUtil
 * preferences and the main address, stops the local HTTP server, reloads data via initdata and
 * clears the service cache. When a vice leaves the mode, doPostHost tells the main device.
 */
package com.ixdenex.setting.print.mainvice;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixdenex.base.bean.Session;
import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.base.storage.bizdao.ViceDeviceBindBiz;
import com.ixdenex.base.storage.bizdao.ViceDeviceInfoBiz;
import com.ixdenex.kdsapi.loclaHttpApi.ViceSendToKdsService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.nanohttpd.ViceNanoHttpd;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;

import calsavel.bean.ShopDevice;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class MainViceSettingActivity extends BaseActivity {

    /**
     * Radio group for the main or vice role, shown only while the mode is switched on.
     */
    @BindView(R.id.rg_main_vice)
    RadioGroup rgMainVice;

    @BindView(R.id.ll_machine_id)
    LinearLayout llMachineId;

    @BindView(R.id.ll_machin_name)
    LinearLayout llMachineName;

    @BindView(R.id.ll_pwd)
    LinearLayout llPassword;

    /**
     * Row showing this device's own IP, visible only in the main role so vice devices can enter
     * that address.
     */
    @BindView(R.id.ll_ipaddr)
    LinearLayout mLocalIP;

    @BindView(R.id.tv_machineID)
    TextView tvMachineID;

    @BindView(R.id.tv_machineName)
    TextView tvMachineName;

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rb_is_open_main)
    RadioButton rbIsMain;

    @BindView(R.id.rb_is_open_vice)
    RadioButton rbIsVice;

    /**
     * Despite its name, this field holds the main device's IP address: updateView fills it from
     * the "IPAddress" preference, and submit validates it and saves it back.
     */
    @BindView(R.id.et_upata_pwd)
    EditText etPassword;

    @BindView(R.id.rb_open_main_vice)
    RadioButton rbOpenMainVice;

    @BindView(R.id.rb_close_main_vice)
    RadioButton rbCloseMainVice;

    @BindView(R.id.tv_localip)
    TextView mLocalIPAddr;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_or_vice;
    }


    @Override
    protected void updateView() {
        // A missing network only produces a toast here; the screen is still filled in from the
        // saved flags.
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_vice_setting));
        rbCloseMainVice.setClickable(true);
        if (BaseApp.getInstance().isOpenVice) {

            if (!HttpUtil.isNetworkConnected(this)) {
                ToastUtil.show(getApplication(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_net_work_un_use));
            }

            rbOpenMainVice.setChecked(true);
            rgMainVice.setVisibility(View.VISIBLE);
            llMachineId.setVisibility(View.VISIBLE);
            llMachineName.setVisibility(View.VISIBLE);
            llPassword.setVisibility(View.VISIBLE);

            // Main role: the address-entry row is hidden and this device's local IP is shown
            // instead.
            if (BaseApp.getInstance().isMain) {
                rbIsMain.setChecked(true);
                llPassword.setVisibility(View.GONE);
                mLocalIP.setVisibility(View.VISIBLE);
                String localIP = HttpUtil.getLocalIP(this);
                mLocalIPAddr.setText(localIP);
            } else {
                rbIsVice.setChecked(true);
                llPassword.setVisibility(View.VISIBLE);
                mLocalIP.setVisibility(View.GONE);
                // Vice role: the previously saved main address is prefilled, and it is an empty
                // field if none was stored.
                String ipAdd = SpUtil.getString("IPAddress", "");
                etPassword.setText(ipAdd);
            }

        } else {
            rbCloseMainVice.setChecked(true);
            rgMainVice.setVisibility(View.GONE);
            llMachineId.setVisibility(View.GONE);
            llMachineName.setVisibility(View.GONE);
            llPassword.setVisibility(View.GONE);
            mLocalIP.setVisibility(View.GONE);
        }

        // The machine id is shown in every mode; the name is set only when a ShopDevice with that
        // id exists, otherwise tvMachineName keeps its current text.
        String value = BaseApp.getInstance().getConfigXml().getMachineId();
        tvMachineID.setText(value);
        ShopDevice shopDevice = IManager.ManagerFactory.getService(ShopDeviceBiz.class).findFirstShopDeviceByMid(value);
        if (shopDevice != null) {
            tvMachineName.setText(shopDevice.getName());
        }

    }

    /**
     * Fires for both checking and unchecking; only the checked case acts, so a radio losing its
     * check changes nothing, and no state is saved here.
     */
    @OnCheckedChanged({R.id.rb_open_main_vice, R.id.rb_is_open_main, R.id.rb_is_open_vice, R.id.rb_close_main_vice})
    public void onCheckedChanged(CompoundButton view, boolean isCHeck) {
        switch (view.getId()) {
            case R.id.rb_open_main_vice:
                if (isCHeck) {
                    String localIP = HttpUtil.getLocalIP(this);
                    mLocalIPAddr.setText(localIP);

                    rgMainVice.setVisibility(View.VISIBLE);
                    llMachineId.setVisibility(View.VISIBLE);
                    llMachineName.setVisibility(View.VISIBLE);
                    // Only the row for the checked role is shown; the other row keeps its
                    // visibility, which is GONE after a close, so only one of the two appears.
                    if (rbIsMain.isChecked()) {
                        mLocalIP.setVisibility(View.VISIBLE);
                    } else {
                        llPassword.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rb_close_main_vice:
                if (isCHeck) {
                    rgMainVice.setVisibility(View.GONE);
                    llMachineId.setVisibility(View.GONE);
                    llMachineName.setVisibility(View.GONE);
                    llPassword.setVisibility(View.GONE);
                    mLocalIP.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_is_open_main:
                if (isCHeck) {
                    llPassword.setVisibility(View.GONE);
                    mLocalIP.setVisibility(View.VISIBLE);
                    String localIP = HttpUtil.getLocalIP(this);
                    mLocalIPAddr.setText(localIP);
                }
                break;
            case R.id.rb_is_open_vice:
                if (isCHeck) {
                    llPassword.setVisibility(View.VISIBLE);
                    mLocalIP.setVisibility(View.GONE);
                }

                break;
        }
    }

    @OnClick({R.id.btn_admit_setting, com.ixdenex.yhz.dinner.R.id.ll_activity_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_admit_setting:

                // Both branches end by calling removeMainVice, so the cached main/vice service is
                // dropped after any submit.
                if (rbOpenMainVice.isChecked()) {
                    SpUtil.putBoolean("OpenMainViceshow", true);
                    // The role flags are taken from rbIsMain, so isMain and isVice are always
                    // opposites while the mode is on.
                    boolean isMain = rbIsMain.isChecked();
                    BaseApp.getInstance().isOpenVice = true;
                    BaseApp.getInstance().isMain = isMain;
                    BaseApp.getInstance().isVice = !isMain;

                    Session.getSession().cleanUpSession();
                    if (!HttpUtil.isNetworkConnected(this)) {
                        ToastUtil.show(getApplication(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_net_work_un_use));
                    }

                    SpUtil.putBoolean("isMain", isMain);
                    // The running local server is stopped and the static reference cleared before
                    // reconfiguring, so later code sees no server.
                    if (ViceNanoHttpd.nanoHttpd != null) {
                        ViceNanoHttpd.nanoHttpd.stop();
                        ViceNanoHttpd.nanoHttpd = null;
                    }

                    // This reads the isMain value just written above, that is, the rbIsMain
                    // choice.
                    if (!BaseApp.getInstance().isMain) {
                        // Vice role: the stored vice device info and bindings are deleted before
                        // it points at a new main.
                        IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).deleteAll();
                        IManager.ManagerFactory.getService(ViceDeviceBindBiz.class).deleteAll();
                        String ipAddress = etPassword.getText().toString().trim();
                        // Only a valid IP is saved and used; on an invalid one a toast appears,
                        // but the flags and "isMain" preference written above stay set.
                        if (HttpUtil.isIP(ipAddress)) {
                            SpUtil.putString("IPAddress", ipAddress);
                            BaseApp.getInstance().MAINVICE_IP = ipAddress;
                            BaseApp.setMainviceUrl("http://" + ipAddress + ":9999/");
                            BaseApp.getInstance().initdata();
                            ServiceHelper.startViceUdpService(this);
                        } else {
                            ToastUtil.show(getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_ip_address_wrong));
                        }

                    } else {
                        ToastUtil.showToast(getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_set_for_master));
                        BaseApp.getInstance().initdata();
                    }
                } else {
                    // Mode switched off: the preference is cleared first, and what follows depends
                    // on the role that was active before this submit.
                    SpUtil.putBoolean("OpenMainViceshow", false);
                    if (BaseApp.getInstance().isOpenVice) {
                        // A main device leaving the mode only shows a toast and does not contact
                        // anyone.
                        if (BaseApp.getInstance().isMain) {
                            ToastUtil.showToast(getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_close_type_zfj));
                        } else {

                            String mainviceIp = BaseApp.getInstance().MAINVICE_IP;
                            BaseApp.getInstance().MAINVICE_IP = "127.0.0.1";
                            doPostHost(mainviceIp + ":9999", false);
                            EventBus.getDefault().post("", "hostdown");
                        }
                    }
                    // The device is reset to standalone: treated as main with the mode off.
                    BaseApp.getInstance().isOpenVice = false;
                    BaseApp.getInstance().isMain = true;
                    BaseApp.getInstance().isVice = false;
                    //安卓端删除KDS数据
                    IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).deleteAll();
                    IManager.ManagerFactory.getService(ViceDeviceBindBiz.class).deleteAll();

                    BaseApp.getInstance().initdata();
                }
                // 清掉接口缓存
                ServiceFactory.getServiceManager().removeMainVice();
                break;
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                // Back closes the screen without applying anything that is only shown in the
                // radios.
                finish();
                break;
        }
    }

    /**
     * mainviceIp is host plus port with no scheme, as built by the caller. The request body
     * carries only DEVICEMODEL for the given open state, and the subscription is registered with
     * SubscriptionManager.
     */
    public void doPostHost(String mainviceIp, boolean isOpen) {

        Map<String, Object> map = new HashMap<>();
        map.put("DEVICEMODEL", BaseApp.getSubDeviceModelString(isOpen));
        SubscriptionManager.getInstance()
                .addSubscription(ServiceFactory.findViceApiService(ViceSendToKdsService.class).doPostTOHost(mainviceIp, map),
                        new RxSubscriber() {
                            @Override
                            protected void onSuccess(Object result) {

                                // A reply counts as success only when opening and its text
                                // contains "true"; every other reply, including all replies when
                                // closing, goes to the else branch, which stops the local server.
                                if (isOpen && result.toString().contains("true")) {
                                    ToastUtil.show(MainViceSettingActivity.this.getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_connect_master_success));
                                    // "fistIP" stores the full main URL from BaseApp at the time
                                    // of success.
                                    SpUtil.putString("fistIP", BaseApp.getMainviceUrl());
                                    EventBus.getDefault().post("", "viewsucess");
                                } else {
                                    if (ViceNanoHttpd.nanoHttpd != null) {
                                        ViceNanoHttpd.nanoHttpd.stop();
                                        ViceNanoHttpd.nanoHttpd = null;
                                    }
                                    ToastUtil.showToast(MainViceSettingActivity.this.getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_close_type_zfj));
                                }
                            }

                            @Override
                            protected void onFailure(String msg) {
                                // When opening, a failure posts "hostdown" and asks for a restart;
                                // when closing, the local server is still stopped and the failed
                                // offline request is reported.
                                if (isOpen) {
                                    EventBus.getDefault().post("", "hostdown");
                                    ToastUtil.show(MainViceSettingActivity.this.getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_connect_master_failed_restart));
                                } else {
                                    if (ViceNanoHttpd.nanoHttpd != null) {
                                        ViceNanoHttpd.nanoHttpd.stop();
                                        ViceNanoHttpd.nanoHttpd = null;
                                    }
                                    ToastUtil.showToast(MainViceSettingActivity.this.getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_send_request_master_offline_failed));
                                }
                            }
                        });
    }

}
