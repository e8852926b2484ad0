/*
 * Login screen for a tablet point-of-sale app, offering username/password entry on an in-app
 * keyboard plus online and offline QR-code login panels. initView starts a clock (TimeThread posts
 * to mHandler every second), registers on EventBus, starts MqttLoginServer when shopper and
 * machine ids are configured, and points the custom keyboard at the username field. Button clicks
 * go to AliPayLoginPresenter, which calls back through the AliPayLoginContract.IView methods to
 * show QR bitmaps, mark codes expired, ask for a machine or move to the next screen. Events tagged
 * "staff_login" are handed to the presenter for checking, and onDestroy undoes the setup done in
 * initView.
 */
package com.ixdenex.tablet.ui.launch.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ixdenex.base.bean.LoginPageBackgroundBean;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NetworkUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.MqttLoginServer;
import com.ixdenex.tablet.ui.launch.login.adapter.SelectMachineIdAdapter;
import com.ixdenex.tablet.ui.launch.login.presenter.AliPayLoginPresenter;
import com.ixdenex.tablet.ui.launch.login.util.LoginHelper;
import com.ixdenex.tablet.ui.launch.login.view.AliPayLoginContract;
import com.ixdenex.tablet.ui.launch.login.widget.PerfectUserInfoDialog;
import com.ixdenex.tablet.ui.launch.login.widget.setting.LoginSetActivity;
import com.ixdenex.tablet.ui.launch.sync.DataSyncActivity;
import com.ixdenex.tablet.utils.LoginKeyboardUtil;
import com.ixdenex.tablet.utils.PayModelUtil;
import com.ixdenex.tablet.view.VersionMsgPop;

import calsavel.bean.ConfigXml;
import calsavel.bean.ShopDevice;

import java.io.IOException;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Func1;

public class AliPayLoginActivity extends MVPActivity<AliPayLoginContract.IView, AliPayLoginPresenter> implements AliPayLoginContract.IView {
    /**
     * Request code for LoginSetActivity; onActivityResult resets the screen only when this code
     * comes back with RESULT_OK.
     */
    private static final int LOGIN_SET_REQUEST_CODE = 200;
    @BindView(R.id.et_AliPayUserName)
    EditText AliPayUserName;
    @BindView(R.id.et_AliPayPassword)
    EditText AliPayPassWord;
    @BindView(R.id.btn_AliPayLogin)
    TextView btn_AliPayLogin;
    /**
     * QR bitmap of the code-login panel; getAliPayUrl fills it and makes LinearLayout_codeLogin
     * visible.
     */
    @BindView(R.id.ImageView_Qr_code)
    ImageView ImageView_Qr_code;
    @BindView(R.id.LinearLayout_codeLogin)
    LinearLayout LinearLayout_codeLogin;
    @BindView(R.id.LinearLayout_CanCle)
    LinearLayout LinearLayout_CanCle;
    //显示WiFi连接状态
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    //APP版本号
    @BindView(R.id.iv_version)
    ImageView ivVersion;
    //店名
    @BindView(R.id.loginShopperName)
    TextView loginShopperName;
    // 显示当前时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.Button_OnLineLogin)
    LinearLayout OnLineLogin;
    @BindView(R.id.btnRefreshQRCode2)
    Button btnRefreshQRCode2;
    @BindView(R.id.LinearLayout_check_offLineLogin)
    LinearLayout Check_OffLineLogin;
    @BindView(R.id.LinearLayout_check_onLineLogin)
    LinearLayout Check_OnLineLogin;
    /**
     * QR image of the online panel; updateQrCodeView(Bitmap) replaces it and hides the expired
     * overlay imgQrCodeOutDate.
     */
    @BindView(R.id.img_qrCode)
    ImageView imgQrCode;
    @BindView(R.id.img_qrCode_outDate)
    LinearLayout imgQrCodeOutDate;
    /**
     * Expired overlay of the offline panel, toggled by updateQrCodeViewOffLine and hidden whenever
     * a new code arrives in getAliPayUrl.
     */
    @BindView(R.id.img_qrCode_outDate2)
    LinearLayout imgQrCodeOutDate2;
    /**
     * Anchor view that VersionMsgPop is shown against in initPopupView.
     */
    @BindView(R.id.target)
    View target;
    @BindView(R.id.tv_hint_info)
    TextView tvHintInfo;
    /**
     * Host view handed to LoginKeyboardUtil each time inLogin switches the keyboard to another
     * input field.
     */
    @BindView(R.id.AliPayLogin_view)
    View keyBoardView;
    /**
     * Its background is replaced by the image loaded in refulshBackGround.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    //标题栏
    @BindView(R.id.ll_title)
    LinearLayout loginTitle;
    @BindView(R.id.TextView_title)
    TextView TextView_title;

    /**
     * Recreated on every selectMachine call; its selected position drives the row highlight in the
     * popup list.
     */
    private SelectMachineIdAdapter adapter;
    /**
     * Stays null until a row is tapped; the popup's confirm button refuses to save while it is
     * null. It is never cleared, so a value from an earlier popup stays set.
     */
    private String selectedMachineId;
    private VersionMsgPop msgPop;
    /**
     * Built once in initDialog; showDialog and hideDialog check isShowing so repeated calls do
     * nothing.
     */
    private Dialog dialog;
    private TimeThread timeThread;
    /**
     * Created while the activity is constructed, so it handles messages on the main thread, the
     * only thread allowed to touch tvTime; TimeThread supplies messages with what == 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The time is read when the message is handled rather than when it was sent,
                    // so a late message still shows the current time, formatted as year, month and
                    // day followed by 24-hour time to the second.
                    long timeNow = System.currentTimeMillis();
                    CharSequence formatTime = DateFormat.format("yyyy年MM月dd日 HH:mm:ss", timeNow);
                    tvTime.setText(formatTime);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Both ids are read before any setup because they decide below whether the MQTT login
        // service is started.
        String shopperId = BaseApp.getInstance().getConfigXml().getShopperId();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        // 注册Eventbus
        EventBus.getDefault().register(this);
        // 显示当前时间,启动线程刷新时间
        timeThread = new TimeThread();
        // The thread sleeps before its first message, so tvTime keeps its layout text for about
        // one second.
        timeThread.start();
        // Connectivity is checked only once here; nothing in this class updates the icon later.
        if (NetworkUtil.isNetworkAvailable(this)) {
            //联网了
            ivWifi.setImageResource(R.mipmap.icon_wifi);
        } else {
            // 未联网
            ivWifi.setImageResource(R.mipmap.icon_off_line);
        }
        // 设置用户名显示
        setShopperName();
        initDialog();
        // The system input method is turned off for both fields so typing goes only through the
        // keyboard that inLogin attaches.
        InputMethodUtil.disableShowInput(this.AliPayUserName);
        InputMethodUtil.disableShowInput(this.AliPayPassWord);
        // Three coloured spans built as HTML and rendered by Html.fromHtml, so only the middle
        // phrase is shown in the highlight colour.
        String info = "<font color=#332410>" + StringXmlUtil.getInstance().getString(R.string.main_open_single_text) + "</font>" +
                "<font color=#00a0e9>" + StringXmlUtil.getInstance().getString(R.string.main_alipay_single_text) + "</font>" +
                "<font color=#332410>" + StringXmlUtil.getInstance().getString(R.string.main_scan_to_login) + "</font>";
        tvHintInfo.setText(Html.fromHtml(info));

        // The service is started only when both ids are non-empty; onDestroy stops it in every
        // case, and stopping a service that was never started has no effect.
        if (!TextUtils.isEmpty(shopperId) && !TextUtils.isEmpty(machineId)) {
            startService(new Intent(this, MqttLoginServer.class));
        }
        // 获取焦点
        AliPayUserName.setFocusable(true);
        AliPayUserName.setFocusableInTouchMode(true);
        AliPayUserName.setCursorVisible(true);
        // Focus is moved to the username field before inLogin so the cursor and the keyboard
        // target the same field.
        AliPayUserName.requestFocus();
        // 弹出软件盘
        inLogin(AliPayUserName);
        PayModelUtil.getInstanse().initData();
    }

    @Override
    protected AliPayLoginPresenter createPresenter() {
        return new AliPayLoginPresenter();
    }

    /**
     * Dialog with the dialog_login layout; touches outside do not cancel it, so it stays up until
     * hideDialog.
     */
    private void initDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_login, null);
        dialog = new Dialog(this, R.style.login_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(v);
    }

    /**
     * Each touch rebinds the on-screen keyboard to the touched field; returning false lets the
     * EditText still handle the touch for focus and cursor placement.
     */
    @OnTouch({R.id.et_AliPayUserName, R.id.et_AliPayPassword})
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_AliPayUserName:
                inLogin(AliPayUserName);
                AliPayUserName.setCursorVisible(true);
                break;
            case R.id.et_AliPayPassword:
                inLogin(AliPayPassWord);
                AliPayPassWord.setCursorVisible(true);
                break;
        }
        return false;
    }

    /**
     * getInstance is called again on every field switch to retarget the keyboard; onDestroy
     * releases it with LoginKeyboardUtil.clear().
     */
    private void inLogin(EditText input) {
        LoginKeyboardUtil.getInstance(this, input, keyBoardView);
    }

    @OnClick({R.id.btn_AliPayLogin, R.id.btnRefreshQRCode, R.id.iv_version, R.id.Button_OnLineLogin, R.id.start2OfflineLogin, R.id.iv_out_app, R.id.LinearLayout_CanCle, R.id.iv_set, R.id.TextView_generate, R.id.btnRefreshQRCode2})
    public void click(View v) {
        switch (v.getId()) {
            //点击登录
            case R.id.btn_AliPayLogin:
                // The presenter reads the credentials back through getUserName and getPassword.
                presenter.AliPayLogin();
                break;
            case R.id.iv_out_app://点击关闭程序
                BaseApp.appExit();
                break;
            case R.id.iv_version:
                //版本更新信息
                initPopupView();
                break;
            case R.id.btnRefreshQRCode://刷新二维码
                presenter.getQrCode();
                break;
            case R.id.LinearLayout_CanCle://点击阿里支付宝取消登录
                // INVISIBLE rather than GONE, so the panel keeps its space in the layout.
                LinearLayout_codeLogin.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_set://进入登录设置
                // The outcome is handled in onActivityResult.
                startActivityForResult(new Intent(this, LoginSetActivity.class), LOGIN_SET_REQUEST_CODE);
                break;
            case R.id.TextView_generate:
                //二维码失效,重新生成二维码
                presenter.AliPayOffLineLogin();
                break;
            case R.id.start2OfflineLogin:
                //切换到离线模式,
                Check_OnLineLogin.setVisibility(View.GONE);
                Check_OffLineLogin.setVisibility(View.VISIBLE);
                imgQrCodeOutDate2.setVisibility(View.GONE);
                break;
            case R.id.Button_OnLineLogin:
                //切换到在线模式
                Check_OffLineLogin.setVisibility(View.GONE);
                Check_OnLineLogin.setVisibility(View.VISIBLE);
                imgQrCodeOutDate.setVisibility(View.GONE);
                //刷新获取二维码
                presenter.getQrCode();
                break;
            case R.id.btnRefreshQRCode2:
                //二维码失效,重新生成二维码
                presenter.AliPayOffLineLogin();
                break;
        }
    }

    /**
     * 设置用户名显示
     */
    private void setShopperName() {
        // The same text goes to both the login label and the title bar; with no second shop name
        // both fall back to the welcome string.
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        if (!TextUtils.isEmpty(configXml.getSecondShopName())) {//有店名
            loginShopperName.setText(configXml.getSecondShopName());
            TextView_title.setText(configXml.getSecondShopName());
        } else {//无店名
            loginShopperName.setText(R.string.main_welcome_use_norlarix_pos);
            TextView_title.setText(R.string.main_welcome_use_norlarix_pos);
        }
    }

    /**
     * 接收员工登录结果
     */
    @Subscriber(tag = "staff_login")
    public void aliPayLoginResult(ReceiverBean receiverBean) {
        // Runs whenever an event tagged staff_login is posted while this activity is registered,
        // between initView and onDestroy; checking and any navigation happen in the presenter.
        presenter.verifyLogin(receiverBean, true);
    }

    /**
     * 每秒通知刷新时间显示
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    // Sleeping before sending gives a tick roughly every second.
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    mHandler.sendMessage(msg);// 每隔1秒发送一个msg给mHandler
                } catch (InterruptedException e) {
                    // An interrupt during sleep is the only way out of the loop.
                    return;
                }
            } while (true);
        }
    }

    /**
     * The popup object is created on first use and reused for later clicks.
     */
    private void initPopupView() {
        //实例化版本信息弹窗
        if (msgPop == null) {
            msgPop = new VersionMsgPop();
        }
        //显示版本信息弹窗
        msgPop.showPop(this, target);
    }

    /**
     * Dims the whole activity window: 0.5 while the machine popup is open, restored to 1 when a
     * machine is confirmed.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onDestroy() {
        // The clock thread, keyboard helper, EventBus registration and MQTT service are released
        // here, matching their setup in initView.
        timeThread.interrupt();
        // Drops any clock messages still queued so none reach tvTime after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        LoginKeyboardUtil.clear();
        EventBus.getDefault().unregister(this);
        stopService(new Intent(this, MqttLoginServer.class));
        super.onDestroy();
    }

    @Override
    public String getUserName() {
        // Trimmed, so spaces around the entry are not passed on; an empty field yields an empty
        // string.
        return AliPayUserName.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return AliPayPassWord.getText().toString().trim();
    }

    @Override
    public void getAliPayUrl(Bitmap imageBuffer) {
        ImageView_Qr_code.setImageBitmap(imageBuffer);
        LinearLayout_codeLogin.setVisibility(View.VISIBLE);
        btnRefreshQRCode2.setVisibility(View.GONE);
        imgQrCodeOutDate2.setVisibility(View.GONE);
        AliPayPassWord.setFocusable(true);
        AliPayPassWord.setFocusableInTouchMode(true);
        AliPayPassWord.setCursorVisible(true);
        AliPayPassWord.requestFocus();
        inLogin(AliPayPassWord);
    }

    @Override
    public void showDialog() {
        // The dialog is shown only when it exists, is not already showing and has a window.
        if (dialog != null && !dialog.isShowing()) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                dialog.show();
            }
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void updateQrCodeView(Bitmap bitmap) {
        // Unlike the boolean overload, this one also replaces the image; it always clears the
        // expired overlay.
        imgQrCode.setImageBitmap(bitmap);
        imgQrCodeOutDate.setVisibility(View.GONE);
    }

    @Override
    public void updateQrCodeView(boolean isOutDate) {
        // Only toggles the overlay; the current image is left in place underneath.
        if (isOutDate) {
            imgQrCodeOutDate.setVisibility(View.VISIBLE);
        } else {
            imgQrCodeOutDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateQrCodeViewOffLine(boolean isOutDate){
        // Same as updateQrCodeView(boolean) but for the offline panel's overlay.
        if (isOutDate){
            imgQrCodeOutDate2.setVisibility(View.VISIBLE);
        }else {
            imgQrCodeOutDate2.setVisibility(View.GONE);
        }
    }

    @Override
    public void selectMachine(List<ShopDevice> shopDevices) {
        // Full-screen focusable popup that lists the devices; a row tap records a machine id, and
        // confirm saves it to ConfigXml, persists it and continues with presenter.start2Activity.
        View popView = LayoutInflater.from(this).inflate(R.layout.activity_login_machion_popu, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView listView = (ListView) popView.findViewById(R.id.lv_select_machion);
        adapter = new SelectMachineIdAdapter(this, shopDevices);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                TextView tv_mid = (TextView) view.findViewById(R.id.tv_mid);
                // The id is taken from the row's visible tv_mid text, not from the shopDevices
                // list.
                selectedMachineId = tv_mid.getText().toString().trim();
            }
        });
        popView.findViewById(R.id.btn_popu_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row chosen, a toast asks for a selection and the popup stays open.
                if (selectedMachineId != null) {
                    ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                    configXml.setMachineId(selectedMachineId);
                    BaseApp.getInstance().saveConfig(configXml);
                    presenter.start2Activity();
                    popupWindow.dismiss();
                    setBackgroundAlpha(1f);
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_select_deliver_num));
                }
            }
        });
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        //设置背景透明度
        setBackgroundAlpha(0.5f);
        // These settings are applied after the popup is shown, so update() is needed to push them
        // to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    @Override
    public void start2PerfectShopperDetails() {
        // Confirming the dialog continues through the same start2Activity path used after a
        // machine is chosen.
        PerfectUserInfoDialog userInfoDialog = PerfectUserInfoDialog.newInstance();
        userInfoDialog.setIConfirm(new PerfectUserInfoDialog.IConfirm() {
            @Override
            public void onConfirm() {
                presenter.start2Activity();
            }
        });
        userInfoDialog.show(getSupportFragmentManager(), "userInfoDialog");
    }

    @Override
    public void start2DataSyncActivity() {
        Intent syncIntent = new Intent(this, DataSyncActivity.class);
        // Same extra as the sync branch of start2MainActivity; finish() removes the login screen
        // from the back stack.
        syncIntent.putExtra("syncFrom", 1);
        startActivity(syncIntent);
        finish();
    }

    @Override
    public void start2MainActivity() {
        // Goes to DataSyncActivity when no sync is recorded or when the current second shop name
        // or shopper id differs from the values stored at the last login; for example, sync_datas
        // 1 with both values unchanged takes the LoginHelper path instead.
        int syncDatas = SpUtil.getInt("sync_datas", 0);
        String lastShopperId = SpUtil.getString("lastLoginedShopperId", "");
        String lastUserName = SpUtil.getString("lastLoginedUserName", "");
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        if (syncDatas == 0 || !configXml.getSecondShopName().equals(lastUserName) || !configXml.getShopperId().equals(lastShopperId)) {
            //没同步,跳转同步页面
            if (syncDatas != 0) {
                // A mismatch with a non-zero flag resets it to 0, so the data counts as unsynced
                // until the sync screen sets it again.
                SpUtil.putInt("sync_datas", 0);
            }
            Intent syncIntent = new Intent(this, DataSyncActivity.class);
            syncIntent.putExtra("syncFrom", 1);
            this.startActivity(syncIntent);
            finish();
        } else {
            LoginHelper.getInstance().permissionsSynAndStartMain(this);
        }
    }

    @Override
    public void refulshBackGround(LoginPageBackgroundBean.DataBean dataBean) {
        // A null bean changes neither the background nor the button colours.
        if (dataBean == null) {
            return;
        }
        final String imgUrl = dataBean.getImg_url();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Picasso's get() blocks until the image is loaded, so it runs inside this Rx chain,
            // whose threads are set by SwitchSchedulers; the result is applied to llContent in
            // onSuccess.
            Observable.just(imgUrl)
                    .map(new Func1<String, Drawable>() {
                        @Override
                        public Drawable call(String s) {
                            BitmapDrawable drawable = null;
                            // img_url is a path appended to a fixed base address.
                            String url = "http://img.shop-images.example/" + imgUrl;
                            RequestCreator load = Picasso.with(AliPayLoginActivity.this).load(url);
                            try {
                                Bitmap bitmap = load.get();
                                drawable = new BitmapDrawable(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            return drawable;
                        }
                    })
                    .compose(new SwitchSchedulers<Drawable>())
                    .subscribe(new RxSubscriber<Drawable>() {
                        @Override
                        protected void onSuccess(Drawable data) {
                            if (data != null) {
                                llContent.setBackground(data);
                            }
                        }

                        @Override
                        protected void onFailure(String errorMessage) {

                        }
                    });
        }


        // The theme colour is read as three comma-separated decimal components; "255,128,0"
        // becomes Color.rgb(255, 128, 0), and any other number of parts leaves the buttons
        // unchanged.
        if (!TextUtils.isEmpty(dataBean.getTheme_color())) {
            String color = dataBean.getTheme_color();
            try {
                String[] split = color.split(",");
                if (split.length == 3) {
                    int rgb = Color.rgb(NumberUtil.parseInt(split[0]), NumberUtil.parseInt(split[1]), NumberUtil.parseInt(split[2]));
                    // A gradient whose two stops share one colour draws a solid fill that, unlike
                    // a plain colour, can take a corner radius.
                    GradientDrawable gradientDrawable  =
                            new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {rgb, rgb});
                    btn_AliPayLogin.setBackgroundDrawable(gradientDrawable);
                    btnRefreshQRCode2.setBackgroundDrawable(gradientDrawable);
                    // The casts hold because each background was just set to a GradientDrawable;
                    // setCornerRadius takes pixels, so the radius is 5 px.
                    GradientDrawable background = (GradientDrawable)btn_AliPayLogin.getBackground();
                    GradientDrawable background1 = (GradientDrawable)btnRefreshQRCode2.getBackground();
                    background.setCornerRadius(5);
                    background1.setCornerRadius(5);
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_alipay_login;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After settings are saved, the credentials are cleared, the online panel is shown, the
        // shop name is reloaded and a fresh QR code is requested.
        if (resultCode == RESULT_OK && requestCode == LOGIN_SET_REQUEST_CODE) {//设置完毕后还原到扫码登录,并且刷新二维码
            this.AliPayUserName.setText("");
            this.AliPayPassWord.setText("");
            //切换到在线模式
            Check_OffLineLogin.setVisibility(View.GONE);
            Check_OnLineLogin.setVisibility(View.VISIBLE);
            setShopperName();
            //刷新获取二维码
            presenter.getQrCode();
        }
    }

    @Override
    public Context getThisContext() {
        return this;
    }

}
