/*
 * Defines the three MVP roles of the message center. The View draws lists, badges, loading state
 * and reprint results. The Presenter takes menu changes and item actions. The Model turns
 * print-task storage into rx Observables. Results flow from Model to Presenter to View, and user
 * actions flow back the other way.
 */
package com.ixdenex.message;

import calsavel.bean.BoxPrintTask;
import calsavel.bean.Notice;
import calsavel.bean.OrderReserveTableMessage;
import calsavel.bean.RefundMessageEty;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 消息中心：打印失败的任务（可重打、忽略）、预订消息、系统消息、退款消息。
 */
public interface PrinterErrorMessageContract {

    /**
     * The activity implements this, so each method here runs on its UI views.
     */
    interface View {
        /** 切到第 index 个菜单 */
        void menuChange(int index);

        void showLoading();

        void hideLoading();

        /** 没有消息时的提示，type 为消息类别 */
        void showNullMessage(int type);

        void setupMessageList(List<BoxPrintTask> tasks);

        void setupReserveList(List<OrderReserveTableMessage> list);

        void setupSystemList(List<Notice> list);

        void setupRefundList(List<RefundMessageEty> list);

        void showCustomerServer();

        /** 重打结果 */
        void showPrinterResult(boolean success);

        /** 未读预订消息数 */
        int getCount(List<OrderReserveTableMessage> list);

        void setReserveCount(int count);

        /**
         * Takes a long, while the other badge counts are int.
         */
        void setRefundCount(long count);

        void setSystemMessageCount(int count);
    }

    interface Presenter {
        void initChudaData();

        void initListData();

        void initReserveData();

        void saveReserveData(List<OrderReserveTableMessage> list);

        void initRefundData();

        void initSystemData();

        void ignoreTask(BoxPrintTask task);

        void menuChanged(int selected);

        int getPosition();

        void sendToPrinter(BoxPrintTask task);

        /**
         * Keys are reservation messages and values are their checked flags, as produced by the
         * adapter's getCheckedMap.
         */
        void readReserveData(HashMap<OrderReserveTableMessage, Boolean> hashMap);

        void deleteReserveData(HashMap<OrderReserveTableMessage, Boolean> hashMap);
    }

    /**
     * Every result is an rx Observable, so the subscriber chooses when and on which thread the
     * storage work runs.
     */
    interface Model {
        /** 最近打印失败的任务 */
        Observable<List<BoxPrintTask>> getPrintErrorTask();

        /** 忽略该任务：不再重打，也不再列出 */
        Observable<Boolean> saveTaskAsIgnore(BoxPrintTask task);

        /** 重新交给打印机（放回待打印队列） */
        Observable<Boolean> sendToPrinter(BoxPrintTask task);
    }
}
