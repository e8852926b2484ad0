/*
 * Prints scan-to-order kitchen tasks whose scheduled time has arrived, then purges old tasks. The
 * print service's timer calls checkScanPrintTask, which starts a new named thread on every call.
 * printDueTasks is synchronized on the presenter, so overlapping runs wait in turn rather than
 * printing the same due tasks at the same time. Each run prints the due orders, marks those tasks
 * printed and deletes expired ones.
 */
package com.ixdenex.print.inner.presenter;

import android.content.Context;

import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.ScanOrderPrintTaskBiz;
import com.ixdenex.print.inner.PrintServerIView;

import calsavel.bean.Order;
import calsavel.bean.ScanOrderPrintTask;

import java.util.Date;
import java.util.List;

/**
 * 扫码点单的延时厨打：到了预定打印时间的任务，按订单打后厨和传菜，并把任务记为已打。
 * 一天前的任务清掉。
 */
public class ScanPrintPresenter extends MVPPresenter<PrintServerIView, Object> {

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms; tasks older than this are deleted at the end
     * of each run.
     */
    private static final long KEEP_TASK_MS = 24 * 60 * 60 * 1000L;

    private final Context context;

    public ScanPrintPresenter(Context context) {
        this.context = context;
    }

    @Override
    protected Object createModel() {
        return null;
    }

    @Override
    protected void initData() {
    }

    /**
     * 由打印服务的定时器调用（约每 50 秒一次）。
     */
    public void checkScanPrintTask() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                printDueTasks();
            }
        }, "ScanPrintTask").start();
    }

    private synchronized void printDueTasks() {
        try {
            ScanOrderPrintTaskBiz taskBiz = IManager.ManagerFactory.getService(ScanOrderPrintTaskBiz.class);
            List<ScanOrderPrintTask> tasks = taskBiz.findNoPrintTaskWithTime(new Date());
            if (tasks != null) {
                for (ScanOrderPrintTask task : tasks) {
                    Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(task.getOrderNum());
                    if (order != null) {
                        OrderActionService.getInstance().prinKichenPaper(order, true, false);
                    }
                    // A task is marked printed even when its order is not found, so it is not
                    // fetched again on the next run.
                    task.setIsPrint(1);
                    taskBiz.updateTask(task);
                }
            }
            // Runs after the loop, so an exception thrown earlier skips this cleanup until a later
            // run succeeds.
            taskBiz.deleteTaskBeforeTime(new Date(System.currentTimeMillis() - KEEP_TASK_MS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
