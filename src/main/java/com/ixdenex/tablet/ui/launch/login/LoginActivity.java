/*
 * Runs the tablet login screen, with an owner mode (role 1, no store number, remember-password box
 * shown) and a staff mode (role 2, store number required). Field input is checked in loginVerify
 * and passed to the presenter, which answers through the ILoginView callbacks: it can show
 * account, profile or machine dialogs, or move on to data sync, the main screen or login settings.
 * Machine choices come back through onActivityResult as the isMain and ip fields, which
 * MainOrViceSetting reads when gotoLogin runs. A background TimeThread ticks once per second
 * through mHandler to refresh the clock until onDestroy interrupts it.
 */
package com.ixdenex.tablet.ui.launch.login;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.bean.LoginPageBackgroundBean;
import com.ixdenex.base.bean.Session;
import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NetworkUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.ViceDeviceBindBiz;
import com.ixdenex.base.storage.bizdao.ViceDeviceInfoBiz;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.tablet.modules.update.UpdateView;
import com.ixdenex.tablet.nanohttpd.ViceNanoHttpd;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;
import com.ixdenex.tablet.ui.launch.login.presenter.LoginPresenter;
import com.ixdenex.tablet.ui.launch.login.util.LoginHelper;
import com.ixdenex.tablet.ui.launch.login.view.ILoginView;
import com.ixdenex.tablet.ui.launch.login.widget.ChangeAccountDialog;
import com.ixdenex.tablet.ui.launch.login.widget.ConfigMachineDialog;
import com.ixdenex.tablet.ui.launch.login.widget.PerfectUserInfoDialog;
import com.ixdenex.tablet.ui.launch.login.widget.VersionInfoPopup;
import com.ixdenex.tablet.ui.launch.login.widget.setting.LoginSetActivity;
import com.ixdenex.tablet.ui.launch.login.widget.setting.LoginSetPresenter;
import com.ixdenex.tablet.ui.launch.register.RegisterActivity;
import com.ixdenex.tablet.ui.launch.retrieve.RetrievePwdActivity;
import com.ixdenex.tablet.ui.launch.sync.DataSyncActivity;
import com.ixdenex.tablet.utils.LoginKeyboardUtil;
import com.ixdenex.tablet.utils.PayModelUtil;
import com.ixdenex.tablet.view.PwdKeyUtil;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.ShopDevice;
import calsavel.bean.ShopperDetail;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * 输入密码并且登录
 * 第一次登录默认店员登录
 */
public class LoginActivity extends MVPActivity<ILoginView, LoginPresenter> implements ILoginView {

    /**
     * Request code used by all three places that open LoginSetActivity, so onActivityResult
     * handles the result the same way whichever one opened it.
     */
    private final static int LOGIN_SET_REQUEST_CODE = 200;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    @BindView(R.id.iv_version)
    ImageView ivVersion;
    @BindView(R.id.btn_staff)
    TextView btnStaff;
    @BindView(R.id.btn_boss)
    TextView btnBoss;
    @BindView(R.id.et_shop_no)
    EditText etShopNo;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(com.ixdenex.yhz.dinner.R.id.et_account)
    EditText etUserName;
    @BindView(com.ixdenex.yhz.dinner.R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_retrieve_password)
    TextView tvRetrievePassword;
    @BindView(R.id.cb_remember_pwd)
    CheckBox cbRememberPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private ConfigXml configXml;
    /**
     * 1 means owner and 2 means staff, and only switchLoginUser sets it. It is compared as a
     * string with configXml.getKey() to decide whether a saved password is restored, and it is
     * passed to the presenter on login.
     */
    private int role;
    private EventBus eventBus = EventBus.getDefault();
    public UpdateView updateViewSoft;
    @BindView(R.id.tv_free_register)
    TextView tvFreeRegister;
    private Dialog loadingDialog;

    private String shopperId;
    private String account;
    private String password;
    /**
     * Defaults to main. Only a result for request 101 overwrites it, and MainOrViceSetting copies
     * it into BaseApp and the "isMain" preference.
     */
    private boolean isMain = true;
    private ChangeAccountDialog changeAccountDialog;
    /**
     * Mirrors the "remember" preference. The checkbox click listener flips it by hand, and
     * switchLoginUser reloads it from preferences.
     */
    private boolean isCheck;
    private String shoperName;
    private TimeThread thread;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.login_view)
    View keyBoardView;
    public LoginSetPresenter loginSetPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * The shop name is read again on every resume, so edits made in settings show when the user
     * returns. The second shop name wins, and the plain shop name is used only when it is empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        shoperName = BaseApp.getInstance().getConfigXml().getSecondShopName();
        if (TextUtils.isEmpty(shoperName)) {
            shoperName = BaseApp.getInstance().getConfigXml().getShopName();
        }
        if (tvShopName != null) {
            tvShopName.setText(shoperName);
        }
        // While BaseApp.isRegister is set, each resume sends the user straight to login settings.
        if (BaseApp.isRegister) {
            Intent intent = new Intent(this, LoginSetActivity.class);
            startActivityForResult(intent, LOGIN_SET_REQUEST_CODE);
            return;
        }

    }

    @Override
    protected void initView() {
        eventBus.register(this);
        // The clock thread posts to mHandler until onDestroy interrupts it.
        thread = new TimeThread();
        thread.start();
        initEvent();
        updateView();

        //自动获取上次登录账户
        configXml = BaseApp.getInstance().getConfigXml();
        // configXml must be assigned before this call because switchLoginUser reads it. A key of
        // "1" means the owner logged in last. Any other key, or a null config, selects staff mode.
        switchLoginUser(configXml != null && "1".equals(configXml.getKey()));

        // Suppresses the system soft keyboard on all three fields. The touch listeners in
        // initEvent attach the custom keyboard view instead.
        InputMethodUtil.disableShowInput(etUserName);
        InputMethodUtil.disableShowInput(etPassword);
        InputMethodUtil.disableShowInput(etShopNo);
        // Prefills the store number from the first saved cloud login message for the configured
        // shopper id. A null id in that record becomes an empty field rather than the text "null".
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessageShopperPid(configXml.getShopperId());
        if (cloudLoginMessage != null) {
            String etShopNoTxt = cloudLoginMessage.getShopperId();
            etShopNo.setText(etShopNoTxt == null ? "" : etShopNoTxt);
        }
        // The USB permission request is skipped entirely below API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestUsbPermission();
        }

        PayModelUtil.getInstanse().initData();
        tvRetrievePassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvRetrievePassword.getPaint().setAntiAlias(true);//抗锯齿

        tvFreeRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFreeRegister.getPaint().setAntiAlias(true);//抗锯齿
    }

    private void initEvent() {
        // Each touch listener returns false so the EditText still gets focus and places the
        // cursor. On ACTION_UP it binds the shared keyboard view to this field and shows the
        // cursor that switchLoginUser hid.
        etShopNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoginKeyboardUtil.getInstance(LoginActivity.this, etShopNo, keyBoardView);
                    etShopNo.setCursorVisible(true);
                }
                return false;
            }
        });
        etUserName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoginKeyboardUtil.getInstance(LoginActivity.this, etUserName, keyBoardView);
                    etUserName.setCursorVisible(true);
                }

                return false;
            }
        });
        etPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LoginKeyboardUtil.getInstance(LoginActivity.this, etPassword, keyBoardView);
                    etPassword.setCursorVisible(true);
                }

                return false;
            }
        });
        // Any edit to the user name clears the password, including the programmatic setText in
        // switchLoginUser. That is why switchLoginUser fills the user name first and only then
        // restores the password.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //切换用户名
                etPassword.setText("");
            }
        });
        // The click flips isCheck itself rather than reading the box's state. It swaps the
        // drawable, keeps the widget's checked state in step, and saves the choice under
        // "remember".
        cbRememberPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck = !isCheck;
                if (isCheck) {
                    //记住密码
                    cbRememberPwd.setButtonDrawable(R.mipmap.icon_checked);
                } else {
                    //不记住密码
                    cbRememberPwd.setButtonDrawable(R.mipmap.icon_unchecked);
                }
                cbRememberPwd.setChecked(isCheck);
                SpUtil.putBoolean("remember", isCheck);
            }
        });
    }

    /**
     * The wifi icon shows the network state only at creation time. updateViewSoft is created once,
     * so the update check runs once per activity instance.
     */
    private void updateView() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            ivWifi.setImageResource(R.mipmap.icon_wifi);
        } else {
            ivWifi.setImageResource(R.mipmap.icon_off_line);
        }
        if (updateViewSoft == null) {
            updateViewSoft = new UpdateView();
            updateViewSoft.checkUpdate(this, 3);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * A single handler for all buttons on the screen. Only btn_login starts a login, and
     * iv_out_app exits the whole app through BaseApp.appExit.
     */
    @OnClick({R.id.btn_staff, R.id.btn_boss, R.id.tv_retrieve_password, R.id.iv_version, R.id.btn_login, R.id.tv_free_register, R.id.iv_set, R.id.iv_out_app})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_staff:
                //店员
                switchLoginUser(false);
                break;
            case R.id.btn_boss:
                //老板
                switchLoginUser(true);
                break;
            case R.id.tv_retrieve_password: //取回密码
                startActivity(new Intent(this, RetrievePwdActivity.class));
                break;
            case R.id.iv_version: //版本
                showVersionInfo();
                break;
            case R.id.iv_set:
                Intent intent = new Intent(this, LoginSetActivity.class);
                startActivityForResult(intent, LOGIN_SET_REQUEST_CODE);
                break;
            case R.id.btn_login: //登录
                loginVerify();
                break;
            case R.id.tv_free_register: //免费注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.iv_out_app:
                BaseApp.appExit();
                break;
        }
    }

    /**
     * 切换老板或店员身份
     *
     * @param flag true为老板，false为店员
     */
    private void switchLoginUser(boolean flag) {
        // Hides every cursor and clears the custom keyboard, so no field stays in edit mode across
        // a role switch.
        etShopNo.setCursorVisible(false);
        etUserName.setCursorVisible(false);
        etPassword.setCursorVisible(false);
        LoginKeyboardUtil.clear();
        isCheck = SpUtil.getBoolean("remember");
        if (isCheck) {
            //记住密码
            cbRememberPwd.setButtonDrawable(R.mipmap.icon_checked);
        } else {
            //不记住密码
            cbRememberPwd.setButtonDrawable(R.mipmap.icon_unchecked);
        }
        // The owner's user name is prefilled from the stored user name, and staff's from the
        // stored job number.
        if (flag) {
            //老板
            role = 1;
            btnBoss.setBackgroundResource(R.drawable.round_6_left_a77341_a77341_bg);
            btnBoss.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
            btnStaff.setBackgroundResource(R.drawable.round_6_right_f0ece1_c7bfa1_bg);
            btnStaff.setTextColor(ContextCompat.getColor(this, R.color.color_5f5245));
            etUserName.setText(configXml.getUserName());
        } else {
            //店员
            role = 2;
            btnStaff.setBackgroundResource(R.drawable.round_6_right_a77341_a77341_bg);
            btnStaff.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
            btnBoss.setBackgroundResource(R.drawable.round_6_left_f0ece1_c7bfa1_bg);
            btnBoss.setTextColor(ContextCompat.getColor(this, R.color.color_5f5245));
            etUserName.setText(configXml.getJobNum());
        }
        // Puts the cursor at the end of the prefilled name.
        etUserName.setSelection(etUserName.length());
        // A password is restored only when the selected role matches the role that last logged in
        // and remember is on. For example, with key "1", owner mode and remember true, the
        // encrypted "password" preference is decrypted into the field. In staff mode with the same
        // key, the field is cleared.
        if (String.valueOf(role).equals(configXml.getKey()) && isCheck) {
            String pwdSP = SpUtil.getString("password");
            if (!TextUtils.isEmpty(pwdSP)) {
                String pwd = PwdKeyUtil.getInstanse().decrypt(pwdSP);
                etPassword.setText(pwd);
            }
        } else {
            etPassword.setText("");
        }
        // Owner mode hides the store number and its divider and shows the remember box, and staff
        // mode does the reverse. isCheck is still sent on login whichever role is selected.
        viewOne.setVisibility(flag ? View.GONE : View.VISIBLE);
        etShopNo.setVisibility(flag ? View.GONE : View.VISIBLE);
        cbRememberPwd.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 验证登录用户信息
     */
    private void loginVerify() {
        // Trimmed values are kept in fields because showChangeAccount and gotoLogin reuse account,
        // password and shopperId after this method returns.
        shopperId = etShopNo.getText().toString().trim();
        account = etUserName.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtil.showShort(getString(R.string.main_name_pwd_un_empty));
            return;
        }
        // Only staff need a store number, so an owner login goes ahead with an empty shopperId.
        if (role == 2 && TextUtils.isEmpty(shopperId)) {
            ToastUtil.showShort(getString(R.string.main_store_num_un_empty));
            return;
        }
        presenter.checkLogin(isCheck, role, shopperId, account, password);

    }

    /**
     * A null bean leaves the default background and button colour in place.
     */
    @Override
    public void onLoadBackGroundImg(LoginPageBackgroundBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getImg_url())) {
            Observable.just(bean.getImg_url()).map(new Func1<String, Drawable>() {
                @Override
                public Drawable call(String s) {
                    // Picasso's get() is a blocking call. If it throws IOException, the drawable
                    // stays null, onSuccess skips it, and the old background remains.
                    RequestCreator creator = Picasso.with(LoginActivity.this)
                            .load("http://img.cdn.example/" + s);
                    Bitmap bitmap;
                    Drawable drawable = null;
                    try {
                        bitmap = creator.get();
                        drawable = new BitmapDrawable(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return drawable;
                }
            }).compose(new SwitchSchedulers<Drawable>())
                    .subscribe(new RxSubscriber<Drawable>() {
                        @Override
                        protected void onSuccess(Drawable drawable) {
                            if (drawable != null) {
                                rlContent.setBackground(drawable);
                            }
                        }

                        @Override
                        protected void onFailure(String e) {
                        }
                    });


        }
        // theme_color is expected as "r,g,b". For example, "167,115,65" becomes Color.rgb(167,
        // 115, 65). Any other number of comma-separated parts leaves the button unchanged.
        if (!TextUtils.isEmpty(bean.getTheme_color())) {
            String[] colorRGB = bean.getTheme_color().split(",");
            if (colorRGB.length == 3) {
                int solidColor = Color.rgb(NumberUtil.parseInt(colorRGB[0]),
                        NumberUtil.parseInt(colorRGB[1]), NumberUtil.parseInt(colorRGB[2]));
                // Using the same colour at both gradient stops gives a solid fill. The corner
                // radius of 5 px is applied to that new background.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                        solidColor, solidColor});
                btnLogin.setBackgroundDrawable(gradientDrawable);
                ((GradientDrawable) btnLogin.getBackground()).setCornerRadius((float) 5);
            }
        }

    }


    /**
     * A non-static inner class whose run loop only leaves through the interrupt sent by onDestroy.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            // Sends message 1 once per second. An interrupt ends the loop.
            do {
                try {
                    Thread.sleep(1000);
                    // A fresh Message is built on each tick. A what of 1 is the only value
                    // mHandler acts on.
                    Message msg = new Message();
                    msg.what = 1; //消息(一个整型值)
                    mHandler.sendMessage(msg);// 每隔1秒发送一个msg给mHandler
                } catch (InterruptedException e) {
                    return;
                }
            } while (true);
        }
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, the main
     * thread, so tvTime is updated on that thread even though the ticks come from TimeThread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //在此获取当前日期
                CharSequence format = DateFormat.format("yyyy年MM月dd日 HH:mm:ss", System.currentTimeMillis());
                tvTime.setText(format);
            }
        }
    };

    private void requestUsbPermission() {
        UsbManager manager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();

        // A null or empty device map means nothing is requested.
        if (deviceList != null && !deviceList.isEmpty()) {
            // 只为第一个尚无权限的设备申请权限
            for (UsbDevice device : deviceList.values()) {
                if (manager.hasPermission(device)) {
                    continue;
                }
                // The broadcast carries the USB_PERMISSION action with request code 0 and no
                // flags.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        this, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
                manager.requestPermission(device, pendingIntent);
                return;
            }
        }
    }

    /**
     * The popup opens anchored below the version icon.
     */
    private void showVersionInfo() {
        new VersionInfoPopup(this).showAsDropDown(ivVersion);
    }

    /**
     * 显示参数设置提示窗
     */
    private void showMachineTipDialog(List<BindShopperInfo.MachineListBean> machineListBeanList, String shopName) {
        // Closing or cancelling the dialog deletes every stored cloud login message, so leaving
        // without choosing a machine discards that saved data. Confirming opens
        // MainSettingActivity with request code 101, and its result is read in onActivityResult.
        final DefaultDialog defaultDialog = new DefaultDialog(this);
        defaultDialog.setContent(StringXmlUtil.getInstance().getString(R.string.main_login_setting_tip));
        defaultDialog.setConfirmText(StringXmlUtil.getInstance().getString(R.string.main_login_setting));
        defaultDialog.setCloseListener(new DefaultDialog.ICloseDialogListener() {
            @Override
            public void close() {
                //不配置机器直接删除表中数据
                IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).deleteAllCloudLoginMessage();
            }
        });
        defaultDialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void cancel() {
                //不配置机器直接删除表中数据
                IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).deleteAllCloudLoginMessage();
                defaultDialog.dismiss();
            }

            @Override
            public void confirm() {
                Intent intent = new Intent(LoginActivity.this, MainSettingActivity.class);
                // This cast works only if the list's runtime class implements Serializable, as
                // ArrayList does. Any other class throws ClassCastException.
                intent.putExtra("machineList", (Serializable) machineListBeanList);
                intent.putExtra("shopName", shopName);
                startActivityForResult(intent, 101);
            }
        });
        defaultDialog.show();
    }

    /**
     * Set only from a request-101 result. MainOrViceSetting reads it in vice mode, and it stays
     * null if that result never arrived.
     */
    private String ip;

    /**
     * More than one machine asks the user to choose. Exactly one is saved directly with true,
     * whereas a choice made through the dialog is saved with false in onActivityResult. A null or
     * empty list only shows a toast.
     */
    @Override
    public void machineListCallBack(List<BindShopperInfo.MachineListBean> machineListBeanList, String shopName) {
        //弹出对话给提示用户
        if (machineListBeanList != null && machineListBeanList.size() > 1) {
            showMachineTipDialog(machineListBeanList, shopName);
        } else if (machineListBeanList != null && machineListBeanList.size() == 1) {
            //机器只有一台
            presenter.saveShopperAndMachineInfo(machineListBeanList.get(0), true);
        } else {
            //没有机器
            ToastUtil.showShort("暂无机器信息，请先到后台配置机器信息");
        }

    }

    /**
     * Turns on main/vice mode, copies isMain into BaseApp and preferences, and clears the session.
     * A missing network only triggers a warning, and setup still continues.
     */
    private void MainOrViceSetting() {
        SpUtil.putBoolean("OpenMainViceshow", true);
        BaseApp.getInstance().isOpenVice = true;
        BaseApp.getInstance().isMain = isMain;
        BaseApp.getInstance().isVice = !isMain;
        Session.getSession().cleanUpSession();
        boolean isNetWork = HttpUtil.isNetworkConnected(this);
        if (!isNetWork) {
            ToastUtil.show(getApplication(), StringXmlUtil.getInstance().getString(R.string.main_net_work_un_use));
        }

        SpUtil.putBoolean("isMain", isMain);


        // Any running vice HTTP server is stopped and dropped before the mode is applied again.
        if (ViceNanoHttpd.nanoHttpd != null) {
            ViceNanoHttpd.nanoHttpd.stop();
            ViceNanoHttpd.nanoHttpd = null;
        }


        if (!BaseApp.getInstance().isMain) {
            IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).deleteAll();
            IManager.ManagerFactory.getService(ViceDeviceBindBiz.class).deleteAll();
            SpUtil.putString("IPAddress", ip);
            BaseApp.getInstance().MAINVICE_IP = ip;
            BaseApp.setMainviceUrl("http://" + ip + ":9999/");
            BaseApp.getInstance().initdata();
            ServiceHelper.startViceUdpService(this);
        } else {
            ToastUtil.showToast(getApplicationContext(), StringXmlUtil.getInstance().getString(R.string.main_set_for_master));
            BaseApp.getInstance().initdata();
        }

    }

    /**
     * The dialog instance is reused across calls, but its listener is replaced each time.
     * Confirming calls loginOnline with the role and fields captured by the latest loginVerify.
     */
    @Override
    public void showChangeAccount() {
        hideLoadingDialog();
        if (changeAccountDialog == null) {
            changeAccountDialog = ChangeAccountDialog.newInstance();
        }
        changeAccountDialog.setIChangeAccount(new ChangeAccountDialog.IChangeAccount() {
            @Override
            public void clickConfirm() {
                presenter.loginOnline(role, account, password, shopperId);
            }
        });
        changeAccountDialog.show(getSupportFragmentManager(), "changeAccountDialog");
    }

    /**
     * Confirming runs loginVerify again, which rereads all three fields before calling the
     * presenter.
     */
    @Override
    public void start2PerfectShopperDetails() {
        hideLoadingDialog();
        PerfectUserInfoDialog dialog = PerfectUserInfoDialog.newInstance();
        dialog.setIConfirm(new PerfectUserInfoDialog.IConfirm() {
            @Override
            public void onConfirm() {
                loginVerify();
            }
        });
        dialog.show(getSupportFragmentManager(), "userInfoDialog");
    }

    /**
     * finish removes the login screen from the back stack once data sync starts.
     */
    @Override
    public void start2GuideActivity() {
        Intent intent = new Intent(this, DataSyncActivity.class);
        intent.putExtra("syncFrom", 1);
        startActivity(intent);
        finish();
    }

    /**
     * With needSync, LoginHelper takes over starting the main screen, and this activity is not
     * finished here. Otherwise the main activity class comes from BaseApp and login finishes.
     */
    @Override
    public void goToMainAct(boolean needSync) {
        if (needSync) {
            LoginHelper.getInstance().permissionsSynAndStartMain(this);
        }else {
            startActivity(new Intent(this, BaseApp.getInstance().getMainAct()));
            finish();
        }
    }

    /**
     * Resets "sync_datas" to 0 and applies main/vice setup before anything else. If the shopper
     * detail is null, nothing more happens. A flag of 0 continues the login only when reLogin is
     * true. Any other value opens a separate login activity, and this one is not finished.
     */
    @Override
    public void gotoLogin(boolean reLogin) {
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        //更新数据是否同步成功
        SpUtil.putInt("sync_datas", 0);
        MainOrViceSetting();
        ToastUtil.customToastShow(this, getString(R.string.setup_finish));
        if (shopperDetail != null) {
            if (shopperDetail.getCTR_KOUBEI_INTEGRATED_MACHINE() == 0) {
                if (reLogin) {
                    //reLogin作为判断是否需要登录的标志
                    presenter.gotoMainActivity(presenter.stayCloudLoginMessage, account, password);
                }
            } else {
                startActivity(new Intent(this, AliPayLoginActivity.class));
            }
        }
    }

    /**
     * Saving writes the chosen device id into the shared config as machineId and persists it
     * before the presenter continues with start2Activity.
     */
    @Override
    public void showConfigMachineDialog(List<ShopDevice> shopDeviceList) {
        final ConfigMachineDialog dialog = ConfigMachineDialog.newInstance(shopDeviceList);
        dialog.setIConfigMachine(new ConfigMachineDialog.IConfigMachine() {
            @Override
            public void clickSave(ShopDevice shopDevice) {
                ConfigXml xml = BaseApp.getInstance().getConfigXml();
                //配置所绑定的machineId
                xml.setMachineId(String.valueOf(shopDevice.getId()));
                BaseApp.getInstance().saveConfig(xml);
                presenter.start2Activity();
            }
        });
        dialog.show(getSupportFragmentManager(), "configMachineDialog");
    }

    /**
     * Each call creates a new dialog and overwrites loadingDialog, so hideLoadingDialog only
     * reaches the most recent one.
     */
    @Override
    public void showLoadingDialog() {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this,
                getString(R.string.text_loading));
    }

    /**
     * Also called from several callbacks and from onDestroy, which can be when no loading dialog
     * is showing.
     */
    @Override
    public void hideLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    /**
     * Interrupts the clock thread first, then drops its queued ticks, so no tvTime update is
     * handled after destroy. The event bus and the custom keyboard are released before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        thread.interrupt();
        mHandler.removeCallbacksAndMessages(null);
        eventBus.unregister(this);
        LoginKeyboardUtil.clear();
        hideLoadingDialog();
        super.onDestroy();
    }

    /**
     * Only RESULT_OK results are handled. Request 101 returns the chosen machine, the main/vice
     * choice (default main) and the ip, and the machine is then saved with false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                BindShopperInfo.MachineListBean machineBean = (BindShopperInfo.MachineListBean) data.getSerializableExtra("data");
                isMain = data.getBooleanExtra("isMain", true);
                ip = data.getStringExtra("ip");

                presenter.saveShopperAndMachineInfo(machineBean, false);
            }

            // Returning from login settings reloads the user name for the current role from
            // configXml.
            if (requestCode == LOGIN_SET_REQUEST_CODE) {
                if (role == 1) {
                    //老板
                    etUserName.setText(configXml.getUserName());
                } else {
                    //店员
                    etUserName.setText(configXml.getJobNum());
                }
                etUserName.setSelection(etUserName.length());
                // Turning "remember" off before switchLoginUser means isCheck reloads as false and
                // the password field ends up empty.
                SpUtil.putBoolean("remember", false);
                this.switchLoginUser(role == 1);
            }
        }
    }

    /**
     * 进入登录设置界面
     */
    @Override
    public void startLoginSetActivity() {
        // Uses the same request code as the other entry points, so onActivityResult resets the
        // fields the same way.
        Intent intent = new Intent(this, LoginSetActivity.class);
        startActivityForResult(intent, LOGIN_SET_REQUEST_CODE);
    }

}
