/*
 * Drives the IoT companion mini-app: it launches the app, sends it order lists or poster screens
 * as JSON messages, and reports finished trades through the IoT SDK. The sending methods first
 * check BaseApp's installIot flag and its multiTinyAppInvoker. They then read the bind code stored
 * in SpUtil, and if it is one of four failure codes they show a toast and send nothing.
 * getInstance() reads the same stored code and can post a rebind event on the default EventBus.
 * The order and poster payloads share one field layout and differ only in page_type, prices,
 * items, the pay button and the poster flag.
 */
package com.ixdenex.dish.inner.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.arome.aromecli.AromeBuddyAppInvoker;
import com.alipay.arome.aromecli.requst.AromeBuddyMessageRequest;
import com.alipay.arome.aromecli.requst.AromeLaunchBuddyAppRequest;
import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.coll.CollectionAPI;
import com.alipay.iot.sdk.coll.Pair;
import com.alipay.iot.sdk.datadriver.DataDriverAPI;
import com.ixdenex.base.bean.statistics.PayResultBean;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.dish.bean.IotItem;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

public class IotApiManage {

    /**
     * SpUtil key for the last bind status code. A missing value reads as 1000, which is not a
     * failure code, so the app counts as bound until a failure code is written under this key.
     */
    private static final String IOT_BIND_CODE = "iot_bind_code";
    /**
     * Of these status codes, only 1997, 1998, 1999 and 3001 are checked in this class, and each of
     * them means the bind failed.
     */
    private static final int BUDDY_UNKNOWN_ERROR = 1997;
    private static final int BUDDY_APP_NOT_FOUND = 1998;
    private static final int BUDDY_APP_PAGE_CREATE_FAILED = 1999;
    private static final int BUDDY_APP_PAGE_STARTED = 2000;
    private static final int BUDDY_APP_PAGE_FINISHED = 2999;
    private static final int BUDDY_APP_DEBUG_STARTED = 3000;
    private static final int BUDDY_APP_DEBUG_START_FAILED = 3001;
    private static final int BUDDY_APP_DEBUG_FINISHED = 3999;
    private static final int RECOMMEND_TO_RESTART = 4000;
    private static final int ON_BUDDY_APP_UPDATE = 4001;

    /**
     * Counts rebind attempts while a failure code is stored; it is reset to 0 once the stored code
     * is no longer a failure.
     */
    private static int bindNum = 0;

    /**
     * Holder class for the singleton. Its INSTANCE is created when the holder is first
     * initialised, which happens on the first getInstance() call.
     */
    public static class IotApiHelper {
        private static IotApiManage INSTANCE = new IotApiManage();
    }

    public static IotApiManage getInstance() {
        // A stored failure code posts a rebind event on each of the first five getInstance() calls,
        // so a plain lookup can trigger a rebind as a side effect.
        int bindCode = SpUtil.getInt(IOT_BIND_CODE, 1000);
        switch (bindCode) {
            case BUDDY_APP_DEBUG_START_FAILED:
            case BUDDY_APP_NOT_FOUND:
            case BUDDY_APP_PAGE_CREATE_FAILED:
            case BUDDY_UNKNOWN_ERROR:
                //最多进行5次绑定
                if (bindNum < 5) {
                    bindNum++;
                    EventBus.getDefault().post("bind", "event_iot_bind");
                }
                break;
            default:
                // Any code outside the failure set resets the counter, so a later failure gets
                // five fresh attempts. For example, 1998 stored across seven calls posts five
                // events; once 2000 is stored, the next call resets bindNum to 0.
                bindNum = 0;
                break;
        }
        return IotApiHelper.INSTANCE;
    }

    /**
     * [启动IoT伙伴小程序]
     */
    public static void bindApplets(AromeBuddyAppInvoker.AromeBuddyAppCallback mNotifier) {
        // Runs only when the IoT flag is set and the invoker exists. Unlike the senders, it does
        // not read the stored bind code, so it still starts the app while a failure code is
        // stored.
        if (!BaseApp.getInstance().installIot) return;
        if (BaseApp.getInstance().multiTinyAppInvoker == null) return;

        AromeLaunchBuddyAppRequest aromeLaunchBuddyAppRequest = new AromeLaunchBuddyAppRequest();
        aromeLaunchBuddyAppRequest.appId = "YOUR_IOT_APP_ID";
        aromeLaunchBuddyAppRequest.pageUrl = "";
        BaseApp.getInstance().multiTinyAppInvoker.startBuddyTinyApp(aromeLaunchBuddyAppRequest, mNotifier);
    }

    /**
     * [向IoT小程序发送商品列表]
     */
    public void sendAddItem(String type, List<Item> items, double totalPrice) {
        if (!BaseApp.getInstance().installIot) return;
        if (BaseApp.getInstance().multiTinyAppInvoker == null) return;
        //是否绑定成功
        boolean bind = true;
        // Decides whether the app counts as bound. A stored 1998 leads to the toast and an early
        // return, while a stored 1000 or 2000 falls through to building the message.
        int bindCode = SpUtil.getInt(IOT_BIND_CODE, 1000);
        switch (bindCode) {
            case BUDDY_APP_DEBUG_START_FAILED:
                bind = false;
                break;
            case BUDDY_APP_NOT_FOUND:
                bind = false;
                break;
            case BUDDY_APP_PAGE_CREATE_FAILED:
                bind = false;
                break;
            case BUDDY_UNKNOWN_ERROR:
                bind = false;
                break;
            default:
                break;
        }
        if (!bind) {
            ToastUtil.showShort("IOT bind fail");
            return;
        }

        // The rows are built from clones, and items must be non-null. An item whose clone throws
        // is logged and left out. Row numbers come from the cloned list's index, so the remaining
        // rows close the gap: a failure on the second of three items gives rows 1 and 2.
        List<Item> itemList = new ArrayList<>();
        for (Item item : items) {
            try {
                itemList.add((Item) item.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        List<IotItem> iotItems = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            StringBuffer goodsName = new StringBuffer();
            Item item = itemList.get(i);
            // A returned item (isBack == 1) shows the retire text in brackets after its name, and
            // its prop description is dropped. Other items show their prop description in brackets
            // only when it is non-empty; otherwise the name stands alone.
            if (item.getIsBack() == 1) {
                goodsName.append(item.getGoodsName());
                goodsName.append("(");
                goodsName.append(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_retire));
                goodsName.append("）");
            } else {
                goodsName.append(item.getGoodsName());
                if (!TextUtils.isEmpty(item.getPropdesc())) {
                    goodsName.append("(");
                    goodsName.append(item.getPropdesc());
                    goodsName.append("）");
                }
            }

            // Each row gets a 1-based row number, the buy price and count as String.valueOf text,
            // and an empty last field.
            iotItems.add(new IotItem(String.valueOf(i + 1), goodsName.toString(), String.valueOf(item.getBuyPrice()),
                    String.valueOf(item.getBuyConut()), ""));

        }

        AromeBuddyMessageRequest aromeBuddyMessageRequest = new AromeBuddyMessageRequest();
        aromeBuddyMessageRequest.appId = "YOUR_IOT_APP_ID";
        aromeBuddyMessageRequest.pageUrl = "";
        JSONObject data = new JSONObject();
        data.put("type", "order");
        data.put("total_price", totalPrice);
        data.put("items", iotItems);

        // type must not be null, because equals is called on it. "cashier" becomes page_type
        // "detail" with the pay button shown; any other type is passed through unchanged as
        // page_type with the button hidden.
        if (type.equals("cashier")) {
            data.put("page_type", "detail");
            data.put("show_pay_botton", true);
        } else {
            data.put("page_type", type);
            data.put("show_pay_botton", false);
        }
        // The same totalPrice is written under both total_price and totalAmount, here as a number
        // rather than the "0.00" strings used by the poster messages.
        data.put("totalAmount", totalPrice);
        data.put("enableDoubleDisplays", true);
        data.put("show_default_poster", false);
        data.put("default_poster", "../image/default_poster.png");
        JSONObject message = new JSONObject();
        message.put("data", data);
        aromeBuddyMessageRequest.message = message;
        BaseApp.getInstance().multiTinyAppInvoker.sendBuddyMessage(aromeBuddyMessageRequest);
    }

    /**
     * [显示海报]
     */
    public void sendPoster(final boolean casher) {
        if (!BaseApp.getInstance().installIot) return;
        if (BaseApp.getInstance().multiTinyAppInvoker == null) return;
        boolean bind = true;
        int bindCode = SpUtil.getInt(IOT_BIND_CODE, 1000);
        switch (bindCode) {
            case BUDDY_APP_DEBUG_START_FAILED:
                bind = false;
                break;
            case BUDDY_APP_NOT_FOUND:
                bind = false;
                break;
            case BUDDY_APP_PAGE_CREATE_FAILED:
                bind = false;
                break;
            case BUDDY_UNKNOWN_ERROR:
                bind = false;
                break;
            default:
                break;
        }
        if (!bind) {
            ToastUtil.showShort("IOT bind fail");
            return;
        }

        // The Func0's result is handed to the Action1, which builds and sends the poster message.
        // With casher true, the Func0 first sleeps 5500 ms, so the poster is sent at least that
        // long after the call. An interrupt only logs, and the poster is still sent.
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                if (casher) {
                    try {
                        //延迟显示
                        Thread.sleep(5500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        }, new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The empty list serialises as an empty items array, and both price fields are the
                // string "0.00".
                List<Integer> list = new ArrayList<>();
                AromeBuddyMessageRequest aromeBuddyMessageRequest = new AromeBuddyMessageRequest();
                aromeBuddyMessageRequest.appId = "YOUR_IOT_APP_ID";
                aromeBuddyMessageRequest.pageUrl = "";
                JSONObject data = new JSONObject();
                data.put("type", "order");
                data.put("total_price", "0.00");
                data.put("items", list);
                data.put("page_type", "poster");
                data.put("show_pay_botton", false);
                data.put("totalAmount", "0.00");
                data.put("enableDoubleDisplays", true);
                data.put("show_default_poster", true);
                data.put("default_poster", "../image/default_poster.png");
                JSONObject message = new JSONObject();
                message.put("data", data);
                aromeBuddyMessageRequest.message = message;
                BaseApp.getInstance().multiTinyAppInvoker.sendBuddyMessage(aromeBuddyMessageRequest);
            }
        });
    }

    /**
     * [退出]
     */
    public void exit() {
        if (!BaseApp.getInstance().installIot) return;
        if (BaseApp.getInstance().multiTinyAppInvoker == null) return;
        boolean bind = true;
        int bindCode = SpUtil.getInt(IOT_BIND_CODE, 1000);
        switch (bindCode) {
            case BUDDY_APP_DEBUG_START_FAILED:
                bind = false;
                break;
            case BUDDY_APP_NOT_FOUND:
                bind = false;
                break;
            case BUDDY_APP_PAGE_CREATE_FAILED:
                bind = false;
                break;
            case BUDDY_UNKNOWN_ERROR:
                bind = false;
                break;
            default:
                break;
        }
        if (!bind) {
            ToastUtil.showShort("IOT bind fail");
            return;
        }
        // Sends the same poster payload as sendPoster, but at once with no delay.
        List<Integer> list = new ArrayList<>();
        AromeBuddyMessageRequest aromeBuddyMessageRequest = new AromeBuddyMessageRequest();
        aromeBuddyMessageRequest.appId = "YOUR_IOT_APP_ID";
        aromeBuddyMessageRequest.pageUrl = "";
        JSONObject data = new JSONObject();
        data.put("type", "order");
        data.put("total_price", "0.00");
        data.put("items", list);
        data.put("page_type", "poster");
        data.put("show_pay_botton", false);
        data.put("totalAmount", "0.00");
        data.put("enableDoubleDisplays", true);
        data.put("show_default_poster", true);
        data.put("default_poster", "../image/default_poster.png");
        JSONObject message = new JSONObject();
        message.put("data", data);
        aromeBuddyMessageRequest.message = message;
        BaseApp.getInstance().multiTinyAppInvoker.sendBuddyMessage(aromeBuddyMessageRequest);
    }

    /**
     * [异步上报交易数据]
     */
    public void updateData(PayResultBean payResultBean) {
        if (!BaseApp.getInstance().installIot) return;
        if (BaseApp.getInstance().multiTinyAppInvoker == null) return;
        // When subscribed through SubscriptionManager, the map step runs the trade report and
        // emits null. Both subscriber callbacks are empty, so a failed report never reaches the
        // caller. The IoT flag and invoker checks gate this upload even though the upload itself
        // uses APIManager.
        Observable<String> observable = Observable.just(payResultBean)
                .map(new Func1<PayResultBean, String>() {
                    @Override
                    public String call(PayResultBean payResultBean) {
                        uploadDataDriver(payResultBean);
                        return null;
                    }
                });
        SubscriptionManager.getInstance().addSubscriptionThreadPoolProxyTop(observable, new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String data) {

            }

            @Override
            protected void onFailure(String message) {

            }
        });
    }

    /**
     * [上报交易号]
     */
    public static void uploadDataDriver(PayResultBean payResultBean) {
        // The report is skipped silently when the SDK returns no DataDriverAPI. payResultBean must
        // be non-null; only its trade number is sent.
        DataDriverAPI dataDriverAPI = APIManager.getInstance().getDataDriverAPI();
        if (dataDriverAPI != null) {
            dataDriverAPI.dataDriverReportTransaction(DataDriverAPI.TransactionDataType.TransactionDataTypeTradeId, payResultBean.getTrade_no());
        }
    }

    /**
     * [上报交易采集数据]
     */
    public static void uploadCollection() {
        // The report is skipped silently when the SDK returns no CollectionAPI.
        CollectionAPI apiDataStatistic = APIManager.getInstance().getCollectionAPI();
        if (apiDataStatistic != null) {
            apiDataStatistic.report("trade_external", "", new Pair[5]);
        }
    }
}
