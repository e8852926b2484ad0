/*
 * Declares the model, presenter and view roles of the reservation history screen: the model
 * supplies reservation records, the presenter loads, searches and filters them by status, and the
 * view shows the list, per-tab counts and a loading dialog.
 */
package com.ixdenex.reserve.inner.history;

import android.app.Dialog;

import com.ixdenex.reserveapi.ICommonModel;

import calsavel.bean.OrderReserveTable;
import calsavel.bean.ReserveSearchCondition;

import java.util.List;

public interface ReserveHistoryContract {
    interface IModel extends ICommonModel {
        List<OrderReserveTable> findClosedDatas();
    }

    interface IPresenter {
        void search(final ReserveSearchCondition condition);
        void findDatasByOrderType(int finishState);
        void refreshDatasByStatus(int tabPos);
    }

    interface IView {
        void refreshDatas(List<OrderReserveTable> datas);

        int getTabSelectPos();
        void handlerTabPos(int tabPos);

        Dialog createLoadingDialog();

        /**
         * Values are applied to the tabs by index, so the first is the done count and the second
         * the closed count.
         */
        void refreshTabNum(int ...nums);
    }
}
