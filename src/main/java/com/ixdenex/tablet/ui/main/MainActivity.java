/*
 * Runs the main tablet screen. It shows a side drawer of tabs over a ViewPager, and a status strip
 * for the network, the secondary-device link and the printer-message count. initView builds the
 * tab fragments from permissions, machine flags and stored switches, then binds or starts
 * background services and picks the first tab. onWindowFocusChanged finishes the one-time setup
 * five seconds later on a background HandlerThread. Many bus subscribers react to pushed events by
 * switching tabs, changing the badge count or opening dialogs. The navigation helpers all depend
 * on TabDataEnum positions matching fragmentList, which initFragments sets and restart rebuilds.
 */
package com.ixdenex.tablet.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gprinter.io.CustomerDisplay;
import com.gprinter.io.GpEquipmentPort;
import com.posin.device.SDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.norlarix.common.log.LogUtil;
import com.norlarix.common.util.NetWorkUtil;
import com.norlarix.common.util.NullUtil;
import com.norlarix.common.util.ScreenUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.PreferentialAmountHelper;
import com.ixdenex.base.bean.ApiToken;
import com.ixdenex.base.bean.GuestShowEvent;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MachineValidBean;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.helper.AppHelper;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NetworkUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PingUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.tablayout.listener.OnTabSelectListener;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.MemberVoucherBiz;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.NoticeBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveMessageBizImpl;
import com.ixdenex.diningarea.inner.DiningAreaFragment;
import com.ixdenex.dish.cate.CateDishActivity;
import com.ixdenex.dish.inner.DishFragment;
import com.ixdenex.dish.inner.fragment.pay.DishPayFragment;
import com.ixdenex.dish.inner.presenter.pay.DishPayPresenter;
import com.ixdenex.dish.inner.utils.FilePath;
import com.ixdenex.dish.inner.utils.ImageLoader;
import com.ixdenex.dish.inner.utils.IotApiManage;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.dish.inner.widget.servicepopup.ServiceDuePopoup;
import com.ixdenex.dish.inner.widget.servicepopup.ServiceExpirationDialog;
import com.ixdenex.dish.pad.PadDishActivity;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.koubei.bean.DownTableFaildEvent;
import com.ixdenex.koubei.ui.KoubeiOrderFragment;
import com.ixdenex.koubei.ui.table.KoubeiWaitForTableActivity;
import com.ixdenex.koubei.widget.KoubeiWaitOrderDialog;
import com.ixdenex.member.inner.MemberFragment;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.message.ConfirmDialog;
import com.ixdenex.message.ConfirmDialogActivity;
import com.ixdenex.message.PrinterErrorMessageActivity;
import com.ixdenex.message.PrinterErrorMessageModel;
import com.ixdenex.message.PrinterErrorNotifyDialog;
import com.ixdenex.message.SMSNotEnoughDialog;
import com.ixdenex.more.MoreFragment;
import com.ixdenex.more.mode.DishModelSettingActivity;
import com.ixdenex.online.inner.OnlineOrderFragment;
import com.ixdenex.order.inner.OrderFragment;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.print.inner.aidl.AidlUtil;
import com.ixdenex.print.inner.printersetting.network.PrinterClientPresenter;
import com.ixdenex.print.inner.printersetting.network.PrinterSettingPresenter;
import com.ixdenex.report.ReportCheckFragment;
import com.ixdenex.reserve.inner.ReserveCommonModel;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.PatchListener;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.RestartDialog;
import com.ixdenex.tablet.action.GetPrintQRCode;
import com.ixdenex.tablet.action.TimeCalibrationAction;
import com.ixdenex.tablet.api.ApiManager;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.broadcast.UploadLogReceiver;
import com.ixdenex.tablet.broadcast.UsbConnectReceiver;
import com.ixdenex.tablet.event.PushEvent;
import com.ixdenex.tablet.modules.update.UpdateView;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;
import com.ixdenex.tablet.service.MqttServer;
import com.ixdenex.tablet.service.ServerService;
import com.ixdenex.tablet.service.UsbOtgService;
import com.ixdenex.tablet.service.takeout.NetWorkChangeReceiver;
import com.ixdenex.tablet.ui.launch.sync.DataSyncActivity;
import com.ixdenex.tablet.ui.main.adapter.MainTabPagerAdapter;
import com.ixdenex.tablet.ui.main.helper.AbstractDrawerHelper;
import com.ixdenex.tablet.ui.main.helper.TabDataEnum;
import com.ixdenex.tablet.ui.main.presenter.MainPresenter;
import com.ixdenex.tablet.ui.main.view.IMainView;
import com.ixdenex.tablet.ui.main.widget.LeavePayDialog;
import com.ixdenex.tablet.ui.main.widget.NoticeDialog;
import com.ixdenex.tablet.ui.main.widget.ShopInfoDialog;
import com.ixdenex.tablet.ui.shiftduty.widget.ShiftingDutyDialog;
import com.ixdenex.tablet.ui.timeCalibration.TimeCalibrationActivity;
import com.ixdenex.tablet.utils.ExitWithShifUtil;
import com.ixdenex.tablet.utils.GenerateDefaultImage;
import com.ixdenex.tablet.utils.GuestShowUtil;
import com.ixdenex.tablet.utils.MediaPlayUtil2;
import com.ixdenex.tablet.utils.MyPlayer;
import com.ixdenex.tablet.utils.SunmiLcdUtils;
import com.ixdenex.tablet.utils.YhzWoyouServiceUtils;
import com.ixdenex.tablet.view.KouBeiFloatView;
import com.ixdenex.tablet.view.hightlight.HighLight;
import com.ixdenex.tablet.view.hightlight.HighLightInterface;
import com.ixdenex.tablet.view.hightlight.HightLightView;
import com.ixdenex.tablet.view.hightlight.OnRightPosCallback;
import com.ixdenex.tablet.view.hightlight.RectLightShape;
import com.ixdenex.waimai.inner.TakeoutFragment;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.BoxPrintTask;
import calsavel.bean.BusinessSetting;
import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.Notice;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderReserveTable;
import calsavel.bean.OrderReserveTableMessage;
import calsavel.bean.ShopperDetail;
import calsavel.bean.SizePromotion;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The presenter comes from createPresenter. The activity also receives customer-display callbacks,
 * network-change callbacks and order-list callbacks (reverseCheckout), so it has to implement all
 * of those listener interfaces.
 */
public class MainActivity extends MVPActivity<IMainView, MainPresenter> implements IMainView, OnTabSelectListener, GpEquipmentPort.OnDataReceived, NetWorkUtil.NetChangeListener, OrderFragment.OrderFragmentListener {

    @BindView(R.id.drawer_layout)
    View drawerLayout;
    @BindView(R.id.rl_left)
    View rl_left;
    @BindView(R.id.img_printer_message)
    View img_printer_message;
    @BindView(R.id.homepage_printer_message)
    View homepage_printer_message;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.v_base_line)
    View vBaseLine;
    @BindView(R.id.iv_user_left)
    ImageView ivStoreLogo;
    @BindView(R.id.layout_net_status)
    LinearLayout layoutNetStatus;
    @BindView(R.id.iv_wifi_status)
    ImageView ivWifiStatus;
    @BindView(R.id.tv_net_status)
    TextView tvNetStatus;
    @BindView(R.id.tv_vice_number_left)
    TextView tvViceNumber;
    @BindView(R.id.printer_message_count)
    TextView printer_message_count;


    @BindView(R.id.layout_vice_left)
    LinearLayout layoutViceLeft;
    private LeavePayDialog leavePayDialog;
    private ShopInfoDialog shopInfoDialog;
    private ServiceExpirationDialog serviceExpirationDialog;
    private ServiceDuePopoup serviceDuePopoup;

    /**
     * Holds one fragment per page. It is usually parallel to titles, but not always: the shift
     * entry adds a title with no fragment, and when dishShow is false a DishFragment is appended
     * with no title.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created in initDrawer, which must run before initFragments because initFragments calls
     * addSpec on it.
     */
    private AbstractDrawerHelper drawerHelper;
    //页签图片
    private List<Integer> imageSelect = new LinkedList<>();
    //页签名称
    private List<String> titles = new LinkedList<>();

    /**
     * Time of the last back press, in milliseconds. onKeyDown compares against it to require two
     * presses within 2000 ms before exiting.
     */
    private long exitTime;
    /**
     * Stays null until getServerTime parses a server reply. While it is null, onResume asks for
     * the server time again.
     */
    private String servertime;//服务器时间
    /**
     * A Calendar that getServerTime reuses to turn both the server date and the device date into
     * milliseconds.
     */
    private Calendar now = Calendar.getInstance();
    private DefaultDialog orderDialog;

    /**
     * Static, so the first-focus setup in onWindowFocusChanged runs once per process, not once per
     * activity instance.
     */
    public static boolean isInit;
    /**
     * True between onResume and onPause. kitchenPrinterError drops events while it is false.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set by viceDown when the link to the host fails. exit then skips notifying the host and
     * quits at once.
     */
    private boolean isConnectFail = false;
    private BroadcastReceiver uploadLogReceiver;
    private BroadcastReceiver usbConnectReceiver;
    private BroadcastReceiver usbPrinterReceiver;

    /**
     * A background looper named "init". Runnables posted through handler run on this thread, not
     * on the main thread.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Filled by the token request chosen in initToken when it succeeds. The value stays an empty
     * string until then.
     */
    public static String huaweiToken = "";
    public static String baiduToken = "";
    /**
     * Static presenters created in initView and detached in onDestroy.
     */
    public static PrinterSettingPresenter printerSettingPresenter;
    public static PrinterClientPresenter printerClientPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Default serial settings. initGuest overwrites them from the client section of ConfigXml.
     */
    private String serialPort = "/dev/ttyS1";
    private String buadRate = "2400";
    private String isSerport;
    private PrinterErrorNotifyDialog printerErrorDialog;
    private PrinterErrorMessageModel printerErrorMessageModel;

    /**
     * Chosen in initGuest from the stored "GuestDevices" value. It picks which GuestShowUtil
     * routine displayData and clearSerportData call; any other value falls to the generic routine.
     */
    public String guestType = "other";
    /**
     * Set only for the "q_pos" device, when serial use is enabled. For every other device type it
     * stays null.
     */
    private CustomerDisplay port;

    private GuestShowUtil guestShowUtil;
    /**
     * Index of the page currently shown. The drawer callback and the navigation helpers read it,
     * and several methods update it by hand alongside setCurrentItem.
     */
    private int currentTabIndex = 0;
    /**
     * A static pending order. When set, onResume opens the pay page for it once and then clears
     * it.
     */
    public static Order orderTest;

    /**
     * Snapshot of the shopper's estimate-specification flag. restart compares it with the current
     * flag to decide whether estimates must be rewritten.
     */
    private int isOpenEstimateSpecifications = 0;

    public UpdateView updateView;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Badge count on the printer-message icon. Message events increment it, and tapping the icon
     * resets it to zero.
     */
    private int count = 0;
    /**
     * Acts as a lock while a print-error task query is in flight. Further kitchenPrinterError
     * calls only add to count until the query returns.
     */
    private boolean isUpdatePrinterErrorCount = false;
    /**
     * Starts at creation time, so the overdue-print dialog cannot appear until five minutes after
     * the activity starts.
     */
    private long lastNotifyTime = System.currentTimeMillis();

    private Dialog loadingDialog;

    @Override
    protected void initView() {
        // Without shopper details, the crash-report user id and the store logo are skipped.
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        if (shopperDetail != null) {
            CrashReport.setUserId(shopperDetail.getShopName() + " | " + UrlEnum.getEnvironment());
            ImageLoader.loadLogoImage(ivStoreLogo, shopperDetail.getFullMinLogo(), 45);
        }

        // Registers for network-change callbacks, which arrive in onChangeListener. onDestroy
        // removes the registration.
        NetWorkUtil.getInstance(this).addNetChangeListener(this);
        ServiceHelper.getInstance().bindService(this);
        BaseApp.getInstance().initdata();
        // The thread is created only once per instance. handler must exist before
        // onWindowFocusChanged, restartApp and onTinkerPatchSuccess post to it.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("init");
            handlerThread.start();
        }
        handler = new Handler(handlerThread.getLooper());
        // Registers before the tabs are built, so bus events fired during setup reach the
        // @Subscriber methods here.
        EventBus.getDefault().register(this);
        // Must run before KEY_DISH_MODEL_TYPE is read below, so that the old boolean keys are
        // first converted into the single mode value.
        handleDishModel();
        BaseApp.getInstance().initZoloz();
        // Vendor recognition tokens are fetched only on self AI checkout machines.
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
            initToken();
        }
        initDrawer();

        initFragments();

        // The adapter gets the lists by reference after initFragments fills them. The drawer then
        // gets the same titles and icons, so its rows line up with the pages.
        MainTabPagerAdapter mAdapter = new MainTabPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragmentList, titles);
        viewPager.setAdapter(mAdapter);
        drawerHelper.setViewPager(viewPager);
        drawerHelper.setListViewData(titles, imageSelect);
        // The print service and the discount-amount setup run on a worker thread so they do not
        // block the main thread.
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                // From API 26, Android limits starting services from the background, so the
                // service is bound instead; older versions simply start it.
                if (Build.VERSION.SDK_INT >= 26) {
                    bindService(new Intent(MainActivity.this, PrintServer.class), connection, Context.BIND_AUTO_CREATE);
                } else {
                    startService(new Intent(MainActivity.this, PrintServer.class));
                }
                //优惠金额处理类初始化
                PreferentialAmountHelper.initPreferentialAmount(BaseApp.getInstance().getConfigXml().getJobNum());
            }
        });

        //判断当前是自助点餐还是桌型点单模式
        int ctrDinnerGui = BaseApp.getInstance().checkMachineDetail().getCTR_DINNER_GUI();
        // When the table UI flag is 1, the first tab selected is chosen by tabSelectDish.
        // Otherwise the offline table-number switch is forced on, both in the database row and in
        // the in-memory setting, so non-table ordering sees it open right away.
        if (ctrDinnerGui == 1) {
            tabSelectDish();
        } else {
            //非桌型点单时，强行打开非桌号开关
            IManager.ManagerFactory.getService(BusinessSettingBiz.class).updateBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue(), true, 0, "");
            BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue()).setIsOpen(true);
        }

        //调用交接班弹框
        if (SpUtil.getBoolean("CHANGE_SHIFTS", false)) {
            // Opens the shift-handover dialog at startup when the stored CHANGE_SHIFTS flag is
            // set.
            ShiftingDutyDialog.create(MainActivity.this, true);
        }
        printerSettingPresenter = new PrinterSettingPresenter();//打印机设置Controller
        printerClientPresenter = new PrinterClientPresenter();

        PingUtil.setIsPing(true);
        // Checks whether split or single printing must be switched on for the current printers;
        // see initSingleSplit.
        initSingleSplit();
        int mode = SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE);
        // The canteen flag overrides the stored mode with 5 and persists it. With mode 4 or 5,
        // CateDishActivity opens on top of this screen.
        if (BaseApp.getInstance().getMachineDetail().getUI_OPEN_CANTEEM_MODEL() == 1) {
            SpUtil.putInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE, 5);
            mode = 5;
        }

        if (mode == 4 || mode == 5) {
            CateDishActivity.startAct(this);
        }

        // 是否使用安全卡
        if (AppHelper.getSafetyCardUse()) {
            AppHelper.setSafetyCardUse(false);
            SpUtil.putBoolean("is_open_safety_card", true);
        }

        startService();
        generateDefaultImage();
        // The flag is kept both here and as a boolean in the base application, so other modules
        // can read it. restart refreshes both copies.
        isOpenEstimateSpecifications = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
        BaseAppication.baseApp.isOpenEstimateSpecifications = 1 == isOpenEstimateSpecifications ? true : false;
    }


    /**
     * Converts three old boolean keys into one KEY_DISH_MODEL_TYPE value. Drink mode with a popup
     * gives 3, drink mode without a popup gives 2, standard-auto gives 1, and anything else gives
     * 0. For example, drink true and popup false stores 2.
     */
    private void handleDishModel() {
        if (SpUtil.isContains(DishModelSettingActivity.KEY_DISH_IS_DRINK_MODEL)) {
            if (SpUtil.getBoolean(DishModelSettingActivity.KEY_DISH_IS_DRINK_MODEL)) {
                if (SpUtil.getBoolean(DishModelSettingActivity.KEY_DISH_DRINK_IS_POP)) { //饮品是否显示弹窗
                    SpUtil.putInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE, 3);
                } else {
                    SpUtil.putInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE, 2);
                }
            } else { //非饮品模式
                if (SpUtil.getBoolean(DishModelSettingActivity.KEY_DISH_STANDARD_AUTO)) {
                    SpUtil.putInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE, 1);
                } else {
                    SpUtil.putInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE, 0);
                }
            }
            // Removes all three old keys, so the isContains check fails on later launches and the
            // conversion runs only once.
            SpUtil.removeSetting(DishModelSettingActivity.KEY_DISH_DRINK_IS_POP);
            SpUtil.removeSetting(DishModelSettingActivity.KEY_DISH_STANDARD_AUTO);
            SpUtil.removeSetting(DishModelSettingActivity.KEY_DISH_IS_DRINK_MODEL);
        }
    }

    /**
     * Calls presenter.openSplitSingle only when three things hold: the setting is closed, at least
     * one printer has its single or split flag set to 1, and the setting's state is 0.
     */
    private void initSingleSplit() {
        boolean isOpenSingle = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINT_ORDERSPLIT_SINGLE.getValue());
        boolean isHasSingleOrSplit = false;
        try {
            List<BoxPrintPrinter> printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
            // Stops at the first printer with either flag set. If the printer query throws, the
            // exception is caught and isHasSingleOrSplit stays false.
            for (BoxPrintPrinter printer : printers) {
                if (printer.getIsSingle() == 1 || printer.getIsSplit() == 1) {
                    isHasSingleOrSplit = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map can lack this key. A null entry then blocks the call below.
        BusinessSetting bs = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINT_ORDERSPLIT_SINGLE.getValue());
        if (!isOpenSingle && isHasSingleOrSplit && bs != null && bs.getSettingState() == 0) {
            presenter.openSplitSingle();
        }
    }

    /**
     * Fetches one recognition token, chosen by the shopper's isBaiduApi flag. Nothing is requested
     * when the shopper id is empty.
     */
    private void initToken() {
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        if (!TextUtils.isEmpty(shopperId)) {
            if (!BaseApp.getInstance().getShopperDetail().isBaiduApi()) {
                getHuaWeiToken(shopperId);
            } else {
                getBaiDuToken(shopperId);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Guarded by the static isInit, so this block runs only on the first window focus of the
        // process.
        if (!isInit) {
            // Keeps up to eight pages on each side of the current one alive, so tab fragments keep
            // their state when the user switches between them.
            viewPager.setOffscreenPageLimit(8);
            isInit = true;
            // The heavier setup waits five seconds and then runs on the "init" handler thread, not
            // on the main thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    YhzWoyouServiceUtils.getInstance().connectWoyouService(MainActivity.this);
                    if (PingUtil.getIsPing()) {
                        PingUtil.startPing(2000, "https://www.alipay.com");
                    }
                    // initEvent pushes the current network state to the status strip and asks for
                    // printers to be initialised.
                    MainActivity.this.initEvent();
                    MainActivity.this.initGuest();
                    uploadLogReceiver = new UploadLogReceiver();
                    registerReceiver(uploadLogReceiver, new IntentFilter("uploadlogBroadCast"));
                    MainActivity.this.initAppConfig();
                    // 绑定Aidl打印服务
                    AidlUtil.getInstance().connectPrinterService(MainActivity.this);

                    ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
                    String shopId = shopperDetail.getShop_id();
                    String shopName = shopperDetail.getShopName();
                    // Remembers the last shop id and shop name that were logged in.
                    SpUtil.putString("lastLoginedShopperId", shopId);
                    SpUtil.putString("lastLoginedUserName", shopName);

                    // 注册一个广播接收者, 接收usb连接信息
                    IntentFilter intentFilter = new IntentFilter();
                    // The receiver hears the app's own USB action and the system USB attach and
                    // detach actions. onDestroy unregisters it if it was created.
                    intentFilter.addAction("com.ixdenex.yhz.dinner.usb");
                    intentFilter.addAction(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED);
                    intentFilter.addAction(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED);
                    usbConnectReceiver = new UsbConnectReceiver();
                    registerReceiver(usbConnectReceiver, intentFilter);


                    // 延迟检查版本更新
                    addSubscription(Observable.timer(2L, TimeUnit.SECONDS), new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            showUpdateView(3);
                        }
                    });
                }
            }, 5 * 1000L);

            // The dish fragment is refreshed here only when it is the first page, which happens
            // when no table tab was built.
            if (fragmentList.get(0) instanceof DishFragment) {
                DishFragment dishFragment = (DishFragment) fragmentList.get(0);
                dishFragment.onDrinkModelChanged("");
            }

            //删除老的消息中心数据
            IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteMessageCentersByStoreId(BaseApp.getInstance().shopper_id);
        }

        // When isRestart is set, the tabs are rebuilt once and the flag is cleared, so the rebuild
        // does not repeat on the next focus.
        if (isRestart) {
            isRestart = false;
            restart();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Static restart flag. onWindowFocusChanged consumes it to call restart, and onDestroy checks
     * it to decide whether to kill the process.
     */
    public static boolean isRestart;

    /**
     * Shows a loading dialog that cannot be cancelled, waits two seconds, then rebuilds every tab
     * on the main thread. The order is: remove the old fragments, clear the lists, reset the
     * drawer's special entries, rebuild the fragments, reinitialise printers, install a new
     * adapter and drawer data, select the default tab, and close the dialog.
     */
    public void restart() {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, StringXmlUtil.getInstance().getString(R.string.main_refresh_ing));
        loadingDialog.setCancelable(false);
        Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                //重新计算商品的估清
                if (isOpenEstimateSpecifications != BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()) {
                    updateGoodsEstimate();
                    isOpenEstimateSpecifications = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
                    BaseAppication.baseApp.isOpenEstimateSpecifications = 1 == isOpenEstimateSpecifications ? true : false;
                }
                // 获取FragmentTransaction 对象
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // All old fragments are removed in one transaction. commitNowAllowingStateLoss
                // runs it at once, so the new adapter never sees stale fragments, and it does not
                // throw if the state has already been saved.
                for (Fragment fragment : fragmentList) {
                    // 删除这些Fragment
                    fragmentTransaction.remove(fragment);
                }
                // 提交所有改变， 立即执行
                fragmentTransaction.commitNowAllowingStateLoss();
                // 清除里面老的图片和文字
                titles.clear();
                imageSelect.clear();
                fragmentList.clear();
                // Clears the drawer's special entries before initFragments adds the shift entry
                // again, which would otherwise leave a duplicate.
                drawerHelper.resetSpec();
                // 重新添加页签
                initFragments();

                //打印机初始化必须放在initFragment后面，因为需要添加新的后厨打印机
                ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
                    @Override
                    public void runOnThreadPool() {
                        //更新打印机信息
                        EventBus.getDefault().post("", "printer_init");
                    }
                });
                EventBus.getDefault().post("", "printer_init");
                // 重新设置ViewPager的FragmentAdapter
                MainTabPagerAdapter mAdapter = new MainTabPagerAdapter(getSupportFragmentManager());
                mAdapter.setFragments(fragmentList, titles);
                viewPager.setAdapter(mAdapter);
                // 通知DrawerHelper更新标签
                drawerHelper.setListViewData(titles, imageSelect);
                // Checks the first drawer row before tabSelectDish moves to the preferred tab.
                drawerHelper.setItemChecked(0);
                tabSelectDish();
                //关闭加载提示框
                LoadingDialogUtil.closeLoadingDialog(loadingDialog);
            }
        });

    }

    /**
     * Self AI checkout machines open on the dish tab; all others open on the table tab. The drawer
     * row and the page are set together so they agree.
     */
    private void tabSelectDish() {

        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
            drawerHelper.setItemChecked(TabDataEnum.Dish.getPos());
            onTabSelect(TabDataEnum.Dish.getPos());
        } else {
            drawerHelper.setItemChecked(TabDataEnum.Table.getPos());
            onTabSelect(TabDataEnum.Table.getPos());
        }
    }

    /**
     * 估清的商品单规格估清， 配置了多规格的估清商品需要去掉
     */
    private void updateGoodsEstimate() {
        List<GoodsEstimateEty> goodsList =IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateValidByTime(System.currentTimeMillis());
        for (GoodsEstimateEty goodsEstimate : goodsList) {
            List<SizePromotion> sizePromotions = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(goodsEstimate.getGoodsId());
            // This outer test covers the zero-size and one-size cases. The inner test lets only
            // exactly one size through, which leaves the many-size case to the deletes below.
            if (sizePromotions == null || sizePromotions.size() <= 1) {
                if (sizePromotions == null || sizePromotions.size() != 1) {
                    continue;
                }
                goodsEstimate.setSizeId(sizePromotions.get(0).getId());
                goodsEstimate.setSizeType(sizePromotions.get(0).getType());
                IManager.ManagerFactory.getService(GoodsEstimateBiz.class).saveOrUpdateEstimate(goodsEstimate);
                continue;

            }
            if (goodsEstimate.getSizeId() == null || goodsEstimate.getSizeId() == 0) {
                IManager.ManagerFactory.getService(GoodsEstimateBiz.class).deleteEstimateById(goodsEstimate.getGoodsId());
            } else {
                IManager.ManagerFactory.getService(GoodsEstimateBiz.class).deleteEstimateBySizeId(goodsEstimate.getSizeId());
            }
        }
    }

    /**
     * 检查版本更新
     *
     * @param type 传给UpdateView的检查类型
     */
    public void showUpdateView(int type) {
        if (updateView == null) {
            updateView = new UpdateView();
        }
        updateView.checkUpdate(this, type);
        if (BaseApp.getInstance().isOpenVice) {
            layoutViceLeft.setVisibility(View.VISIBLE);
            if (!BaseApp.getInstance().isMain) {
                tvViceNumber.setText(R.string.main_connect_master_failed);
                NetWorkChangeReceiver.notifyViceState(true, BaseApp.getInstance(), false);
            }
        } else {
            layoutViceLeft.setVisibility(View.GONE);
            tvViceNumber.setText("");
        }
    }

    private int netStatus;

    @Subscriber(tag = "event_ping")
    public void getNetStatus(String pingTime) {
        if (netStatus == 3) {
            tvNetStatus.setText(R.string.main_network_break);
            tvNetStatus.setTextColor(getResources().getColor(R.color.color_ffffff));
            EventBus.getDefault().post("-1", "event_ping_for_pay");
        } else {
            tvNetStatus.setTextColor(getResources().getColor(R.color.color_ffffff));
            long time = NumberUtil.parseLong(pingTime);
            //连接网络的情况下
            if (time > 0 && time <= 200) {
                int wifi = NetworkUtil.netWorkScore(time);
                tvNetStatus.setText(StringXmlUtil.getInstance().getString(R.string.network_score, wifi));
                ivWifiStatus.setImageResource(R.mipmap.icon_wifi_ok);
            } else {
                int wifi = NetworkUtil.netWorkScore(time);
                tvNetStatus.setText(StringXmlUtil.getInstance().getString(R.string.network_score, wifi));
                ivWifiStatus.setImageResource(R.mipmap.icon_wifi_bad);
            }
            EventBus.getDefault().post(String.valueOf(time), "event_ping_for_pay");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisibleToUser = true;
        // An empty message adds nothing to count but re-runs the print-error query, so the badge
        // is correct again after events were dropped while paused.
        kitchenPrinterError("");
        if (servertime == null) {
            TimeCalibrationAction.getInstance().doServerTime("1");
        }
        //检查是否有交班请求
        drawerHelper.compareShift();
        if (orderTest != null) {
            // Builds the pay arguments for the pending static order and opens the pay page, then
            // clears the order so this runs only once.
            Bundle bundle = DishPayFragment.bundlePramBundle(orderTest, "e439cd9215dc424b8dc754ced5fbee3e", null);
            gotoDishPay(orderTest, bundle);
            orderTest = null;
        }

    }

    /**
     * 从外部跳转到订单页签时，切换页签并显示订单详情
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the order tab's title is handled. The order page is found by type, not by a fixed
        // index, because its position depends on which tabs were built.
        String tag = intent.getStringExtra("main_tag");
        if (TabDataEnum.Order.getTitle().equals(tag)) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment f = fragmentList.get(i);
                if (f instanceof OrderFragment) {
                    viewPager.setCurrentItem(i);
                    drawerHelper.gotoPosition(i);
                    currentTabIndex = i;
                    ((OrderFragment) f).showOrderDetail();
                    return;
                }
            }
        }
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisibleToUser = false;

    }

    /**
     * The drawer callback guards tab switches. On the dish tab with the cashier open, an order
     * that has pay details shows the leave-pay dialog, and an order with sequence 0 or less shows
     * the submit-order dialog. During the guide the switch is refused. Otherwise onTabSelect runs.
     */
    private void initDrawer() {
        drawerHelper = new AbstractDrawerHelper(drawerLayout, rl_left, null) {
            @Override
            protected void onCallback(int position) {
                if (currentTabIndex == TabDataEnum.Dish.getPos()) {
                    // The cast relies on the dish position holding a DishFragment, which
                    // initFragments sets up together with TabDataEnum.Dish.
                    DishFragment dishFragment = (DishFragment) fragmentList.get(currentTabIndex);
                    if (dishFragment.cartFragment != null && dishFragment.cartFragment.isOpenCashier) {
                        if (dishFragment.cartFragment.intentOrder != null) {
                            List<OrderPayDetailEty> payDetails = dishFragment.cartFragment.intentOrder.getPayDetails();
                            if (payDetails != null && payDetails.size() > 0) {
                                // Re-checks the current row, so the drawer highlight stays put
                                // until the dialog decides whether to leave.
                                drawerHelper.setItemChecked(currentTabIndex);
                                showLeavePayDialog(position);
                                return;
                            } else if (dishFragment.cartFragment.intentOrder.getOrderSeq() <= 0) {
                                drawerHelper.setItemChecked(currentTabIndex);
                                showOrderDialog(position);
                                return;
                            }
                        }

                    }
                }
                //判断是否进入引导流程
                if (isInGuide()) {
                    drawerHelper.setItemChecked(currentTabIndex);
                    return;
                }
                MainActivity.this.onTabSelect(position);
            }

            @Override
            protected void onSpecCallback(String title) {
                // The shift entry has no page. Tapping it opens the handover dialog instead of
                // switching pages.
                if (TabDataEnum.Shift.getTitle().equals(title)) {
                    startShiftingDutyActivity();
                }
            }
        };
    }

    /**
     * The guide counts as active only while a HighLight exists for this activity and is showing.
     */
    private boolean isInGuide() {
        HighLight mHightLight = HighLight.getHighLight(this);
        if (mHightLight != null && mHightLight.isShowing()) {
            return true;
        }
        return false;
    }

    private boolean dishShow;

    /**
     * Builds titles, icons and fragments in a fixed order: Table, Dish, Online, Takeout, the
     * pre-order tab, Member, Order, Report, Shift (title only), More, then a hidden Dish when
     * dishShow is false. It also sets Dish's position: 0 with no table tab, 1 after a table tab,
     * 111 when dish is shown but not permitted, and the last index when hidden. For example, with
     * both table and dish permissions, Table is 0 and Dish is 1.
     */
    private void initFragments() {
        boolean hasTablePermission = false;
        if (BaseApp.getInstance().getMachineDetail() != null
                && BaseApp.getInstance().getMachineDetail().getCTR_DINNER_GUI() == 1) {
            // The permission check takes a View, so a temporary one is created just for the call.
            View view = new View(this);
            boolean checkDiningAreaFragment = JurisdictionService.getInstance().checkPermission(view, "DiningAreaFragment");
            if (checkDiningAreaFragment) {
                titles.add(TabDataEnum.Table.getTitle());
                imageSelect.add(TabDataEnum.Table.getImgResId());
                fragmentList.add(new DiningAreaFragment());
                hasTablePermission = true;
            } else {
                TabDataEnum.Dish.setPos(0);
                hasTablePermission = false;
            }
        } else {
            TabDataEnum.Dish.setPos(0);
        }

        // The stored "dishShow" switch defaults to true. When it is false, the dish page is still
        // added at the end without a drawer entry.
        dishShow = SpUtil.getBoolean("dishShow", true);
        if (dishShow) {
            boolean checkDishFragment = JurisdictionService.getInstance().checkPermission("DishFragment", false);
            if (checkDishFragment) {
                titles.add(TabDataEnum.Dish.getTitle());
                imageSelect.add(TabDataEnum.Dish.getImgResId());
                fragmentList.add(DishFragment.newInstance());
                if (hasTablePermission) {
                    TabDataEnum.Dish.setPos(1);
                }
            } else {
                TabDataEnum.Dish.setPos(111);
            }
        }

        boolean checkOnlineOrderFragment = JurisdictionService.getInstance().checkPermission("OnlineOrderFragment", false);

        // The online tab needs both the permission and the shopper's CTR_SWEEP_ORDER flag equal to
        // 1.
        if (checkOnlineOrderFragment && BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_ORDER()==1) {
            titles.add(TabDataEnum.Online.getTitle());
            imageSelect.add(TabDataEnum.Online.getImgResId());
            fragmentList.add(new OnlineOrderFragment());
        }

        //外卖
        boolean checkTakeoutFragment = JurisdictionService.getInstance().checkPermission("TakeoutFragment", false);
        boolean isOpenTakeouts = SpUtil.getBoolean("EVENT_WAIMAI_MODULE", true);

        // Takeout is never added on secondary (vice) devices, even when permission and the module
        // switch allow it.
        if (!BaseApp.getInstance().isVice && checkTakeoutFragment && isOpenTakeouts) {
            titles.add(TabDataEnum.Takeout.getTitle());
            imageSelect.add(TabDataEnum.Takeout.getImgResId());
            fragmentList.add(new TakeoutFragment());
        }

        //口碑预点单
        boolean checkKoubeiOrderFragment = JurisdictionService.getInstance().checkPermission("KoubeiOrderFragment", false);
        if (checkKoubeiOrderFragment && BaseApp.getInstance().getShopperDetail().getCTR_ONLINE_PRE_ORDER() == 1) {
            titles.add(TabDataEnum.Koubei.getTitle());
            imageSelect.add(TabDataEnum.Koubei.getImgResId());
            fragmentList.add(new KoubeiOrderFragment());
        }


        // The first time this runs, the member switch is copied from the older "ifopen" key (false
        // if that is absent). Later runs keep the stored value.
        if (!SpUtil.isContains("EVENT_MEMBER_MODULE")) {
            //会员模块开关不存在时，沿用ifopen的值
            SpUtil.putBoolean("EVENT_MEMBER_MODULE", SpUtil.getBoolean("ifopen", false));
        }

        //会员
        boolean checkMemberFragment = JurisdictionService.getInstance().checkPermission("MemberFragment", false);
        boolean memberModuleEvent = SpUtil.getBoolean("EVENT_MEMBER_MODULE");
        if (checkMemberFragment && memberModuleEvent) {
            titles.add(TabDataEnum.Member.getTitle());
            imageSelect.add(TabDataEnum.Member.getImgResId());
            // The member page is built by the IOutService module, not created here.
            Fragment fragment = IManager.ManagerFactory.getService(IOutService.class).getMemberFragment();
            fragmentList.add(fragment);
        }

        //订单
        boolean showOrderModule = SpUtil.getBoolean("EVENT_ORDER_MODULE", true);
        if (showOrderModule) {
            titles.add(TabDataEnum.Order.getTitle());
            imageSelect.add(TabDataEnum.Order.getImgResId());
            OrderFragment orderFragment = new OrderFragment();
            // The order page calls back into this activity through reverseCheckout.
            orderFragment.setListener(this);
            fragmentList.add(orderFragment);
        }

        //报表
        boolean showReportModule = SpUtil.getBoolean("EVENT_REPORT_MODULE", true);
        if (showReportModule) {
            titles.add(TabDataEnum.Report.getTitle());
            imageSelect.add(TabDataEnum.Report.getImgResId());
            fragmentList.add(new ReportCheckFragment());
        }

        //交接班
        boolean isOpenShift = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_HANDOVER.getValue());
        if (isOpenShift && JurisdictionService.getInstance().checkPermission("ShiftingDutyDialog", false)) {
            String jiaojiaobanStr = TabDataEnum.Shift.getTitle();
            titles.add(jiaojiaobanStr);
            imageSelect.add(TabDataEnum.Shift.getImgResId());
            drawerHelper.addSpec(jiaojiaobanStr, titles.size() - 1);
        }

        //加载更多布局
        titles.add(TabDataEnum.More.getTitle());
        imageSelect.add(TabDataEnum.More.getImgResId());
        fragmentList.add(new MoreFragment());

        //后增加点餐页面，需要强制加载
        if (!dishShow) {
            fragmentList.add(DishFragment.newInstance());
            // The hidden dish page is always the last fragment, so its position is
            // fragmentList.size() - 1.
            TabDataEnum.Dish.setPos(fragmentList.size() - 1);
        }

        //商米T1mini副屏显示欢迎语
        if ("SUNMI".equals(DeviceUtil.getManufacturer()) && "T1mini".equals(DeviceUtil.getModel())) {
            SunmiLcdUtils.getInstance().lcdsendLCDDoubleString("Welcome", null);
        }
    }

    /**
     * @Description: 初始化默认配置
     */
    private void initAppConfig() {
        //判断扫码开启
        if (BaseApp.getInstance().getShopperDetail() != null && 1 == BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_ORDER()) {
            AppConfig.scanstart = true;
        } else {
            AppConfig.scanstart = false;
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Feeds the current connectivity through onChangeListener, so the status strip starts
        // correct before any change callback arrives.
        Boolean isNetAvailable = NetworkUtil.isNetworkAvailable(this);
        onChangeListener(isNetAvailable ? NetWorkUtil.NET_CONNECTED : NetWorkUtil.NET_DISCONNECTED);
        AppConfig.contextFlag = true;
        BaseApp.getInstance().initLogger(this);
        // 通知初始化打印设备
        EventBus.getDefault().post("", "printer_init");
    }

    /**
     * On API 26 and later, the server, MQTT and, when the OTG setting is open, USB services are
     * bound; earlier versions start them. onLoadMqttResp calls this again.
     */
    private void startService() {
        if (Build.VERSION.SDK_INT >= 26) {
            bindService(new Intent(this, ServerService.class), connection, Context.BIND_AUTO_CREATE);
            bindService(new Intent(this, MqttServer.class), connection, Context.BIND_AUTO_CREATE);
            BusinessSetting bs = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_OTG.getValue());
            // The OTG service starts only when the IS_OPEN_OTG setting exists and is open. The
            // "attach" extra tells it to attach.
            if (bs != null && bs.getIsOpen()) {
                Intent usb = new Intent(this, UsbOtgService.class);
                usb.putExtra("flag", "attach");
                bindService(usb, connection, Context.BIND_AUTO_CREATE);
            }
        } else {
            startService(new Intent(this, ServerService.class));
            startService(new Intent(this, MqttServer.class));
            BusinessSetting bs = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_OTG.getValue());
            if (bs != null && bs.getIsOpen()) {
                Intent usb = new Intent(this, UsbOtgService.class);
                usb.putExtra("flag", "attach");
                startService(usb);
            }
        }
    }

    /**
     * app 连接服务。
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * 对双屏的消费者屏或者服务者屏的硬件进行初始化，设置状态
     */
    private void initGuest() {
        try {
            ConfigXml configXml = BaseApp.getInstance().getConfigXml();
            isSerport = configXml.getClient().getIsSerport();
            serialPort = configXml.getClient().getSerialPort();
            buadRate = configXml.getClient().getBuadRate();
            String guestDevices = SpUtil.getString("GuestDevices", "other_devices");
            if ("posin_mini".equals(guestDevices)) {
                guestType = "posin_mini";
                if ("true".equals(isSerport)) {
                    try {
                        // Catches Throwable, not just Exception, so a failure while setting up the
                        // native SDK still shows a message instead of crashing.
                        SDK.init(MainActivity.this);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        showMsg(StringXmlUtil.getInstance().getString(R.string.main_wrong_single_text), throwable.getMessage(), true);
                    }
                }
            }

            if ("q_pos".equals(guestDevices)) {
                guestType = "q_pos";
                if ("true".equals(isSerport)) {
                    try {
                        // The q_pos display is opened once here and kept in port. displayData and
                        // clearSerportData reuse it, and its callbacks come back to this activity.
                        port = CustomerDisplay.getInstance(MainActivity.this);
                        port.openPort();
                        port.setBacklight(true);
                        port.setReceivedListener(this);
                        // 获取副屏的背光时间
                        port.getBacklightTimeout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if ("POS70".equals(guestDevices)) {
                guestType = "POS70";
            }

            if ("InxPos".equals(guestDevices)) {
                guestType = "InxPos";
            }
            if ("PEASEFUL_HOME".equals(guestDevices)) {
                guestType = "PEASEFUL_HOME";
            }

            //判断文件夹是否存在
            File file = new File("mnt/sdcard/winboxcyb/");
            if (!file.exists()) {
                file.mkdir();
            }
            //CTR_PRINT_ADS为0时获取打印二维码
            if (BaseApp.getInstance().getShopperDetail().getCTR_PRINT_ADS() == 0) {
                GetPrintQRCode.getInstanses().dopost(BaseApp.getInstance().getShopperDetail().getShopper_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelect(int position) {
        InputMethodUtil.hideSoftInput(this);
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout() && AppConfig.isViceScreenShow) {
            EventBus.getDefault().post("", "self_clear");
        }

        if (position < titles.size()) {
            if (fragmentList.get(position) instanceof MemberFragment) {
                // The member page's view is rebuilt only when moving to it from another tab, not
                // when it is selected again.
                if (currentTabIndex != position) {
                    ((MemberFragment) fragmentList.get(position)).initView();
                }
            }

            viewPager.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(position);

            String tabName = titles.get(position);
            // Selecting the pre-order, online or takeout tab clears its red dot.
            if (tabName.equals(TabDataEnum.Koubei.getTitle())) {
                drawerHelper.dismissDot(position);
            }


            //小红点
            if (tabName.equals(TabDataEnum.Online.getTitle()) || tabName.equals(TabDataEnum.Takeout.getTitle())) {
                drawerHelper.dismissDot(position);
            }

            // Uses the old index, before it is updated below, so "leave_dish_page" fires whenever
            // the previous page was the dish page, even when the dish page is selected again.
            if (currentTabIndex == TabDataEnum.Dish.getPos()) {
                EventBus.getDefault().post("", "leave_dish_page");
            }

            currentTabIndex = position;
            Fragment fragment = fragmentList.get(currentTabIndex);
            if (fragment instanceof DishFragment) {
                DishFragment dishFragment = (DishFragment) fragment;
                dishFragment.onDrinkModelChanged("");
            }

            //选中更多页签时，获取短信余额信息
            Fragment moreFragment = fragmentList.get(currentTabIndex);
            if (moreFragment instanceof MoreFragment) {
                MoreFragment moreFragmentTemp = (MoreFragment) moreFragment;
                moreFragmentTemp.getSmsCount();
            }
        }
    }

    @Override
    public void showNoticeDialog() {
        startActivity(new Intent(this, NoticeDialog.class));
    }

    @Override
    public void startShiftingDutyActivity() {
        // Checks the handover setting again before opening the dialog, because the drawer entry
        // may still be visible after the setting was turned off.
        boolean isOpenShift = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_HANDOVER.getValue());
        if (isOpenShift) {
            ShiftingDutyDialog.create(this, false);
        }
    }

    /**
     * 设备到期提示
     *
     * @param validateBean
     */
    @Override
    public void handleMachineValid(MachineValidBean validateBean, String msg) {
        if (validateBean == null) {
            String message = StringXmlUtil.getInstance().getString(R.string.text_no_use);
            if (!TextUtils.isEmpty(msg)) {
                message = msg;
            }
            new ConfirmDialog(this).setTitle(StringXmlUtil.getInstance().
                    getString(R.string.text_info_hint)).setMessage(message).setCancelGone().
                    setConfirmCallback(new ConfirmDialog.OnConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            BaseApp.appExit();
                        }
                    }).show();
        } else {
            if (TextUtils.isEmpty(validateBean.getValidityTime())) {
                return;
            }
            if (TextUtils.isEmpty(validateBean.getMachineType())) {
                return;
            }
            int overdue = NumberUtil.parseInt(validateBean.getValidityTime());
            switch (validateBean.getMachineType()) {
                case "0":
                    break;
                case "1":
                    if (overdue <= 0) {
                        // The expiration dialog is created once and reused. Closing it runs
                        // checkMachineValid again.
                        if (serviceExpirationDialog == null) {
                            serviceExpirationDialog = ServiceExpirationDialog.newInstance(0);
                            serviceExpirationDialog.setOnServiceExpirationDialogListener(new ServiceExpirationDialog.OnServiceExpirationDialogListener() {
                                @Override
                                public void dismiss() {
                                    checkMachineValid();
                                }
                            });
                        }
                        serviceExpirationDialog.show(getSupportFragmentManager(), "ServiceExpirationDialog");
                    } else if (overdue > 0 && overdue <= 7 && serviceDuePopoup == null) {
                        serviceDuePopoup = new ServiceDuePopoup(this, 0, validateBean.getValidityTime(), getSupportFragmentManager());
                        // Anchors at vBaseLine. The x offset is the screen width minus the y810
                        // dimension, and the y offset is the negative of the y336 dimension, which
                        // puts the popup near the right edge and above the line.
                        serviceDuePopoup.showAsDropDown(vBaseLine, ScreenUtil.getScreenWidth(MainActivity.this) - ((int) getResources().getDimension(R.dimen.y810)), (int) getResources().getDimension(R.dimen.y336) * -1);
                    }
                    break;
                case "2":
                    if (overdue <= 0) {
                        if (serviceExpirationDialog == null) {
                            serviceExpirationDialog = ServiceExpirationDialog.newInstance(1);
                            serviceExpirationDialog.setOnServiceExpirationDialogListener(new ServiceExpirationDialog.OnServiceExpirationDialogListener() {
                                @Override
                                public void dismiss() {
                                    checkMachineValid();
                                }
                            });
                        }
                        serviceExpirationDialog.show(getSupportFragmentManager(), "ServiceExpirationDialog");
                    } else if (overdue > 0 && overdue <= 7 && serviceDuePopoup == null) {
                        serviceDuePopoup = new ServiceDuePopoup(this, 1, validateBean.getValidityTime(), getSupportFragmentManager());
                        serviceDuePopoup.showAsDropDown(vBaseLine, ScreenUtil.getScreenWidth(MainActivity.this) - ((int) getResources().getDimension(R.dimen.y810)), (int) getResources().getDimension(R.dimen.y336) * -1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showSmsNotEnoughDialog(String createTime, int balance, String buyUrl, String countersSign) {
        if (mSmsNotEnoughDialog == null) {
            mSmsNotEnoughDialog = new SMSNotEnoughDialog(BaseApp.getTopActivity());
        }


        addMessageCount();

        String title = String.format(getString(balance >= 0 ? R.string.text_sms_balance : R.string.text_sms_overdraft), Math.abs(balance),
                countersSign);
        String content = String.format(getString(balance >= 0 ? R.string.text_warnning_sms_not_enough : R.string.text_warnning_sms_overdraft), createTime,
                Math.abs(balance), countersSign);
        mSmsNotEnoughDialog
                .setType(3)
                .setContentTitle(Html.fromHtml(title))
                .setBuyUrl(buyUrl)
                .setContent(Html.fromHtml(content))
                .setListener(new SMSNotEnoughDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                    }

                    @Override
                    public void onRightButtonClick() {

                    }
                });
        // Does not show the dialog again while it is already visible. The texts above are still
        // updated first.
        if (!mSmsNotEnoughDialog.isShowing()) {
            mSmsNotEnoughDialog.show();
        }

        //短信余额不足时保存消息记录
        Notice notice = new Notice();
        notice.setType(10010);//不会和通知公告类型冲突的数字
        notice.setTitle(title);
        notice.setContent(content + "==" + buyUrl);//content后附加购买链接
        notice.setStart_time(System.currentTimeMillis());

        IManager.ManagerFactory.getService(NoticeBiz.class).saveNotice(notice);
    }

    @Override
    public void onLoadMqttResp() {
        startService();
    }

    @OnClick({R.id.iv_user_left, R.id.homepage_printer_message})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_user_left:
                if (BaseApp.getInstance().isOpenVice && BaseApp.getInstance().isMain) {
                    startActivity(new Intent(this, ShopInfoActivity.class));
                } else {
                    showShopInfoDialog();
                }
                break;
            case R.id.homepage_printer_message:
                printer_message_count.setVisibility(View.GONE);
                showPrinterMessageCenter();
                count = 0;
                break;

        }
    }

    /**
     * With handover off, the app exits at once. Otherwise ExitWithShifUtil decides: a false result
     * shows the exit confirmation, onSubmit sets the exit flag and exits, and onShift moves to the
     * order tab.
     */
    public void popExit() {
        boolean isOpenShift = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_HANDOVER.getValue());
        if (!isOpenShift) {
            exit();
            return;
        }
        boolean checkExit = new ExitWithShifUtil(new ExitWithShifUtil.ExitShiftCallback() {
            @Override
            public void onSubmit() {
                AppConfig.exitFlag = true;
                exit();
            }

            @Override
            public void onShift() {
                boolean isOpenShift = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_HANDOVER.getValue());
                if (isOpenShift) {
                    // The order page is found by type because its index changes with the enabled
                    // tabs. The current index is updated by hand to match.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        Fragment f = fragmentList.get(i);
                        if (f instanceof OrderFragment) {
                            viewPager.setCurrentItem(i);
                            drawerHelper.gotoPosition(i);
                            currentTabIndex = i;
                            return;
                        }
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }).checkShift(MainActivity.this, 0);
        if (!checkExit) {
            showDialog();
        }
    }

    /**
     * Shows an exit confirmation that cannot be cancelled, 700 units wide in x-dimension units.
     * Confirm sets the exit flag, closes the dialog and exits; an exception is logged and uploaded
     * instead of escaping. Cancel and the close icon only dismiss.
     */
    private void showDialog() {
        View pop = LayoutInflater.from(MainActivity.this).inflate(R.layout.login_pop_clear, null);
        TextView title = (TextView) pop.findViewById(R.id.popu_title_msg);
        title.setText(R.string.main_submit_exit_application);
        Button onSave = (Button) pop.findViewById(R.id.btn_admit);
        Button onBack = (Button) pop.findViewById(R.id.btn_cancel);
        ImageView iv_close = (ImageView) pop.findViewById(com.ixdenex.base.R.id.iv_close);
        final Dialog closeDialog = new Dialog(this, R.style.dialog_payback);
        closeDialog.setContentView(pop);
        closeDialog.getWindow().setGravity(Gravity.CENTER);
        closeDialog.setCancelable(false);
        WindowManager.LayoutParams lp = closeDialog.getWindow().getAttributes();
        lp.width = BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.x700);
        closeDialog.getWindow().setAttributes(lp);
        closeDialog.getWindow().setGravity(Gravity.CENTER);
        closeDialog.show();
        onSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppConfig.exitFlag = true;
                    closeDialog.dismiss();
                    exit();
                } catch (Exception e) {
                    NorlaRixLogger.getLogger().logCatchUpload("MainActivity#showDialog", "1", e, "退出程序");
                    e.printStackTrace();
                }
            }
        });

        onBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog.dismiss();
            }
        });

    }

    /**
     * The shop-info dialog is created once and reused.
     */
    private void showShopInfoDialog() {
        if (shopInfoDialog == null) {
            shopInfoDialog = ShopInfoDialog.newInstance();
        }
        shopInfoDialog.show(getSupportFragmentManager(), "shopInfoDialog");
    }

    /**
     * The listener is replaced on every call so it captures the requested position. If the dialog
     * is already added, calling again dismisses it instead of showing a second copy.
     */
    private void showLeavePayDialog(int position) {
        if (leavePayDialog == null) {
            leavePayDialog = LeavePayDialog.newInstance();
        }
        leavePayDialog.setILeavePay(new LeavePayDialog.ILeavePay() {
            @Override
            public void onClickLeave() {
                onTabSelect(position);
                drawerHelper.setItemChecked(position);
            }
        });

        if (leavePayDialog.isAdded()) {
            leavePayDialog.dismissDialog();
        } else {
            leavePayDialog.show(getSupportFragmentManager(), "leavePayDialog");
        }
    }

    /**
     * Confirm registers the cart order. Cancel first revokes member vouchers (when a pay presenter
     * exists), then unlocks and clears the cart order, restores the drawer to its previous row,
     * and switches tabs. Self checkout machines also post "SELFOrderPayFinished".
     */
    private void showOrderDialog(int position) {
        if (orderDialog == null) {
            orderDialog = new DefaultDialog(this);
        }
        orderDialog.setContent(StringXmlUtil.getInstance().getString(R.string.dish_tip_submit_order))
                .setConfirmText(StringXmlUtil.getInstance().getString(R.string.main_make_order))
                .setCancelText(StringXmlUtil.getInstance().getString(R.string.main_cancel_order))
                .setImg(R.mipmap.ic_tip);
        // The drawer callback calls this only while the dish tab is current, so the fragment at
        // currentTabIndex is the dish page.
        final DishFragment dishFragment = (DishFragment) fragmentList.get(currentTabIndex);
        orderDialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void confirm() {
                dishFragment.notifyRegisterOrderToDishCart();
            }

            @Override
            public void cancel() {
                if (dishFragment.cartFragment.intentOrder != null) {
                    //解绑优惠券
                    IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).clearRuleByType(dishFragment.cartFragment.intentOrder.getOrderNum(), String.valueOf(1025));
                    DishPayPresenter dishPayPresenter = dishFragment.payFragment.getDishPayPresenter();
                    if (dishPayPresenter != null) {
                        dishPayPresenter.revokeMemberVoucher(dishFragment.cartFragment.intentOrder);
                    }
                }

                dishFragment.cartFragment.syncOrderLockStatus(dishFragment.cartFragment.intentOrder, 0);
                dishFragment.cartFragment.clearOrder();
                drawerHelper.setItemChecked(drawerHelper.getPreItemClickPosition());
                onTabSelect(position);
                if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
                    EventBus.getDefault().post("", "SELFOrderPayFinished");
                }
            }
        });
        orderDialog.setCancelable(false);
        // A second call while the dialog is open closes it.
        if (orderDialog.isShowing()) {
            orderDialog.dismiss();
        } else {
            orderDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ((System.currentTimeMillis() - exitTime) > 2000L) {
                    exitTime = System.currentTimeMillis();
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_press_again_exit));
                } else {
                    boolean isOpenShift = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_HANDOVER.getValue());
                    if (!isOpenShift) {
                        exit();
                        return true;
                    }
                    boolean checkExit = new ExitWithShifUtil(new ExitWithShifUtil.ExitShiftCallback() {
                        @Override
                        public void onSubmit() {
                            exit();
                        }

                        @Override
                        public void onShift() {
                            boolean isOpenShift = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_HANDOVER.getValue());
                            if (isOpenShift) {
                                for (int i = 0; i < fragmentList.size(); i++) {
                                    Fragment f = fragmentList.get(i);
                                    if (f instanceof OrderFragment) {
                                        viewPager.setCurrentItem(i);
                                        drawerHelper.gotoPosition(i);
                                        currentTabIndex = i;
                                        return;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).checkShift(MainActivity.this, 0);
                    // Unlike popExit, a false result from checkShift exits right away, with no
                    // confirmation dialog.
                    if (!checkExit) {
                        exit();
                    }
                }
                return true;
            case KeyEvent.KEYCODE_MENU:
                AppConfig.exitFlag = true;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Tears down in order: resets the customer LCD, unbinds and stops services, unregisters the
     * network receiver and the event bus, and closes the logger and updater. It then picks the
     * exit path: quit directly after a failed host link, notify the host first on a connected
     * secondary device, and otherwise quit.
     */
    public void exit() {
        if ("SUNMI".equals(DeviceUtil.getManufacturer()) && "T1mini".equals(DeviceUtil.getModel())) {
            SunmiLcdUtils.getInstance().lcdsendLCDDoubleString("Welcome", null);
        }
        ServiceHelper.getInstance().unBindService(this);
        IotApiManage.getInstance().exit();
        // The network receiver is a static on the application. Clearing it after unregistering
        // means a second exit does not unregister it twice.
        if (BaseApp.networkChangedReceiver != null) {
            BaseApp.getInstance().unregisterReceiver(BaseApp.networkChangedReceiver);
            BaseApp.networkChangedReceiver = null;
        }
        stopService(new Intent(this, ServerService.class));
        stopService(new Intent(this, MqttServer.class));
        stopService(new Intent(this, PrintServer.class));// 打印服务
        stopService(new Intent(this, UsbOtgService.class));
        AppConfig.exitFlag = true;
        EventBus.getDefault().unregister(this);
        NorlaRixLogger.getLogger().deStroy(this);
        if (updateView != null) {
            updateView.onDestroy();
        }
        if (isConnectFail) {
            SuperApplication.appExit();
        } else if (BaseApp.getInstance().isVice && HttpUtil.isNetworkConnected(getApplication())) {
            //从机版，退出前通知主机端
            Map<String, Object> data = new HashMap<>();
            data.put("DEVICEMODEL", BaseApp.getSubDeviceModelString(false));
            // The secondary device reports that it is leaving to the host. doPostHost exits in
            // both its success and failure callbacks, so exiting waits for the reply.
            doPostHost(data);
        } else if (BaseApp.getInstance().isMain) {
            if (HttpUtil.isNetworkConnected(getApplication())) {
                SuperApplication.appExit();
            } else {
                SuperApplication.appExit();
            }
        } else {
            SuperApplication.appExit();
        }
    }

    public void doPostHost(Map<String, Object> data) {
        addSubscription(ApiManager.doPostLocalIP().doPostTOHost(data), new RxSubscriber() {
            @Override
            protected void onSuccess(Object o) {
                SuperApplication.appExit();

            }

            @Override
            protected void onFailure(String msg) {
                SuperApplication.appExit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        NetWorkUtil.getInstance(this).removeNetChangeListener(this);
        if (updateView != null) {
            updateView.onDestroy();
        }
        if (!isRestart) {
            exit();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            isRestart = false;
        }
        if (BaseApp.getInstance().KoubeiOrderList != null) {
            BaseApp.getInstance().KoubeiOrderList = null;
        }
        if (uploadLogReceiver != null) {
            unregisterReceiver(uploadLogReceiver);
        }
        if (usbConnectReceiver != null) {
            unregisterReceiver(usbConnectReceiver);
        }
        if (usbPrinterReceiver != null) {
            unregisterReceiver(usbPrinterReceiver);
        }
        printerClientPresenter.detachView();
        printerSettingPresenter.detachView();
        super.onDestroy();

    }

    /**
     * 跳转到点餐页签，有桌号时进入桌台点餐，否则进入非桌号点餐
     */
    public void gotoDishPage(String tableNum, final String tableUid, int peopleNumber, Order order) {
        // Modes 6 and 7 open PadDishActivity for result 1228 with the table, order and employee,
        // instead of switching pages. Without a table uid, the non-table branch runs and uses
        // diningAreaState 3 when the offline table-number switch is open, and 1 otherwise.
        int position = TabDataEnum.Dish.getPos();
        int dinnerStyle = SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE);
        if (dinnerStyle != 6 && dinnerStyle != 7) {
            viewPager.setCurrentItem(position);
            drawerHelper.gotoPosition(position);
        }

        //判断有无桌位
        if (!TextUtils.isEmpty(tableUid)) {
            // The table and employee come from the table page. When that page is not a
            // DiningAreaFragment, both stay null and are passed on as null.
            Fragment diningFragment = fragmentList.get(TabDataEnum.Table.getPos());
            DiningArea diningArea = null;
            Employee employee = null;
            if (diningFragment != null && diningFragment instanceof DiningAreaFragment) {
                DiningAreaFragment diningAreaFragment = (DiningAreaFragment) diningFragment;

                diningArea = diningAreaFragment.findDiningAreaByTableUid(tableUid);
                employee = diningAreaFragment.getEmployee();
            }

            if (dinnerStyle == 6 || dinnerStyle == 7) {
                //拉起平板双屏
                Intent intent = new Intent(this, PadDishActivity.class);
                intent.putExtra("table", diningArea);
                if (order != null) {
                    intent.putExtra("order", order);
                }
                if (employee != null) {
                    intent.putExtra("employee", employee);
                }

                startActivityForResult(intent, 1228);
                return;
            } else {
                ((DishFragment) fragmentList.get(position)).comeToYesTableMode(diningArea, tableNum, tableUid, peopleNumber, order, employee);
            }
        } else {
            //无桌号模式,判断当前非桌号模式开关是否开启
            Fragment dishFragment = fragmentList.get(position);
            if (dishFragment == null || !(dishFragment instanceof DishFragment)) {
                return;
            }
            int diningAreaState = 1;
            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue())) {
                diningAreaState = 3;
            }

            ((DishFragment) dishFragment).comeToNonTableMode(diningAreaState, 1, order);
        }

        // Reached on every path except the pad-activity and missing-dish returns. With mode 6 or 7
        // and no table uid, the pager was not moved but the index is still set to the dish
        // position.
        currentTabIndex = position;
    }

    /**
     * 收银时调取点餐的结账页面
     *
     * @param order
     */
    public void gotoDishPay(Order order, Bundle bundle) {
        // Marks the dish guide as seen, so dishGuide does not start over the pay page.
        SpUtil.putBoolean("is_dish_guidance", true);
        int position = TabDataEnum.Dish.getPos();
        Fragment dishFragment = fragmentList.get(position);
        if (!(dishFragment instanceof DishFragment)) {
            return;
        }

        viewPager.setCurrentItem(position);
        drawerHelper.gotoPosition(position);

        //判断有无桌位
        String code = order.getTableUid();
        if (!TextUtils.isEmpty(code)) {
            Fragment diningFragment = fragmentList.get(TabDataEnum.Table.getPos());
            DiningArea diningArea = null;
            Employee employee = null;
            if (diningFragment instanceof DiningAreaFragment) {
                DiningAreaFragment diningAreaFragment = (DiningAreaFragment) diningFragment;
                diningArea = diningAreaFragment.findDiningAreaByTableUid(code);
                employee = diningAreaFragment.getEmployee();
            }

            ((DishFragment) dishFragment).comeToYesTablePayMode(diningArea, order, bundle, employee);
        } else {
            int diningAreaState = 1;
            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue())) {
                diningAreaState = 3;
            }
            ((DishFragment) dishFragment).comeToNonTablePayMode(order, diningAreaState, 1, bundle);
        }

        currentTabIndex = position;
    }


    private SMSNotEnoughDialog mSmsNotEnoughDialog;

    /**
     * The button's listener does nothing, so it only closes the alert. The title and isError
     * arguments do not affect the message, which is always formatted into the display-exception
     * string.
     */
    private void showMsg(String title, String msg, boolean isError) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        };
        new AlertDialog.Builder(this).setTitle(title).setMessage(StringXmlUtil.getInstance().getString(R.string.main_kexian_exception, msg)).setPositiveButton(R.string.text_confirm, listener).show();

    }


    /**
     * Customer-display callbacks required by GpEquipmentPort.OnDataReceived. None of them is acted
     * on.
     */
    @Override
    public void onPortOpen(boolean isOpen) {

    }

    @Override
    public void onBacklightStatus(boolean isOn) {

    }

    @Override
    public void onBacklightTimeout(int seconds) {

    }

    @Override
    public void onDisplayRowAndColumn(int displayRow, int displayColumn) {
    }

    @Override
    public void onCursorPosition(int row, int column) {
    }


    /**
     * 向副屏显示数据
     */

    public void displayData(String arr[], boolean isShow) {
        if ("true".equals(isSerport)) {
            try {
                if (guestShowUtil == null) {
                    guestShowUtil = new GuestShowUtil();
                }
                if ("posin_mini".equals(guestType)) {
                    guestShowUtil.showGuestPosinMini(arr);
                } else if ("q_pos".equals(guestType)) {
                    guestShowUtil.showGuestQpos(port, arr);
                } else if ("POS70".equals(guestType) || "InxPos".equals(guestType)) {
                    guestShowUtil.showGuesPos70(serialPort, buadRate, isSerport, arr, isShow);
                } else if ("PEASEFUL_HOME".equals(guestType)) {
                    guestShowUtil.showGuesPeasefulHome(arr);
                } else {
                    guestShowUtil.showGuesOther(serialPort, buadRate, isSerport, arr, isShow);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors displayData's dispatch, with one difference: InxPos has no branch here, so it takes
     * the generic clear.
     */
    public void clearSerportData() {


        try {
            if ("true".equals(isSerport)) {
                if (guestShowUtil == null) {
                    guestShowUtil = new GuestShowUtil();
                }
                if ("posin_mini".equals(guestType)) {
                    guestShowUtil.clearGuestPosinMini();
                } else if ("q_pos".equals(guestType)) {
                    guestShowUtil.clearGuestQpos(port);
                } else if ("POS70".equals(guestType)) {
                    guestShowUtil.clearGuestPos70(serialPort, buadRate, isSerport);
                } else if ("PEASEFUL_HOME".equals(guestType)) {
                    guestShowUtil.clearGuestPeasefulHome();
                } else {
                    guestShowUtil.clearGuestOtherGuest(serialPort, buadRate, isSerport);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscriber(tag = "listclient")
    public void getListClient(String data) {
        if (BaseApp.getInstance().isOpenVice) {
            layoutViceLeft.setVisibility(View.VISIBLE);
            tvViceNumber.setText(StringXmlUtil.getInstance().getString(R.string.main_connect_num_fuji, data));
        } else {
            layoutViceLeft.setVisibility(View.GONE);
            tvViceNumber.setText("");
        }
    }


    /**
     * 副机连接主机成功
     *
     * @param receiver
     */
    @Subscriber(tag = "viewsucess")
    public void viceSucee(String receiver) {
        layoutViceLeft.setVisibility(View.VISIBLE);
        tvViceNumber.setText(R.string.main_connect_master_success);
        //连接成功后通知刷新商品数据
        EventBus.getDefault().post("refresh", "mark_goods_refresh");
        BaseApp.getInstance().myHostdown = false;
    }

    /**
     * 主机服务断开
     *
     * @param data
     */
    @Subscriber(tag = "hostdown")
    public void hostdown(String data) {
        if (BaseApp.getInstance().isOpenVice) {
            layoutViceLeft.setVisibility(View.VISIBLE);
            tvViceNumber.setText(R.string.main_connect_master_break);
        } else {
            layoutViceLeft.setVisibility(View.GONE);
            tvViceNumber.setText("");
        }

        BaseApp.getInstance().myHostdown = true;
    }

    /**
     * 副机版连接主机端失败，需重新链接
     *
     * @param viceSatus
     */
    @Subscriber(tag = "vicedown")
    public void viceDown(String viceSatus) {
        layoutViceLeft.setVisibility(View.VISIBLE);
        tvViceNumber.setText(R.string.main_connect_master_break);
        isConnectFail = true;
        BaseApp.getInstance().myHostdown = true;
    }

    /**
     * 短信不足报警
     */
    @Subscriber(tag = "sms_yj_0")
    public void smsWarnInfo(ReceiverBean receiverBean) {
        String data = receiverBean.getData();
        try {
            JSONObject jsonObject = new JSONObject(data);
            //获取链接地址
            String buyUrl = jsonObject.getString("buyUrl");
            //获取消息创建时间
            String createTime = jsonObject.getString("createTime");
            //获取剩下短信条数
            String msgCount = jsonObject.getString("msgCount");
            String countersSign = jsonObject.getString("estimate");
            showSmsNotEnoughDialog(createTime, TextUtils.isEmpty(msgCount) ? 0 : NumberUtil.parseInt(msgCount), buyUrl, countersSign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "sms-charge")
    public void smsChargeCallback(ReceiverBean receiverBean) {

        // Asks every More page in the list to reload its SMS balance after a recharge.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof MoreFragment) {
                MoreFragment moreFragment = (MoreFragment) fragment;
                moreFragment.getSmsCount();
            }
        }

    }


    /**
     * 交接班后退出程序
     *
     * @param
     */
    @Subscriber(tag = "shiftingdutyexit")
    public void goPayActivity(Object any) {
        exit();
    }

    /**
     * 接收到新的网络订单时更新小红点
     *
     * @param event
     */
    @Subscriber(tag = "update_dot")
    public void updateDot(String event) {
        // Shows a dot only when that tab exists (indexOf is not -1) and is not already the current
        // page.
        if ("online".equals(event)) {
            int position = titles.indexOf(TabDataEnum.Online.getTitle());
            if (position != -1 && viewPager.getCurrentItem() != position) {
                drawerHelper.showDot(position);
            }
        } else if ("takeout".equals(event)) {
            int position = titles.indexOf(TabDataEnum.Takeout.getTitle());
            if (position != -1 && viewPager.getCurrentItem() != position) {
                drawerHelper.showDot(position);
            }
        }
    }

    @Subscriber(tag = "GOTO_DINNER_AREA_AND_REFRESH")
    private void getDiningAreaAndRefresh(String orderNum) {
        int position = TabDataEnum.Dish.getPos();
        DishFragment dishFragment = (DishFragment) fragmentList.get(position);
        if (dishFragment.isCurrentOrder(orderNum)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_table_charged_turn_to_table));
            EventBus.getDefault().post("Refresh", "vice_refresh_table");
            EventBus.getDefault().post("table", "refresh_online_order");
        }
        getDiningAreaName("0");
    }

    @Subscriber(tag = "diningareaname")
    private void getDiningAreaName(String orderNumber) {
        // && binds tighter than ||, so the test is either ("0" and table UI flag 1) or (the dish
        // page holds this order). For example, "0" on a table-UI machine passes without asking the
        // dish page.
        if (orderNumber.equals("0") && BaseApp.getInstance().getMachineDetail() != null && BaseApp.getInstance().getMachineDetail().getCTR_DINNER_GUI() == 1
                || ((DishFragment) fragmentList.get(TabDataEnum.Dish.getPos())).isCurrentOrder(orderNumber)) {
            int position = TabDataEnum.Dish.getPos();
            int positionTwo = TabDataEnum.Table.getPos();
            // Moves to the table page, clears the dish page's data, and keeps currentTabIndex in
            // step, then announces that the dish page was left.
            viewPager.setCurrentItem(positionTwo);
            drawerHelper.gotoPosition(positionTwo);
            DishFragment dishFragment = (DishFragment) fragmentList.get(position);
            dishFragment.goDinnerAreaClearData();
            currentTabIndex = positionTwo;
            EventBus.getDefault().post("", "leave_dish_page");
        }
    }

    /**
     * 通知已收到线上订单
     *
     * @param orderNum
     */
    @Subscriber(tag = "event_save_new_online_order")
    public void saveNewOnlineOrder(String orderNum) {
        printer_message_count.setVisibility(View.VISIBLE);
        count++;
        printer_message_count.setText(count + "");
        addSubscription(new ReserveCommonModel().findAllDatasByOrderType(null, null, null, 1), new RxSubscriber<HttpResult<List<OrderReserveTable>>>() {
            @Override
            protected void onSuccess(HttpResult<List<OrderReserveTable>> listHttpResult) {
                List<OrderReserveTable> reserveTables = listHttpResult.getData();
                for (OrderReserveTable obj : reserveTables) {
                    if (orderNum.equals(obj.getReserveNum())) {
                        OrderReserveTableMessage orderReserveTableMessage = new OrderReserveTableMessage();
                        orderReserveTableMessage.setId(obj.getId());
                        orderReserveTableMessage.setCreateTime(obj.getCreateTime());
                        // 存入门店id
                        orderReserveTableMessage.setShopId(obj.getShopId());
                        orderReserveTableMessage.setStoreId(obj.getStoreId());
                        orderReserveTableMessage.setThirdUserId(obj.getThirdUserId());
                        orderReserveTableMessage.setReserveNum(obj.getReserveNum());
                        orderReserveTableMessage.setReserveTime(obj.getReserveTime());
                        orderReserveTableMessage.setTableType(obj.getTableType());
                        orderReserveTableMessage.setReservePeoplenumber(obj.getReservePeoplenumber());
                        orderReserveTableMessage.setReserveTablenumber(obj.getReserveTablenumber());
                        orderReserveTableMessage.setContact(obj.getContact());
                        orderReserveTableMessage.setContactPhone(obj.getContactPhone());
                        orderReserveTableMessage.setStatus(obj.getStatus());
                        orderReserveTableMessage.setCallType(obj.getCallType());
                        orderReserveTableMessage.setNotes(obj.getNotes());
                        orderReserveTableMessage.setRefuseReason(obj.getRefuseReason());
                        orderReserveTableMessage.setTradeNo(obj.getTradeNo());
                        orderReserveTableMessage.setReservePrice(obj.getReservePrice());
                        orderReserveTableMessage.setRefTableNum(obj.getRefTableNum());
                        orderReserveTableMessage.setReserveSourceType(obj.getReserveSourceType());
                        //存入到数据库
                        try {
                            OrderReserveMessageBizImpl.getInstanse().addOrUpdateDate(orderReserveTableMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
            }
        });
    }

    @Subscriber(tag = "EVENT_SHOW_REFUND_MESSAGE")
    public void refundMessage(String data) {
        printer_message_count.setVisibility(View.VISIBLE);
        count++;
        printer_message_count.setText(count + "");
    }

    @Subscriber(tag = "event_anti_settiement_order")
    public void refreshOrderListOnReceiveMsg(Order refreshOrder) {
        //反结账请求成功后给予提示
        if (refreshOrder != null && 12 == refreshOrder.getPayStatus()) {
            // The cancel button is hidden, so the dialog has one dismiss button plus the close
            // icon.
            View pop = LayoutInflater.from(MainActivity.this).inflate(R.layout.login_pop_clear, null);
            TextView title = (TextView) pop.findViewById(R.id.popu_title_msg);
            title.setText(String.format(getString(R.string.order_request_anti_settiement_success), refreshOrder.getOrderNum()));
            Button onSave = (Button) pop.findViewById(R.id.btn_admit);
            Button onBack = (Button) pop.findViewById(R.id.btn_cancel);
            onBack.setVisibility(View.GONE);
            ImageView iv_close = (ImageView) pop.findViewById(com.ixdenex.base.R.id.iv_close);
            final Dialog closeDialog = new Dialog(this, R.style.dialog_payback);
            closeDialog.setContentView(pop);
            closeDialog.getWindow().setGravity(Gravity.CENTER);
            closeDialog.setCancelable(false);
            WindowManager.LayoutParams lp = closeDialog.getWindow().getAttributes();
            lp.width = BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.x700);
            closeDialog.getWindow().setAttributes(lp);
            closeDialog.getWindow().setGravity(Gravity.CENTER);
            closeDialog.show();


            onSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog.dismiss();
                }
            });

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog.dismiss();
                }
            });
        }
    }

    @Subscriber(tag = "guest_show")
    public void guestShow(GuestShowEvent event) {

        if (event.isShow()) {
            if (null != event.getPrice()) {
                displayData(event.getPrice(), event.isBack());
            }
        } else {
            clearSerportData();
        }
    }

    @Subscriber(tag = "print_kitchen_error")
    private void kitchenPrinterError(String msg) {
        if (!isVisibleToUser) {
            return;
        }
        //累加通知带来的消息数量
        if (!msg.isEmpty()) {
            int addCount = Integer.valueOf(msg);
            count += addCount;
            printer_message_count.setText(String.valueOf(count));
            printer_message_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }

        //防止被通知次数过多，使用锁限制数量统计逻辑
        if (isUpdatePrinterErrorCount) {
            return;
        }
        isUpdatePrinterErrorCount = true;

        if (printerErrorMessageModel == null) {
            printerErrorMessageModel = new PrinterErrorMessageModel();
        }
        // A snapshot for the callback. The failed-task count is added only to the displayed
        // number, never stored back into count.
        final int finalCount = count;
        printerErrorMessageModel
                .getPrintErrorTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<BoxPrintTask>>() {
                    @Override
                    public void call(List<BoxPrintTask> models) {
                        final int lastDataSize = models.size();
                        if (lastDataSize > 0) {
                            YoYo.with(Techniques.Shake).duration(500).playOn(img_printer_message);
                        }
                        int size = finalCount + lastDataSize;
                        printer_message_count.setText(String.valueOf(size));
                        printer_message_count.setVisibility(size > 0 ? View.VISIBLE : View.GONE);

                        if (lastDataSize > 0) {
                            // Uses the first task's create time. The overdue dialog and sound fire
                            // only when that task is more than 3 minutes old (180000 ms) and the
                            // last alert was more than 5 minutes ago.
                            long lastCreateTime = models.get(0).getCreateTime().getTime();
                            long currentTime = System.currentTimeMillis();
                            boolean isOutShow = currentTime - lastCreateTime > 3 * 60 * 1000;
                            if (isOutShow && currentTime - lastNotifyTime > 5 * 60 * 1000) {
                                lastNotifyTime = System.currentTimeMillis();
                                showPrinterErrorDialog(lastDataSize);
                                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + R.raw.print_over_time));
                            }
                        }

                        // The lock is released only when the query result arrives, which lets the
                        // next call run its own query.
                        isUpdatePrinterErrorCount = false;
                    }
                });
    }

    /**
     * Any showing dialog is dismissed and replaced, so only one carries the latest count. Its
     * button opens the message center and hides the badge.
     */
    private void showPrinterErrorDialog(int lastDataSize) {
        if (printerErrorDialog != null && printerErrorDialog.isShowing()) {
            printerErrorDialog.dismiss();
        }
        printerErrorDialog = new PrinterErrorNotifyDialog(this).setErrorCount(lastDataSize).setCallback(new PrinterErrorNotifyDialog.Callback() {
            @Override
            public void showPrinterMessage() {
                showPrinterMessageCenter();
                printer_message_count.setVisibility(View.GONE);
            }
        });
        printerErrorDialog.show();
    }

    private void showPrinterMessageCenter() {
        Intent intent = new Intent(MainActivity.this, PrinterErrorMessageActivity.class);
        startActivity(intent);
    }


    private KouBeiFloatView mFloatLayout;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;

    /**
     * Builds a floating system-alert window for a failed table placement. isIniting is true while
     * the window is built, so its buttons do nothing during that time. Each button sets isDoing
     * while it runs, and new events return early while isDoing is true. Any window already
     * attached is removed before a new one is added.
     */
    private void initFloatView(DownTableFaildEvent event) {
        if (isDoing) {
            return;
        }
        isIniting = true;
        // The window parameters are built once. FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL lets
        // touches outside the window reach the activity.
        if (mLayoutParams == null) {
            mLayoutParams = new WindowManager.LayoutParams();
            mWindowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            mLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mLayoutParams.format = 1;
            mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            mLayoutParams.width = BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y850);
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        if (mFloatLayout != null && mFloatLayout.getParent() != null) {
            mWindowManager.removeView(mFloatLayout);
            mFloatLayout = null;
        }
        mFloatLayout = new KouBeiFloatView(getApplicationContext(), event);

        mFloatLayout.setOnCloseClickListener(new KouBeiFloatView.OnCloseClickListener() {

            @Override
            public void onClick() {
                isDoing = true;
                if (!isIniting && mFloatLayout != null && mFloatLayout.getParent() != null) {
                    mWindowManager.removeView(mFloatLayout);
                    mFloatLayout = null;
                }
                isDoing = false;
            }
        });
        mFloatLayout.setOnNotDealClickListener(new KouBeiFloatView.OnNotDealClickListener() {

            @Override
            public void onClick() {
                isDoing = true;
                if (!isIniting && mFloatLayout != null && mFloatLayout.getParent() != null) {
                    mWindowManager.removeView(mFloatLayout);
                    mFloatLayout = null;
                }
                isDoing = false;
            }
        });
        mFloatLayout.setOnViewDetailsClickListener(new KouBeiFloatView.OnViewDetailsClickListener() {
            @Override
            public void onClick() {
                isDoing = true;
                if (!isIniting) {
                    // Opening the details screen also removes the floating window.
                    Intent mIntent = new Intent(MainActivity.this, KoubeiWaitForTableActivity.class);
                    startActivity(mIntent);

                    if (mFloatLayout != null && mFloatLayout.getParent() != null) {
                        mWindowManager.removeView(mFloatLayout);
                        mFloatLayout = null;
                    }
                }
                isDoing = false;
            }
        });
        //添加悬浮窗
        if (mFloatLayout != null && mFloatLayout.getParent() == null) {
            mWindowManager.addView(mFloatLayout, mLayoutParams);
        }
        isIniting = false;
    }

    private Boolean isIniting = false, isDoing = false;

    @Subscriber(tag = "koubei_down_table_faild_alert")
    private void koubeiDownTableFaildAlertEvent(DownTableFaildEvent event) {

        if (BaseApp.getInstance().isOpenVice && !BaseApp.getInstance().isMain) {
            //副机，不允许任何数据进行处理
            return;
        }

        if (Build.VERSION.SDK_INT >= 23) {

            if (Settings.canDrawOverlays(this)) {
                initFloatView(event);
            }
        } else {
            initFloatView(event);
        }
    }

    @Subscriber(tag = "koubei_update_dot")
    public void koubeiUpdateDot(String event) {
        // Shows the dot only when the pre-order tab exists and is not the current page.
        int position = titles.indexOf(TabDataEnum.Koubei.getTitle());
        if (position != -1 && viewPager.getCurrentItem() != position) {
            drawerHelper.showDot(position);
        }
    }

    @Subscriber(tag = "servertimeone")
    private void getServerTime(String time) {
        try {
            if (TextUtils.isEmpty(time)) {
                startActivity(new Intent(MainActivity.this, TimeCalibrationActivity.class));
                return;
            }
            JSONObject object = new JSONObject(time);
            // servertime is set before the date is parsed, so onResume stops re-requesting the
            // time even if parsing then throws.
            servertime = object.getString("current_time");
            Date date = MyUtil.formatter_time.parse(servertime);
            BaseApp.setServerTime(date.getTime());
            Date date2 = new Date();
            now.setTime(date);
            long millis_server = now.getTimeInMillis();
            now.setTime(date2);
            long millis_now = now.getTimeInMillis();
            //本地时间比服务器快
            long a = (millis_now - millis_server) / 1000;
            //服务器时间比本地快
            long b = (millis_server - millis_now) / 1000;
            if (a > 360 || b > 360) {//相差超过六分钟
                startActivity(new Intent(MainActivity.this, TimeCalibrationActivity.class));
            } else {
                SpUtil.putBoolean("SERVER_CHECK_TIME_STATE", true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscriber(tag = "dish_guide2")
    private synchronized void dishGuide(int step) {
        if (step != 6) {
            return;
        }
        //是否进入引导
        if (SpUtil.getBoolean("is_dish_guidance")) {
            return;
        }
        //left
        int left = -getResources().getDimensionPixelOffset(R.dimen.x90);
        int right = getResources().getDimensionPixelOffset(R.dimen.y5);
        float width = getResources().getDimension(R.dimen.x100);
        float height = width;
        int radius = 10;

        RectLightShape shape = new RectLightShape(radius, 0, 15, width, height);

        final HighLight highLight = HighLight.getHighLight(this)
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .addHighLight(drawerHelper.getMoreButton(), R.layout.dish_info_known6, new OnRightPosCallback(right, left), shape);
        /**
         * set the click callback of the highlight view.
         */
        highLight.setClickCallback(new HighLightInterface.OnClickCallback() {
            @Override
            public void onClick() {
                highLight.remove();
                highLight.release();
                SpUtil.putBoolean("is_dish_guidance", true);
            }
        });
        highLight.setOnNextCallback(new HighLightInterface.OnNextCallback() {
            @Override
            public void onNext(HightLightView highLightView, View targetView, View tipView) {
                final View ivNext = tipView.findViewById(R.id.iv_next);
                final View ivSkip = tipView.findViewById(R.id.iv_skip);
                ivNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpUtil.putBoolean("is_dish_guidance", true);
                        highLight.remove();
                        highLight.release();
                    }
                });

                ivSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highLight.remove();
                        highLight.release();
                        SpUtil.putBoolean("is_dish_guidance", true);
                    }
                });
            }
        });
        highLight.next();
    }

    /**
     * 补丁加载成功后提示重启，处于结账页面时延后提示
     *
     * @param refresh
     */
    @Subscriber(tag = "event_refresh_tinker_patch_success")
    public void onTinkerPatchSuccess(String refresh) {
        if (fragmentList.size() > 0 && fragmentList.get(0) instanceof DishFragment) {
            DishFragment dish = (DishFragment) fragmentList.get(0);

            if (dish.payFragment == null) {
                //表示在选单页面
                restartApp();
            } else {
                if (dish.payFragment != null && dish.payFragment.isAdded() && dish.payFragment.isVisible()) {
                    //当前处于结账页面，不能刷新
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onTinkerPatchSuccess("");
                        }
                    }, 10 * 1000L);
                } else {
                    //不在结账页，也不在选单页面
                    restartApp();
                }
            }
        } else {
            restartApp();
        }
    }

    /**
     * Posts to the "init" handler thread. The dialog is shown only when BaseApp reports a current
     * activity, and confirming restarts through PatchListener.
     */
    private void restartApp() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (BaseApp.currentActivity() != null) {
                    RestartDialog dialog = new RestartDialog();
                    dialog.setIRestartDialogListener(new RestartDialog.IRestartDialogListener() {
                        @Override
                        public void callback() {
                            PatchListener.restartApp();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "RestartDialog");
                }
            }
        });
    }


    /**
     * Shows the waiting-order dialog unless the current page is the pre-order page, and only when
     * the shopper's pre-order flag is not 0.
     */
    public void koubeiOrderCome() {
        if (!(fragmentList.get(viewPager.getCurrentItem()) instanceof KoubeiOrderFragment)) {
            if (BaseApp.getInstance().getShopperDetail().getCTR_ONLINE_PRE_ORDER() != 0) {
                showKoubeiWaitOrderDialog();
            }
        }
    }

    private KoubeiWaitOrderDialog waitOrderDialog;

    /**
     * The dialog is created once, and setAuto is applied only at creation. The handle listener is
     * replaced on each call and uses the current stored flag. When the flag is off, handling
     * switches to the pre-order tab; either way the dialog closes.
     */
    private void showKoubeiWaitOrderDialog() {
        boolean isAuto = SpUtil.getBoolean("koubei_is_auto", false);
        if (isAuto) {
            EventBus.getDefault().post(7, "customer_timer_changed");
        }
        if (waitOrderDialog == null) {
            waitOrderDialog = KoubeiWaitOrderDialog.newInstance();
            waitOrderDialog.setAuto(isAuto);
        }
        waitOrderDialog.setIHandleOrder(new KoubeiWaitOrderDialog.IHandleOrder() {
            @Override
            public void onClickHandle() {
                if (!isAuto) {
                    int position = titles.indexOf(TabDataEnum.Koubei.getTitle());
                    EventBus.getDefault().post("", "stop_guide");
                    onTabSelect(position);
                    drawerHelper.gotoPosition(position);
                }
                waitOrderDialog.dismissDialog();
            }
        });
        waitOrderDialog.show(getSupportFragmentManager(), "KoubeiWaitOrderDialog");

    }


    @Override
    public void onChangeListener(int status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case 1:
                        netStatus = 1;
                        ToastUtil.show(MainActivity.this, StringXmlUtil.getInstance().getString(R.string.main_network_connected));
                        ivWifiStatus.setImageResource(R.mipmap.icon_wifi_ok);
                        tvNetStatus.setText(R.string.main_network_connected);
                        checkMachineValid();
                        break;
                    case 3:
                        if (NetworkUtil.isNetworkAvailable(MainActivity.this)) {   //判断当前网络是否可用
                            return;
                        }
                        netStatus = 3;
                        ivWifiStatus.setImageResource(R.mipmap.icon_wifi_disconnect);
                        ToastUtil.show(MainActivity.this, StringXmlUtil.getInstance().getString(R.string.main_network_break));
                        tvNetStatus.setText(R.string.main_network_break);
                        break;
                    case 4:
                        netStatus = 4;
                        ToastUtil.show(MainActivity.this, StringXmlUtil.getInstance().getString(R.string.main_network_connected));
                        ivWifiStatus.setImageResource(R.mipmap.icon_wifi_ok);
                        tvNetStatus.setText(R.string.main_network_connected);
                        checkMachineValid();
                        break;
                }
            }
        });
    }


    @Subscriber(tag = "refresh_main_shopper_detail")
    private void syncMainShopperDetail(String shopperId) {
        Intent intent = new Intent(MainActivity.this, DataSyncActivity.class);
        intent.putExtra("syncFrom", 2);
        intent.putExtra("syncAll", false);
        ArrayList<Integer> shopperDetailSyncList = new ArrayList<>();
        shopperDetailSyncList.add(Integer.valueOf(shopperId));
        intent.putExtra("syncList", shopperDetailSyncList);
        startActivity(intent);
    }

    @Subscriber(tag = "refresh_vice_shopper_detail")
    private void syncViceShopperDetail(String shopperId) {
        Intent intent = new Intent(MainActivity.this, DataSyncActivity.class);
        intent.putExtra("syncFrom", 2);
        intent.putExtra("syncAll", false);
        ArrayList<Integer> shopperDetailSyncList = new ArrayList<>();
        shopperDetailSyncList.add(Integer.valueOf(shopperId));
        intent.putExtra("syncList", shopperDetailSyncList);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫码页面返回后，将扫码结果交给结账页面
        if (requestCode == 173 && data != null) {
            // The scan result is given to the dish page's pay fragment, which has to exist at this
            // point.
            Fragment fragment = fragmentList.get(TabDataEnum.Dish.getPos());
            if (!(fragment instanceof DishFragment)) {
                return;
            }
            String code = data.getStringExtra("code");
            ((DishFragment) fragment).payFragment.payCode(code);
        }
        if (requestCode == 1228 && data != null) {
            // 平板双屏页面返回时切换到指定页签
            Serializable tabSelect = data.getSerializableExtra("tabEnum");
            if (tabSelect != null) {
                int index = titles.indexOf(((TabDataEnum) tabSelect).getTitle());
                if (index != currentTabIndex) {
                    viewPager.setCurrentItem(index);
                    drawerHelper.gotoPosition(index);
                    currentTabIndex = index;
                }
            }

            if (currentTabIndex == TabDataEnum.Table.getPos()) {
                Fragment f = fragmentList.get(currentTabIndex);
                if (f instanceof DiningAreaFragment) {
                    ((DiningAreaFragment) f).updataDiningAreaRefresh("");
                }
            } else if (currentTabIndex == TabDataEnum.Dish.getPos()) {
                Fragment f = fragmentList.get(currentTabIndex);
                if (f instanceof DishFragment) {
                    ((DishFragment) f).refreshTakeOrderOnPadModelExit();
                }
            }
        }

        // A result with "reset" set resets the dish page, whatever the request code.
        if (data != null
                && resultCode == RESULT_OK
                && data.getBooleanExtra("reset", false)) {
            Fragment fragment = fragmentList.get(TabDataEnum.Dish.getPos());
            if (!(fragment instanceof DishFragment)) {
                return;
            }

            ((DishFragment) fragment).setReset();
        }
    }


    /**
     * The key id is a fixed prefix joined by "-" to the shopper's server setting. Success needs
     * code "10000" and a non-empty list; the first entry's value is stored in the static token.
     * Any other reply shows a toast, and transport failures are ignored.
     */
    private void getHuaWeiToken(String storeId) {
        String keyId = "HUAWEI_TOKEN" + "-" + BaseApp.getInstance().getShopperDetail().getCTR_AI_HUAWEI_SERVER();
        addSubscription(ServiceFactory.findApiService(SyncApiService.class).getHuaWeiToken(storeId, keyId), new RxSubscriber<HttpResult<List<ApiToken>>>() {
            @Override
            protected void onSuccess(HttpResult<List<ApiToken>> apiHttpResult) {
                if (TextUtils.equals("10000", apiHttpResult.getCode()) && !NullUtil.isEmpty(apiHttpResult.getData())) {
                    huaweiToken = apiHttpResult.getData().get(0).getValue();
                } else {
                    ToastUtil.showCenterToast(MainActivity.this, getResources().getString(R.string.fail_message_token));
                }
            }

            @Override
            protected void onFailure(String msg) {
            }
        });
    }

    /**
     * Same flow as the other token request, but with a fixed key id and storing into baiduToken.
     */
    private void getBaiDuToken(String storeId) {
        String keyId = "BAIDU_TOKEN";
        addSubscription(ServiceFactory.findApiService(SyncApiService.class).getBaiduToken(storeId, keyId), new RxSubscriber<HttpResult<List<ApiToken>>>() {
            @Override
            protected void onSuccess(HttpResult<List<ApiToken>> apiHttpResult) {
                if (TextUtils.equals("10000", apiHttpResult.getCode()) && !NullUtil.isEmpty(apiHttpResult.getData())) {
                    baiduToken = apiHttpResult.getData().get(0).getValue();
                } else {
                    ToastUtil.showCenterToast(MainActivity.this, getResources().getString(R.string.fail_message_token));
                }
            }

            @Override
            protected void onFailure(String msg) {
            }
        });
    }

    /**
     * Asks the presenter for the plan check only until BaseApp.hasCheckedSign is true. The result
     * comes back through handleMachineValid.
     */
    private void checkMachineValid() {
        //检测套餐
        if (!BaseApp.getInstance().hasCheckedSign) {
            presenter.getSign();
        }
    }

    /**
     * Adds one to the badge and shows it. showSmsNotEnoughDialog uses this, and other components
     * may call it because it is public.
     */
    public void addMessageCount() {
        count++;
        printer_message_count.setVisibility(View.VISIBLE);
        printer_message_count.setText(String.valueOf(count));
    }

    @Subscriber(tag = "sync_goods_tip")
    private void pushGoodsShelvers(PushEvent event) {
        if (event == null) {
            return;
        }

        try {

            ReceiverBean bean = event.getBean();
            if (bean == null || bean.getMessage() == null) {
                return;
            }

            startActivity(new Intent(this, ConfirmDialogActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no small logo, the default image is generated without one; otherwise it is built from
     * the logo's local file path. The result is logged, and the subscription is disposed right
     * after subscribing.
     */
    private void generateDefaultImage() {
        String minLogo = BaseApp.getInstance().getShopperDetail().getMinLogo();
        if (TextUtils.isEmpty(minLogo)) {
            GenerateDefaultImage.initDefaultImage().subscribe(LogUtil::d).dispose();
        } else {
            GenerateDefaultImage.initDefaultImageWithUrl(FilePath.getNetImageAbsolutePath(minLogo))
                    .subscribe(LogUtil::d).dispose();
        }
    }

    @Override
    public void reverseCheckout(Order order) {
        if (order == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_get_ban_recharge_order_failed));
            return;
        }
        order.setMemberVoucherList(IManager.ManagerFactory.getService(MemberVoucherBiz.class).queryVoucherByOrderNum(order.getOrderNum()));
        Fragment fragment = fragmentList.get(TabDataEnum.Dish.getPos());
        if (!(fragment instanceof DishFragment)) {
            return;
        }
        viewPager.setCurrentItem(TabDataEnum.Dish.getPos());
        drawerHelper.gotoPosition(TabDataEnum.Dish.getPos());
        currentTabIndex = TabDataEnum.Dish.getPos();
        //判断有无桌位
        String code = order.getTableUid();
        if (!TextUtils.isEmpty(code)) {
            Fragment diningFragment = fragmentList.get(TabDataEnum.Table.getPos());
            DiningArea diningArea = null;
            Employee employee = null;
            if (diningFragment instanceof DiningAreaFragment) {
                DiningAreaFragment diningAreaFragment = (DiningAreaFragment) diningFragment;
                diningArea = diningAreaFragment.findDiningAreaByTableUid(code);
                employee = diningAreaFragment.getEmployee();
            }
            ((DishFragment) fragment).comeToYesTableMode(diningArea, order.getTableNum(), code,
                    order.getPeopleNumber(), order, employee);

        } else {
            int diningAreaState = 1;
            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue())) {
                diningAreaState = 3;
            }

            ((DishFragment) fragment).comeToNonTableMode(diningAreaState, 1, order);
        }
        if (8 == order.getPayModel()) {
            onTabSelect(TabDataEnum.Order.getPos());
        }
    }
}
