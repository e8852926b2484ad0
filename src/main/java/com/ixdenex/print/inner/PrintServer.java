/*
 * Runs as a sticky foreground Android service that owns the app's receipt printers. It loads
 * enabled printer records from the database, sorts them into front, kitchen and transfer lists,
 * and keeps one IPrint per printer name in printerMap. EventBus subscribers turn print events into
 * formatted PrintContent and enqueue it on the matching printers; kitchen and transfer routing is
 * chosen from per-goods or per-category print configs. A CustomerTimer callback feeds a
 * single-thread executor that requeues recent failed print tasks and hands pending database tasks
 * to printers, and it periodically asks the two presenters to check their own tasks. On the first
 * run, printer records are seeded from the config XML and the printers are then reloaded.
 */
package com.ixdenex.print.inner;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.config.Kitchen;
import com.ixdenex.base.bean.config.Printer;
import com.ixdenex.base.bean.config.TransFer;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrintTaskBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.kds.KDSModelHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.print.inner.aidl.AidlUtil;
import com.ixdenex.print.inner.bean.StickerPrintEntity;
import com.ixdenex.print.inner.event.IOrderPrintEvent;
import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.print.inner.event.IPrintEvent4Order;
import com.ixdenex.print.inner.event.impl.BackGoodReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.CheckOutBusinessPrintEvent;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.print.inner.event.impl.KoubeiKitchenPrintEvent;
import com.ixdenex.print.inner.event.impl.ReadyCheckOutPrintEvent;
import com.ixdenex.print.inner.event.impl.TakeOutOrderPrintEvent;
import com.ixdenex.print.inner.event.impl.TestPrintEvent2;
import com.ixdenex.print.inner.format.IPrintFormat;
import com.ixdenex.print.inner.format.TestFormatUtil2;
import com.ixdenex.print.inner.format.factory.PrintFormatFactoryV2;
import com.ixdenex.print.inner.format.old.PrintFormatFactory;
import com.ixdenex.print.inner.format.old.TestFormatUtils;
import com.ixdenex.print.inner.format.old.event.OrderPrintEvent;
import com.ixdenex.print.inner.format.old.event.TestPrintEvent;
import com.ixdenex.print.inner.presenter.KoubeiPrintPresenter;
import com.ixdenex.print.inner.presenter.ScanPrintPresenter;
import com.ixdenex.print.inner.printer.IPrint;
import com.ixdenex.print.inner.printer.PrintFactory;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;
import com.ixdenex.tablet.service.CustomerTimer;
import com.ixdenex.tablet.utils.SunmiLcdUtils;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.BoxPrintTask;
import calsavel.bean.Client;
import calsavel.bean.ConfigXml;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PrintServer extends Service implements CustomerTimer.TimerChangedListener, PrintServerIView {

    public static Map<String, Integer> blueToothState = new HashMap<>();

    private KoubeiPrintPresenter koubeiPrintPresenter;
    private ScanPrintPresenter scanPrintPresenter;
    /**
     * One core thread, one maximum thread and an unbounded queue, so AfterPrintThread runs execute
     * strictly one at a time in submission order; if a run is slow, timer ticks wait in the queue
     * instead of running in parallel.
     */
    private ThreadPoolExecutor afterPrintThreadPoo;

    /**
     * Volatile because initPrinter replaces these references from an IO thread while subscribers
     * read them on other threads; readers iterate whichever complete list reference they picked
     * up.
     */
    private volatile List<BoxPrintPrinter> frontPrinters;
    private volatile List<BoxPrintPrinter> kitchenPrinters;
    private volatile List<BoxPrintPrinter> transferPrinters;

    /**
     * Keyed by BoxPrintPrinter.getPrinterName(), not the custom name. It is null until the first
     * initPrinter run creates it as a synchronized map, and closeAllPrinters sets it back to null.
     */
    Map<String, IPrint> printerMap;

    /**
     * Set in onCreate and returned by getInstance, so it is null before the service has been
     * created.
     */
    private static PrintServer printServer;

    private Context context;
    private PrintFactory printFactory;

    /**
     * Both stamps start at construction time, so the first koubei and scan checks in
     * onTimerChanged happen only after 50 * 1000 = 50,000 ms have passed.
     */
    private long koubeiTaskTime = System.currentTimeMillis();
    private long scanTaskTime = System.currentTimeMillis();
    private static final long KOUBEI_DIFF = 50 * 1000;
    private static final long SCAN_DIFF = 50 * 1000;

    private CustomerTimer customerTimer;

    /**
     * Binding is not supported; other code reaches the service through EventBus tags and
     * getInstance.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which keeps the
        // timer and queues running.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service itself is the Context handed to the presenters, the print factory and the
        // IPrint instances.
        context = this;
        printServer = this;

        // Registration activates every @Subscriber method below; EventBus matches each one by its
        // tag string and parameter type.
        EventBus.getDefault().register(this);

        // initPrinter only schedules work on an IO thread, so the printer lists and printerMap can
        // still be null or empty right after onCreate returns.
        initPrinter();
        koubeiPrintPresenter = new KoubeiPrintPresenter(context);
        scanPrintPresenter = new ScanPrintPresenter(context);
        koubeiPrintPresenter.attachView(this);
        scanPrintPresenter.attachView(this);

        // Seeding also runs on IO; when its stream completes, it sets the sync flag and calls
        // initPrinter a second time so that seeded printers get loaded.
        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {
                print2DB();
            }
        });

        afterPrintThreadPoo = new ThreadPoolExecutor(1, 1, 3, TimeUnit.MINUTES, new LinkedBlockingQueue<>());

        // Promotes the service to the foreground with a non-dismissable notification, which makes
        // the system less likely to kill it.
        showTakeOutServerNotification();

        // The service is the timer's listener, so each tick lands in onTimerChanged; the executor
        // above must already exist at that point.
        customerTimer = new CustomerTimer(this);

        customerTimer.startTimer();
    }

    /**
     * On API 26 and later a notification channel must exist before a notification is posted on it,
     * so the channel is created first and the builder then uses the same channel id.
     */
    private void showTakeOutServerNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            //用来创建通知通道
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "CHANNEL_ONE_ID";
            String channelName = channelId;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        }
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId("CHANNEL_ONE_ID");//设置通知通道ID
        }
        builder.setContentTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_norlarix_server));
        builder.setContentText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_norlarix_server_runing));
        builder.setSmallIcon(com.ixdenex.tablet.R.mipmap.ic_print);
        // getNotification builds the Notification from the builder's current settings.
        Notification notification = builder.getNotification();
        // FLAG_NO_CLEAR keeps the user from swiping the running-server notification away.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // The icon resource id doubles as the notification id, which must be non-zero for
        // startForeground.
        startForeground(com.ixdenex.tablet.R.mipmap.ic_print, notification);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenters and stopping the timer first means no new AfterPrintThread runs
        // or presenter checks are started while the printers are being closed.
        koubeiPrintPresenter.detachView();
        scanPrintPresenter.detachView();
        customerTimer.stopTimer();
        closeAllPrinters();
        // Unregistering stops further print events from reaching this instance once its printers
        // are closed.
        EventBus.getDefault().unregister(this);

        hiddenPrintServerNotification();
        // The service restarts itself as it is destroyed, so stopping it results in a fresh
        // instance that runs onCreate again.
        Intent intent = new Intent();
        intent.setClass(this, PrintServer.class);
        startService(intent);
    }

    private void hiddenPrintServerNotification() {
        stopForeground(true);
    }

    /**
     * Closes each loaded IPrint and drops the map entirely; the next initPrinter call sees null
     * and creates a new empty map.
     */
    private void closeAllPrinters() {
        if (printerMap != null && printerMap.size() > 0) {
            for (Map.Entry<String, IPrint> entry : printerMap.entrySet()) {
                entry.getValue().close();
                printerMap.put(entry.getKey(), null);
            }
            printerMap.clear();
            printerMap = null;
        }
    }

    /**
     * Any post with tag "printer_init" reloads the printers from the database; the string payload
     * is ignored.
     */
    @Subscriber(tag = "printer_init")
    private void printerInitEvent(String event) {
        initPrinter();
    }

    /**
     * The whole reload runs on an IO thread. Each reload builds new lists and then swaps them in,
     * so readers never see a list while it is being rebuilt.
     */
    private void initPrinter() {
        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {
                // These objects are created only on the first run. Later reloads reuse the same
                // map and factory, so printers that are already open keep their IPrint and queue.
                if (printerMap == null) {
                    printerMap = Collections.synchronizedMap(new HashMap<>());
                }
                if (printFactory == null) {
                    printFactory = new PrintFactory();
                }
                if (frontPrinters == null) {
                    frontPrinters = new ArrayList<>();
                }
                if (kitchenPrinters == null) {
                    kitchenPrinters = new ArrayList<>();
                }
                if (transferPrinters == null) {
                    transferPrinters = new ArrayList<>();
                }
                List<BoxPrintPrinter> printers = null;
                try {
                    // If the lookup throws, printers stays null, and filterDeletePrinter then
                    // closes and removes every loaded printer.
                    printers = (IManager.ManagerFactory.getService(PrinterBiz.class)).findAllEnablePrinter();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // syncPrintSplitSingle subscribes on its own IO scheduler, so it fills in split
                // and single flags on these same printer objects while the sorting below
                // continues.
                syncPrintSplitSingle(printers);

                List<BoxPrintPrinter> newFront = new ArrayList<>();
                List<BoxPrintPrinter> newKitchen = new ArrayList<>();
                List<BoxPrintPrinter> newTransfer = new ArrayList<>();
                if (printers != null && printers.size() > 0) {
                    for (BoxPrintPrinter printer : printers) {
                        // Receipt type "0" goes to the front list, "1" to the kitchen list, and
                        // "2" or "3" to the transfer list; any other value joins no list but still
                        // gets an IPrint through savePrinter.
                        if ("0".equals(printer.getReceiptType())) {
                            newFront.add(printer);
                        } else if ("1".equals(printer.getReceiptType())) {
                            newKitchen.add(printer);
                        } else if ("2".equals(printer.getReceiptType()) || TextUtils.equals("3", printer.getReceiptType())) {
                            newTransfer.add(printer);
                        }
                        // savePrinter adds only names that are not yet in the map, so a reload
                        // opens connections just for newly enabled printers.
                        savePrinter(printer);
                    }
                }
                // The fresh lists are swapped in as whole references after they are fully built.
                frontPrinters = newFront;
                kitchenPrinters = newKitchen;
                transferPrinters = newTransfer;
                // Runs after the loop so that names enabled in this reload are already in the map;
                // only entries whose names are missing from the database list get closed.
                filterDeletePrinter(printerMap, printers);
                //清除打印任务表到期数据
                clearPrintTask();
            }
        });
    }

    /**
     * An existing entry wins, even if the database record changed, because the key is only the
     * printer name.
     */
    private void savePrinter(BoxPrintPrinter printer) {
        if (printerMap.keySet().contains(printer.getPrinterName())) {
            return;
        }
        // The factory can return null for a record it cannot open; such a printer then has no map
        // entry, and every print path skips it.
        IPrint iPrint = printFactory.getPrint(context, printer);
        if (iPrint != null) {
            printerMap.put(printer.getPrinterName(), iPrint);
        }
    }

    /**
     * 过滤删除后的打印机
     *
     * @param printerMap   已加载的打印机   key=打印机名字，value=打印机对象
     * @param printerList 打印机列表
     */
    private void filterDeletePrinter(Map<String, IPrint> printerMap, List<BoxPrintPrinter> printerList) {
        // An empty or null list closes every printer in the map and then clears it.
        if (printerList != null && printerList.size() > 0) {
            // Names are collected into a separate delete list first and removed afterwards, so the
            // map is not changed while its key set is being iterated. Example: map keys {A, B, C}
            // and enabled list [A, C] give deletePrinterNames [B], so only B is closed and
            // removed.
            List<String> nPrinterNames = new ArrayList<>();//保留打印机名字
            List<String> deletePrinterNames = new ArrayList<>();//需要删除的
            for (BoxPrintPrinter printer : printerList) {
                nPrinterNames.add(printer.getPrinterName());
            }
            for (String key : printerMap.keySet()) {
                if (!nPrinterNames.contains(key)) {
                    deletePrinterNames.add(key);
                }
            }

            if (deletePrinterNames.size() > 0) {
                for (String printerName : deletePrinterNames) {
                    printerMap.get(printerName).close();
                    printerMap.remove(printerName);
                }
            }
        } else {
            for (IPrint iPrint : printerMap.values()) {
                iPrint.close();
            }
            printerMap.clear();
        }
    }

    /**
     * 改为物理打印
     *
     * @param orderId
     */
    final void updateIsFrontPrint(Long orderId) {
        // On a secondary machine with vice mode on, the printed flag is sent to the main machine
        // through ViceMachineService and both success and failure are ignored; otherwise the local
        // item records for the order are updated directly.
        if ((BaseApp.getInstance()).isOpenVice && !(BaseApp.getInstance()).isMain) {
            Map<String, Object> params = new HashMap<>();
            params.put("classCode", 20001);
            params.put("code", 2101);
            params.put("autoid", orderId);
            ServiceFactory.findApiService(ViceMachineService.class).operateOrder(params).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new RxSubscriber<String>() {
                @Override
                protected void onFailure(String msg) {

                }

                @Override
                protected void onSuccess(String t) {

                }
            });
        } else {
            ItemBiz itemBiz = IManager.ManagerFactory.getService(ItemBiz.class);
            itemBiz.updateIsFrontPrintByOid(orderId);
        }
    }

    /**
     * 前台打印
     *
     * @param printEvent
     */
    @SuppressWarnings("ConstantConditions")
    @Subscriber(tag = "print_new_client")
    private void printNewClientEvent(final IPrintEvent printEvent) {
        // The formatting and enqueueing run on an IO thread; with no front printers the work
        // returns false and nothing is printed.
        RxjavaHelper.switchThreadNextIoCallBackMain(() -> {
            if (DataUtil.isEmpty(frontPrinters)) {
                return false;
            }
            // Every front printer is handled in list order; one whose device is not open
            // (getDeviceIsOpen() == 0) is skipped.
            Observable.from(frontPrinters)
                    .map(new Func1<BoxPrintPrinter, Boolean>() {
                        @Override
                        public Boolean call(BoxPrintPrinter printer) {
                            if (printer.getDeviceIsOpen() == 0) {
                                return false;
                            }

                            // The shared event is pointed at the current printer before
                            // formatting, so each printer's ticket is built with that printer's
                            // own settings.
                            printEvent.setPrinter(printer);

                            IPrint printer1 = printerMap.get(printer.getPrinterName());
                            if (printer1 == null) {
                                return false;
                            } else {
                                // Only the exact string "80" selects an 80 mm layout; any other
                                // width, such as "58", is formatted at 57.
                                int paperWidth = printer.getPaperWidth().equals("80") ? 80 : 57;
                                boolean isBeep = printer.getIsBeep();
                                PrintContent printContent = new PrintContent(paperWidth, isBeep);
                                // A null format means the V2 factory has no layout for this event,
                                // and this printer is skipped without enqueueing anything.
                                List<String> printFormat = new PrintFormatFactoryV2().getPrintFormat(printEvent, paperWidth);
                                if (printFormat == null) {
                                    return false;
                                }

                                printContent.setNewPrintFormatList(printFormat);

                                printer1.enQueue(printContent);
                                NorlaRixLogger.getLogger().logService("printClientEvent", "打印成功");
                                // A customer checkout can add a second, business copy on the same
                                // printer. It is a separate PrintContent with the same width and
                                // beep setting, enqueued right after the customer copy.
                                if (printEvent instanceof CheckOutCustomerPrintEvent) {
                                    CheckOutCustomerPrintEvent printEvent1 = (CheckOutCustomerPrintEvent) printEvent;
                                    if (1 == printer.getPrintShopper() && 3 != printEvent1.getOrder().getPayStatus()) {
                                        //预收款不打印老板
                                        IPrintEvent CheckOutBusinessPrintEvent = new CheckOutBusinessPrintEvent(printEvent1.getOrder());
                                        List<String> printFormat1 = new PrintFormatFactoryV2().getPrintFormat(CheckOutBusinessPrintEvent, paperWidth);
                                        if (printFormat1 == null) {
                                            return false;
                                        }
                                        printContent = new PrintContent(paperWidth, isBeep);
                                        printContent.setNewPrintFormatList(printFormat1);
                                        printer1.enQueue(printContent);
                                        NorlaRixLogger.getLogger().logService("printClientEvent", "打印成功");
                                    }
                                }

                                // These event types carry an order, and the order is marked as
                                // front-printed. This happens once for each front printer that
                                // printed it, not once per event.
                                if (printEvent instanceof BackGoodReceiptPrintEvent || printEvent instanceof CheckOutBusinessPrintEvent || printEvent instanceof CheckOutCustomerPrintEvent || printEvent instanceof ReadyCheckOutPrintEvent || printEvent instanceof TakeOutOrderPrintEvent) {
                                    Order order = ((IOrderPrintEvent) printEvent).getOrder();
                                    updateIsFrontPrint(order.get_id());
                                    // Only an order whose pay status is 1 is passed to
                                    // createUploadOrderData, and only a successful result is
                                    // logged.
                                    if (order != null && order.getPayStatus() == 1) {
                                        if (OrderActionService.getInstance().createUploadOrderData(order, null).isSuccess()) {
                                            NorlaRixLogger.getLogger().logService("printClientEvent", "外卖订单");
                                        }
                                    }
                                }
                                // The mapped value is not used, because the subscriber's callbacks
                                // are empty.
                                return null;
                            }
                        }
                    })
                    .compose(new SwitchSchedulers<Boolean>())
                    .subscribe(new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        protected void onFailure(String error) {

                        }
                    });
            // The true result only reaches the main-thread callback, which does nothing with it.
            return true;
        }, result -> {

        });

    }

    /**
     * 厨打，传菜打印
     *
     * @param order
     */
    @SuppressWarnings("ConstantConditions")
    @Subscriber(tag = "print_after_other")
    private void printAfterOtherEvent(IPrintEvent4Order order) {
        //发送数据到KDS
        KDSModelHelper.sendKdsData(order);
        //刷新屏幕数据
        if (order.getOrder() != null) {
            // The whole order is serialized to JSON for the data screen before any printer routing
            // happens; KDS data has already been sent above, whether or not any printer matches.
            ServiceHelper.getInstance().sendDataScreen(JSON.toJSONString(order.getOrder()));
        }
        final PrintServer server = this;
        // The pipeline runs on IO: it drops events without items, collects the custom names of
        // kitchen and transfer printers configured for any item, drops an empty set, and then
        // formats and enqueues the whole order once per matched printer.
        Observable.just(order)
                .subscribeOn(Schedulers.io())//生产工作线程
                .observeOn(Schedulers.io())//消费线程
                .unsubscribeOn(Schedulers.io())//取消订阅
                .filter(new Func1<IPrintEvent4Order, Boolean>() {
                    @Override
                    public Boolean call(IPrintEvent4Order order) {
                        return order.getOrder() != null && order.getOrder().getItems() != null && order.getOrder().getItems().size() > 0;
                    }
                })
                .map(new Func1<IPrintEvent4Order, List<Item>>() {
                    @Override
                    public List<Item> call(IPrintEvent4Order order) {
                        return order.getOrder().getItems();
                    }
                })
                .map(new Func1<List<Item>, Set<String>>() {
                    @Override
                    public Set<String> call(List<Item> items) {
                        // Both volatile lists are copied into one local list, so the routing loop
                        // works on a fixed set of printers even if initPrinter swaps the fields
                        // meanwhile.
                        List<BoxPrintPrinter> printers2 = new ArrayList<>();
                        printers2.addAll(kitchenPrinters);
                        printers2.addAll(transferPrinters);
                        Set<String> printerNames = new HashSet<String>();
                        for (Item item : items) {
                            try {
                                //先找不打印厨打
                                if (IManager.ManagerFactory.getService(PrintConfigBiz.class).findNotGoodsPrinterByGoodsId(String.valueOf(item.getGoodsId()))) {
                                    Map<String, List<Object>> configMap = IManager.ManagerFactory.getService(PrintConfigBiz.class).findGoodsPrinterByGoodsId(String.valueOf(item.getGoodsId()));
                                    //再找货品对应的打印机
                                    if (configMap.size() == 0) {
                                        if (IManager.ManagerFactory.getService(PrintConfigBiz.class).findCategoryNotPrinterByGoodsId(String.valueOf(item.getGoodsId()))) {
                                            configMap = IManager.ManagerFactory.getService(PrintConfigBiz.class).findCategoryPrinterByGoodsId(String.valueOf(item.getGoodsId()));
                                        }
                                    }
                                    for (BoxPrintPrinter printer1 : printers2) {
                                        // Printers of receipt type "3" are never chosen by goods
                                        // or category routing, even though they sit in the
                                        // transfer list.
                                        if (TextUtils.equals("3", printer1.getReceiptType())) {
                                            continue;
                                        }
                                        if (configMap.containsKey(printer1.getCustomPrintName())) {
                                            // The set removes duplicates: if three items route to
                                            // the same printer, that printer gets one ticket for
                                            // the whole order. Example: configs keyed {"K2"} with
                                            // kitchen custom names "K1" and "K2" give the set
                                            // {"K2"}.
                                            printerNames.add(printer1.getCustomPrintName());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failing config lookup for one item is logged, and the loop
                                // continues with the next item.
                                e.printStackTrace();
                            }
                        }
                        return printerNames;
                    }
                }).filter(new Func1<Set<String>, Boolean>() {
            @Override
            public Boolean call(Set<String> strings) {
                if (strings != null && strings.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            }
        }).map(new Func1<Set<String>, Boolean>() {
            @Override
            public Boolean call(Set<String> strings) {
                for (String name : strings) {
                    // The custom name is mapped back to its record, searching kitchen printers
                    // before transfer printers; an unloaded printer is skipped.
                    BoxPrintPrinter printer = server.getPrinterWithCustomerName(name);
                    if (printer == null) {
                        continue;
                    }
                    IPrint iPrint = printerMap.get(printer.getPrinterName());
                    if (iPrint == null) {
                        continue;
                    }
                    int paperwitdh;
                    if ("80".equals(printer.getPaperWidth())) {
                        paperwitdh = 80;
                    } else {
                        paperwitdh = 57;
                    }

                    boolean isBeep = printer.getIsBeep();
                    PrintContent printContent = new PrintContent(paperwitdh, isBeep);
                    // The order event is formatted once per printer width. A null format returns
                    // false at once, so the remaining names in the set are not printed.
                    List<String> printFormat = new PrintFormatFactoryV2().getPrintFormat(order, paperwitdh);
                    if (printFormat == null) {
                        return false;
                    }
                    printContent.setNewPrintFormatList(printFormat);
                    iPrint.enQueue(printContent);
                }
                return true;
            }
        })
                .subscribe();

    }

    /**
     * 根据打印机名字，获取厨打或传菜打印机
     *
     * @param printerName
     * @return
     */
    private BoxPrintPrinter getPrinterWithCustomerName(String printerName) {
        // Returns the first printer whose custom name matches, so if a kitchen printer and a
        // transfer printer share a name, the kitchen printer wins; null means no match in either
        // list.
        for (BoxPrintPrinter printer : kitchenPrinters) {
            if (TextUtils.equals(printer.getCustomPrintName(), printerName)) {
                return printer;
            }
        }
        for (BoxPrintPrinter printer : transferPrinters) {
            if (TextUtils.equals(printer.getCustomPrintName(), printerName)) {
                return printer;
            }
        }
        return null;
    }

    /**
     * Gives static access to the running instance; it returns null before onCreate and keeps the
     * last instance after destruction.
     */
    public static PrintServer getInstance() {
        return printServer;
    }

    /**
     * Returns the live list reference, which initPrinter may later replace with a new list rather
     * than modify.
     */
    @Override
    public List<BoxPrintPrinter> getKitchenPrinters() {
        return kitchenPrinters;
    }

    @Override
    public List<BoxPrintPrinter> getTransferPrinters() {
        return transferPrinters;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * 自定义打印（新版）
     *
     * @param event
     */
    @Subscriber(tag = "custom_test_print2")
    private void customTestPrintEvent2(TestPrintEvent2 event) {
        // A printer that is not loaded gets a temporary IPrint from the factory, which is not
        // stored in printerMap; if the factory returns null, nothing is printed.
        IPrint iPrint = printerMap.get(event.getBoxPrintPrinter().getPrinterName());
        if (iPrint == null) {
            iPrint = printFactory.getPrint(context, event.getBoxPrintPrinter());
            if (iPrint == null) {
                return;
            }
        }

        // For a sticker printer, the content is a fixed sample entity with order sequence 1
        // formatted by the order sequence formatter. Only its direction, size and price flag come
        // from the printer record, so the sticker layout can be checked without a real order.
        if (TextUtils.equals("true", event.getBoxPrintPrinter().getIsSticker())) {
            String shopName = BaseApp.getInstance().getConfigXml().getSecondShopName();
            String orderNo = MyUtil.getOrderSeqType().format(1L);
            StickerPrintEntity printEntity = new StickerPrintEntity(shopName, orderNo, 72L, "珍珠奶茶(大)", "打包", 11.0, 1, 1, "2020.10.14 11:42:56");
            printEntity.setTakeMealCode("100");
            printEntity.setReachTime("2020.10.14 11:42:56");
            printEntity.setStickerDirection(event.getBoxPrintPrinter().getPrintDirection());
            printEntity.setStickerSize(event.getBoxPrintPrinter().getStickerPayperSize());
            printEntity.setIsPrintPrice(event.getBoxPrintPrinter().getStickerPrintPrice());
            int paperWidth = "80".equals(event.getBoxPrintPrinter().getPaperWidth()) ? 80 : 57;
            PrintContent printContent = new PrintContent(paperWidth, event.getBoxPrintPrinter().getIsBeep(), printEntity);
            iPrint.enQueue(printContent);
        } else {
            // Receipt printers get lines rendered by TestFormatUtil2 from the event's receipt
            // fields, at the printer's width and with its beep setting.
            int paperWidth = event.getBoxPrintPrinter().getPaperWidth().equals("80") ? 80 : 57;
            boolean isBeep = event.getBoxPrintPrinter().getIsBeep();
            PrintContent printContent = new PrintContent(paperWidth, isBeep);
            List<String> formatList = new ArrayList<>();
            formatList.addAll(new TestFormatUtil2().getPrintString(event.getReceiptFields()));
            printContent.setNewPrintFormatList(formatList);
            iPrint.enQueue(printContent);
        }
    }

    /**
     * 自定义打印
     *
     * @param event
     */
    @Subscriber(tag = "custom_test_print")
    private void customTestPrintEvent(TestPrintEvent event) {
        // Uses the loaded printer if there is one; otherwise it creates an IPrint that is not
        // stored in printerMap.
        IPrint iPrint = printerMap.get(event.getBoxPrintPrinter().getPrinterName());
        if (iPrint == null) {
            iPrint = printFactory.getPrint(context, event.getBoxPrintPrinter());
            if (iPrint == null) {
                return;
            }
        }

        if (TextUtils.equals("true", event.getBoxPrintPrinter().getIsSticker())) {
            testStickerPrint(event, iPrint);
        } else {
            OrderPrintEvent printEvent = new OrderPrintEvent(event.getOrder());
            printEvent.setPrinter(event.getBoxPrintPrinter());
            // The older format factory decides whether anything prints. Its result supplies the
            // constructor's format list, while the new-format list is filled from TestFormatUtils
            // with the event's receipt settings and order.
            IPrintFormat printFormat = new PrintFormatFactory().getPrintFormat(printEvent);
            if (printFormat != null) {
                int paperWidth = event.getBoxPrintPrinter().getPaperWidth().equals("80") ? 80 : 57;
                boolean isBeep = event.getBoxPrintPrinter().getIsBeep();
                PrintContent printContent = new PrintContent(printFormat.getPrintFormats(), paperWidth, isBeep);
                OrderPrintEvent printEvent1 = new OrderPrintEvent(event.getOrder());
                List<String> temp = new ArrayList<>();
                temp.addAll(new TestFormatUtils().getPrintStringList(printEvent1, event.getReceiptGvBean(), event.getOrder()));
                printContent.setNewPrintFormatList(temp);
                iPrint.enQueue(printContent);
            }
        }
    }

    /**
     * Only the first item of the sample order is printed as a sticker; an order without items
     * prints nothing.
     */
    private void testStickerPrint(TestPrintEvent event, IPrint iPrint) {
        List<Item> items = event.getOrder().getItems();
        if (items != null && items.size() > 0) {
            Item item = items.get(0);
            String shopName = BaseApp.getInstance().getConfigXml().getSecondShopName();
            String orderNo = MyUtil.getOrderSeqType().format(event.getOrder().getOrderSeq());
            String goodName = "";
            // Description and property text are joined with no separator, and empty values or the
            // literal text "null" are left out. Example: "Less ice" plus "Large" gives "Less
            // iceLarge".
            if (!TextUtils.isEmpty(item.getGoodsDesc()) && !TextUtils.equals("null", item.getGoodsDesc())) {
                goodName = goodName + item.getGoodsDesc();
            }
            if (!TextUtils.isEmpty(item.getPropdesc()) && !TextUtils.equals("null", item.getPropdesc())) {
                goodName = goodName + item.getPropdesc();
            }
            // The sticker price comes from ItemPriceHelper including property prices, and the
            // order date is formatted as yyyy.MM.dd HH:mm:ss.
            StickerPrintEntity printEntity = new StickerPrintEntity(shopName, orderNo, event.getOrder().getOuterSupportId(), item.getGoodsNameAndSpec(), goodName, ItemPriceHelper.calcItemPriceAndPropPrice(item), 1, 1, DateUtils.formatDate(event.getOrder().getOrderDate().longValue(), "yyyy.MM.dd HH:mm:ss"));
            printEntity.setStickerDirection(event.getBoxPrintPrinter().getPrintDirection());
            printEntity.setStickerSize(event.getBoxPrintPrinter().getStickerPayperSize());
            printEntity.setIsPrintPrice(event.getBoxPrintPrinter().getStickerPrintPrice());
            int paperWidth = "80".equals(event.getBoxPrintPrinter().getPaperWidth()) ? 80 : 57;
            PrintContent printContent = new PrintContent(paperWidth, event.getBoxPrintPrinter().getIsBeep(), printEntity);
            iPrint.enQueue(printContent);
        }
    }

    @Subscriber(tag = "open_cash_danwer")
    private void openCashDanwerEvent(String event) {
        // Only the first front printer is ever used to open the drawer.
        Observable.just(DataUtil.isEmpty(frontPrinters) ? null : frontPrinters.get(0))
                .filter(new Func1<BoxPrintPrinter, Boolean>() {
                    @Override
                    public Boolean call(BoxPrintPrinter printer) {
                        // Without a front printer, a SUNMI device opens its built-in drawer
                        // (T1mini through the LCD helper, other models through AIDL), and the
                        // stream then stops.
                        if (printer != null) {
                            return true;
                        } else {
                            if ("SUNMI".equals(DeviceUtil.getManufacturer()) && "T1mini".equals(DeviceUtil.getModel())) {
                                SunmiLcdUtils.getInstance().openDrawer();
                            } else if ("SUNMI".equals(DeviceUtil.getManufacturer())) {
                                AidlUtil.getInstance().openDrawer();
                            }
                            return false;
                        }
                    }
                })
                .map(new Func1<BoxPrintPrinter, IPrint>() {
                    @Override
                    public IPrint call(BoxPrintPrinter printer) {
                        // The lookup can yield null when the printer has no loaded IPrint; the
                        // following filter passes everything, so null reaches the last step.
                        return printerMap.get(printer.getPrinterName());
                    }
                })
                .filter(new Func1<IPrint, Boolean>() {
                    @Override
                    public Boolean call(IPrint iPrint) {
                        return true;
                    }
                })
                .map(new Func1<IPrint, Boolean>() {
                    @Override
                    public Boolean call(IPrint iPrint) {
                        // A SUNMI T1mini opens only its built-in drawer and returns. Other SUNMI
                        // devices open the built-in drawer and then also ask the external printer,
                        // if it is loaded, to open its drawer.
                        if ("SUNMI".equals(DeviceUtil.getManufacturer()) && "T1mini".equals(DeviceUtil.getModel())) {
                            SunmiLcdUtils.getInstance().openDrawer();
                            return true;
                        } else if ("SUNMI".equals(DeviceUtil.getManufacturer())) {
                            AidlUtil.getInstance().openDrawer();
                        }
                        if (iPrint != null) {
                            return iPrint.openCashDawer();
                        }
                        return false;
                    }
                })
                .compose(new SwitchSchedulers<Boolean>())
                .subscribe();
    }

    /**
     * 删除打印任务表中一天前的历史数据
     */
    private void clearPrintTask() {
        // No scheduler is set here, so the delete runs on the calling thread, which is the IO
        // thread of initPrinter.
        Observable.just(System.currentTimeMillis())
                .map(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long l) {
                        // The cutoff is now minus 24 * 60 * 60 * 1000 = 86,400,000 ms, so tasks
                        // older than one day are deleted; a failing delete is logged and the
                        // stream still emits true.
                        Date date = new Date(l - 24 * 60 * 60 * 1000);
                        try {
                            IManager.ManagerFactory.getService(PrintTaskBiz.class).deleteTaskBeforeDate(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                })
                .subscribe();
    }

    /**
     * 同步打印机拆单单单的配置
     */
    private void syncPrintSplitSingle(List<BoxPrintPrinter> printerList) {
        // Fills in missing split-order and single flags on kitchen ("1") and transfer ("2")
        // printers from their stored box print config, then saves the records.
        Observable.just(printerList)
                .subscribeOn(Schedulers.io())//生产工作线程
                .observeOn(Schedulers.io())//消费线程
                .unsubscribeOn(Schedulers.io())//取消订阅
                .filter(new Func1<List<BoxPrintPrinter>, Boolean>() {
                    @Override
                    public Boolean call(List<BoxPrintPrinter> printers) {
                        return printers != null && printers.size() > 0;
                    }
                })
                .map(new Func1<List<BoxPrintPrinter>, Boolean>() {
                    @Override
                    public Boolean call(List<BoxPrintPrinter> boxPrintPrinters) {
                        for (BoxPrintPrinter printer : boxPrintPrinters) {
                            if (!TextUtils.equals(printer.getReceiptType(), "1") && !TextUtils.equals(printer.getReceiptType(), "2")) {
                                continue;
                            }
                            // A printer that already has both flags is left alone, so the config
                            // is read at most until both values have been stored.
                            if (printer.getIsSplit() != null && printer.getIsSingle() != null) {
                                continue;
                            }
                            List<BoxPrintConfig> configs = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintWareId(printer.getCustomPrintName());
                            if (configs != null && configs.size() > 0) {
                                // Only a flag that is still null is filled, from the first config
                                // found for the printer's custom name: "true" becomes 1, and
                                // anything else becomes 0. Example: isSplitOrder "true" and
                                // isSingle "false" store 1 and 0.
                                if (printer.getIsSplit() == null) {
                                    printer.setIsSplit(TextUtils.equals(configs.get(0).getIsSplitOrder(), "true") ? 1 : 0);
                                }
                                if (printer.getIsSingle() == null) {
                                    printer.setIsSingle(TextUtils.equals(configs.get(0).getIsSingle(), "true") ? 1 : 0);
                                }
                                try {
                                    IManager.ManagerFactory.getService(PrinterBiz.class).updatePrinter(printer);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return true;
                    }
                })
                .subscribe();
    }

    /**
     * 预制打印机配置数据
     */
    private void print2DB() {
        // Seeding is gated by the "print_sync" preference and runs only while the printer table is
        // empty.
        Observable.just(SpUtil.getBoolean("print_sync", false))
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return !aBoolean;
                    }
                })
                .map(new Func1<Boolean, List<BoxPrintPrinter>>() {
                    @Override
                    public List<BoxPrintPrinter> call(Boolean aBoolean) {
                        //先判断同步下
                        List<BoxPrintPrinter> printers = null;
                        try {
                            printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return printers;
                    }
                })
                .filter(new Func1<List<BoxPrintPrinter>, Boolean>() {
                    @Override
                    public Boolean call(List<BoxPrintPrinter> printers) {
                        // Seeding happens only when the printer table is empty (or could not be
                        // read), so existing printer records are never overwritten.
                        return printers == null || printers.size() == 0;
                    }
                })
                .map(new Func1<List<BoxPrintPrinter>, Boolean>() {
                    @Override
                    public Boolean call(List<BoxPrintPrinter> printers) {
                        saveClientPrint();
                        saveKitchenPrint();
                        saveTransferPrint();
                        return true;
                    }
                })
                .subscribe(new RxSubscriber<Boolean>() {
                    // onCompleted fires whenever the stream finishes without error, including when
                    // a filter dropped the value, so the flag is set and initPrinter reloads on
                    // every start; after an error the flag stays false and seeding is tried again
                    // next start.
                    @Override
                    public void onCompleted() {
                        SpUtil.putBoolean("print_sync", true);
                        initPrinter();
                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    protected void onFailure(String error) {

                    }
                });

    }

    /**
     * Creates one front printer record (receipt type "0") when client printing is "true" and the
     * client printer name does not contain "U888".
     */
    private void saveClientPrint() {
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        if (configXml != null) {
            Client client = configXml.getClient();
            if (client != null) {
                if (TextUtils.equals(client.getIsprint(), "true")) {//开启打印
                    if (!client.getPrinter().contains("U888")) {
                        BoxPrintPrinter printer = new BoxPrintPrinter();
                        printer.setCustomPrintName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_qtxp));
                        printer.setPrinterName(client.getPrinter());
                        printer.setReceiptType("0");
                        printer.setFontSize(1);
                        // The shop-detail print flag and the QR code flag come from the machine
                        // and shopper details when they are loaded, and default to 0 otherwise.
                        if (BaseApp.getInstance().getMachineDetail() != null)
                            printer.setPrintShopper(BaseApp.getInstance().getMachineDetail().getCTR_SHOP_DETAIL_PRIN());
                        else
                            printer.setPrintShopper(0);
                        printer.setIsBeep(TextUtils.equals(client.getNeedBeep(), "true"));
                        printer.setPaperWidth(client.getPrinterWidth());
                        if (BaseApp.getInstance().getShopperDetail() != null)//二维码
                            printer.setQRCode(BaseApp.getInstance().getShopperDetail().getCTR_PRINT_ADS());
                        else
                            printer.setQRCode(0);
                        printer.setShopNameTop(TextUtils.equals(client.getPayout(), "true") ? 1 : 0);
                        printer.setPrintTechnicalSupport(TextUtils.equals(client.getMouse(), "true") ? 1 : 0);
                        printer.setPrintType("2");
                        IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(printer);
                    }
                }
            }
        }

    }

    /**
     * Creates the default kitchen printer record (receipt type "1") from the kitchen config. A
     * default printer name containing "TS" forces sticker mode, and every record gets a "40x30"
     * sticker size and a "180" direction.
     */
    private void saveKitchenPrint() {
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        if (configXml != null) {
            Kitchen kitchen = configXml.getKitchen();
            if (kitchen != null) {
                if (TextUtils.equals(kitchen.getIsprint(), "true")) {
                    if (!kitchen.getPrinter().contains("U888")) {
                        String defaultName = kitchen.getPrinter();
                        BoxPrintPrinter defaultPrinter = new BoxPrintPrinter();
                        defaultPrinter.setPrinterName(defaultName);
                        defaultPrinter.setCustomPrintName(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.back_ticket));
                        defaultPrinter.setIsBeep(false);
                        defaultPrinter.setPaperWidth(kitchen.getKitchenPrinterWidth());
                        if (kitchen.getPrinter().contains("TS")) {
                            defaultPrinter.setIsSticker("true");
                        } else {
                            defaultPrinter.setIsSticker(kitchen.getSticker());
                        }
                        defaultPrinter.setStickerPrintPrice(AppConfig.isPrintPrice ? 1 : 0);
                        defaultPrinter.setPrintType("3");
                        defaultPrinter.setReceiptType("1");
                        defaultPrinter.setPrintDirection("180");
                        defaultPrinter.setStickerPayperSize("40x30");
                        defaultPrinter.setIsDefault("true");
                        defaultPrinter.setIsMorePrint(1);

                        // In multi-printer mode, the entry that matches the default name only sets
                        // the default's beep. Every other enabled entry whose name does not
                        // contain "U888" is saved as an extra printer named with the base label
                        // plus a counter starting at 2, for example label+"2" and label+"3"; the
                        // counter advances only for saved extras.
                        if (TextUtils.equals(kitchen.getMorePrinter(), "true")) {
                            int i = 2;
                            for (Printer printer : kitchen.getPrinters()) {
                                if (TextUtils.equals(printer.getName(), defaultName)) {
                                    defaultPrinter.setIsBeep(TextUtils.equals(printer.getNeedBeep(), "true"));
                                } else {
                                    if (TextUtils.equals(printer.getIsprint(), "true")) {
                                        if (!printer.getName().contains("U888")) {
                                            BoxPrintPrinter boxPrinter = new BoxPrintPrinter();
                                            boxPrinter.setPrinterName(printer.getName());
                                            boxPrinter.setCustomPrintName(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.back_ticket) + (i++));
                                            boxPrinter.setIsBeep(TextUtils.equals(printer.getNeedBeep(), "true"));
                                            boxPrinter.setPaperWidth(printer.getKitchenPrinterWidth());
                                            if (kitchen.getPrinter().contains("TS")) {
                                                boxPrinter.setIsSticker("true");
                                            } else {
                                                boxPrinter.setIsSticker(printer.getSticker());
                                            }
                                            boxPrinter.setStickerPrintPrice(AppConfig.isPrintPrice ? 1 : 0);
                                            boxPrinter.setPrintType("3");
                                            boxPrinter.setReceiptType("1");
                                            boxPrinter.setPrintDirection("180");
                                            boxPrinter.setStickerPayperSize("40x30");
                                            boxPrinter.setIsDefault("false");
                                            boxPrinter.setIsMorePrint(1);
                                            IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(boxPrinter);
                                        }
                                    }
                                }
                            }
                        }
                        // The default printer is saved after all extras, with the beep value from
                        // its matching entry, if there is one.
                        IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(defaultPrinter);
                    }
                }
            }
        }

    }

    /**
     * Builds transfer printer records (receipt type "2") in the same way as the kitchen ones.
     * Sticker mode comes only from each entry's sticker setting, and extras are numbered from 2.
     */
    private void saveTransferPrint() {
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        if (configXml != null) {
            TransFer transFer = configXml.getTransFer();
            if (transFer != null) {
                if (TextUtils.equals(transFer.getIsprint(), "true")) {
                    if (!transFer.getPrinter().contains("U888")) {
                        String defaultName = transFer.getPrinter();
                        BoxPrintPrinter defaultPrinter = new BoxPrintPrinter();
                        defaultPrinter.setPrinterName(defaultName);
                        defaultPrinter.setCustomPrintName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_ccxp));
                        defaultPrinter.setIsBeep(false);
                        defaultPrinter.setPaperWidth(transFer.getKitchenPrinterWidth());
                        defaultPrinter.setIsSticker(transFer.getSticker());
                        defaultPrinter.setStickerPrintPrice(AppConfig.isPrintPrice ? 1 : 0);
                        defaultPrinter.setPrintType("3");
                        defaultPrinter.setReceiptType("2");
                        defaultPrinter.setPrintDirection("180");
                        defaultPrinter.setStickerPayperSize("40x30");
                        defaultPrinter.setIsDefault("true");
                        defaultPrinter.setIsMorePrint(1);

                        if (TextUtils.equals(transFer.getMorePrinter(), "true")) {
                            int i = 2;
                            for (Printer printer : transFer.getTransferPrinters()) {
                                if (TextUtils.equals(printer.getName(), defaultName)) {
                                    defaultPrinter.setIsBeep(TextUtils.equals(printer.getNeedBeep(), "true"));
                                } else {
                                    if (TextUtils.equals(printer.getIsprint(), "true")) {
                                        if (!printer.getName().contains("U888")) {
                                            BoxPrintPrinter boxPrinter = new BoxPrintPrinter();
                                            boxPrinter.setPrinterName(printer.getName());
                                            boxPrinter.setCustomPrintName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_ccxp) + (i++));
                                            boxPrinter.setIsBeep(TextUtils.equals(printer.getNeedBeep(), "true"));
                                            boxPrinter.setPaperWidth(printer.getKitchenPrinterWidth());
                                            boxPrinter.setIsSticker(printer.getSticker());
                                            boxPrinter.setStickerPrintPrice(AppConfig.isPrintPrice ? 1 : 0);
                                            boxPrinter.setPrintType("3");
                                            boxPrinter.setReceiptType("2");
                                            boxPrinter.setPrintDirection("180");
                                            boxPrinter.setStickerPayperSize("40x30");
                                            boxPrinter.setIsDefault("false");
                                            boxPrinter.setIsMorePrint(1);
                                            IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(boxPrinter);
                                        }
                                    }
                                }
                            }
                        }
                        IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(defaultPrinter);
                    }
                }
            }
        }

    }

    @Override
    public void onTimerChanged() {
        // Once the server time has been checked, each tick adds 3 to the shared time difference.
        if (BaseApp.serverTimeChecked) {
            BaseApp.timeDifference += 3;
        }
        // Every tick queues one AfterPrintThread run on the single-thread executor, while the
        // koubei timeout check runs on every tick.
        afterPrintThreadPoo.execute(new AfterPrintThread());
        koubeiPrintPresenter.checkKoubeiTimeoutOrder();

        long diff = System.currentTimeMillis() - koubeiTaskTime;
        // The koubei print and booking checks run at most once per 50,000 ms. Example: last check
        // at t=0, a tick at 49,000 ms skips them, and a tick at 51,000 ms runs them and resets the
        // stamp to 51,000.
        if (diff >= KOUBEI_DIFF) {
            koubeiTaskTime = System.currentTimeMillis();
            koubeiPrintPresenter.checkKoubeiPrintTask();
            koubeiPrintPresenter.checkKoubeiBookingTask();
        }

        diff = System.currentTimeMillis() - scanTaskTime;
        // The scan task check uses its own stamp and the same 50,000 ms gap, independent of the
        // koubei checks.
        if (diff >= SCAN_DIFF) {
            scanTaskTime = System.currentTimeMillis();
            scanPrintPresenter.checkScanPrintTask();
        }
    }

    /**
     * 查询打印失败的任务
     */
    private void findFaildPrintTask() {
        try {
            // The window is 30 * 60 * 1000 = 1,800,000 ms, so only failed tasks created in the
            // last 30 minutes are considered.
            Date begin = new Date(System.currentTimeMillis() - 30 * 60 * 1000);//半个小时之前
            List<BoxPrintTask> tasks = IManager.ManagerFactory.getService(PrintTaskBiz.class).findPrintErrorTaskAfterCreateTime(begin);
            if (tasks != null && tasks.size() > 0) {
                List<BoxPrintTask> tasks1 = filterDeletePrintersTask(tasks);
                for (BoxPrintTask task : tasks1) {
                    // Each selected task is set back to print status "0" with a fresh update time
                    // and saved; its retry count was already raised by filterDeletePrintersTask.
                    task.setPrintStatus("0");
                    task.setUpdateTime(new Date());
                    IManager.ManagerFactory.getService(PrintTaskBiz.class).updateBoxPrintTask(task);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 过滤不存在的打印机的任务
     *
     * @param tasks 打印失败任务集合
     * @return 需要重新打印的任务集合
     */
    private List<BoxPrintTask> filterDeletePrintersTask(List<BoxPrintTask> tasks) {
        List<BoxPrintTask> printTasks = new ArrayList<>();
        // Tasks are kept only for printers currently loaded in printerMap, so tasks for deleted or
        // unopened printers are never reset.
        Set<String> printerNames = printerMap.keySet();
        for (BoxPrintTask task : tasks) {
            if (printerNames.contains(task.getPrinterName())) {
                // A task qualifies while its retry count is null or below 3. After that, it
                // qualifies only when it was last updated more than 60,000 ms ago, and the reset
                // above refreshes that time, so it comes back at most about once a minute.
                // Example: retry 1 qualifies and becomes 2; retry 3 updated 30 s ago is skipped;
                // retry 3 updated 90 s ago qualifies and stays 3.
                if (task.getRetryCount() == null || task.getRetryCount() < 3 ||
                        task.getUpdateTime() == null || System.currentTimeMillis() - task.getUpdateTime().getTime() > 60 * 1000) {
                    printTasks.add(task);
                    if (task.getRetryCount() == null || task.getRetryCount() < 3) {
                        task.setRetryCount(task.getRetryCount() == null ? 1 : (task.getRetryCount() + 1));
                    }
                }
            }
        }
        return printTasks;
    }

    /**
     * 查询打印任务并打印
     */
    private void printTaskData() {
        List<BoxPrintTask> printTasks = IManager.ManagerFactory.getService(PrintTaskBiz.class).findNoPrintTask();
        if (!DataUtil.isEmpty(printTasks)) {
            for (BoxPrintTask task : printTasks) {
                IPrint iPrint = printerMap.get(task.getPrinterName());
                // A printer that is not loaded leaves its tasks untouched. A loaded printer with
                // 50 or more queued jobs is skipped this round and its queue size is logged.
                if (iPrint != null && iPrint.getTask() < 50) {//队列中的任务不能太多
                    try {
                        // The stored task data is JSON for a PrintContent. Content is enqueued
                        // only if it parses to non-null and the status update to 3 succeeds, and
                        // it carries the task id so the printer side can refer back to the task.
                        PrintContent content = JSON.parseObject(task.getDataSource(), new TypeReference<PrintContent>() {
                        });
                        if (content != null &&
                                IManager.ManagerFactory.getService(PrintTaskBiz.class).updatePrintStatus(3, task.getAutoid())) {
                            content.setPrintTaskId(task.getAutoid());
                            iPrint.enQueue(content);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse or update failure raises the retry count from null to 1 and then
                        // up to 3; once the count has reached 3, the task is given status 3, the
                        // same status an enqueued task gets.
                        Integer retryCount = task.getRetryCount();
                        if (retryCount == null) {
                            task.setRetryCount(1);
                            IManager.ManagerFactory.getService(PrintTaskBiz.class).updateBoxPrintTask(task);
                        } else {
                            if (task.getRetryCount() < 3) {
                                task.setRetryCount(retryCount + 1);
                                IManager.ManagerFactory.getService(PrintTaskBiz.class).updateBoxPrintTask(task);
                            } else {
                                IManager.ManagerFactory.getService(PrintTaskBiz.class).updatePrintStatus(3, task.getAutoid());
                            }
                        }
                    }
                } else {
                    if (iPrint != null) {
                        NorlaRixLogger.getLogger().logService("打印机任务队列", task.getPrinterName() + "=" + iPrint.getTask());
                    }
                }
            }
        }
    }

    /**
     * Each run first resets recent failed tasks and then reads and enqueues pending tasks, all on
     * the single executor thread, so two runs never touch the task table at the same time.
     */
    class AfterPrintThread implements Runnable {

        @Override
        public void run() {
            findFaildPrintTask();
            printTaskData();
        }
    }

    /**
     * Koubei kitchen and transfer printing is passed straight to the presenter with the event's
     * order and print flag.
     */
    @Subscriber(tag = "print_kitchen_transfer_for_koubei")
    private void koubeiAfterPrintEvent(KoubeiKitchenPrintEvent event) {
        koubeiPrintPresenter.koubeiAfterPrint(event.getOrder(), event.getIsPrint());
    }
}
