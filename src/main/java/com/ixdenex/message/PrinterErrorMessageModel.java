/*
 * Implements the print-error model over PrintTaskBiz, looked up from IManager.ManagerFactory on
 * every call. Each method wraps its storage call in Observable.fromCallable. Nothing touches
 * storage until someone subscribes, and the work then runs on the scheduler the subscriber picks.
 */
package com.ixdenex.message;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintTaskBiz;

import calsavel.bean.BoxPrintTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 打印任务状态：0 待打印，3 打印中，1 成功，-1 失败；忽略的任务记为 2，
 * 既不再自动重打也不再出现在失败列表里。
 */
public class PrinterErrorMessageModel implements PrinterErrorMessageContract.Model {

    static final int STATUS_WAIT = 0;
    static final int STATUS_IGNORED = 2;

    @Override
    public Observable<List<BoxPrintTask>> getPrintErrorTask() {
        return Observable.fromCallable(new Callable<List<BoxPrintTask>>() {
            @Override
            public List<BoxPrintTask> call() {
                List<BoxPrintTask> tasks = IManager.ManagerFactory.getService(PrintTaskBiz.class).findPrintErrorTask();
                // A null from storage becomes an empty list, so subscribers never receive null.
                return tasks == null ? new ArrayList<BoxPrintTask>() : tasks;
            }
        });
    }

    @Override
    public Observable<Boolean> saveTaskAsIgnore(final BoxPrintTask task) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the stored status is changed, looked up by autoid. The task object passed
                // in keeps its old status.
                return IManager.ManagerFactory.getService(PrintTaskBiz.class).updatePrintStatus(STATUS_IGNORED, task.getAutoid());
            }
        });
    }

    @Override
    public Observable<Boolean> sendToPrinter(final BoxPrintTask task) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The status is stored as text, so STATUS_WAIT becomes "0". The retry count goes
                // back to 0 and the update time to now. Unlike saveTaskAsIgnore, this changes the
                // passed-in task object itself before saving all of it.
                task.setPrintStatus(String.valueOf(STATUS_WAIT));
                task.setRetryCount(0);
                task.setUpdateTime(new Date());
                return IManager.ManagerFactory.getService(PrintTaskBiz.class).updateBoxPrintTask(task);
            }
        });
    }
}
