/*
 * Presenter for the print-side chores of one order source. It prints an order to kitchen or
 * transfer printers through IKitchenFilter and marks kitchen prints through the model. It raises
 * one alert for orders near their accept timeout, runs delayed kitchen print tasks that are due,
 * and deletes old tasks. The check methods are independent and are called repeatedly from outside;
 * checkKoubeiPrintTask works on a new thread, while the others run on the caller's thread.
 */
package com.ixdenex.print.inner.presenter;

import android.content.Context;

import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.service.print.IKitchenFilter;
import com.ixdenex.base.storage.bizdao.KoubeiOrderPrintTaskBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.koubei.KoubeiPrintModel;
import com.ixdenex.koubei.bean.KoubeiTimeoutBean;
import com.ixdenex.koubei.util.KoubeiTimeoutOrderCache;
import com.ixdenex.print.inner.PrintServerIView;

import calsavel.bean.KoubeiOrderPrintTask;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 口碑订单在打印服务里的部分：
 * 按类型打后厨（0）或传菜（1）并把订单在云端标为已打印；到点的延时厨打任务；
 * 临近接单超时的订单提醒一次；过期的任务清理。
 */
public class KoubeiPrintPresenter extends MVPPresenter<PrintServerIView, KoubeiPrintModel> {

    /**
     * type values accepted by koubeiAfterPrint.
     */
    private static final int TYPE_KITCHEN = 0;
    private static final int TYPE_TRANSFER = 1;
    /** 超时前 30 秒提醒 */
    private static final long ALERT_BEFORE_MS = 30 * 1000L;
    /** 延时厨打任务保留两天 */
    private static final long KEEP_TASK_MS = 2 * 24 * 60 * 60 * 1000L;

    private final Context context;

    public KoubeiPrintPresenter(Context context) {
        this.context = context;
    }

    @Override
    protected KoubeiPrintModel createModel() {
        return new KoubeiPrintModel();
    }

    @Override
    protected void initData() {
    }

    /**
     * 打口碑订单的后厨（type 0）或传菜（type 1）单，成功交给厨打后在云端标记已打印。
     */
    public void koubeiAfterPrint(final Order order, final int type) {
        if (order == null) {
            return;
        }
        IManager.ManagerFactory.getService(IKitchenFilter.class)
                .filterKitchenPrintUnite(order, type == TYPE_TRANSFER ? TYPE_TRANSFER : TYPE_KITCHEN, false, false);
        // Only a type of exactly 0 marks the order as printed, so an unknown type prints like
        // kitchen but is not marked. The update is subscribed on the io scheduler, and its result
        // and errors are ignored.
        if (type == TYPE_KITCHEN && model != null) {
            model.updatePrintStatus(order.getOrderNum())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                        }
                    });
        }
    }

    /**
     * 接单快超时的口碑订单，提醒一次（新订单提示）。
     */
    public void checkKoubeiTimeoutOrder() {
        List<KoubeiTimeoutBean> due = new ArrayList<>();
        long now = System.currentTimeMillis();
        List<KoubeiTimeoutBean> list = KoubeiTimeoutOrderCache.getInstance().getTimeoutCacheList();
        // The cache instance is the lock, so the hasAlert flags are read and set under it.
        synchronized (KoubeiTimeoutOrderCache.getInstance()) {
            for (KoubeiTimeoutBean bean : list) {
                // Each bean alerts at most once because it is flagged as it is picked, so later
                // calls skip it. Example: with getTimeout30sBefore at 100000 ms, the bean becomes
                // due once now reaches 70000.
                if (!bean.isHasAlert() && now >= bean.getTimeout30sBefore() - ALERT_BEFORE_MS) {
                    bean.setHasAlert(true);
                    due.add(bean);
                }
            }
        }
        // Only one event is posted, however many orders became due in this pass.
        if (!due.isEmpty()) {
            EventBus.getDefault().post("0", "koubei_new_order_come");
        }
    }

    /**
     * 到了打印时间的口碑延时厨打任务。
     */
    public void checkKoubeiPrintTask() {
        // Runs on its own thread because it queries and updates the database once per task.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    KoubeiOrderPrintTaskBiz taskBiz = IManager.ManagerFactory.getService(KoubeiOrderPrintTaskBiz.class);
                    // Tasks not yet printed whose time has come by now, as selected by
                    // findNoPrintTaskWithTime.
                    List<KoubeiOrderPrintTask> tasks = taskBiz.findNoPrintTaskWithTime(new Date());
                    if (tasks == null) {
                        return;
                    }
                    for (KoubeiOrderPrintTask task : tasks) {
                        Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(task.getOrderNum());
                        if (order != null) {
                            koubeiAfterPrint(order, TYPE_KITCHEN);
                        }
                        // Marked printed even when the order is missing, so a task with no order
                        // is not picked up again on every pass.
                        task.setIsPrint(1);
                        taskBiz.updateTask(task);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "KoubeiPrintTask").start();
    }

    /**
     * 清理两天前的延时厨打任务。
     */
    public void checkKoubeiBookingTask() {
        try {
            // Example: KEEP_TASK_MS is 172800000 ms, so a call deletes tasks timed more than 48
            // hours before now.
            IManager.ManagerFactory.getService(KoubeiOrderPrintTaskBiz.class)
                    .deleteTaskBeforeTime(new Date(System.currentTimeMillis() - KEEP_TASK_MS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
