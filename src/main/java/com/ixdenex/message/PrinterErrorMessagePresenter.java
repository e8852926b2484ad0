/*
 * Presenter for a message center that switches between several lists and loads each into the view.
 * menuChanged records the chosen tab and calls a loader. The print-task, refund and notice loaders
 * use addSubscription with an RxSubscriber that hides the loading indicator on both outcomes.
 * Reservation messages are read, sorted and pushed synchronously by loadData into totalList, which
 * readReserveData and deleteReserveData edit in place, save and reload, so loadData must have run
 * before either is called.
 */
package com.ixdenex.message;

import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.NoticeBiz;
import com.ixdenex.base.storage.bizdao.RefundMessageBiz;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveMessageBizImpl;

import calsavel.bean.BoxPrintTask;
import calsavel.bean.Notice;
import calsavel.bean.OrderReserveTableMessage;
import calsavel.bean.RefundMessageEty;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PrinterErrorMessagePresenter extends MVPPresenter<PrinterErrorMessageContract.View, PrinterErrorMessageContract.Model>
        implements PrinterErrorMessageContract.Presenter {
    /**
     * Cached reservation list, null until loadData or loadDataCount fills it; each reload replaces
     * it.
     */
    List<OrderReserveTableMessage> totalList;
    /**
     * Last tab passed to menuChanged; getPosition reports -1 until the first call.
     */
    private int selected = -1;

    @Override
    protected PrinterErrorMessageContract.Model createModel() {
        return new PrinterErrorMessageModel();
    }

    @Override
    protected void initData() {
        view.menuChange(0);
    }


    @Override
    public void initChudaData() {
        view.showLoading();
        // On success the tasks go straight to the view; on failure the view shows empty state 0
        // and the error text appears as a toast.
        addSubscription(model.getPrintErrorTask(), new RxSubscriber<List<BoxPrintTask>>() {
            @Override
            protected void onSuccess(List<BoxPrintTask> boxPrintTasks) {
                view.hideLoading();
                view.setupMessageList(boxPrintTasks);
            }

            @Override
            protected void onFailure(String msg) {
                view.showNullMessage(0);
                view.hideLoading();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void initListData() {

    }

    @Override
    public void initReserveData() {
        loadData();
    }

    @Override
    public void saveReserveData(List<OrderReserveTableMessage> list) {
        try {
            // Failures are only printed, so readReserveData and deleteReserveData still reload and
            // show whatever the store then returns.
            OrderReserveMessageBizImpl.getInstanse().addOrUpdateDateList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initRefundData() {
        view.showLoading();
        // The refund query runs here, when Observable.just is built, so the subscriber only
        // delivers the list already fetched; a failure shows empty state 4 without a toast.
        addSubscription(Observable.just(IManager.ManagerFactory.getService(RefundMessageBiz.class).findAllRefundMessage()), new RxSubscriber<List<RefundMessageEty>>() {
            @Override
            protected void onSuccess(List<RefundMessageEty> list) {
                view.setupRefundList(list);
                view.hideLoading();
            }

            @Override
            protected void onFailure(String msg) {
                view.showNullMessage(4);
                view.hideLoading();
            }
        });
    }

    @Override
    public void initSystemData() {
        view.showLoading();
        // Same pattern as the refund loader, with empty state 3 and the error message toasted.
        addSubscription(Observable.just(IManager.ManagerFactory.getService(NoticeBiz.class).findAllNotice()), new RxSubscriber<List<Notice>>() {
            @Override
            protected void onSuccess(List<Notice> list) {
                view.setupSystemList(list);
                view.hideLoading();
            }

            @Override
            protected void onFailure(String msg) {
                view.showNullMessage(3);
                view.hideLoading();
                ToastUtil.showShort(msg);
            }
        });
    }


    // Sorts by status ascending, then by reserve time newest first
    class sortStatus implements Comparator<OrderReserveTableMessage> {

        @Override
        public int compare(OrderReserveTableMessage o1, OrderReserveTableMessage o2) {
            // Example: statuses 2 and 6 give -4, so the status-2 message sorts first; with equal
            // statuses and reserve times 1000 and 2000 ms, Long.compare(2000, 1000) returns 1,
            // placing the 2000 ms message ahead.
            int status = o1.getStatus() - o2.getStatus();
            if (status == 0) {
                return Long.compare(o2.getReserveTime().getTime(), o1.getReserveTime().getTime());
            }
            return status;
        }
    }

    @Override
    public void ignoreTask(BoxPrintTask task) {
        // No loading indicator is shown here; on success the print-task list is reloaded to
        // reflect the change.
        addSubscription(model.saveTaskAsIgnore(task), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean o) {
                initChudaData();   //刷新列表
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void menuChanged(int selected) {
        this.selected = selected;
        // Tab indexes map to loaders: 1 print tasks, 2 reservations, 4 notices, 5 refunds, and 0
        // asks the view for customer service; other values only update selected.
        switch (selected) {
            case 1:
                initChudaData();
                break;
            case 2:
                initReserveData();
                break;
            case 3:
                initListData();
                break;
            case 4:
                initSystemData();
                break;
            case 5:
                initRefundData();
                break;
            case 0:
                view.showCustomerServer();
                break;
        }
    }

    @Override
    public int getPosition() {
        return selected;
    }

    @Override
    public void sendToPrinter(BoxPrintTask task) {
        view.showLoading();
        // On failure the list is not reloaded.
        addSubscription(model.sendToPrinter(task), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean b) {
                view.hideLoading();
                // The boolean result is shown first, then initChudaData reloads the list and shows
                // the loading indicator again.
                view.showPrinterResult(b);
                initChudaData();
            }

            @Override
            protected void onFailure(String msg) {
                view.hideLoading();
                ToastUtil.showShort(msg);
            }
        });

    }

    @Override
    public void readReserveData(HashMap<OrderReserveTableMessage, Boolean> hashMap) {
        // Each key gets status 6 whatever its Boolean value; matching is by reserveNum, so every
        // row in totalList with that number is updated.
        for (Map.Entry<OrderReserveTableMessage, Boolean> entry : hashMap.entrySet()) {
            for (int i = 0; i < totalList.size(); i++) {
                if (entry.getKey().getReserveNum().equals(totalList.get(i).getReserveNum())) {
                    totalList.get(i).setStatus(6);
                }
            }
        }
        saveReserveData(totalList);
        loadData();
    }

    @Override
    public void deleteReserveData(HashMap<OrderReserveTableMessage, Boolean> hashMap) {
        for (Map.Entry<OrderReserveTableMessage, Boolean> entry : hashMap.entrySet()) {
            for (int i = 0; i < totalList.size(); i++) {
                // Only entries mapped to true are applied here; matching rows get status 7, then
                // the whole list is saved and reloaded.
                if (entry.getValue()) {
                    if (entry.getKey().getReserveNum().equals(totalList.get(i).getReserveNum())) {
                        totalList.get(i).setStatus(7);
                    }
                }
            }
        }
        saveReserveData(totalList);
        loadData();
    }

    public void loadData() {
        // Runs on the calling thread and sorts the returned list in place; an empty result shows
        // empty state 1 instead of an empty list.
        totalList = OrderReserveMessageBizImpl.getInstanse().findAllData();
        Collections.sort(totalList, new sortStatus());
        if (totalList.size() == 0) {
            view.showNullMessage(1);
        } else {
            view.setupReserveList(totalList);
        }
    }


    private void loadDataCount() {
        totalList = OrderReserveMessageBizImpl.getInstanse().findAllData();
        view.setReserveCount(view.getCount(totalList));
        long refundCount = IManager.ManagerFactory.getService(RefundMessageBiz.class).findUnReadCount();
        view.setRefundCount(refundCount);
        List<Notice> noticeList = IManager.ManagerFactory.getService(NoticeBiz.class).findAllNotice();
        view.setSystemMessageCount(noticeList.size());
    }

    public List<OrderReserveTableMessage> getTotalList() {
        return totalList;
    }

    public void markRefundMessage() {
        // Runs on the thread pool and marks refund messages using the current time in
        // milliseconds, with no callback to the view.
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                IManager.ManagerFactory.getService(RefundMessageBiz.class).updateRefundMessageByTime(System.currentTimeMillis());
            }
        });
    }
}
