/*
 * Sets up the state the whole app shares: shop identity, the current member and employee discount
 * limits, feature switches, the main-machine address, failed orders and a daily order counter.
 * onCreate publishes the instance as baseApp, and initComponentService then registers each named
 * component through IManager. createOrderSeq, initLogger and the URL helpers read the fields set
 * here. Several methods here return fixed answers or do nothing, so a subclass lower in the chain
 * has to override them to change that.
 */
package com.ixdenex.base;

import android.app.Activity;
import android.app.Application;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.FailTakeOrderBean;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;

import calsavel.bean.PreferentialAmount;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Top of the app's Application chain (BaseAppication, DBAppication, SuperApplication, BaseApp):
 * the state the whole app shares and the start of the components.
 */
public class BaseAppication extends Application {

    /**
     * The component classes started with the app, by name; each registers its services.
     */
    private static final String[] COMPONENTS = {
            "com.ixdenex.tablet.MainAppLike",
            "com.ixdenex.tablet.HideApplike",
            "com.ixdenex.member.impl.MemberAppLike",
            "com.ixdenex.koubei.liftcycle.KoubieAppLike",
            "com.ixdenex.kds.impl.KdsAppLike",
            "com.ixdenex.print.lifecycle.PrintAppLike",
            "com.ixdenex.reserve.impl.ReserveAppLike"
    };

    /**
     * Null until onCreate runs. It is static so code without a Context can reach the fields below.
     */
    public static BaseAppication baseApp;

    /** 当前点餐的会员账号，空为非会员 */
    public static String memberAccount = "";
    /** 当前员工的优惠额度 */
    public static PreferentialAmount preferentialAmount;

    /** 服务器时间（秒）及其后走过的秒数 */
    public static long serverTime;
    public static long timeDifference;
    public static boolean serverTimeChecked = false;

    /** 本地数据库出错，需重新引导同步 */
    public static boolean dbFlag = false;

    public String shop_id;
    public String shopper_id;
    public String refundPassword;
    /** 是否开启智能取餐柜 */
    public boolean HAS_DININGCABINET = false;
    /** 是否打印取餐柜取餐码 */
    public boolean HAS_PRINT_DININGCABINETCODE = false;
    /** 是否接入口碑取餐柜，null 为尚未确定 */
    public Boolean HAS_DININGKOUBEICABINET;
    /** 口碑取餐柜是否已开始初始化 */
    public Boolean initDiningkoubeicabinet = false;
    /** 零售下单是否询问后厨屏 */
    public boolean ISASKKDSKITCHEN = false;
    /** 是否开启规格估清 */
    public boolean isOpenEstimateSpecifications = false;
    public String pingYuanBoxMachineId;
    /** 主机IP */
    public String MAINVICE_IP = "127.0.0.1";
    /** 网络请求的主机拦截器 */
    public Interceptor hostInterceptor;

    /** 处理失败的外卖/扫码订单，按订单号 */
    public ConcurrentHashMap<String, FailTakeOrderBean> failOrderMap = new ConcurrentHashMap<>();
    /** 后厨屏（设备号）绑定的商品 */
    public Map<String, Map<String, String>> appAllBoxPrintPrinterGoodsList = new HashMap<>();

    private static final String RAND_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final Random random = new Random();

    /**
     * Today's last issued number and the day it belongs to. orderSeqDay starts as null, so the
     * first call always reloads from the saved orders.
     */
    private int orderSeq;
    private String orderSeqDay;

    @Override
    public void onCreate() {
        // Set before super.onCreate so that anything reached from that call already finds baseApp.
        baseApp = this;
        super.onCreate();
    }

    /**
     * Starts every component; a component whose class is not in this build is left out.
     */
    protected void initComponentService() {
        for (String component : COMPONENTS) {
            IManager.ManagerFactory.getManage().registerComponent(component);
        }
    }

    /**
     * The next order sequence number of the day, starting at 1 each day. With readLast the last
     * number saved today is read from the orders first, so numbers taken elsewhere are not given
     * twice.
     */
    public synchronized int createOrderSeq(boolean readLast) {
        // The day is taken in the device's default time zone, so the count restarts at local
        // midnight.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        if (!today.equals(orderSeqDay)) {
            orderSeq = 0;
            orderSeqDay = today;
            // Forcing readLast here stops a restarted app from issuing numbers already saved
            // today.
            readLast = true;
        }
        if (readLast) {
            OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
            if (orderBiz != null) {
                // Example: on the first call of the day with 7 already saved, max(0, 7) = 7 and
                // the method returns 8; a later call without readLast returns 9. With no OrderBiz
                // service the day simply starts at 1.
                orderSeq = Math.max(orderSeq, orderBiz.findTodayLastOrderSeq());
            }
        }
        orderSeq++;
        return orderSeq;
    }

    /**
     * Resumes the business log upload once the main screen is up, and records which shop and
     * screen started it.
     */
    public void initLogger(Activity activity) {
        // Upload starts before the log line is written, and shop_id or shopper_id print as null if
        // they have not been set yet.
        NorlaRixLogger.startUpload();
        NorlaRixLogger.getLogger().logService("logger", "shop " + shop_id + " store " + shopper_id
                + " started " + activity.getClass().getSimpleName());
    }

    /**
     * A random text of the given length made of letters and digits.
     */
    public String getRandCharAndNumr(int length) {
        // Each of the length picks is uniform over the 62 characters, and a length of 0 gives an
        // empty text.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RAND_CHARS.charAt(random.nextInt(RAND_CHARS.length())));
        }
        return builder.toString();
    }

    public static void setMainviceUrl(String url) {
        // The same url fills all four arguments, so every slot of the MAINVICE_URL entry points at
        // it.
        UrlEnum.MAINVICE_URL.setUrl(url, url, url, url);
    }

    public static String getMainviceUrl() {
        return UrlEnum.MAINVICE_URL.getUrl();
    }

    /**
     * The main screen of the app; the app sets its own.
     */
    public Class<? extends Activity> getMainAct() {
        // Returns null here, so callers must handle a missing main screen unless a subclass
        // overrides this.
        return null;
    }

    /**
     * The number of kitchen screens that are online and have goods bound; the app counts them.
     */
    public int getAppAllAliveKdsClientCount() {
        return 0;
    }

    /**
     * Points the main machine requests at the given IP.
     */
    public void setMainUrl(String url) {
        setMainviceUrl("http://" + url + ":9999/");
    }

    public boolean getIsDebug() {
        return false;
    }

    /**
     * Adds this machine's headers to a request for the main machine; the app adds its own.
     */
    public void addHeader(Request.Builder builder) {
    }
}
