/*
 * Each printer backend gets one worker thread, created when the object is built, which runs the
 * subclass's printThreadRun and drains a queue that holds at most 100 PrintContent items. enQueue
 * starts a new worker through open() whenever no live worker exists, then adds the job. close()
 * clears the running flag, interrupts the worker and keeps it in stoppedThread, so a later open()
 * can join it before starting a fresh one. updatePrintStatus saves the job's result and writes
 * failure logs inside an IO callback rather than on the calling thread.
 */
package com.ixdenex.print.inner.printer;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintTaskBiz;
import com.ixdenex.print.inner.PrintContent;
import com.ixdenex.tablet.BaseApp;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.simple.eventbus.EventBus;

/**
 * 打印抽象类
 */
public abstract class BasePrint implements IPrint {

    /**
     * Subclass loops check this flag on each pass. close() and open() clear it to end the current
     * worker.
     */
    protected boolean isRunning = true;
    /**
     * ArrayBlockingQueue.add throws IllegalStateException once 100 jobs are waiting, so enQueue
     * fails on the 101st pending job.
     */
    protected BlockingQueue<PrintContent> queue = new ArrayBlockingQueue<>(100);
    /**
     * The inner PrintThread captures this instance, so the worker always runs the concrete
     * subclass's printThreadRun.
     */
    protected Thread printThread = new Thread(new PrintThread());
    /**
     * Worker released by close() that may still be leaving its loop; open() waits for it.
     */
    private Thread stoppedThread;
    class PrintThread implements Runnable {

        @Override
        public void run() {
            printThreadRun();
        }
    }

    public BasePrint() {
        // The worker starts during construction, so every backend begins polling its queue as soon
        // as it is created.
        printThread.start();
    }

    protected abstract void printThreadRun();

    @Override
    public void close() {
        isRunning = false;
        printThread.interrupt();
        // The reference is kept here rather than dropped, so the next open() can wait for this
        // worker to leave its loop.
        stoppedThread = printThread;
        printThread = null;
    }

    private static void awaitExit(Thread thread) {
        // Joining the current thread would block forever, so a call from the worker itself returns
        // at once.
        if (thread == null || thread == Thread.currentThread()) {
            return;
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            // The interrupt status is restored so the caller can still see that it was
            // interrupted.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void open() {
        // The flag is cleared before the interrupt, so the old loop exits instead of polling
        // again.
        isRunning = false;
        if (printThread != null) {
            printThread.interrupt();
            awaitExit(printThread);
        }
        // Also waits for a worker released by an earlier close(), so two workers never drain the
        // queue at the same time after open().
        awaitExit(stoppedThread);
        stoppedThread = null;
        printThread = null;
        printThread = new Thread(new PrintThread());
        // The flag is set before start(), otherwise the new loop could see false and exit on its
        // first check.
        isRunning = true;
        printThread.start();
    }

    @Override
    public int getTask() {
        return queue.size();
    }

    @Override
    public void enQueue(PrintContent printContent) {
        // A null worker means close() was called, and a dead one means its loop ended; both are
        // restarted before the job is queued.
        if (printThread == null || !printThread.isAlive())
            open();
        queue.add(printContent);
    }

    /**
     * 打印状态更新
     *
     * @param taskId         打印任务ID
     * @param printStatus    状态  printStatus： 1=成功，-1=失败
     * @param printErrorLogs 失败时记录到日志的打印内容
     */
    protected void updatePrintStatus(long taskId, int printStatus, List<String> printErrorLogs) {
        RxjavaHelper.switchThreadToIo(() -> {
            // A taskId of 0 or less skips the database update and the error event, but the failure
            // log below is still written.
            if (taskId > 0) {
                IManager.ManagerFactory.getService(PrintTaskBiz.class).updatePrintStatus(printStatus, taskId);
                if (-1 == printStatus) {
                    NorlaRixLogger.getLogger().debugLogService("BasePrint", "error打印失败", BaseApp.isDebug);
                    EventBus.getDefault().post("", "print_kitchen_error");
                }
            }
            // For example, a failed job with lines "A" and "B" is logged as the single text
            // "A\nB\n".
            if (-1 == printStatus && null != printErrorLogs) {//日志记录
                StringBuilder strbulder = new StringBuilder();
                for (String strLine : printErrorLogs) {
                    strbulder.append(strLine).append("\n");
                }
                NorlaRixLogger.getLogger().logService("print", strbulder.toString());
            }
        });
    }
}
